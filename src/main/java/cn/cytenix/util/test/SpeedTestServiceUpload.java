/*
 * Keeps the state of an upload speed test behind a service: onBind returns an UploadBinder,
 * addOnHttpListener stores one HttpListener, and the service holds a 100-slot task queue with
 * atomic thread, task and byte counters. onStartCommand returns START_STICKY, so a killed service
 * is recreated.
 */
package cn.cytenix.util.test;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;

import app.core.AppLogger;

import worker.HttpListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class SpeedTestServiceUpload extends Service {
    static {
        Objects.toString(Environment.getExternalStorageDirectory());
    }

    public UploadBinder binder = new UploadBinder();
    private List<String> httpUrlList = new ArrayList();
    public HttpListener listener = null;
    private Handler handler = new Handler();
    public AtomicInteger threadCount = new AtomicInteger(0);
    /**
     * Holds at most 100 task strings, the same bound as the other speed test services.
     */
    public LinkedBlockingQueue<String> taskQueue = new LinkedBlockingQueue(100);
    public AtomicInteger taskCounter = new AtomicInteger(0);
    public AtomicLong totalBytes = new AtomicLong(0);
    private List<Long> bufferLenArrrayList = new ArrayList();

    @Override
    public IBinder onBind(Intent intent) {
        // Every client gets the same binder object.
        return this.binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppLogger.info("awen", "speedTestService_Upload come in");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return 1;
    }

    /**
     * One listener only; each call replaces the previous one.
     */
    public void addOnHttpListener(HttpListener listener) {
        this.listener = listener;
    }

    public class UploadBinder extends Binder {}
}
