package com.tencent.smtt.sdk;

/**
 * Stand-in for Tencent X5 (TBS): told when a page starts a download; hands on to
 * android.webkit.DownloadListener.
 */
public interface DownloadListener {
    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                         long contentLength);
}
