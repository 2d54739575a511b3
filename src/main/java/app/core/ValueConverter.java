/*
 * Converts loosely typed values, often loader replies, by parsing their toString text. The *OrNull
 * methods return null for null input and, after logging, for unparsable text. The primitive
 * variants map that null to 0, the string helper turns "null" text into "", and toBoolean falls
 * back to its default.
 */
package app.core;

/**
 * 统一的安全类型转换工具集：
 * - 所有方法都避免抛异常、不会返回 null（非 OrNull 版本）
 * - 基本数值全部走 Object.toString 再解析
 * - "*OrNull" 版本在解析失败时返回 null，便于上层做默认值处理
 */
public class ValueConverter {

    /**
     * 转 Double，失败返回 null。
     */
    public static Double toDoubleOrNull(Object value) {
        if (value == null) return null;
        try {
            // The toString text is parsed, so text such as "1,5" fails and is logged.
            return Double.valueOf(value.toString());
        } catch (Exception e) {
            logException(e);
        }
        return null;
    }

    /**
     * 转 Float，失败返回 null。
     */
    public static Float toFloatOrNull(Object value) {
        if (value == null) return null;
        try {
            return Float.valueOf(value.toString());
        } catch (Exception e) {
            logException(e);
        }
        return null;
    }

    /**
     * 转 int，失败返回 0（非 OrNull 版本不抛异常、不返回 null）。
     */
    public static int toInt(Object value) {
        Integer v = toIntegerOrNull(value);
        // "3.5" fails Integer.valueOf and so gives 0 here; toIntLoose gives 3 instead.
        return v == null ? 0 : v;
    }

    /**
     * 转 int，失败返回 null。
     */
    public static Integer toIntegerOrNull(Object value) {
        if (value == null) return null;
        try {
            // Integer.valueOf rejects decimals, surrounding spaces and values outside the int
            // range.
            return Integer.valueOf(value.toString());
        } catch (Exception e) {
            logException(e);
        }
        return null;
    }

    /**
     * 转 Long，失败返回 null。
     */
    public static Long toLongOrNull(Object value) {
        if (value == null) return null;
        try {
            return Long.valueOf(value.toString());
        } catch (Exception e) {
            logException(e);
        }
        return null;
    }

    /**
     * 转 double，失败返回 0。
     */
    public static double toDouble(Object value) {
        Double v = toDoubleOrNull(value);
        return v == null ? 0 : v;
    }

    /**
     * 转 float，失败返回 0。
     */
    public static float toFloat(Object value) {
        Float v = toFloatOrNull(value);
        return v == null ? 0 : v;
    }

    /**
     * 转 long，失败返回 0。
     */
    public static long toLong(Object value) {
        Long v = toLongOrNull(value);
        return v == null ? 0 : v;
    }

    /**
     * 宽松转 int：先判整型、再 Float、再 Double，最后返回 0。
     */
    public static int toIntLoose(Object value) {
        Integer i = toIntegerOrNull(value);
        if (i != null) {
            return i;
        }
        // Decimal text lands here: "3.5" gives 3, and "3000000000" gives Float 3.0E9, which
        // intValue clamps to 2147483647.
        Float f = toFloatOrNull(value);
        if (f != null) {
            return f.intValue();
        }
        Double dd = toDoubleOrNull(value);
        if (dd != null) {
            return dd.intValue();
        }
        return 0;
    }

    /**
     * 安全转字符串：
     * - null/“null” 都视作空串
     */
    public static String toStringSafe(Object value) {
        if (value == null) return "";

        String ret = value.toString();
        // The check ignores case, so "NULL" and "Null" also become the empty string.
        return "null".equalsIgnoreCase(ret) ? "" : ret;
    }

    /**
     * 宽松布尔转换：
     * - 支持 true/false/是/否/yes/no，(英文不区分大小写)
     * - 失败时返回 defaultValue
     */
    public static boolean toBoolean(Object value, boolean defaultValue) {
        if (value == null) return defaultValue;

        String string = toStringSafe(value);

        // Only these six words are recognised; "1", "0" or "on" fall through to defaultValue.
        if (string.equalsIgnoreCase("true") || string.equalsIgnoreCase("yes") || string.equals("是")) {
            return true;
        } else if (string.equalsIgnoreCase("false") || string.equalsIgnoreCase("no") || string.equals("否")) {
            return false;
        }
        return defaultValue;
    }

    /**
     * 内部统一异常日志出口。
     */
    public static void logException(Exception e) {
        // All failures log under the AppLog tag with an empty message.
        AppLogger.exception("AppLog", "", e);
    }

}
