/*
 * Callable that runs one UDP throughput measurement through JperfUDPUtil.testUdp in the direction
 * chosen by upordown and returns its result strings.
 */
package com.evberia.speedtest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class SpeedUdpSocketThread implements Callable<List<String>> {
    private String ip;
    private String port;
    //标识上传或者下载  值是(up,down)  只能取一个
    private String upordown;

    public SpeedUdpSocketThread(String ip, String port, String upordown) {
        this.ip = ip;
        this.port = port;
        this.upordown = upordown;
    }

    @Override
    public List<String> call() {
        System.out.println("----进入UDP测速线程----");
        List<String> result = new ArrayList<>();
        // Upload passes 50000 and true, download 500000 and false; any other upordown returns an
        // empty list, and a non-numeric port throws NumberFormatException.
        if ("up".equals(upordown)) {
            result = JperfUDPUtil.testUdp(ip, Integer.parseInt(port), 50000, 502, true);
        }
        if ("down".equals(upordown)) {
            result = JperfUDPUtil.testUdp(ip, Integer.parseInt(port), 500000, 502, false);
        }
        return result;
    }

}
