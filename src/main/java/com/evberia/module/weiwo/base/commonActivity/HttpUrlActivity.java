package com.evberia.module.weiwo.base.commonActivity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.R;
import com.evberia.module.weiwo.base.bean.TodoBean;
import com.evberia.module.weiwo.base.constant.ThemeColor;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class HttpUrlActivity extends AppCompatActivity {

    private WebView webView;
    private TextView tv_title;
    private String tydbcTag; //统一待办
    private static String TYDBC_TAG_VALUE = "tydbc"; //统一待办tag值

    /**
     * Delay in milliseconds before a timeout check: 15000 is 15 seconds.
     */
    private long time = 15000;
    /**
     * Static, so every instance of this screen shares one flag; it starts true, onPageFinished
     * clears it, and each timer thread reads it when its sleep ends.
     */
    private static boolean timeout = true;
    private static final String TAG = "HttpUrlActivity";
    /**
     * The address actually loaded; it is first assigned inside the condition at the task-URL
     * check, then extended with query parameters.
     */
    public String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_http_url);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.weiwo_gray_F5F5F5), 0);
        webView = (WebView) findViewById(R.id.webView);
        tv_title = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        // When the extra is missing, the whole loading block is skipped, so no page is loaded and
        // the title stays as the layout sets it.
        TodoBean todoBean = (TodoBean) getIntent().getSerializableExtra("todo");
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptEnabled(true);
        if (todoBean!=null){
            String appId = todoBean.getAppId();
            // An appId that is empty, null or the literal text "null" counts as missing and takes
            // the else branch.
            if (!TextUtils.isEmpty(appId) && !"null".equals(appId)){
                // The assignment inside the test sets url to the task URL even when it is empty;
                // in that case nothing is appended and that empty or null value is what gets
                // loaded.
                if(!TextUtils.isEmpty(url = todoBean.getTaskAppUrl())){
                    // Picks the separator for the token: "h/p?" gives "h/p?access_token=T",
                    // "h/p?a=1" gives "h/p?a=1&access_token=T", and "h/p" gives
                    // "h/p?access_token=T".
                    if (url.contains("?")){
                        // Compares the last character only, so a "?" in the middle still takes the
                        // "&" branch.
                        if("?".equals(url.substring(url.length()-1))){
                            url=todoBean.getTaskAppUrl()+"access_token="+todoBean.getAccessToken();
                        }else {
                            url=todoBean.getTaskAppUrl()+"&access_token="+todoBean.getAccessToken();
                        }
                    }else{
                        url=todoBean.getTaskAppUrl()+"?access_token="+todoBean.getAccessToken();
                    }
                    // The theme is yellow by default and switches only when the stored value
                    // equals the BLUE tag.
                    String theme = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
                    String skin = "yellow";
                    String textColor = "000000";
                    String colorCode = "FDCE00";
                    if (ThemeColor.BLUE.getTag().equals(theme)) {
                        skin = "blue";
                        textColor = "FFFFFF";
                        colorCode = "0380FE";
                    }
                    // A query string always exists by this point, so "&" is correct; a blue theme
                    // adds "&skin=blue&textColor=FFFFFF&colorCode=0380FE".
                    url = url + "&skin="+skin+"&textColor="+textColor+"&colorCode="+colorCode;
                }
            }else{
                // Without an appId the token is joined straight onto the task URL with no
                // separator; Java string joining turns a null part into the text "null".
                url = todoBean.getTaskAppUrl() + todoBean.getAccessToken();
            }
            // 不记录带访问令牌的完整地址
            Logger.e(TAG,"地址:"+todoBean.getTaskAppUrl());
            tv_title.setText(todoBean.getTitle());
            webView.loadUrl(url);
        }

        // Pages reach this object as window.region. Only methods marked @JavascriptInterface are
        // visible to them.
        webView.addJavascriptInterface(new AndroidToJs(),"region");
        webView.setWebViewClient(new WebViewClient() {
            // Loading the URL here and returning true keeps every link in this WebView instead of
            // handing it to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Clears the shared flag so that any timer still sleeping shows no toast.
                timeout = false;
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start, including each redirect, starts its own thread. Each thread
                // waits `time` milliseconds before checking the flag.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(time);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (timeout) {
                            ToastCommon.getCommon().showShort("加载超时，请重试");
                        }
                    }
                }).start();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling stops the load of any page whose certificate fails, instead of
                // proceeding.
                sslErrorHandler.cancel();
            }
        });

    }
    /**
     * Exposed as "region"; the page calls region.back_unified_platform() to close this screen.
     */
    public class AndroidToJs {
        @JavascriptInterface
        public void back_unified_platform(){
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
