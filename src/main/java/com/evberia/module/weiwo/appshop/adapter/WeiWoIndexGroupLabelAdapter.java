/*
 * Renders level-two groups as label chips. The chip at selectedPosition is tinted blue with white
 * text, and every other chip gets a gray tint and gray text. setSelectedPosition rebinds all rows,
 * so the old highlight is cleared in the same pass that draws the new one.
 */
package com.evberia.module.weiwo.appshop.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.base.bean.RequestGetUserAppsBean;

public class WeiWoIndexGroupLabelAdapter extends BGARecyclerViewAdapter<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> {
    Context context;
    /**
     * -1 matches no adapter position, so no chip is highlighted until a caller sets one.
     */
    int selectedPosition = -1;
    public WeiWoIndexGroupLabelAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
        context = recyclerView.getContext();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo model) {
        helper.setText(R.id.tv_app_group_index_title, model.getName());
        // The position is compared, not the model, so inserting or removing items moves the
        // highlight to another group. The else branch resets both colors because a recycled view
        // may still carry the blue style.
        if (selectedPosition == position) {
            helper.getView(R.id.tv_app_group_index_title).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#0380FE")));
            helper.setTextColorRes(R.id.tv_app_group_index_title,R.color.white);
        }else {
            helper.getView(R.id.tv_app_group_index_title).setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.grayE5E5E5)));
            helper.setTextColorRes(R.id.tv_app_group_index_title,R.color.weiwo_gray_search_text_hint_color_999999);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
