/*
 * Stand-in for BGABaseAdapter: the RecyclerView view holder of BGARecyclerViewAdapter; it carries
 * the BGAViewHolderHelper that fillData works through.
 */
package cn.bingoogolapple.baseadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BGARecyclerViewHolder extends RecyclerView.ViewHolder {
    private final BGAViewHolderHelper viewHolderHelper;

    BGARecyclerViewHolder(BGARecyclerViewAdapter<?> adapter, RecyclerView recyclerView, View itemView) {
        super(itemView);
        viewHolderHelper = new BGAViewHolderHelper(adapter, recyclerView, this);
    }

    public BGAViewHolderHelper getViewHolderHelper() {
        return viewHolderHelper;
    }
}
