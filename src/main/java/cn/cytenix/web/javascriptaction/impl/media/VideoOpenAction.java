/*
 * Opens a video named by the page in VideoReviewView; no response is sent back to the page.
 */
package cn.cytenix.web.javascriptaction.impl.media;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import app.core.ValueConverter;
import cn.cytenix.commonbase.permission.annotation.PermissionGroup;
import cn.cytenix.web.filepreview.VideoReviewView;
import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import org.json.JSONObject;

/**
 * 打开视频
 */
@PermissionGroup(groups = {Manifest.permission_group.STORAGE})
public class VideoOpenAction extends MtJavaScriptAction {
    /**
     * 视频Path
     */
    public String videoPath;

    // Passes the path as the "path" extra. It needs only a Context, not an action instance.
    public static void toVideoView(Context context, String videoPath) {
        context.startActivity(new Intent(context, VideoReviewView.class).putExtra("path", videoPath));
    }

    @Override
    public void run() {
        JSONObject params = getRequestParam().params;
        videoPath = ValueConverter.toStringSafe(params != null ? params.optString("videoPath") : null);
        toVideoView(getContext(), videoPath);
    }

    @Override
    public String getMethodName() {
        return "videoOpen";
    }
}
