/*
 * Declares the dialog operations reached through DialogCommom: showing a dialog from a
 * DialogBuilder, showing an AlertDialog centred or at the bottom, showing an error-message dialog,
 * and centring a window.
 */
package com.evberia.lib.common.dialog;

import android.content.Context;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

public interface DialogUtilsInterface {
    void QMUIDialogshow(DialogBuilder dialogBuilder);
    void alertDialogShow(Context context, AlertDialog alertDialog);
    void bottomDialogShow(Context context, AlertDialog alertDialog);
    void showErrorMessageDialog(Context context, String mess, DialogUtils.PositiveActionInterFace positiveAction);
    void setCenterLocation(Context context, Window dialogWindow);
}
