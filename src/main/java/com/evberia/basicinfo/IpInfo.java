/*
 * Carries one local-address result: the IPv4 text, which is null until set, and a network type
 * code from 0 to 3 that defaults to 0.
 */
package com.evberia.basicinfo;

public class IpInfo{
    //本机ip
    private String localIp;
    /**
     * 网络类型，取值的含义
     * 0-移动网络
     * 1-wifi
     * 2-无网络
     * 3-其他
     */
    private int networkType;

    public String getLocalIp() {
        return localIp;
    }

    public void setLocalIp(String localIp) {
        this.localIp = localIp;
    }

    public int getNetworkType() {
        return networkType;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }
}
