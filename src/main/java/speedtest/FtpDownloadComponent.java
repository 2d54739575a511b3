/*
 * Runs a multi-connection FTP download speed test. start2 first resets the shared FtpServerConfig
 * and FtpLogger state. It then starts a background thread that probes the server, checks that the
 * remote file exists and opens threadCount clients, and posts the outcome to a main-looper
 * handler. On success the handler builds a pool of DownloadTask2 loops: each takes a token from
 * taskTokens, borrows a client id from FtpServerConfig.freeClientIds, drains the remote file and
 * returns the id, while a Timer runs SpeedSampleTask every intervalMillis. stop2 raises the shared
 * stop flags, disconnects the clients and tears down the timer and pool; reportDownloadResult
 * sends the final map to the listener and clears the samples.
 */
package speedtest;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.cytenix.mtnetrecordlib.utils.RecordUtil;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import app.core.AppLogger;
import speedtest2.FtpLogger;
import speedtest2.FtpServerConfig;
import ftp.FtpClient;
import net.evberex.PingTestCallback;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class FtpDownloadComponent extends SpeedTestBase {
    public static final TimeUnit TIME_UNIT = TimeUnit.SECONDS;
    /**
     * Static, so every instance shares this bounded queue of 256 entries; stop2 and the handler
     * clear it before the pool is shut down or rebuilt.
     */
    public static final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue(256);
    /**
     * These defaults apply when the constructor gets threadNum -1: 20 download tokens served by 8
     * workers.
     */
    public int taskCount = 20;
    public int threadCount = 8;
    public int sampleFactor = 4;
    public int fileCount = 0;
    public int intervalMillis = 0;
    public float intervalSeconds = -1;
    /**
     * Holds taskCount "TaskType_DOWNLOAD" tokens; its capacity equals taskCount, so after a clear
     * the handler can put that many without blocking.
     */
    public LinkedBlockingQueue<String> taskTokens = null;
    public ExecutorService executor = null;
    /**
     * Counts the connection attempts in flight during connectFtpClients; a failed attempt
     * decrements it so another attempt can be started.
     */
    public int connectingCount = 0;
    public Timer timer;
    public String errorMessage = "";
    public float progress = 0.0f;
    public int peakRate = 0;
    public int currentSpeed;
    public int pendingCount;
    public long totalRxBytes = 0L;
    public long startRxBytes = 0L;
    public long lastSampleTime = 0L;
    public long startTime = 0L;
    public long startTimeMillis;
    /**
     * Parallel lists of cumulative received bytes and their sample times, seeded with the baseline
     * when the download starts.
     */
    public final List<Long> byteSamples = new ArrayList();
    public final List<Long> timeSamples = new ArrayList();
    public final static String LOG_TAG = "FTP日志-" + FtpDownloadComponent.class.getSimpleName();

    public interface LatencyListener {
        void onLatency(int latency);
    }
    public LatencyListener latencyListener;
    /**
     * Stays -1 until a successful connection test stores the measured milliseconds here.
     */
    public int latency = -1;

    /**
     * Sleeps 10 ms so idle worker loops don't spin; an interrupt, such as one from shutdownNow, is
     * only logged, and the caller's loop then rechecks its flags.
     */
    public static void pauseBriefly(FtpDownloadComponent ftpDownloadComponent) {
        try {
            Thread.sleep(10L);
        } catch (InterruptedException e) {
            AppLogger.exception( FtpDownloadComponent.class.getName(), "", e);
        }
    }

    /**
     * Needs at least one entry in timeSamples because it reads the first and the last; it clears
     * both lists at the end, so a second call before new samples are added throws
     * IndexOutOfBoundsException.
     */
    public static void reportDownloadResult(FtpDownloadComponent ftpDownloadComponent) {
        // Transferred bytes times 8, divided by 1024; for example, 2,048,000 bytes gives 16000.
        int averageRate = (int) (ftpDownloadComponent.getTransferredBytes() * 8 / 1024);
        // The total duration entry is the first sample time minus the last one.
        Map<String, Object> map = ftpDownloadComponent.toParamMap("测试组件完成结果", "测试成功",
                "平均速率", averageRate,
                "峰值速率", ftpDownloadComponent.peakRate,
                "当前速率", ftpDownloadComponent.currentSpeed,
                "下载/上传文件大小", (long) (ftpDownloadComponent.getTransferredBytes() / 1024.0f),
                "下载/上传文件个数", FtpLogger.runCount,
                "测试进度", ftpDownloadComponent.progress,
                "下载/上传时延", ftpDownloadComponent.latency,
                "ftpSpeedInstantaneous_file_save", 0,
                "ftpTrafficInstantaneous_file_save", ftpDownloadComponent.getTransferredBytes(),
                "sampleTime",  ftpDownloadComponent.timeSamples.get(0),
                        "ftpTransferredDuration", 0,
                        "ftpTransferredByteInstantaneous", 0,
                        "ftpTotalTransferredDuration", ftpDownloadComponent.timeSamples.get(0)-ftpDownloadComponent.timeSamples.get(ftpDownloadComponent.timeSamples.size()-1));
        PingTestCallback pingTestCallback = ftpDownloadComponent.listener;
        if (pingTestCallback != null) {
            pingTestCallback.testDidEnd(map, ftpDownloadComponent);
        }
        log(String.format("下载完成--->平均速率：%d", averageRate));
        // Resetting the counters and samples lets a later run start from empty lists and zero
        // baselines.
        ftpDownloadComponent.startRxBytes = 0L;
        ftpDownloadComponent.totalRxBytes = 0L;
        ftpDownloadComponent.lastSampleTime = 0L;
        ftpDownloadComponent.startTime = 0L;
        ftpDownloadComponent.byteSamples.clear();
        ftpDownloadComponent.timeSamples.clear();
    }

    public static void log(String message) {
        RecordUtil.recrord(LOG_TAG, "FTP日志", message);
    }

    /**
     * timeLimit also bounds how long connectFtpClients keeps trying to open clients.
     */
    public FtpDownloadComponent(long timeLimit, int threadNum, int fileCount, int sampleBase, int intervalMillis) {
        setTimeLimit(timeLimit);
        this.fileCount = fileCount;
        this.intervalMillis = intervalMillis;
        this.intervalSeconds = intervalMillis / 1000.0f;
        // A sampleBase of 500 or more is divided by 500 with integer division, so 1800 gives 3;
        // anything smaller falls back to 4.
        if (sampleBase >= 500) {
            this.sampleFactor = sampleBase / 500;
        } else {
            this.sampleFactor = 4;
        }
        // Any threadNum other than -1 sets both the worker count and the token count, so 4 gives 4
        // workers and 4 tokens.
        if (threadNum != -1) {
            this.threadCount = threadNum;
            this.taskCount = threadNum;
        }
        this.taskTokens = new LinkedBlockingQueue(this.taskCount);
    }

    @Override
    public void start2() {
        log("FTP下载测试开始-----------------------------");
        // Static state left by a previous run is reset before the connection test, so the counters
        // start at zero.
        FtpServerConfig.reset();
        FtpLogger.totalBytes.set(0L);
        FtpLogger.totalTime.set(0L);
        FtpLogger.runCount.set(0);
        startConnectionTestThread();
    }

    @Override
    public void stop2() {
        log("停止FTP下载测试");
        String logTag = FtpLogger.logTag;
        // shutdown ends every DownloadTask2 loop, and together with stopRequested it breaks any
        // read in progress; downloading is cleared for other readers.
        FtpServerConfig.stopRequested = FtpServerConfig.stopped = FtpServerConfig.shutdown = true;
        FtpServerConfig.downloading = false;
        FtpLogger.log("retrieveFtpClient");

        try {
            // Only clients that report both connected and ready are disconnected; an exception
            // from one client is printed and the loop moves on to the next.
            for (int i = 0; i < FtpServerConfig.clients.size(); i++) {
                try {
                    if (FtpServerConfig.clients.get(i) != null && FtpServerConfig.clients.get(i).isConnected() && FtpServerConfig.clients.get(i).isReady()) {
                        FtpServerConfig.clients.get(i).disconnect();
                        FtpLogger.log("完成断开ftp连接" + i);
                    } else {
                        FtpLogger.log("该ftp已断开" + i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            FtpServerConfig.clients.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        // The static queue is cleared before shutdownNow interrupts the workers, and executor is
        // nulled so that the next success message to the handler builds a fresh pool.
        if (this.executor != null) {
            taskQueue.clear();
            this.executor.shutdownNow();
            this.executor = null;
        }
        this.taskTokens.clear();
    }

    public final void startConnectionTestThread() {
        // The probe and the client connections run off the main thread; the handler receives what
        // 0 on failure, or what 1 with the latency in obj.
        new Thread(() -> {
            int requestAverageLatency = runConnectionTest();
            if (requestAverageLatency == -1) {
                handler.sendEmptyMessage(0);
            } else {
                handler.sendMessage(Message.obtain(handler, 1, requestAverageLatency));
            }
        }).start();
    }

    /**
     * Returns the probe latency in milliseconds, or -1 on any failure, in which case errorMessage
     * is set for the failure report.
     */
    private int runConnectionTest() {
        int requestAverageLatency = -1;
        log("检测测试环境...");
        long currentTimeMillis = System.currentTimeMillis();
        try {
            FtpClient createClient = FtpServerConfig.createClient();
            if (createClient == null) {
                this.errorMessage = "连接服务器失败!";
                log("连接服务器失败!");
            } else {
                // The remote path is remoteFile alone when remoteDir is empty; otherwise it is
                // remoteDir, the platform separator and remoteFile.
                String[] listFiles = createClient.listNames(TextUtils.isEmpty(FtpServerConfig.remoteDir)
                        ? FtpServerConfig.remoteFile : FtpServerConfig.remoteDir + File.separator + FtpServerConfig.remoteFile);
                try {
                    createClient.disconnect();
                } catch (Exception e) {
                    AppLogger.exception( FtpDownloadComponent.class.getName(), "", e);
                }
                // An empty listing means the file is missing, so no latency is reported.
                if (listFiles.length == 0) {
                    this.errorMessage = "文件不存在!";
                    log("文件不存在!");
                } else {
                    // The latency covers creating the probe client, listing and disconnecting; it
                    // drops to -1 if the full set of clients can't be opened afterwards.
                    requestAverageLatency = (int) (System.currentTimeMillis() - currentTimeMillis);
                    if (!connectFtpClients()) {
                        requestAverageLatency = -1;
                    }
                }
            }
        } catch (Exception e) {
            this.errorMessage = "连接服务器失败!";
            log("连接服务器失败!");
        }
        log(String.format("检测连接状态：延迟为%s", Integer.valueOf(requestAverageLatency)));
        return requestAverageLatency;
    }

    /**
     * totalRxBytes starts equal to startRxBytes, so this returns zero until totalRxBytes moves
     * past the baseline.
     */
    public long getTransferredBytes() {
        return this.totalRxBytes - this.startRxBytes;
    }

    /**
     * Bound to the main looper, so the testDidEnd and onLatency callbacks made here run on the
     * main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    log("连接FTP服务器失败！");
                    // The failure result uses -1 for every measured value.
                    Map<String, Object> map = toParamMap("测试组件完成结果", "测试失败",
                            "测试失败原因", errorMessage,
                            "平均速率", -1,
                            "峰值速率", -1,
                            "下载/上传文件大小", -1,
                            "下载/上传文件个数", -1,
                            "下载/上传时延", -1);
                    if (listener != null) {
                        listener.testDidEnd(map, FtpDownloadComponent.this);
                    }
                    if (latencyListener != null) {
                        latencyListener.onLatency(-1);
                    }
                    // Stopping after a failure closes any open clients and clears the tokens.
                    stop2();
                    break;
                case 1:
                    log("连接FTP服务器成功！");
                    latency = (Integer) msg.obj;
                    if (latencyListener != null) {
                        latencyListener.onLatency(latency);
                    }
                    // A pool that is still set means a run is already active, so a repeated
                    // success message starts nothing.
                    if (executor == null) {
                        if (executor == null || executor.isShutdown()) {
                            taskQueue.clear();
                            // The pool has threadCount core threads and up to twice that in total,
                            // and idle extra threads are kept for 1 second; AbortPolicy makes
                            // execute throw RejectedExecutionException once the pool and queue are
                            // full.
                            executor = new ThreadPoolExecutor(threadCount, threadCount * 2,
                                    1L, TIME_UNIT,
                                    taskQueue,
                                    new ThreadFactoryBuilder()
                                            .setNameFormat("MTNRFtpDownloadComponent-pool-%d")
                                            .build(),
                                    new ThreadPoolExecutor.AbortPolicy());
                        }
                        // Each DownloadTask2 loops until shutdown, so threadCount of them keep
                        // every core thread occupied.
                        for (int i = 0; i < threadCount; i++) {
                            executor.execute(new DownloadTask2());
                        }
                        log("开始FTP下载线程");
                        log("重置测试数据");
                        peakRate = 0;
                        progress = 0.0f;
                        taskTokens.clear();
                        // Each token lets one worker download the file once.
                        for (int j = 0; j < taskCount; j++) {
                            try {
                                taskTokens.put("TaskType_DOWNLOAD");
                            } catch (InterruptedException e) {
                                AppLogger.exception( FtpDownloadComponent.class.getName(), "", e);
                            }
                        }
                        Thread taskFeeder = new TaskFeeder(FtpDownloadComponent.this);
                        taskFeeder.start();
                        // Ids 0 to clients.size()-1 index FtpServerConfig.clients; a worker
                        // removes an id while it uses that slot and adds it back when done.
                        FtpServerConfig.freeClientIds.clear();
                        for (int k = 0; k < FtpServerConfig.clients.size(); k++) {
                            FtpServerConfig.freeClientIds.add(k);
                        }
                        FtpLogger.runCount.set(0);
                        // The device-wide received byte count at this moment becomes the baseline
                        // for getTransferredBytes and the first sample.
                        totalRxBytes = startRxBytes = TrafficStats.getTotalRxBytes();
                        startTime = lastSampleTime = System.currentTimeMillis();
                        byteSamples.clear();
                        timeSamples.clear();
                        byteSamples.add(startRxBytes);
                        timeSamples.add(lastSampleTime);
                        startTimeMillis = System.currentTimeMillis();
                        timer = new Timer();
                        SpeedSampleTask speedSampleTask = new SpeedSampleTask(FtpDownloadComponent.this);
                        // intervalMillis is both the initial delay and the period; Timer.schedule
                        // rejects a period of zero or less, so the value must be positive here.
                        long l = (long) intervalMillis;
                        timer.schedule(speedSampleTask, l, l);
                        return;
                    }
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };

    /**
     * Returns true only when threadCount clients open within timeLimitMs; otherwise it disconnects
     * those that did open, clears the list and sets errorMessage.
     */
    public final boolean connectFtpClients() {
        try {
            this.connectingCount = 0;
            FtpServerConfig.clients.clear();
            long currentTimeMillis = System.currentTimeMillis();
            while (FtpServerConfig.clients.size() < this.threadCount && System.currentTimeMillis() - currentTimeMillis < this.timeLimitMs) {
                // At most threadCount attempts run at once; while that many are pending, the loop
                // rechecks every 100 ms.
                if (this.connectingCount < this.threadCount) {
                    log("创建ftp连接...");
                    new Thread() {
                        @Override
                        public void run() {
                            FtpClient createClient = FtpServerConfig.createClient();
                            if (createClient != null) {
                                // Clients are added from these attempt threads, so the list size
                                // the loop checks grows as connections complete.
                                FtpServerConfig.clients.add(createClient);
                                FtpDownloadComponent.log("创建ftp连接成功...");
                                return;
                            }
                            connectingCount--;
                            FtpDownloadComponent.log("创建ftp连接失败...");
                        }
                    }.start();
                    this.connectingCount++;
                } else {
                    SystemClock.sleep(100L);
                }
            }
            if (FtpServerConfig.clients.size() >= this.threadCount) {
                return true;
            }
            // Partial success counts as a timeout, so the clients that did connect are
            // disconnected.
            for (int i = 0; i < FtpServerConfig.clients.size(); i++) {
                try {
                    FtpServerConfig.clients.get(i).disconnect();
                } catch (Exception e) {
                    AppLogger.exception( FtpDownloadComponent.class.getName(), "", e);
                }
            }
            this.errorMessage = "连接服务器超时";
            log("连接服务器超时");
            FtpServerConfig.clients.clear();
            return false;
        } catch (Exception e) {
            this.errorMessage = "连接服务器失败";
            log("连接服务器失败");
            AppLogger.exception( FtpDownloadComponent.class.getName(), "", e);
        }
        return false;
    }

    /**
     * 从任务队列取下载任务，借用一个空闲的ftp连接下载文件，结束后归还连接编号。
     */
    public class DownloadTask2 extends TimerTask {

        /**
         * Although it extends TimerTask, it runs as a plain Runnable in the pool and loops until
         * shutdown, idling 10 ms whenever no token is available or stopRequested is set.
         */
        @Override
        public void run() {
            while (!FtpServerConfig.shutdown) {
                // The size check and the poll are separate steps, so another worker can take the
                // last token between them; poll then returns null and this loop pauses.
                if (taskTokens.size() > 0) {
                    String token = taskTokens.poll();
                    if (token != null) {
                        if (!FtpServerConfig.stopRequested && token.equals("TaskType_DOWNLOAD")) {
                            FtpLogger ftpLogger = new FtpLogger();
                            FtpLogger.log("下载文件");
                            if (FtpServerConfig.freeClientIds.size() != 0 && !FtpServerConfig.stopRequested) {
                                FtpLogger.log("ftpclientsflag.size():" + FtpServerConfig.freeClientIds.size());
                                int i = -1;
                                try {
                                    i = FtpServerConfig.freeClientIds.remove(0);
                                    FtpLogger.log(i + ">>>get ftpclient");
                                    // A continue inside the try still runs the finally block, so
                                    // the borrowed id is returned before the loop repeats.
                                    if (FtpServerConfig.stopRequested) {
                                        continue;
                                    }
                                    FtpClient ftpClient = FtpServerConfig.clients.get(i);
                                    // A null slot means an earlier download in this slot finished
                                    // and emptied it, so a new client is opened and stored at the
                                    // same index; if creation fails too, the slot stays null.
                                    if (ftpClient == null) {
                                        FtpLogger.log(i + ">>>new ftpClient");
                                        ftpClient = FtpServerConfig.createClient();
                                        if (ftpClient != null) {
                                            FtpServerConfig.clients.set(i, ftpClient);
                                        }
                                    }
                                    if (FtpServerConfig.stopRequested) {
                                        continue;
                                    }
                                    // With no remoteDir, the working directory becomes /home/ plus
                                    // the user name; a failed change is only left unlogged and the
                                    // download still goes ahead.
                                    if (FtpServerConfig.remoteDir.isEmpty()) {
                                        if (ftpClient.changeDirectory("/home/" + FtpServerConfig.userName)) {
                                            FtpLogger.log("in to /home/" + FtpServerConfig.userName);
                                        }
                                    } else if (ftpClient.changeDirectory(FtpServerConfig.remoteDir)) {
                                        FtpLogger.log("changeWorkingDirectory" + FtpServerConfig.remoteDir);
                                    }
                                    // Only the time taken to open the data stream is measured
                                    // here.
                                    long currentTimeMillis = System.currentTimeMillis();
                                    ftpClient.transferredBytes = 0L;
                                    InputStream openStream = ftpClient.openStream(FtpServerConfig.remoteFile);
                                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                    ftpLogger.recordMinTime(elapsed);
                                    FtpLogger.totalBytes.addAndGet(elapsed);
                                    if (openStream == null) {
                                        FtpLogger.log(i + ">>>no such file:" + FtpServerConfig.remoteFile);
                                    } else {
                                        FtpServerConfig.downloading = true;
                                        byte[] buffer = new byte[10240];
                                        // Data is read into a 10 KB buffer and discarded; the loop
                                        // ends at end of stream or as soon as a stop flag is set.
                                        while (openStream.read(buffer) != -1) {
                                            if (FtpServerConfig.stopRequested) {
                                                break;
                                            } else if (FtpServerConfig.shutdown) {
                                                break;
                                            }
                                        }
                                        // Counted even when a stop flag cut the read short.
                                        FtpLogger.runCount.addAndGet(1);
                                        openStream.close();
                                        try {
                                            if (ftpClient.isConnected() && ftpClient.isReady()) {
                                                ftpClient.disconnect();
                                            }
                                            // The slot is emptied after each file, so the next
                                            // worker that borrows id i opens a new client.
                                            FtpServerConfig.clients.set(i, null);
                                            ftpClient.logout();
                                            FtpLogger.log(i + ">>>replyCode:" + ftpClient.replyCode);
                                        } catch (Exception e) {
                                            FtpLogger.log(i + ">>>download error!");
                                        }
                                    }
                                } catch (Exception e) {
                                    FtpLogger.log(i + ">>>download error!");
                                    e.printStackTrace();
                                } finally {
                                    // 归还ftp连接编号
                                    if (i != -1) {
                                        FtpLogger.log(i + ">>>finally 回收ftpclient");
                                        FtpServerConfig.freeClientIds.add(i);
                                    } else {
                                        FtpLogger.log("id == -1.....");
                                    }
                                }
                            }
                        } else {
                            pauseBriefly(FtpDownloadComponent.this);
                        }

                    } else {
                        pauseBriefly(FtpDownloadComponent.this);

                    }

                } else {
                    pauseBriefly(FtpDownloadComponent.this);

                }
            }
        }
    }

    @Override
    public String getName2() {
        return "FTP下载组件";
    }
}
