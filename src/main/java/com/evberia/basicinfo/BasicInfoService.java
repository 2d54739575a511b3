/*
 * Reads network and identity details from Android system services. getLocalIPAddress picks an IPv4
 * address by active network type and returns it in an IpInfo, using intIP2StringIP for the Wi-Fi
 * integer. getNetIp fetches a lookup page and extracts the first IPv4 address, taking its URL from
 * publicIpUrl when none is given. The telephony getters return the service's values directly.
 */
package com.evberia.basicinfo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BasicInfoService {
    private static final String TAG = "BasicInfoService";

    /**
     * Always returns a new IpInfo: type 2 for no connected network, 0 for mobile, 1 for Wi-Fi and
     * 3 on an exception. Any other network kind, or a mobile network with no usable address,
     * returns type 0 with a null IP.
     */
    public IpInfo getLocalIPAddress(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();

        IpInfo ipInfo = new IpInfo();
        try {
            if (activeNetInfo == null || !activeNetInfo.isConnected()) {
                Log.e(TAG, "当前无网络连接,请在设置中打开网络");
                //无网络
                ipInfo.setNetworkType(2);
                return ipInfo;
            }

            if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                //表示移动网络
                for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                    NetworkInterface intf = en.nextElement();
                    for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                        InetAddress inetAddress = enumIpAddr.nextElement();
                        if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                            ipInfo.setNetworkType(0);
                            ipInfo.setLocalIp(inetAddress.getHostAddress());
                            return ipInfo;
                        }
                    }
                }
            } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                //表示无线接入方式
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // The int holds the first octet in its low byte, which is the order intIP2StringIP
                // expects.
                int wifiIp = wifiInfo.getIpAddress();
                String wifiHost = intIP2StringIP(wifiIp);

                ipInfo.setNetworkType(1);
                ipInfo.setLocalIp(wifiHost);
                return ipInfo;
            }
        } catch (Exception ex) {
            // Failures such as a SocketException are logged and reported as type 3 instead of
            // thrown.
            Log.e(TAG, "获取私网地址异常");
            ex.printStackTrace();
            //其他
            ipInfo.setNetworkType(3);
        }

        return ipInfo;
    }

    /**
     * 获取当前IP
     *
     * @param url 请求的公网地址
     */
    public String getNetIp(String url) {
        // Stays empty unless a 200 reply contains a dotted IPv4 address; bad URLs, other response
        // codes and exceptions all return empty.
        String netIp = "";
        try {
            // A null or empty url falls back to the built-in lookup service, or to the one that
            // the manifest meta-data PUBLIC_IP_URL names.
            if (TextUtils.isEmpty(url)) {
                url = publicIpUrl();
            }
            URL infoUrl = new URL(url);

            HttpURLConnection connection = (HttpURLConnection) infoUrl.openConnection();
            connection.setUseCaches(false);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("user-agent", "Mozilla/5.0 (Windows NT 6.3; WOW64) AppleWebKit/537.36 " +
                    "(KHTML, like Gecko) Chrome/51.0.2704.7 Safari/537.36");
            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = connection.getInputStream();
                BufferedReader networkIpReader = new BufferedReader(new InputStreamReader(inputStream));
                String lineString;
                final StringBuilder stringBuilder = new StringBuilder();
                // The whole body is joined before matching, so the address is found anywhere in
                // it, including inside JSON.
                while ((lineString = networkIpReader.readLine()) != null) {
                    stringBuilder.append(lineString + "\n");
                }
                //过滤器
                Pattern p = Pattern.compile("((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}" +
                        "(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))");
                Matcher m = p.matcher(stringBuilder.toString());
                if (m.find()) {
                    netIp = m.group();
                    Log.e(TAG, "您的IP地址是：" + netIp);
                } else {
                    Log.e(TAG, "IP接口异常，无法获取IP地址！请求的公网url:" + url);
                }
            } else {
                Log.e(TAG, "网络连接异常，无法获取IP地址！请求的公网url:" + url);
            }
        } catch (Exception e) {
            netIp = "";
            Log.e(TAG, "获取IP地址时出现异常，异常信息是：" + e.toString());
        }

        return netIp;
    }

    /**
     * A missing meta-data bundle, a missing or empty key, or any lookup exception gives the
     * built-in URL, so the result is never null or empty.
     */
    private static String publicIpUrl() {
        String url = null;
        try {
            Context app = com.blankj.utilcode.util.Utils.getApp();
            Bundle metaData = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            url = metaData == null ? null : metaData.getString("PUBLIC_IP_URL");
        } catch (Exception e) {
            Log.e(TAG, "读取PUBLIC_IP_URL失败：" + e);
        }
        return TextUtils.isEmpty(url) ? "https://whois.pconline.com.cn/ipJson.jsp?json=true" : url;
    }

    /**
     * On API 29 and later, a SecurityException from the first read returns an empty string, and a
     * successful read falls through to the second read. Below 29 only the second read runs, and
     * its SecurityException reaches the caller.
     */
    public static String getIMSI(Context context) {
        TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Log.i(TAG, "系统为高版本，无法获取imsi");
            try {
                imsi = mTelephonyMgr.getSubscriberId();
            } catch (SecurityException e) {
                e.printStackTrace();
                return "";
            }
        }
        imsi = mTelephonyMgr.getSubscriberId();
        return imsi;
    }

    /**
     * No exception is caught here, so a SecurityException reaches the caller.
     */
    public String getPhoneNum(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String phoneNum = tm.getLine1Number();
        return phoneNum;
    }

    /**
     * Masks each shifted byte with 0xFF so sign extension cannot leak in: 0x0101A8C0 gives
     * 192.168.1.1.
     */
    public String intIP2StringIP(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + (ip >> 24 & 0xFF);
    }
}
