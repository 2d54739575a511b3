package com.zaltanix.jtwifilib.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The host app's package name and version name.
 */
public class AppInfo {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
