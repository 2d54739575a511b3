/*
 * Each method forwards unchanged arguments to the WeiWoAppService singleton and returns nothing,
 * with results delivered to the given callback. Two methods declare JSONException, so their
 * callers must handle it; the others throw no checked exception. getShareUrl here takes a
 * NetworkCallback, unlike the same-named method in the in-progress and manager models.
 */
package com.evberia.module.weiwo.meeting.model;

import android.content.Context;

import com.evberia.lib.common.http.callBack.NetworkCallback;
import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

import org.json.JSONException;

public class WeiWoMeetingMainModel extends BaseModel {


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


    /**** 参加会议
     * @param userID
     * @param conferenceID*/
    public void jionMeetingToNet(Context context, String userID, String conferenceID, NetworkCallback networkCallback) {
        // jionMeetingToNet calls the service's joinMeetingToNet; callers must use this model's
        // spelling.
        WeiWoAppService.getInstance().joinMeetingToNet(context, userID, conferenceID, networkCallback);
    }
    /****
     * 拒绝会议
     * @param userID
     * @param conferenceID*/
    public void refuseMeeting(Context context, String userID, String conferenceID, int handle_status, NetworkCallback networkCallback) {
        // handle_status goes through as given; no value check happens here.
        WeiWoAppService.getInstance().refuseMeeting(context, userID, conferenceID, handle_status, networkCallback);
    }
    /*****
     * 关闭会议
     * @param conferenceID
     * @param userID*/
    public void stopMeeting(Context context, String userID, String conferenceID, NetworkCallback networkCallback) {
        // stopMeeting and cancelMeeting take identical arguments, so only the method chosen
        // selects the request.
        WeiWoAppService.getInstance().stopMeeting(context, userID, conferenceID, networkCallback);
    }

    /*****
     * 取消会议
     * @param conferenceID
     * @param userID*/
    public void cancelMeeting(Context context, String userID, String conferenceID, NetworkCallback networkCallback) {
        WeiWoAppService.getInstance().cancelMeeting(context, userID, conferenceID, networkCallback);
    }

    /**
     * 获取分享链接
     *
     * @param meetingId
     * @param userID
     * @param durationTime
     * @param networkCallback
     */
    public void getShareUrl(Context context, String meetingId, String userID, String durationTime, NetworkCallback networkCallback) {
        // durationTime is a String, passed through without conversion to a number.
        WeiWoAppService.getInstance().getShareUrl(context, meetingId, userID, durationTime, networkCallback);
    }

    /***
     * 获取全部预定会议等
     * @param context
     * @param callbackSucOrFail*/
    public void queryAllProgressResource(Context context, CallbackSucOrFail callbackSucOrFail) {
        // Needs only a Context; no user id is passed.
        WeiWoAppService.getInstance().queryAllProgressResource(context, callbackSucOrFail);
    }

    /***
     * 6位邀请码进入会议
     * @param invitedCode
     * @param networkCallback*/
    public void enterMeetingByCodeNet(Context context, String invitedCode, NetworkCallback networkCallback) throws JSONException {
        // Forwards to EnterMeetingByCodeNet; the code string is not checked for length or format
        // here, and JSONException is declared for callers to handle.
        WeiWoAppService.getInstance().EnterMeetingByCodeNet(context, invitedCode, networkCallback);
    }

    /***
     * 根据链接邀请进入会议
     *
     * @param context
     * @param userID
     * @param conferenceId
     * @param isPin
     * @param isAdmin
     * @param conferenceName
     * @param callbackSucOrFail
     */
    public void joinMeetingByUrlNet(Context context, String userID, String conferenceId, boolean isPin, boolean isAdmin, String conferenceName, CallbackSucOrFail callbackSucOrFail) throws JSONException {
        // isPin and isAdmin are adjacent booleans and userID, conferenceId and conferenceName are
        // Strings, so swapped arguments compile; every value is forwarded in this order.
        WeiWoAppService.getInstance().joinMeetingByUrlNet(context, userID, conferenceId, isPin, isAdmin, conferenceName, callbackSucOrFail);
    }
}
