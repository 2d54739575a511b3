/*
 * Screen for picking which apps show as common apps. initView pads the title bar below the status
 * bar and sets up the selection list through the view model. The right title button passes the
 * chosen set to the view model to save to the server. Nothing is observed here.
 */
package com.evberia.module.weiwo.appshop.activity;

import android.os.Bundle;

import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.appshop.BR;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.databinding.WeiwoActivityAddOftenAppBinding;
import com.evberia.module.weiwo.appshop.viewmodel.WeiWoAddOftenAppViewModel;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;

public class WeiWoAddOftenAppActivity extends WeiWoBaseActivity<WeiwoActivityAddOftenAppBinding, WeiWoAddOftenAppViewModel> {


    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_add_often_app;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setPadding(context, binding.titleBar);
        // Back closes the screen without saving the selection.
        binding.titleBar.setLeftOnClickListener(view -> finish());
        binding.titleBar.setRightOnClickListener(view -> {
            //提交保存选择完的APP
            viewModel.saveShowMainAppListToService();
        });
        // Runs after the title bar listeners are set; the list and its selection state live in the
        // view model.
        viewModel.initRecyclerView();
    }
}
