package com.mc.resourcesv2.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.List;

/**
 * A RecyclerView with swipe menus: with a SwipeMenuCreator, each row is wrapped in a
 * SwipeMenuLayout (its ViewHolder's itemView becomes the layout, getItemView gives the adapter's
 * view), swiping a row sideways opens the menu the creator made for it, and a tapped button goes
 * to the OnItemMenuClickListener with the row's adapter position. getOriginAdapter gives the
 * adapter that was set.
 */
public class SwipeRecyclerView extends RecyclerView {

    public interface OnItemMenuClickListener {
        void onItemClick(MenuBridge menuBridge, int position);
    }

    /** The tapped button: its tag, and closeMenu to close its row. */
    public static class MenuBridge {
        private final SwipeMenuLayout layout;
        private final Object tag;

        MenuBridge(SwipeMenuLayout layout, Object tag) {
            this.layout = layout;
            this.tag = tag;
        }

        public Object getTag() {
            return tag;
        }

        public void closeMenu() {
            layout.closeMenu();
        }
    }

    private final int touchSlop;
    private SwipeMenuCreator swipeMenuCreator;
    private OnItemMenuClickListener onItemMenuClickListener;
    private Adapter<?> originAdapter;

    private float downX;
    private float downY;
    private SwipeMenuLayout touchLayout;
    private SwipeMenuLayout openLayout;
    private boolean swiping;
    private int startScroll;

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        swipeMenuCreator = creator;
    }

    public void setOnItemMenuClickListener(OnItemMenuClickListener listener) {
        onItemMenuClickListener = listener;
    }

    public Adapter<?> getOriginAdapter() {
        return originAdapter;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getAdapter() instanceof MenuAdapter) {
            ((MenuAdapter) getAdapter()).startObserving();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (getAdapter() instanceof MenuAdapter) {
            ((MenuAdapter) getAdapter()).stopObserving();
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setAdapter(@Nullable Adapter adapter) {
        originAdapter = adapter;
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    private void onMenuItemClick(SwipeMenuLayout layout, SwipeMenuItem item) {
        int position = getChildAdapterPosition(layout);
        if (onItemMenuClickListener != null && position != NO_POSITION) {
            onItemMenuClickListener.onItemClick(new MenuBridge(layout, item.getTag()), position);
        }
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            swiping = false;
            View child = findChildViewUnder(e.getX(), e.getY());
            touchLayout = child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
            if (openLayout != null && openLayout != touchLayout) {
                openLayout.closeMenu();
                openLayout = null;
            }
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && touchLayout != null) {
            float dx = e.getX() - downX;
            boolean hasMenu = dx < 0 ? touchLayout.getRightMenuWidth() > 0 || touchLayout.getScrollX() < 0
                    : touchLayout.getLeftMenuWidth() > 0 || touchLayout.getScrollX() > 0;
            if (hasMenu && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                swiping = true;
                startScroll = touchLayout.getScrollX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!swiping || touchLayout == null) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                touchLayout.scrollTo(startScroll - (int) (e.getX() - downX), 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                int x = touchLayout.getScrollX();
                if (x > touchLayout.getRightMenuWidth() / 2 && x > 0) {
                    touchLayout.scrollTo(touchLayout.getRightMenuWidth(), 0);
                    openLayout = touchLayout;
                } else if (-x > touchLayout.getLeftMenuWidth() / 2 && x < 0) {
                    touchLayout.scrollTo(-touchLayout.getLeftMenuWidth(), 0);
                    openLayout = touchLayout;
                } else {
                    touchLayout.closeMenu();
                }
                break;
            default:
                break;
        }
        return true;
    }

    // ---- adapter ----

    /** Hands everything to the origin adapter, wrapping each new row in a SwipeMenuLayout. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private class MenuAdapter extends Adapter<ViewHolder> {
        private final Adapter origin;
        private final AdapterDataObserver observer;
        private boolean observing;

        MenuAdapter(Adapter origin) {
            this.origin = origin;
            setHasStableIds(origin.hasStableIds());
            observer = new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    for (int i = 0; i < itemCount; i++) {
                        notifyItemMoved(fromPosition + i, toPosition + i);
                    }
                }
            };
            startObserving();
        }

        private void startObserving() {
            if (!observing) {
                origin.registerAdapterDataObserver(observer);
                observing = true;
                notifyDataSetChanged();
            }
        }

        private void stopObserving() {
            if (observing) {
                origin.unregisterAdapterDataObserver(observer);
                observing = false;
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder holder = origin.onCreateViewHolder(parent, viewType);
            if (swipeMenuCreator == null) {
                return holder;
            }
            SwipeMenuLayout layout = new SwipeMenuLayout(parent.getContext(), holder.itemView);
            try {
                Field itemView = ViewHolder.class.getDeclaredField("itemView");
                itemView.setAccessible(true);
                itemView.set(holder, layout);
            } catch (ReflectiveOperationException e) {
                // The row keeps its own view and gets no menu.
                layout.removeView(holder.itemView);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            onBindViewHolder(holder, position, java.util.Collections.emptyList());
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (holder.itemView instanceof SwipeMenuLayout && swipeMenuCreator != null) {
                SwipeMenu left = new SwipeMenu();
                SwipeMenu right = new SwipeMenu();
                swipeMenuCreator.onCreateMenu(left, right, position);
                ((SwipeMenuLayout) holder.itemView).setMenus(left, right, SwipeRecyclerView.this::onMenuItemClick);
                if (openLayout == holder.itemView) openLayout = null;
            }
            origin.onBindViewHolder(holder, position, payloads);
        }

        @Override
        public int getItemCount() {
            return origin.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return origin.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return origin.getItemId(position);
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            origin.onViewRecycled(holder);
        }

        @Override
        public boolean onFailedToRecycleView(@NonNull ViewHolder holder) {
            return origin.onFailedToRecycleView(holder);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            origin.onViewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            origin.onViewDetachedFromWindow(holder);
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            startObserving();
            origin.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            stopObserving();
            origin.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
