/*
 * Runs the update pipeline for local HTML packages as an Android Service. Each start intent
 * carries an action that init and doAction turn into work; when the intent's auto flag is set,
 * each stage starts the next through autoDoNextAction. The chain copies bundled zips from assets,
 * extracts them, fetches the zip configuration from the server, verifies every extracted file by
 * SHA-256, then downloads failed files or whole zips and extracts those, ending in
 * HtmlUpdateSuccessEvent. Stages hand off through EventBus events whose @Subscribe handlers run on
 * the main thread, while copy, check and unzip run on executorService and downloads on
 * singleFileDownloadService. zipConfig with each item's ZipState, allDownloadTaskMap and
 * allNeedUnZipConfigList form the state these stages share.
 */
package cn.cytenix.web.localhtml;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import app.core.ActivityStack;
import app.core.DateFormatter;
import app.core.FileUtils2;
import app.core.MessageHandler;
import app.core.ValueConverter;
import app.core.AppLogger;

import app.files.FileUtilsHelper;
import files.PathUtils;
import app.files.ZipExtractor;

import app.web.dialog.ErrorDialog;
import app.web.dialog.ZipProgressDialog;

import cn.cytenix.multithreaddownload.DownloadTask;
import cn.cytenix.multithreaddownload.SingleDownload;
import cn.cytenix.multithreaddownload.bean.DownloadTaskState;
import cn.cytenix.multithreaddownload.bean.FileMd5Type;
import cn.cytenix.multithreaddownload.interfaces.DownloadTaskCallback;
import cn.cytenix.util.MtHttpClient;
import cn.cytenix.web.bean.FileDownloadTaskState;
import cn.cytenix.web.bean.FileInfoListItem;
import cn.cytenix.web.bean.HtmlUpdateErrorCode;
import cn.cytenix.web.bean.ZipConfig;
import cn.cytenix.web.bean.ZipConfigItem;
import cn.cytenix.web.bean.ZipState;
import cn.cytenix.web.eventbusobject.CopyFileFinishEvent;
import cn.cytenix.web.eventbusobject.DownloadSingleFileFinishEvent;
import cn.cytenix.web.eventbusobject.ErrorMessageDialogCloseEvent;
import cn.cytenix.web.eventbusobject.ErrorMessageDialogIgnoreEvent;
import cn.cytenix.web.eventbusobject.HtmlUpdateCacheClearEvent;
import cn.cytenix.web.eventbusobject.HtmlUpdateErrorEvent;
import cn.cytenix.web.eventbusobject.HtmlUpdateSuccessEvent;
import cn.cytenix.web.eventbusobject.RequestUpdateServerConfigEvent;
import cn.cytenix.web.eventbusobject.ServiceConfigUpdateFinishEvent;
import cn.cytenix.web.eventbusobject.UpdateZipDialogMessageEvent;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 本地Html资源的更新服务:复制assets中的zip、解压、校验文件、从服务器下载缺失的文件
 */
public class HtmlService extends Service implements Handler.Callback {

    //----------------------------------------------------------常量(对外)---------------------------------------------
    //开启服务的标志
    public static final String ACTION_COPY_ZIP = "cn.cytenix.web.localhtml.HtmlService.action_copy";
    /**
     * Only loads zipConfig and applies the name filters; InitAction starts no follow-up stage, so
     * the chain stops after it.
     */
    public static final String ACTION_INIT = "cn.cytenix.web.localhtml.HtmlService.action_init";
    /**
     * Verifies extracted files against their listed hashes, stores the failures in each ZipState
     * and then, with the auto flag set, continues with ACTION_UPDATE on the same pool thread.
     */
    public static final String ACTION_CHECK = "cn.cytenix.web.localhtml.HtmlService.action_check";
    /**
     * Builds download tasks from the error lists left by ACTION_CHECK; unlike the other actions it
     * runs directly on whichever thread calls doAction, not on executorService.
     */
    public static final String ACTION_UPDATE = "cn.cytenix.web.localhtml.HtmlService.action_update";
    /**
     * Deletes stale files beside extracted zips; it is the only handled action for which the
     * progress dialog is not shown.
     */
    public static final String ACTION_CLEAN = "cn.cytenix.web.localhtml.HtmlService.action_clean";
    /**
     * Extracts every enabled zip whose ZipState is marked needUnZip, then moves on to the server
     * config request once all of them have finished.
     */
    public static final String ACTION_UNZIP = "cn.cytenix.web.localhtml.HtmlService.action_unzip";
    /**
     * Only posts RequestUpdateServerConfigEvent, so the HTTP request always starts from the
     * main-thread subscriber even when a pool thread reaches this stage.
     */
    public static final String ACTION_GET_SERVER_INFO = "cn.cytenix.web.localhtml.HtmlService.action_get_server_info";

    /**
     * Boolean extra, read with a default of true; when false, autoDoNextAction returns at once and
     * each action stops after its own stage.
     */
    public static final String KEY_AUTODONEXTACTION = "cn.cytenix.web.localhtml.HtmlService.autoDoNextAction";

    /**
     * String list extras passed to ZipConfig.initZipConfigEnableList to shape which items are
     * enabled; init rebuilds both lists from every intent, so a start without them drops the
     * filters of the previous start.
     */
    public static final String KEY_IGNORE_FUNC_NAME_LIST = "cn.cytenix.web.localhtml.HtmlService.ignoreFuncNameList";
    public static final String KEY_INCLUDE_ONLY_FUNC_NAME_LIST = "cn.cytenix.web.localhtml.HtmlService.includeOnlyFuncNameList";

    //多线程处理任务的默认线程个数
    private final static int MAX_THREAD_COUNT = 4;

    /**
     * A window of 5000 ms: a config request made within this time of the last successful one is
     * answered with a success event without contacting the server.
     */
    private final static long LAST_UPDATE_SUCCESS_TIME_MAX = 1000 * 5;
    //上次更新成功的时间,用于时间判定,避免短时间内重复请求
    private long lastUpdateSuccessTime = 0;

    //----------------------------------------------------------变量(多线程)---------------------------------------------
    //需要解压缩的ZipConfigItem集合
    private List<ZipConfigItem> allNeedUnZipConfigList;
    //需要下载的文件,全部添加到这里
    private Map<String, FileDownloadTaskState> allDownloadTaskMap;
    //需要下载的总文件大小
    private int totalDownloadFileSize;

    //------------------------------------------------------------成员变量---------------------------------------------

    private boolean autoDoNextAction;
    /**
     * Refilled from each start intent in init and reapplied to the enabled list on every
     * checkZipConfig call.
     */
    private List<String> ignoreFuncNameList;
    private List<String> includeOnlyFuncNameList;
    /**
     * Read from LoadHtmlUtils in init; onStartCommand drops intents while those options are null,
     * so every action runs with options set.
     */
    private LocalHtmlOptions options;

    /**
     * Set to the service itself in init and used for the HTTP request and for building download
     * URLs.
     */
    private Context context;
    //检测更新的接口
    private String checkUpdateUrl;

    //全局状态管理
    private ZipConfig zipConfig;

    //更新进度的dialog
    private ZipProgressDialog updateZipDialog;

    //文件下载的任务执行Callback
    private FileDownloadTaskCallback fileDownloadTaskCallback;

    //错误提示Dialog
    private ErrorDialog errorMessageDialog;

    /**
     * Fixed pool of MAX_THREAD_COUNT threads for the copy, init, check, unzip and clean runnables,
     * so actions started back to back can run at the same time.
     */
    private ExecutorService executorService;

    //单个文件下载的线程池
    private ExecutorService singleFileDownloadService;

    //---------------------------------------------------------基本函数-----------------------------------------------------

    @Override
    public IBinder onBind(Intent intent) {
        // Only the started form of the service is used; returning null means no client can bind to
        // it.
        return null;
    }

    /**
     * Every accepted start re-runs init, so filters, the auto flag and the dialog owner follow the
     * latest intent before the action is dispatched. Intents with no action, or arriving before
     * LoadHtmlUtils has options, are dropped without init. The progress dialog is shown only when
     * doAction reports work and a dialog exists, which needs a current Activity during init.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent == null || intent.getAction() == null || LoadHtmlUtils.getInstance().getOptions() == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        init(intent);
        //处理需要执行的任务类型
        String action = intent.getAction();
        boolean isWork = doAction(action);
        if (isWork && updateZipDialog != null) {
            updateZipDialog.dialog.show();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Maps an action string to work and returns whether it counts as dialog-worthy: false for
     * ACTION_CLEAN and unknown strings, true for the rest. Most actions are queued on
     * executorService; ACTION_GET_SERVER_INFO only posts an event, and ACTION_UPDATE runs inline,
     * so download setup happens on the main thread from onStartCommand but on a pool thread when
     * CheckAllFileAction chains into it.
     */
    private boolean doAction(String action) {
        boolean isWork = true;
        switch (action) {
            case ACTION_COPY_ZIP:
                executorService.execute(new CopyAction());
                break;
            case ACTION_INIT:
                executorService.execute(new InitAction());
                break;
            case ACTION_GET_SERVER_INFO:
                postEvent(new RequestUpdateServerConfigEvent());
                break;
            case ACTION_CHECK:
                executorService.execute(new CheckAllFileAction());
                break;
            case ACTION_CLEAN:
                executorService.execute(new CleanFileAction());
                //清理任务不显示进度框
                isWork = false;
                break;
            case ACTION_UNZIP:
                executorService.execute(new UnZipFileAction());
                break;
            case ACTION_UPDATE:
                updateLocalMissFileByDownload();
                break;
            default:
                isWork = false;
                break;
        }
        return isWork;
    }

    /**
     * Refreshes per-start state before any action runs. The callback and the two collections are
     * created once and reused, but the filters and auto flag are rebuilt from this intent each
     * time. The order matters: the filter lists must be filled before checkZipConfig, which
     * rebuilds the enabled list from them.
     */
    private void init(Intent intent) {
        FileUtilsHelper.register2(this);
        this.context = this;
        options = LoadHtmlUtils.getInstance().getOptions();
        this.checkUpdateUrl = options.getCheckUpdateUrl();

        ignoreFuncNameList = new ArrayList<>();
        includeOnlyFuncNameList = new ArrayList<>();
        autoDoNextAction = intent.getBooleanExtra(KEY_AUTODONEXTACTION, true);
        if (intent.hasExtra(KEY_IGNORE_FUNC_NAME_LIST)) {
            ignoreFuncNameList.addAll(intent.getStringArrayListExtra(KEY_IGNORE_FUNC_NAME_LIST));
        }
        if (intent.hasExtra(KEY_INCLUDE_ONLY_FUNC_NAME_LIST)) {
            includeOnlyFuncNameList.addAll(intent.getStringArrayListExtra(KEY_INCLUDE_ONLY_FUNC_NAME_LIST));
        }

        if (fileDownloadTaskCallback == null) {
            fileDownloadTaskCallback = new FileDownloadTaskCallback();
        }

        if (allNeedUnZipConfigList == null) {
            allNeedUnZipConfigList = new ArrayList<>();
        }
        if (allDownloadTaskMap == null) {
            allDownloadTaskMap = new LinkedHashMap<>();
        } else {
            // A repeated start cancels the previous download round: tasks are told to stop, the
            // map is emptied and the download pool is replaced.
            stopAllDownloadTask();
        }
        //初始化线程池
        int size = MAX_THREAD_COUNT;
        // The thread count from the config only takes effect when the download pool is first
        // created; once stopAllDownloadTask has replaced the pool it has MAX_THREAD_COUNT threads.
        if (checkZipConfig()) {
            size = this.zipConfig.getDownloadThreadCount();
        }
        if (executorService == null) {
            executorService = Executors.newFixedThreadPool(MAX_THREAD_COUNT);
        }
        if (singleFileDownloadService == null) {
            singleFileDownloadService = Executors.newFixedThreadPool(size);
        }

        // Dialogs belong to an Activity; each is rebuilt when missing, when the current Activity
        // changed or when its dialog is gone, and a replaced one is passed to unregister2 first.
        // With no current Activity the existing dialogs are left as they are.
        Activity curActivity = getCurrentActivity();
        if (curActivity != null) {
            if (this.updateZipDialog == null || this.updateZipDialog.activity != curActivity || this.updateZipDialog.dialog == null) {
                if (this.updateZipDialog != null) {
                    FileUtilsHelper.unregister2(updateZipDialog);
                }
                updateZipDialog = new ZipProgressDialog(curActivity);
            }
            FileUtilsHelper.register2(updateZipDialog);

            if (this.errorMessageDialog == null || errorMessageDialog.activity != curActivity || this.errorMessageDialog.dialog == null) {
                if (this.errorMessageDialog != null) {
                    FileUtilsHelper.unregister2(errorMessageDialog);
                }
                errorMessageDialog = new ErrorDialog(curActivity);
            }
            FileUtilsHelper.register2(errorMessageDialog);
        }
    }

    /**
     * Balances the register2 calls made in init, drops both dialogs, resets the request throttle
     * so the next run always asks the server, and stops every download task.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        FileUtilsHelper.unregister2(this);
        if (updateZipDialog != null) {
            FileUtilsHelper.unregister2(updateZipDialog);
            updateZipDialog = null;
        }
        if (errorMessageDialog != null) {
            FileUtilsHelper.unregister2(errorMessageDialog);
            errorMessageDialog = null;
        }
        lastUpdateSuccessTime = 0;
        stopAllDownloadTask();
    }

    /**
     * Asks the server for the zip configuration unless the last success was under 5000 ms ago.
     * Example: a success at 10,000 ms and a new request at 13,000 ms gives 3,000 < 5,000, so a
     * success event is posted at once and ACTION_CHECK follows; 0 means no success yet and always
     * requests. The reply is handled in handleMessage, since this service is the Handler.Callback
     * given to MessageHandler.
     */
    private void requestUpdate() {
        //小于5秒,不进行请求了
        if (lastUpdateSuccessTime > 0 && (System.currentTimeMillis() - lastUpdateSuccessTime) < LAST_UPDATE_SUCCESS_TIME_MAX) {
            //执行完毕回调
            postServiceConfigUpdateFinishEvent(true, "");
            return;
        }

        HashMap<String, Object> parmas = new HashMap<String, Object>();
        // The request is sent with an empty parameter map; handleMessage later recognises its
        // replies by checkUpdateUrl.hashCode().
        MtHttpClient.getInstance().startRequestSimple(context, new MessageHandler(this, context), checkUpdateUrl, parmas, true, null);
    }

    /**
     * Merges a server config into local state. First each enabled server item takes over the
     * ZipState of the local item with the same funcName, preferring the same scope, or gets a
     * fresh state marked as downloaded from the server. Then the new config replaces zipConfig,
     * and items that already existed are put back as the old objects carrying the server's file
     * list. The enabled list is rebuilt and the result saved.
     */
    private void copyConfig2Local(ZipConfig config) {
        if (config != null) {
            List<ZipConfigItem> serverConfigEnableList = config.initZipConfigEnableList(ignoreFuncNameList, includeOnlyFuncNameList);
            // A config whose enabled list is still null after filtering is ignored entirely and
            // the current zipConfig stays in use.
            if (config.getZipConfigEnableList() != null) {
                //copy本地的压缩状态到服务器配置中
                for (ZipConfigItem item : config.getZipConfigEnableList()) {
                    // Lookup goes through the enabled list of the config still in use; a null
                    // zipConfig simply makes every item count as new.
                    ZipConfigItem zipConfigItemByFuncName = getZipConfigItemByFuncName(zipConfig, item.getFuncName(), item.getScope());
                    if (zipConfigItemByFuncName != null && zipConfigItemByFuncName.getZipState() != null) {
                        ZipState oldState = zipConfigItemByFuncName.getZipState();
                        item.setZipState(oldState);
                        AppLogger.info("WebSDK", "执行更新ZipConfigItem的是:" + item.getZipFileName());
                    } else {
                        //重置状态,标记为从服务器下载
                        AppLogger.info("WebSDK", "执行更新ZipConfigItem,重置的是:" + item.getZipFileName());
                        ZipState state = new ZipState();
                        state.restState();
                        state.setFromServerDownload(true);
                        // Marking new items as server-sourced keeps copyAssetZipFile2SdCard from
                        // overwriting them with a bundled zip later.
                        item.setZipState(state);
                    }
                }
                // The swap must happen before the next loop, which writes into the new full list
                // through this.zipConfig while oldConfig still supplies the previous items.
                ZipConfig oldConfig = zipConfig;
                zipConfig = config;
                //相同的配置项沿用旧的,只更新其文件清单
                for (ZipConfigItem item : serverConfigEnableList) {
                    // Here the old config's full list is searched, not its enabled list; every new
                    // entry that isSameConfig matches is replaced by the old item, which keeps its
                    // ZipState and receives only the server's file list.
                    ZipConfigItem zipConfigItemByFuncName = getZipConfigItemByFuncName(oldConfig == null ? null : oldConfig.getZipConfig(), item.getFuncName(), item.getScope());
                    if (zipConfigItemByFuncName != null) {
                        for (int index = 0; index < this.zipConfig.getZipConfig().size(); index++) {
                            ZipConfigItem sconfig = this.zipConfig.getZipConfig().get(index);
                            if (sconfig.isSameConfig(zipConfigItemByFuncName)) {
                                zipConfigItemByFuncName.setFileInfoList(sconfig.getFileInfoList());
                                this.zipConfig.getZipConfig().set(index, zipConfigItemByFuncName);
                                AppLogger.info("WebSDK", "没有进行更新配置的:" + zipConfigItemByFuncName.getFuncName());
                            }
                        }
                    }
                }
                // The full list now holds different objects, so the enabled list is rebuilt from
                // it before the config is saved.
                zipConfig.initZipConfigEnableList(ignoreFuncNameList, includeOnlyFuncNameList);
                //服务器拿回来的最新的配置,进行缓存
                saveZipConfigMemoryCache();
            }
        }
    }

    /**
     * Reports the end of the config step; onServiceConfigUpdateFinishEvent turns success into
     * ACTION_CHECK and failure into a SERVER error carrying this text.
     */
    private void postServiceConfigUpdateFinishEvent(boolean success, String error) {
        ServiceConfigUpdateFinishEvent event = new ServiceConfigUpdateFinishEvent();
        event.setSuccess(success);
        event.setErrorMessage(error);
        postEvent(event);
    }

    /**
     * 保存到内存数据库
     */
    private void saveZipConfigMemoryCache() {
        // Needs a non-null zipConfig; it is called after config merges, full file checks, finished
        // extraction rounds and final success.
        zipConfig.save();
    }

    /**
     * 从assets分发zip到SD卡
     */
    public void copyAssetZipFile2SdCard() {
        // Copies each enabled bundled zip to the SD card directory unless a matching copy is
        // already there. Without a usable config it returns before posting CopyFileFinishEvent, so
        // the chain stops here.
        if (!checkZipConfig()) {
            return;
        }

        final AssetManager manager = getAssets();
        String fileOnAssetsPath = options.getZipAssetsPath();
        AppLogger.info("WebSDK", fileOnAssetsPath + ",开始复制...");
        //拷贝,并根据存在状态改变状态
        boolean isAllSuccess = true;
        for (int index = 0; index < zipConfig.getZipConfigEnableList().size(); index++) {
            ZipConfigItem item = zipConfig.getZipConfigEnableList().get(index);

            String fileOnAssetName = item.getZipFileName();
            String fileOnAssetsFullPath = PathUtils.joinPath(fileOnAssetsPath, fileOnAssetName);
            String fileOnSdCardPath = PathUtils.joinPath(options.getZipSdcardDirectory(), fileOnAssetName);
            File fileOnSdCard = new File(fileOnSdCardPath);
            // Items whose state says they came from the server are never replaced by the bundled
            // copy, and they send no progress message.
            if (!item.getZipState().isFromServerDownload()) {
                //计算assets中文件的sha256
                String assetsHash;
                // The asset digest only proves the asset can be opened and read; when that fails
                // the hash is empty and the item is skipped with no copy, no progress message and
                // no effect on isAllSuccess.
                try {
                    InputStream in = getAssets().open(fileOnAssetsFullPath);
                    byte[] buffer = new byte[1024];
                    MessageDigest digest = MessageDigest.getInstance("SHA-256");
                    int len;
                    while ((len = in.read(buffer)) > 0) {
                        digest.update(buffer, 0, len);
                    }
                    in.close();
                    assetsHash = FileUtils2.toHexStringEx(digest.digest());
                } catch (Exception e) {
                    FileUtilsHelper.logError(e);
                    assetsHash = "";
                }
                if (!TextUtils.isEmpty(assetsHash)) {
                    // A copy is skipped only when the item has a hash and the SD card file matches
                    // it; with no hash the asset is copied every time, because checkFileMd5 alone
                    // would accept any file for an empty hash.
                    boolean hashIsEmpty = TextUtils.isEmpty(item.getFileHash());
                    boolean localFileHashOk = checkFileMd5(fileOnSdCard, item.getFileHash());
                    //已经存在且校验通过就不复制了,如果校验失败,也需要重新复制文件
                    if (!hashIsEmpty && localFileHashOk) {
                        AppLogger.info("WebSDK", "已经存在,不需要复制,跳过..." + fileOnAssetName);
                        // An unchanged zip is left out of the next extraction.
                        item.getZipState().setNeedUnZip(false);
                    } else {
                        AppLogger.info("WebSDK", String.format(Locale.getDefault(), "开始复制资源文件%s,到%s", fileOnAssetName, fileOnSdCardPath));
                        boolean result = FileUtilsHelper.copyAsset(manager, fileOnAssetsFullPath, fileOnSdCardPath);
                        if (result) {
                            // A fresh copy resets the item's ZipState through restState, while a
                            // failed copy only marks the whole run as failed and leaves the state
                            // untouched.
                            item.getZipState().restState();
                        } else {
                            isAllSuccess = false;
                        }
                    }
                    //发送进度消息
                    postDialogUpdateMessage(index, zipConfig.getZipConfigEnableList().size(), "正在校验文件...");
                }
            }
        }

        // One event for the whole run: onCopyFileFinishEvent continues to ACTION_UNZIP only when
        // every attempted copy succeeded.
        CopyFileFinishEvent event = new CopyFileFinishEvent();
        event.setSuccess(isAllSuccess);
        postEvent(event);
    }

    private boolean checkAssetFileMd5(ZipConfigItem item, String assetsHash) {
        if (TextUtils.isEmpty(item.getFileHash())) {
            return true;
        }
        return item.getFileHash().equalsIgnoreCase(assetsHash);
    }

    /**
     * Searches the enabled list of the given config; a null config or a null enabled list yields
     * null.
     */
    private ZipConfigItem getZipConfigItemByFuncName(ZipConfig config, String funcName, String scope) {
        if (config != null && config.getZipConfigEnableList() != null) {
            return getZipConfigItemByFuncName(config.getZipConfigEnableList(), funcName, scope);
        }
        return null;
    }

    /**
     * Returns the item with the same funcName and scope, or else the last item with the same
     * funcName. Example: for [A/x, A/y, A/z], asking for A and y returns A/y at once, while A and
     * w returns A/z. funcName and scope must not be null, since equals is called on them.
     */
    private ZipConfigItem getZipConfigItemByFuncName(List<ZipConfigItem> list, String funcName, String scope) {
        ZipConfigItem result = null;
        if (list != null) {
            for (ZipConfigItem item : list) {
                if (funcName.equals(item.getFuncName())) {
                    if (scope.equals(item.getScope())) {
                        result = item;
                        break;
                    } else {
                        result = item;
                    }
                }
            }
        }
        return result;
    }

    /**
     * 初始化Zip配置
     */
    public void initAllZip() {
        // Works only through checkZipConfig's side effects: loading the config when none is held
        // and reapplying the filters to the enabled list.
        checkZipConfig();
    }

    /**
     * 解压缩文件到指定的文件夹
     */
    public void unZipFile() {
        // Starts an extraction for each enabled item marked needUnZip whose zip is present and
        // matches its hash. Completion is reported per zip through the listener, and
        // checkUnZipState decides when the whole round is done.
        if (!checkZipConfig()) {
            return;
        }
        final int totalZipCount = zipConfig.getZipConfigEnableList().size();
        int startZipCount = 0;
        for (int index = 0; index < totalZipCount; index++) {
            final ZipConfigItem item = zipConfig.getZipConfigEnableList().get(index);
            final int currentZipIndex = index;
            final String zipFileOnSdCardPath = item.getDownloadFilePathForZip();
            final String unZipPath = item.getUnZipPath();
            File fileOnSdCard = new File(zipFileOnSdCardPath);
            //检测文件的完整性
            boolean fileIsExist = FileUtils2.fileExists(fileOnSdCard) && FileUtils2.fileSize(fileOnSdCard) > 0;
            // The hash check passes at once when the item has no hash; a zip counts as present
            // only if it exists with a non-zero size.
            boolean hashOk = isZipFileVail(item, fileOnSdCard);
            item.getZipState().setCheckHash(hashOk);
            item.getZipState().setUnZipPath(unZipPath);
            //只解压需要解压的zip
            if (item.getZipState().isNeedUnZip()) {
                // Only items marked needUnZip are considered here; the rest are flagged unZipError
                // with needUnZip cleared, which keeps them out of checkUnZipState's totals.
                if (fileIsExist && hashOk) {
                    // unZipFinish is cleared before starting, so checkUnZipState counts this item
                    // as pending until onComplete sets it.
                    item.getZipState().setUnZipFinish(false);
                    // Counts extractions actually started; when it stays 0 no listener callback
                    // can arrive and the next stage is started below instead.
                    startZipCount++;
                    ZipExtractor.extractZip(unZipPath, new CopyHtmlListenerLogImpl() {
                        @Override
                        public void onCopy(int totalSize, int currentSize, String mes) {
                            super.onCopy(totalSize, currentSize, mes);
                            // Sends progress inside this zip together with its place among all
                            // enabled zips, for example 300 of 900 while at part index 1 of 5.
                            postDialogUpdateMessage(currentSize, totalSize, currentZipIndex, totalZipCount, "正在解压文件...");
                        }

                        @Override
                        public void onComplete() {
                            AppLogger.info("WebSDK", String.format(Locale.getDefault(), "压缩包解压成功:%s", unZipPath));
                            // Each finished zip triggers a fresh summary in checkUnZipState; only
                            // the summary that sees every pending zip finished moves the chain on.
                            item.getZipState().setUnZipFinish(true);
                            checkUnZipState();
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            postDialogUpdateMessage(0, 1, currentZipIndex, totalZipCount, "正在解压文件...");
                        }

                        @Override
                        public void onError(Exception e) {
                            super.onError(e);
                            AppLogger.error("WebSDK", String.format(Locale.getDefault(), "压缩包解压失败,压缩包:%s,解压路径:%s", zipFileOnSdCardPath, unZipPath));
                            // A failed extraction clears needUnZip, so the item no longer counts
                            // in checkUnZipState's totals, and posts an UNZIP error naming the
                            // target path.
                            item.getZipState().setUnZipError(true);
                            item.getZipState().setNeedUnZip(false);
                            postErrorMessage(HtmlUpdateErrorCode.UNZIP, "解压失败:" + unZipPath);
                        }
                    }, zipFileOnSdCardPath);
                } else {
                    // A missing, empty or mismatching zip is marked finished with an error;
                    // because needUnZip is cleared before checkUnZipState runs, the item has
                    // already left the totals.
                    AppLogger.error("WebSDK", String.format(Locale.getDefault(), "压缩包解压失败,文件不存在,压缩包:%s,解压路径:%s", zipFileOnSdCardPath, unZipPath));
                    item.getZipState().setUnZipError(true);
                    item.getZipState().setNeedUnZip(false);
                    item.getZipState().setUnZipFinish(true);
                    checkUnZipState();
                }
            } else {
                item.getZipState().setUnZipError(true);
                item.getZipState().setNeedUnZip(false);
            }
        }

        // With nothing extracted, the chain goes straight on to the server config request.
        if (startZipCount == 0) {
            autoDoNextAction(ACTION_GET_SERVER_INFO);
        }
    }

    /**
     * Loads ZipConfig.getInstance() when no config is held, and returns false after logging while
     * the config or its full list is still null. On success it reapplies the current filters to
     * the enabled list on every call.
     */
    private boolean checkZipConfig() {
        if (zipConfig == null || zipConfig.getZipConfig() == null) {
            AppLogger.info("WebSDK", "初始化ZipConfig");
            if (zipConfig == null) {
                zipConfig = ZipConfig.getInstance();
            }
        }
        if (zipConfig == null || zipConfig.getZipConfig() == null) {
            AppLogger.error("WebSDK", "Web配置不能为空!,请调用GV.setZipConfig()方法");
            return false;
        } else {
            zipConfig.initZipConfigEnableList(ignoreFuncNameList, includeOnlyFuncNameList);
        }
        return true;
    }

    /**
     * An item without a hash is accepted without reading the file and its checkHash flag is left
     * as it was; otherwise the flag is set to the result of the check.
     */
    private boolean isZipFileVail(ZipConfigItem item, File zipFile) {
        if (TextUtils.isEmpty(item.getFileHash())) {
            return true;
        }
        boolean hashOk = checkFileMd5(zipFile, item.getFileHash());
        item.getZipState().setCheckHash(hashOk);
        return hashOk;
    }


    /**
     * 检测文件Zip是否存在
     */
    private boolean isZipFileNotExit(ZipConfigItem item) {
        // Decides from ZipState, not from the disk: true while extraction has not finished or no
        // unzip path was recorded.
        return !item.getZipState().isUnZipFinish() || TextUtils.isEmpty(item.getZipState().getUnZipPath());
    }

    /**
     * 所有文件校验
     */
    public void checkAllLocalFileAfterUnZip() {
        // Checks every enabled item in order, reporting each as a part of the total, and then
        // saves the error lists that ACTION_UPDATE reads.
        if (!checkZipConfig()) {
            return;
        }
        int count = zipConfig.getZipConfigEnableList().size();
        for (int index = 0; index < count; index++) {
            checkAllLocalFileByItem(index, count, zipConfig.getZipConfigEnableList().get(index));
        }
        saveZipConfigMemoryCache();
    }

    /**
     * 校验单个ZipConfigItem的所有文件
     */
    private void checkAllLocalFileByItem(final int index, final int count, ZipConfigItem item) {
        // Items without a file list keep their earlier error list and send no progress.
        if (item.getFileInfoList() == null) {
            return;
        }
        List<FileInfoListItem> errorFiles = new ArrayList<>();

        //文件丢了?
        // 1.zip没有解压缩
        // 2.zip解压成功了,文件被删除了
        if (isZipFileNotExit(item)) {
            // If the state says the zip was never extracted, every listed file counts as failed
            // without touching the disk.
            errorFiles.addAll(item.getFileInfoList());
        } else {
            String itemRootPath = item.getRootPathForItemFiles();
            int filecount = item.getFileInfoList().size();
            for (int index2 = 0; index2 < filecount; index2++) {
                FileInfoListItem fileIteminUnzipPath = item.getFileInfoList().get(index2);
                String fileFullPath = PathUtils.joinPath(itemRootPath, fileIteminUnzipPath.getPath());
                //校验不通过且大小大于0的文件记为错误文件
                boolean validResult = checkFileMd5(new File(fileFullPath), fileIteminUnzipPath.getHash());
                // Example: a mismatching entry of size 2048 is added, a missing entry of size 0 is
                // not, and an entry with an empty hash always passes because checkFileMd5 accepts
                // an empty expected hash.
                if (!validResult && fileIteminUnzipPath.getSize() > 0) {
                    errorFiles.add(fileIteminUnzipPath);
                }
                postDialogUpdateMessage(index2, filecount, index, count, "正在校验文件...");
            }
        }

        // Logs passed over total, for instance 8/10 when 2 of 10 files failed.
        AppLogger.info("WebSDK", "校验结果,成功数量为:" + (item.getFileInfoList().size() - errorFiles.size()) + "/" + item.getFileInfoList().size());

        // Replaces any earlier list, so each check gives ACTION_UPDATE results from this pass
        // only.
        item.getZipState().setFileInfoErrorList(errorFiles);
    }

    /**
     * Only items whose state marks them as extracted are considered. For each whose zip still
     * exists, every other file in the zip's directory last modified more than 86,400,000 ms (24
     * hours) ago is deleted; the zip itself is always kept, and a directory shared by several
     * items is scanned once per item.
     */
    private void cleanLocalCacheFile() {
        if (!checkZipConfig()) {
            return;
        }
        AppLogger.info("WebSDK", "执行清理,开始....");
        for (ZipConfigItem item : zipConfig.getZipConfigEnableList()) {

            if (isZipFileNotExit(item)) {
                continue;
            }

            File curFile = new File(item.getDownloadFilePathForZip());
            if (FileUtils2.fileExists(curFile)) {
                for (File f : curFile.getParentFile().listFiles()) {
                    long diff = System.currentTimeMillis() - f.lastModified();
                    if (!f.getAbsolutePath().equals(curFile.getAbsolutePath()) && diff > (1000 * 60 * 60 * 24)) {
                        FileUtils2.deleteFile(f);
                        AppLogger.info("WebSDK", "执行清理,路径:" + curFile.getName() + "," + DateFormatter.formatDateTime(new Date(f.lastModified()), "yyyy年MM月dd日 HH:mm:ss"));
                    }
                }
            }
        }
        AppLogger.info("WebSDK", "执行清理,结束....");
    }

    /**
     * Despite the name, it compares a SHA-256 digest, rendered by FileUtils2.toHexStringEx, with
     * the expected value ignoring case. An empty expected value passes without looking at the
     * file, a missing, non-regular or empty file fails, and a read error yields an empty digest
     * and therefore a mismatch.
     */
    private boolean checkFileMd5(File file, String md5) {
        if (TextUtils.isEmpty(md5)) {
            return true;
        }
        if (!file.isFile() || !file.exists() || file.length() <= 0 || TextUtils.isEmpty(md5)) {
            AppLogger.info("WebSDK", file.getName() + ",文件丢失!");
            return false;
        }
        MessageDigest digest = null;
        InputStream in = null;
        byte buffer[] = new byte[1024];
        int len;
        String localMd5;
        try {
            char[] hexDigits = FileUtils2.HEX_DIGITS;
            in = new FileInputStream(file);
            digest = MessageDigest.getInstance("SHA-256");

            while ((len = in.read(buffer)) > 0) {
                digest.update(buffer, 0, len);
            }
            in.close();
            localMd5 = FileUtils2.toHexStringEx(digest.digest());

        } catch (Exception e) {
            FileUtilsHelper.logError(e);
            localMd5 = "";
        }
        boolean md5Ok = md5.equalsIgnoreCase(localMd5);
        if (!md5Ok) {
            AppLogger.error("WebSDK", file.getName() + ",Sha256校验不通过!本地为:" + localMd5 + ",服务器为:" + md5);
        }
        return md5Ok;
    }

    private void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Summarises the extraction round over items still marked needUnZip. Example: 3 pending, 3
     * finished and 2 without error saves the state and posts an UNZIP error; 3 finished and 3
     * successful clears needUnZip on every enabled item and starts the config request. While any
     * pending zip is unfinished, or none is pending, nothing happens.
     */
    private void checkUnZipState() {
        if (zipConfig == null || zipConfig.getZipConfigEnableList() == null) {
            return;
        }
        int totalCount = 0;
        int finishCount = 0;
        int successCount = 0;
        for (int index = 0; index < zipConfig.getZipConfigEnableList().size(); index++) {
            ZipConfigItem configItem = zipConfig.getZipConfigEnableList().get(index);
            if (configItem.getZipState().isNeedUnZip()) {
                totalCount++;
                if (configItem.getZipState().isUnZipFinish()) {
                    finishCount++;
                    if (!configItem.getZipState().isUnZipError()) {
                        successCount++;
                    }
                }
            }
        }
        AppLogger.info("WebSDK", String.format(Locale.getDefault(), "解压状态_汇总,totalZipCount:%d,finishCount:%d,successCount:%d", totalCount, finishCount, successCount));
        if (totalCount > 0 && totalCount == finishCount) {
            //保存到内存数据库
            saveZipConfigMemoryCache();
            if (totalCount == successCount) {
                //全部解压缩成功,重置标志位,防止再次解压缩
                for (int index = 0; index < zipConfig.getZipConfigEnableList().size(); index++) {
                    ZipConfigItem configItem = zipConfig.getZipConfigEnableList().get(index);
                    configItem.getZipState().setNeedUnZip(false);
                }
                //执行下一步检测
                autoDoNextAction(ACTION_GET_SERVER_INFO);
            } else {
                postErrorMessage(HtmlUpdateErrorCode.UNZIP, "有压缩包解压还没解压成功,终止校验!");
            }
        }
    }

    /**
     * 复制文件完毕事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCopyFileFinishEvent(CopyFileFinishEvent event) {
        // A failed copy only marks the progress dialog as failed; no HtmlUpdateErrorEvent is
        // posted and the chain stops.
        if (event.isSuccess()) {
            //解压缩文件
            autoDoNextAction(ACTION_UNZIP);
        } else {
            postDialogUpdateFailMessage("复制文件错误");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestUpdateServerConfigEvent(RequestUpdateServerConfigEvent event) {
        // Runs the config request on the main thread, whichever thread posted the event.
        requestUpdate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceConfigUpdateFinishEvent(ServiceConfigUpdateFinishEvent event) {
        if (event.isSuccess()) {
            // A successful or throttled config step leads to the full file check.
            autoDoNextAction(ACTION_CHECK);
        } else {
            //服务拿回zip配置失败,进行提示
            postErrorMessage(HtmlUpdateErrorCode.SERVER, event.getErrorMessage());
        }
    }

    /**
     * 为指定的item添加下载任务
     *
     * @param item 指定要执行任务的item
     */
    private void updateAllFileByZipConfigItem(ZipConfigItem item) {
        // Queues downloads for one item from the error list left by the file check; items never
        // checked have no list and get no task. The item ends with either per-file tasks, a single
        // zip task, or an entry in allNeedUnZipConfigList when its zip on disk already matches.
        if(item.getZipState() == null ||item.getZipState().getFileInfoErrorList() == null ){
            return;
        }
        int maxZipDownloadCount = zipConfig.getMaxFileCountZip();
        String downloadUrl = LoadHtmlUtils.getInstance().getOptions().getDownloadUrl();
        Map<String,FileDownloadTaskState> localTaskCacheMap = new LinkedHashMap<>();
        // A relative download URL is prefixed with the client's protocol and server host; an
        // absolute one is used as given.
        if (!downloadUrl.startsWith("http")) {
            downloadUrl = MtHttpClient.getProtocolPrefix(this.context) + MtHttpClient.getInstance().getServerHost(this.context) + downloadUrl;
        }
        // An item whose state says it is not extracted is always fetched as its whole zip.
        if (isZipFileNotExit(item)){
            addZipFileTask(item,localTaskCacheMap,downloadUrl);
        }else{
            String itemRootPath = item.getRootPathForItemFiles();
            int totalDownloadSizeByItem = 0;
            for (FileInfoListItem droidItem : item.getZipState().getFileInfoErrorList()) {
                // The file URL joins base URL, the item's parent dir and the file's path as plain
                // strings, while the save path places the file's path under the item root.
                String droidFileUrl = downloadUrl + item.getParentDir() + droidItem.getPath();
                String saveDownloadSaveFilePath = PathUtils.joinPath(itemRootPath, droidItem.getPath());
                // Paths that canonicalise to somewhere outside the item root are not downloaded
                // and add nothing to the size total.
                if (!isInsideDirectory(itemRootPath, saveDownloadSaveFilePath)) {
                    AppLogger.error("WebSDK", "文件路径超出资源目录,跳过:" + droidItem.getPath());
                    continue;
                }
                String md5 = droidItem.getHash();
                SingleDownload singleDownload = new SingleDownload.Builder()
                        .context(this)
                        .url(droidFileUrl)
                        .downloadSaveFilePath(saveDownloadSaveFilePath)
                        .fileMd5Type(FileMd5Type.SHA256)
                        .md5(md5)
                        .downloadCallback(this.fileDownloadTaskCallback)
                        .build();
                singleDownload.getTask().setStartIndex(0);
                // Range 0 to the listed size, so the task length equals that size when
                // startAllDownloadTask adds it to the progress total.
                singleDownload.getTask().setEndIndex(droidItem.getSize());

                FileDownloadTaskState state = new FileDownloadTaskState();
                state.setTask(singleDownload.getTask());
                state.setFileHash(md5);
                state.setZip(false);
                // Tasks are keyed by expected hash, so two files with the same hash in one item
                // collapse to the later one.
                localTaskCacheMap.put(md5, state);

                totalDownloadSizeByItem += droidItem.getSize();
            }
            // Example: three failed files of 400 KB each total 1,200 KB, more than a 1,000 KB zip,
            // so the zip is fetched instead; the same happens when the task count exceeds the
            // config's maximum.
            boolean checkDownLoadSize = totalDownloadSizeByItem > item.getZipFileSize();
            if (checkDownLoadSize) {
                AppLogger.info("WebSDK", String.format(Locale.getDefault(), "总数下载大小为:%d,而zip的大小为:%d,改为下载zip包", totalDownloadSizeByItem, item.getZipFileSize()));
            }
            boolean checkDownLoadCount = localTaskCacheMap.size() > maxZipDownloadCount;
            if (checkDownLoadCount) {
                AppLogger.info("WebSDK", String.format(Locale.getDefault(), "总的文件个数为:%d,而接口限制文件同时下载数量为:%d,改为下载zip包", localTaskCacheMap.size(), maxZipDownloadCount));
            }
            //文件过大或过多,改为下载zip包
            if (checkDownLoadSize || checkDownLoadCount) {
                // addZipFileTask empties the per-file map first, so none of the per-file tasks
                // survive.
                addZipFileTask(item,localTaskCacheMap,downloadUrl);
            }
        }
        // Merged into the shared map by hash; a hash already queued by an earlier item keeps that
        // earlier task.
        for (Map.Entry<String, FileDownloadTaskState> entry : localTaskCacheMap.entrySet()) {
            if(!allDownloadTaskMap.containsKey(entry.getKey())){
                allDownloadTaskMap.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved first. The
     * separator is appended before the prefix test so that a root "/a/b" accepts "/a/b/x" but not
     * "/a/bc/x". A path that cannot be resolved counts as outside.
     */
    private static boolean isInsideDirectory(String rootPath, String filePath) {
        try {
            String root = new File(rootPath).getCanonicalPath();
            String target = new File(filePath).getCanonicalPath();
            String prefix = root.endsWith(File.separator) ? root : root + File.separator;
            return target.equals(root) || target.startsWith(prefix);
        } catch (IOException e) {
            FileUtilsHelper.logError(e);
            return false;
        }
    }

    /**
     * 检测所有的文件(依据ZipState状态),确定需要下载的文件(zip或非zip)并开始下载
     */
    public void updateLocalMissFileByDownload() {
        // Starts a fresh download round: both shared collections are cleared, tasks are built per
        // enabled item, and the round ends at once with success when nothing needs downloading or
        // extracting, or moves to ACTION_UNZIP when only on-disk zips are queued.
        if (!checkZipConfig()) {
            return;
        }
        this.allDownloadTaskMap.clear();
        this.allNeedUnZipConfigList.clear();

        for (ZipConfigItem droidItem : zipConfig.getZipConfigEnableList()) {
            updateAllFileByZipConfigItem(droidItem);
        }
        if(this.allDownloadTaskMap.isEmpty()){
            if(this.allNeedUnZipConfigList.isEmpty()){
                AppLogger.error("WebSDK","更新成功:没有需要解压的任务,全部都完成,成功!!!updateLocalMissFileByDownload");
                postEvent(new HtmlUpdateSuccessEvent());
            }else{
                autoDoNextAction(ACTION_UNZIP);
            }
        }else{
            startAllDownloadTask();
        }
    }


    /**
     * 添加一个压缩包下载任务
     */
    private void addZipFileTask(ZipConfigItem item,Map<String,FileDownloadTaskState> downloadtaskMap,String downloadUrl){
        // Clears the caller's map first, so the zip replaces any per-file tasks already collected
        // for this item.
        downloadtaskMap.clear();
        String zipFileName = item.getZipFileName();
        String zipFileonSdcardPath = item.getDownloadFilePathForZip();
        String fileHash = item.getFileHash();
        String zipServerUrl = downloadUrl + zipFileName;
        File zipFile = new File(zipFileonSdcardPath);
        // With an empty expected hash checkFileMd5 passes at once, so such a zip is queued for
        // extraction without a download whether or not it is on disk.
        if (checkFileMd5(zipFile, fileHash)) {
            AppLogger.info("WebSDK", "已经存在,不需要下载,跳过..." + zipFileonSdcardPath);
            item.getZipState().restState();
            this.allNeedUnZipConfigList.add(item);
        } else {
            item.getZipState().restState();
            // Marking the item as server-sourced keeps the asset copy step from replacing the
            // downloaded zip.
            item.getZipState().setFromServerDownload(true);
            SingleDownload singleDownload = new SingleDownload.Builder()
                    .context(this)
                    .url(zipServerUrl)
                    .downloadSaveFilePath(zipFileonSdcardPath)
                    .fileMd5Type(FileMd5Type.SHA256)
                    .md5(fileHash)
                    .downloadCallback(this.fileDownloadTaskCallback)
                    .build();
            singleDownload.getTask().setStartIndex(0);
            singleDownload.getTask().setEndIndex(item.getZipFileSize());
            // The task tag is set to true, while the round summary tells zips apart through
            // FileDownloadTaskState.isZip.
            singleDownload.getTask().setTag(true);

            FileDownloadTaskState state = new FileDownloadTaskState();
            state.setTask(singleDownload.getTask());
            state.setFileHash(fileHash);
            state.setZip(true);
            downloadtaskMap.put(fileHash, state);
        }
    }

    /**
     * 检测任务是否还有没处理的
     */
    private void checkAllFileDownloadStateAfterDownload(DownloadTask dfinishTask) {
        // Recomputes the state of the whole download round on each callback event. A task counts
        // as successful only through isDownloadSuccess, and as failed when it finished otherwise;
        // unfinished tasks count toward the total only.
        List<DownloadTask> allZipFinishTaskList = new ArrayList<>();

        int totalCount = 0;
        int errorCount = 0;
        int successCount = 0;
        //当前下载的进度
        int currentDownloadProgressSize = 0;
        for (Map.Entry<String, FileDownloadTaskState> entry : allDownloadTaskMap.entrySet()) {
            DownloadTask curTask = entry.getValue().getTask();
            FileDownloadTaskState state = entry.getValue();
            if (curTask.getState() != null) {
                if (isDownloadSuccess(curTask)) {
                    successCount++;
                    if (state.isZip()) {
                        allZipFinishTaskList.add(curTask);
                    }
                } else if (curTask.getState().isFinish()) {
                    errorCount++;
                }
            }
            // Progress sums the bytes currently on disk for every task, finished or not.
            File curFile = FileUtils2.toFile(curTask.getPath());
            currentDownloadProgressSize += FileUtils2.fileSize(curFile);
            totalCount++;
        }

        AppLogger.error("WebSDK", String.format(Locale.getDefault(), "下载状态总结,allFileCount:%d,failFileCount:%d,successFileCount:%d", totalCount, errorCount, successCount));

        String errorMessage = "是否重新下载?";
        // Example: 5 tasks with 3 successes and 2 errors ends the round; 3 successes, 1 error and
        // 1 still running only updates progress.
        if (totalCount > 0 && totalCount == (errorCount + successCount)) {
            // A finished round reports its progress as the full planned size.
            currentDownloadProgressSize = this.totalDownloadFileSize;
            // Any finished zip, or one already on disk and queued, leads to extraction, even if
            // other tasks failed. Without zips, any error is reported as a partial download and
            // nothing is extracted.
            if (allZipFinishTaskList.isEmpty() && allNeedUnZipConfigList.isEmpty()) {
                if (errorCount > 0) {
                    postErrorMessage(HtmlUpdateErrorCode.DOWNLOAD_SUCCESS_PART, errorMessage);
                } else {
                    //空更新,提示成功
                    AppLogger.error("WebSDK","更新成功:没有要解压的文件,没有要解压的文件,没有要下载的文件!!!checkAllFileDownloadStateAfterDownload");
                    allDownloadTaskMap.clear();
                    postEvent(new HtmlUpdateSuccessEvent());
                }
            } else {
                AppLogger.error("WebSDK","下载状态_已经全部下载完毕,执行解压!!");
                autoDoNextAction(ACTION_UNZIP);
            }
        }
        //服务器返回错误头时,提示服务器的信息
        if (dfinishTask != null && dfinishTask.getState() != null && dfinishTask.getState().isBadHeader()) {
            // Separately from round completion, each finished task with a bad header posts a
            // DOWNLOAD_SERVER error, prefixed with the server's result text when the body parses.
            String serverMessage = dfinishTask.getState().getBadHeaderMessage();
            String content = getMessageFromServerResult(serverMessage);
            if (!TextUtils.isEmpty(content)) {
                errorMessage = content + "\n" + errorMessage;
            }
            postErrorMessage(HtmlUpdateErrorCode.DOWNLOAD_SERVER, errorMessage);
        }
        // The status line shows total, successful and failed counts alongside byte progress.
        postDialogUpdateMessage(currentDownloadProgressSize, totalDownloadFileSize, String.format(Locale.getDefault(), "(总数:%d,成功:%d,失败:%d)\n下载中...", totalCount, successCount, errorCount));
    }

    /**
     * Returns false and does nothing when the start intent cleared the auto flag; otherwise
     * returns doAction's result. The progress dialog is not shown from here, only from
     * onStartCommand.
     */
    public boolean autoDoNextAction(String action) {
        if (!autoDoNextAction) {
            return false;
        }
        return doAction(action);
    }

    /**
     * Reads the result string from a JSON body; a parse error or missing key is logged and yields
     * an empty string, which leaves the caller's message unchanged.
     */
    private String getMessageFromServerResult(String serverResult) {
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject(serverResult);
            result = ValueConverter.toStringSafe(jsonObject.getString("result"));
        } catch (Exception e) {
            FileUtilsHelper.logError(e);
        }
        return result;
    }

    /**
     * Success needs a finished state with no error, bad header or limit flag and a passed hash
     * check; a null state never counts as success.
     */
    private boolean isDownloadSuccess(DownloadTask task) {
        boolean isSuccess = false;
        DownloadTaskState state = task.getState();
        if (state != null && state.isFinish()) {
            isSuccess = !state.isError() && !state.isBadHeader() && !state.isLimit() && state.isMd5Pass();
        }
        return isSuccess;
    }

    private boolean isZipDownloadTask(DownloadTask task) {
        return ValueConverter.toBoolean(task, false);
    }

    /**
     * 关闭进度弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorMessageDialogCloseEvent(ErrorMessageDialogCloseEvent event) {
        // Closing or ignoring the error dialog both only dismiss the progress dialog; neither
        // restarts any stage.
        if (updateZipDialog != null) {
            updateZipDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorMessageDialogIgnoreEvent(ErrorMessageDialogIgnoreEvent event) {
        if (updateZipDialog != null) {
            updateZipDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAllFileDownloadCheckSuccessEvent(HtmlUpdateSuccessEvent event) {
        // The dialog is unregistered and dropped so the next start builds a new one; then the
        // options' listener, if any, is told the update completed and the config is saved.
        if (updateZipDialog != null) {
            updateZipDialog.dismiss();
            FileUtilsHelper.unregister2(updateZipDialog);
        }
        updateZipDialog = null;

        if (LoadHtmlUtils.getInstance().getOptions().getDownloadHtmlListener() != null) {
            LoadHtmlUtils.getInstance().getOptions().getDownloadHtmlListener().onComplete();
        }
        //保存缓存
        saveZipConfigMemoryCache();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadSingleFileFinishEvent(DownloadSingleFileFinishEvent event) {
        // Every task callback ends up here, so the round summary is recomputed on the main thread
        // after each progress or finish.
        checkAllFileDownloadStateAfterDownload(event.getFinishTask());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHtmlUpdateCacheClearEvent(HtmlUpdateCacheClearEvent event) {
        // The next checkZipConfig call obtains the config again through ZipConfig.getInstance().
        this.zipConfig = null;
    }

    /**
     * Marks the progress dialog as failed with a message, without progress values.
     */
    private void postDialogUpdateFailMessage(String message) {
        UpdateZipDialogMessageEvent dialogMessageEvent = new UpdateZipDialogMessageEvent();
        dialogMessageEvent.setFail(true);
        dialogMessageEvent.setMessage(message);
        postEvent(dialogMessageEvent);
    }

    private void postDialogUpdateMessage(int cur, int count, String message) {
        // Single-part form: progress is reported as part 0 of 1.
        postDialogUpdateMessage(cur, count, 0, 1, message);
    }

    /**
     * Carries two levels of progress: units within the current part, and the part's index among
     * all parts.
     */
    private void postDialogUpdateMessage(int cur, int count, int partCur, int partcount, String message) {
        UpdateZipDialogMessageEvent dialogMessageEvent = new UpdateZipDialogMessageEvent();
        dialogMessageEvent.setCurrentProgress(cur);
        dialogMessageEvent.setTotalProgress(count);
        dialogMessageEvent.setCurrentPart(partCur);
        dialogMessageEvent.setTotalPart(partcount);
        dialogMessageEvent.setMessage(message);
        postEvent(dialogMessageEvent);
    }

    /**
     * Used when downloads start, with switchDialog set and progress at part 0 of 1.
     */
    private void postDialogUpdateMessage(boolean switchDialog, int cur, int count, String message) {
        UpdateZipDialogMessageEvent dialogMessageEvent = new UpdateZipDialogMessageEvent();
        dialogMessageEvent.setSwitchDialog(switchDialog);
        dialogMessageEvent.setCurrentProgress(cur);
        dialogMessageEvent.setTotalProgress(count);
        dialogMessageEvent.setCurrentPart(0);
        dialogMessageEvent.setTotalPart(1);
        dialogMessageEvent.setMessage(message);
        postEvent(dialogMessageEvent);
    }

    /**
     * 发送错误的消息
     */
    private void postErrorMessage(HtmlUpdateErrorCode errorCode, String errorMessage) {
        // Error events are posted for subscribers to show; this service itself only reacts to the
        // dialog's close and ignore events.
        HtmlUpdateErrorEvent event = new HtmlUpdateErrorEvent();
        event.setErrorCode(errorCode);
        event.setMessage(errorMessage);
        postEvent(event);
    }

    /**
     * Prefers the Activity from LoadHtmlUtils unless it is finishing, then the top and then the
     * bottom of ActivityStack; it may return null, and init then keeps the existing dialogs.
     */
    private Activity getCurrentActivity() {
        Activity curActivity = LoadHtmlUtils.getInstance().getCurrentActivity();
        if (curActivity != null) {
            if (curActivity.isFinishing()) {
                curActivity = null;
            }
        }
        if (curActivity == null) {
            curActivity = ActivityStack.getInstance().getTopActivity();
        }
        if (curActivity == null) {
            curActivity = ActivityStack.getInstance().getBottomActivity();
        }
        if (curActivity == null) {
            AppLogger.info("WebSDK", "当前Activity为null");
        } else {
            AppLogger.info("WebSDK", "当前Activity为" + curActivity.toString());
        }
        return curActivity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // A reply with result code 1 is parsed from its "data" field with Gson; only a config with
        // a non-empty item list records the success time, is merged and ends the step as
        // successful, anything else ends it as failed. Returning true marks the message as
        // consumed.
        if (msg.what == checkUpdateUrl.hashCode() && 1 == MtHttpClient.getResultCode(msg)) {
            String zipConfigStr = ValueConverter.toStringSafe(((JSONObject) msg.obj).opt("data"));
            ZipConfig config = new Gson().fromJson(zipConfigStr, ZipConfig.class);
            if (config != null && config.getZipConfig() != null && !config.getZipConfig().isEmpty()) {
                //更新成功,记录时间
                lastUpdateSuccessTime = System.currentTimeMillis();
                copyConfig2Local(config);
                postServiceConfigUpdateFinishEvent(true, "");
            } else {
                postServiceConfigUpdateFinishEvent(false, "文件配置为空");
            }
            return true;
        } else if (msg.what == (checkUpdateUrl.hashCode() + 1000003)
                || msg.what == (checkUpdateUrl.hashCode() + 1000002)) {
            // Messages whose what equals the URL hash plus either of these two offsets end the
            // config step as failed.
            postServiceConfigUpdateFinishEvent(false, "接口异常");
            return true;
        }
        return false;
    }

    /**
     * 开启更新的服务
     */
    public static void startService(Context context) {
        // Uses the builder's defaults for action, auto flag and filters.
        HtmlServiceParam param = HtmlServiceParam.builder().context(context).build();
        startService(param);
    }

    public static void startService(HtmlServiceParam param) {
        // Filter lists are added only when present, so a missing list leaves the service with an
        // empty one after init.
        Intent intent = new Intent(param.getContext(), HtmlService.class);
        intent.putExtra(KEY_AUTODONEXTACTION, param.isAutoDoNextAction());
        if (param.getIgnoreFuncNameList() != null) {
            intent.putStringArrayListExtra(KEY_IGNORE_FUNC_NAME_LIST, param.getIgnoreFuncNameList());
        }
        if (param.getIncludeOnlyFuncNameList() != null) {
            intent.putStringArrayListExtra(KEY_INCLUDE_ONLY_FUNC_NAME_LIST, param.getIncludeOnlyFuncNameList());
        }
        if (param.getBundle() != null) {
            // The bundle is added after the other extras, so any key it shares with them replaces
            // the value set above.
            intent.putExtras(param.getBundle());
        }
        intent.setAction(param.getAction());
        param.getContext().startService(intent);
    }

    /**
     * 关闭一个服务
     */
    public static void stopService(Context context) {
        // Stopping leads to onDestroy, which ends the download round and releases the dialogs.
        context.stopService(new Intent(context, HtmlService.class));
    }

    /**
     * 开启清理的服务
     */
    public static void cleanCache(Context context) {
        // The clean action shows no progress dialog and starts no follow-up stage.
        HtmlServiceParam param = HtmlServiceParam.builder().context(context).action(ACTION_CLEAN).build();
        startService(param);
    }

    /**
     * Submits every task not already successful to the download pool. Ids follow map order from 0,
     * and the planned total is the sum of each task's end minus start; example: tasks sized 300
     * and 700 give 1,000. Progress starts at 0 with the dialog switched to download mode.
     */
    private void startAllDownloadTask() {
        //下载
        this.totalDownloadFileSize = 0;
        int threadIndex = 0;
        for (Map.Entry<String, FileDownloadTaskState> entry : allDownloadTaskMap.entrySet()) {
            DownloadTask curTask = entry.getValue().getTask();
            // Tasks that already passed isDownloadSuccess are neither counted nor restarted.
            if (isDownloadSuccess(curTask)){
                continue;
            }
            //按顺序指定任务id
            curTask.setTaskId(threadIndex++);
            this.totalDownloadFileSize += curTask.getEndIndex() - curTask.getStartIndex();
            //删除旧文件并重新创建
            FileUtils2.deleteFile(FileUtils2.toFile(curTask.getPath()));
            // The file is deleted and recreated empty, so each download writes from byte 0,
            // matching the start index given when the task was built.
            FileUtils2.createFileIfMissing(FileUtils2.toFile(curTask.getPath()));

            AppLogger.info("WebSDK", String.format(Locale.getDefault(), "开启新的下载任务,%s,下载路径:%s", entry.getKey() , curTask.getPath()));
            singleFileDownloadService.execute(curTask.getTask());
        }
        postDialogUpdateMessage(true,0,this.totalDownloadFileSize,"正在下载中...");
    }

    /**
     * Clears the working flag on every task, empties the map and replaces the download pool.
     * ExecutorService.shutdown lets runnables already submitted keep running, and the new pool has
     * MAX_THREAD_COUNT threads whatever the config says.
     */
    private void stopAllDownloadTask() {
        if (this.allDownloadTaskMap != null) {
            for (Map.Entry<String, FileDownloadTaskState> entry : this.allDownloadTaskMap.entrySet()) {
                entry.getValue().getTask().setDownTaskWorking(false);
            }
            this.allDownloadTaskMap.clear();
            this.singleFileDownloadService.shutdown();
            this.singleFileDownloadService = Executors.newFixedThreadPool(MAX_THREAD_COUNT);
        }
    }

    /**
     * 回调小类
     */
    public class FileDownloadTaskCallback implements DownloadTaskCallback {
        /**
         * One instance serves every task built by this service; it only posts
         * DownloadSingleFileFinishEvent, and the main-thread subscriber does all the bookkeeping.
         */
        private FileDownloadTaskCallback() {
        }

        @Override
        public void onTaskDownloading(DownloadTask task) {
            if (task.getTag() != null) {
                ValueConverter.toBoolean(task.getTag(), false);
            }
            // Progress events carry no task, so the summary only refreshes counts and progress and
            // never shows the bad-header error.
            postEvent(new DownloadSingleFileFinishEvent());
        }

        @Override
        public void onTaskDownloadLimit(DownloadTask task, int limitTime) {

        }

        @Override
        public void onTaskDownloadError(DownloadTask task, Exception e) {
        }

        @Override
        public void onTaskDownloadFinish(DownloadTask task) {
            // Finish events carry the task so the summary can read its bad-header message.
            AppLogger.info("WebSDK","下载完毕:" + task.getState().toString());
            DownloadSingleFileFinishEvent finishEvent = new DownloadSingleFileFinishEvent();
            finishEvent.setFinishTask(task);
            postEvent(finishEvent);
        }
    }

    //-----------------------------------------------------辅助内部类--------------------------------------------------
    public class CleanFileAction implements Runnable {
        /**
         * Each of these runnables wraps one stage so doAction can queue it on executorService.
         */
        private CleanFileAction() {
        }

        @Override
        public void run() {
            cleanLocalCacheFile();
        }
    }

    public class CheckAllFileAction implements Runnable {
        private CheckAllFileAction() {
        }

        @Override
        public void run() {
            // The check and the following update run back to back on this pool thread, so the
            // update sees the error lists just written.
            checkAllLocalFileAfterUnZip();
            //执行下一步检测
            autoDoNextAction(ACTION_UPDATE);
        }
    }

    public class InitAction implements Runnable {
        private InitAction() {
        }

        @Override
        public void run() {
            initAllZip();
        }
    }

    public class CopyAction implements Runnable {
        private CopyAction() {
        }

        @Override
        public void run() {
            copyAssetZipFile2SdCard();
        }
    }

    public class UnZipFileAction implements Runnable {
        private UnZipFileAction() {
        }

        @Override
        public void run() {
            unZipFile();
        }
    }
}
