/*
 * Adds no overrides, so the JPush common service keeps all inherited behaviour.
 */
package cn.com.brivara.pushbaselibrary.services;

import cn.jpush.android.service.JCommonService;

public class MyJPushService extends JCommonService {
}
