/*
 * Starts VersionService when the page calls appUpdate, passing remoteVersion, mustBeUpdate and a
 * fixed "download" action as intent extras. The class annotation declares the storage permission
 * group.
 */
package cn.cytenix.web.javascriptaction.impl.appbase;

import android.Manifest;
import android.content.Intent;

import cn.cytenix.commonbase.permission.annotation.PermissionGroup;
import cn.cytenix.commonbase.service.VersionService;
import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import org.json.JSONObject;

/**
 * 下载最新版本
 *
 */
@PermissionGroup(groups = {Manifest.permission_group.STORAGE})
public class DownloadNewVersionApk extends MtJavaScriptAction {
    private void startVersionService(JSONObject params) {
        // Without params no service is started; optString turns a missing remoteVersion into an
        // empty string, and mustBeUpdate defaults to false.
        if (params == null)
            return;
        Intent intent = new Intent(getContext(), VersionService.class);
        intent.putExtra("remoteVersion", params.optString("remoteVersion"));
        intent.putExtra("mustBeUpdate", params.optBoolean("mustBeUpdate", false));
        intent.putExtra("action", "download");
        getContext().startService(intent);
    }


    @Override
    public void run() {
        JSONObject params = getRequestParam().eventParams;
        startVersionService(params);
    }

    @Override
    public String getMethodName() {
        return "appUpdate";
    }
}
