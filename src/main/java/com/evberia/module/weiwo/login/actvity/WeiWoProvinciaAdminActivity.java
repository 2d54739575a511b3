/*
 * Shows the admin list for a user name handed over from the factor-validation step. initData reads
 * the name from the intent. initView then sets up the title bar and the recycler view, and asks
 * the view model to load every admin for that name. If the name is missing or empty, no request is
 * made.
 */
package com.evberia.module.weiwo.login.actvity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;

import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.login.BR;
import com.evberia.module.weiwo.login.R;
import com.evberia.module.weiwo.login.databinding.WeiwoActivityProvinciaAdminBinding;
import com.evberia.module.weiwo.login.viewModel.WeiWoProvinciaAdminViewModel;

public class WeiWoProvinciaAdminActivity extends WeiWoBaseActivity<WeiwoActivityProvinciaAdminBinding, WeiWoProvinciaAdminViewModel> {


    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_provincia_admin;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public void initData() {
        super.initData();
        viewModel.userName = getIntent().getStringExtra("WeiWoFactorValidateActivity_userName_key");
    }

    @Override
    public void initView() {
        super.initView();
        // Pads the title bar so that it sits below the status bar.
        StatusBarUtil.setPadding(this, binding.titleBar);
        binding.titleBar.setLeftOnClickListener(v -> finish());
        // Tints the back icon with a fixed black colour resource.
        binding.titleBar.getLeftIcon().setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black_222222)));
        viewModel.initRecyclerView();
        // A null or empty user name skips the load, so the list stays as initRecyclerView left it.
        if(!TextUtils.isEmpty(viewModel.userName))
        viewModel.compAdminGetAll(viewModel.userName);

    }
}
