package com.zaltanix.jtwifilib.jtcommon.model;

import android.os.Build;

import com.zaltanix.jtwifilib.core.global.JtApp;

import java.io.Serializable;
import java.util.HashMap;

/**
 * What the host app hands to an FTTH page (JtAppController.openFtth): the user's phone, place and
 * theme; the page reads it as JSON (getInitParams) together with the app key, system version,
 * device id, package and versions filled in by the page's screen.
 */
public class JtInitBean implements Serializable {
    private HashMap<String, String> theme;
    private String user;
    private String city;
    private String cityName;
    private String provinceName;
    private String location_X;
    private String location_Y;
    private String appKey;
    private String version;
    private String uuid;
    private String packageName;
    private String sdkVersion;
    private String appVersion;

    public HashMap<String, String> getTheme() {
        return theme;
    }

    public void setTheme(HashMap<String, String> theme) {
        this.theme = theme;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getLocation_X() {
        return location_X;
    }

    public void setLocation_X(String location_X) {
        this.location_X = location_X;
    }

    public String getLocation_Y() {
        return location_Y;
    }

    public void setLocation_Y(String location_Y) {
        this.location_Y = location_Y;
    }

    /**
     * Takes the app key the kit was authorised with.
     */
    public void setAppKey() {
        this.appKey = JtApp.getInstance().getAppKey();
    }

    /**
     * Takes the phone's Android version.
     */
    public void setVersion() {
        this.version = Build.VERSION.RELEASE;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
