/*
 * Drives the meeting member list. It parses participant JSON into inMeetingPeopleBeans, builds the
 * RecyclerView and lets the meeting owner mute or unmute a participant by tapping the voice icon.
 * setMeetingMemberList rebuilds the adapter on every call and passes it the stored moreMeanClick,
 * so setMoreMeanClick and meetingBean must be set first. Each mute or unmute request sends one
 * participant id. On a "0" code it flips that row's audio flag and hands the list back to the
 * adapter.
 */
package com.evberia.module.weiwo.meeting.viewModel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.InMeetingPeopleBean;
import com.evberia.module.weiwo.base.bean.MeetingAudio;
import com.evberia.module.weiwo.base.bean.MeetingBean;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.adapter.WeiWoMeetingMemberListAdapter;
import com.evberia.module.weiwo.meeting.databinding.WeiwoFragmentMeetingMemberListBinding;
import com.evberia.module.weiwo.meeting.model.WeiWoMeetingMemberListModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeiWoMeetingMemberListViewModel extends WeiWoBaseViewModel<WeiwoFragmentMeetingMemberListBinding, WeiWoMeetingMemberListModel> {
    public WeiWoMeetingMemberListAdapter weiWoMeetingMemberListAdapter;
    public List<InMeetingPeopleBean> inMeetingPeopleBeans = new ArrayList<>();
    public String meetingJson;
    public String inMeetingPeopleJson;
    public MeetingBean meetingBean;
    public boolean isAdmin;
    public boolean isGuest = false;
    public String userId = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id();
    public WeiWoMeetingMemberListAdapter.MoreMenuClick moreMeanClick;
    /**
     * Passed unchanged to the adapter's constructor.
     */
    public int type = 10004;

    public WeiWoMeetingMemberListViewModel(Application application) {
        super(application);
        model = new WeiWoMeetingMemberListModel();
    }

    public void initRecyclerView(WeiWoMeetingMemberListAdapter.MoreMenuClick moreMeanClick) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // True only when meetingBean exists, both ids are non-empty and the owner id equals the
        // logged-in user id. The adapter gets the opposite value as its guest flag. The value is
        // recomputed on each rebuild, so one set from outside is overwritten here.
        isAdmin = meetingBean != null && !TextUtils.isEmpty(meetingBean.getOwnaUser_id()) && !TextUtils.isEmpty(userId) && meetingBean.getOwnaUser_id().equals(userId);
        weiWoMeetingMemberListAdapter = new WeiWoMeetingMemberListAdapter(binding.recyclerView, R.layout.weiwo_item_meeting_member_list, isAdmin, type);
        weiWoMeetingMemberListAdapter.setGuest(!isAdmin);
        // Owner label in the form name(account). For example, name Wang and account w01 give
        // "Wang(w01)". This line needs meetingBean to be non-null.
        weiWoMeetingMemberListAdapter.setOwnUserName(meetingBean.getOwnUser_name() + "(" + meetingBean.getOwnUser_account() + ")");
        weiWoMeetingMemberListAdapter.setMoreMeanClick(moreMeanClick);
        binding.recyclerView.setAdapter(weiWoMeetingMemberListAdapter);
        // The adapter is filled from inMeetingPeopleBeans, so a click position below indexes that
        // same list.
        weiWoMeetingMemberListAdapter.setData(inMeetingPeopleBeans);
        weiWoMeetingMemberListAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {

            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                //仅管理员可点击语音图标切换禁言状态
                if (isAdmin) {
                    // Non-admin taps fall through without any effect.
                    InMeetingPeopleBean inMeetingPeopleBean = inMeetingPeopleBeans.get(position);
                    if (childView.getId() == R.id.iv_voice) {
                        // isAudio true means the person can currently be heard, so the tap mutes.
                        // Otherwise it unmutes, matching how the success handlers set the flag.
                        if (inMeetingPeopleBean.isAudio()) {
                            muteOnePerson(position, inMeetingPeopleBean.getParticipant_id());
                        } else {
                            cancelMuteOnePerson(position, inMeetingPeopleBean.getParticipant_id());
                        }
                    }
                }

            }
        });
    }

    public void setMeetingMemberList(String jsonMeetingMember) {
        // The list is cleared first. On a JSONException it keeps only the entries parsed before
        // the error, and the adapter is not rebuilt.
        inMeetingPeopleBeans.clear();
        try {
            JSONArray jsonArray = new JSONArray(jsonMeetingMember);
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each array element is turned back into a JSON string and read by fastjson into a
                // bean.
                InMeetingPeopleBean inMeetingPeopleBean = JSON.parseObject(jsonArray.get(i).toString(), InMeetingPeopleBean.class);
                inMeetingPeopleBeans.add(inMeetingPeopleBean);
            }
            initRecyclerView(moreMeanClick);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setMoreMeanClick(WeiWoMeetingMemberListAdapter.MoreMenuClick moreMeanClick) {
        this.moreMeanClick = moreMeanClick;
    }

    //禁言
    List<String> participant_ids = new ArrayList<>();

    /**
     * participant_ids is shared by mute and unmute. Each call clears it and adds one id, so a
     * request carries exactly one participant.
     */
    public void muteOnePerson(int position, String participant_id) {
        participant_ids.clear();
        participant_ids.add(participant_id);
        MeetingAudio meetingAudio = new MeetingAudio();
        meetingAudio.setParticipant_ids(participant_ids);
        meetingAudio.setUser_id(LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id());
        meetingAudio.setConference_id(meetingBean.getConference_id());
        model.MuteAudio(context, meetingAudio, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject object = new JSONObject(resultString);
                    Logger.e(TAG, "onReqSuccess object=" + object);
                    // getString throws on a missing code, which lands in the catch and shows the
                    // failure toast. Other codes show nothing. position is the one captured at tap
                    // time.
                    if ("0".equals(object.getString("code"))) {
                        ToastCommon.getCommon().showShort("禁言成功");
                        inMeetingPeopleBeans.get(position).setAudio(false);
                        weiWoMeetingMemberListAdapter.setData(inMeetingPeopleBeans);
                    }
                } catch (Exception e) {
                    ToastCommon.getCommon().showShort("禁言失败");
                }
            }

            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort("禁言失败");
            }
        });
    }

    //取消禁言
    public void cancelMuteOnePerson(int position, String participant_id) {
        // Mirrors muteOnePerson through CancelMuteAudio. On a "0" code the row is set audible
        // again.
        participant_ids.clear();
        participant_ids.add(participant_id);
        MeetingAudio meetingAudio = new MeetingAudio();
        meetingAudio.setParticipant_ids(participant_ids);
        meetingAudio.setUser_id(LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id());
        meetingAudio.setConference_id(meetingBean.getConference_id());
        model.CancelMuteAudio(context, meetingAudio, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject object = new JSONObject(resultString);
                    Logger.e(TAG, "onReqSuccess object=" + object);
                    if ("0".equals(object.getString("code"))) {
                        ToastCommon.getCommon().showShort("取消禁言成功");
                        inMeetingPeopleBeans.get(position).setAudio(true);
                        weiWoMeetingMemberListAdapter.setData(inMeetingPeopleBeans);

                    }
                } catch (Exception e) {
                    ToastCommon.getCommon().showShort("取消禁言失败");
                }
            }

            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort("取消禁言失败");
            }
        });
    }


}
