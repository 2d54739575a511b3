package com.tencent.smtt.export.external.interfaces;

/**
 * Stand-in for Tencent X5 (TBS): answers a certificate error; hands on to android.webkit's handler.
 */
public interface SslErrorHandler {
    void proceed();

    void cancel();
}
