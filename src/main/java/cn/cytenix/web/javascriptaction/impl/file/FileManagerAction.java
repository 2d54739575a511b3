/*
 * Lets the web page pick files or images and receive information about them. run derives fileCount
 * from isMutil and fileCount, then either opens FileChooseView directly or shows a dialog offering
 * file, camera or album. Each picker is started for a result, and onActivityResult turns the
 * returned paths into FileInfoBean lists and sends them back, with the original request data
 * echoed in the response. fileCount is shared state that run must set before any picker starts,
 * and addMoreParams lets subclasses add extras to the file-picker bundle.
 */
package cn.cytenix.web.javascriptaction.impl.file;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.dubhe.R;
import cn.cytenix.filechoose.FileChooseView;
import cn.cytenix.ui.SelectImageView;
import cn.cytenix.ui.SingleSelectDialog;
import cn.cytenix.ui.ToastHelper;
import cn.cytenix.web.bean.FileInfoBean;
import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import app.core.ValueConverter;
import app.files.FileUtilsHelper;
import app.model.FileItem;

import toast.ToastUtil;

import web.hybrid.HybridResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@PermissionItem( permissions = {"android.permission.READ_EXTERNAL_STORAGE"}
)
public class FileManagerAction extends MtJavaScriptAction {

    private static final String KEY_IS_MUTIL = "isMutil";
    private static final String KEY_FILE_COUNT = "fileCount";
    private static final String KEY_FILE_CHOOSE_ONLY = "fileChooseOnly";
    // Limit used when multi-select is requested without a positive fileCount.
    private static final int MAX_COUNT = 99;
    public boolean isMutil;
    // The selection limit passed to both the file picker and the album; it is 1 when single
    // selection is requested.
    private int fileCount;

    // Puts fileCount into selectToplimit and adds any subclass extras. Request code 10003 routes
    // the result to the first branch of onActivityResult.
    private void fileManagerAct() {
        Intent it = new Intent(getContext(), FileChooseView.class);
        Bundle bundle0 = new Bundle();
        bundle0.putInt("selectToplimit", fileCount);
        addMoreParams(bundle0);
        it.putExtras(bundle0);
        startActivityForResult(it, 10003);
    }

    // 检查文件大小
    private boolean isFileTooLarge(ArrayList<FileItem> absolutePath) {
        // Sums the sizes of all chosen files, and a null or empty list passes. The limit is
        // 20971520 bytes, or 20 × 1024 × 1024, so two 12 MiB files (25165824 bytes together) are
        // rejected even though each would pass alone.
        if (absolutePath == null || absolutePath.isEmpty())
            return false;
        long totalSize = 0;
        for (FileItem item:absolutePath) {
            totalSize += item.getFileSize();
        }
        return totalSize > 20971520;
    }

    // Handles FileChooseView results. It copies the request data into the response before
    // FileUtilsHelper adds the file list.
    private void sendFileInfo2Web(List<FileInfoBean> fileInfoList) {
        HybridResponse webResponseMsg = buildWebResponseMessageForH5();
        webResponseMsg.data = getRequestParam().data;
        FileUtilsHelper.sendFileResult(webResponseMsg, fileInfoList);
        callMtJavaScriptOnUiThread(webResponseMsg);
    }

    // Empty hook that fileManagerAct calls before attaching the bundle to the intent; subclasses
    // override it to add picker extras.
    public void addMoreParams(Bundle bundle) {

    }

    // Handles SelectImageView results. It works like sendFileInfo2Web but sends nothing when
    // getRequestParam() is null.
    private void sendFileInfoWeb(List<FileInfoBean> filelist) {
        HybridResponse webResponseMsg = buildWebResponseMessageForH5();
        if (getRequestParam() != null) {
            webResponseMsg.data = getRequestParam().data;
            FileUtilsHelper.sendFileResult(webResponseMsg, filelist);
            callMtJavaScriptOnUiThread(webResponseMsg);
        }
    }

    private void showActionChooseDialog() {
        // Chooses a branch by comparing the selected label with three string resources, so the
        // array entries and these strings must stay identical. A label matching none of them does
        // nothing, and cancelling sends no reply.
        ToastUtil.showChooseDialog(getContext(), R.array.mt_web_dialog_action_file_image, new SingleSelectDialog.SelectCallback() {
            @Override
            public void onSelect(int pos, String obj) {
                if (getContext().getString(R.string.mt_web_file__action_file).equals(obj)) {
                    fileManagerAct();
                } else if (getContext().getString(R.string.mt_web_file__action_camera).equals(obj)) {
                    toCamera();
                } else if (getContext().getString(R.string.mt_web_file__action_album).equals(obj)) {
                    toAlbum();
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void toAlbum() {
        Intent intent = new Intent(getContext(), SelectImageView.class);
        // The album opens with zero photos already counted and fileCount as the maximum; camera
        // and album share request code 10006.
        intent.putExtra("COUNTPHO", 0);
        intent.putExtra("MAXNUM", fileCount);
        intent.putExtra("ISONLYPHOTOGRAPH", false);
        startActivityForResult(intent, 10006);

    }

    private void toCamera() {
        Intent intent = new Intent(getContext(), SelectImageView.class);
        FileUtilsHelper.putPhotoExtras(intent);
        startActivityForResult(intent, 10006);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (10003 == requestCode && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<FileItem> fileItems = (ArrayList<FileItem>) data.getSerializableExtra("choose_result");
            // An over-limit selection shows a toast and returns without replying to the page.
            if (isFileTooLarge(fileItems)) {
                ToastHelper.showToast(getContext(), "上传的文件请勿超过20M");
                return;
            }
            List<String> lists = FileUtilsHelper.imageExtensions;
            ArrayList<String> temp = new ArrayList<>();
            // A null choose_result still produces a reply, built from an empty path list.
            if (fileItems != null) {
                for (FileItem item : fileItems) {
                    temp.add(item.getAbsolutePath());
                }
            }
            sendFileInfo2Web(FileUtilsHelper.buildFileInfoList(temp));

        }
        if (requestCode == 10006 && data != null) {
            // Only result codes 1 and 30 are forwarded. Any other result, including a cancel,
            // sends nothing to the page.
            if (resultCode == 1 || resultCode == 30) {
                ArrayList<String> filelist = data.getStringArrayListExtra("ItemImage");
                sendFileInfoWeb(FileUtilsHelper.buildFileInfoList(filelist));
            }
        }
    }

    @Override
    public void run() {
        JSONObject jsonObject1 = getRequestParam().data;
        isMutil = ValueConverter.toBoolean(jsonObject1 != null ? jsonObject1.optString(KEY_IS_MUTIL) : null, false);
        if (isMutil) {
            JSONObject jsonObject = getRequestParam().data;
            fileCount = ValueConverter.toInt(jsonObject != null ? jsonObject.optString(KEY_FILE_COUNT) : null);
            // A non-positive count becomes MAX_COUNT: "0" or "-3" gives 99, while "5" stays 5.
            if (fileCount <= 0) {
                fileCount = MAX_COUNT;
            }
        } else {
            fileCount = 1;
        }

        JSONObject jsonObject = getRequestParam().data;
        boolean fileChooseOnly = ValueConverter.toBoolean(jsonObject != null ? jsonObject.optString(KEY_FILE_CHOOSE_ONLY) : null, false);
        // fileChooseOnly skips the chooser dialog and opens FileChooseView immediately.
        if (fileChooseOnly) {
            fileManagerAct();
        } else {
            showActionChooseDialog();
        }
    }

    @Override
    public String getMethodName() {
        return "fileManager";
    }


}
