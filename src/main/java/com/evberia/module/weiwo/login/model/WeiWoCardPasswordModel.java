/*
 * Groups the password-card login calls, and each one delegates directly to the WeiWoAppService
 * singleton with the caller's arguments and callback. The model holds no state, so its methods may
 * be called in any order, and any sequencing between them is left to the caller.
 */
package com.evberia.module.weiwo.login.model;

import android.content.Context;

import com.evberia.lib.common.http.callBack.NetworkCallback;
import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

public class WeiWoCardPasswordModel extends BaseModel {

    /**
     * typePassword is passed through untouched, and its meaning is defined by the service.
     */
    public void loginByPassword(Context context, String username, String password, int typePassword, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().loginByPassword(context, username, password, typePassword, callbackSucOrFail);
    }

    public void getUserTheme(Context context, String account, NetworkCallback networkCallback) {
        WeiWoAppService.getInstance().getUserTheme(context, account, networkCallback);
    }

    /**
     * Results come back through a NetworkCallback here, whereas both login methods take a
     * CallbackSucOrFail.
     */
    public void factorValidate(Context context, String userName, String passRas, String verifiCode, String versionName, String type, NetworkCallback networkCallback) {
        WeiWoAppService.getInstance().factorValidate(context, userName, passRas, verifiCode, versionName, type, networkCallback);
    }

    public void oneClickLogin(Context context, String username, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().oneClickLogin(context, username, callbackSucOrFail);
    }
}
