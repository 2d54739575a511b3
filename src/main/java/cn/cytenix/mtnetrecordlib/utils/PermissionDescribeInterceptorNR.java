/*
 * Supplies the label and purpose text shown for runtime permission requests. getDescribe maps
 * storage, location and phone-state permissions to short labels. getPermissionPurpose builds the
 * reason from the function name set by setFuncName. It uses personal-center wording when that name
 * is "个人中心" and a general sentence when no name is set. Any other permission falls back to
 * defaultResId.
 */
package cn.cytenix.mtnetrecordlib.utils;

import android.Manifest;
import android.text.TextUtils;

import permission.PermissionText;

public class PermissionDescribeInterceptorNR extends PermissionText {

    /**
     * Static, so the last setFuncName call applies to every instance until changed; it must be set
     * before the permission request for function-specific text.
     */
    private static String mfuncName;
    private static final String FUNC_PHONE_STATUS_STR = "：测试需要采集和显示设备的小区信息。所以";
    private static final String MY_CENTER_PHONE_STATUS_STR = "：测试需要采集和显示设备的位置信息、设备的小区信息。所以";
    private static final String FUNC_LOCATION_STR = "：测试需要采集和显示设备的位置信息。所以";
    private static final String FUNC_STORAGE_STR = "：测试过程需记录生成测试文件，记录测试结果。所以";
    private static final String MY_CENTER_STORAGE_STR = "：需要读取记录在本地未上传的测试结果。所以";
    private static final String MY_CENTER_LOCATION_STR = "：需要获取地市配置信息，展示设备的位置信息、设备的小区信息。所以";
    public static void setFuncName(String funcName) {
        mfuncName = funcName;
    }

    @Override
    public String getDescribe(String permission, String defaultResId) {
        if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission) ||
                Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            return "存储权限";
        } else if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission) ||
                Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission)) {
            return "定位权限";
        } else if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
            return "设备信息权限";
        }
        return defaultResId;
    }


    public String getFuncName() {
        return mfuncName;
    }

    @Override
    public String getPermissionPurpose(String permission, String defaultResId) {
        if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
            // With no function name, a general reason is returned instead of prefixing an empty
            // name.
            if (TextUtils.isEmpty(mfuncName)) {
                return "为了校验当前APP本地存储的登录信息,以保证登录的安全性;以及进行本地文件版本检测、热更新";
            }
            if(mfuncName.equals("个人中心")){
                return  mfuncName + MY_CENTER_STORAGE_STR;
            }else {
                // For example, setFuncName("A") makes this return "A" followed by
                // FUNC_STORAGE_STR.
                return mfuncName + FUNC_STORAGE_STR;
            }
        } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            // Write storage gets an empty purpose while read storage carries the text; coarse
            // location below is handled the same way relative to fine location.
            return "";
        } else if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {

            if (TextUtils.isEmpty(mfuncName)) {
                return "需要获取您的定位来更新本地地市配置信息";
            }

            if(mfuncName.equals("个人中心")){
                return  mfuncName + MY_CENTER_LOCATION_STR;
            }else {
                return mfuncName + FUNC_LOCATION_STR;
            }
        } else if (Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission)) {
            return "";
        } else if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
            if (TextUtils.isEmpty(mfuncName)) {
                return "为管控您的账号信息泄露的风险，我们需要对您的设备信息进行校验";
            }
            if(mfuncName.equals("个人中心")){
                return  mfuncName + MY_CENTER_PHONE_STATUS_STR;
            }else {
                return mfuncName + FUNC_PHONE_STATUS_STR;
            }
        }
        return defaultResId;
    }

}
