/*
 * Month-scoped to-do request wrapper: getPaddingList passes the user, status and begin/end dates
 * to the shared WeiWoAppService's getScreenTodoList and leaves the other filter slots null. It
 * holds no state, and results come back only through the supplied callback.
 */
package com.evberia.module.weiwo.main.model;

import android.content.Context;

import com.evberia.lib.common.http.callBack.NetworkCallback;
import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;

public class WeiWoActionListByMouthModel extends BaseModel {

    public void getPaddingList(Context context,
                               String userId,
                               String status,
                               int page,
                               int size,
                               String beginTime,
                               String endTime,
                               NetworkCallback callbackSucOrFail) {
        // Size is passed before page here, which is the reverse of this method's own parameter
        // order.
        WeiWoAppService.getInstance().getScreenTodoList(context,
                null, beginTime, endTime, null, null, status,
                userId, size, page, null, callbackSucOrFail);
    }

}
