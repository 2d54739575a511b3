package com.evberia.lib.common.recyclerviewUtil;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerviewUtil implements this and needs a LinearLayoutManager with equal-height rows.
 */
public interface RecyclerviewInterface {
    /**
     * 得到 RecyclerView 滚动的 距离
     *
     * @return Int RecyclerView 滚动的 距离
     */
    int gvetScrolledDistance(RecyclerView rv);
}
