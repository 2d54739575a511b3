/*
 * Lazily created singleton holding RecyclerView scroll helpers. gvetScrolledDistance estimates the
 * scrolled distance from the first child's height and position. smoothMoveToPosition scrolls to an
 * adapter position. When the target lies past the visible items, it stores the target in
 * mShouldScroll and mToPosition, so a scroll listener finishes the move once scrolling goes idle.
 */
package com.evberia.lib.common.recyclerviewUtil;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @Title: RecyclerviewUtil
 */
public class RecyclerviewUtil implements RecyclerviewInterface {
    /**
     * @Description: RecyclerviewUtil 的 单例
     */
    private static volatile RecyclerviewUtil instance;

    private RecyclerviewUtil() {
    }

    /**
     * Double-checked locking; the volatile field makes the constructed instance visible to other
     * threads once it is published.
     */
    public static RecyclerviewUtil getInstance() {
        if (null == instance) {
            synchronized (RecyclerviewUtil.class) {
                if (null == instance) {
                    instance = new RecyclerviewUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 得到 RecyclerView 滚动的 距离
     *
     * @return Int RecyclerView 滚动的 距离
     */
    @Override
    public int gvetScrolledDistance(RecyclerView rv) {
        // Assumes the layout manager is a LinearLayoutManager; any other type makes the cast
        // throw.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rv.getLayoutManager();
        View firstVisiableChildView = rv.getChildAt(0);
        if (null != firstVisiableChildView) {
            int itemHeight = firstVisiableChildView.getHeight();
            // Assumes every item has the same height: first visible position 3, height 100 and
            // decorated bottom 60 give (3+1)*100-60 = 340 pixels.
            return (linearLayoutManager.findFirstVisibleItemPosition() + 1) * itemHeight - linearLayoutManager.getDecoratedBottom(firstVisiableChildView);
        }
        return 0;
    }

    //滚动停止后是否还需要继续滚动到目标位置
    public boolean mShouldScroll = false;
    //具体滚动到哪一个位置
    public int mToPosition = 0;

    public void smoothMoveToPosition(RecyclerView mRecyclerView, int position) {
        // A position of -1 is treated as 0.
        if (-1 == position) {
            position = position + 1;
        }
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 如果跳转位置在第一个可见位置之前，就smoothScrollToPosition可以直接跳转
            mRecyclerView.smoothScrollToPosition(position);

        } else if (position <= lastItem) {
            // 跳转位置在第一个可见项之后，可见项之前
            // smoothScrollBy来滑动到指定位置
            int movePosition = position - firstItem;
            // movePosition indexes the attached children, so it must fall within their count.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 如果要跳转的位置在最后可见项之后，则smoothScrollToPosition会无法滚动到指定位置
            // 利用mRecyclerView的addOnScrollListener来使mRecyclerView处理滚动事件，这在dx,dy=0时也会触发。
            mRecyclerView.smoothScrollToPosition(position);
            //这里记录了要跳转的位置position，并设置标志位mShouldScroll=true;
            mToPosition = position;
            // The flag makes the listener below call this method again with mToPosition once the
            // scroll state becomes idle.
            mShouldScroll = true;
        }
        //滚动停止后，如有需要，再次滚动到记录的位置
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The flag is cleared before the re-call, so another pass happens only if that
                // call sets it again; each call adds one more listener, all sharing the
                // singleton's fields.
                if (RecyclerviewUtil.getInstance().mShouldScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerviewUtil.getInstance().mShouldScroll = false;
                    RecyclerviewUtil.getInstance().smoothMoveToPosition(mRecyclerView, RecyclerviewUtil.getInstance().mToPosition);
                }
            }
        });
    }

}
