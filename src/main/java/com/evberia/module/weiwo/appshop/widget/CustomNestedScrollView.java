/*
 * NestedScrollView that takes control of upward drags. ACTION_DOWN records the raw Y into mDownY,
 * which dispatchTouchEvent and onInterceptTouchEvent share. A later ACTION_MOVE that has gone up
 * by at least the touch slop is handled in one of two ways. In dispatch, when inner scrolling is
 * off, the view scrolls itself and children never see the move. In intercept, it declines to
 * intercept and leaves the drag to the child. needScrollParent reports whether the scroll position
 * is still below the threshold set through setMaxSlideDis.
 */
package com.evberia.module.weiwo.appshop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

import com.evberia.lib.common.log.Logger;

public class CustomNestedScrollView extends NestedScrollView {
    private static final String TAG = CustomNestedScrollView.class.getSimpleName();
    private boolean isCanScrollInside = true;
    private float mDownX;
    private float mDownY;
    /**
     * Set only in the constructor that takes attributes, which is the one used when the view is
     * inflated from XML.
     */
    private float mSlop;

    public CustomNestedScrollView(Context context) {
        super(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        Logger.e(TAG, "mSlop = " + mSlop);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCanScrollInside(boolean canScrollInside) {
        isCanScrollInside = canScrollInside;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Logger.e(TAG, "CustomScrollView dispatchTouchEvent ACTION  " + ev.getAction());
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A negative value means the finger moved up. Example: down at 800 and move at 780
                // gives -20, which passes a slop of 16.
                float moveY = ev.getRawY() - mDownY;
                if (moveY < 0) {
                    if (Math.abs(moveY) >= mSlop) {
                        if (!isCanScrollInside) {
                            // The move is fed to this view's own scrolling and true is returned,
                            // so super.dispatchTouchEvent is skipped and children never receive
                            // it.
                            onTouchEvent(ev);
                            return true;
                        }
                    }
                }
                break;

            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Logger.e(TAG, "CustomScrollView onInterceptTouchEvent " + ev.getAction());

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveY = ev.getRawY() - mDownY;
                if (moveY < 0) {
                    if (Math.abs(moveY) >= mSlop) {
                        // Not intercepting lets the child take the upward drag. Downward moves and
                        // moves shorter than the slop fall through to the default logic.
                        return false;
                    }
                }
                break;

            default:

                break;
        }
        return super.onInterceptTouchEvent(ev);
    }


    private float maxSlideDis;

    public void setMaxSlideDis(float maxSlideDis) {
        this.maxSlideDis = maxSlideDis;
    }

    public boolean needScrollParent() {
        Logger.e(TAG, "CustomScrollView maxSlideDis = " + maxSlideDis + " getScrollY =" + getScrollY());

        // Example: maxSlideDis 300 and scrollY 120 returns true. With the default of 0, it returns
        // false for any non-negative scroll.
        return getScrollY() < maxSlideDis;
    }


}
