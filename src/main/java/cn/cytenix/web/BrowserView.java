/*
 * Shows a web page in a WebView, taking the address from the "url" intent extra (local file paths
 * are mapped to a cache path) and the toolbar title from "title". Both client classes write the
 * shared pageError flag from HTTP status codes or, on older systems, from the page title, and
 * page-finished turns it into a toast. Pages call back through the JsBridge registered as
 * "MTHybrid" to take over the back key or to go back. A back press that the page has taken over is
 * answered by calling onMTHybirdEventFire in the page. init uses webView, so setContentView must
 * run before it.
 */
package cn.cytenix.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.cytenix.commonbase.BaseActivity;
import cn.cytenix.dubhe.R;
import cn.cytenix.ui.ToastHelper;
import cn.cytenix.ui.ToolBar;

import app.core.AppLogger;

import app.files.FileUtilsHelper;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class BrowserView extends BaseActivity {
    public WebView webView;

    public final static int FLAG_NONE = 0;
    public boolean pageError;
    /**
     * A backEventListen message from the page sets this. While it is false, back presses go to the
     * page instead of to the activity.
     */
    public boolean controlByNative = true;// 是否由原生处理返回键
    public String methodName, requestCode, paramName;

    /**
     * 用https协议访问url
     *
     * @return
     */
    public boolean enabledHTTPS() {
        return FileUtilsHelper.getBooleanExtraCompat(getIntent(), "enabledHTTPS", getResources().getBoolean(R.bool.used_https));
    }

    public String currentUrl;

    /**
     * 获取url
     *
     * @return
     */
    public String getUrl() {
        currentUrl = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(currentUrl) && FileUtilsHelper.isLocalFilePath(currentUrl)) {
            currentUrl = FileUtilsHelper.buildCachePath(this, currentUrl);
        }
        return currentUrl;
    }

    public String getWebViewTitle() {
        return getIntent().getStringExtra("title");
    }

    public class BrowserWebViewClient extends WebViewClient {


        @Override
        public void onPageFinished(WebView view, String url) {
            if (pageError) {
                ToastHelper.showToast(BrowserView.this, "加载失败");
            }

            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    // Favicon failures are ignored, so a missing icon does not mark the page as
                    // failed.
                    if (request.getUrl().getPath() != null && request.getUrl().getPath().endsWith("/favicon.ico"))
                        return;

                    int statusCode = errorResponse.getStatusCode();
                    // Only responses for .html paths change the flag: 404 or 500 sets it and any
                    // other status clears it, so the last HTML response decides.
                    if (request.getUrl().getPath().contains(".html")) {
                        //拿到错误码
                        pageError = HttpURLConnection.HTTP_NOT_FOUND == statusCode || HttpURLConnection.HTTP_INTERNAL_ERROR == statusCode;
                    }
                } catch (Exception e) {
                    FileUtilsHelper.logError(e);
                }
            }
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The flag is cleared on each navigation that passes through here, so an error on the
            // previous page does not raise a toast for the next one.
            pageError = false;
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }
    }

    public class BrowserChromeClient extends WebChromeClient {
        public BrowserChromeClient() {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Title matching runs only below API 23. On API 21 and 22 this callback and
            // onReceivedHttpError both write pageError, and whichever fires later wins.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                pageError = title.contains("404") || title.contains("500") || title.contains("Error")
                        || title.contains("找不到网页") || title.contains("网页无法打开");
            }

            super.onReceivedTitle(view, title);
        }
    }

    @Override
    public void init() {
        webView.setWebViewClient(new BrowserWebViewClient());
        webView.setWebChromeClient(new BrowserChromeClient());
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptEnabled(true);
        JsBridge jsBridge = new JsBridge();
        // The bridge is registered before loadUrl because an interface added with
        // addJavascriptInterface is visible only to pages loaded after it.
        webView.addJavascriptInterface(jsBridge, "MTHybrid");

        webView.loadUrl(getUrl());
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.mt_web_layout_webview_simple);
        webView = (WebView) findViewById(R.id.webView);
        new ToolBar.Builder(this).buildDefault(getWebViewTitle());

    }

    @Override
    public void addListener() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!controlByNative) {
                // Returning true consumes the press, and the page decides what back means.
                runOnUiThread(() -> {
                    callbackToWeb();
                });
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Builds the reply from the fields stored by backEventListen, sending requestCode under both
     * responseCode and requestCode. For example, methodName backEventListen, requestCode 7 and
     * name onBack become a JSON string literal passed to onMTHybirdEventFire, which the page must
     * parse itself.
     */
    private void callbackToWeb() {
        JSONObject callbackJson = new JSONObject();
        try {
            callbackJson.put("methodName", methodName);
            callbackJson.put("responseCode", requestCode);
            callbackJson.put("requestCode", requestCode);
            JSONObject params = new JSONObject();
            params.put("name", paramName);
            callbackJson.put("paramList", params);
        } catch (JSONException e) {
            AppLogger.info(getClass().toString(), e.getMessage());
        }
        loadJavaScript("javascript:onMTHybirdEventFire(" + JSONObject.quote(callbackJson.toString()) + ")");
    }

    public void loadJavaScript(String js) {
        // evaluateJavascript exists from API 19, and its result is ignored. Older systems run the
        // javascript: URL through loadUrl instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(js, value -> {

            });
        } else {
            webView.loadUrl(js);
        }
    }

    public class JsBridge {
        @JavascriptInterface
        public void nativeCommon(String message) {

            try {
                JSONObject jsonObject = new JSONObject(message);
                // WebView calls @JavascriptInterface methods on a background thread, so the parsed
                // message is handled on the UI thread before it touches webView or fields.
                // Malformed JSON is logged and dropped.
                runOnUiThread(() -> handleMessage(jsonObject));

            } catch (JSONException error) {
                AppLogger.info(JsBridge.class.toString(), error.getMessage());
            }

        }

        private void handleMessage(JSONObject resultJson) {

            if (resultJson != null) {
                String methodName = resultJson.optString("methodName");
                String requestCode = resultJson.optString("requestCode");
                JSONObject params = resultJson.optJSONObject("paramList");
                if ("backEventListen".equals(methodName)) {
                    // optBoolean gives false when the key is missing, and that hands the back key
                    // to the page.
                    controlByNative = params.optBoolean("controlByNative");
                    BrowserView.this.methodName = methodName;
                    BrowserView.this.requestCode = requestCode;
                    BrowserView.this.paramName = params.optString("name");

                } else if ("backWeb".equals(methodName)) {
                    // Steps back through WebView history first and closes the activity when there
                    // is no history left.
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                }
            }


        }
    }
}
