/*
 * Binds each level-three group as a title row plus a nested two-column grid of its apps. Each grid
 * is backed by a new WeiWoAppLevel3Adapter. The group's apps are filtered by bundle ID and then
 * trimmed from the front before they reach the grid, and tapping a grid cell launches that app
 * through AppBeanStartUtils. Each nested adapter is also appended to a list, which
 * changeThemeColor walks to rebind the grids.
 */
package com.evberia.module.weiwo.appshop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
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

public class WeiWoNewAllAppAdapter extends BGARecyclerViewAdapter<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree> {
    Context context;
    private final static String TAG = WeiWoNewAllAppAdapter.class.getSimpleName();
    private static final int SPAN_COUNT = 2;
    /**
     * One adapter is appended per fillData call and nothing in this class removes any, so the list
     * also keeps adapters of rows that were later rebound.
     */
    List<WeiWoAppLevel3Adapter> weiWoDownloadAppAdapters = new ArrayList<>();

    public WeiWoNewAllAppAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
        context = recyclerView.getContext();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree model) {

        helper.setText(R.id.tv_app_group_name, model.getName());
        //当最后一层的所有APP.名字为空,或名字为特殊的时候,主动隐藏app3层级的分组标题
        helper.setVisibility(R.id.ll_title_layout, !TextUtils.isEmpty(model.getName()) && !"特殊".equals(model.getName()) ? View.VISIBLE : View.GONE);
        // A new layout manager and adapter are attached on every bind, replacing whatever the
        // recycled grid view held before.
        GridLayoutManager manager = new GridLayoutManager(context, SPAN_COUNT);
        RecyclerView recyclerView = helper.getView(R.id.recyclerview_apps);
        recyclerView.setLayoutManager(manager);


        final WeiWoAppLevel3Adapter adapter = new WeiWoAppLevel3Adapter(recyclerView, R.layout.weiwo_item_app_level_3);
        recyclerView.setAdapter(adapter);
        weiWoDownloadAppAdapters.add(adapter);

       // Apps whose bundle ID is "cn.com.brivara.weiwo" are left out of the grid.
       List<AppBean> tempList = new ArrayList<>();
       for (int i = 0; i < model.getAppList().size(); i++) {
           if (!model.getAppList().get(i).getBundleID().equals("cn.com.brivara.weiwo")&&
                   !model.getAppList().get(i).getBundleID().equals("cn.com.brivara.weiwo")) {
               tempList.add(model.getAppList().get(i));
           }
       }


            // Front trimming by size. Five apps gives subList(2,5), showing the last three. Three
            // apps gives subList(1,3), showing two. With two or fewer apps, setData is never
            // called on the new adapter, so that group's grid gets no items.
            if (tempList.size()>3){
                adapter.setData(tempList.subList(2,tempList.size()));
            } else if (tempList.size()>2){
                adapter.setData(tempList.subList(1,tempList.size()));
            }

//点击事件
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
            }
        });

        //点击事件
        adapter.setOnRVItemClickListener((parent, itemView, position1) -> {
            Log.e(TAG, "fillData: " + position1);
            // position1 indexes adapter.getData(), the filtered and trimmed list, not
            // model.getAppList(). The -1 check skips taps on views no longer bound to a position.
            if (ClickRepeatUtils.isFastClick() && position1 != -1) {
                AppBeanStartUtils.startAppBean(context,adapter.getData().get(position1));
            }
        });



    }

    /**
     * Calls notifyDataSetChanged on every nested grid adapter recorded by fillData, so their cells
     * rebind after a theme change.
     */
    public void changeThemeColor() {
        if (weiWoDownloadAppAdapters != null) {
            for (int i = 0; i < weiWoDownloadAppAdapters.size(); i++) {
                weiWoDownloadAppAdapters.get(i).notifyDataSetChanged();
            }
        }

    }
}
