/*
 * Plays a remote media file for a web page inside a dialog. run takes the last path segment of the
 * "uri" parameter as the file name under the cache root. It opens a cached copy directly,
 * otherwise it downloads the file through the download service while a progress dialog shows. The
 * download listener opens the file once it exists and dismisses the dialog. The progress helper
 * and the player dialog are each created once and reused on later calls.
 */
package cn.cytenix.web.javascriptaction.impl.media;

import android.Manifest;

import app.core.AppLogger;
import app.core.ValueConverter;
import app.files.CachePaths;
import cn.cytenix.commonbase.permission.annotation.PermissionGroup;
import download.DownloadServiceConnector;
import cn.cytenix.ui.ProgressDialogHelper;
import cn.cytenix.web.DownloadFileService;
import cn.cytenix.web.eventbusobject.DownloadFileFinishEvent;
import cn.cytenix.web.eventbusobject.DownloadFileProgressUpdateEvent;
import cn.cytenix.web.eventbusobject.DownloadFileStartEvent;
import cn.cytenix.web.javascriptaction.MtJavaScriptAction;
import cn.cytenix.web.ui.MediaPlayDialog;

import java.io.File;

import org.json.JSONObject;

/**
 * 打开网络媒体文件：先下载到本地缓存目录，再用媒体播放弹窗打开
 */
@PermissionGroup(groups = {Manifest.permission_group.STORAGE})
public class OpenNetworkMediaAction extends MtJavaScriptAction {
    // 进度条
    private ProgressDialogHelper mProgress;
    // Created on first use and reused, so later files play in the same dialog.
    private MediaPlayDialog mediaPlayerDialog;

    /**
     * 添加一个下载进度监听
     */
    private void addDownloadListen(String uri, File out) {
        if (mProgress == null) {
            mProgress = new ProgressDialogHelper(getContext(), "加载中..");
        }
        mProgress.show();
        DownloadServiceConnector downloadServiceConnector = new DownloadServiceConnector(getContext());
        downloadServiceConnector.url = uri;
        downloadServiceConnector.filePath = out.getAbsolutePath();
        downloadServiceConnector.listener = new DownloadFileService.DownloadListener2() {
            @Override
            public void onFinished(DownloadFileFinishEvent downloadFileFinishEvent) {
                // Only finish events of type 1 open the file; for any other type the progress
                // dialog stays up.
                if (downloadFileFinishEvent.getType() == 1) {
                    File file = new File(downloadFileFinishEvent.getFileName());
                    if (file.exists()) {
                        openFile(file);
                    } else {
                        AppLogger.info(TAG, "文件不存在");
                    }
                    mProgress.dismiss();
                }
            }

            @Override
            public void onFailed(DownloadFileFinishEvent downloadFileFinishEvent) {
                // Failures of type 2 are logged and close the dialog; nothing is reported to the
                // page.
                if (downloadFileFinishEvent.getType() == 2) {
                    AppLogger.info(TAG, "文件下载失败");
                    mProgress.dismiss();
                }
            }

            @Override
            public void onStarted(DownloadFileStartEvent downloadFileStartEvent) {

            }

            @Override
            public void onProgress(DownloadFileProgressUpdateEvent downloadFileProgressUpdateEvent) {

            }
        };
        // Binding starts the download, so url, filePath and listener must be set before this call.
        downloadServiceConnector.bindDownload();
    }

    /**
     * 打开文件...
     *
     * @param file 文件
     */
    private void openFile(File file) {
        AppLogger.info(TAG, "打开文件：" + file.getName());
        if (mediaPlayerDialog == null) {
            mediaPlayerDialog = new MediaPlayDialog(getContext());
        }
        mediaPlayerDialog.play(file);
    }

    @Override
    public void run() {
        JSONObject params = getRequestParam().params;
        String uri = ValueConverter.toStringSafe(params != null ? params.optString("uri") : null);
        File outPath = new File(CachePaths.ROOT_DIR);
        if (!outPath.exists()) {
            boolean isMkDirs = outPath.mkdirs();
            AppLogger.info(TAG, "创建文件夹->" + outPath.getAbsolutePath() + (isMkDirs ? "成功" : "失败"));
        }
        // The name is the text after the last separator, so a uri ending in "video.mp4" is cached
        // as video.mp4 in the cache root and found again on later calls.
        String[] path = uri.split(File.separator);
        String fileName = path.length != 0 ? path[path.length - 1] : "";
        File out = new File(outPath, fileName);
        // A cached file of 4096 bytes is downloaded again, while one of 20480 bytes plays at once.
        if (out.exists() && out.length() > 10 * 1024) {
            //如果已经存在并且大于10KB 直接打开
            openFile(out);
        } else {
            addDownloadListen(uri, out);
        }
    }

    @Override
    public String getMethodName() {
        return "networkMediaFileOpen";
    }
}
