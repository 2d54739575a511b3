/*
 * Runs a browser loading test in a floating overlay window. Each URL from pendingUrls is loaded
 * maxTests times in a WebView drawn over other apps, and each load has a timeout. Control cycles
 * between runNextTest on the component's handler, the WebView callbacks that time the load, and
 * waitBetweenTests, which counts attempts, sleeps and queues the next run through a thread pool.
 * State lives in public fields that the helper classes read and reset, and results reach the
 * listener through testDidOne per load and testDidEnd at the end.
 */
package web.test;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.core.AppLogger;
import app.voicetest.NetTestComponent;
import cn.cytenix.dubhe.R;
import cn.cytenix.mtnetrecordlib.component.websitetest.TWebView;
import cn.cytenix.mtnetrecordlib.utils.ThreadPoolUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WebSiteTestComponent extends NetTestComponent {
    public boolean running = false;
    /**
     * The callbacks set status to start, error, time out or Finish, and these values decide which
     * callback may still act on the current load.
     */
    public String status = "";
    /**
     * maxTests is the number of loads per URL. attempts counts finished loads of currentUrl and
     * returns to 0 when the next URL is due.
     */
    public int maxTests = 1; public long sleepInterval = 1000L;
    public long timeoutMs = 15000L; public int attempts = 0;
    /**
     * In these timing and byte fields, -1 means not measured yet for the current load, and the
     * callbacks test for that value.
     */
    public long loadDuration = -1L; public long startTime = -1L;
    public long firstElementDelay = -1L; public long startTraffic = -1L;
    public List<String> pendingUrls; public String currentUrl;
    public Thread loadThread; public Context context; public WebView webView;
    public LinearLayout container; public View rootView;
    public WindowManager windowManager; public WindowManager.LayoutParams layoutParams;
    public Handler handler = new Handler(); public boolean overlayAdded = false;
    public boolean timedOut = false;

    public WebViewReadyListener readyListener;
    /**
     * A single Runnable instance, so removeCallbacks cancels exactly the pending timeout.
     */
    public Runnable timeoutTask = () -> this.onTimeout();

    /**
     * A -1 argument keeps that setting's default: one test, a 1000 ms sleep and a 15000 ms
     * timeout. The URL list is used as given and runNextTest removes from it, so it must be
     * mutable.
     */
    public WebSiteTestComponent(Context parent, List<String> urlsForTest, int maxTests, long sleepInterval, long timeoutMs) {
        this.context = parent; this.pendingUrls = urlsForTest;
        if (maxTests != -1) {this.maxTests = maxTests;}
        if (sleepInterval != -1L) {this.sleepInterval = sleepInterval;}
        if (timeoutMs != -1L) {this.timeoutMs = timeoutMs;}
        initWebView();
    }
    /**
     * Builds the overlay view tree and wires the touch, chrome and page clients to this component.
     * When called from the constructor, readyListener is still null, so the ready callback
     * effectively fires from start2.
     */
    public final void initWebView(){
        this.windowManager = (WindowManager)this.context.getSystemService("window");
        this.rootView = View.inflate(this.context, R.layout.view_websitetest, (ViewGroup)null);
        this.container = this.rootView.findViewById(R.id.ll_root);
        this.webView = new TWebView(this.context);
        this.container.addView(this.webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        /** 设置网页的用户代理 */
        this.webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; U; Android 5.1.1; zh-cn;) AppleWebKit/537.36 (KHTML, like Gecko)Version/4.0 Chrome/37.0.0.0 MQQBrowser/6.3 Mobile Safari/537.36");
        /** 关闭缓存 */
        this.webView.getSettings().setAppCacheEnabled(false);
        // With caching off, each load goes to the network, so times and byte counts measure
        // transfer.
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.webView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //拖动浮窗
        this.webView.setOnTouchListener(new DraggableTouchListener(this));
        //加载页面完成的监听事件
        this.webView.setWebChromeClient(new TestChromeClient(this));
        this.webView.setWebViewClient(new TestWebViewClient(this));
        if (this.readyListener != null) {
            this.readyListener.onWebViewReady(this.webView);
        }
    }
    /**
     * This runs timeoutMs after loadUrl unless the page finishes or fails first. Only the current
     * load is stopped, so the remaining attempts and URLs still run.
     */
    private void onTimeout() {
        this.timedOut = true;if (this.webView != null) {this.webView.stopLoading();}AppLogger.info("MTNRWebSiteTestComponent", "加载web超时");
        this.status = "time out";
        // After two seconds the attempt is reported with -1 values, the same way a load error is
        // reported.
        this.scheduleUrlTimeout(this.attempts, this.currentUrl);
    }
    /**
     * idx and url are captured when this is called, so later changes to attempts or currentUrl do
     * not alter this report.
     */
    public final void scheduleUrlTimeout(int idx, String url) {
        this.handler.postDelayed(() -> this.finishUrl(idx, url), 2000L);
    }

    @Override
    public void start2() {
        // The overlay is added only once. layoutParams are built only on the first start and then
        // reused, which keeps the position set by dragging.
        if (this.rootView != null && !this.overlayAdded) {
            WindowManager windowManager = this.windowManager;
            WindowManager.LayoutParams layoutParams = this.layoutParams;
            if (layoutParams == null) {
                layoutParams = new WindowManager.LayoutParams();this.layoutParams = layoutParams;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else {layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;}
                if (Build.VERSION.RELEASE.equals("7.1.2") && Build.MODEL.equals("vivo X9")) {layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;}
                // FLAG_NOT_FOCUSABLE lets key input go to the windows below.
                layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;layoutParams.gravity = Gravity.CENTER;
                layoutParams.format = PixelFormat.RGBA_8888;
                Resources resources = this.context.getApplicationContext().getResources();
                // With centre gravity, an x equal to the screen width starts the window offset a
                // full screen width to the right of centre.
                layoutParams.x = resources.getDisplayMetrics().widthPixels;
                layoutParams.y = 0;layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }windowManager.addView(this.rootView, layoutParams);this.overlayAdded = true;}
        // With attempts at 0, the first runNextTest takes a fresh URL from pendingUrls.
        this.running = true;this.attempts = 0;
        if (this.readyListener != null && this.webView != null) {
            this.readyListener.onWebViewReady(this.webView);
        }
        // The thread only posts runNextTest to the handler, so the test itself runs on the
        // handler's thread.
        this.loadThread = new Thread(this::postNextTest);this.loadThread.start();
    }

    @Override
    public void stop2() {
        // Teardown runs two seconds later on the handler. Afterwards running is false, so any
        // runNextTest still queued returns at once.
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (WebSiteTestComponent.this.rootView != null && WebSiteTestComponent.this.overlayAdded) {
                    if (WebSiteTestComponent.this.windowManager != null) {
                        WebSiteTestComponent.this.windowManager.removeViewImmediate(WebSiteTestComponent.this.rootView);
                        WebSiteTestComponent.this.overlayAdded = false;
                    }
                }
                WebSiteTestComponent.this.running = false;
                if (WebSiteTestComponent.this.loadThread != null) {
                    try {
                        WebSiteTestComponent.this.loadThread.interrupt();}
                    catch (Exception e) {
                        AppLogger.info(getClass().getName(), e.getMessage());}
                }
                WebSiteTestComponent.this.readyListener = null;
                LinearLayout container = WebSiteTestComponent.this.container;
                if (container != null) {container.removeAllViews();}
                WebView webView = WebSiteTestComponent.this.webView;
                if (webView != null) {webView.stopLoading();WebSiteTestComponent.this.webView.removeAllViews();WebSiteTestComponent.this.webView.destroy();}
                WebSiteTestComponent.this.webView = null;WebSiteTestComponent.this.rootView = null;
                WebSiteTestComponent.this.windowManager = null;
                WebSiteTestComponent.this.context = null;
            }
        }, 2000L);
    }

    @Override
    public String getName2() {
        return "浏览器呈现测试";
    }

    public interface WebViewReadyListener {
        void onWebViewReady(WebView webView);
    }



    /**
     * Either ends the run or starts one load. The run ends when no URLs remain and attempts is 0
     * or has reached maxTests. Otherwise, an attempts value of 0 takes the next URL from the head
     * of pendingUrls, and a nonzero value reloads currentUrl.
     */
    private void runNextTest() {
        AppLogger.error("MTNRWebSiteTestComponent", "test()");
        if (!this.running) return;
        // With maxTests 2 and URLs a and b, a loads at attempts 0 and 1, then b at 0 and 1. After
        // that attempts is 2 and no URLs are left, so the run ends. An empty list ends the run on
        // the first call.
        boolean turnForApp = this.pendingUrls.isEmpty() && (this.attempts == 0 || this.attempts >= this.maxTests);
        if (turnForApp) {
            if (this.rootView != null && this.overlayAdded && this.windowManager != null) {this.windowManager.removeViewImmediate(this.rootView);
                this.overlayAdded = false;}
            Map<String, Object> params =  this.toParamMap("result", "success");
            if (this.listener != null) {this.listener.testDidEnd(params, this);}
            AppLogger.error("MTNRWebSiteTestComponent", "testDidEnd");
            return;}
        if (this.attempts == 0) {String removedUrl = this.pendingUrls.remove(0); this.currentUrl = removedUrl;}
        AppLogger.info("MTNRWebSiteTestComponent", "start test>>>" + this.currentUrl);
        // History and cache are cleared before every load so that repeated loads of the same URL
        // are not served locally.
        this.webView.clearHistory(); this.webView.clearCache(true);
        String url = this.currentUrl;
        if (!url.startsWith("http://") && !url.startsWith("https://")) {url = "http://" + url; }
        this.currentUrl = url;
        // Per-load timing is reset here, while firstElementDelay is reset by the report and
        // finishUrl paths.
        this.startTime = -1L;this.loadDuration = -1L;this.timedOut = false;
        this.webView.loadUrl(this.currentUrl); AppLogger.error("MTNRWebSiteTestComponent","loadUrl>>>" +  this.currentUrl);
        // The timeout is armed after loadUrl. onPageFinished or onReceivedError cancel it through
        // removeCallbacks.
        this.handler.postDelayed(this.timeoutTask, this.timeoutMs);
    }
    private void scheduleNextTest() {
        this.postNextTest();}
    public final void postNextTest() {
        this.handler.post(() -> this.runNextTest()); }
    /**
     * Returns a mutable list, which suits pendingUrls because runNextTest removes entries from it.
     */
    public static List<String> singletonList(String value) {
        ArrayList<String> list = new ArrayList<>();
        list.add(value); return list; }
    /**
     * Increments attempts and sleeps sleepInterval on the calling thread when another load
     * follows. If that was the last attempt of a URL and more URLs remain, attempts goes back to 0
     * so the next URL is taken. The next runNextTest is then queued through the thread pool, which
     * reposts it to the handler, and runNextTest decides whether the run ends.
     */
    public final void waitBetweenTests() {
        int attempt = ++this.attempts;
        if (attempt < this.maxTests) {
            SystemClock.sleep(this.sleepInterval);
        } else if (!this.pendingUrls.isEmpty()) {
            SystemClock.sleep(this.sleepInterval);
            this.attempts = 0;
        }ThreadPoolUtil.getAsyncExecutorService().execute(() -> this.scheduleNextTest());
    }
    /**
     * Closes out a load that failed or timed out. It reports -1 values, clears the start time and
     * first-element delay, and moves on to the next attempt.
     */
    private void finishUrl(int idx, String url) {
        this.handler.post(() -> notifyUrlTested(idx, url));
        this.startTime = -1L; this.firstElementDelay = -1L; this.waitBetweenTests();
    }
    private void notifyUrlTested(int urlIndex, String url) {
        // The count is one-based, so attempts 0 is reported as 1.
        Object count = ++urlIndex;
        Integer noValue = -1;
        Map<String, Object> result = toParamMap("测试到URL次数", count, "测试URL", url, "平均速率", noValue,"加载完第一个元素的时延", noValue, "加载完成耗时", noValue, "下载/上传文件大小",  0);
        if (this.listener != null) {this.listener.testDidOne(result, this);}}
}
