package com.zaltanix.jtwifilib.jtcommon.testspeed.request;

import com.zaltanix.jtwifilib.jtcommon.JtOnUploadSpeedListener;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Random;

/**
 * One upload task of the upload speed test: POSTs random data to the URL, 4 MB a request, again
 * and again until its thread is interrupted, and reports its rate in Mbit/s about every half
 * second as onSpeed(position, rate). A failure is reported as onFiled(position, message) and ends
 * the task.
 */
public class HttpUtils {
    private static final int CHUNK = 16 * 1024;
    private static final int REQUEST_BYTES = 4 * 1024 * 1024;

    public void uploadFile(int position, String url, JtOnUploadSpeedListener listener) throws IOException {
        byte[] chunk = new byte[CHUNK];
        new Random().nextBytes(chunk);
        long windowStart = System.nanoTime();
        long windowBytes = 0;
        try {
            while (!Thread.currentThread().isInterrupted()) {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    connection.setDoOutput(true);
                    connection.setRequestMethod("POST");
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setRequestProperty("Content-Type", "application/octet-stream");
                    connection.setFixedLengthStreamingMode(REQUEST_BYTES);
                    try (OutputStream out = connection.getOutputStream()) {
                        for (int sent = 0; sent < REQUEST_BYTES; sent += CHUNK) {
                            if (Thread.currentThread().isInterrupted()) {
                                throw new InterruptedIOException();
                            }
                            out.write(chunk, 0, Math.min(CHUNK, REQUEST_BYTES - sent));
                            windowBytes += Math.min(CHUNK, REQUEST_BYTES - sent);
                            long elapsed = System.nanoTime() - windowStart;
                            if (elapsed >= 500_000_000L) {
                                listener.onSpeed(position, windowBytes * 8f / 1_000_000f / (elapsed / 1_000_000_000f));
                                windowStart = System.nanoTime();
                                windowBytes = 0;
                            }
                        }
                    }
                    int code = connection.getResponseCode();
                    if (code >= 400) {
                        throw new IOException("HTTP " + code);
                    }
                } finally {
                    connection.disconnect();
                }
            }
        } catch (SocketTimeoutException e) {
            listener.onFiled(position, String.valueOf(e.getMessage()));
        } catch (InterruptedIOException e) {
            // stopped by the test
        } catch (IOException e) {
            listener.onFiled(position, String.valueOf(e.getMessage()));
        }
        listener.onFinish();
    }
}
