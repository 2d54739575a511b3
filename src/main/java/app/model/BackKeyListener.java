/*
 * Handles key presses on a dialog. The back key is always consumed, and the dialog is dismissed
 * only when dismissOnBack is set.
 */
package app.model;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 对话窗的返回按钮触发监听事件
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final boolean dismissOnBack;

    public BackKeyListener(boolean dismissOnBack) {
        this.dismissOnBack = dismissOnBack;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.dismissOnBack) {
                dialog.dismiss();
            }
            return true;
        }
        // Any other key returns false and gets default handling.
        return false;
    }
}
