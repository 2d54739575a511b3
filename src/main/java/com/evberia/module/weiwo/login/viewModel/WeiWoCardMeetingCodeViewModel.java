/*
 * Joins a meeting as a guest by meeting code. It checks the code and nickname fields, looks the
 * conference up by code, and builds a join request plus a shared meeting record from the reply.
 * After the audio, storage and camera permissions are granted, it asks the server to join and
 * routes to the in-progress meeting screen. The fields meetingName, meetingPass, peopleList and
 * meetingBean are filled in early steps and read by later callbacks, so the order enterMeeting,
 * lookup success, packDataBean, joinMeetingByUrlNet, jumpToMeeting must hold.
 */
package com.evberia.module.weiwo.login.viewModel;

import android.Manifest;
import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.ConferenceInfoBean;
import com.evberia.module.weiwo.base.bean.JoinMeeting;
import com.evberia.module.weiwo.base.bean.JoinMeetingPeopleBean;
import com.evberia.module.weiwo.base.bean.MeetingBean;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.login.R;
import com.evberia.module.weiwo.login.databinding.WeiwoLoginCardMeetingCodeBinding;
import com.evberia.module.weiwo.login.model.WeiWoCardMeetingCodeModel;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @功能说明: 入会登录界面ViewModel
 */
public class WeiWoCardMeetingCodeViewModel extends WeiWoBaseViewModel<WeiwoLoginCardMeetingCodeBinding, WeiWoCardMeetingCodeModel> {

    /**
     * Captured during validation: the name later forms the guest display name in jumpToMeeting.
     * The password becomes the pin in packDataBean. Only enterMeeting sets them, so a direct call
     * to enterMeetingByCodeNet reuses the previous values, null at first.
     */
    private String meetingName;
    private String meetingPass;

    /**
     * Rebuilt on every packDataBean call from the conference's invited members. It is cast to
     * Serializable for the route extra, which works because it is an ArrayList.
     */
    public List<JoinMeetingPeopleBean> peopleList;

    /**
     * Parsed from the conference JSON in the lookup callback. Its status decides the message when
     * a join is refused, and it is passed on as the current-meeting extra. It is separate from the
     * narrower record that packDataBean stores in LocalConstants.
     */
    private MeetingBean meetingBean;

    /**
     * All three must already be granted for the join to go out at once. Otherwise the activity's
     * permission request runs first.
     */
    String[] permissions = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    public WeiWoCardMeetingCodeViewModel(Application application) {
        super(application);
        model = new WeiWoCardMeetingCodeModel();
    }

    /**
     * Code and name are trimmed and checked in that order. For example, a code of "  " trims to
     * empty and shows the code prompt, and the name is never checked.
     */
    public void enterMeeting(View view) {
        String meetingCode = binding.etMeetingCode.getText().toString().trim();
        meetingName = binding.etMeetingName.getText().toString().trim();
        if (TextUtils.isEmpty(meetingCode)) {
            ToastCommon.getCommon().showShort(context.getString(R.string.weiwo_input_meeting_code));
        } else if (TextUtils.isEmpty(meetingName)) {
            ToastCommon.getCommon().showShort(context.getString(R.string.weiwo_input_nikename));
        } else {
            // The password is not trimmed, so spaces typed around it stay part of the pin.
            meetingPass = binding.etMeetingPassword.getText().toString();
            enterMeetingByCodeNet();
        }
    }

    //通过会议号入会
    public void enterMeetingByCodeNet() {
        try {
            // The code is re-read here without trimming, so spaces that passed the trimmed check
            // in enterMeeting are sent with the request.
            model.enterMeetingByCodeNet(context, binding.etMeetingCode.getText().toString(), new CallbackSucOrFail(this) {
                @Override
                public void success(String resultString) {
                    ConferenceInfoBean bean;
                    try {
                        bean = JSON.parseObject(resultString, ConferenceInfoBean.class);
                        // The conference is copied into MeetingBean by writing it to JSON text and
                        // parsing it back, so only fields whose names match are carried over.
                        meetingBean = JSON.parseObject(JSON.toJSONString(bean.getConference()), MeetingBean.class);
                        if (bean != null && bean.getConference() != null) {
                            // This also replaces peopleList and stores the owner record in
                            // LocalConstants before any join request is made.
                            JoinMeeting joinMeeting = packDataBean(bean);
                            // checkPerm asks only for permissions not yet granted, and its callback
                            // runs only after such a request, so with all granted the join is made here.
                            if (EasyPermissions.hasPermissions(context, permissions)) {
                                joinMeetingByUrlNet("1", joinMeeting);
                            } else {
                                ((WeiWoBaseActivity) context).checkPerm(permissions, new WeiWoBaseActivity.PermissionsResultInterface() {
                                    @Override
                                    public void RequestPermissionsFinish() {
                                        joinMeetingByUrlNet("1", joinMeeting);
                                    }
                                });
                            }
                        } else {
                            // The lookup answered without a conference, so the server's own
                            // message is shown.
                            ToastCommon.getCommon().showShort(bean.getMsg());
                        }
                    } catch (Exception e) {
                        // Any exception while parsing or packing, such as a missing owner or
                        // invited-member list, ends here with the generic retry toast, and no join
                        // is attempted.
                        e.printStackTrace();
                        ToastCommon.getCommon().showShort("网络信号不好，请稍后重试（101）");
                    }
                }

                @Override
                public void error(String resultString) {
                    // An empty error body falls back to the generic network text.
                    ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds two objects from one conference: a MeetingBean stored globally with owner data, and
     * the JoinMeeting that is returned. Example: pin null or "" gives ispin false, and pin "1234"
     * gives true. In both cases the pin set on the result is whatever the user typed.
     */
    private JoinMeeting packDataBean(ConferenceInfoBean conferenceInfoBean) {
        MeetingBean meetingBean = new MeetingBean();
        meetingBean.setMax_members(conferenceInfoBean.getConference().getMaxMembers());
        meetingBean.setExpect_end_time(conferenceInfoBean.getConference().getExpectEndTime());
        meetingBean.setSubject(conferenceInfoBean.getConference().getSubject());
        meetingBean.setConference_id(conferenceInfoBean.getConference().getId());
        meetingBean.setOwnaUser_id(conferenceInfoBean.getConference().getOwner().getId());
        meetingBean.setOwnUser_account(conferenceInfoBean.getConference().getOwner().getUserAccount());
        //存储自身数据
        LocalConstants.getInstance().setMeetingBean(meetingBean);

        JoinMeeting joinMeeting = new JoinMeeting();
        joinMeeting.setConference_key(conferenceInfoBean.getConference().getRoomKey());
        joinMeeting.setConference_name(conferenceInfoBean.getConference().getSubject());
        joinMeeting.setExpect_end_time(conferenceInfoBean.getConference().getExpectEndTime());
        joinMeeting.setConference_id(conferenceInfoBean.getConference().getId());
        joinMeeting.setConference_server(conferenceInfoBean.getConference().getServiceURL());

        //判断会议是否有密码
        if (conferenceInfoBean.getConference().getPin() == null || conferenceInfoBean.getConference().getPin().isEmpty()) {
            joinMeeting.setIspin(false);
        } else {
            joinMeeting.setIspin(true);
        }

        joinMeeting.setIsAdmin(false);
        joinMeeting.setPin(meetingPass);
        //要邀请的人
        peopleList = new ArrayList<>();
        // getInvitedMembers() must be non-null. An empty list yields an empty peopleList.
        for (int i = 0; i < conferenceInfoBean.getConference().getInvitedMembers().size(); i++) {
            JoinMeetingPeopleBean joinMeetingPeopleBean = new JoinMeetingPeopleBean();
            joinMeetingPeopleBean.setUser_id(conferenceInfoBean.getConference().getInvitedMembers().get(i).getId());
            joinMeetingPeopleBean.setUser_name(conferenceInfoBean.getConference().getInvitedMembers().get(i).getUserName());
            joinMeetingPeopleBean.setUser_account(conferenceInfoBean.getConference().getInvitedMembers().get(i).getUserAccount());
            joinMeetingPeopleBean.setEmail(conferenceInfoBean.getConference().getInvitedMembers().get(i).getEmail());
            peopleList.add(joinMeetingPeopleBean);
        }
        return joinMeeting;
    }

    //进入会议
    public void joinMeetingByUrlNet(String userID, JoinMeeting joinMeeting) {
        try {
            model.joinMeetingByUrlNet(context, userID, joinMeeting.getConference_id(), joinMeeting.ispin(), joinMeeting.isAdmin(), joinMeeting.getConference_name(), new CallbackSucOrFail(this) {
                @Override
                public void success(String resultString) {
                    try {
                        JSONObject jsonObject = new JSONObject(resultString);
                        // Code "0" opens the meeting. For one specific state-conflict message, the
                        // stored status picks the toast: status 4 or 5 reports the meeting ended,
                        // and any other value reports it has not started. Every other code shows a
                        // generic failure.
                        if ("0".equals(jsonObject.optString("code"))) {
                            jumpToMeeting(joinMeeting);
                        } else {
                            if (jsonObject.optString("msg").equals("当前会议状态无法进行此操作")) {
                                if (meetingBean.getStatus() == 4 || meetingBean.getStatus() == 5) {
                                    ToastCommon.getCommon().showShort("当前会议已经结束");
                                } else {
                                    ToastCommon.getCommon().showShort("当前会议尚未开始");
                                }
                            } else {
                                ToastCommon.getCommon().showShort("加入会议失败");
                            }
                        }
                    } catch (JSONException e) {
                        // A reply that is not valid JSON is only logged, and the user sees
                        // nothing.
                        e.printStackTrace();
                    }
                }

                @Override
                public void error(String resultString) {
                    ToastCommon.getCommon().showShort(resultString);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void jumpToMeeting(JoinMeeting joinMeeting) {
        // "mmss" yields the minutes and seconds of the current time. For example, the name "abc"
        // at 14:05:09 becomes "abc(游客0509)", which keeps repeated guest names apart.
        SimpleDateFormat formatter = new SimpleDateFormat("mmss", Locale.CHINA);
        // The extra keys must match what the meeting screen reads. This entry is marked as a guest
        // and as not the creator of the meeting.
        ARouter.getInstance().build("/meeting/WeiWoMeetingInProgressActivity")
                .withSerializable("WeiWoMeetingInProgressActivity_joinMeeting_key", joinMeeting)
                .withSerializable("WeiWoMeetingInProgressActivity_people_key", (Serializable) peopleList)
                .withBoolean("WeiWoMeetingInProgressActivity_is_creat_meeting_key", false)
                .withString("WeiWoMeetingInProgressActivity_Name_key", meetingName + "(游客" + formatter.format(new Date(System.currentTimeMillis())) + ")")
                .withBoolean("WeiWoMeetingInProgressActivity_isGuest_key", true)
                .withString("WeiWoMeetingInProgressActivity_conference_id_key", joinMeeting.getConference_id())
                .withSerializable("WeiWoMeetingInProgressActivity_nowMeeting_key", meetingBean)
                .navigation();
    }
}
