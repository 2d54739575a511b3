/*
 * A View that hides itself five seconds after it is made visible. It does this by posting a
 * delayed setVisibility(GONE) each time its visibility is set to VISIBLE.
 */
package com.mc.resourcesv2.utils.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

/**
 * @Desc:显示五秒后自动消失的提示
 * @Title:TipView
 */
public class TipView extends View {
    private final Handler mHandler = new Handler();

    public TipView(Context context) {
        super(context);
    }

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TipView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            // Each VISIBLE call posts its own hide and earlier ones are not removed, so showing it
            // again four seconds in still hides it at the first call's five-second mark. The
            // nested GONE call posts nothing.
            mHandler.postDelayed(() -> setVisibility(GONE),5*1000);
        }
    }
}
