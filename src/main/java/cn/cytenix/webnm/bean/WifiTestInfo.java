/*
 * Persists Wi-Fi measurements through ShareDataHelper. SSID, BSSID, local IP and outer IP are
 * strings; RSSI, link speed, same-frequency count and neighbor-frequency count are ints. Each
 * value has a getter and a saver that share a private key constant, and the int values use putInt
 * and getInt throughout.
 */
package cn.cytenix.webnm.bean;

import android.content.Context;

import app.core.ShareDataHelper;

public class WifiTestInfo {

    /**
     * The keys are short generic strings such as "ssid", "bssid" and "RSSI". "bssid" is also the
     * value of ConstantUtils.BSSID, so both name the same string.
     */
    private static final String WIFI_SSID = "ssid";
    private static final String WIFI_BSSID = "bssid";
    private static final String WIFI_RSSI = "RSSI";
    private static final String WIFI_SPEED = "wifiSpeed";
    private static final String WIFI_NEIGHBOR_FREQ_COUNT = "wifiNeighborFreqCount";
    /**
     * WIFI_FREQ_COUNT's key is "wifiSameFreqCount", which getWifiFreqCount and saveWifiFreqCount
     * use. It is kept apart from the neighbor count key above.
     */
    private static final String WIFI_FREQ_COUNT = "wifiSameFreqCount";
    private static final String WIFI_LOCALIP = "localIp";
    private static final String WIFI_OUTERIP = "outerIp";

    /**
     * The private constructor means the class is used only through its static methods.
     */
    private WifiTestInfo(){

    }

    public static String getWifiBssid(Context context){
        return ShareDataHelper.getString(context,WIFI_BSSID);
    }

    public static int getWifiFreqCount(Context context){
        return ShareDataHelper.getInt(context,WIFI_FREQ_COUNT);
    }

    public static String getWifiLocalIp(Context context){
        return ShareDataHelper.getString(context,WIFI_LOCALIP);
    }

    public static int getWifiNeighborFreqCount(Context context){
        return ShareDataHelper.getInt(context,WIFI_NEIGHBOR_FREQ_COUNT);
    }

    public static String getWifiOuterIp(Context context){
        return ShareDataHelper.getString(context,WIFI_OUTERIP);
    }

    /**
     * RSSI is kept as an int, so it should be written only through saveWifiRssi's putInt.
     */
    public static int getWifiRssi(Context context){
        return ShareDataHelper.getInt(context,WIFI_RSSI);
    }

    /**
     * The link speed is an int read with getInt under "wifiSpeed", matching saveWifiSpeed.
     */
    public static int getWifiSpeed(Context context){
        return ShareDataHelper.getInt(context,WIFI_SPEED);
    }


    public static String getWifiSsid(Context context){
        return ShareDataHelper.getString(context,WIFI_SSID);
    }

    public static void saveWifiBssid(Context context,String value){
        ShareDataHelper.putString(context,WIFI_BSSID,value);
    }

    public static void saveWifiFreqCount(Context context,int value){
        ShareDataHelper.putInt(context,WIFI_FREQ_COUNT,value);
    }

    public static void saveWifiLocalIp(Context context,String value){
        ShareDataHelper.putString(context,WIFI_LOCALIP,value);
    }

    public static void saveWifiNeighborFreqCount(Context context,int value){
        ShareDataHelper.putInt(context,WIFI_NEIGHBOR_FREQ_COUNT,value);
    }

    public static void saveWifiOuterIp(Context context,String value){
        ShareDataHelper.putString(context,WIFI_OUTERIP,value);
    }

    public static void saveWifiRssi(Context context,int value){
        ShareDataHelper.putInt(context,WIFI_RSSI,value);
    }

    public static void saveWifiSpeed(Context context,int value){
        ShareDataHelper.putInt(context,WIFI_SPEED,value);
    }

    public static void saveWifiSsid(Context context,String value){
        ShareDataHelper.putString(context,WIFI_SSID,value);
    }
}
