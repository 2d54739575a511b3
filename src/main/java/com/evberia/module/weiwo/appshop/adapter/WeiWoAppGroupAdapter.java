/*
 * Renders each third-level app group as a titled block that holds its own four-column grid of
 * apps, and launches an app when its tile is tapped. fillData builds a new WeiWoDownloadAppAdapter
 * for every bound row and fills it with the group's apps, minus one fixed bundle ID. It records
 * each grid adapter in a list, so changeThemeColor can later ask every grid built so far to
 * redraw.
 */
package com.evberia.module.weiwo.appshop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.base.bean.RequestGetUserAppsBean;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.utils.AppBeanStartUtils;
import com.evberia.module.weiwo.base.utils.ClickRepeatUtils;

import java.util.ArrayList;
import java.util.List;

public class WeiWoAppGroupAdapter extends BGARecyclerViewAdapter<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree> {
    Context context;
    private static final int SPAN_COUNT = 4;
    /**
     * Every nested grid adapter that fillData creates, appended on each bind; changeThemeColor
     * walks this list to refresh them.
     */
    List<WeiWoDownloadAppAdapter> weiWoDownloadAppAdapters = new ArrayList<>();

    public WeiWoAppGroupAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
        context = recyclerView.getContext();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree appBeans) {
        helper.setText(R.id.tv_app_group_name, appBeans.getName());
        // The title bar is hidden when the group name is empty or equals the fixed literal checked
        // here, and shown otherwise.
        helper.setVisibility(R.id.ll_title_layout, TextUtils.isEmpty(appBeans.getName()) || "特殊".equals(appBeans.getName())?View.GONE:View.VISIBLE);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, SPAN_COUNT);
        RecyclerView rvApps = helper.getView(R.id.recyclerview_apps);
        rvApps.setLayoutManager(gridLayoutManager);
        WeiWoDownloadAppAdapter weiWoDownloadAppAdapter = new WeiWoDownloadAppAdapter(rvApps, R.layout.weiwo_item_download_app);
        // Turns on the status badge in the nested grid, so its apps whose status is "3" show the
        // construction badge.
        weiWoDownloadAppAdapter.setNeedShowStatus(true);
        rvApps.setAdapter(weiWoDownloadAppAdapter);
        weiWoDownloadAppAdapters.add(weiWoDownloadAppAdapter);
        List<AppBean> appList = new ArrayList<>();
        // Copies the group's apps into a new list and skips any whose bundle ID equals the fixed
        // ID; getBundleID must return a non-null value here, because equals is called on it.
        for(int i = 0; i < appBeans.getAppList().size(); i++){
            if(appBeans.getAppList().get(i).getBundleID().equals("cn.com.brivara.weiwo")){
                continue;
            }
            if(appBeans.getAppList().get(i).getBundleID().equals("cn.com.brivara.weiwo")){
                continue;
            }
            appList.add(appBeans.getAppList().get(i));
        }
        weiWoDownloadAppAdapter.setData(appList);
        weiWoDownloadAppAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Launches only when ClickRepeatUtils.isFastClick returns true; the app is read
                // from the nested adapter's data at the tapped position, which is the filtered
                // list, not the raw group list.
                if(ClickRepeatUtils.isFastClick())AppBeanStartUtils.startAppBean(context,weiWoDownloadAppAdapter.getData().get(position));
            }
        });
    }

    /**
     * Notifies each recorded nested adapter to rebind, so its tiles fetch their skinned drawables
     * again.
     */
    public void changeThemeColor(){
        if(weiWoDownloadAppAdapters != null){
            for(int i = 0; i < weiWoDownloadAppAdapters.size(); i++){
                weiWoDownloadAppAdapters.get(i).notifyDataSetChanged();
            }
        }
    }
}
