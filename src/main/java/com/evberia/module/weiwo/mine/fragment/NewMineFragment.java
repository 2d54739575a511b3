/*
 * Mine-page fragment built on the shared base fragment, which is given new_fragment_mine_main and
 * BR.viewModel. initView loads the user for the stored account and starts the chart, list and
 * login-time loads on the view model. An event on the current-home-item channel scrolls the page
 * back to the top.
 */
package com.evberia.module.weiwo.mine.fragment;

import android.os.Bundle;

import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.mine.BR;
import com.evberia.module.weiwo.mine.R;
import com.evberia.module.weiwo.mine.databinding.NewFragmentMineMainBinding;
import com.evberia.module.weiwo.mine.viewModel.NewMineMainViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class NewMineFragment extends WeiWoBaseFragment<NewFragmentMineMainBinding, NewMineMainViewModel> {


    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.new_fragment_mine_main;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        LiveEventBus.get("livedatabus_weiwo_current_home_item", boolean.class).observe(
                this, aBoolean -> {
                    ScrollViewFocusUp();
                }
        );
    }

    @Override
    public void initView() {
        super.initView();
        String account = WeiWoUserUtils.getAccount();
        viewModel.getUserByAccount(account);
        // Keeping the recent-app list unfocusable stops it from taking focus, which could
        // otherwise make the enclosing scroll view jump to it.
        binding.rvRecentApp.setFocusable(false);
        viewModel.initChart();
        viewModel.initRecyclerView();
        viewModel.getUserDayLoginTime();
        viewModel.getUserLoginTime();

    }

    public void ScrollViewFocusUp() {
        // Scrolls the page's scroll view back to its top-left origin.
        binding.scrollView.scrollTo(0, 0);
    }
}
