/*
 * Thin BaseModel whose two methods pass their arguments unchanged to the WeiWoAppService singleton
 * and return nothing, so results reach the caller through the callback it supplies.
 */
package com.evberia.module.weiwo.meeting.model;

import android.content.Context;

import com.evberia.lib.common.http.callBack.NetworkCallback;
import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

public class MeetingOpenByUrlModel extends BaseModel {

    /**
     * Takes a CallbackSucOrFail, while joinMeetingToNet below takes a NetworkCallback, so a caller
     * needing both must provide one of each.
     */
    public void getMeetingByToken(Context context, String token, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().getMeetingByToken(context, token, callbackSucOrFail);
    }

    public void joinMeetingToNet(Context context, String user_id, String conference_id, NetworkCallback networkCallback) {
        WeiWoAppService.getInstance().joinMeetingToNet(context, user_id, conference_id, networkCallback);
    }


}
