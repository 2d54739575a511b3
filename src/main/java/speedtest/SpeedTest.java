/*
 * Runs an HTTP upload speed test. start2 builds a thread pool of UploadWorker loops, fills the
 * static taskQueue with 100 upload tokens, starts a TaskFeeder2 and a SpeedSampler, and schedules
 * timeoutTask on the main looper. Workers coordinate with the sampler through static flags on
 * HttpUploadTask. The sampler or timeoutTask ends the run by calling stop2, which clears the
 * queues, raises the stop flags and shuts the pool down. The task queue, the work queue and
 * threadCount are static, so every instance shares them.
 */
package speedtest;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import app.core.AppLogger;
import worker.HttpListener;
import speedtest2.HttpUploadTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class SpeedTest extends SpeedTestBase {

	/**
	 * Rate over the last sampleWindow intervals, in bits*8/1024 per second, as set by
	 * SpeedSampler.
	 */
	public int currentSpeed;
	/**
	 * Rate over the last sample interval, in bits per second, with no division by 1024.
	 */
	public int instantSpeed;
	// 池活动线程数
	public static final int cpuCount = Runtime.getRuntime().availableProcessors();
	/**
	 * Set by each constructor call, so the most recently built instance decides the pool size for
	 * all of them.
	 */
	public static int threadCount = cpuCount;
	/*
	 * 任务控制参数
	 */
	public static LinkedBlockingQueue<String> taskQueue = new LinkedBlockingQueue<String>(100);
	/*
	 * 线程管理参数
	 */
	public static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;
	/**
	 * Backing queue of the pool. It is cleared in both start2 and stop2 because it outlives any
	 * single executor.
	 */
	public static BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(256);
	/**
	 * Log file tag passed to AppLogger.writeLogFile by logMessage and the sampler.
	 */
	public String logTag = "测速日志_";
	

	public static void logMessage(SpeedTest component, String message) {
		AppLogger.writeLogFile(message, 1, component.logTag);
	}

	public int peakSpeed = 0;
	/**
	 * A value of 0 in both lastTxBytes and startTxBytes tells SpeedSampler that no start sample
	 * exists yet.
	 */
	public long lastTxBytes = 0;
	public long startTxBytes = 0; // 记录开始传输字节
	/**
	 * startTime and lastSampleTime follow the same both-zero rule for the first time sample.
	 */
	public long startTime = 0;
	public long lastSampleTime = 0;
	public int windowMs = 3000; // 开始计算速率前的时间窗口(ms)
	@Deprecated
	public int sampleWindow = 4; // 测速窗口
	public int sampleIntervalMs = 0; // 采样间隔(ms)，httpSpeedSampleTime
	public float sampleStepSec = -1; // 采样步长.sampleStepSec = sampleIntervalMs/1000；
	public float intervalSec = -1;// 已用时间(elapsedSec)的初始值

	/**
	 * Incremented once per sampler step. start2 does not reset it, so it carries over between runs
	 * of the same instance.
	 */
	public int sampleCount = -1;
	/**
	 * Newest sample at index 0, and the start sample at the end.
	 */
	public List<Long> txBytesSamples = new ArrayList<Long>();
	public List<Long> timeSamples = new ArrayList<Long>();
	/**
	 * A non-null value means a run is active, and start2 then returns at once.
	 */
	public ExecutorService executor = null;// 线程池控制
	
    public long testTimeoutMs = 15000;//默认15s
	public String url;
    { url="http://203.0.113.31:8090/UEPGD/submit/CapturedFile.aspx"; }

	public Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Runs on the main looper testTimeoutMs after start2, unless stop2 removes it or the sampler
	 * does once traffic has started. Polls every 100 ms on a separate thread for up to 3 s for in-flight
	 * uploads, then reports failure with zeroed figures on the main looper and stops.
	 */
	public Runnable timeoutTask = new Runnable() {
		@Override
		public void run() {
			HttpUploadTask.stopRequested = true;
			new Thread(new Runnable() {
			@Override
			public void run() {
			long start = System.currentTimeMillis();
			while (true) {
				SystemClock.sleep(100);
				AppLogger.info("ww", "线程数:"+ activeTasks);
				if(activeTasks.get() <= 0) {
					break;
				}
				if((System.currentTimeMillis() - start) >= 3000) {
					break;//最多等3秒
				}
			}
			handler.post(new Runnable() {
			@Override
			public void run() {
			// listener -> emit test end
			Map<String, Object> params = toParamMap(
		                "下载/上传时延", -1,
		                "测试URL", url,
		                "平均速率", 0,
		                "峰值速率", 0,
		                "下载/上传文件个数", 0,
		                "下载/上传文件大小", 0,
		                "下载/上传文件总大小", 0,
		                "测试失败原因", "上传超时",
		                "测试组件完成结果", "测试失败"
		        );
			if (listener != null) {
				listener.testDidEnd(params, SpeedTest.this);
			}
			stop2(); 
			}
			});
			}
			}).start();
		}
	};


	/**
	 * Number of workers currently holding a polled token. Both shutdown waits poll it.
	 */
	public AtomicInteger activeTasks = new AtomicInteger(0);

	// 采样相关，默认是-1
	/**
	 * 传输字节数达到该值后停止测试，-1 为不限
	 */
	public long byteLimit = -1;
	// 已用时间(秒)
	public float elapsedSec = 0.1f;

    /**
     * With httpSpeedSampleTime 500, sampleStepSec is 0.5. minSampleWindowMs 2000 gives
     * sampleWindow 4, and values below 500 also give 4. threadCountParam 0 or less (-1, or none
     * given) gives cpuCount.
     */
    public SpeedTest(String url, long totalTimeoutMs, int threadCountParam, int sampleWindowMs, int minSampleWindowMs, int httpSpeedSampleTime) {
        if (url != null) setUrl(url);
        testTimeoutMs = totalTimeoutMs;
        sampleIntervalMs = httpSpeedSampleTime;
        sampleStepSec = sampleIntervalMs / 1000.0f;
        intervalSec = sampleStepSec;
        windowMs = sampleWindowMs;
        int configuredWindow = minSampleWindowMs;
        // Integer division: 2000 gives 4, 3000 gives 6 and 1200 gives 2.
        if (configuredWindow >= 500) sampleWindow = configuredWindow / 500; else sampleWindow = 4;
        threadCount = threadCountParam > 0 ? threadCountParam : cpuCount;
    }

	public void setUrl(String u) { if (!u.startsWith("http://") && !u.startsWith("https://")) { url = "http://" + u; } else { url = u; } }

	@Override
	public void start2() {
		// A second call while a pool exists is ignored.
		if (executor != null) {
			return;
		}
		if (executor == null || executor.isShutdown()) {
			// Clears jobs left in the shared queue before a new pool starts draining it.
			SpeedTest.workQueue.clear();
			ThreadFactory namedThreadFactory = new ThreadFactoryBuilder()
					.setNameFormat("MTNRHttpUploadComponent-pool-%d").build();
			// Core threadCount, max threadCount*2, sharing the static 256-slot workQueue. AbortPolicy
			// throws RejectedExecutionException when a submission cannot be queued.
			executor = new ThreadPoolExecutor(threadCount, threadCount * 2, 1L, keepAliveUnit, workQueue, namedThreadFactory,
					new ThreadPoolExecutor.AbortPolicy());
		}
		AppLogger.info("ww", "线程个数:" + threadCount );

		// The run state and the static flags are reset before any worker starts. Otherwise a
		// stopRequested left by stop2 would make workers skip uploads, and finishRequested would
		// make them exit at once.
		peakSpeed = 0;
		activeTasks.set(0);
		elapsedSec = intervalSec;
		lastTxBytes = 0;
		startTxBytes = 0;
		startTime = 0;
		lastSampleTime = 0;
		txBytesSamples.clear();
		timeSamples.clear();
		HttpUploadTask.stopRequested = false;
		HttpUploadTask.finishRequested = false;
		HttpUploadTask.trafficStarted = false;
		HttpUploadTask.totalDelayMs.set(0L);
		HttpUploadTask.minDelay.set(-1L);
		HttpUploadTask.successCount.set(0);
		// 用线程池启动
		for (int i = 0; i < threadCount; i++) {
			// Each worker occupies one of threadCount core threads until finishRequested is set.
			executor.execute(new UploadWorker());
		}
		
		taskQueue.clear();
		// 100 tokens fit the queue's capacity of 100 after the clear, so put does not block while
		// workers are still draining.
		for (int i = 0; i < 100; i++) {
			try {
		    	taskQueue.put("TASK_UPLOAD");
			} catch (InterruptedException e) {
				
				AppLogger.exception(SpeedTest.class.getName(), "", e);
			}
		}
		
		new TaskFeeder2(this).start();
		// The sampler cancels this once traffic starts. Otherwise timeoutTask reports failure
		// after testTimeoutMs.
		handler.postDelayed(timeoutTask, testTimeoutMs);
		new SpeedSampler(this).start();
	}

	/**
	 * 线程池工作任务
	 */
	public class UploadWorker extends TimerTask {
		@Override
		public void run() {
			while (!HttpUploadTask.finishRequested) {
				if(taskQueue.size() > 0) {
					// The size check and poll are separate steps, so poll can return null when
					// another worker took the token first. In that case the worker only sleeps.
					activeTasks.incrementAndGet();
					String spec = taskQueue.poll();
					// After a stop request, polled tokens are dropped without uploading.
					if (spec != null && !HttpUploadTask.stopRequested && spec.equals("TASK_UPLOAD")) {
						new HttpUploadTask(url).upload();
					} else {
						SystemClock.sleep(10);
					}
					activeTasks.decrementAndGet();
				} else {
					SystemClock.sleep(10);
				}
			}
		}
	}

	@Override
	public void stop2() {
		try {
			taskQueue.clear();
			HttpUploadTask.stopRequested = true;
			// Removing the pending timeout keeps a failure report from following a normal end.
			handler.removeCallbacks(timeoutTask);
			elapsedSec = intervalSec;
			peakSpeed = 0;
			// Setting both fields to the current counter makes getTransferredBytes return 0 after
			// a stop.
			startTxBytes = lastTxBytes = TrafficStats.getTotalTxBytes();
			// 通知工作线程退出循环
			HttpUploadTask.finishRequested = true;
			if (executor != null) {
				SpeedTest.workQueue.clear();
				executor.shutdownNow();

				// Clearing executor lets a later start2 build a new pool.
				executor = null;
				AppLogger.info("awen","线程池...关闭");
			}
		} catch (Exception e) {
			AppLogger.exception(SpeedTest.class.getName(), "", e);
		}
	}

	/**
	 * @return 传输字节数
	 */
	public long getTransferredBytes() {
		// The difference in device-wide transmit bytes between the start sample and the last
		// sample taken.
		return lastTxBytes - startTxBytes;
	}

	@Override
	public String getName2() {
		return "HTTP上传组件";
	}

	public void AddOnHttpListener(HttpListener httpListener) {
	}
}
