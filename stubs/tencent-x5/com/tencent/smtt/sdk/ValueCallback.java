package com.tencent.smtt.sdk;

/**
 * Stand-in for Tencent X5 (TBS): a value delivered later (script results, chosen files). It is
 * android.webkit.ValueCallback, so it is handed to the platform web view as it is.
 */
public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
