/*
 * Binds each third-level app group to a row whose title is hidden and which holds a nested
 * WeiWoAppForManagerAdapter list, and handles the add button for each app. Adding an Android app
 * that is not installed opens a two-button message dialog on the hosting WeiWoBaseActivity: one
 * button only closes it, the other opens the app details route. Any other app not yet added is
 * marked as added and appended to the cached common-used list. That list is saved through the view
 * model only once setWeiWoAppManagerViewModel has been called. The RecyclerView's context must be
 * a WeiWoBaseActivity, because it is cast to one to show and dismiss the dialog.
 */
package com.evberia.module.weiwo.appshop.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.lib.common.apk.ApkCommon;
import com.evberia.lib.common.bus.event.SingleLiveEvent;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppManagerViewModel;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.bean.RequestGetUserAppsBean;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.localCache.LocalCacheData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WeiWoAllAppGroupManagerAdapter extends BGARecyclerViewAdapter<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree> {
    List<AppBean> common_used_list = new ArrayList<>();

    Context context;
    WeiWoAppManagerViewModel weiWoAppManagerViewModel;

    public WeiWoAllAppGroupManagerAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
        context = recyclerView.getContext();
        common_used_list = LocalCacheData.getInstance().getCommentAppList();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree model) {
        helper.setText(R.id.tv_app_group_title, model.getName());
        // The title text is set but then hidden for every group in this adapter, whatever its
        // name.
        helper.setVisibility(R.id.tv_app_group_title,View.GONE);

        RecyclerView appRecyclerview = helper.getView(R.id.app_recyclerview);
        // The layout manager and nested adapter are recreated on every bind, replacing whatever a
        // recycled row view held.
        appRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        WeiWoAppForManagerAdapter weiWoAppForManagerAdapter = new WeiWoAppForManagerAdapter(appRecyclerview, R.layout.weiwo_item_app_group_by_manage);
        appRecyclerview.setAdapter(weiWoAppForManagerAdapter);

        List<AppBean> dataSource = new ArrayList<>();
        // Apps whose bundle ID is "cn.com.brivara.weiwo" are skipped; because equals is called on
        // each bundle ID, every app must have one.
        for (int i = 0; i < model.getAppList().size(); i++) {
            if (!model.getAppList().get(i).getBundleID().equals("cn.com.brivara.weiwo")) {
                if (!model.getAppList().get(i).getBundleID().equals("cn.com.brivara.weiwo")) {
                    dataSource.add(model.getAppList().get(i));
                }
            }
        }
        weiWoAppForManagerAdapter.setData(dataSource);
        // position1 indexes the filtered dataSource held by the nested adapter, so the bean is
        // read through getData() rather than the group's full app list.
        weiWoAppForManagerAdapter.setAddClickListener(position1 -> addApp(weiWoAppForManagerAdapter.getData().get(position1)));
    }
    Integer progress;
    private void addApp(AppBean rvApp) {
        // Apps already added are ignored. The dialog branch leaves both the bean and the list
        // unchanged; only its confirm button does anything further, by navigating away.
        if (!rvApp.getIsDownload()) {
            if ("Android".equals(rvApp.getPlatform()) && !ApkCommon.getCommom().isPkgInstalled(context, rvApp.getBundleID())) {
                //开始询问下载
                ((WeiWoBaseActivity) context).showMeaaageDialog(6002, "当前应用未安装，是否下载安装？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((WeiWoBaseActivity) context).dismissMeaaageDialog();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //进入应用详情页
                        ARouter.getInstance().build("/appshop/WeiWoAppDetailsActivity").withSerializable("WeiWoAppDetailsActivityParam_appbean", rvApp).navigation();
                        ((WeiWoBaseActivity) context).dismissMeaaageDialog();
                    }
                });
                return;
            } else {
                // Marks the bean and saves the list; the button's look follows isDownload the next
                // time that nested row is bound.
                setDownloadState(rvApp);
            }
        }
    }
    private void setDownloadState(AppBean rvApp) {
        rvApp.setIsDownload(true);
        common_used_list.add(rvApp);
        if (null != weiWoAppManagerViewModel) {
            weiWoAppManagerViewModel.saveCommon(common_used_list);
        }
    }

    public void setWeiWoAppManagerViewModel(WeiWoAppManagerViewModel weiWoAppManagerViewModel) {
        this.weiWoAppManagerViewModel = weiWoAppManagerViewModel;
    }
    public static SingleLiveEvent<Map<Integer, WeiWoAppForAddAdapter>> startAppBeanLiveEvent = new SingleLiveEvent<Map<Integer, WeiWoAppForAddAdapter>>();
}
