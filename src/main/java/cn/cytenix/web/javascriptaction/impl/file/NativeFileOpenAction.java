/*
 * Plays a local file named by the web page in a MediaPlayDialog, or tells the page that the file
 * does not exist. The page gets a reply only in the missing-file case; a successful open sends
 * nothing back.
 */
package cn.cytenix.web.javascriptaction.impl.file;

import cn.cytenix.commonbase.permission.annotation.PermissionGroup;
import cn.cytenix.web.javascriptaction.MtJavaScriptAction;
import cn.cytenix.web.ui.MediaPlayDialog;

import app.core.AppLogger;
import app.core.ValueConverter;

import java.io.File;

import web.hybrid.HybridResponse;

import org.json.JSONObject;

@PermissionGroup(groups = {"android.permission-group.STORAGE"})
public class NativeFileOpenAction extends MtJavaScriptAction {
    private MediaPlayDialog mediaPlayerDialog;

    @Override
    public void run() {
        JSONObject jsonObject = getRequestParam().data;
        String fileUrl = ValueConverter.toStringSafe(jsonObject != null ? jsonObject.optString("fileURL") : null);
        File file = new File(fileUrl);
        AppLogger.info(TAG, file.getAbsolutePath() + "  " + (file.exists() ? "存在" : "不存在"));
        // The response is built first but sent only when the file is missing, together with the
        // requested fileURL.
        HybridResponse webResponseMsg = buildWebResponseMessageForH5();
        if (file.exists()) {
            openFile(file);
        } else {
            webResponseMsg.putData("errorMessage", "文件不存在");
            webResponseMsg.putData("fileURL", fileUrl);
            callMtJavaScriptOnUiThread(webResponseMsg);
        }

    }

    private void openFile(File file) {
        // The dialog is created on first use and reused for later plays by this action instance.
        if (mediaPlayerDialog == null) {
            mediaPlayerDialog = new MediaPlayDialog(getContext());
        }
        mediaPlayerDialog.play(file);
    }

    @Override
    public String getMethodName() {
        return "nativeFileOpen";
    }

}
