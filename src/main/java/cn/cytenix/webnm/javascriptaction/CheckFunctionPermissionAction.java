/*
 * Answers the H5 page whether a comma-separated list of Android permissions is granted, asking the
 * user when some are not. run keeps the request's type in a field, filters the list down to denied
 * permissions, and replies true at once if none remain. Otherwise a confirm dialog shows either
 * the supplied description or a message built from testType and the denied permissions. Confirming
 * starts a permission request whose callback replies true or false, and cancelling replies false;
 * tellH5Result echoes the stored type with every reply.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.cytenix.commonbase.permission.PermissionUtils;
import cn.cytenix.ui.ConfirmDialog;
import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import app.core.AppLogger;
import web.hybrid.HybridResponse;

import java.util.ArrayList;
import java.util.List;

import dialog.DialogClickListener;

import org.json.JSONObject;

//检测权限
public class CheckFunctionPermissionAction extends MtJavaScriptAction {
    /**
     * Set in run and read by tellH5Result, so each reply carries the type from the latest run on
     * this instance.
     */
    private String type;

    @Override
    public void run() {
        JSONObject param = getRequestParam().data;
        AppLogger.writeLogFile("checkFunctionPermisssion H5-----> Android："+param,1,"组件改造测试日志");
        String permissions = param.optString("permissions");
        String testType = param.optString("testType");
        String description  = param.optString("description");
        type  = param.optString("type");
        // An empty permissions value, or one that splits to no entries such as ",", ends the call
        // without any reply to H5.
        if (TextUtils.isEmpty(permissions)) {
            return;
        }

        String[] split = permissions.split(",");
        if (split.length == 0) {
            return;
        }
        // Only the denied permissions are carried on to the dialog and the request.
        List<String> permisssionList = filterDeninedPermission(split);
        if (permisssionList.size() == 0) {
            tellH5Result(true);
        } else {
            // A non-empty description from H5 is shown as is; otherwise permissionsCheck builds
            // the text.
            if(!TextUtils.isEmpty(description)){
                showPromptDialogView(permisssionList,description);
            }else{
                permissionsCheck(permisssionList,testType);
            }
        }
    }

    //检查权限
    private List<String> filterDeninedPermission(String[] permissions) {
        List<String> permissionsDenied = new ArrayList<>();
        for (String s : permissions) {
            if (!PermissionUtils.isPermissionGranted(getContext(), s)) {
                permissionsDenied.add(s);
            }
        }
        return permissionsDenied;
    }



    //弹出不同权限使用逻辑弹窗
    @Deprecated
    private void permissionsCheck(List<String> permisssionList, String testType) {
        String testTypeC="";
        // Known test types map to a display label; any other value leaves the label empty, so the
        // message starts straight with the permission text.
        switch (testType){
            case "VoiceTest":
                testTypeC="语音测试";
                break;
            case "CompositeTest":
                testTypeC="综合测试";
                break;
            case "CustomTest":
                testTypeC="自定义测试";
                break;
            case "QuestionUpload":
                testTypeC="问题上报";
                break;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(testTypeC);
        // Branches are tried in order and only the first match adds text: camera and storage
        // wording comes before dialing, and location comes last; if none match, the dialog shows
        // only the label.
        if (permisssionList.contains(Manifest.permission.CAMERA) && (permisssionList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) || permisssionList.contains(Manifest.permission.READ_EXTERNAL_STORAGE))) {
            sb.append("上传照片，需要申请相机权限,存储权限。");
            sb.append("\r\n拒绝权限后将无法进行照片添加。");

        } else if (permisssionList.contains(Manifest.permission.CAMERA)) {
            sb.append("上传照片，需要申请相机权限。");
            sb.append("\r\n拒绝权限后将无法进行照片添加。");
        } else if (permisssionList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) || permisssionList.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            sb.append("上传照片，需要申请存储权限。");
            sb.append("\r\n拒绝权限后将无法进行照片添加。");
        } else if (permisssionList.contains(Manifest.permission.CALL_PHONE) && permisssionList.contains(Manifest.permission.READ_CALL_LOG) && permisssionList.contains(Manifest.permission.READ_CONTACTS)) {
            sb.append("进行拨号，需要申请拨打电话、读取通话记录、读取联系人权限。");
            // Dialing messages repeat the label in the denial line, so VoiceTest puts 语音测试 after
            // 拒绝权限后将无法进行.
            sb.append(String.format("%s%s%s", "\r\n拒绝权限后将无法进行", testTypeC, "。"));
        } else if (permisssionList.contains(Manifest.permission.CALL_PHONE)) {
            sb.append("进行拨号，需要申请拨打电话记录权限。");
            sb.append(String.format("%s%s%s", "\r\n拒绝权限后将无法进行", testTypeC, "。"));
        } else if (permisssionList.contains(Manifest.permission.READ_CALL_LOG)) {
            sb.append("进行拨号，需要申请读取通话记录权限。");
            sb.append(String.format("%s%s%s", "\r\n拒绝权限后将无法进行", testTypeC, "。"));
        } else if (permisssionList.contains(Manifest.permission.READ_CONTACTS)) {
            sb.append("进行拨号，需要申请读取联系人权限。");
            sb.append(String.format("%s%s%s", "\r\n拒绝权限后将无法进行", testTypeC, "。"));
        } else if (permisssionList.contains(Manifest.permission.ACCESS_COARSE_LOCATION) || permisssionList.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
            sb.append("功能需要申请定位权限获取当前位置");
        }
        showPromptDialogView(permisssionList, sb.toString());

    }

    //弹出提示框
    private void showPromptDialogView(List<String> permisssionList, String message) {
        ConfirmDialog dialog = new ConfirmDialog(getContext(), false);
        dialog.cancelText = "取消";
        dialog.confirmText = "确定";
        dialog.title = "提示";
        dialog.setMessage(message, false);
        dialog.AddDialogClickListener(new DialogClickListener() {
            @Override
            public void onConfirm(View v) {
                // Only the denied permissions are requested, not the whole list sent by H5.
                request(permisssionList.toArray(new String[]{}));
            }

            @Override
            public void onNeutral(View v) {

            }

            @Override
            public void onCancel(View v) {
                // Cancel reports false without asking the system; the neutral button does nothing.
                tellH5Result(false);
            }
        });
        dialog.show();
    }


    //进行权限申请
    private void request(String[] permissions) {
        // showSettingsDialog is set on the object returned by request, the other settings on
        // PermissionUtils.instance; all are assigned before checkPermissions is called.
        PermissionUtils.request(getContext(), permissions).showSettingsDialog = true;
        PermissionUtils permissionUtils = PermissionUtils.instance;
        permissionUtils.showPurposeDialog = false;
        permissionUtils.callback = new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                tellH5Result(true);
            }

            @Override
            public void onDenied(List<String> granted, List<String> denied) {
                // Any denial reports false, even if some of the permissions were granted.
                tellH5Result(false);
            }
        };
        permissionUtils.checkPermissions();

    }
    //发送结果到H5
    private void tellH5Result(boolean result){
        HybridResponse response=buildWebResponseMessageForH5();
        // result and type are the only fields added to the response.
        response.putData("result",result);

        response.putData("type",type);
        AppLogger.writeLogFile("checkFunctionPermisssion Android-----> H5："+response.data.toString(),1,"组件改造测试日志");
        this.callMtJavaScriptOnUiThread(response);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public String getMethodName() {
        return "checkFunctionPermisssion";
    }
}
