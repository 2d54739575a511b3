/*
 * Hosts a meeting-management fragment for one meeting. initData reads the meeting JSON and admin
 * flag from the intent, parses the JSON and asks the view model for participants. When the view
 * model posts true on addFragmentLiveEvent, addFragment builds the fragment from the participant
 * list and meeting JSON and adds it into rl_content. The fragment reference is kept on the view
 * model, so the bus event for added people can reach it. An ownership-change event reloads the
 * waiting meetings.
 */
package com.evberia.module.weiwo.meeting.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.bean.MeetingBean;
import com.evberia.module.weiwo.base.bean.PersonEntity;
import com.evberia.module.weiwo.meeting.BR;
import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.databinding.WeiwoActivityMeetingManageBinding;
import com.evberia.module.weiwo.meeting.fragment.WeiWoMeetingManagerFragment;
import com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingManageViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

public class WeiWoMeetingManageActivity extends WeiWoBaseActivity<WeiwoActivityMeetingManageBinding, WeiWoMeetingManageViewModel> {

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_meeting_manage;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        viewModel.addFragmentLiveEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isAddFragment) {
                // Each true event creates and adds a new fragment instance, so repeated signals
                // stack fragments in rl_content.
                if(isAddFragment){
                    addFragment();
                }
            }
        });
        LiveEventBus.get("livedatabus_weiwo_meeting_add_finish", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object object) {
                ArrayList<PersonEntity> personEntities = (ArrayList<PersonEntity>)object;
                // People posted before the fragment exists are dropped, not queued.
                if(viewModel.weiWoMeetingManagerFragment != null){
                    viewModel.weiWoMeetingManagerFragment.setPersonEntities(personEntities);
                }
            }
        });
        LiveEventBus.get("livedatabus_weiwo_meeting_change_own_success", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                // The message text is not used; any ownership change triggers a reload.
                viewModel.getWaitMeeting(viewModel.userId);
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        viewModel.meetingJson = getIntent().getStringExtra("WeiWoMeetingManageActivity_joinMeeting_key");
        // Defaults to non-admin when the extra is absent.
        viewModel.isAdmin = getIntent().getBooleanExtra("WeiWoMeetingManageActivity_isAdmin_key", false);
        viewModel.meetingBean = JSON.parseObject(viewModel.meetingJson, MeetingBean.class);
        viewModel.meetingGetParticipants();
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
    }

    private void addFragment(){
        viewModel.weiWoMeetingManagerFragment = new WeiWoMeetingManagerFragment();
        Bundle args = new Bundle();
        // The participant list is serialized when the fragment is added, so the fragment starts
        // from that snapshot. Later additions arrive through setPersonEntities.
        args.putString("WeiWoMeetingInProgressActivity_in_meeting_people_json", JSON.toJSONString(viewModel.personEntityList));
        args.putString("WeiWoMeetingInProgressActivity_meeting_json_key", viewModel.meetingJson);
        args.putInt("WeiWoMeetingManagerFragment_bg_type", 10003);
        viewModel.weiWoMeetingManagerFragment.setArguments(args);
        // commit() schedules the add asynchronously, so the fragment's views are not ready right
        // after this call returns.
        getSupportFragmentManager().beginTransaction().add(R.id.rl_content, viewModel.weiWoMeetingManagerFragment).commit();
    }
}
