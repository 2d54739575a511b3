/*
 * Shows a row of level-one title strings and highlights one of them. selectedPosition starts at 0,
 * so the first title is highlighted until setSelectedPosition changes it; that call redraws every
 * item.
 */
package com.evberia.module.weiwo.appshop.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.appshop.R;

public class WeiWoAppMainLevelOneTitleAdapter extends BGARecyclerViewAdapter<String> {
    int selectedPosition = 0;
    Context context;

    public WeiWoAppMainLevelOneTitleAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
        context = recyclerView.getContext();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {
        helper.setText(R.id.text, model);
        // The selected item gets the selected background image and white text; every other item
        // gets the normal background and gray text. Both branches set both properties, so a
        // recycled view never keeps the other state.
        if(selectedPosition == position){
            helper.getImageView(R.id.iv_bg).setBackgroundResource(R.mipmap.icon_level_one_select_bg);
            TextView textView = helper.getView(R.id.text);
            textView.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            helper.getImageView(R.id.iv_bg).setBackgroundResource(R.mipmap.icon_level_one_normal_bg);
            TextView textView = helper.getView(R.id.text);
            textView.setTextColor(context.getResources().getColor(R.color.weiwo_gray_search_text_hint_color_999999));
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
