package com.evberia.module.weiwo.calendar.model;

import android.content.Context;

import com.evberia.lib.common.http.callBack.NetworkCallback;
import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;

/**
 * Schedules of the user over a time span.
 */
public class WeiWoScheduleShowForThreeDayModel extends BaseModel {

    /**
     * 用户日程，按起止时间（yyyy-MM-dd）
     */
    public void findUserTask(Context context, String account, String startTime, String endTime, String msgId, NetworkCallback callback) {
        WeiWoAppService.getInstance().findUserTask(context, account, startTime, endTime, msgId, callback);
    }
}
