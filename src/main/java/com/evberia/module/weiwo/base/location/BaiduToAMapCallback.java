/*
 * Receives converted latitude and longitude as doubles, or a failure message.
 */
package com.evberia.module.weiwo.base.location;

//用于将百度地图定位到的坐标转换后给到高德
public interface BaiduToAMapCallback {
    void onGetLocation(double latitude, double longitude);

    void onLocationFailed(String error);
}
