/*
 * Forwards department lookups for the country-wide contact tree to the shared WeiWoAppService
 * instance: top-level departments by account, and child departments by department id, with each
 * reply arriving through the given callback.
 */
package com.evberia.module.weiwo.contacts.model;

import android.content.Context;

import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

public class WeiWoContactsCountryModel extends BaseModel {

    public void getDeptList(Context context, String account, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().getTopDeptList(context,account, callbackSucOrFail);

    }

    public void getSubDept(Context context, String id, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().getSubDept(context,id,callbackSucOrFail);
    }
}
