/*
 * Drives the app-shop home screen: it loads the user's apps for a business tab ("0") and a role
 * tab ("1"), a recommended-apps carousel, the ranking banner list and the user's common apps, and
 * binds them to the layout. One call to getUserAppRole with "0" chains a second request for "1"
 * from its onFinish, and the role request's onFinish calls selectMajorSwitch, so the screen ends
 * on the business tab. Each tab has its own ViewPager of level-one group fragments, and both tabs
 * share a single title adapter whose list and selected index are swapped on tab change. The
 * init*RecyclerView methods create the adapters and title lists that the network callbacks later
 * fill, so they must run before the matching requests. A Handler loop, started in onResume and
 * stopped in onStop, auto-scrolls the carousel.
 */
package com.evberia.module.weiwo.appshop.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.screen.DisplayCommon;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.adapter.RecommendAppAdapter;
import com.evberia.module.weiwo.appshop.adapter.WeiWoAppMainLevelOneTitleAdapter;
import com.evberia.module.weiwo.appshop.adapter.WeiWoDownloadAppAdapter;
import com.evberia.module.weiwo.appshop.databinding.WeiwoFragmentAppMainBinding;
import com.evberia.module.weiwo.appshop.fragment.WeiWoPagerItemAppGroupFragment;
import com.evberia.module.weiwo.appshop.model.WeiWoAppMainModel;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.AppLunBoBeans;
import com.evberia.module.weiwo.base.bean.RequestGetRecommend;
import com.evberia.module.weiwo.base.bean.RequestGetUserAppsBean;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.commonActivity.HTMLActivityForAll;
import com.evberia.module.weiwo.base.constant.Constant;
import com.evberia.module.weiwo.base.constant.ThemeColor;
import com.evberia.module.weiwo.base.localCache.LocalCacheData;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.AppBeanStartUtils;
import com.evberia.module.weiwo.base.utils.ClickRepeatUtils;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.evberia.module.weiwo.base.widget.TopMeanUtils;
import com.zaaach.toprightmenu.TopRightMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeiWoAppMainViewModel extends WeiWoBaseViewModel<WeiwoFragmentAppMainBinding, WeiWoAppMainModel> {
    /**
     * Tab type codes: sent to the server as the request type and compared with selected to choose
     * the active pager, title list and fragments.
     */
    public static final String MAJOR_TYPE = "0";
    public static final String ROLE_TYPE = "1";
    private static final int SPAN_COUNT = 4;
    /**
     * Decides which tab's pager, titles and fragments every method works on; getUserAppRole also
     * sets it to ROLE_TYPE while the role request is in flight.
     */
    public String selected = MAJOR_TYPE;//默认是业务
    public WeiWoDownloadAppAdapter weiWoDownloadAppAdapter;
    public WeiWoAppMainLevelOneTitleAdapter levelOneTitleAdapter;
    public WeiWoAppMainLevelOneTitleAdapter levelOneTitleAdapter2;
    public RecommendAppAdapter recommendAppAdapter;
    /**
     * Written by the carousel scroll listener and read by the auto-scroll runnable to pick the
     * next page.
     */
    int currentFirstVisibleItem = 0;
    /**
     * Interval in milliseconds between automatic carousel steps, and the delay before the first
     * step.
     */
    long delayMillis = 4000;
    /**
     * Set just before a title click moves the pager, so onPageSelected does not move the title
     * list a second time; onPageSelected clears it.
     */
    boolean isLevelOneTitleClick = false;
    /**
     * Last parsed response for each tab: the first for "0" (business), the second for "1" (role).
     */
    public RequestGetUserAppsBean requestGetUserAppsBean, requestGetUserAppsBean2;
    public TopRightMenu mTopRightMenu;
    /**
     * 重新请求业务应用的次数
     */
    int repeatGetUserAppRoleCount = 0;
    /**
     * The same list object is handed to the "my apps" adapter; screenCommonApp refills it in place
     * instead of replacing it.
     */
    public List<AppBean> common_used_list = new ArrayList();
    public List<AppBean> temporaryCommonAppList;

    /**
     * Flat list of recommended apps, grouped in pairs by initRecommendData, with one pair per
     * carousel page.
     */
    public ArrayList<AppBean> recommendBeanList = new ArrayList();
    /**
     * 当前城市、当前温度、当前天气
     */
    public String city, temperature, weather;
    public String account;
    public String themeColorTag, userId;

    /**
     * Once a flag is true, later responses for that tab skip rebuilding its fragments;
     * setTabStatueByType resets only the business flag, so the next business response rebuilds its
     * pager.
     */
    boolean isInitFragments = false, isInitFragments2 = false;//标识是否已初始化fragment，防止不必要的多次重建
    /**
     * Index-aligned with the matching title list and with the pages of the matching ViewPager, so
     * a pager's current item indexes straight into these lists.
     */
    public List<WeiWoPagerItemAppGroupFragment> fragments;
    public List<WeiWoPagerItemAppGroupFragment> fragments2;

    /**
     * Reads the theme tag, user id and account once; getUserAppRole uses this account, while
     * getRecommend reads the account again before its request.
     */
    public WeiWoAppMainViewModel(Application application) {
        super(application);
        model = new WeiWoAppMainModel();
        themeColorTag = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
        userId = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id();
        account = WeiWoUserUtils.getAccount();
    }

    /**
     * 跳转"应用列表"界面
     *
     * @param view
     */
    public void jumpScreen(View view) {
        ARouter.getInstance().build("/appshop/WeiWoAppScreenActivity").navigation();
    }

    /**
     * 跳转"我的应用"界面
     *
     * @param view
     */
    public void jumpMyApp(View view) {
        // Passes the current tab type so the target screen opens on the same kind of apps.
        ARouter.getInstance().build("/mine/WeiWoMyAppActivity")
                .withString("WeiWoMyAppActivityParam_selected_type_key", selected).navigation();
    }

    /**
     * 开始"应用"搜索
     *
     * @param view
     */
    public void startSearchApp(View view) {
        ARouter.getInstance().build("/appshop/WeiWoSearchAppActivity").navigation();
    }

    /**
     * 显示右上角菜单
     *
     * @param view
     */
    public void showTopRightMenu(final View view) {
        // The context must be a WeiWoBaseActivity for this cast; the menu drops down under the
        // tapped view, shifted 100 px to the left.
        mTopRightMenu = TopMeanUtils.getMainTopMean((WeiWoBaseActivity) context);
        mTopRightMenu.showAsDropDown(view, -100, 0);
    }

    /**
     * 选择业务应用
     *
     * @param view
     */
    public void selectMajorSwitch(View view) {
        selected = MAJOR_TYPE;
        setTabStatueByType();
    }

    /**
     * 选择角色应用
     *
     * @param view
     */
    public void selectRoleSwitch(View view) {
        selected = ROLE_TYPE;
        setTabStatueByType();
    }

    /**
     * 根据tab当前选中的类型设置相応的样式
     */
    private void setTabStatueByType() {
        // Space left for the visible pager is screen height minus the top layout, title bar and a
        // 10dp margin; for example 2340 - 600 - 150 - 30 = 1560 px at 3x density. The view heights
        // are 0 until the layout has been measured.
        int deviceHeight = DisplayCommon.getCommom().getDeviceRealHeight(context);//手机屏幕高度px值
        int topLayoutHeight = binding.clViewpagerTopLayout.getHeight();
        int titleBarLayoutHeight = binding.clTitlebarLayout.getHeight();
        int marginHeight = DisplayCommon.getCommom().dip2px(context, 10);
        int remainHeight = deviceHeight - topLayoutHeight - titleBarLayoutHeight - marginHeight;
        // Only the selected tab gets the highlight background and white text; the other gets a
        // transparent background and grey text.
        binding.tvMajorTab.setBackgroundResource(Objects.equals(selected, MAJOR_TYPE) ? R.mipmap.icon_selected_type_bg : R.color.transparent);
        binding.tvMajorTab.setTextColor(Objects.equals(selected, MAJOR_TYPE) ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.weiwo_gray_search_text_hint_color_999999));
        binding.tvRoleTab.setBackgroundResource(Objects.equals(selected, MAJOR_TYPE) ? R.color.transparent : R.mipmap.icon_selected_type_bg);
        binding.tvRoleTab.setTextColor(Objects.equals(selected, MAJOR_TYPE) ? context.getResources().getColor(R.color.weiwo_gray_search_text_hint_color_999999) : context.getResources().getColor(R.color.white));
        // The hidden pager stays in the layout but is collapsed to 1 px rather than removed, so
        // its fragments and page state survive tab switches.
        setViewPagerHeight(Objects.equals(selected, MAJOR_TYPE) ? remainHeight : 1, Objects.equals(selected, MAJOR_TYPE) ? 1 : remainHeight);
        isInitFragments = false;
        // The shared title adapter gets the active tab's titles and restores the level-one index
        // last chosen on that tab.
        levelOneTitleAdapter.setData(Objects.equals(selected, MAJOR_TYPE) ? levelOneTitles : levelOneTitles2);
        levelOneTitleAdapter.setSelectedPosition(Objects.equals(selected, MAJOR_TYPE) ? selectLevelOne1 : selectLevelOne2);
        // Sends the stored bottom-reached state again, so the fragment now on screen in the newly
        // active pager receives it.
        setScrollViewIsScrolling(scrollViewScrollingBottom);
    }

    /**
     * 设置ViewPage的高度
     */
    private void setViewPagerHeight(int height, int height2) {
        // Both pagers must sit in a LinearLayout for these casts to succeed.
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) binding.viewPager.getLayoutParams();
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) binding.viewPager2.getLayoutParams();
        params1.height = height;
        params2.height = height2;
        binding.viewPager.setLayoutParams(params1);
        binding.viewPager2.setLayoutParams(params2);
    }

    /**
     * 获取用户角色资源
     *
     * @param currentType tab当前的类型(0:业务应用，1:角色应用)
     */
    public void getUserAppRole(String currentType) {
        repeatGetUserAppRoleCount++;
        String account = this.account;
        // Version, platform and color are sent as fixed values; only the tab type changes between
        // the two chained requests.
        model.getUserAppRole(context, account, "1.0.0", "Android", "BLUE", currentType, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                try {
                    // The response is stored in the field for the requested tab and cached, and
                    // that tab's fragments are built only on the first successful response.
                    if (MAJOR_TYPE.equals(currentType)) {
                        requestGetUserAppsBean = JSON.parseObject(resultString, RequestGetUserAppsBean.class);
                        setViewPagerData(requestGetUserAppsBean);
                        /**组装界面控件*/
                        if (!isInitFragments) {
                            initFragments(requestGetUserAppsBean.getApp_list());
                        }
                    } else if (ROLE_TYPE.equals(currentType)) {
                        requestGetUserAppsBean2 = JSON.parseObject(resultString, RequestGetUserAppsBean.class);
                        setViewPagerData(requestGetUserAppsBean2);
                        /**组装界面控件*/
                        if (!isInitFragments2) {
                            initFragments2(requestGetUserAppsBean2.getApp_list());
                        }
                    }
                } catch (Exception e) {
                    // Parse or UI failures only hide the progress indicator; onFinish still drives
                    // the chain onward.
                    getDismissProgressLiveEvent().postValue(true);
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                getDismissProgressLiveEvent().postValue(true);
                // The server's message is shown when present; otherwise a fixed fallback text is
                // used.
                String errMsg = TextUtils.isEmpty(resultString) ? "获取'应用'数据失败，请稍后再试!" : resultString;
                ToastCommon.getCommon().showShort(errMsg);
                repeatGetUserAppRoleCount = 0;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // After the business request finishes, the role request starts; after the role
                // request finishes, the business tab is selected and restyled, so one call with
                // "0" runs both requests and ends the chain.
                if (MAJOR_TYPE.equals(currentType)) {
                    /**开始请求角色资源*/
                    selected = ROLE_TYPE;//开始请求角色资源的时候，置当前状态为“角色资源”
                    getUserAppRole(selected);
                } else if (ROLE_TYPE.equals(currentType)) {
                    selectMajorSwitch(binding.tvMajorTab);
                }
            }
        });
    }

    /**
     * 处理业务数组，将有业务类型,但业务大类过滤
     *
     * @param resultBean
     */
    private void setViewPagerData(RequestGetUserAppsBean resultBean) {
        // A null bean is ignored silently; a non-zero ret only shows a toast and leaves the cached
        // app list unchanged.
        if (resultBean != null) {
            if (resultBean.getRet() == 0) {
                List<RequestGetUserAppsBean.AppGroupByLevelOne> appGroupByLevelOnes = new ArrayList();
                // Level-one groups with a null or empty type list are dropped before their apps
                // are cached.
                for (int j = 0; j < resultBean.getApp_list().size(); j++) {
                    if (resultBean.getApp_list().get(j).getTypeList() == null || resultBean.getApp_list().get(j).getTypeList().size() <= 0) {
                        continue;
                    }
                    appGroupByLevelOnes.add(resultBean.getApp_list().get(j));
                }
                /**缓存本地实体*/
                setLocalCacheData(appGroupByLevelOnes);
            } else {
                String resultMessage = resultBean.getMsg();
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultMessage) ? "请求应用失败！" : resultMessage);
            }
        }
    }

    /**
     * 缓存AppBean对象到本地
     *
     * @param appGroupByLevelOnes
     */
    private void setLocalCacheData(List<RequestGetUserAppsBean.AppGroupByLevelOne> appGroupByLevelOnes) {
        // Flattens the grouped response into one app list before caching it.
        final List<AppBean> appList = AppBeanStartUtils.getAllAppList(appGroupByLevelOnes);
        //缓存之前先清空旧
        LocalConstants.getInstance().getWeiWoLoginInfo().setAppBean(null);//先清空掉天毅的AppBean对象
        if (appList != null && appList.size() > 0) {
            for (AppBean appBean : appList) {
                // Apps with type 1 store their secret key in the global Constant.TY_SECRET_KEY; if
                // several match, the last one in the list wins.
                if (appBean.getType() == 1) {
                    /**保存天翼应用的sk*/
                    Constant.TY_SECRET_KEY = appBean.getSecret_key();
                }
            }
            // The cache is replaced and the progress indicator hidden only when the flattened list
            // is non-empty; an empty result keeps the previous cache.
            LocalCacheData.getInstance().setAppList(appList);
            getDismissProgressLiveEvent().postValue(true);
        }
    }

    /**
     * 初始化'我的应用'列表
     */
    public void initMyAppRecyclerView() {
        // Four columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, SPAN_COUNT);
        binding.myAppRecyclerview.setLayoutManager(gridLayoutManager);
        weiWoDownloadAppAdapter = new WeiWoDownloadAppAdapter(binding.myAppRecyclerview, R.layout.weiwo_item_download_app);
        binding.myAppRecyclerview.setAdapter(weiWoDownloadAppAdapter);
        // Binds the shared common_used_list, which getCommonApps later fills through
        // screenCommonApp.
        weiWoDownloadAppAdapter.setData(common_used_list);//设置"我的应用"列表数据
        weiWoDownloadAppAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                /**屏蔽掉重复快速点击事件，只响应第一次*/
                if (ClickRepeatUtils.isFastClick()) {
                    AppBeanStartUtils.startAppBean(context, weiWoDownloadAppAdapter.getData().get(position));
                }
            }
        });
    }

    /**
     * 初始化'应用推荐列表'
     */
    public void initRecommendAppRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // The snap helper stops the horizontal list on whole items, so each item acts as one
        // carousel page.
        final PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(binding.recommendAppRecyclerview);
        binding.recommendAppRecyclerview.setLayoutManager(layoutManager);
        recommendAppAdapter = new RecommendAppAdapter(binding.recommendAppRecyclerview, R.layout.weiwo_item_two_recommend_app);
        binding.recommendAppRecyclerview.setAdapter(recommendAppAdapter);
        binding.recommendAppRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // On reaching the last entry, which initRecommendData makes a copy of the first
                // page, the list jumps to index 0 without animation so the loop looks continuous;
                // for 3 pages the data has 10 entries and index 9 jumps back to 0.
                currentFirstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                if (currentFirstVisibleItem == recommendAppAdapter.getData().size() - 1) {
                    //表示已经滚动到最后一个
                    binding.recommendAppRecyclerview.scrollToPosition(0);//滚回到第一个
                }
            }
        });
    }

    /**
     * 处理并初始化推荐列表数据
     */
    private void initRecommendData() {
        // Apps are grouped in pairs, one pair per page, and an odd last app is dropped; for
        // example 5 apps give 2 pages and the fifth is not shown. With fewer than 2 apps nothing
        // is set and the timer is not restarted.
        int newListSize = recommendBeanList.size() / 2;
        List<List<AppBean>> temporaryList = new ArrayList();
        for (int j = 0; j < newListSize; j++) {
            List<AppBean> appBeans = new ArrayList();
            appBeans.add(recommendBeanList.get(2 * j));
            appBeans.add(recommendBeanList.get(2 * j + 1));
            temporaryList.add(appBeans);
        }
        if (temporaryList.size() > 0) {
            // Three copies of the pages plus the first page again give room to scroll before the
            // wrap-around jump; 2 pages give 7 entries.
            List<List<AppBean>> excuteList = new ArrayList();
            excuteList.addAll(temporaryList);
            excuteList.addAll(temporaryList);
            excuteList.addAll(temporaryList);
            excuteList.add(temporaryList.get(0));
            recommendAppAdapter.setData(excuteList);
            // Removing the pending runnable first keeps a single auto-scroll loop running.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, delayMillis);
        }
    }

    /**
     * 点击查看排行榜
     *
     * @param view
     */
    public void rankingClick(View view) {
        // Only the first banner entry is used, and nothing happens unless it has a non-empty URL.
        if (appLunBoBeanList != null && appLunBoBeanList.size() > 0 && appLunBoBeanList.get(0) != null
                && !TextUtils.isEmpty(appLunBoBeanList.get(0).getUrl())) {
            Intent intent = new Intent(context, HTMLActivityForAll.class);
            String color = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
            String skinForService;
            String roundColorForService;
            // The blue theme maps to skin=blue, textColor=FFFFFF and colorCode=0380FE; every other
            // theme maps to the yellow values, giving for example
            // url?skin=yellow&textColor=000000&colorCode=FDCE00.
            if (ThemeColor.BLUE.getTag().equals(color)) {
                color = "blue";
                skinForService = "FFFFFF";
                roundColorForService = "0380FE";
            } else {
                color = "yellow";
                skinForService = "000000";
                roundColorForService = "FDCE00";
            }
            intent.putExtra("url", appLunBoBeanList.get(0).getUrl() + "?skin=" + color + "&textColor=" + skinForService + "&colorCode=" + roundColorForService);
            intent.putExtra("isLoadStringUrl", true);
            context.startActivity(intent);
        }
    }

    /**
     * 应用推荐滑动
     */
    Handler handler = new Handler();
    /**
     * Moves the carousel one page on if the current page is not the last entry, then always posts
     * itself again, so the loop runs until onStop removes it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (currentFirstVisibleItem < recommendAppAdapter.getData().size() - 1) {
                if (binding.recommendAppRecyclerview != null) {
                    binding.recommendAppRecyclerview.smoothScrollToPosition(currentFirstVisibleItem + 1);
                }
            }
            handler.postDelayed(this, delayMillis);
        }
    };

    /**
     * 获取轮播数
     */
    public List<AppLunBoBeans> appLunBoBeanList = new ArrayList();

    /**
     * Loads the banner list used by rankingClick; the list is replaced only when ret is "0" and a
     * "list" array is present, and error responses are ignored.
     */
    public void getLunbo() {
        String account = WeiWoUserUtils.getAccount();
        model.getLunbo(context, account, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                Logger.e(TAG, "getNews.success: " + resultString);
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    String resultStatue = jsonObject.optString("ret");
                    if ("0".equals(resultStatue)) {
                        JSONArray newsList = jsonObject.optJSONArray("list");
                        if (newsList != null) {
                            appLunBoBeanList = new ArrayList<>();
                            for (int j = 0; j < newsList.length(); j++) {
                                AppLunBoBeans appLunBoBeans = JSON.parseObject(newsList.getJSONObject(j).toString(), AppLunBoBeans.class);
                                appLunBoBeanList.add(appLunBoBeans);
                            }
                        }
                    } else {
                        // A non-zero ret is written to the network error file, and the previous
                        // banner list is kept.
                        CrashHandler.writeNetErrorFile("新闻公告接口->news/list:" + jsonObject.toString());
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
     * scrollView是否已滚动到底部
     */
    boolean scrollViewScrollingBottom = false;

    /**
     * scrollView滚动状态监听回调
     *
     * @param isScrolling
     */
    public void setScrollViewIsScrolling(boolean isScrolling) {
        // Stores the bottom-reached flag and passes it to the page now on screen in the active
        // tab's pager; nothing is forwarded while that tab has no fragments yet.
        Logger.e(TAG, "setScrollViewIsScrolling: " + isScrolling);
        scrollViewScrollingBottom = isScrolling;
        if (MAJOR_TYPE.equals(selected)) {
            if (fragments != null && !fragments.isEmpty()) {
                fragments.get(binding.viewPager.getCurrentItem()).setReadyScrolling(isScrolling);
            }
        } else if (ROLE_TYPE.equals(selected)) {
            if (fragments2 != null && !fragments2.isEmpty()) {
                fragments2.get(binding.viewPager2.getCurrentItem()).setReadyScrolling(isScrolling);
            }
        }
    }

    private List<String> levelOneTitles, levelOneTitles2;
    /**
     * Remembered level-one page per pager, restored into the shared title adapter when the tab is
     * switched.
     */
    public int selectLevelOne1 = 0;//当前viewpager1选中的一级位置
    public int selectLevelOne2 = 0;//当前viewpager2选中的一级位置

    /**
     * 初始化一级标题的recyclerview
     */
    public void initLevelOneTitleRecyclerView() {
        // Creates both title lists, which initFragments and initFragments2 clear and fill, so this
        // must run before getUserAppRole.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        binding.levelOneTitleRecycler.setLayoutManager(layoutManager);
        levelOneTitleAdapter = new WeiWoAppMainLevelOneTitleAdapter(binding.levelOneTitleRecycler, R.layout.weiwo_item_level_one_title);
        binding.levelOneTitleRecycler.setAdapter(levelOneTitleAdapter);
        levelOneTitles = new ArrayList();
        levelOneTitles2 = new ArrayList();
        levelOneTitleAdapter.setData(MAJOR_TYPE.equals(selected) ? levelOneTitles : levelOneTitles2);
        levelOneTitleAdapter.setOnRVItemClickListener((rv, itemView, position) -> {
            // A negative click position falls back to selecting the first title.
            if (position < 0) {
                levelOneTitleAdapter.setSelectedPosition(0);//选择第一个
                levelOneTitleSelect(0);
            } else {
                levelOneTitleSelect(position);
            }
        });
    }

    //一级title选中
    private void levelOneTitleSelect(int position) {
        // The flag is set before the page change so onPageSelected skips moving the titles; only
        // the active tab's remembered index is updated.
        isLevelOneTitleClick = true;
        (MAJOR_TYPE.equals(selected) ? binding.viewPager : binding.viewPager2).setCurrentItem(position, true);
        selectLevelOne1 = MAJOR_TYPE.equals(selected) ? position : selectLevelOne1;
        selectLevelOne2 = ROLE_TYPE.equals(selected) ? position : selectLevelOne2;
        levelOneTitleAdapter.setSelectedPosition(position);
        checkScrollViewScrollBottom();

    }

    /**
     * 获取推荐列表数据
     */
    public void getRecommend() {
        // Reads the account again, stores it in the shared field, and sends the theme tag read in
        // the constructor.
        account = WeiWoUserUtils.getAccount();
        model.getRecommend(context, account, themeColorTag, "Android", new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    // Only ret 0 replaces the recommended list; it is refilled in place and then
                    // regrouped into carousel pages.
                    if (jsonObject.getInt("ret") == 0) {
                        RequestGetRecommend recommendAppsBean = JSON.parseObject(resultString, RequestGetRecommend.class);
                        if (recommendAppsBean != null && recommendAppsBean.getApp_list() != null) {
                            recommendBeanList.clear();
                            recommendBeanList.addAll(recommendAppsBean.getApp_list());
                            initRecommendData();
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
        });
    }



    /**
     * 获取我的应用列表
     */
    public void getCommonApps() {
        // Fetches the user's common apps with the current theme color and shows the empty layout
        // when none are usable.
        String color = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
        String account = WeiWoUserUtils.getAccount();
        model.getCommonApps(context, account, color, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    JSONArray newsList = jsonObject.optJSONArray("apps");
                    if (newsList != null) {
                        temporaryCommonAppList = new ArrayList<>();
                        for (int j = 0; j < newsList.length(); j++) {
                            AppBean appBeans = new AppBean(newsList.optJSONObject(j));
                            // Apps whose platform is "IOS", in any letter case, are left out.
                            if (!appBeans.getPlatform().toUpperCase().equals("IOS")) {
                                temporaryCommonAppList.add(appBeans);
                            }
                        }
                        // The empty layout shows only when no app is left after the filter.
                        binding.clEmptyLayout.setVisibility(temporaryCommonAppList.size() > 0 ? View.GONE : View.VISIBLE);
                    } else {
                        getDismissProgressLiveEvent().postValue(true);
                        CrashHandler.writeNetErrorFile("获取我的应用列表接口->portal/get_common_apps:" + jsonObject.toString());
                        binding.clEmptyLayout.setVisibility(View.VISIBLE);
                    }
                    //初始化常用应用列表
                    screenCommonApp();
                } catch (Exception e) {
                    // Any failure while parsing or binding shows the empty layout and hides the
                    // progress indicator.
                    binding.clEmptyLayout.setVisibility(View.VISIBLE);
                    getDismissProgressLiveEvent().postValue(true);
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                binding.clEmptyLayout.setVisibility(View.VISIBLE);
                getDismissProgressLiveEvent().postValue(true);
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 初始化主类型下的各个fragment相关内容
     *
     * @param appGroupByLevelOnes
     */
    private void initFragments(List<RequestGetUserAppsBean.AppGroupByLevelOne> appGroupByLevelOnes) {
        // Rebuilds the business tab: level-one groups with no non-empty level-two group are
        // dropped, and each remaining group gets one fragment and one title at the same index.
        isInitFragments = true;
        fragments = new ArrayList();
        levelOneTitles.clear();
        //开始组装界面控件
        List<RequestGetUserAppsBean.AppGroupByLevelOne> temporaryList = new ArrayList();
        for (int j = 0; j < appGroupByLevelOnes.size(); j++) {
            List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> noEmptyLevelTowFromList = appGroupByLevelOnes.get(j).getTypeList() == null ? null : getNoEmptyLevelTowFromList(appGroupByLevelOnes.get(j).getTypeList());
            if (noEmptyLevelTowFromList != null && noEmptyLevelTowFromList.size() > 0) {
                temporaryList.add(appGroupByLevelOnes.get(j));
            }
        }
        for (int j = 0; j < temporaryList.size(); j++) {
            WeiWoPagerItemAppGroupFragment appGroupFragment = buildFragment(temporaryList.get(j));
            fragments.add(appGroupFragment);
            levelOneTitles.add(temporaryList.get(j).getName());
            // Setting the shared adapter here shows the business titles; the chain's final
            // selectMajorSwitch sets the adapter again for the active tab.
            levelOneTitleAdapter.setData(levelOneTitles);
        }
        setViewPager(fragments, binding.viewPager);
    }

    /**
     * 剔除空的二级类型
     *
     * @param appGroupByLevelTwos
     * @return
     */
    public List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> getNoEmptyLevelTowFromList(List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> appGroupByLevelTwos) {
        // Keeps each level-two group in which at least one level-three group has apps, and returns
        // a new list without changing the input. For example, a group with level-three lists of 0
        // and 2 apps is kept, while one with only empty lists, or a null type list, is dropped.
        List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> noEmptyList = new ArrayList();
        for (int j = 0; j < appGroupByLevelTwos.size(); j++) {
            RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo appGroupByLevelTwo = appGroupByLevelTwos.get(j);
            List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree> typeList = appGroupByLevelTwo.getTypeList();
            if (typeList != null) {
                List<AppBean> appList = new ArrayList();
                for (int k = 0; k < typeList.size(); k++) {
                    RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree appGroupByLevelThree = typeList.get(k);
                    if (appGroupByLevelThree.getAppList() != null && appGroupByLevelThree.getAppList().size() > 0) {
                        appList.addAll(appGroupByLevelThree.getAppList());
                    }
                }
                if (appList.size() > 0) {
                    noEmptyList.add(appGroupByLevelTwo);
                }
            }
        }
        return noEmptyList;
    }

    /**
     * 初始化角色类型下的各个fragment相关内容
     *
     * @param appGroupByLevelOnes2
     */
    private void initFragments2(List<RequestGetUserAppsBean.AppGroupByLevelOne> appGroupByLevelOnes2) {
        // Same steps as initFragments, but for the role tab's pager, titles and flag.
        isInitFragments2 = true;
        fragments2 = new ArrayList();
        levelOneTitles2.clear();
        List<RequestGetUserAppsBean.AppGroupByLevelOne> appGroupByLevelOnes = new ArrayList();
        for (int j = 0; j < appGroupByLevelOnes2.size(); j++) {
            List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> noEmptyLevelTowFromList = appGroupByLevelOnes2.get(j).getTypeList() == null ? null : getNoEmptyLevelTowFromList(appGroupByLevelOnes2.get(j).getTypeList());
            if (noEmptyLevelTowFromList != null && noEmptyLevelTowFromList.size() > 0) {
                appGroupByLevelOnes.add(appGroupByLevelOnes2.get(j));
            }
        }
        for (int j = 0; j < appGroupByLevelOnes.size(); j++) {
            WeiWoPagerItemAppGroupFragment appGroupFragment = buildFragment(appGroupByLevelOnes.get(j));
            fragments2.add(appGroupFragment);
            levelOneTitles2.add(appGroupByLevelOnes.get(j).getName());
            // For a while this puts the role titles into the shared adapter; the selectMajorSwitch
            // in the chain's onFinish then swaps the business titles back in.
            levelOneTitleAdapter.setData(levelOneTitles2);
        }
        setViewPager(fragments2, binding.viewPager2);
    }

    /**
     * 通过ARouter创建一级分类对应的fragment
     *
     * @param appGroupByLevelOne
     */
    private WeiWoPagerItemAppGroupFragment buildFragment(RequestGetUserAppsBean.AppGroupByLevelOne appGroupByLevelOne) {
        // The fragment is created through the router and cast, so the route must resolve to a
        // WeiWoPagerItemAppGroupFragment.
        WeiWoPagerItemAppGroupFragment pagerItemAppGroupFragment = (WeiWoPagerItemAppGroupFragment) ARouter.getInstance().build("/appshop/WeiWoPagerItemAppGroupFragment").navigation();
        pagerItemAppGroupFragment.setAppGroupByLevelOne(appGroupByLevelOne);
        // Lets the fragment ask at any time whether the outer scroll view is at its bottom.
        pagerItemAppGroupFragment.setGetScrolledStatueInterface(() -> isScrollViewScrollingBottom());
        return pagerItemAppGroupFragment;
    }

    /**
     * 配置viewpage
     *
     * @param fragments
     * @param viewPager
     */
    private void setViewPager(List<WeiWoPagerItemAppGroupFragment> fragments, ViewPager viewPager) {
        // Pages are managed by the host fragment's child fragment manager, so baseFragment must be
        // set before this runs.
        viewPager.setAdapter(new FragmentPagerAdapter(baseFragment.getChildFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // A swipe moves the title highlight and scrolls the title list; a page change
                // started by a title click does neither, because that click already updated the
                // titles.
                if (!isLevelOneTitleClick) {
                    levelOneTitleAdapter.setSelectedPosition(position);
                    binding.levelOneTitleRecycler.scrollToPosition(position);
                }
                isLevelOneTitleClick = false;
                if (MAJOR_TYPE.equals(selected)) {
                    selectLevelOne1 = position;
                } else if (ROLE_TYPE.equals(selected)) {
                    selectLevelOne2 = position;
                }
                checkScrollViewScrollBottom();
                // The fragments used here are the list passed in for this pager, not the field, so
                // each pager notifies its own page.
                fragments.get(position).selected();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 检测当前scrollView是否已在底部
     */

    public void checkScrollViewScrollBottom() {
        // The scroll view counts as at the bottom when scrollY plus its height reaches the child's
        // height minus 1; for example a 3000 px child, 1800 px view and scrollY 1199 give 2999 >=
        // 2999, which is true.
        int addViewPagerScroll = DisplayCommon.getCommom().dip2px(context, 100);
        if (binding != null && binding.scrollView != null) {
            int y = binding.scrollView.getScrollY();
            int height = binding.scrollView.getHeight();
            int bottom = binding.scrollView.getChildAt(0).getMeasuredHeight() - 1;
            setScrollViewIsScrolling(y + height >= bottom);
            int comparison = bottom - addViewPagerScroll;
        }
    }

    /**
     * 初始化"我的应用（这里的我的应用是：业务常用应用）"对应的列表
     */
    private void screenCommonApp() {
        // Refills the list the adapter already holds, then sets it on the adapter again when the
        // adapter exists.
        common_used_list.clear();
        common_used_list.addAll(temporaryCommonAppList);
        if (weiWoDownloadAppAdapter != null) {
            weiWoDownloadAppAdapter.setData(common_used_list);
        }
    }

    /**
     * scrollView是否已到达底部
     *
     * @return
     */
    public boolean isScrollViewScrollingBottom() {
        // Uses a 16dp margin, unlike the 1 px margin in checkScrollViewScrollBottom; for example a
        // 3000 px child, 1800 px view, scrollY 1160 and 48 px margin give 3000 <= 3008, which is
        // true.
        return binding != null && binding.scrollView != null && binding.scrollView.getChildAt(0).getMeasuredHeight() <= binding.scrollView.getScrollY() + binding.scrollView.getHeight() + DisplayCommon.getCommom().dip2px(context, 16);
    }

    /**
     * Serves a fixed list of already-built fragments; the page count is read from the list on each
     * call, not from the size captured in the constructor.
     */
    class FragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        List<WeiWoPagerItemAppGroupFragment> fragments;
        int size;
        private boolean isInfiniteLoop;

        public FragmentPagerAdapter(FragmentManager fm, List<WeiWoPagerItemAppGroupFragment> fragments) {
            super(fm);
            this.fragments = fragments;
            this.size = fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the carousel loop with a fresh delay each time the screen resumes; removing the
        // pending runnable first keeps only one loop running.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, delayMillis);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the carousel loop while the screen is not visible.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
