/*
 * Each method calls the WeiWoAppService singleton with its arguments unchanged, returns nothing
 * and leaves results to the callback passed in. Most methods match same-named ones in
 * WeiWoMeetingInProgressModel; getConferencesStatus appears only here, and it alone in this class
 * takes a NetworkCallback. Parameter order shifts between methods although most ids are Strings,
 * so mismatched calls still compile.
 */
package com.evberia.module.weiwo.meeting.model;

import android.content.Context;

import com.evberia.lib.common.http.callBack.NetworkCallback;
import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.bean.AddConferenceMemberBean;
import com.evberia.module.weiwo.base.bean.MeetingAudio;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

import java.util.List;

public class WeiWoMeetingManagerModel extends BaseModel {

    public void MeetingAllMuteNet(Context context, String conference_id, String userId, String muteState, String partcipantId, CallbackSucOrFail callbackSucOrFail) {
        // Conference id precedes user id here; muteState and the participant id follow, all as
        // Strings.
        WeiWoAppService.getInstance().MeetingAllMuteNet(context, conference_id, userId, muteState, partcipantId, callbackSucOrFail);
    }

    public void getShareUrl(Context context, String conferenceId, String loginInfoAccount, String durationTime, CallbackSucOrFail callbackSucOrFail) {
        // durationTime is forwarded as a String; no numeric parsing happens here.
        WeiWoAppService.getInstance().getShareUrl(context, conferenceId, loginInfoAccount, durationTime, callbackSucOrFail);
    }

    public void addPersonEntities(Context context, AddConferenceMemberBean addConferenceMemberBean, CallbackSucOrFail callbackSucOrFail) {
        // Forwards to addConferenceMember with the bean unchanged.
        WeiWoAppService.getInstance().addConferenceMember(context, addConferenceMemberBean, callbackSucOrFail);
    }

    /**
     * 查询会议成员列表
     */
    public void meetingGetParticipants(Context context, String userId, String conference_id, CallbackSucOrFail callbackSucOrFail) {
        // Argument order is user id, then conference id.
        WeiWoAppService.getInstance().meetingGetParticipants(context, userId, conference_id, callbackSucOrFail);
    }

    /***** 获取用户信息
     * @param context
     * @param account
     * @param callbackSucOrFail*/
    public void getUser(Context context, String account, CallbackSucOrFail callbackSucOrFail) {
        // Keyed by the account string alone.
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
        // Calls changeConferenceOwner; ownerAccountId comes last, after the user and conference
        // ids.
        WeiWoAppService.getInstance().changeConferenceOwner(context, userId, conference_id, ownerAccountId, callbackSucOrFail);
    }

    /**
     * 退出会议
     *
     * @param meetingAudio
     * @param callbackSucOrFail
     */
    public void leaveConference(Context context, MeetingAudio meetingAudio, CallbackSucOrFail callbackSucOrFail) {
        // Uses the MeetingAudio bean with a CallbackSucOrFail.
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
        // Same signature as unLockRoom; the method chosen is the only difference in what is
        // forwarded.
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
        // The three status Strings come after conference id, user id and mobile_type; order must
        // match exactly, since the compiler cannot tell them apart.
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
        // participant_ids is a raw List, so nothing checks its element type; user id sits last,
        // after the list.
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
        // Identical parameters to startVideo, forwarded to stopVideo.
        WeiWoAppService.getInstance().stopVideo(context, conference_id, mobile_type, participant_ids, userId, callbackSucOrFail);
    }

    public void getConferencesStatus(Context context, String conference_id, String userID, NetworkCallback networkCallback) {
        // Conference id comes before user id, and the result arrives through a NetworkCallback.
        WeiWoAppService.getInstance().getConferencesStatus(context, conference_id, userID, networkCallback);
    }


}
