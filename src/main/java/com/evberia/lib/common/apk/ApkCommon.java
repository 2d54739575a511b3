/*
 * Returns ApkUtils.getInstance() as the ApkInterface that callers use for APK operations.
 */
package com.evberia.lib.common.apk;

import com.evberia.lib.common.apk.apkUtils.ApkUtils;

public class ApkCommon {

    public static ApkInterface getCommom(){
        return ApkUtils.getInstance();
    }
}
