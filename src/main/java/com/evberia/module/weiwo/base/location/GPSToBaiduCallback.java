/*
 * Receives a BaiduReverseBean result, or a failure message string.
 */
package com.evberia.module.weiwo.base.location;

//用于返回GPS定位坐标经百度解析后的结果
public interface GPSToBaiduCallback {
    void onGetLocation(BaiduReverseBean locationResult);

    void onLocationFailed(String error);
}
