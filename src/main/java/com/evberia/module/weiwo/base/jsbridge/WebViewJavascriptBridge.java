package com.evberia.module.weiwo.base.jsbridge;

import com.tencent.smtt.sdk.ValueCallback;

/**
 * Java 与 HTML5 沟通的桥梁 WebViewJavascriptBridge，通过调用 Js 的方法，实现 Java 与 JS 的交互
 */

public interface WebViewJavascriptBridge {

    /**
     * 提供给 Native 调用 发送消息给 JS
     */
    void sendToWeb(Object data);

    /**
     * 提供给 Native 调用 发送消息给 JS ，带 function 回调
     */
    void sendToWeb(Object data, CallBackFunction responseCallback);

    /**
     * 提供给 Native 调用 用于调用 JS 中的方法
     */
    void sendToWeb(String functionName, Object... data);

    /**
     * 功能同上，带 ValueCallback 回调
     */
    void sendToWeb(String functionName, ValueCallback<String> callBack, Object... data);
}
