/*
 * Returns AppUtils.getInstance() as the AppInterface that callers use for app information.
 */
package com.evberia.lib.common.appInfo;

/**
 * @Description：App信息工具
 */
public class AppCommom {

    public static AppInterface getCommom(){
        return AppUtils.getInstance();
    }
}
