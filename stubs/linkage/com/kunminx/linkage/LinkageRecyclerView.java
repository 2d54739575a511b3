/*
 * Stand-in for LinkageRecyclerView (com.kunminx.linkage): two linked lists side by side. The
 * primary list on the left shows the group titles (the header items' titles, in order); the
 * secondary list on the right shows the grouped items, in a single column or, in grid mode, in the
 * config's number of columns with headers and footers across the full width. Tapping a title
 * selects it, scrolls the secondary list to that group and reports the tap to the config;
 * scrolling the secondary list selects the title of the group at its top. No sticky header.
 */
package com.kunminx.linkage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.linkage.adapter.LinkagePrimaryAdapter;
import com.kunminx.linkage.adapter.LinkageSecondaryAdapter;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;

import java.util.ArrayList;
import java.util.List;

public class LinkageRecyclerView extends LinearLayout {
    private final RecyclerView mPrimaryList;
    private final RecyclerView mSecondaryList;
    private LinkagePrimaryAdapter mPrimaryAdapter;
    private LinkageSecondaryAdapter<?> mSecondaryAdapter;
    private int mSpanCount = 1;
    private boolean mGridMode;
    /** Set while the secondary list moves because a title was tapped, until the user drags it. */
    private boolean mScrolledByTitle;

    public LinkageRecyclerView(Context context) {
        this(context, null);
    }

    public LinkageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mPrimaryList = new RecyclerView(context);
        mPrimaryList.setLayoutManager(new LinearLayoutManager(context));
        mSecondaryList = new RecyclerView(context);
        mSecondaryList.setLayoutManager(new LinearLayoutManager(context));
        addView(mPrimaryList, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        addView(mSecondaryList, new LayoutParams(0, LayoutParams.MATCH_PARENT, 3f));
        mSecondaryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) mScrolledByTitle = false;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!mScrolledByTitle) selectTitleOfTopGroup();
            }
        });
    }

    /**
     * Shows the items: each header item starts a group that lists the items after it.
     */
    public <T extends BaseGroupedItem> void init(List<T> items, ILinkagePrimaryAdapterConfig primaryConfig,
                                                 ILinkageSecondaryAdapterConfig<T> secondaryConfig) {
        primaryConfig.setContext(getContext());
        secondaryConfig.setContext(getContext());
        List<String> titles = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                if (item.isHeader) titles.add(item.header);
            }
        }
        LinkageSecondaryAdapter<T> secondary = new LinkageSecondaryAdapter<>(items, secondaryConfig);
        mSecondaryAdapter = secondary;
        mSpanCount = Math.max(1, secondaryConfig.getSpanCountOfGridMode());
        mPrimaryAdapter = new LinkagePrimaryAdapter(titles, primaryConfig, (holder, view, position) -> {
            String title = mPrimaryAdapter.getTitles().get(position);
            mPrimaryAdapter.setSelectedPosition(position);
            int target = mSecondaryAdapter.getHeaderPosition(title);
            if (target >= 0) {
                mScrolledByTitle = true;
                ((LinearLayoutManager) mSecondaryList.getLayoutManager()).scrollToPositionWithOffset(target, 0);
            }
            primaryConfig.onItemClick(holder, view, title);
        });
        mPrimaryList.setAdapter(mPrimaryAdapter);
        applyLayoutManager();
        mSecondaryList.setAdapter(mSecondaryAdapter);
    }

    /** Lists the items in the config's number of columns (true) or one column (false). */
    public void setGridMode(boolean gridMode) {
        mGridMode = gridMode;
        if (mSecondaryAdapter == null) return;
        mSecondaryAdapter.setGridMode(gridMode);
        applyLayoutManager();
    }

    public boolean isGridMode() {
        return mGridMode;
    }

    public void setRvSecondaryBackground(int color) {
        mSecondaryList.setBackgroundColor(color);
    }

    public RecyclerView getPrimaryRecyclerView() {
        return mPrimaryList;
    }

    public RecyclerView getSecondaryRecyclerView() {
        return mSecondaryList;
    }

    private void applyLayoutManager() {
        mSecondaryAdapter.setGridMode(mGridMode);
        if (mGridMode) {
            GridLayoutManager manager = new GridLayoutManager(getContext(), mSpanCount);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = mSecondaryAdapter.getItemViewType(position);
                    return type == LinkageSecondaryAdapter.TYPE_GRID ? 1 : mSpanCount;
                }
            });
            mSecondaryList.setLayoutManager(manager);
        } else {
            mSecondaryList.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    private void selectTitleOfTopGroup() {
        if (mPrimaryAdapter == null || mSecondaryAdapter.getItemCount() == 0) return;
        int first = ((LinearLayoutManager) mSecondaryList.getLayoutManager()).findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) return;
        int index = mPrimaryAdapter.getTitles().indexOf(mSecondaryAdapter.getGroupTitle(first));
        if (index >= 0 && index != mPrimaryAdapter.getSelectedPosition()) {
            mPrimaryAdapter.setSelectedPosition(index);
            mPrimaryList.scrollToPosition(index);
        }
    }
}
