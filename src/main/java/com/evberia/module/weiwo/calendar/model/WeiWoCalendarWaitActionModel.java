package com.evberia.module.weiwo.calendar.model;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.evberia.lib.common.http.HttpCommom;
import com.evberia.lib.common.http.callBack.NetworkCallback;
import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.base.Local;

/**
 * To-do lists of the calendar tab: the screened to-dos, the filter choices and the count of
 * to-dos per day of a month, and the to-dos handled per month and system over a span. Each call
 * goes through the service unchanged, except the last, which the service has no operation for and
 * which posts its JSON the same way.
 */
public class WeiWoCalendarWaitActionModel extends BaseModel {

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

    /**
     * 某月每天的待办数，month 为 yyyy-MM
     */
    public void getTaskCountInMonth(Context context, String userId, String month, NetworkCallback callback) {
        WeiWoAppService.getInstance().getTaskCountInMonth(context, userId, month, callback);
    }

    /**
     * 月事务处理数: the to-dos handled from beginTime to endTime (yyyy-MM-dd), per month and per
     * system.
     */
    public void getUserMonthTodoCount(Context context, String userId, String beginTime, String endTime, NetworkCallback callback) {
        JSONObject params = new JSONObject(true);
        params.put("userId", userId);
        params.put("beginTime", beginTime);
        params.put("endTime", endTime);
        HttpCommom.getInstance(HttpCommom.OKGO_HTTP_INSTANCE).postMode(context, Local.URL_GET_MONTH_TODO_COUNT, params.toJSONString(), callback);
    }
}
