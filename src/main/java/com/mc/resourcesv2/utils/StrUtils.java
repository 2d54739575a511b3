package com.mc.resourcesv2.utils;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Text helpers for values read from parsed JSON maps. getStr and getIntStr hand on to GsonUtils'
 * getSrt and getIntSrt, so both names give the same text for the same value.
 */
public class StrUtils {

    /**
     * null gives ""; a whole number gives no fraction (2.0 gives "2").
     */
    public static String getStr(Object value) {
        return GsonUtils.getSrt(value);
    }

    public static String getStr(Object value, String defaultValue) {
        return GsonUtils.getSrt(value, defaultValue);
    }

    /**
     * A number is cut to its integer part (12.0 gives "12"); other values keep their text.
     */
    public static String getIntStr(Object value) {
        return GsonUtils.getIntSrt(value);
    }

    public static String getIntStr(Object value, String defaultValue) {
        return GsonUtils.getIntSrt(value, defaultValue);
    }

    /**
     * The view's text shortened with "…" in the middle so that it fits in the given number of
     * lines of the view's current width. Call it after layout; a view with no width keeps its text.
     */
    public static CharSequence ellipsizeMiddleString(TextView view, int lines) {
        CharSequence text = view.getText();
        int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        if (width <= 0) {
            return text;
        }
        return TextUtils.ellipsize(text, view.getPaint(), (float) width * lines, TextUtils.TruncateAt.MIDDLE);
    }
}
