package cn.cytenix.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.cytenix.basemaplib.service.LocationService;

import java.io.File;
import java.util.Locale;

/**
 * 屏幕、网络、文件和数值格式的常用方法
 */
public class ScreenUtil2 {
    /**
     * 共享的整数值, 默认 0; 目前只被读取(HideSoftInputAction)
     */
    public static int value;

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏高度(px), 取不到时为 0
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 当前有已连接的网络
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    /**
     * 只在已连接 WIFI 时允许上传数据
     */
    public static boolean isUploadAllowed(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isServiceRunning(Context context, String className) {
        return LocationService.isServiceRunning(context, className);
    }

    /**
     * 删除目录中的全部内容, 目录本身保留
     */
    public static void clearDirectory(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                clearDirectory(file);
            }
            file.delete();
        }
    }

    /**
     * 以KB为单位的大小转为文字, 例如 512 为 "512K", 2048 为 "2.0M"
     */
    public static String formatSize(float sizeKb) {
        if (sizeKb >= 1024) {
            return String.format(Locale.getDefault(), "%.1fM", sizeKb / 1024);
        }
        return String.format(Locale.getDefault(), "%.0fK", sizeKb);
    }

    /**
     * 以kbps为单位的速率转为文字, 例如 800 为 "800kbps", 2048 为 "2.00Mbps"
     */
    public static String getBytes3(int speedKbps) {
        if (speedKbps >= 1024) {
            return String.format(Locale.getDefault(), "%.2fMbps", speedKbps / 1024f);
        }
        return speedKbps + "kbps";
    }
}
