/*
 * A TextView the user can drag within its parent that snaps to the nearer side edge when released
 * and fades to 0.3 opacity two seconds later. ACTION_DOWN records the raw touch point and the
 * parent's size. ACTION_MOVE shifts the view by the raw delta, clamped to the parent's bounds.
 * ACTION_UP either treats the gesture as a tap or animates the view to an edge. lastX/lastY, the
 * parent size and isDrag carry state between the events of one gesture. TextView's own touch
 * handling, and so any click listener, runs only when isNotDrag is true.
 */
package com.evberia.module.weiwo.meeting.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.evberia.lib.common.log.Logger;

/**
 * description ：可拖动按钮，有隐藏效果和渐变效果
 */
public class DragFloatActionButton extends TextView {

    private int lastX;
    private int lastY;
    private int parentHeight;
    private int parentWidth;
    private ViewGroup parent;
    /**
     * Posts the dimming runnable on the thread that created the view.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            setAlpha(0.3f);
        }
    };

    private boolean isDrag;

    public DragFloatActionButton(Context context) {
        super(context);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {


        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // The view returns to near-full opacity whenever it is touched.
                setAlpha(0.9f);
                setPressed(true);
                isDrag = false;
                // Stops the parent, such as a scrolling container, from taking over the gesture
                // while dragging.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = rawX;
                lastY = rawY;
                //需要给按钮设置父view的宽高
                if (getParent() != null) {
                    parent = (ViewGroup) getParent();
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();

                }

                break;
            case MotionEvent.ACTION_UP:
                //1,不是拖动;2,拖动停留在 最左边或者最右边
                if (isNotDrag()) {
                    myRunable();
                } else {
                    setPressed(false);
                    moveHide(rawX);
                }


                break;
            case MotionEvent.ACTION_MOVE:

                // A parent not yet measured (1 px or less) disables moving for this event.
                if (parentHeight <= 1 || parentWidth <= 1) {
                    isDrag = false;
                    break;
                } else {
                    isDrag = true;
                    setAlpha(0.9f);

                }
                int dx = rawX - lastX;
                int dy = rawY - lastY;
                // The distance is used only to detect a zero move. A move event at the same raw
                // pixel as the last one resets isDrag to false.
                int distance = (int) Math.sqrt(dx * dx + dy * dy);
                if (distance == 0) {
                    isDrag = false;
                    break;
                }
                float x = getX() + dx;
                float y = getY() + dy;
                //检测是否到达边缘 左上右下
                x = x < 0 ? 0 : x > parentWidth - getWidth() ? parentWidth - getWidth() : x;
                if (y < 0) {
                    y = 0;
                } else if (y + getHeight() > parentHeight) {
                    y = parentHeight - getHeight();
                }
                setX(x);
                setY(y);

                // Storing the current point makes each move apply only the delta since the
                // previous event.
                lastX = rawX;
                lastY = rawY;
                Logger.i("aa", "isDrag=" + isDrag + "getX=" + getX() + ";getY=" + getY() + ";parentWidth=" + parentWidth);
                break;
        }

        // 如果你想让你的拖动event不响应点击事件，那么这里就要注意一下返回判断了
        // 你可以在上面的实现中拖动也没有停留默认为点击，这是符合一般的需求的，所以你这返回true，即便有OnClickListener实现
        // 也是不执行的
        if (isNotDrag()) {
            return super.onTouchEvent(event);
        }
        return true;
    }


    private boolean isNotDrag() {
        // After clamping or animation x equals exactly 0 or parentWidth-width, which is why exact
        // float equality works here.
        return !isDrag && ((getX() == 0) || (getX() == (parentWidth - getWidth())));
    }

    private void moveHide(int rawX) {

        // Compares the raw screen x with half the parent's width. With a parent of 1080, a release
        // at 600 goes right and one at 400 goes left.
        if (rawX >= parentWidth / 2) {

            animate().setInterpolator(new DecelerateInterpolator())
                    .setDuration(500)
                    .xBy(parentWidth - getWidth() - getX())
                    .start();
            myRunable();
        } else {
            // Animates the "x" property from the current position to the left edge over the same
            // 500 ms.
            ObjectAnimator oa = ObjectAnimator.ofFloat(this, "x", getX(), 0);
            oa.setInterpolator(new DecelerateInterpolator());
            oa.setDuration(500);
            oa.start();
            myRunable();
        }

    }

    /**
     * Removing before posting restarts the two-second timer, so only the latest release triggers
     * the dimming.
     */
    private void myRunable() {
        //移除任务，实质是移除消息
        handler.removeCallbacks(runnable);
        //添加任务，2000毫秒之后执行任务runnable，实质是排入消息队列
        handler.postDelayed(runnable, 2000);
    }
}
