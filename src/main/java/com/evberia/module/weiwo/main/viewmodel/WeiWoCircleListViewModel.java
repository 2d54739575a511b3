/*
 * Loads circle groups from the network and shows them in two linked lists: a horizontal strip of
 * group titles and a vertical list of the selected group's circles. newsCircleList parses the
 * reply, refills the groups and titles, and shows the first group's circles; tapping a title swaps
 * in that group's circles, and tapping a circle opens its page in HTMLActivityForAll. Both init
 * methods must run before a successful reply arrives, because success calls setData on both
 * adapters without a null check. circleList is one shared list that is cleared and refilled in
 * place.
 */
package com.evberia.module.weiwo.main.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.http.callBack.CallbackEntity;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.RequestNewsCircleListBean;
import com.evberia.module.weiwo.base.commonActivity.HTMLActivityForAll;
import com.evberia.module.weiwo.main.R;
import com.evberia.module.weiwo.main.adapter.WeiWoHomeCircleContentDataAdapter;
import com.evberia.module.weiwo.main.adapter.WeiWoHomeCircleGroupTitleAdapter;
import com.evberia.module.weiwo.main.databinding.WeiwoActivityCircleListBinding;
import com.evberia.module.weiwo.main.model.WeiWoCircleListModel;

import java.util.ArrayList;
import java.util.List;

public class WeiWoCircleListViewModel extends WeiWoBaseViewModel<WeiwoActivityCircleListBinding, WeiWoCircleListModel> {
    public WeiWoCircleListViewModel(@NonNull Application application) {
        super(application);
        model = new WeiWoCircleListModel();
    }


    /**
     * Groups from the last successful reply, in reply order; title index i maps to group i.
     */
    List<RequestNewsCircleListBean.CircleGroupBean> circleGroupBeanList = new ArrayList<>();

    /**
     * Circles of the selected group, shared with the content adapter; click positions index into
     * this list.
     */
    List<RequestNewsCircleListBean.CircleGroupBean.CircleBean> circleList = new ArrayList<>();

    WeiWoHomeCircleContentDataAdapter circleContentDataAdapter;

    WeiWoHomeCircleGroupTitleAdapter circleGroupTitleAdapter;


    /**
     * Group names in the same order as circleGroupBeanList.
     */
    List<String> titles = new ArrayList<>();

    public void initCirclGroupTitleRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerviewGroupTitle.setLayoutManager(linearLayoutManager);
        circleGroupTitleAdapter = new WeiWoHomeCircleGroupTitleAdapter(binding.recyclerviewGroupTitle, R.layout.weiwo_item_home_circle_group_name_title);
        circleGroupTitleAdapter.setData(titles);
        binding.recyclerviewGroupTitle.setAdapter(circleGroupTitleAdapter);

        circleGroupTitleAdapter.setTitleClickListener(position -> {
            // A negative position selects the first group; a position past the end is ignored.
            if (position<0){
                position = 0;
            }
            if (position<circleGroupBeanList.size()){
                // Does nothing until initCirclBeanDataRecyclerView has created the content
                // adapter.
                if (circleContentDataAdapter!=null){
                    circleList.clear();
                    circleList.addAll(circleGroupBeanList.get(position).getCircleList());
                    circleContentDataAdapter.setData(circleList);
                }
            }

        });
    }


    public void initCirclBeanDataRecyclerView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

        binding.recyclerviewContentDate.setLayoutManager(linearLayoutManager);
        circleContentDataAdapter = new WeiWoHomeCircleContentDataAdapter(binding.recyclerviewContentDate, R.layout.weiwo_item_home_circle_data_content);
        circleContentDataAdapter.setData(circleList);
        binding.recyclerviewContentDate.setAdapter(circleContentDataAdapter);
        circleContentDataAdapter.setOnRVItemClickListener((recyclerView, view, position) -> {
            // Positions outside circleList are ignored.
            if (position >= 0 && position < circleList.size()) {
                RequestNewsCircleListBean.CircleGroupBean.CircleBean circleBean = circleList.get(position);
                startCircle(circleBean);
            }
        });
    }

    private void startCircle(RequestNewsCircleListBean.CircleGroupBean.CircleBean circle) {

        Intent intent = new Intent(context, HTMLActivityForAll.class);
        // Passes the circle's content URL with a fixed title, and sets is_show_title and
        // isLoadStringUrl to true for the web page screen.
        intent.putExtra("url", circle.getContentUrl());
        intent.putExtra("title", "圈子详情");
        intent.putExtra("is_show_title", true);
        intent.putExtra("isLoadStringUrl", true);
        context.startActivity(intent);
    }


    public void newsCircleList() {
        model.newsCircleList(context, new CallbackEntity<String>(String.class) {
            @Override
            public void success(String jsonData) {
                try {
                    // fastjson parses the reply; a parse failure lands in the catch below and
                    // leaves the lists unchanged.
                    RequestNewsCircleListBean bean = JSON.parseObject(jsonData, RequestNewsCircleListBean.class);
                    if (bean != null) {
                        if (bean.getRet() == 0) {
                            // A successful reply without groups keeps whatever was shown before.
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                circleGroupBeanList.clear();
                                circleGroupBeanList.addAll(bean.getData());
                                titles.clear();
                                for (int i = 0; i < circleGroupBeanList.size(); i++) {
                                    titles.add(circleGroupBeanList.get(i).getTitleName());
                                }
                                circleGroupTitleAdapter.setData(titles);
                                //设置内容数据
                                circleList.clear();
                                // The first group is selected by default, matching a title click
                                // at position 0.
                                circleList.addAll(circleGroupBeanList.get(0).getCircleList());
                                circleContentDataAdapter.setData(circleList);
                            }
                        } else {
                            // For a non-zero ret the server message is shown, or a fixed failure
                            // text when it is empty.
                            ToastCommon.getCommon().showShort(TextUtils.isEmpty(bean.getMsg()) ? "圈子数据获取失败" : bean.getMsg());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String message) {
                // Network errors show the message or the same fallback text and leave the lists
                // unchanged.
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(message) ? "圈子数据获取失败" : message);
            }
        });
    }
}
