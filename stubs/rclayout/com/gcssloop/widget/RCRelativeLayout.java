/*
 * Stand-in for RCLayout (com.gcssloop.widget): a RelativeLayout that can clip its children to
 * rounded corners. No layout attribute is read, so, like the library with no corner radius set, it
 * lays out and draws as a plain RelativeLayout.
 */
package com.gcssloop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RCRelativeLayout extends RelativeLayout {

    public RCRelativeLayout(Context context) {
        super(context);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
