/*
 * Runs paged searches over people and over departments through the shared WeiWoAppService
 * instance. Both methods take the same condition, page size, page and organ arguments, all as
 * strings, and forward them unchanged. Any number formatting is therefore left to the caller.
 */
package com.evberia.module.weiwo.contacts.model;

import android.content.Context;

import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

public class WeiWoSearchContactsModel extends BaseModel {

    //搜索人
    public void searchPerson(Context context, String condition, String pageSize,String page,String organ,CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().searchPerson(context, condition, pageSize,page, organ,callbackSucOrFail);
    }

    //搜索部门
    public void searchOrgan(Context context, String condition, String pageSize,String page,String organ,CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().searchOrgan(context, condition, pageSize,page, organ,callbackSucOrFail);
    }
}
