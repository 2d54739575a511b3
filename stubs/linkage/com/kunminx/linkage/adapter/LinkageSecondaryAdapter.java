/*
 * Stand-in for LinkageRecyclerView (com.kunminx.linkage): lists the grouped items: a header per
 * group (its title put into the header's text view), the group's items in the grid or the linear
 * item layout, and a footer after each group when the config has a footer layout.
 */
package com.kunminx.linkage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;

import java.util.ArrayList;
import java.util.List;

public class LinkageSecondaryAdapter<T extends BaseGroupedItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_LINEAR = 1;
    public static final int TYPE_GRID = 2;
    public static final int TYPE_FOOTER = 3;

    private final ILinkageSecondaryAdapterConfig<T> mConfig;
    /** The rows: items, with a footer row (the group's header item, flagged) after each group. */
    private final List<T> mRows = new ArrayList<>();
    private final List<Boolean> mFooter = new ArrayList<>();
    private boolean mGridMode;

    public LinkageSecondaryAdapter(List<T> items, ILinkageSecondaryAdapterConfig<T> config) {
        mConfig = config;
        setItems(items);
    }

    public void setItems(List<T> items) {
        mRows.clear();
        mFooter.clear();
        boolean footers = mConfig.getFooterLayoutId() != 0;
        T groupHeader = null;
        for (T item : items == null ? new ArrayList<T>() : items) {
            if (item.isHeader && groupHeader != null && footers) addRow(groupHeader, true);
            if (item.isHeader) groupHeader = item;
            addRow(item, false);
        }
        if (groupHeader != null && footers) addRow(groupHeader, true);
        notifyDataSetChanged();
    }

    private void addRow(T item, boolean footer) {
        mRows.add(item);
        mFooter.add(footer);
    }

    public void setGridMode(boolean gridMode) {
        mGridMode = gridMode;
        notifyDataSetChanged();
    }

    public boolean isGridMode() {
        return mGridMode;
    }

    public T getItem(int position) {
        return mRows.get(position);
    }

    /** The position of the header row of the group with this title, or -1. */
    public int getHeaderPosition(String title) {
        for (int i = 0; i < mRows.size(); i++) {
            T row = mRows.get(i);
            if (row.isHeader && !mFooter.get(i) && title != null && title.equals(row.header)) return i;
        }
        return -1;
    }

    /** The title of the group that the row belongs to. */
    public String getGroupTitle(int position) {
        for (int i = Math.min(position, mRows.size() - 1); i >= 0; i--) {
            if (mRows.get(i).isHeader) return mRows.get(i).header;
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        if (mFooter.get(position)) return TYPE_FOOTER;
        if (mRows.get(position).isHeader) return TYPE_HEADER;
        return mGridMode ? TYPE_GRID : TYPE_LINEAR;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_HEADER:
                return new LinkageSecondaryHeaderViewHolder(inflater.inflate(mConfig.getHeaderLayoutId(), parent, false));
            case TYPE_FOOTER:
                return new LinkageSecondaryFooterViewHolder(inflater.inflate(mConfig.getFooterLayoutId(), parent, false));
            case TYPE_GRID:
                return new LinkageSecondaryViewHolder(inflater.inflate(mConfig.getGridLayoutId(), parent, false));
            default:
                return new LinkageSecondaryViewHolder(inflater.inflate(mConfig.getLinearLayoutId(), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        T item = mRows.get(position);
        if (holder instanceof LinkageSecondaryHeaderViewHolder) {
            View title = holder.itemView.findViewById(mConfig.getHeaderTextViewId());
            if (title instanceof TextView) ((TextView) title).setText(item.header);
            mConfig.onBindHeaderViewHolder((LinkageSecondaryHeaderViewHolder) holder, item);
        } else if (holder instanceof LinkageSecondaryFooterViewHolder) {
            mConfig.onBindFooterViewHolder((LinkageSecondaryFooterViewHolder) holder, item);
        } else {
            mConfig.onBindViewHolder((LinkageSecondaryViewHolder) holder, item);
        }
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }
}
