/*
 * Forwards one-click login for a username to the WeiWoAppService singleton, and success or failure
 * is reported only through the supplied CallbackSucOrFail.
 */
package com.evberia.module.weiwo.login.model;

import android.content.Context;

import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

public class WeiWoOneClickLoginModel extends BaseModel {

    public void oneClickLogin(Context context, String username, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().oneClickLogin(context, username, callbackSucOrFail);
    }
}
