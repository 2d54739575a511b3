/*
 * Runs a timed HTTP download throughput test. start2() builds a worker pool whose DownloadWorker
 * threads take entries from urlQueue and run HttpDownloadTask downloads, while an async feeder
 * keeps refilling the queue. A starter task waits for the first byte, records the TrafficStats
 * received total as the base, and launches sampleLoop. Every sampleInterval ms, sampleLoop
 * computes instant, average and peak rates and reports them to the listener. The run ends through
 * the duration check in sampleLoop, through timeoutTask when no first byte arrives, or through
 * stop2(); all three meet on the static finishRequested flag shared with HttpDownloadTask.
 */
package speedtest;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import cn.cytenix.mtnetrecordlib.utils.ThreadPoolUtil;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import app.core.AppLogger;

import speedtest2.HttpDownloadTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/*
*  如果中途想取消测试，调用 stop2() 即可停止
*  当测试结束后，会收到回调 报告测试结束
*/
public class HttpDownloadComponent extends SpeedTestBase {
    /**
     * Raised in sampleLoop whenever instantRate exceeds it; start2() resets it to 0.
     */
    public int peakRate = 0;// 最大下载速率
    /**
     * Counts workers currently inside a download attempt. timeoutTask and the finish branch of
     * sampleLoop poll it to wait up to 3 s for it to reach zero.
     */
    public AtomicInteger activeThreads = new AtomicInteger(0);
    /**
     * baseRxBytes is the device-wide TrafficStats received total at the first byte, and
     * lastRxBytes is the total at the latest sample; getTransferredBytes() returns their
     * difference.
     */
    public long lastRxBytes = 0;
    public long baseRxBytes = 0;
    /**
     * Wall-clock ms of the first byte and of the latest sample; the average rate divides the byte
     * delta by their difference.
     */
    public long startTimeMillis = 0;
    public long lastSampleTime = 0;
    /**
     * Holds at most 100 entries, so feedUrlQueue blocks in put() while it is full. Workers use
     * each entry only as a permit; the address they fetch is always testUrl.
     */
    public LinkedBlockingQueue<String> urlQueue = new LinkedBlockingQueue<String>(100);// URL下载队列
    // 默认线程数：可用处理器数量的两倍
    public static final int THREAD_COUNT = Runtime.getRuntime().availableProcessors() * 2;
    // 空闲线程存活时长的单位
    public static final TimeUnit TIME_UNIT = TimeUnit.SECONDS;
    // 当前线程池任务队列
    public static BlockingQueue<Runnable> TASK_QUEUE = new LinkedBlockingQueue<Runnable>(256);
    /**
     * Non-null means a test is running. start2() returns early in that case, and stop2() sets it
     * back to null.
     */
    public ThreadPoolExecutor executor = null;// 下载线程池
    /**
     * Core pool size and the number of DownloadWorker tasks submitted; the pool may grow to twice
     * this.
     */
    public int threadCount = THREAD_COUNT;// 下载线程数
    /**
     * Rate over the last maxSamples sample intervals, in kbit/s computed as bytes*8/seconds/1024.
     */
    public int instantRate;
    /**
     * Rate between the two newest samples, in bits per second without the /1024 scaling.
     */
    public int instantSpeed;

    /**
     * Advanced by stepSeconds on every sampler tick, including skipped ones, and compared with
     * abandonDuration and duration, both in ms divided by 1000.
     */
    public float elapsedSeconds = 0.1f;// 已采样时长（秒）
    public long duration = 15000;// 测试时长，毫秒为单位
    public String testUrl = "http://www.baidu.com";
    /**
     * Milliseconds after the first byte whose sampler ticks record nothing and report nothing.
     */
    public int abandonDuration = 0;
    public int sampleInterval = 0;
    /**
     * sampleInterval in seconds, for example 500 ms gives 0.5; it stays -1 only until the
     * constructor sets it.
     */
    public float stepSeconds = -1;
    public float initialStep = -1;//采样的起始时间点
    @Deprecated//计算瞬时速率时回溯的采样点个数

    public int maxSamples = 4;
    /**
     * Tag passed to AppLogger.writeLogFile for every logMessage line.
     */
    public String logTag = "测速日志_";

    /**
     * @param duration  ---测试时间
     * @param testUrl   ---链接
     * @param abandonDuration  ---放弃burst模板时间
     * @param sampleInterval  ---采样间隔
     * @param maxSamples maxSamples来计算burst模板，是基于抛弃时间和burst模板时间来定的
     * @param threadCount ---下载线程数，-1 表示使用默认值
     */
    public HttpDownloadComponent(long duration, String testUrl, int threadCount, int abandonDuration, int maxSamples, int sampleInterval){// 最大样本数maxSamples
        this.duration = duration;//测试时长
        this.testUrl = testUrl;//测试链接
        this.abandonDuration = abandonDuration;//放弃burst模板时间
        this.sampleInterval = sampleInterval;//采样间隔
        // The int is divided as a float, so 500 becomes 0.5 s rather than 0.
        stepSeconds = sampleInterval / 1000f;
        initialStep = stepSeconds;//采样的起始时间点
        if(maxSamples >= 500){
            this.maxSamples = maxSamples / 500;//若maxSample为2000，那么样本数=4
        }else{
            this.maxSamples = 4;//若maxSample为-1或其他的值，那么样本数=4
        }
        if (threadCount != -1) this.threadCount = threadCount;
    }

    /**
     * Does all setup on the caller's thread and returns without waiting for results: it resets the
     * shared HttpDownloadTask flags and counters, builds the pool, submits the workers, fills
     * urlQueue, then starts the feeder, arms the timeout and starts the first-byte wait.
     */
    @Override
    public void start2() {
        if (executor != null) {
            return;
        }
        AppLogger.info("w_w", "开始测试");

        // Flags are cleared before the workers are submitted, so their loops do not exit at once.
        HttpDownloadTask.finishRequested = false;
        HttpDownloadTask.firstByteRead = false;
        HttpDownloadTask.stopRequested = false;

        // 初始化
        int idx = 0;
        elapsedSeconds = initialStep;
        activeThreads.set(0);
        peakRate = 0;
        // Starts at -1 so that the first sampler tick counts as sample 0; log lines print
        // sampleCount + 1.
        sampleCount = -1;

        //启动下载线程池
        if (executor == null || executor.isShutdown()) {
            ((LinkedBlockingQueue<Runnable>)TASK_QUEUE).clear();
            // With AbortPolicy, execute throws RejectedExecutionException once the 256-slot task
            // queue is full and the pool is at its maximum size.
            ThreadFactory factory = new ThreadFactoryBuilder().setNameFormat("MTNRHttpDownloadComponent-pool-%d").build();
            // The core size equals threadCount, so each worker submitted below gets its own
            // thread; threads above the core size are kept alive for 1 second when idle.
            executor = new ThreadPoolExecutor(
                    threadCount,//线程数
                    threadCount * 2,// 最大线程数
                    1,// 空闲线程存活时长
                    TIME_UNIT,// 空闲线程存活时长（时间单位）
                    TASK_QUEUE,// 任务队列
                    factory,
                    new ThreadPoolExecutor.AbortPolicy()
            );
        }

        AppLogger.info("w_w", "线程个数:" + threadCount);
        // Rate bases stay 0 until startWhenReady records them at the first byte.
        lastRxBytes = 0;
        baseRxBytes = 0;
        startTimeMillis = 0;
        lastSampleTime = 0;
        HttpDownloadTask.finishRequested = false;
        HttpDownloadTask.stopRequested = false;
        HttpDownloadTask.firstByteRead = false;
        HttpDownloadTask.successCount.set(0);
        HttpDownloadTask.totalDelayMs.set(0L);
        HttpDownloadTask.minDelay.set(-1);
        //任务去执行
        for (int i = 0; i < threadCount; i++) {//启动下载线程，共threadCount个
            // Workers may start before the queue below is filled; until then they keep checking
            // its size.
            executor.execute(new DownloadWorker());
        }
        // 准备下载队列
        urlQueue.clear();
        // Fills all 100 slots so that workers have permits before the feeder starts.
        for (idx = 0; idx < 100; idx++) {
            try {
                urlQueue.put(testUrl);
            } catch (InterruptedException e) {
                AppLogger.exception(HttpDownloadComponent.class.getName(), "", e);
            }
        }

        // 入队列
        submitFeeder();

        // 超时仍未读到首包则报告失败
        if (duration != -1) {
            // Runs on the main looper after duration ms unless startWhenReady removes it first.
            // With duration -1 no timeout is armed, and the time limit in sampleLoop is also off.
            mainHandler.postDelayed(timeoutTask, duration);
        }

        // 等待首包后开始采样
        submitStarter();
    }

    /**
     * Setting both flags ends the worker loops, the feeder and the sampler, and shutdownNow also
     * interrupts the pool threads. Setting executor to null lets start2() run again.
     */
    @Override
    public void stop2(){
        // 通知停表，关闭所有现有线程
        HttpDownloadTask.stopRequested = true;
        HttpDownloadTask.finishRequested = true;
        // Removes a pending timeout so that it cannot report a failure after a stop.
        mainHandler.removeCallbacks(timeoutTask);
        urlQueue.clear();

        // 终止线程池
        if (executor != null) {
            ((LinkedBlockingQueue<Runnable>)TASK_QUEUE).clear();
            // shutdownNow drops queued tasks and interrupts running workers, which can end
            // downloads that are in progress.
            executor.shutdownNow();
            executor = null;
            AppLogger.error("w_w", "线程池...关闭");
        }
    }

    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Posted to run duration ms after start. startWhenReady removes it once the first byte is
     * read, so it fires only when no data arrived in time. It waits up to 3 s for workers on an
     * async thread, not on the main looper.
     */
    public Runnable timeoutTask = new Runnable() {
        @Override
        public void run(){
            // Setting finish first ends the worker loops, the feeder and the starter, so
            // activeThreads can drop during the wait below.
            HttpDownloadTask.finishRequested = true;
            // 等待与报告在异步线程中执行，不阻塞主线程
            ThreadPoolUtil.getAsyncExecutorService().execute(() -> {
            long waitStartTime = System.currentTimeMillis();
            // 最多等待3秒，直到所有下载线程退出
            do {
                // The loop sleeps before its first check, so the wait lasts at least 10 ms even
                // when no worker is active.
                SystemClock.sleep(10);
                AppLogger.info("w_w", "线程数:" + activeThreads);
            } while (activeThreads.get() > 0 && System.currentTimeMillis() - waitStartTime < 3000);

            //超时仍未读到首包，报告测试失败
            Map<String, Object> map = toParamMap("下载/上传时延", -1, "测试URL", testUrl, "平均速率", 0, "峰值速率", 0, "下载/上传文件个数", 0, "下载/上传文件大小", 0, "下载/上传文件总大小", 0, "测试失败原因", "下载超时", "测试组件完成结果", "测试失败");
            // The failure is reported before stop2() tears the pool down.
            if(listener != null) {
                listener.testDidEnd(map, HttpDownloadComponent.this);
            }
            stop2();
            });
        }
    };

    /**
     * Each pool thread runs one instance until stop or finish is set. It performs one blocking
     * download of testUrl per permit taken from urlQueue, and activeThreads stays raised for the
     * whole attempt.
     */
    public class DownloadWorker implements Runnable {
        @Override
        public void run() {
            long tid = 0;
            while (!HttpDownloadTask.stopRequested && !HttpDownloadTask.finishRequested) {
                try {
                    // size() and poll() are separate calls, so another worker may take the last
                    // entry in between; poll then returns null and this thread sleeps 10 ms.
                    if (urlQueue.size() > 0) {
                        activeThreads.incrementAndGet();
                        tid = Thread.currentThread().getId();
                        AppLogger.error("w_w", tid + ">>>threads ++");
                        try {
                            String url = urlQueue.poll();
                            if (url != null) {
                                // Checked again after the poll so that no new download starts once
                                // finish is set.
                                if(!HttpDownloadTask.finishRequested) {
                                    new HttpDownloadTask(testUrl).download();
                                }
                            } else {
                                Thread.sleep(10);
                            }

                        }catch (Exception e){
                            // An exception ends only this attempt; the outer loop goes on.
                            e.printStackTrace();
                        } finally {
                            // Runs in finally, so the count drops even when a download throws; the
                            // 3 s waits depend on this.
                            activeThreads.decrementAndGet();
                            AppLogger.error("w_w", tid + ">>>threads --\r\n");
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    AppLogger.info("w_w", "请求异常...");
                }
            }
            AppLogger.info("w_w", "线程" + Thread.currentThread().getId() + "完成");
        }
    }

    /**
     * Runs on the shared async executor until finishRequested is set, adding one testUrl at most
     * every 10 ms. stop2() clears the queue, which also frees a put() that is blocked on a full
     * queue.
     */
    private void feedUrlQueue() {
        while (!HttpDownloadTask.finishRequested) {
            try {
                urlQueue.put(testUrl);
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt is logged and the loop continues; only finishRequested ends it.
                e.printStackTrace();
            }
        }
    }
    /**
     * Polls every 10 ms for the first byte. Measurements start from that moment rather than from
     * start2(), so connection setup is excluded from the rates. If finish is requested first, no
     * sampler is started.
     */
    private void startWhenReady() {
        AppLogger.info("w_w", "开始测试时间:" + System.currentTimeMillis() + " 线程ID:" + Thread.currentThread().getId());
        // Captured so that the loop exits if stop2() and a new start2() replace the pool while it
        // is waiting.
        ThreadPoolExecutor owner = executor;
        while (!HttpDownloadTask.finishRequested && executor == owner) {
            if (HttpDownloadTask.firstByteRead) {
                // 停表，在首包读取后计时
                mainHandler.removeCallbacks(timeoutTask);
                elapsedSeconds = initialStep;
                // 已读取字节数
                baseRxBytes = TrafficStats.getTotalRxBytes();
                lastRxBytes = baseRxBytes;
                // 开始时间
                startTimeMillis = System.currentTimeMillis();
                lastSampleTime = startTimeMillis;

                // Seeds both histories with the first-byte point, so the first sample has a base
                // to compare against.
                trafficSamples.clear();
                timeSamples.clear();
                trafficSamples.add(baseRxBytes);
                timeSamples.add(startTimeMillis);
                // 执行 采样
                submitSampler();
                break;
            } else {
                SystemClock.sleep(10);
            }
        }
    }

    /*采样任务*/
    public int sampleCount = -1;
    /**
     * Both lists are newest first and filled in pairs: index 0 is the latest tick and the last
     * index is the first-byte point.
     */
    public List<Long> trafficSamples = new ArrayList<Long>();/*流量数据*/
    public List<Long> timeSamples = new ArrayList<Long>();/*时间数据*/
    /**
     * Runs on the async executor. Each tick sleeps sampleInterval ms, inserts the TrafficStats
     * total and the time at index 0, computes rates, reports testDidUpdate, and then checks the
     * end conditions.
     */
    private void sampleLoop() {
        ThreadPoolExecutor owner = executor;
        // 采样
        while (true) {
            SystemClock.sleep(sampleInterval);
            // Exits without reporting when a newer run has replaced the pool. A null executor left
            // by stop2() does not exit here, so the finish branch still runs.
            if (executor != null && executor != owner) {
                return;
            }

            if (!HttpDownloadTask.finishRequested) {//只要测试未结束，就一直执行
                // 样本数
                sampleCount++;

                elapsedSeconds = elapsedSeconds + stepSeconds;
                // abandonDuration / 1000 is integer division, so 2500 ms gives 2. With 0.5 s steps
                // from 0.5, the ticks at 1.0, 1.5 and 2.0 are skipped and 2.5 is the first sample.
                if (elapsedSeconds <= abandonDuration / 1000){//未超过放弃时长的采样点跳过
                    continue;
                }
                // 总流量
                long rxBytes = TrafficStats.getTotalRxBytes();
                // 计算当前速率
                long tmpTime = System.currentTimeMillis();
                long rateinc = tmpTime - lastSampleTime;

                timeSamples.add(0, tmpTime);
                trafficSamples.add(0, rxBytes);

                long etime = tmpTime - startTimeMillis;
                // Read before lastRxBytes is updated below, so it is the transfer up to the
                // previous tick.
                long delta = getTransferredBytes();
                // Index maxSamples is the point that many ticks back; with 4 and 500 ms ticks the
                // rate spans about 2 s. With fewer points the first-byte point is used instead.
                // For example, 1,280,000 bytes over 2 s gives 1,280,000*8/2/1024 = 5000.
                if (timeSamples.size() > maxSamples && trafficSamples.size() > maxSamples) {
                    long baseTime = timeSamples.get(maxSamples);
                    long baseBytes = trafficSamples.get(maxSamples);
                    instantRate = (int)((rxBytes - baseBytes) * 8 / ((tmpTime - baseTime) / 1000f) / 1024f);
                } else {
                    long baseTime = timeSamples.get(timeSamples.size() - 1);//最后一个采样点
                    long baseBytes = trafficSamples.get(trafficSamples.size() - 1);
                    instantRate = (int)((rxBytes - baseBytes) * 8 / ((tmpTime - baseTime) / 1000f) / 1024f);
                }
                lastSampleTime = tmpTime;
                lastRxBytes = rxBytes;
                long timeConsumes;
                long preBytes;
                if (timeSamples.size() < 2 || trafficSamples.size() < 2) {
                    timeConsumes = tmpTime - startTimeMillis;
                    preBytes = baseRxBytes;
                    if (timeConsumes == 0) {
                        timeConsumes = sampleInterval;
                    }
                } else {
                    //取第一个点作上一个采样点
                    long preSampleTime = timeSamples.get(1);
                    timeConsumes = tmpTime - preSampleTime;
                    preBytes = trafficSamples.get(1);
                }
                long bytesDeltaCurrent = rxBytes - preBytes;
                // Bits per second without /1024: 125,000 bytes over 500 ms gives 2,000,000.
                instantSpeed = (int) (bytesDeltaCurrent * 8 / (timeConsumes / 1000f));
                // Average since the first byte in kbit/s; lastSampleTime equals tmpTime at this
                // point.
                int ra = (int)((lastRxBytes - baseRxBytes) * 8 / ((lastSampleTime - startTimeMillis) / 1000f) / 1024f);
                logMessage("第" + (sampleCount + 1) + "次 - 下载 - 时间间隔:" + rateinc + " ms");
                logMessage("第" + (sampleCount + 1) + "次 - 下载 - 瞬时速率:" + instantRate);
                logMessage("第" + (sampleCount + 1) + "次 - 下载 - 测试次数:" + (sampleCount + 1));
                logMessage("第" + (sampleCount + 1) + "次 - 下载 - 平均速度:" + ra + "\r\n");
                if (instantRate > peakRate) {
                    peakRate = instantRate;
                }
                if(listener != null) {
                    long sampleTime = tmpTime;
                    Map<String, Object> map = toParamMap("当前速率", instantRate, "平均速率", ra, "峰值速率", peakRate, "sampleTime", sampleTime, "测试URL", testUrl, "下载/上传时延",
                            HttpDownloadTask.totalDelayMs.get(), "下载/上传文件大小", (long) (getTransferredBytes() / 1024f), "httpSpeedInstantaneous_file_save", instantSpeed,
                            "httpTrafficInstantaneous_file_save", delta, "httpTransferredByteInstantaneous", bytesDeltaCurrent, "httpTransferredDuration", timeConsumes, "httpTotalTransferredDuration", etime);
                    if (listener != null) {
                        listener.testDidUpdate(map, HttpDownloadComponent.this);
                    }
                }
            }

            // 超过测速时间且达到目标流量，任务终止
            if (duration != -1 && elapsedSeconds >= duration / 1000 && getTransferredBytes() >= targetBytes) {
                HttpDownloadTask.finishRequested = true;
                urlQueue.clear();
            }
            // 测试结束
            if (HttpDownloadTask.finishRequested) {
                // The finish flag may come from the time limit above, from timeoutTask or from
                // stop2(). This branch reports once and returns, which ends the sampler.
                AppLogger.info("w_w", "**********************测试结束*******************实际耗时:" + (System.currentTimeMillis() - this.startTimeMillis) + " ms");
                logMessage("测速完成:" + (System.currentTimeMillis() - startTimeMillis) + " ms");
                urlQueue.clear();
                AppLogger.info("w_w", "finish...reset to starttest");
                // 通知停表，关闭所有现有线程
                HttpDownloadTask.finishRequested = true;
                AppLogger.info("w_w", "测试完成");
                AppLogger.info("w_w", "最小下载时延:" + HttpDownloadTask.minDelay + " ms");
                // Gives workers up to 3 s to leave their downloads before stop2() interrupts the
                // pool.
                long waitStartTime = System.currentTimeMillis();
                // 最多等待3秒，直到所有下载线程退出
                do {
                    SystemClock.sleep(10);
                    AppLogger.info("w_w", "线程数:" + activeThreads);
                } while (activeThreads.get() > 0 && System.currentTimeMillis() - waitStartTime < 3000);
                // A run started during the wait now owns the shared fields, so this loop leaves
                // without reporting.
                if (executor != null && executor != owner) {
                    return;
                }

                // 报告测试结束
                AppLogger.writeLogFile("测试完成 - 下载", 1, logTag);
                logMessage("测试完成 - 下载 - 最大瞬时速率:" + peakRate);
                logMessage("测试完成 - 下载 - 测试次数:" + (sampleCount + 1));
                // Gives the same average as the last tick, because lastRxBytes and lastSampleTime
                // are not updated after it.
                int adr = (int)((lastRxBytes - baseRxBytes) * 8 / ((lastSampleTime - startTimeMillis) / 1000f) / 1024f);
                logMessage("测试结束 - 平均速率:" + adr + "\r\n");
                // stop2() runs before testDidEnd, so executor is already null when the listener is
                // called.
                stop2();
                // httpTotalTransferredDuration spans from the first-byte point at the last index
                // to the newest tick at index 0.
                Map<String, Object> map = toParamMap("下载/上传时延", HttpDownloadTask.totalDelayMs.get(), "当前速率", instantRate, "平均速率", adr, "峰值速率", peakRate, "下载/上传文件个数", HttpDownloadTask.successCount.get(), "测试组件完成结果", "测试成功", "测试URL", testUrl, "下载/上传文件总大小", 0, "下载/上传文件大小", (long) (getTransferredBytes() / 1024f), "httpSpeedInstantaneous_file_save", 0, "httpTrafficInstantaneous_file_save", getTransferredBytes(),
                        "sampleTime", timeSamples.get(0), "httpTransferredDuration", 0, "httpTransferredByteInstantaneous", 0, "httpTotalTransferredDuration", timeSamples.get(0)-timeSamples.get(timeSamples.size()-1));
                if(listener != null) {
                    listener.testDidEnd(map, HttpDownloadComponent.this);
                }
                // Cleared only after the report, because the map above reads these fields and
                // histories.
                baseRxBytes = 0;
                lastRxBytes = 0;
                startTimeMillis = 0;
                lastSampleTime = 0;
                trafficSamples.clear();
                timeSamples.clear();
                return;
            }
        }
    }

    //在异步线程池中执行各任务
    public final void submitFeeder() {
        // These helpers run on the shared async executor, not on the download pool, so shutdownNow
        // does not interrupt them; they end by checking the flags and executor.
        ThreadPoolUtil.getAsyncExecutorService().execute(() -> feedUrlQueue());
    }

    public final void submitStarter() {
        ThreadPoolUtil.getAsyncExecutorService().execute(() -> startWhenReady());
    }

    public final void submitSampler() {
        ThreadPoolUtil.getAsyncExecutorService().execute(() -> sampleLoop());
    }

    public long getTransferredBytes() {
        // Received bytes between the first-byte point and the latest sample; this is 0 before the
        // first sample.
        return lastRxBytes - baseRxBytes;
    }

    public final void logMessage(String msg) {
        AppLogger.writeLogFile(msg, 1, logTag);
    }

    /**
     * Minimum transfer needed before the time limit can end the test; -1 is met by any
     * non-negative transfer.
     */
    public long targetBytes = -1;

    @Override
    public String getName2() {
        return "HTTP下载组件";
    }
}
