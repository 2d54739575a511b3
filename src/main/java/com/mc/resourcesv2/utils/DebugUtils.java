package com.mc.resourcesv2.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.mc.resourcesv2.app.App;

/**
 * Tells whether the app runs as a debuggable build (android:debuggable), which turns on the
 * module's logging and turns off its background location upload.
 */
public class DebugUtils {

    public static boolean isDebug() {
        Context context = App.getIns();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
