/*
 * Loads URLs into a WebView and carries JavaScript action results back to the page. loadUrl builds
 * the final URL in a fixed order: extra params (with an optional vConsole flag), local-path
 * expansion, the JSON commonUrlParam, optional AES encryption of the query, and then the
 * interceptor rewrite. runAction executes an action; any response it produces is turned into JSON
 * and passed on the UI thread to the page's onMTHybirdEventFire function. resolveUrl picks a page
 * URL from the configured HTML name when none is given.
 */
package cn.cytenix.web;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import cn.cytenix.dubhe.R;
import cn.cytenix.web.bean.JavaScriptActionCacheMap;
import cn.cytenix.web.bean.JavaScriptActionLaunchType;
import cn.cytenix.web.javascriptaction.BaseJavaScriptAction;
import cn.cytenix.web.localhtml.LoadHtmlUtils;

import cn.cytenix.util.MtHttpClient;

import com.tencent.smtt.sdk.WebView;

import app.core.ShareDataHelper;
import app.core.AesUtil;
import app.core.AppLogger;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import web.hybrid.HybridResponse;

import app.files.FileUtilsHelper;

import web.intercept.WebInterceptorManager;

import toast.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import web.hybrid.HybridWebCallback;

/**
 * 腾讯webview加载者
 */
public class WebPageLoader implements HybridWebCallback {
    public final WebView webView;
    public final Activity activity;
    public final WebConfig config;
    public final String pageName;
    /**
     * Holds one cache map for each launch type: new instance, per-page single instance, and global
     * single instance.
     */
    public final List<JavaScriptActionCacheMap> cacheMaps;

    public WebPageLoader(WebView webView, Activity activity, WebConfig config) {
        this.webView = webView;
        this.activity = activity;
        this.config = config;
        JavaScriptActionCacheMap newInstanceMap = new JavaScriptActionCacheMap(JavaScriptActionLaunchType.NEW_INSTANCE);
        JavaScriptActionCacheMap staticPageInstanceMap = new JavaScriptActionCacheMap(JavaScriptActionLaunchType.SINGLE_INSTANCE_PAGE_STATIC);
        JavaScriptActionCacheMap staticGlobalInstanceMap = new JavaScriptActionCacheMap(JavaScriptActionLaunchType.SINGLE_INSTANCE_GLOBAL_STATIC);
        cacheMaps = new ArrayList<>();
        cacheMaps.add(newInstanceMap);
        cacheMaps.add(staticPageInstanceMap);
        cacheMaps.add(staticGlobalInstanceMap);

        // A null or empty page name from the config is stored as "", which HtmlUrlUtils then
        // treats as a page name to match.
        String name = config.getWebPageNameFromParam();
        if (TextUtils.isEmpty(name)) {
            this.pageName = "";
        }
        else {
            this.pageName = name;
        }
    }

    private void executeAction(BaseJavaScriptAction action) {
        action.run();
        HybridResponse hybridResponse = action.getResponseResult();
        if (hybridResponse != null) {
            callMtJavaScriptOnUiThread(hybridResponse);
        }
    }

    /**
     * The action runs on the UI thread only when it asks to; otherwise it runs on the calling
     * thread. Either way the response is delivered to the page on the UI thread.
     */
    public void runAction(BaseJavaScriptAction action) {
        if (action.runOnUiThread()) {
            activity.runOnUiThread(() -> executeAction(action));
        }
        else {
            action.run();
            HybridResponse hybridResponse = action.getResponseResult();
            if (hybridResponse != null) {
                callMtJavaScriptOnUiThread(hybridResponse);
            }
        }
    }

    /**
     * Because && binds tighter than ||, enableVControl() alone returns true. Without it, both dev
     * preferences must be true, params must be non-null, and params must not already contain
     * "vconsole=true".
     */
    public final boolean isVConsoleEnabled(String params) {
        return config.enableVControl() || (ShareDataHelper.getBoolean(LoadHtmlUtils.getInstance().getContext(), "web.control_dev") && ShareDataHelper.getBoolean(LoadHtmlUtils.getInstance().getContext(), "web.control")) && params != null && !params.contains("vconsole=true");
    }

    /**
     * Maps response fields to the JSON keys the page reads: action to methodName, message to
     * responseCode, data to paramList and extra to requestCode. A failure while building the JSON
     * is logged and nothing is sent.
     */
    private void sendResponseEvent(HybridResponse hybridResponse) {
        try {
            JSONObject json = new JSONObject();
            json.put("methodName", hybridResponse.action);
            json.put("responseCode", hybridResponse.message);
            json.put("paramList", hybridResponse.data);
            json.put("requestCode", hybridResponse.extra);
            onMTHybirdEventFire(json);
        }
        catch (Exception e) {
            FileUtilsHelper.logError(e);
        }
    }

    /**
     * 载入js语句.
     */
    @Override
    public void loadJavaScript(String data) {
        AppLogger.debug("WebSDK","加载javascript:"+data);
        // evaluateJavascript exists from KitKat on and its result is ignored; older versions run
        // the script through loadUrl, which needs the "javascript:" prefix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(data, s -> {

            });
        }
        else {
            webView.loadUrl(data);
        }
    }

    @Override
    public void onMTHybirdEventFire(JSONObject jsonObject) {
        if (jsonObject == null)
            return;
        // JSONObject.quote turns the JSON text into a JavaScript string literal, so the page
        // function receives a string, not an object.
        String js = "javascript:onMTHybirdEventFire(" + JSONObject.quote(jsonObject.toString()) + ")";
        loadJavaScript(js);
    }

    @Override
    public void webViewReload() {
        if (webView != null) {
            try {
                webView.reload();
                AppLogger.info("WebSDK", "webViewReload");
            }
            catch (Exception e) {
                AppLogger.error("WebSDK", Log.getStackTraceString(e));
            }
        }
    }

    @Override
    public void callMtJavaScriptOnUiThread(HybridResponse response) {
        activity.runOnUiThread(() -> sendResponseEvent(response));
    }

    /**
     * 加载URL.
     */
    public void loadUrl(String url) {
        String params = config.getParams_2();
        if (params == null) {
            params = "";
        }
        String toast;

        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(params)) {
            if (!url.contains("?"))
                url = url + "?";
            else if (!url.endsWith("?") && !url.endsWith("&"))
                url = url + "&";
            if (params.startsWith("?")) {
                params = params.substring(1);
            }
            // The vConsole flag is put in front of the other params.
            if (!TextUtils.isEmpty(params) && isVConsoleEnabled(params)) {
                params = "vconsole=true" + "&" + params;
            }
            // When encoding is on, the whole param string is URL-encoded, "=" and "&" included.
            url += config.paramsEncodeEnable() ? URLEncoder.encode(params) : params;
        }
        else {
            if (isVConsoleEnabled(params)) {
                url = url + "?vconsole=true";
            }
        }
        if (!TextUtils.isEmpty(url)) {
            // A local file path is expanded through buildCachePath before any common params are
            // added.
            if (config.autoFillUrlHost() && FileUtilsHelper.isLocalFilePath(url)) {
                url = FileUtilsHelper.buildCachePath(activity, url);
            }
        }

        if (!TextUtils.isEmpty(url) && config.enableCommonUrlParam()) {
            // The common HTTP params are copied into a JSON object while holding the
            // FileUtilsHelper class lock. Entries that JSONObject rejects are logged and skipped.
            Map<String, ?> allMap = Collections.synchronizedMap(MtHttpClient.getCommonParams(activity));
            JSONObject param;
            synchronized (FileUtilsHelper.class) {
                param = new JSONObject();
                for (Map.Entry<String, ?> entry : allMap.entrySet()) {
                    try {
                        param.put(entry.getKey(), entry.getValue());
                    }
                    catch (JSONException e) {
                        FileUtilsHelper.logError(e);
                    }
                }
            }
            // 添加额外的参数
            try {
                config.addOtherParamToCommParam(param);
            }
            catch (Exception e) {
                FileUtilsHelper.logError(e);
            }
            String commonUrlParam = param.toString();
            toast = "公告参数:" + commonUrlParam;
            AppLogger.info("WebSDK", toast);
            // URLEncoder turns spaces into "+", so "+" is replaced with "%20" to keep spaces
            // percent-encoded.
            String code = URLEncoder.encode(commonUrlParam);
            if (!TextUtils.isEmpty(code))
                code = code.replaceAll("\\+", "%20");
            // If the URL already contains "commonUrlParam", it is not added a second time.
            if (!url.contains("commonUrlParam")) {
                if (url.contains("?")) {
                    url += ("&" + "commonUrlParam" + "=" + code);
                }
                else {
                    url += ("?" + "commonUrlParam" + "=" + code);
                }
            }
            AppLogger.info("WebSDK", "加密前:" + url);
        }
        toast = "加密前:" + url;
        AppLogger.info("WebSDK", toast);
        if (config.enableShowDebugLog()) {
            ToastUtil.show(activity, toast);
        }
        if (config.encryptCommonUrlParam()) {
            int index = url.indexOf("?");
            if (index > 0 && index < url.length() - 1) {
                try {
                    String domain = url.substring(0, index + 1);
                    String urlParam = url.substring(index + 1);
                    urlParam = AesUtil.encrypt(urlParam, activity.getResources().getString(R.string.mt_web_java_script_param_1), activity.getResources().getString(R.string.mt_web_java_script_param_2));
                    if (urlParam != null)
                        url = domain + urlParam;
                }
                catch (Exception e) {
                    FileUtilsHelper.logError(e);
                }
            }
        }
        // The rewrite runs after encryption, so the interceptor sees the encrypted query.
        if (!TextUtils.isEmpty(url)) {
            url = WebInterceptorManager.getInstance().interceptor.rewriteUrl(url);
            webView.loadUrl(url);
        }
    }

    /**
     * A non-empty url is returned unchanged. The configured HTML name is used only when url is
     * empty, through resolveHtmlUrl with this loader's page name under the V2 download flag, or
     * otherwise under "/webapp/dist/".
     */
    public String resolveUrl(String url) {
        String htmlName = config.getHtmlName();
        if (TextUtils.isEmpty(url) && !TextUtils.isEmpty(htmlName)) {
            if (LoadHtmlUtils.getInstance().isDownloadV2()) {
                url = HtmlUrlUtils.resolveHtmlUrl(htmlName, pageName);
            }
            else {
                url = HtmlUrlUtils.buildHtmlUrl(htmlName, "/webapp/dist/");
            }
        }
        return url;
    }
}
