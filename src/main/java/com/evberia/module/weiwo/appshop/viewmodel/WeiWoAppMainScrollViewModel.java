/*
 * Drives the app-store home screen. The view model fills the data-binding views from four loads
 * made through the model: recommended apps, banner items, the user's common apps and the grouped
 * app catalogue. The catalogue is kept in two modes side by side. MAJOR_TYPE uses fragments,
 * viewPager and the first title lists, and ROLE_TYPE uses fragments2, viewPager2 and the second
 * ones; selected says which mode is shown, and selectLevelOne1/selectLevelOne2 remember each
 * mode's chosen tab. Each level-one tab row exists twice, a normal row and an in-scroll copy, and
 * every selection change is pushed to both adapters. The init*RecyclerView methods must run before
 * responses arrive, because the callbacks write into the adapters and lists they create, and
 * getUserAppRole chains the MAJOR_TYPE load, then the ROLE_TYPE load, then a switch back to
 * MAJOR_TYPE.
 */
package com.evberia.module.weiwo.appshop.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.animation.AnimationCommon;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.adapter.RecommendAppAdapter;
import com.evberia.module.weiwo.appshop.adapter.WeiWoAppMainLevelOneTitleAdapter;
import com.evberia.module.weiwo.appshop.adapter.WeiWoDownloadAppAdapter;
import com.evberia.module.weiwo.appshop.adapter.WeiWoViewPagerItemAppLevelAdapter;
import com.evberia.module.weiwo.appshop.databinding.WeiwoFragmentAppMainScrollBinding;
import com.evberia.module.weiwo.appshop.fragment.WeiWoPagerItemAppGroupFragment;
import com.evberia.module.weiwo.appshop.model.WeiWoAppMainScrollModel;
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

/**
 * Holds all screen state as fields shared by click handlers, network callbacks and pager
 * listeners, so a change made on one path, such as to selected, changes what the others do next.
 */
public class WeiWoAppMainScrollViewModel extends WeiWoBaseViewModel<WeiwoFragmentAppMainScrollBinding, WeiWoAppMainScrollModel> {

    /**
     * Mode keys compared against selected and passed as currentType to getUserAppRole; "0" picks
     * the fragments/viewPager set and "1" the fragments2/viewPager2 set.
     */
    public static final String MAJOR_TYPE="0";
    public static final String ROLE_TYPE="1";
    /**
     * Adapters for the two level-one tab rows; both get the same mode's titles and selected index,
     * and the second drives the in-scroll copy of the row.
     */
    public WeiWoAppMainLevelOneTitleAdapter levelOneTitleAdapter;
    public WeiWoAppMainLevelOneTitleAdapter levelOneTitleAdapterInScroll;
    /**
     * Lists the level-two group names of the shown page; setGroupTitleText highlights the entry
     * under the pinned header.
     */
    public WeiWoViewPagerItemAppLevelAdapter levelAdapter;
    public WeiWoDownloadAppAdapter weiWoDownloadAppAdapter;
    public RecommendAppAdapter recommendAppAdapter;

    /**
     * One page fragment per non-empty level-one group, fragments for MAJOR_TYPE and fragments2 for
     * ROLE_TYPE; each load replaces the list with a new one, and selectLevelOne1/selectLevelOne2
     * index into them.
     */
    public List<WeiWoPagerItemAppGroupFragment> fragments;
    public List<WeiWoPagerItemAppGroupFragment> fragments2;

    /**
     * Created once in initLevelOneTitleRecyclerView, then cleared and refilled in place by
     * initFragments/initFragments2, so the adapters can keep the same list objects; the plain and
     * InScroll copies carry the same names.
     */
    private List<String> levelOneTitles;
    private List<String> levelOneTitles2;
    private List<String> levelOneTitlesInScroll;
    private List<String> levelOneTitles2InScroll;

    /**
     * Column count of the "my apps" grid.
     */
    private static final int SPAN_COUNT = 4;
    public String selected;
    public int selectLevelOne1=0;//选中 场景的标签
    public int selectLevelOne2=0;//选中 岗位的标签


    public String city;
    public String weather;
    public String temperature;

    public TopRightMenu mTopRightMenu;

    /**
     * Page fragment treated as shown; setGroupTitleText reads its item views, and it stays as it
     * is when a requested index is out of range.
     */
    public WeiWoPagerItemAppGroupFragment weiWoPagerItemAppGroupFragment;
    public String account;

    boolean isInitFragments=false;
    boolean isInitFragments2=false;

    /**
     * Last parsed catalogue responses for MAJOR_TYPE and ROLE_TYPE respectively.
     */
    public RequestGetUserAppsBean requestGetUserAppsBean;
    public RequestGetUserAppsBean requestGetUserAppsBean2;
    /**
     * Remains the same list object for the adapter's lifetime: screenCommonApp clears and refills
     * it instead of replacing it.
     */
    public List<AppBean> common_used_list =new ArrayList<>();//"我的应用"  应用列表
    public List<AppBean> temporaryCommonAppList;//"我的应用" 临时的应用列表
    public ArrayList<AppBean> recommendBeanList =new ArrayList<>(); //"为你推荐列表"数据源
    public String themeColorTag;

    public String userId;
    public WeiWoAppMainScrollViewModel(@NonNull Application application) {
        super(application);
        model=new WeiWoAppMainScrollModel();
        selected=MAJOR_TYPE;//默认显示 场景
        // Read once here and sent with getRecommend; getCommonApps and rankingClick read the
        // preference again on each call.
        themeColorTag= SPCommon.getCommon("security_prefs").getString("local_theme_color_key");// 获取存在手机本地的 主题色
        userId= LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id();
        // getUserAppRole uses this stored account, getRecommend refreshes it before its request,
        // and the other loaders read the account into a local.
        account= WeiWoUserUtils.getAccount();

    }
    //点击搜索框
    public void startSearchApp(View view){
        ARouter.getInstance().build("/appshop/WeiWoSearchAppActivity").navigation();
    }

    /*点击“更多”*/
    public void showTopRightMenu(View view){
        // The menu is built from the context cast to WeiWoBaseActivity, so the view model must be
        // attached to such an activity; the -100 x offset shifts the drop-down left of the anchor.
        mTopRightMenu = TopMeanUtils.getMainTopMean((WeiWoBaseActivity) context);
        mTopRightMenu.showAsDropDown(view, -100, 0);
    }

    /*点击“我的应用”*/
    public void jumpMyApp(View view){
        // Passes the current mode key along so the opened screen knows whether scene or role type
        // was shown.
        ARouter.getInstance().build("/mine/WeiWoMyAppActivity")
                .withString("WeiWoMyAppActivityParam_selected_type_key",selected)
                .navigation();
    }

    /**
     * Index of the first visible recommend page; the scroll listener updates it and the
     * auto-scroll runnable advances from it.
     */
    int currentFirstVisibleItem=0;

    /*点击"筛选"*/
    public void jumpScreen(View view){
        ARouter.getInstance().build("/appshop/WeiWoAppScreenActivity").navigation();
    }
    /*"按场景" 按钮*/
    public void selectMajorSwitch(View view){
        selected=MAJOR_TYPE;//显示 场景

        // Order matters: tab styling and pager heights first, then both title rows and the group
        // titles for the new mode, then the current page fragment.
        setTabStatueByType();

        setGroupTitlesData();
        getShowFragment(selectLevelOne1);//显示当前被选中的 场景位置的fragment
    }

    /*"按岗位" 按钮*/
    public void selectRoleSwitch(View view){
        selected=ROLE_TYPE;//显示 岗位

        setTabStatueByType();

        setGroupTitlesData();
        getShowFragment(selectLevelOne2);//显示当前被选中的 岗位位置的fragment
    }

    /*点击 场景 or 岗位  后的按钮页面展示 */
    public void setTabStatueByType(){
        // Styles both tab pairs (normal and in-scroll) for the selected mode and swaps the pager
        // containers by animating the hidden one down to a height of 1 and the shown one from its
        // current height up to its measured height.
        isInitFragments=false;
        // The default display size is what gets handed to measure below to obtain the target
        // height.
        Display display = ((WeiWoBaseActivity)context).getWindowManager().getDefaultDisplay();
        Point pWinSize = new Point();
        display.getSize(pWinSize);
        if(Objects.equals(selected, MAJOR_TYPE)) {//场景
            binding.tvMajorTab.setBackgroundResource(R.mipmap.icon_selected_type_bg);
            binding.tvMajorTab.setTextColor(context.getResources().getColor(R.color.white));
            binding.tvRoleTab.setBackgroundResource(R.color.transparent);
            binding.tvRoleTab.setTextColor(context.getResources().getColor(R.color.weiwo_gray_search_text_hint_color_999999));

            binding.tvMajorTabInScroll.setBackgroundResource(R.mipmap.icon_selected_type_bg);
            binding.tvMajorTabInScroll.setTextColor(context.getResources().getColor(R.color.white));
            binding.tvRoleTabInScroll.setBackgroundResource(R.color.transparent);
            binding.tvRoleTabInScroll.setTextColor(context.getResources().getColor(R.color.weiwo_gray_search_text_hint_color_999999));

            // Measured before animating so the target fits the content, e.g. a container measuring
            // 900 px grows from 1 px to 900 px while the role container shrinks to 1.
            binding.llViewPager.measure(pWinSize.x, pWinSize.y);
            int viewPagerHeight=binding.llViewPager.getMeasuredHeight();
            AnimationCommon.getCommom().animHeightToView(binding.llViewPager2,binding.llViewPager2.getHeight(),1,true,1);
            AnimationCommon.getCommom().animHeightToView(binding.llViewPager,binding.llViewPager.getHeight(),viewPagerHeight,true,1);

        }else if(Objects.equals(selected, ROLE_TYPE)){//岗位
            binding.tvMajorTab.setBackgroundResource(R.color.transparent);
            binding.tvMajorTab.setTextColor(context.getResources().getColor(R.color.weiwo_gray_search_text_hint_color_999999));
            binding.tvRoleTab.setBackgroundResource(R.mipmap.icon_selected_type_bg);
            binding.tvRoleTab.setTextColor(context.getResources().getColor(R.color.white));

            binding.tvMajorTabInScroll.setBackgroundResource(R.color.transparent);
            binding.tvMajorTabInScroll.setTextColor(context.getResources().getColor(R.color.weiwo_gray_search_text_hint_color_999999));
            binding.tvRoleTabInScroll.setBackgroundResource(R.mipmap.icon_selected_type_bg);
            binding.tvRoleTabInScroll.setTextColor(context.getResources().getColor(R.color.white));

            binding.llViewPager2.measure(pWinSize.x, pWinSize.y);
            int viewPagerHeight=binding.llViewPager2.getMeasuredHeight();
            AnimationCommon.getCommom().animHeightToView(binding.llViewPager,binding.llViewPager.getHeight(),1,true,1);
            AnimationCommon.getCommom().animHeightToView(binding.llViewPager2,binding.llViewPager2.getHeight(),viewPagerHeight,true,1);

        }

    }



    //显示当前被选中的 位置的fragment
    private void getShowFragment(int position){
        // Changes weiWoPagerItemAppGroupFragment only when the index lies inside the mode's list;
        // a null list or an index past the end keeps the previous fragment, e.g. position 3 with
        // two fragments changes nothing.
        if(MAJOR_TYPE.equals(selected)) {
            if (fragments != null && position < fragments.size()) {
                weiWoPagerItemAppGroupFragment = fragments.get(position);
            }
        }else{
            if (fragments2 != null && position < fragments2.size()) {
                weiWoPagerItemAppGroupFragment = fragments2.get(position);
            }
        }
    }

    //场景标题部分
    private void setGroupTitlesData(){
        // Reapplies the stored selection of the new mode, e.g. after switching to ROLE_TYPE with
        // selectLevelOne2 = 2, both rows get the role titles and highlight index 2, and
        // levelAdapter gets the levels of fragments2.get(2). Both adapters are dereferenced, so
        // initLevelOneTitleRecyclerView must have run.
        int position=Objects.equals(selected, MAJOR_TYPE)?selectLevelOne1:selectLevelOne2;
        setAppGroupTitlesData(position);
        levelOneTitleAdapter.setData(Objects.equals(selected, MAJOR_TYPE)?levelOneTitles:levelOneTitles2);
        levelOneTitleAdapter.setSelectedPosition(Objects.equals(selected, MAJOR_TYPE)?selectLevelOne1:selectLevelOne2);
        levelOneTitleAdapterInScroll.setData(Objects.equals(selected, MAJOR_TYPE)?levelOneTitlesInScroll:levelOneTitles2InScroll);
        levelOneTitleAdapterInScroll.setSelectedPosition(Objects.equals(selected, MAJOR_TYPE)?selectLevelOne1:selectLevelOne2);
    }

    /*初始化我的应用RecyclerView*/
    public void initMyAppRecyclerView(){
        // Four-column grid fed by common_used_list; a tapped AppBean is started only when
        // ClickRepeatUtils.isFastClick() returns true.
        GridLayoutManager layoutManager = new GridLayoutManager(context, SPAN_COUNT);
        binding.myAppRecyclerview.setLayoutManager(layoutManager);
        weiWoDownloadAppAdapter = new WeiWoDownloadAppAdapter(binding.myAppRecyclerview,R.layout.weiwo_item_download_app);
        binding.myAppRecyclerview.setAdapter(weiWoDownloadAppAdapter);
        // Hands over the shared list object that screenCommonApp refills in place.
        weiWoDownloadAppAdapter.setData(common_used_list);
        weiWoDownloadAppAdapter.setOnRVItemClickListener((group, view, position) -> {
            if(ClickRepeatUtils.isFastClick()){
                AppBeanStartUtils.startAppBean(context, weiWoDownloadAppAdapter.getData().get(position));
            }
        });
    }

    /*初始化recommendApp RecyclerView*/
    public void initRecommendAppRecyclerView(){
        // Horizontal list where PagerSnapHelper snaps each scroll to one item; together with the
        // page data from initRecommendData and the runnable below it forms an endless carousel.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        PagerSnapHelper pagerSnapHelper=new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(binding.recommendAppRecyclerview);
        binding.recommendAppRecyclerview.setLayoutManager(layoutManager);
        recommendAppAdapter = new RecommendAppAdapter(binding.recommendAppRecyclerview,R.layout.weiwo_item_two_recommend_app);
        binding.recommendAppRecyclerview.setAdapter(recommendAppAdapter);

        binding.recommendAppRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // When the first visible page is the last one, which initRecommendData makes a
                // copy of the first pair, the list jumps back to position 0 without animation so
                // the carousel can continue; e.g. with 10 pages, reaching index 9 resets to 0.
                currentFirstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                if(currentFirstVisibleItem == recommendAppAdapter.getData().size()-1){
                    //滑到最后一项时回到第一项，实现循环滚动
                    binding.recommendAppRecyclerview.scrollToPosition(0);
                }

            }
        });


    }

    /*初始化第一个级别的title RecyclerView*/
    public void initLevelOneTitleRecyclerView(){
        // Both level-one rows start with empty title lists; these lists must exist before the
        // catalogue callbacks reach initFragments/initFragments2, which clear them.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        //层级标题 RecyclerView
        binding.levelOneTitleRecycler.setLayoutManager(layoutManager);
        levelOneTitleAdapter = new WeiWoAppMainLevelOneTitleAdapter(binding.levelOneTitleRecycler,R.layout.weiwo_item_level_one_title);
        binding.levelOneTitleRecycler.setAdapter(levelOneTitleAdapter);
        levelOneTitles=new ArrayList<>();
        levelOneTitles2=new ArrayList<>();
        levelOneTitleAdapter.setData(MAJOR_TYPE.equals(selected)?levelOneTitles:levelOneTitles2);
        // A tap in either row goes through levelOneTitleSelect, which keeps both rows in step.
        levelOneTitleAdapter.setOnRVItemClickListener((group, view, position) -> levelOneTitleSelect(position));

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        //层级标题 RecyclerView
        binding.levelOneTitleRecyclerInScroll.setLayoutManager(layoutManager2);
        levelOneTitleAdapterInScroll = new WeiWoAppMainLevelOneTitleAdapter(binding.levelOneTitleRecycler,R.layout.weiwo_item_level_one_title);
        binding.levelOneTitleRecyclerInScroll.setAdapter(levelOneTitleAdapterInScroll);
        levelOneTitlesInScroll=new ArrayList<>();
        levelOneTitles2InScroll=new ArrayList<>();
        levelOneTitleAdapterInScroll.setData(MAJOR_TYPE.equals(selected)?levelOneTitlesInScroll:levelOneTitles2InScroll);
        levelOneTitleAdapterInScroll.setOnRVItemClickListener((group, view, position) -> levelOneTitleSelect(position));

    }

    /*初始化 ViewPager 中的 每一组的标题RecyclerView*/
    public void initAppGroupTitleRecyclerView(){
        // Vertical list of level-two group names; it starts from twos and is later replaced by
        // setAppGroupTitlesData with the shown fragment's levels.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.appGroupTitleRecyclerView.setLayoutManager(layoutManager);
        levelAdapter = new WeiWoViewPagerItemAppLevelAdapter(binding.appGroupTitleRecyclerView,R.layout.weiwo_item_view_pager_item_level);
        binding.appGroupTitleRecyclerView.setAdapter(levelAdapter);
        levelAdapter.setOnRVItemClickListener((group, view, position) -> {
            RecyclerView recyclerView=binding.appGroupTitleRecyclerView;
        });

        // Keeps only entries with a non-empty type list, e.g. twos named A (2 types), B (empty
        // list) and C (null list) give [A].
        levels.clear();
        for (int i = 0; i < twos.size(); i++) {
            if (twos.get(i).getTypeList() != null && twos.get(i).getTypeList().size() > 0) {
                levels.add(twos.get(i).getName());
            }
        }
        levelAdapter.setData(levels);

    }

    /*根据滚动位置更新吸顶的分组标题*/
    public void setGroupTitleText(){
        //吸顶效果 title ---start
        if(weiWoPagerItemAppGroupFragment!=null){
            // Pinned-header logic: compares the header's screen y with each item view of the
            // current fragment. Every item whose top is at or above the header qualifies, and
            // since the loop runs to the end the last qualifying index wins; e.g. header at y=300
            // and items at y=100, 250, 400 give index 1, so the header shows levels.get(1) and
            // levelAdapter highlights 1.
            int[] loc=new int[2];
            binding.tvTopGroupName.getLocationOnScreen(loc);
            //得到该item在整个界面中y轴的偏移值
            int yPositio1=loc[1];
            List<View> views=weiWoPagerItemAppGroupFragment.getItemViews();
            for (int i = 0; i <views.size(); i++) {
                View  v=views.get(i);
                int[] loc2=new int[2];
                if(v!=null){
                    v.getLocationOnScreen(loc2);
                    //得到该item在整个界面中y轴的偏移值
                    int yPosition2=loc2[1];
                    // The index must be valid for both the fragment's levels and this.levels
                    // before it is used.
                    if(yPositio1>=yPosition2&&weiWoPagerItemAppGroupFragment.getLevels()!=null
                            &&i<weiWoPagerItemAppGroupFragment.getLevels().size()){
                        if(levels!=null&&i<levels.size()){
                            String string=levels.get(i);
                            // Text and highlight are touched only when the name changes, so
                            // repeated scroll callbacks on the same group cause no updates.
                            if(!binding.tvTopGroupName.getText().toString().equals(string)){
                                binding.tvTopGroupName.setText(string);
                                levelAdapter.setSelectedPosition(i);
                            }
                            Logger.e("LocationOnScreen",i+":"+string);
                        }
                    }
                }
            }
        }

    }

    public void levelOneTitleSelect(int position){
        // Picks the pager of the shown mode, stores the tap only in that mode's index (the other
        // one is kept), moves the pager, then refreshes both rows, the group titles and the
        // current fragment.
        ViewPager viewPager;
        //这个position是level中的字符串索引
        if(Objects.equals(selected, MAJOR_TYPE)) {
            //场景
            viewPager = binding.viewPager;
        }else{
            //岗位
            viewPager = binding.viewPager2;
        }
        if(viewPager!=null) {
            selectLevelOne1=MAJOR_TYPE.equals(selected)?position:selectLevelOne1;
            selectLevelOne2=ROLE_TYPE.equals(selected)?position:selectLevelOne2;
            viewPager.setCurrentItem(position);//这行代码会触发addOnPageChangeListener的onPageSelected回调
            levelOneTitleAdapter.setSelectedPosition(position);
            levelOneTitleAdapterInScroll.setSelectedPosition(position);
            setAppGroupTitlesData(position);
            getShowFragment(MAJOR_TYPE.equals(selected)?selectLevelOne1:selectLevelOne2);//显示当前被选中的 位置的fragment
        }
    }

    /**
     * Finds the page fragment for position in the shown mode and, if found, makes its levels the
     * group-title list; an out-of-range index or a missing list leaves levels and levelAdapter
     * unchanged. The local variable shadows the field, so the current fragment is not changed
     * here.
     */
    public void setAppGroupTitlesData(int position){
        WeiWoPagerItemAppGroupFragment weiWoPagerItemAppGroupFragment=null;
        if(MAJOR_TYPE.equals(selected)){
            if(fragments!=null){
                weiWoPagerItemAppGroupFragment=position<fragments.size()?fragments.get(position):null;
            }
        }else{
            if(fragments2!=null){
                weiWoPagerItemAppGroupFragment=position<fragments2.size()?fragments2.get(position):null;
            }
        }
        if(weiWoPagerItemAppGroupFragment!=null) {
            this.levels = weiWoPagerItemAppGroupFragment.getLevels();
            if (levelAdapter != null && levels != null){
                levelAdapter.setData(levels);
            }
        }
    }

    //获取   为你推荐   数据
    public void getRecommend(){
        // The account is re-read before each request. A ret other than 0, or a missing app_list,
        // leaves the previous list and carousel as they were, and a JSON parse failure is only
        // printed.
        account= WeiWoUserUtils.getAccount();
        model.getRecommend(context, account,themeColorTag,"Android", new CallbackSucOrFail() {
            @Override
            public void success(String resultStr) {
                try {
                    JSONObject jsonObject=new JSONObject(resultStr);
                    if(jsonObject.getInt("ret")==0){
                        RequestGetRecommend requestGetRecommend=JSON.parseObject(resultStr, RequestGetRecommend.class);
                        if(requestGetRecommend!=null&&requestGetRecommend.getApp_list()!=null){
                            recommendBeanList.clear();
                            recommendBeanList.addAll(requestGetRecommend.getApp_list());
                            initRecommendData();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String error) {
                // Falls back to a fixed network message when the error text is empty.
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(error)?"网络信号不好，请稍后重试（101）":error);
            }
        });

    }

    /**
     * Carousel step interval in milliseconds.
     */
    long delayMillis=4000;//滚动的时间间隔
    /**
     * Handler() binds to the looper of the thread that creates the view model, so the runnable
     * runs on that thread.
     */
    Handler handler = new Handler();
    /**
     * Auto-scroll step: advances one page from currentFirstVisibleItem while that is before the
     * last page, then re-posts itself, so after the first post from initRecommendData it repeats
     * every delayMillis until onCleared removes it. It reads recommendAppAdapter, so
     * initRecommendAppRecyclerView must have run first.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            if (currentFirstVisibleItem < recommendAppAdapter.getData().size()-1&&binding.recommendAppRecyclerview != null) {
                binding.recommendAppRecyclerview.smoothScrollToPosition(currentFirstVisibleItem + 1);
            }
            handler.postDelayed(this, delayMillis);
        }
    };

    @Override
    protected void onCleared() {
        // Stops the self-reposting runnable, which would otherwise keep posting after the view
        // model is cleared.
        handler.removeCallbacks(runnable);
        super.onCleared();
    }

    public void rankingClick(View view){
        // Needs a loaded first banner item with a non-empty URL, otherwise the click does nothing.
        // The page opens with skin parameters appended: the yellow set by default, the blue set
        // when the stored theme tag equals ThemeColor.BLUE's tag, e.g. url +
        // "?skin=blue&textColor=FFFFFF&colorCode=0380FE".
        if(appLunBoBeanList!=null&& appLunBoBeanList.size()>0&&appLunBoBeanList.get(0)!=null
                &&!TextUtils.isEmpty(appLunBoBeanList.get(0).getUrl())) {
            Intent intent = new Intent(context, HTMLActivityForAll.class);
            String color = "yellow";
            String textColor = "000000";
            String colorCode = "FDCE00";
            String localColor = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
            if(ThemeColor.BLUE.getTag().equals(localColor)){
                color = "blue";
                textColor = "FFFFFF";
                colorCode = "0380FE";
            }
            intent.putExtra("url", appLunBoBeanList.get(0).getUrl() + "?skin=" + color + "&textColor="
                    + textColor + "&colorCode=" + colorCode);
            intent.putExtra("isLoadStringUrl", true);
            context.startActivity(intent);

        }
    }


    /**
     * getLunbo replaces this list with a new one on each successful load instead of clearing it,
     * so an earlier reference keeps the old items.
     */
    public List<AppLunBoBeans> appLunBoBeanList=new ArrayList<>();

    //获取首页公告新闻
    public void getLunbo() {
        String account = WeiWoUserUtils.getAccount();
        model.getLunbo(context, account, new CallbackSucOrFail() {

            @Override
            public void success(String resultStr) {
                Logger.e(TAG,"getNews.success: "+resultStr);

                try {
                    JSONObject jsonObject=new JSONObject(resultStr);
                    // ret is compared as a string here; a ret of "0" without a list array keeps
                    // the old items, and any other ret is written to the network error file
                    // together with the response.
                    String ret=jsonObject.optString("ret");
                    if("0".equals(ret)){
                        JSONArray jsonArray = jsonObject.optJSONArray("list");

                        if(jsonArray!=null){
                            appLunBoBeanList=new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                AppLunBoBeans appLunBoBeans = JSON.parseObject(jsonArray.getJSONObject(i).toString(),
                                        AppLunBoBeans.class);
                                appLunBoBeanList.add(appLunBoBeans);
                            }
                        }
                    }else{
                        CrashHandler.writeNetErrorFile("新闻公告接口->news/list:" + jsonObject.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Errors are ignored, leaving the previous banner list in place.
            @Override
            public void error(String error) {

            }
        });
    }


    private void initRecommendData() {
        // Pairs the apps two per page, dropping an odd last app, then repeats the pages three
        // times and appends the first page again, e.g. 7 apps give 3 pairs and 3*3+1 = 10 pages
        // whose last equals the first, which the scroll listener uses to loop. An empty or
        // single-app list builds no pages and leaves the carousel and its timer untouched.
        int total = recommendBeanList.size() / 2;
        List<List<AppBean>> list = new ArrayList<>();
        for (int i = 0; i < total; i++) {
            List<AppBean> subList = new ArrayList<>();
            subList.add(recommendBeanList.get(i * 2));
            subList.add(recommendBeanList.get(i * 2 + 1));
            list.add(subList);
        }
        if (list.size() > 0) {
            List<List<AppBean>> dataList = new ArrayList<>();
            dataList.addAll(list);
            dataList.addAll(list);
            dataList.addAll(list);
            dataList.add(list.get(0));
            recommendAppAdapter.setData(dataList);
            // Removing before posting keeps a single pending runnable when the data reloads.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, delayMillis);//每隔delayMillis执行一次runnable
        }

    }

    //获取"常用应用"
    public void getCommonApps(){
        // Read fresh here instead of using the field set in the constructor.
        String themeColorTag= SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
        String account = WeiWoUserUtils.getAccount();
        model.getCommonApps(context, account, themeColorTag, new CallbackSucOrFail() {
            @Override
            public void success(String resultStr) {
                try {
                    JSONObject jsonObject = new JSONObject(resultStr);
                    // A missing "apps" array, a parse failure and a network error each show the
                    // empty layout and post the dismiss-progress event; the success path posts no
                    // dismiss event here.
                    JSONArray jsonArray = jsonObject.optJSONArray("apps");
                    if (jsonArray != null) {
                        temporaryCommonAppList =new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            AppBean appBean = new AppBean(jsonArray.optJSONObject(i));
                            // Drops apps whose platform is "IOS" in any letter case; the rest are
                            // copied into common_used_list by screenCommonApp.
                            if(!appBean.getPlatform().toUpperCase().equals("IOS")){
                                temporaryCommonAppList.add(appBean);
                            }
                        }
                        screenCommonApp();
                        // The empty layout shows when no app survives the filter.
                        binding.clEmptyLayout.setVisibility(temporaryCommonAppList.size()>0?View.GONE:View.VISIBLE);
                    }else{
                        getDismissProgressLiveEvent().postValue(true);
                        CrashHandler.writeNetErrorFile("获取我的应用列表接口->portal/get_common_apps:" + jsonObject.toString());
                        binding.clEmptyLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    binding.clEmptyLayout.setVisibility(View.VISIBLE);
                    getDismissProgressLiveEvent().postValue(true);
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String error) {
                binding.clEmptyLayout.setVisibility(View.VISIBLE);
                getDismissProgressLiveEvent().postValue(true);
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(error)?"网络信号不好，请稍后重试（101）":error);
            }
            @Override
            public void onFinish() {
                super.onFinish();

            }
        });

    }


    /**
     * Incremented on each getUserAppRole call and reset to 0 on error.
     */
    int repeatGetUserAppRoleCount=0;
    //获取 场景/岗位 的应用分组数据
    public void getUserAppRole(String currentType){
        // Loads the grouped catalogue for one mode key. The finish callback chains the calls:
        // after "0" it sets selected to ROLE_TYPE and requests "1", and after "1" it calls
        // selectMajorSwitch so the screen ends on the MAJOR_TYPE tabs. A key that is neither
        // constant is requested but its result is neither stored nor chained.
        repeatGetUserAppRoleCount=repeatGetUserAppRoleCount+1;

        String account = this.account;
        // Client version, platform and theme are sent as fixed strings.
        model.getUserAppRole(context, account, "1.0.0", "Android", "BLUE", currentType, new CallbackSucOrFail() {
            @Override
            public void success(String resultStr) {
                try {
                    //当前应用页面         0:场景  1：岗位
                    if(MAJOR_TYPE.equals(currentType)){
                        // Parse, cache, then build pages; any exception from these steps is caught
                        // and only dismisses the progress indicator.
                        requestGetUserAppsBean=JSON.parseObject(resultStr,RequestGetUserAppsBean.class);
                        setViewPagerData(requestGetUserAppsBean);//封装数据到本地
                        initFragments(requestGetUserAppsBean.getApp_list());
                    }else if(ROLE_TYPE.equals(currentType)){
                        requestGetUserAppsBean2=JSON.parseObject(resultStr,RequestGetUserAppsBean.class);
                        setViewPagerData(requestGetUserAppsBean2);//封装数据到本地
                        initFragments2(requestGetUserAppsBean2.getApp_list());
                    }

                }catch (Exception e){
                    getDismissProgressLiveEvent().postValue(true);
                    e.printStackTrace();
                }

            }

            @Override
            public void error(String error) {
                // On error the progress indicator is dismissed, a toast shown and the call counter
                // reset.
                getDismissProgressLiveEvent().postValue(true);
                error=TextUtils.isEmpty(error)?"获取'应用'数据失败，请稍后再试!":error;
                ToastCommon.getCommon().showShort(error);
                repeatGetUserAppRoleCount=0;
            }
            @Override
            public void onFinish() {
                super.onFinish();
                if(MAJOR_TYPE.equals(currentType)) {
                    // selected becomes ROLE_TYPE and is passed on as the key, so the next request
                    // loads the role groups.
                    selected = ROLE_TYPE;
                    getUserAppRole(selected);
                }else if(ROLE_TYPE.equals(currentType)) {
                    //最后展示为   场景
                    selectMajorSwitch(binding.tvMajorTab);
                }
            }
        });

    }


    private void initFragments(List<RequestGetUserAppsBean.AppGroupByLevelOne> app_list) {
        // Rebuilds the MAJOR_TYPE pages: keeps only level-one groups with at least one level-two
        // group holding apps, creates one fragment per kept group with the group's full data, and
        // refills both title lists in place before wiring the pager. E.g. groups A (apps), B (null
        // type list) and C (types without apps) give one page and one tab, A.
        isInitFragments = true;
        fragments= new ArrayList<>();
        levelOneTitles.clear();
        levelOneTitlesInScroll.clear();
        List<RequestGetUserAppsBean.AppGroupByLevelOne> levelOnes=new ArrayList<>();
        for (int i = 0; i < app_list.size(); i++) {//循环每一个一级标签中的二级标签是否不为空
            List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> levelTwoList = app_list.get(i).getTypeList() == null ? null : getNoEmptyLevelTowFromList(app_list.get(i).getTypeList());
            if(levelTwoList!=null&&levelTwoList.size()>0){//若二级标签都是空，不添加到一级标签
                levelOnes.add(app_list.get(i));
            }
        }

        for (int i = 0; i < levelOnes.size(); i++) {
            //得到处理好的一级标签
            WeiWoPagerItemAppGroupFragment fragment = buildFragment(levelOnes.get(i));
            fragments.add(fragment);

            levelOneTitles.add(levelOnes.get(i).getName());
            levelOneTitlesInScroll.add(levelOnes.get(i).getName());
            // The adapters are re-fed on every iteration; after the loop they hold the full title
            // lists.
            levelOneTitleAdapter.setData(levelOneTitles);
            levelOneTitleAdapterInScroll.setData(levelOneTitlesInScroll);
        }
        setViewPager(fragments,binding.viewPager);

    }

    private void initFragments2(List<RequestGetUserAppsBean.AppGroupByLevelOne> app_list) {
        // Same filtering and building as initFragments for the ROLE_TYPE set; it points both
        // adapters at the role titles even while MAJOR_TYPE is shown, and in the normal load order
        // the following selectMajorSwitch resets them to the major titles.
        isInitFragments2=true;
        fragments2= new ArrayList<>();
        levelOneTitles2.clear();
        levelOneTitles2InScroll.clear();
        List<RequestGetUserAppsBean.AppGroupByLevelOne> levelOnes=new ArrayList<>();
        for (int i = 0; i < app_list.size(); i++) {//循环每一个一级标签中的二级标签是否不为空
            List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> levelTwoList =
                    app_list.get(i).getTypeList() == null ? null : getNoEmptyLevelTowFromList(app_list.get(i).getTypeList());
            if(levelTwoList!=null&&levelTwoList.size()>0){//若二级标签都是空，不添加到一级标签
                levelOnes.add(app_list.get(i));
            }
        }

        for (int i = 0; i < levelOnes.size(); i++) {
            //得到处理好的一级标签
            WeiWoPagerItemAppGroupFragment fragment = buildFragment(levelOnes.get(i));
            fragments2.add(fragment);

            levelOneTitles2.add(levelOnes.get(i).getName());
            levelOneTitles2InScroll.add(levelOnes.get(i).getName());
            levelOneTitleAdapter.setData(levelOneTitles2);
            levelOneTitleAdapterInScroll.setData(levelOneTitles2InScroll);
        }
        setViewPager(fragments2,binding.viewPager2);

    }

    private void setViewPager(List<WeiWoPagerItemAppGroupFragment> fragments, ViewPager viewPager){

        // Pages are hosted by baseFragment's child fragment manager. Inside the listener,
        // fragments means this method's parameter, which shadows the field, while fragments2 is
        // the field.
        viewPager.setAdapter(new FragmentPagerAdapter(baseFragment.getChildFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // Runs on swipes and on setCurrentItem from levelOneTitleSelect: stores the page
                // index for the shown mode, highlights and scrolls both tab rows to it, reloads
                // the group titles and current fragment, then refreshes the pinned header.
                if(MAJOR_TYPE.equals(selected)){
                    selectLevelOne1=position;
                    levelOneTitleAdapter.setSelectedPosition(position);
                    levelOneTitleAdapterInScroll.setSelectedPosition(position);

                }else if(ROLE_TYPE.equals(selected)){
                    selectLevelOne2=position;
                    levelOneTitleAdapter.setSelectedPosition(position);
                    levelOneTitleAdapterInScroll.setSelectedPosition(position);
                }
                binding.levelOneTitleRecycler.scrollToPosition(position);
                binding.levelOneTitleRecyclerInScroll.scrollToPosition(position);
                setAppGroupTitlesData(position);

                if(MAJOR_TYPE.equals(selected)){
                    weiWoPagerItemAppGroupFragment=fragments.get(selectLevelOne1);

                }else{
                    weiWoPagerItemAppGroupFragment=fragments2.get(selectLevelOne2);
                }
                setGroupTitleText();
                //如果标题是可见状态，则需要使用post方法来获取标题高度（布局未完成时获取的高度有误）
                if(binding.llTvTopGroupNameLayout.getVisibility()== View.VISIBLE){
                    binding.llTapLayout.post(() -> {
                        binding.scrollViewMain.scrollTo(0,binding.llTapLayout.getHeight());
                    });
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Serves the given fragments by index; getCount reads the list's size on each call, while size
     * is captured once in the constructor.
     */
    class FragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter{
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

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }


    private WeiWoPagerItemAppGroupFragment buildFragment(RequestGetUserAppsBean.AppGroupByLevelOne application) {
        // Resolves the page fragment through its ARouter route, casts it to
        // WeiWoPagerItemAppGroupFragment and hands it the level-one group.
        WeiWoPagerItemAppGroupFragment fragment= (WeiWoPagerItemAppGroupFragment) ARouter.getInstance().build("/appshop/WeiWoPagerItemAppGroupFragment").navigation();
        fragment.setAppGroupByLevelOne(application);
        return fragment;
    }

    /**
     * twos feeds initAppGroupTitleRecyclerView; levels is what levelAdapter shows and
     * setGroupTitleText indexes, and setAppGroupTitlesData replaces it with the shown fragment's
     * levels.
     */
    public List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> twos = new ArrayList<>();
    public List<String> levels = new ArrayList<>();



    /**
     * 说明：判断应用二级分类列表中（也就是三级分类）是否有不为空的列表
     * @param levelTwoList
     * @return
     */
    public List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> getNoEmptyLevelTowFromList(List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> levelTwoList){
        // Keeps, in input order, the level-two groups that have at least one level-three group
        // with a non-empty app list, e.g. X with level-threes of 0 and 2 apps is kept, Y with only
        // 0 apps or a null list is dropped. An empty input gives an empty list; callers here pass
        // only non-null lists.
        List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> items = new ArrayList<>();
        for (int i = 0; i < levelTwoList.size(); i++) {
            RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo levelTwo = levelTwoList.get(i);
            List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree> typeList = levelTwo.getTypeList();
            if(typeList!=null&&typeList.size()>0){
                // The apps are gathered only to test whether their total is non-zero.
                List<AppBean> appBeans = new ArrayList<>();
                for (int j = 0; j < typeList.size(); j++) {
                    RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree levelThree = typeList.get(j);
                    if(levelThree.getAppList()!=null&&levelThree.getAppList().size()>0){
                        appBeans.addAll(levelThree.getAppList());
                    }
                }
                if(appBeans.size()>0){
                    items.add(levelTwo);
                }
            }
        }

        return items;
    }



    //封装数据到本地
    private void setViewPagerData(RequestGetUserAppsBean requestGetUserAppsBean) {

        // Only a ret of 0 caches apps; any other ret shows the response message or a fallback
        // toast. The filter here only needs a non-empty type list, so groups whose types hold no
        // apps still reach the cache, unlike the page filter in initFragments.
        if (requestGetUserAppsBean != null) {
            if (requestGetUserAppsBean.getRet() == 0) {
                List<RequestGetUserAppsBean.AppGroupByLevelOne> appList = new ArrayList<>();
                for (int i = 0; i < requestGetUserAppsBean.getApp_list().size(); i++) {
                    if (requestGetUserAppsBean.getApp_list().get(i).getTypeList() != null && requestGetUserAppsBean.getApp_list().get(i).getTypeList().size() > 0) {
                        appList.add(requestGetUserAppsBean.getApp_list().get(i));

                    }
                }
                setLocalCacheData(appList);
            } else {
                String msg=requestGetUserAppsBean.getMsg();
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(msg)?"请求应用失败！":msg);
            }
        }


    }

    private void setLocalCacheData(List<RequestGetUserAppsBean.AppGroupByLevelOne> app_list) {
        // Flattens the groups into one app list and resets the login info's stored app bean; each
        // app of type 1 copies its secret key into Constant.TY_SECRET_KEY, so with several such
        // apps the last one wins. The cache is written and the progress indicator dismissed only
        // when at least one app is found.
        List<AppBean> localCacheAppList = AppBeanStartUtils.getAllAppList(app_list);
        //调用应用后  需要手动清空缓存的 应用信息
        LocalConstants.getInstance().getWeiWoLoginInfo().setAppBean(null);
        if(localCacheAppList !=null&&localCacheAppList.size()>0){
            for (AppBean appBean:localCacheAppList) {
                if(appBean.getType()==1){
                    Constant.TY_SECRET_KEY=appBean.getSecret_key();
                }
            }
            LocalCacheData.getInstance().setAppList(localCacheAppList );//保存应用列表到本地缓存
            getDismissProgressLiveEvent().postValue(true);
        }
    }



    private void screenCommonApp(){
        // Clears and refills in place so the adapter keeps the same list object, then re-sets it
        // to refresh the grid; before initMyAppRecyclerView runs only the list is updated.
        common_used_list.clear();
        common_used_list.addAll(temporaryCommonAppList);
        if(weiWoDownloadAppAdapter !=null) {
            weiWoDownloadAppAdapter.setData(common_used_list);
        }
    }



}
