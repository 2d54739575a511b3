/*
 * Backs an app-store home screen that shows a user's apps in two views, "0" (major) and "1"
 * (role), each with its own ViewPager, over one shared first-level title strip.
 * getUserAppRole("0") chains into getUserAppRole("1") from its onFinish, and the role request's
 * onFinish switches back to the major tab. Each response is filtered, cached globally, and turned
 * into one fragment per non-empty first-level group. Other requests fill the common-apps grid, a
 * recommended carousel that a Handler advances every delayMillis, a top-five ranking list and a
 * regional usage list. The outer scroll view's at-bottom state is pushed into the current page
 * fragment, and fragments can also query it through a callback. The init*RecyclerView methods must
 * run before their data arrives, because the callbacks write into adapters and title lists that
 * those methods create.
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
import com.alibaba.fastjson.JSONObject;
import com.evberia.lib.common.http.callBack.CallbackEntity;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.screen.DisplayCommon;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.adapter.RecommendAppAdapter;
import com.evberia.module.weiwo.appshop.adapter.WeiWoAppMainLevelOneTitleAdapter;
import com.evberia.module.weiwo.appshop.adapter.WeiWoDownloadAppAdapter;
import com.evberia.module.weiwo.appshop.adapter.WeiWoRankingAppAdapter;
import com.evberia.module.weiwo.appshop.adapter.WeiWoUseInfoProvinceAdapter;
import com.evberia.module.weiwo.appshop.databinding.WeiwoFragmentAppMainOtherRoleBinding;
import com.evberia.module.weiwo.appshop.fragment.WeiWoPagerItemAppGroupFragment;
import com.evberia.module.weiwo.appshop.model.WeiWoAppMainOtherRoleModel;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.AppLunBoBeans;
import com.evberia.module.weiwo.base.bean.AppRankingBean;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Uses context, binding, model, baseFragment and TAG from the base class. Every network callback
 * writes into binding views or adapters, so the layout must already be bound when responses
 * arrive.
 */
public class WeiWoAppMainOtherRoleViewModel extends WeiWoBaseViewModel<WeiwoFragmentAppMainOtherRoleBinding, WeiWoAppMainOtherRoleModel> {

    /**
     * Column count of the common-apps grid set up in initMyAppRecyclerView.
     */
    private static final int SPAN_COUNT = 4;
    public TopRightMenu mTopRightMenu;
    public WeiWoDownloadAppAdapter weiWoDownloadAppAdapter;
    public List<AppBean> temporaryCommonAppList;
    /**
     * Picks which pager, which title list and which remembered selection index the shared controls
     * act on. jumpMyApp also forwards it. While the chained role request is in flight it is
     * temporarily "1".
     */
    public String selected = "0";//"0"-->专业视角, "1"-->岗位视角
    public static final String MAJOR_TYPE = "0";
    public static final String ROLE_TYPE = "1";

    public String temperature;//气温
    public String weather;//天气
    public String city;//所在城市
    /**
     * Updated by the carousel's scroll listener. The runnable reads it to pick the next page to
     * scroll to.
     */
    int currentFirstVisibleItem = 0;
    /**
     * Period of the carousel auto-advance. The same delay is used when the runnable is first
     * posted and for every repost.
     */
    long delayMillis = 4000;
    public WeiWoAppMainLevelOneTitleAdapter levelOneTitleAdapter;//住tab的title
    public WeiWoAppMainLevelOneTitleAdapter levelOneTitleAdapter2;//备tab的title
    /**
     * Set to true just before a title click calls setCurrentItem, so onPageSelected does not
     * scroll or reselect the title strip a second time. onPageSelected then clears it.
     */
    boolean isLevelOneTitleClick = false;//是顶部title点击切换页面还是页面左右滑动切换页面
    public RequestGetUserAppsBean requestGetUserAppsBean;
    public RequestGetUserAppsBean requestGetUserAppsBean2;
    /**
     * Incremented on every getUserAppRole call and reset to zero when a request reports an error.
     */
    int repeatGetUserAppRoleCount = 0;
    public List<AppBean> common_used_list = new ArrayList<>();
    public ArrayList<AppBean> recommendBeanList = new ArrayList<>();

    /**
     * Page fragments for viewPager and viewPager2. Each list's index matches its pager's page
     * index and the matching title list, because all three are filled in the same loop.
     */
    public List<WeiWoPagerItemAppGroupFragment> fragments, fragments2;
    WeiWoUseInfoProvinceAdapter weiWoUseInfoProvinceAdapter;
    WeiWoRankingAppAdapter weiWoRankingAppAdapter;

    /**
     * Lets a view's response build its fragments only once. setTabStatueByType clears
     * isInitFragments on every tab switch, so the next "0" response rebuilds the major pager;
     * isInitFragments2 is only ever set.
     */
    boolean isInitFragments = false;
    boolean isInitFragments2 = false;
    /**
     * Keeps the listener currently attached to each pager, so setViewPager can detach it before
     * adding a new one. Without this, every rebuild would stack another listener, and
     * onPageSelected would run several times per page change.
     */
    private final Map<ViewPager, ViewPager.OnPageChangeListener> pageChangeListeners = new HashMap<>();

    public RecommendAppAdapter recommendAppAdapter;
    public String userId, account;
    boolean scrollViewScrollingBottom = false;

    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that built
     * this ViewModel.
     */
    Handler handler = new Handler();
    /**
     * Advances the carousel by one page unless it is on the last index, then always reposts
     * itself. It therefore keeps running until onStop removes it. The last page duplicates the
     * first, and the scroll listener jumps from there back to 0.
     */
    Runnable runnable = new Runnable(){
        @Override
        public void run() {
            // With 2 source pages the adapter holds 7 items (indexes 0 to 6). The runnable
            // advances while the index is below 6; at 6 the scroll listener has already reset to
            // 0.
            if (currentFirstVisibleItem < recommendAppAdapter.getData().size() - 1){
                if(binding.recommendAppRecyclerview != null){
                    binding.recommendAppRecyclerview.smoothScrollToPosition(currentFirstVisibleItem + 1);
                }
            }
            //每隔4秒循环
            handler.postDelayed(this, delayMillis);
        }
    };

    /**
     * rankingClick only reads the first entry's url. getLunbo replaces this list whenever a
     * successful response carries a "list" array.
     */
    public List<AppLunBoBeans> appLunBoBeanList = new ArrayList<>();
    /**
     * Last selected first-level index for the major view (1) and the role view (2).
     * setTabStatueByType restores it on the shared title adapter when the view switches.
     */
    public int selectLevelOne1 = 0, selectLevelOne2 = 0;
    /**
     * Ranking rows. The adapter receives this list at init, and getApplicationCount later hands it
     * a new, trimmed list.
     */
    List<AppRankingBean.SlistBean> slist = new ArrayList<>();
    /**
     * Region rows, each a map with "name", "login" and "user" string values. The list shows at
     * most five rows, sorted by user count in descending order.
     */
    List<Map<String, String>> maps = new ArrayList<>();
    /**
     * Per-region login and user counts from the matched entry of the regional response. They are
     * cleared only when a matching entry is found.
     */
    Map<String, Integer> loginMap = new HashMap<>();
    Map<String, Integer> userMap = new HashMap<>();
    JSONObject loginJSONObject;
    JSONObject ltwlJSONObject;
    JSONObject userJSONObject;

    /**
     * Read once at construction and sent with the recommend request. rankingClick and
     * getCommonApps re-read the preference on each call instead.
     */
    public String themeColorTag;

    public WeiWoAppMainOtherRoleViewModel(Application application) {
        super(application);
        this.model = new WeiWoAppMainOtherRoleModel();
        themeColorTag = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
        userId = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id();
        account = WeiWoUserUtils.getAccount();
    }

    public void jumpScreen(View view){
        ARouter.getInstance().build("/appshop/WeiWoAppScreenActivity").navigation();
    }
    public void jumpMyApp(View view){
        ARouter.getInstance()
                .build("/mine/WeiWoMyAppActivity")
                .withString("WeiWoMyAppActivityParam_selected_type_key", selected)
                .navigation();
    }

    public void startSearchApp(View view){
        ARouter.getInstance().build("/appshop/WeiWoSearchAppActivity").navigation();
    }
    public void showTopRightMenu(View view) {
        mTopRightMenu = TopMeanUtils.getMainTopMean((WeiWoBaseActivity) context);
        mTopRightMenu.showAsDropDown(view, -100, 0);
    }

    //专业视角
    public void selectMajorSwitch(View view){
        // Only the selected flag changes before the shared layout routine runs. The view argument
        // is not read.
        selected = "0";
        setTabStatueByType();
    }
    //岗位视角
    public void selectRoleSwitch(View view){
        selected = "1";
        setTabStatueByType();
    }

    /**
     * Shows one view's pager at full content height and collapses the other to 1 px. It then swaps
     * the title strip to that view's titles and restores its remembered index. Content height is
     * the device height minus the top layout, the title bar and 10dp. For example, 2000 - 300 -
     * 150 - 30 (10dp at density 3) = 1520 px.
     */
    private void setTabStatueByType(){
        int contentHeight = DisplayCommon.getCommom().getDeviceRealHeight(context) - binding.clViewpagerTopLayout.getHeight() - binding.clTitlebarLayout.getHeight() - DisplayCommon.getCommom().dip2px(context, 10);
        // Clearing this lets the next "0" response rebuild the major fragments even though they
        // already exist.
        isInitFragments = false;
        //tab
        binding.tvMajorTab.setBackgroundResource(Objects.equals(selected, "0") ? R.mipmap.icon_selected_type_bg : R.color.transparent);
        binding.tvMajorTab.setTextColor(Objects.equals(selected, "0") ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.weiwo_gray_search_text_hint_color_999999));

        binding.tvRoleTab.setBackgroundResource(Objects.equals(selected, "0") ? R.color.transparent : R.mipmap.icon_selected_type_bg);
        binding.tvRoleTab.setTextColor(Objects.equals(selected, "0") ? context.getResources().getColor(R.color.weiwo_gray_search_text_hint_color_999999) : context.getResources().getColor(R.color.white));

        // viewpager计算高度
        setViewPagerHeight(Objects.equals(selected, "0") ? contentHeight: 1, Objects.equals(selected, "0") ? 1: contentHeight);
        // viewpager顶部title
        levelOneTitleAdapter.setData(Objects.equals(selected, "0") ? levelOneTitles : levelOneTitles2);
        levelOneTitleAdapter.setSelectedPosition(Objects.equals(selected, "0") ? selectLevelOne1 : selectLevelOne2);
        // tablayout吸顶
        setScrollViewIsScrolling(this.scrollViewScrollingBottom);
    }
    /**
     * Casts both layout params to LinearLayout.LayoutParams. Both pagers must therefore be direct
     * children of a LinearLayout, or the cast throws ClassCastException.
     */
    private void setViewPagerHeight(int viewPagerLayoutHeight, int viewPager2LayoutHeight){
        LinearLayout.LayoutParams viewPagerLayoutParams = (LinearLayout.LayoutParams) binding.viewPager.getLayoutParams();
        LinearLayout.LayoutParams viewPager2LayoutParams = (LinearLayout.LayoutParams) binding.viewPager2.getLayoutParams();

        viewPagerLayoutParams.height = viewPagerLayoutHeight;
        viewPager2LayoutParams.height = viewPager2LayoutHeight;

        binding.viewPager.setLayoutParams(viewPagerLayoutParams);
        binding.viewPager2.setLayoutParams(viewPager2LayoutParams);
    }

    /**
     * 获取用户 专业/岗位 视角下的所有wap应用
     */
    public void getUserAppRole(String type) {
        // Call getUserAppRole("0") to load both views. Its onFinish requests "1", and the "1"
        // onFinish calls selectMajorSwitch, so the screen ends on the major tab with both pagers
        // built. Starting with "1" loads only the role view before switching to major.
        repeatGetUserAppRoleCount++;
        String account = this.account;
        model.getUserAppRole(context, account, "1.0.0", "Android", "BLUE", type, new CallbackSucOrFail() {
            @Override
            public void success(String resultStr) {
                try {
                    // Each branch parses the response, caches its apps, and builds that view's
                    // fragments the first time only. Any exception while doing so, including a
                    // null app list, lands in the catch below.
                    if (MAJOR_TYPE.equals(type)){//"0"-->专业视角
                        requestGetUserAppsBean = JSON.parseObject(resultStr, RequestGetUserAppsBean.class);
                        setViewPagerData(requestGetUserAppsBean);
                        // 初始化左侧Tab的fragment
                        if (!isInitFragments){
                            initFragments(requestGetUserAppsBean.getApp_list());
                        }
                    }else if (ROLE_TYPE.equals(type)){//"1"-->岗位视角
                        requestGetUserAppsBean2 = JSON.parseObject(resultStr, RequestGetUserAppsBean.class);
                        setViewPagerData(requestGetUserAppsBean2);
                        // 初始化右侧Tab的fragment
                        if (!isInitFragments2){
                            initFragments2(requestGetUserAppsBean2.getApp_list());
                        }
                    }
                } catch (Exception e) {
                    // Dismisses the progress indicator, because setViewPagerData may not have
                    // reached its own dismissal.
                    getDismissProgressLiveEvent().postValue(true);
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String errorStr) {
                getDismissProgressLiveEvent().postValue(true);
                String content = TextUtils.isEmpty(errorStr) ? "获取'应用'数据失败，请稍后再试!" : errorStr;
                ToastCommon.getCommon().showShort(content);
                // The error path resets the counter; the success path leaves it as incremented.
                repeatGetUserAppRoleCount = 0;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if(MAJOR_TYPE.equals(type)){
                    // selected is switched before the second request, so while it runs,
                    // onPageSelected and setScrollViewIsScrolling act on the role pager state.
                    selected = ROLE_TYPE;
                    //再请求一次岗位视角下的应用
                    getUserAppRole(selected);
                }else if(ROLE_TYPE.equals(type)){
                    // Ends the chain on the major view. This re-lays out both pagers and restores
                    // the major titles, which initFragments2 had replaced with the role titles.
                    selectMajorSwitch(binding.tvMajorTab);
                }
            }
        });
    }

    /**
     * Ignores a null bean, including the progress indicator. When ret is 0 it keeps the
     * first-level groups whose typeList is non-empty and caches them; any other ret shows the
     * server msg or a default toast. Both non-null branches dismiss the progress indicator.
     */
    private void setViewPagerData(RequestGetUserAppsBean requestGetUser){
        if (null != requestGetUser) {
            if (requestGetUser.getRet() == 0) {
                List<RequestGetUserAppsBean.AppGroupByLevelOne> temporaryList = new ArrayList<>();
                // A null app list throws here. The exception is caught in getUserAppRole's success
                // handler.
                for (int i = 0; i< requestGetUser.getApp_list().size(); i++){
                    if (requestGetUser.getApp_list().get(i).getTypeList() != null &&
                            requestGetUser.getApp_list().get(i).getTypeList().size() > 0){
                        temporaryList.add(requestGetUser.getApp_list().get(i));
                    }
                }
                setLocalCacheData(temporaryList);
            } else {
                String content = requestGetUser.getMsg();
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(content) ? "请求应用失败！" : content);
            }
            getDismissProgressLiveEvent().postValue(true);
        }
    }

    /**
     * 将应用数据添加到全局缓存中
     */
    private void setLocalCacheData(List<RequestGetUserAppsBean.AppGroupByLevelOne> appList) {
        // Flattens the groups into one app list through AppBeanStartUtils.getAllAppList. It clears
        // the app bean on the stored login info before caching. In the chained flow the role
        // response is processed second, so its list is the last one passed to setAppList.
        List<AppBean> allAppList = AppBeanStartUtils.getAllAppList(appList);
        LocalConstants.getInstance().getWeiWoLoginInfo().setAppBean(null);//先清空
        if (null != allAppList && allAppList.size() > 0) {
            for (AppBean appBean : allAppList) {
                // If several apps have type 1, the last one in list order sets
                // Constant.TY_SECRET_KEY. If none do, the key keeps its previous value.
                if (appBean.getType() == 1){
                    Constant.TY_SECRET_KEY = appBean.getSecret_key();
                }
            }
            LocalCacheData.getInstance().setAppList(allAppList);
            getDismissProgressLiveEvent().postValue(true);
        }
    }

    /**
     * Binds the grid to common_used_list itself. screenCommonApp later refills that same list
     * instance. Each tap starts the app at that position only when ClickRepeatUtils.isFastClick()
     * returns true.
     */
    public void initMyAppRecyclerView(){
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, SPAN_COUNT);
        binding.myAppRecyclerview.setLayoutManager(gridLayoutManager);
        weiWoDownloadAppAdapter = new WeiWoDownloadAppAdapter(binding.myAppRecyclerview, R.layout.weiwo_item_download_app);
        binding.myAppRecyclerview.setAdapter(weiWoDownloadAppAdapter);
        weiWoDownloadAppAdapter.setData(common_used_list);
        weiWoDownloadAppAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (ClickRepeatUtils.isFastClick()) {
                    AppBeanStartUtils.startAppBean(context, weiWoDownloadAppAdapter.getData().get(position));
                }
            }
        });
    }

    /**
     * Builds the horizontal recommend carousel. PagerSnapHelper makes each fling or smooth scroll
     * settle on exactly one page. The scroll listener records the first visible page for the
     * auto-advance runnable, and jumps back to page 0 when the last page, a copy of page 0, comes
     * into view.
     */
    public void initRecommendAppRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.recommendAppRecyclerview);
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
                currentFirstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // With 7 items, reaching index 6 jumps to 0 without animation. Both show the same
                // page, so the loop looks continuous.
                if (currentFirstVisibleItem == recommendAppAdapter.getData().size() -1){
                    binding.recommendAppRecyclerview.scrollToPosition(0);
                }
            }
        });
    }
    /**
     * Pairs apps into two-item pages in order and drops an odd leftover. For example, 5 apps give
     * pieceCount 2, pages [a0,a1] and [a2,a3], and a4 is dropped. Fewer than two apps produce no
     * pages, so the adapter keeps its old data and the timer is not restarted.
     */
    private void initRecommendData() {
        int pieceCount = recommendBeanList.size() / 2;
        List recommendList1 = new ArrayList();
        for (int i = 0; i < pieceCount; i++) {
            List recommendList2 = new ArrayList();
            recommendList2.add(recommendBeanList.get(i*2));
            recommendList2.add(recommendBeanList.get(i*2 + 1));
            recommendList1.add(recommendList2);
        }
        if (recommendList1.size() > 0){
            // The pages are repeated three times and then page 0 is appended. Two pages P0,P1
            // become P0,P1,P0,P1,P0,P1,P0 (7 items), so the final item matches the first for the
            // jump in the scroll listener.
            List finalPagerList = new ArrayList();
            finalPagerList.addAll(recommendList1);
            finalPagerList.addAll(recommendList1);
            finalPagerList.addAll(recommendList1);
            finalPagerList.add(recommendList1.get(0));
            recommendAppAdapter.setData(finalPagerList);
            // Removing before posting keeps a single pending runnable. Otherwise each refresh
            // would add another loop and speed up the carousel.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, delayMillis);
        }
    }

    public void rankingClick(View view) {
        // Does nothing unless the first entry exists and has a non-empty url.
        if (appLunBoBeanList == null || appLunBoBeanList.size() <= 0 || appLunBoBeanList.get(0) == null || TextUtils.isEmpty(appLunBoBeanList.get(0).getUrl())){
            return;
        }
        Intent intent = new Intent(context, HTMLActivityForAll.class);
        String tag = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
        String colorName = "blue";
        String textColor = "FFFFFF";
        String colorCode = "0380FE";
        // Only the BLUE tag gives the blue parameters. Any other or missing tag gives yellow, so
        // the initial values matter only for readability. For example, base U becomes
        // U?skin=yellow&textColor=000000&colorCode=FDCE00.
        if (ThemeColor.BLUE.getTag().equals(tag)){
            //蓝色
            colorName = "blue";
            textColor = "FFFFFF";
            colorCode = "0380FE";
        }else {
            //黄色
            colorName = "yellow";
            textColor = "000000";
            colorCode = "FDCE00";
        }

        String urlStr = appLunBoBeanList.get(0).getUrl() + "?skin=" + colorName + "&textColor=" + textColor + "&colorCode=" + colorCode;
        intent.putExtra("url", urlStr);
        intent.putExtra("isLoadStringUrl", true);
        context.startActivity(intent);
    }

    //获取新闻/公告列表
    public void getLunbo() {
        // On ret "0" it rebuilds appLunBoBeanList element by element. A response without a "list"
        // array leaves the old list in place. Other ret values are written to the network error
        // file, and request errors are ignored.
        String account = WeiWoUserUtils.getAccount();
        model.getLunbo(context, account, new CallbackSucOrFail() {

            @Override
            public void success(String resultStr) {
                Logger.e(TAG, "getNews.success: " + resultStr);
                try {
                    org.json.JSONObject resultJsonObject = new org.json.JSONObject(resultStr);
                    // optString turns a numeric ret of 0 into "0", so the check works whether the
                    // server sends ret as a number or as a string.
                    if ("0".equals(resultJsonObject.optString("ret"))) {
                        JSONArray jsonArray = resultJsonObject.optJSONArray("list");
                        if (jsonArray != null) {
                            appLunBoBeanList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                AppLunBoBeans announcement = JSON.parseObject(jsonArray.getJSONObject(i).toString(), AppLunBoBeans.class);
                                appLunBoBeanList.add(announcement);
                            }
                        }
                    } else {
                        CrashHandler.writeNetErrorFile("新闻公告接口->news/list:" + resultJsonObject.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String errorStr) {
            }
        });
    }

    /**
     * Stores the flag first, so a later tab switch can re-apply it. It then forwards the flag to
     * the fragment at the selected pager's current index, which relies on fragments lining up with
     * the pager pages.
     */
    public void setScrollViewIsScrolling(boolean isScrolling){
        Logger.e(TAG, "setScrollViewIsScrolling: " + isScrolling);
        this.scrollViewScrollingBottom = isScrolling;
        if (MAJOR_TYPE.equals(selected)){
            //专业视角
            if (fragments != null && !fragments.isEmpty()){
                fragments.get(binding.viewPager.getCurrentItem()).setReadyScrolling(isScrolling);
            }
        }else if (ROLE_TYPE.equals(selected)){
            //岗位视角
            if (fragments2 != null && !fragments2.isEmpty()){
                fragments2.get(binding.viewPager2.getCurrentItem()).setReadyScrolling(isScrolling);
            }
        }
    }

    /**
     * 初始化一级标题
     */
    public void initLevelOneTitleRecyclerView() {
        // Creates both title lists. It must run before any getUserAppRole response, because
        // initFragments and initFragments2 call clear() on them. A click with a negative position
        // falls back to the first title.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        binding.levelOneTitleRecycler.setLayoutManager(linearLayoutManager);
        levelOneTitleAdapter = new WeiWoAppMainLevelOneTitleAdapter(binding.levelOneTitleRecycler, R.layout.weiwo_item_level_one_title);
        binding.levelOneTitleRecycler.setAdapter(levelOneTitleAdapter);
        levelOneTitles = new ArrayList<>();
        levelOneTitles2 = new ArrayList<>();
        levelOneTitleAdapter.setData(Objects.equals(selected, "0") ? levelOneTitles : levelOneTitles2);
        levelOneTitleAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            if (position < 0) {
                levelOneTitleAdapter.setSelectedPosition(0);
                levelOneTitleSelect(0);
            } else {
                levelOneTitleSelect(position);
            }
        });
    }

    private void levelOneTitleSelect(int position) {
        // The flag is raised before setCurrentItem, because the pager can call onPageSelected
        // synchronously during that call. The index is stored only for the view that is currently
        // selected.
        isLevelOneTitleClick = true;
        if(Objects.equals(selected, "0")){
            binding.viewPager.setCurrentItem(position, true);
        }else{
            binding.viewPager2.setCurrentItem(position, true);
        }
        selectLevelOne1 = Objects.equals(selected, "0") ? position : selectLevelOne1;
        selectLevelOne2 = Objects.equals(selected, "1") ? position : selectLevelOne2;
        levelOneTitleAdapter.setSelectedPosition(position);
        // Changing pages can change the scroll content height, so the bottom state is recomputed
        // and pushed to the newly current fragment.
        checkScrollViewScrollBottom();
    }
    private List<String> levelOneTitles;
    private List<String> levelOneTitles2;

    public void getRecommend() {
        // Re-reads the account before the request, replacing the value cached at construction. On
        // ret 0 the recommend list is replaced and the carousel rebuilt. A missing app_list
        // returns early and leaves the carousel as it was.
        account = WeiWoUserUtils.getAccount();
        model.getRecommend(context, account, themeColorTag, "Android", new CallbackSucOrFail() {

            @Override
            public void success(String resultStr) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(resultStr);
                    // getInt throws JSONException when ret is missing or not numeric. The catch
                    // below swallows it without a toast.
                    int ret = jsonObject.getInt("ret");
                    if (ret == 0){
                        RequestGetRecommend requestGetRecommend = JSON.parseObject(resultStr, RequestGetRecommend.class);
                        if (requestGetRecommend == null ||requestGetRecommend.getApp_list() == null){
                            return;
                        }
                        recommendBeanList.clear();
                        recommendBeanList.addAll(requestGetRecommend.getApp_list());
                        initRecommendData();
                    }else {
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String errorStr) {
                String msg = TextUtils.isEmpty(errorStr) ? "网络信号不好，请稍后重试（101）" : errorStr;
                ToastCommon.getCommon().showShort(msg);
            }
        });
    }

    /**
     * 获取用户常用的应用
     */
    public void getCommonApps() {
        // Parses the "apps" array into AppBean objects and drops entries whose platform
        // upper-cases to "IOS". The empty layout is shown when nothing remains. A response without
        // the array is logged to the network error file and also shows the empty layout.
        String themeColorKey = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
        String account = WeiWoUserUtils.getAccount();
        model.getCommonApps(context, account, themeColorKey, new CallbackSucOrFail() {
            @Override
            public void success(String resultStr) {
                try {
                    org.json.JSONObject commonAppsResultJson = new org.json.JSONObject(resultStr);
                    JSONArray jsonArray = commonAppsResultJson.optJSONArray("apps");
                    if (jsonArray != null) {
                        temporaryCommonAppList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            AppBean appBean = new AppBean(jsonArray.optJSONObject(i));
                            if (!appBean.getPlatform().toUpperCase().equals("IOS")){//不是IOS平台的
                                temporaryCommonAppList.add(appBean);
                            }
                        }
                        // Shown only when every entry was an iOS app or the array was empty;
                        // otherwise hidden.
                        binding.clEmptyLayout.setVisibility(temporaryCommonAppList.size() > 0 ? View.GONE : View.VISIBLE);
                    } else {
                        getDismissProgressLiveEvent().postValue(true);
                        CrashHandler.writeNetErrorFile("获取我的应用列表接口->portal/get_common_apps:" + commonAppsResultJson.toString());
                        binding.clEmptyLayout.setVisibility(View.VISIBLE);
                    }
                    //筛选出常用的APP
                    screenCommonApp();
                } catch (Exception e) {
                    binding.clEmptyLayout.setVisibility(View.VISIBLE);
                    getDismissProgressLiveEvent().postValue(true);
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String errorStr) {
                binding.clEmptyLayout.setVisibility(View.VISIBLE);
                getDismissProgressLiveEvent().postValue(true);
                String msg = TextUtils.isEmpty(errorStr) ? "网络信号不好，请稍后重试（101）" : errorStr;
                ToastCommon.getCommon().showShort(msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private void initFragments(List<RequestGetUserAppsBean.AppGroupByLevelOne> appGroupByLevelOnes){
        // Keeps only the first-level groups that have at least one second-level type with at least
        // one app, as checked by getNoEmptyLevelTowFromList. It then adds one fragment and one
        // title per kept group in the same order. For example, from A (a type with apps), B (null
        // typeList) and C (types whose level-three lists are all empty), only A is kept.
        this.isInitFragments = true;
        fragments = new ArrayList<>();
        levelOneTitles.clear();

        List<RequestGetUserAppsBean.AppGroupByLevelOne> temporaryList = new ArrayList<>();
        for (int i = 0; i < appGroupByLevelOnes.size(); i++) {
            List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> levelTwoTypeList = appGroupByLevelOnes.get(i).getTypeList() == null ? null : getNoEmptyLevelTowFromList(appGroupByLevelOnes.get(i).getTypeList());
            if (levelTwoTypeList != null && levelTwoTypeList.size() > 0){
                temporaryList.add(appGroupByLevelOnes.get(i));
            }
        }
        for (int i = 0; i < temporaryList.size(); i++) {
            WeiWoPagerItemAppGroupFragment fragment = buildFragment(temporaryList.get(i));
            fragments.add(fragment);
            levelOneTitles.add(temporaryList.get(i).getName());
            // Calling setData inside the loop leaves the shared strip showing the major titles;
            // initFragments2 likewise switches it to the role titles. setTabStatueByType later
            // picks the set that matches selected.
            levelOneTitleAdapter.setData(levelOneTitles);
        }
        setViewPager(fragments, binding.viewPager);
    }

    /**
     * 去除二级标题下属为空的情况
     */
    public List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> getNoEmptyLevelTowFromList(List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> levelTwoTypeList){
        // Returns a new list of the second-level types that hold at least one non-empty
        // third-level app list. Types with a null type list are dropped, and the input list is not
        // modified. An empty input gives an empty result.
        List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> temporaryList = new ArrayList<>();
        //第一遍先清空二级数据中为空的分类
        for (int j = 0; j<levelTwoTypeList.size(); j++){
            RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo levelTwo = levelTwoTypeList.get(j);
            List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree> levelThreeTypeList = levelTwo.getTypeList();
            if (levelThreeTypeList != null){
                // The apps are gathered only so their count can be checked. The merged list itself
                // is discarded.
                List temporaryAppList = new ArrayList<>();
                for (int m = 0; m < levelThreeTypeList.size(); m++){
                    RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree levelThree = levelThreeTypeList.get(m);
                    if (levelThree.getAppList()!= null && levelThree.getAppList().size() > 0){
                        temporaryAppList.addAll(levelThree.getAppList());
                    }
                }
                if (temporaryAppList.size() > 0){
                    temporaryList.add(levelTwo);
                }
            }
        }
        return temporaryList;
    }

    private void initFragments2(List<RequestGetUserAppsBean.AppGroupByLevelOne> appGroupByLevelOnes){
        // Same filtering and building as initFragments, but for the role view, using fragments2,
        // levelOneTitles2 and viewPager2.
        this.isInitFragments2 = true;
        fragments2 = new ArrayList<>();
        levelOneTitles2.clear();

        List<RequestGetUserAppsBean.AppGroupByLevelOne> temporaryList = new ArrayList<>();
        for (int i = 0; i < appGroupByLevelOnes.size(); i++) {
            List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> levelTwoTypeList = appGroupByLevelOnes.get(i).getTypeList() == null ? null : getNoEmptyLevelTowFromList(appGroupByLevelOnes.get(i).getTypeList());
            if (levelTwoTypeList != null && levelTwoTypeList.size() > 0){
                temporaryList.add(appGroupByLevelOnes.get(i));
            }
        }
        for (int i = 0; i < temporaryList.size(); i++) {
            WeiWoPagerItemAppGroupFragment fragment = buildFragment(temporaryList.get(i));
            fragments2.add(fragment);
            levelOneTitles2.add(temporaryList.get(i).getName());
            levelOneTitleAdapter.setData(levelOneTitles2);
        }
        setViewPager(fragments2, binding.viewPager2);
    }
    private WeiWoPagerItemAppGroupFragment buildFragment(RequestGetUserAppsBean.AppGroupByLevelOne appGroupByLevelOne) {
        // The router returns a new fragment instance, which is cast to the page type. The fragment
        // gets its group and a callback through which it can ask whether the outer scroll view is
        // at the bottom.
        WeiWoPagerItemAppGroupFragment fragment = (WeiWoPagerItemAppGroupFragment) ARouter.getInstance()
                .build("/appshop/WeiWoPagerItemAppGroupFragment")
                .navigation();
        fragment.setAppGroupByLevelOne(appGroupByLevelOne);
        fragment.setGetScrolledStatueInterface(()->isScrollViewScrollingBottom());
        return fragment;
    }

    private void setViewPager(List<WeiWoPagerItemAppGroupFragment> fragments, ViewPager viewPager){
        // Each call creates a new adapter on the host fragment's child FragmentManager and moves
        // the page listener from the old one to the new one. Inside the listener, fragments is
        // this method's parameter and not the field, so each pager indexes its own list.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(baseFragment.getChildFragmentManager(), fragments);
        ViewPager.OnPageChangeListener oldListener = pageChangeListeners.remove(viewPager);
        if (oldListener != null) {
            viewPager.removeOnPageChangeListener(oldListener);
        }
        viewPager.setAdapter(adapter);
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                if (!isLevelOneTitleClick){//直接单击顶部title就不用设置了，防止混淆
                    // A swipe moves the title strip to match the new page. After a title click,
                    // levelOneTitleSelect has already done this.
                    levelOneTitleAdapter.setSelectedPosition(position);
                    binding.levelOneTitleRecycler.scrollToPosition(position);
                }
                isLevelOneTitleClick = false;
                if (MAJOR_TYPE.equals(selected)){
                    //专业视角
                    selectLevelOne1 = position;
                }else if (ROLE_TYPE.equals(selected)){
                    //岗位视角
                    selectLevelOne2 = position;
                }
                checkScrollViewScrollBottom();
                // Lets the newly shown page fragment react to becoming selected. It runs after the
                // bottom-state check above.
                fragments.get(position).selected();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        pageChangeListeners.put(viewPager, listener);
        viewPager.addOnPageChangeListener(listener);
    }

    /**
     * Adapter over a fixed list of already created fragments. getCount reads the list size on
     * every call, so it matches the list passed in.
     */
    class FragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private boolean isInfiniteLoop;
        List<WeiWoPagerItemAppGroupFragment> fragments;
        int size;

        public FragmentPagerAdapter(FragmentManager fm, List<WeiWoPagerItemAppGroupFragment> fragments) {
            super(fm);
            this.fragments = fragments;
            this.size = fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public long getItemId(int position) {
            // The id is the fragment instance's identity hash, so freshly built fragments get new
            // ids. FragmentPagerAdapter builds its fragment tags from this id, so a rebuilt list
            // does not pick up an older fragment that sits at the same position.
            return System.identityHashCode(fragments.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            return super.instantiateItem(view, position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * 初始化排名
     */
    public void initApplicationCountRecyclerView() {
        // The adapter starts on the initial empty slist. getApplicationCount hands it the trimmed
        // result later.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.recyclerviewRanking.setLayoutManager(linearLayoutManager);
        weiWoRankingAppAdapter = new WeiWoRankingAppAdapter(binding.recyclerviewRanking, R.layout.weiwo_item_app_ranking_layout);
        binding.recyclerviewRanking.setAdapter(weiWoRankingAppAdapter);
        weiWoRankingAppAdapter.setData(slist);
    }
    /**
     * 统计时间段Top5应用
     */
    public void getApplicationCount() {
        // Requests the yearly ranking. When ret is 0 it keeps at most the first five entries in
        // server order; for example, 8 entries become a subList view of entries 0 to 4.
        String period = "year";
        model.getApplicationCount(context, period, new CallbackEntity<String>(String.class) {
            @Override
            public void success(String results) {
                Logger.e(TAG, "getAppRanking.success: " + results);
                AppRankingBean appRankingBean = JSON.parseObject(results, AppRankingBean.class);
                if (appRankingBean.getRet() == 0){
                    slist = appRankingBean.getSlist();
                    slist = slist.size() > 5 ? slist.subList(0, 5) : slist;
                    weiWoRankingAppAdapter.setData(slist);
                }
            }

            @Override
            public void error(String errorString) {
                String msg = TextUtils.isEmpty(errorString) ? "网络信号不好，请稍后重试（101）" : errorString;
                ToastCommon.getCommon().showShort(msg);
            }
        });
    }

    /**
     * 地市分析的Recyclerview初始化
     */
    public void initProvinceRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.recyclerviewProvince.setLayoutManager(linearLayoutManager);
        weiWoUseInfoProvinceAdapter = new WeiWoUseInfoProvinceAdapter(binding.recyclerviewProvince, R.layout.weiwo_item_app_province_layout);
        binding.recyclerviewProvince.setAdapter(weiWoUseInfoProvinceAdapter);
        weiWoUseInfoProvinceAdapter.setData(maps);
    }

    /**
     * 地市分析
     */
    public void provinceUseInfoByAscription() {
        // Formats the moment 24 hours before now as yyyy-MM-dd; 1000*60*60*24 = 86,400,000 ms,
        // which fits in an int. The chosen string is sent as the query date.
        Date now = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(now.getTime() - 1000 * 60 * 60 * 24);
        String format = formatter.format(date);
        Logger.e("provinceUseInfoByAscription", "format:" + format);
        model.provinceUseInfoByAscription(context, format, new CallbackEntity<String>(String.class) {
            @Override
            public void success(String results) {
                JSONObject object1 = JSON.parseObject(results);
                if (object1 != null) {
                    int ret = object1.getInteger("ret");
                    if (ret == 0) {
                        com.alibaba.fastjson.JSONArray data = object1.getJSONArray("data");
                        if (data != null && data.size()>0) {
                            for (int i = 0; i < data.size(); i++) {
                                JSONObject object = (JSONObject) data.get(i);
                                // Only the entry whose ascription equals this literal is read. Its
                                // "user" and "login" objects map region names to counts. If no
                                // entry matches, both maps keep the data from the previous
                                // response, and the rows below are rebuilt from it.
                                if ("联通网络". equals(object.getString("ascription"))) {
                                    loginMap.clear();
                                    userMap.clear();
                                    ltwlJSONObject = object;
                                    userJSONObject = ltwlJSONObject.getJSONObject("user");
                                    loginJSONObject = ltwlJSONObject.getJSONObject("login");
                                    for (String key: userJSONObject.keySet()) {
                                        userMap.put(key, userJSONObject.getInteger(key));
                                    }
                                    for (String key: loginJSONObject.keySet()) {
                                        loginMap.put(key, loginJSONObject.getInteger(key));
                                    }

                                }
                            }
                            List<Map.Entry<String, Integer>> entryList = new ArrayList<Map.Entry<String, Integer>>(userMap.entrySet());
                            // Sorts regions by user count in ascending order; the reverse below
                            // turns this into descending. For example, a:3, b:9, c:5 sort to a, c,
                            // b and reverse to b(9), c(5), a(3).
                            Collections.sort(entryList, Comparator.comparing(Map.Entry :: getValue));
                            Map<String, Integer> sortedMap = new LinkedHashMap<String, Integer>();
                            WeiWoAppMainOtherRoleViewModel.this.maps = new ArrayList<>();
                            for (Map.Entry<String, Integer> entry : entryList) {
                                sortedMap.put(entry.getKey(), entry.getValue());
                                Map<String, String> map = new HashMap<>();
                                map.put("name", entry.getKey());
                                // A region that has a user count but no login count produces the
                                // string "null", because String.valueOf receives a null Integer.
                                map.put("login", String.valueOf(loginMap.get(entry.getKey())));
                                map.put("user", String.valueOf(entry.getValue()));
                                WeiWoAppMainOtherRoleViewModel.this.maps.add(map);
                            }
                            Collections.reverse(maps);
                            if (5 < WeiWoAppMainOtherRoleViewModel.this.maps.size()) {
                                // Keeps the five regions with the most users, as a subList view of
                                // the reversed list.
                                maps = maps.subList(0 ,5);
                            }
                            if (weiWoUseInfoProvinceAdapter != null && maps != null) {
                                weiWoUseInfoProvinceAdapter.setData(maps);
                            }
                            for (int i = 0; i < maps.size(); i++) {
                                Map<String, String> map = maps.get(i);
                                Set<Map.Entry<String, String>> entrySet = map.entrySet();
                                for (Map.Entry<String, String> entry : entrySet) {
                                    Logger.e("provinceUseInfoByAscription", entry.getKey() + "--------" + entry.getValue());
                                }
                            }
                        }

                    } else {
                        String msg = object1.getString("msg");
                        msg = TextUtils.isEmpty(msg) ? "网络信号不好，请稍后重试（101）" : msg;
                        ToastCommon.getCommon().showShort(msg);
                    }
                }
            }
            @Override
            public void error(String errorString) {
                String msg = TextUtils.isEmpty(errorString) ? "网络信号不好，请稍后重试（101）" : errorString;
                ToastCommon.getCommon().showShort(msg);
            }
        });
    }

    public void checkScrollViewScrollBottom(){
        // Treats the scroll view as at the bottom when scrollY plus its height reaches the child's
        // measured height minus 1. For example, with a 3000 px child, a 1800 px view and scrollY
        // 1199, 2999 >= 2999 is true.
        int offSet = DisplayCommon.getCommom().dip2px(context, 100);
        if (binding != null && binding.scrollView != null){
            int scrollY = binding.scrollView.getScrollY();
            int height = binding.scrollView.getHeight();
            int contentHeight = binding.scrollView.getChildAt(0).getMeasuredHeight() - 1;
            setScrollViewIsScrolling(scrollY + height >= contentHeight);
        }
    }
    /**
     * 筛选出常用的APP
     */
    private void screenCommonApp(){
        // Refills the same list instance the grid adapter was given, then calls setData on the
        // adapter again.
        common_used_list.clear();
        common_used_list.addAll(temporaryCommonAppList);
        if (weiWoDownloadAppAdapter != null){
            weiWoDownloadAppAdapter.setData(common_used_list);
        }
    }

    public boolean isScrollViewScrollingBottom(){
        // Looser check than checkScrollViewScrollBottom, with 16dp of slack. At density 3 that is
        // 48 px, so a 3000 px child, a 1800 px view and scrollY 1152 give 3000 <= 3000, which is
        // true. It returns false while the binding or scroll view is missing.
        boolean arrivedBottom = false;//选中的Fragment是否到底
        if (binding != null && binding.scrollView != null){
            int contentHeight = binding.scrollView.getChildAt(0).getMeasuredHeight();
            int scrolledHeight = binding.scrollView.getScrollY();
            int screenContentHeight = binding.scrollView.getHeight();
            int addHeight = DisplayCommon.getCommom().dip2px(context, 16);
            arrivedBottom = contentHeight <= (scrolledHeight + screenContentHeight + addHeight);
        }
        return arrivedBottom;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the carousel timer when the screen resumes. Removing first keeps a single
        // pending runnable.
        if(handler!=null) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, delayMillis);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the self-reposting carousel runnable. Otherwise it would keep scrolling the
        // carousel while the screen is not visible.
        if(handler!=null) {
            handler.removeCallbacks(runnable);
        }
    }
}
