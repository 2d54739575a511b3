/*
 * Supplies rows for a RecyclerView from RecentLoginAppBean items through the BGA base adapter.
 * fillData sets nothing, so each row shows its layout exactly as inflated.
 */
package com.evberia.module.weiwo.mine.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.base.bean.RecentLoginAppBean;

import org.xutils.image.ImageOptions;

public class MineRecentUserAppAdapter extends BGARecyclerViewAdapter<RecentLoginAppBean> {
    private ImageOptions imageOptions;
    /**
     * Both arguments go straight to the base adapter, which inflates itemLayoutId for every row of
     * recyclerView.
     */
    public MineRecentUserAppAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RecentLoginAppBean model) {
    }
}
