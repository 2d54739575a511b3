package com.evberia.lib.common.permission.easyPermissions;

import android.app.Activity;
import android.content.Context;

import com.evberia.lib.common.permission.PermissionInterface;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Permission requests through EasyPermissions: checkPermissions asks for the ones not yet
 * granted (the context must be an Activity), and the grant result is handed back to the context
 * when it implements EasyPermissions.PermissionCallbacks.
 */
public class EasyPermissionsUtils implements PermissionInterface {

    private static final int REQUEST_CODE = 100;

    private static final EasyPermissionsUtils instance = new EasyPermissionsUtils();

    private EasyPermissionsUtils() {
    }

    public static EasyPermissionsUtils getInstance() {
        return instance;
    }

    @Override
    public void checkPermissions(Context context, String[] permissions) {
        if (!EasyPermissions.hasPermissions(context, permissions) && context instanceof Activity) {
            EasyPermissions.requestPermissions((Activity) context, "应用需要以下权限才能正常使用", REQUEST_CODE, permissions);
        }
    }

    @Override
    public void requestPermissionsResult(Context context, int requestCode, String[] permissions, int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, context);
    }
}
