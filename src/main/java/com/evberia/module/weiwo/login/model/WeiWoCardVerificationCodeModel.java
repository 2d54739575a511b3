/*
 * Wraps the message-code login path. One call asks WeiWoAppService to send a code to the account,
 * another submits the account with the received code, and a third fetches the user's theme. Each
 * call delegates to the singleton without keeping state.
 */
package com.evberia.module.weiwo.login.model;

import android.content.Context;

import com.evberia.lib.common.http.callBack.NetworkCallback;
import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

import java.io.UnsupportedEncodingException;

public class WeiWoCardVerificationCodeModel extends BaseModel {

    public void getVerificationCode(Context context, String account, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().GetMsgCodeNet(context, account, callbackSucOrFail);
    }

    /**
     * The declared UnsupportedEncodingException comes from the service's loginWithMsgCode and
     * propagates to the caller.
     */
    public void requestLoginByVerificationCode(Context context, String account, String verificationCode, CallbackSucOrFail callbackSucOrFail) throws UnsupportedEncodingException {
        WeiWoAppService.getInstance().loginWithMsgCode(context, account, verificationCode, callbackSucOrFail);
    }

    public void getUserTheme(Context context, String account, NetworkCallback networkCallback) {
        WeiWoAppService.getInstance().getUserTheme(context, account, networkCallback);
    }
}
