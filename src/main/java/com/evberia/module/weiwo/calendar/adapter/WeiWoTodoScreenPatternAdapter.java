package com.evberia.module.weiwo.calendar.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.calendar.R;

/**
 * One choice of the to-do filter (a system, work type or status name) per row.
 */
public class WeiWoTodoScreenPatternAdapter extends BGARecyclerViewAdapter<String> {

    public WeiWoTodoScreenPatternAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, String model) {
        viewHolderHelper.setText(R.id.tv_item_title, model);
    }
}
