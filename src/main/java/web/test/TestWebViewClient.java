/*
 * Times each test load from WebView callbacks. onPageStarted stamps the start time and the app's
 * received bytes, onReceivedError cancels the timeout and closes the attempt with -1 values, and
 * onPageFinished computes duration, throughput and size and queues a TestReportRunnable two
 * seconds later. The owner's status string keeps each load from being started, failed or finished
 * more than once.
 */
package web.test;

import android.graphics.Bitmap;
import android.net.TrafficStats;
import android.os.SystemClock;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.core.AppLogger;

public class TestWebViewClient extends WebViewClient {
    public final WebSiteTestComponent owner;
    public TestWebViewClient(WebSiteTestComponent owner) { this.owner = owner; }
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Only the first start of a load counts: later starts are ignored while startTime is set
        // or status is already start, and about:blank is skipped.
        if (!url.equals("about:blank") && this.owner.startTime == -1L
                && !this.owner.status.equals("start")) {
            AppLogger.info("MTNRWebSiteTestComponent", "onPageStarted:" + url);
            this.owner.status = "start";
            this.owner.startTime = SystemClock.elapsedRealtime();
            // The baseline counts bytes received by the whole app uid, so other traffic from the
            // app in this window is included in the delta.
            this.owner.startTraffic = TrafficStats.getUidRxBytes(this.owner.context.getApplicationInfo().uid);
        }
    }
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (failingUrl.equals("about:blank")) return;
        AppLogger.info("MTNRWebSiteTestComponent", "onReceivedError:" + failingUrl);
        this.owner.status = "error";
        // The pending timeout is cancelled, and the attempt closes through the same delayed path a
        // timeout uses, which reports -1 values.
        this.owner.handler.removeCallbacks(this.owner.timeoutTask);
        int idx = this.owner.attempts; String url = this.owner.currentUrl;
        this.owner.scheduleUrlTimeout(idx, url);
    }
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Each guard ends the callback without a report: a duration already set, an earlier error,
        // timeout or finish, or progress below 100.
        if (url.equals("about:blank") || this.owner.loadDuration != -1L ||
                this.owner.status.equals("error") || this.owner.status.equals("time out") ||
                this.owner.status.equals("Finish") || view.getProgress() != 100) return;
        AppLogger.info("MTNRWebSiteTestComponent", "onPageFinished:" + url);
        this.owner.handler.removeCallbacks(this.owner.timeoutTask);
        this.owner.status = "Finish";
        // If no start was seen or the timeout already fired, both times are reported as -1.
        if (this.owner.startTime != -1L && !this.owner.timedOut) {
            this.owner.loadDuration = SystemClock.elapsedRealtime() - this.owner.startTime;
            // When no nonzero progress event was recorded, the first-element delay falls back to
            // the full load time.
            if (this.owner.firstElementDelay == -1L) this.owner.firstElementDelay = this.owner.loadDuration;
        } else {
            this.owner.loadDuration = -1L; this.owner.firstElementDelay = -1L;
        }
        this.owner.startTime = -1L;
        int url_num = this.owner.attempts; String url_web = this.owner.currentUrl;
        long trafficBytes = TrafficStats.getUidRxBytes(this.owner.context.getApplicationInfo().uid) - this.owner.startTraffic;
        long load_Duration = this.owner.loadDuration;
        long first_elemen_delay = this.owner.firstElementDelay;
        // Kilobits per second: 512000 bytes in 2000 ms gives 500 KB divided by 2 s, times 8, which
        // is 2000.
        long velocity_avg = load_Duration != -1L ? (long)(trafficBytes / 1024.0F / (load_Duration / 1000.0F) * 8.0F) : -1L;
        long fileSize = (long)(trafficBytes / 1024.0F);
        // The report runs two seconds later on the owner's handler.
        this.owner.handler.postDelayed(new TestReportRunnable(this.owner, url_num, url_web, first_elemen_delay, velocity_avg, load_Duration, fileSize), 2000L);
    }
}
