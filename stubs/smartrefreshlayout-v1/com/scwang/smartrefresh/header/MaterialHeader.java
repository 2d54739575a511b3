/*
 * Stand-in for SmartRefreshLayout v1: the Material spinner header. It is the served v2
 * MaterialHeader (io.github.scwang90:refresh-header-material) under its v1 name.
 */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends com.scwang.smart.refresh.header.MaterialHeader
        implements RefreshHeader {

    public MaterialHeader(Context context) {
        super(context);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
