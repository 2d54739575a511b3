package com.evberia.module.weiwo.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.animation.AnimationCommon;
import com.evberia.lib.common.http.callBack.CallbackEntity;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.SortBlocksDialog.fragment.WeiWoSortBlocksDialogFragment;
import com.evberia.module.weiwo.base.bean.HomePageBlocksBean;
import com.evberia.module.weiwo.base.bean.HomeUnitDataBean;
import com.evberia.module.weiwo.base.bean.NewsBean;
import com.evberia.module.weiwo.base.bean.RequestNewsCircleListBean;
import com.evberia.module.weiwo.base.bean.TodoBean;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.commonActivity.HTMLActivityForAll;
import com.evberia.module.weiwo.base.utils.AppBeanCacheUtils;
import com.evberia.module.weiwo.base.utils.AppBeanStartUtils;
import com.evberia.module.weiwo.base.utils.ClickRepeatUtils;
import com.evberia.module.weiwo.base.utils.Device;
import com.evberia.module.weiwo.base.utils.TodoBeanStartUtils;
import com.evberia.module.weiwo.main.R;
import com.evberia.module.weiwo.main.model.WeiWoHomeModel;
import com.evberia.module.weiwo.main.viewmodel.WeiWoHomeFrashViewModel;
import com.stx.xhb.androidx.XBanner;
import com.sunfusheng.marqueeview.MarqueeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

/**
 * 首页（下拉二楼版）功能块适配器：按块 id 显示新闻轮播与资讯、公告、常用应用、推荐应用、
 * 待办已办、待参加会议、动态网页块（B008）和专属栏目圈子（B010）
 */
public class WeiWoMainFrashAdapter extends BGARecyclerViewAdapter<HomeUnitDataBean> {
    /**
     * 首页网页块是否已加载，主页面每次启动时重置
     */
    public static boolean isGetH5Resourse = false;
    private final static int WAIT_TODO_TAG = 77001;
    private final static int DONE_TODO_TAG = 70002;
    private final static int SPAN_COUNT = 4;
    private final static int COMMON_APP_COUNT = 7;
    private final static String SYS_SERVICE_FAILURE_ID = "64b5e1a6be8aff8b7f09467ae8885419";//系统故障
    private final static String SYS_NETWORK_FAILURE_ID = "f4f22e4c7cbe72a296d5b8023bf513fb";//网络故障
    private final static String SYS_OA_ID = "tydbc6w33h2xdpv5rjpxkg2whnxmzeqg";

    Context context;
    public AppAdapter commonAppAdapter;
    public WeiWoHomeCircleGroupTitleAdapter homeCircleGroupTitleAdapter;
    XBanner.XBannerAdapter xBannerAdapter;
    WeiWoHomeFrashViewModel weiWoHomeViewModel;
    WeiWoHomeModel weiWoHomeModel;
    ArrayList<HomePageBlocksBean> noEditblocksBeans = new ArrayList<>();
    ArrayList<HomePageBlocksBean> isShowblocksBeans = new ArrayList<>();
    ArrayList<HomePageBlocksBean> noShowblocksBeans = new ArrayList<>();
    private int selectTodoTag = WAIT_TODO_TAG;
    private int selectCircleGroup = 0;
    // 管理角色（1、2、3、5）只显示待办标题行，其余角色显示待办统计面板
    boolean isBoss = false;

    public WeiWoMainFrashAdapter(RecyclerView recyclerView, WeiWoHomeFrashViewModel weiWoHomeViewModel) {
        super(recyclerView);
        this.context = recyclerView.getContext();
        this.weiWoHomeViewModel = weiWoHomeViewModel;
    }

    @Override
    public int getItemViewType(int position) {
        String blockId = getItem(position).getBlockId();
        if ("B001".equals(blockId)) {
            return R.layout.weiwo_item_home_news;
        } else if ("B002".equals(blockId)) {
            return R.layout.weiwo_item_home_notice;
        } else if ("B003".equals(blockId)) {
            return R.layout.weiwo_item_home_common_app;
        } else if ("B004".equals(blockId)) {
            return R.layout.weiwo_item_home_recommend_app;
        } else if ("B005".equals(blockId)) {
            return R.layout.weiwo_item_home_wait_or_done;
        } else if ("B006".equals(blockId)) {
            return R.layout.weiwo_item_home_live_meeting;
        } else if ("B008".equals(blockId)) {
            return R.layout.weiwo_item_home_webview_unit;
        } else if ("B010".equals(blockId)) {
            return R.layout.weiwo_item_home_news_circle;
        }
        return 0;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HomeUnitDataBean model) {
        String blockId = model.getBlockId();
        if ("B001".equals(blockId)) {
            setNewsItemView(helper, model);
        } else if ("B002".equals(blockId)) {
            setNoticeItemView(helper, model);
        } else if ("B003".equals(blockId)) {
            setCommonAppView(helper);
        } else if ("B004".equals(blockId)) {
            setRecommendApp(helper, model);
        } else if ("B005".equals(blockId)) {
            setWaitOrDoneActionView(helper, model);
        } else if ("B006".equals(blockId)) {
            setLiveMeetingView(helper, model);
        } else if ("B008".equals(blockId)) {
            setWebview(helper);
        } else if ("B010".equals(blockId)) {
            setNewsCircleView(helper, model);
        }
    }

    /**
     * 新闻：顶部轮播，下方为分页加载的资讯列表
     */
    private void setNewsItemView(BGAViewHolderHelper helper, HomeUnitDataBean model) {
        List<NewsBean> newsBeanList = model.getNewsBeanList();
        XBanner xBanner = helper.getView(R.id.banner4);
        if (xBannerAdapter != null) {
            xBanner.loadImage(xBannerAdapter);
        }
        xBanner.setBannerData(R.layout.weiwo_layout_fresco_imageview, newsBeanList);
        xBanner.setAutoPlayAble(true);
        xBanner.setOnItemClickListener((banner, bean, view, position) -> openNewsDetail((NewsBean) bean));

        RecyclerView newsRecyclerView = helper.getView(R.id.recyclerview_home_news);
        newsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        HomeNewsAdapter homeNewsAdapter = new HomeNewsAdapter(newsRecyclerView, R.layout.weiwo_item_home_news_list);
        homeNewsAdapter.setData(newsBeanList);
        homeNewsAdapter.setOnRVItemClickListener((parent, itemView, pos) -> openNewsDetail(homeNewsAdapter.getItem(pos)));
        newsRecyclerView.setAdapter(homeNewsAdapter);
    }

    private void openNewsDetail(NewsBean newsBean) {
        if (weiWoHomeModel == null || newsBean == null) {
            return;
        }
        weiWoHomeModel.newsDetail(context, newsBean.getId(), new CallbackEntity<String>(String.class) {
            @Override
            public void success(String response) {
                try {
                    NewsBean bean = JSON.parseObject(response, NewsBean.class);
                    startHtml(bean, "新闻详情");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String errorString) {
                ToastCommon.getCommon().showShort("网络不可用，请稍后再试");
            }
        });
    }

    /**
     * 内容类型 "1" 为 HTML 代码，"2" 为链接，其余类型不打开
     */
    private void startHtml(NewsBean bean, String title) {
        Intent intent = new Intent(context, HTMLActivityForAll.class);
        intent.putExtra("url", bean.getContent_url());
        intent.putExtra("contentStr", bean.getContent());
        intent.putExtra("title", title);
        intent.putExtra("is_show_title", true);
        if ("1".equals(bean.getContent_type())) {
            intent.putExtra("isLoadHtmlCode", true);
            context.startActivity(intent);
        } else if ("2".equals(bean.getContent_type())) {
            intent.putExtra("isLoadStringUrl", true);
            context.startActivity(intent);
        } else {
            ToastCommon.getCommon().showShort("获取资源类别失败！");
        }
    }

    private void setNoticeItemView(BGAViewHolderHelper helper, HomeUnitDataBean model) {
        List<NewsBean> noticeList = model.getNoticeList();
        boolean isEmpty = noticeList == null || noticeList.size() == 0;
        helper.setVisibility(R.id.tv_notice_no_data_title, isEmpty ? View.VISIBLE : View.GONE);
        List<CharSequence> noticeDataList = new ArrayList<>();
        for (int i = 0; !isEmpty && i < noticeList.size(); i++) {
            noticeDataList.add(new SpannableString(noticeList.get(i).getTitle()));
        }
        MarqueeView marqueeView = helper.getView(R.id.marqueeView);
        marqueeView.startWithList(noticeDataList);
        marqueeView.setOnItemClickListener((int position, TextView textView) -> {
            if (noticeList != null && position < noticeList.size()) {
                startHtml(noticeList.get(position), "公告详情");
            }
        });
        helper.getView(R.id.iv_right_bg).setOnClickListener(view -> ARouter.getInstance().build("/main/WeiWoNoticeListActivity").navigation());
        helper.getView(R.id.iv_right_arrow).setOnClickListener(view -> ARouter.getInstance().build("/main/WeiWoNoticeListActivity").navigation());
    }

    /**
     * 常用应用：最多七个，末尾为“更多”
     */
    private void setCommonAppView(BGAViewHolderHelper helper) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerview_often_app);
        recyclerView.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        commonAppAdapter = new AppAdapter(recyclerView, R.layout.weiwo_item_common_app);

        List<AppBean> showMainAppList = weiWoHomeViewModel.showMainAppList;
        if (showMainAppList == null || showMainAppList.size() == 0) {
            showMainAppList = AppBeanCacheUtils.getLocalShowMainAppBeans();
        }
        List<AppBean> insertAppBeans = new ArrayList<>();
        for (int i = 0; showMainAppList != null && i < showMainAppList.size() && insertAppBeans.size() < COMMON_APP_COUNT; i++) {
            if (!"all_app_bean".equals(showMainAppList.get(i).getApp_id())) {
                insertAppBeans.add(showMainAppList.get(i));
            }
        }
        AppBean allAppBean = new AppBean();
        allAppBean.setApp_id("all_app_bean");
        allAppBean.setApp_name("更多");
        insertAppBeans.add(allAppBean);
        commonAppAdapter.setData(insertAppBeans);

        commonAppAdapter.setOnRVItemClickListener((parent, itemView, pos) -> {
            AppBean appBean = commonAppAdapter.getData().get(pos);
            if ("all_app_bean".equals(appBean.getApp_id())) {
                ARouter.getInstance().build("/mine/WeiWoMyAppActivity").navigation();
            } else if (ClickRepeatUtils.isFastClick()) {
                AppBeanStartUtils.startAppBean(context, appBean);
            }
        });
        recyclerView.setAdapter(commonAppAdapter);
    }

    private void setRecommendApp(BGAViewHolderHelper helper, HomeUnitDataBean model) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerview_recommend);
        recyclerView.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        RecommendAppAdapter recommendAppAdapter = new RecommendAppAdapter(recyclerView, R.layout.weiwo_item_recommend_app);
        recommendAppAdapter.setData(model.getRecommendAppBeanList());
        recommendAppAdapter.setOnRVItemClickListener((parent, itemView, pos) -> {
            if (ClickRepeatUtils.isFastClick()) {
                AppBeanStartUtils.startAppBean(context, recommendAppAdapter.getData().get(pos));
            }
        });
        recyclerView.setAdapter(recommendAppAdapter);
    }

    private void setWaitOrDoneActionView(BGAViewHolderHelper helper, HomeUnitDataBean model) {
        List<TodoBean> waitDBList = new ArrayList<>();
        List<TodoBean> doneDBList = new ArrayList<>();
        for (int i = 0; model.getWaitTodoBeans() != null && i < model.getWaitTodoBeans().size() && i < 3; i++) {
            waitDBList.add(model.getWaitTodoBeans().get(i));
        }
        for (int i = 0; model.getDoneTodoBeans() != null && i < model.getDoneTodoBeans().size() && i < 3; i++) {
            doneDBList.add(model.getDoneTodoBeans().get(i));
        }
        setBoardDataAndShow(helper, model);

        RecyclerView recyclerView = helper.getView(R.id.wait_or_done_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        WeiWoWaitOrDoneAdapter weiWoWaitOrDoneAdapter = new WeiWoWaitOrDoneAdapter(recyclerView);
        weiWoWaitOrDoneAdapter.setTodoItemClickInterface((view, todoBean) -> {
            Device.initialize(context);
            if (Device.isNetworkAvailable()) {
                TodoBeanStartUtils.startTodoBean(context, todoBean);
            } else {
                ToastCommon.getCommon().showShort("当前网络不可用，请稍后再试！");
            }
        });
        recyclerView.setAdapter(weiWoWaitOrDoneAdapter);

        boolean todoCountFlag = null != model.getTodoListCountBean();
        helper.setText(R.id.tv_to_do_count, todoCountFlag ? String.valueOf(model.getTodoListCountBean().getDbCount()) : "");
        helper.setVisibility(R.id.cl_to_do_count_layout, todoCountFlag && model.getTodoListCountBean().getDbCount() > 0 ? View.VISIBLE : View.GONE);

        int mTextColor = SkinCompatResources.getInstance().getColor(R.color.black_222222);
        int mHintColor = context.getResources().getColor(R.color.weiwo_gray_search_text_hint_color_999999);
        showTodoOrDone(helper, weiWoWaitOrDoneAdapter, selectTodoTag == DONE_TODO_TAG ? doneDBList : waitDBList, selectTodoTag, mTextColor, mHintColor);

        helper.getView(R.id.ll_wait_to_do_title_layout).setOnClickListener(v -> showTodoOrDone(helper, weiWoWaitOrDoneAdapter, waitDBList, WAIT_TODO_TAG, mTextColor, mHintColor));
        helper.getView(R.id.ll_action_done_title_layout).setOnClickListener(v -> showTodoOrDone(helper, weiWoWaitOrDoneAdapter, doneDBList, DONE_TODO_TAG, mTextColor, mHintColor));
        helper.getView(R.id.ll_more_action).setOnClickListener(v -> jumpTodoList());
        helper.getView(R.id.rl_splash_layout).setOnClickListener(v -> {
            AnimationCommon.getCommom().startRotateAnimation(helper.getImageView(R.id.iv_splash), 0f, 360f, 600, -1);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.MONTH, -1);
            cal.set(Calendar.DAY_OF_MONTH, 1);
            weiWoHomeViewModel.getTodoListBeginTime = dateFormat.format(cal.getTime());
            weiWoHomeViewModel.getTodoListEndTinme = dateFormat.format(Calendar.getInstance().getTime());
            if (!weiWoHomeViewModel.isGetTodoList) {
                weiWoHomeViewModel.getTodoList();
            }
        });
    }

    /**
     * 切换待办/已办：选中的标题加粗放大并显示下方图标，列表为空时显示“暂无”
     */
    private void showTodoOrDone(BGAViewHolderHelper helper, WeiWoWaitOrDoneAdapter adapter, List<TodoBean> list, int tag,
                                int textColor, int hintColor) {
        selectTodoTag = tag;
        boolean isWait = tag == WAIT_TODO_TAG;
        helper.setTextColor(R.id.tv_wait_to_do_title, isWait ? textColor : hintColor);
        helper.setTextSizeSp(R.id.tv_wait_to_do_title, isWait ? 17 : 15);
        helper.getTextView(R.id.tv_wait_to_do_title).setTypeface(Typeface.defaultFromStyle(isWait ? Typeface.BOLD : Typeface.NORMAL));
        helper.setTextColor(R.id.tv_action_done_title, isWait ? hintColor : textColor);
        helper.setTextSizeSp(R.id.tv_action_done_title, isWait ? 15 : 17);
        helper.getTextView(R.id.tv_action_done_title).setTypeface(Typeface.defaultFromStyle(isWait ? Typeface.NORMAL : Typeface.BOLD));
        helper.setVisibility(R.id.iv_wait_to_do_title_icon, isWait ? View.VISIBLE : View.INVISIBLE);
        helper.setVisibility(R.id.iv_action_done_title_icon, isWait ? View.INVISIBLE : View.VISIBLE);
        helper.setText(R.id.tv_no_todo_title, isWait ? "暂无待办" : "暂无已办");
        helper.setVisibility(R.id.iv_brace_view, list.size() > 0 ? View.GONE : View.VISIBLE);
        helper.setVisibility(R.id.rl_no_action_layout, list.size() > 0 ? View.INVISIBLE : View.VISIBLE);
        helper.setVisibility(R.id.rl_lottie_layout, list.size() > 0 ? View.GONE : View.VISIBLE);
        helper.getView(R.id.rl_root_layout).setBackground(list.size() > 0 ? context.getDrawable(R.color.weiwo_gray_F5F5F5)
                : context.getDrawable(R.drawable.shape_background_whiteffffff_radius16));
        adapter.setData(list);
    }

    private void setBoardDataAndShow(BGAViewHolderHelper helper, HomeUnitDataBean model) {
        if (model.getWaitTodoBeans() != null) {
            int serviceFailure = 0, networkFailure = 0, oa = 0, other = 0;
            for (TodoBean todoBean : model.getWaitTodoBeans()) {
                if (SYS_SERVICE_FAILURE_ID.equals(todoBean.getSysId())) {
                    serviceFailure++;
                } else if (SYS_NETWORK_FAILURE_ID.equals(todoBean.getSysId())) {
                    networkFailure++;
                } else if (SYS_OA_ID.equals(todoBean.getSysId())) {
                    oa++;
                } else {
                    other++;
                }
            }
            helper.setText(R.id.tv_all_todo_count, String.valueOf(model.getWaitTodoBeans().size()));
            helper.setText(R.id.tv_service_failure_title_number, String.valueOf(serviceFailure));
            helper.setText(R.id.tv_network_failure_title_number, String.valueOf(networkFailure));
            helper.setText(R.id.tv_todo_oa_number, String.valueOf(oa));
            helper.setText(R.id.tv_todo_other_number, String.valueOf(other));
        }
        helper.setVisibility(R.id.cl_top_board_layout, isBoss ? View.GONE : View.VISIBLE);
        helper.setVisibility(R.id.rl_title_layout, isBoss ? View.VISIBLE : View.GONE);
        helper.getView(R.id.cl_board_todo_count_layout).setOnClickListener(view -> jumpTodoList());
        helper.getView(R.id.tv_todo_count_title).setOnClickListener(view -> jumpTodoList());
        helper.getView(R.id.iv_arrow_right).setOnClickListener(view -> jumpTodoList());
        helper.getView(R.id.tv_all_todo_count).setOnClickListener(view -> jumpTodoList());
    }

    private void jumpTodoList() {
        if (ClickRepeatUtils.isFastClick()) {
            ARouter.getInstance().build("/main/WeiWoActionListActivity").navigation();
        }
    }

    private void setLiveMeetingView(BGAViewHolderHelper helper, HomeUnitDataBean model) {
        RecyclerView liveMeetingRv = helper.getView(R.id.live_meeting_recyclerview);
        liveMeetingRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        WeiWoMainMeetingAdapter weiWoMainMeetingAdapter = new WeiWoMainMeetingAdapter(liveMeetingRv, R.layout.weiwo_item_main_meeting);
        weiWoMainMeetingAdapter.setItemChildClickListener((viewId, position, meetingBean) -> {
            if (viewId == R.id.btn_meeting_details) {
                ARouter.getInstance().build("/meeting/WeiWoMeetingDetailsActivity").withString("WeiWoPersonBookListActivityParam_meeting_bean", JSON.toJSONString(meetingBean)).navigation();
            }
        });
        liveMeetingRv.setAdapter(weiWoMainMeetingAdapter);
        liveMeetingRv.setOnFlingListener(null);
        new PagerSnapHelper().attachToRecyclerView(liveMeetingRv);
        weiWoMainMeetingAdapter.setData(model.getMeetingBeanList());

        View.OnClickListener createMeeting = v -> ARouter.getInstance().build("/meeting/WeiWoMeetingInProgressActivity").withBoolean("WeiWoMeetingInProgressActivity_is_creat_meeting_key", true).navigation();
        helper.getView(R.id.btn_home_creat_live_meeting).setOnClickListener(createMeeting);
        helper.getView(R.id.iv_crate_live_meeting).setOnClickListener(createMeeting);
        boolean noMeeting = model.getMeetingBeanList() == null || model.getMeetingBeanList().size() == 0;
        helper.setVisibility(R.id.btn_home_creat_live_meeting, noMeeting ? View.GONE : View.VISIBLE);
    }

    /**
     * 动态网页块：显示应用内置的页面，一次启动只加载一次
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setWebview(BGAViewHolderHelper helper) {
        WebView webView = helper.getView(R.id.webView);
        if (isGetH5Resourse && webView.getUrl() != null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/dist/index.html");
        isGetH5Resourse = true;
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
     * 首页块排序弹窗，块数据由 set*blocksBeans 传入
     */
    public void showDialog() {
        WeiWoSortBlocksDialogFragment dialogFragment = new WeiWoSortBlocksDialogFragment();
        dialogFragment.setNoEditblocksBeans(noEditblocksBeans);
        dialogFragment.setIsShowblocksBeans(isShowblocksBeans);
        dialogFragment.setNoShowblocksBeans(noShowblocksBeans);
        dialogFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "dialog");
    }

    public void setxBannerAdapter(XBanner.XBannerAdapter xBannerAdapter) {
        this.xBannerAdapter = xBannerAdapter;
    }

    public void setWeiWoHomeModel(WeiWoHomeModel weiWoHomeModel) {
        this.weiWoHomeModel = weiWoHomeModel;
    }

    public void setNoEditblocksBeans(ArrayList<HomePageBlocksBean> noEditblocksBeans) {
        this.noEditblocksBeans = noEditblocksBeans;
    }

    public void setIsShowblocksBeans(ArrayList<HomePageBlocksBean> isShowblocksBeans) {
        this.isShowblocksBeans = isShowblocksBeans;
    }

    public void setNoShowblocksBeans(ArrayList<HomePageBlocksBean> noShowblocksBeans) {
        this.noShowblocksBeans = noShowblocksBeans;
    }

    public void setRole(int role) {
        this.isBoss = 1 == role || 2 == role || 3 == role || 5 == role;
        notifyDataSetChanged();
    }
}
