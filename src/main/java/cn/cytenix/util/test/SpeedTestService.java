/*
 * Holds the shared state of a download speed test behind a bound or started service: a bounded
 * task queue, atomic counters for threads, tasks and bytes, and one HttpListener registered
 * through addOnHttpListener. resetTest clears the queue and counters and stops the service, and
 * onDestroy runs it too.
 */
package cn.cytenix.util.test;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import app.core.AppLogger;
import app.core.DateFormatter;

import worker.HttpListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class SpeedTestService extends Service {
    static {
        Objects.toString(Environment.getExternalStorageDirectory());
    }

    public ServiceBinder binder = new ServiceBinder();
    private List<String> httpUrlList = new ArrayList();
    public HttpListener listener = null;
    public AtomicInteger threadCount = new AtomicInteger(0);
    /**
     * Holds at most 100 pending task strings; put blocks and offer fails once it is full.
     */
    public LinkedBlockingQueue<String> taskQueue = new LinkedBlockingQueue(100);
    public AtomicInteger taskCounter = new AtomicInteger(0);
    public AtomicLong downloadSize = new AtomicLong(0);
    /**
     * Starts at -1 and is left unchanged by resetTest, unlike downloadSize and taskCounter.
     */
    public AtomicLong dl_run_time = new AtomicLong(-1);
    private List<Long> inputStreamBufferSize = new ArrayList();
    private Handler handler = new Handler();

    public void resetTest() {
        int threadid = android.os.Process.myTid();
        String.format("\r\n%s\t 线程id:%s\t总时延：%s \t最小时延：%s",
                DateFormatter.formatNowMillis(), Integer.valueOf(threadid), Long.valueOf(this.downloadSize.get()), Long.valueOf(this.dl_run_time.get()));
        try {
            // Clears pending tasks and zeroes the task and byte counters before asking the service
            // to stop; any exception is logged, not rethrown.
            this.taskQueue.clear();
            this.taskCounter.set(0);
            this.downloadSize.set(0);
            stopSelf();
        } catch (Exception e) {
            AppLogger.error("awen", Log.getStackTraceString(e));
        }
    }

    /**
     * Holds a single listener; a second call replaces the first.
     */
    public void addOnHttpListener(HttpListener listener) {
        this.listener = listener;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppLogger.info("awen", "speedtestservice come in");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.info("awen", "speedtestservice stop...网络测速停止");
        resetTest();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 1 is START_STICKY: if the system kills the process, the service is recreated and
        // onStartCommand is called again with a null intent.
        return 1;
    }

    public class ServiceBinder extends Binder {}
}
