/*
 * Confirm-button handler that joins an InputDialog to the ConfirmDialog showing it. With no
 * validator set, confirming always dismisses. Otherwise the current text of inputField goes to the
 * validator, and the dialog closes only when the validator returns true.
 */
package cn.cytenix.ui;

import android.view.View;

import dialog.DialogClickListener;

public class ConfirmClickListener implements DialogClickListener {
    public final InputDialog popup;
    public final ConfirmDialog dialog;

    public ConfirmClickListener(InputDialog inputPopupWindow, ConfirmDialog dialog) {
        this.popup = inputPopupWindow;
        this.dialog = dialog;
    }

    @Override
    public void onPressed(View v) {
    }

    @Override
    public void onReleased(View v) {
    }

    @Override
    public void onConfirmClick(View v) {
        if (popup.inputValidator != null) {
            String text = popup.inputField.getText().toString();
            // A false result leaves the dialog open so the user can correct the input.
            if (popup.inputValidator.validate(text)) {
                dialog.dismiss();
            }
        } else {
            dialog.dismiss();
        }
    }
}
