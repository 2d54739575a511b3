package com.evberia.module.weiwo.base.base;

import android.view.View;

/**
 * Shared contract for the base activity and fragment, so view models can drive dialogs without
 * knowing the host. Each implementation builds its message dialog once: only the first show call
 * fixes style, titles, listeners and cancelability, and later calls change only the message.
 */
public interface WeiwoBaseView {

    /**
     * 弹出正在等待的Dialog
     */
    void showProgressDialog();

    /**
     * 取消等待的Dialog
     */
    void dismissProgressDialog();

    /**
     * 弹出消息提示Dialog
     *
     * @param message 提示的内容
     */
    void showMeaaageDialog(String message);
    /**
     * 弹出消息提示Dialog
     *
     */
    void showMeaaageDialog(int style,String message);

    /**
     * 弹出消息提示Dialog
     *
     * @param message 提示的内容
     * @param confirmClickListener 确定按钮点击回调
     */
    void showMeaaageDialog(int style,String message, View.OnClickListener confirmClickListener);

    /**
     * 弹出消息提示Dialog
     *
     * @param message 提示的内容
     * @param confirmClickListener 确定按钮点击回调
     */
    void showMeaaageDialog(int style,String message, View.OnClickListener confirmClickListener,boolean isCancelable);

    /**
     * 弹出消息提示Dialog
     *
     * @param message 提示的内容
     * @param confirmTitle 确定按钮提示语句
     * @param confirmClickListener 确定按钮点击回调
     */
    void showMeaaageDialog(int style,String message, String confirmTitle, View.OnClickListener confirmClickListener);

    /**
     * 弹出消息提示Dialog
     *
     * @param message 提示的内容
     * @param cancelClickListener 取消按钮点击回调
     * @param confirmClickListener 确定按钮点击回调
     */
    void showMeaaageDialog(int style,String message, View.OnClickListener cancelClickListener, View.OnClickListener confirmClickListener);

    /**
     * 弹出消息提示Dialog
     *
     * @param message 提示的内容
     * @param cancelTitle 取消按钮提示语句
     * @param confirmTitle 确定按钮提示语句
     * @param cancelClickListener 取消按钮点击回调
     * @param confirmClickListener 确定按钮点击回调
     */
    void showMeaaageDialog(int style,String message, String cancelTitle, String confirmTitle,  View.OnClickListener cancelClickListener, View.OnClickListener confirmClickListener);

    /**
     * 取消消息提示Dialog
     */
    void dismissMeaaageDialog();

    /**
     * 换肤
     */
    void changeThemeColor();
}
