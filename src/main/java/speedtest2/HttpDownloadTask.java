/*
 * Opens a GET connection for its URL and measures how long it takes for the response stream to
 * become available. It then reads and discards the body until the end of the stream or until a
 * static stop or finish flag is set. Delays, the minimum delay and success counts go into static
 * counters shared by all download tasks, so tasks running in parallel add to one set of totals.
 */
package speedtest2;

import android.os.SystemClock;

import app.core.AppLogger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class HttpDownloadTask extends HttpTask {
    public static volatile boolean stopRequested = false;//为true表示停止任务
    public static volatile boolean finishRequested = false;
    public InputStream inputStream = null;
    public static AtomicInteger successCount = new AtomicInteger(0);
    public static AtomicLong totalDelayMs = new AtomicLong(0);
    public static AtomicLong minDelay = new AtomicLong(-1);
    public static volatile boolean firstByteRead = false;

    public HttpDownloadTask(String url) {
        super(url);
    }

    public final synchronized void recordMinDelay(long duration) {
        if (minDelay.get() == -1) {
            minDelay.set(duration);
        } else if (duration < minDelay.get()) {
            minDelay.set(duration);
        }
    }

    public final HttpURLConnection openDownloadConnection() throws IOException {
        HttpURLConnection conn;
        if (!super.url.startsWith("http://") && !super.url.startsWith("https://")) {
            super.url = "http://" + super.url;
        }

        URL url = new URL(super.url); // URL对象
        conn = (HttpURLConnection) url.openConnection(); // 打开链接
        conn.setRequestProperty("Accept-Encoding", "gzip");
        conn.setRequestProperty("User-Agent", "Mozilla/4.0");
        conn.setConnectTimeout(3000); // 设置连接主机超时（单位：毫秒）
        conn.setReadTimeout(3000); // 设置从主机读取数据超时（单位：毫秒）
        conn.setUseCaches(false);
        conn.setRequestMethod("GET");
        conn.setDoInput(true);
        return conn;
    }

    public void download() {
        byte[] bytes = new byte[512];
        HttpURLConnection conn = null;
        long ms = SystemClock.elapsedRealtime();
        try {
            conn = openDownloadConnection();
            // This call sends the request. For 403, 418 and 502 the body is read from the error
            // stream; for other error codes, getInputStream throws and the run counts as a
            // failure.
            int rc = conn.getResponseCode();
            // 这些状态码下从错误流读取
            if (rc == 403
                    || rc == 418
                    || rc == 502
            ) {
                inputStream = conn.getErrorStream();
            } else {
                inputStream = conn.getInputStream();
            }
            // The measured delay covers connecting, sending the request and receiving the response
            // headers.
            ms = SystemClock.elapsedRealtime() - ms;
            AppLogger.info("ww", "下载时延:" + ms + " ms");
            recordMinDelay(ms);
            totalDelayMs.addAndGet(ms);
            // The flags are checked before each read of up to 512 bytes, so a stop takes effect
            // after at most one read or read timeout.
            while (true) {
                if (stopRequested) {
                    break;
                }
                if(finishRequested){
                    break;

                }
                int recvRet = inputStream.read(bytes);
                if (recvRet == -1) {
                    break;
                }
                if(!firstByteRead){
                    firstByteRead = true;
                }
            }
            // Counted even when the loop ended because of a stop or finish flag.
            successCount.addAndGet(1);
        } catch (Exception ex) {
            AppLogger.info("ww", "超时");
        }finally {
            // The stream is closed before the connection is disconnected.
            try {
                if (inputStream != null)
                    inputStream.close();
                if (conn != null)
                    conn.disconnect();
            } catch (Exception ex) {
                AppLogger.info("ww", "stream 关闭失败");
            }
            AppLogger.info("ww", "线程完成....");
        }
    }


}
