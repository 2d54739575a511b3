/*
 * Formats and parses dates with SimpleDateFormat in the shared locale, building a new formatter on
 * each call. Each method tries the caller's pattern first. If that throws, it logs and retries
 * once with a fixed fallback pattern. The methods differ only in the value they return on null
 * input or after a second failure.
 */
package app.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间日期格式化与解析工具：
 * - 提供当前日期、当前时间、带毫秒的时间戳
 * - 兜底格式，避免解析异常导致崩溃
 * - 格式化/解析失败只记录日志，不抛出异常
 */
public class DateFormatter {

    /** 全局使用默认 locale。 */
    public static Locale locale = Locale.getDefault();

    /**
     * 当日日期，格式固定为 yyyy-MM-dd。
     */
    public static String formatToday() {
        return DateFormatter.format2(new Date(), "yyyy-MM-dd");
    }

    /**
     * 当前时间，格式固定为 yyyy-MM-dd HH:mm:ss。
     */
    public static String formatNow() {
        return DateFormatter.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 当前时间，带毫秒：yyyy-MM-dd HH:mm:ss.SSS。
     */
    public static String formatNowMillis() {
        return DateFormatter.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss.SSS");
    }

    /**
     * 按指定 pattern 格式化日期。
     * @param date    待格式化的日期，null 返回空串
     * @param pattern SimpleDateFormat pattern；若格式不匹配会尝试 yyyy-MM-dd 兜底
     */
    public static String format2(Date date, String pattern) {
        if (date == null) {
            return "";
        }

        try {
            // A fresh instance per call avoids sharing SimpleDateFormat, which is not thread-safe,
            // and picks up any change to locale.
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, locale);
            return sdf.format(date);
        } catch (Exception e) {
            AppLogger.exception("AppLog", "", e);
            // 尝试用兜底格式再格式化一次
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", locale);
            try {
                return sdf.format(date);
            } catch (Exception e2) {
                AppLogger.exception("AppLog", "", e2);
                // Unlike formatDateTime, a second failure here gives null, not the empty string.
                return null;
            }
        }
    }

    /**
     * 按 pattern 格式化 Date，失败时尝试按 yyyy-MM-dd HH:mm:ss 兜底。
     */
    public static String formatDateTime(Date date, String pattern) {
        if (date == null) {
            return "";
        }

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, locale);
            return sdf.format(date);
        } catch (Exception e) {
            AppLogger.exception("AppLog", "", e);
            // 尝试用兜底格式再格式化一次
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
            try {
                return sdf.format(date);
            } catch (Exception e2) {
                AppLogger.exception("AppLog", "", e2);
                return "";
            }
        }
    }

    /**
     * 按指定 pattern 解析日期字符串，失败时尝试按 yyyy-MM-dd 兜底。
     * @return 解析失败返回 null
     */
    public static Date parse2(String strDate, String pattern) {
        if (strDate == null) {
            return null;
        }

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, locale);
            // Formatters are lenient by default, so an out-of-range month or day rolls over
            // instead of failing. parse also ignores text after a full match.
            return sdf.parse(strDate);
        } catch (Exception e) {
            AppLogger.exception("AppLog", "", e);
            // The fallback also accepts a date-time string and drops the time part, since it reads
            // only the leading yyyy-MM-dd.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", locale);// 使用默认格式处理
            try {
                return sdf.parse(strDate);
            } catch (Exception e2) {
                AppLogger.exception("AppLog", "", e2);
                return null;
            }
        }
    }

    /**
     * 按 pattern 解析时间字符串，失败时尝试按 yyyy-MM-dd HH:mm:ss 兜底。
     * @return 解析失败返回 null
     */
    public static Date parseDateTime(String strDate, String pattern) {
        if (strDate == null) {
            return null;
        }

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, locale);
            // A pattern that matches only the start of the text still succeeds, so the fallback
            // runs only when the start of the text fails to match.
            return sdf.parse(strDate);
        } catch (Exception e) {
            AppLogger.exception("AppLog", "", e);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);// 使用默认格式处理
            try {
                return sdf.parse(strDate);
            } catch (Exception e2) {
                AppLogger.exception("AppLog", "", e2);
                return null;
            }
        }
    }

}
