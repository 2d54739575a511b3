/*
 * Sends a chunked POST to its URL with a timestamp query parameter, writing a repeated 1024-byte
 * block until a static stop or finish flag is set. The time until the output stream is available
 * goes into static delay counters shared by all upload tasks. A pooled background thread started
 * by upload watches the same flags and disconnects the connection, so that a write blocked on the
 * network ends with an exception. trafficStarted turns true once more than 10 KiB has been sent
 * device-wide since the start, or 3 seconds have passed.
 */
package speedtest2;

import android.net.TrafficStats;
import android.os.SystemClock;

import cn.cytenix.mtnetrecordlib.utils.ThreadPoolUtil;

import app.core.AppLogger;
import app.core.DateFormatter;

import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class HttpUploadTask  extends HttpTask {
    public HttpURLConnection connection = null;
    public static volatile boolean stopRequested = false;//为true表示停止任务
    public static volatile boolean finishRequested = false;
    public static AtomicInteger successCount = new AtomicInteger(0);
    public static AtomicLong totalDelayMs = new AtomicLong(0);
    public static AtomicLong minDelay = new AtomicLong(-1);
    public static volatile boolean trafficStarted =false;

    public HttpUploadTask(String url) {
        super(url);
    }

    public final synchronized void recordMinDelay(long duration) {
        if (minDelay.get() == -1) {
            minDelay.set(duration);
        } else if (duration < minDelay.get()) {
            minDelay.set(duration);
        }
    }

    public void upload() {
        // This is a baseline of bytes sent by the whole device, not just this task, so other
        // traffic counts toward the 10 KiB threshold.
        long lastRx = TrafficStats.getTotalTxBytes();
        long lastTime = 0;
        long ms = SystemClock.elapsedRealtime();
        File file = new File("");
        try {
            // The formatted time is URL-encoded so that any characters in it that are not allowed
            // in a query are escaped.
            String urlpara = super.url + "?submittime=" + URLEncoder.encode(DateFormatter.formatNow(), "UTF-8");
            connection = (HttpURLConnection) new URL(urlpara) .openConnection(); // 打开链接

            connection.setRequestProperty("Content-Type",
                    "application/zip");
            connection.setRequestProperty("Content-Length",
                    "" + file.length());
            connection.setRequestProperty("connection",
                    "Keep-Alive");
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            // 关闭缓存，不缓存数据
            connection.setUseCaches(false);
            // Streams the body in chunks of the default size instead of buffering it, which is
            // needed because the loop below writes until it is stopped.
            connection.setChunkedStreamingMode(0);
            DataOutputStream dos = new DataOutputStream(
                    connection.getOutputStream());
            // The delay covers opening the connection and obtaining the output stream.
            ms = SystemClock.elapsedRealtime() - ms;
            recordMinDelay(ms);
            totalDelayMs.addAndGet(ms);
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(dos), 1024);
            // 后台等待停止标志后断开连接，使阻塞的写入结束
            ThreadPoolUtil.getAsyncExecutorService().execute(this::disconnectLater);
            byte[] data = new byte[1024];
            // Fills the block with one constant byte value.
            for (int i = 0; i < 1024; i++) {
                data[i] = 41;
            }
            lastTime = SystemClock.elapsedRealtime();
            while(true){
                if (stopRequested) {
                    break;
                }
                if (finishRequested) {
                    break;
                }
                if(!trafficStarted){
                    long sentBytes = TrafficStats.getTotalTxBytes() -lastRx;
                    // For example, if 12000 bytes have been sent, the 10240-byte threshold is
                    // passed at once; otherwise the switch happens after 3000 ms.
                    if(sentBytes>1024*10 ||(SystemClock.elapsedRealtime()-lastTime)>3000){
                        trafficStarted = true;
                        AppLogger.info("awen","上传测试开始计时");
                    }
                }
                String s = new String(data);
                // Each pass writes 1024 chars through a writer whose buffer is also 1024, so
                // nearly every pass pushes data to the stream.
                bw.write(s.toCharArray(), 0, s.toCharArray().length);
            }
            bw.flush();
            dos.flush();
            dos.close();
            // Reached only if the loop exits normally; if the background disconnect breaks a write
            // first, control goes to the catch and no success is counted.
            successCount.addAndGet(1);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (connection != null)
                try {
                    connection.disconnect();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
        }
    }

    /**
     * Polls both flags every 10 ms; if neither flag is ever set, this thread keeps running.
     */
    private void disconnectLater() {
        do {
            try {
                Thread.sleep(10);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } while (!finishRequested && !stopRequested);

        try {
            AppLogger.info("awen", "httpURLConnection begin disconnect...");
            // Disconnecting from this thread aborts any write blocked in upload's loop.
            connection.disconnect();
            AppLogger.info("awen", "httpURLConnection disconnect...");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
