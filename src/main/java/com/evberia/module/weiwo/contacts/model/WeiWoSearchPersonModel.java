/*
 * Forwards a paged person search to the shared WeiWoAppService instance, passing condition, page
 * size, page and organ as strings exactly as received.
 */
package com.evberia.module.weiwo.contacts.model;

import android.content.Context;

import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

public class WeiWoSearchPersonModel extends BaseModel {
    //搜索人
    public void searchPerson(Context context, String condition, String pageSize,String page,String organ,CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().searchPerson(context, condition, pageSize,page,organ,callbackSucOrFail);
    }
}
