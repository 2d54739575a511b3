/*
 * Carries one load's measurements from onPageFinished. When run, it posts a testDidOne report
 * through the component's handler, then resets per-load state and hands control to
 * waitBetweenTests for the next attempt.
 */
package web.test;

import java.util.Map;

public class TestReportRunnable implements Runnable{
    public final WebSiteTestComponent owner; public final int urlIndex;
    public final String url; public final long firstElementDelay;
    public final long averageSpeed;public final long loadTime; public final long fileSize;

    public TestReportRunnable(WebSiteTestComponent owner, int urlNum, String url, long firstElementDelay,
                              long averageSpeed, long loadTime, long fileSize) {
        this.owner = owner; this.urlIndex = urlNum; this.url = url;
        this.firstElementDelay = firstElementDelay;
        this.averageSpeed = averageSpeed; this.loadTime = loadTime;
        this.fileSize = fileSize;
    }
    @Override
    public void run() {
        int index = this.urlIndex; String testedUrl = this.url;
        long delay = this.firstElementDelay; long speed = this.averageSpeed;
        long duration = this.loadTime; long size = this.fileSize;
        // The values are captured into locals before posting, so the report is built from this
        // load's numbers even after owner fields are reset on the next line.
        this.owner.handler.post(() -> this.reportUrlResult(index, testedUrl, delay, speed, duration, size));
        // waitBetweenTests advances attempts, may sleep sleepInterval on this thread, and queues
        // the next runNextTest.
        this.owner.firstElementDelay = -1L; this.owner.timedOut = false; this.owner.waitBetweenTests();
    }
    private void reportUrlResult(int urlIndex, String url, long firstElementDelay, long averageSpeed, long loadTime, long fileSize) {
        // A first-element delay of -1 marks a load without measured timing; in that case the file
        // size is reported as 0.
        Map<String, Object> result = this.owner.toParamMap("测试到URL次数", urlIndex + 1, "测试URL", url, "加载完第一个元素的时延", firstElementDelay, "平均速率", averageSpeed, "加载完成耗时", loadTime,"下载/上传文件大小",  firstElementDelay == -1L ? 0L : fileSize);
        if (this.owner.listener != null) this.owner.listener.testDidOne(result, this.owner);
    }
}
