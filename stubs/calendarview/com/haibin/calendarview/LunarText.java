/*
 * Stand-in for haibin CalendarView (com.haibin.calendarview): the Chinese lunar date shown under
 * each day, worked out with the platform's ICU Chinese calendar: the month's name on its first day
 * (正月, 闰四月 …), otherwise the day (初二 … 三十). No festivals or solar terms.
 */
package com.haibin.calendarview;

import android.icu.util.ChineseCalendar;

final class LunarText {
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private LunarText() {
    }

    static String of(int year, int month, int day) {
        try {
            java.util.Calendar g = java.util.Calendar.getInstance();
            g.clear();
            g.set(year, month - 1, day, 12, 0);
            ChineseCalendar cc = new ChineseCalendar(g.getTime());
            int lunarMonth = cc.get(ChineseCalendar.MONTH) + 1;
            int lunarDay = cc.get(ChineseCalendar.DAY_OF_MONTH);
            if (lunarDay == 1) {
                boolean leap = cc.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
                return (leap ? "闰" : "") + MONTHS[lunarMonth - 1] + "月";
            }
            return dayName(lunarDay);
        } catch (RuntimeException | LinkageError e) {
            return "";
        }
    }

    private static String dayName(int day) {
        if (day <= 10) return "初" + DIGITS[day - 1];
        if (day < 20) return "十" + DIGITS[day - 11];
        if (day == 20) return "二十";
        if (day < 30) return "廿" + DIGITS[day - 21];
        return "三十";
    }
}
