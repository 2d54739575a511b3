/*
 * Filtering screen for the app store. initData asks the view model for the type list. initView
 * pads the title bar, tints both title icons dark, opens the search page from the right icon, and
 * sets up the major, role and filter lists in that order.
 */
package com.evberia.module.weiwo.appshop.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.appshop.BR;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.databinding.WeiwoActivityAppScreenBinding;
import com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppScreenViewModel;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;

/**
 * app筛选activity
 */
public class WeiWoAppScreenActivity extends WeiWoBaseActivity<WeiwoActivityAppScreenBinding, WeiWoAppScreenViewModel> {

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_app_screen;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Loaded once per creation; the lists built in initView display what the view model fills
        // in.
        viewModel.getTypeList();
    }

    @Override
    public void initView() {
        super.initView();
        // The padding keeps the title bar clear of the status bar.
        StatusBarUtil.setPadding(this, binding.titleBar);
        //返回
        binding.titleBar.getLeftIcon().setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black_222222)));
        //搜索按钮
        binding.titleBar.getRightIcon().setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black_222222)));
        binding.titleBar.setLeftOnClickListener(view -> finish());
        // Navigation goes by an ARouter path string, so the search activity must be registered
        // under exactly this route or nothing opens.
        binding.titleBar.setRightOnClickListener(view -> {
            //搜索功能
            ARouter.getInstance().build("/appshop/WeiWoSearchAppActivity").navigation();
        });
        //专业
        viewModel.initMajorRecyclerView();
        //角色
        viewModel.initRoleRecyclerView();
        //筛选
        viewModel.initScreenRecyclerView();
    }

    @Override
    public void initViewObservable() {

    }
}
