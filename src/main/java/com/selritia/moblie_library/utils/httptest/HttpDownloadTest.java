package com.selritia.moblie_library.utils.httptest;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Download speed against a speed test server: downloads its test pictures (random2000x2000.jpg,
 * random3000x3000.jpg from the server's folder, the URL given) again and again for up to 15
 * seconds. Rates are in Mbit/s: getInstantDownloadRate while it runs, getFinalDownloadRate over
 * the whole test once it has finished (0 when nothing came).
 */
public class HttpDownloadTest extends Thread {
    private static final long TEST_MILLIS = 15000;
    private static final String[] FILES = {"random2000x2000.jpg", "random3000x3000.jpg"};

    private final String fileURL;
    private volatile double instantDownloadRate = 0;
    private volatile double finalDownloadRate = 0;
    private volatile boolean finished = false;

    public HttpDownloadTest(String fileURL) {
        this.fileURL = fileURL;
    }

    public double getInstantDownloadRate() {
        return instantDownloadRate;
    }

    public double getFinalDownloadRate() {
        return finalDownloadRate;
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        long bytes = 0;
        byte[] buffer = new byte[16 * 1024];
        try {
            int failures = 0;
            for (int i = 0; System.currentTimeMillis() - start < TEST_MILLIS && failures < FILES.length; i++) {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(fileURL + FILES[i % FILES.length]).openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        failures++;
                        continue;
                    }
                    failures = 0;
                    try (InputStream in = connection.getInputStream()) {
                        int n;
                        while (System.currentTimeMillis() - start < TEST_MILLIS && (n = in.read(buffer)) != -1) {
                            bytes += n;
                            instantDownloadRate = rate(bytes, System.currentTimeMillis() - start);
                        }
                    }
                } catch (Exception e) {
                    failures++;
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
            finalDownloadRate = rate(bytes, System.currentTimeMillis() - start);
        } finally {
            finished = true;
        }
    }

    static double rate(long bytes, long millis) {
        return millis <= 0 ? 0 : bytes * 8.0 / 1000.0 / millis;
    }
}
