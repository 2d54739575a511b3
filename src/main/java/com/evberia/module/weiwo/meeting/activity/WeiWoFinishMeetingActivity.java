/*
 * Shows the logged-in user's finished meetings under a title bar and a marquee notice. initView
 * builds the marquee and the list, then afterInit requests the first batch of meetings.
 */
package com.evberia.module.weiwo.meeting.activity;

import android.os.Bundle;
import android.view.View;

import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.meeting.BR;
import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.databinding.WeiwoActivityFinishMeetingBinding;
import com.evberia.module.weiwo.meeting.viewModel.WeiwoFinishMeetingViewModel;

public class WeiWoFinishMeetingActivity extends WeiWoBaseActivity<WeiwoActivityFinishMeetingBinding, WeiwoFinishMeetingViewModel> {
    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_finish_meeting;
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
        binding.titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getMarqueeData runs before initMarqueeView reads viewModel.notice, and the list is
        // prepared before afterInit loads data into it.
        viewModel.getMarqueeData();
        viewModel.initMarqueeView(viewModel.notice);
        viewModel.initFinishMeetingRecyclerView();
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        String userId = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id();
        // Requests with the logged-in user's id and the paging arguments 0 and 10, so only the
        // first batch is loaded here.
        viewModel.getFinishMeetingLsit(userId, 0, 10);
    }
}
