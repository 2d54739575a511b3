/*
 * Hosts a com.tencent.smtt WebView page with a configurable toolbar and a JavaScript bridge that
 * lets the page drive native actions. init binds the views, creates the WebPageLoader that later
 * calls rely on, applies settings and clients, loads the URL, and registers the configured actions
 * in the process-wide JavaScriptActionManager, with a JSON copy in shared preferences. A page call
 * to MTHybrid.nativeCommon goes through parseJavaScriptRequest, which finds or builds an action
 * instance, binds it to this activity and runs it through the loader, sometimes after a permission
 * check. Lifecycle events and activity results are passed on to every action cached for the page.
 */
package cn.cytenix.web;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.cytenix.commonbase.BaseActivity;
import cn.cytenix.commonbase.permission.PermissionUtils;
import cn.cytenix.dubhe.R;
import cn.cytenix.ui.ConfirmDialog;
import cn.cytenix.ui.MoreItemBean;
import cn.cytenix.ui.MoreItemClickHandler;
import cn.cytenix.ui.MorePopupWindow;
import cn.cytenix.ui.ProgressDialogHelper;
import cn.cytenix.ui.SingleSelectDialog;
import cn.cytenix.web.bean.JavaScriptActionCacheMap;
import cn.cytenix.web.bean.JavaScriptActionInfoBean;
import cn.cytenix.web.bean.JavaScriptActionInstanceCache;
import cn.cytenix.web.bean.JavaScriptActionLaunchType;
import cn.cytenix.web.bean.JavaScriptConfig;
import cn.cytenix.web.bean.NavigationBarParamListBean;
import cn.cytenix.web.javascriptaction.BaseJavaScriptAction;
import cn.cytenix.web.javascriptaction.MtJavaScriptAction;
import cn.cytenix.web.localhtml.LoadHtmlUtils;

import com.google.gson.Gson;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.TbsVideo;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import app.core.AppLogger;
import app.core.DateFormatter;
import app.core.DensityUtil2;
import app.core.FileUtils2;
import app.core.ShareDataHelper;
import app.core.ValueConverter;

import app.files.ActionHandler;
import app.files.CachePaths;
import app.files.FileUtilsHelper;
import app.files.JavaScriptActionListType;
import app.files.WebConfigs;

import web.hybrid.HtmlUpdateDialogHandler;
import web.hybrid.HybridEventData;
import web.hybrid.HybridResponse;
import web.hybrid.HybridWebCallback;
import web.hybrid.WebActionPermissionCallback;
import web.hybrid.WebActionPermissionRetryCallback;

import web.intercept.WebInterceptorManager;

import toast.ToastUtil;

import asset.AssetCrypt;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses must supply enabledHTTPS. The class is both the HybridWebCallback and the WebConfig
 * handed to WebPageLoader in createWebInterfaceImpl, so the intent-driven flags below are what the
 * loader reads when it resolves and loads URLs.
 */
public abstract class BaseTencenWebactivity extends BaseActivity implements HybridWebCallback, WebConfig {
    /**
     * The view fields below stay null until regeditView runs at the start of init. addListener,
     * the toolbar setters and the navigation-bar action all dereference them, so none of those may
     * run earlier.
     */
    public TextView tvTitle;
    public RelativeLayout rlToolbar;
    public LinearLayout llToolbarLeft;
    public LinearLayout llToolbarRight;
    public ImageButton ibLeft1;
    public ImageButton ibLeft2;
    public ImageButton ibRight1;
    public ImageButton ibRight2;
    public ImageButton ibRightBaocun;
    public ImageButton ibRightDayin;
    public ImageButton ibRightDaohang;
    public ImageButton ibRightSousuo;
    public ImageButton ibRightPiliang;
    public ImageButton ibRightSaoma;
    public LinearLayout llErroe;
    public TextView tvRetry;
    public TextView tvLeft1;
    public TextView tvLeft2;
    public TextView tvRight1;
    public TextView tvRight2;
    public WebView webView;
    public ProgressBar progressBar;
    /**
     * One request code is shared by the camera, the gallery and the video picker.
     * onFileChooseResult ignores any result that carries a different code.
     */
    public static final int PHOTO_REQUEST = 100;
    /**
     * Created in init. onActivityResult hands every result to webchromeClient first, so it must
     * exist before any activity result arrives.
     */
    public MtWebViewClient webViewClient;
    public MtWebChromeClient webchromeClient;
    /**
     * The field initializer calls an overridable method while the base constructor runs, before
     * any subclass field is assigned. The base returns null, and then showFileChooseDialog opens
     * the camera or gallery directly with no extra permission step.
     */
    private final ActionHandler fileChooseCheckPermission = fileChooseCheckPermission();

    /**
     * A reusable buffer for showMorePopupWindow. It is cleared on each call before the new JSON
     * items are added.
     */
    private final List<MoreItemBean> morePopWindowItems = new ArrayList<>();

    public BaseTencenWebactivity() {
        // Sets the inherited TAG that this class's log calls use.
        TAG = "WebSDK";
    }

    /**
     * Hook. Returning a non-null ActionHandler sends the camera and gallery choices through
     * runWithPermission instead of opening them at once.
     */
    public ActionHandler fileChooseCheckPermission() {
        return null;
    }

    public Activity getCurrentActivity() {
        return this;
    }

    /**
     * 配置下载路径
     */
    private void iniDownLoadPath() {
        // Runs only when downloads are enabled. mkdirs also creates missing parent folders, and
        // its result is not checked, so a failure only shows up later when onDownloadStart tries
        // to create the file.
        File f = new File(getCachePath());
        if (!f.exists()) {
            f.mkdirs();
        }

    }

    /**
     * JSON keys of the hybrid request/response envelope. nativeCommon payloads are read with them,
     * and getKeyCodeBackJsonObject and backEventListen write events with them.
     */
    public static final String RESPONSE_CODE = "responseCode";
    public static final String METHOD_NAME = "methodName";
    public static final String PARAM_LIST = "paramList";
    public static final String REQUEST_CODE = "requestCode";
    public static final String BTN_POSITION = "btnPosition";
    /**
     * The global name under which injectJavaScript exposes the bridge to page scripts, so a page
     * calls MTHybrid.nativeCommon(json).
     */
    public static final String MTHYBRID = "MTHybrid";
    /**
     * Tag values set on tvLeft1 or tvRight1 by the navigation-bar action, so click handling can
     * tell a confirm text button from a cancel one.
     */
    public static final String BTN_CONFIRM = "BtnConfirm";
    public static final String BTN_CANCEL = "BtnCancel";

    public static final String FROM_WHERE = "H5";
    /**
     * The btnPosition strings that setImageVisibility, setTextName and setTextVisibility accept.
     * Any other value is ignored.
     */
    private static final String L1 = "L1";
    private static final String L2 = "L2";
    private static final String R1 = "R1";
    private static final String R2 = "R2";

    /**
     * 是否在创建时加载html,默认为true
     */
    public boolean enableLoadUrlOnCreate() {
        // Each flag is read from the launching Intent on every call. The third argument is the
        // value used when the extra is missing, so for example a launch without
        // enableLoadUrlOnCreate still loads the page in init.
        return FileUtilsHelper.getBooleanExtraCompat(getIntent(), "enableLoadUrlOnCreate", true);
    }


    /**
     * 是否允许增加截取控制,默认为false
     */
    @Override
    public boolean enableVControl() {
        return FileUtilsHelper.getBooleanExtraCompat(getIntent(), "enableVControl", false);
    }

    /**
     * 是否允许显示调试log
     */
    @Override
    public boolean enableShowDebugLog() {
        return FileUtilsHelper.getBooleanExtraCompat(getIntent(), "enableShowDebugLog", false);
    }

    /**
     * 是否允许文件下载
     */
    public boolean enableDownload() {
        return FileUtilsHelper.getBooleanExtraCompat(getIntent(), "enableDownload", false);
    }

    /**
     * Event-bus registration follows the download flag. setContentView registers and onDestroy
     * unregisters under the same test, so the two calls stay paired.
     */
    public boolean enableEventBus() {
        return enableDownload();
    }

    /**
     * 是否隐藏Title
     */
    public boolean hideToolBar() {
        return FileUtilsHelper.getBooleanExtraCompat(getIntent(), "hideToolBar", false);
    }

    /**
     * 是否允许通过web变更Title
     */
    public boolean enableChangeTitleByWeb() {
        return FileUtilsHelper.getBooleanExtraCompat(getIntent(), "enableChangeTitleByWeb", true);
    }

    /**
     * 自动补充url域名
     */
    @Override
    public boolean autoFillUrlHost() {
        return FileUtilsHelper.getBooleanExtraCompat(getIntent(), "autoFillUrl", false);
    }

    @Override
    public boolean enableCommonUrlParam() {
        return FileUtilsHelper.getBooleanExtraCompat(getIntent(), "enableCommonUrlParam", true);
    }

    @Override
    public boolean encryptCommonUrlParam() {
        return FileUtilsHelper.getBooleanExtraCompat(getIntent(), "encryptCommonUrlParam", false);
    }

    /**
     * 是否拦截back键,拦截后可以回传消息到h5
     */
    public boolean interceptKeyBackToH5() {
        return FileUtilsHelper.getBooleanExtraCompat(getIntent(), "interceptKeyBackToH5", false);
    }

    @Override
    public boolean isAutoRequestPermission() {
        // Unlike the other flags, this comes from shared preferences, not the intent.
        // parseJavaScriptRequest checks it to decide whether an action waits for permission
        // callbacks before running.
        return ShareDataHelper.getBoolean(LoadHtmlUtils.getInstance().getContext(),
                "web.web_auto_request_permission", false);
    }

    /**
     * 外部通过intent传入的业务地址
     */
    @Override
    public String getUrl() {
        // null when the extra is absent. loadUrl passes this through webImpl.resolveUrl before
        // loading.
        return getIntent().getStringExtra("url");
    }

    /**
     * 用https协议访问url（证书校验失败时不继续加载）
     */
    public abstract boolean enabledHTTPS();

    public String getWebViewTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public String getHtmlName() {
        return getIntent().getStringExtra("htmlName");
    }

    /**
     * 从外部传递过来的参数，用于populate到url中
     */
    @Override
    public String getParams_2() {
        return getIntent().getStringExtra("webUrlParam");
    }


    /**
     * 钩子方法，加载页面之前执行: 可以在此考虑是否需要修改webview特性;
     */
    public void onWebViewSettingBuild() {

    }



    /**
     * 注册view
     */
    public void regeditView() {
        // ibRight3 through ibRight8 are bound to the named fields, and the click dispatcher
        // matches on these same ids. The layout comes from getContentViewResId, so an override
        // must keep every id or these lookups return null.
        rlToolbar = findViewById(R.id.rl_toolbar);
        llToolbarLeft = findViewById(R.id.llToolbarLeft);
        llToolbarRight = findViewById(R.id.llToolbarRight);

        ibLeft1 = findViewById(R.id.ibLeft1);
        ibLeft2 = findViewById(R.id.ibLeft2);
        ibRight1 = findViewById(R.id.ibRight1);
        ibRight2 = findViewById(R.id.ibRight2);
        ibRightBaocun = findViewById(R.id.ibRight3);
        ibRightDayin = findViewById(R.id.ibRight4);
        ibRightDaohang = findViewById(R.id.ibRight5);
        ibRightSousuo = findViewById(R.id.ibRight6);
        ibRightPiliang = findViewById(R.id.ibRight7);
        ibRightSaoma = findViewById(R.id.ibRight8);
        tvLeft1 = findViewById(R.id.tvLeft1);
        tvLeft2 = findViewById(R.id.tvLeft2);
        tvRight1 = findViewById(R.id.tvRight1);
        tvRight2 = findViewById(R.id.tvRight2);
        tvRetry = findViewById(R.id.tv_retry);
        llErroe = findViewById(R.id.ll_error);
        tvTitle = findViewById(R.id.tvTitle);
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webView);
    }

    @Override
    public void addListener() {
        // Every toolbar view shares one listener, which dispatches by view id to the onClick
        // hooks.
        ibLeft1.setOnClickListener(onClickListener);
        ibLeft2.setOnClickListener(onClickListener);
        ibRight1.setOnClickListener(onClickListener);
        ibRight2.setOnClickListener(onClickListener);
        ibRightBaocun.setOnClickListener(onClickListener);
        ibRightDayin.setOnClickListener(onClickListener);
        ibRightDaohang.setOnClickListener(onClickListener);
        ibRightSousuo.setOnClickListener(onClickListener);
        ibRightPiliang.setOnClickListener(onClickListener);
        ibRightSaoma.setOnClickListener(onClickListener);
        tvLeft1.setOnClickListener(onClickListener);
        tvLeft2.setOnClickListener(onClickListener);
        tvRight1.setOnClickListener(onClickListener);
        tvRight2.setOnClickListener(onClickListener);
        tvRetry.setOnClickListener(onClickListener);
        tvTitle.setOnClickListener(onClickListener);
    }
    
    /**
     * Assigned in init and dereferenced by loading, parsing, lifecycle and activity-result
     * methods. The lifecycle overrides below assume init has already run.
     */
    private WebPageLoader webImpl;

    @Override
    public void init() {
        // Views must be bound first, because createWebInterfaceImpl passes this.webView into the
        // loader and would otherwise capture null.
        regeditView();
        webImpl = createWebInterfaceImpl();
        // The bar starts at zero and becomes visible here. MtWebChromeClient advances it and
        // MtWebViewClient.onPageFinished hides it again.
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        //下载进度条对话框
        pbDown = new ProgressDialogHelper(this, "文件下载中...");

        //基本特性设置
        List<String> imageExtensions = FileUtilsHelper.imageExtensions;
        WebSettings settings = webView.getSettings();
        // Script must be on, or neither the bridge nor loadJavaScript would work.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBlockNetworkImage(false);
        settings.setBlockNetworkLoads(false);
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        //设置定位许可
        settings.setGeolocationEnabled(true);
        settings.setSupportZoom(true);
        // A static flag shared across the process. onKeyDown takes its first branch, the
        // keyCodeBack event plus history navigation, while this is true.
        WebConfigs.encryptEnabled = true;
        //钩子
        onWebViewSettingBuild();
        // Runs after the onWebViewSettingBuild hook, so the video parameters are applied whatever
        // the subclass changed.
        configPlaySetting();
        //设置js接口
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            // The bridge is added only on API 17 and above, so on older devices page calls to
            // MTHybrid do nothing.
            injectJavaScript();
        }
        //是否有web缓存
        if (isNoWebCache()) {
            // Applies only when a subclass returns true from isNoWebCache.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        //配置WebViewClient/webChromeClient
        webViewClient = new MtWebViewClient();
        // Both clients are attached before any load starts, so the first page's start, progress,
        // title and finish events reach them.
        webView.setWebViewClient(webViewClient);
        webchromeClient = new MtWebChromeClient();
        webView.setWebChromeClient(webchromeClient);

        //设置标题
        tvTitle.setText(getWebViewTitle());


        //开始加载
        if (enableLoadUrlOnCreate()) {
            // The page title was set just before from the intent. If enableChangeTitleByWeb is
            // true, onReceivedTitle may replace it once the page reports its own title.
            loadUrl();
        }

        // Toolbar visibility is decided after the load call. Page actions can change it later
        // through hidePageTitle and showPageTitle.
        if (hideToolBar()) {
            rlToolbar.setVisibility(View.GONE);
        } else {
            rlToolbar.setVisibility(View.VISIBLE);
        }

        //是否允许下载
        if (enableDownload()) {
            // The folder is created before the listener is set, so a download that starts on the
            // first page already has its target directory.
            iniDownLoadPath();
            webView.setDownloadListener((url, userAgent, contentDisposition, mimetype,
                                         contentLength) -> onDownloadStart(url, userAgent,
                    contentDisposition, mimetype, contentLength));
        }

        // Action registration runs after the first load is requested. It returns at once when an
        // earlier activity in the process has already filled the registry.
        loadJavaScriptActionsConfig();

    }



    /**
     * 支持视频全屏播放，需要以下设置
     */
    public void configPlaySetting() {
        // Returns without changes when the WebView reports no X5 extension.
        if (webView.getX5WebViewExtension() == null) {
            return;
        }

        try {
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false); // true表示标准全屏，false表示X5全屏
            data.putBoolean("supportLiteWnd", true); // false：关闭小窗；true：开启小窗
            data.putInt("DefaultVideoScreen", 1); // 1：以页面内开始播放，2：以全屏开始播放
            // Any failure from the extension call is logged and does not stop init.
            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        } catch (Exception e) {
            FileUtilsHelper.logError(e);
        }
    }


    /**
     * 钩子方法：创建webViewImpl
     */
    public WebPageLoader createWebInterfaceImpl() {
        // Hook. An override must also be built from the already bound webView, because every later
        // load goes through the returned loader.
        return new WebPageLoader(this.webView, this, this);
    }

    /**
     * 加载页面
     */
    public void initUrl(String url) {
        // Unlike loadUrl(), the URL goes to the loader as it is, with no resolveUrl step and no
        // missing-file check.
        webImpl.loadUrl(url);
    }

    /**
     * 通过此方法添加js，有替换的作用
     */
    private void injectJavaScript() {
        // addJavascriptInterface replaces any object already added under the same name, so calling
        // this again swaps the bridge instance.
        webView.addJavascriptInterface(getJavascriptInterface(), MTHYBRID);
    }

    public JavascriptBridge getJavascriptInterface() {
        return new JavascriptBridge();
    }

    /**
     * 是否是无网页缓存
     */
    public boolean isNoWebCache() {
        return false;
    }

    /**
     * 是否支持视频选择
     */
    public boolean isSupportVideoSelect() {
        return false;
    }


    /**
     * 是否在点击选择相册/拍照后，免于进行权限的检查
     * 默认每次检查
     */
    public boolean passRequestPermissionOnClickChooseFile() {
        // When true, checkFilePermissionAndChoose skips the camera/storage permission request and
        // shows the chooser dialog at once.
        return false;
    }

    /**
     * 从文件中选择的类型
     */
    public String getSelectFileTypeBelowKITKAT() {
        return "image/*";
    }

    public String[] getSelectFileTypeAboveKITKAT() {
        return new String[]{
                "image/*",
        };
    }

    /**
     * 获取本地缓存路径
     */
    public String getCachePath() {
        // onDownloadStart adds the file name straight after this string, and getFileUri uses it
        // for camera photos, so an override must end with a path separator.
        return CachePaths.ROOT_DIR;
    }


    /**
     * 警告框
     */
    public boolean handleJsAlert(WebView view, String url, String message, JsResult result) {
        // Returning false lets the WebView show its default dialog. An override that returns true
        // takes over the JsResult and must confirm or cancel it.
        return false;
    }

    /**
     * 确认框
     */
    public boolean handleJsConfirm(WebView view, String url, String message, JsResult result) {
        return false;
    }

    /**
     * 输入框
     */
    public boolean handleJsPrompt(WebView view, String url, String message, String defaultValue,
                                  JsPromptResult result) {
        return false;
    }

    /**
     * 钩子方法，处理native请求
     */
    public void onNativeCommonRequest(JSONObject request) {

    }


    /**
     * 钩子方法 : 处理应用程序更改导航按钮的要求
     */
    public void onAppSetupNavigationBar(HybridEventData eventData, NavigationBarParamListBean paramList) {

    }


    /**
     * 复写此方法，做页面加载完毕处理
     */
    public void onPageFinished(WebView view, String url) {

    }

    /**
     * 复写此方法，做页面开始加载处理
     */
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    /**
     * 是否对参数进行编码
     */
    @Override
    public boolean paramsEncodeEnable() {
        return false;
    }

    @Override
    public void addOtherParamToCommParam(JSONObject param) {
    }

    /**
     * 载入页面
     */
    public void loadUrl() {
        // The configured URL is resolved first, which can fill in a host or common parameters
        // depending on the WebConfig flags.
        String loadUrl = webImpl.resolveUrl(webImpl.config.getUrl());
        AppLogger.debug("WebSDK", "加载网页链接:" + loadUrl);
        List<String> imageExtensions = FileUtilsHelper.imageExtensions;
        if (loadUrl != null) {
            File file;
            if (loadUrl.startsWith("file:///android_asset/") || !loadUrl.startsWith("file://")) {
                file = null;
            } else {
                file = new File(loadUrl.replaceFirst("file://", "").split("\\?")[0]);
            }
            // A missing local page is not loaded. The user is asked whether to download it again,
            // and HtmlUpdateDialogHandler receives the loader, the URL and the activity to act on
            // the answer.
            if (file != null && !file.exists()) {
                Activity activity = webImpl.activity;
                ConfirmDialog confirmDialog = new ConfirmDialog(activity, false);
                confirmDialog.setMessage("文件已丢失，是否重新下载？", false);
                confirmDialog.positiveText = "确定";
                confirmDialog.negativeText = "取消";
                confirmDialog.show();
                confirmDialog.setDialogViewClickButtonListener(new HtmlUpdateDialogHandler(webImpl, loadUrl, activity));
                return;
            }
        }
        // Reached for existing local files, asset pages and every non-file URL.
        webImpl.loadUrl(loadUrl);
    }

    @Override
    public void webViewReload() {
        // Reads the field once. onDestroy sets webView to null, so a reload asked for after
        // destroy does nothing.
        WebView webView = this.webView;
        if (webView != null) {
            try {
                webView.reload();
                AppLogger.info(TAG, "webViewReload");
            } catch (Exception e) {
                FileUtilsHelper.logError(e);
            }
        }
    }

    /**
     * 处理webviewClient事件
     */
    public void shouldOverrideUrlLoading(WebView view, String url) {

    }

    @Override
    public void loadJavaScript(String jsCode) {
        AppLogger.error(TAG, "loadJavaScript:" + jsCode);
        // evaluateJavascript exists from API 19. Below that the code string is passed to loadUrl,
        // so it runs as script only if it carries a javascript: scheme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The script's return value is dropped. Callers get nothing back through this path.
            webView.evaluateJavascript(jsCode, value -> {
                //do nothing
            });
        } else {
            webView.loadUrl(jsCode);
        }
    }

    @Override
    public void callMtJavaScriptOnUiThread(HybridResponse result) {
        webImpl.callMtJavaScriptOnUiThread(result);
    }

    /**
     * 复写此方法，做进度处理
     */
    public void onProgressChanged(WebView view, int progress) {

    }

    /**
     * 下载开始
     */
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                long contentLength) {

        // An empty URL stops here with a toast and creates no file.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast(this, "下载链接为空,下载失败");
            return;
        }
        // URLUtil derives the name from the URL and Content-Disposition. When no MIME type is
        // given, doc is passed as the type hint.
        String fileName = URLUtil.guessFileName(url, contentDisposition,
                TextUtils.isEmpty(mimetype) ? "doc" : mimetype);
        String newFile = getCachePath() + fileName;
        File file = new File(newFile);

        // An older file with the same name is deleted first, so createNewFile succeeds and the new
        // download does not add to stale content.
        if (file.exists()) {
            FileUtils2.deleteFile(file);
        }
        try {
            if (file.createNewFile()) {
                // The download starts only when the empty file was created. If createNewFile
                // returns false, the method ends silently with no toast.
                DownloadFileService.startDownload(this, url, newFile);
            }
        } catch (IOException e) {
            ToastUtil.showToast(this, "下载失败!");
            AppLogger.exception(getClass().toString(), "", e);
        }
    }

    /**
     * 钩子方法 检测hybrid Request
     */
    public void parseJavaScriptRequest(JSONObject request, BaseActivity activity, Fragment fragment,
                                       HybridWebCallback webCallback, String groupName) {
        // Finds an action for the request in three steps: this page's own caches, then the shared
        // registry group for the resolved group name, then a fresh instance. It then binds the
        // instance to the caller and runs it, possibly after a permission request.
        WebPageLoader webImpl = this.webImpl;
        if (request == null) {
            return;
        }
        // The event carries the method name, the raw paramList text and the parsed params. For
        // example {"methodName":"setTitle","paramList":{"title":"A"}} gives eventName setTitle and
        // eventValue {"title":"A"}.
        HybridEventData eventData = new HybridEventData();
        eventData.eventName = request.optString(METHOD_NAME);
        String paramListJson = eventData.eventValue = request.optString(PARAM_LIST);
        try {
            // optString turns the nested paramList object back into JSON text, which is parsed
            // again here. A missing or non-object paramList fails to parse and leaves eventParams
            // null, so actions must handle null params.
            eventData.eventParams = new JSONObject(paramListJson);
            // data, params, d and dataJson all point to the same JSONObject, so a change made
            // through one alias shows through all of them.
            eventData.data = eventData.params = eventData.d = eventData.dataJson = eventData.eventParams;
        } catch (JSONException e) {
            FileUtilsHelper.logError(e);
        }
        // A missing requestCode or responseCode becomes an empty string, not null.
        eventData.extra = request.optString(REQUEST_CODE, "");
        eventData.eventType = request.optString(RESPONSE_CODE, "");
        String methodName = eventData.eventName;

        //先从当前页面已有的缓存中查找
        JavaScriptActionInstanceCache actionCache = null;
        // The page-level maps are searched in order, and the first map that holds the method name
        // wins.
        for (JavaScriptActionCacheMap cacheMap : webImpl.cacheMaps) {
            actionCache = cacheMap.getCacheMap().get(methodName);
            if (actionCache != null) {
                break;
            }
        }

        // A cache entry without an instance is treated as a miss, just like a missing entry.
        if (actionCache == null || actionCache.getInstance() == null) {
            JavaScriptActionManager registry;
            // The manager singleton is created lazily under a class lock, so concurrent first
            // callers share one instance.
            synchronized (JavaScriptActionManager.class) {
                if (JavaScriptActionManager.instance == null) {
                    JavaScriptActionManager.instance = new JavaScriptActionManager();
                }
                registry = JavaScriptActionManager.instance;
            }
            Activity implActivity = webImpl.activity;
            // Reads the JSON list that loadJavaScriptActionsConfig saved. If nothing has been
            // saved, infoList is null and is replaced by an empty list below.
            String configJson = ValueConverter.toStringSafe(ShareDataHelper.getString(
                    LoadHtmlUtils.getInstance().getContext(), "web.save_local_java_action_config"));
            List<JavaScriptActionInfoBean> infoList = new Gson().fromJson(configJson,
                    new JavaScriptActionListType().getType());

            //优先使用当前分组的配置,其次使用公共分组("")的配置
            JavaScriptActionInfoBean groupBean = null;
            // An entry in the caller's own group is preferred over one in the common empty-named
            // group. If several entries match in the same group, the last one wins.
            JavaScriptActionInfoBean commonBean = null;
            for (JavaScriptActionInfoBean info : infoList == null
                    ? new ArrayList<JavaScriptActionInfoBean>()
                    : infoList) {
                if (info.getMethodName().equals(methodName)) {
                    if (groupName.equals(info.getGroupName())) {
                        groupBean = info;
                        continue;
                    }
                    if ("".equals(info.getGroupName())) {
                        commonBean = info;
                    }
                }
            }
            String actualGroupName = groupName;
            // With no group-specific entry, the common entry is used and its group name becomes
            // the registry key.
            if (groupBean == null) {
                actualGroupName = commonBean.getGroupName();
                groupBean = commonBean;
            }

            JavaScriptActionInstanceCache registryCache = null;
            // When the registry has no map for that group, registryCache stays null and the
            // fresh-instance branch below runs.
            Map<String, JavaScriptActionInstanceCache> groupMap = registry.actionGroups.get(actualGroupName);
            if (groupMap != null) {
                JavaScriptActionInstanceCache existingCache = groupMap.get(groupBean.getMethodName());
                switch (groupBean.getLaunchType()) {
                    // A global-static action reuses the registry's existing instance and is built
                    // only if none exists. Every other launch type gets a new instance on each
                    // request.
                    case SINGLE_INSTANCE_GLOBAL_STATIC:
                        if (existingCache == null) {
                            BaseJavaScriptAction action = registry.createAction(groupBean.getClassName(), implActivity);
                            if (action == null) {
                                break;
                            }
                            // A cache built here gets an empty info bean, not the matched
                            // configuration.
                            registryCache = registry.createCache(new JavaScriptActionInfoBean(), action);
                            break;
                        }
                        registryCache = existingCache;
                        break;
                    default: {
                        BaseJavaScriptAction action = registry.createAction(groupBean.getClassName(), implActivity);
                        if (action == null) {
                            break;
                        }
                        registryCache = registry.createCache(new JavaScriptActionInfoBean(), action);
                        break;
                    }
                }
            }

            // A usable instance from the registry step is taken as is and is not written back into
            // the registry.
            if (registryCache != null && registryCache.getInstance() != null) {
                AppLogger.info("WebSDK", "获取Action,从缓存里面:" + registryCache.getInstance().getMethodName());
                actionCache = registryCache;
            } else {
                // Fallback: a new instance is stored under its own web page name and method name,
                // replacing any entry already held under that key.
                BaseJavaScriptAction action = registry.createAction(groupBean.getClassName(), implActivity);
                String webPageName = action.getWebPageName();
                Map<String, JavaScriptActionInstanceCache> pageMap = registry.actionGroups.get(webPageName);
                if (pageMap == null) {
                    pageMap = new HashMap<>();
                    registry.actionGroups.put(webPageName, pageMap);
                }
                actionCache = registry.createCache(groupBean, action);
                pageMap.put(action.getMethodName(), actionCache);
                AppLogger.info("WebSDK", "获取Action,解析重新实例化:" + actionCache.getInstance().getMethodName());
            }
        }

        // A cache that still has no instance ends the request without running anything.
        if (actionCache.getInstance() == null) {
            return;
        }
        BaseJavaScriptAction instance = actionCache.getInstance();
        String actionMethodName = actionCache.getInstance().getMethodName();
        // The instance is copied into every page cache map with the same launch type, so the next
        // request for this method is found in the first lookup step.
        for (JavaScriptActionCacheMap cacheMap : webImpl.cacheMaps) {
            if (cacheMap.getLaunchType() == actionCache.getInstance().getJavaScriptActionLaunchType()) {
                cacheMap.put(actionMethodName, actionCache);
            }
        }
        // A cached instance is rebound on every request, replacing the context, fragment,
        // callback, WebView and parameters left from its previous call.
        instance.setContext(activity);
        instance.setFragment(fragment);
        instance.setWebInterfaceImpl(webCallback);
        instance.setWebView(webImpl.webView);
        instance.setRequestParam(eventData);

        //需要权限时,由权限回调执行action
        if (webImpl.config.isAutoRequestPermission()) {
            // With automatic permission requests on, an action that declares permission groups or
            // single permissions does not run here. The callbacks get the loader and the instance
            // so they can carry on after the user answers.
            boolean waitForPermission = false;
            // Each request has its callback attached to the shared PermissionUtils.instance after
            // the request is built and before checkPermissions starts the check.
            if (instance.getPermissionGroups() != null) {
                PermissionUtils.requestGroups(activity, instance.getPermissionGroups()).showSettingsDialog = true;
                PermissionUtils permissionUtils = PermissionUtils.instance;
                permissionUtils.callback = new WebActionPermissionCallback(webImpl, instance);
                permissionUtils.checkPermissions();
                waitForPermission = true;
            }
            if (instance.getPermissions() != null) {
                PermissionUtils.request(activity, instance.getPermissions()).showSettingsDialog = true;
                PermissionUtils permissionUtils = PermissionUtils.instance;
                permissionUtils.callback = new WebActionPermissionRetryCallback(webImpl, instance);
                permissionUtils.checkPermissions();
                waitForPermission = true;
            }
            // When either request was made, running the action is left to the permission
            // callbacks.
            if (waitForPermission) {
                return;
            }
        }
        // MtJavaScriptAction instances register for events just before they run.
        if (instance instanceof MtJavaScriptAction) {
            ((MtJavaScriptAction) instance).eventBusRegister();
        }
        // Execution itself is delegated to the loader, which decides threading and how the result
        // reaches the page.
        webImpl.runAction(instance);
    }


    @Override
    public void onMTHybirdEventFire(JSONObject res) {
        webImpl.onMTHybirdEventFire(res);
    }


    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        webchromeClient.onFileChooseResult(requestCode, resultCode, intent);

    }

    /**
     * 是否拦截 返回键
     */
    public boolean dispatchKeyCodeBackToH5() {
        // 拦截back返回h5
        onMTHybirdEventFire(getKeyCodeBackJsonObject());
        // The keyCodeBack event is always sent to the page first. The returned flag only tells
        // onKeyDown whether to skip native back navigation.
        return interceptKeyBackToH5();
    }

    /**
     * 拦截返回键
     */
    private JSONObject getKeyCodeBackJsonObject() {
        JSONObject result = new JSONObject();
        try {
            // Produces
            // {"methodName":"keyCodeBack","responseCode":"app","requestCode":"app","paramList":{"name":"app"}}.
            // A JSONException is only logged, and the partly filled object is still returned.
            result.put(METHOD_NAME, "keyCodeBack");
            result.put(RESPONSE_CODE, "app");
            result.put(REQUEST_CODE, "app");

            JSONObject resultParam = new JSONObject();
            resultParam.put("name", "app");
            result.put(PARAM_LIST, resultParam);
        } catch (JSONException e) {
            AppLogger.error(getClass().toString(), e.getMessage());
        }
        return result;
    }

    public void setFullScreen() {
        // Used with onShowCustomView. quitFullScreen undoes it when the custom video view is
        // hidden.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void quitFullScreen() {
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // The full-screen bit is cleared in the attributes, and FLAG_LAYOUT_NO_LIMITS is also
        // cleared, so the window layout returns to normal bounds.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    public String getAutoFitUrl(String url) {
        // Runs the same resolveUrl step as loadUrl() but only returns the result.
        return webImpl.resolveUrl(url);
    }

    /**
     * 标题点击事件
     */
    public void onClickTitle(View v) {

    }

    /**
     * 按钮点击事件,目前只处理返回功能
     */
    public void onClickIbLeft1(View v) {
        // Steps back through page history first. back() runs only when there is no history left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            back();
        }
    }

    /**
     * Leaves the page at once, whatever the page history holds.
     */
    public void onClickIbLeft2(View v) {
        back();
    }

    public void onClickIbRight1(View v) {

    }

    public void onClickIbRight2(View v) {

    }

    public void onClickIbRight3(View v) {

    }

    public void onClickIbRight4(View v) {

    }

    public void onClickIbRight5(View v) {

    }

    public void onClickIbRight6(View v) {

    }

    public void onClickIbRight7(View v) {

    }

    public void onClickIbRight8(View v) {

    }

    public void onClickTvLeft1(View v) {
    }

    public void onClickTvLeft2(View v) {
    }

    public void onClickTvRight1(View v) {
    }

    public void onClickTvRight2(View v) {
    }

    /**
     * Dispatches toolbar clicks by view id. tv_retry reloads the WebView directly, and ids with no
     * match are ignored.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.ibLeft1) {
                onClickIbLeft1(v);
            } else if (id == R.id.ibLeft2) {
                onClickIbLeft2(v);
            } else if (id == R.id.ibRight1) {
                onClickIbRight1(v);
            } else if (id == R.id.ibRight2) {
                onClickIbRight2(v);
            } else if (id == R.id.tvLeft1) {
                onClickTvLeft1(v);
            } else if (id == R.id.tvLeft2) {
                onClickTvLeft2(v);
            } else if (id == R.id.tvRight1) {
                onClickTvRight1(v);
            } else if (id == R.id.tvRight2) {
                onClickTvRight2(v);
            } else if (id == R.id.tvTitle) {
                onClickTitle(v);
            } else if (id == R.id.tv_retry) {
                webView.reload();
            } else if (id == R.id.ibRight3) {
                onClickIbRight3(v);
            } else if (id == R.id.ibRight4) {
                onClickIbRight4(v);
            } else if (id == R.id.ibRight5) {
                onClickIbRight5(v);
            } else if (id == R.id.ibRight6) {
                onClickIbRight6(v);
            } else if (id == R.id.ibRight7) {
                onClickIbRight7(v);
            } else if (id == R.id.ibRight8) {
                onClickIbRight8(v);
            }
        }
    };

    /**
     * Gives caller-supplied buttons the same behaviour as ibLeft1 and ibLeft2: history back first,
     * then a plain back().
     */
    public void onImageButtonAction(ImageButton backButton, ImageButton closeButton) {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    back();
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
    }

    /**
     * Tracks loadError across a load: it is cleared when a page starts or a link is followed, set
     * by HTTP errors on .html requests, and read in onPageFinished to show or hide the error
     * layout.
     */
    public class MtWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            // Progress is hidden even when loading failed. Only the error layout tells the two
            // outcomes apart.
            progressBar.setVisibility(View.GONE);
            if (loadError) { //加载错误时
                llErroe.setVisibility(View.VISIBLE);
            } else {    //加载完毕时
                llErroe.setVisibility(View.GONE);
                webView.setEnabled(true);
            }
            // The subclass hook runs last, after the error layout is settled, so it sees the final
            // state.
            super.onPageFinished(view, url);
            BaseTencenWebactivity.this.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            loadError = false;
            super.onPageStarted(view, url, favicon);
            BaseTencenWebactivity.this.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            try {
                // Favicon failures are ignored so they never mark the page as broken.
                if (request.getUrl().getPath() != null && request.getUrl().getPath().endsWith("/favicon.ico")) {
                    return;
                }
                int statusCode = errorResponse.getStatusCode();
                // Only paths containing .html change loadError. A 404 or 500 sets it, and any
                // other status clears it, so a 403 on page.html leaves loadError false.
                if (request.getUrl().getPath().contains(".html")) {
                    loadError = HttpURLConnection.HTTP_NOT_FOUND == statusCode || HttpURLConnection.HTTP_INTERNAL_ERROR == statusCode;
                }
            } catch (Exception e) {
                FileUtilsHelper.logError(e);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // With HTTPS enforcement the load is cancelled on a certificate error. Otherwise the
            // decision is left to the library's default handling.
            if (enabledHTTPS()) {
                handler.cancel();// 证书校验失败时不继续加载
            } else {
                super.onReceivedSslError(view, handler, error);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each navigation starts with the error flag cleared, so an old failure does not stick
            // to the new page.
            loadError = false;
            if (url.startsWith("sinaweibo://") || url.startsWith("jsbridge")) {
                return false;
            } else {
                // Other URLs are loaded here, the progress bar is reset to zero, and then the
                // subclass hook is notified.
                view.loadUrl(url);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(0);
                BaseTencenWebactivity.this.shouldOverrideUrlLoading(view, url);
                return false;
            }
        }
    }

    /**
     * Besides forwarding dialogs, progress and title, this client holds the pending file-chooser
     * callbacks and the camera output URI between the chooser dialog and onActivityResult.
     */
    public class MtWebChromeClient extends WebChromeClient {
        /**
         * Set by openCamera and returned by onFileChooseResult when the camera result comes back
         * without an Intent.
         */
        public Uri cameraImageUri;
        /**
         * The single-URI callback from openFileChooser. cancelFileChooser answers it with null.
         */
        public ValueCallback<Uri> uploadMsg;
        /**
         * The multi-URI callback from onShowFileChooser. It is answered and cleared once in
         * onFileChooseResult or cancelFileChooser.
         */
        public ValueCallback<Uri[]> filePathCallback;

        @Override
        public boolean onConsoleMessage(ConsoleMessage message) {
            // Page console output is copied to the app log with its level, source and line.
            AppLogger.info(MtWebChromeClient.class.getName(),
                    String.format("[%s] sourceID: %s lineNumber: %s message: %s", message.messageLevel(),
                            message.sourceId(), Integer.valueOf(message.lineNumber()), message.message()));
            return super.onConsoleMessage(message);
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Only acts when a custom view is showing. The WebView goes back into the same parent,
            // the toolbar is shown again and full screen is ended, reversing onShowCustomView.
            if (customView != null) {
                ViewGroup viewGroup = (ViewGroup) customView.getParent();
                viewGroup.removeView(customView);
                viewGroup.addView(webView);
                customView = null;
                rlToolbar.setVisibility(View.VISIBLE);
                quitFullScreen();
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The three JS dialog callbacks forward to the overridable handle methods, which
            // return false by default so the WebView shows its own dialogs.
            return handleJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return handleJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return handleJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The base bar is updated before the subclass hook, so the hook sees the new value on
            // screen.
            progressBar.setProgress(newProgress);
            BaseTencenWebactivity.this.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Below API 23 an error is inferred from the page title, for example a title
            // containing 404 or Error. From API 23 on, receiving a title resets loadError to
            // false.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                loadError = title.contains("404") || title.contains("500") || title.contains("Error") || title.contains("找不到网页") || title.contains("网页无法打开");
            } else {
                loadError = false;
            }
            // The toolbar title follows the page title only when the intent allows it.
            if (enableChangeTitleByWeb()) {
                tvTitle.setText(title);
            }
        }

        //视频单独播放controller
        public View customView;

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // The WebView is swapped out of its parent for the video view on a black background.
            // The toolbar is hidden and the window goes full screen, and onHideCustomView restores
            // all three.
            ViewGroup viewGroup = (ViewGroup) webView.getParent();
            viewGroup.removeView(webView);
            view.setBackgroundColor(getResources().getColor(R.color.black));
            viewGroup.addView(view);
            customView = view;
            rlToolbar.setVisibility(View.GONE);
            setFullScreen();
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            AppLogger.debug(TAG, "openFileChoose(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
            // Older single-file path. The callback is stored first so the permission and dialog
            // flow can answer it later.
            uploadMsg = uploadFile;
            checkFilePermissionAndChoose();
        }


        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            AppLogger.debug(TAG, "onShowFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
            // Returning true tells the WebView that this callback will be answered later, by
            // onFileChooseResult or cancelFileChooser.
            this.filePathCallback = filePathCallback;
            checkFilePermissionAndChoose();
            return true;
        }

        /**
         * Each pending callback is answered with null and then cleared. A cancelled chooser still
         * gets a reply, and no callback is answered twice.
         */
        public void cancelFileChooser() {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
            if (uploadMsg != null) {
                uploadMsg.onReceiveValue(null);
                uploadMsg = null;
            }
        }

        public void checkFilePermissionAndChoose() {
            // When the permission check is skipped, the dialog shows at once. Otherwise camera and
            // storage groups are requested, and a denial cancels the pending callbacks.
            if (passRequestPermissionOnClickChooseFile()) {
                showFileChooseDialog();
            } else {
                //检测文件权限
                PermissionUtils.requestGroups(BaseTencenWebactivity.this, Manifest.permission_group.CAMERA,
                        Manifest.permission_group.STORAGE).callback = new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        showFileChooseDialog();
                    }

                    @Override
                    public void onDenied(List<String> granted, List<String> revoked) {
                        cancelFileChooser();
                    }
                };
                // The callback is set on the request before checkPermissions starts the check, so
                // the result cannot arrive with no callback attached.
                PermissionUtils.instance.checkPermissions();
            }
        }

        public void showFileChooseDialog() {
            // Positions follow R.array.mt_web_dialog_action_file: 0 opens the camera, 1 the
            // gallery, and any other item the video picker. All three use PHOTO_REQUEST.
            SingleSelectDialog dialog = ToastUtil.showSingleSelectDialog(BaseTencenWebactivity.this, R.array.mt_web_dialog_action_file, new SingleSelectDialog.SelectCallback() {
                @Override
                public void onSelect(int position, String item) {
                    if (0 == position) {
                        //拍照
                        if (fileChooseCheckPermission != null) {
                            //检测拍照权限
                            fileChooseCheckPermission.runWithPermission(ActionHandler.PhotoSource.TAKE_PICTURE, this::takePhotoAction);
                        } else {
                            // Without a fileChooseCheckPermission handler, the camera opens
                            // directly. With one, the handler decides whether takePhotoAction
                            // runs.
                            openCamera();
                        }
                    } else if (1 == position) {
                        //选择图片
                        if (fileChooseCheckPermission != null) {
                            //检测相册权限
                            fileChooseCheckPermission.runWithPermission(ActionHandler.PhotoSource.SELECT_PHOTO, this::pickPhotoAction);
                        } else {
                            openGallery();
                        }

                    } else {
                        // The video picker result comes back under the same request code and goes
                        // through onFileChooseResult.
                        FileUtilsHelper.startVideoPicker(BaseTencenWebactivity.this, PHOTO_REQUEST);
                    }
                }


                @Override
                public void onCancel() {
                    // Dismissing the dialog answers the pending callbacks with null.
                    cancelFileChooser();
                }

                private void takePhotoAction() {
                    openCamera();
                }

                private void pickPhotoAction() {
                    openGallery();
                }

            });
            //禁止用户终止弹窗
            dialog.dlg.setCancelable(false);
            // Both settings stop the dialog from closing through the back key or an outside tap.
            dialog.dlg.setCanceledOnTouchOutside(false);
        }

        public void openGallery() {
            List<String> imageExtensions = FileUtilsHelper.imageExtensions;
            try {
                // An openable GET_CONTENT image chooser is tried first. When no activity can
                // handle it, the code falls back to ACTION_PICK on the external images store.
                Intent PhotoIntent = new Intent("android.intent.action.GET_CONTENT");
                PhotoIntent.addCategory("android.intent.category.OPENABLE");
                PhotoIntent.setType("image/*");
                PackageManager pm = getPackageManager();
                List<ResolveInfo> activities = pm.queryIntentActivities(PhotoIntent, PackageManager.MATCH_DEFAULT_ONLY);
                // queryIntentActivities is checked first so startActivityForResult is not called
                // with an intent no app can handle.
                if (!activities.isEmpty()) {//有可处理的程序
                    startActivityForResult(Intent.createChooser(PhotoIntent, "请选择照片"), PHOTO_REQUEST);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI); // 调用android的图库
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, PHOTO_REQUEST);
                }
            } catch (Exception e) {
                FileUtilsHelper.logError(e);
            }


        }

        public void openCamera() {
            // A new output URI is made for each capture and kept in cameraImageUri, because the
            // camera result often has no data Intent.
            cameraImageUri = getFileUri();
            Intent intent = new Intent();
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // From API 24 the read-grant flag goes with the URI. EXTRA_OUTPUT tells the camera app
            // where to write the full-size photo.
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            BaseTencenWebactivity.this.startActivityForResult(intent, PHOTO_REQUEST);
        }

        public void onFileChooseResult(int requestCode, int resultCode, Intent data) {
            // Only PHOTO_REQUEST results with a pending filePathCallback are handled here. Results
            // from actions or other requests are ignored.
            if (requestCode != PHOTO_REQUEST || filePathCallback == null) {
                return;
            }
            Uri[] uris = null;
            // Any result other than RESULT_OK leaves uris null, which the WebView treats as a
            // cancelled choice.
            if (resultCode == Activity.RESULT_OK) {
                // A null Intent on success is taken to mean the camera wrote its photo to
                // cameraImageUri.
                if (data == null) {
                    // 没有数据时认为是拍照的图片路径
                    uris = new Uri[]{cameraImageUri};
                } else {
                    //支持选择多张图片
                    List<String> imageExtensions = FileUtilsHelper.imageExtensions;
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();

                    // Multi-select results put one URI per ClipData item into the array.
                    if (clipData != null) {
                        uris = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            Uri uri = item.getUri();
                            uris[i] = uri;
                        }
                    }

                    // A data string replaces any ClipData result, so a reply with both gives a
                    // one-element array holding only the data URI.
                    if (dataString != null) {
                        uris = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            // The callback is answered and then cleared so it cannot be answered twice.
            filePathCallback.onReceiveValue(uris);
            filePathCallback = null;
        }

    }


    private Uri getFileUri() {
        // The file name is the calling thread's CPU time in milliseconds plus .jpg, for example
        // 48213.jpg, inside getCachePath().
        return FileUtilsHelper.getFileUri(this, getCachePath(),
                SystemClock.currentThreadTimeMillis() + "" + ".jpg");
    }

    /**
     * 前置图片/图片
     */
    public class SetImageVisibilityAction extends MtJavaScriptAction {
        /**
         * The nested action classes expose toolbar operations as named hybrid actions. Each reads
         * its arguments from the request's eventParams, which can be null when paramList did not
         * parse.
         */
        @Override
        public String getMethodName() {
            return "setImageVisibility";
        }

        @Override
        public void run() {

            JSONObject params = getRequestParam().eventParams;
            String btnPosition = ValueConverter
                    .toStringSafe(params != null ? params.optString("btnPosition") : null);
            JSONObject params_2 = getRequestParam().eventParams;
            // isVisibility is read as a string and converted with false as the default, so a
            // missing or null parameter hides the target.
            boolean bVisibility = ValueConverter.toBoolean(params_2 != null
                    ? params_2.optString("isVisibility")
                    : null, false);
            BaseTencenWebactivity.this.setImageVisibility(btnPosition, bVisibility);
        }

    }

    /**
     * Same argument handling as setImageVisibility, but it targets the text buttons tvLeft1
     * through tvRight2.
     */
    public class SetTextVisibilityAction extends MtJavaScriptAction {
        @Override
        public String getMethodName() {
            return "setTextVisibility";
        }

        @Override
        public void run() {
            JSONObject params = getRequestParam().eventParams;
            String btnPosition = ValueConverter
                    .toStringSafe(params != null ? params.optString("btnPosition") : null);
            JSONObject params_2 = getRequestParam().eventParams;
            boolean bVisibility = ValueConverter.toBoolean(params_2 != null
                    ? params_2.optString("isVisibility")
                    : null, false);
            BaseTencenWebactivity.this.setTextVisibility(btnPosition, bVisibility);
        }

    }

    /**
     * Sets the text of the text button named by btnPosition. Unknown positions are ignored by
     * setTextName.
     */
    public class SetTextNameAction extends MtJavaScriptAction {
        @Override
        public String getMethodName() {
            return "setTextName";
        }

        @Override
        public void run() {
            JSONObject params = getRequestParam().eventParams;
            String btnPosition = ValueConverter
                    .toStringSafe(params != null ? params.optString("btnPosition") : null);
            JSONObject params_2 = getRequestParam().eventParams;
            String btnName = ValueConverter
                    .toStringSafe(params_2 != null ? params_2.optString("btnName") : null);
            BaseTencenWebactivity.this.setTextName(btnPosition, btnName);
        }

    }

    /**
     * A null params object turns the title into whatever ValueConverter.toStringSafe returns for
     * null.
     */
    public class SetTitleAction extends MtJavaScriptAction {
        @Override
        public String getMethodName() {
            return "setTitle";
        }

        @Override
        public void run() {
            JSONObject params = getRequestParam().eventParams;
            String title = ValueConverter
                    .toStringSafe(params != null ? params.optString("title") : null);
            // Unlike JavascriptBridge.setTitle, this action ignores hasSetTitle and always writes
            // the title.
            BaseTencenWebactivity.this.tvTitle.setText(title);
        }

    }

    /**
     * Hides the whole toolbar row. ShowPageTitleAction makes it visible again.
     */
    public class HidePageTitleAction extends MtJavaScriptAction {
        @Override
        public String getMethodName() {
            return "hidePageTitle";
        }

        @Override
        public void run() {
            BaseTencenWebactivity.this.rlToolbar.setVisibility(View.GONE);
        }

    }

    public class ShowPageTitleAction extends MtJavaScriptAction {
        @Override
        public String getMethodName() {
            return "showPageTitle";
        }

        @Override
        public void run() {
            BaseTencenWebactivity.this.rlToolbar.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The arrow drawable needs explicit bounds, because setCompoundDrawables draws nothing for a
     * drawable with empty bounds.
     */
    public class ShowDownArrowAction extends MtJavaScriptAction {
        @Override
        public String getMethodName() {
            return "showDownArrow";
        }

        @Override
        public void run() {

            Drawable drawable = BaseTencenWebactivity.this.getResources().getDrawable(R.drawable.mt_web_arrow_down_white);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            BaseTencenWebactivity.this.tvTitle.setCompoundDrawables(null, null, drawable, null);
        }

    }

    /**
     * Clearing every compound drawable also removes any left, top or bottom drawable set on the
     * title.
     */
    public class HideDownArrowAction extends MtJavaScriptAction {
        @Override
        public String getMethodName() {
            return "hideDownArrow";
        }

        @Override
        public void run() {
            BaseTencenWebactivity.this.tvTitle.setCompoundDrawables(null, null, null, null);
        }

    }

    /**
     * Rebuilds the toolbar from the action's parameter bean: title, colours, back button, icon
     * buttons and text buttons. Then it calls the onAppSetupNavigationBar hook.
     */
    public class AppSetupNavigationBarAction extends MtJavaScriptAction {

        @Override
        public String getMethodName() {
            return "appSetupNavigationBar";
        }

        @Override
        public void run() {


            String title = getTitle();
            // The action's name is stored on the activity's public name field.
            BaseTencenWebactivity.this.name = getName();
            AppLogger.error("dev", getParamListBean().toString());
            // An empty title clears hasSetTitle and restores the intent title. A non-empty one
            // sets hasSetTitle, which blocks later JavascriptBridge.setTitle calls.
            if (TextUtils.isEmpty(title)) {
                BaseTencenWebactivity.this.hasSetTitle = false;
                BaseTencenWebactivity.this.setTitle(BaseTencenWebactivity.this.getWebViewTitle());
            } else {
                BaseTencenWebactivity.this.hasSetTitle = true;

                // The comparison is exact and case-sensitive. #FFFFFF gives black title text, but
                // #ffffff or any other colour gives white.
                if (getBgColor().equals("#FFFFFF")) {
                    BaseTencenWebactivity.this.tvTitle.setTextColor(BaseTencenWebactivity.this.getResources().getColor(R.color.black));
                } else {
                    BaseTencenWebactivity.this.tvTitle.setTextColor(BaseTencenWebactivity.this.getResources().getColor(R.color.white));

                }
                BaseTencenWebactivity.this.setTitle(title);

            }

            // The toolbar is rebuilt before the hook, so a subclass sees and can adjust the final
            // state.
            setNavigationBar();
            BaseTencenWebactivity.this.onAppSetupNavigationBar(getRequestParam(), getParamListBean());

        }

        private void setNavigationBar() {

            //设置所有控件不显示
            setAllViewGone();
            // Everything is reset first, so buttons from an earlier setup do not stay visible.
            String tvStyle = getTitleStyle();
            String bgColor = getBgColor();
            Boolean isBack = isHasBack();
            List<String> rightButtons = getRightButtons();
            List<String> leftButtons = getLeftButtons();
            List<NavigationBarParamListBean.CustomTextBtnsEntity> customTextBtns = getCustomTextBtns();

            // Only the exact style DropDown adds the arrow beside the title.
            if (!TextUtils.isEmpty(tvStyle) && tvStyle.equals("DropDown")) {

                Drawable drawable = BaseTencenWebactivity.this.getResources().getDrawable(R.drawable.mt_web_arrow_down_white);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                BaseTencenWebactivity.this.tvTitle.setCompoundDrawables(null, null, drawable, null);

            }

            // isBack is unboxed here, so the parameter bean must supply a non-null value.
            if (!isBack) {
                BaseTencenWebactivity.this.ibLeft1.setVisibility(View.GONE);
            }

            // The right list runs first with side 1, then the left list with side 0. The icon
            // buttons are the same views for both sides.
            setNavigationBarView(rightButtons, customTextBtns, 1);
            setNavigationBarView(leftButtons, customTextBtns, 0);

            //设置背景颜色
            BaseTencenWebactivity.this.rlToolbar.setBackgroundColor(Color.parseColor(bgColor));

        }

        /**
         * The side flag b only matters for the text buttons: 0 targets tvLeft1 or tvLeft2, any
         * other value targets tvRight1 or tvRight2.
         */
        private void setNavigationBarView(List<String> buttons, List<NavigationBarParamListBean.CustomTextBtnsEntity> customButtons, int b) {
            if (buttons == null) {
                return;
            }
            // Each known name makes its icon button visible, whichever side list contains it.
            if (buttons.contains("BtnPrint")) {
                BaseTencenWebactivity.this.ibRightDayin.setVisibility(View.VISIBLE);
            }
            if (buttons.contains("BtnGPSNav")) {
                BaseTencenWebactivity.this.ibRightDaohang.setVisibility(View.VISIBLE);
            }
            if (buttons.contains("BtnScan")) {
                BaseTencenWebactivity.this.ibRightSaoma.setVisibility(View.VISIBLE);
            }
            if (buttons.contains("BtnBatchOper")) {
                BaseTencenWebactivity.this.ibRightPiliang.setVisibility(View.VISIBLE);
            }
            if (buttons.contains("BtnSearch")) {
                BaseTencenWebactivity.this.ibRightSousuo.setVisibility(View.VISIBLE);
            }
            if (buttons.contains("BtnSave")) {
                BaseTencenWebactivity.this.ibRightBaocun.setVisibility(View.VISIBLE);

            }
            // BtnConfirm and BtnCancel share one TextView per side. When both are listed,
            // BtnCancel is applied last, so its tag and text win.
            if (buttons.contains("BtnConfirm")) {
                if (b == 0) {
                    BaseTencenWebactivity.this.tvLeft1.setVisibility(View.VISIBLE);
                    BaseTencenWebactivity.this.tvLeft1.setTag(BTN_CONFIRM);
                    BaseTencenWebactivity.this.tvLeft1.setText("确认");

                } else {

                    BaseTencenWebactivity.this.tvRight1.setVisibility(View.VISIBLE);
                    BaseTencenWebactivity.this.tvRight1.setTag(BTN_CONFIRM);
                    BaseTencenWebactivity.this.tvRight1.setText("确认");

                }
            }
            if (buttons.contains("BtnCancel")) {
                if (b == 0) {
                    BaseTencenWebactivity.this.tvLeft1.setVisibility(View.VISIBLE);
                    BaseTencenWebactivity.this.tvLeft1.setTag(BTN_CANCEL);
                    BaseTencenWebactivity.this.tvLeft1.setText("取消");

                } else {

                    BaseTencenWebactivity.this.tvRight1.setVisibility(View.VISIBLE);
                    BaseTencenWebactivity.this.tvRight1.setTag(BTN_CANCEL);
                    BaseTencenWebactivity.this.tvRight1.setText("取消");

                }
            }

            // Custom text buttons are handled after the fixed names, on the second TextView of the
            // same side.
            setNavigation2(buttons, customButtons, b);


        }

        private void setNavigation2(List<String> buttons, List<NavigationBarParamListBean.CustomTextBtnsEntity> customButtons, int b) {

            // Every custom entry whose name is in the list writes text, tag and colour. When
            // several match, the last entry in customButtons wins.
            if (customButtons != null) {
                for (int i = 0; i < customButtons.size(); i++) {

                    // getColor must be a string Color.parseColor accepts, such as #RRGGBB or
                    // #AARRGGBB.
                    if (buttons.contains(customButtons.get(i).getName())) {
                        if (b == 0) {
                            BaseTencenWebactivity.this.tvLeft2.setText(customButtons.get(i).getText());
                            BaseTencenWebactivity.this.tvLeft2.setTag(customButtons.get(i).getName());
                            BaseTencenWebactivity.this.tvLeft2.setTextColor(Color.parseColor(customButtons.get(i).getColor()));

                        } else {
                            BaseTencenWebactivity.this.tvRight2.setText(customButtons.get(i).getText());
                            BaseTencenWebactivity.this.tvRight2.setTag(customButtons.get(i).getName());
                            BaseTencenWebactivity.this.tvRight2.setTextColor(Color.parseColor(customButtons.get(i).getColor()));
                        }
                    }
                }
            }

        }

        /**
         * The back icon ibLeft1 is the one control left visible. setNavigationBar hides it again
         * when the bean asks for no back button.
         */
        private void setAllViewGone() {
            BaseTencenWebactivity.this.ibLeft1.setVisibility(View.VISIBLE);
            BaseTencenWebactivity.this.ibLeft2.setVisibility(View.GONE);
            BaseTencenWebactivity.this.ibRight1.setVisibility(View.GONE);
            BaseTencenWebactivity.this.ibRight2.setVisibility(View.GONE);
            BaseTencenWebactivity.this.ibRightBaocun.setVisibility(View.GONE);
            BaseTencenWebactivity.this.ibRightDayin.setVisibility(View.GONE);
            BaseTencenWebactivity.this.ibRightDaohang.setVisibility(View.GONE);
            BaseTencenWebactivity.this.ibRightSousuo.setVisibility(View.GONE);
            BaseTencenWebactivity.this.ibRightPiliang.setVisibility(View.GONE);
            BaseTencenWebactivity.this.ibRightSaoma.setVisibility(View.GONE);
            BaseTencenWebactivity.this.tvLeft1.setVisibility(View.GONE);
            BaseTencenWebactivity.this.tvLeft2.setVisibility(View.GONE);
            BaseTencenWebactivity.this.tvRight1.setVisibility(View.GONE);
            BaseTencenWebactivity.this.tvRight2.setVisibility(View.GONE);

        }
    }

    /**
     * Hybrid state: backEventListen is the method name whose requests are watched, and
     * backEventListenName is the name captured from the latest such request and sent back by
     * backEventListen().
     */
    public String name = "";
    public String backEventListen = "backEventListen";
    public String backEventListenName = "";
    /**
     * Written by both clients and read by onKeyDown to pick the back-key behaviour.
     */
    private boolean loadError;
    private MorePopupWindow morePopWindow;
    /**
     * Set by AppSetupNavigationBarAction. While true, page calls to JavascriptBridge.setTitle are
     * ignored.
     */
    private boolean hasSetTitle = false;
    /**
     * Created in init as the download progress dialog.
     */
    public ProgressDialogHelper pbDown;

    public class JavascriptBridge {

        /**
         * These private helpers change views directly and run only inside the runOnUiThread posts
         * below.
         */
        private void hideDownArrowInternal() {
            tvTitle.setCompoundDrawables(null, null, null, null);
        }

        private void showDownArrowInternal() {
            Drawable drawable = getResources().getDrawable(R.drawable.mt_web_arrow_down_white);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTitle.setCompoundDrawables(null, null, drawable, null);
        }

        private void setTitleText(String title) {
            tvTitle.setText(title);
        }

        @JavascriptInterface
        public void exitPage() {
            back();
        }

        @JavascriptInterface
        public String getAuth() {
            // The value of DateFormatter.formatNow() is returned to the page as a plain string.
            return DateFormatter.formatNow();
        }

        @JavascriptInterface
        public void hideDownArrow() {
            hideDownArrowOnUiThread();
        }

        /**
         * 作为h5触发原生的数据回传
         */
        @JavascriptInterface
        public void nativeCommon(final String jsonStr) {

            // A single catch covers parsing and dispatch, so a bad JSON string or a failing step
            // is only logged and the page gets no error.
            try {
                AppLogger.debug(TAG, "原生回传:" + jsonStr);
                JSONObject object = new JSONObject(jsonStr);
                // Back-listener names are captured before dispatch, so backEventListen() already
                // holds the new name when the action runs.
                onParseJavaScriptRequest(object);
                // The subclass hook runs on the UI thread. The parse and dispatch below continue
                // on the bridge thread, so the two can run in either order.
                onNativeCommonRequestOnUiThread(object);
                // The activity acts as both context and callback with no fragment. The page name
                // picks which configured action group is searched first.
                parseJavaScriptRequest(object, BaseTencenWebactivity.this, null, BaseTencenWebactivity.this, getWebPageName());
            } catch (Exception e) {
                FileUtilsHelper.logError(e);
            }
        }

        @JavascriptInterface
        public void setImageVisibility(final String btnPosition, final boolean bVisibility) {
            setImageVisibilityOnUiThread(btnPosition, bVisibility);

        }

        @JavascriptInterface
        public void setTextName(final String btnPosition, final String btnName) {
            setTextNameOnUiThread(btnPosition, btnName);
        }

        @JavascriptInterface
        public void setTextVisibility(final String btnPosition, final boolean isVisibility) {
            setTextVisibilityOnUiThread(btnPosition, isVisibility);
        }

        @JavascriptInterface
        public void setTitle(String title) {
            // Page title requests are dropped once the navigation-bar action has set a title.
            if (!hasSetTitle) {
                setTitleOnUiThread(title);
            }
        }

        @JavascriptInterface
        public void showDownArrow() {
            showDownArrowOnUiThread();
        }

        public void showDownArrowOnUiThread() {
            runOnUiThread(() -> showDownArrowInternal());
        }

        public void hideDownArrowOnUiThread() {
            runOnUiThread(() -> hideDownArrowInternal());
        }

        public void setTitleOnUiThread(String title) {
            runOnUiThread(() -> setTitleText(title));
        }
    }

    private void onNativeCommonRequestOnUiThread(JSONObject request) {
        runOnUiThread(() -> onNativeCommonRequest(request));
    }

    /**
     * Called on the bridge thread for every nativeCommon request. For example
     * {"methodName":"backEventListen","paramList":{"name":"onBack"}} stores onBack, and
     * backEventListen() later sends that name back.
     */
    public void onParseJavaScriptRequest(JSONObject request) {
        JSONObject paramList = request.optJSONObject(BaseTencenWebactivity.PARAM_LIST);
        if (backEventListen.equals(request.optString(BaseTencenWebactivity.METHOD_NAME))) {
            backEventListenName = (paramList.optString("name"));
        }
    }

    /**
     * Only the four corner image buttons can be changed this way. Any other position string leaves
     * every view unchanged.
     */
    public void setImageVisibility(String btnPosition, boolean visible) {
        if (L1.equals(btnPosition)) {
            ibLeft1.setVisibility(FileUtilsHelper.toVisibility(visible));
        } else if (L2.equals(btnPosition)) {
            ibLeft2.setVisibility(FileUtilsHelper.toVisibility(visible));
        } else if (R1.equals(btnPosition)) {
            ibRight1.setVisibility(FileUtilsHelper.toVisibility(visible));
        } else if (R2.equals(btnPosition)) {
            ibRight2.setVisibility(FileUtilsHelper.toVisibility(visible));
        }
    }

    /**
     * Safe to call from the bridge thread. The change runs later on the UI thread.
     */
    public void setImageVisibilityOnUiThread(String btnPosition, boolean visible) {
        runOnUiThread(() -> setImageVisibility(btnPosition, visible));
    }

    public void setTextName(String btnPosition, String btnName) {
        if (L1.equals(btnPosition)) {
            tvLeft1.setText(btnName);
        } else if (L2.equals(btnPosition)) {
            tvLeft2.setText(btnName);
        } else if (R1.equals(btnPosition)) {
            tvRight1.setText(btnName);
        } else if (R2.equals(btnPosition)) {
            tvRight2.setText(btnName);
        }
    }

    public void setTextNameOnUiThread(String btnPosition, String btnName) {
        runOnUiThread(() -> setTextName(btnPosition, btnName));
    }

    public void setTextVisibility(String btnPosition, boolean visible) {
        if (L1.equals(btnPosition)) {
            tvLeft1.setVisibility(FileUtilsHelper.toVisibility(visible));
        } else if (L2.equals(btnPosition)) {
            tvLeft2.setVisibility(FileUtilsHelper.toVisibility(visible));
        } else if (R1.equals(btnPosition)) {
            tvRight1.setVisibility(FileUtilsHelper.toVisibility(visible));
        } else if (R2.equals(btnPosition)) {
            tvRight2.setVisibility(FileUtilsHelper.toVisibility(visible));
        }
    }

    public void setTextVisibilityOnUiThread(String btnPosition, boolean visible) {
        runOnUiThread(() -> setTextVisibility(btnPosition, visible));
    }

    /**
     * setContentView inflates this layout. An override must keep every id that regeditView looks
     * up.
     */
    public int getContentViewResId() {
        return R.layout.mt_web_activity_base_tencen_web;
    }

    @Override
    public void setContentView() {
        setContentView(getContentViewResId());
        // Registration depends on enableEventBus, which follows the download extra, so onDestroy
        // unregisters under the same test.
        if (enableEventBus()) {
            FileUtilsHelper.register2(this);
        }
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onRestart() {
        // Every cached action gets the lifecycle call before the superclass. The base lifecycle
        // overrides all need webImpl from init and a non-null instance in each cache entry.
        for (JavaScriptActionCacheMap cacheMap : webImpl.cacheMaps) {
            for (Map.Entry<String, JavaScriptActionInstanceCache> javaScriptActionInstanceCacheEntry : cacheMap.getCacheMap().entrySet()) {
                javaScriptActionInstanceCacheEntry.getValue().getInstance().onRestart();
            }
        }
        super.onRestart();
    }

    @Override
    public void onStop() {
        for (JavaScriptActionCacheMap cacheMap : webImpl.cacheMaps) {
            for (Map.Entry<String, JavaScriptActionInstanceCache> javaScriptActionInstanceCacheEntry : cacheMap.getCacheMap().entrySet()) {
                javaScriptActionInstanceCacheEntry.getValue().getInstance().onStop();
            }
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The WebView is stopped, emptied and destroyed, then the field is set to null, so
        // webViewReload becomes a no-op afterwards.
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
        webView = null;
        if (enableEventBus()) {
            FileUtilsHelper.unregister2(this);
        }
        // Actions get onDestroy after the WebView is gone, so they must not use their stored
        // WebView reference there.
        for (JavaScriptActionCacheMap cacheMap : webImpl.cacheMaps) {
            for (Map.Entry<String, JavaScriptActionInstanceCache> javaScriptActionInstanceCacheEntry : cacheMap.getCacheMap().entrySet()) {
                javaScriptActionInstanceCacheEntry.getValue().getInstance().onDestroy();
            }
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always returns true, so the superclass never handles it. With the flag set or after
        // a load error, keyCodeBack is sent first, then the page history or back() runs unless the
        // page intercepts and the load succeeded.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (WebConfigs.encryptEnabled || loadError) {
                // The event is sent even when loadError is true, but then native navigation runs
                // anyway, so a broken page cannot trap the user.
                if (dispatchKeyCodeBackToH5() && !loadError) { //加载错误时(无网络连接时)back键直接返回或退出
                } else {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        back();
                    }
                }
            } else {
                // When neither condition holds, only the backEventListen event is sent, and
                // navigation is left to the page.
                onMTHybirdEventFire(backEventListen());
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * With backEventListenName onBack this builds
     * {"methodName":"backEventListen","responseCode":"backEventListen","requestCode":"backEventListen","paramList":{"name":"onBack"}}.
     */
    public JSONObject backEventListen() {
        JSONObject result = new JSONObject();
        try {
            result.put(METHOD_NAME, backEventListen);
            result.put(RESPONSE_CODE, backEventListen);
            result.put(REQUEST_CODE, backEventListen);
            JSONObject resultParam = new JSONObject();
            resultParam.put("name", backEventListenName);
            result.put(PARAM_LIST, resultParam);
        } catch (JSONException e) {
            AppLogger.error(getClass().toString(), e.getMessage());
        }
        return result;
    }


    /**
     * 首次加载时读取xml中配置的全部action,按分组缓存并保存到本地
     */
    public void loadJavaScriptActionsConfig() {
        // Fills the shared registry once per process from the XML files named in
        // R.array.mt_web_javascript_actions_config_names. Actions are grouped by web page name and
        // keyed by method name, and the flattened info list is saved as JSON for
        // parseJavaScriptRequest to read.
        WebPageLoader webImpl = this.webImpl;
        JavaScriptActionManager registry;
        synchronized (JavaScriptActionManager.class) {
            if (JavaScriptActionManager.instance == null) {
                JavaScriptActionManager.instance = new JavaScriptActionManager();
            }
            registry = JavaScriptActionManager.instance;
        }
        Context context = webImpl.activity;
        // All checks and writes happen under the registry lock, so two activities starting
        // together cannot fill it twice.
        synchronized (registry) {
            // A registry that already has any group is taken as loaded, and nothing is read or
            // saved again.
            if (!registry.actionGroups.isEmpty()) {
                return;
            }
            int actionCount = 0;
            // Parsed XML configs are kept across calls. Reading only happens when none are cached,
            // and the groups are then cleared before being rebuilt.
            if (registry.configs.isEmpty()) {
                AppLogger.info("WebSDK", "loadActionFromConfig,加载xml配置");
                registry.configs.clear();
                String[] configNames = context.getResources()
                        .getStringArray(R.array.mt_web_javascript_actions_config_names);
                for (String configName : configNames) {
                    // Each configuration file is read as text through AssetCrypt and parsed with
                    // its own XStream instance.
                    String xml = AssetCrypt.readAssetText(context, configName);
                    XStream stream = new XStream(new DomDriver());
                    stream.alias("rootElement", JavaScriptConfig.class);
                    stream.alias("item", String.class);
                    // XStream's type permissions are limited to the config class, and rootElement
                    // and item are mapped to the config type and plain strings.
                    stream.allowTypes(new Class[]{JavaScriptConfig.class});
                    JavaScriptConfig config = (JavaScriptConfig) stream.fromXML(xml);
                    registry.configs.add(config);
                }
                registry.actionGroups.clear();
            }
            // The elapsed time is logged in seconds, for example 1530 ms becomes 1.53.
            long startTime = System.currentTimeMillis();
            for (JavaScriptConfig config : registry.configs) {
                for (String className : config.getActions()) {
                    // Class names that cannot be turned into an action are skipped without
                    // affecting the count.
                    BaseJavaScriptAction action = registry.createAction(className, context);
                    if (action == null) {
                        continue;
                    }
                    String webPageName = action.getWebPageName();
                    JavaScriptActionLaunchType launchType = action.getJavaScriptActionLaunchType();
                    Map<String, JavaScriptActionInstanceCache> groupMap = registry.actionGroups.get(webPageName);
                    if (groupMap == null) {
                        groupMap = new HashMap<>();
                        registry.actionGroups.put(webPageName, groupMap);
                    }
                    // Within one page group the first class registered for a method name wins.
                    // Later duplicates are logged and skipped.
                    if (groupMap.containsKey(action.getMethodName())) {
                        AppLogger.error("WebSDK", "存在重复的方法名:MethodName[" + action.getMethodName() + "]!!!");
                        continue;
                    }
                    JavaScriptActionInfoBean bean = new JavaScriptActionInfoBean();
                    bean.setClassName(className);
                    bean.setMethodName(action.getMethodName());
                    bean.setGroupName(webPageName);
                    bean.setLaunchType(launchType);
                    // The info bean records the class, method, group and launch type. This is what
                    // gets saved and later matched by method and group name.
                    JavaScriptActionInstanceCache cache = registry.createCache(bean, action);
                    groupMap.put(action.getMethodName(), cache);
                    actionCount++;
                }
            }
            AppLogger.error("WebSDK", "全部的Action数量为[" + actionCount + "],其中分组数量为:"
                    + registry.actionGroups.size() + ",耗时(s) :"
                    + (System.currentTimeMillis() - startTime) / 1000.0F);
            // The groups are flattened into a single list of info beans, the format
            // parseJavaScriptRequest reads back with JavaScriptActionListType.
            List<Object> infoList = new ArrayList<>();
            for (Map.Entry<String, Map<String, JavaScriptActionInstanceCache>> group : registry.actionGroups.entrySet()) {
                for (Map.Entry<String, JavaScriptActionInstanceCache> entry : group.getValue().entrySet()) {
                    infoList.add(entry.getValue().getInfo());
                }
            }
            String json = new Gson().toJson(infoList);
            // Saved under the same preference key that parseJavaScriptRequest reads.
            ShareDataHelper.putString(LoadHtmlUtils.getInstance().getContext(), "web.save_local_java_action_config", json);
        }
    }


    @Override
    public void onStart() {
        for (JavaScriptActionCacheMap cacheMap : webImpl.cacheMaps) {
            for (Map.Entry<String, JavaScriptActionInstanceCache> javaScriptActionInstanceCacheEntry : cacheMap.getCacheMap().entrySet()) {
                javaScriptActionInstanceCacheEntry.getValue().getInstance().onStart();
            }
        }
        super.onStart();
    }

    @Override
    public void onResume() {
        for (JavaScriptActionCacheMap cacheMap : webImpl.cacheMaps) {
            for (Map.Entry<String, JavaScriptActionInstanceCache> javaScriptActionInstanceCacheEntry : cacheMap.getCacheMap().entrySet()) {
                javaScriptActionInstanceCacheEntry.getValue().getInstance().onResume();
            }
        }
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // File chooser results are handled first. Each cached action is then rebound to this
        // activity, with no fragment and webImpl as callback, before it sees the same result.
        super.onActivityResult(requestCode, resultCode, data);

        webchromeClient.onFileChooseResult(requestCode, resultCode, data);

        WebPageLoader impl = webImpl;
        for (JavaScriptActionCacheMap cacheMap : impl.cacheMaps) {
            for (Map.Entry<String, JavaScriptActionInstanceCache> javaScriptActionInstanceCacheEntry : cacheMap.getCacheMap().entrySet()) {
                BaseJavaScriptAction instance = javaScriptActionInstanceCacheEntry.getValue().getInstance();
                instance.setWebInterfaceImpl(impl);
                instance.setFragment(null);
                instance.setContext(this);
                instance.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public void loadUrl(String url) {
        WebPageLoader webImpl = this.webImpl;
        // Unlike loadUrl(), the URL only goes through the interceptor's rewriteUrl. resolveUrl and
        // the missing-file check are skipped before it reaches the WebView.
        String interceptedUrl = WebInterceptorManager.getInstance().interceptor.rewriteUrl(url);
        webImpl.webView.loadUrl(interceptedUrl);
    }

    @Override
    public String getWebPageNameFromParam() {
        return getIntent().getStringExtra("webPageNameFromParam");
    }

    /**
     * This is the group name parseJavaScriptRequest prefers when matching saved action entries.
     */
    public String getWebPageName() {
        return webImpl.pageName;
    }

    public void showMorePopupWindow(View anchor, final JSONArray array) {
        // The popup and its click listener are created once. A click with a null item is ignored,
        // and any other click calls the hook and then dismisses the popup.
        if (morePopWindow == null) {
            morePopWindow = new MorePopupWindow(this);
            morePopWindow.setOnMoreItemClickListener((position, item) -> {
                if (item != null) {
                    onMorePopupWindowItemClick(position, item);
                    morePopWindow.dismiss();
                }
            });
        }
        // The list is rebuilt from the JSON array on every call. Each element is turned into text
        // with toStringSafe, and a null array leaves the popup empty.
        morePopWindowItems.clear();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                MoreItemBean moreItemBean = new MoreItemBean();
                moreItemBean.setText(ValueConverter.toStringSafe(array.opt(i)));
                morePopWindowItems.add(moreItemBean);
            }
        }

        //填充弹窗内容,每个条目生成一个按钮
        MorePopupWindow popupWindow = morePopWindow;
        popupWindow.items.clear();
        popupWindow.items.addAll(morePopWindowItems);
        popupWindow.setFocusable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // A new root view and container are inflated each time, so the previous call's buttons are
        // not shown in the new content.
        popupWindow.rootView = View.inflate(popupWindow.context, R.layout.mt_ui_morepupupwindow, null);
        popupWindow.container = popupWindow.rootView.findViewById(R.id.ll_container);
        for (MoreItemBean item : popupWindow.items) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            Button button = new Button(popupWindow.context);
            int backgroundRes = popupWindow.itemBackgroundRes;
            // -1 means no custom background, so the default item drawable is used.
            if (backgroundRes == -1) {
                button.setBackgroundResource(R.drawable.mt_bg_moreitem);
            } else {
                button.setBackgroundResource(backgroundRes);
            }
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, popupWindow.textSize);
            button.setTextColor(popupWindow.context.getResources().getColor(R.color.gainsboro));
            button.setText(item.getText());
            button.setTextColor(Color.BLACK);
            // -1 means no icon. Otherwise the drawable gets explicit bounds and is shown left of
            // the text with a 5 dp gap.
            if (item.getDrawableId() != -1) {
                Drawable drawable = popupWindow.context.getResources().getDrawable(item.getDrawableId());
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                button.setCompoundDrawables(drawable, null, null, null);
                button.setCompoundDrawablePadding(DensityUtil2.dp2px(popupWindow.context, 5.0F));
            }
            //未设置(-1)的内边距使用默认值
            int defaultPadding = DensityUtil2.dp2px(popupWindow.context, 5.0F);
            // Each padding side still at -1 falls back to 5 dp, so only the sides the popup sets
            // keep their own values.
            int paddingLeft = popupWindow.paddingLeft;
            if (paddingLeft == -1) {
                paddingLeft = defaultPadding;
            }
            int paddingTop = popupWindow.paddingTop;
            if (paddingTop == -1) {
                paddingTop = defaultPadding;
            }
            int paddingRight = popupWindow.paddingRight;
            if (paddingRight == -1) {
                paddingRight = defaultPadding;
            }
            int paddingBottom = popupWindow.paddingBottom;
            if (paddingBottom == -1) {
                paddingBottom = defaultPadding;
            }
            button.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            // The button's tag is its item, and MoreItemClickHandler receives the popup and the
            // item for click routing.
            button.setTag(item);
            popupWindow.container.addView(button, params);
            button.setOnClickListener(new MoreItemClickHandler(popupWindow, item));
            popupWindow.buttons.add(button);
        }
        popupWindow.setContentView(popupWindow.rootView);
        // The popup is anchored under the given view.
        morePopWindow.showAsDropDown(anchor);
    }

    public void onMorePopupWindowItemClick(int index, MoreItemBean item) {
    }

    /**
     * Runs an action built by the caller through the same loader path used for page requests, with
     * no registry lookup and no permission step.
     */
    public void submitJavaScriptAction(BaseJavaScriptAction action) {
        webImpl.runAction(action);
    }

    public boolean playVideoByTbs(String x) {
        // Returns false when the TBS player cannot be used, so the caller can fall back to another
        // way of playing the video.
        if (TbsVideo.canUseTbsPlayer(this)) {
            Bundle mbundle = new Bundle();
            mbundle.putInt("screenMode", 102);
            TbsVideo.openVideo(this, x, mbundle);
            return true;
        }
        return false;
    }

}
