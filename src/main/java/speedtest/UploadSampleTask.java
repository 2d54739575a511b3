/*
 * Timer tick for an FTP upload test that samples the device's total transmitted bytes. Each run
 * handles a stop first, then waits for the 5 s warm-up after startedAt and the skip period. It
 * then records time and bytes at index 0 of newest-first lists, computes current, average and peak
 * speeds, and reports them through testDidUpdate. When progress reaches the time limit, it cancels
 * the timer, stops the component and reports the result.
 */
package speedtest;

import android.net.TrafficStats;

import speedtest2.FtpServerConfig;
import speedtest2.FtpUploadTask;

import java.util.List;
import java.util.Map;
import java.util.TimerTask;

public class UploadSampleTask extends TimerTask {
    public final FtpUploadComponent component;
    /**
     * Used only as the base time while the histories hold fewer than two points.
     */
    public final long startTime;

    public UploadSampleTask(FtpUploadComponent component, long startTime) {
        this.component=component;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        FtpUploadComponent.logMessage("开始下载新一轮上传-------------------");
        // After a stop, the timer is cancelled, the result is reported here and this run ends.
        if (FtpServerConfig.stopped) {
            try {
                // Cancelled first so that no further tick runs; reportResult is then called on
                // this timer thread.
                component.timer.cancel();
                FtpUploadComponent.reportResult(component);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        //统计开始5秒钟后才能正式开始测试
        long now_time = System.currentTimeMillis();
        // Once 5000 ms have passed since startedAt, the shared started flag is set.
        if (now_time - component.startedAt >= 5000) {
            FtpServerConfig.started = true;
        }

        if (!FtpServerConfig.started) {
            FtpUploadComponent.logMessage("跳过当前轮次，跳过原因：!MTNRFtpUploadOperation.isIsStarted()");
            return;
        }

        // Grows by delaySeconds on every tick after warm-up, including skipped ones, and is
        // compared in seconds: maxFileSize 3000 gives 3, so ticks are skipped until progress
        // exceeds 3.
        component.progress = component.progress + component.delaySeconds;
        if (component.progress <= component.maxFileSize/1000) {
            FtpUploadComponent.logMessage("跳过当前轮次，跳过原因：timecount <= abandonDuration / 1000");
            return;
        }


        //得到产生的上传流量
        long totalBytes = TrafficStats.getTotalTxBytes();
        //得到现在的时间
        long sampleTime = System.currentTimeMillis();
        //记录下现在的时间
        component.sampleEndTime = sampleTime;
        //记录下现在的流量
        component.txBytes = totalBytes;
        //记录采样流量的点，和采样时间的点
        component.txBytesSamples.add(0, totalBytes);
        // Newest first, so index 0 is this tick and index sampleInterval lies that many ticks
        // back.
        component.timeSamples.add(0, sampleTime);
        //得到总的测试时间
        long testDuration = sampleTime - component.sampleStartTime;
        //总的上传流量
        long transferredBytes = component.getTxBytesDelta();

        //真正开始计算速率
        if (component.timeSamples.size() > component.sampleInterval && component.txBytesSamples.size() > component.sampleInterval) {
            //取历史的sampleStep个时间采样点的流量
            long sampleStep = component.sampleInterval;
            //取历史的sampleStep个采样点
            long preSampleTime = component.timeSamples.get((int) sampleStep);
            //计算历史的sampleStep个采样点和现在的这个采样点之间的时间差
            long sampleTimeConsumes = sampleTime - preSampleTime;
            //取历史的sampleStep个流量采样点
            long preBytes = component.txBytesSamples.get((int) sampleStep);
            //计算历史的sampleStep个采样点和现在的这个流量采样点之间的流量差
            long bytesDelta = totalBytes - preBytes;
            //计算当前速度,速度比特数，转成KB
            component.currentSpeed = (int) (bytesDelta * 8 / (sampleTimeConsumes / 1000f) / 1024f);
        } else {
            //当还未取到指定sampleStep个的时候，刚开始采样的情况就用直接与最近的一个流量采样点所产生的时间差和流量差来计算
            long sampleTimeConsumes = sampleTime - component.timeSamples.get(component.timeSamples.size() - 1);
            // Until enough points exist, the speed is measured from the oldest recorded point.
            long bytesDelta = totalBytes - component.txBytesSamples.get(component.txBytesSamples.size() - 1);
            component.currentSpeed = (int) (bytesDelta * 8 / (sampleTimeConsumes / 1000f) / 1024f);
        }

        //将当前速率放到速度采样点中
        component.speedSamples.add(component.currentSpeed);
        //计算平均速率
        int averageSpeed = (int) ((component.txBytes - component.txBytesBase) * 8 / ((component.sampleEndTime - component.sampleStartTime) / 1000f) / 1024f);
        //记录下峰值
        if (component.currentSpeed > component.peakSpeed) {
            component.peakSpeed = component.currentSpeed;
        }
        long timeConsumes;
        long preBytes;
        if (component.timeSamples.size() < 2 || component.txBytesSamples.size() < 2) {
            timeConsumes = sampleTime - startTime;
            preBytes = component.txBytesBase;
            if (timeConsumes == 0) {
                // A zero interval falls back to delayMillis, so the division below never divides
                // by zero.
                timeConsumes = component.delayMillis;
            }
        } else {
            //取第一个点作上一个采样点
            long preSampleTime = component.timeSamples.get(1);
            timeConsumes = sampleTime - preSampleTime;
            preBytes = component.txBytesSamples.get(1);
        }
        long bytesDeltaCurrent = totalBytes - preBytes;
        // Bits per second between this tick and the previous one at index 1, without /1024.
        component.idleCount = (int) (bytesDeltaCurrent * 8 / (timeConsumes / 1000f));
        FtpUploadComponent.logMessage(String.format("当前轮次的上传数据-----上传文件大小：%d  平均速率：%d  当前下载速率：%d", component.getTxBytesDelta() * 8, averageSpeed, component.currentSpeed));
        Map<String, Object> map = component.toParamMap("下载/上传文件大小", (long) ((float) component.getTxBytesDelta() / 1024f), "平均速率", averageSpeed, "sampleTime", sampleTime, "当前速率", component.currentSpeed, "峰值速率", component.peakSpeed, "下载/上传文件个数", FtpUploadTask.runCount,
                "下载/上传时延", FtpUploadTask.totalBytes.get(), "测试进度", component.progress, "ftpSpeedInstantaneous_file_save", component.idleCount, "ftpTrafficInstantaneous_file_save", transferredBytes, "ftpTransferredByteInstantaneous",
                bytesDeltaCurrent, "ftpTransferredDuration", timeConsumes, "ftpTotalTransferredDuration", testDuration);
        if (component.listener != null) {
            component.listener.testDidUpdate(map, component);
        }

        // timeLimitMs / 1000 is integer division, so 15500 becomes 15; the queue is cleared and
        // the timer cancelled before the component stops and reports.
        if (component.progress >= component.timeLimitMs / 1000) {
            component.taskTypes.clear();
            try {
                component.timer.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
            component.stop2();
            FtpUploadComponent.reportResult(component);
        }
    }
}
