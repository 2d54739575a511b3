/*
 * Builds the download URL for an updated APK and probes that URL for its size before a download
 * starts. buildUpdateUrl reads two string resources and passes each through
 * AssetCrypt.decryptIfEnabled. It prefers the versioned format when both that format and a version
 * name exist, and completes relative paths with the protocol and host from MtHttpClient.
 * fetchApkSize sends a GET to the resulting URL and maps the response to a size or a status code.
 * It uses isQueueRetryNeeded for the queue case and disconnectQuietly to release the connection on
 * every path.
 */
package cn.cytenix.commonbase;

import android.content.Context;
import android.text.TextUtils;

import app.core.AppLogger;

import cn.cytenix.dubhe.R;
import cn.cytenix.util.MtHttpClient;

import asset.AssetCrypt;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

public class ApkUpdater {
    public static String buildUpdateUrl(Context context, String newVersionName) {
        String urlFormat = AssetCrypt.decryptIfEnabled(context.getString(R.string.url_updateapk_version));
        String url = AssetCrypt.decryptIfEnabled(context.getString(R.string.url_updateapk));

        if (!TextUtils.isEmpty(urlFormat) && !TextUtils.isEmpty(newVersionName)) {
            // Dots become underscores before formatting, e.g. version "2.3.1" becomes "2_3_1",
            // which is then placed into the format's placeholder.
            String version = newVersionName.replaceAll("\\.", "_");
            // The device's default locale is used for formatting; when either the format or the
            // version name is empty, the plain url_updateapk value is kept.
            url = String.format(Locale.getDefault(), urlFormat, version);
        }

        // Relative paths are prefixed with the configured protocol and server host
        if (!url.toLowerCase().startsWith("http")) {
            // The prefix check ignores case and matches both http and https; no separator is
            // inserted between the host and the path.
            url = String.format("%s%s%s",
                    MtHttpClient.getProtocolPrefix(context),
                    MtHttpClient.getInstance().getServerHost(context),
                    url);
        }
        AppLogger.info("jdoe", "下载新本版:" + url);
        return url;
    }

    /** Returns the content length, -2 when the download has to be queued, or -1 on failure. */
    public static int fetchApkSize(Context context, String updateUrl) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(updateUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(5000);
            // getResponseCode sends the request; only a 5-second connect timeout is set, no read
            // timeout.
            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                // getContentLength gives -1 when the server sends no Content-Length, the same
                // value used for failure.
                return connection.getContentLength();
            }
            if (isQueueRetryNeeded(context, responseCode)) {
                return -2;
            }
            return -1;
        } catch (Exception e) {
            AppLogger.error("AppVersionUpdate", e.getMessage());
            return -1;
        } finally {
            // Runs on the success, non-200 and exception paths alike.
            disconnectQuietly(connection);
        }
    }

    /**
     * True only when the queue resource flag is on and the server answered 503; any other code,
     * e.g. 404, gives false.
     */
    public static boolean isQueueRetryNeeded(Context context, int responseCode) {
        return context.getResources().getBoolean(R.bool.mt_common_queueDownloadApkEnable) && responseCode == HttpURLConnection.HTTP_UNAVAILABLE;
    }

    /**
     * Accepts null; an exception from disconnect is logged and swallowed.
     */
    public static void disconnectQuietly(HttpURLConnection connection) {
        try {
            if (connection != null) {
                connection.disconnect();
            }
        } catch (Exception e) {
            AppLogger.error("AppVersionUpdate", e.getMessage());
        }
    }
}
