/*
 * Shows one row per AppBeans group, filling only the group name.
 */
package com.evberia.module.weiwo.appshop.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.base.bean.AppBeans;

public class WeiWoAllAppByGroupAdapter extends BGARecyclerViewAdapter<AppBeans> {
    Context context;
    public WeiWoAllAppByGroupAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
        this.context = recyclerView.getContext();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AppBeans model) {
        helper.setText(R.id.tv_app_group_name,model.getName());
    }
}
