package com.selritia.moblie_library.utils.httptest;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

/**
 * Upload speed against a speed test server: POSTs 1 MB of random data to the URL (the server's
 * upload page) again and again for up to 15 seconds. Rates are in Mbit/s: getInstantUploadRate
 * while it runs, getFinalUploadRate over the whole test once it has finished (0 when nothing was
 * taken).
 */
public class HttpUploadTest extends Thread {
    private static final long TEST_MILLIS = 15000;
    private static final int REQUEST_BYTES = 1024 * 1024;

    private final String fileURL;
    private volatile double instantUploadRate = 0;
    private volatile double finalUploadRate = 0;
    private volatile boolean finished = false;

    public HttpUploadTest(String fileURL) {
        this.fileURL = fileURL;
    }

    public double getInstantUploadRate() {
        return instantUploadRate;
    }

    public double getFinalUploadRate() {
        return finalUploadRate;
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    public void run() {
        byte[] chunk = new byte[16 * 1024];
        new Random().nextBytes(chunk);
        long start = System.currentTimeMillis();
        long bytes = 0;
        try {
            while (System.currentTimeMillis() - start < TEST_MILLIS) {
                HttpURLConnection connection = (HttpURLConnection) new URL(fileURL).openConnection();
                long sent = 0;
                try {
                    connection.setDoOutput(true);
                    connection.setRequestMethod("POST");
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    connection.setFixedLengthStreamingMode(REQUEST_BYTES);
                    try (OutputStream out = connection.getOutputStream()) {
                        while (sent < REQUEST_BYTES) {
                            int n = (int) Math.min(chunk.length, REQUEST_BYTES - sent);
                            out.write(chunk, 0, n);
                            sent += n;
                            instantUploadRate = HttpDownloadTest.rate(bytes + sent, System.currentTimeMillis() - start);
                        }
                    }
                    if (connection.getResponseCode() >= 400) {
                        break;
                    }
                    bytes += sent;
                } finally {
                    connection.disconnect();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            finalUploadRate = HttpDownloadTest.rate(bytes, System.currentTimeMillis() - start);
            finished = true;
        }
    }
}
