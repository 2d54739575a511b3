/*
 * Receives converted latitude and longitude as doubles, or a failure message.
 */
package com.evberia.module.weiwo.base.location;

//用于将高德地图定位到的坐标转换后给到百度
public interface AMapToBaiduCallback {
    void onGetLocation(double latitude, double longitude);

    void onLocationFailed(String error);
}
