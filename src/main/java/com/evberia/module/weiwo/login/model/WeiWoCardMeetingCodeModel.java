/*
 * Forwards meeting-entry requests to the shared WeiWoAppService singleton and passes each argument
 * through unchanged; nothing is stored or returned here, and the caller's callback receives the
 * result.
 */
package com.evberia.module.weiwo.login.model;

import android.content.Context;

import com.evberia.lib.common.http.callBack.NetworkCallback;
import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

import org.json.JSONException;

public class WeiWoCardMeetingCodeModel extends BaseModel {

    /**
     * A JSONException from the service is not handled here and propagates to the caller.
     */
    public void enterMeetingByCodeNet(Context context, String invitedCode, NetworkCallback networkCallback) throws JSONException {

        WeiWoAppService.getInstance().EnterMeetingByCodeNet(context, invitedCode, networkCallback);
    }

    /**
     * The pin and admin flags pass straight through, and the outcome reaches the caller only
     * through callbackSucOrFail.
     */
    public void joinMeetingByUrlNet(Context context, String userID, String conference_id, boolean ispin, boolean isAdmin, String conferenceName, CallbackSucOrFail callbackSucOrFail) throws JSONException {
        WeiWoAppService.getInstance().joinMeetingByUrlNet(context, userID, conference_id, ispin, isAdmin, conferenceName, callbackSucOrFail);
    }
}
