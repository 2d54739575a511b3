/*
 * Stand-in for LinkageRecyclerView (com.kunminx.linkage): how the secondary (grouped items) list
 * builds and binds its headers, items (in a grid or a single column) and footers. A footer layout
 * id of 0 means no footers.
 */
package com.kunminx.linkage.contract;

import android.content.Context;

import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;

public interface ILinkageSecondaryAdapterConfig<T extends BaseGroupedItem> {
    void setContext(Context context);

    int getGridLayoutId();

    int getLinearLayoutId();

    int getHeaderLayoutId();

    int getFooterLayoutId();

    /** Id of the view in the header layout that shows the group title. */
    int getHeaderTextViewId();

    int getSpanCountOfGridMode();

    void onBindViewHolder(LinkageSecondaryViewHolder holder, T item);

    void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, T item);

    void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder, T item);
}
