package cn.cytenix.web;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import cn.cytenix.web.bean.FileInfoListItem;
import cn.cytenix.web.bean.HtmlFileInfoBean;
import cn.cytenix.web.bean.ZipConfig;
import cn.cytenix.web.bean.ZipConfigItem;
import cn.cytenix.web.localhtml.LoadHtmlUtils;

import app.core.ShareDataHelper;
import app.core.FileUtils2;
import app.core.AppLogger;

import java.io.File;

import app.files.WebConfigs;
import app.files.DefaultConstants;
import app.files.CachePaths;

import web.intercept.WebInterceptorManager;

/**
 * 页面Url工具类
 */
public class HtmlUrlUtils {


    /**
     * Resolves the local-HTML switch in two steps. When the "web.local_config_dev" preference is
     * true, the "web.local" preference decides on its own; otherwise
     * LoadHtmlUtils.isLoadLocalHtml() decides.
     */
    public static boolean isLocalHtmlEnabled() {
        if (ShareDataHelper.getBoolean(LoadHtmlUtils.getInstance().getContext(), "web.local_config_dev")) {
            return ShareDataHelper.getBoolean(LoadHtmlUtils.getInstance().getContext(), "web.local");
        }
        return LoadHtmlUtils.getInstance().isLoadLocalHtml();
    }

    @Deprecated
    public static String buildHtmlUrl(String htmlName, String html) {
        String htmlUrl;
        // In the dev-server branch the result is returned as is, without the rewriteUrl pass that
        // the other two branches get.
        if (ShareDataHelper.getBoolean(LoadHtmlUtils.getInstance().getContext(), "web.server_dev")) {
            htmlUrl = ShareDataHelper.getString(LoadHtmlUtils.getInstance().getContext(), "web.server_address") + htmlName;
        }
        else {
            if (isLocalHtmlEnabled()) {
                String zipNameWithO = LoadHtmlUtils.getInstance().getZipNameWithOutSuffix();
                // With zip name "pkg" and htmlName "a.html", the file is <sdcard dir>/pkg/a.html;
                // with an empty zip name it is <sdcard dir>/a.html.
                File file = TextUtils.isEmpty(zipNameWithO) ? new File(LoadHtmlUtils.getInstance().getHtmlSdcardDirectory() + File.separator + htmlName) : new File(LoadHtmlUtils.getInstance().getHtmlSdcardDirectory() + File.separator + zipNameWithO + File.separator + htmlName);
                if (!file.exists()) {
                    AppLogger.error("WebSDK", "找不到当前网页文件");
                }
                htmlUrl = "file://" + file.getPath();
            }
            else {
                htmlUrl = html + htmlName;
            }
            htmlUrl = WebInterceptorManager.getInstance().interceptor.rewriteUrl(htmlUrl);
        }
        return htmlUrl;
    }

    /**
     * Scans every zip entry for a file whose last path segment equals htmlFileName. An entry whose
     * funcName equals pageName wins at once. Otherwise the last entry that matched is returned, or
     * null when nothing matches or there is no zip config.
     */
    public static HtmlFileInfoBean findHtmlFileInfo(String htmlFileName, String pageName) {
        ZipConfig zipConfig = WebConfigs.getZipConfig();
        HtmlFileInfoBean infoBean = null;
        ZipConfigItem item = null;
        FileInfoListItem infoListItem = null;
        if (zipConfig != null && zipConfig.getZipConfig() != null) {
            for (ZipConfigItem zipConfigItem : zipConfig.getZipConfig()) {
                FileInfoListItem matchedItem = null;
                // Entries with no file list or no zip state are never matched; matchedItem stays
                // null and the loop moves on.
                if (zipConfigItem != null && zipConfigItem.getFileInfoList() != null && zipConfigItem.getZipState() != null) {
                    for (FileInfoListItem infoItem : zipConfigItem.getFileInfoList()) {
                        String path = infoItem.getPath();
                        boolean isEquals = false;
                        if (path != null) {
                            // Only the last segment is compared, so "pages/home/index.html"
                            // matches htmlFileName "index.html".
                            if (path.contains("/")) {
                                String[] paths = path.split("/");
                                int size = paths == null ? 0 : paths.length;
                                path = paths[size - 1];
                            }
                            isEquals = path.equals(htmlFileName);
                        }
                        if (isEquals) {
                            matchedItem = infoItem;
                            break;
                        }
                    }
                }
                // A match whose stored path is empty counts as no match.
                if (matchedItem == null || TextUtils.isEmpty(matchedItem.getPath())) {
                    continue;
                }
                // Each later match overwrites these two, so the fallback after the loop uses the
                // last matching entry.
                item = zipConfigItem;
                infoListItem = matchedItem;
                // The comparison is exact and case-sensitive; a page name of "" only picks an
                // entry whose funcName is also "".
                if (!zipConfigItem.getFuncName().equals(pageName)) {
                    continue;

                }
                infoBean = new HtmlFileInfoBean();
                infoBean.setZipConfigItem(item);
                infoBean.setFileInfoListItem(infoListItem);
                infoBean.setHtmlFilePath(infoListItem.getPath());
                break;
            }
            // No entry matched the page name, but some entry had the file, so that entry is used
            // instead.
            if (infoBean == null && item != null && infoListItem != null) {
                infoBean = new HtmlFileInfoBean();
                infoBean.setZipConfigItem(item);
                infoBean.setFileInfoListItem(infoListItem);
                infoBean.setHtmlFilePath(infoListItem.getPath());
            }
            return infoBean;
        }
        return infoBean;
    }

    /**
     * 初始化缓存目录
     */
    public static void initCacheDirs(Context application) {
        // Prefers the app's external cache dir, then its internal cache dir; the root of external
        // storage is used only when both are null.
        File cacheFile = application.getExternalCacheDir();
        String rootPath = Environment.getExternalStorageDirectory() + "/MT_WEB_CACHE/";
        if (cacheFile == null) {
            cacheFile = application.getCacheDir();
        }
        // Every directory string ends in "/", so SignActivity can append a file name straight onto
        // SIGN_DIR.
        CachePaths.ROOT_DIR = cacheFile != null ? cacheFile.getAbsolutePath() + "/MT_WEB_CACHE/" : rootPath;
        CachePaths.SIGN_DIR = CachePaths.ROOT_DIR + "SIGN/";
        CachePaths.CACHE_DIR = CachePaths.ROOT_DIR + "CACHE/";
    }

    public static void checkHotUpdate(Context context) {
        boolean autoRequestPermission = ShareDataHelper.getBoolean(LoadHtmlUtils.getInstance().getContext(), "web.web_auto_request_permission", false);
        if (autoRequestPermission) {
            int code = DefaultConstants.DEFAULT_VALUE;
        }
        // The hot-update check itself is done by LoadHtmlUtils with the caller's context.
        LoadHtmlUtils.getInstance().checkForHotUpdate(context);
    }

    /**
     * 解析HTML的返回值
     *
     * @param htmlName 文件名称，可以包含页面名称
     * @param pageName 页面名称
     */
    public static String resolveHtmlUrl(String htmlName, String pageName) {
        // An empty name yields "" and skips the lookup and the rewrite.
        if (TextUtils.isEmpty(htmlName))
            return "";
        String url = "", param = "";
        HtmlFileInfoBean urlInfoBean = HtmlUrlUtils.findHtmlFileInfo(htmlName, pageName);
        if (urlInfoBean == null) {// 解决拼接参数不能激活本地缓存文件的
            // The retry drops everything up to the first "/" and any query after ".html". For
            // example, "order/detail.html?id=5" becomes realName "detail.html" with param "?id=5".
            String realName = htmlName.contains("/") ? htmlName.substring(htmlName.indexOf("/") + 1) : htmlName;
            if (realName.contains(".html?")) {
                int paramIndex = realName.indexOf("?");
                param = realName.substring(paramIndex);
                realName = realName.substring(0, paramIndex);
            }
            urlInfoBean = HtmlUrlUtils.findHtmlFileInfo(realName, pageName);
        }
        String originUrl;
        if (urlInfoBean != null) {
            // The local path is <unZipPath>/dist/<htmlFilePath>, the stored path and not the
            // requested name.
            if (HtmlUrlUtils.isLocalHtmlEnabled()) {
                originUrl = urlInfoBean.getZipConfigItem().getUnZipPath() + File.separator + "dist" + File.separator + urlInfoBean.getHtmlFilePath();
                File urlFile = FileUtils2.toFile(originUrl);
                // Both branches build the same URL; a missing file is only logged.
                if (FileUtils2.fileExists(urlFile)) {
                    url = "file://" + originUrl;
                }
                else {
                    AppLogger.error("WebSDK", "找不到当前网页文件");
                    url = "file://" + originUrl;
                }
            }
            else {
                // The remote URL uses htmlName without its split-off query under "/webapp/" plus
                // the item's parent dir.
                url = HtmlUrlUtils.buildHtmlUrl(htmlName.substring(0, htmlName.length() - param.length()), "/webapp/" + urlInfoBean.getZipConfigItem().getParentDir());
            }
        }
        else {
            // Without a zip match the page is assumed to sit under "/webapp/dist/".
            url = HtmlUrlUtils.buildHtmlUrl(htmlName.substring(0, htmlName.length() - param.length()), "/webapp/dist/");
        }

        // A query split off during the retry is added back after the path, so "?id=5" still
        // reaches the page.
        url = url + param;

        url = WebInterceptorManager.getInstance().interceptor.rewriteUrl(url);
        return url;
    }

    /**
     * 默认的解析html返回值
     */
    @Deprecated
    public static String resolveDefaultHtmlUrl(String htmlName) {
        String url = "";
        // With the V2 download flag set, resolveHtmlUrl is called with an empty page name, so only
        // the file name decides which zip entry is used.
        if (LoadHtmlUtils.getInstance().isDownloadV2()) {
            url = resolveHtmlUrl(htmlName, "");
        }
        else {
            url = HtmlUrlUtils.buildHtmlUrl(htmlName, "/webapp/dist/");
        }
        return url;
    }
}
