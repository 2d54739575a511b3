/*
 * Shows the hot list of complaint-board entries in a pull-to-refresh layout and leaves all loading
 * to WeiWoInGreatDemandViewModel. The two init hooks supply the layout resource and the binding
 * variable that receives the view model. initView lets the view model prepare its list, then fits
 * the refresh layout with header and footer and starts a refresh. It then wires pull-down and
 * pull-up gestures to getComplaintsHotList, with the paging state set on the view model's fields
 * first.
 */
package com.evberia.module.weiwo.debunk.fragment;

import android.os.Bundle;

import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.evberia.module.weiwo.debunk.BR;
import com.evberia.module.weiwo.debunk.R;
import com.evberia.module.weiwo.debunk.databinding.WeiwoFragmentInGreatDemandBinding;
import com.evberia.module.weiwo.main.widget.ClassicsHeader;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.evberia.module.weiwo.debunk.viewModel.WeiWoInGreatDemandViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class WeiWoInGreatDemandFragement extends WeiWoBaseFragment<WeiwoFragmentInGreatDemandBinding, WeiWoInGreatDemandViewModel> {


    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_fragment_in_great_demand;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        super.initView();

        // The view model sets up its list before any load can be started further down.
        viewModel.initRecyclerView();
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Starts the first pull-down refresh as soon as the view is built, without waiting for a
        // user gesture.
        binding.refreshLayout.autoRefresh();
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 102: refresh from the first page
                viewModel.status = 102;
                // getComplaintsHotList receives only the layout, so status and page must be set on
                // the view model before it is called.
                viewModel.page =0;
                // The layout is handed on with the request rather than kept by the fragment.
                viewModel.getComplaintsHotList(refreshLayout);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 101: load the next page
                viewModel.status = 101;
                // Each pull-up adds one to page: after a refresh sets it to 0, the first load-more
                // asks for 1 and the second for 2.
                viewModel.page++;
                viewModel.getComplaintsHotList(refreshLayout);

            }
        });
    }
}
