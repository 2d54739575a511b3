/*
 * Callbacks the hybrid layer uses to run JavaScript, fire events, reload the web view and load
 * scripts on the web side.
 */
package web.hybrid;

import org.json.JSONObject;

/**
 * hybrid与Web层(触点层)数据、消息交互接口
 */
public interface HybridWebCallback {
    /**
     * 执行js方法
     */
    void callMtJavaScriptOnUiThread(HybridResponse response);

    void onMTHybirdEventFire(JSONObject json);

    /**
     * 重新加载web页面
     */
    void webViewReload();

    void loadJavaScript(String script);
}
