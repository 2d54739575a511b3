// Stand-in for the operator one-tap login SDK (com.sdk): text helpers.
package com.sdk.text;

public class TextUtil {
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }
}
