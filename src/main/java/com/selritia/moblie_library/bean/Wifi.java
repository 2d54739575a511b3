package com.selritia.moblie_library.bean;

import java.io.Serializable;

/**
 * The connected Wi-Fi network as WiFiUtils.getConnectWifi describes it; every value is display
 * text with its unit (e.g. "-55dbm", "72Mbps", "2437MHz", "信道 6").
 */
public class Wifi implements Serializable {
    private String ssid;
    private String rssi;
    private String linkedSpeed;
    private String frequency;
    private String channel;
    private String phoneIp;
    private String serverIp;
    private String phoneMac;
    private String serverMac;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getRssi() {
        return rssi;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public String getLinkedSpeed() {
        return linkedSpeed;
    }

    public void setLinkedSpeed(String linkedSpeed) {
        this.linkedSpeed = linkedSpeed;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getPhoneIp() {
        return phoneIp;
    }

    public void setPhoneIp(String phoneIp) {
        this.phoneIp = phoneIp;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public String getPhoneMac() {
        return phoneMac;
    }

    public void setPhoneMac(String phoneMac) {
        this.phoneMac = phoneMac;
    }

    public String getServerMac() {
        return serverMac;
    }

    public void setServerMac(String serverMac) {
        this.serverMac = serverMac;
    }
}
