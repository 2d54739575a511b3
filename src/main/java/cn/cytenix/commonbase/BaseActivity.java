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
     * 是否在页面创建时检查应用新版本。工程中没有版本检查的接口, 基类不做检查, 默认 false
     */
    public boolean autoCheckVersion() {
        return false;
    }

    /**
     * 页面类的完整类名, 用作日志标签
     */
    public String getClassName() {
        return getClass().getName();
    }

    /**
     * 关闭页面
     */
    public void back() {
        ActivityTransitions.finishWithPushRight(this);
    }
}
