/*
 * Binds each third-level app group to a row with a title and a nested list of that group's apps,
 * and turns taps on those apps into either an install request or an immediate add. fillData builds
 * a new WeiWoAppForAddAdapter for every bound row, so nested state such as a progress map lasts
 * only until the row is rebound. Android apps that are not installed are not handled here: the
 * tapped position and its nested adapter are posted on the static startAppBeanLiveEvent for an
 * observer to act on. setWeiWoAllAPPForAddViewModel must be called before any taps, or added apps
 * change only in memory and are not saved.
 */
package com.evberia.module.weiwo.appshop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.lib.common.apk.ApkCommon;
import com.evberia.lib.common.bus.event.SingleLiveEvent;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.viewmodel.WeiWoAllAPPForAddViewModel;
import com.evberia.module.weiwo.base.bean.RequestGetUserAppsBean;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.localCache.LocalCacheData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeiWoAllAppGroupAdapter extends BGARecyclerViewAdapter<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree> {
    /**
     * Replaced in the constructor by what LocalCacheData returns, so the empty initial list is
     * only a default; setDownloadState appends to this list and saves it whole.
     */
    List<AppBean> common_used_list = new ArrayList<>();

    Context context;
    WeiWoAllAPPForAddViewModel weiWoAllAPPForAddViewModel;
    public WeiWoAllAppGroupAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
        context = recyclerView.getContext();
        common_used_list = LocalCacheData.getInstance().getCommentAppList();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree model) {
        helper.setText(R.id.tv_app_group_title, model.getName());

        // A group with a null, empty or "特殊" name still shows its apps, but its title is hidden.
        if (TextUtils.isEmpty(model.getName()) || "特殊".equals(model.getName())){
            helper.setVisibility(R.id.tv_app_group_title,View.GONE);
        }else {
            helper.setVisibility(R.id.tv_app_group_title,View.VISIBLE);
        }

        RecyclerView appRecyclerview = helper.getView(R.id.app_recyclerview);
        // A fresh layout manager and adapter are set on every bind, because the row view is
        // recycled and may still hold another group's nested list.
        appRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        WeiWoAppForAddAdapter weiWoAppForAddAdapter = new WeiWoAppForAddAdapter(appRecyclerview, R.layout.weiwo_item_app_group_by_add);
        appRecyclerview.setAdapter(weiWoAppForAddAdapter);

        // Apps with bundle ID "cn.com.brivara.weiwo" are left out. equals is called on each bundle
        // ID, so every app must have one.
        List<AppBean> dataSource = new ArrayList<>();
        for (int i = 0; i < model.getAppList().size(); i++) {
            if (!model.getAppList().get(i).getBundleID().equals("cn.com.brivara.weiwo")) {
                if (!model.getAppList().get(i).getBundleID().equals("cn.com.brivara.weiwo")) {
                    dataSource.add(model.getAppList().get(i));
                }
            }
        }
        weiWoAppForAddAdapter.setData(dataSource);
        // itemPosition indexes the nested adapter's filtered data, not model.getAppList(), so the
        // bean is read from getData().
        weiWoAppForAddAdapter.setOnRVItemClickListener((parent, itemView, itemPosition) -> {
            AppBean rvApp = weiWoAppForAddAdapter.getData().get(itemPosition);
            // Taps on apps already marked as downloaded do nothing. An Android app that is not
            // installed is posted and the method returns; any other app (non-Android, or
            // installed) is marked and added at once, and its row is redrawn to show the new
            // label.
            if (!rvApp.getIsDownload()) {
                if ("Android".equals(rvApp.getPlatform()) && !ApkCommon.getCommom().isPkgInstalled(context, rvApp.getBundleID())) {
                    //开始询问下载
                    Map<Integer, WeiWoAppForAddAdapter> map = new HashMap<>();
                    map.put(itemPosition, weiWoAppForAddAdapter);
                    startAppBeanLiveEvent.postValue(map);
                    return;
                } else {
                    setDownloadState(rvApp);
                    weiWoAppForAddAdapter.notifyItemChanged(itemPosition);
                }
            }
        });
    }

    Integer progress;

    /**
     * Marks the bean as added and appends it to the common-used list; the list itself has no
     * duplicate check, and the caller's isDownload test is what stops the same bean being added
     * twice.
     */
    private void setDownloadState(AppBean rvApp) {
        rvApp.setIsDownload(true);
        common_used_list.add(rvApp);
        if (null != weiWoAllAPPForAddViewModel) {
            weiWoAllAPPForAddViewModel.saveCommon(common_used_list);
        }
    }

    public void setWeiWoAllAPPForAddViewModel(WeiWoAllAPPForAddViewModel weiWoAllAPPForAddViewModel) {
        this.weiWoAllAPPForAddViewModel = weiWoAllAPPForAddViewModel;
    }

    /**
     * Static, so every instance of this adapter shares one event, and observers can subscribe
     * without holding a reference to the adapter.
     */
    public static SingleLiveEvent<Map<Integer, WeiWoAppForAddAdapter>> startAppBeanLiveEvent = new SingleLiveEvent<Map<Integer, WeiWoAppForAddAdapter>>();
}
