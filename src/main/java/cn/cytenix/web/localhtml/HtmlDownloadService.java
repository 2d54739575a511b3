/*
 * Downloads a list of web resource files into a local folder, then removes the older copies they
 * replace. onStartCommand reads the file lists from the intent and the options from LoadHtmlUtils.
 * It then downloads either one file at a time or all at once on a pool of four threads. Results
 * arrive as DOWNLOAD_SUCCESS or DOWNLOAD_FAIL messages on a main-thread Handler, where
 * handleMessage counts successes, notifies the DownloadHtmlListener and decides when the run is
 * done. On completion, or on a "cancelDownload" EventBus event, a background thread matches
 * downloaded paths against the delete list by their hash-free names, deletes the matches one after
 * another and then stops the service.
 */
package cn.cytenix.web.localhtml;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import app.core.AppLogger;
import app.core.FileUtils2;
import app.core.ValueConverter;
import app.files.FileUtilsHelper;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HtmlDownloadService extends Service implements Handler.Callback {

    private static final String TAG = "HtmlDownloadService";

    private static final int DOWNLOAD_SUCCESS = 1001;
    private static final int DOWNLOAD_FAIL = 1002;

    private LocalHtmlOptions options;
    /**
     * Relative paths to fetch, in download order; in sequential mode downloadCount indexes into
     * it.
     */
    private List<String> needUpdateList;
    /**
     * Paths of older files that may be superseded; only those whose hash-free name matches a
     * downloaded file are deleted.
     */
    private List<String> needDeleteList;
    /**
     * Grows in handleMessage with each successful path; it is rebuilt empty on every start
     * command.
     */
    private List<String> alreadyDownload;
    private String rootFolderName;
    /**
     * Config text passed to HtmlHotUpdateService only after every file has downloaded.
     */
    private String localBeanString;
    private int allCount;
    /**
     * Index into deletes of the next file to remove; delete increments it before working on the
     * current entry.
     */
    private int deletPosition = 0;
    /**
     * Number of successful downloads so far, changed only on the main thread in handleMessage.
     */
    private int downloadCount;

    Handler handler;
    private ExecutorService updateExecutorService;
    private List<String> deletes;
    String downloadUrl;

    /**
     * 不需要下载时回调监听
     * @param code 不需要下载码
     */
    private void callBackDisNeedDownload(DisNeedDownloadCode code) {
        if (isDownloadHtmlListenerNotEmpty()) {
            options.getDownloadHtmlListener().onDisNeedDownload(code);
        }
    }

    /**
     * 按顺序下载下一个文件，全部下载完成后结束
     */
    private void continueDownload() {
        // Example with three files: download(0) succeeds, count becomes 1, download(1) follows,
        // and so on until count 3 leads to onDownloadComplete.
        if (downloadCount < allCount) {
            download(needUpdateList.get(downloadCount));
        } else {
            onDownloadComplete();
        }
    }

    /**
     * 删除文件
     * @param fileName 文件名
     */
    private void delete(String fileName, String zipName) {
        // Example: with deletPosition 0 this call removes deletes[0], logs "(1/n)", and
        // deleteSynchronized then picks deletes[1].
        deletPosition++;
        if (TextUtils.isEmpty(fileName)) {
            return;
        }

        try {
            File file;
            String filePath = "";
            String basePath;
            if (TextUtils.isEmpty(zipName)) {
                basePath = rootFolderName + File.separator;
            } else {
                basePath = rootFolderName + File.separator + zipName + File.separator;
            }
            // Uses the same "/html/" to "/" mapping as getHtmlFile, so a path is deleted from the
            // spot it was downloaded to.
            filePath = basePath + fileName.replace("/html/", "/");

            file = new File(filePath);
            // Rejects names that resolve outside the base folder, such as ones containing "..".
            if (!isInsideFolder(basePath, file)) {
                throw new IOException("路径超出根目录：" + fileName);
            }
            if (!file.exists()) {
                AppLogger.info(TAG, filePath + " 不存在");
                return;
            }
            AppLogger.info(TAG, "正在删除(" + deletPosition + "/" + deletes.size() + ")：" + file.getAbsolutePath());
            FileUtils2.deleteFile(file);

        } catch (Exception e) {
            FileUtilsHelper.logError(e);
        }

        // Each deletion calls back into deleteSynchronized, so the whole list is worked through by
        // this chain on the one thread started by deleteRepeatFileOnThread.
        deleteSynchronized();
    }

    /**
     * 删除重复文件
     */
    private synchronized void deleteRepeatFile() {
        if (needDeleteList == null || alreadyDownload == null) {
            stopSelf();
            return;
        }
        /**
         * 1、得到需要删除的文件列表：去掉hash后与已下载文件相同的旧文件
         */
        deletes = new ArrayList<>();
        for (int i = 0; i < alreadyDownload.size(); i++) {
            // Example: downloaded "js/app.9f.js" and old "js/app.1a.js" both reduce to
            // "js/app.js", so the old path is added to deletes.
            String downloadFileName = getFilePathWithoutHash(alreadyDownload.get(i));

            if (TextUtils.isEmpty(downloadFileName)) {
                continue;
            }

            for (int j = 0; j < needDeleteList.size(); j++) {
                String deleteFileName = getFilePathWithoutHash(needDeleteList.get(j));

                if (TextUtils.isEmpty(needDeleteList.get(j))) {
                    continue;
                }

                if (downloadFileName.equals(deleteFileName)) {
                    deletes.add(needDeleteList.get(j));
                }
            }
        }

        deleteSynchronized();
    }

    /**
     * 在子线程中删除重复文件
     */
    private void deleteRepeatFileOnThread() {
        // Runs off the main thread because deleteRepeatFile does file I/O and ends by stopping the
        // service.
        Thread t = new Thread(this::deleteRepeatFile);
        t.start();
    }

    /**
     * 删除
     */
    private void deleteSynchronized() {
        try {
            if (deletes == null || deletes.isEmpty()) {
                AppLogger.info(TAG, "没有需要删除的");
                stopSelf();
                return;
            }

            if (deletPosition < 0) {
                deletPosition = 0;
            }

            // Both ends of the chain, an empty list and a finished list, stop the service.
            if (deletPosition >= deletes.size()) {
                AppLogger.info(TAG, "已经删除完了");
                stopSelf();
                return;
            }
        } catch (Exception e) {
            FileUtilsHelper.logError(e);
        }

        // The zip name is read again at each step and decides the base folder, as in getHtmlFile.
        String zipName = LoadHtmlUtils.getInstance().getZipNameWithOutSuffix();
        delete(deletes.get(deletPosition), zipName);
    }

    /**
     * 下载文件
     * @param fileName 文件名
     */
    private void download(String fileName) {
        // Downloads run on the shared pool; shutting it down stops further downloads.
        updateExecutorService.execute(new HtmlDownloadThread(this, fileName));
    }

    /**
     * 得到文件路径(没有hash)
     * @param filePath 文件路径
     * @return 去掉hash后的文件路径
     */
    private String getFilePathWithoutHash(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        String hash = getHash(filePath);
        if (TextUtils.isEmpty(hash)) {
            return filePath;
        }
        // Removes the dot and the hash, for example "app.1a.js" becomes "app.js".
        return filePath.replace("." + hash, "");
    }

    /**
     * hash：文件名按"."恰好分成三段时取中间一段
     * @param path 文件路径
     * @return hash，没有则返回空串
     */
    private String getHash(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // Only the last path segment is examined, so dots in folder names are ignored.
        if (path.contains(File.separator)) {
            String[] names = path.split(File.separator);
            path = names[names.length - 1];
        }
        if (path.contains(".")) {
            String[] hashs = path.split("\\.");
            // "app.js" has two parts and yields no hash; "app.1a.js" yields "1a"; "a.b.c.js" has
            // four parts and also yields none.
            if (hashs.length == 3) {
                return hashs[1];
            }
        }
        return "";
    }

    /**
     * 得到下载文件的本地保存位置，必要时创建所在文件夹
     * @param urlPath 文件路径
     * @return 本地文件
     */
    final File getHtmlFile(String urlPath) {

        // Example: "/html/js/app.js" becomes "/js/app.js", so the folder is base + "/js" and the
        // target is app.js inside it.
        String path = urlPath.replace("/html/", "/");

        String folderPath;

        if (path.contains("/")) {
            folderPath = path.substring(0, path.lastIndexOf('/'));
        } else {
            folderPath = "";
        }

        String zipName = LoadHtmlUtils.getInstance().getZipNameWithOutSuffix();
        String basePath;
        if (TextUtils.isEmpty(zipName)) {
            basePath = rootFolderName + File.separator;
        } else {
            basePath = rootFolderName + File.separator + zipName + File.separator;
        }
        folderPath = basePath + folderPath;
        File file = new File(folderPath);
        File target;
        if (urlPath.contains("/")) {
            String[] strings = urlPath.split("/");
            // The file name comes from urlPath, while the folder comes from the mapped path.
            target = new File(file, strings[strings.length - 1]);
        } else {
            target = new File(file, urlPath);
        }
        try {
            if (!isInsideFolder(basePath, target)) {
                throw new IOException("路径超出根目录：" + urlPath);
            }
        } catch (IOException e) {
            // Lets the IOException escape this method, which declares no checked exception, as an
            // unchecked throw.
            throw rethrowUnchecked(e);
        }
        // Creates the parent folders so the caller can write the target directly; a failed mkdirs
        // is only logged.
        if (!file.exists()) {
            boolean result = file.mkdirs();
            AppLogger.info(TAG, "创建文件夹/" + folderPath + (result ? "成功" : "失败"));
        }
        return target;
    }

    /**
     * 判断文件是否位于指定文件夹之内
     * @param folderPath 文件夹路径
     * @param file 文件
     * @return 位于文件夹之内返回true
     */
    private static boolean isInsideFolder(String folderPath, File file) throws IOException {
        String base = new File(folderPath).getCanonicalPath();
        // The trailing separator stops a sibling such as "/root/ab" passing as inside "/root/a";
        // the base folder itself does not count as inside.
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * GET方式获取 HttpURLConnection
     * @param fileName 地址
     * @return 连接
     */
    final HttpURLConnection getHttpURLConnection(String fileName) {
        try {
            URL url = new URL(fileName);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            // Connect timeout is 60 seconds and read timeout is 90 seconds.
            urlConnection.setConnectTimeout(60000);
            urlConnection.setReadTimeout(90000);
            urlConnection.setRequestMethod("GET");
            return urlConnection;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * POST方式获取 HttpURLConnection
     * @param ipUrl 地址
     * @param postParam 请求体
     * @return 连接
     */
    final HttpURLConnection getHttpURLConnection2(String ipUrl, String postParam) {
        try {
            URL url = new URL(ipUrl);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(60000);
            urlConnection.setReadTimeout(90000);
            // The body uses the platform default charset and is fully written and closed before
            // the connection is returned.
            byte[] bs = postParam.getBytes();
            urlConnection.setRequestProperty("User-Agent", "mtnos");
            urlConnection.setRequestProperty("Content-Type", "application/mtzip");
            urlConnection.setRequestMethod("POST");
            urlConnection.getOutputStream().write(bs, 0, bs.length);
            urlConnection.getOutputStream().flush();
            urlConnection.getOutputStream().close();
            return urlConnection;
        } catch (Throwable t) {
            // Any failure, from parsing the URL to writing the body, reaches the caller unchecked.
            throw rethrowUnchecked(t);
        }
    }

    private boolean isDownloadHtmlListenerNotEmpty() {
        return options != null && options.getDownloadHtmlListener() != null;
    }

    private boolean isMultipleDownload() {
        return options != null && options.isMultipleDownload();
    }

    /**
     * 多个下载
     */
    private void multipleDownload() {
        // Every file is submitted at once; with the pool of four, at most four download at the
        // same time.
        for (int i = 0; i < needUpdateList.size(); i++) {
            download(needUpdateList.get(i));
        }
    }

    /**
     * 下载完成了
     */
    private void onDownloadComplete() {
        // The config is saved before the listener hears onComplete; the failure path skips this so
        // the files are listed again next time.
        HtmlHotUpdateService.setWebAppZipConfigData(this, options, localBeanString);

        // 回调主线程
        if (isDownloadHtmlListenerNotEmpty()) {
            options.getDownloadHtmlListener().onComplete();
        }
        AppLogger.info(TAG, "下载完毕");
        try {
            // Cleanup runs after the listener callback and ends the service through stopSelf.
            deleteRepeatFileOnThread();
        } catch (Exception e) {
            FileUtilsHelper.logError(e);
        }
    }

    @SuppressWarnings("unchecked")
    private void parseIntentParams(Intent intent) {

        // With no extras the lists keep their previous values, or stay null on a first start.
        if (intent == null || intent.getExtras() == null) {
            return;
        }

        // Missing strings default to an empty string.
        rootFolderName = intent.getExtras().getString("rootFolderName", "");
        localBeanString = intent.getExtras().getString("localBeanString", "");
        needUpdateList = (List<String>) intent.getExtras().getSerializable("needUpdateFileList");
        needDeleteList = (List<String>) intent.getExtras().getSerializable("needDeleteFileList");

        // Empty lists stand in for absent ones so later size and get calls need no null checks.
        if (needUpdateList == null) {
            needUpdateList = new ArrayList<>();
        }
        if (needDeleteList == null) {
            needDeleteList = new ArrayList<>();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == DOWNLOAD_SUCCESS) {
            // Runs on the main thread, so the counter and alreadyDownload are updated without
            // locking.
            downloadCount++;
            String urlPath = (String) msg.obj;
            alreadyDownload.add(urlPath);
            AppLogger.info(TAG, String.format("下载成功：%s (%s / %s)", urlPath, downloadCount, allCount));

            if (isDownloadHtmlListenerNotEmpty()) {
                options.getDownloadHtmlListener().onDownload(allCount, downloadCount, urlPath);
            }
            if (isMultipleDownload()) {
                // In parallel mode results arrive in any order, so completion is detected by
                // count, not by position.
                if (downloadCount >= allCount) {
                    onDownloadComplete();
                }
            } else {
                continueDownload();
            }
        } else if (msg.what == DOWNLOAD_FAIL) {
            // A failed file ends the download as a network error, once: the pool is shut down
            // and the config is not written, so the next update check lists the file again.
            if (LoadHtmlUtils.getInstance().isCancelDownload() || updateExecutorService.isShutdown()) {
                // A cancel, or a failure already handled, makes any later failure messages do
                // nothing.
                return true;
            }
            updateExecutorService.shutdownNow();
            callBackDisNeedDownload(DisNeedDownloadCode.NETWORK_ERROR);
            stopSelf();
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelDownloadEvent(Object message) {
        // Every posted event of type Object reaches this method, but only the exact string
        // "cancelDownload" cancels.
        if (message instanceof String && "cancelDownload".equals(message.toString())) {
            //取消
            try {
                // The try also covers a cancel that arrives before onStartCommand has created the
                // pool.
                updateExecutorService.shutdownNow();
            } catch (Exception e) {
                FileUtilsHelper.logError(e);
            }

            if (isDownloadHtmlListenerNotEmpty()) {
                options.getDownloadHtmlListener().onCancel();
            }

            try {
                // Only older versions of files that finished downloading before the cancel are
                // removed, and the config is not saved.
                deleteRepeatFileOnThread();
            } catch (Exception e) {
                FileUtilsHelper.logError(e);
            }

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered for the service's lifetime and released in onDestroy; both calls are needed
        // so events stop after destruction.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        AppLogger.info(TAG, "onDestroy");
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service; binding is not supported.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        parseIntentParams(intent);

        if (needUpdateList != null) {
            // allCount keeps its previous value when the intent carried no lists.
            allCount = needUpdateList.size();
        }

        options = LoadHtmlUtils.getInstance().getOptions();
        if (options != null) {
            downloadUrl = ValueConverter.toStringSafe(LoadHtmlUtils.getInstance().getOptions().getDownloadUrl());
        }

        alreadyDownload = new ArrayList<>();

        // Created here on the main thread, so handleMessage always runs on the main thread.
        handler = new Handler(this);
        updateExecutorService = Executors.newFixedThreadPool(4); // 最多4个线程 封装成线程池 FixedThreadPool
        startUpdateMission();

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 开始下载
     */
    public void startUpdateMission() {
        if (isDownloadHtmlListenerNotEmpty()) {
            // onStart fires even with an empty list, so a listener sees onStart(0) just before
            // onDisNeedDownload.
            options.getDownloadHtmlListener().onStart(allCount);
        }

        // Reset on each start so a new run counts from zero.
        downloadCount = 0;
        if (needUpdateList == null || needUpdateList.isEmpty()) {
            callBackDisNeedDownload(DisNeedDownloadCode.VERSION_NOT_UPDATE_FILE);
            stopSelf();
            return;
        }
        if (isMultipleDownload()) {
            multipleDownload();
        } else {
            continueDownload();
        }
    }

    /**
     * 不声明受检异常地重新抛出异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast to T compiles away, so the original exception is thrown as is; the
        // return type only lets callers write "throw".
        throw (T) thrown;
    }
}
