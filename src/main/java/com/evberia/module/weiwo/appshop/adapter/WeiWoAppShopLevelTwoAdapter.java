/*
 * Renders level-two group names as tabs and marks the selected tab with a blue title and an
 * underline image. The selected index starts at 0 and is changed through setSelectSosition, which
 * redraws every tab. setTitleBgColorStateList replaces the stored color list, whose first value
 * comes from the skin library's theme color, and also redraws.
 */
package com.evberia.module.weiwo.appshop.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.base.bean.RequestGetUserAppsBean;

import skin.support.content.res.SkinCompatResources;

public class WeiWoAppShopLevelTwoAdapter extends BGARecyclerViewAdapter<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> {
    private int selectSosition = 0;
    ColorStateList titleBgColorStateList = SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_theme_color);
    public WeiWoAppShopLevelTwoAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo appGroupByLevelTwo) {
        helper.setText(R.id.tv_title, appGroupByLevelTwo.getName());
        if(selectSosition == position){
            helper.getTextView(R.id.tv_title).setTextColor(Color.parseColor("#5C81FE"));
            helper.setVisibility(R.id.iv_tab_under, View.VISIBLE);
        }else {
            // Unselected tabs take the gray color from resources through mContext, the base
            // adapter's context, and hide the underline.
            helper.getTextView(R.id.tv_title).setTextColor(mContext.getResources().getColor(R.color.weiwo_gray_search_text_hint_color_999999));
            helper.setVisibility(R.id.iv_tab_under, View.GONE);
        }

    }

    public void setSelectSosition(int selectSosition) {
        this.selectSosition = selectSosition;
        notifyDataSetChanged();
    }

    public void setTitleBgColorStateList(ColorStateList titleBgColorStateList) {
        this.titleBgColorStateList =  titleBgColorStateList;
        notifyDataSetChanged();
    }
}
