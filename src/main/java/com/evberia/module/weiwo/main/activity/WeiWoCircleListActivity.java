/*
 * Shows the circle list screen. It pads the title bar below the status bar, tints the back icon
 * black and closes on back. It then has the view model set up the group-title list and the data
 * list before it calls newsCircleList to load them.
 */
package com.evberia.module.weiwo.main.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;

import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.main.BR;
import com.evberia.module.weiwo.main.R;
import com.evberia.module.weiwo.main.databinding.WeiwoActivityCircleListBinding;
import com.evberia.module.weiwo.main.viewmodel.WeiWoCircleListViewModel;

public class WeiWoCircleListActivity extends WeiWoBaseActivity<WeiwoActivityCircleListBinding, WeiWoCircleListViewModel> {
    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_circle_list;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setPadding(context,binding.titleBar);

        // Context.getColorStateList(int) needs API 23 or higher.
        ColorStateList colorStateList = getColorStateList(R.color.black);
        binding.titleBar.getLeftIcon().setImageTintList(colorStateList);
        binding.titleBar.setLeftOnClickListener(view -> finish());
        viewModel.initCirclGroupTitleRecyclerView();
        viewModel.initCirclBeanDataRecyclerView();
        viewModel.newsCircleList();
    }

    @Override
    public void initViewObservable() {

    }
}
