/*
 * Runs the home screen of the main activity. A pull-down refresh layout hides a second level that
 * holds a searchable recent-apps panel. Event-bus keys and a view-model event trigger view-model
 * reloads or close that panel. The isHeaderShow flag, mirrored into viewModel.recentlyAppShow,
 * decides whether the back key closes the panel or falls through to the double-press exit in
 * onBackPressed. A theme-change event reruns initData and then initView, so both must stay safe to
 * call more than once.
 */
package com.evberia.module.weiwo.main.fragment;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.evberia.module.weiwo.base.bean.WeiWoLoginInfo;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.localCache.LocalCacheData;
import com.evberia.module.weiwo.base.utils.AppBeanCacheUtils;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.main.BR;
import com.evberia.module.weiwo.main.R;
import com.evberia.module.weiwo.main.activity.WeiWoMainActivity;
import com.evberia.module.weiwo.main.databinding.WeiwoFragmentHomeBinding;
import com.evberia.module.weiwo.main.viewmodel.WeiWoHomeViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.List;

import org.libpag.PAGFile;

public class WeiWoHomeFragment extends WeiWoBaseFragment<WeiwoFragmentHomeBinding, WeiWoHomeViewModel> {
    /**
     * True while the second level is open. The two-level listener sets it and finishTwoLevel
     * clears it, and every change is copied into viewModel.recentlyAppShow so the panel's
     * visibility follows it.
     */
    boolean isHeaderShow = false;
    boolean isStatusBarSetPadding = false;
    /**
     * When true, onBackPressed declines the back press and skips the double-press exit check.
     */
    private boolean hadIntercept = false;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 means
     * the first press always shows the toast, because the current time minus 0 exceeds 2000.
     */
    long firstTime = 0;
    /**
     * These four coordinates are written by the second-floor touch listener: mPosX/mPosY on
     * ACTION_DOWN and mCurPosX/mCurPosY on each ACTION_MOVE.
     */
    public float mCurPosX;
    public float mPosX;
    public float mPosY;
    public float mCurPosY;
    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_fragment_home;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // A true value rebuilds the common-app list. Whatever the value, an open second level is
        // closed.
        LiveEventBus.get("livedatabus_weiwo_show_main_app_refresh", Boolean.class).observe(this, aBoolean -> {
            if (aBoolean == true) {
                viewModel.initCommonAppRecyclerView();
            }
            if (isHeaderShow) {
                finishTwoLevel();
            }
        });

        // All three meeting events share one observer, which reloads live meeting data for
        // viewModel.userId when the value is true.
        LiveEventBus.get("livedatabus_weiwo_meeting_subscribe_creat_finish", boolean.class).observe(this, getLiveMeetingDataObserver);
        LiveEventBus.get("livedatabus_weiwo_meeting_cancel", boolean.class).observe(this, getLiveMeetingDataObserver);
        LiveEventBus.get("livedatabus_weiwo_meeting_refuse", boolean.class).observe(this, getLiveMeetingDataObserver);
        LiveEventBus.get("livedatabus_weiwo_recently_app_refresh", boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) viewModel.initRecentlyRecyclerview();
            }
        });

        LiveEventBus.get("livedatabus_weiwo_home_blocks_refresh", boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The user id comes from the shared LocalConstants login info, not from the parsed
                // arguments. Blocks are fetched only while viewModel.isGetMyBlocks is false.
                String userId = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id();
                if (!viewModel.isGetMyBlocks) {
                    viewModel.getMyBlocks(userId);
                }
            }
        });

        LiveEventBus.get("qr_scan_result", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                ToastCommon.getCommon().showShort(result);
            }
        });
        LiveEventBus.get("livedatabus_weiwo_activity_change_theme_color", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Rerunning initData then initView re-parses the arguments, re-registers all view
                // listeners, reinstalls the scroll listener and restarts the PAG animation.
                if (aBoolean) {
                    initData();
                    initView();
                }
            }
        });

        // The view model fires this event to close the second level.
        viewModel.topMeanBackLiveEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                finishTwoLevel();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The "weiwo_login_info" argument is a JSON string parsed into WeiWoLoginInfo, so the
        // fragment must be created with arguments carrying it.
        String loginUserInfoByJson = getArguments().getString("weiwo_login_info");
        viewModel.weiWologinInfo = JSON.parseObject(loginUserInfoByJson, WeiWoLoginInfo.class);
        // Clears the app bean held in the shared login info on each call.
        LocalConstants.getInstance().getWeiWoLoginInfo().setAppBean(null);
        if (viewModel.weiWologinInfo != null) {
            // The previous block list is emptied, then replaced by the blocks from the parsed
            // login info. If parsing yields null, the list is left untouched.
            viewModel.allblocks.clear();
            viewModel.allblocks = viewModel.weiWologinInfo.getBlocks();
        }
        // The banner is requested only while isGetBanner is false, but the download-app list is
        // requested on every call.
        if (!viewModel.isGetBanner)
            viewModel.getBanner();
        viewModel.downloadAppGetAll();
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.immersive(getLifecycleActivity());
        String name = "";
        // The greeting name is read from LocalConstants. A missing or empty name leaves the
        // greeting blank; a name "A" shows "你好！A".
        WeiWoLoginInfo weiWoLoginInfo = LocalConstants.getInstance().getWeiWoLoginInfo();
        if (weiWoLoginInfo != null) {
            if (!TextUtils.isEmpty(weiWoLoginInfo.getName()))
                name = weiWoLoginInfo.getName();
        }
        // The role icon depends on viewModel.isBoss.
        binding.ivChangeUserRole.setImageResource(viewModel.isBoss ? R.mipmap.icon_chenge_role_manager : R.mipmap.icon_chenge_role_default);
        binding.tvUserName.setText(!TextUtils.isEmpty(name) ? "你好！" + name : "");
        setViewListener();
        setViewData();
        // Asks the main activity to play the bottom-bar animation only when its current fragment
        // id is "home_start_animation".
        if ("home_start_animation".equals(WeiWoMainActivity.mCurrentFragmentId)) {
            LiveEventBus.get("livedatabus_weiwo_main_activity_start_bottom_animation").post("home_start_animation");
        }
        // Installs the scroll listener that fades the toolbar; see initScrollview.
        initScrollview();
        viewModel.recentlyAppShow.set(isHeaderShow);

        //设置文字颜色
        boolean isOutSkin = SPCommon.getCommon("security_prefs").getBoolean("load_out_res_skin_key", false);
        // With the external skin loaded the name starts white, otherwise dark; scrolling later
        // overrides this colour.
        binding.tvUserName.setTextColor(isOutSkin ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black_222222));
        pagViewPlay();
    }

    //监听
    private void setViewListener() {
        /**
         * 下拉开始刷新时调用 (模拟刷新2s后再提示刷新完成)
         */
        binding.refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Only schedules the finish 2000 ms later; no data is loaded here.
                refreshLayout.finishLoadMore(2000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(2000);
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                // Leaving the TwoLevel state fades the second-floor content out over 1000 ms and
                // brings the main panel back over 100 ms. It also clears the recent-app search
                // text.
                if (oldState == RefreshState.TwoLevel) {
                    binding.secondFloorContent.animate().alpha(0f).setDuration(1000);
                    binding.rlRootContentPanel.animate().alpha(1f).setDuration(100);
                    binding.searchViewRecentlyApp.setSearchText("");
                }
            }
        });


        /*进入二楼*/
        binding.header.setOnTwoLevelListener(refreshLayout -> {
            binding.secondFloorContent.animate().alpha(1.0f).setDuration(1000);
            binding.rlRootContentPanel.animate().alpha(0.0f).setDuration(1000);
            // The listener returns true for every event, so touches on the second-floor content
            // are consumed there.
            binding.secondFloorContent.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            mPosX = event.getX();
                            mPosY = event.getY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            mCurPosX = event.getX();
                            mCurPosY = event.getY();
                            break;
                        case MotionEvent.ACTION_UP:
                            // On release, the vertical travel from DOWN to the last MOVE is
                            // classified. For example, down at y=100 and last move at y=140 gives
                            // +40, which is over 25 and counts as downward; travel of 25 or less
                            // counts as neither.
                            if (mCurPosY - mPosY > 0
                                    && (Math.abs(mCurPosY - mPosY) > 25)) {
                                //向下滑动
                            } else if (mCurPosY - mPosY < 0
                                    && (Math.abs(mCurPosY - mPosY) > 25)) {
                                //向上滑动
                            }
                            break;
                    }
                    return true;
                }
            });
            if (!viewModel.isGetAppList) {
                viewModel.getAppList();
            }
            isHeaderShow = true;
            viewModel.recentlyAppShow.set(isHeaderShow);
            return true;
        });
        /**
         * 加载监听
         */
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> refreshLayout.finishRefresh(2000));

        binding.searchView.setInputTextFinishListener(text -> ToastCommon.getCommon().showShort(text));
        //语音点击
        binding.searchView.setSearchViewEditClickListener(v -> ARouter.getInstance().build("/voice/WeiWoVoiceMainActivity").navigation());
        binding.searchViewRecentlyApp.setOnEditChangeListener(content -> {
            // A null or empty query restores the recently used apps. They are re-read from the
            // "weiwo_recently_appBeans_json" preference, and an empty or missing value leaves the
            // list cleared.
            if (content == null || "".equals(content)) {
                viewModel.recentlyAppAdapter.setData(viewModel.recentlyAppBeans);
                String weiWoAppBeanJson = SPCommon.getCommon("weiwo_app_prefs").getString("weiwo_recently_appBeans_json");
                viewModel.recentlyAppBeans.clear();
                if (weiWoAppBeanJson != null && !"".equals(weiWoAppBeanJson)) {
                    // parseArray returns a new list object, so the adapter is given the list again
                    // on the next line.
                    viewModel.recentlyAppBeans = JSON.parseArray(weiWoAppBeanJson, AppBean.class);
                }
                viewModel.recentlyAppAdapter.setData(viewModel.recentlyAppBeans);
            } else {
                Logger.e("searchApp", "content:" + content);
                // A non-empty query filters the cached app list by name and shows only the
                // matches.
                List<AppBean> appBeans = AppBeanCacheUtils.AppBeanSearchByName(content, LocalCacheData.getInstance().getAppList());
                Logger.e("searchApp", "searchAppList:" + appBeans.toString());
                viewModel.recentlyAppAdapter.setData(appBeans);
            }
        });
    }

    /**
     * Shared by the three meeting events registered in initViewObservable.
     */
    Observer<Boolean> getLiveMeetingDataObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            if (aBoolean) {
                viewModel.getLiveMeetingData(viewModel.userId);
            }
        }
    };

    private void pagViewPlay() {
        // Loads "top.pag" from assets. In PAG a repeat count of 0 loops the animation without end.
        PAGFile pagFileCommon = PAGFile.Load(context.getAssets(), "top.pag");
        binding.pagView.setComposition(pagFileCommon);
        binding.pagView.setRepeatCount(0);
        binding.pagView.play();
    }

    /**
     * 界面数据设置
     * 每个item都是adapter，recyclerview，数据都是从viewModel里面拿取
     */
    private void setViewData() {
        // Builds every list and banner from view-model data. The app list is fetched only if it
        // was not fetched before.
        if (viewModel != null) {
            viewModel.initMainRecyclerView();
            viewModel.initBannerData();
            viewModel.initCommonAppRecyclerView();
            viewModel.initRecommendRecyclerview();
            viewModel.initActionWaitOrDone();
            viewModel.initRecentlyRecyclerview();

            if (!viewModel.isGetAppList) {
                viewModel.getAppList();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refreshes to-dos and live meetings, reinstalls the back-key listener, and
        // scrolls the main list to the top.
        viewModel.initActionWaitOrDone();
        Logger.e("WeiWoHomeFragment", "WeiWoHomeFragment--onResume");
        viewModel.initLiveMeeting();
        monitor();
        binding.mainRecyclerview.smoothScrollToPosition(0);
        viewModel.recentlyAppAdapter.notifyDataSetChanged();
    }

    /**
     * 重新刷新主页数据
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again with its binding present, the main list scrolls
        // to the top and the common apps and to-do section are rebuilt.
        if (!hidden && binding != null && binding.mainRecyclerview != null) {
            Logger.e(TAG, "刷新主页数据");
            binding.mainRecyclerview.smoothScrollToPosition(0);
            viewModel.initCommonAppRecyclerView();
            //刷新待办功能界面相关
            viewModel.initActionWaitOrDone();
        }
        Logger.e("WeiWoHomeFragment", "WeiWoHomeFragment--onHiddenChanged--hidden：" + hidden);
    }

    /**
     * 通知切换底部导航模式
     */
    private void changeBottomNavigation() {
        // Posts true on the navigation-mode key.
        LiveEventBus.get("livedatabus_weiwo_home_navigation_mode_key").post(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles request 1201 only on RESULT_OK; a null Intent returns early before reading the
        // "result" extra.
        if (requestCode == 1201 && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("result");
        }
    }

    /**
     * 监听返回事件 (如果有二楼页面，如果没有就走原逻辑)
     */
    private void monitor() {
        // The root view must be focusable and focused to receive key events through
        // setOnKeyListener.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN of the back key is handled. With the second level open, it
                // is closed and the key consumed; otherwise false lets the activity handle it.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            if (isHeaderShow) {
                                finishTwoLevel();
                                viewModel.recentlyAppShow.set(isHeaderShow);
                            } else {
                                return false;
                            }
                            return true;

                    }

                }
                return false;
            }
        });
    }

    /**
     * 关闭二楼页面
     */
    private void finishTwoLevel() {
        // The header leaving the TwoLevel state is what makes onStateChanged fade the panels back.
        binding.header.finishTwoLevel();
        isHeaderShow = false;
        viewModel.recentlyAppShow.set(isHeaderShow);
    }

    /**
     * 换肤
     */
    @Override
    public void changeThemeColor() {
        super.changeThemeColor();
        Logger.e(TAG, "changeThemeColor：控件设置数据");
        // On a theme change the lists are rebuilt through setViewData.
        if (viewModel != null)
            setViewData();
    }

    private void initScrollview() {
        ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
        // Posting waits for layout so getHeight is measured. The fade range is that height minus
        // 200 px.
        binding.ivTopLayoutBack.post(() -> {
            final int height = binding.ivTopLayoutBack.getHeight() - 200;
            binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Example with height 400: scrollY 100 gives scale 0.25, a toolbar alpha of 63
                    // and a name colour 25% of the way from white to dark, with white icons.
                    // scrollY 300 gives scale 0.75, alpha 191 and black icons. Past 400 nothing
                    // updates, so the last colours stay.
                    if (scrollY <= height) {
                        float scale = (float) scrollY / height;
                        //设置渐变
                        binding.rlRootToolbarLayout.setBackgroundColor(Color.argb((int) (255 * scale), 255, 255, 255));
                        int currentColor = (int) mArgbEvaluator.evaluate(scale, ContextCompat.getColor(context, R.color.white), ContextCompat.getColor(context, R.color.black_222222));
                        binding.tvUserName.setTextColor(currentColor);
                        Logger.e("initScrollview", "scale:" + scale);
                        if (scale > 0.5) {
                            binding.ivVoiceAssistant.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                            binding.ivAddMean.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                        } else if (scale <= 0.5) {
                            binding.ivVoiceAssistant.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                            binding.ivAddMean.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                        }
                    }
                }
            });
        });
    }

    @Override
    public boolean onBackPressed() {
        // A back press within 2000 ms of the toast finishes the activity; otherwise the toast
        // shows again and the time is recorded. For example, after a press at 10000 ms, a press at
        // 11500 exits, while a press at 12500 shows the toast again. Both paths return true to
        // consume the press.
        if (this.hadIntercept) {
            return false;
        } else {
            long secondTime = System.currentTimeMillis();
            if (secondTime - this.firstTime > 2000L) {
                ToastCommon.getCommon().showShort("再按一次退出程序");
                this.firstTime = secondTime;
            } else {
                getLifecycleActivity().finish();
            }

            return true;
        }
    }
}
