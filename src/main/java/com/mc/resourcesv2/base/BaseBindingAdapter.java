/*
 * Generic RecyclerView adapter over data-bound rows that can add a footer row for paging.
 * Subclasses supply the binding for each view type, bind each item in onBindItem and choose a
 * Mode; unless the mode is not_load, one extra position after the data holds a single
 * LoadMoreView. A scroll listener added on attach calls loadMore when a downward scroll stops at
 * the last position, and a tap on the footer calls it as a user request. loadMore calls the
 * subclass's onLoad and sets isLoading, and the subclass then calls loadMoreFinish or
 * loadMoreError to clear the flag and update the footer. Row clicks go through ViewHolder to
 * listeners set directly or taken from the constructor argument.
 */
package com.mc.resourcesv2.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.widget.SlideRecyclerView;
import com.mc.resourcesv2.widget.recyclerview.SwipeMenuLayout;

import java.util.ArrayList;

public abstract class BaseBindingAdapter<T> extends RecyclerView.Adapter<BaseBindingAdapter<T>.ViewHolder> {
    public Context context;
    protected int layoutId;
    protected ArrayList<T> items;
    public FragmentActivity activity;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    /**
     * Index of the selected item, -1 for none; getSelectItem needs it to be a valid index.
     */
    public int select = -1;

    /**
     * Kept from onAttachedToRecyclerView so notifyAdapter can close an open swipe menu.
     */
    private RecyclerView mRecyclerView;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * If the activity implements either listener interface it becomes that listener; the activity
     * field stays null with this constructor.
     */
    protected BaseBindingAdapter(Activity context) {
        if (context instanceof OnItemClickListener) {
            this.onItemClickListener = (OnItemClickListener) context;
        }
        if (context instanceof OnItemLongClickListener) {
            this.onItemLongClickListener = (OnItemLongClickListener) context;
        }
        this.context = context;
        this.items = new ArrayList<>();
        this.loadMoreView = new LoadMoreView(this.context);
        this.loadMoreView.foot.setBackgroundColor(getLoadBgColor());
        this.canLoad = false;
        this.isLoading = false;
    }

    protected BaseBindingAdapter(FragmentActivity context) {
        if (context instanceof OnItemClickListener) {
            this.onItemClickListener = (OnItemClickListener) context;
        }
        if (context instanceof OnItemLongClickListener) {
            this.onItemLongClickListener = (OnItemLongClickListener) context;
        }
        this.activity = context;
        this.context = context;
        this.items = new ArrayList<>();
        this.loadMoreView = new LoadMoreView(this.context);
        this.loadMoreView.foot.setBackgroundColor(getLoadBgColor());
        this.canLoad = false;
        this.isLoading = false;
    }

    /**
     * The context comes from the fragment, so it should be attached when this runs; a fragment
     * implementing the listener interfaces is adopted like an activity.
     */
    protected BaseBindingAdapter(Fragment context) {
        if (context instanceof OnItemClickListener) {
            this.onItemClickListener = (OnItemClickListener) context;
        }
        if (context instanceof OnItemLongClickListener) {
            this.onItemLongClickListener = (OnItemLongClickListener) context;
        }
        this.context = context.getContext();
        this.items = new ArrayList<>();
        this.loadMoreView = new LoadMoreView(this.context);
        this.loadMoreView.foot.setBackgroundColor(getLoadBgColor());
        this.canLoad = false;
        this.isLoading = false;
    }

    /**
     * Context-only constructors do not adopt listeners; set them with the setters.
     */
    protected BaseBindingAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        this.loadMoreView = new LoadMoreView(this.context);
        this.loadMoreView.foot.setBackgroundColor(getLoadBgColor());
        this.canLoad = false;
        this.isLoading = false;
    }

    /**
     * The given list is copied, so later changes to the caller's list do not reach the adapter.
     */
    protected BaseBindingAdapter(FragmentActivity context, ArrayList<T> items) {
        this.context = context;
        this.activity = context;
        this.items = new ArrayList<>(items);
        this.loadMoreView = new LoadMoreView(this.context);
        this.loadMoreView.foot.setBackgroundColor(getLoadBgColor());
        this.canLoad = false;
        this.isLoading = false;
    }

    protected BaseBindingAdapter(Context context, ArrayList<T> items) {
        this.context = context;
        this.items = new ArrayList<>(items);
        this.loadMoreView = new LoadMoreView(this.context);
        this.loadMoreView.foot.setBackgroundColor(getLoadBgColor());
        this.canLoad = false;
        this.isLoading = false;
    }

    protected BaseBindingAdapter(Context context, int layoutId) {
        this.context = context;
        // Stored for subclasses; nothing in this class reads it.
        this.layoutId = layoutId;
        this.items = new ArrayList<>();
        this.loadMoreView = new LoadMoreView(this.context);
        this.loadMoreView.foot.setBackgroundColor(getLoadBgColor());
        this.canLoad = false;
        this.isLoading = false;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.mRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(new OnScrollListener());
    }

    /**
     * -1加载更多
     * 0其他类型
     */
    @Override
    public int getItemViewType(int position) {
        // Data rows are type 0 and the footer type -1. With 5 items, positions 0 to 4 are type 0
        // and position 5 is the footer.
        return position >= getCount() ? -1 : 0;
    }

    @NonNull
    @Override
    public BaseBindingAdapter<T>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == -1) {
            // Every footer holder wraps the one LoadMoreView built in the constructor.
            return new ViewHolder(this.loadMoreView);
        }
        // Data rows arrive here with viewType 0 unless a subclass overrides getItemViewType.
        ViewDataBinding binding = getBinding(LayoutInflater.from(parent.getContext()), parent, viewType);
        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingAdapter<T>.ViewHolder holder, int position) {
        // The footer has no item to bind; its text and icon are driven by the loadMore methods.
        if (position >= this.getCount()) {
            return;
        }
        ViewDataBinding binding;
        // A swipe row wraps the data-bound layout, so the binding is read from its inner item
        // view.
        if (holder.itemView instanceof SwipeMenuLayout) {
            binding = DataBindingUtil.getBinding(((SwipeMenuLayout) holder.itemView).getItemView());
        } else {
            binding = DataBindingUtil.getBinding(holder.itemView);
        }
        this.onBindItem(this.items.get(position), binding, holder);
    }

    protected abstract void onBindItem(T item, ViewDataBinding binding, BaseBindingAdapter<T>.ViewHolder holder);

    protected int getLoadBgColor() {
        return Color.parseColor("#FFFFFF");
    }

    public int getCount() {
        // Counts data items only, without the footer.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public int getItemCount() {
        // Adds one position for the footer in every mode but not_load, e.g. 5 items in auto_load
        // give 6.
        return this.getMode() == Mode.not_load ? this.getCount() : this.getCount() + 1;
    }

    public void notifyAdapter() {
        // Closes any open swipe menu at once before every row is rebound.
        if (this.mRecyclerView instanceof SlideRecyclerView) {
            ((SlideRecyclerView) this.mRecyclerView).closeMenuNow();
        }
        this.notifyDataSetChanged();
    }

    public void notifyAdapter(ArrayList<T> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Keeps a copy of the list; null becomes an empty list.
        this.items = new ArrayList<>(list);
        this.notifyAdapter();
    }


    public void notifyAdapterAdd(ArrayList<T> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        this.items.addAll(list);
        this.notifyAdapter();
    }

    /**
     * 通知移除数据
     *
     * @param position    移除位置
     * @param changeCount 移除数量
     */
    public void notifyAdapterRemoved(int position, int changeCount) {
        // Only notifies; the caller must already have removed the rows from the list returned by
        // getList.
        this.notifyItemRangeRemoved(position, changeCount);
    }

    public void notifyAdapterRemoved(int position, ArrayList<T> list) {
        // removeAll drops every element equal to one in list wherever it sits, while the notice
        // covers list.size() rows starting at position.
        this.items.removeAll(list);
        this.notifyItemRangeRemoved(position, list.size());
    }

    public void notifyAdapterInsert(int position, ArrayList<T> list) {
        // position must be between 0 and the current size; later items shift right by list.size().
        this.items.addAll(position, list);
        this.notifyItemRangeInserted(position, list.size());
    }

    public void notifyAdapterInsert(int position, int changeCount) {
        // Only notifies; the rows must already be in the list.
        this.notifyItemRangeInserted(position, changeCount);
    }

    public void notifyAdapter(int select) {
        // Stores the selection and rebinds every row so onBindItem can compare each position with
        // select.
        this.select = select;
        this.notifyAdapter();
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public void notifyAdapterInsert(ArrayList<T> list) {
        // Appends and rebinds every row; unlike notifyAdapterAdd there is no null check.
        this.items.addAll(list);
        this.notifyAdapter();
    }

    public void notifyItemAnimInserted(ArrayList<T> list, int index) {
        // list is the whole new content and index the position of the single inserted element.
        this.items = new ArrayList<>(list);
        this.notifyItemInserted(index);
    }

    public void notifyItemAnimRemoved(ArrayList<T> list, int index) {
        this.items = new ArrayList<>(list);
        this.notifyItemRemoved(index);
    }

    public ArrayList<T> getList() {
        // Returns the live list, not a copy; changes made through it need a notify call to show.
        return this.items;
    }

    public T getItem(int index) {
        return this.items.get(index);
    }

    public T getLastItem() {
        // Throws IndexOutOfBoundsException on an empty list.
        return this.items.get(this.items.size() - 1);
    }

    public T getSelectItem() {
        return this.items.get(this.select);
    }

    protected abstract Mode getMode();

    protected abstract ViewDataBinding getBinding(LayoutInflater inflater, ViewGroup parent, int viewType);

    /****************************************
     * OnItemClickListener
     ***************************************/
    public interface OnItemClickListener {
        void onItemClick(View view, int index);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int index);

    }


    /****************************************
     * Mode
     ***************************************/
    public enum Mode {
        /**
         * not_load has no footer; auto_load loads whenever the end is reached; again_load needs
         * two stops at the end or one tap; click_load loads only on a tap.
         */
        not_load,
        auto_load,
        again_load,
        click_load
    }

    /****************************************
     * OnScrollListener
     ***************************************/
    class OnScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Direction of the latest scroll step, so the idle check fires only after scrolling down.
         */
        private boolean isDown = false;

        public OnScrollListener() {
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            this.isDown = dy > 0;
            if (dy < 0) {
                // Scrolling up clears canLoad, so again_load starts counting its two stops from
                // zero.
                BaseBindingAdapter.this.canLoad = false;
            }

        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (this.isDown && newState == RecyclerView.SCROLL_STATE_IDLE) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    // The layout manager's count includes the footer position.
                    int totalItemCount = layoutManager.getItemCount();
                    if (totalItemCount <= 0)
                        return;
                    int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Fires when the last adapter position is at least partly visible; with 10
                    // items and a footer, count 11 matches when position 10 shows.
                    if (totalItemCount == lastVisibleItem + 1) {
                        BaseBindingAdapter.this.loadMore(false);
                    }
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    int totalItemCount = layoutManager.getItemCount();
                    if (totalItemCount <= 0)
                        return;
                    // With null, a new array with one entry per span is returned. Its largest
                    // entry is compared.
                    int[] lastItemArr = staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(null);
                    // Starting at -1 means an empty array gives 0 after adding one, which never
                    // equals a positive count.
                    int lastVisibleItem = -1;
                    for (int pos : lastItemArr) {
                        lastVisibleItem = Math.max(lastVisibleItem, pos);
                    }

                    // Unlike the linear case, the last item must be completely visible here.
                    if (totalItemCount == lastVisibleItem + 1) {
                        BaseBindingAdapter.this.loadMore(false);
                    }
                }
            }
        }
    }

    /****************************************
     * LoadMoreView
     ***************************************/
    final class LoadMoreView extends FrameLayout implements View.OnClickListener {
        private final Animation animation;
        private final ImageView loadingIv;
        private final TextView loadingTv;
        public final RelativeLayout foot;

        public LoadMoreView(Context context) {
            super(context);
            this.setLayoutParams(
                    new ViewGroup.LayoutParams
                            (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Inflates the footer layout into this FrameLayout as its parent.
            this.inflate(context, R.layout.increase_item_foot, this);
            this.foot = this.findViewById(R.id.item_foot);
            this.loadingIv = this.findViewById(R.id.item_foot_icon);
            this.loadingTv = this.findViewById(R.id.item_foot_text);
            this.loadingIv.setVisibility(GONE);
            this.loadingTv.setText("点我加载");
            this.animation = AnimationUtils.loadAnimation(context, R.anim.rotate_list);
            this.setOnClickListener(this);
            // INVISIBLE keeps the footer's space while showing nothing until the first loading,
            // finish or error update; it never returns to INVISIBLE.
            this.setVisibility(INVISIBLE);
        }

        public void onLoadMore() {
            this.setVisibility(VISIBLE);
            this.loadingIv.setVisibility(VISIBLE);
            // Clearing first restarts the rotation from the beginning when this is called again
            // during a load.
            this.loadingIv.clearAnimation();
            this.loadingIv.startAnimation(this.animation);
            this.loadingTv.setText("正在努力加载，请稍候");
        }

        public void onLoadMoreFinish(boolean noMoreData) {
            this.setVisibility(VISIBLE);
            // Both branches stop and hide the icon; only the text differs between no more data and
            // more available.
            if (noMoreData) {
                this.loadingIv.clearAnimation();
                this.loadingIv.setVisibility(GONE);
                this.loadingTv.setText("已经到底啦");
            } else {
                this.loadingIv.clearAnimation();
                this.loadingIv.setVisibility(GONE);
                this.loadingTv.setText("点我加载");
            }

        }

        public void onLoadMoreError() {
            // Unlike the other updates, visibility is left as it was.
            this.loadingIv.clearAnimation();
            this.loadingIv.setVisibility(GONE);
            this.loadingTv.setText("拉取数据完成");
        }

        public void onClick(View v) {
            // A tap counts as a user request, which click_load and again_load need to start a
            // load.
            BaseBindingAdapter.this.loadMore(true);
        }
    }

    /**
     * Does nothing by default; a subclass fetches the next page here and then calls loadMoreFinish
     * or loadMoreError.
     */
    protected void onLoad() {
    }

    /****************************************
     * LoadMore
     ***************************************/
    private final BaseBindingAdapter<T>.LoadMoreView loadMoreView;
    /**
     * Used only by again_load, where it toggles on each non-loading call.
     */
    private boolean canLoad;
    /**
     * Set when onLoad is called and cleared by loadMoreFinish or loadMoreError, so onLoad is not
     * called again while a load is running.
     */
    public boolean isLoading;

    public void loadMore(boolean byUser) {
        switch (this.getMode()) {
            case not_load:
            default:
                break;
            case auto_load:
                // The first call starts onLoad without changing the footer; a repeat call while
                // still loading shows the spinner.
                if (this.isLoading) {
                    this.loadMoreView.onLoadMore();
                } else {
                    this.onLoad();
                    this.isLoading = true;
                }
                break;
            case again_load:
                if (this.isLoading) {
                    // While loading, a tap always shows the spinner; a scroll stop shows it only
                    // when canLoad is false.
                    if (byUser || !this.canLoad) {
                        this.loadMoreView.onLoadMore();
                    }
                } else {
                    if (byUser) {
                        this.canLoad = true;
                    }

                    // From idle, a scroll stop leaves canLoad false and the toggle below sets it
                    // true; the next stop loads and toggles it back to false. A tap sets it true
                    // first, so it loads at once.
                    if (this.canLoad) {
                        this.loadMoreView.onLoadMore();
                        this.onLoad();
                        this.isLoading = true;
                    }

                    this.canLoad = !this.canLoad;
                }
                break;
            case click_load:
                if (!this.isLoading && byUser) {
                    this.loadMoreView.onLoadMore();
                    this.onLoad();
                    this.isLoading = true;
                }
        }

    }

    public void loadMoreFinish(boolean nomore) {
        // The mode is unchanged, so later triggers can still call onLoad after nomore unless
        // getMode returns something else.
        this.isLoading = false;
        this.loadMoreView.onLoadMoreFinish(nomore);
    }

    public void loadMoreError() {
        this.isLoading = false;
        this.loadMoreView.onLoadMoreError();
    }

    /**
     * Clicks reach the listeners only for views the subclass wires with setClick or setLongClick,
     * usually in onBindItem.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        ViewHolder(View view) {
            super(view);
        }

        public int getItemPosition() {
            // getAdapterPosition gives RecyclerView.NO_POSITION (-1) while the holder's position
            // is not settled, and listeners then receive -1.
            return this.getAdapterPosition();
        }

        public void setClick(View view) {
            view.setOnClickListener(this);
        }

        public void setClick() {
            this.itemView.setOnClickListener(this);
        }

        public void setLongClick(View view) {
            view.setOnLongClickListener(this);
        }

        public void setLongClick() {
            this.itemView.setOnLongClickListener(this);
        }

        public void onClick(View v) {
            if (BaseBindingAdapter.this.onItemClickListener != null) {
                BaseBindingAdapter.this.onItemClickListener.onItemClick(v, this.getItemPosition());
            }

        }

        public boolean onLongClick(View v) {
            // Returns false without a listener, so the long press is not consumed.
            return BaseBindingAdapter.this.onItemLongClickListener != null && BaseBindingAdapter.this.onItemLongClickListener.onItemLongClick(v, this.getItemPosition());
        }
    }

}
