package com.evberia.lib.common.log;

import android.util.Log;

/**
 * Log helper over android.util.Log. Without a tag the default tag is used; several message parts
 * are joined with a space.
 */
public class Logger {

    private static final String DEFAULT_TAG = "WeiWo";

    private Logger() {
    }

    public static void e(String msg) {
        Log.e(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void e(String tag, String... msgs) {
        Log.e(tag, join(msgs));
    }

    public static void w(String tag, String... msgs) {
        Log.w(tag, join(msgs));
    }

    public static void i(String tag, String... msgs) {
        Log.i(tag, join(msgs));
    }

    public static void d(String tag, String... msgs) {
        Log.d(tag, join(msgs));
    }

    private static String join(String... msgs) {
        if (msgs == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder();
        for (String msg : msgs) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(msg);
        }
        return builder.toString();
    }
}
