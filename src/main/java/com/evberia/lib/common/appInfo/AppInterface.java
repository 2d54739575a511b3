/*
 * Declares queries about an app, given a Context: its name, package, version name and code,
 * signature SHA-1 and key, plus a formatter from a byte array to hex.
 */
package com.evberia.lib.common.appInfo;

import android.content.Context;

public interface AppInterface {
    /**
     * 获取应用程序名称
     */
    public String getAppName(Context context);

    /**
     * [获取应用程序包名称]
     */
    public String getAppPackageName(Context context);

    /**
     * [获取应用程序版本名称信息]
     */
    public String getVersionName(Context context);

    /**
     * [获取应用程序版本号]
     */
    public int getVersionCode(Context context);

    public String getAppSignSha1(Context context);

    public String getAppSignKey(Context context);

    String byte2HexFormatted(byte[] arr);
}
