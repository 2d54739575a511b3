/*
 * Drives the home feed screen: it fetches the user's block layout, common and recommended apps,
 * notices and news, meetings, to-dos, circle groups, the full app list, a banner ad and update
 * info, and turns them into the ordered HomeUnitDataBean list that WeiWoMainFrashAdapter renders.
 * getMyBlocks has to run first, because its result in allblocks drives initMainRecyclerView and
 * buildBlocksData, which create the adapter and one entry per shown block. Each later fetch
 * refills a list that its entry holds by reference and refreshes only that row through
 * notifyItemByBlockId. The isGet... flags mark requests in flight so the init... methods don't
 * start a second one. The class also runs the update prompt and APK download progress, the banner
 * dialog, the feedback button slide and a single token refresh for getCode.
 */
package com.evberia.module.weiwo.main.viewmodel;

import android.animation.ObjectAnimator;
import android.app.Application;
import android.app.ProgressDialog;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.animation.AnimationCommon;
import com.evberia.lib.common.appInfo.AppCommom;
import com.evberia.lib.common.bus.event.SingleLiveEvent;
import com.evberia.lib.common.device.DeviceInfoUtil;
import com.evberia.lib.common.dialog.DialogCommom;
import com.evberia.lib.common.http.callBack.CallbackEntity;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.screen.displayUtils.ScreenUtils;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.app.WeiwoApplication;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.BannerBean;
import com.evberia.module.weiwo.base.bean.HomePageBlocksBean;
import com.evberia.module.weiwo.base.bean.HomeUnitDataBean;
import com.evberia.module.weiwo.base.bean.LivingRoomInfoBean;
import com.evberia.module.weiwo.base.bean.MeetingBean;
import com.evberia.module.weiwo.base.bean.NewsBean;
import com.evberia.module.weiwo.base.bean.RequestDownloadAppGetAll;
import com.evberia.module.weiwo.base.bean.RequestGetHomePageApp;
import com.evberia.module.weiwo.base.bean.RequestGetUserAppsBean;
import com.evberia.module.weiwo.base.bean.RequestNewsCircleListBean;
import com.evberia.module.weiwo.base.bean.TodoBean;
import com.evberia.module.weiwo.base.bean.TodoListCountBean;
import com.evberia.module.weiwo.base.bean.WeiWoLoginInfo;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.constant.Constant;
import com.evberia.module.weiwo.base.localCache.LocalCacheData;
import com.evberia.module.weiwo.base.location.LocationWeatherUtils;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.AppBeanCacheUtils;
import com.evberia.module.weiwo.base.utils.AppBeanStartUtils;
import com.evberia.module.weiwo.base.utils.ClickRepeatUtils;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.SortById;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.evberia.module.weiwo.base.widget.TopMeanUtils;
import com.evberia.module.weiwo.main.R;
import com.evberia.module.weiwo.main.adapter.RecommendAppAdapter;
import com.evberia.module.weiwo.main.adapter.WeiWoHomeTitleAdapter;
import com.evberia.module.weiwo.main.adapter.WeiWoMainFrashAdapter;
import com.evberia.module.weiwo.main.databinding.WeiwoFragmentHomeFrashBinding;
import com.evberia.module.weiwo.main.fragment.WeiWoUpdateDialogFragment;
import com.evberia.module.weiwo.main.model.WeiWoHomeModel;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zaaach.toprightmenu.TopRightMenu;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * Binds WeiwoFragmentHomeFrashBinding to WeiWoHomeModel; every network call goes through the model
 * field set in the constructor.
 */
public class WeiWoHomeFrashViewModel extends WeiWoBaseViewModel<WeiwoFragmentHomeFrashBinding, WeiWoHomeModel> {
    /**
     * Upper bound on how many entries of allCommonApps the getHomePageApp fallback copies into
     * showMainAppList before the 更多 entry is appended.
     */
    private static final int COMMON_APP_COUNT = 7;
    /**
     * Posted with true by topLayoutBack; the screen observes it to handle the top bar's back
     * action.
     */
    public SingleLiveEvent<Boolean> topMeanBackLiveEvent = new SingleLiveEvent<>();
    public ObservableField<Boolean> recentlyAppShow = new ObservableField<>();
    /**
     * Replaced as a whole by each getMyBlocks success; buildBlocksData reads it and leaves all
     * home rows untouched while it is empty.
     */
    public ArrayList<HomePageBlocksBean> allblocks = new ArrayList<>();
    /**
     * Shown blocks that may not be reordered; buildBlocksData places them first, in server order.
     */
    ArrayList<HomePageBlocksBean> noEditblocksBeans = new ArrayList<>();
    /**
     * Shown blocks that may be reordered; buildBlocksData sorts them with SortById and places them
     * after the fixed ones.
     */
    ArrayList<HomePageBlocksBean> isShowblocksBeans = new ArrayList<>();
    /**
     * Hidden blocks; they get no home row and are only handed to the adapter.
     */
    ArrayList<HomePageBlocksBean> noShowblocksBeans = new ArrayList<>();
    /**
     * Shared by reference with the B003 row, so getHomePageApp always clears and refills this same
     * list instead of assigning a new one; a new list would leave the row showing stale data.
     */
    public List<AppBean> showMainAppList = new ArrayList<>();
    /**
     * Read only by the fallback branch of getHomePageApp; this class never adds to it, so on its
     * own the fallback list ends up holding just the 更多 entry.
     */
    List<AppBean> allCommonApps = new ArrayList<>();

    //  最近常用 app
    public RecommendAppAdapter recentlyAppAdapter;

    public WeiWoHomeTitleAdapter weiWoHomeTitleAdapter;
    public WeiWoHomeTitleAdapter weiWoHomeTitleAdapterOther;
    // 推荐app
    ArrayList<AppBean> recommendAppBeanList = new ArrayList<>();

    //     数据 bean
    public ArrayList<HomeUnitDataBean> homeUnitDataBeans = new ArrayList<>();
    /**
     * News items (type 0). getNews appends to this list and never clears it, so successive pages
     * pile up.
     */
    public List<NewsBean> newsBeanList = new ArrayList<>();
    /**
     * Notices (type 1), held by the B002 row; cleared at the start of every successful notice
     * fetch.
     */
    private List<NewsBean> noticeList = new ArrayList<>();
    /**
     * Items of type 2 gathered by getNews; none of the rows built in buildBlocksData takes this
     * list.
     */
    private List<NewsBean> activityList = new ArrayList<>();
    /**
     * Filled by setDoneTodoBeans with to-dos whose status is "0".
     */
    List<TodoBean> waitTodoBeans = new ArrayList<>();
    /**
     * Filled by setDoneTodoBeans with to-dos of any other status.
     */
    List<TodoBean> doneTodoBeans = new ArrayList<>();
    /**
     * Raw to-do list from getTodoList; setDoneTodoBeans splits it into the two lists above.
     */
    List<TodoBean> todoBeanList = new ArrayList<>();
    /**
     * Held by the B010 row; newsCircleList replaces its contents only when the server returns a
     * non-empty list.
     */
    List<RequestNewsCircleListBean.CircleGroupBean> circleGroupBeanList = new ArrayList<>();

    private static final String platform = "Android";
    String versionName = null;
    String type = null;
    /**
     * Set while getHomePageApp is running and cleared in its onFinish; initCommonAppRecyclerView
     * checks it to avoid a second request.
     */
    public boolean isGetHomePageApp = false;
    public boolean isGetBanner = false;
    /**
     * Set the first time showBanner runs, so each view model instance shows the banner dialog at
     * most once.
     */
    boolean isShowBanner = false;

    /**
     * Set while getNews runs; onFinish clears it before it may start the news fetch that follows
     * the notice fetch.
     */
    public boolean isGetNews = false;
    public boolean isGetRecommend = false;
    public boolean isGetLiveMeetingData = false;
    public boolean isGetTodoList = false;
    public boolean isGetAppList = false;
    public boolean isGetMyBlocks = false;

    public boolean isGetPreviousMouth = false;
    public boolean isGetNewsCircleList = false;

    /**
     * Picks what getNews asks for: 1 for notices, 0 for news. The first onFinish switches it from
     * 1 to 0.
     */
    public int newsBeanType = 1;//公告=1  ，新闻=0
    /**
     * Page index sent by getNews; nothing in this class changes it.
     */
    public int newsPage = 0;
    /**
     * Page size sent by getNews; also compared with the returned length when deciding
     * isLastNewsPage.
     */
    int newsSize = 6;
    /**
     * Becomes true after the first news (type 0) request finishes; from then on getNews no longer
     * chains a second request from onFinish.
     */
    boolean isFirstGetNews = false;
    public boolean isLastNewsPage = false;
    //获取待办开始时间
    public String getTodoListBeginTime;
    //待办结束时间
    public String getTodoListEndTinme;
    /**
     * Produces the yyyy-MM-dd strings sent as the to-do window bounds.
     */
    DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    public int scrollY = 0;
    public List<MeetingBean> meetBeanList = new ArrayList<>();
    /**
     * Recently used apps parsed from the weiwo_app_prefs JSON; initRecentlyRecyclerview assigns it
     * a new list and screenRecentlyApp filters it against the full app list.
     */
    public List<AppBean> recentlyAppBeans = new ArrayList<>();//最近常用
    public String themeColorTag;
    public String userId;
    public String account;
    public TopRightMenu mTopRightMenu;
    /**
     * Created once by initMainRecyclerView; many callbacks dereference it, so it has to exist
     * before they complete.
     */
    public WeiWoMainFrashAdapter weiWoMainAdapter;
    /**
     * Incremented by every getAppList call and reset to 0 in its error path.
     */
    int repeatGetUserAppRoleCount = 0;//重复获取用户的权限次数
    public String weather;
    public String temperature;
    public String city;
    public WeiWoLoginInfo weiWologinInfo;
    /**
     * True while the feedback button is slid out; jumpFeedBack checks it and hiddenFeedback clears
     * it.
     */
    public boolean isShow = false;
    private AlertDialog bannerDialog;
    private AlertDialog.Builder bannerDialogBuilder;
    private CheckBox checkBox;
    public TodoListCountBean todoListCountBean;
    /**
     * Static, so it applies to every instance: once an update dialog has been requested, no
     * further one is shown until onStop clears it.
     */
    public static boolean isShowUpdateDialog;
    ProgressDialog downLoadApkProssDialog;
    /**
     * Static guard for downloadAppGetAll. This class sets it to true and never back, so from this
     * class the update info is requested at most once per process.
     */
    public static boolean isDownloadAppGetAll;
    /**
     * True from the moment the download progress dialog is created until a progress callback
     * reports 100; while it is true checkUpdateApk shows no dialog.
     */
    public boolean isShowDownloadProgressDialog;

    /**
     * Reads the theme tag, user id and account once at construction; getHomePageApp and
     * initGetAppListParam read the theme tag again so later theme changes are picked up.
     */
    public WeiWoHomeFrashViewModel(Application application) {
        super(application);
        model = new WeiWoHomeModel();
        themeColorTag = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
        userId = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id();
        account = WeiWoUserUtils.getAccount();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (weiWoMainAdapter != null) {
            if (weiWoMainAdapter.homeCircleGroupTitleAdapter != null) {
                weiWoMainAdapter.homeCircleGroupTitleAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Both title bars use the same layout. The adapter's data is a one-item list holding this view
     * model, so the bar binds straight to its fields. The view's id picks which adapter field
     * receives the adapter; any other id leaves the view with only a layout manager.
     */
    public void initTitleHomeTopRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        ArrayList<WeiWoHomeFrashViewModel> titleHome = new ArrayList<>();
        titleHome.add(this);
        if (recyclerView.getId() == binding.titleHomeTopRecyclerView.getId()) {
            weiWoHomeTitleAdapter = new WeiWoHomeTitleAdapter(recyclerView, R.layout.weiwo_home_titlebar_layout);
            recyclerView.setAdapter(weiWoHomeTitleAdapter);
            weiWoHomeTitleAdapter.setData(titleHome);
        } else if (recyclerView.getId() == binding.titleHomeTopRecyclerViewOther.getId()) {
            weiWoHomeTitleAdapterOther = new WeiWoHomeTitleAdapter(recyclerView, R.layout.weiwo_home_titlebar_layout);
            recyclerView.setAdapter(weiWoHomeTitleAdapterOther);
            weiWoHomeTitleAdapterOther.setData(titleHome);
        }
    }

    /**
     * 首页功能区域
     */
    public void initMainRecyclerView() {
        binding.mainRecyclerview.setFocusableInTouchMode(false);
        // The adapter and its layout manager are made only once; later calls only update the role,
        // the model, the banner binder and the data.
        if (weiWoMainAdapter == null) {
            // Vertical scrolling is turned off in this layout manager, so the rows never scroll on
            // their own inside the recycler view.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            binding.mainRecyclerview.setLayoutManager(layoutManager);
            weiWoMainAdapter = new WeiWoMainFrashAdapter(binding.mainRecyclerview, this);
            binding.mainRecyclerview.setAdapter(weiWoMainAdapter);
        }
        int role = weiWologinInfo.getRole();
        weiWoMainAdapter.setRole(role);
        weiWoMainAdapter.setWeiWoHomeModel(model);
        //轮播
        setBannerAdapter();
        buildBlocksData();

        // buildBlocksData has already filled homeUnitDataBeans, so the adapter gets the complete
        // row list here.
        weiWoMainAdapter.setData(homeUnitDataBeans);

    }

    /**
     * Rebuilds the home rows from allblocks: first the shown blocks that can't be edited, in
     * server order, then the editable shown ones, sorted by SortById. Each row points at the
     * shared list that the matching fetch fills later. Block ids that aren't matched below get no
     * row. An empty or null allblocks leaves every list as it was.
     */
    private void buildBlocksData() {
        if (allblocks != null && allblocks.size() > 0) {
            homeUnitDataBeans.clear();
            noEditblocksBeans.clear();
            isShowblocksBeans.clear();
            noShowblocksBeans.clear();
            for (int i = 0; i < allblocks.size(); i++) {
                // is_show 1 means the block appears on the home page; any other value puts it in
                // the hidden bucket.
                if (1 == allblocks.get(i).getIs_show()) {//在主页展示
                    // is_edit 1 means the block may be reordered; any other value keeps it in the
                    // fixed group ahead of the sorted ones.
                    if (1 != allblocks.get(i).getIs_edit()) {//不可以重新排列
                        noEditblocksBeans.add(allblocks.get(i));
                    } else {
                        isShowblocksBeans.add(allblocks.get(i));
                    }
                } else {
                    noShowblocksBeans.add(allblocks.get(i));
                }
            }

            weiWoMainAdapter.setNoEditblocksBeans(noEditblocksBeans);
            weiWoMainAdapter.setIsShowblocksBeans(isShowblocksBeans);
            weiWoMainAdapter.setNoShowblocksBeans(noShowblocksBeans);

            ArrayList<HomePageBlocksBean> blocksBeans = new ArrayList<>();
            // Only the reorderable group is sorted; the fixed group keeps the order it had in
            // allblocks.
            Collections.sort(isShowblocksBeans, new SortById());
            blocksBeans.addAll(noEditblocksBeans);
            blocksBeans.addAll(isShowblocksBeans);

            for (int j = 0; j < blocksBeans.size(); j++) {
                HomePageBlocksBean blocksBean = blocksBeans.get(j);
                Logger.e("WeiWoHomeViewModel", "blocksBean:" + blocksBean.toString());
                String block_id = blocksBean.getBlock_id();
//                0代表不显示，1代表显示
                if (1 == blocksBean.getIs_show()) {
                    if ("B002".equals(block_id)) {
                        HomeUnitDataBean dataBean = new HomeUnitDataBean();
                        dataBean.setBlockId(block_id);
                        dataBean.setNoticeList(noticeList);
                        homeUnitDataBeans.add(dataBean);
                    } else if ("B003".equals(block_id)) {
                        HomeUnitDataBean dataBean = new HomeUnitDataBean();
                        dataBean.setBlockId(block_id);
                        dataBean.setAppList(showMainAppList);
                        homeUnitDataBeans.add(dataBean);
                    } else if ("B004".equals(block_id)) {
                        HomeUnitDataBean dataBean = new HomeUnitDataBean();
                        dataBean.setBlockId(block_id);
                        dataBean.setRecommendAppBeanList(recommendAppBeanList);
                        homeUnitDataBeans.add(dataBean);
                    } else if ("B005".equals(block_id)) {
                        HomeUnitDataBean dataBean = new HomeUnitDataBean();
                        dataBean.setBlockId(block_id);
                        // This B005 row carries no to-do lists; setDoneTodoBeans, called next,
                        // swaps it for a fresh row holding the current wait and done lists and
                        // marks it not loaded yet.
                        homeUnitDataBeans.add(dataBean);
                        setDoneTodoBeans(todoBeanList, false);
                    } else if ("B006".equals(block_id)) {
                        HomeUnitDataBean dataBean = new HomeUnitDataBean();
                        dataBean.setBlockId(block_id);
                        dataBean.setMeetingBeanList(meetBeanList);
                        homeUnitDataBeans.add(dataBean);

                    } else if ("B001".equals(block_id)){
                        HomeUnitDataBean dataBean = new HomeUnitDataBean();
                        dataBean.setBlockId(block_id);
                        dataBean.setNewsBeanList(newsBeanList);
                        homeUnitDataBeans.add(dataBean);
                    }
                }
            }
            //动态分割条2
            HomeUnitDataBean duanHomeUnitDataBean = new HomeUnitDataBean();
            duanHomeUnitDataBean.setBlockId("B008");
            homeUnitDataBeans.add(Math.min(3, homeUnitDataBeans.size()), duanHomeUnitDataBean);
            //专属栏目
            HomeUnitDataBean newsCircleHomeUnitDataBean = new HomeUnitDataBean();
            newsCircleHomeUnitDataBean.setBlockId("B010");
            newsCircleHomeUnitDataBean.setCircleGroupBeanArrayList(circleGroupBeanList);
            homeUnitDataBeans.add(Math.min(4, homeUnitDataBeans.size()), newsCircleHomeUnitDataBean);
        }

    }

    /**
     * 当前页轮播数据设置适配器
     */
    private void setBannerAdapter() {
        weiWoMainAdapter.setxBannerAdapter((banner, model, view, position) -> {
            String coverUrl = ((NewsBean) model).getImage_show();
            ImageOptions imageOptions = new ImageOptions.Builder()
                    .setImageScaleType(ImageView.ScaleType.FIT_XY)
                    .setRadius(ScreenUtils.dp2px(context, 5))
                    .build();
            //xUtils 3 框架Image
            int height = binding.mainRecyclerview.getChildAt(0).getHeight();
            if (position == 0) {
                x.image().bind((android.widget.ImageView) view, "res://" + R.mipmap.banner_home_center_1, imageOptions);
            } else if (1 == position) {
                x.image().bind((android.widget.ImageView) view, "res://" + R.mipmap.banner_home_center_2, imageOptions);
            } else if (2 == position) {
                x.image().bind((android.widget.ImageView) view, "res://" + R.mipmap.banner_home_center_3, imageOptions);
            } else if (3 == position) {
                x.image().bind((android.widget.ImageView) view, "res://" + R.mipmap.banner_home_center_4, imageOptions);
            } else if (4 == position) {
                x.image().bind((android.widget.ImageView) view, "res://" + R.mipmap.banner_home_center_5, imageOptions);
            }
        });
    }

    /**
     * Starts getNews unless a news request is already running.
     */
    public void initBannerData() {
        if (!isGetNews) {
            getNews();
        }
    }

    /**
     * Handles the banner ad. ret 0 with code "1" shows the dialog, but only if the user_config
     * pref showBanner is true (it defaults to true). ret 0 with any other non-empty code sets the
     * pref back to true, so a later banner shows even after the user ticked "do not show".
     * isGetBanner is cleared in both success and error.
     */
    public void getBanner() {
        isGetBanner = true;
        model.getBanner(context, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                // A parse failure leaves bannerBean null, so nothing is shown and the flag is
                // still cleared below.
                BannerBean bannerBean = null;
                try {
                    Gson gson = new Gson();
                    bannerBean = gson.fromJson(resultString, BannerBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bannerBean != null) {
                    if (bannerBean.getRet() == 0) {
                        if (!TextUtils.isEmpty(bannerBean.getCode()) && bannerBean.getCode().equals("1")) {
                            boolean showBanner = SPCommon.getCommon("user_config").getBoolean("showBanner", true);
                            if (showBanner) {
                                showBanner(bannerBean);
                            }
                        } else {
                            if (!TextUtils.isEmpty(bannerBean.getCode()) && !bannerBean.getCode().equals("1")) {
                                SPCommon.getCommon("user_config").put("showBanner", true);
                            }
                        }
                    }
                }
                isGetBanner = false;
            }

            @Override
            public void error(String resultString) {
                isGetBanner = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    public void initCommonAppRecyclerView() {
        if (!isGetHomePageApp) {
            getHomePageApp();
        }
    }

    /**
     * The B003 row is marked as loaded as soon as any response arrives. On ret 0, common_apps
     * replaces showMainAppList and is cached locally. Otherwise the server message is shown and
     * the list falls back to at most COMMON_APP_COUNT entries of allCommonApps. Either way the
     * list must end with the 更多 sentinel. A JSONException is caught after the loaded mark has
     * already been set.
     */
    public void getHomePageApp() {
        isGetHomePageApp = true;
        themeColorTag = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
        model.getHomePageApp(context, account, themeColorTag, platform, new CallbackEntity<String>(String.class) {
            @Override
            public void success(String resultString) {
                Logger.e("getHomePageApp", "resultString:" + resultString);
                for (int i = 0; i < homeUnitDataBeans.size(); i++) {
                    if ("B003".equals(homeUnitDataBeans.get(i).getBlockId())) {
                        homeUnitDataBeans.get(i).setLoadedCommonData(true);
                        break;
                    }
                }
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    if (jsonObject.getInt("ret") == 0) {
                        RequestGetHomePageApp requestGetHomePageApp = JSON.parseObject(resultString, RequestGetHomePageApp.class);
                        if (requestGetHomePageApp != null) {
                            if (requestGetHomePageApp.getData() != null) {
                                showMainAppList.clear();
                                List<AppBean> commonApps = requestGetHomePageApp.getData().getCommon_apps();
                                if (null != commonApps) {
                                    showMainAppList.addAll(commonApps);
                                }
                                AppBeanCacheUtils.saveLocalShowMainAppBeans(showMainAppList);
                            }
                        }
                    } else {
                        //数据请求失败，用本地的默认常用数据
                        showMainAppList.clear();
                        ToastCommon.getCommon().showShort(jsonObject.getString("msg"));
                        for (int i = 0; i < Math.min(COMMON_APP_COUNT, allCommonApps.size()); i++) {
                            showMainAppList.add(allCommonApps.get(i));
                        }

                    }
                    if (showMainAppList.size() > 0) {
                        // Adds the 更多 sentinel only when the last entry isn't already one, so the
                        // list never ends with two of them.
                        if (!(showMainAppList.get(showMainAppList.size() - 1).getApp_id()).equals("all_app_bean")) {//常用判断是否有更多按钮
                            addMoreBtn();
                        }
                    } else {
                        addMoreBtn();
                    }
                    // If the adapter has already created the inner common app adapter, only that
                    // one is refreshed; otherwise the whole B003 row is rebound.
                    if (weiWoMainAdapter != null) {//刷新常用位置数据
                        if (weiWoMainAdapter.commonAppAdapter != null) {
                            weiWoMainAdapter.commonAppAdapter.notifyDataSetChanged();
                        } else {
                            notifyItemByBlockId("B003");
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String errorString) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(errorString) ? "网络信号不好，请稍后重试（101）" : errorString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isGetHomePageApp = false;
            }
        });
    }

    /**
     * The "all_app_bean" app_id is the sentinel that getHomePageApp looks for when deciding
     * whether the list already ends with 更多.
     */
    private void addMoreBtn() {
        AppBean allAppBean = new AppBean();
        allAppBean.setApp_id("all_app_bean");
        allAppBean.setApp_name("更多");
        showMainAppList.add(allAppBean);
    }

    /**
     * Rebuilds recommendAppBeanList from app_list when ret is 0 and then refreshes B004.
     * buildAppBeanByJson throws if an element lacks any required key; the loop then stops with the
     * list only partly rebuilt and B004 is not refreshed.
     */
    public void getRecommend() {
        isGetRecommend = true;
        model.getRecommend(context, account, themeColorTag, platform, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    if (jsonObject.getInt("ret") == 0) {
                        JSONArray listJsonArray = jsonObject.getJSONArray("app_list");
                        if (listJsonArray != null) {
                            recommendAppBeanList.clear();
                            for (int i = 0; i < listJsonArray.length(); i++) {
                                JSONObject appJsonObject = listJsonArray.optJSONObject(i);
                                AppBean appBean = buildAppBeanByJson(appJsonObject);
                                recommendAppBeanList.add(appBean);
                            }
                            notifyItemByBlockId("B004");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isGetRecommend = false;
            }
        });
    }

    public void initLiveMeeting() {
        if (!isGetLiveMeetingData) {
            getLiveMeetingData(userId);
        }
    }

    /**
     * The window starts on day 1 of the month two months back and ends today; a call in March
     * gives day 1 of January through today. Calendar.add rolls the year, so in January the start
     * is day 1 of November of the year before.
     */
    public void initActionWaitOrDone() {
        if (!isGetTodoList) {
            isGetTodoList = true;
            //获取当前月前两个月的数据
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, -2);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            getTodoListBeginTime = format.format(calendar.getTime());
            getTodoListEndTinme = format.format(Calendar.getInstance().getTime());
            getTodoList();
        }
    }

    public void initRecommendRecyclerview() {
        if (!isGetRecommend) {
            getRecommend();
        }
    }

    /**
     * 根据json创建AppBeans
     *
     * @param appJsonObject
     * @return
     * @throws JSONException
     */
    private AppBean buildAppBeanByJson(JSONObject appJsonObject) throws JSONException {
        AppBean appBean = new AppBean();
        appBean.setPlatform(appJsonObject.getString("platform"));
        appBean.setVersion(appJsonObject.getString("version"));
        appBean.setIcon(appJsonObject.getString("icon"));
        appBean.setBlueLogo(appJsonObject.getString("blueLogo"));
        appBean.setYellowLogo(appJsonObject.getString("yellowLogo"));
        appBean.setIcon(appJsonObject.getString("icon"));
        appBean.setApp_id(appJsonObject.getString("app_id"));
        appBean.setApp_name(appJsonObject.getString("app_name"));
        appBean.setSecret_key(appJsonObject.getString("secret_key"));
        appBean.setDownload_url(appJsonObject.getString("download_url"));
        appBean.setBundleID(appJsonObject.getString("bundle_id"));

        return appBean;
    }

    /**
     * The first call asks for notices (type 1). Its onFinish switches newsBeanType to 0 and
     * fetches news once; after that isFirstGetNews stops the chaining. Each item is filed by its
     * own type field: 1 to notices, 2 to activities, 0 to news. A type that isn't numeric throws
     * NumberFormatException; the catch then drops the rest of the batch.
     */
    public void getNews() {
        isGetNews = true;
        model.getNews(context, newsBeanType, newsPage, newsSize, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    // ret is read with optString, so both a numeric 0 and a string "0" pass.
                    if ("0".equals(jsonObject.optString("ret"))) {
                        JSONArray jsonArray = jsonObject.optJSONArray("data");
                        if (jsonArray != null) {
                            // Only notices are cleared first; news items are appended so that
                            // pages add up.
                            if (1 == newsBeanType) {//公告
                                noticeList.clear();
                            }
                            if (newsSize < jsonArray.length() && newsBeanType == 0) {
                                isLastNewsPage = true;
                            }
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject optJSONObject = jsonArray.getJSONObject(i);
                                NewsBean newsBean = new Gson().fromJson(optJSONObject.toString(), NewsBean.class);
                                switch (Integer.parseInt(newsBean.getType())) {
                                    case 1:
                                        noticeList.add(newsBean);
                                        break;
                                    case 2:
                                        activityList.add(newsBean);
                                        break;
                                    case 0:
                                        newsBeanList.add(newsBean);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    } else {
                        String msg = jsonObject.optString("msg");
                        ToastCommon.getCommon().showShort(TextUtils.isEmpty(msg) ? "网络信号不好，请稍后重试（101）" : msg);
                        // A non-zero ret is shown as a toast and also written to the network error
                        // file together with the whole response.
                        CrashHandler.writeNetErrorFile("新闻公告接口->news/list" + ":" + jsonObject.toString());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The flag has to be cleared before the chained getNews call, which sets it again.
                isGetNews = false;
                if (!isFirstGetNews) {
                    if (1 == newsBeanType) {
                        newsBeanType = 0;
                        getNews();
                    } else if (newsBeanType == 0) {
                        isFirstGetNews = true;
                    }
                }

                // Runs after every request, including failed ones, so the B001 row and the
                // load-more footer never stay in a pending state.
                notifyItemByBlockId("B001");
                binding.refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Finds the last row whose block id matches and rebinds only that row. The bound check against
     * the adapter's own data skips the refresh when the id is missing or the adapter holds fewer
     * rows.
     */
    public void notifyItemByBlockId(String blockId) {
        int targetIndex = -1;
        for (int i = 0; i < homeUnitDataBeans.size(); i++) {
            if (blockId.equals(homeUnitDataBeans.get(i).getBlockId())) {
                targetIndex = i;
            }
        }
        if (targetIndex >= 0 && targetIndex < weiWoMainAdapter.getData().size()) {
            weiWoMainAdapter.notifyItemChanged(targetIndex);
        }
    }

    /**
     * Builds a four-column grid from the recently used app JSON kept in weiwo_app_prefs.
     * Duplicates by app_id are dropped, keeping the first one, so [A,B,A,C] shows A,B,C. A tap
     * opens the app only when ClickRepeatUtils.isFastClick() returns true. The recycler view is
     * disabled after the adapter is set.
     */
    public void initRecentlyRecyclerview() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);

        RecyclerView recyclerView = binding.getRoot().findViewById(R.id.recyclerview_recently);
        recyclerView.setLayoutManager(gridLayoutManager);
        recentlyAppAdapter = new RecommendAppAdapter(binding.getRoot().findViewById(R.id.recyclerview_recently), R.layout.weiwo_item_recently_app);
        String recentlyAppBeanJson = SPCommon.getCommon("weiwo_app_prefs").getString("weiwo_recently_appBeans_json");
        recentlyAppBeans.clear();
        if (recentlyAppBeanJson != null && !"".equals(recentlyAppBeanJson)) {
            // Assigns a new list to the field instead of filling the one cleared above; an empty
            // or missing pref leaves the field as that cleared, empty list.
            recentlyAppBeans = JSON.parseArray(recentlyAppBeanJson, AppBean.class);
        }
        List<AppBean> data = new ArrayList<AppBean>();
        Set<String> set = new HashSet<>();
//        重复过滤
        for (AppBean bean : recentlyAppBeans) {
            String app_id = bean.getApp_id();
            if (!set.contains(app_id)) {
                set.add(app_id);
                data.add(bean);
            }
        }
        recentlyAppAdapter.setData(data);
        recentlyAppAdapter.setOnRVItemClickListener((viewGroup, view, position) -> {
            if (ClickRepeatUtils.isFastClick()) {
                AppBeanStartUtils.startAppBean(context, recentlyAppAdapter.getData().get(position));
            }
        });
        ((RecyclerView) binding.getRoot().findViewById(R.id.recyclerview_recently)).setAdapter(recentlyAppAdapter);
        binding.getRoot().findViewById(R.id.recyclerview_recently).setEnabled(false);

    }




    /**
     * 获取用户对应角色的所有应用信息
     */
    public void getAppList() {
        // Loads every app available to the user. On ret 0 the groups are flattened; the raw JSON
        // is cached in memory and in prefs; the entry whose bundle id is this package goes into
        // the login info; each type 1 entry stores its secret key and calls getCode, so with
        // several of them the last key wins. The recent apps are then filtered and the recent grid
        // rebuilt. onFinish runs after every outcome.
        repeatGetUserAppRoleCount++;
        isGetAppList = true;
        initGetAppListParam();
        JSONArray jsonArray = new JSONArray();
        model.getAppList(context, type, versionName, themeColorTag, jsonArray, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                try {
                    RequestGetUserAppsBean requestGetUserAppsBean = JSON.parseObject(resultString, RequestGetUserAppsBean.class);
                    if (requestGetUserAppsBean != null) {
                        switch (requestGetUserAppsBean.getRet()) {
                            case 0: {
                                List<RequestGetUserAppsBean.AppGroupByLevelOne> app_list = requestGetUserAppsBean.getApp_list();
                                if (app_list != null && app_list.size() > 0) {
                                    List<AppBean> allAppList = AppBeanStartUtils.getAllAppList(app_list);
                                    if (allAppList != null && allAppList.size() > 0) {
                                        LocalCacheData.getInstance().setAllAppListJson(resultString);
//                                        存入SP
                                        SPCommon.getCommon().put("sp_request_get_user_appsbean_json_key", resultString);
                                        for (AppBean appBean : allAppList) {
                                            // A null bundle id throws here. The catch clears the
                                            // flag and skips the rest of the loop, the app list
                                            // cache and the recent app filtering.
                                            if (appBean.getBundleID().equals(WeiwoApplication.packageName)) {
                                                LocalConstants.getInstance().getWeiWoLoginInfo().setAppBean(appBean);
                                            } else {
                                                if (appBean.getType() == 1) {
                                                    Constant.TY_SECRET_KEY = appBean.getSecret_key();
                                                    getCode();
                                                }
                                            }
                                        }
                                        LocalCacheData.getInstance().setAppList(allAppList);

//                                        最近常用过滤
                                        screenRecentlyApp(allAppList);
                                        initRecentlyRecyclerview();
                                    }
                                }
                                break;
                            }

                            default:
                                String msg = requestGetUserAppsBean.getMsg();
                                ToastCommon.getCommon().showShort(TextUtils.isEmpty(msg) ? "请求应用失败！" : msg);
                                break;
                        }
                    }
                    isGetAppList = false;
                } catch (Exception e) {
                    isGetAppList = false;
                    e.printStackTrace();
                }

            }

            @Override
            public void error(String resultString) {
                isGetAppList = false;
                String errorTip = TextUtils.isEmpty(resultString) ? "获取'应用列表'数据失败，请稍后再试!" : resultString;
                ToastCommon.getCommon().showShort(errorTip);
                repeatGetUserAppRoleCount = 0;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Requires the adapter to exist and context to be a WeiWoBaseActivity, since the
                // whole list is refreshed and that activity's progress dialog is dismissed here.
                weiWoMainAdapter.notifyDataSetChanged();
                ((WeiWoBaseActivity) context).dismissProgressDialog();
                // The location lookup starts one second after the app list request ends, through a
                // Handler on the calling thread's looper.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        LocationWeatherUtils.getLocation(context);
                    }
                }, 1000);
            }
        });

    }

    //获取专属栏目数据
    public void newsCircleList() {
        // Loads the circle groups for B010. Only a non-empty list replaces circleGroupBeanList, so
        // an empty answer keeps what was shown before. This callback has no onFinish, so the flag
        // is cleared in each branch instead.
        isGetNewsCircleList = true;
        model.newsCircleList(context, new CallbackEntity<String>(String.class) {
            @Override
            public void success(String response) {
                try {
                    RequestNewsCircleListBean requestBean = JSON.parseObject(response, RequestNewsCircleListBean.class);
                    if (requestBean != null) {
                        int ret = requestBean.getRet();
                        if (ret == 0) {
                            List<RequestNewsCircleListBean.CircleGroupBean> data = requestBean.getData();
                            if (data != null && data.size() > 0) {
                                circleGroupBeanList.clear();
                                circleGroupBeanList.addAll(data);
                                notifyItemByBlockId("B010");
                            }
                        } else {
                            String msg = requestBean.getMsg();
                            ToastCommon.getCommon().showShort(TextUtils.isEmpty(requestBean.getMsg()) ? "圈子数据获取失败" : msg);
                        }
                    }
                    isGetNewsCircleList = false;
                } catch (Exception e) {
                    e.printStackTrace();
                    isGetNewsCircleList = false;
                }
            }

            @Override
            public void error(String errorString) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(errorString) ? "圈子数据获取失败" : errorString);
                isGetNewsCircleList = false;
            }
        });
    }

    /**
     * 初始化自定义App获取参数
     */
    private void initGetAppListParam() {
        versionName = WeiwoApplication.versionName;
        themeColorTag = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
        type = "1";
    }

    /**
     * Same request as getAppList, but it only refreshes this package's entry in the login info and
     * runs checkUpdateApk, without a request object. It uses no in-flight flag and leaves the
     * caches and adapter alone. If no entry matches, whatever AppBean was stored before is
     * checked.
     */
    public void getAppBeanForUpdate() {
        initGetAppListParam();
        JSONArray jsonArray = new JSONArray();
        model.getAppList(context, type, versionName, themeColorTag, jsonArray, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                try {
                    RequestGetUserAppsBean requestGetUserAppsBean = JSON.parseObject(resultString, RequestGetUserAppsBean.class);
                    if (requestGetUserAppsBean != null) {
                        if (requestGetUserAppsBean.getRet() == 0) {
                            List<RequestGetUserAppsBean.AppGroupByLevelOne> app_list = requestGetUserAppsBean.getApp_list();
                            List<AppBean> allAppList = AppBeanStartUtils.getAllAppList(app_list);
                            if (allAppList != null && allAppList.size() > 0) {
                                for (AppBean appBean : allAppList) {
                                    if (appBean.getBundleID().equals(WeiwoApplication.packageName)) {
                                        LocalConstants.getInstance().getWeiWoLoginInfo().setAppBean(appBean);
                                    }
                                }
                                if (null == downLoadApkProssDialog || !downLoadApkProssDialog.isShowing()) {
                                    AppBean appBean = LocalConstants.getInstance().getWeiWoLoginInfo().getAppBean();
                                    checkUpdateApk(appBean, null);
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void error(String resultString) {
            }

        });
    }

    /**
     * Keeps the recent apps whose app_id is still in the full list, in recent order, and saves
     * them to weiwo_app_prefs. Recent [A,B,C] against all [A,C,D] stores [A,C]. If none match, the
     * saved list is left as it was.
     */
    private void screenRecentlyApp(List<AppBean> allAppBeans) {
        List<AppBean> appBeans = new ArrayList<>();
        for (int i = 0; i < recentlyAppBeans.size(); i++) {
            AppBean recentlyApp = recentlyAppBeans.get(i);
            for (int j = 0; j < allAppBeans.size(); j++) {
                AppBean correctApp = allAppBeans.get(j);
                if (recentlyApp.getApp_id().equals(correctApp.getApp_id())) {
                    appBeans.add(recentlyApp);
                }
            }
        }
        if (appBeans.size() > 0) {
            String jsonString = JSON.toJSONString(appBeans);
            if (!TextUtils.isEmpty(jsonString)) {
                SPCommon.getCommon("weiwo_app_prefs").remove("weiwo_recently_appBeans_json");
                SPCommon.getCommon("weiwo_app_prefs").put("weiwo_recently_appBeans_json", jsonString);
            }
        }
    }

    //    升级APK
    public void checkUpdateApk(AppBean appBean, RequestDownloadAppGetAll requestDownloadAppGetAll) {
        // Runs only on API 26 and above. Any string difference between the installed versionName
        // and the server version counts, including a server version lower than the installed one.
        // Nothing is shown while an update dialog was already requested or a download progress
        // dialog is up.
        if (null != appBean) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String code = appBean.getCode();
                Logger.e(TAG, "code = " + code);
                String version = appBean.getVersion();
                String versionName = AppCommom.getCommom().getVersionName(context);//获取本地软件版本号
                if (!versionName.equals(version) && !isShowUpdateDialog && !isShowDownloadProgressDialog) {//版本号不一致且没有弹出更新窗口
                    isShowUpdateDialog = true;
                    showUpdateDialog(appBean, requestDownloadAppGetAll);
                }
            }
        }
    }

    /**
     * Versions the user chose to skip, parsed from a per-account pref in showUpdateDialog and
     * reused by its skip button.
     */
    List<String> versions;

    /**
     * Set just before the getCode that follows a token refresh, so a second 1003 answer does not
     * refresh again.
     */
    private boolean tokenRetried = false;

    /**
     * 获得当前应用的秘钥
     */
    public void getCode() {
        String user_token = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_token();
        model.getCode(context, user_token, "YOUR_APP_ID", new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                // Only the retry after a token refresh has this set, so 1003 refreshes once.
                boolean retried = tokenRetried;
                tokenRetried = false;
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(resultString);
                    // The cast expects ret to come back as an Integer; only JSONException is
                    // caught here.
                    int Ret = (int) jsonObject.get("ret");
                    if (1003 == Ret && !retried) {
                        getToken();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                Logger.e("WeiWoHomelViewModel", "error:" + resultString);
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);

            }
        });
    }

    /**
     * 获得当前账号的秘钥
     */
    public void getToken() {
        String account = "";
        account = WeiWoUserUtils.getAccount();
        if (!TextUtils.isEmpty(account)) {
            WeiWoAppService.getInstance().getUserToken(context, account, new CallbackSucOrFail() {
                @Override
                public void success(String resultString) {
                    try {
                        String user_token = JSON.parseObject(resultString).getString("user_token");
                        LocalConstants.getInstance().getWeiWoLoginInfo().setUser_token(user_token);
                        tokenRetried = true;
                        getCode();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void error(String resultString) {
                }
            });
        }
    }

    /**
     * 获取我参与的会议数据
     *
     * @param userID
     */
    public void getLiveMeetingData(String userID) {
        // This endpoint reports success in "code", not "ret". On code "0" the meeting list is
        // cleared and refilled; a missing data array leaves it empty, and B006 is refreshed either
        // way. Any other code is written to the network error file.
        isGetLiveMeetingData = true;
        model.getLiveMeetingList(context, userID, new CallbackSucOrFail() {

            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    if ("0".equals(jsonObject.optString("code"))) {
                        JSONArray jsonArray = jsonObject.optJSONArray("data");
                        meetBeanList.clear();
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject optJSONObject = jsonArray.optJSONObject(i);
                                MeetingBean meetingBean = new MeetingBean(optJSONObject);
                                meetBeanList.add(meetingBean);
                            }
                        }
                        notifyItemByBlockId("B006");
                    } else {
                        CrashHandler.writeNetErrorFile("待参加会议接口->conference/my_invited_conferences" + ":" + jsonObject.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isGetLiveMeetingData = false;
            }
        });
    }

    public void getTodoList() {
        isGetTodoList = true;
        String account = WeiWoUserUtils.getAccount();
        // Asks for up to 1000 pending items from offset 0 within the window set by
        // initActionWaitOrDone; those bounds have to be set before this runs.
        model.getPaddingList(context, account, getTodoListBeginTime, getTodoListEndTinme, 1000, 0, "1", new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                Logger.e("getPaddingList", "resultString:" + resultString);
                try {
                    // Clearing happens before parsing, so a response that fails to parse still
                    // empties the list unless isGetPreviousMouth is set.
                    if (!isGetPreviousMouth) {
                        todoBeanList.clear();
                    }
                    JSONObject jsonObject = new JSONObject(resultString);
                    if (jsonObject.optInt("ret") == 0) {
                        JSONArray pendingJsonArray = jsonObject.optJSONArray("pending_list");
                        if (pendingJsonArray != null && pendingJsonArray.length() > 0) {
                            for (int i = 0; i < pendingJsonArray.length(); i++) {
                                JSONObject optJSONObject = pendingJsonArray.optJSONObject(i);
                                TodoBean todoBean = new TodoBean(optJSONObject);
                                todoBeanList.add(todoBean);
                            }
                        }
                        JSONArray listCountJsonArray = jsonObject.optJSONArray("listCount");
                        if (listCountJsonArray != null && listCountJsonArray.length() > 0) {
                            List<TodoListCountBean> appSumbitBeanLists = new ArrayList<>();
                            for (int i = 0; i < listCountJsonArray.length(); i++) {
                                JSONObject optJSONObject = listCountJsonArray.optJSONObject(i);
                                TodoListCountBean appSumbitBeans = new TodoListCountBean(optJSONObject);
                                appSumbitBeanLists.add(appSumbitBeans);
                            }
                            // Only the first listCount element is kept as the counts shown in the
                            // to-do block.
                            todoListCountBean = appSumbitBeanLists.get(0);
                        }
                        // Passing true marks the B005 row as loaded, which the row built by
                        // buildBlocksData (false) doesn't have.
                        setDoneTodoBeans(todoBeanList, true);
                    } else {
                        CrashHandler.writeNetErrorFile("待办列表接口->pending/list" + ":" + jsonObject.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isGetTodoList = false;
                // Runs after every outcome, so the refresh icon's rotation stops whether or not
                // the request worked.
                AnimationCommon.getCommom().stopRotateAnimation();
            }
        });
    }

    /**
     * Splits the list by status: "0" goes to wait, anything else to done. The B005 row is then
     * replaced by a new bean at the same index, carrying the loaded flag and the counts when
     * present, and only that row is refreshed. With no B005 row the lists are still split but
     * nothing is refreshed.
     */
    private void setDoneTodoBeans(List<TodoBean> todoBeanList, boolean isLoadedData) {
        waitTodoBeans.clear();
        doneTodoBeans.clear();
        for (TodoBean todoBean : todoBeanList) {
            if (todoBean.getStatus().equals("0")) {
                waitTodoBeans.add(todoBean);
            } else {
                doneTodoBeans.add(todoBean);
            }
        }

        for (int i = 0; i < homeUnitDataBeans.size(); i++) {
            if ("B005".equals(homeUnitDataBeans.get(i).getBlockId())) {
                homeUnitDataBeans.remove(i);
                HomeUnitDataBean homeUnitDataBean = new HomeUnitDataBean();
                homeUnitDataBean.setBlockId("B005");
                homeUnitDataBean.setLoadedWaitOrDoneData(isLoadedData);
                homeUnitDataBean.setWaitTodoBeans(waitTodoBeans);
                homeUnitDataBean.setDoneTodoBeans(doneTodoBeans);
                if (todoListCountBean != null) {
                    homeUnitDataBean.setTodoListCountBean(todoListCountBean);
                }
                homeUnitDataBeans.add(i, homeUnitDataBean);
                weiWoMainAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * "我的" 点击事件
     */
    public void showMine(View view) {
        // Asks the host through the livedatabus_weiwo_show_mine LiveEventBus channel to show the
        // mine page.
        LiveEventBus.get("livedatabus_weiwo_show_mine").post(true);
    }

    /**
     * "搜索" 点击事件
     */
    public void search(View view) {
        // Only shows a 搜索 toast.
        ToastCommon.getCommon().showShort("搜索");
    }

    //获取个性化块儿数据
    public void getMyBlocks(String userId) {
        // allblocks is reassigned to the parsed blocks and the whole home list is rebuilt through
        // initMainRecyclerView, so weiWologinInfo has to be set before this succeeds.
        isGetMyBlocks = true;
        model.getMyBlocks(context, userId, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                //转换为对象
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(resultString);
                com.alibaba.fastjson.JSONArray blocks = jsonObject.getJSONArray("blocks");
                allblocks = (ArrayList<HomePageBlocksBean>) blocks.toJavaList(HomePageBlocksBean.class);
                Logger.e("Blocks", "getMyBlocks-allblocks:" + allblocks.toString());
                WeiWoHomeFrashViewModel.this.initMainRecyclerView();
            }

            @Override
            public void error(String errorString) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(errorString) ? "网络信号不好，请稍后重试（101）" : errorString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isGetMyBlocks = false;
            }
        });
    }

    /**
     * 添加常用APP
     */
    public void addOftenApp(View view) {
        // Opens the my-apps page through ARouter; the route string has to match the one registered
        // by that activity.
        ARouter.getInstance()
                .build("/mine/WeiWoMyAppActivity").navigation();
    }

    /**
     * 发现界面（顶部）返回事件
     */
    public void topLayoutBack(View view) {
        topMeanBackLiveEvent.postValue(true);
    }

    public void jumpVoiceMain(View view) {
        ARouter.getInstance()
                .build("/voice/WeiWoVoiceMainActivity").navigation();
    }

    //跳转意见反馈页面界面
    public void jumpFeedBack(View view) {
        // Takes two taps: the first slides the button 32dp left and shows the full icon, the
        // second opens the feedback page and slides it back. The animator is bound to the view
        // from the first call and reused after that.
        if (isShow) {
            ARouter.getInstance()
                    .build("/mine/WeiWoFeedbackActivity").navigation();
            hiddenFeedback();
        } else {
            if (null == objectAnimatorX) {
                objectAnimatorX = ObjectAnimator.ofFloat(view, "translationX", -ScreenUtils.dp2px(context, 32));
                objectAnimatorX.setDuration(500);
            }
            objectAnimatorX.start();
            binding.ivFeedback.setImageResource(R.mipmap.ic_feedback_full);
            isShow = true;
        }
    }

    /**
     * 弹出更新弹窗
     */
    public void showUpdateDialog(AppBean appBean, RequestDownloadAppGetAll requestDownloadAppGetAll) {
        // Reads the versions this account has skipped. The dialog opens only when the new version
        // isn't among them; isShowUpdateDialog stays true either way until onStop.
        String version = appBean.getVersion();
        String userAccount = WeiWoUserUtils.getAccount();
        String versionStringArrayJson = SPCommon.getCommon().getString(userAccount + "sp_pass_version_list_key");
        versions = JSON.parseArray(versionStringArrayJson, String.class);
        if (versions == null || !versions.contains(version)) {
            WeiWoUpdateDialogFragment weiWoUpdateDialogFragment = new WeiWoUpdateDialogFragment(appBean, requestDownloadAppGetAll);
            weiWoUpdateDialogFragment.setCancelBtnClickInterface(() -> {
                weiWoUpdateDialogFragment.dismiss();
            });
            // Skip button: with no stored list it creates one holding this version and closes the
            // dialog. With a list that lacks the version, it adds the version. The list is saved
            // whenever the version is not empty.
            weiWoUpdateDialogFragment.setPassBtnClickInterface(() -> {
                if (!TextUtils.isEmpty(version)) {
                    if (!(versions != null && !versions.contains(version))) {
                        if (versions == null) {
                            versions = new ArrayList<>();
                            versions.add(version);
                            weiWoUpdateDialogFragment.dismiss();
                        }
                    } else {
                        versions.add(version);
                    }
                    String string = JSON.toJSONString(versions);
                    SPCommon.getCommon().put(userAccount + "sp_pass_version_list_key", string);//版本号本地记录
                }
            });
            // Ignored while the download progress dialog is showing; otherwise it closes the
            // dialog, starts the download and reports the upgrade.
            weiWoUpdateDialogFragment.setUpdateBtnClickInterface(() -> {
                if (null == pd || !pd.isShowing()) {
                    weiWoUpdateDialogFragment.dismiss();
                    updateApk(appBean);
                    addClientUpgradeInfo(appBean);
                }
            });
            weiWoUpdateDialogFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "UpdateDialog");
        }

    }

    /**
     * 添加客户端升级信息
     *
     * @param appBean
     */
    private void addClientUpgradeInfo(AppBean appBean) {
        // Sends device id, model, OS version, organisation name, installed version and target
        // version with device type "1"; both callbacks ignore the result.
        String deviceId = DeviceInfoUtil.getDeviceId(context);
        String model1 = DeviceInfoUtil.getModel();
        String deviceType = "1";

        String osVersion = DeviceInfoUtil.getOsVersion();
        String full_org_name = LocalConstants.getInstance().getWeiWoLoginInfo().getFull_org_name();
        String versionName1 = DeviceInfoUtil.getVersionName(context);
        String version = appBean.getVersion();

        model.addClientUpgradeInfo(context, weiWologinInfo.getAccount(), deviceId, model1, deviceType, osVersion, full_org_name, versionName1, version, new CallbackEntity<String>(String.class) {
            @Override
            public void success(String response) {

            }

            @Override
            public void error(String errorString) {

            }

        });

    }

    /**
     * 下载升级apk
     *
     * @param appBean
     */
    private void updateApk(AppBean appBean) {
        // The download reports progress through this callback. The first callback creates the
        // progress dialog. At rate 100 the dialog is closed and the flag cleared; any other rate
        // updates the bar. pd keeps its value after dismissal.
        model.updateApk(context, appBean.getDownload_url(), (status, current, rate) -> {
            if (pd == null) {
                showDownloadProgressDialog();
            }
            if (pd != null) {
                if (100 == rate && pd.isShowing()) {
                    pd.dismiss();
                    isShowDownloadProgressDialog = false;
                } else {
                    pd.setProgress(rate);
                }
            }
        });
    }

    /**
     * Download progress dialog, created lazily by updateApk's first progress callback.
     */
    ProgressDialog pd = null;

    /**
     * Makes a horizontal bar dialog with range 0 to 100 that can't be dismissed by back or outside
     * touch, so only the 100 percent callback closes it.
     */
    public void showDownloadProgressDialog() {
        isShowDownloadProgressDialog = true;
        pd = new ProgressDialog(context);
        pd.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_dialog_color));
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.getWindow().setGravity(Gravity.CENTER);
        pd.setMax(100);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        DialogCommom.getCommom().setCenterLocation(context, pd.getWindow());
    }

    public void showTopRightMenu(View view) {
        mTopRightMenu = TopMeanUtils.getMainTopMean((WeiWoBaseActivity) context);
//        直接显示在符合区域里
        mTopRightMenu.showAsDropDown(view, -300, 0);
    }

    /**
     * 显示广告页
     *
     * @param bannerBean
     */
    private void showBanner(BannerBean bannerBean) {
        // Builds the ad dialog once per view model. It can't be cancelled, so only the close icon
        // or an image tap with a link closes it. Closing with the box ticked stores showBanner
        // false, which stops getBanner from showing it again. Fresco loads the image, and
        // onFinalImageSet resizes the view to the image's aspect ratio.
        if (!isShowBanner) {
            isShowBanner = true;
            bannerDialogBuilder = new AlertDialog.Builder(context, R.style.myDialog);
            View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_banner_layout, null);
            checkBox = (CheckBox) view.findViewById(R.id.cb_do_not_show);
            ImageView ivCloseDialog = (ImageView) view.findViewById(R.id.iv_close_dialog);
            SimpleDraweeView sdvBannerImage = (SimpleDraweeView) view.findViewById(R.id.sdv_banner_image);

            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
            controllerBuilder.setOldController(sdvBannerImage.getController());
            ControllerListener controllerListener = new ControllerListener<ImageInfo>() {
                @Override
                public void onSubmit(String id, Object callerContext) {

                }

                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                    adjustSdv(sdvBannerImage, imageInfo.getWidth(), imageInfo.getHeight());
                }

                @Override
                public void onIntermediateImageSet(String id, ImageInfo imageInfo) {

                }

                @Override
                public void onFailure(String id, Throwable throwable) {

                }

                @Override
                public void onRelease(String id) {

                }

                @Override
                public void onIntermediateImageFailed(String id, Throwable throwable) {

                }
            };
            controllerBuilder.setControllerListener(controllerListener);
            controllerBuilder.setUri(Uri.parse(bannerBean.getUrl()));
            DraweeController controller = controllerBuilder.build();
            sdvBannerImage.setController(controller);
            sdvBannerImage.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            ivCloseDialog.setOnClickListener((view1) -> {
                if (checkBox.isChecked()) {
                    SPCommon.getCommon("user_config").put("showBanner", false);
                }
                bannerDialog.dismiss();
            });
            sdvBannerImage.setOnClickListener(view1 -> {
                // An empty or null link leaves the dialog open; otherwise the link opens as a live
                // page titled with the banner title.
                if (bannerBean.getLink() != null && !bannerBean.getLink().isEmpty()) {
                    LivingRoomInfoBean livingRoomInfoBean = new LivingRoomInfoBean();
                    livingRoomInfoBean.setConference_subject(bannerBean.getTitle());
                    livingRoomInfoBean.setLive_url(bannerBean.getLink());
                    ARouter.getInstance()
                            .build("/live/WeiWoLivingHtmlActivity").withSerializable("WeiWoLivingHtmlActivity_livingRoomInfoBean", livingRoomInfoBean).navigation();
                    bannerDialog.dismiss();
                }
            });

            bannerDialogBuilder.setView(view);
            bannerDialogBuilder.setCancelable(false);
            bannerDialog = bannerDialogBuilder.show();
        }

    }

    /**
     * 获取更新信息
     */
    public void downloadAppGetAll() {
        // Runs at most once while the static flag is set. On ret 0 the first element of data
        // becomes an AppBean with version, download path and description, stored in the login info
        // and passed with the full response to checkUpdateApk. Any other ret shows the server
        // message.
        if (!isDownloadAppGetAll) {
            String platform = "Android";
            isDownloadAppGetAll = true;
            model.downloadAppGetAll(context, platform, new CallbackEntity<String>(String.class) {
                @Override
                public void success(String response) {
                    RequestDownloadAppGetAll requestDownloadAppGetAll = JSON.parseObject(response, RequestDownloadAppGetAll.class);
                    if (requestDownloadAppGetAll != null) {
                        if (requestDownloadAppGetAll.getRet() == 0) {
                            AppBean appBean = new AppBean();
                            appBean.setVersion(requestDownloadAppGetAll.getData().get(0).getPortal_version());
                            appBean.setDownload_url(requestDownloadAppGetAll.getData().get(0).getDownload_path());
                            appBean.setVersion_description(requestDownloadAppGetAll.getData().get(0).getVersion_description());
                            LocalConstants.getInstance().getWeiWoLoginInfo().setAppBean(appBean);
                            if (null == downLoadApkProssDialog || !downLoadApkProssDialog.isShowing()) {
                                AppBean appBean1 = LocalConstants.getInstance().getWeiWoLoginInfo().getAppBean();
                                checkUpdateApk(appBean1, requestDownloadAppGetAll);
                            }
                        } else {
                            ToastCommon.getCommon().showShort(requestDownloadAppGetAll.getMsg());
                        }
                    }
                    }

                @Override
                public void error(String errorString) {
                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the static flag here lets the update dialog appear again the next time the
        // screen is shown.
        isShowUpdateDialog = false;
    }

    /**
     * Width is the screen width minus 90dp and height keeps the image's ratio. A 1080px screen at
     * density 3 gives 1080 - 270 = 810; a 600x400 image then gets 810 * 400 / 600 = 540px.
     */
    private void adjustSdv(SimpleDraweeView sdvBannerImage, int width, int height) {
        FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) sdvBannerImage.getLayoutParams();
        params.width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 90);
        params.height = (int) (params.width * ((float) height / width));
        sdvBannerImage.setLayoutParams(params);
    }

    public void flicker(View view) {
        // Fades from 0 to 1 over 700ms, then repeats 5 times with repeat mode 2 (reverse), giving
        // six alternating passes, about 4.2 seconds in all.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(700);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setRepeatCount(5);
        alphaAnimation.setRepeatMode(2);
        view.startAnimation(alphaAnimation);
    }

    ObjectAnimator objectAnimatorX;
    private ObjectAnimator objectAnimatorX2;

    /**
     * Animates translationX back to 0 with its own reused animator, restores the half icon and
     * clears isShow so the next jumpFeedBack tap slides out again.
     */
    public void hiddenFeedback() {
        if (null == objectAnimatorX2) {
            objectAnimatorX2 = ObjectAnimator.ofFloat(binding.ivFeedback, "translationX", 0);
            objectAnimatorX2.setDuration(500);
        }
        objectAnimatorX2.start();
        binding.ivFeedback.setImageResource(R.mipmap.ic_feedback_half);
        isShow = false;
    }
}
