/*
 * Provides a DialogFragment base with a fixed startup order. onCreateView inflates getLayout()
 * into baseView, then onActivityCreated sets activity and context before calling initView,
 * initData and initListener in that order. A shared Gson from GsonUtils is available from
 * construction. Besides the toast, thread, keyboard and LoadingDialog helpers, it can enlarge a
 * child view's touch area through a TouchDelegate installed on the parent.
 */
package com.mc.resourcesv2.base;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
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

import com.google.gson.Gson;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.view.LoadingDialog;

public abstract class BaseDialogFragment extends DialogFragment {
    protected static String TAG = "DIALOG_TEST";
    protected FragmentActivity activity;
    protected Context context;
    protected View baseView;
    protected Gson gson = GsonUtils.getGson();
    private Toast toast;
    /**
     * Bound to the looper of the constructing thread; runOnUiThread posts here when called from
     * any other thread.
     */
    private final Handler mHandler = new Handler();
    private final Thread mUiThread = Thread.currentThread();
    protected LoadingDialog loadingDialog;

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
        // Only valid after onCreateView has assigned baseView; before that baseView is null.
        return baseView.findViewById(id);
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
        // A single Toast is reused, so repeated calls change the text of the same Toast and show
        // it again.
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
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.showSoftInput(editText, 0);
        }
    }

    public void show(@NonNull FragmentManager manager) {
        // Using the class name as tag lets findFragmentByTag with the subclass's name find the
        // shown dialog.
        String tag = this.getClass().getName();
        show(manager, tag);
    }

    /**
     * 给控件增加触摸区域
     * <br>注意的一点 对view父类也有影响 触摸区域不要过大
     *
     * @param view 控件
     * @param size 触摸区域大小 注意的一点 对view父类也有影响 触摸区域不要过大
     */
    public void addDefaultScreenArea(final View view, final int size) {
        // Expands all four sides by the same amount; with size 20, a hit rect of (100,200,140,240)
        // becomes (80,180,160,260).
        addDefaultScreenArea(view, size, size, size, size);
    }

    /**
     * 该方法用来添加不同方向的触摸区域
     * <br>注意的一点 对view父类也有影响 触摸区域不要过大
     *
     * @param top 按钮的上方触摸区域大小
     * @param bottom 按钮的下方触摸区域大小
     * @param left 按钮的左方触摸区域大小
     * @param right 按钮的右方触摸区域大小
     */
    public void addDefaultScreenArea(final View view, final int top, final int bottom, final int left, final int right) {
        ((View) view.getParent()).post(() -> {
            // This runs in a post on the parent so getHitRect reads the bounds after layout has
            // placed the view; the view must already have a View parent when the method is called,
            // or the cast and post fail.
            Rect bounds = new Rect();
            //设置当前按钮可点击
            view.setEnabled(true);
            //获取按钮所占区域
            view.getHitRect(bounds);

            //设置up, bottom, left, right四个方向，view触摸区域的扩展
            bounds.top -= top;
            bounds.bottom += bottom;
            bounds.left -= left;
            bounds.right += right;

            //设置触摸代理
            TouchDelegate touchDelegate = new TouchDelegate(bounds, view);
            // A parent holds one TouchDelegate, so enlarging a second child of the same parent
            // replaces this one.
            if (view.getParent() instanceof View) {
                ((View) view.getParent()).setTouchDelegate(touchDelegate);
            }
        });
    }

    /**
     * 显示Dialog（LoadingDialog）
     */
    public void showDialog() {
        // Created on first use with the current activity and reused afterwards; dismissDialog is a
        // no-op until then.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getLifecycleActivity(), "加载中...");
        }
        loadingDialog.show();
    }

    /**
     * 隐藏Dialog（LoadingDialog）
     */
    public void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public int getLayout() {
        // Default 0 names no layout; subclasses must override it so onCreateView has a resource to
        // inflate.
        return 0;
    }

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
