/*
 * Runs one phone-number authentication request and delivers its outcome to the caller's CallBack.
 * Construction starts a timeout timer. Each request method first checks the CacheManager cache and
 * RequestLimiter, then builds a request with requestFactory and keeps the returned HttpHandler so
 * the timer can cancel it. getAuthoriseCode first asks ConnectivityManager for a cellular network
 * and sends the request from that network's onAvailable. Results with code 0 are cached and
 * decrypted before delivery. toSucceed and toFailed cancel the timer, deliver at most once by
 * nulling callBack, unregister network callbacks and report the outcome through ResultHelper.
 */
package com.sdk.mobile.handler;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.sdk.base.api.CallBack;
import com.sdk.cache.CacheManager;
import com.sdk.callback.RequestCallback;
import com.sdk.common.RandomUtil;
import com.sdk.common.RequestLimiter;
import com.sdk.config.SdkConfig;
import com.sdk.helper.ResultHelper;
import com.sdk.http.HttpHandler;
import com.sdk.mobile.manager.login.cucc.UiOauthManager;
import com.sdk.operator.OperatorConstants;
import com.sdk.request.requestFactory;
import com.sdk.settings.SettingsUtil;
import com.sdk.text.TextUtil;
import com.sdk.trace.TraceLog;
import com.sdk.trace.TraceSession;

import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本机号码认证请求管理类
 */
public class MobileHandler<T> {

    private static final String TAG = MobileHandler.class.getName();
    /**
     * Set to null after the first delivery, so later toSucceed or toFailed calls (for example a
     * timeout after a result) do not invoke it again.
     */
    private CallBack<T> callBack;
    /**
     * Most recent request handle; ZzxTimer.finish cancels it when the timeout fires, and each
     * request method overwrites it.
     */
    private HttpHandler httpHandler;
    /**
     * Armed in init, so the timeout counts from construction rather than from the request call.
     */
    private MobileHandler<T>.ZzxTimer zzxTimer;
    private static Boolean isDebug = SdkConfig.DEBUG;
    private Context mContext;
    private boolean isFirst = false;
    /**
     * Timeout in seconds, also passed to ResultHelper.report with every outcome.
     */
    private int timeOut;
    private ConnectivityManager connectivityManager;
    /**
     * Static, so the callback is shared across all instances. A later getAuthoriseCode unregisters
     * the earlier one before replacing it.
     */
    private static ConnectivityManager.NetworkCallback networkcallback;
    /**
     * Target URL opened over the cellular network once it becomes available in getAuthoriseCode.
     */
    private URL url2;
    /**
     * Assigned on the network callback's thread in onAvailable and polled by get(); it stays null
     * until a cellular network is delivered.
     */
    private HttpURLConnection connection;

    public MobileHandler(Context context, int timeOut, CallBack<T> callBack) {
        init(context, timeOut, callBack);
    }

    public MobileHandler(Context context, CallBack<T> callBack) {
        // Reads the timeout in seconds from the "mobile_time_out" setting, defaulting to 30.
        int timeOut = SettingsUtil.getInt(context, "mobile_time_out", 30);
        init(context, timeOut, callBack);
    }

    private void init(Context context, int timeOut, CallBack<T> callBack) {
        this.callBack = callBack;
        mContext = context;
        // Zero or negative timeouts fall back to 30 seconds, e.g. 0 gives a 30000 ms timer.
        if (timeOut <= 0) {
            timeOut = 30;
        }
        this.timeOut = timeOut;
        // Converts seconds to milliseconds with int arithmetic: 30 becomes 30000.
        zzxTimer = new ZzxTimer(1000 * timeOut);
        zzxTimer.start();

        // Starts the trace session whose id toFailed and the timer read when no session is
        // supplied.
        TraceSession.init();

    }

    /**
     * Builds the same JSON failure text (code 1, status 102001) that getAuthoriseCode logs;
     * returns null if JSON construction throws.
     */
    private String returnResult() {

        try {
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("code", 1);
            jsonObject1.put("status", 102001);
            jsonObject1.put("msg", "选择流量通道失败");
            return jsonObject1.toString();

        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Order matters: the session id falls back to a random 20-character string, the timer is
     * cancelled so it cannot fire later, the callback is invoked once and cleared, and only then
     * are network callbacks released and the result reported. The catch branch repeats the
     * session, timer, callback and report steps but skips release and unregistering.
     */
    private void toFailed(int code, int status, String msg) {
        try {
            String session = TraceSession.getInstance().getSessionId();
            if (TextUtil.isEmpty(session)) {
                session = RandomUtil.randomString(20);
            }
            if (zzxTimer != null) {
                zzxTimer.cancel();
            }

            if (callBack != null) {
                callBack.onFailed(code, status, msg, session);
                callBack = null;
            }

            release();
            UiOauthManager.getInstance(mContext).unregisterNetworkCallback();
            ResultHelper.report(mContext, status, msg, session, timeOut);
        } catch (Exception e) {
            String session = TraceSession.getInstance().getSessionId();
            if (TextUtil.isEmpty(session)) {
                session = RandomUtil.randomString(20);
            }
            if (zzxTimer != null) {
                zzxTimer.cancel();
            }

            if (callBack != null) {
                callBack.onFailed(code, status, msg, session);
                callBack = null;
            }

            ResultHelper.report(mContext, status, msg, session, timeOut);
        }

    }

    /**
     * Mirrors toFailed for results, but keeps the caller's session unless it is empty. It is also
     * used for non-zero outcomes, such as the timeout (101005) and decryption failure (302001), so
     * onSuccess can carry an error code.
     */
    private void toSucceed(int code, String msg, int status, T data, String session) {
        try {
            if (TextUtil.isEmpty(session)) {
                session = RandomUtil.randomString(20);
            }
            if (zzxTimer != null) {
                zzxTimer.cancel();
            }

            if (callBack != null) {
                Log.d(TAG, "toSucceed: " + data);
                callBack.onSuccess(code, msg, status, data, session);
                callBack = null;
            }
            release();
            UiOauthManager.getInstance(mContext).unregisterNetworkCallback();
            ResultHelper.report(mContext, status, msg, session, timeOut);
        } catch (Exception e) {
            if (TextUtil.isEmpty(session)) {
                session = RandomUtil.randomString(20);
            }
            if (zzxTimer != null) {
                zzxTimer.cancel();
            }

            if (callBack != null) {
                Log.d(TAG, "toSucceed: " + data);
                callBack.onSuccess(code, msg, status, data, session);
                callBack = null;
            }

            ResultHelper.report(mContext, status, msg, session, timeOut);
        }


    }

    /**
     * Wall-clock deadline; the 1500 default is always replaced by the constructor argument.
     */
    class TimeCount {

        private long millisInFuture = 1500;
        private long startMillis;

        public TimeCount(long millisInFuture) {
            this.millisInFuture = millisInFuture;
            startMillis = System.currentTimeMillis();
        }

        public boolean isFinished() {

            long millis = System.currentTimeMillis();
            // Strictly greater than: with 1000 ms, 1000 ms elapsed is not yet finished, but 1001
            // ms is.
            return (millis - startMillis) > millisInFuture;
        }
    }


    // 最多等待1秒，直到移动网络连接可用
    public HttpURLConnection get() {
        // Spins without sleeping, returning the connection as soon as onAvailable assigns it or
        // null after one second; it blocks the calling thread throughout.
        TimeCount timeCount = new TimeCount(1000);
        while (true) {
            if (timeCount.isFinished()) {
                return null;
            }
            if (connection != null) {
                return connection;
            }
        }
    }


    /*
    单独获取授权码
     */
    public void getAuthor(int serviceType) {
        // A cached entry for this serviceType and the CUCC operator code short-circuits the
        // request, reporting code 0, status 100 with the cached data and session.
        String jsonStr = CacheManager.readCache(mContext, serviceType, OperatorConstants.Operator.CUCC.getCode());
        if (TextUtil.isNotEmpty(jsonStr)) {
            String session = CacheManager.getSession(jsonStr);
            T data = (T) CacheManager.getData(jsonStr);
            toSucceed(0, "成功", 100, data, session);
            return;
        }

        // The limiter is checked before any network work; recordRequest runs only when the server
        // answers, never on onFailure.
        if (!RequestLimiter.canRequest(mContext)) {
            toFailed(1, 201001, "操作频繁请,稍后再试");
            return;
        }
        // The address list is collected but not passed on here, unlike getAuthorise.
        getip();
        requestFactory rf = new requestFactory();
        httpHandler = rf.requestAuthor(mContext, serviceType, new RequestCallback<T>() {
            @Override
            public void onSuccess(int code, String msg, int status, T result, String session) {
                RequestLimiter.recordRequest(mContext);
                // Only code 0 is cached and decrypted; the cache is written from the raw result
                // before decryption.
                if (code == 0) {
                    String cache = CacheManager.buildCache(result, session);
                    CacheManager.saveCache(mContext, serviceType, cache, OperatorConstants.Operator.CUCC.getCode());
                    try {
                        // A null decrypt result is reported through toSucceed with code 1 and
                        // status 302001.
                        result = (T) ResultHelper.decrypt(mContext, String.valueOf(result));
                        if (result == null) {
                            toSucceed(1, "SDK解密异常", 302001, result, session);
                            return;
                        }
                        JSONObject jsonObject = new JSONObject(String.valueOf(result));
                        // For serviceType 1 the "fakeMobile" key is dropped; if decryption or JSON
                        // parsing throws, the exception is swallowed and whatever result holds at
                        // that point is delivered.
                        if (serviceType == 1) {
                            jsonObject.remove("fakeMobile");
                            result = (T) jsonObject.toString();
                        }
                    } catch (Exception e) {
                    }
                }

                Log.d(TAG, "onSuccess:getAuthor: " + result);
                toSucceed(code, msg, status, result, session);
                Log.d(TAG, "getAuthoriseCode: " + code);
            }

            @Override
            public void onFailure(int code, int status, String msg) {
                toFailed(code, status, msg);
                Log.d(TAG, "onFailure: " + code);
            }

        });
    }

    /**
     * Same flow as getAuthor, except the device's current IP addresses are sent with the request.
     */
    public void getAuthorise(int serviceType) {
        String jsonStr = CacheManager.readCache(mContext, serviceType, OperatorConstants.Operator.CUCC.getCode());
        if (TextUtil.isNotEmpty(jsonStr)) {
            String session = CacheManager.getSession(jsonStr);
            T data = (T) CacheManager.getData(jsonStr);
            toSucceed(0, "成功", 100, data, session);
            return;
        }
        if (!RequestLimiter.canRequest(mContext)) {
            toFailed(1, 201001, "操作频繁请,稍后再试");
            return;
        }
        List list = getip();
        Log.d(TAG, "getAuthorise: 6.0 getIP" + list);
        requestFactory rf = new requestFactory();
        httpHandler = rf.requestAuthorise(mContext, serviceType, list, new RequestCallback<T>() {
            @Override
            public void onSuccess(int code, String msg, int status, T result, String session) {
                RequestLimiter.recordRequest(mContext);
                if (code == 0) {
                    String cache = CacheManager.buildCache(result, session);
                    CacheManager.saveCache(mContext, serviceType, cache, OperatorConstants.Operator.CUCC.getCode());
                    try {
                        result = (T) ResultHelper.decrypt(mContext, String.valueOf(result));
                        if (result == null) {
                            toSucceed(1, "SDK解密异常", 302001, result, session);
                            return;
                        }
                        JSONObject jsonObject = new JSONObject(String.valueOf(result));
                        if (serviceType == 1) {
                            jsonObject.remove("fakeMobile");
                            result = (T) jsonObject.toString();
                        }
                    } catch (Exception e) {
                    }
                }

                toSucceed(code, msg, status, result, session);
                Log.d(TAG, "getAuthoriseCode: " + code);
            }

            @Override
            public void onFailure(int code, int status, String msg) {
                toFailed(code, status, msg);
                Log.d(TAG, "onFailure: " + code);
            }

        });
    }

    public void getAuthoriseCode(int serviceType) {
        // Any exception in this method falls back to getAuthorise with the same serviceType.
        try {
            // Cache and limiter checks match getAuthor; a hit or a refusal returns before any
            // cellular network is requested.
            String jsonStr = CacheManager.readCache(mContext, serviceType, OperatorConstants.Operator.CUCC.getCode());
            if (TextUtil.isNotEmpty(jsonStr)) {
                String session = CacheManager.getSession(jsonStr);
                T data = (T) CacheManager.getData(jsonStr);
                toSucceed(0, "成功", 100, data, session);
                return;
            }
            if (!RequestLimiter.canRequest(mContext)) {
                toFailed(1, 201001, "操作频繁请,稍后再试");
                return;
            }
            connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Endpoint on the PRODUCE_DZH host that is opened over the cellular network.
            String path1 = SdkConfig.Host.PRODUCE_DZH.getUrl() + "/dro/netm/v1.0/qc";
            try {
                url2 = new URL(path1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Below Lollipop nothing is sent, and the caller hears nothing until the timer reports
            // timeout 101005.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 请求蜂窝移动网络通道
                NetworkRequest.Builder builder = new NetworkRequest.Builder();
                builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
                NetworkRequest request = builder.build();
                // Unregisters any earlier static callback through this instance's
                // ConnectivityManager, assigned just above, before the field is replaced.
                release();
                networkcallback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(final Network network) {
                        try {
                            if (network != null) {
                                // Assigning connection here is what lets get() return non-null on
                                // the requesting thread.
                                connection = (HttpURLConnection) network.openConnection(url2);
                                Log.d(TAG, "onAvailable: " + network.openConnection(url2));
                            }
                            // Collected after the cellular network is available, so the list
                            // reflects the interfaces up at that moment.
                            List list = getip();
                            Log.d(TAG, "强开后获取到的Ip " + list);

                            requestFactory rf = new requestFactory();
                            // The request runs from the network callback, so its outcome arrives
                            // asynchronously and replaces httpHandler for the timer.
                            httpHandler = rf.requestAuthorise(mContext, serviceType, list, new RequestCallback<T>() {
                                @Override
                                public void onSuccess(int code, String msg, int status, T result, String session) {
                                    RequestLimiter.recordRequest(mContext);
                                    if (code == 0) {
                                        String cache = CacheManager.buildCache(result, session);
                                        CacheManager.saveCache(mContext, serviceType, cache, OperatorConstants.Operator.CUCC.getCode());
                                        try {
                                            result = (T) ResultHelper.decrypt(mContext, String.valueOf(result));
                                            if (result == null) {
                                                toSucceed(1, "SDK解密异常", 302001, result, session);
                                                return;
                                            }
                                            JSONObject jsonObject = new JSONObject(String.valueOf(result));
                                            if (serviceType == 1) {
                                                jsonObject.remove("fakeMobile");
                                                result = (T) jsonObject.toString();
                                            }
                                        } catch (Exception e) {
                                        }
                                    }

                                    toSucceed(code, msg, status, result, session);
                                    Log.d(TAG, "getAuthoriseCode: " + code);
                                }

                                @Override
                                public void onFailure(int code, int status, String msg) {
                                    toFailed(code, status, msg);
                                    Log.d(TAG, "onFailure: " + code);
                                }

                            });
                        } catch (Exception e) {
                            // Exceptions here are only logged; no result is delivered, so the
                            // caller learns of the failure only when the timer fires.
                            Log.d(TAG, "onAvailable: " + e);
                        }
                        Log.d(TAG, "使用移动网络访问 1");
                    }
                };
                Log.d(TAG, "getAuthoriseCode: " + getip());
                if (connectivityManager != null) {
                    // Asks the system to bring up a cellular network with internet capability;
                    // onAvailable fires when it is ready.
                    connectivityManager.requestNetwork(request, networkcallback);
                }
                Log.d(TAG, "getAuthoriseCode: connectivityManager.requestNetwork :" + connectivityManager);
                // The get() inside this log statement already waits up to one second.
                Log.d(TAG, "getAuthoriseCode: get方法" + get());
                // get() is called again here and waits up to another second. The 102001 failure
                // then unregisters the cellular callback.
                if (get() == null) {
                    // The JSON from returnResult and the one built below are used only for
                    // logging; toFailed carries the actual failure.
                    returnResult();
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("code", 1);
                    jsonObject1.put("status", 102001);
                    jsonObject1.put("msg", "选择流量通道失败");
                    String msg = jsonObject1.toString();
                    Log.d(TAG, "jsonObject:" + msg);
                    toFailed(1, 102001, "选择流量通道失败");
                }
            }
        } catch (Exception e) {
            // 出现异常时改走普通请求
            getAuthorise(serviceType);
        }

    }

    /**
     * Prepares CacheManager state, then requests the number with a null access code; code 0
     * results are decrypted, with a null decrypt result mapped to 302001. No cache lookup or rate
     * limit applies.
     */
    public void getMobileByCode(String authCode) {
        CacheManager.prepareMobileByCode(mContext);
        requestFactory rf = new requestFactory();
        httpHandler = rf.requestMobileByCode(mContext, authCode, null, new RequestCallback<T>() {
            @Override
            public void onSuccess(int code, String msg, int status, T result, String session) {
                if (code == 0) {
                    result = (T) ResultHelper.decrypt(mContext, String.valueOf(result));
                    if (result == null) {
                        toSucceed(1, "SDK解密异常", 302001, result, session);
                        return;
                    }
                }
                toSucceed(code, msg, status, result, session);
            }

            @Override
            public void onFailure(int code, int status, String msg) {
                toFailed(code, status, msg);
            }

        });
    }

    /**
     * Unlike the one-argument form, the result is passed to toSucceed as received, without
     * decryption.
     */
    public void getMobileByCode(String authCode, String accessCode) {
        CacheManager.prepareMobileByAccessCode(mContext);
        requestFactory rf = new requestFactory();
        httpHandler = rf.requestMobileByCode(mContext, authCode, accessCode, new RequestCallback<T>() {
            @Override
            public void onSuccess(int code, String msg, int status, T result, String session) {
                toSucceed(code, msg, status, result, session);
            }

            @Override
            public void onFailure(int code, int status, String msg) {
                toFailed(code, status, msg);

            }

        });
    }


    public List getip() {
        List list = new ArrayList();
        try {
            for (Enumeration<NetworkInterface> enNetI = NetworkInterface
                    .getNetworkInterfaces(); enNetI.hasMoreElements(); ) {
                NetworkInterface netI = enNetI.nextElement();
                if (netI.isVirtual()) continue;
                if (!netI.isUp()) continue;
                for (Enumeration<InetAddress> enumIpAddr = netI.getInetAddresses(); enumIpAddr
                        .hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (inetAddress != null) {
                        if (inetAddress instanceof Inet4Address || inetAddress instanceof Inet6Address) {
                            list.add(inetAddress.getHostAddress());
                            Log.d(TAG, "getip: " + inetAddress.getHostAddress());
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return list;
    }

    //通过imsi、iccid取号
    public void imsiIccidGetMobile(String imsi, String iccid) {
        // Same shape as getMobileByCode: code 0 results are decrypted, and a null decrypt result
        // is reported as 302001 through toSucceed.
        requestFactory rf = new requestFactory();
        httpHandler = rf.requestMobileByImsi(mContext, imsi, iccid, new RequestCallback<T>() {
            @Override
            public void onSuccess(int code, String msg, int status, T result, String session) {
                if (code == 0) {
                    result = (T) ResultHelper.decrypt(mContext, String.valueOf(result));
                    if (result == null) {
                        toSucceed(1, "SDK解密异常", 302001, result, session);
                        return;
                    }
                }
                toSucceed(code, msg, status, result, session);
            }

            @Override
            public void onFailure(int code, int status, String msg) {
                toFailed(code, status, msg);
            }

        });
    }

    /**
     * One-shot timeout posted to the main looper; run calls finish when the delay elapses unless
     * cancel removed it first.
     */
    public class ZzxTimer implements Runnable {

        /**
         * Bound to the main looper, so the timeout outcome is delivered on the main thread.
         */
        private Handler handler = new Handler(Looper.getMainLooper());
        private long delayMillis;

        ZzxTimer(long delayMillis) {
            this.delayMillis = delayMillis;
        }


        public void start() {
            handler.postDelayed(this, delayMillis);
        }

        /**
         * Cancels the in-flight request, if any, then reports code 1, status 101005 through
         * toSucceed with the trace session id.
         */
        private void finish() {
            if (httpHandler != null) {
                TraceLog.debug(TAG, "超时，已取消请求", isDebug);
                httpHandler.cancel();
            }

            toSucceed(1, "超时", 101005, null, TraceSession.getInstance().getSessionId());
        }

        public void cancel() {
            // Removing a runnable that is not pending has no effect, so repeated cancels from
            // toSucceed and toFailed are harmless.
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            finish();
        }
    }

    /**
     * Works only after getAuthoriseCode has assigned connectivityManager; clearing the static
     * field makes a second call do nothing.
     */
    public void release() {
        if (connectivityManager != null && networkcallback != null) {
            connectivityManager.unregisterNetworkCallback(networkcallback);
            networkcallback = null;
        }
    }
}
