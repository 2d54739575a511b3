/*
 * Shows the details of one finished meeting: owner name, real start and end times, and invited
 * member count. All of these come from a MeetingBean passed as a Serializable extra under a fixed
 * key.
 */
package com.evberia.module.weiwo.meeting.activity;

import android.os.Bundle;
import android.view.View;

import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.bean.MeetingBean;
import com.evberia.module.weiwo.meeting.BR;
import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.databinding.WeiwoActivityFinishMeetingDetailsBinding;
import com.evberia.module.weiwo.meeting.viewModel.WeiWoFinishMeetingDetailsViewModel;

public class WeiWoFinishMeetingDetailsActivity extends WeiWoBaseActivity<WeiwoActivityFinishMeetingDetailsBinding, WeiWoFinishMeetingDetailsViewModel> {
    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_finish_meeting_details;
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
        // A missing extra leaves meetingBean null, and initView dereferences it without a check.
        viewModel.meetingBean = (MeetingBean) getIntent().getSerializableExtra("WeiWoFinishMeetingDetailsActivityParam_meeting_bean");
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
        // meetingBean must already be set when initView runs, since every field below reads it
        // directly.
        binding.tvFinishMeetingAnchor.setText(viewModel.meetingBean.getOwnUser_name());
        binding.tvMeetingStartTime.setText(viewModel.meetingBean.getReal_start_time());
        binding.tvMeetingEndTime.setText(viewModel.meetingBean.getReal_end_time());
        // The count is the size of the invited list, so three invited members show "3". A null
        // list leaves the layout's own text in place.
        if (viewModel.meetingBean.getInvited_members() != null) {
            binding.tvMeetingJoinCount.setText(String.valueOf(viewModel.meetingBean.getInvited_members().size()));
        }
    }
}
