/*
 * A base dialog fragment that stores its host activity and context when it is created. It offers a
 * reusable loading dialog, a single reused toast, and shortcuts for showing itself by class-name
 * tag or under a target fragment's manager. onAttachFragment records the latest child fragment,
 * and onDestroy closes the loading dialog.
 */
package com.mc.resourcesv2.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.mc.resourcesv2.utils.view.LoadingDialog;

public abstract class BaseAppDialogFragment extends DialogFragment {
    protected final String TAG = getClass().getName();

    protected FragmentActivity activity;
    protected Context context;

    private Toast toast;
    private LoadingDialog loadingDialog;

    /**
     * 最近附加到此Fragment的子Fragment
     */
    protected Fragment fragment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // Each attach overwrites the field, so it holds only the child that attached most
        // recently.
        fragment = childFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity and context stay null until onCreate, and helpers such as showToast depend on
        // them.
        activity = getLifecycleActivity();
        context = getContext();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.close();
            loadingDialog = null;
        }
    }


    /**
     * 加载中
     */
    public void showLoadingDialog(String text){
        // Unlike the activity's showDialog, a reused dialog has its text updated, so each call
        // shows the text just passed in.
        if(loadingDialog == null) {
            loadingDialog = new LoadingDialog(getLifecycleActivity(), text);
        }else {
            loadingDialog.setLoadingText(text);
        }
        loadingDialog.show();
    }

    /**
     * 加载中
     */
    public void showLoadingDialog(){
        if(loadingDialog == null) {
            loadingDialog = new LoadingDialog(getLifecycleActivity(), "加载中...");
        }else {
            loadingDialog.setLoadingText("加载中...");
        }
        loadingDialog.show();
    }

    /**
     * 关闭加载窗口
     */
    public void dismissLoadingDialog(){
        if (loadingDialog !=  null){
            loadingDialog.dismiss();
        }
    }

    /**
     * 弹窗口显示
     */
    protected void showToast(String text) {
        // Does nothing before onCreate, when activity is still null. Null or empty text is also
        // ignored.
        if (activity == null) return;
        if (text != null && !"".equals(text)) {
            if (toast == null) {
                toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT);
                toast.show();
            }else {
                toast.setText(text);
                toast.show();
            }
        }
    }

    public void show(FragmentManager manager) {
        // The tag is the class name, so the dialog can be found again with findFragmentByTag using
        // that name.
        show(manager, this.getClass().getName());
    }

    /**
     * 设置目标Fragment，并用目标Fragment的父FragmentManager显示本弹窗
     */
    public void setTargetAndShow(Fragment targetFragment, int requestCode){
        // The target and request code let the target fragment receive this dialog's result through
        // its onActivityResult; the dialog is shown in the target's parent manager.
        setTargetFragment(targetFragment, requestCode);
        show(targetFragment.getParentFragmentManager(), getClass().getName());
    }

    /**
     * The activity this fragment is attached to, or null when detached.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
