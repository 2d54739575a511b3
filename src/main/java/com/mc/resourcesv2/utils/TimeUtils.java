/*
 * Converts between date and time text formats, reads the current clock, and measures gaps between
 * timestamps, all through static methods built on SimpleDateFormat and Calendar in the default
 * locale and time zone. Most methods parse text in one pattern and reformat it in another. On bad
 * input they return an empty string, zero, null, the input text or the current time instead of
 * throwing, so callers must check for those values. No formatter or Calendar is shared between
 * calls: each method that needs one builds its own. getScheduleState and getScheduleColor build on
 * compareDate and getTime to place a schedule's start and end against the current minute.
 */
package com.mc.resourcesv2.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * Returns null when the text does not match the pattern. Parsing reads from the start of the
     * text and may stop before its end, so trailing characters do not cause a failure.
     * SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of failing:
     * a month of 13 becomes January of the next year.
     */
    public static Date getDate(String dateString, String pattern) {
        Date data = null;
        try {
            DateFormat format = getFormat(pattern);
            data = format.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * A pattern that SimpleDateFormat rejects throws IllegalArgumentException to the caller,
     * because no exception is caught here.
     */
    public static String getStringDate(Date currentTime, String pattern) {
        SimpleDateFormat formatter;
        formatter = getFormat(pattern);
        return formatter.format(currentTime);
    }

    //获取一个指定的开始日期
    public static long getStartData() {
        // Only year, month (0 means January), day, hour and minute are set. The seconds and
        // milliseconds of the current clock carry into the result, so it differs slightly between
        // calls.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, 2000);
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        return calendar.getTime().getTime();
    }

    //获取当前时间
    public static long getCurrentData() {
        return System.currentTimeMillis();
    }

    //获取一个指定的结束日期
    public static long getEndData() {
        // Same construction as getStartData with year 3000, so the seconds and milliseconds
        // likewise come from the current clock.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, 3000);
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        return calendar.getTime().getTime();
    }

    public static int getYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    public static int getMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so one is added: March reads as 2 and is returned as 3.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Formats the current moment in any pattern the caller gives; the fixed-pattern methods below
     * do the same with one built-in pattern each.
     */
    public static String getTime(String pattern) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(calendar.getTime());
    }

    /**
     * Formats whatever moment the given Calendar holds; getLastDay and getNextDay use it to render
     * their shifted Calendar in the caller's pattern.
     */
    public static String getTime(Calendar calendar, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(calendar.getTime());
    }

    public static String getTodayDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(calendar.getTime());
    }

    public static String getFaceDate() {
        Calendar calendar = Calendar.getInstance();
        // Produces the same day text as getTodayDate and getStringDataDay.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(calendar.getTime());
    }

    public static String getNowTime() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        return sdf.format(calendar.getTime());
    }

    public static String getTodayNowTime() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(calendar.getTime());
    }


    //获取当前日期
    public static String getStringDataDay() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(calendar.getTime());
    }

    //获取当前的时间，年-月-日
    public static String getStringData() {
        Calendar calendar = Calendar.getInstance();
        // Characters that are not ASCII letters, such as 年, 月 and 日, are literal in
        // SimpleDateFormat patterns. The result is therefore the date with those markers, followed
        // by hours and minutes.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault());
        return sdf.format(calendar.getTime());

    }

    /**
     * Turns the marked minute form that getStringData produces into the dashed form with seconds,
     * which come out as 00 because the source has none. Text that does not parse is returned
     * unchanged, unlike the sibling converters, which return an empty string.
     */
    public static String getStringDataChinese2Mark(String dates) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault());
        Date date;
        String data;
        try {
            date = formatter.parse(dates);
            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            data = formatter1.format(date);
        } catch (ParseException e) {
            data = dates;
        }
        return data;
    }

    /**
     * Reverse of getStringDataChinese2Mark: seconds are dropped, and unparseable text gives an
     * empty string.
     */
    public static String getMark2StringDataChinese(String dates) {
        String data;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date;
        try {
            date = formatter.parse(dates);
            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault());
            data = formatter1.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            data = "";
        }
        return data;
    }

    public static String getMapDialogTime(String dateString) {
        // Expects the compact 14-digit form with no separators and keeps only hours and minutes; a
        // failure gives an empty string.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        String date;
        try {
            Date dateTime = format.parse(dateString);
            date = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
            date = "";
        }
        return date;
    }

    /**
     * Uses toString, so a number whose digits form the 14-digit stamp is accepted as well as a
     * String. Null gives an empty string before any parsing.
     */
    public static String getMapDialogTime(Object time) {
        if (time == null) {
            return "";
        }
        String dateString = time.toString();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        String date;
        try {
            Date dateTime = format.parse(dateString);
            date = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
            date = "";
        }
        return date;
    }

    public static String getStringDataOfHistoryDialog2(String dateTime) {
        String date;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date dateTemp = format.parse(dateTime);
            // Drops the year, keeps seconds, and adds literal month and day markers.
            SimpleDateFormat sdf1 = new SimpleDateFormat("MM月dd日 HH:mm:ss", Locale.getDefault());
            date = sdf1.format(dateTemp);
        } catch (ParseException e) {
            e.printStackTrace();
            date = "";
        }
        return date;
    }

    /**
     * Same conversion as getMark2StringDataChinese, but null input gives an empty string before
     * parsing.
     */
    public static String getTextTime(Object time) {
        if (time == null) {
            return "";
        }
        String dateTime = time.toString();
        String date;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date dateTemp = format.parse(dateTime);
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault());
            date = sdf1.format(dateTemp);
        } catch (ParseException e) {
            e.printStackTrace();
            date = "";
        }
        return date;
    }

    public static String getStringDataOfPlanWork(String dateTime) {
        String date;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date dateTemp = format.parse(dateTime);
            // Keeps only the time of day, so two timestamps on different dates can give the same
            // text.
            SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm", Locale.getDefault());
            date = sdf1.format(dateTemp);
        } catch (ParseException e) {
            e.printStackTrace();
            date = "";
        }
        return date;
    }

    /**
     * Date-only input is reformatted with literal year, month and day markers; the no-argument
     * overload below renders today the same way.
     */
    public static String getStringDataOfWorkTemp(String dateTime) {
        String date;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date dateTemp = format.parse(dateTime);
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
            date = sdf1.format(dateTemp);
        } catch (ParseException e) {
            e.printStackTrace();
            date = "";
        }
        return date;
    }

    public static String getStringDataOfWorkTemp() {
        Date dateTemp = Calendar.getInstance().getTime();
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        return sdf1.format(dateTemp);
    }

    public static String getObstacleData() {
        //获取当前时间
        Calendar c = Calendar.getInstance();
        // Same output as getTodayNowTime.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(c.getTime());
    }

    /**
     * Minutes are start minus end, so the result is positive only when startDate is later than
     * endDate, and integer division truncates toward zero. A start 30 minutes 50 seconds after the
     * end gives 1,850,000 ms, which becomes "30". Any exception, including a parse failure, yields
     * an empty string.
     */
    public static String getObstacleUsedTime(String startDate, String endDate) {
        try {
            Calendar startCale = Calendar.getInstance();
            Calendar endCale = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date start = df.parse(startDate);
            Date end = df.parse(endDate);
            startCale.setTime(start);
            endCale.setTime(end);
            int minutes = (int) ((startCale.getTimeInMillis() - endCale.getTimeInMillis()) / 1000 / 60);
            return String.valueOf(minutes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same calculation as getObstacleUsedTime, returned as an int. A failure returns 0, which
     * cannot be told apart from two times less than a minute apart.
     */
    public static int getIntUsedTime(String startDate, String endDate) {
        try {
            Calendar startCale = Calendar.getInstance();
            Calendar endCale = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date start = df.parse(startDate);
            Date end = df.parse(endDate);
            startCale.setTime(start);
            endCale.setTime(end);
            return (int) ((startCale.getTimeInMillis() - endCale.getTimeInMillis()) / 1000 / 60);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Splits a count of seconds into day, hour, minute and second strings, in that order. A field
     * of 10 or more is printed as is, so 100 days gives three digits.
     */
    public static String[] timeConversion(long totalSeconds) {
        // Below one hour these first values stand and day and hour stay 0: 125 seconds gives
        // minute 2 and second 5, returned as "00","00","02","05".
        long second = totalSeconds % 60;
        long minute = totalSeconds / 60;//分钟
        long hour = 0;
        long day = 0;
        // From one hour up, whole hours come first and the remainder is split into minutes and
        // seconds: 90061 seconds gives 25 hours with 61 left, so minute 1 and second 1.
        if (totalSeconds >= 3600) {
            hour = totalSeconds / 3600;//小时
            second = totalSeconds % 3600;
            // A remainder under 60 leaves minute at 0 and second as the remainder, so 3605 gives 1
            // hour, 0 minutes and 5 seconds; a zero remainder clears both.
            if (second != 0) {
                if (second >= 60) {
                    minute = second / 60;//分钟
                    second = second % 60;
                } else {
                    minute = 0;
                }
                if (second == 0) {
                    second = 0;
                }
            } else {
                minute = 0;
                second = 0;
            }
            // Hours beyond a day move into day, so the 25 hours above become day 1 and hour 1,
            // giving "01","01","01","01".
            day = hour / 24;
            hour = hour % 24;
        }
        String[] times = new String[4];
        // Single digits get a leading zero so each field is at least two characters.
        times[0] = day < 10 ? "0" + day : day + "";
        times[1] = hour < 10 ? "0" + hour : hour + "";
        times[2] = minute < 10 ? "0" + minute : minute + "";
        times[3] = second < 10 ? "0" + second : second + "";
        return times;
    }

    /**
     * Returns start minus end in milliseconds, or its absolute value when abs is true. Parse
     * failures arrive through getDate as null and return 0, the same value that two equal times
     * give.
     */
    public static long getDifference(String startTime, String endTime, String pattern,boolean abs) {
        try {
            Calendar startCale = Calendar.getInstance();
            Calendar endCale = Calendar.getInstance();
            Date start = getDate(startTime, pattern);
            Date end = getDate(endTime, pattern);
            if (start == null || end == null) {
                return 0;
            }
            startCale.setTime(start);
            endCale.setTime(end);
            if (abs)return Math.abs(startCale.getTimeInMillis() - endCale.getTimeInMillis());
            return startCale.getTimeInMillis() - endCale.getTimeInMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Null on either side gives 0; otherwise both values are rendered with toString and compared
     * as an absolute gap.
     */
    public static long getDifference(Object startTime, Object endTime, String pattern) {
        if (startTime == null) {
            return 0;
        }
        if (endTime == null) {
            return 0;
        }
        return getDifference(startTime.toString(), endTime.toString(), pattern,true);
    }

    public static long getDifference(String startTime, String endTime, String pattern) {
        return getDifference(startTime, endTime, pattern,true);
    }

    /**
     * Absolute millisecond gap for full timestamps with seconds.
     */
    public static long getDifference(String startTime, String endTime) {
        return getDifference(startTime, endTime, "yyyy-MM-dd HH:mm:ss",true);
    }

    /**
     * Absolute gap truncated to whole seconds; any failure gives 0.
     */
    public static long getDifferenceSecond(String startTime, String endTime) {
        try {
            Calendar startCale = Calendar.getInstance();
            Calendar endCale = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date start = df.parse(startTime);
            Date end = df.parse(endTime);
            startCale.setTime(start);
            endCale.setTime(end);
            return Math.abs(startCale.getTimeInMillis() - endCale.getTimeInMillis()) / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Absolute gap truncated to whole hours: times 1 hour 59 minutes apart give 1.
     */
    public static int getDifferenceHour(String startTime, String endTime) {
        try {
            Calendar startCale = Calendar.getInstance();
            Calendar endCale = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date start = df.parse(startTime);
            Date end = df.parse(endTime);
            startCale.setTime(start);
            endCale.setTime(end);
            return (int) (Math.abs(startCale.getTimeInMillis() - endCale.getTimeInMillis()) / 1000 / 60 / 60);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Only hours and minutes are parsed, so both times land on the same base day and the gap never
     * wraps past midnight: 23:30 and 00:15 give 1395, not 45. The int cast applies to the absolute
     * milliseconds before the divisions, and a gap within one day stays below 86,400,000, which
     * fits.
     */
    public static int getDifferenceMinute(String startTime, String endTime) {
        try {
            Calendar startCale = Calendar.getInstance();
            Calendar endCale = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("HH:mm", Locale.getDefault());
            Date start = df.parse(startTime);
            Date end = df.parse(endTime);
            startCale.setTime(start);
            endCale.setTime(end);
            return (int) Math.abs(startCale.getTimeInMillis() - endCale.getTimeInMillis()) / 1000 / 60;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int getDifferenceHour(Object startTime, Object endTime) {
        if (startTime == null) {
            return 0;
        }
        if (endTime == null) {
            return 0;
        }
        return getDifferenceHour(startTime.toString(), endTime.toString());
    }

    /**
     * Compares against the current time taken as text from getTodayNowTime, so the input must use
     * the same full pattern with seconds.
     */
    public static int getDifferenceHour(Object startTime) {
        if (startTime == null) {
            return 0;
        }
        return getDifferenceHour(startTime.toString(), TimeUtils.getTodayNowTime());
    }


    /**
     * Returns start minus end in hours, to two decimals, from compact 14-digit stamps: 90 minutes
     * apart gives 1.5, printed "1.50". The default locale decides the decimal mark, so some
     * locales print "1,50". Null or failed input gives an empty string.
     */
    public static String getStringUsedTime(Object startTime, Object endTime) {
        if (startTime == null) {
            return "";
        }
        if (endTime == null) {
            return "";
        }
        try {
            Calendar startCale = Calendar.getInstance();
            Calendar endCale = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            Date start = dateFormat.parse(startTime.toString());
            Date end = dateFormat.parse(endTime.toString());
            startCale.setTime(start);
            endCale.setTime(end);
            float time = (startCale.getTimeInMillis() - endCale.getTimeInMillis()) / 1000f / 60f / 60f;
            return String.format(Locale.getDefault(), "%.2f", time);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The caller decides isToday, for example with compareTime. The today pattern prints a literal
     * prefix before the time; the other form shows month and day without the year.
     */
    public static String getObstacleListTime(boolean isToday, String dateTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String date;
        try {
            Date dateStr = sdf.parse(dateTime);
            if (isToday) {
                sdf = new SimpleDateFormat("今天 HH:mm", Locale.getDefault());
            } else {
                sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
            }
            date = sdf.format(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            date = "";
        }
        return date;
    }

    /**
     * True when the timestamp falls on the current date. Both sides are reduced to their day text
     * and compared as strings, so the time of day is ignored. Unparseable input gives false.
     */
    public static boolean compareTime(String datetime) {
        Calendar c1 = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String today = sdf.format(c1.getTime());
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date dateStr;
        try {
            dateStr = sdf.parse(datetime);
            sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String dataStr2 = sdf.format(dateStr);
            return today.equals(dataStr2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True when DATE1 is on or after DATE2 by day. Null on either side gives false, while a parse
     * failure gives true.
     */
    public static boolean compare_date(String DATE1, String DATE2) {
        if (DATE1 == null || DATE2 == null) {
            return false;
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            return dt1.getTime() >= dt2.getTime();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return true;
    }

    /**
     * Same rule as compare_date with a pattern the caller gives: on or after is true, null input
     * gives false, and a parse failure gives true.
     */
    public static boolean compareDate(String DATE1, String DATE2, String pattern) {
        if (DATE1 == null || DATE2 == null) {
            return false;
        }
        SimpleDateFormat df = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1 == null || dt2 == null) {
                return true;
            }
            return dt1.getTime() >= dt2.getTime();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return true;
    }

    /**
     * isGreenThanDefaultTime chooses on-or-after when true and strictly after when false, so equal
     * times give true only in the first case.
     */
    public static boolean compareDate(String DATE1, String DATE2, String pattern,boolean isGreenThanDefaultTime) {
        if (DATE1 == null || DATE2 == null) {
            return false;
        }
        SimpleDateFormat df = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1 == null || dt2 == null) {
                return true;
            }
            return isGreenThanDefaultTime ? dt1.getTime() >= dt2.getTime() : dt1.getTime() > dt2.getTime();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return true;
    }

    /**
     * Epoch milliseconds for the parsed text. A failure returns 0, which is also the value for the
     * epoch itself.
     */
    public static long getLongTimeFromStringTime(String stringTime, String pattern) {
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat time = new SimpleDateFormat(pattern, Locale.getDefault());
            calendar.setTime(time.parse(stringTime));
            return calendar.getTimeInMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static long getLongTimeFromStringTime(Object stringTime, String pattern){
        if (stringTime != null){
            return getLongTimeFromStringTime(stringTime.toString(), pattern);
        }
        return 0;
    }

    /**
     * The two parts are joined with no separator, so the pattern must match the joined text: a
     * date in "yyyy-MM-dd" and a time in "HH:mm" need "yyyy-MM-ddHH:mm". Either part being null
     * gives 0.
     */
    public static long getLongTimeFromStringTime(Object startDate, Object startTime, String pattern) {
        if (startDate != null && startTime != null) {
            return getLongTimeFromStringTime(startDate.toString() + startTime.toString(), pattern);
        }
        return 0;
    }

    /**
     * One formatter parses with currentFormat and then, after applyPattern, formats with
     * targetFormat. Text that fails to parse is returned unchanged.
     */
    public static String format(String text, String currentFormat, String targetFormat) {
        SimpleDateFormat format = getFormat(currentFormat);
        try {
            Date date = format.parse(text);
            format.applyPattern(targetFormat);
            return format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * Null gives an empty string without reaching the parse.
     */
    public static String format(Object text, String currentFormat, String targetFormat) {
        if (text == null) {
            return "";
        }
        return format(text.toString(), currentFormat, targetFormat);
    }

    /**
     * Starts from the current time and overwrites it only when parsing succeeds. Null or
     * unparseable input therefore yields a Calendar set to the present moment, not an error.
     */
    public static Calendar getCalendar(Object time, String pattern) {
        Calendar calendar = Calendar.getInstance();
        if (time == null) {
            return calendar;
        }
        SimpleDateFormat format = getFormat(pattern);
        try {
            Date date = format.parse(time.toString());
            if (date != null) {
                calendar.setTime(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * Building a new instance on each call keeps callers from sharing a SimpleDateFormat, which
     * holds mutable state and is not thread-safe.
     */
    public static SimpleDateFormat getFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /**
     * Defaults to a time-only pattern with seconds.
     */
    public static String addMinute(Object startTime, Object addMin) {
        return addMinute(startTime,addMin,"HH:mm:ss");
    }

    /**
     * addMin must be a whole number as text. It is parsed as an int and multiplied by 60000L in
     * long arithmetic, and a negative value subtracts. With a time-only pattern the date part is
     * lost, so 23:50:00 plus 15 wraps to 00:05:00. Null or invalid input gives an empty string.
     */
    public static String addMinute(Object startTime, Object addMin,String pattern) {
        if (startTime == null) {
            return "";
        }
        if (addMin == null) {
            return "";
        }
        DateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            Date date = format.parse(startTime.toString());
            long second = Integer.parseInt(addMin.toString()) * 60000L;
            long newTime = date.getTime() + second;
            date.setTime(newTime);
            return format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // 获取星期
    public static String getChinaWeek(String weeks) {
        // Maps "1" to "7" to the Monday-through-Sunday labels and anything else to an empty
        // string. This numbering starts at Monday, unlike Calendar.DAY_OF_WEEK, where 1 is Sunday.
        // A null argument throws NullPointerException, as a switch on a null String does.
        String week;
        switch (weeks) {
            case "1":
                week = "周一";
                break;
            case "2":
                week = "周二";
                break;
            case "3":
                week = "周三";
                break;
            case "4":
                week = "周四";
                break;
            case "5":
                week = "周五";
                break;
            case "6":
                week = "周六";
                break;
            case "7":
                week = "周日";
                break;
            default:
                week = "";
        }
        return week;
    }

    public static String getLastDay(Object time, String pattern) {
        if (time == null) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        // If the text does not parse, getDate returns null and null is returned, as for a null
        // time. The shift is a fixed 24 hours, not a calendar day, so across a
        // daylight-saving change the clock time moves by an hour.
        Date date = getDate(time.toString(), pattern);
        if (date == null) {
            return null;
        }
        c.setTime(date);
        c.setTimeInMillis(c.getTimeInMillis() - 24L * 60 * 60 * 1000);
        // The shifted Calendar is rendered back in the input pattern, so the output can be passed
        // to getLastDay again to step further back.
        return getTime(c, pattern);
    }

    public static String getNextDay(Object time, String pattern) {
        if (time == null) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        // Same fixed 24-hour step forward; text that does not parse gives null.
        Date date = getDate(time.toString(), pattern);
        if (date == null) {
            return null;
        }
        c.setTime(date);
        c.setTimeInMillis(c.getTimeInMillis() + 24L * 60 * 60 * 1000);
        return getTime(c, pattern);
    }

    /**
     * Offsets the current moment by amount days of exactly 24 hours each. Negative amounts go
     * back, and the 24L factor keeps the product in long arithmetic.
     */
    public static String getNextDay(String pattern, int amount) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(c.getTimeInMillis() + amount * 24L * 60 * 60 * 1000);
        return getTime(c, pattern);
    }

    /**
     * Builds the start as "scheduleTime startTime" and compares it with the current minute. A
     * start at or after now gives the not-started label, even when it equals the current minute.
     * Otherwise, a start at or before now with an end at or after now gives the in-progress label,
     * and anything else is ended. Text that does not parse makes compareDate return true, so the
     * first branch wins; a null part becomes "null" in the text and fails the same way.
     */
    public static String getScheduleState(Object scheduleTime, Object startTime, Object endTime) {
        if (compareDate(String.format("%s %s", scheduleTime, startTime), getTime("yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm")) {
            return "未开始";
        } else if (compareDate(getTime("yyyy-MM-dd HH:mm"), String.format("%s %s", scheduleTime, startTime), "yyyy-MM-dd HH:mm")
                && compareDate(String.format("%s %s", scheduleTime, endTime), getTime("yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm")) {
            return "进行中";
        } else {
            return "已结束";
        }
    }

    /**
     * Same three-way test as getScheduleState, returning one color string per branch in the same
     * order: not started, in progress, ended.
     */
    public static String getScheduleColor(Object scheduleTime, Object startTime, Object endTime) {
        if (compareDate(String.format("%s %s", scheduleTime, startTime), getTime("yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm")) {
            return "#A6A6A6";
        } else if (compareDate(getTime("yyyy-MM-dd HH:mm"), String.format("%s %s", scheduleTime, startTime), "yyyy-MM-dd HH:mm")
                && compareDate(String.format("%s %s", scheduleTime, endTime), getTime("yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm")) {
            return "#09B626";
        } else {
            return "#E62233";
        }
    }

}
