package com.tencent.smtt.export.external.extension.interfaces;

import android.os.Bundle;

/**
 * Stand-in for Tencent X5 (TBS): the X5 core's extra calls. The stand-in has no X5 core, so
 * WebView.getX5WebViewExtension() returns null and nothing implements this.
 */
public interface IX5WebViewExtension {
    Object invokeMiscMethod(String method, Bundle data);
}
