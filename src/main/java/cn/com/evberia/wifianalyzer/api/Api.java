package cn.com.evberia.wifianalyzer.api;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * API
 */
public class Api {

    /**
     * Every endpoint below is this base URL plus a path. The manifest meta-data WIFI_HOST, when
     * given, takes the place of the address named here.
     */
    private static final String DOMAIN_URL = setting("WIFI_HOST", "http://203.0.113.10:18080/wifi/");

    public static final String WIFI_ISSUE_ADD = DOMAIN_URL + "wifi/issue/add";

    public static final String WIFI_SDK_MAP = DOMAIN_URL + "wifi/config/sdk-map";

    /**
     * The file that the speed test downloads: the manifest meta-data WIFI_SPEED_URL (none when it
     * is not given, and the speed then reads 0).
     */
    public static final String WIFI_SPEED_URL = setting("WIFI_SPEED_URL", "");

    /**
     * The address whose host the diagnosis pings: the manifest meta-data WIFI_PING_URL, when
     * given, takes the place of the one named here.
     */
    public static final String WIFI_PING_URL = setting("WIFI_PING_URL", "https://www.baidu.com");

    private static String setting(String name, String defaultValue) {
        try {
            Application app = com.blankj.utilcode.util.Utils.getApp();
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.getString(name) != null) {
                return metaData.getString(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }
}
