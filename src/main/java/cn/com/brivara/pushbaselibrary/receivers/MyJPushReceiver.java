/*
 * Adds no overrides, so every JPush receiver callback keeps inherited behaviour.
 */
package cn.com.brivara.pushbaselibrary.receivers;

import cn.jpush.android.service.JPushMessageReceiver;

public class MyJPushReceiver extends JPushMessageReceiver {
}
