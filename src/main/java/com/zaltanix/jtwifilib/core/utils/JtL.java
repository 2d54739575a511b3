package com.zaltanix.jtwifilib.core.utils;

import android.util.Log;

/**
 * Log of the FTTH kit (tag "JtL").
 */
public class JtL {
    private static final String TAG = "JtL";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
