package com.zaltanix.jtwifilib.jtcommon.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.zaltanix.jtwifilib.core.utils.JtL;
import com.zaltanix.jtwifilib.jtcommon.JtOnWifiClientListener;

import org.json.JSONObject;

/**
 * Connects the phone to the Wi-Fi network a page names. Below Android 10 the network is added and
 * joined directly and the result is checked five seconds later; from Android 10 on the system's
 * Wi-Fi panel opens and the result is checked when the page's screen comes back. The result goes
 * to onConnect as {"ssid": ..., "connected": true|false}.
 */
public class JtWifiClient {
    public static final int REQUEST_WIFI_PANEL = 1011;

    private final Activity activity;
    private final WifiManager wifiManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private JtOnWifiClientListener listener;
    private WifiInfo wifiInfo;
    private String targetSsid;

    public JtWifiClient(Activity activity) {
        this.activity = activity;
        this.wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public void setJtOnWifiClientListener(JtOnWifiClientListener listener) {
        this.listener = listener;
    }

    public void getWifiInfo() {
        wifiInfo = wifiManager == null ? null : wifiManager.getConnectionInfo();
    }

    /**
     * The connected network's name without quotes, or "" (also when the system hides it for lack
     * of the location permission).
     */
    public String getWIFISSID() {
        if (wifiInfo == null || wifiInfo.getSSID() == null) {
            return "";
        }
        String ssid = wifiInfo.getSSID().replace("\"", "");
        return WifiManager.UNKNOWN_SSID.replace("\"", "").equals(ssid) || "<unknown ssid>".equals(ssid) ? "" : ssid;
    }

    @SuppressWarnings("deprecation")
    public void initWIFISetting(String ssid, String pwd) {
        if (TextUtils.isEmpty(ssid) || wifiManager == null) {
            return;
        }
        targetSsid = ssid;
        if (ssid.equals(getWIFISSID())) {
            report();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.startActivityForResult(new Intent(Settings.Panel.ACTION_WIFI), REQUEST_WIFI_PANEL);
            return;
        }
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (TextUtils.isEmpty(pwd)) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + pwd + "\"";
        }
        int netId = wifiManager.addNetwork(config);
        if (netId == -1) {
            JtL.e("添加WIFI失败：" + ssid);
            report();
            return;
        }
        wifiManager.enableNetwork(netId, true);
        wifiManager.reconnect();
        handler.postDelayed(this::report, 5000);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // the name of the connected network can be read again once location is granted
        getWifiInfo();
    }

    public void receiver(int requestCode) {
        if (requestCode == REQUEST_WIFI_PANEL) {
            report();
        }
    }

    public void onReStartWifi() {
        if (targetSsid != null) {
            report();
        }
    }

    private void report() {
        if (targetSsid == null) {
            return;
        }
        getWifiInfo();
        boolean connected = targetSsid.equals(getWIFISSID());
        String state;
        try {
            state = new JSONObject().put("ssid", targetSsid).put("connected", connected).toString();
        } catch (Exception e) {
            state = "{}";
        }
        targetSsid = null;
        if (listener != null) {
            listener.onConnect(state);
        }
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
