/*
 * Sends forgotten-password requests through the WeiWoAppService singleton, using two overloads
 * that differ only in whether an account goes along with the phone.
 */
package com.evberia.module.weiwo.login.model;

import android.content.Context;

import com.evberia.lib.common.http.callBack.NetworkCallback;
import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;

public class WeiWoForgetPasswordModel extends BaseModel {

    /**
     * Java picks this overload when three strings-plus-callback are supplied with an account;
     * otherwise the phone-only form below is used.
     */
    public void sendRequestForgetPassword(Context context, String account, String phone, NetworkCallback networkCallback) {
        WeiWoAppService.getInstance().ForgetPassword(context, account, phone, networkCallback);
    }

    public void sendRequestForgetPassword(Context context, String phone, NetworkCallback networkCallback) {
        WeiWoAppService.getInstance().ForgetPassword(context, phone, networkCallback);
    }
}
