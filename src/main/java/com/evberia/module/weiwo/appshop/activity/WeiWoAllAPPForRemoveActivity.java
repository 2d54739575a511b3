/*
 * Screen listing the common apps for removal. initView pads the title bar below the status bar and
 * closes on back. initData loads the common apps through the view model, which owns the list and
 * its removal logic.
 */
package com.evberia.module.weiwo.appshop.activity;

import android.os.Bundle;

import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.appshop.BR;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.databinding.WeiwoActivityAllAppForRemoveBinding;
import com.evberia.module.weiwo.appshop.viewmodel.WeiWoAllAPPForRemoveViewModel;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;

public class WeiWoAllAPPForRemoveActivity extends WeiWoBaseActivity<WeiwoActivityAllAppForRemoveBinding, WeiWoAllAPPForRemoveViewModel> {

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_all_app_for_remove;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setPadding(context, binding.titleBar);
        binding.titleBar.setLeftOnClickListener(view -> finish());
    }

    @Override
    public void initData() {
        super.initData();
        // Loaded once when the screen is set up, unlike the add screen, which reloads in onResume.
        viewModel.getCommonApps();
    }

    @Override
    public void initViewObservable() {

    }
}
