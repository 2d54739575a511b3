/*
 * Runs one step of a fling on a WheelView each time a Timer fires it. Each run moves the wheel by
 * the velocity divided by 100, lowers the speed by 20 toward zero and sends message 1000 to the
 * wheel's handler. Once the speed is 20 or less it cancels the scheduled task through the wheel
 * and sends message 2000 instead. When the wheel does not loop, the scroll is held within its
 * first and last item.
 */
package cn.com.torralix.timer;

import cn.com.torralix.view.WheelView;

import java.util.TimerTask;

/**
 * 惯性滚动任务，模拟手指在屏幕上滑动结束后，listview还会依靠惯性继续滚动一定的距离
 */
public final class InertiaTimerTask extends TimerTask {
    private final float mFirstVelocityY;
    private float mCurrentVelocityY;  // 当前剩余速度
    private final WheelView mWheelView;

    public InertiaTimerTask(WheelView wheelView, float velocityY) {
        super();
        mWheelView = wheelView;
        mFirstVelocityY = velocityY;
        // Integer.MAX_VALUE marks that run has not happened yet; the first run replaces it with
        // the clamped start velocity.
        mCurrentVelocityY = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        // 每次执行，速度衰减20
        if (mCurrentVelocityY == Integer.MAX_VALUE) {
            // 初始速度限制在±2000以内
            mCurrentVelocityY = Math.abs(mFirstVelocityY) > 2000
                                ? (mFirstVelocityY > 0 ? 2000F : -2000F)
                                : mFirstVelocityY;
        }
        // 小于20时，停止定时器
        if (Math.abs(mCurrentVelocityY) >= 0.0F && Math.abs(mCurrentVelocityY) <= 20) {
            mWheelView.cancelFuture();
            mWheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        // Truncated to whole pixels; a start velocity of 2000 moves 20 px, then 1980 moves 19 px.
        // A positive velocity lowers totalScrollY.
        int move = (int) (mCurrentVelocityY / 100F);
        mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() - move);
        if (!mWheelView.isLoop()) {
            float itemHeight = mWheelView.getItemHeight();
            // Scroll limits for the first and last item, measured from the initial position.
            // Example: item height 50, initPosition 2 and 10 items give top -100 and bottom 350.
            float top = -mWheelView.getInitPosition() * itemHeight;
            float bottom = (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * itemHeight;
            // 防止滑动越界时能继续滑动
            if (mWheelView.getTotalScrollY() - itemHeight * .25 < top) {
                // Within a quarter item of an edge, the limit becomes the position before this
                // step, so the check below pins the scroll there.
                top = mWheelView.getTotalScrollY() + move;
            } else if (mWheelView.getTotalScrollY() + itemHeight * .25 > bottom) {
                bottom = mWheelView.getTotalScrollY() + move;
            }
            if (mWheelView.getTotalScrollY() <= top) {
                // A speed of 40 drops to 20 after the decay below, so the next run stops the
                // fling; -40 ends the same way.
                mCurrentVelocityY = 40;
                mWheelView.setTotalScrollY((int) top);
            } else if (mWheelView.getTotalScrollY() >= bottom) {
                mWheelView.setTotalScrollY((int) bottom);
                mCurrentVelocityY = -40;
            }
        }
        // Lowers the speed by 20 toward zero in either direction.
        if (mCurrentVelocityY < 0) {
            mCurrentVelocityY += 20;
        } else {
            mCurrentVelocityY -= 20;
        }
        mWheelView.getHandler().sendEmptyMessage(1000);
    }
}
