/*
 * Runs a timed FTP upload speed test: a background thread opens a set of FTP connections, then a
 * main-looper Handler either reports failure or starts a thread pool of upload workers. The
 * workers share static state in FtpServerConfig and FtpUploadTask: a client list, a list of free
 * client indexes, stop and close flags, and counters. Each worker takes a token from taskTypes,
 * borrows a free client, and writes a repeated 1 MiB buffer to a remote file until the stop or
 * close flag is set. Throughput is measured from TrafficStats device-wide transmit bytes against a
 * baseline taken at start. stop2 sets the flags, disconnects clients and shuts the pool down, and
 * it must run before a new start2.
 */
package speedtest;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.core.AppLogger;

import cn.cytenix.mtnetrecordlib.utils.RecordUtil;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import ftp.FtpClient;
import org.apache.commons.net.ftp.FTPCmd;
import org.apache.commons.net.ftp.FTPReply;

import speedtest2.FtpServerConfig;
import speedtest2.FtpUploadTask;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class FtpUploadComponent extends SpeedTestBase {
    public static final String logTag = "FTP上传日志-" + FtpUploadComponent.class.getSimpleName();
    public static final TimeUnit timeUnit = TimeUnit.SECONDS;
    //阻塞队列大小
    public static final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>(256);
    /**
     * Token queue with capacity queueCapacity; each token lets one worker attempt one upload, and
     * the success branch of resultHandler clears and refills it.
     */
    public final LinkedBlockingQueue<String> taskTypes;
    public long startedAt;
    /**
     * queueCapacity and threadCount keep these defaults only when the constructor receives -1 as
     * threadCount.
     */
    public int queueCapacity = 20;
    public int threadCount = 8;
    /**
     * Stored in units of 500 ms by the constructor, not in milliseconds.
     */
    public int sampleInterval = 4;
    public int maxFileSize = 0;
    public int delayMillis = 0;
    /**
     * Stays -1 until the constructor sets it from delayMillis.
     */
    public float delaySeconds = -1;
    public ExecutorService executor = null;
    /**
     * Counts connection attempts in flight in connectClients; a failed attempt decrements it so
     * another attempt can be started.
     */
    public int connectingCount = 0;
    /**
     * Set by the connection code before a failure message is posted, and read by the handler when
     * it builds the failure result.
     */
    public String errorMessage = "";
    public Timer timer;
    public float progress = 0;
    public int peakSpeed = 0;
    public int currentSpeed;
    /**
     * txBytes minus txBytesBase gives the bytes sent since the test started; both hold the same
     * TrafficStats reading at start, so the difference begins at 0.
     */
    public long txBytes = 0;
    public long txBytesBase = 0;
    /**
     * reportResult divides by sampleEndTime minus sampleStartTime to get the average rate.
     */
    public long sampleStartTime = 0;
    public long sampleEndTime = 0;
    public int idleCount;
    /**
     * The start branch seeds txBytesSamples and timeSamples with one entry each, and reportResult
     * reads timeSamples.get(0).
     */
    public final List<Long> txBytesSamples = new ArrayList<>();
    public final List<Long> timeSamples = new ArrayList<>();
    public final List<Integer> speedSamples = new ArrayList<>();

    //子线程返回的消息Handler，0: 连接失败，1: 连接成功，开始上传
    public final Handler resultHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // what 0 means the probe client or the pooled connections could not be created; every
            // numeric result is reported as -1.
            if (msg.what == 0) {
                Map<String, Object> map = toParamMap(
                        "测试组件完成结果", "测试失败", "测试失败原因", errorMessage,// 测试失败
                        "平均速率", -1, "峰值速率", -1, "下载/上传文件大小", -1,
                        "下载/上传文件个数", -1, "下载/上传时延", -1);
                if (listener != null) {
                    listener.testDidEnd(map, FtpUploadComponent.this);
                }
                // Teardown runs after the listener has been told, so the listener sees
                // errorMessage before the shared state is reset.
                stop2();// stopUpload-
            } else if (msg.what == 1) {
                // checkConnection has already built FtpServerConfig.clients off the looper thread,
                // so this only checks that list.
                if (FtpServerConfig.clients.size() >= threadCount) {
                    // A success message that arrives while a pool already exists changes nothing.
                    if (executor == null) {//创建线程池，超过则抛异常
                        if (executor == null || executor.isShutdown()) {
                            taskQueue.clear();
                            //创建线程池
                            ThreadFactory threadFactory = new ThreadFactoryBuilder()
                                    .setNameFormat("MTNRFtpUploadComponent-pool-%d").build();
                            // Core size threadCount and maximum size twice that share the static
                            // 256-slot taskQueue; AbortPolicy throws if the pool and the queue are
                            // both full.
                            executor = new ThreadPoolExecutor(threadCount, threadCount * 2,
                                    1L, timeUnit, taskQueue, threadFactory,
                                    new ThreadPoolExecutor.AbortPolicy());
                        }
                        // The workers start before the shared state below is reset, but they stay
                        // idle while taskTypes is empty, and it is cleared and refilled only after
                        // the reset.
                        for (int i = 0; i < threadCount; i++) {
                            executor.execute(new UploadTask());
                        }
                        //重置空闲FTP连接序号
                        FtpServerConfig.freeClientIndexes.clear();
                        // Every pooled client starts out free; for example, with 8 clients the
                        // free list is 0 through 7.
                        for (int i = 0; i < FtpServerConfig.clients.size(); i++) {
                            FtpServerConfig.freeClientIndexes.add(i);
                        }
                        FtpUploadTask.logMessage("重置结果 resetResult");
                        // Shared counters from FtpUploadTask are zeroed so reportResult counts
                        // only this run.
                        FtpUploadTask.totalBytes.set(0L);
                        FtpUploadTask.accumulatedTotal.set(0L);
                        FtpUploadTask.runCount.set(0);
                        taskTypes.clear();
                        // TrafficStats counts bytes sent by the whole device, so the rate reported
                        // later is measured against this baseline.
                        long currentTxBytes = TrafficStats.getTotalTxBytes();
                        long currentTimeMillis = System.currentTimeMillis();
                        txBytesBase = currentTxBytes;
                        txBytes = currentTxBytes;
                        sampleStartTime = currentTimeMillis;
                        sampleEndTime = currentTimeMillis;
                        txBytesSamples.clear();
                        timeSamples.clear();
                        speedSamples.clear();
                        txBytesSamples.add(txBytesBase);
                        timeSamples.add(sampleStartTime);
                        // taskTypes was just cleared and its capacity equals queueCapacity, so
                        // these put calls fill it without blocking.
                        for (int i = 0; i < queueCapacity; i++) {
                            try {
                                taskTypes.put("TaskType_UPLOAD");
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        new UploadFeeder(FtpUploadComponent.this).start();
                        peakSpeed = 0;
                        // peakSpeed and startedAt are reset just before sampling begins.
                        startedAt = System.currentTimeMillis();
                        timer = new Timer();
                        UploadSampleTask uploadSampleTask = new UploadSampleTask(FtpUploadComponent.this, currentTimeMillis);
                        // The sampler runs first after delayMillis and then every delayMillis; it
                        // gets the same timestamp as the first sample.
                        timer.schedule(uploadSampleTask, (long) (delayMillis), (long) (delayMillis));
                    }
                } else {
                    // Fewer than threadCount clients means the connection phase did not complete,
                    // so the test is reported as failed, as in the what-0 branch.
                    Map<String, Object> map = toParamMap(
                            "测试组件完成结果", "测试失败", "测试失败原因", errorMessage,// 测试数据
                            "平均速率", -1, "峰值速率", -1, "下载/上传文件大小", -1, "下载/上传文件个数", -1,
                            "下载/上传时延", -1);
                    if (listener != null) {
                        listener.testDidEnd(map, FtpUploadComponent.this);
                    }
                    stop2();// stopUpload-
                }
            } else {
                // Message codes other than 0 and 1 go to the default Handler handling.
                super.handleMessage(msg);
            }
        }
    };

    /**
     * timeLimitMs bounds the connection phase in connectClients; maxFileSize is stored but not
     * read in this class.
     */
    public FtpUploadComponent(long timeLimitMs, int threadCount, int maxFileSize, int sampleInterval, int delayMillis) {
        setTimeLimit(timeLimitMs);
        this.maxFileSize = maxFileSize;
        // sampleInterval is turned into 500 ms units; for example, 2000 becomes 4 and 1250 becomes
        // 2, while anything below 500 falls back to 4.
        if (sampleInterval >= 500) {
            this.sampleInterval = sampleInterval / 500;
        } else {
            this.sampleInterval = 4;
        }
        this.delayMillis = delayMillis;
        // Float division keeps fractions; for example, 500 ms becomes 0.5.
        delaySeconds = (float) delayMillis / 1000;
        // -1 keeps the defaults of 8 threads and 20 tokens; otherwise the token count equals the
        // thread count.
        if (threadCount != -1) {
            this.threadCount = threadCount;
            this.queueCapacity = threadCount;
        }
        taskTypes = new LinkedBlockingQueue<>(this.queueCapacity);
    }

    public static void pauseBriefly(FtpUploadComponent component) {
        try {
            // A short sleep keeps the worker polling loops from spinning on the CPU while no
            // tokens or clients are available.
            Thread.sleep(10L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void start2() {
        logMessage("FTP上传测试开始-----------------------------");
        FtpServerConfig.init();
        // Connecting blocks on the network, so it runs on its own thread and reports back through
        // resultHandler.
        checkConnectionAsync();
    }

    @Override
    public void stop2() {
        logMessage("停止FTP上传组件");
        FtpUploadTask.logMessage("停止上传测试组件 stopUpload");
        // Setting closed ends each worker's outer loop, and setting stopped or closed ends an
        // active write loop.
        FtpServerConfig.stopped = FtpServerConfig.closed = true;
        FtpServerConfig.uploading = false;
        FtpUploadTask.logMessage("回收FTP连接 retrieveFtpClient");
        try {
            // Each client is closed in its own try, so one failing disconnect does not keep the
            // rest open; the list is cleared afterwards.
            for (int i = 0; i < FtpServerConfig.clients.size(); i++) {
                try {
                    if (FtpServerConfig.clients.get(i) != null
                            && FtpServerConfig.clients.get(i).isConnected()
                            && FtpServerConfig.clients.get(i).isAvailable()) {
                        FtpServerConfig.clients.get(i).disconnect();
                        FtpUploadTask.logMessage("完成断开ftp连接" + i);
                    } else {
                        FtpUploadTask.logMessage("该ftp已断开" + i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            FtpServerConfig.clients.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (timer != null) {
            timer.cancel();
        }
        // shutdownNow interrupts the workers; setting executor to null lets a later success
        // message build a new pool.
        if (executor != null) {
            executor.shutdownNow();
            taskQueue.clear();
            executor = null;
        }
        taskTypes.clear();
    }

    //检查连接可用，否则连接回调
    public final void checkConnectionAsync() {
        new Thread(this::checkConnection).start();
    }

    private void checkConnection() {
        int msg;
        long t1 = System.currentTimeMillis();
        try {
            // A single probe client is created first, and its setup time becomes the message
            // payload when the rest of the connections also succeed.
            FtpClient ftpClient = FtpServerConfig.createClient();
            if (ftpClient == null) {
                errorMessage = "连接服务器失败!";
                msg = -1;
            } else {
                // msg holds the connect time in milliseconds; -1 is reserved as the failure
                // marker.
                msg = (int) (System.currentTimeMillis() - t1);
                if (!connectClients()) {
                    msg = -1;
                }
            }
        } catch (Exception e) {
            errorMessage = "连接服务器失败!";
            msg = -1;
        }
        if (msg == -1) {//测试失败
            resultHandler.sendEmptyMessage(0);
        } else {
            // Message.obtain puts the time into obj as a boxed Integer and sets what to 1.
            resultHandler.sendMessage(Message.obtain(resultHandler, 1, msg));
        }
    }

    public final boolean connectClients() {
        boolean success = true;
        try {
            // The list is emptied first, so the size check below counts only connections made in
            // this call.
            connectingCount = 0;
            FtpServerConfig.clients.clear();
            long t1 = System.currentTimeMillis();
            // The loop polls until threadCount clients exist or timeLimitMs has passed since the
            // loop began.
            while (FtpServerConfig.clients.size() < threadCount) {
                if (System.currentTimeMillis() - t1 < timeLimitMs) {
                    // At most threadCount attempts run at once; when that many are in flight, the
                    // loop sleeps 100 ms before checking again.
                    if (connectingCount < threadCount) {
                        logMessage("创建ftp连接...");
                        new Thread() {
                            @Override
                            public void run() {
                                logMessage("创建ftp连接...run...");
                                FtpClient ftpClient = FtpServerConfig.createClient();
                                if (ftpClient != null) {
                                    // Connection threads add to the shared list themselves; the
                                    // polling loop only watches the list's size.
                                    FtpServerConfig.clients.add(ftpClient);
                                    logMessage("创建ftp连接成功...");
                                } else {
                                    --connectingCount;
                                    logMessage("创建ftp连接失败...");
                                }
                            }
                        }.start();
                        ++connectingCount;
                    } else {
                        try {
                            Thread.sleep(100L);
                        } catch (InterruptedException e) {
                            AppLogger.exception(FtpUploadComponent.class.getName(), "", e);
                        }
                    }
                } else {
                    break;
                }
            }
            // A partial set counts as a timeout: the clients that did connect are disconnected and
            // the list is cleared, so the handler sees fewer than threadCount clients.
            if (FtpServerConfig.clients.size() < threadCount) {
                for (int i = 0; i < FtpServerConfig.clients.size(); i++) {
                    try {
                        FtpServerConfig.clients.get(i).disconnect();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                errorMessage = "连接服务器超时";
                logMessage("连接服务器超时");
                FtpServerConfig.clients.clear();
                success = false;
            } else {
                success = true;
            }
        } catch (Exception ex) {
            errorMessage = "连接服务器失败";
            success = false;
            logMessage("连接服务器失败");
            ex.printStackTrace();
        }
        logMessage("连接服务器" + (success ? "成功" : "失败"));
        return success;
    }

    /**
     * This is 0 right after start and grows only when txBytes is updated from TrafficStats
     * elsewhere.
     */
    public long getTxBytesDelta() {
        return this.txBytes - this.txBytesBase;
    }

    public static void logMessage(String message) {
        RecordUtil.recrord(logTag, "FTP上传日志", message);
    }

    public static void reportResult(FtpUploadComponent component) {
        // Bytes are turned into bits, divided by elapsed seconds, then by 1024; for example,
        // 1,048,576 bytes over 2000 ms gives 8,388,608 bits / 2.0 s / 1024 = 4096.
        int speed = (int) ((component.txBytes - component.txBytesBase) * 8L / ((float) (component.sampleEndTime - component.sampleStartTime) / 1000.0F) / 1024.0F);
        // The latency key carries FtpUploadTask.totalBytes, which the workers add each upload's
        // setup time into, and the size key is the transmitted delta in KiB.
        Map<String, Object> map = component.toParamMap(
                "测试组件完成结果", "测试成功",
                "当前速率", component.currentSpeed,
                "平均速率", speed,
                "峰值速率", component.peakSpeed,
                "下载/上传文件大小", (long) (component.getTxBytesDelta() / 1024.0F),
                "下载/上传文件个数", FtpUploadTask.runCount,
                "测试进度", component.progress,
                "下载/上传时延", FtpUploadTask.totalBytes.get(),
                "ftpSpeedInstantaneous_file_save", 0,
                "ftpTrafficInstantaneous_file_save", component.getTxBytesDelta(),
                "sampleTime", component.timeSamples.get(0),
                "ftpTransferredDuration", 0,
                "ftpTransferredByteInstantaneous", 0,
                "ftpTotalTransferredDuration", component.timeSamples.get(0) - component.timeSamples.get(component.timeSamples.size() - 1));
        if (component.listener != null) {
            component.listener.testDidEnd(map, component);
        }
        logMessage(String.format("上传完成--->平均速率：%d", speed));
    }

    @Override
    public String getName2() {
        return "FTP上传组件";
    }

    /**
     * Worker body submitted to the executor; it loops on the static closed flag rather than on the
     * Timer.
     */
    public class UploadTask extends TimerTask {
        @Override
        public void run() {
            while (!FtpServerConfig.closed) {
                if (taskTypes.size() > 0) {
                    String pkk = null;
                    pkk = taskTypes.poll();
                    if (pkk != null) {
                        // A token is consumed even when stopped is already set, so it does not
                        // stay in the queue.
                        if (!FtpServerConfig.stopped && pkk.equals("TaskType_UPLOAD")) {
                            FtpUploadTask task = new FtpUploadTask();
                            FtpUploadTask.logMessage("UploadFile");
                            // With no free client index, the polled token is dropped and the
                            // worker goes back to polling.
                            if (FtpServerConfig.freeClientIndexes.size() != 0) {
                                int ftpClientIndex = -1;
                                try {
                                    try {
                                        // Removing index 0 claims a client slot; the finally block
                                        // returns it to the free list on every exit path once it
                                        // has been claimed.
                                        ftpClientIndex = FtpServerConfig.freeClientIndexes.remove(0);
                                        FtpUploadTask.logMessage(ftpClientIndex + ">>>get ftpclient");
                                        if (FtpServerConfig.stopped) {
                                            continue;
                                        }
                                        FtpClient ftpClient = FtpServerConfig.clients.get(ftpClientIndex);
                                        // A slot is nulled after each finished upload, so reusing
                                        // that index opens a new connection here.
                                        if (ftpClient == null) {
                                            FtpUploadTask.logMessage(ftpClientIndex + ">>>new ftpClient");
                                            ftpClient = FtpServerConfig.createClient();
                                            if (ftpClient != null) {
                                                FtpServerConfig.clients.set(ftpClientIndex, ftpClient);
                                            }
                                        }
                                        if (FtpServerConfig.stopped) {
                                            continue;//后面就是在数据上传中了，直接进入finally,回收ftpclient
                                        }

                                        long restStartTime = System.currentTimeMillis();
                                        // The worker tries /home/remoteDir first; if that works it
                                        // enters the subdirectory and creates it with MKD when
                                        // missing, and otherwise it uses remoteSubDir relative to
                                        // the current directory, creating it the same way. MKD
                                        // failures are only logged, and the upload goes ahead in
                                        // whatever directory is current.
                                        if (ftpClient.changeDirectory("/home/" + FtpServerConfig.remoteDir)) {
                                            FtpUploadTask.logMessage("1-->in to /home/" + FtpServerConfig.remoteDir);
                                            if (ftpClient.changeDirectory("/home/" + FtpServerConfig.remoteDir + FtpServerConfig.remoteSubDir)) {
                                                FtpUploadTask.logMessage("2-->in to /home/" + FtpServerConfig.remoteDir + FtpServerConfig.remoteSubDir);
                                            } else {
                                                FtpUploadTask.logMessage("2-->in to /home/" + FtpServerConfig.remoteDir + FtpServerConfig.remoteSubDir + "fail");
                                                try {
                                                    ftpClient.sendCommand(FTPCmd.MKD.getCommand(), FtpServerConfig.remoteSubDir);
                                                    FtpUploadTask.logMessage("创建目录");
                                                    if (ftpClient.changeDirectory(FtpServerConfig.remoteSubDir)) {
                                                        FtpUploadTask.logMessage("3-->in to " + FtpServerConfig.remoteSubDir);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } else if (ftpClient.changeDirectory(FtpServerConfig.remoteSubDir)) {
                                            FtpUploadTask.logMessage("4-->in to " + FtpServerConfig.remoteSubDir);
                                        } else {
                                            FtpUploadTask.logMessage("4-->in to " + FtpServerConfig.remoteSubDir + "fail");
                                            try {
                                                ftpClient.sendCommand(FTPCmd.MKD.getCommand(), FtpServerConfig.remoteSubDir);
                                                FtpUploadTask.logMessage("创建目录");
                                                if (ftpClient.changeDirectory(FtpServerConfig.remoteSubDir)) {
                                                    FtpUploadTask.logMessage("5-->in to " + FtpServerConfig.remoteSubDir);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // task.nextUploadFileName supplies the remote file name
                                        // that is opened for writing and later deleted.
                                        String remoteName = task.nextUploadFileName();
                                        OutputStream outputStream = ftpClient.storeFileStream(remoteName);//上传文件
                                        long t2 = System.currentTimeMillis();
                                        // The latency counts from before the directory changes
                                        // until the upload stream is open, and it is added to the
                                        // shared total.
                                        long packageTime = t2 - restStartTime;//上传时延时间长度
                                        task.recordMinStart(packageTime);
                                        FtpUploadTask.totalBytes.addAndGet(packageTime);//总时延叠加
                                        if (outputStream != null) {
                                            FtpServerConfig.uploading = true;
                                            byte[] buffer = new byte[1048576];
                                            // The same 1 MiB buffer is written again and again
                                            // until stop2 or another caller sets stopped or
                                            // closed, so an upload lasts as long as the test.
                                            while (!FtpServerConfig.stopped && !FtpServerConfig.closed) {
                                                int length = 1048576;
                                                outputStream.write(buffer, 0, length);
                                                outputStream.flush();
                                            }
                                            // runCount is increased only for uploads that opened a
                                            // stream and finished their write loop.
                                            FtpUploadTask.runCount.addAndGet(1);

                                            // Closing the stream and completing the pending
                                            // command ends the STOR transfer before DELE is sent
                                            // on the same control connection.
                                            outputStream.close();
                                            ftpClient.completePendingCommand();
                                            FtpUploadTask.logMessage(ftpClientIndex + ">>>replyCode:" + ftpClient.replyCode);
                                            try {
                                                // The uploaded file is deleted on the server; any
                                                // failure, including an exception, is only logged.
                                                if (ftpClient.isConnected() && FTPReply.isPositiveCompletion(ftpClient.sendCommand(FTPCmd.DELE.getCommand(), remoteName))) {
                                                    FtpUploadTask.logMessage(ftpClientIndex + ">>>删除文件:" + remoteName + "成功!");
                                                } else {
                                                    FtpUploadTask.logMessage(ftpClientIndex + ">>>删除文件:" + remoteName + "失败!");
                                                }
                                            } catch (Exception e) {
                                                FtpUploadTask.logMessage(ftpClientIndex + ">>>删除文件:" + remoteName + "失败!");
                                            }

                                            if (ftpClient.isConnected() && ftpClient.isAvailable()) {
                                                ftpClient.disconnect();
                                            }

                                            // The used connection is closed and its slot is
                                            // nulled, so the next claim of this index reconnects.
                                            FtpServerConfig.clients.set(ftpClientIndex, null);
                                        } else {
                                            FtpUploadTask.logMessage(ftpClientIndex + ">>>can't put file 2:" + remoteName);
                                        }
                                        continue;
                                    } catch (Exception e) {
                                        FtpUploadTask.logMessage(ftpClientIndex + ">>>upload error!");
                                        // Any exception during an upload is logged and the worker
                                        // moves on; the finally block still returns the claimed
                                        // index.
                                        continue;
                                    }
                                } finally {
                                    // -1 means no index was removed, so nothing is returned to the
                                    // free list.
                                    if (ftpClientIndex != -1) {
                                        FtpUploadTask.logMessage(ftpClientIndex + ">>>finally 回收ftpclient");
                                        FtpServerConfig.freeClientIndexes.add(ftpClientIndex);
                                    }
                                }
                            }
                            continue;
                        }
                        pauseBriefly(FtpUploadComponent.this);
                        continue;
                    }
                    pauseBriefly(FtpUploadComponent.this);
                    continue;
                }
                // An empty token queue makes the worker sleep 10 ms before it checks the closed
                // flag again.
                pauseBriefly(FtpUploadComponent.this);
            }
        }
    }
}
