// Stand-in for the operator one-tap login SDK (com.sdk): the handle on the sign-in page and its
// dialog. No page or dialog is opened here, so closing them does nothing.
package com.sdk.mobile.handler;

public class UiHandler {
    public void disMiss() {
    }

    public void finish() {
    }
}
