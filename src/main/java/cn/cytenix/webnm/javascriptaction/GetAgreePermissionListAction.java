/*
 * Reports to the H5 page which of a fixed set of Android permissions the app currently holds, as a
 * comma-separated string of Chinese labels. run() rebuilds the candidate list and checks each
 * entry, using canDrawOverlays for the overlay permission and PermissionUtils for the rest. It
 * maps each held permission to a label and sends the joined string back on the UI thread. Both
 * lists are public instance fields shared across calls, so run() clears them first.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import app.core.AppLogger;

import cn.cytenix.commonbase.permission.PermissionUtils;
import cn.cytenix.webnm.MtJavaNMScriptAction;

import web.hybrid.HybridResponse;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class GetAgreePermissionListAction extends MtJavaNMScriptAction {


    @Override
    public String getMethodName() {
        return "getAgreePermissionList";
    }

    /**
     * Filled fresh by each run(); the order of adds below sets the order of labels in the reply.
     */
    public List<String> permissionList = new ArrayList<String>();
    /**
     * Despite its name, the checks below add a permission here only when it is granted or, for the
     * overlay permission, when drawing overlays is allowed.
     */
    public List<String> unauthorizedPermissions = new ArrayList<String>();

    @Override
    public void run() {

        // The lists outlive a single call, so without clearing them a second call would check and
        // report every permission twice.
        permissionList.clear();
        unauthorizedPermissions.clear();
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionList.add(Manifest.permission.READ_PHONE_STATE);
        permissionList.add(Manifest.permission.CALL_PHONE);
        permissionList.add(Manifest.permission.RECORD_AUDIO);
        permissionList.add(Manifest.permission.WRITE_CALL_LOG);
        permissionList.add(Manifest.permission.READ_CALL_LOG);
        permissionList.add(Manifest.permission.READ_CONTACTS);
        permissionList.add(Manifest.permission.CAMERA);

        // Not a runtime permission, but it is still passed to PermissionUtils like the others
        // because only SYSTEM_ALERT_WINDOW is special-cased below.
        permissionList.add(Manifest.permission.REQUEST_INSTALL_PACKAGES);

        permissionList.add(Manifest.permission.SYSTEM_ALERT_WINDOW);

        // Stays empty when nothing qualifies; on devices below API 23 the check loop is skipped
        // entirely, so H5 receives "".
        String paramList = "";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissionList) {
                // The overlay permission is not granted through the normal runtime grant, so it is
                // routed to canDrawOverlays instead of PermissionUtils.
                if (permission.equalsIgnoreCase(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
                    if (canDrawOverlays(getContext())){
                        unauthorizedPermissions.add(permission);
                    }
                } else {
                    if (PermissionUtils.isPermissionGranted(getContext(), permission)) {
                        unauthorizedPermissions.add(permission);
                    }
                }
            }
        }

        for (String permission : unauthorizedPermissions) {
            if (permission == null || TextUtils.isEmpty(permission)) continue;
            String text = "";
            // A permission with no matching case leaves text as "", yet a comma is still appended
            // for it.
            switch (permission) {

                case "android.permission.READ_EXTERNAL_STORAGE":
                    text = "读取存储内容权限";
                    break;
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                    text = "修改存储内容权限";
                    break;
                case "android.permission.ACCESS_FINE_LOCATION":
                    text = "获取精确地址权限";
                    break;
                case "android.permission.ACCESS_COARSE_LOCATION":
                    text = "获取粗略地址权限";
                    break;
                case "android.permission.READ_PHONE_STATE":
                    text = "获取手机状态权限";
                    break;
                case "android.permission.CALL_PHONE":
                    text = "拨打电话权限";
                    break;
                case "android.permission.RECORD_AUDIO":
                    text = "录音权限";
                    break;
                case "android.permission.WRITE_CALL_LOG":
                    text = "修改通话记录权限";
                    break;
                case "android.permission.READ_CALL_LOG":
                    text = "读取通话记录权限";
                    break;
                case "android.permission.READ_CONTACTS":
                    text = "获取通讯录权限";
                    break;
                case "android.permission.CAMERA":
                    text = "摄像机权限";
                    break;
                case "android.permission.REQUEST_INSTALL_PACKAGES":
                    text = "应用内安装其他应用";
                    break;
                case "android.permission.SYSTEM_ALERT_WINDOW":
                    text = "悬浮窗权限";
                    break;
                case "android.permission.ANSWER_PHONE_CALLS":
                    text = "接听电话权限";
                    break;
                case "android.permission.SEND_SMS":
                    text = "发送短信权限";
                    break;
                case "android.permission.PROCESS_OUTGOING_CALLS":
                    text = "获取通话状态权限";
                    break;

                case "android.permission.WRITE_SETTINGS":
                    text = "修改系统设置权限";
                    break;
                case "android.permission.MOUNT_UNMOUNT_FILESYSTEMS":
                    text = "管理文件系统权限";
                    break;

                case "android.permission.READ_LOGS":
                    text = "读取系统日志权限";
                    break;

                case "com.android.launcher.permission.INSTALL_SHORTCUT":
                    text = "创建桌面快捷方式";
                    break;
            }
            // Every label is followed by a comma, including the last; for example, if only
            // RECORD_AUDIO and CAMERA pass, the result is "录音权限,摄像机权限,", in permissionList order.
            paramList = paramList + text + ",";
        }

        HybridResponse temp = buildWebResponseMessageForH5();
        // The whole result travels to H5 as the single data key "paramList".
        temp.putData("paramList", paramList);
        AppLogger.debug("getAgreePermissionList Android-----> H5：" + temp.data.toString(), 1, "组件改造测试日志");
        callMtJavaScriptOnUiThread(temp);
    }

    /**
     * 悬浮框权限判断 其他权限判断可直接用 PermissionUtils.isPermissionGranted(context, permissionXXX);
     */
    private boolean canDrawOverlays(final Context context) {
        // Below KitKat there is no check at all and overlays are reported as allowed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        } else {
            // On KitKat and Lollipop the app-ops check is made through reflection: it reads
            // Context.APP_OPS_SERVICE, fetches that service, and calls AppOpsManager.checkOp with
            // a hard-coded op code, the calling uid and this package.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                try {
                    Class<?> cls = Class.forName("android.content.Context");
                    Field declaredField = cls.getDeclaredField("APP_OPS_SERVICE");
                    declaredField.setAccessible(true);
                    // The field is static, so the object passed to get() is ignored and the class
                    // object serves.
                    Object fieldValue = declaredField.get(cls);
                    if (fieldValue instanceof String) {
                        String appOpsService = (String) fieldValue;
                        Object systemService = cls.getMethod("getSystemService", String.class).invoke(context, appOpsService);
                        cls = Class.forName("android.app.AppOpsManager");
                        Field declaredField2 = cls.getDeclaredField("MODE_ALLOWED");
                        declaredField2.setAccessible(true);
                        Method checkOp = cls.getMethod("checkOp", Integer.TYPE, Integer.TYPE, String.class);
                        int result = (Integer) checkOp.invoke(systemService, 24, Binder.getCallingUid(), context.getPackageName());
                        // Allowed only when checkOp returns exactly the MODE_ALLOWED value, which
                        // is also read reflectively.
                        return result == declaredField2.getInt(cls);
                    } else {
                        return false;
                    }
                } catch (Exception e) {
                    // Any reflection failure, such as a missing field or method, is reported as
                    // "not allowed".
                    return false;
                }
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // API 23 to 25 rely only on the public Settings check.
                return Settings.canDrawOverlays(context);
            } else {
                // From Oreo on, either the Settings check or an allowed app-op mode counts as
                // permission; a missing AppOpsManager counts as no permission.
                AppOpsManager appOpsMgr = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                if (appOpsMgr == null)
                    return false;
                // checkOpNoThrow reports a mode instead of throwing, so no try block is needed
                // here.
                int mode = appOpsMgr.checkOpNoThrow("android:system_alert_window", android.os.Process.myUid(), context.getPackageName());
                return Settings.canDrawOverlays(context) || mode == AppOpsManager.MODE_ALLOWED;
            }
        }
    }
}
