/*
 * Deletes a video named by the page, given as a plain file path or as a Uri, and always answers
 * with an isDeleteSuccess flag.
 */
package cn.cytenix.web.javascriptaction.impl.media;

import android.Manifest;
import android.content.Context;
import android.net.Uri;

import app.core.FileUtils2;
import app.core.ValueConverter;
import app.files.FileUtilsHelper;
import cn.cytenix.commonbase.permission.annotation.PermissionGroup;
import web.hybrid.HybridResponse;
import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import java.io.File;

import org.json.JSONObject;

@PermissionGroup(groups = {Manifest.permission_group.STORAGE})
public class VideoDeleteAction extends MtJavaScriptAction {
    /**
     * 视频Path
     */
    public String videoPath;

    @Override
    public void run() {
        JSONObject params = getRequestParam().params;
        videoPath = ValueConverter.toStringSafe(params != null ? params.optString("videoPath") : null);
        boolean isDeleteSuccess;
        File file = new File(videoPath);
        // A path naming an existing file is deleted directly; otherwise the text is parsed as a
        // Uri.
        if (file.exists()) {
            isDeleteSuccess = FileUtils2.deleteFile(file);
        } else {
            Uri uri = Uri.parse(videoPath);
            Context context = getContext();
            try {
                // A content Uri counts as deleted when the resolver removes at least one row.
                // Other Uris are mapped to a file path, and only an existing regular file there is
                // removed.
                if (uri.toString().startsWith("content://")) {
                    // 通过内容提供者删除
                    isDeleteSuccess = context.getContentResolver().delete(uri, null, null) > 0;
                } else {
                    File uriFile = new File(FileUtilsHelper.getPathFromUri(context, uri));
                    if (uriFile.exists() && uriFile.isFile()) {
                        isDeleteSuccess = uriFile.delete();
                    } else {
                        isDeleteSuccess = false;
                    }
                }
            } catch (Exception e) {
                FileUtilsHelper.logError(e);
                isDeleteSuccess = false;
            }
        }
        HybridResponse response = buildWebResponseMessageForH5();
        response.putData("isDeleteSuccess", isDeleteSuccess);
        callMtJavaScriptOnUiThread(response);
    }

    @Override
    public String getMethodName() {
        return "videoDelete";
    }
}
