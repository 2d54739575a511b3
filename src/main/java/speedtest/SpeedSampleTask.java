/*
 * Periodic timer task that turns the device-wide received-byte counter into download-speed figures
 * for the FtpDownloadComponent it shares state with. Each run first checks the global stop flag,
 * then waits out a 5-second warm-up and a skip window measured in progress seconds. After that it
 * records a timestamp and byte-count sample and derives current, instantaneous, average and peak
 * rates from it. It hands these to the listener as a map, and once progress reaches the time limit
 * it clears taskTokens, cancels the timer, stops the tester and reports the result.
 */
package speedtest;

import android.net.TrafficStats;

import app.core.AppLogger;
import speedtest2.FtpLogger;
import speedtest2.FtpServerConfig;

import java.util.Map;
import java.util.TimerTask;

public class SpeedSampleTask extends TimerTask {

    public final FtpDownloadComponent tester;

    public SpeedSampleTask(FtpDownloadComponent tester) {
        this.tester = tester;
    }

    @Override
    public void run() {

        FtpDownloadComponent.log(
                "开始下载新一轮下载-------------------");
        // Once stopping is requested, the run cancels the timer and reports whatever has been
        // gathered, then returns without taking a sample.
        if (FtpServerConfig.stopped) {
            try {
                this.tester.timer.cancel();
                FtpDownloadComponent.reportDownloadResult(this.tester);
            } catch (Exception ex) {
                AppLogger.exception(SpeedSampleTask.class.getName(),
                        "",
                        ex);
            }
            return;
        }

        long currentMillis = System.currentTimeMillis();

        // This only ever sets the shared started flag, never clears it, so after 5000 ms from
        // startTimeMillis every later run goes on to sampling.
        if (currentMillis - this.tester.startTimeMillis >= 5 * 1000)
            FtpServerConfig.started = true;

        if (!FtpServerConfig.started) {
            FtpDownloadComponent.log(
                    "跳过当前轮次，原因：!MTNRFtpDownloadOperation.isIsStarted()");
        } else {
            // Progress counts seconds by adding intervalSeconds on each started run, so with
            // intervalSeconds 1 it goes 1, 2, 3.
            this.tester.progress += (this.tester.intervalSeconds);

            // Integer division sets the skip window: with fileCount 3000 and one-second rounds,
            // progress 1 to 3 is skipped and sampling begins at progress 4.
            if (this.tester.progress <= this.tester.fileCount / 1000) {
                FtpDownloadComponent.log(
                        "跳过当前轮次，原因：timecount <= abandonDuration / 1000");
            } else {
                // TrafficStats counts bytes received on all interfaces since boot, so other
                // traffic on the device is included in every rate below.
                long totalBytes = TrafficStats.getTotalRxBytes();
                this.tester.startTime = System.currentTimeMillis();

                this.tester.totalRxBytes = totalBytes;

                // Inserting at index 0 keeps both lists newest first, so index k is the sample
                // from k rounds back.
                this.tester.timeSamples.add(0, this.tester.startTime);
                this.tester.byteSamples.add(0, totalBytes);

                long elapsedMillis = this.tester.startTime -
                        this.tester.lastSampleTime;
                long transferredBytes = this.tester.getTransferredBytes();

                // Current speed in kbit/s, measured against the sample sampleFactor rounds back
                // (or the oldest sample while there are not enough yet)
                if (this.tester.timeSamples.size() > this.tester.sampleFactor &&
                        this.tester.byteSamples.size() > this.tester.sampleFactor) {
                    long oldMillis = this.tester.timeSamples.get(this.tester.sampleFactor);
                    long oldBytes = this.tester.byteSamples.get(this.tester.sampleFactor);
                    long deltaTime = this.tester.startTime - oldMillis;
                    long deltaBytes = this.tester.totalRxBytes - oldBytes;

                    // For example, 1,280,000 bytes over 10,000 ms gives 10,240,000 bits / 10 s /
                    // 1024 = 1000 kbit/s.
                    this.tester.currentSpeed = (int) ((deltaBytes * 8) /
                            (deltaTime / 1000.0f) / 1024);
                } else {
                    // The last element is the oldest sample. On the first sampled round it is the
                    // sample just added, so 0/0.0f gives NaN, which the int cast turns into 0.
                    long deltaTime = this.tester.startTime - this.tester.timeSamples.get(
                            this.tester.timeSamples.size() - 1);
                    long deltaBytes = this.tester.totalRxBytes - this.tester.byteSamples.get(
                            this.tester.byteSamples.size() - 1);
                    this.tester.currentSpeed = (int) ((deltaBytes * 8) /
                            (deltaTime / 1000.0f) / 1024);
                }

                long instantaneousBytes;
                long instantaneousTime;
                // Index 1 is the previous round, so this rate covers exactly one interval.
                if (this.tester.timeSamples.size() >= 2 && this.tester.byteSamples.size() >= 2) {
                    instantaneousTime = this.tester.startTime -
                            this.tester.timeSamples.get(1);
                    instantaneousBytes = this.tester.totalRxBytes -
                            this.tester.byteSamples.get(1);
                } else {
                    instantaneousTime = elapsedMillis;
                    // A zero span is replaced by intervalMillis so the division below stays
                    // finite.
                    if (instantaneousTime == 0) {
                        instantaneousTime = this.tester.intervalMillis;
                    }

                    instantaneousBytes = this.tester.totalRxBytes - this.tester.startRxBytes;
                }

                // Unlike currentSpeed, this is left in bit/s because there is no division by 1024.
                this.tester.pendingCount = (int) ((instantaneousBytes * 8) /
                        (instantaneousTime / 1000.0f));

                // This is the average in kbit/s since lastSampleTime and startRxBytes, not a
                // windowed rate.
                int intervalSpeed = (int) (((this.tester.totalRxBytes -
                        this.tester.startRxBytes) * 8) /
                        ((this.tester.startTime - this.tester.lastSampleTime) / 1000.0f) /
                        1024);

                // The peak follows the windowed currentSpeed, not the instantaneous or average
                // rate.
                if (this.tester.currentSpeed > this.tester.peakRate) {
                    this.tester.peakRate = this.tester.currentSpeed;
                }

                FtpDownloadComponent.log(String.format(
                        "当前轮次的下载数据-----下载文件大小：%d  平均速率：%d  当前下载速率：%d",
                        this.tester.getTransferredBytes() * 8, intervalSpeed, this.tester.currentSpeed));

                Map<String, Object> resultParams = this.tester.toParamMap(
                        "下载/上传文件大小", (long) (this.tester.getTransferredBytes() / 1024.0f),
                        "平均速率", intervalSpeed,
                        "sampleTime", this.tester.startTime,
                        "当前速率", this.tester.currentSpeed,
                        "峰值速率", this.tester.peakRate,
                        "下载/上传文件个数", FtpLogger.runCount,
                        "下载/上传时延", FtpLogger.totalBytes.get(),
                        "测试进度", this.tester.progress,
                        "ftpSpeedInstantaneous_file_save",
                        this.tester.pendingCount,
                        "ftpTrafficInstantaneous_file_save", transferredBytes,
                        "ftpTransferredByteInstantaneous", instantaneousBytes,
                        "ftpTransferredDuration", instantaneousTime,
                        "ftpTotalTransferredDuration", elapsedMillis
                );

                // With no listener set, the figures are only logged.
                if (this.tester.listener != null) {
                    this.tester.listener.testDidUpdate(resultParams, this.tester);
                }

                // The test ends when progress reaches the duration in seconds. For example, a
                // timeLimitMs of 30000 ends at progress 30.
                if (this.tester.progress >= this.tester.timeLimitMs / 1000) {
                    // Pending download tokens are dropped before the timer is cancelled and the
                    // tester is stopped and reported, in that order.
                    this.tester.taskTokens.clear();
                    try {
                        this.tester.timer.cancel();
                    } catch (Exception ex) {
                        AppLogger.exception(SpeedSampleTask.class.getName(),
                                "",
                                ex);
                    }

                    this.tester.stop2();
                    FtpDownloadComponent.reportDownloadResult(this.tester);
                }
            }
        }
    }
}
