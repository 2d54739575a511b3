/*
 * Shows app categories by name and highlights the selected one with a white background; setSelect
 * moves the highlight by updating the flags on the beans and rebinding every row.
 */
package com.evberia.module.weiwo.appshop.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.base.bean.AppBeans;

public class WeiWoAllAppIndexAdapter extends BGARecyclerViewAdapter<AppBeans> {
    Context context;
    public WeiWoAllAppIndexAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
        context = recyclerView.getContext();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AppBeans appBeans) {
        helper.setText(R.id.tv_app_type_name, appBeans.getName());
        // Unselected rows get a null background, because a recycled view may still carry the
        // selected drawable.
        if (appBeans.isSelect()){
            //选中
            helper.getConvertView().setBackground( context.getDrawable(R.drawable.shape_background_whiteffffff_radius0));
        }else {
            //未选中
            helper.getConvertView().setBackground(null);
        }
    }

    /**
     * Clears every item's flag and sets only the one at itemPosition, so exactly one row is
     * selected for an index in range and none for an index like -1; notifyDataSetChanged then
     * redraws every background.
     */
    public void setSelect(int itemPosition) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelect(false);
            if (itemPosition == i) {
                getData().get(i).setSelect(true);
            }
        }
        notifyDataSetChanged();
    }
}
