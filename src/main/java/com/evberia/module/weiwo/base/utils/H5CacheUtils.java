/*
 * Caches a zipped H5 page bundle under the app's external files directory and chooses whether a
 * WebView loads that local copy or an online URL. saveLocalHtmlResourcesByType stores the latest
 * bundle descriptor as JSON in shared preferences. When the version changed or cached files are
 * missing, it also deletes the old files, downloads index.zip and unzips it, then posts an event
 * when unzipping ends. WebViewShowH5 first calls getWebUrl, which rereads the stored descriptor
 * into localHomeHtmlListBean and builds the online URL for the tag. It then loads the local
 * index.html only when html_status is 0 and the file exists.
 */
package com.evberia.module.weiwo.base.utils;

import android.os.Environment;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.download.DownloadUtil;
import com.evberia.lib.common.file.FileCommon;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.module.weiwo.base.app.WeiwoApplication;
import com.evberia.module.weiwo.base.bean.HtmlDownload;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.leo618.zip.IZipCallback;
import com.leo618.zip.ZipManager;

import java.io.File;

/**
 * {基础app缓存h5工具类}
 */
public class H5CacheUtils {

    public static final String old_dir_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/weiwoh5";
    /**
     * Resolved when the class loads, so the application context must already exist; the result is
     * H5Cache/weiwoh5 inside the app's external files directory.
     */
    public static final String dir_path = WeiwoApplication.getAppContext().getExternalFilesDir("H5Cache").getAbsolutePath() + "/weiwoh5";
    public static final String dir_unzip_folder_path = dir_path + "/zip_files";
    static final String fileName = "index";
    static final String zipFileName = "index.zip";
    /**
     * 解压文件需要的密码
     */
    private static final String zipPassword = "YOUR_ZIP_PASSWORD";

    public static final String dir_zip_file_path = dir_path + "/" + zipFileName;
    public static final String dir_folder_path_index = dir_unzip_folder_path + "/" + fileName;
    /**
     * Resolves to dir_path/zip_files/index/index.html, the page expected after unzipping; it is
     * also one of the files whose absence triggers a new download.
     */
    public static final String dir_index_file_path_index = dir_folder_path_index + "/" + zipFileName.replace(".zip", ".html");

    /**
     * Refreshed from preferences on each getWebUrl call and read by WebViewShowH5 right after.
     */
    public static HtmlDownload.DataBean.HtmlListBean localHomeHtmlListBean;
    public static final String HOME_TAG = "home";
    public static final String INNOVATE_TAG = "innovate";
    public static String htmlListBeanStr;
    public static final String MANAGE_TAG = "manage";
    /**
     * Appended to online URLs by getWebUrl and replaced with *** when the URL is logged.
     */
    public static final String access_token = "YOUR_ACCESS_TOKEN";
    public static String userId;


    /**
     * Removes the cache in the external storage root before any check, so this happens even when
     * the new descriptor is rejected.
     */
    public static void saveLocalHtmlResourcesByType(HtmlDownload.DataBean.HtmlListBean newHtmlListBean) {
        //删除旧目录下的缓存
        File file = new File(old_dir_path);
        if (file.exists()){
            FileUtils.deleteQuietly(file);
        }
        if (newHtmlListBean == null || TextUtils.isEmpty(newHtmlListBean.getVersion())) {
            return;
        }

        String weiwo_sp_home_h5_resourse_key_str = SPCommon.getCommon().
                getString("weiwo_sp_home_h5_resourse_key");

        // With no stored descriptor there is nothing to compare against, so the new one is saved
        // and the bundle is downloaded fresh.
        if (TextUtils.isEmpty(weiwo_sp_home_h5_resourse_key_str)) {
            SPCommon.getCommon().put("weiwo_sp_home_h5_resourse_key",
                    newHtmlListBean != null ? JSON.toJSONString(newHtmlListBean) : null);
            deleteZipFile();
            downloadH5Resources(newHtmlListBean);
            return;
        }

        // The descriptor is written before the download finishes, so a failed download leaves the
        // new version stored; the file-existence checks below then force another download on the
        // next call.
        HtmlDownload.DataBean.HtmlListBean savedBean = JSON.parseObject(weiwo_sp_home_h5_resourse_key_str, HtmlDownload.DataBean.HtmlListBean.class);
        // 版本不同或本地文件缺失时重新下载
        if (savedBean == null || TextUtils.isEmpty(savedBean.getVersion())
                || !newHtmlListBean.getVersion().equals(savedBean.getVersion())
                || !FileCommon.getCommom().fileIsExists(dir_zip_file_path)
                || !FileCommon.getCommom().fileIsExists(dir_index_file_path_index)) {
            SPCommon.getCommon().put("weiwo_sp_home_h5_resourse_key",
                    newHtmlListBean != null ? JSON.toJSONString(newHtmlListBean) : null);
            deleteZipFile();
            downloadH5Resources(newHtmlListBean);
        } else {
            // The versions match and both files exist, so only the stored JSON is replaced, which
            // lets changed URLs or html_status take effect without a download.
            SPCommon.getCommon().put("weiwo_sp_home_h5_resourse_key",
                    newHtmlListBean != null ? JSON.toJSONString(newHtmlListBean) : null);
        }

    }


    public static void WebViewShowH5(WebView webView, String allUrl, String tag) {
        String webUrl = getWebUrl(allUrl, tag);


        //判断是否有本地资源   存在,则加载本地的  不存在,则加载线上的
        if (localHomeHtmlListBean != null
                && localHomeHtmlListBean.getHtml_status() == 0
                && FileCommon.getCommom().fileIsExists(dir_index_file_path_index)) {
            webView.loadUrl("file://" + dir_index_file_path_index);
            Logger.e("loadUrl", "本地资源");
            return;
        }

        webView.loadUrl(webUrl);
        Logger.e("loadUrl", "线上资源");
        Logger.e("loadUrl", webUrl != null ? webUrl.replace(access_token, "***") : null);
    }

    /**
     * Unknown tags or an empty URL leave allUrl unchanged. For tag home, a main_url M becomes
     * M?access_token=<token>&user_id=<account id>.
     */
    private static String getWebUrl(String allUrl, String tag) {
        htmlListBeanStr = SPCommon.getCommon().
                getString("weiwo_sp_home_h5_resourse_key");
        userId = WeiWoUserUtils.getAccount();
        if (!TextUtils.isEmpty(htmlListBeanStr)) {
            //存在本地h5列表数据
            localHomeHtmlListBean = JSON.parseObject(htmlListBeanStr, HtmlDownload.DataBean.HtmlListBean.class);
            if (localHomeHtmlListBean != null) {
                String url = null;
                if (HOME_TAG.equals(tag)) {
                    url = localHomeHtmlListBean.getMain_url();
                } else if (MANAGE_TAG.equals(tag)) {
                    url = localHomeHtmlListBean.getManger_url();
                } else if (INNOVATE_TAG.equals(tag)) {
                    url = localHomeHtmlListBean.getInnovate_url();
                }
                if (!TextUtils.isEmpty(url)) {
                    allUrl = url + "?access_token=" + access_token + "&user_id=" + userId;
                }
            }
        }
        return allUrl;
    }


    private static void downloadH5Resources(HtmlDownload.DataBean.HtmlListBean htmlListBean) {
        if (htmlListBean == null || TextUtils.isEmpty(htmlListBean.getFile_path())) {
            return;
        }
        // mkdir creates only the last level, weiwoh5; its parent is the directory returned by
        // getExternalFilesDir, which the platform creates.
        File file = new File(dir_path);
        if (!file.exists()) {
            file.mkdir();
        }

        DownloadUtil.get().download(htmlListBean.getFile_path(), dir_path, zipFileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                // Unzips into zip_files, producing the index folder that WebViewShowH5 checks for.
                unZipAndShowH5(dir_zip_file_path, dir_unzip_folder_path, zipPassword);
            }

            @Override
            public void onDownloading(int progress) {
                Logger.e("H5_DOWNLOAD", "onDownloading---progress:" + zipFileName + progress);
            }

            @Override
            public void onDownloadFailed(Exception e) {
                Logger.e("H5_DOWNLOAD", "e:" + e.getMessage());
            }

        });
    }


    /**
     * 解压后的文件展示,需要的资源
     *
     * @param zipPassword           有密码的压缩文件解压需要设置密码
     */
    private static void unZipAndShowH5(String dir_zip_file_path, String dir_unzip_folder_path, String zipPassword) {
        // 进度回调
        ZipManager.unzip(dir_zip_file_path, dir_unzip_folder_path, zipPassword, new IZipCallback() {

            @Override
            public void onStart() {
                Logger.e("H5_DOWNLOAD", "unZipAndShowH5---onStart:");
            }

            @Override
            public void onProgress(int percentDone) {
                Logger.e("H5_DOWNLOAD", "unZipAndShowH5---percentDone:" + percentDone);
            }

            @Override
            public void onFinish(boolean success) {
                Logger.e("H5_DOWNLOAD", "unZipAndShowH5---success:" + success);
                // Posts true once unzipping ends; the success flag itself only goes to the log.
                LiveEventBus.get("WEIWO_UN_ZIP_SUCCESS_KEY").post(true);

            }
        });


    }


    /**
     * Removes the zip and the extracted index folder so the download and unzip start empty; other
     * entries under zip_files are kept.
     */
    private static void deleteZipFile() {
        //删除zip文件
        FileCommon.getCommom().DeleteFolder(dir_path + "/" + zipFileName);
        //删除解压后的文件
        FileCommon.getCommom().DeleteFolder(dir_folder_path_index);
    }
}
