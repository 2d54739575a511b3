/*
 * Shows each second-level app group as a name over a nested vertical list of its apps. The apps of
 * all the group's types are joined into one list, and any entry whose bundle ID matches the host
 * package is removed. Tapping an Android app that is not installed opens a dialog offering its
 * details page; any other app is started through AppBeanStartUtils. The RecyclerView's context
 * must be a WeiWoBaseActivity, because the click handler casts it to show and dismiss the dialog.
 */
package com.evberia.module.weiwo.appshop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.lib.common.apk.ApkCommon;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.base.app.WeiwoApplication;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.bean.RequestGetUserAppsBean;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.utils.AppBeanStartUtils;

import java.util.ArrayList;
import java.util.List;

/**
  主页TabViewPager的adapter
 */
public class WeiWoViewPagerItemAppGroupAdapter extends BGARecyclerViewAdapter<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> {
    Context context;

    public WeiWoViewPagerItemAppGroupAdapter(RecyclerView recyclerView,
                                             int defaultItemLayoutId) {
        super(recyclerView, defaultItemLayoutId);
        context = recyclerView.getContext();
    }

    @Override
    protected void fillData(BGAViewHolderHelper bgaViewHolderHelper, int position,
                            RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo appGroupByLevelTwo) {
        // Joins every type's app list in order; for example, types holding 3 and 2 apps give 5
        // rows. A null type list or a null app list adds nothing.
        List<AppBean> appBeans = new ArrayList<>();
        if (appGroupByLevelTwo.getTypeList() != null) {
            for (int i = 0; i < appGroupByLevelTwo.getTypeList().size(); i++) {
                List<AppBean> beans = appGroupByLevelTwo.getTypeList().get(i).getAppList();
                if (beans != null) {
                    appBeans.addAll(beans);
                }
            }
        }
        bgaViewHolderHelper.setText(R.id.tv_group_name, appGroupByLevelTwo.getName());
        // With no apps the name is GONE, so an empty group takes no space.
        bgaViewHolderHelper.setVisibility(R.id.tv_group_name,appBeans.size()>0 ?View.VISIBLE:View.GONE);
        RecyclerView mRecyclerView = bgaViewHolderHelper.getView(R.id.app_group_recyclerview);
        // A new layout manager and inner adapter are built on each bind, so recycled rows share no
        // state.
        LinearLayoutManager mlinearlayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mlinearlayoutManager);

        WeiWoViewPagerItemAppGroupItemAdapter weiWoViewPagerItemAppGroupItemAdapter = new
                WeiWoViewPagerItemAppGroupItemAdapter(mRecyclerView,R.layout.weiwo_item_app_group_in_viewpager);
        mRecyclerView.setAdapter(weiWoViewPagerItemAppGroupItemAdapter);
        // The handler captures the same list object later passed to setData, so removals made
        // below keep click positions aligned with the shown rows.
        weiWoViewPagerItemAppGroupItemAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Calling "Android".equals keeps a null platform from throwing; installation is
                // checked by bundle ID.
                if (("Android".equals(appBeans.get(position).getPlatform()))
                        && !ApkCommon
                        .getCommom()
                        .isPkgInstalled(context, appBeans.get(position).getBundleID())) {
                    ((WeiWoBaseActivity) context)
                            .showMeaaageDialog(6002, "当前应用未安装，是否下载安装？", v -> {
                                        ((WeiWoBaseActivity) context).dismissMeaaageDialog();
                                    },
                                    v -> {
                                        // Opens the details screen with the tapped bean under the
                                        // key the details adapter also uses, then closes the
                                        // dialog.
                                        ARouter.getInstance()
                                                .build("/appshop/WeiWoAppDetailsActivity")
                                                .withSerializable("WeiWoAppDetailsActivityParam_appbean", appBeans.get(position))
                                                .navigation();
                                        ((WeiWoBaseActivity) context).dismissMeaaageDialog();
                                    });
                    // Stops here so an app that is not installed is never started.
                    return;
                }
                AppBeanStartUtils.startAppBean(context, appBeans.get(position));
            }
        });
        for (int i = 0; i < appBeans.size(); i++) {
            // Each bean must have a non-null bundle ID here, because equals is called on it.
            if (appBeans.get(i).getBundleID().equals(WeiwoApplication.packageName)){
                appBeans.remove(i);
            }
        }
        weiWoViewPagerItemAppGroupItemAdapter.setData(appBeans);
    }

    int firstItemPosition = 0;

}
