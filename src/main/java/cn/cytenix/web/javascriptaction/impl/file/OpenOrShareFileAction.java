/*
 * Handles the page's openOrShareFile call: run stores fileName and action in fields, shows a
 * waiting dialog and checks for the file under the cache directory. A cached file is dispatched at
 * once. Otherwise downLoadFile fetches fileUrl to that same path, and the listener dispatches when
 * the download finishes. openOrShare then shows a confirm dialog that opens the file, a share
 * chooser, or the preview screen. Every method rebuilds the path from the fileName field through
 * getDownLoadFile, so run must set it first.
 */
package cn.cytenix.web.javascriptaction.impl.file;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import cn.cytenix.commonbase.BaseActivity;
import cn.cytenix.commonbase.permission.annotation.PermissionGroup;
import cn.cytenix.dubhe.R;
import cn.cytenix.ui.ConfirmDialog;
import cn.cytenix.ui.FileUtils;
import cn.cytenix.web.DownloadFileService;
import cn.cytenix.web.eventbusobject.DownloadFileFinishEvent;
import cn.cytenix.web.eventbusobject.DownloadFileProgressUpdateEvent;
import cn.cytenix.web.eventbusobject.DownloadFileStartEvent;
import cn.cytenix.web.filepreview.TBSFileViewActivity;
import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import app.core.AppLogger;
import app.files.CachePaths;
import app.files.FileUtilsHelper;
import download.DownloadServiceConnector;
import dialog.DialogClickListener;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

/*
{
    "eventParams": {
        "fileName": "文件名",     //输入参数
        "fileUrl": "文件路径",   //输入参数
        "action": "open|share|preview",   //输入参数
    }
}
 */

/**
 * 下载文件
 */
@PermissionGroup(groups = {Manifest.permission_group.STORAGE})
public class OpenOrShareFileAction extends MtJavaScriptAction {

    // Read in run, where an absent key reads as an empty string; getDownLoadFile resolves that to
    // the cache directory itself.
    public String fileName;
    // Expected to be open, share or preview; openOrShare ignores any other value.
    public String action;

    /**
     * 预览文件
     */
    private void previewFile() {
        BaseActivity activity = getContext();

        String downLoadFilePath = getDownLoadFile().getAbsolutePath();

        int fileViewCode = TBSFileViewActivity.fileViewCode;
        Intent intent = new Intent(activity, TBSFileViewActivity.class);
        intent.putExtra("filePath", downLoadFilePath);
        activity.startActivity(intent);
    }

    public void downLoadFile(String fileUrl) {
        BaseActivity activity = getContext();

        DownloadServiceConnector conn = new DownloadServiceConnector(activity);
        conn.url = fileUrl;
        // The download lands on the path run already checked, so a later call with the same
        // fileName skips the download.
        String downLoadFilePath = getDownLoadFile().getAbsolutePath();

        conn.filePath = downLoadFilePath;
        conn.listener = new DownloadFileService.DownloadListener2() {
            @Override
            public void onStarted(DownloadFileStartEvent event) {

            }

            @Override
            public void onFinished(DownloadFileFinishEvent event) {
                // Only finish events of type 1 are acted on; once the type matches, the dialog is
                // hidden whether or not the file turned up.
                if (event.getType() == 1) {
                    File file = new File(event.getFileName());
                    if (file.exists()) {
                        openOrShare();
                    } else {
                        AppLogger.info("mjs", "文件不存在");
                    }
                    hideWaitingDialog();
                }
            }

            @Override
            public void onFailed(DownloadFileFinishEvent event) {
                // Failures are matched by type 2 and only logged; the page gets no reply.
                if (event.getType() == 2) {
                    AppLogger.info("mjs", "文件下载失败");
                    hideWaitingDialog();
                }
            }

            @Override
            public void onProgress(DownloadFileProgressUpdateEvent event) {

            }
        };
        conn.bindDownload();
    }

    public File getDownLoadFile() {
        return childFile(new File(CachePaths.CACHE_DIR, ""), fileName);
    }

    // Keeps name inside dir. Both paths are canonicalised, and the child is kept when it equals
    // dir or starts with dir plus a separator, so a sibling such as /cx does not match /c. With
    // the cache at /c, a/b.pdf stays /c/a/b.pdf, while ../x.pdf canonicalises to /x.pdf and falls
    // back to its last segment, /c/x.pdf. A last segment of .. becomes the empty name, which is
    // dir itself. An IOException also takes this fallback.
    private static File childFile(File dir, String name) {
        File file = new File(dir, name);
        try {
            String base = dir.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            String path = file.getCanonicalPath();
            if (path.equals(base) || path.startsWith(prefix)) {
                return file;
            }
        } catch (IOException ignored) {
        }
        String last = new File(name).getName();
        return new File(dir, "..".equals(last) ? "" : last);
    }

    /**
     * 展示和打开文件
     */
    public void openOrShare() {
        // The literal is compared first, so a null action matches nothing.
        if ("open".equals(action)) {
            showAndOpenFile();
        } else if ("share".equals(action)) {
            shareFile();
        } else if ("preview".equals(action)) {
            previewFile();
        }
    }

    @Override
    public void run() {
        JSONObject eventParams = getRequestParam().eventParams;
        fileName = eventParams.optString("fileName");
        String fileUrl = eventParams.optString("fileUrl");
        action = eventParams.optString("action");
        showWaitingDialog();
        // A file left by an earlier call is reused, and the dialog is hidden here because no
        // download callback will do it.
        if (getDownLoadFile().exists()) {
            openOrShare();
            hideWaitingDialog();
        } else {
            downLoadFile(fileUrl);
        }
    }

    /**
     * 分享文件
     */
    public void shareFile() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("*/*");// 此处可发送多种文件
        /* 指定发送的内容 */
        share.putExtra(Intent.EXTRA_SUBJECT, getContext().getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, "分享文件");
        // The file is sent as a URI from FileUtils.getUri, whose authority is the package name
        // followed by the mt_web_file_provider_path string.
        share.putExtra(Intent.EXTRA_STREAM, FileUtils.getUri(getContext(),
                getContext().getPackageName() + getContext().getString(R.string.mt_web_file_provider_path), getDownLoadFile()));
        // setFlags replaces all flags, so it must come before addFlags; the other order would drop
        // the read grant that lets the chosen app open the URI.
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        getContext().startActivity(Intent.createChooser(share, "分享"));//自定义选择框的标题
    }

    public void showAndOpenFile() {
        String text = new StringBuilder().append("文件保存路径为： ").append(getDownLoadFile().getAbsolutePath()).toString();

        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), false);
        confirmDialog.setMessage(text, false);
        confirmDialog.confirmText = "打开";
        confirmDialog.cancelText = null;
        confirmDialog.AddDialogClickListener(new DialogClickListener() {
            @Override
            public void onConfirm(View view) {
                FileUtilsHelper.openFile(getContext(), getDownLoadFile().getAbsolutePath());
            }

            @Override
            public void onCancel(View view) {

            }

            @Override
            public void onNeutral(View view) {

            }
        });
        confirmDialog.show();
    }

    @Override
    public String getMethodName() {
        return "openOrShareFile";
    }

}
