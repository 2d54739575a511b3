/*
 * Holds the activity and the ConfirmDialog shared by the web dialog subclasses.
 */
package app.web.dialog;

import android.app.Activity;

import cn.cytenix.ui.ConfirmDialog;

public class DialogHolder {
    public Activity activity;
    public ConfirmDialog dialog;
}
