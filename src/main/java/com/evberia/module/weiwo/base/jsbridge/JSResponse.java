package com.evberia.module.weiwo.base.jsbridge;

/**
 * WebViewJavascriptBridge 回调的数据模型
 */
class JSResponse {

    //对应请求的回调ID
    public String responseId;
    //回调的数据
    public String responseData;
}
