// Stand-in for the operator one-tap login SDK (com.sdk): the operators it knows; the app uses
// only China Unicom (CUCC).
package com.sdk.operator;

public class OperatorConstants {
    public enum Operator {
        CUCC(2);

        private final int code;

        Operator(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
