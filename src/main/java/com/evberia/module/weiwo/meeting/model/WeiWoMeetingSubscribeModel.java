/*
 * Splits a Date into separate display strings and forwards a booking request. Each getter builds a
 * new SimpleDateFormat using the default time zone and locale, and getDateArray calls all of them
 * on the same Date. meetingCreateBespeak hands its bean unchanged to the WeiWoAppService
 * singleton.
 */
package com.evberia.module.weiwo.meeting.model;

import android.content.Context;

import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.bean.MeetingCreateBean;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WeiWoMeetingSubscribeModel extends BaseModel {

    /***
     * 获取时间
     *
     * @param currDate
     * @return
     */

    public String getYear(Date currDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        return dateFormat.format(currDate);
    }

    public String getMonth(Date currDate) {
        // MM zero-pads the month, so March gives "03".
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM");
        return dateFormat.format(currDate);
    }

    public String getDate(Date currDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd");
        return dateFormat.format(currDate);
    }

    public String getWeek(Date currDate) {
        return dateToWeek(currDate);
    }

    public String getHour(Date currDate) {

        // HH is the 24-hour clock, zero-padded: 9 p.m. gives "21".
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH");
        return dateFormat.format(currDate);

    }

    public String getMinute(Date currDate) {

        // Lowercase mm is minutes, not months; 5 minutes past the hour gives "05".
        SimpleDateFormat dateFormat = new SimpleDateFormat("mm");
        return dateFormat.format(currDate);

    }

    public String[] getDateArray(Date currDate) {
        // Fixed layout: 0 year, 1 month, 2 day of month, 3 weekday label, 4 hour, 5 minute.
        String[] resultArray = new String[6];
        resultArray[0] = getYear(currDate);
        resultArray[1] = getMonth(currDate);
        resultArray[2] = getDate(currDate);
        resultArray[3] = getWeek(currDate);
        resultArray[4] = getHour(currDate);
        resultArray[5] = getMinute(currDate);

        return resultArray;
    }


    public String dateToWeek(Date datetime) {
        // Labels are ordered so index 0 matches Sunday, as Calendar numbers days from SUNDAY = 1.
        String[] weekDays = {"\u661f\u671f\u65e5", "\u661f\u671f\u4e00", "\u661f\u671f\u4e8c", "\u661f\u671f\u4e09", "\u661f\u671f\u56db", "\u661f\u671f\u4e94", "\u661f\u671f\u516d"};
        Calendar cal = Calendar.getInstance(); // 获得一个日历
        cal.setTime(datetime);
        // DAY_OF_WEEK runs 1 to 7; subtracting 1 maps it onto the array, e.g. Wednesday, 4,
        // becomes index 3.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1; // 指示一个星期中的某天。
        if (w < 0)
            w = 0;

        return weekDays[w];
    }

    public void meetingCreateBespeak(Context context, MeetingCreateBean meetingCreateBean, CallbackSucOrFail callbackSucOrFail) {
        // Forwards to subscribeConference with the bean and callback unchanged.
        WeiWoAppService.getInstance().subscribeConference(context,meetingCreateBean,callbackSucOrFail);
    }
}
