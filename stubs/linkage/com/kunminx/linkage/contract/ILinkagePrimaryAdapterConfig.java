/*
 * Stand-in for LinkageRecyclerView (com.kunminx.linkage): how the primary (group title) list
 * builds and binds its items and what a tap on one does.
 */
package com.kunminx.linkage.contract;

import android.content.Context;
import android.view.View;

import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;

public interface ILinkagePrimaryAdapterConfig {
    void setContext(Context context);

    /** Layout of one group title item. */
    int getLayoutId();

    /** Id of the view in that layout that takes the taps. */
    int getRootViewId();

    /** Id of the title view in that layout. */
    int getGroupTitleViewId();

    void onBindViewHolder(LinkagePrimaryViewHolder holder, boolean selected, String title);

    void onItemClick(LinkagePrimaryViewHolder holder, View view, String title);
}
