package com.selritia.moblie_library.utils.httptest;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Pings a host pingTryCount times with the system ping. getInstantRtt follows each answer;
 * when ping ends getAvgRtt is the average and getShake the deviation (mdev) in ms, both 0 when no
 * answer came.
 */
public class PingTest extends Thread {
    private static final Pattern TIME = Pattern.compile("time=([\\d.]+)");
    private static final Pattern SUMMARY = Pattern.compile("= ([\\d.]+)/([\\d.]+)/([\\d.]+)/([\\d.]+)");

    private final String serverIpAddress;
    private final int pingTryCount;
    private volatile double instantRtt = 0;
    private volatile double avgRtt = 0;
    private volatile double shake = 0;
    private volatile boolean finished = false;

    public PingTest(String serverIpAddress, int pingTryCount) {
        this.serverIpAddress = serverIpAddress;
        this.pingTryCount = pingTryCount;
    }

    public double getInstantRtt() {
        return instantRtt;
    }

    public double getAvgRtt() {
        return avgRtt;
    }

    public double getShake() {
        return shake;
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    public void run() {
        try {
            if (serverIpAddress == null || serverIpAddress.isEmpty() || serverIpAddress.startsWith("-")) {
                return;
            }
            Process process = new ProcessBuilder("ping", "-c", String.valueOf(pingTryCount), serverIpAddress)
                    .redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    Matcher time = TIME.matcher(line);
                    if (time.find()) {
                        instantRtt = Double.parseDouble(time.group(1));
                    }
                    Matcher summary = SUMMARY.matcher(line);
                    if (summary.find()) {
                        avgRtt = Double.parseDouble(summary.group(2));
                        shake = Double.parseDouble(summary.group(4));
                    }
                }
            }
            process.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            finished = true;
        }
    }
}
