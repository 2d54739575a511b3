package com.zaltanix.jtwifilib.jtcommon.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.zaltanix.jtwifilib.core.global.JtApp;
import com.zaltanix.jtwifilib.core.net.proxy.OkHttpProxy;
import com.zaltanix.jtwifilib.core.utils.JtFileUtils;
import com.zaltanix.jtwifilib.core.utils.JtL;
import com.zaltanix.jtwifilib.core.utils.SharedPreferencesHelp;
import com.zaltanix.jtwifilib.core.utils.ZipFileUtil;
import com.zaltanix.jtwifilib.jtcommon.JtOnClientListener;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Prepares an FTTH page and talks to the device the page works on.
 * <p>
 * selectPremission: an online page opens at once; an offline page first downloads the page
 * package (html.zip from the FTTH server's /wggl/) into the kit's folder and unzips it into
 * html/. When the download fails an earlier package is opened if there is one; after three
 * failures no download is tried for ten minutes.
 * <p>
 * openSocket connects a TCP socket to the device (ip, port; timeout in seconds, 10 by default);
 * what it sends is passed to onMessage as UTF-8 text, sendMessage writes text to it, and its end
 * or failure is reported to onClose or onError as {"key": key, "msg": ...}. All events arrive on
 * the main thread.
 */
public class JtClient {
    private static final String HTML_PATH = "/wggl/html.zip";
    private static final int MAX_FAILURES = 3;
    private static final long BLOCK_MILLIS = 10 * 60 * 1000L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    private JtOnClientListener listener = new JtOnClientListener(null);
    private boolean isDownload;
    private Socket socket;
    private String socketKey = "";

    public JtClient(Activity activity) {
        this.activity = activity;
    }

    public void setIsDownlod(boolean isDownload) {
        this.isDownload = isDownload;
    }

    public void setOnConnectListener(JtOnClientListener listener) {
        this.listener = listener;
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void selectPremission() {
        if (!isDownload) {
            post(() -> {
                listener.openOnlinePage();
                listener.finish();
            });
            return;
        }
        SharedPreferencesHelp sp = SharedPreferencesHelp.getInstance(activity);
        long wait = sp.getLong("jt_html_failed_at", 0) + BLOCK_MILLIS - System.currentTimeMillis();
        if (sp.getInt("jt_html_failures", 0) >= MAX_FAILURES && wait > 0) {
            final long minutes = (wait + 59999) / 60000;
            post(() -> {
                if (hasLocalPages()) {
                    listener.openLoalPage();
                } else {
                    listener.downloadFiledInfo(minutes + "分钟");
                }
                listener.finish();
            });
            return;
        }
        post(() -> listener.onDeleteOldFile());
        new Thread(this::downloadPages, "JtClient-html").start();
    }

    private boolean hasLocalPages() {
        String[] files = new File(JtFileUtils.getAppPath() + "html").list();
        return files != null && files.length > 0;
    }

    private void downloadPages() {
        post(() -> listener.startDowloadHtml());
        final File zip = new File(JtFileUtils.getAppPath() + "html.zip");
        Request request = new Request.Builder().url(JtApp.getInstance().getBaseUrl() + HTML_PATH).tag("download").build();
        Call call = OkHttpProxy.getClient().newCall(request);
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("下载失败：" + response.code());
            }
            long total = body.contentLength();
            long done = 0;
            int lastProgress = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(zip)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        post(() -> listener.downLoadHtmlProgress(progress));
                    }
                }
            }
        } catch (final Exception e) {
            SharedPreferencesHelp sp = SharedPreferencesHelp.getInstance(activity);
            sp.putInt("jt_html_failures", sp.getInt("jt_html_failures", 0) + 1);
            sp.putLong("jt_html_failed_at", System.currentTimeMillis());
            if (call.isCanceled()) {
                return;
            }
            post(() -> {
                if (hasLocalPages()) {
                    listener.openLoalPage();
                } else {
                    listener.downloadHtmlFiled(e);
                }
                listener.finish();
            });
            return;
        }
        SharedPreferencesHelp.getInstance(activity).putInt("jt_html_failures", 0);
        post(() -> {
            listener.dowloadHtmlSuccess(zip.getPath());
            listener.unZipStat();
        });
        try {
            File html = new File(JtFileUtils.getAppPath() + "html");
            JtFileUtils.delete(html);
            html.mkdirs();
            ZipFileUtil.upZipFile(zip.getPath(), html.getPath() + File.separator);
        } catch (final Exception e) {
            post(() -> listener.unZipFiled(e));
            return;
        }
        post(() -> {
            listener.unZipSuccess();
            listener.openLoalPage();
            listener.finish();
        });
    }

    public void openSocket(String ip, String port, String key) {
        openSocket(ip, port, key, 10);
    }

    public void openSocket(final String ip, final String port, final String key, final int timeout) {
        closeSocket();
        socketKey = key == null ? "" : key;
        // kept before it connects, so that closeSocket also ends a connect still under way
        final Socket s = new Socket();
        synchronized (this) {
            socket = s;
        }
        new Thread(() -> {
            try {
                s.connect(new InetSocketAddress(ip, Integer.parseInt(port)), Math.max(1, timeout) * 1000);
                InputStream in = s.getInputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    final String text = new String(buffer, 0, n, StandardCharsets.UTF_8);
                    post(() -> listener.onMessage(text));
                }
                post(() -> listener.onClose(event("连接已关闭")));
            } catch (final Exception e) {
                if (!s.isClosed()) {
                    post(() -> listener.onError(event(String.valueOf(e.getMessage()))));
                } else {
                    post(() -> listener.onClose(event("连接已关闭")));
                }
            } finally {
                try {
                    s.close();
                } catch (IOException ignored) {
                }
            }
        }, "JtClient-socket").start();
    }

    public void sendMessage(final String msg) {
        sender.execute(() -> {
            Socket s;
            synchronized (JtClient.this) {
                s = socket;
            }
            try {
                if (s == null || s.isClosed() || !s.isConnected()) {
                    throw new IOException("未连接");
                }
                OutputStream out = s.getOutputStream();
                out.write(msg.getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (final IOException e) {
                post(() -> listener.onError(event(String.valueOf(e.getMessage()))));
            }
        });
    }

    private String event(String msg) {
        try {
            return new JSONObject().put("key", socketKey).put("msg", msg).toString();
        } catch (Exception e) {
            return "{}";
        }
    }

    private synchronized void closeSocket() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                JtL.e(e.getMessage());
            }
            socket = null;
        }
    }

    public void onDestroy() {
        closeSocket();
        sender.shutdownNow();
        ZipFileUtil.stopUnzip();
        handler.removeCallbacksAndMessages(null);
    }
}
