/*
 * Stand-in for LinkageRecyclerView (com.kunminx.linkage): the view holder of a group title in the
 * primary list, with its title view and the view that takes taps (ids from the config).
 */
package com.kunminx.linkage.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;

public class LinkagePrimaryViewHolder extends BaseViewHolder {
    private final View mGroupTitle;
    private final View mLayout;

    public LinkagePrimaryViewHolder(@NonNull View itemView, ILinkagePrimaryAdapterConfig config) {
        super(itemView);
        mGroupTitle = itemView.findViewById(config.getGroupTitleViewId());
        View layout = itemView.findViewById(config.getRootViewId());
        mLayout = layout != null ? layout : itemView;
    }

    public View getGroupTitle() {
        return mGroupTitle;
    }

    public View getLayout() {
        return mLayout;
    }
}
