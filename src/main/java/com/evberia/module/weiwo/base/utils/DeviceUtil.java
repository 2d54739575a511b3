package com.evberia.module.weiwo.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 设备上的组件检查
 */
public class DeviceUtil {

    /**
     * @return 该包名的应用已安装且可用时为 true
     */
    public static boolean checkPackageName(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * @return 系统下载管理器可用时为 true
     */
    public static boolean hasDownloadManagerComponent(Context context) {
        try {
            int state = context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
