package com.evberia.module.weiwo.base.utils.download;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evberia.lib.common.apk.ApkCommon;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.toast.ToastCommon;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 应用内下载安装包：下载时显示进度框，下载完成后打开安装界面
 */
public class AutoDownLoadManager {

    private static final String TAG = "AutoDownLoadManager";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    public AutoDownLoadManager(Context context) {
        this.context = context;
    }

    /**
     * 把 url 下载到 file，title 显示在进度框里
     */
    public void download(String url, File file, String title) {
        DownLoadProgress progress = new DownLoadProgress(context);
        progress.setCancelable(false);
        progress.setTitle(title);
        progress.show();
        progress.setStatus(DownloadManager.STATUS_RUNNING);
        new Thread(() -> {
            boolean success = false;
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (response.isSuccessful() && body != null) {
                    File dir = file.getParentFile();
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs();
                    }
                    long total = body.contentLength();
                    long done = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            done += len;
                            if (total > 0) {
                                float size = (float) done / total;
                                handler.post(() -> progress.setSize(size));
                            }
                        }
                    }
                    success = true;
                }
            } catch (Exception e) {
                Logger.e(TAG, "download failed: " + e);
            }
            boolean result = success;
            handler.post(() -> {
                progress.dismiss();
                if (result) {
                    ApkCommon.getCommom().installingAPK(context, file);
                } else {
                    ToastCommon.getCommon().showShort("下载失败！");
                }
            });
        }).start();
    }
}
