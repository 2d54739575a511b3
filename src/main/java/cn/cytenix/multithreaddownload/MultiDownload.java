package cn.cytenix.multithreaddownload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.core.ActivityStack;
import app.core.AppLogger;

import cn.cytenix.multithreaddownload.bean.DownLoadType;
import cn.cytenix.multithreaddownload.bean.DownloadTaskState;
import cn.cytenix.multithreaddownload.bean.FileMd5Type;
import cn.cytenix.multithreaddownload.common.Tools;
import cn.cytenix.ui.ConfirmDialog;
import cn.cytenix.ui.FileUtils;
import cn.cytenix.ui.ToastHelper;

import dialog.DialogViewClickListener;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * 多线程下载一个文件(本应用的新版本安装包): 先取得文件大小, 再分成 THREAD_COUNT 段用 Range 请求并行下载;
 * 服务器没有给出大小或不支持分段时整文件单线程下载。全部成功且通过 MD5 校验后, autoOpenFileOnFinish 时打开文件
 * (安装包即调起安装)。showDialog 时在当前页面显示进度对话框: "取消"停止下载, exitOnCloseDialog 时同时退出应用;
 * canDownOnBackground 时另有"后台下载"按钮, 只关闭对话框, 下载继续。
 */
public class MultiDownload {
    private static final String TAG = "MultiDownload";
    private static final int THREAD_COUNT = 3;

    private final Builder builder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<DownloadTask> tasks = new ArrayList<>();
    private File file;
    private ConfirmDialog dialog;
    private ProgressBar progressBar;
    private TextView progressText;
    private volatile boolean cancelled;

    private MultiDownload(Builder builder) {
        this.builder = builder;
    }

    public void startDownload() {
        file = targetFile();
        if (builder.showDialog) {
            showProgressDialog();
        }
        new Thread(this::download, TAG).start();
    }

    private File targetFile() {
        String name = builder.context.getPackageName() + (builder.downLoadType == DownLoadType.APK_CURRENT ? ".apk" : "");
        return new File(builder.context.getExternalFilesDir(null), name);
    }

    private void download() {
        long length = fetchLength();
        if (length == -2) {
            finish(false, "下载任务达到峰值,请稍后重试");
            return;
        }
        if (length == -1) {
            finish(false, "下载失败");
            return;
        }
        file.delete();
        ExecutorService pool = Executors.newFixedThreadPool(THREAD_COUNT);
        int count = length > 0 ? THREAD_COUNT : 1;
        for (int i = 0; i < count; i++) {
            DownloadTask task = new DownloadTask(builder.url, file.getAbsolutePath(), null, FileMd5Type.MD5, null);
            if (length > 0) {
                task.rangeRequest = true;
                task.setStartIndex(length / count * i);
                task.setEndIndex(i == count - 1 ? length : length / count * (i + 1));
            }
            synchronized (tasks) {
                if (cancelled) {
                    break;
                }
                tasks.add(task);
            }
            pool.execute(task.getTask());
        }
        pool.shutdown();
        long startTime = System.currentTimeMillis();
        DecimalFormat speedFormat = new DecimalFormat("0.##");
        try {
            while (!pool.awaitTermination(500, TimeUnit.MILLISECONDS)) {
                long done = downloadedSize();
                long seconds = Math.max(1, (System.currentTimeMillis() - startTime) / 1000);
                int progress = length > 0 ? (int) (done * 100 / length) : 0;
                String speed = Tools.getSpeed(speedFormat, done / 1024 / seconds);
                handler.post(() -> updateProgress(progress, progress + "%  " + speed));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        boolean success = true;
        for (DownloadTask task : tasks) {
            DownloadTaskState state = task.getState();
            success &= state != null && !state.isError() && !state.isBadHeader() && !state.isLimit() && state.isMd5Pass();
        }
        try {
            if (success && builder.md5 != null && !builder.md5.isEmpty()) {
                success = builder.md5.equalsIgnoreCase(DownloadTask.hashOf(file, FileMd5Type.MD5));
            }
        } catch (Exception e) {
            AppLogger.error(TAG, "" + e.getMessage());
            success = false;
        }
        finish(success, success ? null : "下载失败");
    }

    /**
     * 文件大小: 0 为服务器未给出或不支持分段, -2 为服务器限流(503), -1 为请求失败
     */
    private long fetchLength() {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(builder.url).openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(10000);
            conn.setRequestProperty("Range", "bytes=0-");
            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_UNAVAILABLE) {
                return -2;
            }
            if (code == HttpURLConnection.HTTP_PARTIAL) {
                return Math.max(0, conn.getContentLengthLong());
            }
            return code == HttpURLConnection.HTTP_OK ? 0 : -1;
        } catch (Exception e) {
            AppLogger.error(TAG, "" + e.getMessage());
            return -1;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private long downloadedSize() {
        long size = 0;
        synchronized (tasks) {
            for (DownloadTask task : tasks) {
                size += task.getDownloadedSize();
            }
        }
        return size;
    }

    private void cancel() {
        synchronized (tasks) {
            cancelled = true;
            for (DownloadTask task : tasks) {
                task.setDownTaskWorking(false);
            }
        }
        if (builder.exitOnCloseDialog) {
            ActivityStack.getInstance().finishAll();
            System.exit(0);
        }
    }

    private void finish(boolean success, String message) {
        handler.post(() -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (!success) {
                ToastHelper.showToast(builder.context, message);
            } else if (builder.autoOpenFileOnFinish && !cancelled) {
                openFile();
            }
        });
    }

    private void openFile() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String type = builder.downLoadType == DownLoadType.APK_CURRENT ? "application/vnd.android.package-archive" : "*/*";
        intent.setDataAndType(FileUtils.getInstance().getUri(builder.context, file), type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            builder.context.startActivity(intent);
        } catch (Exception e) {
            AppLogger.error(TAG, "" + e.getMessage());
        }
    }

    private void showProgressDialog() {
        Activity activity = builder.context instanceof Activity ? (Activity) builder.context : ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressText = new TextView(activity);
        layout.addView(progressBar);
        layout.addView(progressText);
        dialog = new ConfirmDialog(activity, false);
        dialog.title = builder.displayTitle;
        dialog.contentView = layout;
        dialog.negativeText = "取消";
        dialog.positiveText = builder.canDownOnBackground ? "后台下载" : null;
        dialog.setCancelable(false);
        dialog.setDialogViewClickButtonListener(new DialogViewClickListener() {
            @Override
            public void onNegativeClick(View view) {
                cancel();
            }
        });
        dialog.show();
    }

    private void updateProgress(int progress, String text) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
            progressText.setText(text);
        }
    }

    public static class Builder {
        private final Context context;
        private String displayTitle;
        private String url;
        private String md5;
        private boolean showDialog;
        private boolean autoOpenFileOnFinish;
        private boolean canDownOnBackground;
        private boolean exitOnCloseDialog;
        private DownLoadType downLoadType = DownLoadType.APK_CURRENT;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDisplayTitle(String displayTitle) {
            this.displayTitle = displayTitle;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * 期望的文件MD5, 为空时不校验
         */
        public Builder setMd5(String md5) {
            this.md5 = md5;
            return this;
        }

        public Builder setShowDialog(boolean showDialog) {
            this.showDialog = showDialog;
            return this;
        }

        public Builder setAutoOpenFileOnFinish(boolean autoOpenFileOnFinish) {
            this.autoOpenFileOnFinish = autoOpenFileOnFinish;
            return this;
        }

        public Builder setCanDownOnBackground(boolean canDownOnBackground) {
            this.canDownOnBackground = canDownOnBackground;
            return this;
        }

        public Builder setDownLoadType(DownLoadType downLoadType) {
            this.downLoadType = downLoadType;
            return this;
        }

        public Builder setExitOnCloseDialog(boolean exitOnCloseDialog) {
            this.exitOnCloseDialog = exitOnCloseDialog;
            return this;
        }

        public MultiDownload build() {
            return new MultiDownload(this);
        }
    }
}
