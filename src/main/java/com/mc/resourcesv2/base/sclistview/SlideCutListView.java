package com.mc.resourcesv2.base.sclistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * A list whose rows can be swiped away: a row dragged sideways follows the finger, and a row let
 * go after more than a third of its width is reported to the RemoveListener with the direction
 * (the listener removes it from the data); a shorter drag puts the row back.
 */
public class SlideCutListView extends ListView {

    public enum RemoveDirection {
        RIGHT, LEFT
    }

    public interface RemoveListener {
        void removeItem(RemoveDirection direction, int position);
    }

    private final int touchSlop;
    private RemoveListener removeListener;
    private float downX;
    private float downY;
    private int slidePosition = INVALID_POSITION;
    private View slideItem;
    private boolean sliding;

    public SlideCutListView(Context context) {
        this(context, null);
    }

    public SlideCutListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRemoveListener(RemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                sliding = false;
                slidePosition = pointToPosition((int) downX, (int) downY);
                slideItem = slidePosition == INVALID_POSITION ? null : getChildAt(slidePosition - getFirstVisiblePosition());
                break;
            case MotionEvent.ACTION_MOVE:
                if (slideItem == null) break;
                float dx = event.getX() - downX;
                if (!sliding && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    sliding = true;
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (sliding) {
                    slideItem.setTranslationX(dx);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (sliding) {
                    float moved = event.getX() - downX;
                    slideItem.setTranslationX(0);
                    sliding = false;
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(moved) > slideItem.getWidth() / 3f
                            && removeListener != null) {
                        removeListener.removeItem(moved > 0 ? RemoveDirection.RIGHT : RemoveDirection.LEFT, slidePosition);
                    }
                    slideItem = null;
                    return true;
                }
                slideItem = null;
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
