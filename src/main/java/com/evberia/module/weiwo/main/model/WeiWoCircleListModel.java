/*
 * Forwards the news-circle list request to the shared WeiWoAppService and hands the callback
 * straight through, keeping no state.
 */
package com.evberia.module.weiwo.main.model;

import android.content.Context;

import com.evberia.lib.common.http.callBack.NetworkCallback;
import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;

public class WeiWoCircleListModel extends BaseModel {

    public void newsCircleList(Context context, NetworkCallback networkCallback) {
        WeiWoAppService.getInstance().newsCircleList(context, networkCallback);
    }

}
