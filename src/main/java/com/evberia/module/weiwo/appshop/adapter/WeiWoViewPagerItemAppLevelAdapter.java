/*
 * Shows second-level category names, with one row marked as selected. The selected row gets blue
 * text, a visible indicator and a grey background; every other row gets dark text, a hidden
 * indicator and a white background. setSelectedPosition changes the selection and redraws all
 * rows.
 */
package com.evberia.module.weiwo.appshop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.appshop.R;

/**
  主页TabViewPager里面的推荐，推荐里面的二级分类的适配器
 */
public class WeiWoViewPagerItemAppLevelAdapter extends BGARecyclerViewAdapter<String> {
    Context context;

    public WeiWoViewPagerItemAppLevelAdapter(RecyclerView recyclerView,
                                             int defaultItemLayoutId) {
        super(recyclerView, defaultItemLayoutId);
        context = recyclerView.getContext();
    }

    @Override
    protected void fillData(BGAViewHolderHelper bgaViewHolderHelper, int position, String string) {
        bgaViewHolderHelper.setText(R.id.tv_level_name, string);
        // All three properties are set for both states because a recycled row may still carry the
        // other state.
        bgaViewHolderHelper.setTextColor(R.id.tv_level_name, Color.parseColor(selectedPosition == position?"#0380FE":"#222222"));
        bgaViewHolderHelper.setVisibility(R.id.v_indicator, selectedPosition == position?View.VISIBLE:View.INVISIBLE);
        bgaViewHolderHelper.setBackgroundColorRes(R.id.cl_level_layout,selectedPosition == position?R.color.weiwo_gray_F5F5F5:R.color.white);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Redraws every row, so both the old and the new selected rows update.
        notifyDataSetChanged();
    }

    /**
     * Starts at 0, so the first row is selected before setSelectedPosition is called.
     */
    int selectedPosition = 0;
}
