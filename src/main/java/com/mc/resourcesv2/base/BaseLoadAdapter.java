/*
 * Adds load-more paging to BaseAdapter. In every mode except mode0 one extra item is counted for a
 * LoadMoreView footer, which shows a prompt, a spinning icon while loading, and end or error text.
 * Loads start either from footer clicks through loadMore(true) or from a scroll listener that
 * calls loadMore(false) when a downward scroll stops with the last item visible. getMode decides
 * how these two triggers are treated, isLoading blocks overlapping loads, and the subclass's
 * onLoad work must end with loadMoreFinish or loadMoreError to clear it.
 */
package com.mc.resourcesv2.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obvibex.oss2.R;

import java.util.ArrayList;

public abstract class BaseLoadAdapter<T> extends BaseAdapter<T> {
    private static final String TAG = BaseLoadAdapter.class.getName();
    private final LoadMoreView loadMoreView;
    /**
     * Used only in mode2: one scroll to the end arms it, the next one loads, and scrolling up
     * disarms it.
     */
    private boolean canLoad;
    public enum Mode{mode0, mode1, mode2, mode3}
    /**
     * Set when onLoad is started and cleared only by loadMoreFinish or loadMoreError; while it is
     * true, loadMore returns at once.
     */
    public boolean isLoading;

    public BaseLoadAdapter(Context context, ArrayList<T> tList, int layoutId) {
        super(context, tList, layoutId);
        loadMoreView = new LoadMoreView(context);
        canLoad = false;
        isLoading = false;
    }

    public BaseLoadAdapter(Context context, int layoutId) {
        super(context, layoutId);
        loadMoreView = new LoadMoreView(context);
        canLoad = false;
        isLoading = false;
    }

    public BaseLoadAdapter(Context context) {
        super(context);
        loadMoreView = new LoadMoreView(context);
        canLoad = false;
        isLoading = false;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new OnScrollListener());
    }

    @Override
    public int getItemCount() {
        if (getMode() != Mode.mode0) {
            // The extra position is the LoadMoreView footer; with 20 data items this returns 21.
            return getCount() + 1;
        }
        return getCount();
    }

    @Override
    public View getViewTypeView() {
        // Returns the single LoadMoreView built in the constructor on every call.
        return loadMoreView;
    }

    public Mode getMode(){
        // Subclasses override this to choose a mode; mode2 is the default.
        return Mode.mode2;
    }

    public void loadMore(boolean isButton){
        if (isLoading) {
            return;
        }
        // mode0 loads without touching the footer, mode1 loads on every trigger, mode2 loads on a
        // click or on every second scroll trigger, and mode3 loads only on clicks.
        switch (getMode()){
            case mode0: {
                isLoading = true;
                onLoad();
            }
            break;
            case mode1: {
                isLoading = true;
                loadMoreView.onLoadMore();
                onLoad();
            }
            break;
            case mode2: {
                if (isButton){
                    canLoad = true;
                }
                if (canLoad) {
                    isLoading = true;
                    loadMoreView.onLoadMore();
                    onLoad();
                }
                // Trace from canLoad false: a scroll trigger loads nothing and sets it true, and
                // the next scroll trigger loads and sets it false. A click sets it true first, so
                // it loads and then leaves it false.
                canLoad = !canLoad;
            }
            break;
            case mode3: {
                if (isButton) {
                    isLoading = true;
                    loadMoreView.onLoadMore();
                    onLoad();
                }
            }
            break;
        }
    }

    public void loadMoreFinish(boolean b) {
        isLoading = false;
        // true shows the end-of-list text and false the click-to-load prompt; only the footer text
        // differs, and isLoading is cleared either way.
        loadMoreView.onLoadMoreFinish(b);
    }

    public void loadMoreError() {
        isLoading = false;
        loadMoreView.onLoadMoreError();
    }

    protected abstract void onLoad();

    class LoadMoreView extends FrameLayout implements View.OnClickListener {
        private ImageView loadingIv;
        private TextView loadingTv;
        private Animation animation;

        public LoadMoreView(@NonNull Context context) {
            super(context);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            setLayoutParams(layoutParams);
            // Inflates the footer layout into this FrameLayout; the icon starts hidden and the
            // text prompts a click.
            inflate(context, R.layout.increase_item_foot, this);

            loadingIv = findViewById(R.id.item_foot_icon);
            loadingTv = findViewById(R.id.item_foot_text);
            loadingIv.setVisibility(View.GONE);
            loadingTv.setText("点我加载");
            animation = AnimationUtils.loadAnimation(context, R.anim.rotate_list);

            // A click anywhere on the footer counts as a button trigger.
            setOnClickListener(this);
        }

        public void onLoadMore() {
            loadingIv.setVisibility(View.VISIBLE);
            loadingIv.startAnimation(animation);
            loadingTv.setText("正在努力加载，请稍候");
        }

        public void onLoadMoreFinish(boolean b) {
            if (b) {
                loadingIv.clearAnimation();
                loadingIv.setVisibility(View.GONE);
                loadingTv.setText("已经到底啦");
            } else {
                loadingIv.clearAnimation();
                loadingIv.setVisibility(View.GONE);
                loadingTv.setText("点我加载");
            }
        }

        public void onLoadMoreError() {
            loadingIv.clearAnimation();
            loadingIv.setVisibility(View.GONE);
            loadingTv.setText("拉取数据完成");
        }

        @Override
        public void onClick(View v) {
            loadMore(true);
        }
    }

    class OnScrollListener extends RecyclerView.OnScrollListener {
        private boolean isDown = false;

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Only the last delta is remembered, so if the last move before stopping is upward or
            // zero, no load check runs.
            isDown = dy > 0;
            if (dy < 0) {
                // Scrolling up disarms canLoad for mode2, so the next scroll trigger at the end
                // only re-arms it.
                canLoad = false;
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The checks run only when the list comes to rest after moving down.
            if (isDown) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

                        int itemCount = layoutManager.getItemCount();
                        if (itemCount <= 0) {
                            return;
                        }

                        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        // itemCount includes the footer, so with 21 items a last visible position
                        // of 20 means the footer is on screen, and loadMore(false) runs unless the
                        // mode is mode0.
                        if (itemCount == lastVisibleItemPosition + 1) {
                            if (getMode() != Mode.mode0) {
                                loadMore(false);
                            }
                        }
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager linearLayoutManager = (StaggeredGridLayoutManager) layoutManager;

                        int itemCount = layoutManager.getItemCount();
                        if (itemCount <= 0) {
                            return;
                        }

                        // Staggered layouts use completely visible positions, so the footer must
                        // be fully shown, while the linear case accepts a partly visible footer.
                        int[] lastVisibleItemPositions = linearLayoutManager.findLastCompletelyVisibleItemPositions(null);
                        // The array has one entry per span; the largest is the last visible row.
                        // NO_POSITION (-1) never matches here because itemCount is above 0.
                        int lastVisibleItemPosition = -1;
                        for (int pos : lastVisibleItemPositions) {
                            lastVisibleItemPosition = Math.max(lastVisibleItemPosition, pos);
                        }
                        if (itemCount == lastVisibleItemPosition + 1) {
                            if (getMode() != Mode.mode0) {
                                loadMore(false);
                            }
                        }
                    }
                }
            }
        }
    }
}
