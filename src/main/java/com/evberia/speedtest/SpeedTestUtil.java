/*
 * Runs one speed test: blank protocol, ip and port fall back to defaults, then a ping task and a
 * download/upload pair run on the shared pool and are merged into a result map. The ping is
 * submitted first so it overlaps the throughput tests, and the method blocks on each future in
 * turn. Any exception, including a failed task, yields respCode -1 and no measurements.
 */
package com.evberia.speedtest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

public class SpeedTestUtil {
    public static Map speedTest(SpeedTestReq speedTestReq) {
        Map map = new HashMap();
        String protocol = speedTestReq.getProtocol();
        try {
            // Only exactly "tcp" or "udp" starts a throughput test; another value such as "TCP"
            // leaves both speed lists empty yet still reports success with ping data.
            if (protocol == null || "".equals(protocol)) {
                protocol = "tcp";
            }
            String ip = speedTestReq.getIp();
            if (ip == null || "".equals(ip)) {
                // default test server
                ip = "203.0.113.10";
            }
            String port = speedTestReq.getPort();
            if (port == null || "".equals(port)) {
                // A port given by the caller is used unchanged for either protocol.
                if ("udp".equals(protocol)) {
                    port = "5001";
                } else {
                    port = "5000";
                }

            }

            Future<Map<String, Object>> pingFuture = ThreadPoolUtil.threadPoolExecutor().submit(new PingThread(ip));
            List<String> speedDown = new ArrayList<>();
            List<String> speedUp =  new ArrayList<>();
            if ("tcp".equals(protocol)) {
                Future<List<String>> downloadspeedTcpSocketFuture = ThreadPoolUtil.threadPoolExecutor().submit(new SpeedTcpSocketThread(ip, port, "down"));
                Future<List<String>> uploadspeedTcpSocketFuture = ThreadPoolUtil.threadPoolExecutor().submit(new SpeedTcpSocketThread(ip, port, "up"));
                // Both directions are submitted before the first get(), so download and upload run
                // at the same time.
                speedDown = downloadspeedTcpSocketFuture.get();
                speedUp = uploadspeedTcpSocketFuture.get();
            }
            if ("udp".equals(protocol)) {
                Future<List<String>> downloadspeedUdpSocketFuture = ThreadPoolUtil.threadPoolExecutor().submit(new SpeedUdpSocketThread(ip, port, "down"));
                Future<List<String>> uploadspeedUdpSocketFuture = ThreadPoolUtil.threadPoolExecutor().submit(new SpeedUdpSocketThread(ip, port, "up"));
                speedDown = downloadspeedUdpSocketFuture.get();
                speedUp = uploadspeedUdpSocketFuture.get();
            }

            Map<String, Object> pingMap = pingFuture.get();
            String pkgLoss = (String) pingMap.get("pkgLoss");
            String avg = (String) pingMap.get("avg");
            map.put("pkgLoss", pkgLoss);
            // The response key is spelled "dely"; a missing ping key puts null.
            map.put("dely", avg);
            map.put("upSpeed", speedUp);
            map.put("downSpeed", speedDown);
            map.put("respCode", "0");
            map.put("respDesc", "测速成功");
            System.out.println(map.toString());
        } catch (Exception e) {
            e.printStackTrace();
            map.put("respCode", "-1");
            map.put("respDesc", "测速异常！");
        }
        return map;
    }

}
