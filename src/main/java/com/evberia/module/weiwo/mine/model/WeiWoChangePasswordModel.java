/*
 * Model that passes the old and new password straight to WeiWoAppService.changePassword. Nothing
 * is checked here, and the result comes back only through the given callback.
 */
package com.evberia.module.weiwo.mine.model;

import android.content.Context;

import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

public class WeiWoChangePasswordModel extends BaseModel {

    public void requestChangePassword(Context context,String oldPassword,String newPassword, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().changePassword(context,oldPassword,newPassword, callbackSucOrFail);
    }
}
