/*
 * Shows one meeting's details and lets the user cancel, end or refuse it from the title bar.
 * initData parses the meeting JSON from the intent, decides whether the current user owns the
 * meeting, and fills the view model's observable fields. setDateForView then builds the list and
 * picks the right-hand title text from that role and from the meeting or participant status. A
 * two-character right text opens a confirmation dialog, and its positive button calls the matching
 * view-model action. Participants posted on the event bus replace the view model's list,
 * initViewSingleLiveEvent reruns setDateForView, and each onResume reloads the waiting meetings.
 */
package com.evberia.module.weiwo.meeting.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.screen.DisplayCommon;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.lib.mvvm.base.BaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.bean.MeetingBean;
import com.evberia.module.weiwo.base.bean.PersonEntity;
import com.evberia.module.weiwo.base.widget.dialog.superdialog.SuperDialog;
import com.evberia.module.weiwo.meeting.BR;
import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.databinding.WeiwoActivityMeetingDetailsBinding;
import com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingDetailsViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class WeiWoMeetingDetailsActivity extends WeiWoBaseActivity<WeiwoActivityMeetingDetailsBinding, WeiWoMeetingDetailsViewModel> {

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_meeting_details;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        LiveEventBus.get("livedatabus_weiwo_meeting_detail_add_finish", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object object) {
                // The bus carries an untyped object, so anything other than an ArrayList of
                // PersonEntity throws ClassCastException here. Each entry is logged before the
                // list goes to the view model.
                List<PersonEntity> personEntities = (ArrayList<PersonEntity>)object;
                for (int i = 0; i < personEntities.size(); i++) {
                    Logger.e("WeiWoMeetingDetailsActivity", "PersonEntity:" + personEntities.get(i).toString());
                }
                viewModel.setPersonEntities(personEntities);
            }
        });
        // Recomputes the title text and time rows on every signal, whatever the Boolean carries.
        viewModel.initViewSingleLiveEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isTrue) {
                setDateForView();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        String meeting_json = getIntent().getStringExtra("WeiWoPersonBookListActivityParam_meeting_bean");
        viewModel.isFinishMeeting = getIntent().getBooleanExtra("WeiWoPersonBookListActivityParam_is_finish_meeting", false);
        viewModel.isFinishMeetingField.set(viewModel.isFinishMeeting);
        Logger.e(TAG, "viewModel.isFinishMeeting = " + viewModel.isFinishMeeting);
        viewModel.meetingBean = JSON.parseObject(meeting_json, MeetingBean.class);
        if(viewModel.meetingBean != null) {
            // isAdmin changes only when both ids are non-empty. Otherwise it keeps whatever value
            // the view model already held.
            if (!TextUtils.isEmpty(viewModel.userId) && (!TextUtils.isEmpty(viewModel.meetingBean.getOwnaUser_id()))) {
                viewModel.isAdmin = viewModel.meetingBean.getOwnaUser_id().equals(viewModel.userId);
            }
            // Type 1 drives two bindings at once: the in-meeting flag and the expected-time
            // display.
            viewModel.isBeMeetingField.set(viewModel.meetingBean.getType() == 1);
            viewModel.isAdminField.set(viewModel.isAdmin);
            viewModel.isShowExpectTimeField.set(1 == viewModel.meetingBean.getType());
            viewModel.meetingObservableField.set(viewModel.meetingBean);
        }else{
            // With no parsed bean, every field above stays unset and setDateForView returns early.
            ToastCommon.getCommon().showShort("会议数据获取失败！");
        }
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setPadding(context, binding.titleBar);
        binding.titleBar.setLeftOnClickListener(view -> finish());
        // The title bar attaches the right listener only to a right text that is shown already.
        setDateForView();
        binding.titleBar.setRightOnClickListener(view -> {
            // Only two-character labels act. 拒绝, 取消 and 结束 open the dialog, while three-character
            // status labels such as 已同意 fail the length check, so the click does nothing.
            if(!TextUtils.isEmpty(binding.titleBar.getRightText()) && (binding.titleBar.getRightText().length() == 2)){
                stopOrRefuseMeeting(binding.titleBar.getRightText());
            }
        });
    }

    /**
     * Runs from initView and again on each view-model signal, so every call recomputes the right
     * text and visibilities from the current state.
     */
    private void setDateForView(){
        if (viewModel.meetingBean == null) {
            return;
        }
        viewModel.initRecyclerview();
        // For a participant, the first entry whose user_id equals the current user decides the
        // label. Status 3 gives 已拒绝, 4 gives 已参加, 2 gives 已同意, and 0 or 1 gives 拒绝. Any other
        // status, or no matching entry, leaves the right text unchanged.
        if (!viewModel.isAdmin) {
            for (int i = 0; i < viewModel.peoples.size(); i++) {
                if (viewModel.peoples.get(i).getUser_id().equals(viewModel.userId)) {
                    if(viewModel.peoples.get(i).getStatus() == 3){
                        binding.titleBar.setRightText("已拒绝");
                        break;
                    }else if(viewModel.peoples.get(i).getStatus() == 4){
                        binding.titleBar.setRightText("已参加");
                        break;
                    }else if(viewModel.peoples.get(i).getStatus() == 2){
                        binding.titleBar.setRightText("已同意");
                        break;
                    }else if(viewModel.peoples.get(i).getStatus() == 1 || viewModel.peoples.get(i).getStatus() == 0) {
                        binding.titleBar.setRightText("拒绝");
                        break;
                    }else{
                        break;
                    }
                }
            }
        }else{
            // For the owner, status 3 offers 结束, and status 1 or 2 offers 取消 and hides the join
            // button. Example: an owner with status 2 and an unfinished meeting gets 取消, a hidden
            // join button, no time rows and a visible right text.
            if (3 == viewModel.meetingBean.getStatus()) {
                binding.titleBar.setRightText("结束");
            } else if (2 == viewModel.meetingBean.getStatus() || 1 == viewModel.meetingBean.getStatus()) {
                binding.titleBar.setRightText("取消");
                binding.btnJoinMeeting.setVisibility(View.GONE);
            }
        }
        // The start time shows for a finished meeting or for status 3. The end time shows only
        // when the meeting is finished, and a finished meeting hides the right text entirely.
        binding.tvStartTimeTitle.setVisibility((viewModel.isFinishMeeting || (3 == viewModel.meetingBean.getStatus())) ? View.VISIBLE : View.GONE);
        binding.tvStartTimeContent.setVisibility((viewModel.isFinishMeeting || (3 == viewModel.meetingBean.getStatus()))? View.VISIBLE : View.GONE);
        binding.tvEndTimeTitle.setVisibility(viewModel.isFinishMeeting? View.VISIBLE : View.GONE);
        binding.tvEndTimeContent.setVisibility(viewModel.isFinishMeeting? View.VISIBLE : View.GONE);
        binding.titleBar.setWeiwoTitleRightTextIsShow(!viewModel.isFinishMeeting);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the waiting meetings whenever the screen returns to the foreground, including
        // the first time it is shown.
        viewModel.getWaitMeeting(viewModel.userId);
    }

    /**
     * Turns the tapped label into a dialog title. Any label other than 取消 or 结束, which here means
     * 拒绝, gets the title 拒绝会议.
     */
    private void stopOrRefuseMeeting(String meeting_status){
        String title_string;
        if(meeting_status.equals("取消")){
            title_string = "取消会议";
        }else if(meeting_status.equals("结束")){
            title_string = "结束会议";
        }else{
            title_string = "拒绝会议";
        }

        new SuperDialog.Builder((BaseActivity) context)
                .setTitle(title_string, Color.BLACK, 56, DisplayCommon.getCommom().dip2px(context, 50))
                .setMessage("您确定"+ title_string +"吗？", Color.GRAY, 48, new int[]{20, 0, 20, 40})
                .setWidth(0.7f)
                .setBackgroundColor(Color.WHITE)
                .setNegativeButton("取消", 0xFF616161, null)
                .setPositiveButton("确定", SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color), new SuperDialog.OnClickPositiveListener(){

                    @Override
                    public void onClick(View v) {
                        // The negative button has no listener, so only confirming reaches this
                        // dispatch. A label matching none of the three shows the dialog but
                        // triggers no call.
                        if(meeting_status.equals("取消")){
                            viewModel.cancelMeeting(viewModel.meetingBean);
                        }else if(meeting_status.equals("结束")){
                            viewModel.stopMeeting(viewModel.meetingBean);
                        }else if(meeting_status.equals("拒绝")){
                            viewModel.refuseMeeting(viewModel.meetingBean);
                        }

                    }
                })
                .build();
    }
}
