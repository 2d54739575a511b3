/*
 * Runs the main app-shop page: a header with a background chosen by role, notch and navigation
 * mode, weather, recommended and common apps, first-level titles and a banner. initView builds the
 * recycler views, sizes the pager area, listens for scrolling and fills the weather, and initData
 * issues the four loads. Event-bus keys refresh the weather, the common apps and the header
 * background. Two more keys swap between the main layout and a child management fragment by
 * flipping rlFragmentLayoout and llRootLayout visibility as a pair.
 */
package com.evberia.module.weiwo.appshop.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.screen.DisplayCommon;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.appshop.BR;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.databinding.WeiwoFragmentAppMainBinding;
import com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainViewModel;
import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.evberia.module.weiwo.base.location.LocationWeatherUtils;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class WeiWoAppMainFragment extends WeiWoBaseFragment<WeiwoFragmentAppMainBinding, WeiWoAppMainViewModel> {
    /**
     * This is the tag given to the management fragment placed in rlFragmentLayoout.
     */
    private static final String CHANGE_MANAGE_FRAGMENT_TAG = "change_manage_fragment_tag";
    /**
     * These three fields are overwritten on every setTitleBg call and hold the last status-bar
     * height, notch flag and navigation mode read there.
     */
    int StatusBarHeight;
    boolean hasNotchInScreen;
    int NAVIGATION_MODE;

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //LiveEventBus的监听
        LiveEventBus.get("livedatabus_weiwo_weather_live_searched", Boolean.class)
                .observe(this, searched -> setWeatherData());
        LiveEventBus.get("livedatabus_weiwo_common_app_refresh", Boolean.class).observe(this, aBoolean -> {
            Logger.e("WeiWoAllAppFragment", "isRefresh:" + String.valueOf(aBoolean));
            viewModel.getCommonApps();
        });
        //首页导航模式切换
        LiveEventBus.get("livedatabus_weiwo_home_navigation_mode_key", boolean.class).observe(this, b -> setTitleBg());
        //显示管理界面
        LiveEventBus.get("livedatabus_weiwo_home_show_manage_ui_key", boolean.class).observe(this, b -> {
            Logger.e("切换首页面");
            showManageUi();
        });
        //移除管理界面
        LiveEventBus.get("livedatabus_weiwo_home_remove_manage_ui_key", boolean.class)
                .observe(this, b -> {
                    // This reverses the visibility swap made in showManageUi.
                    binding.rlFragmentLayoout.setVisibility(View.GONE);
                    binding.llRootLayout.setVisibility(View.VISIBLE);
                });
    }

    private void setWeatherData() {
        viewModel.city = LocalConstants.getInstance().getCity();
        viewModel.temperature = LocalConstants.getInstance().getTemperature();
        viewModel.weather = LocalConstants.getInstance().getWeather();
        //判断是否为空
        binding.tvCityName.setText(!TextUtils.isEmpty(viewModel.city) && !"null".equals(viewModel.city) ? viewModel.city : "北京市");
        String temperature = viewModel.temperature;
        binding.tvTemperature.setText((TextUtils.isEmpty(temperature) || "nullnull".equals(temperature)) ? "8℃" : temperature);
        String weather = viewModel.weather;
        Logger.e("weather", "weather:" + weather);
        // The icon is replaced only when the weather text is non-empty and maps to an id above 0;
        // otherwise the previous icon stays.
        if (!TextUtils.isEmpty(weather)) {
            int weatherIconId = LocationWeatherUtils.getWeatherIconId(weather);
            if (weatherIconId > 0) {
                binding.ivWeatherIcon.setImageResource(weatherIconId);
            }
        }
    }

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_fragment_app_main;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.getRecommend();
        viewModel.getCommonApps();
        // The role request is made with the currently selected tab value.
        viewModel.getUserAppRole(viewModel.selected);
        viewModel.getLunbo();
    }

    @Override
    public void onResume() {
        super.onResume();
        //从别的界面回来刷新标签颜色
        binding.tvMajorTab.setTextColor(viewModel.selected.equals("0") ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.weiwo_gray_search_text_hint_color_999999));
        if (viewModel.levelOneTitleAdapter != null) {
            viewModel.levelOneTitleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        super.initView();
        //初始化标题管理和应用推荐的数据
        viewModel.initMyAppRecyclerView();
        viewModel.initRecommendAppRecyclerView();
        viewModel.initLevelOneTitleRecyclerView();
        int role = LocalConstants.getInstance().getWeiWoLoginInfo().getRole();
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
        // A status bar taller than 100 px counts as a notch and picks the _176 images over _128.
        // For example, a height of 120 selects icon_top_bg_app_manage_176 for role 2.
        boolean hasNotch = statusBarHeight > 100;
        // Roles 1, 2 and 3 get the manage background and every other role gets the work
        // background. setTitleBg, called later in initView, sets ivBga again.
        if (1 == role || 2 == role || 3 == role) {
            //管理员界面的背景
            binding.ivBga.setImageResource(hasNotch ? R.mipmap.icon_top_bg_app_manage_176 : R.mipmap.icon_top_bg_app_manage_128);
        } else {
            binding.ivBga.setImageResource(hasNotch ? R.mipmap.icon_top_bg_app_work_176 : R.mipmap.icon_top_bg_app_work_128);
        }
        //监听AppMain的scrollView是否到底部
        binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int height = v.getHeight();
            int scrollViewMeasuredHeight = binding.scrollView.getChildAt(0).getMeasuredHeight();
            // The bottom counts as reached when scrollY plus the view height is at least the child
            // height minus 1. For example, with height 1000 and child 3000, scrollY 1999 gives
            // 2999 ≥ 2999. That branch only logs; checkScrollViewScrollBottom runs on every
            // scroll.
            if (scrollY + height >= scrollViewMeasuredHeight - 1) {
                System.out.println("监听滑动到了底部 scrollY=" + scrollY);
                System.out.println("监听滑动到了底部 height=" + height);
                System.out.println("监听滑动到了底部 scrollViewMeasuredHeight=" + scrollViewMeasuredHeight);
            }
            viewModel.checkScrollViewScrollBottom();
        });
        //设置clViewpagerLayout的高度
        ViewGroup.LayoutParams layoutParams = binding.clViewpagerLayout.getLayoutParams();
        // The pager height is the real device height minus the title bar, status bar, recommend
        // title and 50 dp. For example, 2340 − 200 − 80 − 60 − 150 (50 dp at density 3) gives
        // 1850. The view heights used are the values they hold when initView runs.
        layoutParams.height = DisplayCommon.getCommom().getDeviceRealHeight(context)
                - binding.clTitlebarLayout.getHeight() - statusBarHeight
                - binding.tvRecommendAppTitle.getHeight() - DisplayCommon.getCommom().dip2px(context, 50);
        binding.clViewpagerLayout.setLayoutParams(layoutParams);
        //设置标题的背景图片
        setTitleBg();
        //布局完成后获取ivBelowTopBg的高度
        binding.ivBelowTopBg.post(new Runnable() {
            @Override
            public void run() {
                // 此处即可获取到正确数据
                Logger.e("BannerHeight", "app-mainWebViewHeight:" + binding.ivBelowTopBg.getHeight());
            }
        });
        //设置天气
        setWeatherData();
    }

    private void showManageUi() {
        //显示另一个管理Fragment
        Fragment fragment = (Fragment) ARouter.getInstance().build("/appshop/WeiWoAppMainOtherRoleFragment").navigation();
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        FragmentTransaction beginTransaction = childFragmentManager.beginTransaction();
        // Each show event puts a new instance in place of the one shown before. The remove event
        // hides the container, shows the main layout again and leaves the fragment attached.
        beginTransaction.replace(binding.rlFragmentLayoout.getId(), fragment, CHANGE_MANAGE_FRAGMENT_TAG);
        beginTransaction.commit();
        binding.rlFragmentLayoout.setVisibility(View.VISIBLE);
        binding.llRootLayout.setVisibility(View.GONE);
    }

    private void setTitleBg() {
        // The navigation mode is stored per account under the account followed by
        // "navigation_mode". Only 5001 uses the role-based images; any other value uses the bottom
        // images.
        NAVIGATION_MODE = SPCommon.getCommon().getInt(LocalConstants.getInstance().getWeiWoLoginInfo().getAccount() + "navigation_mode");
        StatusBarHeight = StatusBarUtil.getStatusBarHeight(context);
        hasNotchInScreen = StatusBarHeight > 100;
        if (NAVIGATION_MODE == 5001) {
            int role = LocalConstants.getInstance().getWeiWoLoginInfo().getRole();
            if (1 == role || 2 == role || 3 == role) {
                //管理员界面的背景
                binding.ivBga.setImageResource(hasNotchInScreen ? R.mipmap.icon_top_bg_app_manage_176 : R.mipmap.icon_top_bg_app_manage_128);
            } else {
                binding.ivBga.setImageResource(hasNotchInScreen ? R.mipmap.icon_top_bg_app_work_176 : R.mipmap.icon_top_bg_app_work_128);
            }
        } else {
            binding.ivBga.setImageResource(hasNotchInScreen ? R.mipmap.icon_top_bg_app_manage_bottom_176 : R.mipmap.icon_top_bg_app_manage_bottom_128);
        }
    }
}
