/*
 * Supplies the layout and data-binding variable id that WeiWoBaseFragment uses to inflate this
 * screen and bind its view model; it adds no other behavior.
 */
package com.evberia.module.weiwo.manager.fragment;

import android.os.Bundle;

import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.evberia.module.weiwo.manager.BR;
import com.evberia.module.weiwo.manager.R;
import com.evberia.module.weiwo.manager.databinding.WeiwoFragmentManagerAppMainBinding;
import com.evberia.module.weiwo.manager.viewmodel.WeiWoManagerAppMainViewModel;

public class WeiWoManagerAppMainFragment extends WeiWoBaseFragment<WeiwoFragmentManagerAppMainBinding, WeiWoManagerAppMainViewModel> {
    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_fragment_manager_app_main;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

}
