/*
 * Lists level-three app groups, each with an optional title and a nested four-column grid of its
 * apps. Every bind creates a new WeiWoDownloadAppAdapter for the row's grid and records it in
 * weiWoDownloadAppAdapters. changeThemeColor can then redraw every grid built so far. Tapping a
 * grid item starts that app through AppBeanStartUtils.
 */
package com.evberia.module.weiwo.appshop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.base.bean.RequestGetUserAppsBean;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.utils.AppBeanStartUtils;
import com.evberia.module.weiwo.base.utils.ClickRepeatUtils;

import java.util.ArrayList;
import java.util.List;

public class NewAppGroupAdapter extends BGARecyclerViewAdapter<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree> {

    List<WeiWoDownloadAppAdapter> weiWoDownloadAppAdapters = new ArrayList<>();
    Context context;

    private static final int SPAN_COUNT = 4;

    public NewAppGroupAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
        context = recyclerView.getContext();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree map) {
        helper.setText(R.id.tv_app_group_name, map.getName());
        // The title row is hidden when the name is empty or is "特殊", and shown otherwise.
        helper.setVisibility(R.id.ll_title_layout, TextUtils.isEmpty(map.getName()) || "特殊".equals(map.getName()) ? View.GONE : View.VISIBLE);


        GridLayoutManager manager = new GridLayoutManager(context, SPAN_COUNT);
        RecyclerView recyclerView_apps = helper.getView(R.id.recyclerview_apps);
        recyclerView_apps.setLayoutManager(manager);

        WeiWoDownloadAppAdapter weiWoDownloadAppAdapter = new WeiWoDownloadAppAdapter(recyclerView_apps, R.layout.weiwo_item_download_app);
        weiWoDownloadAppAdapter.setNeedShowStatus(true);
        recyclerView_apps.setAdapter(weiWoDownloadAppAdapter);
        // Appended on every bind, including rebinds of recycled rows, so the list holds one
        // adapter per bind, not one per group.
        weiWoDownloadAppAdapters.add(weiWoDownloadAppAdapter);

        // Builds a filtered copy that leaves out apps with one fixed bundle ID. getBundleID must
        // be non-null for every app, since equals is called on it.
        List<AppBean> list = new ArrayList<>();
        for (int i=0 ;i < map.getAppList().size(); i++){
            if (map.getAppList().get(i).getBundleID().equals("cn.com.brivara.weiwo")
                    || map.getAppList().get(i).getBundleID().equals("cn.com.brivara.weiwo")){
            } else {
                list.add(map.getAppList().get(i));
            }
        }

        weiWoDownloadAppAdapter.setData(list);

        // The item is read from the inner adapter's data at tap time, and is started only when
        // isFastClick returns true.
        weiWoDownloadAppAdapter.setOnRVItemClickListener((parent, itemView, position1) -> {
            if (ClickRepeatUtils.isFastClick()){
                AppBeanStartUtils.startAppBean(context, weiWoDownloadAppAdapter.getData().get(position1));
            }
        });
    }
    /**
     * Redraws every grid adapter recorded so far, without rebuilding data, so rows pick up the
     * current theme when they are drawn again.
     */
    public void changeThemeColor(){
        if (weiWoDownloadAppAdapters != null){
            for (int i = 0;i< weiWoDownloadAppAdapters.size();i++){
                weiWoDownloadAppAdapters.get(i).notifyDataSetChanged();
            }
        }
    }

}
