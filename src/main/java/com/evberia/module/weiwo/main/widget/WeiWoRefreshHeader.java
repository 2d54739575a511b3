package com.evberia.module.weiwo.main.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 首页下拉刷新头，即 ClassicsHeader（旋转图标），供布局按此名引用
 */
public class WeiWoRefreshHeader extends ClassicsHeader {

    public WeiWoRefreshHeader(Context context) {
        super(context);
    }

    public WeiWoRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
