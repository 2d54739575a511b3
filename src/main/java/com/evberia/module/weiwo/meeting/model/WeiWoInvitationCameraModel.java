/*
 * Two pass-through methods that hand their arguments unchanged to the WeiWoAppService singleton
 * and return nothing, leaving any result to the CallbackSucOrFail passed in.
 */
package com.evberia.module.weiwo.meeting.model;

import android.content.Context;

import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

import org.json.JSONException;

public class WeiWoInvitationCameraModel extends BaseModel {

    /***
     * 获取云眼设备列表
     * @param callbackSucOrFail
     */
    public void getSurveillanceCamera(Context context, CallbackSucOrFail callbackSucOrFail) {
        // Needs only a Context; no user or conference id is sent from here.
        WeiWoAppService.getInstance().getSurveillanceCamera(context, callbackSucOrFail);
    }

    /**
     * 邀请视频直播设备
     *
     * @param context
     * @param user_id
     * @param conference_id
     * @param invite
     * @param callbackSucOrFail
     */
    public void inviteCameraNet(Context context, String user_id, String conference_id, String invite, CallbackSucOrFail callbackSucOrFail) throws JSONException {
        // Declares JSONException, so every caller must catch or rethrow it; the invite string is
        // forwarded without any parsing here.
        WeiWoAppService.getInstance().inviteCameraNet(context, user_id, conference_id, invite, callbackSucOrFail);
    }

}
