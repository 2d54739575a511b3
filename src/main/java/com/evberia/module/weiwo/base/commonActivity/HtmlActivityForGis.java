/*
 * Hosts a web page inside a WebView and bridges it to native features: phone dialing, external
 * links, file and photo upload, QR scanning, camera images sent to the page as Base64, and
 * downloads handed to another app. onCreate reads the intent extras, appends the access token and
 * other query parameters to the page address, configures the WebView, and loads the page. Native
 * screens and permission prompts report back through onActivityResult and
 * onRequestPermissionsResult. Those callbacks either answer the file-chooser callback the WebView
 * left pending, or queue a message on MyHandler, which calls a JavaScript function in the page.
 */
package com.evberia.module.weiwo.base.commonActivity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.R;
import com.evberia.module.weiwo.base.bean.MeetingBean;
import com.evberia.module.weiwo.base.bean.MessageBean;
import com.evberia.module.weiwo.base.utils.FileUtils;
import com.evberia.module.weiwo.base.utils.StringUtils;
import com.evberia.module.weiwo.base.utils.UtilsToHtml5.WeChatCaptureActivity;
import com.evberia.module.weiwo.base.utils.base64.Base64Util;
import com.evberia.module.weiwo.base.utils.gis.InjectedChromeClient;
import com.evberia.module.weiwo.base.utils.gis.MyHostJsScope;
import com.evberia.module.weiwo.base.widget.dialog.superdialog.SuperDialog;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements OnClickListener only to finish the screen from onClick; the WebView is removed and
 * destroyed in Clear, which runs on back press and again in onDestroy.
 */
public class HtmlActivityForGis extends AppCompatActivity implements View.OnClickListener {


    /**
     * Created in onCreate before any request can return. It holds the activity weakly and turns QR
     * and camera results into calls to page JavaScript.
     */
    private MyHandler handler;

    /**
     * Request code for a result whose "resId" extra is passed to the page's showDetail function in
     * onActivityResult.
     */
    public static int GO_NEARRES = 18650;

    private String TAG = "HtmlActivity";
    private WebView webView;
    private WebSettings webSettings;

    private Context context;

    public static final  int LOCATION_PERMISSION = 11;

    public static final int RELOAD = 1;
    public static final int CALLBACK = 2;

    /**
     * Kept as a field because, when CALL_PHONE is not yet granted, the dial intent is only started
     * later, from onRequestPermissionsResult with REQUEST_PERMISSION_2.
     */
    private Intent telIntent;

    private long startTime;
    private long endTime;

    //下载
    private DownloadManager dm;
    private long enqueue;

    //加载url
    private String url;

    private String title;

    //参数
    private String param;
    private String value;
    /**
     * Appended to every loaded address as the access_token query parameter; it is masked before
     * the address is logged.
     */
    private String access_token;

    private MessageBean messageBean;

    /**
     * Sent to the page as the query parameter named "param", separate from the param/value pair
     * taken from the extras.
     */
    private String mode_param;

    /**
     * 图片
     */
    private String photoPath;

    /**
     * Pending result callback for the single-Uri file chooser hooks. Each pending callback must be
     * answered exactly once and then set to null.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending result callback for onShowFileChooser, answered with an array of Uris; when both are
     * set, answers prefer this one.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code for the camera capture. QR_CODE is 0 and FILE_CHOOSER_RESULT_CODE is 3, so
     * onActivityResult can tell the three apart.
     */
    private int CAMERA_REQUEST = 2;

    /**
     * Container that receives a WebView created in code when the layout has no full_web_view.
     */
    FrameLayout fl_root_layout;

    //将图片传递给js binder
    private boolean isToJS;
    //跳转图片binder
    private int FILE_CHOOSER_RESULT_CODE = 3 ;

    //扫一扫
    private int QR_CODE = 0;


    //扫一扫回调
    private static final int GET_QR_CODE_SCAN_URL = 100;
    //图片上传回调
    private static final int GET_CAMERA_IMAGE = 101;



    /**
     * Steps run in a fixed order: read the extras, reset cookies, set up the WebView and its
     * clients, build the final address, then load it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html_for_gis);

        //设置状态栏颜色
        StatusBarUtil.setColor(this, getResources().getColor(R.color.mainColor), 0);

        fl_root_layout = findViewById(R.id.fl_root_layout);

        startTime = System.currentTimeMillis();

        context = this;

        handler = new MyHandler(this);

        //控件初始化
        webView = (WebView) findViewById(R.id.full_web_view);

        Intent intent = getIntent();
        //链接
        url = intent.getStringExtra("url");
        param = getIntent().getStringExtra("param");
        value = getIntent().getStringExtra("value");
        access_token = getIntent().getStringExtra("access_token");
        mode_param = getIntent().getStringExtra("mode_param");

        //获取消息的bean
        messageBean = (MessageBean) getIntent().getSerializableExtra("message");

        // Starts cookie syncing, then drops session cookies, so each launch begins without the
        // previous session's cookies.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance().removeSessionCookie();

        //指定webview位置
        if(webView == null){
            // Fallback for when the layout lacks full_web_view, so webView is non-null for the
            // settings and loading below.
            webView = new WebView(this);
            fl_root_layout.addView(webView);
        }

        webSettings = webView.getSettings();

        // Must run before loadUrl so JavaScript, the "region" bridge and the chrome client are
        // already in place when the page starts.
        setWebSettings();

        //webview自带的方法
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // Every link is consumed here: tel links open the dialer, links to another host open
            // in an outside app, and same-host links load in this WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //拨号电话
                        if (url.startsWith("tel")) {
                            // Keeps the text after the last slash; for "tel:12345" there is no
                            // slash, lastIndexOf gives -1, and the whole "tel:12345" is kept.
                            String number= url.substring(url.lastIndexOf("/") + 1);

                            telIntent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse(number);
                            telIntent.setData(data);
                            // The dialer is started only once CALL_PHONE is granted; otherwise a
                            // permission request is made and the result handler starts telIntent.
                            if (ActivityCompat.checkSelfPermission(HtmlActivityForGis.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(HtmlActivityForGis.this, new String[]{Manifest.permission.CALL_PHONE},REQUEST_PERMISSION_2);
                                return true;
                            } else {
                                startActivity(telIntent);
                            }
                            return true;

                }
                // 其他网站的链接交给系统打开，不在本页加载（本页向网页提供了region接口）
                if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(HtmlActivityForGis.this.url).getHost())) {
                    // A link with no app to open it only logs the exception, but it is still
                    // consumed and never loads in the WebView.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // Same-host links are loaded explicitly and true is returned, so the WebView does
                // not load them a second time.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });


        try {
            if (url.contains("?")) {
                url = url + "&access_token=" + URLEncoder.encode(access_token, "utf-8") + "&system=" + "weiwo";
            }else {
                url = url + "?access_token=" + URLEncoder.encode(access_token, "utf-8") + "&system=" + "weiwo";
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            // An explicit param/value pair takes precedence, and the message's id and content are
            // added only when that pair is absent.
            if (!StringUtils.isEmpty(param) && !StringUtils.isEmpty(value)) {
                url = url + "&" + param + "=" + URLEncoder.encode(value, "utf-8");
            } else if (messageBean != null) {
                if (StringUtils.isEmpty(messageBean.getContent())){
                    url = url + "&" + "message_id" + "=" + URLEncoder.encode(messageBean.getId(), "utf-8")+ "&" + "content" + "=" + messageBean.getContent();
                }else {
                    url = url + "&" + "message_id" + "=" + URLEncoder.encode(messageBean.getId(), "utf-8")+ "&" + "content" + "=" + URLEncoder.encode(messageBean.getContent(), "utf-8");
                }
            }
            // Added independently of the branch above whenever mode_param is non-empty.
            if (!StringUtils.isEmpty(mode_param)) {//模式约束参数
                url = url + "&" + "param" + "=" + URLEncoder.encode(mode_param, "utf-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // the token is masked so that it does not end up in the log
        Logger.i(TAG, url.replaceAll("access_token=[^&]*", "access_token=***"));

        //监听--下载

        webView.setDownloadListener(new MyDownLoadListener(this));

        // The address loaded here has the token and the extra parameters in its query.
        webView.loadUrl(url);


    }

    /**
     * Called once from onCreate; onResume sets only the JavaScript flag again.
     */
    void setWebSettings() {


        webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);
        //设置启用或者禁用一个小弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //设置缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 开启DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // 开启database storage API功能
        webSettings.setDatabaseEnabled(true);
        // Scripts running from file URLs may not reach other origins, even though file and content
        // access are enabled.
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        //允许访问文件()
        webSettings.setAllowContentAccess(true);

        //注册js
        webSettings.setJavaScriptEnabled(true);

        // Exposes the AndroidToJs methods to page scripts under the global name "region", for
        // example region.openCamera().
        webView.addJavascriptInterface(new AndroidToJs(), "region");
        // Passes the name "Fish" and MyHostJsScope to the InjectedChromeClient constructor; this
        // client also handles alerts, location prompts and file choosers.
        webView.setWebChromeClient(new CustomChromeClient("Fish", MyHostJsScope.class));

    }


    /**
     * Shows a three-item source picker for a pending file chooser. Each choice later answers the
     * stored callback in onActivityResult or onRequestPermissionsResult, and Cancel answers it
     * with null.
     */
    private void openImageChooserActivity() {
        String[] listItems = {"手机相册", "相机拍照", "文件管理器"};
        // Cancellation by back press and by outside touch are both disabled, so the negative
        // button is the route that releases the pending callback.
        new SuperDialog.Builder(this)
                .setTitle("上传方式选择", 0xFFFDCE00)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setItems(listItems, new SuperDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        switch (position) {
                            case 0://手机相册
                                // Gallery and file-manager picks share FILE_CHOOSER_RESULT_CODE,
                                // so onActivityResult treats them the same way.
                                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(i, FILE_CHOOSER_RESULT_CODE);
                                break;
                            case 1://相机拍照
                                // Sends the captured photo to the pending chooser callback rather
                                // than to the page as Base64.
                                isToJS = false;
                                checkAndRequestPermission();//takePhoto
                                break;
                            case 2://文件管理器
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("*/*");
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                startActivityForResult(intent, FILE_CHOOSER_RESULT_CODE);
                                break;
                            default:
                                break;
                        }
                    }
                })
                .setNegativeButton("取消", 0xFFFDCE00, new SuperDialog.OnClickNegativeListener() {
                    @Override
                    public void onClick(View v) {
                        cancelFilePathCallback();
                    }
                })
                .setConfigDialog(new SuperDialog.ConfigDialog() {
                    @Override
                    public void onConfig(Dialog dialog, Window window, WindowManager.LayoutParams params, DisplayMetrics metrics) {

                        // Moves the dialog window 100 pixels along the y axis from its gravity
                        // position.
                        params.y = 100;
                    }
                })
                //可以设置每一个条目的间距
                .setItemsBottomMargin(20)
                //设置Dialog的Window动画，比如在dialog内容区域切换fragment
                .setWindowAnimations(R.style.dialogWindowAnim)

                .build();

    }

    /**
     * Checks each request code in its own if block, so only the block whose code matches does any
     * work.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        // QR_CODE is 0. The scanner puts its text in the "result" extra, and the handler passes it
        // to getQRCodeScanUrl in the page.
        if(requestCode==QR_CODE){//扫一扫
            if(null == resultIntent){
                return;
            }
            String barCode = resultIntent.getExtras().getString("result");

            Message msg = new Message();
            msg.what = GET_QR_CODE_SCAN_URL;
            msg.obj = barCode;
            handler.sendMessage(msg);

        }

        // With EXTRA_OUTPUT the camera writes to photoPath, so the saved path is used instead of
        // resultIntent. isToJS chooses between sending Base64 to the page and answering the file
        // chooser.
        if (requestCode == CAMERA_REQUEST) {//回调给js图片

            if (resultCode == Activity.RESULT_OK) {
                if (isToJS) {
                    imageToBase64(photoPath);
                } else {
                    takePhotoResult();
                }
            } else {
                //拍照异常
                cancelFilePathCallback();
            }
        }
        // A missing intent, as with a cancelled picker, releases the pending callback so the
        // page's chooser can be used again.
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {//图片选择
            if (resultIntent == null) {
                cancelFilePathCallback();
                return;
            }

            if (resultCode == RESULT_OK) {
                if (null == uploadMessage && null == uploadMessageAboveL) {
                    return;
                }
                String realFilePath = FileUtils.getPath(HtmlActivityForGis.this,resultIntent.getData());
                Uri uri = Uri.fromFile(new File(realFilePath));

                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(new Uri[]{uri});
                    uploadMessageAboveL = null;
                } else if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(uri);
                    uploadMessage = null;
                }
            } else {

                cancelFilePathCallback();
            }

        }

        // For example, resId "42" produces "javascript:showDetail(42)". The id is inserted without
        // quotes, and the call is made only on KitKat or later.
        if (requestCode == GO_NEARRES) {
            if (resultCode == RESULT_OK && resultIntent != null){
                String shopId = resultIntent.getStringExtra("resId");
                String cmd = String.format("javascript:showDetail(%s)", shopId);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webView.evaluateJavascript(cmd, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                }
            }
        }


    }
    /**
     * Answers with null so the WebView learns the choice was abandoned. Only one callback is
     * answered per call, the single-Uri one first.
     */
    private void cancelFilePathCallback() {
        if (uploadMessage != null) {//系统相册和文件管理器选择图片
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        } else if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }
    }

    //拍照
    private void takePhoto() {
        // Saves the photo in the public Pictures directory under a millisecond-timestamp name. The
        // path is kept in photoPath because the result intent does not carry it.
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File pictureDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        File pictureFile = new File(pictureDir,  System.currentTimeMillis() + ".jpg");
        photoPath = pictureFile.getAbsolutePath();

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            String newAuthority = getApplicationContext().getPackageName() + ".fileProvider";

            Uri imageUri = FileProvider.getUriForFile(context,
                    newAuthority, pictureFile);

            context.grantUriPermission(context.getPackageName(), imageUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } else {
            i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(pictureFile));
        }

        startActivityForResult(i, CAMERA_REQUEST);
    }



    //---------------api21以上的回调处理------------------
    /**
     * 回调函数 扩展发送支持
     */
    private void onActivityResultAboveL(Intent intent) {
        if (uploadMessageAboveL == null)
            return;
        Uri[] results = null;

        if(null != intent) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();

            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }

        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    /**
     * 图片 変 Base64
     */
    public void imageToBase64(String imgUrl) {
        if(TextUtils.isEmpty(imgUrl)){
            return;
        }
        // 解决OutOfMemoryError问题 设置图片缩放值，长宽各缩小至1/3以内
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The decoder rounds inSampleSize down to a power of two, so 3 acts as 2: a 4000×3000
        // photo decodes at about 2000×1500.
        options.inSampleSize = 3;
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(imgUrl, options);

            String result = Base64Util.bitmapToBase64(bitmap);

            // Sent through the handler, which runs the JavaScript call on the main thread.
            Message msg = new Message();
            msg.what = GET_CAMERA_IMAGE;
            msg.obj = result;
            handler.sendMessage(msg);
        } catch (Exception e){
            e.printStackTrace();
        }
    }



    // to js
    private void takePhotoResult() {
        if (uploadMessageAboveL != null) {
            Uri uri = Uri.fromFile(new File(photoPath));
            uploadMessageAboveL.onReceiveValue(new Uri[]{uri});
            uploadMessageAboveL = null;
        } else if (uploadMessage != null) {
            Uri uri = Uri.fromFile(new File(photoPath));
            uploadMessage.onReceiveValue(uri);
            uploadMessage = null;
        }
    }

    private static final int REQUEST_PERMISSION_1 = 1000;
    private static final int REQUEST_PERMISSION_2 = 1001;
    /**
     * Photo capture needs storage and camera access. When both are held, takePhoto runs now and
     * true is returned; otherwise they are requested and the REQUEST_PERMISSION_1 result continues
     * the flow.
     */
    private boolean checkAndRequestPermission() {
        List<String> permissions = new ArrayList<>();

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }
        boolean needPermission = true;
        if (permissions.size() == 0) {
            needPermission = true;
            takePhoto();
        } else {
            needPermission = false;
            String[] permissionArray = new String[permissions.size()];
            permissions.toArray(permissionArray);
            requestPermissions(permissionArray, REQUEST_PERMISSION_1);
        }
        return needPermission;
    }

    /**
     * An empty results array counts as granted, because only explicit denials return false.
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * REQUEST_PERMISSION_1 continues or cancels a photo capture, and REQUEST_PERMISSION_2
     * continues a deferred dial. A denial also releases the pending file chooser for the photo
     * case.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode){
            case REQUEST_PERMISSION_1:
                if (hasAllPermissionsGranted(grantResults)) {

                    takePhoto();

                } else {
                    cancelFilePathCallback();
                    ToastCommon.getCommon().showShort("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。");
                }
                break;
            case REQUEST_PERMISSION_2:
                if (hasAllPermissionsGranted(grantResults)) {
                    if (telIntent != null)
                        startActivity(telIntent);
                } else {
                    ToastCommon.getCommon().showShort("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。");
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * super finishes the activity first, then Clear tears down the WebView; the null check makes
     * the later Clear in onDestroy do nothing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Turns JavaScript back on each time the screen returns to the foreground.
        webSettings.setJavaScriptEnabled(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Detaches the client, removes the WebView from its parent, clears its history and destroys
     * it, then nulls the field so a second call is harmless.
     */
    void Clear(){
        if(null != webView){
            webView.setWebViewClient(null);
            webView.removeAllViews();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.setTag(null);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Clear();
    }

    /**
     * Any view using this listener simply closes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }



    /**
     * 回调函数
     * @param uploadMsg
     * @param acceptType
     */
    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {

    }
    /**
     * 回调函数
     * @param webView
     * @param filePathCallback
     * @param fileChooserParams
     */
    public void onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        String[] accpectTypes = fileChooserParams.getAcceptTypes();

    }
    //js唤起选择图片（再选择的地方进行唤起）--web调用java的函数,binder
    public class AndroidToJs {
        @JavascriptInterface
        public void back_unified_platform(){
            // Lets the page close this screen.
            HtmlActivityForGis.this.finish();
        }

        @JavascriptInterface
        public void openQRCodeScanView(){
            // Uses request code QR_CODE (0); the scan text returns to the page through
            // onActivityResult and the handler.
            Intent intent = new Intent(HtmlActivityForGis.this, WeChatCaptureActivity.class);
            HtmlActivityForGis.this.startActivityForResult(intent,QR_CODE);


        }

        @JavascriptInterface
        public void openHtmlPage(String url){

            // Opens the given address in HtmlOpenActivity, passed as the "url" extra.
            Intent intent = new Intent(HtmlActivityForGis.this, HtmlOpenActivity.class );
            intent.putExtra("url", url);
            startActivity(intent);

        }

        @JavascriptInterface
        public void openSystemWebPage(String url){

            //跳转系统浏览器
            Uri uri = Uri.parse(url);

            // Hands the address to whatever app handles ACTION_VIEW for it, usually a browser.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            startActivity(intent);
        }

        @JavascriptInterface
        public void openCamera() {
            // Makes the next camera result go to the page as Base64 instead of to a file chooser.
            isToJS = true;
            checkAndRequestPermission();
        }

        //打开会议
        @JavascriptInterface
        public void openMeeting(MeetingBean meetingBean) {



        }

    }



    //---------------------------javaScript调用Android的方法------------------------------
    /**
     * 继承自 InjectedChromeClient 后意味着自己需要处理更多关于网页的实现
     * <br/>
     */
    public class CustomChromeClient extends InjectedChromeClient {

        /**
         * Passes the name and class straight to InjectedChromeClient.
         */
        public CustomChromeClient(String injectedName, Class injectedCls) {
            super(injectedName, injectedCls);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                                                       GeolocationPermissions.Callback callback) {
            // PublicForUrlActivity.askForLocation is given callback::invoke to answer the
            // WebView's location prompt for this origin. The superclass handler is called
            // afterwards.
            PublicForUrlActivity.askForLocation(HtmlActivityForGis.this, origin, callback::invoke);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        /**
         * Confirms each alert at once, so scripts continue without a dialog being shown.
         */
        @Override
        public boolean onJsAlert(WebView webView, String url, String message, final JsResult jsResult) {
            // 重写 alert 不会弹窗
            jsResult.confirm();
            return true;
        }


        @Override
        public boolean onJsPrompt(final WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
            //监听新的js调用
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        /**
         * 与的onShowFileChooser类似
         * @param valueCallback
         */
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            uploadMessage = valueCallback;
            openImageChooserActivity();
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            uploadMessage = valueCallback;
            openImageChooserActivity();
        }


        /**
         * Returning true tells the WebView this client owns filePathCallback and will answer it,
         * either with files or with null on cancel.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            uploadMessageAboveL = filePathCallback;
            openImageChooserActivity();
            return true;
        }
    }

    /**
     * Requests fine location and phone state through EasyPermissions when either is missing, and
     * does nothing once both are held.
     */
    @AfterPermissionGranted(LOCATION_PERMISSION)
    public void location() {
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)) {
            EasyPermissions.requestPermissions(this, "需要使用定位权限", LOCATION_PERMISSION, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.READ_PHONE_STATE);
        }
    }


    //---------------------------如何支持下载 start---------------
    /**
     * DownLoadListener
     */
    public class MyDownLoadListener implements DownloadListener {

        private Context context;
        public MyDownLoadListener(Context context) {
            this.context = context;
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {
            Logger.i("tag", "url=" + url);
            Logger.i("tag", "userAgent=" + userAgent);
            Logger.i("tag", "contentDisposition=" + contentDisposition);
            Logger.i("tag", "mimetype=" + mimetype);
            Logger.i("tag", "contentLength=" + contentLength);
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Uses the context given to the constructor; onCreate passes the activity.
            context.startActivity(intent);
        }

    }

    /**
     * handler
     */
    private static class MyHandler extends Handler {

        private WeakReference<HtmlActivityForGis> reference;

        public MyHandler(HtmlActivityForGis a) {
            reference = new WeakReference<>(a);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HtmlActivityForGis activity = reference.get();
            String cmd;
            switch (msg.what) {
                case GET_QR_CODE_SCAN_URL://扫一扫二维码
                    // JSONObject.quote escapes the scanned text into a JavaScript string literal;
                    // for example, a"b becomes getQRCodeScanUrl("a\"b").
                    cmd = "getQRCodeScanUrl(" + JSONObject.quote(String.valueOf(msg.obj)) + ")";
                    activity.webView.evaluateJavascript(cmd, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                    break;

                case GET_CAMERA_IMAGE://摄像头图片
                    // The Base64 text from imageToBase64 is placed inside a single-quoted
                    // JavaScript string for getCameraImage.
                    cmd = "getCameraImage('" + msg.obj + "')";
                    activity.webView.evaluateJavascript(cmd, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                    break;
            }
        }
    }




}
