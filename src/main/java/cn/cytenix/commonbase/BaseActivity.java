package cn.cytenix.commonbase;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import cn.cytenix.ui.ActivityTransitions;

/**
 * 所有页面的基类: onCreate 中依次调用 setContentView()、init()、addListener(),
 * back() 以"向右滑动退出"动画结束页面。
 */
public abstract class BaseActivity extends FragmentActivity {
    public String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView();
        init();
        addListener();
    }

    /**
     * 设置布局
     */
    public abstract void setContentView();

    /**
     * 初始化控件和数据
     */
    public abstract void init();

    /**
     * 注册监听
     */
    public abstract void addListener();

    /**
     * 关闭页面
     */
    public void back() {
        ActivityTransitions.finishWithPushRight(this);
    }
}
