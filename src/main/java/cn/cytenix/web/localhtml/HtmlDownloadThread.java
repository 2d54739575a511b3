package cn.cytenix.web.localhtml;

import android.os.Message;

import app.core.AppLogger;

import cn.cytenix.util.MtHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * 热更新时下载单个H5文件: 从 downloadUrl + 文件路径(相对地址时补上协议和服务器地址)下载到 getHtmlFile 给出的位置,
 * 结果以消息(成功 1001 / 失败 1002, obj 为文件路径)交给服务的 handler。线程被中断(取消下载)时不发消息。
 */
public class HtmlDownloadThread implements Runnable {
    /**
     * 与 HtmlDownloadService 的 DOWNLOAD_SUCCESS / DOWNLOAD_FAIL 相同
     */
    private static final int DOWNLOAD_SUCCESS = 1001;
    private static final int DOWNLOAD_FAIL = 1002;

    private final HtmlDownloadService service;
    private final String fileName;

    public HtmlDownloadThread(HtmlDownloadService service, String fileName) {
        this.service = service;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        boolean success = false;
        HttpURLConnection conn = null;
        File target = null;
        try {
            String url = service.downloadUrl + fileName;
            if (!url.startsWith("http")) {
                url = MtHttpClient.getProtocolPrefix(service) + MtHttpClient.getInstance().getServerHost(service) + url;
            }
            target = service.getHtmlFile(fileName);
            conn = service.getHttpURLConnection(url);
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        if (Thread.currentThread().isInterrupted()) {
                            break;
                        }
                        out.write(buffer, 0, len);
                    }
                }
                success = !Thread.currentThread().isInterrupted();
            } else {
                AppLogger.error("HtmlDownloadThread", "下载失败(" + conn.getResponseCode() + "):" + url);
            }
        } catch (Exception e) {
            AppLogger.error("HtmlDownloadThread", "下载失败:" + fileName + "," + e.getMessage());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        if (!success && target != null) {
            target.delete();
        }
        if (Thread.currentThread().isInterrupted()) {
            return;
        }
        Message.obtain(service.handler, success ? DOWNLOAD_SUCCESS : DOWNLOAD_FAIL, fileName).sendToTarget();
    }
}
