package com.zaltanix.jtwifilib.core.utils;

import android.os.SystemClock;

/**
 * Drops repeated taps: a call within the interval after the last accepted one is a double click.
 */
public class JtDoubleClickUtil {
    private static long lastClickTime = -1;

    public static synchronized boolean isDoubleClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime >= 0 && now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
