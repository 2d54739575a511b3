/*
 * Copies bundled web files from the app's assets into a local directory, or checks a server for a
 * newer file manifest and starts a download service with the files that differ. On start it reads
 * the shared LocalHtmlOptions and either copies or checks, based on a forced-copy extra and
 * LoadHtmlUtils.needCopy. In the copy path a worker thread posts progress codes to
 * CopyAssetsHandler, which forwards them to the options' copy listener on the handler's thread. In
 * the check path the HTTP reply comes back through handleMessage, is compared with the manifest
 * saved in ShareDataHelper, and leads to a download or a "no download" callback. The saved
 * manifest, stored as Gson JSON under "localbean_save" plus the html file path, is shared state
 * between the copy path, which writes it, and the check path, which reads it.
 */
package cn.cytenix.web.localhtml;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import cn.cytenix.util.MtHttpClient;
import cn.cytenix.web.bean.LocalHtmlBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.core.MessageHandler;
import app.core.ShareDataHelper;
import app.core.ValueConverter;
import app.core.DateFormatter;
import app.core.AppLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.files.FileUtilsHelper;
import app.files.ZipExtractor;
import files.FileLister;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检查并下载网页资源用的服务
 */
public class HtmlHotUpdateService extends Service implements Handler.Callback {
    private static final String TAG = "HtmlHotUpdateService";
    /**
     * Message codes that the copy worker thread sends to CopyAssetsHandler; each code maps to one
     * copy listener callback.
     */
    private static final int COPY_ASSETS_COMPLETE = 1;
    private static final int COPY_ASSETS_START = 2;
    private static final int COPY_ASSETS_PROGRESS = 3;
    private static final int COPY_ASSETS_PARSE_JSON = 4;
    private static final int COPY_ASSETS_ERROR = 5;
    /**
     * 忽略缓存,直接强制复制文件
     */
    public static final String KEY_IGNORE_COMPARISON_VERSION = "ignoreComparisonVersion";
    /**
     * Set to the service itself in onStartCommand before any other step uses it.
     */
    private Context context;
    private LocalHtmlBean localBean;
    /**
     * Copy target root, taken from the options' sdcard directory; getHtmlFile builds output paths
     * under it and it is passed on to the download service.
     */
    private String rootFolderName;
    private String jsonFileName;
    private String checkUpdateUrl;
    private LocalHtmlOptions options;
    /**
     * Assets folder walked in non-zip mode; its prefix is stripped from asset paths to get paths
     * relative to rootFolderName.
     */
    private String htmlRootAssetsDirectory;
    /**
     * Created only when a copy starts, so in the update-check path it stays null and every send
     * method does nothing.
     */
    private Handler copyAssetsHandler;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started with an intent.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Assigned first because getCacheKey, ShareDataHelper and the copy threads all read this
        // field.
        context = this;

        // Options come from the LoadHtmlUtils singleton; without them the service stops at once.
        options = LoadHtmlUtils.getInstance().getOptions();
        boolean ignoreComparisonVersion = false;
        if (intent != null && intent.getExtras() != null) {
            ignoreComparisonVersion = intent.getExtras().getBoolean(KEY_IGNORE_COMPARISON_VERSION, false);
        }

        if (options != null) {
            parseOptions();
            // The cache key is saved as "version_key" before copying starts; a true
            // ignoreComparisonVersion extra forces the copy whatever needCopy returns.
            String version = FileUtilsHelper.getCacheKey(context);
            if (ignoreComparisonVersion || LoadHtmlUtils.getInstance().needCopy(version)) {
                ShareDataHelper.putString(context, "version_key", version);
                // The no-argument Handler constructor binds to the Looper of the thread running
                // onStartCommand, so listener callbacks run on that thread rather than on the copy
                // thread.
                copyAssetsHandler = new CopyAssetsHandler(this);
                if (options.isZip()) {
                    upZipHtmlFromAssetsOnThread();
                } else {
                    copyHtmlFromAssetsOnThread();
                }
            } else {
                // No copy is needed, so the existing files are checked against the server instead.
                requestUpdate();
            }
        } else {
            stopSelf();
        }

        // Returns the base Service start mode.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 设置保存配置的数据
     *
     * @param context 上下文
     * @param webData 数据
     */
    public static void setWebAppZipConfigData(Context context, LocalHtmlOptions options, String webData) {
        // The key includes the html file path, so each options set keeps its own saved manifest;
        // getWebAppZipConfigData reads the same key.
        ShareDataHelper.putString(context, "localbean_save" + options.getHtmlFilePath(), webData);
    }

    private void setWebAppZipConfigData(String webData) {
        setWebAppZipConfigData(context, options, webData);
    }

    /**
     * Copies the option strings into fields through ValueConverter.toStringSafe; it must run
     * before requestUpdate, because handleMessage matches replies against checkUpdateUrl.
     */
    private void parseOptions() {
        this.rootFolderName = ValueConverter.toStringSafe(options.getHtmlSdcardDirectory());
        this.htmlRootAssetsDirectory = ValueConverter.toStringSafe(options.getHtmlRootAssetsDirectory());
        this.jsonFileName = ValueConverter.toStringSafe(options.getJsonFileName());
        this.checkUpdateUrl = ValueConverter.toStringSafe(options.getCheckUpdateUrl());
    }

    /**
     * Zip mode: copies the zip asset into the sdcard directory, then extracts it there, with the
     * listener turning extractor events into handler messages.
     */
    private void upZipHtmlFromAssetsOnThread() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String zipAssetsPath = options.getZipAssetsPath();
                    String htmlSdcardDirectory = options.getHtmlSdcardDirectory();
                    final Context context = HtmlHotUpdateService.this.context;
                    CopyHtmlListener listener = new CopyHtmlListener() {
                        @Override
                        public void onStart() {
                            sendCopyEmptyMessage(COPY_ASSETS_START);
                        }

                        @Override
                        public void onParseJson(int allCount, List<String> htmlList) {
                            sendCopyParseJsonMessage(COPY_ASSETS_PARSE_JSON, htmlList);
                        }

                        @Override
                        public void onCopy(int allCount, int index, String assetsName) {
                            sendCopyProgressMessage(COPY_ASSETS_PROGRESS, allCount, index, assetsName);
                        }

                        @Override
                        public void onComplete() {
                            // The manifest is saved before COMPLETE is posted, so it is stored by
                            // the time the handler stops the service.
                            saveLocalBeanAfterCopy();
                            sendCopyEmptyMessage(COPY_ASSETS_COMPLETE);
                        }

                        @Override
                        public void onError(Exception e) {
                            sendCopyErrorMessage(COPY_ASSETS_ERROR, e);
                        }
                    };
                    listener.onStart();
                    // With directory "/data/web" and zip asset "site.zip", the zip is copied to
                    // "/data/web/site.zip" and extracted into "/data/web".
                    String zipFile = htmlSdcardDirectory + "/" + zipAssetsPath;
                    FileUtilsHelper.copyAsset(context.getAssets(), zipAssetsPath, zipFile);
                    ZipExtractor.extractZip(htmlSdcardDirectory, listener, zipFile);
                } catch (Exception e) {
                    // Any failure in copying or extracting becomes an error message after START
                    // has already been sent.
                    sendCopyErrorMessage(COPY_ASSETS_ERROR, e);
                    AppLogger.exception(TAG, "", e);
                }
            }
        }).start();
    }

    /**
     * Non-zip mode runs START, list, copy, save and COMPLETE in that order; per-file errors are
     * posted as messages but do not stop the sequence.
     */
    private void copyHtmlFromAssetsOnThread() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                sendCopyEmptyMessage(COPY_ASSETS_START);
                List<String> list = new ArrayList<>();
                addDirectoryFile(list, htmlRootAssetsDirectory);
                sendCopyParseJsonMessage(COPY_ASSETS_PARSE_JSON, list);
                copyHtmlFromAssets(list, htmlRootAssetsDirectory);
                saveLocalBeanAfterCopy();
                sendCopyEmptyMessage(COPY_ASSETS_COMPLETE);
            }
        }).start();
    }

    /**
     * Walks the assets tree depth-first. A name containing a dot is taken as a file and added with
     * its full asset path; any other name is treated as a folder and searched. Root "html" holding
     * "index.html" and folder "js" with "a.js" yields "html/index.html" and "html/js/a.js". An
     * IOException sends an error and ends only the current level.
     */
    private void addDirectoryFile(List<String> list, String assetsPath) {
        String[] files = null;
        try {
            files = context.getAssets().list(assetsPath);
            if (files == null) return;
            for (String fileName : files) {
                String temp = assetsPath + "/" + fileName;
                if (fileName.contains(".")) {
                    list.add(temp);
                } else {
                    addDirectoryFile(list, temp);
                }
            }
        } catch (IOException e) {
            sendCopyErrorMessage(COPY_ASSETS_ERROR, e);
            AppLogger.exception(getClass().toString(), "", e);
        }
    }

    /**
     * An empty or null list copies nothing, although the caller still sends COMPLETE.
     */
    private void copyHtmlFromAssets(List<String> htmlFiles, String htmlRootAssetsDirectory) {
        if (htmlFiles == null || htmlFiles.isEmpty()) {
            return;
        }
        for (int i = 0; i < htmlFiles.size(); i++) {
            String htmlFileName = htmlFiles.get(i);
            // The progress index is 1-based and is sent before the file is copied, so index 2 of 5
            // means the second file is starting.
            sendCopyProgressMessage(COPY_ASSETS_PROGRESS, htmlFiles.size(), i + 1, htmlFileName);
            copyHtmlFromAssets(htmlFileName, htmlRootAssetsDirectory);
        }
    }

    /**
     * 复制单个文件
     *
     * @param filename 文件名
     */
    private void copyHtmlFromAssets(String filename, String htmlRootAssetsDirectory) {
        // Strips the root folder plus separator, so "html/js/a.js" with root "html" becomes
        // "js/a.js", which getHtmlFile places under rootFolderName/js.
        File htmlFile = getHtmlFile(filename.replace(htmlRootAssetsDirectory + File.separator, ""));
        FileOutputStream myOutput = null;
        try {
            InputStream myInput = context.getAssets().open(filename);
            myOutput = new FileOutputStream(htmlFile);
            // Streams the asset in 1 KB chunks until read returns -1.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer)) != -1) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
            myInput.close();
        } catch (Exception e) {
            // A failed file is reported and the caller moves on to the next one.
            sendCopyErrorMessage(COPY_ASSETS_ERROR, e);
            AppLogger.exception(TAG, "", e);
        } finally {
            FileUtilsHelper.closeQuietly(myOutput);
        }
    }

    /**
     * 检查更新
     */
    private void requestUpdate() {
        // The service itself is passed as the callback; handleMessage below picks out the reply by
        // the check URL's hash code.
        MessageHandler httpHandler = new MessageHandler(this, context);
        MtHttpClient.getInstance().startRequestSimple(context, httpHandler, checkUpdateUrl, null, true, "请求中..");
    }

    /**
     * 发送空消息
     *
     * @param what 消息类型
     */
    private void sendCopyEmptyMessage(int what) {
        // Null outside the copy path, which makes this and the other senders no-ops.
        if (copyAssetsHandler != null) {
            copyAssetsHandler.sendEmptyMessage(what);
        }
    }

    /**
     * 发送复制文件进度报告消息
     *
     * @param what      消息类型
     * @param allCount  总数
     * @param index     当前下标
     * @param assetPath 已经复制完成的路径
     */
    private void sendCopyProgressMessage(int what, int allCount, int index, String assetPath) {
        if (copyAssetsHandler != null) {
            // arg1 carries the total count, arg2 the 1-based index and obj the asset path,
            // matching what the PROGRESS case reads.
            Message msg = copyAssetsHandler.obtainMessage();
            msg.what = what;
            msg.arg1 = allCount;
            msg.arg2 = index;
            msg.obj = assetPath;
            copyAssetsHandler.sendMessage(msg);
        }
    }

    /**
     * 发送解析json完成的消息
     *
     * @param what     消息类型
     * @param htmlList html文件列表
     */
    private void sendCopyParseJsonMessage(int what, List<String> htmlList) {
        if (copyAssetsHandler != null) {
            Message msg = copyAssetsHandler.obtainMessage();
            msg.what = what;
            msg.obj = htmlList;
            copyAssetsHandler.sendMessage(msg);
        }
    }

    /**
     * 发送复制失败的消息
     *
     * @param what 消息类型
     * @param e 异常信息
     */
    private void sendCopyErrorMessage(int what, Exception e) {
        if (copyAssetsHandler != null) {
            Message msg = copyAssetsHandler.obtainMessage();
            msg.what = what;
            msg.obj = e;
            copyAssetsHandler.sendMessage(msg);
        }
    }

    /**
     * 是否含有监听器
     *
     * @return 是否含有监听器
     */
    public boolean isCopyHtmlListenerNotEmpty() {
        // Lets CopyAssetsHandler drop messages when no copy listener is configured.
        return options != null && options.getCopyHtmlListener() != null;
    }

    /**
     * 复制html文件时候的消息Handler
     */
    public static class CopyAssetsHandler extends Handler {
        /**
         * 弱引用
         */
        public WeakReference<HtmlHotUpdateService> weakReference;


        /**
         * 构造方法
         *
         * @param service 服务
         */
        public CopyAssetsHandler(HtmlHotUpdateService service) {
            super();
            // The service is held weakly; once it has been collected, pending messages are dropped
            // by the check in handleMessage.
            this.weakReference = new WeakReference<HtmlHotUpdateService>(service);
        }

        /**
         * Gives 0 for a null list so onParseJson still receives a count.
         */
        private int getAllCount(List<String> htmlList) {
            int allCount = 0;
            if (htmlList != null) {
                allCount = htmlList.size();
            }
            return allCount;
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages are ignored when the service is gone or has no copy listener, so in that
            // case the COMPLETE branch and its stopSelf do not run.
            if (weakReference == null || weakReference.get() == null || !weakReference.get().isCopyHtmlListenerNotEmpty())
                return;
            HtmlHotUpdateService service = weakReference.get();
            switch (msg.what) {
                case COPY_ASSETS_START:
                    service.options.getCopyHtmlListener().onStart();
                    break;
                case COPY_ASSETS_PARSE_JSON:
                    // Unchecked cast; obj was set by sendCopyParseJsonMessage.
                    List<String> htmlList = (List<String>) msg.obj;
                    int allCount = getAllCount(htmlList);
                    service.options.getCopyHtmlListener().onParseJson(allCount, htmlList);
                    break;
                case COPY_ASSETS_COMPLETE:
                    service.options.getCopyHtmlListener().onComplete();
                    // The copy path ends here; the service stops after the listener has heard of
                    // completion.
                    service.stopSelf();
                    break;
                case COPY_ASSETS_PROGRESS:
                    int numberOfHtml = msg.arg1;
                    int indexHtml = msg.arg2;
                    String asset = (String) msg.obj;

                    service.options.getCopyHtmlListener().onCopy(numberOfHtml, indexHtml, asset);
                    break;
                case COPY_ASSETS_ERROR:
                    Exception exception = (Exception) msg.obj;
                    service.options.getCopyHtmlListener().onError(exception);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The reply code is the check URL's hash code; the two fixed offsets below are other
        // codes, and both are reported as network errors. A result code of 1 leads to parsing, and
        // any other code is reported as a server error.
        if (msg.what == checkUpdateUrl.hashCode()) {
            if (1 == MtHttpClient.getResultCode(msg)) {
                try {
                    parseJSON((JSONObject) msg.obj);
                } catch (JSONException e) {
                    AppLogger.exception(getClass().toString(), "", e);
                    //解析json数据时候发生错误
                    callBackParsingDataError();
                }
            } else {
                //服务器异常!
                callBackDisNeedDownload(DisNeedDownloadCode.SERVER_ERROR);
            }
            return true;
        } else if (msg.what == checkUpdateUrl.hashCode() + 1000003) {
            //网络异常!
            callBackDisNeedDownload(DisNeedDownloadCode.NETWORK_ERROR);
            return true;
        } else if (msg.what == checkUpdateUrl.hashCode() + 1000002) {
            //网络异常!
            callBackDisNeedDownload(DisNeedDownloadCode.NETWORK_ERROR);
            return true;
        }

        // Codes not tied to the check URL are left for other handlers.
        return false;
    }

    /**
     * Rebuilds the manifest from the file extracted to the sdcard and saves it as the config
     * string. When that file is missing, the empty object has no fileInfoList, the bean conversion
     * throws, and the catch leaves the saved config as it was.
     */
    private void saveLocalBeanAfterCopy() {
        try {
            JSONObject jsonArray = getJsonFromSdFile();
            LocalHtmlBean htmlBean = getHtmlBeanFromJSON(jsonArray);
            if (htmlBean == null) return;
            AppLogger.info(TAG, "解压后保存json数据,其中时间lastBuildTDate为:" + htmlBean.getLastBuildTDate());
            String configData = new Gson().toJson(htmlBean);
            setWebAppZipConfigData(configData);
        } catch (Exception e) {
            AppLogger.exception(TAG, "", e);
        }
    }

    /**
     * 解析json
     *
     * @param result json数据
     * @throws JSONException json异常
     */
    public void parseJSON(JSONObject result) throws JSONException {
        // Expects {"data":[{"version", "lastBuildTDate", "fileInfoList":[{"path","hash"}]}]} and
        // uses only the first element of data. The server version must equal the options'
        // versionName exactly, or VERSION_NO_SAME is reported.
        JSONArray jsonArray = result.getJSONArray("data");
        JSONObject jsonObject = jsonArray.getJSONObject(0);
        String version = jsonObject.optString("version");
        if (!options.getVersionName().equals(version)) {
            //和本地版本原始版本不一致!
            AppLogger.info(TAG, "版本不一致!");
            callBackDisNeedDownload(DisNeedDownloadCode.VERSION_NO_SAME);
            return;
        }
        LocalHtmlBean htmlBeanFromJSON = getHtmlBeanFromJSON(jsonObject);
        if (htmlBeanFromJSON == null || htmlBeanFromJSON.getDataMap() == null) {
            AppLogger.info(TAG, "数据解析失败!");
            callBackParsingDataError();
            return;
        }
        // Fallback order for the local manifest: saved config, then the extracted manifest file,
        // then the remote manifest itself. In the last case local and remote dates are equal, so
        // no update follows.
        String webAppZipConfigData = getWebAppZipConfigData();
        if (TextUtils.isEmpty(webAppZipConfigData)) {
            AppLogger.info(TAG, "去找解压目录下面的fileinfo.json文件!");
            saveLocalBeanAfterCopy();
            webAppZipConfigData = getWebAppZipConfigData();
            AppLogger.info(TAG, "去找解压目录下面的fileinfo数据大小:" + webAppZipConfigData.length());
            if (TextUtils.isEmpty(webAppZipConfigData)) {
                webAppZipConfigData = new Gson().toJson(htmlBeanFromJSON);
                setWebAppZipConfigData(webAppZipConfigData);
            }
        }

        //使用json转换
        localBean = new Gson().fromJson(webAppZipConfigData, new TypeToken<LocalHtmlBean>() {
        }.getType());
        if (localBean == null || localBean.getDataMap() == null) {
            AppLogger.info(TAG, "本地数据解析失败!");
            callBackParsingDataError();
            return;
        }
        // Both dates use the "yyyy-MM-dd HH:mm:ss" format; if either cannot be parsed, a parsing
        // error is reported.
        Date remoteDate = DateFormatter.parseDateTime(htmlBeanFromJSON.getLastBuildTDate(), "yyyy-MM-dd HH:mm:ss");

        Date localDate = DateFormatter.parseDateTime(localBean.getLastBuildTDate(), "yyyy-MM-dd HH:mm:ss");

        if (remoteDate == null || localDate == null) {
            AppLogger.info(TAG, "时间解析失败!");
            callBackParsingDataError();
            return;
        }
        AppLogger.info(TAG, "服务器时间:" + htmlBeanFromJSON.getLastBuildTDate() + ",本地存储上一次的更新时间:" + localBean.getLastBuildTDate());
        // An update happens only when the remote build time is strictly later; equal times report
        // VERSION_HAS_UPDATE.
        if (remoteDate.getTime() > localDate.getTime()) {//服务器的时间大于本地的时间 就去更新文件
            // Lists the files present under sdcard directory/zip name without suffix, as paths
            // relative to that folder. Local entries whose key, with "./" removed, is not on disk
            // are then dropped, so "./js/a.js" is kept only if "js/a.js" exists, and a missing
            // file then counts as new in the update list.
            List<String> relativeFileList = FileLister.listFiles(new File(options.getHtmlSdcardDirectory() + File.separator + LoadHtmlUtils.getInstance().getZipNameWithOutSuffix()), null, options.getHtmlSdcardDirectory() + File.separator + LoadHtmlUtils.getInstance().getZipNameWithOutSuffix() + File.separator);
            for (Iterator<Map.Entry<String, String>> iterator = localBean.getDataMap().entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry<String, String> entry = iterator.next();
                String key = entry.getKey();
                String newKey = key.startsWith("./") ? key.replace("./", "") : key;
                if (!relativeFileList.contains(newKey)) {
                    iterator.remove();
                }
            }
            // Both lists read the localBean field, so they must be computed before the field is
            // replaced by the remote manifest that is sent to the download service.
            List<String> needUpdateFileList = getNeedUpdateFileList(htmlBeanFromJSON);
            List<String> needDeleteFileList = getNeedDeleteFileList(htmlBeanFromJSON);
            localBean = htmlBeanFromJSON;
            //启动更新服务,开始下载
            startDownloadService(needUpdateFileList, needDeleteFileList);
            // The service stops after the handoff, including when startDownloadService returns
            // early with nothing to update.
            stopSelf();
        } else {
            AppLogger.info(TAG, "不是最新的时间,无需更新!");
            callBackDisNeedDownload(DisNeedDownloadCode.VERSION_HAS_UPDATE);
        }
    }

    /**
     * 获取json文件数据
     *
     * @return JSONObject
     */
    public JSONObject getJsonFromSdFile() throws JSONException {
        // Reads the manifest from the LoadHtmlUtils sdcard directory, inside the unzipped folder
        // when a zip name is set. Lines are joined without newlines. A missing file gives an empty
        // object. A read error is logged, and whatever was read is still parsed, which can throw
        // JSONException.
        StringBuilder jsonFileContent = new StringBuilder();
        BufferedReader bufferedReader = null;
        String jsonFileContentLine = null;
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        File jsonFile;
        String fileNameWithOutSuffix = LoadHtmlUtils.getInstance().getZipNameWithOutSuffix();
        if (TextUtils.isEmpty(fileNameWithOutSuffix)) {
            jsonFile = new File(LoadHtmlUtils.getInstance().getHtmlSdcardDirectory() + File.separator + jsonFileName);
        } else {
            jsonFile = new File(LoadHtmlUtils.getInstance().getHtmlSdcardDirectory() + File.separator + fileNameWithOutSuffix + File.separator + jsonFileName);
        }
        AppLogger.info(TAG, "解压后的fileinfo.json大小:" + jsonFile.length() + ",数据:" + jsonFile.getAbsolutePath());
        if (!jsonFile.exists()) {
            return new JSONObject();
        }
        try {
            inputStream = new FileInputStream(jsonFile);
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
            bufferedReader = new BufferedReader(inputStreamReader);
            while ((jsonFileContentLine = bufferedReader.readLine()) != null) {
                jsonFileContent.append(jsonFileContentLine);
            }
        } catch (Exception e) {
            AppLogger.exception(getClass().toString(), "", e);
        } finally {
            FileUtilsHelper.closeQuietly(inputStream);
            FileUtilsHelper.closeQuietly(inputStreamReader);
            FileUtilsHelper.closeQuietly(bufferedReader);
        }
        return new JSONObject(jsonFileContent.toString());
    }

    /**
     * 将json文件解析成LocalHtmlBean
     *
     * @param jsonObject json文件数据
     * @return LocalHtmlBean
     */
    private LocalHtmlBean getHtmlBeanFromJSON(JSONObject jsonObject) throws JSONException {
        // Maps each fileInfoList path to its hash; absent fields become "" through optString, and
        // a repeated path keeps the last hash.
        if (jsonObject == null) {
            return null;
        }
        LocalHtmlBean localHtmlBean = new LocalHtmlBean();
        localHtmlBean.setLastBuildTDate(jsonObject.optString("lastBuildTDate"));
        JSONArray dataJsonArray = jsonObject.optJSONArray("fileInfoList");
        HashMap<String, String> map = new HashMap<>();
        for (int j = 0; j < dataJsonArray.length(); j++) {
            JSONObject fileJsonObj = dataJsonArray.getJSONObject(j);
            map.put(fileJsonObj.optString("path"), fileJsonObj.optString("hash"));
        }
        localHtmlBean.setDataMap(map);
        return localHtmlBean;
    }

    /**
     * 回调不需要下载数据
     *
     * @param code 不需要下载的代码
     */
    private void callBackDisNeedDownload(DisNeedDownloadCode code) {
        // Both failure callbacks are no-ops when no download listener is set.
        if (options != null && options.getDownloadHtmlListener() != null) {
            options.getDownloadHtmlListener().onDisNeedDownload(code);
        }
    }

    /**
     * 回调解析数据异常
     */
    private void callBackParsingDataError() {
        if (options != null && options.getDownloadHtmlListener() != null) {
            options.getDownloadHtmlListener().onParsingDataError();
        }
    }

    /**
     * 启动下载服务,传递数据,开始下载文件
     *
     * @param needUpdateFileList 需要更新或新增的文件
     * @param needDeleteFileList 需要删除的文件
     */
    private void startDownloadService(List<String> needUpdateFileList, List<String> needDeleteFileList) {
        // With no changed or new files nothing is started and VERSION_NOT_UPDATE_FILE is reported,
        // even if the delete list is not empty.
        if (needUpdateFileList == null || needUpdateFileList.isEmpty()) {
            AppLogger.info(TAG, "没有要更新的文件!");
            callBackDisNeedDownload(DisNeedDownloadCode.VERSION_NOT_UPDATE_FILE);
            return;
        }
        // The manifest file name is appended, so the download list also includes the manifest
        // file.
        if (!TextUtils.isEmpty(getJsonFileName())) {
            needUpdateFileList.add(getJsonFileName());
        }
        AppLogger.info(TAG, "即将更新,文件数量为:" + needUpdateFileList.size());
        Bundle bundle = new Bundle();
        bundle.putString("localBeanString", new Gson().toJson(localBean));
        bundle.putString("rootFolderName", rootFolderName);
        // The casts hold because both lists are ArrayLists built by the two helpers below.
        bundle.putSerializable("needUpdateFileList", (Serializable) needUpdateFileList);
        bundle.putSerializable("needDeleteFileList", (Serializable) needDeleteFileList);
        Intent intent = new Intent(context, HtmlDownloadService.class);
        intent.putExtras(bundle);
        startService(intent);
    }

    /**
     * 从本地的数据和服务器的数据比较拿出更新的文件，返回不同
     *
     * @param remoteBean 服务器获取到的bean
     */
    private List<String> getNeedUpdateFileList(LocalHtmlBean remoteBean) {
        // Returns remote paths that are missing locally or whose hash differs. Local {a:1, b:2}
        // and remote {a:1, b:3, c:4} give [b, c]. A null bean or map gives an empty list, which
        // makes startDownloadService report that there is nothing to update.
        List<String> needUpdateFileList = new ArrayList<>();
        if (remoteBean == null || remoteBean.getDataMap() == null) {
            return needUpdateFileList;
        }
        if (localBean == null || localBean.getDataMap() == null) {
            return needUpdateFileList;
        }
        for (Iterator<Map.Entry<String, String>> it = remoteBean.getDataMap().entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> entry = it.next();
            String key = entry.getKey();
            String value = entry.getValue();
            //用服务器和本地的比较,返回不同的
            if (!localBean.getDataMap().containsKey(key) || !value.equals(localBean.getDataMap().get(key))) {
                needUpdateFileList.add(key);
            }
        }
        return needUpdateFileList;

    }

    /**
     * 获取需要删除的文件
     */
    private List<String> getNeedDeleteFileList(LocalHtmlBean remoteBean) {
        // Returns local paths that the remote manifest no longer has. Local {a, b, d} against
        // remote {a, b, c} gives [d]. The local map has already been pruned of files missing on
        // disk.
        List<String> needDeleteFileList = new ArrayList<>();
        if (remoteBean == null || remoteBean.getDataMap() == null) {
            return needDeleteFileList;
        }
        if (localBean == null || localBean.getDataMap() == null) {
            return needDeleteFileList;
        }
        //获取本地存储里的数据和服务器数据的比较,返回存在本地,且不在服务器存在的数据(意思就是服务器没有,，本地才有的数据)
        for (Iterator<Map.Entry<String, String>> it = localBean.getDataMap().entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> entry = it.next();
            String key_local = entry.getKey();
            //用服务器存储的map去match本地的key去比较
            if (!remoteBean.getDataMap().containsKey(key_local)) {
                //服务器存储map不包含本地的key
                needDeleteFileList.add(key_local);
            }
        }
        return needDeleteFileList;

    }

    /**
     * 获取保存的webAppZip配置数据
     */
    private String getWebAppZipConfigData() {
        // Same key as the static setter, so both read and write the same saved manifest.
        String key = "localbean_save" + options.getHtmlFilePath();
        return ShareDataHelper.getString(context, key);
    }

    /**
     * 获取文件名
     */
    private String getJsonFileName() {
        // Empty when options are missing, so nothing is appended to the download list.
        if (options == null) return "";
        return ValueConverter.toStringSafe(options.getJsonFileName());
    }

    /**
     * 获取解压后的文件
     *
     * @param filePath 文件路径
     * @return 文件
     */
    private File getHtmlFile(String filePath) {

        // The directory comes from the path with "/html/" collapsed to "/", while the file name
        // comes from the last segment of the original path. "css/main.css" gives
        // rootFolderName/css/main.css, and a name without a slash lands directly in
        // rootFolderName.
        String replacedPath = filePath.replace("/html/", "/");

        String folderParent = "";
        if (replacedPath.contains("/")) {
            folderParent = replacedPath.substring(0, replacedPath.lastIndexOf('/'));
        }
        String dirName = rootFolderName + File.separator + folderParent;
        File dir = new File(dirName);
        // Missing folders are created; the mkdirs result is only logged, so a failure surfaces
        // later when the output stream opens.
        if (!dir.exists()) {
            if (dir.mkdirs()) {
                AppLogger.info(getClass().toString(), "创建文件夹/" + dirName + "成功");
            } else {
                AppLogger.info(getClass().toString(), "创建文件夹/" + dirName + "失败");
            }
        }
        if (filePath.contains("/")) {
            String[] temp = filePath.split("/");
            filePath = temp[temp.length - 1];
            return new File(dir, filePath);
        } else {
            return new File(dir, filePath);
        }
    }
}
