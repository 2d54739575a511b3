/*
 * Manages at most one ProgressDialog at a time, with a custom layout that shows a message. show
 * builds a fresh dialog unless one is already visible. dismiss closes the dialog and drops the
 * reference so the next show starts over. Exceptions in either method are logged and not rethrown.
 */
package cn.cytenix.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.cytenix.dubhe.R;

import app.core.AppLogger;

public class ProgressDialogHelper {
    public Context context;
    public ProgressDialog progressDialog = null;
    public String message;

    public ProgressDialogHelper(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    public void dismiss() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                // Clearing the reference makes isShowing return false and lets the next show build
                // a new dialog.
                progressDialog = null;
            } else {
                AppLogger.info("devtag", "pd is null");
            }
        } catch (Exception e) {
            AppLogger.error("devtag", e.getMessage());
        }
    }

    public boolean isShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    public void show() {
        try {
            // Repeated show calls while the dialog is visible are ignored.
            if (progressDialog != null && progressDialog.isShowing()) {
                AppLogger.info("devtag", "progress is showing");
                return;
            }

            this.progressDialog = new ProgressDialog(context, R.style.mt_progressdialog);
            // The dialog is cancelable, but touching outside it does not cancel it.
            this.progressDialog.setCancelable(true);
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.show();
            // setContentView comes after show, which replaces the default progress layout;
            // findViewById only finds the message view once this layout is set.
            this.progressDialog.setContentView(R.layout.mt_util_progresslayout);
            TextView textView = (TextView) this.progressDialog.findViewById(R.id.id_tv_loadingmsg);
            // If the layout lacks that id, textView is null and the resulting exception is caught
            // and logged.
            textView.setText(message);

            Window window = progressDialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;

            progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    // Back dismisses the dialog without clearing the field; isShowing then reports
                    // false, so a later show still builds a new dialog.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // Returning true consumes the back key; all other keys pass through
                        // unhandled.
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            // The indeterminate drawable is set after the dialog is already shown and its layout
            // replaced.
            this.progressDialog.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.mt_bg_progress));
        } catch (Exception e) {
            AppLogger.error("devtag", e.getMessage());
        }

    }
}
