package cn.cytenix.web.javascriptaction.impl.userinfo;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;

import app.core.ValueConverter;
import app.files.FileUtilsHelper;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import web.hybrid.HybridResponse;

/**
 * 获取手机号码
 */
@PermissionItem(permissions = Manifest.permission.READ_PHONE_STATE)
public class PhoneNumberQueryAction extends MtJavaScriptAction {
    @Override
    public void run() {
        // Starts as "" so an exception inside the try still leaves a value to send.
        String number = "";
        try {
            TelephonyManager tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
            // A null TelephonyManager yields "" without calling getLine1Number.
            number = ValueConverter.toStringSafe(tm == null ? "" : tm.getLine1Number());
        } catch (Exception e) {
            FileUtilsHelper.logError(e);
        }
        // The reply is sent whether or not the read succeeded.
        HybridResponse response = buildWebResponseMessageForH5();
        response.putData("phone", number);
        callMtJavaScriptOnUiThread(response);
    }

    @Override
    public String getMethodName() {
        return "phoneNumberQuery";
    }
}
