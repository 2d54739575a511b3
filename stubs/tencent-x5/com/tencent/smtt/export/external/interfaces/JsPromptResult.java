package com.tencent.smtt.export.external.interfaces;

/**
 * Stand-in for Tencent X5 (TBS): the answer to a page's prompt dialog; hands on to
 * android.webkit.JsPromptResult.
 */
public interface JsPromptResult extends JsResult {
    void confirm(String result);
}
