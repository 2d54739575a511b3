/*
 * Shows a paged notice list. The view model owns the recycler view, the request (getNews) and the
 * isLastPage flag. Here the title bar is styled, and the refresh layout's load-more gesture is
 * tied to that flag.
 */
package com.evberia.module.weiwo.main.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;

import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.main.BR;
import com.evberia.module.weiwo.main.R;
import com.evberia.module.weiwo.main.databinding.WeiwoActivityNoticeListBinding;
import com.evberia.module.weiwo.main.viewmodel.WeiWoNoticeListViewModel;

public class WeiWoNoticeListActivity extends WeiWoBaseActivity<WeiwoActivityNoticeListBinding, WeiWoNoticeListViewModel> {
    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_notice_list;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setPadding(context,binding.titleBar);
        binding.titleBar.setLeftOnClickListener(view -> finish());

        ColorStateList colorStateList = getColorStateList(R.color.black);
        binding.titleBar.getLeftIcon().setImageTintList(colorStateList);

        // Must run before any load-more, because getNews fills the list it sets up.
        viewModel.initRecyclerView();
        //分页：加载更多
        binding.refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            if (!viewModel.isLastPage){
                viewModel.getNews();
            }else {
                binding.refreshLayout.finishLoadMore(500);
            }
        });
        //分页：刷新列表
        binding.refreshLayout.setOnRefreshListener(refreshlayout -> {
            binding.refreshLayout.finishRefresh(100);
        });

    }

    @Override
    public void initViewObservable() {

    }
}
