package com.evberia.module.weiwo.main.adapter;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.animation.AnimationCommon;
import com.evberia.lib.common.http.callBack.CallbackEntity;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.bean.HomeUnitDataBean;
import com.evberia.module.weiwo.base.bean.NewsBean;
import com.evberia.module.weiwo.base.bean.RequestNewsCircleListBean;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.commonActivity.HTMLActivityForAll;
import com.evberia.module.weiwo.base.utils.AppBeanCacheUtils;
import com.evberia.module.weiwo.base.utils.AppBeanStartUtils;
import com.evberia.module.weiwo.base.utils.ClickRepeatUtils;
import com.evberia.module.weiwo.main.R;
import com.evberia.module.weiwo.main.viewmodel.WeiWoHomeFrashViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页（下拉二楼版）功能块适配器：新闻轮播、公告、推荐应用、待办已办、待参加会议和动态网页块（B008）
 * 按 WeiWoMainAdapter 绑定；此处另加新闻轮播下方的资讯列表、常用应用、待办刷新、网页块只加载一次、
 * 按角色编号的 setRole 和专属栏目圈子（B010）
 */
public class WeiWoMainFrashAdapter extends WeiWoMainAdapter {
    /**
     * 首页网页块是否已加载，主页面每次启动时重置
     */
    public static boolean isGetH5Resourse = false;
    private final static int COMMON_APP_COUNT = 7;

    public WeiWoHomeCircleGroupTitleAdapter homeCircleGroupTitleAdapter;
    WeiWoHomeFrashViewModel frashViewModel;
    private int selectCircleGroup = 0;

    /**
     * The base adapter gets no view model of its own: the parts that read one (the common apps
     * and the to-do refresh button) are bound here against this screen's view model.
     */
    public WeiWoMainFrashAdapter(RecyclerView recyclerView, WeiWoHomeFrashViewModel weiWoHomeViewModel) {
        super(recyclerView, null);
        this.frashViewModel = weiWoHomeViewModel;
    }

    @Override
    public int getItemViewType(int position) {
        return "B010".equals(getItem(position).getBlockId()) ? R.layout.weiwo_item_home_news_circle : super.getItemViewType(position);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HomeUnitDataBean model) {
        String blockId = model.getBlockId();
        if ("B003".equals(blockId)) {
            setCommonAppView(helper);
            return;
        } else if ("B010".equals(blockId)) {
            setNewsCircleView(helper, model);
            return;
        } else if ("B008".equals(blockId)) {
            // 动态网页块一次启动只加载一次
            if (isGetH5Resourse && ((WebView) helper.getView(R.id.webView)).getUrl() != null) {
                return;
            }
            isGetH5Resourse = true;
        }
        super.fillData(helper, position, model);
        if ("B001".equals(blockId)) {
            setNewsListView(helper, model.getNewsBeanList());
        } else if ("B005".equals(blockId)) {
            // 刷新按钮按本页视图模型的时间范围重新获取待办
            helper.getView(R.id.rl_splash_layout).setOnClickListener(v -> {
                AnimationCommon.getCommom().startRotateAnimation(helper.getImageView(R.id.iv_splash), 0f, 360f, 600, -1);
                frashViewModel.initActionWaitOrDone();
            });
        }
    }

    /**
     * 新闻轮播下方为资讯列表，点击后获取新闻详情打开
     */
    private void setNewsListView(BGAViewHolderHelper helper, List<NewsBean> newsBeanList) {
        RecyclerView newsRecyclerView = helper.getView(R.id.recyclerview_home_news);
        newsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        HomeNewsAdapter homeNewsAdapter = new HomeNewsAdapter(newsRecyclerView, R.layout.weiwo_item_home_news_list);
        homeNewsAdapter.setData(newsBeanList);
        homeNewsAdapter.setOnRVItemClickListener((parent, itemView, pos) -> weiWoHomeModel.newsDetail(context, homeNewsAdapter.getItem(pos).getId(), new CallbackEntity<String>(String.class) {
            @Override
            public void success(String response) {
                // 内容类型 "1" 为 HTML 代码，"2" 为链接，其余类型不打开
                NewsBean bean = JSON.parseObject(response, NewsBean.class);
                boolean isHtmlCode = "1".equals(bean.getContent_type());
                if (isHtmlCode || "2".equals(bean.getContent_type())) {
                    context.startActivity(new Intent(context, HTMLActivityForAll.class).putExtra("url", bean.getContent_url())
                            .putExtra("contentStr", bean.getContent()).putExtra("title", "新闻详情").putExtra("is_show_title", true)
                            .putExtra(isHtmlCode ? "isLoadHtmlCode" : "isLoadStringUrl", true));
                } else {
                    ToastCommon.getCommon().showShort("获取资源类别失败！");
                }
            }

            @Override
            public void error(String errorString) {
                ToastCommon.getCommon().showShort("网络不可用，请稍后再试");
            }
        }));
        newsRecyclerView.setAdapter(homeNewsAdapter);
    }

    /**
     * 常用应用：视图模型（或本地缓存）列表的前七个应用，末尾为“更多”；视图模型的列表末尾已带“更多”，此处跳过
     */
    private void setCommonAppView(BGAViewHolderHelper helper) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerview_often_app);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        commonAppAdapter = new AppAdapter(recyclerView, R.layout.weiwo_item_common_app);
        List<AppBean> showMainAppList = frashViewModel.showMainAppList;
        if (showMainAppList == null || showMainAppList.size() == 0) {
            showMainAppList = AppBeanCacheUtils.getLocalShowMainAppBeans();
        }
        AppBean allAppBean = new AppBean();
        allAppBean.setApp_id("all_app_bean");
        allAppBean.setApp_name("更多");
        List<AppBean> insertAppBeans = new ArrayList<>();
        for (int i = 0; showMainAppList != null && i < showMainAppList.size() && insertAppBeans.size() < COMMON_APP_COUNT; i++) {
            if (!allAppBean.getApp_id().equals(showMainAppList.get(i).getApp_id())) {
                insertAppBeans.add(showMainAppList.get(i));
            }
        }
        insertAppBeans.add(allAppBean);
        commonAppAdapter.setData(insertAppBeans);
        commonAppAdapter.setOnRVItemClickListener((parent, itemView, pos) -> {
            AppBean appBean = commonAppAdapter.getData().get(pos);
            if (appBean == allAppBean) {
                ARouter.getInstance().build("/mine/WeiWoMyAppActivity").navigation();
            } else if (ClickRepeatUtils.isFastClick()) {
                AppBeanStartUtils.startAppBean(context, appBean);
            }
        });
        recyclerView.setAdapter(commonAppAdapter);
    }

    /**
     * 专属栏目：上方为栏目标题，下方为选中栏目的圈子
     */
    private void setNewsCircleView(BGAViewHolderHelper helper, HomeUnitDataBean model) {
        List<RequestNewsCircleListBean.CircleGroupBean> groups = model.getCircleGroupBeanArrayList();
        List<String> titles = new ArrayList<>();
        for (int i = 0; groups != null && i < groups.size(); i++) {
            titles.add(groups.get(i).getTitleName());
        }
        if (selectCircleGroup >= titles.size()) {
            selectCircleGroup = 0;
        }
        RecyclerView contentRecyclerView = helper.getView(R.id.recyclerview_content_date);
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        WeiWoHomeCircleContentDataAdapter contentDataAdapter = new WeiWoHomeCircleContentDataAdapter(contentRecyclerView, R.layout.weiwo_item_home_circle_data_content);
        contentDataAdapter.setData(titles.size() > 0 ? groups.get(selectCircleGroup).getCircleList() : new ArrayList<>());
        contentDataAdapter.setOnRVItemClickListener((parent, itemView, pos) -> {
            RequestNewsCircleListBean.CircleGroupBean.CircleBean circle = contentDataAdapter.getItem(pos);
            Intent intent = new Intent(context, HTMLActivityForAll.class);
            intent.putExtra("url", circle.getContentUrl());
            intent.putExtra("title", "圈子详情");
            intent.putExtra("is_show_title", true);
            intent.putExtra("isLoadStringUrl", true);
            context.startActivity(intent);
        });
        contentRecyclerView.setAdapter(contentDataAdapter);

        RecyclerView titleRecyclerView = helper.getView(R.id.recyclerview_group_title);
        titleRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        homeCircleGroupTitleAdapter = new WeiWoHomeCircleGroupTitleAdapter(titleRecyclerView, R.layout.weiwo_item_home_circle_group_name_title);
        homeCircleGroupTitleAdapter.setData(titles);
        homeCircleGroupTitleAdapter.setTitleClickListener(position -> {
            selectCircleGroup = position;
            contentDataAdapter.setData(groups.get(position).getCircleList());
        });
        titleRecyclerView.setAdapter(homeCircleGroupTitleAdapter);
        helper.getView(R.id.tv_more_circle).setOnClickListener(v -> ARouter.getInstance().build("/main/WeiWoCircleListActivity").navigation());
    }

    /**
     * 管理角色（1、2、3、5）只显示待办标题行，其余角色显示待办统计面板
     */
    public void setRole(int role) {
        setRole(1 == role || 2 == role || 3 == role || 5 == role);
    }
}
