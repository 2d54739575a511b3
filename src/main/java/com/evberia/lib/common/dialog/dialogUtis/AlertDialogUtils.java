/*
 * Shows an AlertDialog and then resizes its window against the Activity's default display, either
 * centred at 95% width or at full width along the bottom. One lazily created instance is shared
 * through double-checked locking.
 */
package com.evberia.lib.common.dialog.dialogUtis;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

/**
 * @Description：AlertDialog工具类
 */
public class AlertDialogUtils {

    private static volatile AlertDialogUtils instance;

    private AlertDialogUtils(){
    }

    public static AlertDialogUtils getInstance() {
        if (instance == null) {
            synchronized (AlertDialogUtils.class) {
                if (instance == null) {
                    instance = new AlertDialogUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 默认居中的弹窗
     * @param context
     * @param alertDialog
     */
    public void dialogShow(Context context, AlertDialog alertDialog){
        // Showing first creates the dialog, so the width and gravity set below are applied to the
        // window that is already shown.
        alertDialog.show();
        Window dialogWindow = alertDialog.getWindow();
        // The context must be an Activity, or this cast throws ClassCastException.
        Display d = ((Activity)context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams mLayoutParams = dialogWindow.getAttributes();
        mLayoutParams.width = (int) (d.getWidth() * 0.95); // 宽度设置为屏幕的0.95
        // For example, a 720-pixel display gives a width of 684, centred both ways.
        mLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        dialogWindow.setAttributes(mLayoutParams);
    }
    public void bottomDialogShow(Context context, AlertDialog alertDialog){
        alertDialog.show();
        Window dialogWindow = alertDialog.getWindow();
        Display d = ((Activity)context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams mLayoutParams = dialogWindow.getAttributes();
        mLayoutParams.width = 1 * d.getWidth(); // 宽度设置为屏幕宽度
        // The window takes the full width (for example, all 720 pixels) and is anchored to the
        // bottom of the screen.
        mLayoutParams.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(mLayoutParams);
    }
}
