package com.evberia.module.weiwo.calendar.model;

import android.content.Context;

import com.evberia.lib.common.http.callBack.NetworkCallback;
import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;

/**
 * Schedules of the user: read by time span, added and updated.
 */
public class WeiWoScheduleAddModel extends BaseModel {

    /**
     * 用户日程，按起止时间（yyyy-MM-dd）
     */
    public void findUserTask(Context context, String account, String startTime, String endTime, String msgId, NetworkCallback callback) {
        WeiWoAppService.getInstance().findUserTask(context, account, startTime, endTime, msgId, callback);
    }

    /**
     * 添加日程
     */
    public void addUserTask(Context context, String sysId, String createId, String createName, String taskName, String taskTime,
                            String endTime, String users, String usersName, String color, String isPublic, String isbusy,
                            String address, String pushTime, NetworkCallback callback) {
        WeiWoAppService.getInstance().addUserTask(context, sysId, createId, createName, taskName, taskTime, endTime, users,
                usersName, color, isPublic, isbusy, address, pushTime, callback);
    }

    /**
     * 修改日程
     */
    public void updateUserTask(Context context, String taskId, String sysId, String createId, String createName, String taskName,
                               String taskTime, String endTime, String users, String usersName, String color, String isPublic,
                               String isbusy, String address, String pushTime, NetworkCallback callback) {
        WeiWoAppService.getInstance().updateUserTask(context, taskId, sysId, createId, createName, taskName, taskTime, endTime,
                users, usersName, color, isPublic, isbusy, address, pushTime, callback);
    }
}
