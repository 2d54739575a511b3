package com.evberia.module.weiwo.calendar.model;

import android.content.Context;

import com.evberia.lib.common.http.callBack.NetworkCallback;
import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;

/**
 * The to-do filter screen: its choices and the screened to-dos.
 */
public class WeiWoScreenTodoModel extends BaseModel {

    /**
     * 筛选待办；the count flag is left out, so the list itself comes back.
     */
    public void getScreenTodoList(Context context, String sysId, String beginTime, String endTime, String keyword, String appId,
                                  String status, String userId, int size, int page, NetworkCallback callback) {
        WeiWoAppService.getInstance().getScreenTodoList(context, sysId, beginTime, endTime, keyword, appId, status, userId,
                size, page, null, callback);
    }

    /**
     * 待办筛选条件
     */
    public void getPendingScreenList(Context context, NetworkCallback callback) {
        WeiWoAppService.getInstance().getPendingScreenList(context, callback);
    }
}
