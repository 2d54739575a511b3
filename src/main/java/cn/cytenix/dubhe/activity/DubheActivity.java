/*
 * A full-screen host for H5 pages, built on MtBrowserView, that picks which page to load from a
 * "tokenInfo" map in the starting intent. getUrl reads that map, copies each entry into
 * MtHttpClient's common request parameters, and builds the base URL + pageType + ".html", with
 * gis-view as the default. The map's colorCode also sets the status bar colour. The page talks
 * back through onNativeCommonRequest. Its "initBackEvent" call stores a callback name and hands
 * the back key to the page, which then receives "onBackEvent" carrying that name through
 * invokeMethod.
 */
package cn.cytenix.dubhe.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.cytenix.dubhe.R;
import cn.cytenix.util.HttpsUtil;
import cn.cytenix.util.MtHttpClient;
import cn.cytenix.util.ScreenUtil2;
import cn.cytenix.web.MtBrowserView;

import app.core.AppLogger;
import app.core.DensityUtil2;
import app.core.ValueConverter;
import web.hybrid.HybridResponse;
import cn.cytenix.mtnetrecordlib.utils.FloatPermissionManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class DubheActivity extends MtBrowserView {
    public String backName = "";
    /**
     * Stays false until the page calls initBackEvent; until then the back key keeps its default
     * behaviour.
     */
    public boolean webViewInited = false;
    public HashMap<String, Object> tokenInfoMap = null;

    private String getPageType() {
        // tokenInfoMap is null until getUrl has run getTokenFromPortal, and also when the intent
        // had no tokenInfo.
        if (tokenInfoMap == null) {
            return "";
        }
        return ValueConverter.toStringSafe(tokenInfoMap.get("pageType")).trim();
    }

    private String getStatusBarColorFromIntent() {
        if (tokenInfoMap == null) {
            return "";
        }
        String colorCode = ValueConverter.toStringSafe(tokenInfoMap.get("colorCode"));
        // Adds a missing '#', e.g. "0380FE" becomes "#0380FE", so Color.parseColor accepts it.
        if (!TextUtils.isEmpty(colorCode) && !colorCode.startsWith("#")) {
            colorCode = "#" + colorCode;
        }
        return colorCode;
    }

    private void initBackEvent(Map<String, Object> method) {
        backName = ValueConverter.toStringSafe(method.get("name"));
    }

    public void changeStatusBarColor() {
        // Below API 21 the window keeps its default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // These flags let the content draw under the status bar; onCreate then moves the web
            // container down by a margin.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(getStatusBarColor());
            // The value is compared after the '#' is added, so "FDCE00" and "#FDCE00" both match
            // but lower case does not. The light-status-bar flag switches the bar to dark icons.
            if("#FDCE00".equals(getStatusBarColorFromIntent())){
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    public int getStatusBarColor() {
        String color = getStatusBarColorFromIntent();
        if (!TextUtils.isEmpty(color)) {
            // Color.parseColor throws IllegalArgumentException for a code it cannot read.
            return Color.parseColor(color);
        }
        return getResources().getColor(R.color.status_bar_color);
    }


    public void getTokenFromPortal() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        HashMap<String, Object> tokenInfo = (HashMap<String, Object>) intent.getSerializableExtra("tokenInfo");
        tokenInfoMap = tokenInfo;
        if (tokenInfoMap == null) {
            return;
        }
        Set<String> keySet = tokenInfoMap.keySet();
        for (String key : keySet) {
            // Every key travels with later requests, e.g. colorCode, textColor and pageType when
            // the page was opened from MainActivity's test buttons.
            MtHttpClient.putCommonParam(this, key, tokenInfo.get(key));
        }
    }

    @Override
    public String getUrl() {
        // Reading the intent here fills tokenInfoMap and the common parameters whenever the base
        // class asks for the URL.
        getTokenFromPortal();
        String page = getPageType();
        if (TextUtils.isEmpty(page)) {
            page = "gis-view";
        }
        // Only the video test page requests a permission first: the floating-window permission,
        // asked the way FloatPermissionManager does it for the device's ROM and API level.
        if("videoTest".equals(page)){
            FloatPermissionManager.getInstance().checkFloatViewPermission(this);
        }
        String baseUrl = "";
        // A resource flag picks the host. The page name becomes the file name, e.g. "speedTest"
        // loads .../speedTest.html. The test pages come from the kit's server (server_host_release,
        // or the developer screen's serveraddr setting).
        if (getResources().getBoolean(R.bool.is_test_env)) {
            baseUrl = MtHttpClient.getProtocolPrefix(this) + MtHttpClient.getInstance().getServerHost(this) + "/webapp/dist/";
        } else {
            baseUrl = "https://webapp.example:1855/webapp/dist/";
        }
        return baseUrl + page + ".html";
    }

    @Override
    public boolean hideToolBar() {
        return true;
    }

    /**
     * Each parameter entry becomes a data field of the response, whose action is the method name,
     * and the response goes to the page on the UI thread.
     */
    public void invokeMethod(String methodName, Map<String, Object> param) {
        HybridResponse response = new HybridResponse();
        response.action = methodName;
        for (Map.Entry<String, Object> entry : param.entrySet()) {
            response.putData(entry.getKey(), entry.getValue());
        }
        callMtJavaScriptOnUiThread(response);
    }

    @Override
    public boolean isNoWebCache() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs the HTTPS setup again 3000 ms after creation, this time with the activity as
        // its context.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                HttpsUtil.initHttpsUrlConnection(DubheActivity.this);
            }
        }, 3000);

        changeStatusBarColor();
        //调整WebView容器的上边距
        LinearLayout layout = (LinearLayout) findViewById(R.id.llWebViewContentLayout);
        // -1 is MATCH_PARENT for both width and height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        // The top margin is the status bar height less 2 dp, rounded. For example, a 72 px bar at
        // density 3 gives 72 - (int)(6.5) = 66 px.
        int scrollHeight = ScreenUtil2.getStatusBarHeight(this) - (int) (DensityUtil2.density * 2 + 0.5f);
        layoutParams.setMargins(0, scrollHeight, 0, 0); //控制子View左上右下
        layout.setLayoutParams(layoutParams);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed and passed to the page only after initBackEvent. Before that, back
        // closes the activity as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && webViewInited) {//返回键交给网页处理
            HashMap<String, Object> param = new HashMap<>();
            param.put("name", backName);
            invokeMethod("onBackEvent", param);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onMethodInvoke(String methodName, Map<String, Object> method) {
        name = ValueConverter.toStringSafe(method.get("name"));
        // methodName is null when reading the JSON failed before methodName was set.
        if (methodName == null) {
            return;
        }
        switch (methodName) {
            case "initBackEvent":
                webViewInited = true;
                initBackEvent(method);
                break;
            default:
                break;
        }
    }

    @Override
    public void onNativeCommonRequest(JSONObject json) {
        if (json == null) {
            return;
        }
        String methodName = null;
        HashMap<String, Object> param = new HashMap<String, Object>();
        try {
            // If "methodName" or "paramList" is missing, the exception is logged. onMethodInvoke
            // still runs with whatever was read, and the base class still gets the JSON.
            methodName = json.getString("methodName");
            JSONObject params = json.getJSONObject("paramList");
            Iterator<String> iterator = params.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                param.put(key, params.get(key));
            }

        } catch (JSONException e) {
            AppLogger.exception(getClassName(), "", e);
        }
        onMethodInvoke(methodName, param);
        super.onNativeCommonRequest(json);
    }

    @Override
    public boolean enableCommonUrlParam() {
        return true;
    }

    @Override
    public boolean autoCheckVersion() {
        return false;
    }
}
