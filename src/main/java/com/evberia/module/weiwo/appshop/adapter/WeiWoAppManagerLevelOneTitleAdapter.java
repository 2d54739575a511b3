/*
 * Lists level-one app groups by name and colors the selected one. The selection starts at -1,
 * which matches no row. setSelectedPosition stores a new index and redraws the whole list, and
 * getSelectedPosition lets callers read it back.
 */
package com.evberia.module.weiwo.appshop.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.base.bean.RequestGetUserAppsBean;

public class WeiWoAppManagerLevelOneTitleAdapter extends BGARecyclerViewAdapter<RequestGetUserAppsBean.AppGroupByLevelOne> {
    int selectedPosition = -1;
    Context context;

    public WeiWoAppManagerLevelOneTitleAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
        context = recyclerView.getContext();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RequestGetUserAppsBean.AppGroupByLevelOne model) {
        helper.setText(R.id.text, model.getName());
        // Only the text color depends on selection; setting it in both branches keeps recycled
        // rows from showing a stale color.
        if(selectedPosition == position){
            helper.getTextView(R.id.text).setTextColor(context.getResources().getColor(R.color.weiwo_remove_app_text_color_other));
        }else {
            helper.getTextView(R.id.text).setTextColor(context.getResources().getColor(R.color.weiwo_gray_search_text_hint_color_999999));
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
