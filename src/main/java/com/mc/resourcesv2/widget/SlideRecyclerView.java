package com.mc.resourcesv2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose rows slide sideways to show a menu: a row's layout is wider than the list
 * (its content fills the list's width and the menu buttons follow to the right), and swiping a
 * row to the left scrolls the row to show the buttons. Only one row is open at a time; a touch on
 * another row, or closeMenuNow, closes it.
 */
public class SlideRecyclerView extends RecyclerView {

    private final int touchSlop;
    private float downX;
    private float downY;
    private View touchItem;
    private View openItem;
    private boolean sliding;
    private int startScroll;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Closes the open row at once. */
    public void closeMenuNow() {
        if (openItem != null) {
            openItem.scrollTo(0, 0);
            openItem = null;
        }
    }

    /** How far a row can slide: the part of its layout beyond the list's width. */
    private int menuWidth(View item) {
        if (!(item instanceof ViewGroup) || ((ViewGroup) item).getChildCount() == 0) {
            return 0;
        }
        View last = ((ViewGroup) item).getChildAt(((ViewGroup) item).getChildCount() - 1);
        return Math.max(0, last.getRight() - item.getWidth());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            sliding = false;
            touchItem = findChildViewUnder(e.getX(), e.getY());
            if (openItem != null && openItem != touchItem) {
                closeMenuNow();
            }
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && touchItem != null && menuWidth(touchItem) > 0) {
            float dx = e.getX() - downX;
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                sliding = true;
                startScroll = touchItem.getScrollX();
                return true;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!sliding || touchItem == null) {
            return super.onTouchEvent(e);
        }
        int max = menuWidth(touchItem);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int x = startScroll - (int) (e.getX() - downX);
                touchItem.scrollTo(Math.max(0, Math.min(x, max)), 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                sliding = false;
                if (touchItem.getScrollX() > max / 2) {
                    touchItem.scrollTo(max, 0);
                    openItem = touchItem;
                } else {
                    touchItem.scrollTo(0, 0);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
