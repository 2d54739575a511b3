/*
 * Shows a paged list of frequent groups with pull-to-refresh and load-more, backed by state in the
 * view model: status, page_number and groupBeanList. The refresh and load-more listeners change
 * that state and then call getGrop again, so each query runs with the page and mode just set. A
 * global event can trigger a refresh from outside, and selection codes from the view model toggle
 * the bottom submit button. The right title button opens the group-add screen.
 */
package com.evberia.module.weiwo.contacts.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.contacts.BR;
import com.evberia.module.weiwo.contacts.R;
import com.evberia.module.weiwo.contacts.databinding.WeiwoActivityGeneralGroupListBinding;
import com.evberia.module.weiwo.contacts.viewModel.WeiWoGeneralGroupListViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class WeiWoGeneralGroupListActivity extends WeiWoBaseActivity<WeiwoActivityGeneralGroupListBinding, WeiWoGeneralGroupListViewModel> {
    //是否为邀请会议
    public static final String SELECT_GROUP_JOIN_MEETING_AKY = "WeiWoGeneralGroupListActivity_SELECT_GROUP_JION_MEETING_AKEY";
    //是否用于创建会议选择人员
    public static final String MEETING_MANAGER_SELECT_RECENT_CONTACT_AKY = "WeiWoGeneralGroupListActivity_MEETING_MANAGER_SELECT_RECENT_CONTACT_AKY";

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_general_group_list;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        // A true post calls autoRefresh, which in SmartRefreshLayout runs the OnRefreshListener
        // set in initView. The reload therefore goes through the same reset to page 0.
        LiveEventBus.get("livedatabus_weiwo_general_group_list_activity_refresh", boolean.class)
                .observe(this, aBoolean -> {
                    if(aBoolean){
                        binding.refreshLayout.autoRefresh();
                    }
                });
        //订阅选择群事件
        viewModel.selectGroupLiveEvent.observe(this, integer -> {
            // Code 105 shows the bottom submit button, but only when bottomSubmitBtnIsShow reports
            // it hidden. Code 106 always calls hideBottomSubmitBtn, and other codes are ignored.
            if (105 == integer) {
                if (!viewModel.bottomSubmitBtnIsShow) {
                    viewModel.showBottomSubmitBtn();
                }
            } else if (106 == integer) {
                viewModel.hideBottomSubmitBtn();
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        //查询常用群列表
        viewModel.getGrop();
        // Both flags default to false when the intent lacks the extra, and they are assigned after
        // the first getGrop call has been started.
        viewModel.isMeetingSelectPeople = getIntent().getBooleanExtra(SELECT_GROUP_JOIN_MEETING_AKY, false);
        Logger.e(WeiWoGeneralGroupListActivity.class.getSimpleName(), "isMeetingSelectPeople:" + viewModel.isMeetingSelectPeople);
        viewModel.isMeetingManagerSelectPeople = getIntent().getBooleanExtra(MEETING_MANAGER_SELECT_RECENT_CONTACT_AKY, false);
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setPadding(context, binding.titleBar);
        ColorStateList colorStateList =
                ColorStateList.valueOf(getResources().getColor(R.color.black_222222));

        binding.titleBar.getLeftIcon().setImageTintList(
                colorStateList
        );

        binding.titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.titleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the group-add screen with no extras; a new group shows up here only after
                // a later refresh.
                ARouter.getInstance().build("/contacts/WeiwoGeneralGroupAddActivity")
                        .navigation();
            }
        });

        // The adapter is set up before the refresh header, footer and listeners are attached to
        // the layout.
        viewModel.initRecyclerView();

        //设置刷新控件
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // A pull-down resets paging. For example, after two load-mores page_number is 2; this sets
        // it to 0, empties groupBeanList and sets status to 102 before getGrop runs.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                viewModel.status = 102;
                viewModel.groupBeanList.clear();
                viewModel.page_number = 0;
                viewModel.getGrop();
            }
        });

        // Load-more moves one page forward. For example, page_number 0 becomes 1 and status
        // becomes 101, and groupBeanList is left as is before getGrop runs.
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                viewModel.status = 101;
                viewModel.page_number += 1;
                viewModel.getGrop();
            }
        });
    }
}
