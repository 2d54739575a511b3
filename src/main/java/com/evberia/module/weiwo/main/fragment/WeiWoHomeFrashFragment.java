/*
 * Runs the home screen: a scroll view and recycler lists inside a pull-to-refresh layout whose
 * header, when pulled far enough, opens a second-floor panel with recently used apps and a search
 * box. initData takes login info from the fragment arguments, initView wires the listeners and
 * starts the view-model loads, and initViewObservable subscribes to LiveEventBus keys that reload
 * view-model data or refresh adapters. The isHeaderShow flag is shared by the two-level listener,
 * the refresh-state callbacks, the back-key handler and finishTwoLevel, and each of them copies it
 * into viewModel.recentlyAppShow. Refresh-state changes also post to the activity's view pager,
 * turning paging off when the second floor is released open and back on when it closes or a pull
 * is cancelled.
 */
package com.evberia.module.weiwo.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.lib.common.weiget.FairySearchViewWhite;
import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.evberia.module.weiwo.base.bean.WeiWoLoginInfo;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.localCache.LocalCacheData;
import com.evberia.module.weiwo.base.location.LocationWeatherUtils;
import com.evberia.module.weiwo.base.utils.AppBeanCacheUtils;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.main.BR;
import com.evberia.module.weiwo.main.R;
import com.evberia.module.weiwo.main.activity.WeiWoMainActivity;
import com.evberia.module.weiwo.main.databinding.WeiwoFragmentHomeFrashBindingImpl;
import com.evberia.module.weiwo.main.viewmodel.WeiWoHomeFrashViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.List;

public class WeiWoHomeFrashFragment extends WeiWoBaseFragment<WeiwoFragmentHomeFrashBindingImpl,
        WeiWoHomeFrashViewModel> {

    /**
     * True while the second floor is open. The two-level listener sets it; finishTwoLevel and
     * showAnimateOpenTwoLevel clear it; the back key and the app-refresh event read it.
     */
    boolean isHeaderShow = false;
    FairySearchViewWhite fairySearchView;
    public float mCurPosX;
    public float mCurPosY;
    public float mPosX;
    public float mPosY;
    /**
     * Read from the global login info in initView; a value of 5 opens the manage panel as soon as
     * the view is built.
     */
    int role;
    /**
     * Tag for the child fragment placed in rlManageFragmentLayout; a later replace call swaps out
     * whatever fragment that container holds.
     */
    private static final String FRAGMENT_MANAGE_TAG = "fragment_manage_tag";

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_fragment_home_frash;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        // Every observer below uses this fragment as its lifecycle owner, so it only receives
        // events while the fragment is active.
        super.initViewObservable();
        LiveEventBus.get("livedatabus_weiwo_show_main_app_refresh", Boolean.class).observe(this, integer -> {
            // A true payload reloads the common-app list, but the second floor is closed whenever
            // it is open, whatever the payload.
            if (integer) {
                viewModel.initCommonAppRecyclerView();
            }
            if (isHeaderShow) {
                finishTwoLevel();
            }
        });

        // The three meeting events share one observer, which reloads meeting data only on a true
        // payload.
        LiveEventBus.get("livedatabus_weiwo_meeting_subscribe_creat_finish", boolean.class).observe(this, getLiveMeetingDataObserver);
        LiveEventBus.get("livedatabus_weiwo_meeting_cancel", boolean.class).observe(this, getLiveMeetingDataObserver);
        LiveEventBus.get("livedatabus_weiwo_meeting_refuse", boolean.class).observe(this, getLiveMeetingDataObserver);

        /* 刷新最近使用app */
        LiveEventBus.get("livedatabus_weiwo_recently_app_refresh",boolean.class).observe(this,o -> {
            if (o){
                viewModel.initRecentlyRecyclerview();
            }
        });

        /* 刷新我的系统 */
        LiveEventBus.get("livedatabus_weiwo_home_blocks_refresh",boolean.class).observe(this,o -> {
            String userId = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id();
            // getMyBlocks runs only while isGetMyBlocks is false, so this event does nothing once
            // the view model has set that flag.
            if (!viewModel.isGetMyBlocks){
                viewModel.getMyBlocks(userId);
            }
        });

        /* 二维码扫描返回结果*/
        LiveEventBus.get("qr_scan_result", String.class).observe(this, o -> {
            ToastCommon.getCommon().showShort(o);
        });

        /* 更换主题色*/
        LiveEventBus.get("livedatabus_weiwo_activity_change_theme_color",Boolean.class).observe(this,b -> {
            // On a theme change both initData and initView run again, which re-parses the
            // arguments, re-registers every view listener and repeats the loads in setViewData.
            if (b){
                initData();
                initView();
            }
        });

        /* 滚到到首页顶部*/
        LiveEventBus.get("livedatabus_weiwo_current_home_item", boolean.class).observe(this, b -> {
            // Guarded because the event can arrive when no binding exists.
            if (binding != null) {
                binding.getRoot().findViewById(R.id.scrollView).scrollTo(0, 0);
            }
        });

        viewModel.topMeanBackLiveEvent.observe(this,n -> finishTwoLevel());

        LiveEventBus.get("livedatabus_weiwo_weather_live_searched", Boolean.class).observe(this, o -> {
            setWeatherData();
        });

        ///刷新常用app
        LiveEventBus.get("livedatabus_weiwo_common_app_refresh", boolean.class).observe(this, o -> {
            if (o) {
                viewModel.initCommonAppRecyclerView();
            }
        });
        //上下排导航发生改变
        LiveEventBus.get("livedatabus_weiwo_home_navigation_mode_key", boolean.class).observe(this, o -> {
            viewModel.weiWoHomeTitleAdapter.notifyDataSetChanged();
        });
        //通知主页刷新解压成功app
        LiveEventBus.get("WEIWO_UN_ZIP_SUCCESS_KEY", boolean.class).observe(this, o -> {
            viewModel.weiWoMainAdapter.notifyDataSetChanged();
        });
        //管理后台弹窗
        LiveEventBus.get("livedatabus_weiwo_home_show_manage_ui_key", boolean.class).observe(this, o -> {
            showManageUi();
        });
        LiveEventBus.get("livedatabus_weiwo_home_remove_manage_ui_key", boolean.class).observe(this, o -> {
            // This only hides the container; the fragment that showManageUi placed in it stays
            // attached.
            binding.rlManageFragmentLayout.setVisibility(View.GONE);
        });
    }

    /**
     * ARouter builds the fragment from its route path, and replace puts it into the manage
     * container under FRAGMENT_MANAGE_TAG, so repeated calls do not stack copies. Called from the
     * show event and from initView when role is 5.
     */
    private void showManageUi() {
        Fragment fragment = (Fragment) ARouter.getInstance().build("/manager/WeiWoHomeWebFragment").navigation();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(binding.rlManageFragmentLayout.getId(), fragment,FRAGMENT_MANAGE_TAG);
        transaction.commit();
        binding.rlManageFragmentLayout.setVisibility(View.VISIBLE);
    }

    private void setWeatherData() {
        // Copies the cached city, temperature and weather into the view model. Both title adapters
        // are then notified because initView binds one title list to the header and another to the
        // bar shown while scrolled.
        viewModel.city = LocalConstants.getInstance().getCity();
        viewModel.temperature =LocalConstants.getInstance().getTemperature();
        viewModel.weather = LocalConstants.getInstance().getWeather();
        if (viewModel.weiWoHomeTitleAdapter != null) {
            viewModel.weiWoHomeTitleAdapter.notifyDataSetChanged();
        }
        if (viewModel.weiWoHomeTitleAdapterOther != null) {
            viewModel.weiWoHomeTitleAdapterOther.notifyDataSetChanged();
        }
    }

    /**
     * Shared by the meeting create, cancel and refuse events; it reloads only on true and uses the
     * user id already held by the view model.
     */
    Observer<Boolean> getLiveMeetingDataObserver = b -> {
        if (b) {
            viewModel.getLiveMeetingData(viewModel.userId);
        }
    };

    @Override
    public void initData() {
        super.initData();
        // Without arguments the view model keeps its earlier login info and block list.
        if (getArguments() != null) {
            String info = getArguments().getString("weiwo_login_info");
            viewModel.weiWologinInfo = JSON.parseObject(info, WeiWoLoginInfo.class);
            // The AppBean on the global login info is reset whether or not parsing succeeds.
            LocalConstants.getInstance().getWeiWoLoginInfo().setAppBean(null);
            if (viewModel.weiWologinInfo != null) {
                // clear empties the old list object before the field is pointed at the parsed
                // blocks, so anything else holding the old list also sees it empty.
                viewModel.allblocks.clear();
                viewModel.allblocks = viewModel.weiWologinInfo.getBlocks();
            }
        }
    }

    /**
     * Static helper that gets the vibrator from the given activity; vibrateOpenTwoLevel calls it
     * for 100 ms when the header reaches the release-to-open state.
     */
    public static void vibrate(final Activity activity, long milliseconds) {
        Vibrator vib = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.immersive(getLifecycleActivity());
        // Listeners are attached before setViewData starts the loads.
        setViewListener();
        setViewData();
        // The bottom animation event is posted only when the activity's current fragment id equals
        // this marker.
        if ("home_start_animation".equals(WeiWoMainActivity.mCurrentFragmentId)) {
            LiveEventBus.get("livedatabus_weiwo_main_activity_start_bottom_animation").post("home_start_animation");
        }
        // False on first creation; after a theme re-init it keeps whether the second floor was
        // open.
        viewModel.recentlyAppShow.set(isHeaderShow);
        //加载头部顶部滑动菜单
        viewModel.initTitleHomeTopRecyclerView(binding.titleHomeTopRecyclerView);
        viewModel.initTitleHomeTopRecyclerView(binding.titleHomeTopRecyclerViewOther);
        viewModel.getAppBeanForUpdate();
        //反馈动效
        binding.ivFeedback.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewModel.flicker(binding.ivFeedback);//反馈按钮悬浮动画
            }
        },5000);
        role = LocalConstants.getInstance().getWeiWoLoginInfo().getRole();
        if(role==5) showManageUi();
    }

    public void ScrollViewFocusUp() {
        binding.scrollView.smoothScrollTo(0, 0);
    }

    /**
     * Runs the listener setups in order; setSearchView must run before showAnimateOpenTwoLevel can
     * clear the search text.
     */
    private void setViewListener() {
        setOnMultiPurposeListener();
        setonRefreshListener();
        setOnLoadMoreListener();
        setHeader();
        setSearchView();
        setRootView();
        /* 返回顶部*/
        setBtnScrollTop();
    }

    /**
     * 返回顶部
     */
    private void setBtnScrollTop() {
        binding.btnScrollTop.setOnClickListener(v -> ScrollViewFocusUp());
        binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Any scroll hides the feedback button if the view model marks it as shown.
                if (viewModel.isShow) {
                    viewModel.hiddenFeedback();
                }
                int height = getContext().getResources().getDisplayMetrics().heightPixels;
                // Fades the back-to-top button in with scroll distance. For a 2000 px screen the
                // divisor is 1800, so scrollY 900 gives 0.5 and scrollY 1800 gives full opacity.
                float alpha = scrollY / (height - 200f);
                binding.btnScrollTop.setAlpha(alpha);
                // Once scrolled away from the top, the header is hidden and the second title list
                // takes its place; at scrollY 0 they swap back.
                if (scrollY > 0) {
                    binding.titleHomeTopRecyclerViewOther.setVisibility(View.VISIBLE);
                    binding.header.setVisibility(View.INVISIBLE);
                } else {
                    binding.titleHomeTopRecyclerViewOther.setVisibility(View.INVISIBLE);
                    binding.header.setVisibility(View.VISIBLE);
                }
            }
        });
        // Starts fully transparent, so the button is not visible until the first scroll.
        binding.btnScrollTop.setAlpha(0f);
    }

    /**
     * 拉动监听
     */
    private void setOnMultiPurposeListener() {
        binding.refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                Logger.e("setViewListener", "onHeaderMoving");
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                // The three handlers each react to one transition: entering ReleaseToTwoLevel,
                // leaving TwoLevel, or settling at None after a cancelled pull.
                Logger.e("onStateChanged", "newState:" + newState);
                Logger.e("onStateChanged", "oldState:" + oldState);
                vibrateOpenTwoLevel(newState);
                showAnimateOpenTwoLevel(oldState);
                setViewPagerEnabled(newState, oldState);
            }
        });
    }

    /**
     * 下拉刷新
     */
    private void setonRefreshListener() {
        binding.refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Pull-to-refresh reloads nothing; it only ends the refresh animation after a 500 ms
            // delay.
            refreshlayout.finishRefresh(500);
        });
    }

    /**
     * 加载更多
     */
    private void setOnLoadMoreListener() {
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Each load-more asks for the next news page until the view model marks the last page;
            // newsBeanType is reset to 0 before every fetch.
            if (!viewModel.isLastNewsPage) {
                viewModel.newsBeanType = 0;
                viewModel.newsPage++;
                viewModel.getNews();
            }

        });
    }

    /**
     * 逛逛我的应用和底部返回按钮
     */
    private void setRootView() {
        // The bottom back layout and the back title both close the second floor.
        binding.getRoot().findViewById(R.id.ll_bottom_back_home_layout).setOnClickListener(v -> {
            finishTwoLevel();
        });
        binding.getRoot().findViewById(R.id.tv_back_home_title).setOnClickListener(v -> {
            finishTwoLevel();
        });
        // The often-used app area and the add button both open the my-app screen by route path.
        binding.getRoot().findViewById(R.id.ll_often_app_layout).setOnClickListener(v -> {
            ARouter.getInstance().
                    build("/mine/WeiWoMyAppActivity").
                    navigation();
        });
        binding.getRoot().findViewById(R.id.tv_add_often_app_btn).setOnClickListener(v -> {
            ARouter.getInstance().
                    build("/mine/WeiWoMyAppActivity").
                    navigation();
        });
        // The edit button opens the dialog held by the main adapter.
        binding.ivEditButton.setOnClickListener(v -> viewModel.weiWoMainAdapter.showDialog());
    }

    /**
     * 设置搜索框
     */
    private void setSearchView() {
        fairySearchView = binding.getRoot().findViewById(R.id.search_view_recently_app);
        // White text, set before the change listener is attached.
        fairySearchView.setSearchTextColor(Color.parseColor("#ffffff"));
        fairySearchView.setOnEditChangeListener(text -> {
            List<AppBean> appListJsonBean;
            // Empty or null text restores the recently used list from the JSON stored in
            // preferences; any other text filters the cached full app list by name.
            if (text == null || "".equals(text)) {
                String jsonResult = SPCommon.getCommon("weiwo_app_prefs").getString("weiwo_recently_appBeans_json");
                // Exits before touching the list when the view model or its recent-app list is
                // missing.
                if (viewModel == null || viewModel.recentlyAppBeans == null) return;
                if (viewModel.recentlyAppAdapter != null) {
                    viewModel.recentlyAppAdapter.setData(viewModel.recentlyAppBeans);
                }
                // The adapter was just handed this same list object, so clearing it empties the
                // adapter as well; if the stored JSON is missing or empty, the adapter keeps
                // showing the empty list.
                viewModel.recentlyAppBeans.clear();

                if (jsonResult != null && !"".equals(jsonResult)) {
                    viewModel.recentlyAppBeans = JSON.parseArray(jsonResult, AppBean.class);
                }
                if (viewModel.recentlyAppAdapter != null) {
                    viewModel.recentlyAppAdapter.setData(viewModel.recentlyAppBeans);
                }
            } else {
                appListJsonBean = LocalCacheData.getInstance().getAppList();
                List<AppBean> appBeans = AppBeanCacheUtils.AppBeanSearchByName(text, appListJsonBean);
                viewModel.recentlyAppAdapter.setData(appBeans);
            }
        });
    }

    private void setViewPagerEnabled(RefreshState newState, RefreshState oldState) {
        // Paging is turned back on only after a pull that was cancelled and has settled at None.
        if (newState == RefreshState.None && oldState == RefreshState.PullDownCanceled) {
            LiveEventBus.get("livedatabus_weiwo_main_activity_viewpager_enabled").post(true);
        }
    }

    /**
     * 设置顶部菜单的滑动
     */
    private void setHeader() {
        // Pull-down can also close the second floor, the floor height ratio is 1, and the open or
        // close animation lasts 500 ms.
        binding.header.setEnablePullToCloseTwoLevel(true);//是否开启下拉关闭二楼的手势
        binding.header.setFloorRage(1);//二楼的拉动高度比例
        binding.header.setFloorDuration(500);//调用动画的时间
        // When the second floor opens, its content fades in and the main panel fades out over 500
        // ms. The app list is fetched only if not yet loaded, and the flag and recentlyAppShow are
        // set; returning true lets the header expand.
        binding.header.setOnTwoLevelListener(refreshLayout -> {
            //动画
            binding.getRoot().findViewById(R.id.second_floor_content).animate().alpha(1).setDuration(500);
            //把中间的部分消失
            binding.rlRootContentPanel.animate().alpha(0).setDuration(500);
            if (!viewModel.isGetAppList) {
                viewModel.getAppList();
            }
            isHeaderShow = true;
            viewModel.recentlyAppShow.set(isHeaderShow);
            return true;//返回true,展开二楼
        });
    }

    /**
     * 加载状态下隐藏头部
     */
    private void headerSetVisibility(RefreshState oldState, RefreshState newState) {
        if (oldState == RefreshState.Loading || oldState == RefreshState.LoadFinish || oldState == RefreshState.PullUpToLoad
                || newState == RefreshState.Loading || newState == RefreshState.LoadFinish) {
            binding.header.setVisibility(View.INVISIBLE);
        }
    }

    private void showAnimateOpenTwoLevel(RefreshState oldState) {
        // Runs whenever the state leaves TwoLevel. It reverses the open fades, bringing the main
        // panel back in 100 ms, shows the feedback button again, clears the flag, empties the
        // search text and re-enables paging.
        if (oldState == RefreshState.TwoLevel) {
            binding.getRoot().findViewById(R.id.second_floor_content).animate().alpha(0).setDuration(500);
            binding.rlRootContentPanel.animate().alpha(1).setDuration(100);
            binding.ivFeedback.setVisibility(View.VISIBLE);
            isHeaderShow = false;
            viewModel.recentlyAppShow.set(isHeaderShow);
            fairySearchView.setSearchText("");
            LiveEventBus.get("livedatabus_weiwo_main_activity_viewpager_enabled").post(true);
        }
    }

    private void vibrateOpenTwoLevel(RefreshState newState) {
        // On reaching release-to-open, the feedback button is hidden, the device vibrates for 100
        // ms and the activity's view pager is disabled until the floor closes or the pull is
        // cancelled.
        if (newState == RefreshState.ReleaseToTwoLevel) {
            binding.ivFeedback.setVisibility(View.GONE);
            vibrate(getLifecycleActivity(), 100);
            LiveEventBus.get("livedatabus_weiwo_main_activity_viewpager_enabled").post(false);
        }
    }

    private void setViewData() {
        // The banner, news circle and app list are fetched only while their isGet flags are false.
        // The other initializers run on every call, including from changeThemeColor.
        if (viewModel != null) {
            viewModel.initMainRecyclerView();
            if (!viewModel.isGetBanner) {
                viewModel.getBanner();
            }
            viewModel.initBannerData();
            viewModel.initCommonAppRecyclerView();
            viewModel.initRecommendRecyclerview();
            viewModel.initActionWaitOrDone();
            if (!viewModel.isGetNewsCircleList) {
                viewModel.newsCircleList();
            }
            if (!viewModel.isGetAppList) {
                viewModel.getAppList();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the pending or done actions each time the fragment resumes.
        viewModel.initActionWaitOrDone();

        Logger.e("WeiWoHomeFragment", "WeiWoHomeFragment--onResume");
        // Focus is requested again on each resume so the back-key listener keeps receiving events.
        monitor();
        binding.mainRecyclerview.smoothScrollToPosition(0);
        if (viewModel != null && viewModel.recentlyAppAdapter != null) {
            viewModel.recentlyAppAdapter.notifyDataSetChanged();
        }
        // Location lookup is delayed 1000 ms. The Handler uses the looper of the thread running
        // onResume, so the lookup runs on that thread.
        new Handler().postDelayed(() -> {
            LocationWeatherUtils.getLocation(context);
        }, 1000L);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again, the main list scrolls to the top and the common apps and actions
        // reload; both null checks skip this if the view is not built.
        if (!hidden) {
            if (binding != null && binding.mainRecyclerview != null) {
                Logger.e(TAG, "刷新主页数据");
                binding.mainRecyclerview.smoothScrollToPosition(0);
                viewModel.initCommonAppRecyclerView();
                viewModel.initActionWaitOrDone();
            }
        }
        Logger.e("WeiWoHomeFragment", "WeiWoHomeFragment--onHiddenChanged--hidden：" + hidden);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1201) {
            if (resultCode == Activity.RESULT_OK) {
                // A null result intent ends handling for request 1201.
                if (data == null) return;
                data.getExtras().getString("result");
            }
        }
    }

    private void monitor() {
        // A key listener on a view only gets events while that view has focus, so the root view is
        // made focusable and focused first.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Back is consumed only on key-down while the second floor is open; otherwise false
            // leaves back handling to the activity.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                if (isHeaderShow) {
                    finishTwoLevel();
                    viewModel.recentlyAppShow.set(isHeaderShow);
                    return true;
                }
            }
            return false;
        });
    }

    private void finishTwoLevel() {
        binding.ivFeedback.setVisibility(View.VISIBLE);
        // Asks the header to collapse the second floor, then resets the flag and shows the
        // feedback button again.
        binding.header.finishTwoLevel();
        isHeaderShow = false;
        viewModel.recentlyAppShow.set(isHeaderShow);
    }

    /**
     * 更换换肤
     */
    @Override
    public void changeThemeColor() {
        // After the base class runs, the view data is re-initialized; fetches already marked as
        // done by their isGet flags are not repeated.
        super.changeThemeColor();
        Logger.e(TAG,"changeThemeColor：控件设置数据");

        if (viewModel != null) {
            setViewData();
        }

    }
}
