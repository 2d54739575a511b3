/*
 * Shows a vertical list of app groups, each with a title and a nested four-column grid of its
 * apps. Tapping an app in a grid flips its show-on-main flag on the shared AppBean, redraws that
 * grid, and passes the bean to the single listener registered through
 * setAddOrRemoveShwoMainAppBean. The flag is changed on the group's own beans, so the change stays
 * in the data that later binds read.
 */
package com.evberia.module.weiwo.appshop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.lib.common.log.Logger;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.base.bean.AppBeans;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;

public class WeiWoSelectCommonAppsGroupAdapter extends BGARecyclerViewAdapter<AppBeans> {
    Context context;

    public WeiWoSelectCommonAppsGroupAdapter(RecyclerView recyclerView,
                                             int defaultItemLayoutId) {
        super(recyclerView, defaultItemLayoutId);
        // Kept because each bind builds a grid layout manager that needs a Context.
        context = recyclerView.getContext();
    }

    @Override
    protected void fillData(BGAViewHolderHelper bgaViewHolderHelper, int position,
                            AppBeans appBeans) {
        bgaViewHolderHelper.setText(R.id.tv_app_group_title,appBeans.getName());
        RecyclerView mRecyclerView = bgaViewHolderHelper.getView(R.id.recyclerview_apps);
        // Four columns, so a group of 10 apps fills three rows (4, 4, 2).
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(context, 4);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        // A new inner adapter is built on every bind, so a recycled row takes no state from the
        // group it showed before.
        WeiWoSelectCommonAppsAdapter weiWoSelectCommonAppsAdapter = new WeiWoSelectCommonAppsAdapter(mRecyclerView,R.layout.weiwo_item_select_common_apps_for_add_often_app);
        weiWoSelectCommonAppsAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Here position is the index within this group's list, not the outer row position.
                Logger.e("AppBean","AppBean:"+appBeans.getList().get(position).toString());
                if (appBeans.getList().get(position).getIsShowMian()){
                    appBeans.getList().get(position).setIsShowMian(false);
                }else{
                    appBeans.getList().get(position).setIsShowMian(true);
                }
                // Redraws the whole grid so the toggled item shows its new state.
                weiWoSelectCommonAppsAdapter.notifyDataSetChanged();
                // The listener is optional and is called after the toggle, so it gets the bean
                // already holding its new flag value.
                if (addOrRemoveShwoMainAppBean!=null){
                    addOrRemoveShwoMainAppBean.onAddOrRemove(appBeans.getList().get(position));
                }
            }
        });
        mRecyclerView.setAdapter(weiWoSelectCommonAppsAdapter);
        weiWoSelectCommonAppsAdapter.setData(appBeans.getList());
    }

    /**
     * Null until setAddOrRemoveShwoMainAppBean is called, and then shared by the grids of every
     * group row.
     */
    AddOrRemoveShwoMainAppBean addOrRemoveShwoMainAppBean;
    public interface AddOrRemoveShwoMainAppBean{
        void  onAddOrRemove(AppBean appBean);
    }
    public void setAddOrRemoveShwoMainAppBean(AddOrRemoveShwoMainAppBean addOrRemoveShwoMainAppBean){
        this.addOrRemoveShwoMainAppBean = addOrRemoveShwoMainAppBean;
    }
}
