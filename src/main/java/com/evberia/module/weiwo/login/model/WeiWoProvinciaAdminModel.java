/*
 * Requests all admin entries for an account through the singleton's compAdminGetAll. The model
 * keeps no state, and the outcome reaches the caller only through CallbackSucOrFail.
 */
package com.evberia.module.weiwo.login.model;

import android.content.Context;

import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

public class WeiWoProvinciaAdminModel extends BaseModel {

    public void compAdminGetAll(Context context, String account, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().compAdminGetAll(context, account, callbackSucOrFail);
    }
}
