/*
 * Mutable holder for a snapshot of the current Wi-Fi connection: addressing (IP, gateway, netmask,
 * two DNS servers), radio values (RSSI, frequency, band, channel), identity (SSID, BSSID) and link
 * speed kept as a string. Nothing here validates or converts values. Callers fill it through one
 * of two constructors and may change any field afterwards through its setter. The fields are
 * declared in scattered places, but the twelve-argument constructor sets every one of them.
 */
package cn.com.evberia.wifianalyzer.modal;

public class ConnectWifiInfo {
    private String ipAddress;

    private int rssi;
    private String ssid;
    private String bssid;
    private int frequency;
    private String frequencyBand;
    private int channel;
    /**
     * Stored as text, not a number, so any unit or formatting comes from the caller.
     */
    private String netSpeed;

    public String getGatewayIp() {
        return gatewayIp;
    }

    public void setGatewayIp(String gatewayIp) {
        this.gatewayIp = gatewayIp;
    }

    /**
     * Like netmask, dns1 and dns2, this is set only by the twelve-argument constructor or its
     * setter, and otherwise stays null.
     */
    private String gatewayIp;

    /**
     * Sets all twelve fields. Argument order matters because most are Strings, so swapping two of
     * them still compiles.
     */
    public ConnectWifiInfo(String ipAddress, int rssi, String ssid, String bssid, int frequency, String frequencyBand, int channel, String netSpeed, String gatewayIp, String netmask, String dns1, String dns2) {
        this.ipAddress = ipAddress;
        this.rssi = rssi;
        this.ssid = ssid;
        this.bssid = bssid;
        this.frequency = frequency;
        this.frequencyBand = frequencyBand;
        this.channel = channel;
        this.netSpeed = netSpeed;
        this.gatewayIp = gatewayIp;
        this.netmask = netmask;
        this.dns1 = dns1;
        this.dns2 = dns2;
    }

    public String getNetmask() {
        return netmask;
    }

    public void setNetmask(String netmask) {
        this.netmask = netmask;
    }

    public String getDns1() {
        return dns1;
    }

    public void setDns1(String dns1) {
        this.dns1 = dns1;
    }

    public String getDns2() {
        return dns2;
    }

    public void setDns2(String dns2) {
        this.dns2 = dns2;
    }

    private String netmask;

    private String dns1;

    private String dns2;


    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }
    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public String getFrequencyBand() {
        return frequencyBand;
    }

    public void setFrequencyBand(String frequencyBand) {
        this.frequencyBand = frequencyBand;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getNetSpeed() {
        return netSpeed;
    }

    public void setNetSpeed(String netSpeed) {
        this.netSpeed = netSpeed;
    }

    /**
     * Leaves gatewayIp, netmask, dns1 and dns2 null, so code that reads those getters must handle
     * null when this form was used.
     */
    public ConnectWifiInfo(String ipAddress, int rssi, String ssid, String bssid, int frequency, String frequencyBand, int channel, String netSpeed) {
        this.ipAddress = ipAddress;
        this.rssi = rssi;
        this.ssid = ssid;
        this.bssid = bssid;
        this.frequency = frequency;
        this.frequencyBand = frequencyBand;
        this.channel = channel;
        this.netSpeed = netSpeed;
    }
}
