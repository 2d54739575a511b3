package com.tencent.smtt.export.external.interfaces;

/**
 * Stand-in for Tencent X5 (TBS): holds the callback that ends a full-screen custom view (video).
 */
public interface IX5WebChromeClient {
    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
