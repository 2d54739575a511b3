/*
 * Forwards gesture checks, password login, second-factor validation, push-device registration and
 * usage-log upload to the WeiWoAppService singleton. Nothing is cached: each method passes its
 * arguments and callback straight through, and results come back only through those callbacks. The
 * caller therefore decides the order of calls.
 */
package com.evberia.module.weiwo.login.model;

import android.content.Context;

import com.evberia.lib.common.http.callBack.NetworkCallback;
import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.bean.PushDeviceBean;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

public class WeiWoLoginModel extends BaseModel {

    /**
     * The gesture value is sent as given, and checking it is left entirely to the service.
     */
    public void checkGesture(Context context, String user_id, String gesture, NetworkCallback networkCallback) {
        WeiWoAppService.getInstance().checkGesture(context, user_id, gesture, networkCallback);
    }

    public void loginByPassword(Context context, String username, String password, int typePassword, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().loginByPassword(context, username, password, typePassword, callbackSucOrFail);
    }

    /**
     * The whole PushDeviceBean is handed unchanged to the service's uploadPushID.
     */
    public void uploadPushDeviceID(Context context, PushDeviceBean pushDeviceBean, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().uploadPushID(context, pushDeviceBean, callbackSucOrFail);
    }

    public void factorValidate(Context context, String userName, String passRas, String verifiCode, String versionName, String type, NetworkCallback networkCallback) {
        WeiWoAppService.getInstance().factorValidate(context, userName, passRas, verifiCode, versionName, type, networkCallback);
    }

    /**
     * content is forwarded as a single string without any formatting here.
     */
    public void uploadUseLog(Context context, String content, NetworkCallback networkCallback) {
        WeiWoAppService.getInstance().uploadUseLog(context, content, networkCallback);
    }
}
