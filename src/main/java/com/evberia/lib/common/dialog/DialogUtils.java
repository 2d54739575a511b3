/*
 * Provides one lazily created DialogUtils that forwards QMUI dialogs to DialogUtilsQMUI and
 * AlertDialogs to AlertDialogUtils, which shows each dialog and then sizes it. It also builds a
 * cancelable error-message AlertDialog with one confirm button, and centres an existing window at
 * 95% of the screen width.
 */
package com.evberia.lib.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.evberia.lib.common.R;
import com.evberia.lib.common.dialog.dialogUtis.AlertDialogUtils;
import com.evberia.lib.common.dialog.dialogUtis.DialogUtilsQMUI;

/**
 * @Description：AlertDialog工具类
 */
public class DialogUtils implements DialogUtilsInterface {
    /**
     * volatile lets the double-checked getInstance publish a fully built object to other threads.
     */
    private static volatile DialogUtils instance;

    private DialogUtils(){
    }

    public static DialogUtils getInstance() {
        // The unlocked check skips synchronisation once the instance exists; the second check
        // inside the lock stops two threads from each creating one.
        if (instance == null) {
            synchronized (DialogUtils.class) {
                if (instance == null) {
                    instance = new DialogUtils();
                }
            }
        }
        return instance;
    }

    @Override
    public void QMUIDialogshow(DialogBuilder dialogBuilder) {
        DialogUtilsQMUI.getInstance().show(dialogBuilder);
    }

    @Override
    public void alertDialogShow(Context context, AlertDialog alertDialog){
        AlertDialogUtils.getInstance().dialogShow(context, alertDialog);
    }

    @Override
    public void bottomDialogShow(Context context, AlertDialog alertDialog){
        AlertDialogUtils.getInstance().bottomDialogShow(context, alertDialog);
    }

    /**
     * 提示错误信息的弹窗
     * @param context
     * @param mess
     * @param positiveAction
     */
    @Override
    public void showErrorMessageDialog(Context context, String mess, final PositiveActionInterFace positiveAction) {
        // The builder produces an AlertDialog that alertDialogShow then shows and sizes; the
        // context must be an Activity, because that path casts it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);//实例化对话框生成器
        builder.setTitle("提示：");//设置标题
        builder.setMessage(mess);//设置要显示的信息
        builder.setIcon(R.mipmap.ic_launcher);//设置图标
        builder.setCancelable(true);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // When an action is given, it decides what happens on confirm; without one, the
                // click falls back to dismissing the dialog.
                if (positiveAction != null) {
                    positiveAction.onPositive(dialog, which);
                } else {
                    dialog.dismiss();
                }
            }
        });
        getInstance().alertDialogShow(context, builder.create());
    }

    public interface PositiveActionInterFace{
        public void onPositive(DialogInterface dialog, int which);
    }

    @Override
    public void setCenterLocation(Context context, Window dialogWindow) {// 设置窗口居中
        // The cast throws ClassCastException for a context that is not an Activity; the default
        // display supplies the width.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams mLayoutParams = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        /*
         * 设置dialog 位置
         */
        mLayoutParams.width = (int) (d.getWidth() * 0.95); // 宽度设置为屏幕的0.95
        // With the width just set (for example, 1080 pixels times 0.95, truncated to 1026), the
        // window is centred both horizontally and vertically.
        mLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        dialogWindow.setAttributes(mLayoutParams);
    }
}
