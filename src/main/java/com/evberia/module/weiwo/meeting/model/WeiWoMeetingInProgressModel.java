/*
 * Each method is a one-line forward to the WeiWoAppService singleton: arguments pass through
 * unchanged, nothing is returned, and results come back through the NetworkCallback or
 * CallbackSucOrFail given. The class declares no fields, so as far as this code goes the calls
 * need no particular order. Several methods call service methods under different names, and
 * parameter order varies between methods even though most ids are plain Strings, so a misordered
 * call still compiles.
 */
package com.evberia.module.weiwo.meeting.model;

import android.content.Context;

import com.evberia.lib.common.http.callBack.NetworkCallback;
import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.bean.AddConferenceMemberBean;
import com.evberia.module.weiwo.base.bean.MeetingAudio;
import com.evberia.module.weiwo.base.bean.MeetingCreateBean;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

import java.util.List;

public class WeiWoMeetingInProgressModel extends BaseModel {

    /***
     * 发起会议
     *
     * @param meetingCreateBean
     * @param networkCallback
     */
    public void sendMeetingCreateNowRequest(Context context, MeetingCreateBean meetingCreateBean, NetworkCallback networkCallback) {
        // Forwards to MeetingCreateNow with the whole MeetingCreateBean and a NetworkCallback.
        WeiWoAppService.getInstance().MeetingCreateNow(context, meetingCreateBean, networkCallback);
    }

    /***
     * 获取进行中的会议
     *
     * @param context
     * @param userID
     * @param networkCallback
     */
    public void getWaitMeeting(Context context, String userID, NetworkCallback networkCallback) {
        WeiWoAppService.getInstance().getWaitMeeting(context, userID, networkCallback);
    }

    public void joinMeetingToNet(Context context, String userID, String conferenceID, NetworkCallback networkCallback) {
        // Same forward as the other models' joinMeetingToNet: user id first, then conference id.
        WeiWoAppService.getInstance().joinMeetingToNet(context, userID, conferenceID, networkCallback);
    }

    /**
     * 设置会议全体禁音
     */
    public void MeetingAllMuteNet(Context context, String conference_id, String userId, String muteState, String partcipantId, CallbackSucOrFail callbackSucOrFail) {
        // Order here is conference id, then user id, then mute state and participant id, the
        // reverse of joinMeetingToNet for the first two; all are Strings, so a swapped call
        // compiles.
        WeiWoAppService.getInstance().MeetingAllMuteNet(context, conference_id, userId, muteState, partcipantId, callbackSucOrFail);
    }

    public void getShareUrl(Context context, String conferenceId, String loginInfoAccount, String durationTime, CallbackSucOrFail callbackSucOrFail) {
        // durationTime travels as a String, not a number, and this variant takes a
        // CallbackSucOrFail where WeiWoMeetingMainModel's getShareUrl takes a NetworkCallback.
        WeiWoAppService.getInstance().getShareUrl(context, conferenceId, loginInfoAccount, durationTime, callbackSucOrFail);
    }

    public void addPersonEntities(Context context, AddConferenceMemberBean addConferenceMemberBean, CallbackSucOrFail callbackSucOrFail) {
        // Forwards to addConferenceMember; the bean is passed as is.
        WeiWoAppService.getInstance().addConferenceMember(context, addConferenceMemberBean, callbackSucOrFail);
    }

    /**
     * 查询会议成员列表
     */
    public void meetingGetParticipants(Context context, String userId, String conference_id, CallbackSucOrFail callbackSucOrFail) {
        // User id first, then conference id, matching joinMeetingToNet rather than the lock and
        // mute calls.
        WeiWoAppService.getInstance().meetingGetParticipants(context, userId, conference_id, callbackSucOrFail);
    }

    /***** 获取用户信息
     * @param context
     * @param account
     * @param callbackSucOrFail*/
    public void getUser(Context context, String account, CallbackSucOrFail callbackSucOrFail) {
        // The lookup is keyed by the account string alone.
        WeiWoAppService.getInstance().getUser(context, account, callbackSucOrFail);
    }

    /***
     * 主持人移交权限
     * @param context
     * @param userId
     * @param conference_id
     * @param ownerAccountId
     * @param callbackSucOrFail
     */
    public void setOwn(Context context, String userId, String conference_id, String ownerAccountId, CallbackSucOrFail callbackSucOrFail) {
        // Forwards to changeConferenceOwner, with ownerAccountId as the last String after user id
        // and conference id.
        WeiWoAppService.getInstance().changeConferenceOwner(context, userId, conference_id, ownerAccountId, callbackSucOrFail);
    }

    /**
     * 退出会议
     *
     * @param meetingAudio
     * @param callbackSucOrFail
     */
    public void leaveConference(Context context, MeetingAudio meetingAudio, CallbackSucOrFail callbackSucOrFail) {
        // Takes the same MeetingAudio bean type as MuteAudio, but reports through a
        // CallbackSucOrFail instead of a NetworkCallback.
        WeiWoAppService.getInstance().leaveConference(context, meetingAudio, callbackSucOrFail);
    }

    /**
     * 锁定会议
     *
     * @param context
     * @param conference_id
     * @param userId
     * @param mobile_type
     * @param callbackSucOrFail
     */
    public void lockRoom(Context context, String conference_id, String userId, String mobile_type, CallbackSucOrFail callbackSucOrFail) {
        // lockRoom and unLockRoom share one signature (conference id, user id, mobile_type), so
        // only the method chosen tells the two requests apart here.
        WeiWoAppService.getInstance().lockRoom(context, conference_id, userId, mobile_type, callbackSucOrFail);
    }

    /*****
     * 解锁会议
     *
     * @param context
     * @param conference_id
     * @param userId
     * @param mobile_type
     * @param callbackSucOrFail
     */
    public void unLockRoom(Context context, String conference_id, String userId, String mobile_type, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().unLockRoom(context, conference_id, userId, mobile_type, callbackSucOrFail);
    }

    /*****
     * 全体禁音
     *
     * @param context
     * @param conference_id
     * @param userId
     * @param mobile_type
     * @param lock_status
     * @param audio_server_all_status
     * @param video_server_all_status
     * @param callbackSucOrFail
     */
    public void editConferencesStatus(Context context,
                                      String conference_id,
                                      String userId,
                                      String mobile_type,
                                      String lock_status,
                                      String audio_server_all_status,
                                      String video_server_all_status,
                                      CallbackSucOrFail callbackSucOrFail) {
        // Six Strings are positional: conference id, user id, mobile_type, then lock, audio and
        // video status; since all share one type, the compiler cannot catch a misordered call.
        WeiWoAppService.getInstance().editConferencesStatus(context, conference_id, userId, mobile_type, lock_status, audio_server_all_status, video_server_all_status, callbackSucOrFail);
    }

    /**
     * 启动视频服务
     *
     * @param context
     * @param conference_id
     * @param mobile_type
     * @param participant_ids
     * @param userId
     * @param callbackSucOrFail
     */
    public void startVideo(Context context, String conference_id, String mobile_type
            , List participant_ids,
                           String userId, CallbackSucOrFail callbackSucOrFail) {
        // Order is conference id, mobile_type, participant list, then user id, unlike lockRoom
        // where user id comes second. participant_ids is a raw List, so element types are not
        // checked at compile time and the list is forwarded as given.
        WeiWoAppService.getInstance().startVideo(context, conference_id, mobile_type, participant_ids, userId, callbackSucOrFail);
    }

    /***
     * 停止视频直播
     * @param context
     * @param conference_id
     * @param mobile_type
     * @param participant_ids
     * @param userId
     * @param callbackSucOrFail
     */
    public void stopVideo(Context context, String conference_id, String mobile_type
            , List participant_ids,
                          String userId, CallbackSucOrFail callbackSucOrFail) {
        // Mirrors startVideo argument for argument; only the service method called differs.
        WeiWoAppService.getInstance().stopVideo(context, conference_id, mobile_type, participant_ids, userId, callbackSucOrFail);
    }


    /**
     * 控制会议成员禁音
     *
     * @param context
     * @param meetingAudio
     * @param networkCallback
     */
    public void MuteAudio(Context context, MeetingAudio meetingAudio, NetworkCallback networkCallback) {
        // Forwards to muteAudioNet; the caller fills the MeetingAudio bean and nothing is set on
        // it here.
        WeiWoAppService.getInstance().muteAudioNet(context, meetingAudio, networkCallback);
    }

    /**
     * 控制会议成员取消禁音
     *
     * @param context
     * @param meetingAudio
     * @param networkCallback
     */
    public void CancelMuteAudio(Context context, MeetingAudio meetingAudio, NetworkCallback networkCallback) {
        // Same inputs as MuteAudio, forwarded to cancelMuteAudioNet instead.
        WeiWoAppService.getInstance().cancelMuteAudioNet(context, meetingAudio, networkCallback);
    }


}
