/*
 * Stand-in for the leo618 zip wrapper (zip4j): unzips an archive into a folder with
 * java.util.zip on a background thread, reporting start, progress (by bytes written) and the
 * outcome on the main thread. The password is only needed for encrypted archives, which
 * java.util.zip cannot read: those finish with success false.
 */
package com.leo618.zip;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipManager {
    private static final String TAG = "ZipManager";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void unzip(final String targetZipFilePath, final String destinationFolderPath,
            final String password, final IZipCallback callback) {
        MAIN.post(callback::onStart);
        new Thread(() -> {
            boolean success = false;
            try {
                extract(targetZipFilePath, destinationFolderPath, callback);
                success = true;
            } catch (IOException e) {
                Log.e(TAG, "unzip " + targetZipFilePath + " failed", e);
            }
            final boolean result = success;
            MAIN.post(() -> callback.onFinish(result));
        }, "ZipManager-unzip").start();
    }

    private static void extract(String zipPath, String destPath, final IZipCallback callback)
            throws IOException {
        File dest = new File(destPath);
        try (ZipFile zip = new ZipFile(zipPath)) {
            long total = 0;
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                total += Math.max(0, e.nextElement().getSize());
            }
            long done = 0;
            int lastPercent = -1;
            byte[] buffer = new byte[8192];
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                File out = new File(dest, entry.getName());
                if (entry.isDirectory()) {
                    mkdirs(out);
                    continue;
                }
                mkdirs(out.getParentFile());
                try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                        done += n;
                        final int percent = total > 0 ? (int) Math.min(100, done * 100 / total) : 0;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            MAIN.post(() -> callback.onProgress(percent));
                        }
                    }
                }
            }
        }
    }

    private static void mkdirs(File dir) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
    }
}
