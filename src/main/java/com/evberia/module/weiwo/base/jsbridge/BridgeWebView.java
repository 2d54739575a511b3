package com.evberia.module.weiwo.base.jsbridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.evberia.lib.common.log.Logger;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 带 WebViewJavascriptBridge 的 WebView：页面按名字调用 registerHandler 注册的 BridgeHandler 并经回调拿到应答，
 * Native 经 sendToWeb 把消息发给页面。
 * <p>
 * When a page has loaded, {@link #SCRIPT} is run in it: it defines window.WebViewJavascriptBridge
 * (callHandler, registerHandler, init, send) and fires "WebViewJavascriptBridgeReady". A message is
 * the JSON of a {@link JSRequest} (handlerName, data, callbackId) or of a {@link JSResponse}
 * (responseId, responseData); the page sends it to {@link NativeBridge} (JavaScript name
 * {@link #NATIVE}), Native sends it to WebViewJavascriptBridge._handleMessageFromNative. A request
 * without a handler name goes to the page's init handler. Handlers run on the main thread. A client
 * given to setWebViewClient gets every page event; the bridge is put into each page after it.
 */
public class BridgeWebView extends WebView implements WebViewJavascriptBridge, IWebView {
    private static final String TAG = "BridgeWebView";
    public static final String NATIVE = "JsBridgeNative";

    static final String SCRIPT = "(function() {\n"
            + "  if (window.WebViewJavascriptBridge) { return; }\n"
            + "  var handlers = {}, callbacks = {}, uid = 0, defaultHandler = null;\n"
            + "  function send(message) { window." + NATIVE + ".send(JSON.stringify(message)); }\n"
            + "  function callHandler(handlerName, data, callback) {\n"
            + "    var callbackId = '';\n"
            + "    if (callback) { callbackId = 'js_cb_' + (++uid); callbacks[callbackId] = callback; }\n"
            + "    send({handlerName: handlerName, data: data, callbackId: callbackId});\n"
            + "  }\n"
            + "  function handleMessageFromNative(json) {\n"
            + "    var message = JSON.parse(json);\n"
            + "    if (message.responseId) {\n"
            + "      var callback = callbacks[message.responseId];\n"
            + "      delete callbacks[message.responseId];\n"
            + "      if (callback) { callback(message.responseData); }\n"
            + "      return;\n"
            + "    }\n"
            + "    var handler = message.handlerName ? handlers[message.handlerName] : defaultHandler;\n"
            + "    if (!handler) { return; }\n"
            + "    handler(message.data, function(responseData) {\n"
            + "      if (message.callbackId) { send({responseId: message.callbackId, responseData: responseData}); }\n"
            + "    });\n"
            + "  }\n"
            + "  window.WebViewJavascriptBridge = {\n"
            + "    init: function(handler) { defaultHandler = handler; },\n"
            + "    registerHandler: function(name, handler) { handlers[name] = handler; },\n"
            + "    callHandler: callHandler,\n"
            + "    send: function(data, callback) { callHandler('', data, callback); },\n"
            + "    _handleMessageFromNative: handleMessageFromNative\n"
            + "  };\n"
            + "  var event = document.createEvent('Events');\n"
            + "  event.initEvent('WebViewJavascriptBridgeReady');\n"
            + "  document.dispatchEvent(event);\n"
            + "})();";

    /**
     * 页面中的桥接脚本把消息发给这个对象
     */
    public class NativeBridge {
        @JavascriptInterface
        public void send(final String message) {
            onMain(() -> receive(message));
        }
    }

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WebViewClient client = new WebViewClient();
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeBridge(), NATIVE);
        super.setWebViewClient(new BridgeClient());
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        this.client = client == null ? new WebViewClient() : client;
    }

    /**
     * 注册提供给页面调用的 Native 方法
     */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    @Override
    public void sendToWeb(Object data) {
        sendToWeb(data, (CallBackFunction) null);
    }

    @Override
    public void sendToWeb(Object data, CallBackFunction responseCallback) {
        JSRequest request = new JSRequest();
        // A map, list or array goes as its JSON text, anything else as its string.
        request.data = data == null ? null : String.valueOf(JSONObject.wrap(data));
        if (responseCallback != null) {
            request.callbackId = "java_cb_" + (++uniqueId);
            responseCallbacks.put(request.callbackId, responseCallback);
        }
        dispatch(request.handlerName, request.data, request.callbackId, null, null);
    }

    @Override
    public void sendToWeb(String functionName, Object... data) {
        sendToWeb(functionName, null, data);
    }

    @Override
    public void sendToWeb(String functionName, ValueCallback<String> callBack, Object... data) {
        // The arguments are written as JSON values: sendToWeb("show", null, "a", 1) runs show("a",1).
        String arguments = new JSONArray(Arrays.asList(data == null ? new Object[0] : data)).toString();
        String script = functionName + "(" + arguments.substring(1, arguments.length() - 1) + ")";
        onMain(() -> evaluateJavascript(script, callBack));
    }

    private void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * Sends a JSRequest (handlerName, data, callbackId) or a JSResponse (responseId, responseData)
     * to the page; null fields are left out.
     */
    private void dispatch(String handlerName, String data, String callbackId, String responseId, String responseData) {
        try {
            JSONObject message = new JSONObject().put("handlerName", handlerName).put("data", data)
                    .put("callbackId", callbackId).put("responseId", responseId).put("responseData", responseData);
            String script = "WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(message.toString()) + ");";
            onMain(() -> evaluateJavascript(script, null));
        } catch (JSONException e) {
            Logger.e(TAG, "dispatch: " + e);
        }
    }

    private static String text(JSONObject message, String name) {
        Object value = message.opt(name);
        return value == null || value == JSONObject.NULL ? null : value.toString();
    }

    private void receive(String json) {
        try {
            JSONObject message = new JSONObject(json);
            JSResponse response = new JSResponse();
            response.responseId = message.optString("responseId");
            response.responseData = text(message, "responseData");
            if (!response.responseId.isEmpty()) {
                CallBackFunction callBack = responseCallbacks.remove(response.responseId);
                if (callBack != null) {
                    callBack.onCallBack(response.responseData);
                }
                return;
            }
            final JSRequest request = new JSRequest();
            request.handlerName = message.optString("handlerName");
            request.callbackId = message.optString("callbackId");
            request.data = text(message, "data");
            BridgeHandler handler = handlers.get(request.handlerName);
            if (handler == null) {
                Logger.e(TAG, "no handler: " + request.handlerName);
                return;
            }
            handler.handler(request.data, data -> {
                if (!request.callbackId.isEmpty()) {
                    dispatch(null, null, null, request.callbackId, data);
                }
            });
        } catch (JSONException e) {
            Logger.e(TAG, "bad message: " + e);
        }
    }

    /**
     * Hands every page event to the client set by setWebViewClient and puts the bridge into each
     * page once it has loaded.
     */
    private class BridgeClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return client.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            client.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            client.onPageFinished(view, url);
            evaluateJavascript(SCRIPT, null);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            client.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            client.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            client.onReceivedSslError(view, handler, error);
        }
    }
}
