package com.tencent.smtt.export.external.interfaces;

/**
 * Stand-in for Tencent X5 (TBS): the answer to a page's alert or confirm dialog; hands on to
 * android.webkit.JsResult.
 */
public interface JsResult {
    void confirm();

    void cancel();
}
