/*
 * Shows the meeting's participant list passed in through an Intent extra, with a search box that
 * filters it. When the set_meeting_own extra is true, the same page acts as the admin picker: it
 * hides the add-participant row and changes the title. Persons chosen elsewhere arrive over the
 * event bus and are appended to the list shown.
 */
package com.evberia.module.weiwo.meeting.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.meeting.BR;
import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.bean.JoinMeetingUserListBean;
import com.evberia.module.weiwo.meeting.databinding.WeiwoActivityMeetingJoinUserBinding;
import com.evberia.module.weiwo.meeting.viewModel.WeiWoUserJoinMeetingViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

/**
 * @Desc:会议与会人员列表页面
 */
public class WeiWoUserJoinMeetingActivity extends WeiWoBaseActivity<WeiwoActivityMeetingJoinUserBinding, WeiWoUserJoinMeetingViewModel> {

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_meeting_join_user;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        //总会议选择人员回调
        LiveEventBus.get("livedatabus_weiwo_meeting_subscribe_select_person_finish", Object.class)
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        // The raw cast assumes the payload is an ArrayList of participants, the
                        // same key the booking page observes.
                        ArrayList dataList = (ArrayList) o;
                        // New persons are appended without any duplicate check, unlike on the
                        // booking page.
                        viewModel.joinMeetingUserList.addAll(dataList);
                        //刷新列表
                        viewModel.weiWoUserJionMeetingAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void initData() {
        super.initData();
        //获取传递的参数-人员列表
        JoinMeetingUserListBean joinMeetingUserListBean
                = (JoinMeetingUserListBean) getIntent().getSerializableExtra("WeiWoUserJoinMeetingActivityParam_join_meeting_user_list");
        if (joinMeetingUserListBean != null) {
            // If the extra is missing, joinMeetingUserList keeps whatever value the view model
            // already holds.
            viewModel.joinMeetingUserList = joinMeetingUserListBean.getJoinMeetingUserList();
        }
        //获取传递的参数-是否是设置管理员页面
        viewModel.isSetMeetingOwn = getIntent().getBooleanExtra("WeiWoUserJoinMeetingActivityParam_set_meeting_own", false);
    }

    @Override
    public void initView() {
        super.initView();
        // Padding is used here, whereas the booking page applies a margin to its title bars.
        StatusBarUtil.setPadding(context, binding.titleBar);
        //初始化RecyclerView
        viewModel.initRecyclerView();
        //标题栏返回按钮
        binding.titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //是否是指定管理员
        if (viewModel.isSetMeetingOwn) {
            //隐藏添加与会人员
            binding.rlAddUserJoinMeetingLayout.setVisibility(View.GONE);
            //修改标题栏
            binding.titleBar.setWeiwoTitleText("管理员设置");
        } else {
            //显示添加与会人员
            binding.rlAddUserJoinMeetingLayout.setVisibility(View.VISIBLE);
            //修改标题栏
            binding.titleBar.setWeiwoTitleText("会议人员列表");
        }
        //搜索框监听
        binding.searchview.setOnEditChangeListener(s -> {
            if (TextUtils.isEmpty(s)) {
                // An empty query puts the full list back into the adapter.
                viewModel.weiWoUserJionMeetingAdapter.setData(viewModel.joinMeetingUserList);
            } else {
                // The filtered list is kept in searchResultUserList, so the adapter shows the
                // search result while joinMeetingUserList stays unchanged.
                viewModel.searchResultUserList = viewModel.search(s, viewModel.joinMeetingUserList);
                viewModel.weiWoUserJionMeetingAdapter.setData(viewModel.searchResultUserList);
            }
        });
    }
}
