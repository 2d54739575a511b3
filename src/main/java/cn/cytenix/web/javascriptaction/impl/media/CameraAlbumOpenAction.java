/*
 * Lets a web page take a photo or pick files and get them back. run reads the options and opens
 * SelectImageView in camera or album mode under request code 10005. onActivityResult turns the
 * returned paths into file info off the main thread, sends it to the page and then closes the
 * waiting dialog.
 */
package cn.cytenix.web.javascriptaction.impl.media;

import android.Manifest;
import android.content.Intent;

import app.files.ExecutorHolder;
import app.files.FileUtilsHelper;
import cn.cytenix.commonbase.permission.annotation.PermissionGroup;
import cn.cytenix.ui.SelectImageView;
import cn.cytenix.web.bean.FileInfoBean;
import web.hybrid.HybridResponse;
import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import java.util.List;

import org.json.JSONObject;

/**
 * 处理包括 【拍照，相册】之类的事件
 */
@PermissionGroup(groups = {Manifest.permission_group.CAMERA, Manifest.permission_group.STORAGE})
public class CameraAlbumOpenAction extends MtJavaScriptAction {
    /**
     * 是否直接开启相机
     */
    public boolean isCameraOnly;

    // 可选择的文件数量
    private int fileCount;

    // Read from the page's "draw" parameter and passed to the picker in both modes.
    private boolean isDraw = false;

    /**
     * 发送文件信息
     *
     * @param fileInfoBeans 相关信息
     */
    private void sendFileInfoWeb(List<FileInfoBean> fileInfoBeans) {
        HybridResponse response = buildWebResponseMessageForH5();
        if (getRequestParam() == null) {
            return;
        }
        response.data = getRequestParam().params;
        FileUtilsHelper.sendFileResult(response, fileInfoBeans);
        callMtJavaScriptOnUiThread(response);
    }

    private void toAlbum() {
        Intent intent = new Intent(getContext(), SelectImageView.class);
        // Album mode starts with no items chosen and caps the selection at fileCount, which
        // defaults to 1.
        intent.putExtra("COUNTPHO", 0);
        intent.putExtra("MAXNUM", fileCount);
        intent.putExtra("ISONLYPHOTOGRAPH", false);
        intent.putExtra("isDraw", isDraw);
        startActivityForResult(intent, 10005);
    }

    private void toCamera() {
        Intent intent = new Intent(getContext(), SelectImageView.class);
        FileUtilsHelper.putPhotoExtras(intent);
        intent.putExtra("isDraw", isDraw);
        startActivityForResult(intent, 10005);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two result codes checked here deliver a selection; any other result sends
        // nothing to the page.
        if (10005 == requestCode && (resultCode == 1 || resultCode == 30)) {
            List<String> stringArray = data.getStringArrayListExtra("ItemImage");
            showWaitingDialog();
            // The file info is built on the shared executor. The dialog is still hidden when
            // sendFileInfoWeb returns early because there is no request.
            ExecutorHolder.getInstance().executor.execute(() -> {
                List<FileInfoBean> fileInfoBeans = FileUtilsHelper.buildFileInfoList(stringArray);
                sendFileInfoWeb(fileInfoBeans);
                hideWaitingDialogOnUiThread();
            });
        }
    }

    @Override
    public void run() {
        JSONObject params = getRequestParam().params;
        // Camera mode is the default when the page omits isCameraOnly.
        isCameraOnly = params.optBoolean("isCameraOnly", true);
        fileCount = params.optInt("fileCount", 1);
        isDraw = params.optBoolean("draw", false);
        if (isCameraOnly) {
            toCamera();
        } else {
            toAlbum();
        }
    }

    @Override
    public String getMethodName() {
        return "cameraAlbumOpen";
    }
}
