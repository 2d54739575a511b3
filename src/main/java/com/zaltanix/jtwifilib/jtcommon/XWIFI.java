package com.zaltanix.jtwifilib.jtcommon;

import android.app.Activity;
import android.text.TextUtils;

import com.zaltanix.jtwifilib.core.global.JtApp;
import com.zaltanix.jtwifilib.core.net.proxy.OkHttpProxy;
import com.zaltanix.jtwifilib.core.utils.JtGsonUtil;
import com.zaltanix.jtwifilib.core.utils.JtL;
import com.zaltanix.jtwifilib.jtcommon.model.JtIntnetInfo;
import com.zaltanix.jtwifilib.jtcommon.model.JtSpeedParams;
import com.zaltanix.jtwifilib.jtcommon.model.ParamsBean;
import com.zaltanix.jtwifilib.jtcommon.util.JtUploadSpeedClient;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Wi-Fi speed tests of an FTTH page.
 * <p>
 * start: asks the FTTH server for the speed test nodes (POST the ParamsBean JSON to
 * /wggl/sdk/speedNodes, answered as JtIntnetInfo), downloads from them on four threads for 15
 * seconds and reports a sample every ParamsBean.millisecond ms (1000 by default) and the result
 * to the JtOnWifiClientSpeedListener. stop ends it without a result.
 * <p>
 * startSpeedByUrl: the upload speed test (JtUploadSpeedClient) against the nodes the page gives
 * as JtIntnetInfo JSON, reported to the JtOnSpeedClientListener.
 */
public class XWIFI {
    private static final String NODES_PATH = "/wggl/sdk/speedNodes";
    private static final long TEST_MILLIS = 15000;
    private static final int THREADS = 4;

    private final Activity activity;
    private final String paramsJson;
    private final JtOnWifiClientSpeedListener wifiSpeedListener;
    private JtOnSpeedClientListener speedClientListener;
    private JtUploadSpeedClient uploadSpeedClient;
    private volatile boolean running;
    private volatile Thread testThread;

    private XWIFI(Builder builder) {
        this.activity = builder.activity;
        this.paramsJson = builder.paramsJson;
        this.wifiSpeedListener = builder.wifiSpeedListener == null ? new JtOnWifiClientSpeedListener() : builder.wifiSpeedListener;
    }

    public static class Builder {
        private final Activity activity;
        private String paramsJson;
        private JtOnWifiClientSpeedListener wifiSpeedListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder initSpeed(String paramsJson) {
            this.paramsJson = paramsJson;
            return this;
        }

        public Builder setOnWifiSpeedListener(JtOnWifiClientSpeedListener listener) {
            this.wifiSpeedListener = listener;
            return this;
        }

        public XWIFI create() {
            return new XWIFI(this);
        }
    }

    public void setJtOnSpeedClientListener(JtOnSpeedClientListener speedClientListener) {
        this.speedClientListener = speedClientListener;
    }

    public void startSpeedByUrl(final String beanStr) {
        activity.runOnUiThread(() -> {
            JtIntnetInfo info = null;
            try {
                info = JtGsonUtil.getInstance().fromJson(beanStr, JtIntnetInfo.class);
            } catch (Exception e) {
                JtL.e("测速参数错误：" + beanStr);
            }
            if (info == null || info.getNodes() == null) {
                if (speedClientListener != null) {
                    speedClientListener.onFiled("测速参数错误");
                }
                return;
            }
            if (uploadSpeedClient == null) {
                uploadSpeedClient = new JtUploadSpeedClient(activity);
            }
            uploadSpeedClient.onOnSpeedClientListener(speedClientListener);
            uploadSpeedClient.startSpeed(info.getNodes(), interval(info.getMillisecond()));
        });
    }

    private static int interval(String millisecond) {
        try {
            return Math.max(100, Integer.parseInt(millisecond));
        } catch (Exception e) {
            return 1000;
        }
    }

    public synchronized void start() {
        if (running) {
            wifiSpeedListener.filed("测速中请勿重新点击");
            return;
        }
        running = true;
        testThread = new Thread(this::runDownloadTest, "XWIFI");
        testThread.start();
    }

    private synchronized boolean finish() {
        boolean current = testThread == Thread.currentThread();
        boolean completed = running && current;
        if (current) {
            running = false;
        }
        return completed;
    }

    public void stop() {
        running = false;
    }

    public void onDestroy() {
        stop();
        if (uploadSpeedClient != null) {
            uploadSpeedClient.onDistory();
        }
    }

    private List<String> fetchNodes() throws Exception {
        Request request = new Request.Builder().url(JtApp.getInstance().getBaseUrl() + NODES_PATH)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsJson == null ? "{}" : paramsJson))
                .build();
        List<String> urls = new ArrayList<>();
        try (Response response = OkHttpProxy.getClient().newCall(request).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                JtIntnetInfo info = JtGsonUtil.getInstance().fromJson(response.body().string(), JtIntnetInfo.class);
                if (info != null && info.getNodes() != null) {
                    for (JtIntnetInfo.WifiSpeedNode node : info.getNodes()) {
                        if (!TextUtils.isEmpty(node.getUrl())) {
                            urls.add(node.getUrl());
                        }
                    }
                }
            }
        }
        return urls;
    }

    private void runDownloadTest() {
        ParamsBean params;
        try {
            params = paramsJson == null ? new ParamsBean() : JtGsonUtil.getInstance().fromJson(paramsJson, ParamsBean.class);
        } catch (Exception e) {
            params = null;
        }
        if (params == null) {
            finish();
            wifiSpeedListener.filed("测速参数错误");
            return;
        }
        int interval = interval(params.getMillisecond());
        final List<String> urls;
        try {
            urls = fetchNodes();
        } catch (Exception e) {
            finish();
            wifiSpeedListener.filed("获取测速节点失败：" + e.getMessage());
            return;
        }
        if (urls.isEmpty()) {
            finish();
            wifiSpeedListener.filed("没有可用的测速节点");
            return;
        }
        final AtomicLong received = new AtomicLong();
        final Thread test = Thread.currentThread();
        for (int i = 0; i < THREADS; i++) {
            final String url = urls.get(i % urls.size());
            new Thread(() -> download(url, received, test), "XWIFI-download").start();
        }
        List<String> speeds = new ArrayList<>();
        float max = 0;
        float min = Float.MAX_VALUE;
        long start = System.currentTimeMillis();
        long lastBytes = 0;
        long lastTime = start;
        while (running && testThread == Thread.currentThread() && System.currentTimeMillis() - start < TEST_MILLIS) {
            try {
                Thread.sleep(interval);
            } catch (InterruptedException e) {
                break;
            }
            long now = System.currentTimeMillis();
            long bytes = received.get();
            float speed = (bytes - lastBytes) * 8f / 1000f / Math.max(1, now - lastTime);
            lastBytes = bytes;
            lastTime = now;
            max = Math.max(max, speed);
            min = Math.min(min, speed);
            float average = bytes * 8f / 1000f / Math.max(1, now - start);
            speeds.add(format(speed));
            wifiSpeedListener.onWifiSpeed(speed, (int) (bytes / 1024), format(max), format(min), format(average));
        }
        boolean completed = finish();
        if (!completed) {
            wifiSpeedListener.filed("测速已停止");
            return;
        }
        long bytes = received.get();
        float average = bytes * 8f / 1000f / Math.max(1, System.currentTimeMillis() - start);
        wifiSpeedListener.success(new JtSpeedParams(params, format(average), format(max),
                format(speeds.isEmpty() ? 0 : min), (int) (bytes / 1024), speeds));
    }

    private void download(String url, AtomicLong received, Thread test) {
        byte[] buffer = new byte[16 * 1024];
        while (running && testThread == test) {
            try (Response response = OkHttpProxy.getClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                InputStream in = response.body().byteStream();
                int n;
                while (running && testThread == test && (n = in.read(buffer)) != -1) {
                    received.addAndGet(n);
                }
            } catch (Exception e) {
                JtL.e("测速下载失败：" + e.getMessage());
                return;
            }
        }
    }

    private static String format(float speed) {
        return String.format(Locale.US, "%.2f", speed);
    }
}
