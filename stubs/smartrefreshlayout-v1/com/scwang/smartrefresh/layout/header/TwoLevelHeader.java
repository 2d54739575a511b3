/*
 * Stand-in for SmartRefreshLayout v1: the two-level ("second floor") header. It is the served v2
 * TwoLevelHeader (io.github.scwang90:refresh-header-two-level) under its v1 name; v1's
 * setFloorRage is v2's setFloorRate.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class TwoLevelHeader extends com.scwang.smart.refresh.header.TwoLevelHeader
        implements RefreshHeader {

    public TwoLevelHeader(Context context) {
        super(context);
    }

    public TwoLevelHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwoLevelHeader setFloorRage(float rate) {
        setFloorRate(rate);
        return this;
    }
}
