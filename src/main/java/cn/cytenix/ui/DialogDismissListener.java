/*
 * Forwards a platform dialog dismissal to the InputDialog's DismissCallback. The callback is read
 * at dismissal time, so one set after this listener is created is still used; if none is set,
 * nothing happens.
 */
package cn.cytenix.ui;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final InputDialog dialog;

    public DialogDismissListener(InputDialog inputPopupWindow) {
        this.dialog = inputPopupWindow;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        InputDialog.DismissCallback listener = this.dialog.dismissListener;
        if (listener != null)
            listener.onDismiss();
    }
}
