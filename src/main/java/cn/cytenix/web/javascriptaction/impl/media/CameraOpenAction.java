/*
 * Offers a web page a camera photo or gallery files and sends their info back. run either opens
 * the camera directly or first shows a two-choice dialog. Both paths open SelectImageView under
 * request code 10001. onActivityResult builds file info from the returned paths on a background
 * executor, sends it, and hides the waiting dialog.
 */
package cn.cytenix.web.javascriptaction.impl.media;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import app.files.ExecutorHolder;
import app.files.FileUtilsHelper;
import cn.cytenix.commonbase.permission.annotation.PermissionGroup;
import cn.cytenix.dubhe.R;
import cn.cytenix.ui.MtDialogHelper;
import cn.cytenix.ui.SelectImageView;
import cn.cytenix.ui.SingleSelectDialog;
import cn.cytenix.web.bean.FileInfoBean;
import web.hybrid.HybridResponse;
import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import java.util.List;

import org.json.JSONObject;

/**
 * 处理包括 【拍照，相册】之类的事件
 */
@PermissionGroup(groups = {Manifest.permission_group.CAMERA, Manifest.permission_group.STORAGE})
public class CameraOpenAction extends MtJavaScriptAction {
    /**
     * 是否直接开启相机
     */
    public boolean isCameraOnly;

    // 可选择的文件数量
    public int fileCount;

    private void sendFileInfo2Web(List<FileInfoBean> fileInfoBeans) {
        HybridResponse response = buildWebResponseMessageForH5();
        // The response reuses the request params object, and sendFileResult adds the file result
        // to it.
        response.data = getRequestParam().params;
        FileUtilsHelper.sendFileResult(response, fileInfoBeans);
        callMtJavaScriptOnUiThread(response);
    }

    private void toCamera() {
        Intent intent = new Intent(getContext(), SelectImageView.class);
        FileUtilsHelper.putPhotoExtras(intent);
        startActivityForResult(intent, 10001);
    }

    private void toGallery() {
        Intent intent = new Intent(getContext(), SelectImageView.class);
        intent.putExtra("COUNTPHO", 0);
        // fileCount caps the gallery selection and defaults to 1 when the page omits it.
        intent.putExtra("MAXNUM", fileCount);
        intent.putExtra("ISONLYPHOTOGRAPH", false);
        startActivityForResult(intent, 10001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two result codes checked here carry a selection; any other result sends no
        // response.
        if (10001 == requestCode && (resultCode == 1 || resultCode == 30)) {
            List<String> stringArray = data.getStringArrayListExtra("ItemImage");
            showWaitingDialog();
            ExecutorHolder.getInstance().executor.execute(() -> {
                List<FileInfoBean> fileInfoBeans = FileUtilsHelper.buildFileInfoList(stringArray);
                sendFileInfo2Web(fileInfoBeans);
                hideWaitingDialogOnUiThread();
            });
        }
    }

    @Override
    public void run() {
        JSONObject params = getRequestParam().params;
        isCameraOnly = params.optBoolean("isCameraOnly", true);
        fileCount = params.optInt("fileCount", 1);
        if (isCameraOnly) {
            toCamera();
        } else {
            // Choice 0 of the dialog's array opens the camera and any other choice opens the
            // gallery. Cancelling leaves the page without a response.
            MtDialogHelper.showSingleSelectDialogView(getContext(), new TextView(getContext()), R.array.mt_web_dialog_action_file, new SingleSelectDialog.SelectCallback() {
                @Override
                public void onSelect(int which, String data) {
                    if (which == 0) {
                        toCamera();
                    } else {
                        toGallery();
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    @Override
    public String getMethodName() {
        return "cameraOpen";
    }
}
