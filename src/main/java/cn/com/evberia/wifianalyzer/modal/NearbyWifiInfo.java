package cn.com.evberia.wifianalyzer.modal;

import java.io.Serializable;

/**
 * One network from the last Wi-Fi scan, as WifiAnalyzer reports it in nearbyWifi. Serializable
 * because InDiagnosisActivity hands the list to ChannelChartActivity as an extra; the field names
 * are the report's JSON keys.
 */
public class NearbyWifiInfo implements Serializable {
    private int rssi;
    private String ssid;
    private String bssid;
    private int frequency;
    private String frequencyBand;
    private int channel;

    public NearbyWifiInfo(int rssi, String ssid, String bssid, int frequency, String frequencyBand, int channel) {
        this.rssi = rssi;
        this.ssid = ssid;
        this.bssid = bssid;
        this.frequency = frequency;
        this.frequencyBand = frequencyBand;
        this.channel = channel;
    }

    public int getRssi() {
        return rssi;
    }

    public String getSsid() {
        return ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public int getChannel() {
        return channel;
    }
}
