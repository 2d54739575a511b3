/*
 * Forwards paged news requests (int type, page and size) to the shared WeiWoAppService, the same
 * call WeiWoHomeModel.getNews makes.
 */
package com.evberia.module.weiwo.main.model;

import android.content.Context;

import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

public class WeiWoNoticeListModel extends BaseModel {

    public void getNews(Context context, int type, int page, int size, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().getNews(context, type, page, size, callbackSucOrFail);
    }

}
