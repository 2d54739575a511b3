/*
 * Downloads an update APK into the app's external files directory and drives its progress dialog,
 * MD5 check and install. onStartCommand reads the version and optional MD5, then
 * showDownloadDialog builds the dialog and startDownloadTask either hands the job to MultiDownload
 * or starts a WelcomeApkDownloadTask. downloadApk does blocking I/O, resumes from the local file's
 * length with a Range request, and reports through sendProgressMessage. The handler applies each
 * status code on the main thread: -1 failure text, 1 progress percent in arg1, 2 finished, 3 peak
 * text. Failed attempts retry through retryDownload until retryCount reaches 3.
 */
package cn.cytenix.commonbase.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import cn.cytenix.commonbase.ApkUpdater;
import cn.cytenix.dubhe.R;
import cn.cytenix.multithreaddownload.MultiDownload;
import cn.cytenix.multithreaddownload.bean.DownLoadType;
import cn.cytenix.multithreaddownload.common.Tools;
import cn.cytenix.ui.ConfirmDialog;
import cn.cytenix.util.MtHttpClient;

import app.core.ActivityStack;
import app.core.AppLogger;
import app.core.FileUtils2;
import app.core.ShareDataHelper;
import app.core.ValueConverter;

import dialog.DialogViewClickListener;

import helper.DownloadHelper;
import helper.DownloadHelperFactory;

import app.update.WelcomeApkDownloadTask;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * 版本更新
 */
public class VersionUpdateOnWelcomeViewService extends Service {

    /**
     * Passed as arg1 when the what code alone carries the meaning; only the progress case reads
     * arg1.
     */
    public static final int DEFAULT_ARG = 0;
    public ProgressBar progressBar;
    public TextView statusText;
    /**
     * Cleared by the stop intent or a cancel button. The read loop checks it after each read, and
     * retryDownload starts no new attempt once it is false.
     */
    public boolean downloading = true;
    public String versionName;
    /**
     * Set in onStartCommand; getApkFile resolves it inside the external files directory, so it
     * must be set before any download, check or install.
     */
    public String apkFileName = "";
    /**
     * When null, the MD5 check is skipped and a finished or already present file goes straight to
     * install or to the already-downloaded dialog.
     */
    public String expectedMd5 = null;// 应该MD5
    /**
     * retryDownload allows another attempt only while this is below 3. Forcing it to 3 suppresses
     * retries and turns the next retryDownload call into a failure status.
     */
    public int retryCount = 0;// 重试次数
    public DownloadHelper downloadHelper;
    /**
     * Loaded from a resource; when true, progress messages that carry a speed string show it under
     * the percentage.
     */
    public boolean showSpeed = false;
    public ConfirmDialog progressDialog;
    /**
     * Built on each start command and passed to Tools.getSpeed to format the download speed.
     */
    public DecimalFormat speedFormat;
    private static final String TAG = "AppVersionUpdate";


    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(msg -> handleMessage(msg));

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound; returning null refuses binding.
        return null;
    }

    /**
     * 从服务器下载安装包
     */
    public void downloadApk(String url) {
        // installJumped marks a file that was already complete, and completed marks a successful
        // transfer; either one skips the retry at the end.
        HttpURLConnection conn = null;
        boolean installJumped = false;
        boolean completed = false;
        try {
            // 获取文件的大小
            int fileSize = ApkUpdater.fetchApkSize(getApplicationContext(), url);
            // -1 only posts the failure status and leaves retryCount untouched, so the retry check
            // at the end still starts another attempt.
            if (fileSize == -1) {
                sendStatus(-1);
            } else if (fileSize == -2) {
                // For -2, retryCount is forced to 3. After the peak status, the final
                // retryDownload posts -1, and the handler ignores it because the peak text is
                // already shown.
                retryCount = 3;
                sendStatus(3);
            } else {
                // Block size in KB from a resource; the read buffer below is fileBlock * 1024
                // bytes.
                int fileBlock = getResources().getInteger(R.integer.commonbase_download_file_block);
                // 获取本地文件的大小
                File file = getApkFile();
                // The resume point is the existing file's length, or 0 when no file is present.
                long startPosition = file.exists() && file.isFile() ? file.length() : 0L;
                if(startPosition < 0L)
                    startPosition = 0L;

                // A local file exactly as long as the remote one counts as downloaded. No request
                // is made, and the file is checked against the MD5, when one is given, before the
                // dialog appears.
                if (fileSize == startPosition) {
                    // 安装
                    installJumped = true;
                    if(expectedMd5 == null){
                        postAlreadyDownloadedDialog(url);
                    }else{
                        verifyDownloadedFile(url);
                    }
                } else {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestProperty("Cookie", MtHttpClient.cookie);
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(3000);
                    conn.setReadTimeout(3000);
                    // Asks only for bytes from the resume point on; for example, a 500000-byte
                    // local file of a 2000000-byte APK requests bytes=500000-2000000.
                    conn.setRequestProperty("Range", "bytes=" + startPosition + "-" + fileSize);
                    long time = System.currentTimeMillis();

                    // rwd mode writes each chunk's content through to storage, so a partial file
                    // left after a cancel or crash holds what was received and can be resumed.
                    try (RandomAccessFile raf = new RandomAccessFile(file, "rwd")) {
                        raf.seek(startPosition);
                        float totalF = (float) fileSize;
                        // Initial percent from the resume point, posted before the response
                        // arrives; for example, 500000 of 2000000 bytes gives 25.
                        int lastProgress = (int)((100.0F * (float)startPosition) / totalF);
                        this.sendProgressMessage(1, lastProgress, null);
                        int responseCode = conn.getResponseCode();
                        // 206 means the server honoured the range; 200 means it sent the whole
                        // file.
                        if (responseCode == HttpURLConnection.HTTP_PARTIAL || responseCode == HttpURLConnection.HTTP_OK) {
                            if (responseCode == HttpURLConnection.HTTP_OK) {
                                // 服务器返回完整文件，从头写入
                                startPosition = 0L;
                                raf.setLength(0L);
                                raf.seek(0L);
                            }
                            InputStream inputStream = conn.getInputStream();
                            byte[] buffer = new byte[fileBlock * 1024];
                            int len;
                            // Counts every byte in the file, not only this attempt's, so
                            // percentages include resumed data.
                            long readLen = startPosition;
                            try {
                                // Stops at end of stream or once downloading is cleared. The flag
                                // is checked after the read, so a chunk read after a cancel is not
                                // written.
                                while ((len = inputStream.read(buffer)) != -1 && this.downloading) {
                                    raf.write(buffer, 0, len);
                                    readLen += (long) len;
                                    int now = (int) (((float) readLen * 100.0F) / (float) fileSize);
                                    // The UI is updated only when the whole percent changes, which
                                    // keeps the message count near 100 per download.
                                    if (now != lastProgress) {
                                        // A server sending more than fileSize bytes pushes past
                                        // 100. Reading stops here, and completed below still holds
                                        // because readLen already exceeds fileSize.
                                        if(now > 100){
                                            // 进度超过100%时停止读取
                                            break;
                                        }
                                        long speedTime = System.currentTimeMillis();
                                        // Average speed in KB/s for this attempt; for example,
                                        // 2048000 new bytes in 2000 ms gives 2048000 * 1000 / 1024
                                        // / 2000 = 1000.
                                        long downloadSpeed = (readLen - startPosition) * 1000L / 1024L / (speedTime - time);
                                        String speed = Tools.getSpeed(speedFormat, downloadSpeed);
                                        lastProgress = now;
                                        AppLogger.info(TAG, "下载速度:" + speed);
                                        int costTime = ValueConverter.toInt((System.currentTimeMillis() - time) / 1000L);
                                        this.sendProgressMessage(1, lastProgress, speed + ",耗时:" + costTime + "s");
                                    }
                                }
                                // Success needs both no cancel and at least fileSize bytes. A
                                // stream that ends early leaves completed false, so the retry
                                // below runs.
                                completed = downloading && readLen >= fileSize;
                                if (completed){
                                    this.sendStatus(2);
                                }
                            } finally {
                                inputStream.close();
                            }
                        } else {
                            // For any other response code, ApkUpdater decides whether this is a
                            // queue condition. If it is, retries are suppressed and the peak
                            // status is posted; otherwise the attempt just fails and is retried.
                            boolean retry = ApkUpdater.isQueueRetryNeeded(getApplicationContext(), responseCode);
                            if (retry) {
                                retryCount = 3;
                                sendStatus(3);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Network and file errors are only logged; the attempt counts as failed and falls
            // through to the retry check.
            AppLogger.error(TAG, e.getMessage());
        } finally {
            ApkUpdater.disconnectQuietly(conn);
        }

        // Runs after the connection is closed. retryDownload calls downloadApk again on this same
        // thread, so retries nest recursively.
        if(!installJumped && !completed){
            retryDownload(url);
        }
    }

    /**
     * Computes the whole file's MD5 on the calling download thread, compares it
     * case-insensitively, and posts only the dialog work to the handler.
     */
    public final void verifyDownloadedFile(String url){
        File file = getApkFile();
        String md5 = FileUtils2.md5Hex(file);
        AppLogger.info(TAG, "本地MD5:" + md5);
        boolean success = expectedMd5.equalsIgnoreCase(md5);
        if (success) {
            postAlreadyDownloadedDialog(url);
        } else {
            // On a mismatch, the failed dialog deletes the file and offers a fresh download.
            handler.post(this::showInstallFailedDialog);
        }
    }

    public final void postAlreadyDownloadedDialog(String url){
        // The dialog is built on the main thread by posting through the handler, since this method
        // is reached from the download thread.
        handler.post(() -> showAlreadyDownloadedDialog(url));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return 2;
        }
        try {
            // A stop extra that is true (true is also the default) clears downloading, which ends
            // a running read loop. The service then stops without reading the other extras.
            if (intent.hasExtra("stop") && intent.getBooleanExtra("stop", true)) {
                this.downloading = false;
                this.stopSelf();
                return 2;
            }
            // When the extra is absent, the value from an earlier start command is kept.
            if (intent.hasExtra("MD5")) {
                this.expectedMd5 = intent.getStringExtra("MD5");
            }
            this.speedFormat = new DecimalFormat("0.0#");
            versionName = intent.getStringExtra("remoteVersion");
            // For example, package a.b with remoteVersion 2.1 gives a.b_2.1.apk; a missing extra
            // makes the name end in _null.apk.
            this.apkFileName = this.getApplicationInfo().packageName + "_" + versionName + ".apk";
            this.downloadHelper = DownloadHelperFactory.obtain(this, this.downloadHelper);
            showSpeed = getResources().getBoolean(R.bool.commonbase_download_file_size_speed_tips);
            showDownloadDialog();
        } catch (Exception exception) {
            AppLogger.error(TAG, exception.getMessage());
            this.stopSelf();
        }

        return 2;
    }

    @SuppressLint("InflateParams")
    public void showDownloadDialog() {
        try {
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.mt_commonbase_layout_loadapk, null);
            this.progressBar = (ProgressBar) linearLayout.findViewById(R.id.down_pb);
            this.statusText = (TextView) linearLayout.findViewById(R.id.tv);

            ActivityStack stack = ActivityStack.getInstance();
            // Uses the top activity as the dialog's context, then the bottom one. With no
            // activity, the service itself is the context and the window type is set explicitly.
            if (stack.getTopActivity() != null) {
                this.progressDialog = new ConfirmDialog(stack.getTopActivity(), false);
            } else if (stack.getBottomActivity() != null) {
                this.progressDialog = new ConfirmDialog(stack.getBottomActivity(), false);
            } else {
                this.progressDialog = new ConfirmDialog(this, false);
                this.progressDialog.getWindow().setType(2003);
            }
            this.progressDialog.title ="版本" + versionName + "更新进度提示";
            this.progressDialog.setCancelable(false);
            this.progressDialog.contentView = linearLayout;
            this.progressDialog.neutralText = null;
            this.progressDialog.negativeText = "取消";
            this.progressDialog.positiveText = null;
            // Cancel stops the service and the read loop, finishes every activity and ends the
            // process, so the update dialog cannot be dismissed while the app keeps running.
            this.progressDialog.setDialogViewClickButtonListener(new DialogViewClickListener() {
                @Override
                public void onNegativeClick(View view) {
                    VersionUpdateOnWelcomeViewService.this.stopSelf();
                    VersionUpdateOnWelcomeViewService.this.downloading = false;
                    ActivityStack.getInstance().finishAll();
                    System.exit(0);
                }
            });
            // Consumes the back key so it neither closes the dialog nor reaches the activity;
            // other keys pass on.
            this.progressDialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
            boolean multiDownloadEnable = ShareDataHelper.getBoolean(this, "cn.cytenix.commonbase.key_is_multi_download_enable", getResources().getBoolean(R.bool.mt_common_multiDownloadApkEnable));
            // The multi-thread path is configured to show its own dialog, so this one is shown
            // only for the single-thread download.
            if (!multiDownloadEnable) {
                this.progressDialog.show();
            }
            this.startDownloadTask();
        } catch (Exception exception) {
            AppLogger.error(TAG, exception.getMessage());
            this.stopSelf();
        }
    }

    /**
     * One path serves download, MD5 check, install and deletion; it depends on apkFileName from
     * onStartCommand.
     */
    public File getApkFile() {
        String apkFile = this.apkFileName;
        return new File(getExternalFilesDir(null), apkFile);
    }

    public final void sendStatus(int progress) {
        this.sendProgressMessage(progress, DEFAULT_ARG, null);
    }

    /**
     * Callable from the worker thread: Message.obtain takes a pooled message, and the handler
     * delivers messages on the main thread in the order sent.
     */
    public final void sendProgressMessage(int what, int arg1, Object obj) {
        try {
            Message message = Message.obtain();
            message.what = what;
            message.arg1 = arg1;
            message.obj = obj;
            handler.sendMessage(message);
        } catch (Exception exception) {
            AppLogger.error(TAG, exception.getMessage());
            this.stopSelf();
        }

    }

    @SuppressLint({"SetTextI18n", "StringFormatMatches"})
    private boolean handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case -1: {
                    // A failure arriving after a peak status would overwrite the peak text.
                    // Comparing the current text keeps the peak message visible and skips a second
                    // stopSelf.
                    boolean needShowErr = !getResources().getString(R.string.commonDownloadTaskPeak).equals(this.statusText.getText().toString());
                    if (needShowErr) {
                        this.statusText.setText(this.getString(R.string.commonLoadFailure));// 修改状态文本为下载失败
                        this.stopSelf();
                    }
                    break;
                }
                case 1: {
                    int progress = msg.arg1;
                    this.progressBar.setProgress(progress);
                    // For example, progress 40 with a speed string shows the percent with the
                    // speed and elapsed time on a new line. With no string, or with showSpeed off,
                    // only the percent is shown.
                    if(showSpeed && msg.obj != null){
                        this.statusText.setText(String.format(Locale.getDefault(),
                                "已为您加载了：%d%% \n (%s)", progress
                                ,ValueConverter.toStringSafe(msg.obj)));
                    }else {
                        this.statusText.setText(String.format(Locale.getDefault(), "已为您加载了：%d%%", progress));
                    }
                    break;
                }
                case 2: {
                    // With no expected MD5 the file is installed at once. Otherwise the MD5 is
                    // computed here on the main thread, and a mismatch goes to the failed dialog,
                    // which deletes the file.
                    if (expectedMd5 == null) {
                        installApk();
                    } else {
                        File file = getApkFile();
                        String md5 = FileUtils2.md5Hex(file);
                        AppLogger.info(TAG, "本地MD5:" + md5 + ",服务器MD5:" + expectedMd5);
                        boolean success = expectedMd5.equalsIgnoreCase(md5);
                        if (success) {
                            installApk();
                        } else {
                            showInstallFailedDialog();
                        }
                    }
                    break;
                }
                case 3: {
                    // Hides the dialog's action button when one exists, then shows the peak text
                    // and stops the service.
                    if (this.progressDialog != null && this.progressDialog.actionButton != null) {
                        this.progressDialog.actionButton.setVisibility(View.GONE);
                    }

                    this.statusText.setText(this.getString(R.string.commonDownloadTaskPeak));// 下载任务达到峰值
                    this.stopSelf();
                }
            }
        } catch (Exception exception) {
            AppLogger.error(TAG, exception.getMessage());
        }

        // Reports every message as handled, even when no case matches or an exception was logged.
        return true;
    }

    public final void startDownloadTask() {

        String updateUrl = ApkUpdater.buildUpdateUrl(this, this.versionName);

        boolean multiDownloadEnable = ShareDataHelper.getBoolean(this, "cn.cytenix.commonbase.key_is_multi_download_enable", getResources().getBoolean(R.bool.mt_common_multiDownloadApkEnable));
        // Reads the same preference as showDownloadDialog, defaulting to the resource flag. The
        // multi-thread path is configured with the URL, MD5 and dialog settings, and this service
        // stops as soon as the download starts.
        if (multiDownloadEnable) {
            // 使用多线程下载框架下载
            MultiDownload multiDownload = new MultiDownload.Builder(this)
                    .setDisplayTitle("版本" + this.versionName + "更新进度提示")
                    .setUrl(updateUrl)
                    .setMd5(this.expectedMd5)
                    .setShowDialog(true)
                    .setAutoOpenFileOnFinish(true)
                    .setCanDownOnBackground(false)
                    .setDownLoadType(DownLoadType.APK_CURRENT)
                    .setExitOnCloseDialog(true)
                    .build();
            multiDownload.startDownload();
            this.stopSelf();
        } else {
            new WelcomeApkDownloadTask(this, updateUrl).start();
        }

    }

    // 重新下载
    public final void retryDownload(String url) {
        // Trace: retryCount 0, first attempt fails, count becomes 1 and it retries; after the
        // third retry fails the count is 3 and -1 is posted, so at most four attempts run. A
        // cancel with fewer than 3 retries posts nothing.
        if (this.downloading && this.retryCount < 3) {
            ++this.retryCount;
            this.downloadApk(url);
        } else if (this.retryCount >= 3) {
            this.sendStatus(-1);
        }

    }

    public void installApk() {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            File file = getApkFile();
            Uri uri;
            // Before Android N a file Uri is used. From N on, FileProvider builds the Uri with the
            // authority package name plus .fileProvider, and the installer is granted access to
            // it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                uri = Uri.fromFile(file);
            } else {
                String authority = this.getApplicationInfo().packageName + ".fileProvider";
                uri = FileProvider.getUriForFile(this, authority, file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }

            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // NEW_TASK is needed to start an activity from a Service context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
        } catch (Exception exception) {
            AppLogger.info("KTanObj", exception.getMessage());
        }

        // When is_auto_exit is true, all activities finish and the process exits one second later,
        // whether or not starting the installer succeeded.
        boolean autoExit = this.getResources().getBoolean(R.bool.is_auto_exit);
        if (autoExit) {
            (new Handler(this.getMainLooper())).postDelayed(() -> {
                try {
                    // finishAll activity
                    ActivityStack.getInstance().finishAll();
                    System.exit(0);
                } catch (Exception exception) {
                    AppLogger.info(TAG, Log.getStackTraceString(exception));
                }

            }, 1000L);
        }

        // Stops after every install attempt; another download needs a new start command.
        this.stopSelf();
    }

    public void showInstallFailedDialog() {
        // Removes the bad file first, so the next download starts from byte 0 instead of resuming
        // corrupt data.
        boolean ret = FileUtils2.deleteFile(this.getApkFile());
        AppLogger.info(TAG, "删除安装包:" + ret);
        ConfirmDialog dialog;

        ActivityStack stack = ActivityStack.getInstance();
        if (stack.getTopActivity() != null) {
            dialog = new ConfirmDialog(stack.getTopActivity(), false);
        } else if (stack.getBottomActivity() != null) {
            dialog = new ConfirmDialog(stack.getBottomActivity(), false);
        } else {
            dialog = new ConfirmDialog(this, false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setType(2003);
            }
        }

        dialog.setCancelable(false);
        dialog.title = this.getResources().getString(R.string.dialog_title);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage(this.getResources().getString(R.string.commonInstallApkBad), false);// 提示安装包损坏
        dialog.positiveText = this.getResources().getString(R.string.commonReDownload);
        dialog.negativeText = this.getResources().getString(R.string.commonCancel);
        dialog.setDialogViewClickButtonListener(new DialogViewClickListener() {
            @Override
            public void onNegativeClick(View view) {
                VersionUpdateOnWelcomeViewService.this.stopSelf();
                VersionUpdateOnWelcomeViewService.this.downloading = false;
                ActivityStack.getInstance().finishAll();
                System.exit(0);
            }

            @Override
            public void onPositiveClick(View view) {
                VersionUpdateOnWelcomeViewService.this.sendProgressMessage(1, DEFAULT_ARG, null);
                VersionUpdateOnWelcomeViewService.this.startDownloadTask();
            }
        });
        dialog.show();
    }

    /**
     * Both buttons go through ButtonClickListener: positive posts status 2, which checks the MD5
     * again when one is expected, and negative deletes the file and downloads anew.
     */
    private void showAlreadyDownloadedDialog(String url) {

        ConfirmDialog dialog;
        ActivityStack stack = ActivityStack.getInstance();
        if (stack.getTopActivity() != null) {
            dialog = new ConfirmDialog(stack.getTopActivity(), false);
        } else if (stack.getBottomActivity() != null) {
            dialog = new ConfirmDialog(stack.getBottomActivity(), false);
        } else {
            dialog = new ConfirmDialog(this, false);
            Window win = dialog.getWindow();
            win.setType(2003);
        }

        dialog.setCancelable(false);
        dialog.title = this.getResources().getString(R.string.dialog_title);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage(this.getResources().getString(R.string.commonInstallationPackageAlreadyDownload), false);// 提示安装包已存在
        dialog.positiveText = this.getResources().getString(R.string.commonInstallNow);// 立即安装
        dialog.negativeText = this.getResources().getString(R.string.commonReDownload);// 重新下载
        dialog.setDialogViewClickButtonListener(new ButtonClickListener(this, url));
        dialog.show();
    }
}
