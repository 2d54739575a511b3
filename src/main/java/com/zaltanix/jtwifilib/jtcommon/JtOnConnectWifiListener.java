/*
 * Single callback that receives a notification-state string on connect.
 */
package com.zaltanix.jtwifilib.jtcommon;

public interface JtOnConnectWifiListener {
    void onConnect(String notificationState);
}
