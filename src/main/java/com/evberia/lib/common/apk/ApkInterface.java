/*
 * Declares APK operations reached through ApkCommon: a background check, APK verification,
 * installing from a path or a file, and package lookups by name.
 */
package com.evberia.lib.common.apk;

import android.content.Context;

import java.io.File;

public interface ApkInterface {
    boolean isBackground(Context context);

    void verifyApk(Context mContext);

    void sendInstallApkIntent(Context context, final String downloadPath);

    Context getPackageContext(Context context, String packageName);

    boolean isPkgInstalled(Context context, String pkg);

    void installingAPK(Context context, File file);
}
