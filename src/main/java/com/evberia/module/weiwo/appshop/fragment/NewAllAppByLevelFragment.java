/*
 * Fragment for the level-grouped app page, which shows a header image, the weather, a ranking and
 * the app groups, all loaded through its view model. initView builds the level-two and level-three
 * lists, requests the ranking, picks the header image and fills in the weather, and initData
 * requests the carousel data. The app list is requested from onResume, from the foreground event
 * and from changeThemeColor, each time only while viewModel.isGetAppList is false. The theme tint
 * goes onto three indicator views and the level-two adapter titles in onStart, on the theme bus
 * event and in changeThemeColor. Back needs two presses within two seconds to finish the activity.
 */
package com.evberia.module.weiwo.appshop.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;


import com.evberia.lib.common.context.ContextCommon;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.appshop.BR;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.databinding.FragmentNewAllAppBinding;
import com.evberia.module.weiwo.appshop.viewmodel.NewAllAppByLevelViewModel;
import com.evberia.module.weiwo.base.app.App;
import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.jeremyliao.liveeventbus.LiveEventBus;

import skin.support.content.res.SkinCompatResources;

public class NewAllAppByLevelFragment extends WeiWoBaseFragment<FragmentNewAllAppBinding, NewAllAppByLevelViewModel> {
    /**
     * When true, onBackPressed returns false and does not handle the press; it starts false.
     */
    private boolean hadIntercept = false;

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.fragment_new_all_app;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //监听APP回到前台
        App.APP_FRONT_BACK_LIVEEVENT.observe(this, front -> {
            // The isGetAppList check stops a return to the foreground from requesting the list
            // again while that flag is set.
            if (front && !viewModel.isGetAppList) {
                viewModel.getAppList();
            }
        });

        //监听主题变化
        LiveEventBus
                .get("livedatabus_weiwo_activity_change_theme_color",boolean.class).observe(this, aBoolean -> {
            // Reads the current skin color on each theme event; the null checks skip any indicator
            // view or adapter that is not there.
            final ColorStateList colorStateList = SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_theme_color);
            if (binding.vMajorIndicator != null) {
                binding.vMajorIndicator.setBackgroundTintList(colorStateList);
            }
            if (binding.vComprehensiveOperationIndicator != null) {
                binding.vComprehensiveOperationIndicator.setBackgroundTintList(colorStateList);
            }
            if (binding.vProvinceIndicator != null) {
                binding.vProvinceIndicator.setBackgroundTintList(colorStateList);
            }
            if (viewModel.weiWoLevelTwoAdapter != null) {
                viewModel.weiWoLevelTwoAdapter.setTitleBgColorStateList(colorStateList);
            }
        });

        //监听定位天气
        LiveEventBus
                .get("livedatabus_weiwo_weather_live_searched", Boolean.class)
                .observe(this, isSearched -> {

                    // The event value is ignored; the data is always read again from
                    // LocalConstants.
                    setWeatherData();
                });


    }

    /**
     * Copies city, temperature and weather from LocalConstants into the view model, then writes
     * them to the two header text views.
     */
    private void setWeatherData() {
        viewModel.city = LocalConstants.getInstance().getCity();
        viewModel.temperature = LocalConstants.getInstance().getTemperature();
        viewModel.weather = LocalConstants.getInstance().getWeather();
        // An empty city, or the literal text "null", falls back to the default city name.
        binding.tvCityName.setText(!TextUtils.isEmpty(viewModel.city) && !"null".equals(viewModel.city) ? viewModel.city : "北京市");
        String temper = viewModel.weather + viewModel.temperature;
        // Java string concatenation turns a null into "null", so when both weather and temperature
        // are null temper is "nullnull" and the text falls back to "8℃".
        binding.tvTemperature.setText(TextUtils.isEmpty(temper) || "nullnull".equals(temper) ? "8℃" : temper);
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.getLunbo();
    }

    @Override
    public void initView() {
        super.initView();
        // Both recycler views are set up before the ranking request, so the data has somewhere to
        // go when it arrives.
        viewModel.initLevelTwoRecyclerView();
        viewModel.initLevelThreeRecyclerView();
        //请求排行榜数据
        viewModel.getAppRanking();

        // Roles 1, 2 and 3 get the manage background and any other role gets the work one; a
        // status bar taller than 100 px picks the 176 image, so a height of 96 picks the 128
        // image.
        int role = viewModel.weiWologinInfo.getRole();
        int height = StatusBarUtil.getStatusBarHeight(context);
        boolean tall = height > 100;
        if (1 == role || 2 == role || 3 == role) {
            binding.ivBga.setImageResource(tall ? R.mipmap.icon_top_bg_app_manage_176 : R.mipmap.icon_top_bg_app_manage_128);
        } else {
            binding.ivBga.setImageResource(tall ? R.mipmap.icon_top_bg_app_work_176 : R.mipmap.icon_top_bg_app_work_128);
        }

        // Fills the header from the stored values at setup, before any weather event arrives.
        setWeatherData();
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置主题色
        ColorStateList colorStateList = SkinCompatResources.getInstance().getColorStateList(ContextCommon.getCommom().getContext(), R.color.weiwo_theme_color);
        binding.vMajorIndicator.setBackgroundTintList(colorStateList);
        binding.vComprehensiveOperationIndicator.setBackgroundTintList(colorStateList);
        binding.vProvinceIndicator.setBackgroundTintList(colorStateList);
    }

    @Override
    public void onResume() {
        super.onResume();
        //刷新数据
        recyclerViewNotifyData();
        // The same flag check as the foreground observer, so a resume does not repeat the request
        // while isGetAppList is set.
        if (!viewModel.isGetAppList) {
            viewModel.getAppList();
        }
    }

    /**
     * 刷新应用数据
     */
    public void recyclerViewNotifyData() {
        // Redraws the group list in place; it is skipped until the view model has built the
        // adapter.
        if (null != viewModel.weiWoAppGroupAdapter) {
            viewModel.weiWoAppGroupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void changeThemeColor() {
        super.changeThemeColor();
        //主题切换清除记录的已选项，防止点击状态存在
        if (null != viewModel) {
            viewModel.selectedMajorTwoLevelTwo = null;
            viewModel.selectedComprehensiveTwoLevelTwo = null;
            viewModel.selectedProvinceTwoLevelTwo = null;
        }

        Logger.e(TAG, "changeThemeColor");
        final ColorStateList colorStateList = SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_theme_color);
        // Unlike onStart, each binding and viewModel access here is null-checked.
        if (binding != null && binding.vMajorIndicator != null) {
            binding.vMajorIndicator.setBackgroundTintList(colorStateList);
        }
        if (binding != null && binding.vComprehensiveOperationIndicator != null) {
            binding.vComprehensiveOperationIndicator.setBackgroundTintList(colorStateList);
        }
        if (binding != null && binding.vProvinceIndicator != null) {
            binding.vProvinceIndicator.setBackgroundTintList(colorStateList);
        }
        if (viewModel != null && viewModel.weiWoLevelTwoAdapter != null) {
            viewModel.weiWoLevelTwoAdapter.setTitleBgColorStateList(colorStateList);
        }

        // After the selections are cleared, the app list is requested under the same isGetAppList
        // rule as onResume.
        if (null != viewModel && !viewModel.isGetAppList) {
            viewModel.getAppList();
        }
    }

    /**
     * 登录启动第一次和当前点击返回键的时间，防止误触杀掉程序
     */
    long firstTime = 0;

    @Override
    public boolean onBackPressed() {
        //不再进行拦截
        if (hadIntercept) {
            return false;
        }
        // First press at 10000 ms with firstTime 0: the gap of 10000 is over 2000, so the toast
        // shows and firstTime becomes 10000; a press at 11500 (gap 1500) finishes the activity,
        // and a gap of exactly 2000 also finishes it.
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > 2000L) {
            ToastCommon.getCommon().showShort("再按一次退出程序");
            firstTime = secondTime;
        } else {
            getLifecycleActivity().finish();
        }
        // Both branches return true, so the press counts as handled whether or not the activity
        // finishes.
        return true;
    }
}
