package com.tencent.smtt.export.external.interfaces;

/**
 * Stand-in for Tencent X5 (TBS): the certificate error handed to WebViewClient.onReceivedSslError,
 * adapted from android.webkit's. The code only passes it on, so it carries nothing.
 */
public interface SslError {
}
