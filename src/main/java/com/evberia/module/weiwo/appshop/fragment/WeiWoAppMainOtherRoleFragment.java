/*
 * Drives an app-store page whose lists, weather text and header image all live in the bound view
 * model and layout. initView builds the recycler views and scroll listener, and then picks the
 * header image. initData starts the recommended, common-app, category, banner, count and province
 * loads. LiveEventBus keys received while the fragment is observing re-read the cached weather,
 * reload common apps, re-pick the header or hide the root layout. The header image depends on a
 * per-account stored navigation mode and the status-bar height, and onResume recolours the major
 * tab from viewModel.selected.
 */
package com.evberia.module.weiwo.appshop.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.screen.DisplayCommon;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.appshop.BR;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.databinding.WeiwoFragmentAppMainOtherRoleBinding;
import com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainOtherRoleViewModel;
import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.evberia.module.weiwo.base.location.LocationWeatherUtils;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * 应用商店页
 */
public class WeiWoAppMainOtherRoleFragment extends WeiWoBaseFragment<WeiwoFragmentAppMainOtherRoleBinding, WeiWoAppMainOtherRoleViewModel> {
    /**
     * Assigned in setTitleBg from the per-account stored mode.
     */
    int NAVIGATION_MODE;
    /**
     * Assigned in setTitleBg, so it stays 0 until setTitleBg has run.
     */
    int StatusBarHeight;
    /**
     * True when the status bar is taller than 100 px; it picks the 176 image variants over the 128
     * ones.
     */
    boolean hasNotchInScreen;

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The payload is ignored; the latest values are always read again from LocalConstants.
        LiveEventBus.get("livedatabus_weiwo_weather_live_searched", Boolean.class).observe(this, aBoolean -> {
            setWeatherData();
        });
        LiveEventBus.get("livedatabus_weiwo_common_app_refresh", Boolean.class).observe(this, isRefresh -> {
            Logger.e("WeiWoAllAppFragment", "isRefresh:" + isRefresh);
            // Only the common-app list is reloaded; recommended apps and categories stay as they
            // are.
            viewModel.getCommonApps();
        });
        //监听首页工作、生活状态切换
        LiveEventBus.get("livedatabus_weiwo_home_navigation_mode_key", boolean.class).observe(this, aBoolean -> {
            // The event value is not used, because setTitleBg reads the mode again from storage.
            setTitleBg();
        });
        LiveEventBus.get("livedatabus_weiwo_home_show_manage_ui_key", boolean.class).observe(this, aBoolean -> {
            // This event only writes a log entry.
            Logger.e("切换首页面");
        });
        LiveEventBus.get("livedatabus_weiwo_home_remove_manage_ui_key", boolean.class).observe(this, aBoolean -> {
            // Nothing in this class makes the layout visible again once it is hidden.
            binding.rlFragmentLayoout.setVisibility(View.GONE);
        });
    }

    private static final String CHANGE_MANAGE_FRAGMENT_TAG = "change_manage_fragment_tag";

    private void setWeatherData() {
        viewModel.city = LocalConstants.getInstance().getCity();
        viewModel.temperature = LocalConstants.getInstance().getTemperature();
        viewModel.weather = LocalConstants.getInstance().getWeather();
        // Falls back to the default city when the value is empty or the literal text "null".
        binding.tvCityName.setText(!TextUtils.isEmpty(viewModel.city) && !"null".equals(viewModel.city) ? viewModel.city : "北京市");
        String tempeTemperature = viewModel.temperature;
        // An empty value or the literal "nullnull" shows the default temperature text instead.
        binding.tvTemperature.setText(TextUtils.isEmpty(tempeTemperature) || "nullnull".equals(tempeTemperature) ? "8\u2103" : tempeTemperature);
        //function 天气显示
        String weather = viewModel.weather;
        Logger.e("weather", "weather:" + weather);
        if (!TextUtils.isEmpty(weather)) {
            int weatherIconId = LocationWeatherUtils.getWeatherIconId(weather);
            // The icon is changed only for a positive resource id; otherwise the previous icon
            // stays.
            if (weatherIconId > 0) {
                binding.ivWeatherIcon.setImageResource(weatherIconId);
            }
        }
    }

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_fragment_app_main_other_role;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        //获取推荐应用列表
        viewModel.getRecommend();
        //获取常用应用列表
        viewModel.getCommonApps();
        //获取分类
        viewModel.getUserAppRole(viewModel.selected);
        //banner广告
        viewModel.getLunbo();
        viewModel.getApplicationCount();
        viewModel.provinceUseInfoByAscription();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the tab colour follows whatever viewModel.selected holds at
        // that time: white for "0", grey otherwise.
        binding.tvMajorTab.setTextColor(viewModel.selected.equals("0") ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.weiwo_gray_search_text_hint_color_999999));
        // The adapter may not exist yet, so it is refreshed only when it has been created.
        if (viewModel.levelOneTitleAdapter != null) {
            viewModel.levelOneTitleAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void initView() {
        super.initView();
        //(我的应用)分页每一个应用带图的RecyclerView
        viewModel.initMyAppRecyclerView();
        //推荐应用
        viewModel.initRecommendAppRecyclerView();
        //应用的全部分类RecyclerView
        viewModel.initLevelOneTitleRecyclerView();
        viewModel.initApplicationCountRecyclerView();
        viewModel.initProvinceRecyclerview();
        // The cast picks the View.OnScrollChangeListener overload for the lambda.
        // checkScrollViewScrollBottom runs on every scroll event, not only at the bottom.
        binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int height = v.getHeight();
            int measuredHeight = binding.scrollView.getChildAt(0).getMeasuredHeight();
            // The 1 px slack covers rounding. With height 1000 and content 3000, scrollY 1999
            // gives 2999 >= 2999, so it counts as the bottom.
            if (scrollY + height >= measuredHeight - 1) {
                System.out.println("监听滑动到了底部 scrollY=" + scrollY);
                System.out.println("监听滑动到了底部 height=" + height);
                System.out.println("监听滑动到了底部 scrollViewMeasuredHeight=" + measuredHeight);
            }
            viewModel.checkScrollViewScrollBottom();
        });
        ViewGroup.LayoutParams lp = binding.clViewpagerLayout.getLayoutParams();
        // Real screen height minus the title bar, status bar, recommend title and 50dp. For
        // example, 2340 - 150 - 80 - 60 - 150 (50dp at 3x) = 1900 px. The heights are whatever the
        // views report at this moment.
        lp.height = DisplayCommon.getCommom().getDeviceRealHeight(context) - binding.clTitlebarLayout.getHeight() - StatusBarHeight - binding.tvRecommendAppTitle.getHeight() - DisplayCommon.getCommom().dip2px(context, 50);
        binding.clViewpagerLayout.setLayoutParams(lp);
        setTitleBg();
        // Posting waits for the layout pass so the measured height is available; the result is
        // only logged.
        binding.ivBelowTopBg.post(new Runnable() {
            @Override
            public void run() {
                Logger.e("BannerHeight", "app-mainWebViewHeight:" + binding.ivBelowTopBg.getHeight());
            }
        });
        setWeatherData();
    }

    private void setTitleBg() {
        // The key is the account followed by "navigation_mode", so an account "abc" reads
        // "abcnavigation_mode".
        NAVIGATION_MODE = SPCommon.getCommon().getInt(LocalConstants.getInstance().getWeiWoLoginInfo().getAccount() + "navigation_mode");
        boolean manage = (NAVIGATION_MODE == 5001);//移动工作
        StatusBarHeight = StatusBarUtil.getStatusBarHeight(context);
        // For example, a 110 px status bar selects the 176 images and an 80 px one selects the 128
        // images.
        hasNotchInScreen = 100 < StatusBarHeight;//大于100px则为 X布局
        if (manage) {
            binding.ivBga.setImageResource(hasNotchInScreen ? R.mipmap.icon_top_bg_app_web_176 : R.mipmap.icon_top_bg_app_web_128);
        } else {
            binding.ivBga.setImageResource(hasNotchInScreen ? R.mipmap.icon_top_bg_app_web_bottom_176 : R.mipmap.icon_top_bg_app_web_bottom_128);
        }
    }
}
