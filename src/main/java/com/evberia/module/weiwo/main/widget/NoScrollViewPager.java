package com.evberia.module.weiwo.main.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 主页 ViewPager：可关闭手势滑动（setScroll），并可关闭页面切换动画（setAnim），
 * setAnim(false) 后 setCurrentItem(item) 直接跳到目标页
 */
public class NoScrollViewPager extends com.evberia.module.weiwo.base.widget.NoScrollViewPager {

    private boolean isAnim = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnim(boolean anim) {
        isAnim = anim;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, isAnim);
    }
}
