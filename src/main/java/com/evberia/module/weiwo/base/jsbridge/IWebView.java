/*
 * Narrows a web view from the imported smtt SDK to the five calls used for loading pages,
 * evaluating JavaScript, exposing Java objects and posting work.
 */
package com.evberia.module.weiwo.base.jsbridge;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebViewClient;

public interface IWebView {
    //在实现的时候调用WebView的这个接口
    void loadUrl(String url);

    void setWebViewClient(WebViewClient client);

    void evaluateJavascript(String script, ValueCallback<String> callback);

    void addJavascriptInterface(Object object, String name);

    boolean post(Runnable runnable);
}
