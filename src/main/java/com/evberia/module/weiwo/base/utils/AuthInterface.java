/*
 * Callback contract for an authorization step, passing an access token on success, or failure
 * details as status codes or a message.
 */
package com.evberia.module.weiwo.base.utils;

public interface AuthInterface {
    void onSuccess(String access_token);
    void onFail(int status,String errorMsg,int authCodeStatus);
    void onFail(String errMsg);
    void otherLogin(String msg);
    void backLogin();
    void finish();
}
