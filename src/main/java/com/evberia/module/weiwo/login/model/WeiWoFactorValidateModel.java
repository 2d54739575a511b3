/*
 * Stateless bridge that forwards both factor validation and one-click login to the WeiWoAppService
 * singleton with the caller's arguments.
 */
package com.evberia.module.weiwo.login.model;

import android.content.Context;

import com.evberia.lib.common.http.callBack.NetworkCallback;
import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

public class WeiWoFactorValidateModel extends BaseModel {

    /**
     * The parameters map positionally onto the service's factorValidate, so the argument order
     * must stay aligned with it.
     */
    public void factorValidateNet(Context context, String userName, String passRas, String validateCode, String version, String type, NetworkCallback networkCallback) {
        WeiWoAppService.getInstance().factorValidate(context, userName, passRas, validateCode, version, type, networkCallback);
    }

    /**
     * This delegates exactly like the oneClickLogin in WeiWoCardPasswordModel.
     */
    public void oneClickLogin(Context context, String username, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().oneClickLogin(context, username, callbackSucOrFail);
    }
}
