/*
 * Pass-through model in which every method calls the WeiWoAppService singleton with its arguments
 * unchanged and returns nothing, so outcomes arrive through the callback argument. Most methods
 * take a NetworkCallback, but adding members and listing participants take a CallbackSucOrFail, so
 * callers must supply the matching type. Several methods here repeat same-named ones in the other
 * meeting models with the same forwarding.
 */
package com.evberia.module.weiwo.meeting.model;

import android.content.Context;

import com.evberia.lib.common.http.callBack.NetworkCallback;
import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.bean.AddConferenceMemberBean;
import com.evberia.module.weiwo.base.bean.RemoveMemberBean;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

public class WeiWoMeetingDetailsModel extends BaseModel {


    /**
     * User id comes before conference id; both are Strings, so swapping them still compiles and is
     * not caught here.
     */
    public void joinMeetingToNet(Context context, String user_id, String conference_id, NetworkCallback networkCallback) {
        WeiWoAppService.getInstance().joinMeetingToNet(context, user_id, conference_id, networkCallback);
    }

    /***
     * 关闭会议
     * @param user_id
     * @param conference_id
     * @param networkCallback**/
    public void stopMeeting(Context context, String user_id, String conference_id, NetworkCallback networkCallback) {
        WeiWoAppService.getInstance().stopMeeting(context, user_id, conference_id, networkCallback);
    }

    /***
     * 取消预定
     *
     * @param user_id
     * @param conference_id
     * @param networkCallback
     */
    public void cancelMeeting(Context context, String user_id, String conference_id, NetworkCallback networkCallback) {
        WeiWoAppService.getInstance().cancelMeeting(context, user_id, conference_id, networkCallback);
    }

    /**
     * handle_status is forwarded as given, with no range check in this class.
     */
    public void refuseMeeting(Context context, String userID, String conferenceID, int handle_status, NetworkCallback networkCallback) {
        WeiWoAppService.getInstance().refuseMeeting(context, userID, conferenceID, handle_status, networkCallback);
    }

    /**
     * Forwards to addConferenceMember, whose name differs from this method's.
     */
    public void addPersonEntities(Context context, AddConferenceMemberBean addConferenceMemberBean, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().addConferenceMember(context, addConferenceMemberBean, callbackSucOrFail);
    }

    public void meetingGetParticipants(Context context, String userId, String conference_id, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().meetingGetParticipants(context, userId, conference_id, callbackSucOrFail);
    }

    /**
     * 移除成员
     *
     * @param context
     * @param removeMemberBean
     * @param networkCallback
     */
    public void meetingRemoveMember(Context context, RemoveMemberBean removeMemberBean, NetworkCallback networkCallback) {
        // Delegates to meetingRemoveMemberNet; the whole RemoveMemberBean is passed through rather
        // than individual fields.
        WeiWoAppService.getInstance().meetingRemoveMemberNet(context, removeMemberBean, networkCallback);
    }

    public void getWaitMeeting(Context context, String userID, NetworkCallback networkCallback) {
        WeiWoAppService.getInstance().getWaitMeeting(context, userID, networkCallback);
    }

}
