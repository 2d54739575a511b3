/*
 * Single-method listener that is handed a status string.
 */
package com.evberia.module.weiwo.base.location;

//用于设置GPS开启，关闭状态
public interface GPSStatusCallback {
    void GPSStatus(String status);
}
