/*
 * Checks whether an app entry's installed version matches the expected one, and fetches the
 * package when it does not. apkIsInstall shows an UpdateDialog for a non-H5 entry whose version
 * differs. updateApp, which is handed that dialog, does one of three things: installs a file that
 * was already downloaded, downloads through the system download manager, or passes the URL to an
 * intent when that manager is missing.
 */
package com.evberia.module.weiwo.base.utils;

import android.content.Context;

import com.evberia.lib.common.apk.ApkCommon;
import com.evberia.lib.common.appInfo.AppCommom;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.widget.dialog.UpdateDialog;

public class ApkUtils {

    public static boolean apkIsInstall(Context context, AppBean mAppBean) {
        //检查是否安装
        boolean isInstall = true;
        String apkVersion = AppCommom.getCommom().getVersionName(context);
        // H5 entries always count as installed. For other entries, a null version name counts as
        // not installed, and the short-circuit keeps that null from being dereferenced in the else
        // branch.
        if (mAppBean.getType() != AppBean.TYPE_H5 && apkVersion == null) {
            new UpdateDialog(context, mAppBean).show();
            isInstall = false;
        } else {
            // Version names are compared as exact strings, so "1.2" and "1.2.0" differ, and an
            // installed version that is newer also brings up the dialog.
            if (mAppBean.getType() != AppBean.TYPE_H5 && !apkVersion.equals(mAppBean.getVersion())) {
                new UpdateDialog(context, mAppBean).show();
                isInstall = false;
            }
        }
        return isInstall;
    }

    /**
     * 下载更新apk
     */
    public static void updateApp(Context context, AppBean mAppBean, UpdateDialog dialog) {
        String downloadUrl = mAppBean.getDownload_url();

        String provideName = "com.android.providers.downloads";

        boolean isHasProvide = DeviceUtil.checkPackageName(context, provideName);
        boolean isHasDownload = DeviceUtil.hasDownloadManagerComponent(context);

        if (isHasProvide && isHasDownload) {
            //系统下载管理器
            String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.length());
            String localUrl = StorageUtil.getExternalFilesDir(context) + fileName;
            // A file from an earlier download is installed directly, and the dialog is left as it
            // is.
            if (FileUtils.isExist(localUrl)) {
                ApkCommon.getCommom().sendInstallApkIntent(context, localUrl);
            } else {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                FileDownloadManager manager = FileDownloadManager.getInstance(context);
                manager.startDownload(downloadUrl, fileName);

            }
        } else {
            //系统下载管理器不存在
            IntentUtils.sendIntentDownloadUri(context, downloadUrl);
        }

    }
}
