/*
 * Carries a runtime permission request from the first check to the caller's callback. A static
 * factory builds a request, keeps only permissions declared in the app manifest, and stores the
 * object as the static instance, which is how PermissionActivity finds it. checkPermissions splits
 * the permissions into granted and missing and may show a purpose dialog. It then either reports
 * success or starts PermissionActivity to ask the system. The activity sorts refused permissions
 * into rationale and forever-denied lists, then either shows a dialog leading to app settings or
 * reports denial. Labels and purpose texts come from the system PermissionInfo, the
 * PermissionDescriptions tables and an optional resource-named describe interceptor.
 */
package cn.cytenix.commonbase.permission;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import cn.cytenix.dubhe.R;

import common.ApplicationHolder;
import app.permission.JsonUtils;
import app.permission.PermissionDescriptions;
import common.PurposeCallback;

import app.core.AppLogger;
import app.core.ShareDataHelper;
import app.core.ValueConverter;

import app.permission2.DialogButtonListener;
import app.permission2.PermissionDialog;

import permission.PermissionText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"deprecation", "UnusedParameters", "unused", "WeakerAccess", "BooleanMethodIsAlwaysInverted"})
public final class PermissionUtils {

    // Most recent request made by request or requestGroups. PermissionActivity reads it, so
    // starting a new request replaces the one the activity will serve.
    public static PermissionUtils instance;
    // Target class name set by PermissionRuleManager.checkIntent. It stays null for direct
    // requests, which leaves the per-class purpose switch out of play.
    public String currentClassName = null;

    public Context context;

    public PermissionCallback callback;

    // Both are recreated empty by checkPermissions and filled in onRequestPermissionsResult. A
    // refusal for which the system would still show a rationale goes to the first list; any other
    // refusal goes to the second.
    public List<String> rationalePermissions;
    public List<String> foreverDeniedPermissions;

    // Permissions declared in this app's manifest, used to filter the requested ones.
    public List<String> registeredPermissions;

    // One entry per declared permission, with label, description and grant state; filled only on
    // API 23 and above and read by getPermissionLabel.
    public List<PermissionItem> permissionItems;

    // Requested permissions that are declared in the manifest, kept in request order with
    // duplicates merged.
    public Set<String> validPermissions;

    // checkPermissions appends to it, and PermissionActivity reads it as the set to ask the system
    // for.
    public List<String> notGrantedPermissions;
    public PermissionText describeInterceptor;
    // When false, a refusal is reported straight to the callback instead of through the settings
    // dialog.
    public boolean showSettingsDialog = true;
    // Enables the purpose dialogs in checkPermissions and also makes appendPermissionLine add
    // purpose text to each line.
    public boolean showPurposeDialog;

    // The lists must exist before initPermissions fills them, and the describe interceptor is
    // loaded first so that later label lookups can use it.
    public PermissionUtils(Context context, final String[] permissions) {
        this.context = context;
        permissionItems = new ArrayList<>();
        validPermissions = new LinkedHashSet<>();
        notGrantedPermissions = new ArrayList<>();
        loadDescribeInterceptor(context);
        setShowPurposeDialog(PermissionConfig.isPurposeDialogEnabled(context));
        initPermissions(permissions);
    }

    /**
     * 请求一组权限组中的权限
     *
     * @param groups  权限组名列表
     */
    public static PermissionUtils requestGroups(Context context, final String... groups) {
        // Each group expands through JsonUtils; a permission shared by several groups is merged
        // later by the LinkedHashSet in initPermissions.
        List<String> permissionsList = new ArrayList<>();
        for (String group : groups) {
            permissionsList.addAll(Arrays.asList(JsonUtils.getGroupPermissions(group)));
        }
        String[] permissions = permissionsList.toArray(new String[permissionsList.size()]);
        instance = new PermissionUtils(context, permissions);
        return instance;
    }

    /**
     * 请求一组指定权限
     *
     * @param permissions 权限列表
     */
    public static PermissionUtils request(Context context, final String... permissions) {
        instance = new PermissionUtils(context, permissions);
        return instance;
    }

    public PermissionUtils setShowPurposeDialog(boolean showPurposeDialog) {
        this.showPurposeDialog = showPurposeDialog;
        return instance;
    }

    /**
     * 初始化配置
     */
    public final void initPermissions(String[] permissions) {
        // 获取当前Application
        Application application = ApplicationHolder.getApplication();
        // Falls back to the context's application and records it in ApplicationHolder when none is
        // held, since getRegisteredPermissions and openAppSettings read the application from
        // there.
        if (application == null) {
            Application applicationContext =
                    (Application) context.getApplicationContext();
            if (ApplicationHolder.application == null) {
                ApplicationHolder.application = applicationContext;
            }
            application = applicationContext;
        }

        if (application != null) {
            // 获取清单中注册的权限
            registeredPermissions = getRegisteredPermissions(application.getPackageName());
        } else {
            registeredPermissions = new ArrayList<>();
        }

        // PermissionInfo lookups are only needed where runtime permissions exist, which is API 23
        // and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fillPermissionItems(context, permissionItems);
        }

        if (permissions != null) {
            // 只保留清单中已注册的权限
            for (String permission : permissions) {
                // An undeclared permission is dropped without notice, since the system cannot
                // grant it. Example: requesting CAMERA and CALL_PHONE with only CAMERA declared
                // leaves validPermissions = [CAMERA].
                if (registeredPermissions.contains(permission)) {
                    validPermissions.add(permission);
                }
            }
        }
    }

    /**
     * 检查权限是否可用
     */
    public void checkPermissions() {
        // Resets the denial lists for this round. allpermissions keeps every valid permission so
        // the already-granted purpose dialog can list them all.
        rationalePermissions = new ArrayList<>();
        foreverDeniedPermissions = new ArrayList<>();
        final ArrayList<String> allpermissions = new ArrayList<>();
        for (String permission : validPermissions) {
            boolean isGranted = isPermissionGranted(context, permission);
            if (!isGranted) {
                notGrantedPermissions.add(permission);
            }
            allpermissions.add(permission);
        }
        boolean isAllGranted = notGrantedPermissions.isEmpty();
        final PermissionRuleManager manager = PermissionRuleManager.getInstance();
        manager.loadRuleInterceptor(context);
        final Map<String, Boolean> switches = manager.permissionSwitches;
        // A stored value under "cytenix.permission_" plus the class name overrides the default
        // from the rule manager.
        for (Map.Entry<String, Boolean> item : switches.entrySet()) {
            item.setValue(ShareDataHelper.getBoolean(context, "cytenix.permission_" + item.getKey(), item.getValue()));
        }
        // need is true only when the current class has a switch entry whose value is false,
        // meaning its purpose dialog has not been confirmed yet. Example: switches {X: false} with
        // currentClassName X gives need = true; with no entry, or a null class name, need is
        // false.
        boolean is = switches != null && currentClassName != null && switches.containsKey(currentClassName);
        boolean need = is && !ValueConverter.toBoolean(switches.get(currentClassName), false);

        // Used when some permissions are missing. Confirming stores the switch as true and returns
        // true, so showRationaleDialog goes on to start PermissionActivity. Cancelling returns
        // true, so the request is reported as denied.
        PurposeCallback callback = new PurposeCallback() {
            @Override
            public boolean onConfirm() {
                switches.put(currentClassName, true);
                ShareDataHelper.putBoolean(context, "cytenix.permission_" + currentClassName, true);
                return true;
            }

            @Override
            public boolean onCancel() {
                return true;
            }
        };

        // Used when everything is already granted. Confirming records the switch and reports
        // granted itself, then returns false so PermissionActivity is not started.
        PurposeCallback notifycallback = new PurposeCallback() {
            @Override
            public boolean onConfirm() {
                switches.put(currentClassName, true);
                ShareDataHelper.putBoolean(context, "cytenix.permission_" + currentClassName, true);
                notifyGranted();
                return false;
            }

            @Override
            public boolean onCancel() {
                return true;
            }
        };

        // Below API 23 permissions are granted at install time, so success is reported at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            notifyGranted();
            return;
        }

        if (isAllGranted) {
            // If showRationaleDialog finds no purpose text and returns false, control falls
            // through and grants directly.
            if (showPurposeDialog && need) {
                if (showRationaleDialog(allpermissions, true, notifycallback)) {
                    return;
                }
            }
            notifyGranted();
        } else {
            // For missing permissions the purpose dialog depends only on showPurposeDialog, not on
            // the per-class switch. When the dialog shows, PermissionActivity starts only after
            // the user confirms.
            if (showPurposeDialog) {
                if (showRationaleDialog(notGrantedPermissions, false, callback)) {
                    return;
                }
            }
            PermissionActivity.start(context);
        }
    }

    /**
     * 显示权限设置弹窗
     */
    public final void showDeniedDialog() {


        // Lists the refused permissions, rationale ones first, one line each through
        // appendPermissionLine, and ends with a pointer to the system app-management settings.
        StringBuilder builder = new StringBuilder();
        builder.append("当前应用缺少以下权限:\n");

        String reason = null;
        if (!TextUtils.isEmpty(reason)) {
            builder.append(reason).append("\n");
        } else {
            for (String permission : rationalePermissions) {
                appendPermissionLine(builder, permission);
            }

            for (String permission : foreverDeniedPermissions) {
                appendPermissionLine(builder, permission);
            }
        }

        builder.append("\n请前往\"设置-应用管理\"设置");


        PermissionDialog dialog = new PermissionDialog(context, false);
        dialog.okText = "去开启";
        dialog.setMessage(builder.toString());

        dialog.cancelText = "关闭";
        // Cancelling reports denial. Confirming opens the settings screen and does not call the
        // callback on that path.
        dialog.setDialogViewClickButtonListener(new DialogButtonListener() {
            @Override
            public void onCancel(View view) {
                notifyDenied();
            }

            @Override
            public void onConfirm(View view) {
                openAppSettings(PermissionUtils.this);
            }
        });
        dialog.show();
    }

    // Opens this app's details page in system settings. NEW_TASK is required because the activity
    // is started from the application context rather than from an activity.
    public static void openAppSettings(PermissionUtils permissionUtils) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", ApplicationHolder
                .getApplication().getPackageName(), null);
        intent.setData(uri);
        ApplicationHolder.getApplication()
                .startActivity(intent);
    }

    /**
     * Post a runnable to check permission
     */
    public void postCheck() {
        // For an activity context, checkPermissions runs on the UI thread, and at once if already
        // on it. Otherwise it is posted to a Handler bound to the calling thread's looper.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                checkPermissions();
            }
        };

        // If context is Activity, run UI thread
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(runnable);
        } else {
            Handler handler = new Handler();
            handler.post(runnable);
        }
    }

    /**
     * 获取应用注册的权限
     *
     * @param packageName 包名
     */
    public static List<String> getRegisteredPermissions(String packageName) {
        // Returns the permissions requested in the manifest. Any failure yields an empty list,
        // including a package with no requested permissions, where the null array makes
        // Arrays.asList throw.
        PackageManager packageManager = ApplicationHolder.getApplication().getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            return Arrays.asList(packageInfo.requestedPermissions);
        } catch (Exception e) {
            AppLogger.info("tovan_PermissionUtils", "getRegisteredPermissions: " + e.getMessage());
        }
        return Collections.emptyList();
    }

    /**
     * 获取权限名称
     */
    public String getPermissionLabel(String permission) {
        // Resolution order: the label from permissionItems (case-insensitive match, the last match
        // wins), then the PermissionDescriptions table, then the raw permission name. The describe
        // interceptor, if set, may rewrite the result. Example: with no system label and no table
        // entry, CAMERA resolves to android.permission.CAMERA.
        if (null == permission) {
            permission = "";
        }
        String descirbeString = null;
        if (permissionItems != null) {
            for (PermissionItem item : permissionItems) {
                if (permission.equalsIgnoreCase(item.getPermission())) {
                    descirbeString = item.getLabel();
                }
            }
        }

        if (TextUtils.isEmpty(descirbeString)) {
            descirbeString = ValueConverter.toStringSafe(PermissionDescriptions.getInstance().descriptions.get(permission));
        }

        if (TextUtils.isEmpty(descirbeString)) {
            descirbeString = permission;
        }

        if (describeInterceptor != null) {
            descirbeString = describeInterceptor.getDescribe(permission, descirbeString);
        }

        return descirbeString;
    }

    // Follows the pattern of PermissionRuleManager.loadRuleInterceptor: the resource names a class
    // with a no-arg constructor implementing PermissionText. A failure is logged, and the labels
    // then use the default lookups.
    public final void loadDescribeInterceptor(Context context) {
        String rule = context.getResources().getString(R.string.mt_permission_describe_interceptor_class_name);
        if (TextUtils.isEmpty(rule) || describeInterceptor != null) {
            return;
        }
        try {
            Class<?> ruleClass = Class.forName(rule);
            describeInterceptor = (PermissionText) ruleClass.newInstance();
        } catch (Exception e) {
            AppLogger.error("mira", "拦截器必须继承PermissionDescribeInterceptor," + Log.getStackTraceString(e));
        }
    }

    /**
     * 通知授权
     */
    public final void notifyGranted() {
        if (callback != null) {
            callback.onGranted();
        }
    }

    /**
     * 通知拒绝
     */
    public final void notifyDenied() {
        // Passes the lists as they stand. If the purpose dialog is cancelled before
        // PermissionActivity runs, both lists are still empty.
        if (callback != null) {
            callback.onDenied(rationalePermissions, foreverDeniedPermissions);
        }
    }

    /**
     * 权限回调
     */
    public interface PermissionCallback {
        void onGranted();

        void onDenied(List<String> rationalePermissions, List<String> foreverDeniedPermissions);
    }

    /**
     * 活动实例衔接
     */
    public static final class PermissionActivity extends Activity {
        /**
         * NEW_TASK lets it start from a non-activity context such as the application.
         */
        public static void start(Context context) {
            Intent intent = new Intent(context, PermissionActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            final PermissionUtils permissionUtils = PermissionUtils
                    .instance;
            // 1001 is the code used for the unknown sources screen in onCreate. Any other code, or
            // install permission still missing, is reported as denied.
            boolean installAllowed = requestCode == 1001
                    && isPermissionGranted(this, Manifest.permission.REQUEST_INSTALL_PACKAGES);
            if (installAllowed) {
                permissionUtils.notifyGranted();
            } else {
                permissionUtils.notifyDenied();
            }
            finish();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // The window ignores touches, so it only hosts the system permission dialogs and
            // settings screens.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // With no pending request there is nothing to ask for, so the activity closes at once;
            // super.onCreate must still be called before finish.
            if (PermissionUtils.instance == null) {
                super.onCreate(savedInstanceState);
                finish();
                return;
            }
            super.onCreate(savedInstanceState);
            if (PermissionUtils
                    .instance.notGrantedPermissions == null ||
                    PermissionUtils
                            .instance.notGrantedPermissions.isEmpty()) {
                return;
            }
            int size = PermissionUtils
                    .instance.notGrantedPermissions.size();
            //注意8.0 只申请REQUEST_INSTALL_PACKAGES 权限的情况，特殊处理
            if (size == 1 && PermissionUtils
                    .instance.notGrantedPermissions.contains(Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
                Uri packageUri = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                // The install permission is granted on a settings screen rather than through
                // requestPermissions. The result comes back in onActivityResult with code 1001.
                startActivityForResult(intent, 1001);
                return;
            }
            // Code 1234 identifies this request; onRequestPermissionsResult ignores any other
            // code.
            requestPermissions(PermissionUtils
                    .instance.notGrantedPermissions.toArray(new String[size]), 1234);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != 1234) {
                return;
            }
            PermissionUtils permissionUtils = PermissionUtils
                    .instance;
            // Re-checks each missing permission instead of reading grantResults. A refused
            // permission for which the system would still show a rationale goes to
            // rationalePermissions; any other refusal goes to foreverDeniedPermissions.
            for (String permission : permissionUtils.notGrantedPermissions) {
                if (!isPermissionGranted(this, permission)) {
                    if (shouldShowRequestPermissionRationale(permission)) {
                        permissionUtils.rationalePermissions.add(permission);
                    } else {
                        permissionUtils.foreverDeniedPermissions.add(permission);
                    }
                }
            }
            // Both kinds of refusal end the same way: the settings dialog when showSettingsDialog
            // is set, otherwise a direct denial. Forever-denied permissions are simply checked
            // first.
            if (!permissionUtils.rationalePermissions.isEmpty()
                    || !permissionUtils.foreverDeniedPermissions.isEmpty()) {
                if (!permissionUtils.foreverDeniedPermissions.isEmpty()) {
                    if (permissionUtils.showSettingsDialog) {
                        permissionUtils.showDeniedDialog();
                    } else {
                        permissionUtils.notifyDenied();
                    }
                } else if (!permissionUtils.rationalePermissions.isEmpty()) {
                    if (permissionUtils.showSettingsDialog) {
                        permissionUtils.showDeniedDialog();
                    } else {
                        permissionUtils.notifyDenied();
                    }
                }
            } else {
                permissionUtils.notifyGranted();
            }
            // Finishes in every case so the touch-ignoring window does not stay on top.
            finish();
        }
    }

    /**
     * Whether permission granted
     *
     * @param permission 单个权限
     * @return return true if this permission is granted.
     */
    public static boolean isPermissionGranted(Context context, String permission) {
        // Below API 23 everything counts as granted. On API 26 and above the install permission
        // counts as granted when canRequestPackageInstalls is true; otherwise it goes to the
        // normal self-permission check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // 应对高版本安装权限, 必须每次都判断。8.0以下不用每次判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission)
                && context.getPackageManager().canRequestPackageInstalls()) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 填充应用注册的权限信息
     */
    public static void fillPermissionItems(Context application, List<PermissionItem> permissionItems) {
        // Clears the list and adds one item per declared permission. A permission the system does
        // not know gets an empty label and description, and all such permissions are logged
        // together at the end.
        if (null == permissionItems) {
            permissionItems = new ArrayList<>();
        }
        permissionItems.clear();
        PackageManager pm = application.getPackageManager();

        // 获取注册的权限
        List<String> permissionList = getRegisteredPermissions(application.getPackageName());
        PermissionInfo permissionInfo;
        ArrayList<String> nomanages = new ArrayList<>();
        for (String permission : permissionList) {
            try {
                permissionInfo = pm.getPermissionInfo(permission, 0);
            } catch (PackageManager.NameNotFoundException e) {
                permissionInfo = null;
                nomanages.add(permission);
            }

            PermissionItem permissionItem = new PermissionItem();
            boolean granted = PermissionUtils.isPermissionGranted(application, permission);
            if (null == permissionInfo) {
                permissionItem.setLabel("");
                permissionItem.setDescription("");
            } else {
                String label = ValueConverter.toStringSafe(permissionInfo.loadLabel(pm));
                String description = ValueConverter.toStringSafe(permissionInfo.loadDescription(pm));
                permissionItem.setLabel(label);
                permissionItem.setDescription(description);
            }

            // A missing label, or one that only repeats the permission name, is replaced from the
            // PermissionDescriptions table.
            if (TextUtils.isEmpty(permissionItem.getLabel()) || permission.equalsIgnoreCase(permissionItem.getLabel())) {
                permissionItem.setLabel(ValueConverter.toStringSafe(PermissionDescriptions.getInstance().descriptions.get(permission)));
            }
            permissionItem.setPermission(permission);
            permissionItem.setGranted(granted);
            permissionItems.add(permissionItem);
        }

        if (!nomanages.isEmpty()) {
            AppLogger.error("mira", "当前系统无法找到的权限:" + nomanages.toString());
        }

    }

    // Writes "-label (purpose)" when purpose dialogs are enabled and a purpose text exists, else
    // "-label". The purpose comes from the groups table and may be rewritten by the interceptor.
    public final void appendPermissionLine(StringBuilder builder, String permission) {
        String label = getPermissionLabel(permission);
        String msg = ValueConverter.toStringSafe(PermissionDescriptions.getInstance().groups.get(permission));
        if (describeInterceptor != null) {
            msg = describeInterceptor.getPermissionPurpose(permission, msg);
        }
        if (showPurposeDialog && !TextUtils.isEmpty(msg)) {
            builder.append("-").append(label).append(" (").append(msg).append(")\n");
        } else {
            builder.append("-").append(label).append("\n");
        }
    }

    /**
     * 显示权限用途说明弹窗，没有可说明的权限时返回 false
     */
    public final boolean showRationaleDialog(List<String> permissions, boolean all, final PurposeCallback callback) {
        if (permissions == null || permissions.isEmpty() || context == null) {
            return false;
        }
        StringBuilder builder = new StringBuilder();
        // count tracks the lines written. A permission without purpose text is skipped; if none
        // remain, no dialog shows and the caller continues as if there were none.
        int count = 0;
        for (String permission : permissions) {
            String msg = ValueConverter.toStringSafe(PermissionDescriptions.getInstance().groups.get(permission));
            if (describeInterceptor != null) {
                msg = describeInterceptor.getPermissionPurpose(permission, msg);
            }
            String label = getPermissionLabel(permission);
            if (!TextUtils.isEmpty(msg)) {
                count++;
                builder.append("-").append(msg).append("，我们会申请获取您的权限:[").append(label).append("]\n");
            }
        }
        if (count == 0) {
            return false;
        }
        PermissionDialog dialog = new PermissionDialog(context, false);
        dialog.setMessage(builder.toString());

        // all is true in the already-granted case, where only an acknowledge button text is set.
        // Otherwise the dialog offers agree and refuse.
        if (all) {
            dialog.okText = "我知道了";
            dialog.cancelText = null;
        } else {
            dialog.okText = "同意";
            dialog.cancelText = "拒绝";
        }
        dialog.setCanceledOnTouchOutside(false);
        // The PurposeCallback return values steer the flow: onCancel returning true reports
        // denial, and onConfirm returning true starts PermissionActivity.
        dialog.setDialogViewClickButtonListener(new DialogButtonListener() {
            @Override
            public void onCancel(View view) {
                if (callback.onCancel()) {
                    notifyDenied();
                }
            }

            @Override
            public void onConfirm(View view) {

                if (callback.onConfirm()) {
                    PermissionActivity.start(context);
                }
            }
        });

        dialog.show();
        return true;
    }
}
