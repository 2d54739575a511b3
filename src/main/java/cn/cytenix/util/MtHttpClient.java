/*
 * Sends the app's HTTP POST requests and multipart file uploads through HttpURLConnection on a
 * shared thread pool, and turns each response into a JSON object, JSON array or text placed in an
 * android.os.Message. Each request is identified by a long tag from nextRequestId. Static
 * collections keyed by that tag hold the loading text, the attempt count and the set of live
 * connections, and a tag missing from connectionTags is read as cancelled. Before a body is built,
 * shared common parameters (persisted in shared preferences as JSON) are merged in, a Codec is
 * chosen to encode it, and a static session cookie is attached to relative URLs. Results use
 * msg.arg1 0 for success, 1 for failure and 2 for cancellation. getInstance must run first because
 * it builds the executor that the start and upload methods submit to.
 */
package cn.cytenix.util;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.cache.CacheManager2;
import app.core.AppLogger;
import app.core.AesUtil;
import app.core.DateFormatter;
import app.core.DownloadCallback;
import app.core.EncryptConfig;
import app.core.InterceptorHelper;
import app.core.ProgressDismisser;
import app.core.ProgressKeyListener;
import app.core.RequestTask;
import app.core.ShareDataHelper;
import app.core.UrlMapper;
import app.core.ValueConverter;

import cn.cytenix.dubhe.R;
import cn.cytenix.loader.Loader;
import cn.cytenix.util.datahandler.GzipDataHandler;
import cn.cytenix.util.datahandler.RequestAndResponseDataHandleAes2;
import cn.cytenix.util.datahandler.RequestAndResponseDataHandler;

import codec.ChunkCodec;
import codec.Codec;
import codec.CryptCodec;
import codec.MtZipCodec;
import codec.WebZipCodec;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 网络请求
 */

public class MtHttpClient {

    /**
     * Shared client, created lazily by getInstance; the request, upload and cancel methods use its
     * interceptor, dialog and sequence counter.
     */
    public static MtHttpClient instance;     //客户端
    /**
     * Tags of requests that asked for a loading dialog, in the order they were added;
     * cancelRequest looks a tag up here by position.
     */
    public static List<Long> progressTags = Collections.synchronizedList(new ArrayList<Long>());
    /**
     * Tags of requests currently in flight. executeRequest adds a tag when it opens the connection
     * and writeFormFields adds it before writing form fields. finishRequest removes it on the
     * final outcome and cancelRequest removes it to cancel, so isCancelled is simply "not in this
     * list".
     */
    public static List<Long> connectionTags = Collections.synchronizedList(new ArrayList<Long>());
    /**
     * Attempt number per tag. setLoadingMessage starts it at 1, each retry adds 1 before
     * recursing, and shouldRetry and finishRequest compare it with the retry limit; a missing
     * entry stops any further retry.
     */
    public static ConcurrentHashMap<Long, Integer> retryCounts = new ConcurrentHashMap<Long, Integer>();
    /**
     * Dialog text per tag, read by showProgress; it is removed together with the attempt count
     * once a request is finished or cancelled.
     */
    public static ConcurrentHashMap<Long, String> loadingMessages = new ConcurrentHashMap<Long, String>();
    /**
     * Copied into the common parameters only when getCommonParams first builds them, so a later
     * change here does not reach an already built map.
     */
    public static String msisdn = "";
    /**
     * Session cookie sent only to relative URLs; finishRequest stores the first Set-Cookie value
     * it sees, and saveCookie merges key by key when a cookie already exists.
     */
    public static String cookie;
    /**
     * Worker pool for request and upload tasks; null until getInstance runs, and rebuilt there if
     * it has been shut down.
     */
    public static ExecutorService executor = null;
    /**
     * A single dialog shared by every request; showProgress reuses it while it is showing, and
     * dismissProgress closes it for all of them at once.
     */
    public ProgressDialog progressDialog = null;
    /**
     * Incremented on every nextRequestId call; only its value modulo 1000 goes into the tag.
     */
    public int requestSequence = 1;

    /**
     * In-memory common parameters, null until getCommonParams first loads them; static
     * synchronized methods and mergeCommonParams all lock on the class while using it.
     */
    public static Map<String, Object> commonParams = null;
    /**
     * Refreshed through InterceptorHelper.createInterceptor at the start of every request; when
     * non-null it can rewrite the URL, edit parameters, pick the encryption type and content type,
     * and is told the response code or exception.
     */
    public NetWorkInterceptor interceptor;

    /**
     * Anything other than PERMISSION_DENIED counts as granted; the fine-location and phone-state
     * checks below follow the same rule.
     */
    public static boolean hasCoarseLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_DENIED;
    }

    public static boolean hasFineLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_DENIED;
    }

    public static boolean hasPhoneStatePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_DENIED;
    }

    /**
     * Adds network fields to the static commonParams, so commonParams must already exist;
     * getCommonParams calls this after building it. Each missing permission ends the method early
     * and keeps whatever values earlier calls stored. A stored "submitNetworkInfo" flag of false
     * turns the whole step off; a missing flag counts as true.
     */
    public static synchronized void submitNetworkInfo(Context context) {
        boolean needSubmit = ShareDataHelper.getBoolean(context, "submitNetworkInfo", true);
        if (!needSubmit) {
            return;
        }

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_DENIED) {
            return;
        }

        // The network type is recorded as soon as network-state permission is granted, even if the
        // phone-state steps below are skipped.
        String networkType = TelephonyInfo.getNetworkType(context);
        commonParams.put("networkType", networkType);

        if (!hasPhoneStatePermission(context)) {
            return;
        }

        // The mobile network type comes through Loader from the utils library and is then
        // normalized by TelephonyInfo; the result decides whether cell location is collected
        // below.
        Object obj = Loader.loadClass(context, UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.IPhoneInfoUtil", "getMobileNetWorkType", null);
        String mobileType = ValueConverter.toStringSafe(obj);
        mobileType = TelephonyInfo.normalizeNetworkType(context, mobileType);

        String imsi = TelephonyInfo.getImsi(context);
        commonParams.put("imsi", imsi);

        // Cell location is collected only off LTE and only with both location permissions granted;
        // in every other case lac and ci are set to -1, so the keys are always present once this
        // point is reached.
        if (!mobileType.equals("LTE") && hasCoarseLocationPermission(context) && hasFineLocationPermission(context)) {
            commonParams.put("lac", TelephonyInfo.getLac(context));

            obj = Loader.loadClass(context, UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.IPhoneInfoUtil", "getCid", null);
            commonParams.put("ci", ValueConverter.toInt(obj));
        } else {
            commonParams.put("lac", -1);
            commonParams.put("ci", -1);
        }
    }

    /**
     * Returns null instead of throwing when the text is not a JSON object, including for null
     * input; callers test for null.
     */
    public static JSONObject parseJsonObject(String str) {
        JSONObject json = null;
        try {
            json = new JSONObject(str);
        } catch (Exception e) {
            AppLogger.debug("tavi", "", e);
        }
        return json;
    }

    /**
     * A stored "serveraddr_dev" flag switches to the host saved under "serveraddr"; otherwise the
     * release host comes from resources. buildFullUrl joins this directly after the protocol
     * prefix.
     */
    public String getServerHost(Context context) {
        boolean devServer = ShareDataHelper.getBoolean(context, "serveraddr_dev");
        if (devServer) {
            return ShareDataHelper.getString(context, "serveraddr");
        }
        return context.getResources().getString(R.string.server_host_release);
    }

    /**
     * The "usehttps_dev" flag decides where the choice is read from: the stored "usehttps"
     * preference when set, otherwise the used_https resource. Both paths default to plain http
     * when no stored value exists.
     */
    public static String getProtocolPrefix(Context context) {
        boolean devHttps = ShareDataHelper.getBoolean(context, "usehttps_dev", false);
        boolean useHttps = false;
        if (devHttps) {
            useHttps = ShareDataHelper.getBoolean(context, "usehttps", false);
        } else {
            useHttps = context.getResources().getBoolean(R.bool.used_https);
        }
        return useHttps ? "https://" : "http://";
    }

    /**
     * Besides creating the client once, this re-creates any tracking collection that has been set
     * to null and rebuilds the pool if it is null or shut down, so it is safe to call before every
     * request.
     */
    public static MtHttpClient getInstance() {
        if (instance == null) {
            instance = new MtHttpClient();
        }
        if (progressTags == null) {
            progressTags = Collections.synchronizedList(new ArrayList<Long>());
        }
        if (connectionTags == null) {
            connectionTags = Collections.synchronizedList(new ArrayList<Long>());
        }
        if (retryCounts == null) {
            retryCounts = new ConcurrentHashMap<Long, Integer>();
        }
        if (loadingMessages == null) {
            loadingMessages = new ConcurrentHashMap<Long, String>();
        }

        // The core size equals the CPU count. With an unbounded LinkedBlockingQueue,
        // ThreadPoolExecutor queues extra tasks instead of growing toward maxPoolSize, so on 4
        // cores at most 4 requests run at once and the rest wait; idle threads above the core size
        // would be dropped after 1 second.
        if (executor == null || executor.isShutdown()) {
            int cpuNums = Runtime.getRuntime().availableProcessors();
            int poolSize = cpuNums;
            int maxPoolSize = cpuNums * 2;
            long keepAliveTime = 1;
            TimeUnit timeUnit = TimeUnit.SECONDS;
            BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
            executor = new ThreadPoolExecutor(poolSize, maxPoolSize, keepAliveTime, timeUnit, workQueue);
        }
        return instance;
    }

    /**
     * Updates two copies of the common parameters. The persisted JSON under "key_common_params" is
     * read, changed and written back, then the in-memory map gets the same entry; getCommonParams
     * builds that map first if needed. Any failure is logged and the rest of the update is
     * skipped.
     */
    public static synchronized void putCommonParam(Context context, String key, Object value) {
        try {
            Map<String, Object> commonParams = loadCommonParams(context);
            commonParams = nonNullMap(commonParams);

            commonParams.put(key, value);
            ShareDataHelper.putString(context, "key_common_params", new Gson().toJson(commonParams));
            getCommonParams(context).put(key, value);
        } catch (Exception e) {
            AppLogger.debug("tavi", "", e);
        }

    }

    /**
     * Turns a handler message into display text. A JSONObject, or a string that starts with "{"
     * and ends with "}", is parsed and its "result" field returned, or the whole JSON text if
     * there is no such field. Any other string is returned unchanged. For example
     * {"success":1,"result":"ok"} gives "ok" and "plain" gives "plain". A null message or payload,
     * a parse failure or an exception gives "".
     */
    public static String extractResultString(Message msg) {
        try {
            if (msg != null && msg.obj != null) {
                String result = null;
                JSONObject json = null;
                if (msg.obj instanceof JSONObject) {
                    json = (JSONObject) msg.obj;
                } else {
                    result = msg.obj.toString();
                    // A JSONArray payload does not match here because its text starts with "[", so
                    // it is returned as raw text.
                    if (result.startsWith("{") && result.endsWith("}")) {
                        json = parseJsonObject(result);
                    } else {
                        return result;
                    }
                }
                if (json == null) {
                    return "";
                }

                if (json.has("result")) {
                    return ValueConverter.toStringSafe(json.opt("result"));
                }
                return json.toString();
            }
        } catch (Exception e) {
            AppLogger.debug("tavi", "", e);
        }
        return "";
    }

    /**
     * The first call loads the persisted map and overlays device fields, with the IMEI-based
     * fields only when phone-state permission is granted; a null context skips the overlay. Every
     * call, the first one included, also refreshes the network fields and fills in the stored
     * token if it is missing. Locks on the class, as submitNetworkInfo and putCommonParam do.
     */
    public static synchronized Map<String, Object> getCommonParams(Context context) {
        if (commonParams == null) {
            commonParams = loadCommonParams(context);
            commonParams = nonNullMap(commonParams);
            if (context != null) {
                if (hasPhoneStatePermission(context)) {
                    commonParams.put("imei", TelephonyInfo.getImei(context));
                }
                commonParams.put("version", context.getResources().getString(R.string.version));
                commonParams.put("model", Build.MODEL);
                commonParams.put("OSVersion", Build.VERSION.RELEASE);
                commonParams.put("apn", "");
                commonParams.put("msisdn", msisdn);

                if (hasPhoneStatePermission(context)) {
                    commonParams.put("devid", TelephonyInfo.getImei(context));
                }
                commonParams.put("softversion", context.getResources().getString(R.string.version));
                commonParams.put("devmodel", Build.MODEL);
                commonParams.put("osversion", Build.VERSION.RELEASE);
                commonParams.put("osname", "Android");
            }
        }

        // Runs on every call, not only the first, so the network type and cell location are
        // refreshed whenever the parameters are requested.
        submitNetworkInfo(context);

        // The stored token is used only when no token is present, so a token already placed by
        // saveToken through putCommonParam is kept.
        boolean hasToken = commonParams.containsKey("mt_token");
        if (!hasToken) {
            String token = ShareDataHelper.getString(context, "key_request_params_TOKEN");
            token = ValueConverter.toStringSafe(token);
            if (!TextUtils.isEmpty(token)) {
                commonParams.put("mt_token", token);
            }
        }
        AppLogger.info("tavi", "公共提交数据:" + commonParams.keySet().toString());
        return commonParams;
    }

    /**
     * 请求
     */
    public void startRequest(Context context, Handler handler, String url, Map<String, Object> httpParams) {
        // Shorthand for a request with no dialog, the default loading text, retry value -1 for
        // RequestTask and needEncrypt false, so the response is not cached.
        startRequestWithRetry(context, handler, url, httpParams, false, "", -1, false);
    }

    /**
     * Used when the "cacheflag" preference turns on offline mode. With cfg.needEncrypt set, the
     * response cached for this URL and these parameters is returned; otherwise a fixed JSON reply
     * with success 5 is returned. arg1 is 0 in both cases, so callers should check getResultCode,
     * which gives 5 for those fixed replies.
     */
    public void loadOfflineData(Context context, String url, Map<String, Object> httpParams, Message msg, long tag, RequestConfig cfg) {
        try {
            JSONObject json = null;
            if (cfg.needEncrypt) {
                String result = CacheManager2.getInstance(context).getCache(url, httpParams);
                json = MtHttpClient.parseJsonObject(result);
                if (json != null) {
                    saveToken(context, json);
                    msg.obj = json;
                    msg.arg1 = 0;
                } else {
                    msg.obj = new JSONObject("{\"success\":5,\"result\":\"无离线数据\"}");
                    msg.arg1 = 0;
                }
                // Removing the attempt count makes shouldRetry false for this tag, so an offline
                // answer is never retried.
                loadingMessages.remove(tag);
                retryCounts.remove(tag);
            } else {
                msg.obj = new JSONObject("{\"success\":5,\"result\":\"当前是离线模式，无法操作!\"}");
                msg.arg1 = 0;
                loadingMessages.remove(tag);
                retryCounts.remove(tag);
            }
        } catch (Exception e) {
            AppLogger.error("tavi", Log.getStackTraceString(e));
        }
    }

    /**
     * The tag is recorded and a dialog shown only when the caller asked for one and the context is
     * a live Activity. setLoadingMessage must run first because the dialog text is read from
     * loadingMessages by tag. If a dialog is already showing it is left as is, so its text stays
     * that of the earlier request.
     */
    public void showProgress(Context context, boolean showProgress, long tag) {
        if (showProgress && !isContextFinishing(context)) {
            AppLogger.info("tavi", "1添加progress:" + tag);
            progressTags.add(tag);
            //只有设置了进度条后,再导入进度条
            if (progressTags.contains(tag)) {
                final Long tagTmp = tag;
                try {
                    if (progressDialog != null && progressDialog.isShowing() || isContextFinishing(context)) {
                        AppLogger.info("tavi", "progress is showing");
                    } else {
                        // Focus handling stays with the dialog, but touches outside it do not
                        // cancel it; key events go to a ProgressKeyListener that holds this tag.
                        progressDialog = new ProgressDialog(context, R.style.mt_progressdialog);
                        progressDialog.setCanceledOnTouchOutside(false);
                        if (isContextFinishing(context)) {
                            AppLogger.info("tavi", "activity is isFinishing");
                        } else {
                            // setContentView is called after show so the custom layout replaces
                            // the one the dialog sets up on its first show; the text view is then
                            // looked up in that layout.
                            progressDialog.show();
                            progressDialog.setContentView(R.layout.mt_util_progresslayout);
                            TextView tvMessage = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
                            tvMessage.setText(loadingMessages.get(tagTmp));
                            progressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
                            progressDialog.setOnKeyListener(new ProgressKeyListener(this, tagTmp, context));

                            Drawable loadingIcon = context.getResources().getDrawable(R.drawable.mt_bg_progress);
                            progressDialog.setIndeterminateDrawable(loadingIcon);
                        }
                    }
                } catch (Exception e) {
                    AppLogger.debug("tavi", "", e);
                }
            }
        }
    }

    /**
     * 启动请求
     *
     * @param httpParams 请求参数
     * @param retryCount 重连接次数
     */
    public synchronized void startRequestWithRetry(Context context, Handler handler, String url, Map<String, Object> httpParams, boolean showProgress, String loadingMessage, int retryCount, boolean needEncrypt) {
        // Fixes an empty baseUrl, a 3000 ms connect timeout and a 30000 ms read timeout, then
        // delegates.
        startRequestFull(context, handler, url, httpParams, showProgress, loadingMessage, retryCount, "", 3000, 30000, needEncrypt);
    }

    /**
     * Each call loads a fresh RequestConfig and overrides its fields, so settings do not leak
     * between requests. requestTag is set to null so setContentTypeHeader works out the content
     * type. A null handler or an empty URL makes the call do nothing: no tag, no dialog, no
     * message.
     */
    public synchronized void startRequestFull(Context context, Handler handler, String url, Map<String, Object> httpParams, boolean showProgress, String loadingMessage, int retryCount, String baseUrl, int connectTimeout, int readTimeout, boolean needEncrypt) {
        RequestConfig cfg = RequestConfig.loadConfig(context);
        cfg.baseUrl = baseUrl;
        cfg.connectTimeout = connectTimeout;
        cfg.readTimeout = readTimeout;
        cfg.needEncrypt = needEncrypt;
        cfg.requestTag = null;

        synchronized (this) {
            if (handler != null && !TextUtils.isEmpty(url)) {
                // The order matters: the tag and its loading text must exist before showProgress
                // reads them, and both before the task starts, since the worker uses the same tag
                // for cancellation and retries.
                long tag = nextRequestId();
                setLoadingMessage(loadingMessage, tag);
                showProgress(context, showProgress, tag);
                executor.execute(new RequestTask(this, handler, retryCount, url, context, httpParams, tag, false, cfg));
            }
        }
    }

    /**
     * Builds tag = boot-relative milliseconds × 1000 + sequence mod 1000. For example, at 123456
     * ms with the sequence moving from 7 to 8, the tag is 123456008, and the next call in the same
     * millisecond gives 123456009. Tags stay distinct for up to 1000 calls within one millisecond.
     */
    public final synchronized long nextRequestId() {
        long time = SystemClock.elapsedRealtime();//开机到现在的时间
        requestSequence = requestSequence + 1;
        long tag = time * 1000 + requestSequence % 1000;
        return tag;
    }

    /**
     * An empty message falls back to the default loading text.
     */
    public void setLoadingMessage(String loadingMessage, long tag) {
        if (!TextUtils.isEmpty(loadingMessage)) {
            loadingMessages.put(tag, loadingMessage);
        } else {
            loadingMessages.put(tag, "数据加载中...");
        }
        // Starting at 1 means the first attempt counts; shouldRetry with limit 3 then allows
        // attempts 1, 2 and 3.
        retryCounts.put(tag, 1);

    }

    /**
     * Reads the numeric "success" field from a JSONObject payload or from parsable JSON text. A
     * null payload, non-JSON text, a missing or non-integer field, or any exception (a null
     * message included) gives -1.
     */
    public static int getResultCode(Message msg) {
        try {
            if (msg.obj == null) {
                return -1;
            }

            JSONObject json = null;
            if (msg.obj instanceof JSONObject) {
                json = (JSONObject) msg.obj;
            } else {
                json = parseJsonObject(msg.obj.toString());
            }

            if (json == null) {
                return -1;
            }

            Integer code = ValueConverter.toIntegerOrNull(json.opt("success"));
            if (code == null) {
                return -1;
            }
            return code;
        } catch (Exception e) {
            AppLogger.debug("tavi", "", e);
        }
        return -1;
    }

    /**
     * True means "do not touch the UI". A null context, a context that is not an Activity (an
     * application context, for example) and any exception all count as finishing, so no dialog is
     * shown for them. Only one ContextWrapper layer is unwrapped when looking for an Activity.
     */
    public final boolean isContextFinishing(Context context) {
        if (context == null) {
            return true;
        }
        try {
            if (context instanceof Activity) {
                return ((Activity) context).isFinishing();
            } else if (context instanceof ContextWrapper) {
                Context content = ((ContextWrapper) context).getBaseContext();
                if (content instanceof Activity) {
                    return ((Activity) content).isFinishing();
                }
            }
            return true;
        } catch (Exception e) {
            AppLogger.debug("tavi", "", e);
            return true;
        }
    }

    /**
     * @param files        需要上传的文件
     * @param loadProgress 是否需要加载进度条
     */
    public synchronized void uploadFiles(final Context context, final Handler handler, final String url, Map<String, Object> httpParams, final List<FileBean> files, boolean loadProgress, String loadingMessage, String baseUrl, int connectTimeout, int readTimeout) {
        // Runs uploadMultipart on the pool and reports to the handler. The handler receives what
        // -1 before the upload; unless the upload was cancelled, it then receives the result
        // message (what = url.hashCode()) followed by what -2. params must be a HashMap or null
        // because of the cast below.
        final Map<String, Object> params = httpParams;

        final long tag = nextRequestId();
        setLoadingMessage(loadingMessage, tag);
        showProgress(context, loadProgress, tag);

        executor.execute(new Runnable() {

            @Override
            public void run() {
                final long tagTemp = tag;
                // msg is reused across every upload attempt, because uploadMultipart retries
                // recursively with the same message and tag.
                final Message msg = handler.obtainMessage();
                final Bundle data = new Bundle();
                data.putInt("server", 0);
                msg.setData(data);
                msg.what = url.hashCode();
                handler.sendMessage(handler.obtainMessage(-1));
                uploadMultipart(context, url, params, files, msg, tagTemp, baseUrl, null, connectTimeout, readTimeout);
                // arg1 2 means cancelled. In that case the result and the -2 message are not sent
                // and the dialog is not dismissed from here.
                if (msg.arg1 != 2) {
                    new Handler(Looper.getMainLooper()).post(new ProgressDismisser(MtHttpClient.this, tagTemp, context));
                    HashMap<String, Object> paramsMap = (HashMap<String, Object>) params;
                    try {
                        // The bundle is attached again because finishRequest replaced the message
                        // data with a bundle holding only the cookie.
                        data.putString("url", url);
                        data.putSerializable("key_request_params", paramsMap);
                        msg.setData(data);
                    } catch (Exception e) {
                        AppLogger.debug("tavi", "", e);
                    }
                    handler.sendMessage(msg);
                    handler.sendMessage(handler.obtainMessage(-2));
                } else {
                    AppLogger.info("tavi", "3取消http请求");
                }
            }
        });
    }


    /**
     * Sends one multipart/form-data POST. The flow is: resolve and map the URL, open the
     * connection and set headers, merge common parameters and a submit time, write the form
     * fields, then the files, then the closing boundary, and finally read a 200 response into
     * msg.obj. Cancellation returns with arg1 2, while a failure sets arg1 1 and leads to a retry.
     * Request bodies here are not encrypted by default, because cfg.needEncrypt is forced to false
     * and the interceptor decides the codec.
     */
    public void uploadMultipart(Context context, String url, Map<String, Object> httpParams, List<FileBean> files, Message msg, long tag, String baseUrl, DownloadCallback downloadHandler, int connectTimeout, int readTimeout) {
        if (url == null) {
            return;
        }

        final long startTime = System.currentTimeMillis();
        boolean bSucess = true;
        RequestConfig cfg = RequestConfig.loadConfig(context);
        cfg.baseUrl = baseUrl;
        cfg.connectTimeout = connectTimeout;
        cfg.readTimeout = readTimeout;
        cfg.needEncrypt = false;

        DataOutputStream ds = null;
        HttpURLConnection conn = null;
        // A random UUID is used as the multipart boundary so it is very unlikely to appear inside
        // a field value or a file.
        String boundary = UUID.randomUUID().toString();

        interceptor = InterceptorHelper.createInterceptor(interceptor, context);
        // Computed from the caller's URL before it is resolved, so only caller-relative URLs get
        // the stored cookie and may set it.
        boolean isRelativeUrl = !isAbsoluteUrl(url);

        try {
            String fullUrl = buildFullUrl(context, url);

            fullUrl = UrlMapper.mapUrl(context, fullUrl);
            fullUrl = InterceptorHelper.resolveUrl(interceptor, context, fullUrl, httpParams, files, msg, tag);
            URL uploadurl = new URL(fullUrl);
            conn = openConnection(context, uploadurl);
            // Chunked streaming in 128 KiB chunks means the body is not buffered in memory, so
            // large files can be sent; the body's length need not be known in advance.
            conn.setChunkedStreamingMode(128 * 1024);// 128K

            conn.setReadTimeout(cfg.readTimeout);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            setAcceptEncodingHeader(conn);
            setFromHeader(conn);
            conn.setRequestProperty("connection", "keep-alive");
            conn.setRequestProperty("Charset", "UTF-8");
            setUserAgentHeader(conn);
            conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
            conn.setConnectTimeout(cfg.connectTimeout);
            if (hasCookieAndFlag(isRelativeUrl)) {
                setCookieHeader(conn);
            }
            // A null parameter map is replaced here so common parameters can still be merged into
            // it; the caller's variable in uploadFiles stays null.
            if (httpParams == null) {
                httpParams = new HashMap<String, Object>();
            }

            // Common parameters only fill keys the caller did not set; submittime is then always
            // overwritten with the current time.
            mergeCommonParams(context, httpParams, cfg.baseUrl);
            httpParams.put("submittime", DateFormatter.formatNow());
            if (interceptor != null) {
                interceptor.getParams(context, fullUrl, httpParams, files, msg, tag);
            }
            // The codec's name becomes the Content-Type of every form field, so the choice must be
            // made before any field is written.
            Codec codec = createEncryptor(context, httpParams, tag, cfg, fullUrl, false);

            ds = new DataOutputStream(conn.getOutputStream());
            String mode = codec.getName();

            // This also registers the tag in connectionTags, which is why the cancellation checks
            // only become meaningful after this call.
            writeFormFields(httpParams, tag, boundary, ds, mode);

            if (isCancelled(tag)) {
                msg.arg1 = 2;
                return;
            }

            // Paths that do not point to a regular file are dropped without error before any file
            // bytes are sent.
            List<FileBean> existingFiles = filterExistingFiles(files);
            // false is returned only when the upload was cancelled part way through; arg1 is
            // already 2 at that point.
            if (!writeFileParts(msg, tag, downloadHandler, cfg, boundary, ds, existingFiles)) {
                return;
            }

            ds.write(("--" + boundary + "--\r\n").getBytes());
            ds.flush();
            // 取得服务器响应状态代码
            int code = conn.getResponseCode();
            // 正常请求
            if (code == HttpURLConnection.HTTP_OK) {
                // The body is read before the cancel check so that a cancel during the wait for
                // the response is still seen.
                String result = readResponseString(conn, codec);

                if (isCancelled(tag)) {
                    msg.arg1 = 2;
                    return;
                }

                // Places the parsed JSON object or array, or the raw text, in msg.obj and stores
                // any mt_token it contains.
                saveToken(context, msg, result);
                msg.arg1 = 0;

            } else {
                if (isCancelled(tag)) {
                    msg.arg1 = 2;
                    return;
                }

                bSucess = false;
                msg.arg1 = 1;
            }

            InterceptorHelper.notifyResponseCode(interceptor, context, url, httpParams, code, startTime);
        } catch (Exception e) {
            InterceptorHelper.notifyException(e, interceptor, context, url, startTime);
            AppLogger.debug("tavi", "", e);
            // ds is non-null only once the output stream was opened, so an exception before that
            // point is always a failure and never a cancellation.
            if (ds != null && isCancelled(tag)) {
                msg.arg1 = 2;
            } else {
                bSucess = false;
                msg.arg1 = 1;
            }
        } finally {
            // The finally block also runs after the early cancel returns. Those paths keep bSucess
            // true, so they skip the retry and go straight to notifyUploadCallback.
            finishRequest(msg, tag, cfg, isRelativeUrl, bSucess, conn);
            closeQuietly(ds);
            disconnectQuietly(conn);

            // The upload limit is fixed at 3 attempts, not cfg.retryCount. With the count starting
            // at 1: attempt 1 fails and the count becomes 2; attempt 2 fails and it becomes 3;
            // attempt 3 fails and 3 < 3 is false, so the upload stops.
            if (shouldRetry(tag, 3, bSucess)) {
                retryCounts.put(tag, retryCounts.get(tag) + 1);
                uploadMultipart(context, url, httpParams, files, msg, tag, cfg.baseUrl, downloadHandler, cfg.connectTimeout, cfg.readTimeout);
            } else {
                // Only the last attempt reaches the callback, because every retry returns through
                // this same finally block.
                notifyUploadCallback(url, (HashMap) httpParams, files, msg, tag, downloadHandler, cfg);
            }
        }
    }

    @SneakyThrows
    public String readResponseString(HttpURLConnection conn, Codec codec) {
        InputStream is = conn.getInputStream();
        String contentEncoding = conn.getContentEncoding();
        String result;
        if (codec.acceptsEncoding(contentEncoding)) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            GZIPInputStream gis = new GZIPInputStream(is);
            byte[] buff = new byte[1024];
            int n = 0;
            while ((n = gis.read(buff)) != -1) {
                baos.write(buff, 0, n);
            }
            byte[] bs = baos.toByteArray();
            baos.close();
            if (codec.isCompressedEncoding(contentEncoding)) {
                bs = codec.encodeFor(codec.decode(bs), contentEncoding);
            }
            result = new String(bs);
        } else {
            // Without gzip the body is read as UTF-8 lines. A compressed encoding joins all lines
            // without their line breaks before decoding.
            BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            if (codec.isCompressedEncoding(contentEncoding)) {
                StringBuilder baos = new StringBuilder();
                String temp = null;
                while ((temp = br.readLine()) != null) {
                    baos.append(temp);
                }
                byte[] de = codec.decode(baos.toString().getBytes());
                byte[] bs = codec.encodeFor(de, contentEncoding);
                result = new String(bs);
            } else {
                // A plain body is read with a single readLine, so the result is its first line, or
                // null for an empty body.
                result = br.readLine();
            }
            br.close();
        }
        is.close();
        return result;
    }

    public String buildFullUrl(Context context, String url) {
        if (!isAbsoluteUrl(url)) {
            String protocol = getProtocolPrefix(context);
            String host = getServerHost(context);
            return protocol + host + url;
        }
        return url;
    }

    /**
     * A tag that was never registered also reads as cancelled, so callers check only after
     * writeFormFields or executeRequest has added it.
     */
    public boolean isCancelled(long tag) {
        return !connectionTags.contains(tag);
    }


    /**
     * @Description: 无文件，上传消息
     */
    @SneakyThrows
    public void writeFormFields(Map<String, Object> httpParams, long tag, String boundary, DataOutputStream ds, String mode) {
        // Writes every parameter as its own form-data part, with the key as the field name and the
        // value's string form (the text "null" for a null value) as the body. The part
        // Content-Type is the codec name, or text/plain when the name is empty. Registers the tag
        // as live before writing.
        String end = "\r\n";
        String twoHyphens = "--";
        String contentType = !TextUtils.isEmpty(mode) ? mode : "text/plain";
        String charset = "UTF-8";
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : httpParams.entrySet()) {
            sb.append(twoHyphens);
            sb.append(boundary);
            sb.append(end);
            sb.append("Content-Disposition: form-data; ");
            sb.append("name=").append("\"").append(entry.getKey()).append("\"").append(end);
            sb.append("Content-Type: ").append(contentType).append("; charset=").append(charset).append(end);
            sb.append("Content-Transfer-Encoding: 8bit").append(end);
            sb.append(end);
            sb.append(entry.getValue()).append(end);
        }
        // The contains check keeps the tag from being listed twice when a retry calls this again
        // for the same tag.
        if (!connectionTags.contains(tag)) {
            connectionTags.add(tag);
        }
        ds.write(sb.toString().getBytes());
    }

    /**
     * Returns a new list holding only entries whose path is an existing regular file. A null or
     * empty input gives an empty list, never null.
     */
    public List<FileBean> filterExistingFiles(List<FileBean> files) {
        List<FileBean> res = new ArrayList<FileBean>();
        if (files == null || files.isEmpty()) {
            return res;
        }

        for (int i = 0; i < files.size(); i++) {
            File file = new File(files.get(i).getFileName());
            if (file.isFile()) {
                res.add(files.get(i));
            }
        }
        return res;
    }

    /**
     * Streams each file as a part named by its FileBean key, using the file's own name rather than
     * its full path. Sizes are summed first so onProgress can report both per-file and overall
     * progress. false means the upload was cancelled part way through.
     */
    public boolean writeFileParts(Message msg, long tag, DownloadCallback downloadHandler, RequestConfig cfg, String boundary, DataOutputStream ds, List<FileBean> files) {
        InputStream fStream = null;
        String end = "\r\n";
        String twoHyphens = "--";
        try {
            int bytesRead = 0;
            byte[] buffer;
            int maxBufferSize = 1024;
            long totalSize = 0;
            long allNum = 0;
            long fileNum = 0;
            if (downloadHandler != null) {
                downloadHandler.onStart();
            }

            // Total size over all files is needed before any bytes are sent; for example files of
            // 3000 and 1000 bytes report totalSize 4000 throughout.
            for (int i = 0; i < files.size(); i++) {
                File uploadFile = new File(files.get(i).getFileName());
                totalSize += uploadFile.length();
            }

            for (int i = 0; i < files.size(); i++) {
                File file = new File(files.get(i).getFileName());
                FileBean filebean = files.get(i);

                AppLogger.info("tavi", "文件:" + file.getAbsolutePath() + ",大小:" + file.length() / 1024 + "k");

                StringBuilder partHeader = new StringBuilder();
                partHeader.append(twoHyphens).append(boundary).append(end);
                partHeader.append("Content-Disposition: form-data; ");
                partHeader.append("name=").append("\"").append(filebean.getKey()).append("\"")
                        .append("; filename=").append("\"").append(file.getName()).append("\"").append(end);

                // The charset parameter is added to the part's Content-Type only when the FileBean
                // has one.
                if (TextUtils.isEmpty(filebean.getCharset())) {
                    partHeader.append("Content-Type: ").append(filebean.getContentType())
                            .append(end);
                } else {
                    partHeader.append("Content-Type: ").append(filebean.getContentType())
                            .append("; charset=").append(filebean.getCharset())
                            .append(end);
                }
                partHeader.append(end);
                ds.write(partHeader.toString().getBytes());

                // 开始读取文件数据
                fStream = new FileInputStream(file);

                buffer = new byte[maxBufferSize];
                long fSize = file.length();
                fileNum = 0;

                // Data goes out in 1 KiB reads with a flush after each one, so cancellation is
                // checked and progress reported at most every 1024 bytes.
                bytesRead = fStream.read(buffer);
                while (bytesRead != -1) {
                    if (isCancelled(tag)) {
                        msg.arg1 = 2;
                        return false;
                    }

                    ds.write(buffer, 0, bytesRead);
                    ds.flush();
                    fileNum += bytesRead;
                    allNum += bytesRead;

                    if (downloadHandler != null) {
                        // Arguments: file index, file, file size, bytes sent for this file, total
                        // size, bytes sent overall, tag and cfg.baseUrl.
                        downloadHandler.onProgress(i, file, fSize, fileNum, totalSize, allNum, tag, cfg.baseUrl);
                    }

                    bytesRead = fStream.read(buffer);
                }
                // Each file part ends with CRLF before the next boundary; uploadMultipart writes
                // the closing boundary after the last file.
                ds.write(end.getBytes());
            }
            return true;
        } catch (Exception e) {
            AppLogger.error("tavi", Log.getStackTraceString(e));
            return true;
        } finally {
            closeQuietly(fStream);
        }
    }

    /**
     * Only called after the final upload attempt. The callback receives file names rather than
     * FileBean objects; without a callback nothing happens.
     */
    public void notifyUploadCallback(String url, HashMap<String, Object> httpParams, List<FileBean> files, Message msg, long tag, DownloadCallback downloadHandler, RequestConfig cfg) {
        if (downloadHandler != null) {
            ArrayList<String> flist = new ArrayList<String>();
            for (FileBean fb : files) {
                flist.add(fb.getFileName());
            }
            downloadHandler.onMessage(url, httpParams, flist, msg, tag, cfg.baseUrl);
        }
    }

    /**
     * Returns everything after the first '?', or "" when there is none. For example "a/b?x=1&y=2"
     * gives "x=1&y=2". "a?" also gives "" because split drops the empty trailing piece.
     */
    public String parseQueryString(String url) {
        if (url.split("\\?").length > 1) {
            return url.substring(url.indexOf('?') + 1);
        }
        return "";
    }

    /**
     * When the "proxy_enable" preference is true, the connection goes through an HTTP proxy built
     * from the stored host and port. Any failure is logged and null returned; callers then fail
     * inside their own try block and treat it as a failed attempt.
     */
    public final HttpURLConnection openConnection(Context context, URL url) {
        try {
            boolean proxy_enable = ShareDataHelper.getBoolean(context, "proxy_enable", false);
            if (proxy_enable == true) {
                String proxy_name = ShareDataHelper.getString(context, "proxy_name");
                int proxy_port = ShareDataHelper.getInt(context, "proxy_port");
                Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxy_name, proxy_port));
                return (HttpURLConnection) url.openConnection(proxy);
            } else {
                return (HttpURLConnection) url.openConnection();
            }
        } catch (Exception e) {
            AppLogger.error("tavi", Log.getStackTraceString(e));
            return null;
        }
    }

    /**
     * Holds the class lock, the same lock as the static synchronized common-parameter methods,
     * while reading the shared map. "funcName" is set on that shared map to the passed value,
     * which callers take from cfg.baseUrl. Only keys the caller has not set are copied, so request
     * values always win. An empty common map adds nothing, funcName included.
     */
    public final void mergeCommonParams(Context context, Map<String, Object> httpParams, String fullUrl) {
        synchronized (MtHttpClient.class) {
            Map<String, Object> commonParams = getCommonParams(context);
            if (commonParams.size() > 0) {
                commonParams.put("funcName", fullUrl);

                Iterator<Map.Entry<String, Object>> it = commonParams.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, Object> entry = it.next();
                    String key = entry.getKey();
                    if (!httpParams.containsKey(key)) {
                        httpParams.put(key, entry.getValue());
                    }
                }
            }
        }
    }

    public final boolean isAbsoluteUrl(String url) {
        return url.startsWith("http://") || url.startsWith("https://");
    }

    /**
     * Parses the first JSON value in the response. An object has its token saved and becomes
     * msg.obj; an array becomes msg.obj as is. Anything else, including numbers, plain text, empty
     * text or a parse error, leaves the raw string in msg.obj.
     */
    public final void saveToken(Context context, Message msg, String result) {
        JSONObject json = null;
        Object obj = null;
        try {
            //JSONTokener解析
            Object jsonTokener = new JSONTokener(result).nextValue();
            if (jsonTokener instanceof JSONObject) {
                json = (JSONObject) jsonTokener;
            } else if (jsonTokener instanceof JSONArray) {
                obj = (JSONArray) jsonTokener;
            }

        } catch (Exception e) {
            AppLogger.debug("tavi", "", e);
        }

        if (json != null) {
            saveToken(context, json);
            msg.obj = json;
        } else if (obj != null) {
            msg.obj = obj;

        } else {
            msg.obj = result;
        }
    }

    /**
     * Does nothing unless the object holds a non-empty mt_token. The token is saved both under its
     * own preference key and into the common parameters, so later requests send it.
     */
    public void saveToken(Context context, JSONObject json) {
        try {
            if (!json.has("mt_token")) {
                return;
            }
            String newToken = ValueConverter.toStringSafe(json.opt("mt_token"));
            if (!TextUtils.isEmpty(newToken)) {
                //更新token
                newToken = newToken.replace("--", "-");
                ShareDataHelper.putString(context, "key_request_params_TOKEN", newToken);
                putCommonParam(context, "mt_token", newToken);
                AppLogger.info("tavi", "更新mt_token");
            }
        } catch (Exception e) {
            AppLogger.debug("tavi", "", e);
        }
    }

    /**
     * Runs in the finally block of every attempt. It returns at once when no connection was
     * opened, so neither the tracking entries nor the cookie are touched. Otherwise it clears the
     * tag's tracking when the attempt succeeded or the count has reached cfg.retryCount. It then
     * records the response cookie in a new message bundle, replacing any earlier data.
     */
    public void finishRequest(Message msg, long tag, RequestConfig cfg, boolean isRelativeUrl, boolean bSucess, HttpURLConnection conn) {
        if (conn == null) {
            return;
        }
        // The attempt is treated as final either on success or when retries are used up. For
        // example, with cfg.retryCount 3 and a failed attempt whose count is 3, the tag is
        // cleared, and shouldRetry, which runs after this, then finds no count and stops.
        bSucess = bSucess || retryCounts != null && retryCounts.containsKey(tag) && retryCounts.get(tag) >= cfg.retryCount;
        if (bSucess) {
            connectionTags.remove(tag);
            loadingMessages.remove(tag);
            retryCounts.remove(tag);
        }

        String tempCookie = null;
        try {
            // All Set-Cookie header values are joined with ";", so the attributes of each cookie
            // end up in the same string.
            if (conn.getHeaderFields() != null) {
                List<String> cookies = conn.getHeaderFields().get("Set-Cookie");
                if (cookies != null && !cookies.isEmpty()) {
                    StringBuilder sbCookie = new StringBuilder();
                    for (int i = 0; i < cookies.size(); i++) {
                        if (i != 0) {
                            sbCookie.append(";");
                        }
                        sbCookie.append(cookies.get(i));
                    }
                    tempCookie = sbCookie.toString();
                }
            } else {
                tempCookie = conn.getHeaderField("Set-Cookie");
            }
        } catch (Exception e) {
            AppLogger.debug("tavi", "", e);
        }
        AppLogger.info("tavi", "tempCookie:" + (tempCookie != null ? "[hidden]" : null));

        // Every attempt replaces msg's data bundle, so uploadFiles attaches its own bundle again
        // afterwards.
        Bundle data = new Bundle();
        data.putString("Cookie", tempCookie);
        msg.setData(data);
        // Only the first cookie, from a relative URL, is stored here; once a cookie exists, later
        // values appear only in the message bundle.
        if (cookie == null && isRelativeUrl && tempCookie != null) {
            saveCookie(tempCookie);
        }
        AppLogger.info("tavi", "cookie:" + (cookie != null ? "[hidden]" : null));
    }

    /**
     * Starts from the config's default codec and picks the encryption type from EncryptConfig, or
     * from the interceptor when there is one. defaultNeedEncrypt only informs that interceptor.
     * Each of the five listed types builds its codec from the same two string resources; any other
     * type keeps the default codec.
     */
    public final Codec createEncryptor(Context context,
                                       Map<String, Object> httpParams, long tag, RequestConfig cfg,
                                       String fullUrl, boolean defaultNeedEncrypt) {
        Codec encryptor = cfg.dataHandler;
        EncryptType type = EncryptConfig.encryptType;
        if (interceptor != null) {
            type = interceptor.getEncryptType(context, fullUrl, httpParams, tag, defaultNeedEncrypt);
        }
        switch (type) {
            case AES:
                encryptor = new MtZipCodec(context.getString(R.string.mt_network_http_param_1), context.getString(R.string.mt_network_http_param_2));
                break;
            case AES2:
                encryptor = new RequestAndResponseDataHandleAes2(context.getString(R.string.mt_network_http_param_1), context.getString(R.string.mt_network_http_param_2));
                break;
            case AES3:
                encryptor = new RequestAndResponseDataHandler(context.getString(R.string.mt_network_http_param_1), context.getString(R.string.mt_network_http_param_2));
                break;
            case AES4:
                encryptor = new WebZipCodec(context.getString(R.string.mt_network_http_param_1), context.getString(R.string.mt_network_http_param_2));
                break;
            case AES_FIT:
                encryptor = new GzipDataHandler(context.getString(R.string.mt_network_http_param_1), context.getString(R.string.mt_network_http_param_2));
                break;
            default:
                break;
        }
        return encryptor;
    }

    public final void setFromHeader(HttpURLConnection conn) {
        conn.setRequestProperty("from", "app");
    }

    public final void setCookieHeader(HttpURLConnection conn) {
        conn.setRequestProperty("Cookie", cookie);
    }

    public final void setAcceptEncodingHeader(HttpURLConnection conn) {
        conn.setRequestProperty("Accept-Encoding", "gzip");
    }

    public final void setUserAgentHeader(HttpURLConnection conn) {
        conn.setRequestProperty("User-Agent", "mtnos");
    }

    /**
     * A non-empty cfg.requestTag is used directly as the content type. Otherwise the codec
     * resolves a type: from "application/mtzip" when encrypting, or from the http_content_type
     * resource when not. The interceptor may then replace it. The value is returned for
     * writeRequestBody, which uses it to decide whether to encode.
     */
    public final String setContentTypeHeader(Context context, Codec encryptor, RequestConfig cfg, boolean encryptFlag, HttpURLConnection conn, String fullUrl) {
        if (TextUtils.isEmpty(cfg.requestTag)) {
            String contentType;
            if (encryptFlag) {
                contentType = encryptor.resolveContentType("application/mtzip");
                if (interceptor != null) {
                    contentType = interceptor.getContentType(context, fullUrl, contentType, cfg, encryptFlag);
                }
                conn.setRequestProperty("Content-Type", contentType);
            } else {
                // On the unencrypted path the header is only set when the resolved type is
                // non-empty, which leaves HttpURLConnection's default in place.
                contentType = context.getResources().getString(R.string.http_content_type);
                contentType = encryptor.resolveContentType(contentType);
                if (interceptor != null) {
                    contentType = interceptor.getContentType(context, fullUrl, contentType, cfg, encryptFlag);
                }
                if (!TextUtils.isEmpty(contentType)) {
                    conn.setRequestProperty("Content-Type", contentType);
                }
            }
            return contentType;
        } else {
            String contentType = cfg.requestTag;
            conn.setRequestProperty("Content-Type", contentType);
            return contentType;
        }
    }

    /**
     * The cookie is sent only to relative URLs, meaning this app's own server, and only once one
     * has been stored.
     */
    public boolean hasCookieAndFlag(boolean isRelativeUrl) {
        return isRelativeUrl && cookie != null;
    }

    /**
     * 发送消息体
     *
     * @param needEncrypt  false 直接发送文本
     *                     true   mtzip，gzip压缩数据
     * @param data         原始文本数据
     */
    @SneakyThrows
    public void writeRequestBody(Context context, String fullUrl, HttpURLConnection conn, String contentType, final String data, boolean needEncrypt, Codec encryptor) {
        // Without encryption the text bytes are written as they are. With it, the codec encodes
        // them only when InterceptorHelper.needsEncryption agrees, given whether the codec matches
        // the content type. A passthrough codec then has the result gzipped into the stream
        // instead of written raw. IO errors escape unchecked through @SneakyThrows into the
        // caller's catch.
        byte[] result = data.getBytes();
        if (!needEncrypt) {
            conn.getOutputStream().write(result, 0, result.length);
            conn.getOutputStream().flush();
            conn.getOutputStream().close();
            return;
        }

        boolean compressableContentType = encryptor.matchesContentType(contentType);
        if (InterceptorHelper.needsEncryption(interceptor, context, fullUrl, contentType, data, compressableContentType, encryptor)) {
            result = encryptor.encode(result);
        }

        if (encryptor.isPassthrough()) {
            GZIPOutputStream output = new GZIPOutputStream(conn.getOutputStream());
            output.write(result);
            output.flush();
            output.close();
            return;
        }

        conn.getOutputStream().write(result, 0, result.length);
        conn.getOutputStream().flush();
        conn.getOutputStream().close();
    }

    @SneakyThrows
    public void readResponseBody(Context context, HttpURLConnection conn, InputStream is, Message msg, long tag, Codec encryptor) {
        String encodeString = "UTF-8";   //指定编码

        long readstartTime = SystemClock.elapsedRealtime();
        String contentEncoding = conn.getContentEncoding();
        if (encryptor.acceptsEncoding(contentEncoding)) {
            ByteArrayOutputStream baos = null;
            GZIPInputStream gis = null;
            try {
                baos = new ByteArrayOutputStream();
                gis = new GZIPInputStream(is);

                byte[] buff = new byte[1024];
                int n = 0;
                // A cancel during the read ends the loop, and a read error is only logged, so in
                // both cases the bytes received so far are still decoded.
                while ((n = gis.read(buff)) != -1) {
                    if (!connectionTags.contains(tag)) {
                        break;
                    }
                    baos.write(buff, 0, n);
                }

            } catch (Exception e) {
                AppLogger.error("tavi", Log.getStackTraceString(e));
            } finally {
                closeQuietly(gis);
                closeQuietly(is);
            }
            AppLogger.info("tavi", "读取数据完毕!");
            byte[] bs = baos.toByteArray();
            closeQuietly(baos);

            AppLogger.info("tavi", "解密数据开始");

            if (encryptor.isCompressedEncoding(contentEncoding)) {
                bs = encryptor.encodeFor(encryptor.decode(bs), contentEncoding);
            }
            // Absolute put(index, byte) leaves the buffer position at 0, so the decoder below
            // reads all bs.length bytes.
            ByteBuffer inBuff = ByteBuffer.allocate(bs.length);
            for (int j = 0; j < bs.length; j++) {
                inBuff.put(j, bs[j]);//填充数据
            }
            AppLogger.info("tavi", "解密数据完毕");
            String result = "";
            try {
                // A strict UTF-8 decoder throws on malformed bytes. result then stays "", and
                // saveToken stores "" as msg.obj.
                result = Charset.forName(encodeString).newDecoder().decode(inBuff).toString();
            } catch (Exception e) {
                AppLogger.debug("tavi", "", e);
            }

            AppLogger.info("tavi", "result:" + result);
            inBuff.clear();
            saveToken(context, msg, result);

        } else {
            BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            StringBuilder sb = new StringBuilder();
            int c;
            while ((c = br.read()) != -1) {
                sb.append((char) c);// 直接追加字符
            }
            String s = sb.toString();

            // A compressed encoding is decoded from the text's bytes and re-encoded before
            // parsing, the same as on the gzip path.
            if (encryptor.isCompressedEncoding(contentEncoding)) {
                byte[] bs = encryptor.encodeFor(encryptor.decode(s.getBytes()), contentEncoding);
                s = new String(bs);
            }

            saveToken(context, msg, s);
            br.close();
        }
        AppLogger.info("tavi", "数据处理耗时:" + (SystemClock.elapsedRealtime() - readstartTime) + " ms");
    }

    /**
     * 将响应内容写入缓存目录下的json文件，消息中返回文件路径
     */
    @SneakyThrows
    public void readResponseToFile(Context context, HttpURLConnection conn, InputStream is, Message msg, long tag, Codec encryptor) {
        // Writes the response body to a file named after the boot-relative time in the external
        // cache directory, and returns its path in a JSON reply (success 1, filePath) with arg1 0.
        // There are three paths: gzip-accepted bodies are gunzipped while the tag stays live;
        // other codecs, apart from MtZipCodec, copy the text; MtZipCodec bodies are Base64-decoded
        // and AES/CBC decrypted with the codec's key and iv.
        long readstartTime = SystemClock.elapsedRealtime();
        String contentEncoding = conn.getContentEncoding();
        File file = new File(context.getExternalCacheDir(), SystemClock.elapsedRealtime() + ".json");
        if (encryptor.acceptsEncoding(contentEncoding)) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            GZIPInputStream gis = new GZIPInputStream(is);
            byte[] buff = new byte[1024];
            int n;
            if (encryptor.isCompressedEncoding(contentEncoding)) {
                while ((n = gis.read(buff)) != -1 && connectionTags.contains(tag)) {
                    if (encryptor instanceof ChunkCodec) {
                        buff = encryptor.decode(buff);
                    }
                    baos.write(buff, 0, n);
                }
            } else {
                while ((n = gis.read(buff)) != -1 && connectionTags.contains(tag)) {
                    baos.write(buff, 0, n);
                }
            }
            closeQuietly(gis);
            closeQuietly(is);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                fos.write(baos.toByteArray());
            } catch (Exception e) {
                AppLogger.error("tavi", Log.getStackTraceString(e));
            } finally {
                closeQuietly(fos);
            }
            closeQuietly(baos);
        } else if (!(encryptor instanceof MtZipCodec)) {
            BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            StringBuilder sb = new StringBuilder();
            int c;
            while ((c = br.read()) != -1) {
                sb.append((char) c);
            }
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                fos.write(sb.toString().getBytes());
                fos.close();
            } catch (Exception e) {
                AppLogger.error("tavi", Log.getStackTraceString(e));
            } finally {
                closeQuietly(fos);
            }
            br.close();
        } else {
            CryptCodec cryptCodec = (MtZipCodec) encryptor;
            OutputStream fos = new FileOutputStream(file);
            String key = cryptCodec.key;
            String iv = cryptCodec.iv;
            try {
                // The key must be exactly 16 characters, read as ASCII bytes for AES. A null key
                // or any other length is only logged, which leaves the file empty.
                if (key == null) {
                    AppLogger.error("tavi", "Key为空null");
                } else if (key.length() == 16) {
                    SecretKeySpec spec = new SecretKeySpec(key.getBytes("ASCII"), "AES");
                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    cipher.init(Cipher.DECRYPT_MODE, spec, new IvParameterSpec(iv.getBytes()));
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    byte[] buff = new byte[1024];
                    int n;
                    while ((n = is.read(buff)) != -1) {
                        baos.write(buff, 0, n);
                    }
                    // The whole body is buffered first because Base64 decoding and doFinal need
                    // the complete ciphertext.
                    fos.write(cipher.doFinal(Base64.decode(baos.toByteArray(), AesUtil.base64Flags)));
                    fos.flush();
                    baos.close();
                } else {
                    AppLogger.error("tavi", "Key长度不是16位");
                }
            } catch (Exception e) {
                AppLogger.debug("tavi", "", e);
            }
            closeQuietly(fos);
            closeQuietly(is);
        }
        JSONObject json = new JSONObject();
        json.put("success", 1);
        json.put("result", "json文件");
        json.put("filePath", file.getAbsoluteFile());
        msg.obj = json;
        msg.arg1 = 0;
        AppLogger.info("tavi", "数据处理耗时:" + (SystemClock.elapsedRealtime() - readstartTime) + " ms");
    }

    /**
     * Null clears the cookie. With no cookie stored, the new value is kept as is. Otherwise both
     * strings are split on ";"; each new "key=value" piece replaces the first old piece that
     * starts with "key=", or is appended if none does, and pieces without "=" are dropped. For
     * example, old "a=1;b=2" and new "b=3;c=4" give "a=1;b=3;c=4".
     */
    public static void saveCookie(String tempCookie) {
        if (tempCookie == null) {
            cookie = null;
            return;
        }
        if (MtHttpClient.cookie == null) {
            MtHttpClient.cookie = tempCookie;
        } else {
            String[] oldParts = MtHttpClient.cookie.split(";");
            String[] newParts = tempCookie.split(";");
            List<String> addedParts = new ArrayList<String>();
            AppLogger.info("tavi", "old cookie:[hidden]");

            for (int i = 0; i < newParts.length; i++) {
                if (newParts[i].contains("=")) {
                    String key = newParts[i].substring(0, newParts[i].indexOf('='));
                    AppLogger.info("tavi", "cookie key:" + key);
                    boolean isReplace = false;
                    for (int j = 0; j < oldParts.length; j++) {
                        String oldKey = key + "=";
                        if (oldParts[j].startsWith(oldKey)) {
                            oldParts[j] = newParts[i];
                            AppLogger.info("tavi", "替换cookie信息:" + key);
                            isReplace = true;
                            break;
                        }
                    }
                    if (!isReplace) {
                        addedParts.add(newParts[i]);
                    }
                }
            }

            StringBuilder sbCookie = new StringBuilder();
            for (int j = 0; j < oldParts.length; j++) {
                if (j != 0) {
                    sbCookie.append(";");
                }
                sbCookie.append(oldParts[j]);
            }

            for (int j = 0; j < addedParts.size(); j++) {
                if (sbCookie.length() > 0) {
                    sbCookie.append(";");
                }
                sbCookie.append(addedParts.get(j));
            }

            if (sbCookie.length() > 0) {
                MtHttpClient.cookie = sbCookie.toString();
            }
        }
    }

    /**
     * 关闭流
     */
    public final void closeQuietly(GZIPInputStream gis) {
        // Closing is null-tolerant and failures are only logged, so cleanup in finally blocks
        // never throws; the overloads below do the same for other streams and for disconnecting.
        try {
            if (gis != null)
                gis.close();
        } catch (Exception e) {
            AppLogger.debug("tavi", "", e);
        }
    }

    public final void closeQuietly(InputStream inputStream) {
        try {
            if (inputStream != null)
                inputStream.close();
        } catch (Exception e) {
            AppLogger.debug("tavi", "", e);
        }
    }

    public final void closeQuietly(OutputStream os) {
        try {
            if (os != null)
                os.close();
        } catch (Exception e) {
            AppLogger.debug("tavi", "", e);
        }
    }

    public final void disconnectQuietly(HttpURLConnection conn) {
        try {
            if (conn != null)
                conn.disconnect();
        } catch (Exception e) {
            AppLogger.debug("tavi", "", e);
        }
    }

    /**
     * Removing the progressTags entry at index from connectionTags is what makes isCancelled
     * true. The message and count are removed under tag. An index out of range is logged and
     * ignored.
     */
    public final void cancelRequest(Long tag, int index) {
        try {
            AppLogger.info("tavi", "取消请求:" + String.valueOf(progressTags.get(index)));
            // progressTags.get returns a Long, so this calls List.remove(Object) and removes the
            // tag by value rather than by position; the progressTags entry itself is kept.
            connectionTags.remove(progressTags.get(index));
            loadingMessages.remove(tag);
            retryCounts.remove(tag);
        } catch (Exception e) {
            AppLogger.debug("tavi", "", e);
        }

    }

    /**
     * Dismisses the shared dialog for every request at once. While the context is finishing, the
     * dialog and its reference are left untouched.
     */
    public final void dismissProgress(Context context) {
        if (progressDialog != null) {
            if (isContextFinishing(context)) {
                AppLogger.info("tavi", "1 activity is isFinishing");
                return;
            }
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Retries only a failed attempt whose count is still below the limit. For example, with limit
     * 3, count 2 allows one more attempt, while count 3, or a count already removed by
     * finishRequest, cancelRequest or loadOfflineData, stops.
     */
    public final boolean shouldRetry(long tag, int retryCount, boolean bSucess) {
        return !bSucess && retryCounts.get(tag) != null && retryCounts.get(tag) < retryCount;
    }

    /**
     * Lets callers treat a missing map as empty without null checks.
     */
    public static Map<String, Object> nonNullMap(Map<String, Object> value) {
        return value != null ? value : new HashMap<>();
    }

    /**
     * Returns an empty map when nothing is stored or the JSON is invalid. Gson gives null for
     * empty text, which is why callers wrap the result in nonNullMap. Number values come back as
     * Double because the value type is Object.
     */
    public static Map<String, Object> loadCommonParams(Context context) {
        Map<String, Object> value = new HashMap<>();
        String data = ShareDataHelper.getString(context, "key_common_params");
        if (data != null) {
            try {
                value = new Gson().fromJson(data, new TypeToken<HashMap<String, Object>>() {
                }.getType());
            } catch (Exception e) {
                AppLogger.debug("tavi", "", e);
            }
        }
        return value;
    }

    /**
     * Takes a string snapshot of the caller's own parameters before common parameters are merged
     * in; retries start from this copy so each attempt merges again from scratch.
     */
    public final Map<String, Object> copyAsStrings(Map<String, Object> value) {
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<String, Object> entry : value.entrySet()) {
            copy.put(entry.getKey(), ValueConverter.toStringSafe(entry.getValue()));
        }
        return copy;
    }

    /**
     * Runs one POST on a worker thread and fills msg. The "cacheflag" preference routes the call
     * to offline data. Otherwise: resolve the URL, open the connection, merge parameters, pick a
     * codec and content type, write the body, then read a 200 response into msg.obj and cache it
     * when cfg.needEncrypt is set. Failures retry recursively from the finally block with the same
     * message and tag.
     */
    public void executeRequest(Context context, String url, Map<String, Object> httpParams, Message msg, long tag, RequestConfig cfg) {
        if (ShareDataHelper.getBoolean(context, "cacheflag")) {
            AppLogger.debug("tavi", "offline request...");
            loadOfflineData(context, url, httpParams, msg, tag, cfg);
            return;
        }
        final long startTime = System.currentTimeMillis();
        interceptor = InterceptorHelper.createInterceptor(interceptor, context);
        AppLogger.info("tavi", String.format("是否缓存:%s", cfg.needEncrypt ? "是" : "否"));

        String fullUrl = buildFullUrl(context, url);
        boolean isRelativeUrl = !isAbsoluteUrl(url);
        boolean encryptFlag = context.getResources().getBoolean(R.bool.isencryption);
        // Absolute URLs are never encrypted by default; relative ones follow the isencryption
        // resource, and the interceptor has the final say on the next line.
        boolean needEncrypt = isAbsoluteUrl(url) ? false : encryptFlag;
        boolean isEncryptionEnabled = InterceptorHelper.isEncryptionEnabled(interceptor, context, fullUrl, httpParams, tag, needEncrypt);
        boolean bSucess = true;
        Map<String, Object> mappCopy = null;
        InputStream inputStream = null;
        HttpURLConnection conn = null;

        try {
            // The query string is removed from the URL and passed to the codec's formatParams, so
            // it travels in the body.
            String params = parseQueryString(fullUrl);
            if (fullUrl.split("\\?").length > 1) {
                fullUrl = fullUrl.split("\\?")[0];
            }

            fullUrl = UrlMapper.mapUrl(context, fullUrl);
            fullUrl = InterceptorHelper.resolveUrl(interceptor, context, fullUrl, httpParams, null, msg, tag);
            URL urlss = new URL(fullUrl);
            AppLogger.debug("tavi", "open connection:" + fullUrl);
            conn = openConnection(context, urlss);

            // Registration happens only once the connection is opened, so isCancelled is
            // meaningful from here on.
            if (!connectionTags.contains(tag)) {
                connectionTags.add(tag);
            }
            if (hasCookieAndFlag(isRelativeUrl)) {
                setCookieHeader(conn);
            }
            conn.setRequestMethod("POST");
            setAcceptEncodingHeader(conn);
            setFromHeader(conn);
            conn.setRequestProperty("Accept-Language", "UTF-8");
            setUserAgentHeader(conn);
            conn.setConnectTimeout(cfg.connectTimeout);
            conn.setReadTimeout(cfg.readTimeout);
            conn.setDoInput(true);
            conn.setDoOutput(true);

            AppLogger.debug("tavi", "init param");
            //不能为空
            Map<String, Object> mapp = nonNullMap(httpParams);
            // The cache key is built from the caller's URL and parameters before common parameters
            // are added, so it does not depend on tokens or device fields.
            int cacheKey = CacheManager2.buildKey(url, mapp);

            // copy map with contents as strings
            mappCopy = copyAsStrings(mapp);

            AppLogger.debug("tavi", "put extra params");
            //添加公共的参数
            mergeCommonParams(context, mapp, cfg.baseUrl);
            //添加拦截器
            if (interceptor != null) {
                interceptor.getParams(context, fullUrl, mapp, null, msg, tag);
            }

            AppLogger.debug("tavi", "map params to str param");
            Codec encryptor = createEncryptor(context, mapp, tag, cfg, fullUrl, isEncryptionEnabled);
            String contentType = setContentTypeHeader(context, encryptor, cfg, isEncryptionEnabled, conn, fullUrl);
            String data = encryptor.formatParams(mapp, params);

            AppLogger.debug("tavi", "put data to server");
            writeRequestBody(context, fullUrl, conn, contentType, data, isEncryptionEnabled, encryptor);
            AppLogger.info("urlAll", fullUrl);

            // HttpURLConnection.getInputStream throws for error statuses such as 404 or 500, so
            // those normally land in the catch block as failures rather than in the non-200 branch
            // below.
            inputStream = conn.getInputStream();

            if (isCancelled(tag)) {
                msg.arg1 = 2;
                return;
            }
            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                readResponseBody(context, conn, inputStream, msg, tag, encryptor);
                msg.arg1 = 0;

                // The text form of msg.obj is cached only when the request asked for caching; this
                // is the data loadOfflineData returns in offline mode.
                if (cfg.needEncrypt) {
                    CacheManager2.getInstance(context).putCache(cacheKey, cfg.baseUrl, ValueConverter.toStringSafe(msg.obj));
                }
                bSucess = true;
            } else {
                bSucess = false;
                msg.arg1 = 1;
            }
            AppLogger.debug("tavi", "request finish");
            // A cancel that arrives while the body is being read still turns the result into arg1
            // 2.
            if (isCancelled(tag)) {
                msg.arg1 = 2;
            }
            InterceptorHelper.notifyResponseCode(interceptor, context, fullUrl, mapp, responseCode, startTime);
        } catch (Exception e) {
            InterceptorHelper.notifyException(e, interceptor, context, fullUrl, startTime);
            AppLogger.debug("tavi", "", e);
            // Any exception after a cancel is reported as a cancellation and leaves bSucess true,
            // so no retry follows.
            if (isCancelled(tag)) {
                msg.arg1 = 2;
            } else {
                bSucess = false;
                msg.arg1 = 1;
            }
        } finally {
            // finishRequest must run before shouldRetry: when the count has reached cfg.retryCount
            // it clears the count, which makes shouldRetry false.
            finishRequest(msg, tag, cfg, isRelativeUrl, bSucess, conn);
            closeQuietly(inputStream);
            disconnectQuietly(conn);

            // 如果数据异常,再次请求
            if (shouldRetry(tag, cfg.retryCount, bSucess)) {
                retryCounts.put(tag, retryCounts.get(tag) + 1);
                executeRequest(context, url, mappCopy, msg, tag, cfg);
            }
        }
    }

    /**
     * Same flow as executeRequest, but the response is written to a file and msg.obj holds a JSON
     * reply with the file path. The request body is only the query string when no parameters
     * remain after merging.
     */
    public void executeFileRequest(Context context, String url, Map<String, Object> httpParams, Message msg, long tag, RequestConfig cfg) {
        if (ShareDataHelper.getBoolean(context, "cacheflag")) {
            loadOfflineData(context, url, httpParams, msg, tag, cfg);
            return;
        }
        final long startTime = System.currentTimeMillis();
        interceptor = InterceptorHelper.createInterceptor(interceptor, context);
        AppLogger.info("tavi", String.format("是否缓存:%s", cfg.needEncrypt ? "是" : "否"));

        String fullUrl = buildFullUrl(context, url);
        boolean isRelativeUrl = !isAbsoluteUrl(url);
        boolean encryptFlag = context.getResources().getBoolean(R.bool.isencryption);
        boolean needEncrypt = isAbsoluteUrl(url) ? false : encryptFlag;
        boolean isEncryptionEnabled = InterceptorHelper.isEncryptionEnabled(interceptor, context, fullUrl, httpParams, tag, needEncrypt);
        boolean bSucess = true;
        Map<String, Object> mappCopy = null;
        InputStream inputStream = null;
        HttpURLConnection conn = null;

        try {
            String params = parseQueryString(fullUrl);
            if (fullUrl.split("\\?").length > 1) {
                fullUrl = fullUrl.split("\\?")[0];
            }

            fullUrl = UrlMapper.mapUrl(context, fullUrl);
            fullUrl = InterceptorHelper.resolveUrl(interceptor, context, fullUrl, httpParams, null, msg, tag);
            conn = openConnection(context, new URL(fullUrl));

            if (!connectionTags.contains(tag)) {
                connectionTags.add(tag);
            }
            conn.setRequestMethod("POST");
            if (hasCookieAndFlag(isRelativeUrl)) {
                setCookieHeader(conn);
            }
            setAcceptEncodingHeader(conn);
            setFromHeader(conn);
            setUserAgentHeader(conn);
            conn.setRequestProperty("Accept-Language", "UTF-8");
            conn.setConnectTimeout(cfg.connectTimeout);
            conn.setReadTimeout(cfg.readTimeout);
            conn.setDoOutput(true);
            conn.setDoInput(true);

            Map<String, Object> mapp = nonNullMap(httpParams);
            int cacheKey = CacheManager2.buildKey(url, mapp);
            mappCopy = copyAsStrings(mapp);

            //添加公共的参数
            mergeCommonParams(context, mapp, cfg.baseUrl);
            if (interceptor != null) {
                interceptor.getParams(context, fullUrl, mapp, null, msg, tag);
            }

            Codec encryptor = createEncryptor(context, mapp, tag, cfg, fullUrl, isEncryptionEnabled);
            String contentType = setContentTypeHeader(context, encryptor, cfg, isEncryptionEnabled, conn, fullUrl);
            // With an empty parameter map the body is just the query string; otherwise the codec
            // formats the parameters together with it.
            if (mapp.size() > 0) {
                params = encryptor.formatParams(mapp, params);
            }

            writeRequestBody(context, fullUrl, conn, contentType, params, isEncryptionEnabled, encryptor);
            AppLogger.info("urlAll", fullUrl);

            inputStream = conn.getInputStream();

            if (isCancelled(tag)) {
                msg.arg1 = 2;
                return;
            }
            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                readResponseToFile(context, conn, inputStream, msg, tag, encryptor);
                if (cfg.needEncrypt) {
                    CacheManager2.getInstance(context).putCache(cacheKey, cfg.baseUrl, ValueConverter.toStringSafe(msg.obj));
                }
                bSucess = true;
            } else {
                bSucess = false;
                msg.arg1 = 1;
            }
            if (isCancelled(tag)) {
                msg.arg1 = 2;
            }
            InterceptorHelper.notifyResponseCode(interceptor, context, fullUrl, mapp, responseCode, startTime);
        } catch (Exception e) {
            InterceptorHelper.notifyException(e, interceptor, context, fullUrl, startTime);
            AppLogger.debug("tavi", "", e);
            // Unlike executeRequest, an exception is treated as a cancellation only if the
            // connection had been opened.
            if (conn != null && isCancelled(tag)) {
                msg.arg1 = 2;
                AppLogger.error("tavi", "5 connectionTags not contains tag>>" + tag);
            } else {
                bSucess = false;
                msg.arg1 = 1;
            }
        } finally {
            finishRequest(msg, tag, cfg, isRelativeUrl, bSucess, conn);
            closeQuietly(inputStream);
            disconnectQuietly(conn);

            // 如果数据异常,再次请求
            if (shouldRetry(tag, cfg.retryCount, bSucess)) {
                retryCounts.put(tag, retryCounts.get(tag) + 1);
                executeFileRequest(context, url, mappCopy, msg, tag, cfg);
            }
        }
    }

    /**
     * Same as startRequest but with an optional dialog and custom loading text.
     */
    public synchronized void startRequestSimple(Context context, Handler handler, String url, Map<String, Object> httpParams, boolean showProgress, String loadingMessage) {
        startRequestWithRetry(context, handler, url, httpParams, showProgress, loadingMessage, -1, false);
    }

    /**
     * The tag string is passed on as baseUrl, not as cfg.requestTag, so it becomes the funcName
     * common parameter and the base URL given to the cache.
     */
    public synchronized void startRequestWithTag(Context context, Handler handler, String url, Map<String, Object> httpParams, boolean showProgress, String loadingMessage, String tag) {
        startRequestFull(context, handler, url, httpParams, showProgress, loadingMessage, -1, tag, 3000, 30000, false);
    }

}
