/*
 * Decides which runtime permissions an intent needs before it is launched, and starts a permission
 * request when any apply. A singleton, created on first getInstance call, holds two rule tables
 * filled by the constructor: intent action to permission and component class name to permission.
 * It also holds a per-class switch map that PermissionUtils reads and updates. checkIntent gathers
 * permissions from both tables and from the target class's PermissionGroup and PermissionItem
 * annotations. It then hands them to PermissionUtils.request and returns false so the caller holds
 * back the launch. An optional interceptor class, named in a string resource, is instantiated and
 * initialized on first use.
 */
package cn.cytenix.commonbase.permission;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import cn.cytenix.commonbase.permission.annotation.PermissionGroup;
import cn.cytenix.dubhe.R;

import app.permission.JsonUtils;

import app.core.AppLogger;

import permission.PermissionInitializer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class PermissionRuleManager {

    /**
     * Maps an intent action to a permission. checkIntent scans the entries with equals, so the
     * identity keying only matters when entries are stored.
     */
    public final Map<String, String> actionPermissions = new IdentityHashMap<>();
    /**
     * Maps a component class name to a permission. Lookups scan every entry with equals instead of
     * calling get, because get on an identity map would only find the exact key instance used in
     * registerDefaults.
     */
    public final Map<String, String> componentPermissions = new IdentityHashMap<>();
    /**
     * Maps a class name to whether its purpose dialog has been confirmed.
     * PermissionUtils.checkPermissions overwrites each value from stored preferences and sets it
     * true when the user confirms.
     */
    public final Map<String, Boolean> permissionSwitches = new HashMap<>();
    /**
     * Set by loadRuleInterceptor; stays null when the resource names no class or loading fails.
     */
    public PermissionInitializer ruleInterceptor;

    public PermissionRuleManager() {
        registerDefaults();
    }

    public static PermissionRuleManager instance;

    /**
     * The first caller creates the instance, and its constructor fills the default tables, so the
     * rules exist before any checkIntent.
     */
    public static PermissionRuleManager getInstance() {
        if (instance == null) {
            instance = new PermissionRuleManager();
        }
        return instance;
    }

    /**
     * Built-in rules: the call action needs CALL_PHONE, both image views need camera plus read and
     * write storage, and the file chooser needs read and write storage.
     */
    public final void registerDefaults() {
        actionPermissions.put(Intent.ACTION_CALL, Manifest.permission.CALL_PHONE);
        // IdentityHashMap 按引用区分键，同一组件的多个权限需要不同的键实例
        componentPermissions.put(new String("cn.cytenix.ui.SelectImageView"), Manifest.permission.CAMERA);
        componentPermissions.put(new String("cn.cytenix.ui.SelectImageView"), Manifest.permission.READ_EXTERNAL_STORAGE);
        componentPermissions.put(new String("cn.cytenix.ui.SelectImageView"), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        componentPermissions.put(new String("cn.cytenix.ui.SelectImageNewView"), Manifest.permission.CAMERA);
        componentPermissions.put(new String("cn.cytenix.ui.SelectImageNewView"), Manifest.permission.READ_EXTERNAL_STORAGE);
        componentPermissions.put(new String("cn.cytenix.ui.SelectImageNewView"), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        componentPermissions.put(new String("cn.cytenix.filechoose.FileChooseView"), Manifest.permission.READ_EXTERNAL_STORAGE);
        componentPermissions.put(new String("cn.cytenix.filechoose.FileChooseView"), Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    /**
     * Returns early when the resource is empty or an interceptor already exists, so a successful
     * load happens once per manager; a failed load is logged and tried again on the next call. The
     * named class needs a no-arg constructor and must implement PermissionInitializer, or
     * instantiation or the cast throws and is logged.
     */
    public final void loadRuleInterceptor(Context context) {
        String rule = context.getResources().getString(R.string.mt_permission_rule_interceptor_class_name);
        if (TextUtils.isEmpty(rule) || ruleInterceptor != null) {
            return;
        }
        try {
            Class<?> ruleClass = Class.forName(rule);
            ruleInterceptor = (PermissionInitializer) ruleClass.newInstance();
            ruleInterceptor.initialize(context);
        } catch (Exception e) {
            AppLogger.error("mira", "拦截器必须继承PermissionRuleInterceptor," + Log.getStackTraceString(e));
        }
    }

    /**
     * Returns true when no request is needed: a null intent, an intent with neither component nor
     * action, or no matching rule. Returns false once a request has started, and the caller's
     * callback later gets the result. Example: an ACTION_CALL intent with no component collects
     * [CALL_PHONE], starts a request and returns false.
     */
    public boolean checkIntent(Context context, @Nullable Intent intent,
                               final PermissionUtils.PermissionCallback callback) {
        if (intent == null) {
            return true;
        }
        ComponentName component = intent.getComponent();
        String className = null;
        if (intent.getComponent() == null && intent.getAction() == null) {
            return true;
        }
        loadRuleInterceptor(context);
        String action = intent.getAction();
        List<String> permissions = new ArrayList<>();
        // Forwards both outcomes to the caller's callback and tolerates a null one, so a request
        // can run without a listener.
        final PermissionUtils.PermissionCallback wrapperCallback = new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                if (callback != null) {
                    callback.onGranted();
                }
            }

            @Override
            public void onDenied(List<String> rationalePermissions, List<String> foreverDeniedPermissions) {
                if (callback != null) {
                    callback.onDenied(rationalePermissions, foreverDeniedPermissions);
                }
            }
        };

        // Skips a permission already collected, so each one is listed once even if several rules
        // map to it.
        for (Map.Entry<String, String> item : actionPermissions.entrySet()) {
            final String value = item.getValue();
            if (item.getKey().equals(action) && !permissions.contains(value)) {
                permissions.add(value);
            }
        }

        // Component rules and annotations apply only to components in this app's own package,
        // since the target class is then loaded by name with Class.forName.
        if (component != null && context.getPackageName().equals(component.getPackageName())) {
            className = component.getClassName();
            for (Map.Entry<String, String> item : componentPermissions.entrySet()) {
                final String value = item.getValue();
                if (item.getKey().equals(className) && !permissions.contains(value)) {
                    permissions.add(value);
                }
            }
            try {
                // A class that cannot be found is logged, and the permissions collected so far are
                // still requested.
                Class<?> clzs = Class.forName(className);


                PermissionGroup groupItem = null;
                if (clzs.isAnnotationPresent(PermissionGroup.class)) {
                    groupItem = clzs.getAnnotation(PermissionGroup.class);
                }
                cn.cytenix.commonbase.permission.annotation.PermissionItem permissionItem = null;
                if (clzs.isAnnotationPresent(cn.cytenix.commonbase.permission.annotation.PermissionItem.class)) {
                    permissionItem = clzs.getAnnotation(cn.cytenix.commonbase.permission.annotation.PermissionItem.class);
                }
                // Group names expand to their permissions through JsonUtils. Unlike the table
                // lookups above, annotation permissions are added without the duplicate check.
                if (groupItem != null && groupItem.groups() != null) {
                    for (String group : groupItem.groups()) {
                        permissions.addAll(Arrays.asList(JsonUtils.getGroupPermissions(group)));
                    }
                }
                if (permissionItem != null && permissionItem.permissions() != null) {
                    permissions.addAll(Arrays.asList(permissionItem.permissions()));
                }

            } catch (ClassNotFoundException e) {
                AppLogger.error("mira", Log.getStackTraceString(e));
            }

        }

        if (!permissions.isEmpty()) {
            String newclassName = null;
            if (component != null)
                newclassName = component.getClassName();
            // request builds a new PermissionUtils and stores it as the static instance that
            // PermissionActivity will serve. currentClassName lets checkPermissions look up this
            // class's purpose-dialog switch.
            PermissionUtils request = PermissionUtils.request(context, permissions.toArray(new String[permissions.size()]));
            request.callback = wrapperCallback;
            request.currentClassName = newclassName;
            // checkPermissions may show a dialog or start PermissionActivity, so the result
            // arrives later through wrapperCallback; false tells the caller not to launch now.
            request.checkPermissions();
            return false;
        }
        return true;
    }
}
