/*
 * Provides a DialogFragment base whose subclasses give a layout id and may override initView,
 * initData and initListener. onCreateView inflates getLayout() into baseView. onActivityCreated
 * then sets activity and context and calls the three hooks in that order, so the hooks can use
 * findViewById and both fields. The helpers for toasts, posting to the constructing thread,
 * showing the keyboard and a lazily built LoadingDialog all work on this shared state.
 */
package com.mc.resourcesv2.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.mc.resourcesv2.utils.view.LoadingDialog;

public abstract class BaseDialog extends DialogFragment {
    protected static String TAG = "DIALOG_TEST";
    protected Activity activity;
    protected Context context;
    protected View baseView;
    private Toast toast;
    /**
     * Handler bound to the looper of the thread that constructed this dialog; runOnUiThread posts
     * here whenever the caller is on a different thread than mUiThread.
     */
    private Handler mHandler = new Handler();
    /**
     * Captured at construction, so it is the main thread only if the dialog is created there.
     */
    private Thread mUiThread = Thread.currentThread();
    private LoadingDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        baseView = inflater.inflate(getLayout(), container, false);
        return baseView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getLifecycleActivity();
        context = getContext();
        initView();
        initData();
        initListener();
    }

    /**
     * 该方法用来获取baseView的对应id的控件
     *
     * @param id R获取到的id
     * @param <T> 泛型
     * @return T 指定控件
     */
    protected <T extends View> T findViewById(int id) {
        // Works only after onCreateView has set baseView; before that baseView is null and the
        // lookup fails.
        return (T) baseView.findViewById(id);
    }

    /**
     * 该方法用来弹出消息
     *
     * @param msg 消息
     */
    protected void baseToast(String msg) {
        if (getLifecycleActivity() == null) {
            return;
        }
        // One Toast is kept and reused, so later calls replace its text and show it again instead
        // of creating another Toast.
        if (toast == null) {
            toast = Toast.makeText(getLifecycleActivity(), msg, Toast.LENGTH_SHORT);
            toast.show();
        }else {
            toast.setText(msg);
            toast.show();
        }
    }

    protected final void runOnUiThread(Runnable runnable) {
        if (Thread.currentThread() != mUiThread) {
            mHandler.post(runnable);
        } else {
            runnable.run();
        }
    }

    protected void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // Focus is requested first because showSoftInput opens the keyboard for the view that has
        // focus.
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.showSoftInput(editText, 0);
        }
    }

    public void show(@NonNull FragmentManager manager) {
        // The subclass's class name is the fragment tag, so findFragmentByTag with that name
        // locates a shown instance.
        String tag = this.getClass().getName();
        show(manager, tag);
    }

    /**
     * 显示加载dialog
     */
    protected void showLoadingDialog() {
        // Built on first use against the current activity and then reused; dismissLoadingDialog
        // does nothing if this was never called.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getLifecycleActivity(), "加载中...");
        }
        loadingDialog.show();
    }

    /**
     * 隐藏加载dialog
     */
    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public abstract int getLayout();

    /**
     * 获取控件
     */
    public void initView() {}

    /**
     * 获取数据
     */
    public void initData() {}

    /*
     * 设置监听器
     */
    public void initListener() {}

    /**
     * The activity this fragment is attached to, or null when detached.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
