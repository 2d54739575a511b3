/*
 * Binds the recently-used-apps layout to its view model under BR.viewModel. It adds no view setup
 * or observers beyond what the base class does.
 */
package com.evberia.module.weiwo.main.activity;

import android.os.Bundle;

import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.main.BR;
import com.evberia.module.weiwo.main.R;
import com.evberia.module.weiwo.main.databinding.WeiwoActivityRecentlyUsedAppBinding;
import com.evberia.module.weiwo.main.viewmodel.WeiWoRecentlyUsedAppViewModel;

public class WeiWoRecentlyUsedAppActivity extends WeiWoBaseActivity<WeiwoActivityRecentlyUsedAppBinding, WeiWoRecentlyUsedAppViewModel> {

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_recently_used_app;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {

    }
}
