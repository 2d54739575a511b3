/*
 * Two-method model that forwards arguments unchanged to the WeiWoAppService singleton and returns
 * nothing; results reach the callbacks passed in.
 */
package com.evberia.module.weiwo.meeting.model;

import android.content.Context;

import com.evberia.lib.common.http.callBack.NetworkCallback;
import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

public class WeiWoMeetingManageModel extends BaseModel {


    /**
     * 获取成员昵称
     *
     * @param userId
     * @param conference_id
     * @param meetingGetParticipants
     */
    public void meetingGetParticipants(Context context, String userId, String conference_id, CallbackSucOrFail meetingGetParticipants) {
        // The callback parameter shares the method's name, meetingGetParticipants; inside the body
        // that name refers to the CallbackSucOrFail argument.
        WeiWoAppService.getInstance().meetingGetParticipants(context, userId, conference_id, meetingGetParticipants);
    }

    /***
     * 获取进行中的会议
     *
     * @param context
     * @param userID
     * @param networkCallback
     */
    public void getWaitMeeting(Context context, String userID, NetworkCallback networkCallback) {
        // Takes a NetworkCallback rather than a CallbackSucOrFail.
        WeiWoAppService.getInstance().getWaitMeeting(context, userID, networkCallback);
    }




}
