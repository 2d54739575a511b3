package com.evberia.module.weiwo.main.fragment;

import android.os.Bundle;

import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.evberia.module.weiwo.main.BR;
import com.evberia.module.weiwo.main.R;
import com.evberia.module.weiwo.main.databinding.WeiwoFragmentActionListByMouthBinding;
import com.evberia.module.weiwo.main.viewmodel.WeiWoActionListByMouthViewModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

public class WeiWoActionListByMouthFragment
        extends WeiWoBaseFragment<WeiwoFragmentActionListByMouthBinding, WeiWoActionListByMouthViewModel> {

    public static final int DONE_TODO_TAG = 70002;
    public static final int WAIT_TODO_TAG = 70001;
    public static final String TODO_TAG = "WeiWoActionListByMouthFragment_todo_tag";
    public int currentTag = WAIT_TODO_TAG;

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_fragment_action_list_by_mouth;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }


    @Override
    public void initData() {
        super.initData();
        // getArguments() must not be null here. A missing key yields 0, which maps to status "1".
        currentTag = getArguments().getInt(TODO_TAG);
        viewModel.status = currentTag == WAIT_TODO_TAG ? "0" : "1";
    }

    @Override
    public void initView() {
        super.initView();
        viewModel.initRecyclerView();
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        //下拉刷新
        binding.refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Refresh order: clear the accumulated items, reset the month data and search date,
            // add the month title entry, then set getTodoListTimes back to 0 so the next fetch
            // starts over.
            viewModel.allTodoBeans.clear();
            viewModel.initCurrentMouthData();
            viewModel.setSearchDateStr();
            viewModel.addMouthTitleBean();
            viewModel.getTodoListTimes = 0;
            viewModel.getTodoList();
        });

        //上拉加载
        binding.refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            viewModel.getTodoList();
        });

        // Month data is set up before autoRefresh. The refresh listener then runs the full reset
        // sequence for the first load.
        viewModel.initCurrentMouthData();
        //首次进入，自动刷新
        binding.refreshLayout.autoRefresh();

        //点击重试按钮，重新加载数据
        binding.tvLoadMoreText.setOnClickListener(view -> {
            viewModel.getTodoList();
        });


    }
}
