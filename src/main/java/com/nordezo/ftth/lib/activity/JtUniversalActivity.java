/*
 * Hosts a WebView page and a JavaScript bridge between that page and the native SDK clients.
 * Startup runs in a fixed order. onCreate checks storage permission and calls authSDK. authSuccess
 * then reads the launch extras, registers the broadcast receiver and binds the views. initSocekt
 * configures the WebView and builds JtWifiClient, JtClient and XWIFI. The JtClient listener
 * decides whether the local or the online page is loaded through onLoadUrl. Page calls arrive
 * through the methods annotated @JavascriptInterface, and replies go back through callJsMethod,
 * which invokes named global JS functions. Most steps are also logged as Register1Bean JSON
 * through JtUploadLog.updateData.
 */
package com.nordezo.ftth.lib.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.com.evberia.wifianalyzer.WifiAnalyzer;

import com.zaltanix.jtwifilib.core.crashreport.CrashFileManager;
import com.zaltanix.jtwifilib.core.global.JtApp;
import com.zaltanix.jtwifilib.core.net.callback.OkCallback;
import com.zaltanix.jtwifilib.core.net.parser.OkJsonParser;
import com.zaltanix.jtwifilib.core.net.proxy.OkHttpProxy;
import com.zaltanix.jtwifilib.core.utils.AesEncrypt;
import com.zaltanix.jtwifilib.core.utils.AppInfo;
import com.zaltanix.jtwifilib.core.utils.JtDialog;
import com.zaltanix.jtwifilib.core.utils.JtDoubleClickUtil;
import com.zaltanix.jtwifilib.core.utils.JtFileUtils;
import com.zaltanix.jtwifilib.core.utils.JtGsonUtil;
import com.zaltanix.jtwifilib.core.utils.JtL;
import com.zaltanix.jtwifilib.core.utils.JtSimCardUtil;
import com.zaltanix.jtwifilib.core.utils.JtToastUtil;
import com.zaltanix.jtwifilib.core.utils.KeyBoardListener;
import com.zaltanix.jtwifilib.core.utils.KeyUtil;
import com.zaltanix.jtwifilib.core.utils.SharedPreferencesHelp;
import com.zaltanix.jtwifilib.core.utils.StringUtil;
import com.zaltanix.jtwifilib.jtcommon.JtDataBuffer;
import com.zaltanix.jtwifilib.jtcommon.JtOnAuthSuccessListener;
import com.zaltanix.jtwifilib.jtcommon.JtOnClientListener;
import com.zaltanix.jtwifilib.jtcommon.JtOnSpeedClientListener;
import com.zaltanix.jtwifilib.jtcommon.JtOnWifiClientListener;
import com.zaltanix.jtwifilib.jtcommon.JtOnWifiClientSpeedListener;
import com.zaltanix.jtwifilib.jtcommon.MessageManager;
import com.zaltanix.jtwifilib.jtcommon.XWIFI;
import com.zaltanix.jtwifilib.jtcommon.model.JtInitBean;
import com.zaltanix.jtwifilib.jtcommon.model.JtSpeedParams;
import com.zaltanix.jtwifilib.jtcommon.model.ParamsBean;
import com.zaltanix.jtwifilib.jtcommon.model.Register1Bean;
import com.zaltanix.jtwifilib.jtcommon.util.JtClient;
import com.zaltanix.jtwifilib.jtcommon.util.JtUploadLog;
import com.zaltanix.jtwifilib.jtcommon.util.JtWifiClient;
import com.zaltanix.jtwifilib.receiver.JtReceiverBroadcastReceiver;
import com.nordezo.ftth.lib.R;
import com.nordezo.ftth.lib.core.global.JtAppController;
import com.nordezo.ftth.lib.core.immersionbar.ImmersionBar;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JtUniversalActivity extends Activity {

    /**
     * Name under which this activity is registered as a JavaScript interface in setWebView.
     * setWebView also appends it to the WebView user agent string if it is not already there.
     */
    private static final String CALL_NAME = "hj";

    /**
     * 扫一扫启动
     */
    private static final int REQUEST_QR_CODE = 1003;
    /**
     * 扫一扫回传内容
     */
    public static final int RESULT_QR_CODE = 1004;

    /**
     * 相机权限申请
     */
    private static final int REQUEST_CODE_CAMERA = 1002;
    /**
     * 创建socekt
     */
    private static final int REQUEST_CODE = 1001;

    /**
     * 授权前的读写权限申请
     */
    private static final int REQUEST_CODE2 = 1009;

    private static final int HANDLER_TABLE = 1010;

    /**
     * 选择城市
     */
    public static final int REQUESTCODE_CITY = 1007;

    /**
     * 扫一扫结果key
     */
    public static final String CODE_REAULT = "scanResult";

    /**
     * Null until authSuccess binds it from the layout. callJsArgs and onKeyDown check for null
     * because callbacks can arrive before that point, and any JS call made then is dropped.
     */
    private WebView webview;
    /**
     * Created in initSocekt. The bridge methods openSocekt and sendMessage use it without a null
     * check, so the page must not call them before initSocekt has run.
     */
    JtClient jtClient;
    /**
     * Created in initSocekt and used by connectWIFI and getSSID. Permission results, activity
     * results and onRestart are forwarded to it only when it exists.
     */
    JtWifiClient jtWifiClient;

    private String openUrl;
    /**
     * Deserialized from the "params" extra. getInitParams sends it to the page, and both
     * initWifiSpeed variants read the location and user fields from it, so those two need it to be
     * non-null.
     */
    private JtInitBean initBean;

    /**
     * Status text shown in the loading overlay; JtClient callbacks update it as each phase
     * changes.
     */
    private TextView progressrContent;
    /**
     * One 0–100 bar shared by all loading phases: check at 2–5, download mapped to 10–60, unzip at
     * 62–70, then page load mapped to 75–100 by onProgressChanged.
     */
    private ProgressBar progressBar;

    /**
     * Loading overlay. initSocekt shows it. It is hidden when page progress reaches 100 or when
     * the download or unzip fails; a download-limit message hides only the bar.
     */
    private RelativeLayout progressview;

    /**
     * 简易测速
     */
    XWIFI xwifi;

    /**
     * Entry point. Work beyond layout setup waits for the storage permission check, and authSDK
     * starts from here only when that check passes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature request must come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.jt_a_universal);

        //沉浸式
        ImmersionBar.with(this).init();

        // Because of &&, permission is requested only when both read and write are missing; if
        // either one is granted, authSDK runs at once.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The literal 1009 equals REQUEST_CODE2, so the result goes to the branch in
            // onRequestPermissionsResult that calls authSDK on grant.
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1009);
        } else {
            //进行初始化操作
            authSDK();
        }
    }


    /**
     * //调用sdk进行授权判断
     */
    private void authSDK() {
        // A stored value of exactly 1 under "jt_wifisdk_key" skips the auth round trip. Any other
        // value, including the default 0 when nothing is stored, sets the app key and then waits
        // for the listener.
        if (SharedPreferencesHelp.getInstance(this).getInt("jt_wifisdk_key", 0) == 1) {
            authSuccess();
        } else {
            // The same call is repeated by the retry button in filed(). The listener is registered
            // after the key is set, and the page does not load until one of its callbacks fires.
            JtApp.getInstance().setAppKey(JtAppController.getInstance().getTmpKey());
            // success() and noNet() both go on to authSuccess, so only filed() stops the page from
            // loading; it shows a dialog whose button sets the key again and whose close button
            // only dismisses.
            JtApp.getInstance().setOnAuthSuccessListener(new JtOnAuthSuccessListener() {
                @Override
                public void success() {
                    authSuccess();
                }

                @Override
                public void filed() {
                    showDialog(R.string.jt_dialog_auth_error_title, R.string.jt_dialog_auth_error_contect, R.string.jt_dialog_auth_error_rest, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JtApp.getInstance().setAppKey(JtAppController.getInstance().getTmpKey());
                        }
                    });
                    // On auth failure the pending log is uploaded right after the dialog is shown,
                    // without waiting for the user.
                    JtApp.getInstance().uploadLog();

                }

                @Override
                public void noNet() {
                    authSuccess();
                }
            });
        }
    }

    /**
     * 授权成功操作
     */
    private void authSuccess() {
        // Requires the launching intent to carry extras: a String "openUrl" and a Serializable
        // JtInitBean under "params". With no extras, getExtras returns null and the next line
        // throws.
        Bundle bundle = getIntent().getExtras();
        // The bundle has to resolve the serialized JtInitBean with this class's loader, so the
        // loader is set before anything is read from it.
        bundle.setClassLoader(getClass().getClassLoader());
        openUrl = bundle.getString("openUrl");
        initBean = (JtInitBean) bundle.getSerializable("params");
        JtUploadLog.getInstance(this).setUser(initBean);
        // A new receiver is built around initBean each time auth succeeds. onDestroy unregisters
        // whatever receiver the field holds last.
        jtBroadcastReceiver = new JtBroadcastReceiver(initBean);
        registerMyReceiver(jtBroadcastReceiver);

        // Views are bound only here, after auth. Until then webview, progressBar and the overlay
        // are null, so initSocekt must not run earlier.
        webview = (WebView) findViewById(R.id.webview);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressrContent = (TextView) findViewById(R.id.progress_content);
        progressview = (RelativeLayout) findViewById(R.id.progressview);

        // The same && check as onCreate, but with REQUEST_CODE. When this is denied, the flow can
        // still continue for online pages; see onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
        } else {
            initSocekt();
        }

        // Logs the launch parameters and the opening address as two records, "params" and
        // "openUrl". Both use type code "1" and status "0", with the message as the Gson JSON of
        // initBean or the raw URL.
        Register1Bean register1Bean = new Register1Bean();
        register1Bean.setCmdType("params");
        register1Bean.setStatus("0");
        register1Bean.setMsg(JtGsonUtil.getInstance().toJson(initBean));
        JtUploadLog.getInstance(this).updateData("1", JtGsonUtil.getInstance().toJson(register1Bean), "params");


        Register1Bean register1Bean1 = new Register1Bean();
        register1Bean1.setCmdType("openUrl");
        register1Bean1.setStatus("0");
        register1Bean1.setMsg(openUrl);
        JtUploadLog.getInstance(this).updateData("1", JtGsonUtil.getInstance().toJson(register1Bean1), "openUrl");

    }

    /**
     * 创建web
     */
    private void createWeb() {
        // Only forwards to setWebView; initSocekt calls it after showing the overlay.
        setWebView();
    }

    /**
     * Sends each request code to its own handler. Afterwards the raw result is also passed to
     * jtWifiClient when it exists, so that client sees every code, including ones handled here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE:
                // Both storage requests ask for two permissions, so index 1 is read along with
                // index 0. If denied, online pages (isDownLoadUrl false) still continue into
                // initSocekt; only an offline package gets the settings dialog, which finishes the
                // activity.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    //初始化SOCEKT
                    initSocekt();
                } else {
                    if (!isDownLoadUrl()) {
                        initSocekt();
                    } else {
                        showDialog(getString(R.string.jt_premission_info), getString(R.string.jt_rw_premission));
                    }
                }
                break;
            // The camera request comes from openQRCode. On grant the scanner opens right away; on
            // denial the settings dialog ends the activity.
            case REQUEST_CODE_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    goQrCode();
                } else {
                    showDialog(getString(R.string.jt_premission_info), getString(R.string.jt_camera_premission));
                }
                break;
            // Result of the request made in onCreate. On grant, auth starts from here instead of
            // from onCreate.
            case REQUEST_CODE2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    //进行初始化操作
                    authSDK();
                } else {
                    showDialog(getString(R.string.jt_premission_info), getString(R.string.jt_rw_premission));
                }
                break;
            // Result of the location request made in initSocekt. A grant needs no action, since
            // initSocekt did not wait for it; a denial shows the dialog, and both of its buttons
            // finish the activity.
            case REQUEST_LOCATION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    showDialog(getString(R.string.jt_premission_info), getString(R.string.jt_wifilocation_premission));
                }
                break;
            default:
                break;
        }
        if (jtWifiClient != null)
            jtWifiClient.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //扫一扫回复
        if (null != data) {
            if (requestCode == REQUEST_QR_CODE && resultCode == RESULT_QR_CODE) {
                // The scanner must put CODE_REAULT in its result, or getStringExtra returns null
                // and replaceAll throws. Every CR and LF is removed, so "abc\r\n" reaches the page
                // as "abc".
                String scanResult = data.getStringExtra(CODE_REAULT).replaceAll("\r", "").replaceAll("\n", "");
                callJsMethod("onResultQRCode", scanResult);

                Register1Bean register1Bean = new Register1Bean();
                register1Bean.setCmdType("onResultQRCode");
                register1Bean.setStatus("0");
                register1Bean.setMsg(scanResult);
                JtUploadLog.getInstance(getBaseContext()).updateData("1", JtGsonUtil.getInstance().toJson(register1Bean), "onResultQRCode");
            }
            //回复城市
            if (resultCode == 101 && requestCode == REQUESTCODE_CITY) {
                Bundle bundle = data.getBundleExtra("cityBundle");
                String cityCode = bundle.getString("cityCode");
                String name = bundle.getString("cityName");
                callJsArgs("onSelectCity", JSONObject.quote(name) + "," + JSONObject.quote(cityCode));

                Register1Bean register1Bean = new Register1Bean();
                register1Bean.setCmdType("onSelectCity");
                register1Bean.setStatus("0");
                register1Bean.setMsg(name + "','" + cityCode);
                JtUploadLog.getInstance(getBaseContext()).updateData("1", JtGsonUtil.getInstance().toJson(register1Bean), "onSelectCity");
            }
        }
        // jtWifiClient gets the request code whatever the result and even when data is null.
        if (jtWifiClient != null) jtWifiClient.receiver(requestCode);

    }


    /**
     * 打开扫一扫
     */
    private void goQrCode() {
        // Starts the scanner for a result. onActivityResult accepts only RESULT_QR_CODE together
        // with the CODE_REAULT extra from it.
        Intent intent = new Intent(JtUniversalActivity.this,
                JtQrcodeActiviity.class);
        startActivityForResult(intent, REQUEST_QR_CODE);

        Register1Bean register1Bean = new Register1Bean();
        register1Bean.setCmdType("REQUEST_QR_CODE");
        register1Bean.setStatus("0");
        register1Bean.setMsg("打开扫一扫");
        JtUploadLog.getInstance(getBaseContext()).updateData("1", JtGsonUtil.getInstance().toJson(register1Bean), "REQUEST_QR_CODE");
    }

    /**
     * 是否为离线包
     *
     * @return
     */
    public boolean isDownLoadUrl() {
        if (!TextUtils.isEmpty(openUrl)) {
            if (openUrl.indexOf("http://") == -1 && openUrl.indexOf("https://") == -1 && openUrl.indexOf("file:android_asset") == -1) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }


    /**
     * Set in authSuccess. onDestroy checks it for null because auth may never have succeeded.
     */
    private JtBroadcastReceiver jtBroadcastReceiver;

    /**
     * 创建SOCEKT
     */
    private void initSocekt() {
        // 检查定位权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // The location request does not block: the method carries on and builds the page and
            // clients while the dialog is open. Because of &&, it is skipped if either fine or
            // coarse location is granted.
            ActivityCompat.requestPermissions(this, permissions,
                    REQUEST_LOCATION);
        }

        // Shows the overlay before any client exists, so that their progress callbacks have
        // something visible to update.
        progressview.setVisibility(View.VISIBLE);
        // The WebView is configured before the clients are built; the JtClient listener below
        // loads pages into it through onLoadUrl.
        createWeb();

        jtWifiClient = new JtWifiClient(this);
        // Wi-Fi connect results reach the page as onWIFIConnect with the data unchanged.
        jtWifiClient.setJtOnWifiClientListener(new JtOnWifiClientListener(this) {
            @Override
            public void onConnect(String data) {
                super.onConnect(data);
                callJsMethod("onWIFIConnect", data);
            }
        });
        jtClient = new JtClient(this);
        // Tells JtClient whether openUrl names an offline package, using the same rule as
        // isDownLoadUrl.
        jtClient.setIsDownlod(isDownLoadUrl());

        jtClient.selectPremission();
        progressBar.setProgress(3);
        // The callbacks here drive the progress phases and choose the page source. openLoalPage
        // and openOnlinePage both jump to 75 and hand over to onLoadUrl, which loads only once.
        jtClient.setOnConnectListener(new JtOnClientListener(this) {
            @Override
            public void openLoalPage() {
                super.openLoalPage();
                progressBar.setProgress(75);
                progressrContent.setText(getString(R.string.jt_load_html));
                onLoadUrl(true);
            }

            @Override
            public void openOnlinePage() {
                super.openOnlinePage();
                progressBar.setProgress(75);
                progressrContent.setText(getString(R.string.jt_load_html));
                onLoadUrl(false);
            }

            @Override
            public void onClose(String data) {
                super.onClose(data);
                // Socket close and error events are passed to the page with their data unchanged.
                callJsMethod("onClose", data);
            }

            @Override
            public void onError(String data) {
                super.onError(data);
                callJsMethod("onError", data);
            }

            @Override
            public void onMessage(String data) {
                // Non-empty messages are Base64-encoded with NO_WRAP from the platform default
                // charset bytes, so "hi" reaches the page as "aGk=". Empty or null data is passed
                // on without encoding.
                super.onMessage(data);
                if (!TextUtils.isEmpty(data))
                    data = Base64.encodeToString(data.getBytes(), Base64.NO_WRAP);
                callJsMethod("onMessage", data);
            }

            @Override
            public void onDeleteOldFile() {
                // The check phase sets the bar to 2, and startDowloadHtml then sets it to 5.
                super.onDeleteOldFile();
                progressrContent.setText(getString(R.string.jt_check_html));
                progressBar.setProgress(2);
            }

            @Override
            public void startDowloadHtml() {
                super.startDowloadHtml();
                progressBar.setProgress(5);
                progressrContent.setText(getString(R.string.jt_delete_html));
            }

            @Override
            public void downLoadHtmlProgress(int progress) {
                super.downLoadHtmlProgress(progress);
                JtL.e("下载进度：" + progress);
                // Maps download progress 0–100 onto 10–60 with integer division: 40 gives 30, and
                // 41 also gives 30.
                progressBar.setProgress(progress / 2 + 10);
            }

            @Override
            public void dowloadHtmlSuccess(String url) {
                super.dowloadHtmlSuccess(url);
                JtL.e("下载成功：" + url);
                progressrContent.setText(getString(R.string.jt_unzip_html));
            }

            // A failed download hides the whole overlay and asks the user to re-enter. No page is
            // loaded in this case.
            @Override
            public void downloadHtmlFiled(Exception e) {
                super.downloadHtmlFiled(e);
                progressview.setVisibility(View.GONE);
                JtToastUtil.showShort(JtUniversalActivity.this, "初始化失败！请重新进入");
            }

            // Unzip shows fixed steps, 62 at the start and 70 when done, with nothing in between.
            @Override
            public void unZipStat() {
                super.unZipStat();
                progressBar.setProgress(62);
            }

            @Override
            public void unZipSuccess() {
                super.unZipSuccess();
                progressBar.setProgress(70);
            }

            // A failed unzip, like a failed download, hides the overlay and loads no page.
            @Override
            public void unZipFiled(Exception e) {
                super.unZipFiled(e);
                progressview.setVisibility(View.GONE);
                JtToastUtil.showShort(JtUniversalActivity.this, "解压失败！");
            }

            // This finish() belongs to JtOnClientListener, not the Activity. Inside this anonymous
            // class it does not close the screen; it uploads the pending log.
            @Override
            public void finish() {
                super.finish();
                JtApp.getInstance().uploadLog();
            }

            // Hides only the bar and keeps the overlay. The text shows the wait time given in
            // contet before a retry.
            @Override
            public void downloadFiledInfo(String contet) {
                super.downloadFiledInfo(contet);
                progressBar.setVisibility(View.INVISIBLE);
                progressrContent.setText("更新失败次数过多，为避免不必要的流量浪费，请" + contet + "后重试");
            }
        });

        // Default XWIFI with no speed parameters. initWifiSpeed or initWifiSpeedParams replace it,
        // together with its listener, with a configured instance.
        xwifi = new XWIFI.Builder(this).create();
        xwifi.setJtOnSpeedClientListener(new JtOnSpeedClientListener(this) {
            @Override
            public void onFinish(int beanCount, int beanFiledCount, int count) {
                super.onFinish(beanCount, beanFiledCount, count);
                JtL.e("onFinish：" + beanCount + "/" + beanFiledCount + "/" + count);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("successCount", beanCount);
                    jsonObject.put("filedCount", beanFiledCount);
                    jsonObject.put("totalCount", count);
                    callJsMethod("onWifiSpeedFinish", jsonObject.toString());
                } catch (JSONException e) {
                    callJsMethod("onWifiSpeedFinish", "{}");
                }
            }

            @Override
            public void onAverageSpeed(String data) {
                super.onAverageSpeed(data);
                // data + "" turns a null value into the text "null" instead of passing null on.
                callJsMethod("onWifiAverageSpeed", data + "");
            }

            @Override
            public void onMinSpeed(String data) {
                super.onMinSpeed(data);
                callJsMethod("onWifiMinSpeed", data + "");
            }

            @Override
            public void onMaxSpeed(String data) {
                super.onMaxSpeed(data);
                callJsMethod("onWifiMaxSpeed", data + "");
            }

            @Override
            public void onCurrentSpeed(String data) {
                super.onCurrentSpeed(data);
                callJsMethod("onWifiCurrentSpeed", data + "");
            }

            // Only the current speed is forwarded. min, max and average reach the page through the
            // separate callbacks above.
            @Override
            public void onSpeed(float current, float min, float max, float average) {
                super.onSpeed(current, min, max, average);
                callJsMethod("onWifiSpeed", current + "");
            }

            @Override
            public void onFiled(String filed) {
                super.onFiled(filed);
                JtL.e("onFiled：" + filed);
                callJsMethod("onWifiSpeedError", filed);
            }
        });

    }

    /**
     * Bridge calls run on a WebView background thread. The request string goes to XWIFI unchanged
     * and is ignored when xwifi is null.
     */
    @JavascriptInterface
    public void onStartSpeed(String beanStr) {
        if (xwifi != null)
            xwifi.startSpeedByUrl(beanStr);
    }

    /**
     * 根据ip端口开启socket连接
     *
     * @param ip
     * @param port
     */
    @JavascriptInterface
    public void openSocekt(String ip, String port, String key) {
        // Returns at once when JtDoubleClickUtil.isDoubleClick(500L) reports true. The 3-argument
        // and 4-argument overloads both forward to JtClient.openSocket, the second adding a
        // timeout.
        if (JtDoubleClickUtil.isDoubleClick(500L)) return;
        jtClient.openSocket(ip, port, key);
    }

    /**
     * 根据ip端口开启socket连接
     *
     * @param ip
     * @param port
     * @param timeout 超时
     */
    @JavascriptInterface
    public void openSocekt(String ip, String port, String key, int timeout) {
        if (JtDoubleClickUtil.isDoubleClick(500L)) return;
        jtClient.openSocket(ip, port, key, timeout);
    }

    /**
     * 发送数据
     *
     * @param msg
     */
    @JavascriptInterface
    public void sendMessage(final String msg) {
        // Posted to the UI thread rather than run on the bridge thread; the message goes to
        // JtClient unchanged.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                jtClient.sendMessage(msg);
            }
        });
    }


    /**
     * 获取16位随机数
     */
    @JavascriptInterface
    public String getString16() {
        // Returns the value straight to the calling JS as the call's result, with no callback.
        return StringUtil.getString16();
    }

    /**
     * 关闭
     */
    @JavascriptInterface
    public void onClose() {
        // Clears the static JtDataBuffer.token. saveToken and getToken share it, and it is not
        // tied to this activity instance.
        JtDataBuffer.token = "";
    }

    /**
     * 获取加解密密钥
     *
     * @return
     */
    @JavascriptInterface
    public String getKey(String name) {
        // Returns KeyUtil's value for the given name directly to the page.
        return KeyUtil.getKey(name);
    }

    /**
     * 进行aes加密
     *
     * @param sSrc     源数据
     * @param password 密码
     * @return
     */
    @JavascriptInterface
    public String getAesEncrypt(String sSrc, String password) {
        // getAesEncrypt and getAesDecrypt pass the page's text and password to AesEncrypt and
        // return its result synchronously.
        return AesEncrypt.aesEncrypt(sSrc, password);
    }


    /**
     * 进行aes解密
     *
     * @param sSrc     源数据
     * @param password 密码
     * @return
     */
    @JavascriptInterface
    public String getAesDecrypt(String sSrc, String password) {
        return AesEncrypt.aesDecrypt(sSrc, password);
    }

    /**
     * 打开扫一扫
     */
    @JavascriptInterface
    public void openQRCode() {
        // Applies the same 500 ms repeat guard. Without camera permission, the scanner opens later
        // from onRequestPermissionsResult once permission is granted.
        if (JtDoubleClickUtil.isDoubleClick(500L)) return;
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(JtUniversalActivity.this,
                    new String[]{Manifest.permission.CAMERA},
                    REQUEST_CODE_CAMERA);
        } else {
            // 打开相机
            goQrCode();
        }
    }


    /**
     * 连接提供的WIFI
     *
     * @param ssid
     * @param pwd
     */
    @JavascriptInterface
    public void connectWIFI(String ssid, String pwd) {
        // Refreshes the current Wi-Fi info before starting the connection. The outcome comes back
        // asynchronously as onWIFIConnect, and the call does nothing when jtWifiClient is null.
        JtL.e("当前要连接的WIFI：" + ssid);
        if (jtWifiClient != null) {
            jtWifiClient.getWifiInfo();
            jtWifiClient.initWIFISetting(ssid, pwd);

        }
    }


    /**
     * 错误上报
     *
     * @param msg
     */
    @JavascriptInterface
    public void upError(String msg) {
        // Records the page's text under "onJsUpError" as a Register1Bean.
        Register1Bean register1Bean = new Register1Bean();
        register1Bean.setCmdType("onJsUpError");
        register1Bean.setStatus("0");
        register1Bean.setMsg(msg);
        JtUploadLog.getInstance(getBaseContext()).updateData("1", JtGsonUtil.getInstance().toJson(register1Bean), "onJsUpError");
    }


    /**
     * h5通知原生保存token
     *
     * @param str
     */
    @JavascriptInterface
    public void saveToken(String str) {
        // Stores a page-supplied token in a static field, so it survives this activity until
        // onClose clears it.
        JtDataBuffer.token = str;
    }

    /**
     * 获取token
     */
    @JavascriptInterface
    public void getToken() {
        // Returns nothing to the calling JS. The token is logged, then delivered asynchronously to
        // the page's setToken function on the UI thread.
        Register1Bean register1Bean = new Register1Bean();
        register1Bean.setCmdType("getToken");
        register1Bean.setStatus("0");
        register1Bean.setMsg(JtDataBuffer.token);
        JtUploadLog.getInstance(getBaseContext()).updateData("1", JtGsonUtil.getInstance().toJson(register1Bean), "getToken");

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callJsMethod("setToken", JtDataBuffer.token);
            }
        });
    }


    /**
     * 设置轻量存储
     *
     * @param key
     * @param value
     */
    @JavascriptInterface
    public void setSharePreference(String key, String value) {
        // Writes through SharedPreferencesHelp with the key and value as given.
        SharedPreferencesHelp.getInstance(this).putString(key, value);
    }

    /**
     * 获取轻量存储
     *
     * @param key
     */
    @JavascriptInterface
    public void getSharePreference(String key) {
        // Reads on the bridge thread and delivers only the value to onSharePreferenceBack, so the
        // callback does not say which key it answers.
        final String value = SharedPreferencesHelp.getInstance(this).getString(key);
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callJsMethod("onSharePreferenceBack", value);
            }
        });
    }


    /**
     * 清理缓存
     */
    @JavascriptInterface
    public void clearCache() {
        // Passes this activity as the Context to the public clearCache(Context) below.
        clearCache(this);
    }

    /**
     * 获取SSID
     *
     * @return
     */
    @JavascriptInterface
    public String getSSID() {
        // Returns "" when jtWifiClient does not exist yet; otherwise it refreshes the Wi-Fi info
        // and returns the client's SSID.
        String SSID = "";
        if (jtWifiClient != null) {
            jtWifiClient.getWifiInfo();
            SSID = jtWifiClient.getWIFISSID();
        }
        return SSID;
    }

    /**
     * 获取唯一标识符
     *
     * @return
     */
    @JavascriptInterface
    public String getUUID() {
        // Same identifier that getInitParams puts into initBean's uuid.
        return StringUtil.getOnly(this);
    }

    /**
     * 选择城市
     */
    @JavascriptInterface
    public void selectCity() {
        // Shows only a toast and starts no picker.
        JtToastUtil.showShort(this, "该方法已废弃");
    }


    /**
     * 发送广播
     *
     * @param msg
     */
    @JavascriptInterface
    public void sendBroadcast(String msg) {
        // Overloads Context.sendBroadcast(Intent) rather than overriding it. The raw text is
        // logged first, then handed to MessageManager.sendApp.
        JtUploadLog.getInstance(getBaseContext()).updateData("1", msg, "onSendAppPatamsByBroadcast");
        MessageManager.sendApp(getBaseContext(), msg);
    }

    /**
     * 返回
     */
    @JavascriptInterface
    public void onGoBack() {
        // Closes the activity without setting a result.
        finish();
    }


    /**
     * 瓦解销毁，并携带数据
     *
     * @param msg
     */
    @JavascriptInterface
    public void onFinish(String msg) {

        // Reuses the launching intent as the result data, so the caller also gets back its
        // original extras, with "params" overwritten by msg and result code 112121.
        Intent intent = getIntent();
        intent.putExtra("params", msg);
        setResult(112121, intent);
        JtUploadLog.getInstance(getBaseContext()).updateData("1", msg, "onSendAppPatamsByFinish");
        finish();
    }

    /**
     * 记录日志至服务器
     *
     * @param data
     */
    @JavascriptInterface
    public void uploadLog(String typeCode, String key, String data) {
        // Arguments go to updateData in the page's order (typeCode, key, data), while native calls
        // here pass ("1", json, type).
        if (JtDoubleClickUtil.isDoubleClick(500L)) return;
        JtUploadLog.getInstance(getBaseContext()).updateData(typeCode, key, data);
    }

    /**
     * 记录网络上报
     */
    @JavascriptInterface
    public void uploadNetLog() {
        if (JtDoubleClickUtil.isDoubleClick(500L)) return;
        JtApp.getInstance().uploadLog();
    }


    /**
     * post请求
     *
     * @param url
     * @param parm
     * @param netCode
     */
    @JavascriptInterface
    public void onPost(String url, String parm, String netCode) {
        // Logs the request before sending it. If the JSON cannot be built, the fallback replaces
        // null or empty parts with "" and logs them as comma-separated text.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("url", url);
            jsonObject.put("params", parm);
            jsonObject.put("netCode", netCode);
            JtUploadLog.getInstance(getBaseContext()).updateData("1", jsonObject.toString(), "on_post_params");
        } catch (JSONException e) {
            if (TextUtils.isEmpty(url)) url = "";
            if (TextUtils.isEmpty(parm)) parm = "";
            if (TextUtils.isEmpty(netCode)) netCode = "";
            JtUploadLog.getInstance(getBaseContext()).updateData("1", url + "," + parm + "," + netCode, "transition_json_error");
        }

        final String finalUrl = url;
        final String finalNetCode = netCode;
        final String finalParm = parm;
        // Sends the page's parm text as a custom request body. The response is reported through
        // onPostSuccess or onPostError, matched by the netCode the page supplied.
        OkHttpProxy.post().url(finalUrl).setCustomRequestBodyEntity(finalParm).tag(this).enqueue(new OkCallback<String>(new OkJsonParser<String>() {
        }) {
            @Override
            public void onSuccess(int code, String obj) {
                // Only code 0 counts as success. The page gets
                // {"netCode":..,"code":0,"result":..}; url and params are added only after the JS
                // call, so they appear in the log but not in the page payload.
                if (code == 0) {
                    JSONObject o = new JSONObject();
                    try {
                        o.put("netCode", finalNetCode);
                        o.put("code", code);
                        o.put("result", obj);

                        JtL.e("网络返回：" + o.toString());

                        callJsMethod("onPostSuccess", o.toString());

                        o.put("url", finalUrl);
                        o.put("params", finalParm);
                        JtUploadLog.getInstance(getBaseContext()).updateData("1", o.toString(), "on_post_result");
                    } catch (JSONException e) {
                        JtUploadLog.getInstance(getBaseContext()).updateData("1", finalUrl + "," + finalNetCode + "," + code + "," + obj, "transition_json_error");
                    }
                } else {
                    // A non-zero code goes to onPostError with the same three-field shape, e.g.
                    // {"netCode":"n1","code":3,"result":"..."}.
                    JSONObject o = new JSONObject();
                    try {
                        o.put("netCode", finalNetCode);
                        o.put("code", code);
                        o.put("result", obj);
                        JtL.e(o.toString());
                        callJsMethod("onPostError", o.toString());
                        o.put("url", finalUrl);
                        o.put("params", finalParm);
                        JtUploadLog.getInstance(getBaseContext()).updateData("1", o.toString(), "on_post_result");
                    } catch (JSONException e) {
                        JtUploadLog.getInstance(getBaseContext()).updateData("1", finalUrl + "," + finalParm + "," + finalNetCode + "," + code + "," + obj, "transition_json_error");
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                JSONObject o = new JSONObject();
                try {
                    o.put("netCode", finalNetCode);
                    o.put("code", 500);
                    o.put("result", e.getMessage());
                    JtL.e("网络返回：" + o.toString());
                    callJsMethod("onPostError", o.toString());
                    o.put("url", finalUrl);
                    o.put("params", finalParm);
                    JtUploadLog.getInstance(getBaseContext()).updateData("1", o.toString(), "on_post_result");
                } catch (JSONException e1) {
                    JtUploadLog.getInstance(getBaseContext()).updateData("1", finalUrl + "," + finalNetCode + "," + e.getMessage(), "transition_json_error");
                }
            }
        });
    }

    /**
     * get请求
     *
     * @param url
     * @param netCode
     */
    @JavascriptInterface
    public void onGet(String url, String netCode) {
        // Logs under the same "on_post_params" type as onPost. The GET result comes back through
        // onGetSuccess or onGetError.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("url", url);
            jsonObject.put("netCode", netCode);
            JtUploadLog.getInstance(getBaseContext()).updateData("1", jsonObject.toString(), "on_post_params");
        } catch (JSONException e) {
            if (TextUtils.isEmpty(url)) url = "";
            if (TextUtils.isEmpty(netCode)) netCode = "";
            JtUploadLog.getInstance(getBaseContext()).updateData("1", url + "," + netCode, "transition_json_error");
        }

        final String finalNetCode = netCode;

        final String finalUrl = url;
        OkHttpProxy.get().url(url).tag(this).enqueue(new OkCallback<String>(new OkJsonParser<String>() {
        }) {
            @Override
            public void onSuccess(int code, String obj) {
                // Same split as onPost: code 0 means success, and the url is added to the object
                // after the page has been called.
                if (code == 0) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("netCode", finalNetCode);
                        jsonObject.put("code", code);
                        jsonObject.put("result", obj);
                        callJsMethod("onGetSuccess", jsonObject.toString());
                        jsonObject.put("url", finalUrl);
                        JtUploadLog.getInstance(getBaseContext()).updateData("1", jsonObject.toString(), "on_post_result");
                    } catch (JSONException e) {
                        JtUploadLog.getInstance(getBaseContext()).updateData("1", finalUrl + "," + finalNetCode + "," + obj, "transition_json_error");
                    }

                } else {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("netCode", finalNetCode);
                        jsonObject.put("code", code);
                        jsonObject.put("result", obj);
                        callJsMethod("onGetError", jsonObject.toString());
                        jsonObject.put("url", finalUrl);
                        JtUploadLog.getInstance(getBaseContext()).updateData("1", jsonObject.toString(), "on_post_result");
                    } catch (JSONException e) {
                        JtUploadLog.getInstance(getBaseContext()).updateData("1", finalUrl + "," + finalNetCode + "," + obj, "transition_json_error");
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("netCode", finalNetCode);
                    jsonObject.put("code", 500);
                    jsonObject.put("result", e.getMessage());
                    callJsMethod("onGetError", jsonObject.toString());
                    jsonObject.put("url", finalUrl);
                    JtUploadLog.getInstance(getBaseContext()).updateData("1", jsonObject.toString(), "on_post_result");
                } catch (JSONException e1) {
                    JtUploadLog.getInstance(getBaseContext()).updateData("1", finalUrl + "," + finalNetCode + "," + e.getMessage(), "transition_json_error");
                }
            }
        });
    }

    /**
     * 获取初始化固定参数
     */
    @JavascriptInterface
    public void getInitParams() {
        // Fills and sends initBean on the UI thread. setAppKey, setVersion and the other setters
        // change the shared initBean itself, so later readers see these values too.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (initBean != null) {
                    initBean.setAppKey();
                    initBean.setVersion();
                    initBean.setUuid(StringUtil.getOnly(JtUniversalActivity.this));
                    initBean.setPackageName(AppInfo.getPackageName(getBaseContext()));
                    initBean.setSdkVersion("1.1.6");
                    initBean.setAppVersion(AppInfo.getVersionName(getBaseContext()));
                    callJsMethod("onReceiveInitMsg", JtGsonUtil.getInstance().toJson(initBean));
                } else {
                    callJsMethod("onReceiveInitMsg", "{}");
                }
            }
        });

        // Built on the bridge thread, so it logs initBean as serialized at that moment,
        // independent of the posted runnable; "{}" is logged when there is no initBean.
        Register1Bean register1Bean = new Register1Bean();
        register1Bean.setCmdType("onReceiveInitMsg");
        register1Bean.setStatus("0");

        register1Bean.setMsg(initBean != null ? JtGsonUtil.getInstance().toJson(initBean) : "{}");
        JtUploadLog.getInstance(getBaseContext()).updateData("1", JtGsonUtil.getInstance().toJson(register1Bean), "onReceiveInitMsg");
    }


    /**
     * 调取他人测速
     */
    @JavascriptInterface
    public void openAnalyzer(String rid, String roomId, String privinceCode, String cityName) {
        // Passes the four page arguments straight to WifiAnalyzer.create with this activity.
        new WifiAnalyzer().create(this, rid, roomId, privinceCode, cityName);
    }


    /**
     * 返回启动的URL携带String
     */
    @JavascriptInterface
    public void onUrlStr() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reads the "openType" extra; a null or empty value is sent to goUrlStr as "".
                Bundle bundle = getIntent().getExtras();
                String str = bundle.getString("openType");
                callJsMethod("goUrlStr", TextUtils.isEmpty(str) ? "" : str);
            }
        });

    }

    /**
     * h5拨打电话
     *
     * @param phone
     */
    @JavascriptInterface
    public void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; no call is placed. Without
        // a SIM, a toast is shown instead and the dialer does not open.
        if (JtDoubleClickUtil.isDoubleClick(500L)) return;
        if (JtSimCardUtil.hasSimCard(this)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            startActivity(intent);
        } else {
            Toast.makeText(JtUniversalActivity.this, "SIM卡未挂载，无法使用呼叫功能", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * 初始化测速参数
     *
     * @param privinceName
     * @param privinceCode
     * @param cityName
     * @param cityCode
     */
    @JavascriptInterface
    public void initWifiSpeedParams(String privinceName, String privinceCode, String cityName, String cityCode, String roomId, int timeCount) {
        // Builds the speed-test parameters from the page's arguments plus initBean's location and
        // user, so initBean must not be null here. timeCount is sent as a string, e.g. 3000
        // becomes "3000".
        ParamsBean paramsBean = new ParamsBean();
        paramsBean.setCityName(cityName);
        paramsBean.setCityCode(cityCode);
        paramsBean.setPrivinceCode(privinceCode);
        paramsBean.setPrivinceName(privinceName);
        paramsBean.setAppkey(JtApp.getInstance().getAppKey());
        paramsBean.setRoomID(roomId);
        paramsBean.setMillisecond(timeCount + "");
        paramsBean.setLocation_X(initBean.getLocation_X());
        paramsBean.setLocation_Y(initBean.getLocation_Y());
        paramsBean.setUserPhone(initBean.getUser());//手机号码

        // Replaces xwifi with a configured instance. startWifiSpeed and stopWifiSpeed then act on
        // this one, with a listener separate from the default one set in initSocekt.
        xwifi = new XWIFI.Builder(this)
                .initSpeed(JtGsonUtil.getInstance().toJson(paramsBean))
                .setOnWifiSpeedListener(new JtOnWifiClientSpeedListener() {
                    @Override
                    public void filed(String message) {
                        super.filed(message);
                        // Each listener result is posted to the UI thread before the WebView is
                        // called.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callJsMethod("onWifiSpeedFiled", message);
                            }
                        });
                    }

                    @Override
                    public void onWifiSpeed(float speed, int sumKB, String max, String min, String anverage) {
                        super.onWifiSpeed(speed, sumKB, max, min, anverage);
                        JtL.e("~~-------------" + speed + "--------------~");
                        // Progress goes out as a JSON map in which "type" carries sumKB. Example:
                        // {"speed":"1.5","type":"320","max":..,"min":..,"avg":..}.
                        Map<String, String> map = new HashMap<>();
                        map.put("speed", speed + "");
                        map.put("type", sumKB + "");
                        map.put("max", max + "");
                        map.put("min", min + "");
                        map.put("avg", anverage + "");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callJsMethod("onWifiSpeedProgress", JtGsonUtil.getInstance().toJson(map));
                            }
                        });

                    }

                    @Override
                    public void success(JtSpeedParams jtSpeedParams) {
                        super.success(jtSpeedParams);
                        // Serialized on the listener's thread. Only the resulting string is
                        // captured by the runnable.
                        final String data = JtGsonUtil.getInstance().toJson(jtSpeedParams);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callJsMethod("onWifiSpeedSuccess", data);
                            }
                        });
                    }
                })
                .create();

    }


    /**
     * 初始化测速参数
     *
     * @param privinceName
     * @param privinceCode
     * @param cityName
     * @param cityCode
     */
    @JavascriptInterface
    public void initWifiSpeed(String privinceName, String privinceCode, String cityName, String cityCode, String roomId) {

        // Same as initWifiSpeedParams except that the millisecond value is fixed at "1000" instead
        // of coming from the page.
        ParamsBean paramsBean = new ParamsBean();
        paramsBean.setCityName(cityName);
        paramsBean.setCityCode(cityCode);
        paramsBean.setPrivinceCode(privinceCode);
        paramsBean.setPrivinceName(privinceName);
        paramsBean.setRoomID(roomId);
        paramsBean.setAppkey(JtApp.getInstance().getAppKey());
        paramsBean.setMillisecond("1000");
        paramsBean.setLocation_X(initBean.getLocation_X());
        paramsBean.setLocation_Y(initBean.getLocation_Y());
        paramsBean.setUserPhone(initBean.getUser());//手机号码

        // Also replaces xwifi; whichever init method ran last decides what startWifiSpeed runs.
        xwifi = new XWIFI.Builder(this)
                .initSpeed(JtGsonUtil.getInstance().toJson(paramsBean))
                .setOnWifiSpeedListener(new JtOnWifiClientSpeedListener() {
                    @Override
                    public void filed(String message) {
                        super.filed(message);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callJsMethod("onWifiSpeedFiled", message);
                            }
                        });
                    }

                    @Override
                    public void onWifiSpeed(float speed, int sumKB, String max, String min, String anverage) {
                        super.onWifiSpeed(speed, sumKB, max, min, anverage);
                        JtL.e("~~-------------" + speed + "--------------~");
                        Map<String, String> map = new HashMap<>();
                        map.put("speed", speed + "");
                        map.put("type", sumKB + "");
                        map.put("max", max + "");
                        map.put("min", min + "");
                        map.put("avg", anverage + "");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callJsMethod("onWifiSpeedProgress", JtGsonUtil.getInstance().toJson(map));
                            }
                        });

                    }

                    @Override
                    public void success(JtSpeedParams jtSpeedParams) {
                        super.success(jtSpeedParams);
                        final String data = JtGsonUtil.getInstance().toJson(jtSpeedParams);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callJsMethod("onWifiSpeedSuccess", data);
                            }
                        });
                    }
                })
                .create();
    }

    @JavascriptInterface
    public void startWifiSpeed() {
        // Does nothing when xwifi is null. After initSocekt it holds at least the default
        // instance.
        if (xwifi != null) xwifi.start();
    }

    @JavascriptInterface
    public void stopWifiSpeed() {
        // Same null rule as startWifiSpeed.
        if (xwifi != null) xwifi.stop();
    }

    @Override
    protected void onDestroy() {
        // Releases the clients, cancels network requests tagged "download" and "auth", unregisters
        // the receiver, and logs the address of the page being closed.
        super.onDestroy();
        if (jtWifiClient != null) jtWifiClient.onDestroy();
        if (jtWifiClient != null) jtClient.onDestroy();
        OkHttpProxy.cancel("download");
        OkHttpProxy.cancel("auth");
        // The receiver exists only if authSuccess ran; otherwise there is nothing to unregister.
        if (jtBroadcastReceiver != null) unregisterMyReceiver(jtBroadcastReceiver);
        if (webview != null) {

            // Logs the WebView's current URL as the closed page under "closeUrl".
            Register1Bean register1Bean = new Register1Bean();
            register1Bean.setCmdType("closeUrl");
            register1Bean.setStatus("0");
            register1Bean.setMsg("关闭页面：" + webview.getUrl());
            JtUploadLog.getInstance(getBaseContext()).updateData("1", JtGsonUtil.getInstance().toJson(register1Bean), "closeUrl");

        }

        // Only the instance in xwifi at this point is destroyed.
        if (xwifi != null) xwifi.onDestroy();
    }


    /**
     * One-shot latch for onLoadUrl. Once a page has been chosen, later openLoalPage or
     * openOnlinePage callbacks are ignored.
     */
    private boolean isLoad = false;

    /**
     * 判断是加载本地页面还是在线页面
     *
     * @param isLoadLoal
     */
    public void onLoadUrl(boolean isLoadLoal) {
        // Only the first call loads anything. openUrl must be non-null here, since indexOf is
        // called on it.
        if (isLoad) return;
        isLoad = true;
        if (isLoadLoal) {
            if (openUrl.indexOf("http://") == -1 && openUrl.indexOf("https://") == -1 && openUrl.indexOf("file:android_asset") == -1) {
                webview.loadUrl("file://" + JtFileUtils.getAppPath() + "html/" + openUrl);
            } else {
                webview.loadUrl(openUrl);
            }
        } else {
            // A relative online address is resolved against the server: "index.html" becomes
            // getBaseUrl() + "/wggl/index.html".
            if (openUrl.indexOf("http://") == -1 && openUrl.indexOf("https://") == -1 && openUrl.indexOf("file:android_asset") == -1) {
                webview.loadUrl(JtApp.getInstance().getBaseUrl() + "/wggl/" + openUrl);
            } else {
                webview.loadUrl(openUrl);
            }
        }
    }

    /**
     * 创建WebView并实例化WebViewClient&&WebChromeClient
     */
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    private void setWebView() {
        // debug模式
        WebView.setWebContentsDebuggingEnabled(false);

        // Settings must be applied before the first loadUrl, which onLoadUrl issues only after
        // initSocekt has called this.
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Mixed-content mode exists from LOLLIPOP on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);//是否允许JS自动打开窗口
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        // LOAD_NO_CACHE makes each load fetch from the network instead of the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        webSettings.setPluginState(WebSettings.PluginState.OFF);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);


        //WebView加载本地文件
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);

        //修改UA
        String user = webSettings.getUserAgentString();
        //JS调用Android Api凭证
        if (!user.contains(CALL_NAME)) {
            // Appended only when the string is absent, so repeated setup does not add CALL_NAME
            // twice.
            user += "; " + CALL_NAME;
            webSettings.setUserAgentString(user);
        }

        // 添加通信接口 暴露给H5调用
        webview.addJavascriptInterface(this, CALL_NAME);

        // The JS interface under CALL_NAME is added just above. Navigation and error handling are
        // set up here.
        webview.setWebViewClient(new WebViewClient() {

            // Every navigation is loaded inside this WebView and marked handled, so links do not
            // open an external app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            // On a certificate error the load is cancelled instead of continued.
            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                if (handler != null) handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // On newer API levels the default implementation forwards main-frame errors to the
                // deprecated overload below, which sets loadError.
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                }

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Setting loadError changes onKeyDown: the next key press goes back in history
                // instead of asking the page.
                loadError = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The keyboard listener is initialized again after each finished page load.
                KeyBoardListener.getInstance(JtUniversalActivity.this)
                        .init();
                JtL.e("当前URL："+url);
                TextUtils.isEmpty(url);
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Maps page progress 0–100 onto 75–100 with integer division: 40 gives 85, 100
                // gives 100.
                progressBar.setProgress(newProgress / 4 + 75);

                // The overlay is hidden only at exactly 100.
                if (newProgress == 100) {
                    progressview.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (TextUtils.isEmpty(title)) return;
                // A case-insensitive match marks the load as failed, so a title such as "Network
                // Error" sets loadError; an empty title changes nothing.
                if (title.toLowerCase().contains("error")) {
                    loadError = true;
                }
            }
        });
    }

    /**
     * 标识页面是否加载出错
     */
    private boolean loadError = false;

    /**
     * 调用h5方法
     *
     * @param method
     * @param data
     */
    private void callJsMethod(String method, String data) {
        // Quotes data as a JSON string literal, so quotes, backslashes and newlines are escaped.
        // For example, data a"b becomes onMessage("a\"b").
        callJsArgs(method, JSONObject.quote(data));
    }

    /**
     * args must already be a valid JS argument list, as in the two quoted values built for
     * onSelectCity.
     */
    private void callJsArgs(String method, String args) {
        // Calls made while webview is null are dropped without queueing. Callers on other threads
        // post through runOnUiThread first, as getToken and the speed listeners do.
        if (webview == null) return;
        // Below JELLY_BEAN_MR2 the script is run through loadUrl; otherwise evaluateJavascript
        // runs it and the return value is ignored.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            webview.loadUrl("javascript:" + method + "(" + args + ")");
        } else {
            webview.evaluateJavascript("javascript:" + method + "(" + args + ")", new ValueCallback<String>() {

                @Override
                public void onReceiveValue(String value) {
                    //此处为 js 返回的结果
                }
            });
        }
    }

    /**
     * 显示dialog进入设置页面并且退出
     *
     * @param msg
     * @param message
     */
    private void showDialog(String msg, String message) {
        // Permission-denied dialog. Both of its buttons end the activity.
        View view = LayoutInflater.from(this).inflate(R.layout.jt_w_affirm, null);
        final JtDialog jtDialog = new JtDialog(this, R.style.JtPgDialog, view);

        TextView title = (TextView) view.findViewById(R.id.titlea);
        TextView info = (TextView) view.findViewById(R.id.infoa);
        info.setText(message);
        title.setText(msg);

        Button close = view
                .findViewById(R.id.closea);

        Button submit = (Button) view
                .findViewById(R.id.submita);

        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (jtDialog.isShowing()) {
                    jtDialog.dismiss();
                }
                // Close dismisses the dialog and finishes, so the user cannot continue without the
                // permission.
                finish();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens this app's system details page in a new task, then finishes this activity.
                Intent mIntent = new Intent();
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                mIntent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(mIntent);
                finish();
                if (jtDialog.isShowing()) {
                    jtDialog.dismiss();
                }
            }
        });
        jtDialog.show();
    }


    /**
     * 显示授权提示dialog
     *
     * @param msgStr
     * @param messageStr
     */
    private void showDialog(int msgStr, int messageStr, int submitStr, final View.OnClickListener onClickListener) {
        // Auth dialog. Unlike the String version it never finishes the activity: close only
        // dismisses, and submit dismisses and then runs the given listener.
        View view = LayoutInflater.from(this).inflate(R.layout.jt_w_affirm, null);
        final JtDialog jtDialog = new JtDialog(this, R.style.JtPgDialog, view);

        TextView title = (TextView) view.findViewById(R.id.titlea);
        TextView info = (TextView) view.findViewById(R.id.infoa);
        info.setText(messageStr);
        title.setText(msgStr);

        Button close = view
                .findViewById(R.id.closea);
        Button submit = (Button) view
                .findViewById(R.id.submita);
        // The submit button gets custom text, which the permission dialog leaves unchanged.
        submit.setText(submitStr);

        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (jtDialog.isShowing()) {
                    jtDialog.dismiss();
                }
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (jtDialog.isShowing()) {
                    jtDialog.dismiss();
                }
                if (onClickListener != null) onClickListener.onClick(view);
            }
        });
        jtDialog.show();
    }


    /**
     * 清缓存
     *
     * @param context
     */
    public void clearCache(Context context) {
        // Removes all cookies, including session cookies, without waiting for completion; the null
        // callbacks mean the result is not reported.
        try {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().removeSessionCookies(null);
            // webview.clearCache is posted to the UI thread because the bridge calls this from a
            // background thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webview.clearCache(true);
                }
            });
            // The cache dir's parent is the app's data directory, so this targets its
            // "app_webview" folder.
            String rootDirPath = context.getCacheDir().getParent();
            File webviewFile = new File(rootDirPath + "/app_webview");
            if (webviewFile.exists()) {
                // The cutoff is the current time, so any entry modified before this moment is
                // deleted.
                clearCacheFolder(webviewFile, System.currentTimeMillis());
            }
        } catch (Exception e) {
            // Any exception is written to the crash file instead of reaching the page.
            CrashFileManager.getInstance().saveCrashInfo(e, context);
        }
    }

    /**
     * 递归清理缓存目录
     *
     * @param dir
     * @param currentTime
     * @return 删除的文件数
     */
    private int clearCacheFolder(File dir, long currentTime) {
        // Returns how many entries were deleted.
        int deletedFiles = 0;
        try {
            if (dir != null && dir.isDirectory()) {
                // Child folders are emptied first, then the folder itself is deleted. Example:
                // folder a holding f1 and f2, plus file f3, counts f1, f2, a and f3, which is 4.
                for (File child : dir.listFiles()) {
                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child, currentTime);
                    }
                    if (child.lastModified() < currentTime) {
                        // A delete that fails, such as on a folder that still has newer files, is
                        // not counted.
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // On an exception the count reached so far in this folder is returned.
            CrashFileManager.getInstance().saveCrashInfo(e, getBaseContext());
        }
        return deletedFiles;
    }


    /**
     * Returns true as soon as one permission is missing. An empty array returns false.
     */
    public boolean lacksPermission(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }


    /**
     * initSocekt requests this array. Field initializers run at construction, before onCreate, so
     * it is already set when used.
     */
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };
    /**
     * Same code that onRequestPermissionsResult matches for the location request.
     */
    public static final int REQUEST_LOCATION = 1008;


    /**
     * Only logs the best last-known position; the value is not kept.
     */
    private void getLocationLL() {
        JtL.e("开始定位位置");
        Location location = getLastKnownLocation();
        if (location != null) {
            JtL.e("位置：" + location.getLongitude() + "-" + location.getLatitude());
        }
    }

    /**
     * 寻找精度最高的已知位置
     *
     * @return
     */
    private Location getLastKnownLocation() {
        // Checks only enabled providers and keeps the fix with the smallest accuracy radius. With
        // gps at 12 m and network at 40 m, gps wins. Returns null when no provider has a fix.
        LocationManager mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        List<String> providers = mLocationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            Location l = mLocationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }


    /**
     * Registration goes through MessageManager with this activity as context, and it must be
     * paired with unregisterMyReceiver.
     */
    public void registerMyReceiver(BroadcastReceiver broadcastReceiver) {
        MessageManager.registerSDKReceiver(this, broadcastReceiver);
    }

    /**
     * Reverses registerMyReceiver; onDestroy calls it for the receiver created in authSuccess.
     */
    public void unregisterMyReceiver(BroadcastReceiver broadcastReceiver) {
        MessageManager.unRegisterSDKReceiver(this, broadcastReceiver);
    }

    /**
     * A non-static inner class, so received data can be sent to this activity's page through
     * callJsMethod.
     */
    public class JtBroadcastReceiver extends JtReceiverBroadcastReceiver {
        public JtBroadcastReceiver(JtInitBean bean) {
            super(bean);
        }

        @Override
        public void onResult(String data) {
            super.onResult(data);
            // Results go to the page's onReceiverBroadcast after the base class has handled them.
            callJsMethod("onReceiverBroadcast", data);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Tells jtWifiClient the activity is visible again, if it exists.
        if (jtWifiClient != null) jtWifiClient.onReStartWifi();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before authSuccess there is no page, so keys get the default handling.
        if (webview == null) return super.onKeyDown(keyCode, event);
        // After a load error, any key, not only back, goes back in history and clears the flag.
        // With no history, the default handling applies.
        if (loadError) {
            if (webview.canGoBack()) {
                loadError = false;
                webview.goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }

        //调用返回网页代码
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            JtL.e("点击返回----------");
            if (webview.canGoBack()) {
                callJsMethod("onKeyCodeBack", "");
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
