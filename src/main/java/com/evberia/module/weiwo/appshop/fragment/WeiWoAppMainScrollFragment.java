/*
 * Drives an app-store page with a sticky category bar. The scroll view holds one copy of the
 * level-one title bar, and a second, pinned copy outside it is shown only once the in-scroll copy
 * reaches the title-bar area. topLayoutHeight is measured after layout and is read by the scroll
 * listener from initListener, which also shows a card near the bottom. onResume re-applies the
 * remembered level-one selection to both adapters so the two bars agree. The header image depends
 * on the stored navigation mode, the user's role and the status-bar height.
 */
package com.evberia.module.weiwo.appshop.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.screen.DisplayCommon;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.appshop.BR;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.databinding.WeiwoFragmentAppMainScrollBinding;
import com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainScrollViewModel;
import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * 应用商店页
 */
public class WeiWoAppMainScrollFragment extends WeiWoBaseFragment<WeiwoFragmentAppMainScrollBinding, WeiWoAppMainScrollViewModel> {
    /**
     * Stays 0 until the posted runnable in initView runs, so until then the pinned bar appears
     * only when the in-scroll bar is at screen y 0 or above.
     */
    int topLayoutHeight = 0;
    /**
     * Read from per-account storage in setTitleBg; a value of 5001 selects the work images.
     */
    int NAVIGATION_MODE;
    /**
     * Assigned in setTitleBg.
     */
    int StatusBarHeight;
    /**
     * Assigned in setTitleBg, for both navigation modes.
     */
    boolean hasNotchInScreen;

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_fragment_app_main_scroll;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        LiveEventBus.get("livedatabus_weiwo_weather_live_searched", Boolean.class).observe(this, aBoolean -> {
            // Re-reads the cached city, weather and temperature; the event value is ignored.
            setWeatherData();
        });
        LiveEventBus.get("livedatabus_weiwo_common_app_refresh", Boolean.class).observe(this, isRefresh -> {
            Logger.e("WeiWoAllAppFragment", "isRefresh:" + isRefresh);
            viewModel.getCommonApps();
        });
        LiveEventBus.get("livedatabus_weiwo_home_navigation_mode_key", boolean.class).observe(this, aBoolean -> {
            // Re-picks the header image from the stored mode, not from the event value.
            setTitleBg();
        });
    }

    private void setWeatherData() {
        viewModel.city = LocalConstants.getInstance().getCity();
        viewModel.temperature = LocalConstants.getInstance().getTemperature();
        viewModel.weather = LocalConstants.getInstance().getWeather();
        binding.tvCityName.setText(!TextUtils.isEmpty(viewModel.city) && !"null".equals(viewModel.city) ? viewModel.city : "北京市");
        // The weather text and temperature are joined, so "A" and "20℃" display as "A20℃". When
        // both are null the result is "nullnull", which falls back to the default text.
        String tempeTemperature = viewModel.weather + viewModel.temperature;
        binding.tvTemperature.setText(TextUtils.isEmpty(tempeTemperature) || "nullnull".equals(tempeTemperature) ? "8\u2103" : tempeTemperature);
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.getRecommend();
        viewModel.getCommonApps();
        viewModel.getUserAppRole(viewModel.selected);
        viewModel.getLunbo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view model is checked before use, because both steps read its state.
        if (viewModel != null) {
            setlectLevelOneTitle();
            viewModel.setTabStatueByType();
        }
    }

    private void setlectLevelOneTitle() {
        // Each selected type keeps its own index: selectLevelOne1 for "0" and selectLevelOne2
        // otherwise.
        int selectLevelOne = "0".equals(viewModel.selected) ? viewModel.selectLevelOne1 : viewModel.selectLevelOne2;
        // An index is applied only when it is below the adapter's data size. Both the in-scroll
        // and pinned adapters get the same index so the bars match.
        if (viewModel.levelOneTitleAdapter != null && viewModel.levelOneTitleAdapter.getData() != null && selectLevelOne < viewModel.levelOneTitleAdapter.getData().size()) {
            viewModel.levelOneTitleAdapter.setSelectedPosition(selectLevelOne);
        }
        if (viewModel.levelOneTitleAdapterInScroll != null && viewModel.levelOneTitleAdapterInScroll.getData() != null && selectLevelOne < viewModel.levelOneTitleAdapterInScroll.getData().size()) {
            viewModel.levelOneTitleAdapterInScroll.setSelectedPosition(selectLevelOne);
        }
    }

    @Override
    public void initView() {
        super.initView();

        viewModel.initMyAppRecyclerView();

        viewModel.initRecommendAppRecyclerView();

        viewModel.initLevelOneTitleRecyclerView();

        viewModel.initAppGroupTitleRecyclerView();

        // Posting waits until the title bar is laid out. The spacer vTopView gets the same height,
        // and topLayoutHeight adds 10dp, for example 150 + 30 = 180 px at 3x density.
        binding.clTitlebarLayout.post(() -> {
            int clTitlebarLayoutHeight = binding.clTitlebarLayout.getHeight();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.vTopView.getLayoutParams();
            layoutParams.height = clTitlebarLayoutHeight;
            binding.vTopView.setLayoutParams(layoutParams);
            topLayoutHeight = clTitlebarLayoutHeight + DisplayCommon.getCommom().dip2px(context, 10);
        });

        // Registers the scroll listener that reads topLayoutHeight and toggles the pinned views.
        initListener();
        setTitleBg();
        setWeatherData();
    }


    private void setTitleBg() {
        NAVIGATION_MODE = SPCommon.getCommon().getInt(LocalConstants.getInstance().getWeiWoLoginInfo().getAccount() + "navigation_mode");
        boolean manage = (NAVIGATION_MODE == 5001);//移动工作
        StatusBarHeight = StatusBarUtil.getStatusBarHeight(context);
        hasNotchInScreen = 100 < StatusBarHeight;//大于100px则为 X布局
        if (manage) {
            int role = LocalConstants.getInstance().getWeiWoLoginInfo().getRole();
            // Roles 1, 2 and 3 get the manage images; any other role gets the work images.
            if (1 == role || 2 == role || 3 == role) {
                binding.ivBga.setImageResource(hasNotchInScreen ? R.mipmap.icon_top_bg_app_manage_176 : R.mipmap.icon_top_bg_app_manage_128);
            } else {
                binding.ivBga.setImageResource(hasNotchInScreen ? R.mipmap.icon_top_bg_app_work_176 : R.mipmap.icon_top_bg_app_work_128);
            }
        } else {
            // Outside the work mode one image set is used whatever the role.
            binding.ivBga.setImageResource(hasNotchInScreen ? R.mipmap.icon_top_bg_app_manage_bottom_176 : R.mipmap.icon_top_bg_app_manage_bottom_128);
        }
    }

    private void initListener() {
        binding.scrollViewMain.setScrollViewListener((scrollView, x, y, oldx, oldy) -> {
            int[] locations = new int[2];
            // locations[1] receives the bar's y position on screen, which changes as the page
            // scrolls.
            binding.clViewpagerLayoutInScroll.getLocationOnScreen(locations);

            // Once the in-scroll bar rises to or above topLayoutHeight (for example 180 px), the
            // pinned bar, group titles and group name appear; below that they are hidden.
            if (locations[1] <= topLayoutHeight) {
                binding.clViewpagerLayout.setVisibility(View.VISIBLE);
                binding.appGroupTitleRecyclerView.setVisibility(View.VISIBLE);
                binding.llTvTopGroupNameLayout.setVisibility(View.VISIBLE);
            } else {
                binding.clViewpagerLayout.setVisibility(View.GONE);
                binding.appGroupTitleRecyclerView.setVisibility(View.GONE);
                binding.llTvTopGroupNameLayout.setVisibility(View.GONE);
            }

            // The group title is recomputed on every scroll event, whether the bar is pinned or
            // not.
            viewModel.setGroupTitleText();


            // The maximum scroll is the content height minus the viewport height. With 4000 - 2000
            // = 2000 and 200dp = 600 px, any y above 1400 shows the card.
            if (y > (scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight() - DisplayCommon.getCommom().dip2px(context, 200))) {
                //判断条件到底部时，需要做的操作
                Log.i("LHD", "LHHD >>>>>>>>>>>>>  滑动到底部");
                binding.cardScreenLayout.setVisibility(View.VISIBLE);
            } else {
                binding.cardScreenLayout.setVisibility(View.GONE);
            }
        });
    }
}
