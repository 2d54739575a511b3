// Stand-in for the unicom APK updater: downloads the APK from the address the code gives it, over
// HTTP (java.net), into <apk file name>.apk in the app's external Downloads folder (the app's
// files folder when there is none), and reports each new percent, then 100 when the file is
// complete, to the progress listeners on the main looper. A failed download is only logged.
// It shows no download notification and does not start the installer.
package cn.com.unicom.module.updater;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Updater {
    private static final String TAG = "Updater";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String downloadUrl;
    private final File apkFile;
    private final String notificationTitle;
    private final boolean debug;
    private final List<ProgressListener> listeners = new CopyOnWriteArrayList<>();

    private Updater(Builder builder) {
        File dir = builder.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = builder.activity.getFilesDir();
        }
        downloadUrl = builder.downloadUrl;
        apkFile = new File(dir, builder.apkFileName + ".apk");
        notificationTitle = builder.notificationTitle;
        debug = builder.debug;
    }

    public void addProgressListener(ProgressListener listener) {
        listeners.add(listener);
    }

    private void download() {
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                apkFile.getParentFile().mkdirs();
                connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + code);
                }
                long max = connection.getContentLengthLong();
                long done = 0;
                int lastPercent = -1;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apkFile)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        int percent = max > 0 ? (int) (done * 100 / max) : 0;
                        if (percent != lastPercent && percent < 100) {
                            lastPercent = percent;
                            report(max, done, percent);
                        }
                    }
                }
                report(max > 0 ? max : done, done, 100);
                if (debug) {
                    Log.d(TAG, notificationTitle + ": saved " + apkFile);
                }
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "download of " + downloadUrl + " failed", e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }, TAG).start();
    }

    private void report(long max, long progress, int percent) {
        if (debug) {
            Log.d(TAG, "progress " + progress + "/" + max + " (" + percent + "%)");
        }
        MAIN.post(() -> {
            for (ProgressListener listener : listeners) {
                listener.onProgressChange(max, progress, percent);
            }
        });
    }

    public static class Builder {
        private final Activity activity;
        private String downloadUrl;
        private String apkFileName = "update";
        private String notificationTitle;
        private boolean debug;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
            return this;
        }

        /** The file name without ".apk". */
        public Builder setApkFileName(String apkFileName) {
            this.apkFileName = apkFileName;
            return this;
        }

        public Builder setNotificationTitle(String notificationTitle) {
            this.notificationTitle = notificationTitle;
            return this;
        }

        public Builder debug() {
            debug = true;
            return this;
        }

        /** Starts the download and returns the updater, to which listeners can still be added. */
        public Updater start() {
            Updater updater = new Updater(this);
            updater.download();
            return updater;
        }
    }
}
