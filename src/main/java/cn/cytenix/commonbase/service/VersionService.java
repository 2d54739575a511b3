/*
 * Runs the in-app update flow. An incoming intent either asks the user about a new version or goes
 * straight to the download progress dialog. The download itself runs off the main thread in
 * downloadApk. It resumes a partial file with an HTTP Range request, retries up to three times and
 * reports status through sendMessage. Those status codes reach messageHandler on the main looper,
 * which updates the progress UI, checks the MD5 and launches the installer. retryHandler mirrors
 * progress into an ongoing notification once the user chooses to download in the background. The
 * public fields are the state that the download thread, the handlers and the dialogs all share.
 */
package cn.cytenix.commonbase.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import app.core.ActivityStack;
import app.core.AppLogger;
import app.core.FileUtils2;
import app.core.ShareDataHelper;
import app.update.ApkDownloadTask;

import cn.cytenix.commonbase.ApkUpdater;
import cn.cytenix.dubhe.R;
import cn.cytenix.ui.ConfirmDialog;
import cn.cytenix.ui.UpdateTipDialog;
import cn.cytenix.util.MtHttpClient;

import helper.DownloadHelper;
import helper.DownloadHelperFactory;

import dialog.DialogViewClickListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.Properties;

public class VersionService extends Service
{
    /**
     * Passed as arg1 for message codes that carry no payload.
     */
    public static final int ZERO_ARG = 0;

    /**
     * 服务器版本
     */
    public String remoteVersion;
    /**
     * When true, the dialogs offer no later or background choice, and back or cancel finishes
     * every activity and exits the process.
     */
    public boolean mustUpdate = false;
    // 是否循环下载
    public boolean running = true;
    /**
     * Built as packageName + "_" + remoteVersion + ".apk" before any download. getApkFile depends
     * on it, so it must be set before a download, verify or install step runs.
     */
    public String apkName = "";
    // 通知栏
    public NotificationManager notificationManager;
    /**
     * Built lazily on the first updateNotification call and reused afterwards, with
     * notificationViews carrying the percent and bar.
     */
    public Notification notification;
    public RemoteViews notificationViews;

    /**
     * progressBar and progressText are bound by showDownloadDialog. Message codes 1, -1 and 3
     * dereference them, so that dialog must exist before any download message arrives.
     */
    public ProgressBar progressBar;
    public TextView progressText;
    // 当前进度
    public int progress;

    // 显示进度
    public boolean progressVisible = false;

    // 当前重试次数
    public int retryCount = 0;

    // 最后一次进度
    public int lastProgress = 0;
    // 是否正在运行
    public boolean serviceAlive = true;

    // apk 的MD5
    public String remoteMd5 = null;

    /**
     * Kept so the "show" intent and the bad-package retry can re-show the same progress dialog.
     */
    public ConfirmDialog progressDialog = null;

    /**
     * Refreshed on every start command by passing the previous instance back to the factory.
     */
    public DownloadHelper appHelper;


    /**
     * Handler(Callback) binds to the looper of the constructing thread, which is the main thread
     * for a service. Download-thread messages are therefore handled on the UI thread.
     */
    public final Handler messageHandler = new Handler(msg -> handleMessage(msg));

    // 消息: -1 下载失败, 1 下载进度, 2 下载完成, 3 达到下载任务上限
    private boolean handleMessage(Message msg)
    {
        // Codes: 1 progress in arg1, -1 failure, 2 download complete, 3 download task limit
        // reached. It returns false only when the MD5 check fails.
        try
        {
            switch (msg.what)
            {
            case 1:
                updateProgress(msg);
                break;
            case -1:
                // Code 3 is sent before the -1 that follows exhausted retries. This check keeps
                // the task-limit text from being overwritten by the generic failure text.
                if (!this.getResources().getString(R.string.commonDownloadTaskPeak).equals(progressText.getText().toString()))
                {
                    progressText.setText(getString(R.string.commonLoadFailure));
                    stopSelf();
                }
                break;
            case 2:
                if (remoteMd5 == null)
                {
                    installApk();
                }
                else
                {
                    // The MD5 comparison is case-insensitive, so an upper-case remote hash still
                    // matches the local hex string.
                    String localmd5 = FileUtils2.md5Hex(getApkFile());
                    boolean same = remoteMd5.equalsIgnoreCase(localmd5);
                    if (!same)
                    {
                        showBadPackageDialog();
                        return false;
                    }
                    else
                    {
                        installApk();
                    }
                }
                break;
            case 3:
                // At the task limit there is nothing to run in the background, so the "load in
                // background" button is hidden.
                if (progressDialog != null)
                {
                    ConfirmDialog d = progressDialog;
                    if (d.positiveButton != null)
                    {
                        d.positiveButton.setVisibility(View.GONE);
                    }
                }
                this.progressText.setText(getString(R.string.commonDownloadTaskPeak));
                stopSelf();
                break;
            }
        }
        catch (Exception e)
        {
            // Any failure while updating the UI ends the service rather than leaving a half-shown
            // flow.
            AppLogger.error("AppVersionUpdate", e.getMessage());
            stopSelf();
        }
        return true;
    }

    @Override
    public IBinder onBind(Intent arg0)
    {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public void onDestroy()
    {
        // Id 0 is the only notification id that updateNotification posts.
        notificationManager.cancel(0);
        serviceAlive = false;
        super.onDestroy();
    }

    /**
     * (non-Javadoc)
     *
     * @see android.app.Service#onStartCommand(android.content.Intent, int, int)
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // A null intent is ignored. The service then stays idle until stopped.
        if (intent != null)
        {
            try
            {
                String action = intent.getStringExtra("action");

                appHelper = DownloadHelperFactory.obtain(this, appHelper);
                // The "download" action skips the version prompt and opens the progress dialog
                // directly.
                if ("download".equals(action))
                {
                    this.handleDownloadIntent(intent);
                }
                else
                {
                    this.handleIntent(intent);
                }
            }
            catch (Exception e)
            {
                AppLogger.error("AppVersionUpdate", e.getMessage());
                stopSelf();
            }
        }

        // The service is not recreated after the system kills it, so an interrupted update needs a
        // new start intent.
        return START_NOT_STICKY;
    }

    public final void handleDownloadIntent(Intent intent)
    {
        // The MD5 is only replaced when the extra is present, so a hash from an earlier intent
        // otherwise stays in effect.
        if (intent.hasExtra("MD5"))
        {
            remoteMd5 = intent.getStringExtra("MD5");
        }
        mustUpdate = intent.getBooleanExtra("mustBeUpdate", false);
        remoteVersion = intent.getStringExtra("remoteVersion");
        // For example, package "a.b" and version "1.2" give "a.b_1.2.apk".
        apkName = getApplicationInfo().packageName + "_" + remoteVersion + ".apk";
        showDownloadDialog(remoteVersion);
    }

    public final void handleIntent(Intent intent)
    {
        // The stop flag is honored only when the extra exists and is true. Clearing running makes
        // the read loop exit at its next pass and blocks any retry.
        if (intent.hasExtra("stop") && intent.getBooleanExtra("stop", true))
        {
            running = false;
            stopSelf();
            return;
        }
        // This is the intent sent by tapping the notification. It removes the notification,
        // returns to foreground mode and re-shows the progress dialog.
        if (intent.hasExtra("show") && intent.getBooleanExtra("show", true))
        {
            notificationManager.cancelAll();
            progressVisible = false;
            if (progressDialog != null && !progressDialog.isShowing())
            {
                progressDialog.show();
            }
            return;
        }

        if (intent.hasExtra("MD5"))
        {
            remoteMd5 = intent.getStringExtra("MD5");
        }
        mustUpdate = intent.getBooleanExtra("mustBeUpdate", false);
        remoteVersion = intent.getStringExtra("remoteVersion");
        String updateContent = intent.getStringExtra("updatecontents");
        apkName = getApplicationInfo().packageName + "_" + remoteVersion + ".apk";

        // A stored preference chooses between the tip-dialog layout and the older ConfirmDialog
        // layout.
        boolean useNewUpdateDialog = ShareDataHelper.getBoolean(this, "useNewUpdateDialog", false);
        if (useNewUpdateDialog)
        {
            showUpdateTipDialog(remoteVersion, updateContent, mustUpdate);
        }
        else
        {
            showUpdateDialog(remoteVersion, updateContent);
        }

    }

    /**
     * For a forced update the left button text is blanked, and cancel, outside taps and back all
     * refuse to close the prompt. Back instead exits the app.
     */
    public void showUpdateTipDialog(final String version, String content, boolean isForceUpdate)
    {
        try
        {
            UpdateTipDialog updateTipDialog = createTipDialog();
            //标题
            updateTipDialog.setTitle("发现新版本" + version);
            updateTipDialog.setCanceledOnTouchOutside(false);
            if (!(content == null || "".equals(content.trim())))
            {
                //更新内容
                updateTipDialog.setMessage(content);
            }
            //强制更新  设置文字
            if (isForceUpdate)
            {
                updateTipDialog.setLeftBtnText("");
            }
            updateTipDialog.setCancelable(!isForceUpdate);
            updateTipDialog.setClickBackgroundDismiss(!isForceUpdate);

            // Tapping the background stops the service only for an optional update.
            updateTipDialog.setOnBackgroudClickListener(v -> {
                if (!isForceUpdate)
                {
                    stopSelf();
                }
            });

            //监听返回键   如果是强制更新直接关闭应用程序
            updateTipDialog.setOnKeyListener((dialog, key, event) -> {
                // Back is always consumed. For a forced update it dismisses the dialog, finishes
                // all activities and ends the process.
                if (key == KeyEvent.KEYCODE_BACK)
                {
                    if (isForceUpdate)
                    {
                        dialog.dismiss();
                        ActivityStack.getInstance().finishAll();
                        //结束整个程序
                        System.exit(0);
                    }
                    return true;
                }
                return false;
            });

            //右按钮 立即下载
            updateTipDialog.setOnRightBtnClickListener(v -> showDownloadDialog(version));

            //左按钮 取消
            updateTipDialog.setOnLeftBtnClickListener(v -> stopSelf());

            updateTipDialog.show();
        }
        catch (Exception e)
        {
        }
    }

    /**
     * An optional update shows "later", whose negative click stops the service. A forced update
     * clears the negative text and makes the dialog non-cancelable.
     */
    public final void showUpdateDialog(final String version, String content)
    {
        try
        {
            ConfirmDialog dialog = createDialog();
            dialog.title = getResources().getString(R.string.findNewVersion) + version;
            dialog.setCanceledOnTouchOutside(false);
            if (!(content == null || content.trim().equals("")))
            {
                dialog.setMessage(getResources().getString(R.string.commonUpdateContent) + "\r\n" + content, false);
            }
            dialog.positiveText = getResources().getString(R.string.commonUpdate);
            if (!mustUpdate)
            {
                dialog.negativeText = getResources().getString(R.string.commonLater);
            }
            else
            {
                dialog.negativeText = null;
                dialog.setCancelable(false);
            }
            dialog.neutralText = null;
            dialog.setOnKeyListener((di, i, e) -> onDialogKey(di, i, e));
            dialog.setDialogViewClickButtonListener(new DialogViewClickListener()
            {
                @Override
                public void onNegativeClick(View view)
                {
                    stopSelf();
                }

                @Override
                public void onPositiveClick(View view)
                {
                    showDownloadDialog(version);
                };
            });
            dialog.show();
        }
        catch (Exception e)
        {
            AppLogger.error("AppVersionUpdate", e.getMessage());
            stopSelf();
        };
    }

    /**
     * Shared back-key rule for the ConfirmDialog prompt: consume back, and when mustUpdate is set,
     * exit the whole app.
     */
    private boolean onDialogKey(DialogInterface dialog, int key, KeyEvent arg2)
    {
        if (key == KeyEvent.KEYCODE_BACK)
        {
            if (mustUpdate)
            {
                dialog.dismiss();
                ActivityStack.getInstance().finishAll();
                // 结束整个程序
                System.exit(0);
            }
            return true;
        }
        return false;
    }

    /**
     * Binds the progress views, shows a non-cancelable dialog and starts the download task. The
     * URL is built from the remoteVersion field; the version argument is only used in the title.
     */
    public void showDownloadDialog(final String version)
    {
        try
        {
            progressVisible = false;
            LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.mt_commonbase_layout_loadapk, null);
            progressBar = (ProgressBar) layout.findViewById(R.id.down_pb);
            progressText = (TextView) layout.findViewById(R.id.tv);

            progressDialog = createDialog();

            progressDialog.title = getString(R.string.commonVersionName) + version + getString(R.string.commonProcessPromt);
            // Back is swallowed by the key listener below, so only the buttons can close this
            // dialog.
            progressDialog.setCancelable(false);
            progressDialog.contentView = layout;
            progressDialog.neutralText = null;
            progressDialog.negativeText = getString(R.string.commonCancel);
            if (!mustUpdate)
            {
                progressDialog.positiveText = getString(R.string.commonLoadInBackground);
            }
            else
            {
                // A forced update offers no background option, so the download must be watched or
                // cancelled.
                progressDialog.positiveText = null;
            }
            progressDialog.setDialogViewClickButtonListener(new DialogViewClickListener()
            {
                @Override
                public void onNegativeClick(View view)
                {
                    // Cancel stops the service and clears running, which ends the read loop and
                    // prevents retries.
                    stopSelf();
                    running = false;
                    if (mustUpdate)
                    {
                        ActivityStack.getInstance().finishAll();
                        // 结束整个程序
                        System.exit(0);
                    }
                }

                @Override
                public void onPositiveClick(View view)
                {
                    // The notification takes over from here. updateProgress only pokes
                    // retryHandler while this flag is true.
                    progressVisible = true;
                };
            });
            progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener()
            {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
                {
                    if (keyCode == KeyEvent.KEYCODE_BACK)
                    {
                        return true;
                    }
                    return false;
                }
            });
            progressDialog.show();

            String url = ApkUpdater.buildUpdateUrl(this, remoteVersion);
            new ApkDownloadTask(this, url).start();
        }
        catch (Exception e)
        {
            AppLogger.error("AppVersionUpdate", e.getMessage());
            stopSelf();
        }
    }

    /**
     * Despite its name, this handler drives the progress notification. It also runs the
     * downloaded-package dialog on the main thread.
     */
    public final Handler retryHandler = new Handler(msg -> handleProgressMessage(msg));

    /**
     * Reads the progress field last set by updateProgress. At 100 it removes the notification and
     * stops the service; otherwise it repaints only when progress has increased since the previous
     * message.
     */
    private boolean handleProgressMessage(Message msg)
    {
        try
        {
            if (serviceAlive)
            {
                if (progress >= 100)
                {
                    notificationManager.cancel(0);
                    stopSelf();
                    return true;
                }

                if (progress > lastProgress)
                {
                    updateNotification(progress);
                }
                // Stored after each check, so an equal or lower value never re-posts the
                // notification.
                lastProgress = progress;

            }
            return true;
        }
        catch (Exception e)
        {
            AppLogger.error("AppVersionUpdate", e.getMessage());
        }
        return false;
    }

    /**
     * Posts or updates notification id 0 with the current percent. While the user is in foreground
     * mode it removes the notification instead.
     */
    public void updateNotification(int prog)
    {
        try
        {
            if (!progressVisible)
            {
                notificationManager.cancel(0);
                return;
            }
            if (notification == null)
            {
                // Tapping the notification restarts this service with show=true, which
                // handleIntent turns back into the progress dialog.
                Intent i = new Intent(this, VersionService.class);
                i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                i.putExtra("show", true);
                // Android 12 and later require PendingIntents to declare mutability; this one is
                // immutable.
                PendingIntent pIntent = PendingIntent.getService(this, 0, i, PendingIntent.FLAG_IMMUTABLE);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
                builder.setSmallIcon(R.drawable.app_icon);
                builder.setTicker(getResources().getString(R.string.app_name) + getString(R.string.commonNoticeTitle));
                builder.setWhen(System.currentTimeMillis());
                builder.setDefaults(Notification.DEFAULT_SOUND);
                builder.setOngoing(true);
                notificationViews = new RemoteViews(getPackageName(), R.layout.mt_commonbase_notification_version);
                notificationViews.setTextViewText(R.id.n_title, getResources().getString(R.string.app_name) + getString(R.string.commonNoticeContent));
                builder.setContent(notificationViews);
                builder.setContentIntent(pIntent);
                notification = builder.build();
            }
            else
            {
                // After the first post the default sound is cleared, so each percent update does
                // not replay it.
                notification.defaults = 0;
            }

            if (notificationViews != null)
            {
                notificationViews.setTextViewText(R.id.n_text, prog + "%");
                notificationViews.setProgressBar(R.id.n_progress, 100, prog, false);
            }
            notificationManager.notify(0, notification);
        }
        catch (Exception e)
        {
            AppLogger.error("AppVersionUpdate", e.getMessage());
        }
    }

    /**
     * Callable from the download thread; the dialog is created on the main looper.
     */
    public final void postShowDownloadedDialog(final String url)
    {
        retryHandler.post(() -> showDownloadedDialog(url));
    }

    /**
     * 校验本地安装包的MD5, 一致时允许直接安装, 否则提示安装包损坏
     */
    public final void checkDownloadedApk(String url)
    {
        // Precondition: remoteMd5 is non-null, which downloadApk checks before calling. On a
        // mismatch the bad-package dialog is posted to the main thread.
        String localMd5 = FileUtils2.md5Hex(getApkFile());
        AppLogger.info("AppVersionUpdate", "本地MD5:" + localMd5);
        if (remoteMd5.equalsIgnoreCase(localMd5))
        {
            postShowDownloadedDialog(url);
        }
        else
        {
            messageHandler.post(this::showBadPackageDialog);
        }
    }

    /**
     * 如果文件存在, 并且已经下载完毕, 允许直接安装
     */
    private void showDownloadedDialog(final String url)
    {
        // Shown when the local file already has the full remote size. DeleteOldPackageListener
        // handles the buttons, and url is passed on for the re-download.
        ConfirmDialog dialog = createDialog();
        dialog.setMessage(getResources().getString(R.string.commonInstallationPackageAlreadyDownload), false);
        dialog.positiveText = getResources().getString(R.string.commonInstallNow);
        dialog.negativeText = getResources().getString(R.string.commonReDownload);
        dialog.setCancelable(false);
        dialog.title = getResources().getString(R.string.dialog_title);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setDialogViewClickButtonListener(new DeleteOldPackageListener(this, url));
        dialog.show();
    }

    /**
     * Dismisses the progress dialog and deletes the file. This makes the next download start from
     * byte 0 rather than resume the corrupt data.
     */
    public void showBadPackageDialog()
    {
        if (progressDialog != null)
        {
            try
            {
                progressDialog.dismiss();
            }
            catch (Exception e)
            {
                AppLogger.error("AppVersionUpdate", e.getMessage());
            }
        }

        AppLogger.info("AppVersionUpdate", "删除安装包:" + FileUtils2.deleteFile(getApkFile()));
        ConfirmDialog dialog = createDialog();
        dialog.setCancelable(false);
        dialog.title = getResources().getString(R.string.dialog_title);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage(getResources().getString(R.string.commonInstallApkBad), false);
        dialog.positiveText = getResources().getString(R.string.commonReDownload);
        dialog.negativeText = getResources().getString(R.string.commonCancel);
        dialog.setDialogViewClickButtonListener((DialogViewClickListener) new DialogViewClickListener()
        {
            @Override
            public void onNegativeClick(View view)
            {
                stopSelf();
                running = false;
                if (mustUpdate)
                {
                    ActivityStack.getInstance().finishAll();
                    System.exit(0);
                }
            }

            @Override
            public void onPositiveClick(View view)
            {
                // Retry re-shows the old progress dialog and its bound views, resets the display
                // to 0% and starts a new download task.
                if (progressDialog != null)
                {
                    try
                    {
                        progressDialog.show();
                    }
                    catch (Exception e)
                    {
                        AppLogger.error("AppVersionUpdate", e.getMessage());
                    }
                }
                sendMessage(1, ZERO_ARG);
                String url = ApkUpdater.buildUpdateUrl(VersionService.this, remoteVersion);
                new ApkDownloadTask(VersionService.this, url).start();
            };
        });
        dialog.show();
    }

    // asynchr
    public void downloadApk(String url)
    {
        // Set only when every byte arrived while running was still true. It decides between
        // retrying and reporting failure in the finally block.
        boolean allCompled = false;
        // 本地已有完整安装包时, 结束后不再重试
        boolean retryEnabled = true;
        // Declared outside the try so the finally block can always disconnect it.
        HttpURLConnection conn = null;

        try
        {
            // Per the branches below, -1 means the size lookup failed and -2 means the download
            // task limit was hit.
            int fileSize = ApkUpdater.fetchApkSize(getApplicationContext(), url);
            // The read buffer is notifyStep kilobytes; for example, a resource value of 8 gives an
            // 8192-byte buffer.
            int notifyStep = getResources().getInteger(R.integer.commonbase_download_file_block);
            long existsFileSize = 0L;
            int newProgress = 0;
            // 进度在0-100,此进度不同于notify进度,此进度用于通知更新进度条
            int progress = 0;
            // The existing file length becomes the resume offset.
            File file = getApkFile();
            if (file.exists() && file.isFile())
            {
                existsFileSize = file.length();
            }

            if (existsFileSize < 0)
            {
                existsFileSize = 0;
            }

            if (fileSize == -1)
            {
                sendMessage(-1, 0);
            }
            else if (fileSize == -2)
            {
                // Setting retryCount to 3 stops shouldRetry, so the finally block sends -1 after
                // this 3. handleMessage then ignores that -1 because the task-limit text is
                // already showing.
                retryCount = 3;
                sendMessage(3, 0);
            }
            else if (fileSize == existsFileSize)
            {
                // A file whose length equals the remote size is treated as complete. It goes to
                // verification or the install prompt and is never retried.
                retryEnabled = false;
                if (remoteMd5 == null)
                {
                    postShowDownloadedDialog(url);
                }
                else
                {
                    checkDownloadedApk(url);
                }
            }
            else
            {
                // The shared session cookie is sent so the server accepts the request. Both
                // timeouts are 30 seconds.
                URL downloadUrl = new URL(url);
                conn = (HttpURLConnection) downloadUrl.openConnection();
                conn.setRequestProperty("Cookie", MtHttpClient.cookie);
                conn.setRequestMethod("GET");
                conn.setConnectTimeout(30000);
                conn.setReadTimeout(30000);
                // For example, 1000 local bytes of a 5000-byte file request "bytes=1000-5000".
                conn.setRequestProperty("Range", "bytes=" + existsFileSize + "-" + fileSize);

                // The "rwd" mode writes file content synchronously to storage.
                try (RandomAccessFile apkFile = new RandomAccessFile(file, "rwd"))
                {
                    apkFile.seek(existsFileSize);
                    // For example, 1000 of 5000 bytes starts the bar at 20%.
                    newProgress = (int) (existsFileSize * 100f / fileSize);
                    sendMessage(1, newProgress);

                    int code = conn.getResponseCode();
                    AppLogger.error("AppVersionUpdate", "下载返回请求代码:" + "responseCode:" + code);
                    // Only 206 Partial Content and 200 OK carry a body to write.
                    boolean hasRetry = code == HttpURLConnection.HTTP_PARTIAL || code == HttpURLConnection.HTTP_OK;
                    if (hasRetry)
                    {
                        // A 200 reply to a Range request means the server sent the whole file, so
                        // the partial file is truncated and written again from byte 0.
                        if (code == HttpURLConnection.HTTP_OK && existsFileSize > 0)
                        {
                            apkFile.setLength(0);
                            apkFile.seek(0);
                            existsFileSize = 0;
                        }
                        InputStream is = conn.getInputStream();
                        byte[] buffer = new byte[notifyStep * 1024];
                        int len = -1;
                        // Clearing running ends the loop early and leaves the file partial for a
                        // later resume.
                        while ((len = is.read(buffer)) != -1 && running)
                        {
                            apkFile.write(buffer, 0, len);
                            existsFileSize += len;
                            // Progress is an integer percent, and a message is sent only when it
                            // changes, so at most about 101 progress messages are sent per
                            // attempt.
                            progress = (int) (existsFileSize * 100f / fileSize);
                            if (progress != newProgress)
                            {
                                newProgress = progress;
                                sendMessage(1, newProgress);
                            }
                        }
                        // Completion needs both: the service was not cancelled, and the byte count
                        // reached the remote size.
                        if (running && existsFileSize >= fileSize)
                        {
                            allCompled = true;
                            sendMessage(2, 0);
                            allCompled = true;
                        }
                        else
                        {
                            allCompled = false;
                        }
                        is.close();
                    }
                    else
                    {
                        // Other response codes only block further retries when the queue check
                        // reports the task limit.
                        if (ApkUpdater.isQueueRetryNeeded(getApplicationContext(), code))
                        {
                            retryCount = 3;
                            sendMessage(3, 0);
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Errors are only logged; the finally block decides between retrying and reporting
            // failure.
            AppLogger.error("AppVersionUpdate", Log.getStackTraceString(e));
        }
        finally
        {
            ApkUpdater.disconnectQuietly(conn);
            // retryEnabled is false only when a complete local file was found, so a finished
            // package is never fetched again.
            if (retryEnabled)
            {
                // Retries recurse on the same thread and resume from the current file length.
                // Starting at retryCount 0, failures trigger retries at 0, 1 and 2. The attempt
                // made at count 3 then reports -1, which is four attempts in all.
                if (shouldRetry(allCompled))
                {
                    retryCount++;
                    downloadApk(url);
                }
                else if (isRetryExhausted(allCompled))
                {
                    sendMessage(-1, 0);
                }
            }
        }
    }

    /**
     * 显示进度
     *
     * @param messge
     */
    public void updateProgress(Message messge)
    {
        // Runs on the main thread via messageHandler; arg1 carries the percent.
        progress = messge.arg1;
        progressBar.setProgress(progress);
        progressText.setText(String.format(Locale.getDefault(), "%s%d%%", getString(R.string.commonLoadProcess), progress));
        if (progressVisible)
        {
            // handleProgressMessage reads the progress field rather than the message, so an empty
            // message is enough.
            retryHandler.sendEmptyMessage(0);
        }
    }

    /**
     * 下载线程 通知主线程更新进度
     *
     * @param msg
     */
    public final void sendMessage(final int msg, final int param)
    {
        // Safe to call from the download thread. Message.obtain reuses pooled messages, and the
        // handler runs them on the main looper.
        try
        {
            Message message = Message.obtain();
            message.what = msg;
            message.arg1 = param;
            messageHandler.sendMessage(message);
        }
        catch (Exception e)
        {
            AppLogger.error("AppVersionUpdate", e.getMessage());
            stopSelf();
        }
    }

    public File getApkFile()
    {
        String fileName = this.apkName;
        // The APK lives in the app's external files directory.
        return new File(getExternalFilesDir(null), fileName);
    }

    /**
     * 安装下载后的apk文件
     */
    public void installApk()
    {
        try
        {
            Intent i = new Intent(Intent.ACTION_VIEW);
            File file = getApkFile();
            Uri uri = null;
            // Below Android N a file URI is used. From N on, passing a file URI to another app
            // throws, so a FileProvider content URI with grant flags is used instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            {
                uri = Uri.fromFile(file);
            }
            else
            {
                // This authority must match a provider declared as "<package>.fileProvider".
                String authority = getApplicationInfo().packageName + ".fileProvider";
                uri = FileProvider.getUriForFile(this, authority, file);
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            i.setDataAndType(uri, "application/vnd.android.package-archive");
            // NEW_TASK is required to start an activity from a service context.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i); // 安装程序
        }
        catch (Exception e)
        {
            AppLogger.info("ALeeObj", e.getMessage());
        }

        // With auto-exit enabled, the app finishes every activity and ends the process one second
        // after the installer is launched.
        if (getResources().getBoolean(R.bool.is_auto_exit))
        {
            new Handler(getMainLooper()).postDelayed(() -> {
                try
                {
                    ActivityStack.getInstance().finishAll();
                    System.exit(0);
                }
                catch (Exception e)
                {
                    AppLogger.info("ALeeObj", e.getMessage());
                }
            }, 1000);
        }
        stopSelf();
    }

    /**
     * True when the attempt did not complete and three retries have been used.
     */
    public boolean isRetryExhausted(boolean allCompled)
    {
        return !allCompled && retryCount >= 3;
    }

    /**
     * A retry needs three things: the service is still running, the attempt did not complete and
     * fewer than three retries have been used.
     */
    public final boolean shouldRetry(boolean allCompled)
    {
        return running && !allCompled && retryCount < 3;
    }

    /**
     * Prefers the top activity, then the bottom one, as the dialog context. With neither available
     * it uses the service context and a system-level window type. On MIUI or Flyme that type is
     * TYPE_TOAST instead of TYPE_SYSTEM_ALERT.
     */
    public ConfirmDialog createDialog()
    {
        ActivityStack activityStack = ActivityStack.getInstance();
        if (activityStack.getTopActivity() != null)
        {
            return new ConfirmDialog(activityStack.getTopActivity(), false);
        }
        if (activityStack.getBottomActivity() != null)
        {
            return new ConfirmDialog(activityStack.getBottomActivity(), false);
        }

        ConfirmDialog dialog = new ConfirmDialog(this, false);
        if (dialog.getWindow() != null)
        {
            if (!getSystemUiType().equals("sys_miui") && !getSystemUiType().equals("sys_flyme"))
            {
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
            else
            {
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
            }
        }
        return dialog;
    }

    /**
     * Same context and window-type choice as createDialog, for the tip dialog.
     */
    public UpdateTipDialog createTipDialog()
    {
        ActivityStack activityStack = ActivityStack.getInstance();
        if (activityStack.getTopActivity() != null)
        {
            return new UpdateTipDialog(activityStack.getTopActivity());
        }
        if (activityStack.getBottomActivity() != null)
        {
            return new UpdateTipDialog(activityStack.getBottomActivity());
        }

        UpdateTipDialog dialog = new UpdateTipDialog(this);
        if (dialog.getWindow() != null)
        {
            if (!getSystemUiType().equals("sys_miui") && !getSystemUiType().equals("sys_flyme"))
            {
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
            else
            {
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
            }
        }
        return dialog;
    }

    /**
     * 获取当前系统类型，sys_miui：miui，sys_flyme：flyme，空：其它
     *
     * @return
     */
    public static String getSystemUiType()
    {
        // Returns "sys_miui" if any of three MIUI keys exists in the system build.prop. Otherwise
        // it returns "sys_flyme" if the build display id contains "flyme", ignoring case. It
        // returns "" in all other cases, including when the file cannot be read.
        String type = "";
        Properties prop = new Properties();
        try
        {
            prop.load(new FileInputStream(new File(Environment.getRootDirectory(), "build.prop")));
            if (prop.getProperty("ro.miui.ui.version.code", null) != null
                    || prop.getProperty("ro.miui.ui.version.name", null) != null
                    || prop.getProperty("ro.miui.internal.storage", null) != null)
            {
                type = "sys_miui";
            }
            else if (getBuildDisplayId().toLowerCase().contains("flyme"))
            {
                type = "sys_flyme";
            }
        }
        catch (IOException e)
        {
            AppLogger.error("AppVersionUpdate", Log.getStackTraceString(e));
        }
        return type;
    }

    /**
     * Reads ro.build.display.id through the hidden SystemProperties.get(key, default) via
     * reflection. The static method ignores the receiver passed to invoke. Any reflection failure
     * returns "".
     */
    public static String getBuildDisplayId()
    {
        String displayId = "";
        try
        {
            Class<?> classType = Class.forName("android.os.SystemProperties");
            Method getTextMethod = classType.getMethod("get", new Class[] { String.class, String.class });
            displayId = (String) getTextMethod.invoke(classType, new Object[] { "ro.build.display.id", "" });
        }
        catch (Exception e)
        {
            AppLogger.error("AppVersionUpdate", e.getMessage());
        }
        return displayId;
    }
}
