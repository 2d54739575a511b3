package com.evberia.lib.common.time.toolDateTime;

import com.evberia.lib.common.time.DateTimeInterface;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date and time formatting, parsing and arithmetic, handed out through
 * DateTimeCommon.getCommom(). Months given as int are 1-based; day strings are "yyyy-MM-dd".
 */
public class ToolDateTime implements DateTimeInterface {

    private static final String DAY = "yyyy-MM-dd";
    private static final String SECOND = "yyyy-MM-dd HH:mm:ss";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static final String[] WEEK_SHORT = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static final ToolDateTime instance = new ToolDateTime();

    private ToolDateTime() {
    }

    public static ToolDateTime getInstance() {
        return instance;
    }

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    @Override
    public String formatDateTime(long time, String format) {
        return format(format).format(new Date(time));
    }

    @Override
    public String formatDateTime(long time) {
        return formatDateTime(time, SECOND);
    }

    @Override
    public String formatDateTime(Date date, String format) {
        return format(format).format(date);
    }

    @Override
    public String formatDateDay(Date date) {
        return formatDateTime(date, DAY);
    }

    @Override
    public String formatDateSecond(Date date) {
        return formatDateTime(date, SECOND);
    }

    /**
     * The current time in the given pattern, e.g. "yyyy年MM月dd日".
     */
    @Override
    public String formatDateTime(String format) {
        return formatDateTime(new Date(), format);
    }

    /**
     * The current time in the pattern given as condition.
     */
    @Override
    public String getDataForcondition(String condition) {
        return formatDateTime(new Date(), condition);
    }

    @Override
    public Date tempDateSecond(String date) {
        try {
            return format(SECOND).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    @Override
    public String tempDateSecond(Date date) {
        return formatDateSecond(date);
    }

    /**
     * True when date1 is later than date2.
     */
    @Override
    public boolean compareDate(Date date1, Date date2) {
        return date1.getTime() > date2.getTime();
    }

    @Override
    public String formatDateForFileName(Date date) {
        return formatDateTime(date, "yyyyMMddHHmmss");
    }

    /**
     * True when the time lies on today's date.
     */
    @Override
    public boolean isNow(long date) {
        return formatDateTime(date, DAY).equals(formatDateTime(System.currentTimeMillis(), DAY));
    }

    @Override
    public String formatNumber(double num) {
        return new DecimalFormat("#.##").format(num);
    }

    @Override
    public String formatDoubleNumber(double num) {
        return new DecimalFormat("0.00").format(num);
    }

    @Override
    public String formatDateDetailDay(Date date) {
        return formatDateTime(date, "yyyy年MM月dd日");
    }

    /**
     * Every day from str to endstr, both included, as "yyyy-MM-dd"; empty when either cannot be
     * read.
     */
    @Override
    public List<String> findDaysStr(String str, String endstr) {
        List<String> days = new ArrayList<>();
        SimpleDateFormat dayFormat = format(DAY);
        try {
            Calendar day = Calendar.getInstance();
            day.setTime(dayFormat.parse(str));
            Date end = dayFormat.parse(endstr);
            while (!day.getTime().after(end)) {
                days.add(dayFormat.format(day.getTime()));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }

    /**
     * "刚刚", "n分钟前", "n小时前", "n天前" within a month, else the day.
     */
    @Override
    public String formatFriendly(Date dateTime) {
        if (dateTime == null) {
            return null;
        }
        long diff = System.currentTimeMillis() - dateTime.getTime();
        long minutes = diff / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (diff < 30 * DAY_MILLIS) {
            return diff / DAY_MILLIS + "天前";
        }
        return formatDateDay(dateTime);
    }

    @Override
    public String formatDateForExcelDate(Date date) {
        return formatDateTime(date, "yyyy/MM/dd");
    }

    @Override
    public Date subDateTime(Date smdate, double days) {
        return new Date(smdate.getTime() - (long) (days * DAY_MILLIS));
    }

    @Override
    public Date addDateTime(Date smdate, double days) {
        return new Date(smdate.getTime() + (long) (days * DAY_MILLIS));
    }

    @Override
    public Date gainCurrentDate() {
        return new Date();
    }

    /**
     * The last day of the month, as "yyyy-MM-dd".
     */
    @Override
    public String getLastDayOfMonth(int year, int month) {
        return formatDateDay(getLastDayCalendarOfMonth(year, month).getTime());
    }

    /**
     * The last day of the month, at 23:59:59.
     */
    @Override
    public Calendar getLastDayCalendarOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        return calendar;
    }

    @Override
    public String formatLongToTimeStr(Long sTime) {
        return formatDateTime(sTime, SECOND);
    }

    @Override
    public String dateAddSixMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 6);
        return formatDateDay(calendar.getTime());
    }

    @Override
    public TimeInfo getYesterdayStartAndEndTime() {
        Calendar start = startOfToday();
        start.add(Calendar.DAY_OF_MONTH, -1);
        return new TimeInfo(start.getTimeInMillis(), start.getTimeInMillis() + DAY_MILLIS - 1);
    }

    @Override
    public TimeInfo getTodayStartAndEndTime() {
        Calendar start = startOfToday();
        return new TimeInfo(start.getTimeInMillis(), start.getTimeInMillis() + DAY_MILLIS - 1);
    }

    private static Calendar startOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Reads "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"; null when none fits.
     */
    @Override
    public Date parseDate(String dateString) {
        if (dateString == null) {
            return null;
        }
        for (String pattern : new String[]{SECOND, "yyyy-MM-dd HH:mm", DAY}) {
            try {
                return format(pattern).parse(dateString);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    @Override
    public boolean isCurrentWeek(String date) {
        Date parsed = parseDate(date);
        if (parsed == null) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        Calendar other = Calendar.getInstance();
        other.setTime(parsed);
        return now.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && now.get(Calendar.WEEK_OF_YEAR) == other.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * True when now is after start and not after end.
     */
    @Override
    public boolean isEffectiveDate(Date now, Date start, Date end) {
        return now.getTime() > start.getTime() && now.getTime() <= end.getTime();
    }

    /**
     * "星期一".."星期日" of a "yyyy-MM-dd" day; null when it cannot be read.
     */
    @Override
    public String dateToWeek(String datetime) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format(DAY).parse(datetime));
            return dateToWeek(calendar);
        } catch (ParseException e) {
            return null;
        }
    }

    @Override
    public String dateToWeek(Calendar calendar) {
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * "周一".."周日".
     */
    @Override
    public String dateToWeekTwo(Calendar calendar) {
        return WEEK_SHORT[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * A timestamp in seconds (10 digits) or milliseconds as "yyyy-MM-dd HH:mm:ss".
     */
    @Override
    public String getSTimestampString(String timestamp) {
        long time = Long.parseLong(timestamp.trim());
        if (timestamp.trim().length() <= 10) {
            time *= 1000;
        }
        return formatDateTime(time, SECOND);
    }

    @Override
    public Date formateDate(String dateString) throws Exception {
        return format(DAY).parse(dateString);
    }

    /**
     * 1 when testAbleTime is later than standardTime, -1 when earlier, 0 when equal.
     */
    @Override
    public int timeDifference(long standardTime, long testAbleTime) {
        return Long.compare(testAbleTime, standardTime);
    }

    @Override
    public Date parseStringToDate(String dateString) throws Exception {
        return format(SECOND).parse(dateString);
    }

    /**
     * A span of time in milliseconds.
     */
    public static class TimeInfo {
        private final long startTime;
        private final long endTime;

        public TimeInfo(long startTime, long endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }
    }
}
