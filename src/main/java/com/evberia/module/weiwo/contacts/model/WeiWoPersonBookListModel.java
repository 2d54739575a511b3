/*
 * Fetches the people in one department by forwarding its id to the shared WeiWoAppService
 * instance, and the reply goes to the callback.
 */
package com.evberia.module.weiwo.contacts.model;

import android.content.Context;

import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

public class WeiWoPersonBookListModel extends BaseModel {
    public void getPerson(Context context, String departmentId, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().getPerson(context, departmentId, callbackSucOrFail);
    }
}
