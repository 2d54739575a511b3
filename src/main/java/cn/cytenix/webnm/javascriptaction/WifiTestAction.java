/*
 * Answers the web page's wifiInfoQuery request with details of the current Wi-Fi connection.
 * Action 1 arms a five-second failure timer and requests the outer IP over HTTP. It also registers
 * a receiver for connectivity, Wi-Fi state and scan broadcasts and starts a scan. Action 0
 * unregisters the receiver and stops everything. Each broadcast refreshes the shared connection
 * fields and sends them to the page. The first send clears isTimeOut, so the timer then stays
 * silent. The outer IP arrives through a Handler callback and is included in whichever send
 * follows it.
 */
package cn.cytenix.webnm.javascriptaction;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.util.ArrayMap;

import app.core.AppLogger;
import app.core.ChannelConverter;
import app.core.MessageHandler;
import app.core.ValueConverter;
import app.voicetest.NetTestComponent;
import app.voicetest.WifiLocator;
import app.voicetest.WifiTestComponent;

import cn.cytenix.commonbase.BaseActivity;
import cn.cytenix.util.MtHttpClient;
import cn.cytenix.webnm.MtJavaNMScriptAction;
import cn.cytenix.webnm.bean.WifiTestInfo;

import net.evberex.PingTestCallback;

import web.hybrid.HybridResponse;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class WifiTestAction extends MtJavaNMScriptAction implements PingTestCallback {

    /**
     * Starts true and is only cleared by sendWifiResult; the timer task reports failure only while
     * it is still true.
     */
    private boolean isTimeOut = true;
    /**
     * The last scan list from WifiManager. Its entries have surrounding quotes stripped in place
     * during refresh, and the list is cleared when Wi-Fi is reported disabled.
     */
    private List<ScanResult> resultList;
    /**
     * Defaults to "" rather than null so the equals comparison against scan results in
     * refreshWifiInfo cannot throw.
     */
    private String mBSSID = "";
    // 连接热点的SSID
    private String mSSID = "";

    // 连接热点的速率
    private int mWifiSpeed;

    // 信号强度
    private int mRssi;

    // 连接热点的加密方式
    private String mEncrypttype = "";

    // 连接热点的频率
    private int mFrequency;

    // 连接热点的信道
    private int mChannel;

    // wiFi网络对应的IP地址
    private String mIPAddr = "";

    //外网ip
    private String outerIpAddress = "";

    //手机MAC地址
    private String mMac = "";

    private WifiTestComponent wifiTestComponent;
    private WifiScanReceiver mScanResultReceiver;
    /**
     * Guards unregisterReceiver, because Android throws IllegalArgumentException when a receiver
     * that is not registered is unregistered.
     */
    private boolean isRegistered = false;

    private WifiLocator.ResultCallback wifiInfoListener;
    private Timer timer;

    /**
     * These ping-test callbacks are accepted and ignored; the Wi-Fi details come from broadcasts
     * instead.
     */
    @Override
    public void testDidEnd(Map<String, Object> result, NetTestComponent component) {

    }

    @Override
    public void testDidUpdate(Map<String, Object> result, NetTestComponent component) {

    }

    @Override
    public void testDidOne(Map<String, Object> result, NetTestComponent component) {

    }

    /**
     * Connectivity changes are always subscribed. Wi-Fi state and scan-result broadcasts, and the
     * scan itself, are only requested if Wi-Fi is enabled at this moment.
     */
    private void initWifi() {
        WifiManager mWifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        IntentFilter mFilter = new IntentFilter();
        // 监听网络连接状态改变
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        // wifi是否打开
        if (mWifiManager != null && mWifiManager.isWifiEnabled()) {
            //监听wifi状态改变
            mFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            // 监听wifi中AP的状态更新
            mFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        }

        // One receiver instance is kept and reused, so stopTestingComponent unregisters the same
        // object that was registered.
        if (mScanResultReceiver == null) {
            mScanResultReceiver = new WifiScanReceiver();
        }
        getContext().registerReceiver(mScanResultReceiver, mFilter);
        isRegistered = true;
        if (mWifiManager != null && mWifiManager.isWifiEnabled()) {
            mWifiManager.startScan();
        }
    }

    /**
     * Handles the outer-IP reply that MtHttpClient delivers through MessageHandler. Messages with
     * any other what code return false and are left unhandled here.
     */
    private final Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // 外网IP请求返回的消息
            if (msg.what == 2048642199) {
                // 请求成功
                if (MtHttpClient.getResultCode(msg) == 1) {
                    // Expects a body shaped like {"data":{"ip":"..."}}. A missing key throws
                    // JSONException, which is logged and leaves the previous outerIpAddress in
                    // place.
                    try {
                        JSONObject jsonObject;

                        AppLogger.debug("登录改造","WifiTestAction requestOuterIpAddress msg.obj: "+msg.obj);
                        String response = msg.obj.toString();
                        jsonObject = new JSONObject(response).getJSONObject("data");
                        outerIpAddress = jsonObject.getString("ip");
                    } catch (JSONException e) {
                        AppLogger.debug(getClass().getName(), "", e);
                    }
                } else {
                    // A failed request clears the outer IP, so a stale value is not sent.
                    outerIpAddress = "";
                }
                return true;
            }
            return false;
        }
    };

    /**
     * A non-static inner class, so it reads and writes the enclosing action's fields directly.
     */
    public class WifiScanReceiver extends BroadcastReceiver {

        /**
         * 刷新wifi信息
         */
        public final void refreshWifiInfo() {
            // If the Wi-Fi service or the connection info is unavailable, the fields are reset and
            // nothing is sent, which leaves the five-second timer free to report failure.
            WifiManager mWifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (null == mWifiManager) {
                resetWifiInfo();
                return;
            }
            // 连接到的热点的信息
            WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
            if (null == wifiInfo) {
                resetWifiInfo();
            } else {
                mSSID = (null == wifiInfo.getSSID() ? "" : wifiInfo.getSSID());
                mBSSID = (null == wifiInfo.getBSSID() ? "" : wifiInfo.getBSSID());
                mRssi = wifiInfo.getRssi();
                mMac = wifiInfo.getMacAddress();
                mWifiSpeed = wifiInfo.getLinkSpeed();
                // Android reports the connection SSID wrapped in double quotes when it is valid
                // UTF-8, so "\"Office\"" becomes Office. This lets it match scan SSIDs below.
                if (mSSID.startsWith("\"") && mSSID.endsWith("\"")) {
                    mSSID = mSSID.substring(1, mSSID.length() - 1);
                }
                // Sent before the scan list is walked; the payload does not carry the encryption,
                // frequency or channel fields.
                sendWifiResult();
            }
            // 搜索到的热点列表
            resultList = mWifiManager.getScanResults();
            if (resultList != null) {
                for (ScanResult sr : resultList) {
                    // Quotes are stripped in place on the ScanResult objects so the comparison
                    // below uses the same form as the connection SSID.
                    if (sr.SSID.startsWith("\"") && sr.SSID.endsWith("\"")) {
                        sr.SSID = sr.SSID.substring(1, sr.SSID.length() - 1);
                    }

                    // Matching both SSID and BSSID selects the exact access point. If several
                    // entries match, the last one wins.
                    if ((mSSID.equals(sr.SSID) && mBSSID.equals(sr.BSSID))) {
                        mEncrypttype = sr.capabilities;
                        mFrequency = sr.frequency;
                        mChannel = ChannelConverter.frequencyToChannel(mFrequency);
                    }
                }
            }
        }

        /**
         * 重置wifi的信息
         */
        public final void resetWifiInfo() {
            // Falls back to the first non-loopback IPv4 address on any interface, because this
            // runs when Wi-Fi data is unavailable.
            mIPAddr = getLocalIpAddress() == null ? "0.0.0.0" : getLocalIpAddress();
            mSSID = "";
            mBSSID = "";
            // -1 marks the numeric fields as unknown.
            mRssi = -1;
            mWifiSpeed = -1;
            mEncrypttype = "";
            mFrequency = -1;
            mChannel = -1;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                if (!WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
                    if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                        // A missing extra defaults to 0, which is WIFI_STATE_DISABLING, so it does
                        // not count as disabled.
                        int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                        // 如果关闭了WIFI功能，那就清空数据
                        if (state == WifiManager.WIFI_STATE_DISABLED &&
                                resultList != null) {
                            resultList.clear();
                        }
                    } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                        ConnectivityManager ConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo activeNetInfo = ConnectivityManager.getActiveNetworkInfo();
                        if (activeNetInfo != null && activeNetInfo.isAvailable()) {
                            if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                                // When mobile data is the active network, the Wi-Fi fields are
                                // reset; refreshWifiInfo below may fill them again from the
                                // connection info.
                                resetWifiInfo();
                            } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                                WifiManager mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                                // getIpAddress packs IPv4 with the first octet in the low byte.
                                // For example, 0x0101A8C0 gives 192 (0xC0), 168 (0xA8), 1 and 1,
                                // so 192.168.1.1. The & 0xff masks keep each part in the range 0
                                // to 255 even for negative ints.
                                int ipAddr = mWifiManager.getConnectionInfo().getIpAddress();
                                mIPAddr = String.format(Locale.getDefault(),
                                        "%d.%d.%d.%d",
                                        (ipAddr & 0xff),
                                        (ipAddr >> 8 & 0xff),
                                        (ipAddr >> 16 & 0xff),
                                        (ipAddr >> 24 & 0xff));
                            }
                        } else {
                            // No active or available network means there is no local IP to show.
                            mIPAddr = "0.0.0.0";
                        }
                    }
                }
                refreshWifiInfo();
            } catch (Exception e) {
                AppLogger.debug("alin", "", e);
            }
        }
    }

    /**
     * The reply comes back to callback above. Error and timeout toasts are turned off, so a
     * failure only leaves the outer IP empty.
     */
    private void requestOuterIpAddress() {
        String url = "/mtapp-mtno-uep-base/config/requestip";
        MtHttpClient client = MtHttpClient.getInstance();
        BaseActivity activity = getContext();
        MessageHandler handle = new MessageHandler(callback, getContext());
        handle.showErrorToast = false;
        handle.showTimeoutToast = false;
        client.startRequest(activity, handle, url, new HashMap<String, Object>());
    }

    /**
     * The connected branch also saves the five values through WifiTestInfo. The other branch sends
     * empty values, RSSI 0, and a "no Wi-Fi info" error text.
     */
    private void sendWifiResult() {
        // Cleared on both branches, so once any result has been sent the timer no longer reports
        // failure.
        isTimeOut = false;
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        if (isWifiConnect()) {
            arrayMap.put("ssid", mSSID);
            arrayMap.put("RSSI", mRssi);
            arrayMap.put("bssid", mBSSID);
            arrayMap.put("localIp", mIPAddr);
            arrayMap.put("outerIp", outerIpAddress);
            arrayMap.put("errorMessage", "");

            WifiTestInfo.saveWifiSsid(getContext(), mSSID);
            WifiTestInfo.saveWifiRssi(getContext(), mRssi);
            WifiTestInfo.saveWifiBssid(getContext(), mBSSID);
            WifiTestInfo.saveWifiLocalIp(getContext(), mIPAddr);
            WifiTestInfo.saveWifiOuterIp(getContext(), outerIpAddress);
        } else {
            arrayMap.put("ssid", "");
            arrayMap.put("RSSI", 0);
            arrayMap.put("bssid", "");
            arrayMap.put("localIp", "");
            arrayMap.put("outerIp", "");
            arrayMap.put("errorMessage", "无WIFI信息");
        }
        // Each map entry is copied into the response data before it is sent to the page.
        HybridResponse wifiResponse = buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> entry : arrayMap.entrySet()) {
            wifiResponse.putData(entry.getKey(), entry.getValue());
        }

        AppLogger.writeLogFile("wifiInfoQuery Android-----> H5："+wifiResponse.data.toString(),1,"组件改造测试日志");
        callMtJavaScriptOnUiThread(wifiResponse);
    }

    /**
     * The outer-IP request is started first, but if its reply comes after the first broadcast,
     * that first send carries an empty outerIp and only later sends include it.
     */
    private void startComponent() {
        requestOuterIpAddress();
        initWifi();
        setTesting(true);
    }

    /**
     * Each step is guarded, so a stop from action 0 followed by onDestroy does not stop the
     * component or unregister the receiver twice.
     */
    private void stopTestingComponent() {
        if (wifiTestComponent != null && isTesting()) {
            wifiTestComponent.listener2 = null;
            wifiTestComponent.stop2();
            wifiTestComponent = null;
        }
        if (mScanResultReceiver != null && getContext() != null && isRegistered) {
            getContext().unregisterReceiver(mScanResultReceiver);
            isRegistered = false;
        }
        stopTimer();
        setTesting(false);
        stopBaseComponent();
    }

    private void stopTimer(){
        if(timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 获取本机IP地址
     *
     * @return 第一个非回环的IPv4地址，获取不到时返回空字符串
     */
    @Override
    public String getLocalIpAddress() {
        // Interfaces are walked in enumeration order, so when both Wi-Fi and mobile are up, the
        // result depends on which interface the system lists first.
        try {
            Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces();
            while (en.hasMoreElements()) {
                Enumeration<InetAddress> en2 = en.nextElement()
                        .getInetAddresses();
                while (en2.hasMoreElements()) {
                    InetAddress inetAddress = en2.nextElement();
                    if (!inetAddress.isLoopbackAddress()
                            && inetAddress instanceof Inet4Address) {
                        return ValueConverter.toStringSafe(inetAddress.getHostAddress());
                    }
                }
            }
        } catch (SocketException e) {
            AppLogger.debug("alin", "", e);
        }
        return "";
    }

    private void testWifi(JSONObject jsonObject) {
        // Returns only when the context is null and a test is already running; a null context with
        // no running test still goes on.
        if (getContext() == null) {
            if (isTesting()) {
                return;
            }
        }
        try {
            // Set before the dispatch, so even action 0 passes the isTesting check inside
            // stopTestingComponent. Unknown action values leave testing set to true.
            setTesting(true);
            // get throws if "action" is missing; the exception is caught below and reported as a
            // wifiInfoQuery failure.
            int type = ValueConverter.toInt(jsonObject.get("action"));
            switch (type) {
                case 0:
                    stopTestingComponent();
                    break;
                case 1:
                    //WIFI5秒内未获取到数据则返回失败
                    timeOut();
                    // The timer is armed before the receiver is registered, so even a very quick
                    // first broadcast is covered.
                    startComponent();
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            testFailed(e.getMessage(), "wifiInfoQuery");
        }
    }

    /**
     * Runs once after 5000 ms on the Timer's own thread and reports failure only if no send has
     * happened by then.
     */
    private void timeOut() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (isTimeOut) {
                    String message = "WIFI信息获取失败";
                    testFailed(message, "wifiInfoQuery");
                }
            }
        }, 5000);
    }

    /**
     * Makes sure the receiver is unregistered and the timer cancelled when the action is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTestingComponent();
    }

    @Override
    public void run() {
        startServerTest();
        // The request's d object carries the action code that testWifi reads.
        JSONObject jsonObject = getRequestParam().d;
        AppLogger.writeLogFile("wifiInfoQuery H5-----> Android:"+jsonObject.toString(),1,"组件改造测试日志");
        testWifi(jsonObject);
    }

    @Override
    public String getMethodName() {
        return "wifiInfoQuery";
    }
}
