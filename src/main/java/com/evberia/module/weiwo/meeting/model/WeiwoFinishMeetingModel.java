/*
 * Forwards two list requests unchanged to the WeiWoAppService singleton; results reach the
 * CallbackSucOrFail passed in.
 */
package com.evberia.module.weiwo.meeting.model;

import android.content.Context;

import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

public class WeiwoFinishMeetingModel extends BaseModel {

    /**
     * 获取已结束会议
     *
     * @param userID
     * @param page
     * @param pagesize
     * @param callbackSucOrFail
     */
    public void getFinishMeetingLsit(Context context, String userID, int page, int pagesize, CallbackSucOrFail callbackSucOrFail) {
        // page and pagesize are forwarded as given, with no bounds check in this class; the
        // service method called is getFinishMeetingList.
        WeiWoAppService.getInstance().getFinishMeetingList(context, userID, page, pagesize, callbackSucOrFail);
    }


    /***
     * 获取全部预定会议等
     * @param callbackSucOrFail*/
    public void queryAllProgressResource(Context context, CallbackSucOrFail callbackSucOrFail) {
        // Same call as WeiWoMeetingMainModel's queryAllProgressResource; only a Context is needed.
        WeiWoAppService.getInstance().queryAllProgressResource(context, callbackSucOrFail);
    }
}
