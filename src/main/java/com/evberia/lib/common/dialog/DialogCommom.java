/*
 * Returns DialogUtils.getInstance() as the DialogUtilsInterface that callers use to show dialogs.
 */
package com.evberia.lib.common.dialog;

public class DialogCommom {

    public static DialogUtilsInterface getCommom(){
        return DialogUtils.getInstance();
    }
}
