/*
 * Shows app categories as collapsible sections, each with a title, a four-column grid of its apps
 * and an arrow toggle. Tapping an app opens the details screen through ARouter and passes the app
 * as a Serializable extra. Tapping either the title or the arrow area animates the grid's height
 * open or shut and swaps the arrow icon. The toggle casts the context to Activity, so the list
 * must be hosted in an Activity.
 */
package com.evberia.module.weiwo.appshop.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.lib.common.animation.AnimationCommon;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.base.bean.AppBeans;

import java.io.Serializable;

public class WeiWoAppGroupByTypeAdapter extends BGARecyclerViewAdapter<AppBeans> {

    Context context;

    public WeiWoAppGroupByTypeAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
        context = recyclerView.getContext();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AppBeans appBeans) {
        helper.setText(R.id.tv_app_group_title, appBeans.getName());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        RecyclerView rvApps = helper.getView(R.id.app_recyclerview);
        rvApps.setLayoutManager(gridLayoutManager);
        WeiWoAllAppAdapter weiWoAllAppAdapter = new WeiWoAllAppAdapter(rvApps, R.layout.weiwo_item_all_app);
        weiWoAllAppAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The cast needs the list's elements to be Serializable at runtime; the position
                // indexes the nested adapter's own data.
                ARouter.getInstance().build("/appshop/WeiWoAppDetailsActivity").withSerializable("WeiWoAppDetailsActivityParam_appbean", (Serializable) weiWoAllAppAdapter.getData().get(position)).navigation();
            }
        });
        rvApps.setAdapter(weiWoAllAppAdapter);
        weiWoAllAppAdapter.setData(appBeans.getList());
        // The title and the arrow layout get the same toggle, so either one opens or closes the
        // section.
        setOnShowOrHideClick(helper.getView(R.id.tv_app_group_title), helper);
        setOnShowOrHideClick(helper.getView(R.id.rl_up_or_down_layout), helper);

    }

    /**
     * Attaches a click listener to the given view that toggles the grid of the same row, reached
     * through the row's helper.
     */
    private void setOnShowOrHideClick(View titleTextView, BGAViewHolderHelper viewHolderHelper){
        titleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setShowOrHide(viewHolderHelper);
            }
        });
    }

    /**
     * Picks the direction from the grid's current visibility: a visible grid collapses over 200 ms
     * and gets the down arrow; any other state expands over 200 ms and gets the up arrow.
     */
    private void setShowOrHide(BGAViewHolderHelper viewHolderHelper){
        RecyclerView rvApps = viewHolderHelper.getView(R.id.app_recyclerview);
        if(rvApps.getVisibility() == View.VISIBLE){
            AnimationCommon.getCommom().animHeightToView((Activity) context, rvApps, false, 200);
            viewHolderHelper.getImageView(R.id.iv_up_or_down_icon).setImageResource(R.mipmap.icon_arrow_head_yellow_down);
        }else {
            AnimationCommon.getCommom().animHeightToView((Activity) context, rvApps, true, 200);
            viewHolderHelper.getImageView(R.id.iv_up_or_down_icon).setImageResource(R.mipmap.icon_arrow_head_yellow_up);
        }
    }
}
