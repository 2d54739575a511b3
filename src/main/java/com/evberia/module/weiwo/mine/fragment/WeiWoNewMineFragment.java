/*
 * Newer personal page bound to weiwo_new_fragment_mine_main; its view model owns both list
 * adapters and the user data loads. initView sets up the two lists and starts the loads, and runs
 * the user and login-day loads only when an account is present. Bus events reload recent apps,
 * copy cached weather into the view model, redraw the title list, and show or hide a management
 * page obtained through ARouter in rlManageFragmentLayout. onResume reloads recent apps and
 * redraws the title list each time the page returns.
 */
package com.evberia.module.weiwo.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.mine.BR;
import com.evberia.module.weiwo.mine.R;
import com.evberia.module.weiwo.mine.databinding.WeiwoNewFragmentMineMainBinding;
import com.evberia.module.weiwo.mine.viewModel.WeiWoNewMineViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class WeiWoNewMineFragment extends WeiWoBaseFragment<WeiwoNewFragmentMineMainBinding, WeiWoNewMineViewModel> {


    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_new_fragment_mine_main;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Recent apps reload for the view model's account, which may be empty. initView makes the
        // same call without an account check.
        LiveEventBus.get("livedatabus_weiwo_recently_app_refresh", boolean.class).observe(this, aBoolean ->
                viewModel.getHomePageApp(viewModel.account)
        );
        LiveEventBus.get("livedatabus_weiwo_weather_live_searched", Boolean.class).observe(this, aBoolean -> setWeatherData());
        LiveEventBus.get("livedatabus_weiwo_home_navigation_mode_key", boolean.class).observe(this, aBoolean -> {
            viewModel.weiWoMineTitleAdapter.notifyDataSetChanged();
        });
        LiveEventBus.get("livedatabus_weiwo_home_show_manage_ui_key", boolean.class).observe(this, aBoolean -> showManageUi());
        LiveEventBus.get("livedatabus_weiwo_home_remove_manage_ui_key", boolean.class).observe(this, aBoolean -> binding.rlManageFragmentLayout.setVisibility(View.GONE));
    }

    /**
     * Copies the cached city, temperature and weather into the view model, then redraws the title
     * list so it can show them. The null check skips the redraw when no adapter exists yet.
     */
    private void setWeatherData() {
        viewModel.city = LocalConstants.getInstance().getCity();
        viewModel.temperature = LocalConstants.getInstance().getTemperature();
        viewModel.weather = LocalConstants.getInstance().getWeather();
        if (viewModel.weiWoMineTitleAdapter != null) {
            viewModel.weiWoMineTitleAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void initView() {
        super.initView();
        viewModel.initRecyclerView();

        viewModel.initTitleTopRecyclerView();
        // TextUtils.isEmpty treats null and "" alike, so either skips both the user load and the
        // login-day load.
        if (!TextUtils.isEmpty(viewModel.account)) {
            viewModel.getUserByAccount(viewModel.account);
            //用户登录历史天数
            viewModel.getLoginDays();
        }
        viewModel.getHomePageApp(viewModel.account);
        viewModel.getUserDayLoginTime();
        viewModel.getUserLoginCountByMouth();
        viewModel.getUserLoginTime();
        viewModel.getUserCountryRanking();
        LocalConstants.getInstance().getWeiWoLoginInfo().getRole();
    }

    /**
     * Tag under which the management fragment is added to the child fragment manager, so it can be
     * looked up with findFragmentByTag.
     */
    private static final String FRAGMENT_MANAGE_TAG = "fragment_manage_tag";

    private void showManageUi() {
        // Each show event builds a new fragment through ARouter. replace then removes whatever the
        // container held, so repeated events do not stack pages.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/manager/WeiWoMineWebFragment").navigation();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(binding.rlManageFragmentLayout.getId(), fragment, FRAGMENT_MANAGE_TAG);
        // commit only schedules the transaction, so the fragment is attached later while the
        // container turns visible immediately. Committing after the state has been saved throws
        // IllegalStateException.
        transaction.commit();
        binding.rlManageFragmentLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            // Reloading on every resume picks up recent-app changes made while the page was
            // hidden.
            viewModel.getHomePageApp(viewModel.account);
        }
        viewModel.weiWoMineTitleAdapter.notifyDataSetChanged();

    }
}
