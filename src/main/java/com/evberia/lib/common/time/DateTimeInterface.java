/*
 * Declares the date, time and number helpers that DateTimeCommon.getCommom() returns. The methods
 * convert between epoch milliseconds, Date, Calendar and String, build day and month bounds, and
 * test dates against periods. The contract depends on ToolDateTime, whose nested TimeInfo type
 * carries the start and end results. Only formateDate and parseStringToDate declare throws
 * Exception. Callers of those two must handle a checked exception, which parseDate does not
 * require.
 */
package com.evberia.lib.common.time;

import com.evberia.lib.common.time.toolDateTime.ToolDateTime;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public interface DateTimeInterface {
    /**
     * There are four formatDateTime overloads: epoch milliseconds with or without a pattern, a
     * Date with a pattern, and a String input.
     */
    String formatDateTime(long time, String format);
    String formatDateTime(long time);
    String formatDateTime(Date date, String format);
    String formatDateDay(Date date);
    String formatDateSecond(Date date);
    String formatDateTime(String date);
    String getDataForcondition(String condition);
    /**
     * tempDateSecond is overloaded in both directions: String to Date, and Date to String.
     */
    Date tempDateSecond(String date);
    String tempDateSecond(Date date);
    boolean compareDate(Date date1, Date date2);
    String formatDateForFileName(Date date);
    boolean isNow(long date);
    String formatNumber(double num);
    String formatDoubleNumber(double num);
    String formatDateDetailDay(Date date);
    List<String> findDaysStr(String str, String endstr);
    String formatFriendly(Date dateTime);
    String formatDateForExcelDate(Date date);
    /**
     * The day count is a double in both this method and addDateTime, so the type accepts
     * fractional days.
     */
    Date subDateTime(Date smdate, double days);
    Date addDateTime(Date smdate, double days);
    Date gainCurrentDate();


    /**
     * 获取当月天数
     */
    String getLastDayOfMonth(int year,int month);

    /**
     * 获取当月最后时间
     */
    Calendar getLastDayCalendarOfMonth(int year,int month);

    /**
     * 把时间戳整型转化为时间字符串
     */
    String formatLongToTimeStr(Long sTime);

    String dateAddSixMonth();
    /**
     * 获取昨天的开始/结束时间
     */
    ToolDateTime.TimeInfo getYesterdayStartAndEndTime();

    /**
     * 获取今天的开始/结束时间
     */
    ToolDateTime.TimeInfo getTodayStartAndEndTime();

    /**
     * 解析字符串格式的日期为Date对象
     */
    Date parseDate(String dateString);

    /**
     * 判断是否在当前周
     */
    boolean isCurrentWeek(String date);

    /**
     * 判断时间是否有效
     * <p></p>
     * old = true , now = 2022.1.22，start  = 2022.1.1，end = 2022.2.1
     *<p></p>
     * old = false,now = 2022.1.22,start  = 2022.1.1，end = 2022.1.1
     *<p></p>
     * old = false,now = 2022.1.1，start  = 2022.1.1，end = 2022.1.1
     *<p></p>
     * old = true,now = 2022.1.1，start = 2021.12.25，end = 2022.1.1
     */
    boolean isEffectiveDate(Date now, Date start, Date end);

    /**
     * dateToWeek accepts either a String or a Calendar, while dateToWeekTwo takes only a Calendar.
     */
    String dateToWeek(String datetime);

    String dateToWeek(Calendar calendar);

    String dateToWeekTwo(Calendar calendar);

    //时间戳格式化
    String getSTimestampString(final String timestamp);

    /**
     * 解析字符串格式的日期为Date对象
     */
    Date formateDate(String dateString) throws Exception;

    /**
     * 判断时间的前后
     */
    int timeDifference(long standardTime,long testAbleTime);

    /**
     * 解析字符串格式的日期为Date对象
     */
    Date parseStringToDate(String dateString) throws Exception;
}
