/*
 * Reads Wi-Fi state through the WifiManager obtained in the constructor. getConnectWifi fills a
 * Wifi bean for the current connection from the connection info and DHCP info, turning values into
 * display strings with unit suffixes, with intToIp and getMacAddr supplying the addresses.
 * getWifiList turns the latest scan results into a deduplicated list sorted strongest first, which
 * is kept in a field between calls.
 */
package com.selritia.moblie_library.utils;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.selritia.moblie_library.bean.Wifi;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class WiFiUtils {


    private WifiManager wifiManager;
    /**
     * The same instance is returned on every call, so callers see it change on later refreshes.
     */
    private List<ScanResult> wifiList = new ArrayList<>();
    private DhcpInfo dhcpInfo;


    public WiFiUtils(Context context) {
        this.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }


    public Wifi getConnectWifi() {
        this.dhcpInfo = wifiManager.getDhcpInfo();
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        Wifi wifi = new Wifi();
        // The platform reports the SSID wrapped in double quotes, and this strips them.
        wifi.setSsid((wifiInfo.getSSID()).replaceAll("\"", ""));
        wifi.setRssi(wifiInfo.getRssi() + "dbm");
        wifi.setLinkedSpeed(wifiInfo.getLinkSpeed() + "Mbps");
        wifi.setFrequency(wifiInfo.getFrequency() + "MHz");
        wifi.setChannel("信道 " + SystemUtils.getChannelByFrequency(wifiInfo.getFrequency()));
        wifi.setPhoneIp("" + intToIp(dhcpInfo.ipAddress));
        wifi.setServerIp("" + intToIp(dhcpInfo.serverAddress));
        wifi.setPhoneMac(getMacAddr());
        wifi.setServerMac(wifiInfo.getBSSID());
        return wifi;
    }

    public List<ScanResult> getWifiList() {
        // An empty or null scan leaves wifiList untouched, so the previous results are returned.
        List<ScanResult> scanResults = wifiManager.getScanResults();
        List<ScanResult> filteredWifiList = new ArrayList<>();


        if (scanResults != null && scanResults.size() > 0) {
            HashMap<String, Integer> stringIntegerHashMap = new HashMap<>();
            for (int i = 0; i < scanResults.size(); i++) {
                ScanResult scanResult = scanResults.get(i);
                if (scanResult.SSID.isEmpty()) {
                    continue;
                }
                // Networks are unique by SSID plus security capabilities, and the first scan entry
                // for each key wins.
                String key = scanResult.SSID + " " + scanResult.capabilities;
                if (!stringIntegerHashMap.containsKey(key)) {
                    stringIntegerHashMap.put(key, i);
                    // 将符合条件的WiFi节点添加到结果列表中
                    filteredWifiList.add(scanResult);
                }
            }
            // 按信号强度从强到弱排序
            Collections.sort(filteredWifiList, (wifi1, wifi2) -> Integer.compare(wifi2.level, wifi1.level));
            wifiList.clear();
            wifiList.addAll(filteredWifiList);
        }
        return wifiList;
    }





    private static String getMacAddr() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only the interface named wlan0 is read; if none exists, the fallback below is
                // returned.
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder mac = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two uppercase hex digits plus a colon, and the trailing
                    // colon is removed afterwards.
                    mac.append(String.format("%02X:", b));
                }

                if (mac.length() > 0) {
                    mac.deleteCharAt(mac.length() - 1);
                }
                return mac.toString();
            }
        } catch (Exception ex) {
        }
        return "02:00:00:00:00:00";
    }

    private String intToIp(int addr) {
        return ((addr & 0xff) + "." + ((addr >>= 8) & 0xff) + "."
                + ((addr >>= 8) & 0xff) + "." + ((addr >>= 8) & 0xff));
    }

}
