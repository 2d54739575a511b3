/*
 * Collects manufacturer, model, platform, serial number, device id and OS release into one reply
 * for deviceInfoQuery. The serial and device id reads are guarded, so a failure becomes an empty
 * string in the reply instead of aborting it. The class carries a PermissionItem annotation naming
 * READ_PHONE_STATE.
 */
package cn.cytenix.web.javascriptaction.impl.userinfo;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import app.core.AppLogger;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import java.lang.reflect.Method;

import web.hybrid.HybridResponse;

/**
 * 获取设备信息
 */
@PermissionItem(permissions = Manifest.permission.READ_PHONE_STATE)
public class DeviceInfoQueryAction extends MtJavaScriptAction {

    /**
     * 获取设备信息
     */
    private void getDeviceInfo() {
        // May be null; the device id read below checks for that before calling it.
        TelephonyManager tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        HybridResponse response = buildWebResponseMessageForH5();
        response.putData("manufacturer", Build.MANUFACTURER);
        response.putData("model", Build.MODEL);
        response.putData("platform", "Android");
        String serialNo;
        try {
            // Versions above N read Build.SERIAL directly; N and below read the ro.serialno system
            // property through reflection on SystemProperties.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                // android.os.Build.VERSION_CODES.N
                serialNo = Build.SERIAL;
            } else {
                Class<?> c = Class.forName("android.os.SystemProperties");
                Method get = c.getMethod("get", String.class);
                serialNo = (String) get.invoke(c, "ro.serialno");
            }
        } catch (Exception e) {
            // A failure on either path, reflective lookup or permission, leaves serial as "" and
            // is logged.
            serialNo = "";
            AppLogger.error("dev_user", "读取设备序列号异常：" + e);
        }
        response.putData("serial", serialNo);
        String uuid;
        try {
            // A missing TelephonyManager gives ""; a SecurityException, as when READ_PHONE_STATE
            // is not granted, is caught below and also gives "".
            uuid = tm != null ? tm.getDeviceId() : "";
        } catch (SecurityException e) {
            uuid = "";
            AppLogger.error("dev_user", "读取设备标识异常：" + e);
        }
        response.putData("uuid", uuid);
        response.putData("version", Build.VERSION.RELEASE);
        callMtJavaScriptOnUiThread(response);
    }

    @Override
    public void run() {
        getDeviceInfo();
    }

    @Override
    public String getMethodName() {
        return "deviceInfoQuery";
    }
}
