package com.evberia.module.weiwo.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * 左边图标、右边标题的一行，图标和标题由布局里的子视图给出
 */
public class LeftIconRightTitleView extends LinearLayout {

    public LeftIconRightTitleView(Context context) {
        this(context, null);
    }

    public LeftIconRightTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }
}
