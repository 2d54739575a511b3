package com.evberia.module.weiwo.calendar.model;

import android.content.Context;

import com.evberia.lib.common.http.callBack.NetworkCallback;
import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;

/**
 * Schedules of the user in one month.
 */
public class WeiWoCalendarMainModel extends BaseModel {

    /**
     * 用户日程，按月（yyyy-MM）
     */
    public void findUserTask(Context context, String account, String month, String msgId, NetworkCallback callback) {
        WeiWoAppService.getInstance().findUserTask(context, account, month, msgId, callback);
    }
}
