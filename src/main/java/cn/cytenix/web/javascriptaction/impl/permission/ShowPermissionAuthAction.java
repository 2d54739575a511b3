/*
 * Asks the user for the permissions listed under the page-supplied authName and answers
 * asynchronously with auth true or false. run builds the request through requestGroups, attaches a
 * callback, then starts the check on PermissionUtils.instance, so the reply is sent from the
 * callback rather than from run.
 */
package cn.cytenix.web.javascriptaction.impl.permission;

import cn.cytenix.commonbase.permission.PermissionUtils;
import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import app.core.ValueConverter;

import java.util.List;

import web.hybrid.HybridResponse;

import app.files.FileUtilsHelper;

import org.json.JSONObject;

/**
 * 重要！！！一定要传入和业务相关的权限名字
 * 页面传入权限名字，实现申请权限核心代码，返回授权结果
 */
public class ShowPermissionAuthAction extends MtJavaScriptAction {

    private void sendResponse(boolean isAuth) {
        HybridResponse response = buildWebResponseMessageForH5();
        response.putData("auth", isAuth);
        callMtJavaScriptOnUiThread(response);
    }

    @Override
    public void run() {
        JSONObject data = getRequestParam().data;
        String authName = ValueConverter.toStringSafe(data != null ? data.optString("authName") : null);
        // The permission list comes from the same loadFileLists(authName) lookup that
        // GetPermissionAuthAction uses.
        PermissionUtils permissionUtils = PermissionUtils.requestGroups(getContext(), FileUtilsHelper.loadFileLists(authName));
        permissionUtils.callback = new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                sendResponse(true);
            }

            @Override
            public void onDenied(List<String> grantedList, List<String> deniedList) {
                // Any denial answers false; the granted and denied lists are not passed to the
                // page.
                sendResponse(false);
            }
        };
        // Called after the callback is assigned, so a result produced by the check has a callback
        // to reach.
        PermissionUtils.instance.checkPermissions();
    }

    @Override
    public String getMethodName() {
        return "showPermissionAuth";
    }
}
