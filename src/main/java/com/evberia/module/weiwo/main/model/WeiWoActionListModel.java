/*
 * Thin to-do request wrapper that forwards its arguments to the shared WeiWoAppService and reports
 * back only through the given CallbackSucOrFail. getTodoList sends paging as strings, while
 * getPaddingList takes int paging with a date range and uses the screened endpoint.
 */
package com.evberia.module.weiwo.main.model;

import android.content.Context;

import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

public class WeiWoActionListModel extends BaseModel {

    public void getTodoList(Context context, String userID, String page, String size, String StartTime, String EndTime, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().getTodoList(context, userID, page, size, StartTime, EndTime, callbackSucOrFail);
    }

    public void getPaddingList(Context context,
                               String userId,
                               int page,
                               int size,
                               String beginTime,
                               String endTime,
                               CallbackSucOrFail callbackSucOrFail) {
        // Unlike the by-month model, status is left null here, and size again comes before page.
        WeiWoAppService.getInstance().getScreenTodoList(context,
                null, beginTime, endTime, null, null, null,
                userId, size, page, null, callbackSucOrFail);
    }

}
