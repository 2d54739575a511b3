/*
 * Keeps one shared configuration for locally cached HTML pages and the flags that steer loading
 * and hot updates. init() holds the options in memory and also writes a subset of them as JSON to
 * shared preferences under "web.saveLocalHtmlOptions". getHtmlSdcardDirectory() can rebuild
 * options from that JSON when none are held in memory. The boolean switches are read and written
 * straight through shared preferences, but the cancel flag and the current activity live only in
 * this object. The listener setters act only once options exist, so they must run after init() or
 * after a restore.
 */
package cn.cytenix.web.localhtml;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.cytenix.commonbase.MtnosCommonApplication;

import app.core.ShareDataHelper;
import app.core.ValueConverter;
import app.core.AppLogger;

import java.io.File;

import app.files.FileUtilsHelper;

import org.json.JSONObject;

public class LoadHtmlUtils {
    private static final String TAG = LoadHtmlUtils.class.getSimpleName();
    public static final String HTML_ROOT_ASSETS_DIRECTORY = "cytenixH5";

    public static final String HTML_ZIP_ASSETS_PATH = "zip/dist.zip";
    public static final String HTML_ZIP_SERVER_LOCAL_DATA_FILENAME = "zipConfig/GetAllWebAppConfig_Data_zip.json";
    public static final String LOCAL_BEAN_SAVE = "localbean_save";
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 milliseconds, one day; this class does not read it.
     */
    public static final long CACHE_TIME_MAX = 24 * 60 * 60 * 1000L;
    public static final String VERSION_KEY = "version_key";
    public static final String HTML_ROOT_SDCARD_DIRECTORY = "/_html";
    public static final String ZIP_DIST = "dist";
    public static final String JSON_FILE_NAME = "filesinfo.json";
    public static final String CANCEL_DOWNLOAD = "cancelDownload";
    /**
     * Created on the first getInstance() call and reused after that; the constructor is private,
     * so this is the only way to get an instance.
     */
    private static LoadHtmlUtils instances;
    private LocalHtmlOptions options;
    /**
     * Taken from the application instance when the singleton is built; setContext() can replace
     * it. getSaveOptions() and saveOptions() do nothing while it is null.
     */
    private Application context = MtnosCommonApplication.getInstance();
    /**
     * Held in memory only and starts false, so its value is not kept across process restarts.
     */
    private boolean cancelDownload = false;
    private Activity currentActivity;

    private LoadHtmlUtils() {
    }

    public static LoadHtmlUtils getInstance() {
        if (null == instances) {
            instances = new LoadHtmlUtils();
        }
        return instances;
    }

    /**
     * Writes the same key names that getSaveOptions() reads back. unZipSdcardRootDirectory,
     * versionName, serverLocalDataFileName and the encrypt flag are not written, so a restore
     * falls back to Builder defaults for them. With org.json, a null string value leaves its key
     * out, and the restore then gets "".
     */
    private JSONObject getOptionsJSONObject(LocalHtmlOptions options) {
        JSONObject jsonObject = new JSONObject();
        if (null == options) {
            return jsonObject;
        }
        try {
            jsonObject.put("htmlRootAssetsDirectory", options.getHtmlRootAssetsDirectory());
            jsonObject.put("htmlSdcardDirectory", options.getHtmlSdcardDirectory());
            jsonObject.put("zipSdcardDirectory", options.getZipSdcardDirectory());
            jsonObject.put("jsonFileName", options.getJsonFileName());
            jsonObject.put("checkUpdateUrl", options.getCheckUpdateUrl());
            jsonObject.put("downloadUrl", options.getDownloadUrl());
            jsonObject.put("isMultipleDownload", options.isMultipleDownload());
            jsonObject.put("isZip", options.isZip());
            jsonObject.put("zipAssetsPath", options.getZipAssetsPath());
            jsonObject.put("htmlFilePath", options.getHtmlFilePath());
        } catch (Exception e) {
            AppLogger.exception(TAG, "", e);
        }
        return jsonObject;
    }

    /**
     * Returns null when there is no context, no stored string, text that does not parse, or an
     * empty object. Otherwise it builds fresh options in which missing string keys become ""
     * through optString, isZip defaults to true and multipleDownload to false. Listeners are never
     * restored.
     */
    private LocalHtmlOptions getSaveOptions() {
        if (null == context) {
            return null;
        }
        JSONObject jsonObject = null;
        String str = ShareDataHelper.getString(context, "web.saveLocalHtmlOptions");
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            jsonObject = new JSONObject(str);
        } catch (Exception e) {
            AppLogger.exception(TAG, "", e);
        }
        // A stored "{}" has no keys and therefore yields null rather than options made only of
        // defaults.
        if (jsonObject != null && jsonObject.keys() != null && jsonObject.keys().hasNext()) {

            LocalHtmlOptions options = new LocalHtmlOptions.Builder(context)
                    .assetsRoot(jsonObject.optString("htmlRootAssetsDirectory"))
                    .sdcardDirectory(jsonObject.optString("htmlSdcardDirectory"))
                    .zipSdcardDirectory(jsonObject.optString("zipSdcardDirectory"))
                    .jsonFileName(jsonObject.optString("jsonFileName"))
                    .checkUpdateUrl(jsonObject.optString("checkUpdateUrl"))
                    .downloadUrl(jsonObject.optString("downloadUrl"))
                    .multipleDownload(jsonObject.optBoolean("isMultipleDownload", false))
                    .isZip(jsonObject.optBoolean("isZip", true))
                    .zipPath(jsonObject.optString("zipAssetsPath"))
                    .htmlFlePath(jsonObject.optString("htmlFilePath"))
                    .build();
            return options;
        }
        return null;
    }

    public void checkForHotUpdate(Context context) {
        checkForHotUpdate(context, null);
    }

    /**
     * 服务查询热更新
     */
    public void checkForHotUpdate(Context context, Bundle bundle) {
        if (isDownloadV2()) {
            HtmlService.startService(HtmlServiceParam.builder().context(context).bundle(bundle).build());
        } else {
            Intent intent = new Intent(context, HtmlHotUpdateService.class);
            if (null != bundle) {
                intent.putExtras(bundle);
            }
            context.startService(intent);
        }

    }

    public Application getContext() {
        return context;
    }

    public void setContext(Application context) {
        this.context = context;
    }

    /**
     * Caches restored options in the field, so afterwards getOptions() and the listener setters
     * see them too. Returns "" when nothing is held and nothing can be restored.
     */
    public String getHtmlSdcardDirectory() {
        if (null == options) {
            options = getSaveOptions();
        }
        if (null == options) {
            return "";
        }
        return ValueConverter.toStringSafe(options.getHtmlSdcardDirectory());
    }

    public LocalHtmlOptions getOptions() {
        return options;
    }

    /**
     * Uses only the in-memory options and never restores, so it returns "" before init(). Example:
     * "zip/dist.zip" splits on "/" into "dist.zip", the text after the last dot is dropped to give
     * "dist", and with htmlFilePath "index.html" the result is "dist/index.html". A name such as
     * "a.b.zip" becomes "a.b".
     */
    public String getZipNameWithOutSuffix() {
        if (null == options || !options.isZip() || TextUtils.isEmpty(options.getZipAssetsPath())) {
            return "";
        }
        String nameWithOutSuffix = options.getZipAssetsPath();
        String separator = File.separator;
        if (nameWithOutSuffix.contains(separator)) {
            String[] items = nameWithOutSuffix.split(separator);
            nameWithOutSuffix = items[items.length - 1];
        }
        if (nameWithOutSuffix.contains(".")) {
            nameWithOutSuffix = nameWithOutSuffix.substring(0, nameWithOutSuffix.lastIndexOf('.'));
        }
        if (!TextUtils.isEmpty(options.getHtmlFilePath())) {
            return nameWithOutSuffix + separator + options.getHtmlFilePath();
        }
        return nameWithOutSuffix;
    }

    /**
     * Passing null clears the in-memory options, but saveOptions() skips null, so the previously
     * stored JSON stays and can be restored later.
     */
    public void init(LocalHtmlOptions options) {
        this.options = options;
        saveOptions(options);
    }

    public boolean isCanIgnoreError() {
        return ShareDataHelper.getBoolean(context, "web.isCanIgnoreError", true);
    }

    public void setIsCanIgnoreError(boolean isCanIgnoreError) {
        ShareDataHelper.putBoolean(context, "web.isCanIgnoreError", isCanIgnoreError);
    }

    public boolean isCancelDownload() {
        return cancelDownload;
    }

    public void setCancelDownload(boolean cancelDownload) {
        this.cancelDownload = cancelDownload;
    }

    /**
     * While the dev flag "web.is_download_v2_dev" is true, "web.is_download_v2" decides and
     * defaults to false. Otherwise the persisted default flag decides. Both reads use this same
     * singleton's context.
     */
    public boolean isDownloadV2() {
        if (ShareDataHelper.getBoolean(LoadHtmlUtils.getInstance().getContext(), "web.is_download_v2_dev", false)) {
            //测试模式
            return ShareDataHelper.getBoolean(LoadHtmlUtils.getInstance().getContext(), "web.is_download_v2", false);
        } else {
            return isDownloadV2Default();
        }
    }

    public boolean isDownloadV2Default() {
        return ShareDataHelper.getBoolean(context, "web.is_download_v2_default", false);
    }

    public void setIsDownloadV2Default(boolean isDownloadV2Default) {
        ShareDataHelper.putBoolean(context, "web.is_download_v2_default", isDownloadV2Default);
    }

    public boolean isLoadLocalHtml() {
        return ShareDataHelper.getBoolean(context, "web.isLoadLocalHtml", true);
    }

    public void setIsLoadLocalHtml(boolean isLoadLocalHtml) {
        ShareDataHelper.putBoolean(context, "web.isLoadLocalHtml", isLoadLocalHtml);
    }

    /**
     * True whenever the string stored under VERSION_KEY differs from key, including a key passed
     * as null. This class only reads that preference and never writes it.
     */
    public boolean needCopy(String key) {
        String value = ValueConverter.toStringSafe(ShareDataHelper.getString(context, VERSION_KEY));
        if (!value.equals(key)) {
            return true;
        }
        return false;
    }

    /**
     * Compares against the cache key that FileUtilsHelper derives from the context.
     */
    public boolean needCopy() {
        String key = FileUtilsHelper.getCacheKey(context);
        return needCopy(key);
    }

    /**
     * Failures during serialisation or storage are logged, and the previously saved value is left
     * as it was.
     */
    private void saveOptions(LocalHtmlOptions options) {
        if (null == options) {
            return;
        }
        if (null == context) {
            return;
        }
        try {
            JSONObject jsonObject = getOptionsJSONObject(options);
            ShareDataHelper.putString(context, "web.saveLocalHtmlOptions", jsonObject.toString());
        } catch (Exception e) {
            AppLogger.exception(TAG, "", e);
        }
    }

    /**
     * Silently does nothing when no options are held yet.
     */
    public void setCopyHtmlListener(CopyHtmlListener copyHtmlListener) {
        if (null != options) {
            options.setCopyHtmlListener(copyHtmlListener);
        }
    }

    public void setDownloadHtmlListener(DownloadHtmlListener downloadHtmlListener) {
        if (null != options) {
            options.setDownloadHtmlListener(downloadHtmlListener);
        }
    }

    public void setCheckPermissionListener(CheckPermissionListener checkPermissionListener) {
        if (null != options) {
            options.setCheckPermissionListener(checkPermissionListener);
        }
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Stored and returned as given, and cleared only by passing null.
     */
    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }
}
