/*
 * Request bean whose accessors Lombok's @Data generates; SpeedTestUtil reads only protocol, ip and
 * port from it.
 */
package com.evberia.speedtest;

import lombok.Data;

@Data
public class SpeedTestReq {
    private String msisdn;
    private String appName;
    private String imsi;
    private String targetIp;
    private String type;
    private String flag;
    private String provinceHome;
    private String provinceIn;
    private String protocol;
    private String ip;
    private String port;
}
