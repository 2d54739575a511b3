/*
 * Reports whether every permission listed for a page-supplied authName is already granted, without
 * prompting the user.
 */
package cn.cytenix.web.javascriptaction.impl.permission;

import cn.cytenix.commonbase.permission.PermissionUtils;
import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import app.core.ValueConverter;

import web.hybrid.HybridResponse;

import app.files.FileUtilsHelper;

import org.json.JSONObject;

/**
 * 查询是否授权
 */
public class GetPermissionAuthAction extends MtJavaScriptAction {

    /**
     * Wraps the single auth flag in the reply sent to the page.
     */
    private void sendResponse(boolean isAuth) {
        HybridResponse response = buildWebResponseMessageForH5();
        response.putData("auth", isAuth);
        callMtJavaScriptOnUiThread(response);
    }

    @Override
    public void run() {
        JSONObject data = getRequestParam().data;
        String authName = ValueConverter.toStringSafe(data != null ? data.optString("authName") : null);
        // The authName selects a list of permission names; a null or empty list answers false
        // rather than a vacuous true.
        String[] permissions = FileUtilsHelper.loadFileLists(authName);
        if (permissions == null || permissions.length == 0) {
            sendResponse(false);
            return;
        }

        boolean isAuth = true;
        // Stops at the first permission not granted: three names with the second denied answer
        // false after two checks, and only a fully granted list answers true.
        for (String permission : permissions) {
            if (!PermissionUtils.isPermissionGranted(getContext(), permission)) {
                isAuth = false;
                break;
            }
        }
        sendResponse(isAuth);
    }

    @Override
    public String getMethodName() {
        return "getPermissionAuth";
    }
}
