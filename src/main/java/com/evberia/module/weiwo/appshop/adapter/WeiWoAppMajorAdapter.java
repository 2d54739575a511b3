/*
 * Lists app subcategory names with at most one highlighted entry. selectedPosition starts at -1,
 * which matches no position, so nothing is highlighted until setSelectedPosition is called; that
 * call redraws the whole list.
 */
package com.evberia.module.weiwo.appshop.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.base.bean.RequestGetAppTypeList;

public class WeiWoAppMajorAdapter  extends BGARecyclerViewAdapter<RequestGetAppTypeList.DataBean.CListBean> {

    int selectedPosition = -1;

    public WeiWoAppMajorAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RequestGetAppTypeList.DataBean.CListBean model) {
        helper.setText(R.id.tv_added_app_title, model.getcName());
        // Each property comes from the same comparison: the selected entry gets a light blue
        // background, blue text and the top-right marker; the others get a gray background, dark
        // text and no marker.
        helper.setBackgroundColor(R.id.tv_added_app_title, selectedPosition == position?Color.parseColor("#E5F2FF"):Color.parseColor("#F5F5F5"));
        helper.setTextColor(R.id.tv_added_app_title, selectedPosition == position?Color.parseColor("#0380FE"):Color.parseColor("#222222"));
        helper.setVisibility(R.id.iv_top_right, selectedPosition == position ? View.VISIBLE : View.GONE);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
