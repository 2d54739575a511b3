/*
 * Starts another installed app by package name and passes the AppBean's identity fields to it,
 * Base64-encoded in an "info" extra. It first targets a fixed ".region.ORegionManagerActivity"
 * class inside that package. If PackageManager finds no matching activity, it falls back to the
 * package's launch intent. A second method opens a VIEW intent on an "app6" URI that carries a
 * user name and a password extra.
 */
package com.evberia.module.weiwo.base.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName JumpAppUtils
 * @Desc 跳转其他应用
 */
public class JumpAppUtils {
    public static void startApp(Context context, AppBean appBean, String model_code, String param) {
        Intent intent = null;
        try {
            String bundleID = appBean.getBundleID();
            intent = new Intent();
            // For example, bundle id "com.x.app" targets the class
            // "com.x.app.region.ORegionManagerActivity".
            intent.setClassName(bundleID, bundleID + ".region.ORegionManagerActivity");
            PackageManager pm = context.getPackageManager();
            boolean isClassName = pm.queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY | PackageManager.GET_RESOLVED_FILTER).size() > 0;
            if (!isClassName) {
                // getLaunchIntentForPackage returns null when the package has no launcher entry;
                // putExtra then throws, the catch below prints the error, and nothing starts.
                intent = context.getPackageManager().getLaunchIntentForPackage(bundleID);
            }
            Map<String, String> data = new HashMap<>();
            data.put("bundle_id", appBean.getBundleID());
            data.put("app_id", appBean.getApp_id());
            data.put("secret_key", appBean.getSecret_key());
            data.put("version", appBean.getVersion());
            data.put("authentication_code", appBean.getCode());
            if (!StringUtils.isEmpty(model_code)) {
                data.put("model_code", model_code);
                data.put("param", param);
            }
            // The payload is the map's toString form, such as "{app_id=..., version=...}", not
            // JSON, and HashMap does not fix the order of its entries. model_code and param are
            // present only when model_code is non-empty.
            intent.putExtra("info", StringUtils.getBase64String(data.toString()));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startShouJiXunJian(Context context, String userName, String pwd) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("app6://path"));
        intent.putExtra("xj_username", userName);
        intent.putExtra("xj_password", pwd);
        // There is no try here, so an ActivityNotFoundException from startActivity reaches the
        // caller when no app handles the URI.
        context.startActivity(intent);
    }
}
