package com.evberia.module.weiwo.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.evberia.lib.mvvm.base.BaseFragment;
import com.evberia.module.weiwo.base.widget.dialog.MessageDialog;

/**
 * Base for this module's fragments. The progress dialog belongs to the host activity: both
 * progress methods cast the activity to WeiWoBaseActivity, so the fragment must sit in one, and
 * be attached to show the dialog. The message dialog is the fragment's own, separate from the
 * activity's.
 */
public abstract class WeiWoBaseFragment<V extends ViewDataBinding,VM extends WeiWoBaseViewModel> extends BaseFragment<V,VM> implements WeiwoBaseView{

    /**
     * 消息提示dialog
     */
    MessageDialog messageDialog;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only savedInstanceState reaches subclasses. The inflater and container are not passed
        // on.
        return weiWoInitContentView(savedInstanceState);
    }

    @Override
    public int initVariableId() {
        return weiWoInitVariableId();
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The skin is applied once the host activity exists. The default changeThemeColor here
        // does nothing, so subclasses that need re-skinning override it.
        changeThemeColor();
    }

    @Override
    protected void registorUIChangeLiveDataCallBack() {
        super.registorUIChangeLiveDataCallBack();
        //加载进度弹框
        viewModel.getShowProgressLiveEvent().observe(this, new Observer() {
            // Progress events are forwarded to the host activity's single loading dialog, so
            // fragments and their host share it.
            @Override
            public void onChanged(Object aBoolean) {
                showProgressDialog();
            }
        });
        viewModel.getDismissProgressLiveEvent().observe(this, new Observer() {
            @Override
            public void onChanged(Object aBoolean) {
                dismissProgressDialog();
            }
        });
        //消息提示弹框
        viewModel.getShowMeaaageDialogLiveEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                showMeaaageDialog(message);
            }
        });
        viewModel.getDismissMeaaageDialogLiveEvent().observe(this, new Observer() {
            @Override
            public void onChanged(Object aBoolean) {
                dismissMeaaageDialog();
            }
        });
    }

    public abstract int weiWoInitContentView(Bundle savedInstanceState);

    public abstract int weiWoInitVariableId();

    /**
     * 换肤
     */
    @Override
    public void changeThemeColor() {
    }

    /**
     * 弹出正在等待的Dialog
     */
    @Override
    public void showProgressDialog() {
        ((WeiWoBaseActivity) this.getLifecycleActivity()).showProgressDialog();
    }

    /**
     * 取消等待的Dialog
     */
    @Override
    public void dismissProgressDialog() {
        // The activity kept from onAttach, so a reply that comes after the fragment has left still
        // closes the dialog it opened there.
        ((WeiWoBaseActivity) this.activity).dismissProgressDialog();

    }

    /**
     * 弹出消息提示Dialog
     *
     * @param message
     */
    @Override
    public void showMeaaageDialog(String message) {
        // Every overload closes a dialog still showing and builds messageDialog anew, so the
        // style, titles and listeners of this call are the ones shown.
        dismissMeaaageDialog();
        messageDialog = new MessageDialog(context, message);
        messageDialog.setMessage(message);
        if (!messageDialog.isShowing()) {
            messageDialog.show();
        }
    }

    /**
     * 弹出消息提示Dialog
     *
     */
    @Override
    public void showMeaaageDialog(int style,String message) {
        dismissMeaaageDialog();
        messageDialog = new MessageDialog(context, message,style);
        messageDialog.setMessage(message);
        if (!messageDialog.isShowing()) {
            messageDialog.show();
        }
    }

    /**
     * 弹出消息提示Dialog
     *
     * @param message
     * @param confirmClickListener 确定监听回调
     */
    @Override
    public void showMeaaageDialog(int style, String message, View.OnClickListener confirmClickListener) {
        dismissMeaaageDialog();
        messageDialog = new MessageDialog(context, message, style,confirmClickListener);
        messageDialog.setMessage(message);
        if (!messageDialog.isShowing()) {
            messageDialog.show();
        }
    }

    /**
     * 弹出消息提示Dialog
     *
     * @param message
     * @param confirmClickListener 确定监听回调
     */
    @Override
    public void showMeaaageDialog(int style, String message, View.OnClickListener confirmClickListener,boolean isCancelable) {
        dismissMeaaageDialog();
        messageDialog = new MessageDialog(context, message, style,confirmClickListener);
        // Cancelability is set on the dialog this call builds.
        messageDialog.setCanceledOnTouchOutside(isCancelable);
        messageDialog.setCancelable(isCancelable);
        messageDialog.setMessage(message);
        if (!messageDialog.isShowing()) {
            messageDialog.show();
        }
    }

    /**
     * 弹出消息提示Dialog
     *
     * @param message
     * @param confirmTitle 确定提示语句
     * @param confirmClickListener 确定监听回调
     */
    @Override
    public void showMeaaageDialog(int style, String message, String confirmTitle, View.OnClickListener confirmClickListener) {
        dismissMeaaageDialog();
        messageDialog = new MessageDialog(context, message, style,confirmTitle,confirmClickListener);
        messageDialog.setMessage(message);
        if (!messageDialog.isShowing()) {
            messageDialog.show();
        }
    }

    /**
     * 弹出消息提示Dialog
     *
     * @param message
     * @param cancelClickListener 取消监听回调
     * @param confirmClickListener 确定监听回调
     */
    @Override
    public void showMeaaageDialog(int style, String message, View.OnClickListener cancelClickListener, View.OnClickListener confirmClickListener) {

        dismissMeaaageDialog();
        messageDialog = new MessageDialog(context, message, style,cancelClickListener,confirmClickListener);
        messageDialog.setMessage(message);
        if (!messageDialog.isShowing()) {
            messageDialog.show();
        }
    }

    /**
     * 弹出消息提示Dialog
     *
     * @param message
     * @param cancelTitle 取消提示语句
     * @param confirmTitle 确定提示语句
     * @param cancelClickListener 取消监听回调
     * @param confirmClickListener 确定监听回调
     */
    @Override
    public void showMeaaageDialog(int style, String message, String cancelTitle, String confirmTitle, View.OnClickListener cancelClickListener, View.OnClickListener confirmClickListener) {
        dismissMeaaageDialog();
        messageDialog = new MessageDialog(context, message, style,cancelTitle,confirmTitle,cancelClickListener,confirmClickListener);
        messageDialog.setMessage(message);
        if (!messageDialog.isShowing()) {
            messageDialog.show();
        }
    }

    /**
     * 取消消息提示Dialog
     */
    @Override
    public void dismissMeaaageDialog() {
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
        }
    }

    @Override
    public boolean onBackPressed() {
        // By default the fragment does not take the back press. Subclasses override this to handle
        // it.
        return false;
    }
}
