/*
 * Samples the device's transmit byte counter while an HTTP upload test runs, on its own thread. It
 * waits until HttpUploadTask reports that traffic has started and records a start sample. It then
 * wakes every sampleIntervalMs and, once the warm-up window has passed, computes current, average,
 * peak and instantaneous rates into the shared SpeedTest and reports them through its listener.
 * When the time or byte limit is reached, or a stop is requested, it waits briefly for in-flight
 * uploads, sends the final result and calls stop2.
 */
package speedtest;

import android.net.TrafficStats;
import android.os.SystemClock;

import app.core.AppLogger;
import speedtest2.HttpUploadTask;

import java.util.Map;

/*
 * 采样线程
 */
public class SpeedSampler extends Thread {
	public final SpeedTest speedTest;

	public SpeedSampler(SpeedTest speedTest) {
		this.speedTest = speedTest;
	}

	@Override
	public void run() {
	
		// Before traffic starts it polls every 10 ms. A stop in that phase ends the thread without
		// any report.
		while (true) {
			// 测速计算是否已经开始
			if (!HttpUploadTask.trafficStarted) {
				if (HttpUploadTask.stopRequested) {
					return;
				}
				SystemClock.sleep(10);
				continue;
			}
			// 传输的字节数
			if (speedTest.lastTxBytes == 0 && speedTest.startTxBytes == 0) {
				 // Both fields are 0 only before the first sample of a run, because start2 resets
				 // them. TrafficStats.getTotalTxBytes counts all transmitted bytes on the device,
				 // so this is the baseline.
				 speedTest.startTxBytes = speedTest.lastTxBytes = TrafficStats.getTotalTxBytes();
						 speedTest.txBytesSamples.add(speedTest.lastTxBytes);
			}
			if (speedTest.startTime == 0 && speedTest.lastSampleTime == 0) {
				speedTest. startTime = speedTest.lastSampleTime = System.currentTimeMillis();
				speedTest.timeSamples.add(speedTest.startTime);
			}
			// Once traffic has started, the main-looper timeout is cancelled, and from then on the
			// run ends through the elapsedSec check below.
			speedTest.handler.removeCallbacks(speedTest.timeoutTask);
			SystemClock.sleep(speedTest.sampleIntervalMs);
			// After a stop request no sample is taken and control drops straight to the stop
			// handling below.
			if (!HttpUploadTask.stopRequested) {
				
				speedTest.sampleCount++;
				speedTest.elapsedSec += speedTest.sampleStepSec;
				// 累计时间超过窗口时间(windowMs)后，才计算实时速率，反之继续等待
				if (speedTest.elapsedSec > speedTest.windowMs / 1000) {
					long ctxb = TrafficStats.getTotalTxBytes();
					long ct = System.currentTimeMillis();
					// New samples are inserted at index 0, so index 0 is newest and the last index
					// is the start sample.
					speedTest.txBytesSamples.add(0, ctxb);
					speedTest.timeSamples.add(0, ct);
					long rateTimeAll = ct - speedTest.startTime;
					// This is read before lastTxBytes is updated, so it is the total up to the
					// previous sample.
					long bytsAll = speedTest.getTransferredBytes();
					if (speedTest.timeSamples.size() > speedTest.sampleWindow && speedTest.txBytesSamples.size() > speedTest.sampleWindow) {
						// Index sampleWindow is the sample that many steps back, so the rate
						// covers the last sampleWindow intervals. For example, 1,280,000 bytes
						// over 2000 ms gives 1,280,000*8/2/1024 = 5000.
						long rateTime = speedTest.timeSamples.get(speedTest.sampleWindow);
						long bytes = ctxb - speedTest.txBytesSamples.get(speedTest.sampleWindow);
						speedTest.currentSpeed = (int) ((bytes * 8) / ((ct - rateTime) / 1000.f)/1024);
					} else {
						// With too few samples, the rate is measured from the oldest (start)
						// sample.
						long rateTime = ct - speedTest.timeSamples.get(speedTest.timeSamples.size()-1);
						long bytes = ctxb - speedTest.txBytesSamples.get(speedTest.txBytesSamples.size()-1);
						speedTest.currentSpeed = (int) (((bytes * 8) / (rateTime / 1000.f))/1024);
					}
					speedTest.lastSampleTime = ct;
					speedTest.lastTxBytes = ctxb;
					// 实时速率，同时也计算平均速率。两个指标同时存在
					int avg = (int)(((speedTest.lastTxBytes - speedTest.startTxBytes) * 8) / ((speedTest.lastSampleTime - speedTest.startTime) / 1000.f) / 1024);
					// 峰值
					if (speedTest.currentSpeed > speedTest.peakSpeed) {
						speedTest.peakSpeed = speedTest.currentSpeed;
					}
					long intervalMs;
					long intervalBytes;
					if ((speedTest.timeSamples.size() >= 2) && (speedTest.txBytesSamples.size()>=2)) {
						// Index 1 is the previous sample, so the instantaneous rate covers one
						// interval. It is in bits per second, because it is not divided by 1024.
						intervalMs = ct - speedTest.timeSamples.get(1);
						intervalBytes = ctxb - speedTest.txBytesSamples.get(1);
					} else {
						intervalMs = ct - speedTest.startTime;
						intervalMs = intervalMs == 0 ? speedTest.sampleIntervalMs : intervalMs;
						intervalBytes = ctxb - speedTest.startTxBytes;
					}
					speedTest.instantSpeed = (int) ((intervalBytes * 8) / ((intervalMs / 1000.f)));
					// listener -> emit doing speed tested ...
					if (speedTest.listener != null) {
						Map<String, Object> params = speedTest.toParamMap(
								"当前速率", speedTest.currentSpeed,
								"平均速率", avg,
								"峰值速率", speedTest.peakSpeed,
								"sampleTime", ct,
								"下载/上传文件大小", (long) (speedTest.getTransferredBytes() / 1024.f),
								"测试URL", speedTest.url,
								"下载/上传时延", HttpUploadTask.totalDelayMs.get(),
								"下载/上传文件总大小", 0,
								"httpSpeedInstantaneous_file_save", speedTest.instantSpeed,
								"httpTrafficInstantaneous_file_save", bytsAll,
								"httpTransferredByteInstantaneous",intervalBytes,
								"httpTransferredDuration", intervalMs, 
								"httpTotalTransferredDuration",rateTimeAll
								);
						if (speedTest.listener != null) {
                            speedTest.listener.testDidUpdate(params, speedTest);
                        }
					}
				} else {
					// Until the window has passed, the loop restarts here, so the limit check
					// below is skipped in that phase.
					continue;
				}
			}
                
			// 超时或达到字节上限时停止
			if (speedTest.elapsedSec >= speedTest.testTimeoutMs / 1000 || (speedTest.byteLimit != -1 && speedTest.getTransferredBytes() >= speedTest.byteLimit)) {
				// 清空未执行的上传任务
				SpeedTest.taskQueue.clear();
				// testTimeoutMs/1000 is integer division, so 15000 ms stops once elapsedSec
				// reaches 15.
				HttpUploadTask.stopRequested = true;
			}

			if (HttpUploadTask.stopRequested) {
				// 清空未执行的上传任务
				SpeedTest.taskQueue.clear();
				// 最后，等待线程池任务结束
                long start = System.currentTimeMillis();
                // Polls every 100 ms until no worker holds a task, but gives up after 3 s.
                while (true) {
                    SystemClock.sleep(100);
                    AppLogger.info("ww", "线程数:" + speedTest.activeTasks);
                    if(speedTest.activeTasks.get() <= 0) {
                        break;
                    }
                    if((System.currentTimeMillis() - start) >= 3000) {
                        break;//最多等3秒
                    }
                }
				SpeedTest.logMessage(speedTest,"测试完成 - 上传");
				SpeedTest.logMessage(speedTest,"测试完成 - 上传 - 最大瞬时速率:" + speedTest.peakSpeed);
				SpeedTest.logMessage(speedTest,"测试完成 - 上传 - 测试次数:" + (speedTest.sampleCount + 1));
				// The average spans the whole run, from the start sample to the last sample.
				int avgString = (int) (((speedTest.lastTxBytes - speedTest.startTxBytes) * 8) / ((speedTest.lastSampleTime - speedTest.startTime) / 1000.f)
						/ 1024);
				AppLogger.writeLogFile("测试完成 - 上传 - 平均速率:" + avgString, 1, speedTest.logTag);
				// timeSamples is non-empty here, because the start sample is added before any path
				// can reach this point. Newest minus last gives the total duration.
				Map<String, Object> params = speedTest.toParamMap(
	                "下载/上传时延", HttpUploadTask.totalDelayMs.get(),
					"当前速率", speedTest.currentSpeed,
					"平均速率", avgString,
                    "峰值速率", speedTest.peakSpeed,
                    "测试URL", speedTest.url,
                    "下载/上传文件个数", HttpUploadTask.successCount,
                    "下载/上传文件大小", (long) ((speedTest.lastTxBytes - speedTest.startTxBytes) / 1024.f),
                    "下载/上传文件总大小", 0,
                    "httpSpeedInstantaneous_file_save", 0,
                    "httpTrafficInstantaneous_file_save", speedTest.getTransferredBytes(),
                    "sampleTime", speedTest.timeSamples.get(0),
                    "httpTransferredDuration",0,
                    "httpTransferredByteInstantaneous", 0,
                    "httpTotalTransferredDuration", speedTest.timeSamples.get(0) - speedTest.timeSamples.get(speedTest.timeSamples.size()-1),
                    "测试组件完成结果", "测试成功"
                    
                );
				if (speedTest.listener != null) {
                    speedTest.listener.testDidEnd(params, speedTest);
                }
				// stop2 shuts the pool down, and the break ends this thread.
				speedTest.stop2();
				break;				
			}
		}
	}
}
