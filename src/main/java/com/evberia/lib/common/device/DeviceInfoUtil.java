package com.evberia.lib.common.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.util.Locale;

/**
 * Device facts: id, model, system version, this app's version name and the phone maker's ROM
 * (told from the manufacturer and brand).
 */
public class DeviceInfoUtil {

    private DeviceInfoUtil() {
    }

    /**
     * The device's ANDROID_ID.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isEmuiRom() {
        return isMaker("huawei") || isMaker("honor");
    }

    public static boolean isMiuiRom() {
        return isMaker("xiaomi") || isMaker("redmi");
    }

    public static boolean isVivoRom() {
        return isMaker("vivo");
    }

    public static boolean isMeizuRom() {
        return isMaker("meizu");
    }

    private static boolean isMaker(String name) {
        return lower(Build.MANUFACTURER).contains(name) || lower(Build.BRAND).contains(name);
    }

    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }
}
