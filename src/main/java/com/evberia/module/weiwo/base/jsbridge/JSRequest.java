package com.evberia.module.weiwo.base.jsbridge;

/**
 * WebViewJavascriptBridge 请求的数据模型
 */
class JSRequest {

    //事件名
    public String handlerName;
    //回调CallBackFunction ID
    public String callbackId;
    //发送的数据
    public String data;
}
