package com.evberia.module.weiwo.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evberia.lib.common.apk.ApkCommon;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;

/**
 * 通过 Intent 完成的下载和更新
 */
public class IntentUtils {

    /**
     * 交给浏览器等外部应用打开下载地址
     */
    public static void sendIntentDownloadUri(Context context, String downloadUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 下载并安装应用：已下载过的安装包直接安装，否则交给系统下载管理器下载；没有系统下载管理器时
     * 交给外部应用打开下载地址。
     */
    public static void updateApp(Context context, AppBean appBean) {
        String downloadUrl = appBean.getDownload_url();
        if (downloadUrl == null) {
            return;
        }
        if (DeviceUtil.checkPackageName(context, "com.android.providers.downloads")
                && DeviceUtil.hasDownloadManagerComponent(context)) {
            String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
            String localUrl = StorageUtil.getExternalFilesDir(context) + fileName;
            if (FileUtils.isExist(localUrl)) {
                ApkCommon.getCommom().sendInstallApkIntent(context, localUrl);
            } else {
                FileDownloadManager.getInstance(context).startDownload(downloadUrl, fileName);
            }
        } else {
            sendIntentDownloadUri(context, downloadUrl);
        }
    }
}
