/*
 * Runs the upload half of a two-phase throughput test and tears it down. downloadTask ends the
 * download phase, waits for worker threads, then calls startTest, which resets counters, snapshots
 * the TrafficStats transmit total, queues 100 upload tasks and starts TaskQueueThread and
 * KeepAliveThread. uploadTask, posted on handler timeoutMillis later, ends the upload through
 * stopTest, which also runs from onDestroy. The worker threads receive the service itself, so they
 * reach its queue, counters and flags directly.
 */
package cn.cytenix.util.test;

import android.app.Service;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import app.core.AppLogger;

import app.worker.KeepAliveThread;
import app.worker.TaskQueueThread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class SpeedTestService2 extends Service {
    public static final int initialValue = 0;
    public Service2Binder binder = new Service2Binder();
    // Ends the download phase, waits up to 3s for worker threads, then starts the upload phase
    public Runnable downloadTask = new Runnable() {
        @Override
        public void run() {
            SpeedTestService2.this.downloadStopped = true;
            long try_shutdown_time = SystemClock.elapsedRealtime();
            // Polls activeThreads every 10 ms and logs the count each time; if threads are still
            // active when the wait runs out, the upload phase starts anyway.
            do {
                SystemClock.sleep(10);
                AppLogger.info("awen", "线程数:" + SpeedTestService2.this.activeThreads);
                if (SpeedTestService2.this.activeThreads.get() <= 0) {
                    break;
                }
            } while (SystemClock.elapsedRealtime() - try_shutdown_time < 3000);
            SpeedTestService2.startTest(SpeedTestService2.this);
        }
    };
    public AtomicInteger activeThreads = new AtomicInteger(0);
    public LinkedBlockingQueue<String> taskQueue = new LinkedBlockingQueue(100);
    public float sampleRatio = 0.5f;
    public AtomicInteger errorCount = new AtomicInteger(0);
    public AtomicLong bytesTransferred = new AtomicLong(0);
    /**
     * Created with the looper of the thread that constructs the service, so uploadTask runs on
     * that thread.
     */
    public Handler handler = new Handler();
    public int sampleIndex = 0;
    /**
     * TrafficStats totals are device-wide cumulative byte counters; these fields keep the starting
     * value and the latest sample so byte deltas can be taken.
     */
    public long startRxBytes = 0;
    public long lastRxBytes = 0;
    public long startTxBytes = 0;
    public long lastTxBytes = 0;
    /**
     * Length of the upload phase: uploadTask fires this many milliseconds after startTest.
     */
    public int timeoutMillis = 15000;
    public long startTime = 0;
    public long lastTime = 0;
    public long pauseTime = 0;
    public long sampleIntervalMillis = 500;
    public Runnable uploadTask = new Runnable() {
        @Override
        public void run() {
            SpeedTestService2.this.uploadStopped = true;
            SpeedTestService2.this.stopTest();
        }
    };
    /**
     * startTest returns at once while idle is true, and stopTest sets it back to true.
     */
    public boolean idle = true;
    public boolean downloadStopped = false;
    public boolean uploadStopped = false;

    public class Service2Binder extends Binder {
        public Service2Binder() {
        }
    }

    public static void startTest(SpeedTestService2 service2) {
        if (service2.idle) {
            return;
        }
        service2.activeThreads.set(0);
        AppLogger.info("awen", "speedTestService2 start...网络测速开始_上传");
        service2.startTime = SystemClock.elapsedRealtime();
        service2.lastTime = service2.startTime;
        service2.sampleIndex = 0;
        service2.sampleRatio = 0.5f;
        service2.bytesTransferred.set(0);
        service2.uploadStopped = false;
        service2.startTxBytes = TrafficStats.getTotalTxBytes();
        service2.lastTxBytes = service2.startTxBytes;
        service2.errorCount.set(0);
        service2.taskQueue.clear();
        // The queue was just cleared and holds 100 entries, so all 100 put calls fit without
        // blocking.
        for (int i = 0; i < 100; i++) {
            try {
                service2.taskQueue.put("TASK_U");
            } catch (Exception e) {
                AppLogger.error("awen", Log.getStackTraceString(e));
            }
        }
        new TaskQueueThread(service2, "TASK_U").start();
        // Removing any pending uploadTask first keeps only one timeout, so a repeated start
        // restarts the 15 s window instead of ending the new run early.
        service2.handler.removeCallbacks(service2.uploadTask);
        service2.handler.postDelayed(service2.uploadTask, (long) service2.timeoutMillis);
        new KeepAliveThread(service2).start();
    }

    /**
     * Cancels the timeout, empties the queue, marks both phases stopped, zeroes counters and
     * rebaselines receive and transmit totals to the current TrafficStats values before stopping
     * the service; exceptions are only logged.
     */
    public void stopTest() {
        try {
            AppLogger.info("awen", "stopTest");
            this.handler.removeCallbacks(this.uploadTask);
            this.taskQueue.clear();
            this.downloadStopped = true;
            this.uploadStopped = true;
            this.sampleRatio = 0.5f;
            this.errorCount.set(initialValue);
            this.bytesTransferred.set(0);
            this.sampleIndex = initialValue;
            this.startRxBytes = TrafficStats.getTotalRxBytes();
            this.lastRxBytes = this.startRxBytes;
            this.startTxBytes = TrafficStats.getTotalTxBytes();
            this.lastTxBytes = this.startTxBytes;
            this.idle = true;
            stopSelf();
        } catch (Exception e) {
            AppLogger.error("awen", Log.getStackTraceString(e));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppLogger.info("awen", "speedTestService2 come in");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.info("awen", "speedTestService2 stop...网络测速停止");
        stopTest();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY, the same restart behavior as SpeedTestService.
        return 1;
    }
}
