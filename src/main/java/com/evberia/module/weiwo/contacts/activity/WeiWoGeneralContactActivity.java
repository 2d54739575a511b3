/*
 * Shows the general contacts layout with its view model bound to BR.viewModel. The only behavior
 * it adds is padding the title bar for the status bar and closing the screen when the title bar's
 * left button is tapped.
 */
package com.evberia.module.weiwo.contacts.activity;

import android.os.Bundle;
import android.view.View;

import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.contacts.BR;
import com.evberia.module.weiwo.contacts.R;
import com.evberia.module.weiwo.contacts.databinding.WeiwoActivityGeneralContactsBinding;
import com.evberia.module.weiwo.contacts.viewModel.WeiWoGeneralContactViewModel;

public class WeiWoGeneralContactActivity extends WeiWoBaseActivity<WeiwoActivityGeneralContactsBinding, WeiWoGeneralContactViewModel> {


    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_general_contacts;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    /**
     * No LiveEventBus or view model observers are registered, so this screen closes only through
     * the title bar button or system back.
     */
    @Override
    public void initViewObservable() {
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setPadding(context,binding.titleBar);
        // The listener is set after super.initView(), so the binding's titleBar already exists
        // when it is wired.
        binding.titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
