package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for JsBridge (lzyzsd): a two-way bridge on android.webkit.WebView, written for this
 * project. When a page has loaded, {@link #SCRIPT} is run in it; it defines
 * window.WebViewJavascriptBridge (callHandler, registerHandler, init, send) and fires the
 * "WebViewJavascriptBridgeReady" event. Messages are JSON strings: the page sends
 * {handlerName, data, callbackId} or {responseId, responseData} to the {@link NativeBridge} object
 * (JavaScript name {@link #NATIVE}); Java sends the same shapes to
 * WebViewJavascriptBridge._handleMessageFromNative. Handlers run on the main thread. The page
 * handler set with setBridgePageHandler is told each time a page has loaded and the bridge is in
 * it. Setting another WebViewClient replaces the bridge's, as in the library.
 */
public class BridgeWebView extends WebView {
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

    /** Told when a page has loaded and the bridge script is in it. */
    public interface BridgePageHandler {
        void onPageLoaded();
    }

    /** The object the page's bridge script sends its messages to. */
    public class NativeBridge {
        @JavascriptInterface
        public void send(final String message) {
            onMain(() -> receive(message));
        }
    }

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgePageHandler pageHandler;
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeBridge(), NATIVE);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                evaluateJavascript(SCRIPT, null);
                BridgePageHandler handler = pageHandler;
                if (handler != null) {
                    handler.onPageLoaded();
                }
            }
        });
    }

    public void setBridgePageHandler(BridgePageHandler handler) {
        pageHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /** Calls the page's handler registered under handlerName; its answer comes back to callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        try {
            JSONObject message = new JSONObject().put("handlerName", handlerName).put("data", data);
            if (callBack != null) {
                String callbackId = "java_cb_" + (++uniqueId);
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
            dispatch(message);
        } catch (JSONException e) {
            Log.e("BridgeWebView", "callHandler " + handlerName, e);
        }
    }

    private void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    private void dispatch(JSONObject message) {
        final String script = "WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(message.toString()) + ");";
        onMain(() -> evaluateJavascript(script, null));
    }

    private static String text(JSONObject message, String name) {
        Object value = message.opt(name);
        return value == null || value == JSONObject.NULL ? null : value.toString();
    }

    private void receive(String json) {
        try {
            JSONObject message = new JSONObject(json);
            String responseId = message.optString("responseId");
            if (!responseId.isEmpty()) {
                CallBackFunction callBack = responseCallbacks.remove(responseId);
                if (callBack != null) {
                    callBack.onCallBack(text(message, "responseData"));
                }
                return;
            }
            BridgeHandler handler = handlers.get(message.optString("handlerName"));
            if (handler == null) {
                Log.w("BridgeWebView", "no handler for " + json);
                return;
            }
            final String callbackId = message.optString("callbackId");
            handler.handler(text(message, "data"), data -> {
                if (!callbackId.isEmpty()) {
                    try {
                        dispatch(new JSONObject().put("responseId", callbackId).put("responseData", data));
                    } catch (JSONException e) {
                        Log.e("BridgeWebView", "answer to " + callbackId, e);
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("BridgeWebView", "bad message " + json, e);
        }
    }
}
