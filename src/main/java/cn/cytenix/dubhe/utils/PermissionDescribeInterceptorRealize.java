/*
 * Supplies Chinese display texts for Android runtime permissions. getDescribe renames the two
 * location permissions, and getPermissionPurpose gives the reason shown for phone state, location,
 * calling, camera, storage and call-log access. Any other permission keeps the text passed in.
 */
package cn.cytenix.dubhe.utils;

import permission.PermissionText;

public class PermissionDescribeInterceptorRealize extends PermissionText {
	@Override
	public String getDescribe(String permission, String describe) {
		// Starts from the caller's description, so an unmatched permission returns it unchanged.
		String value = describe;
		if (android.Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission)) {
			value = "网络定位";
		} else if (android.Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
			value = "精确定位";
		}
		return value;
	}

	@Override
	public String getPermissionPurpose(String permission, String purpose) {
		// Starts from the caller's purpose text, which is kept when no branch below matches.
		String value = purpose;
		if (android.Manifest.permission.READ_PHONE_STATE.equals(permission)) {
			value = "为了正常获取手机小区信息";
		} else if (android.Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)
				|| android.Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission)) {
			value = "为了正常使用定位相关功能,获取位置信息";
		} else if (android.Manifest.permission.CALL_PHONE.equals(permission)) {
			value = "为了正常使用工单拨打电话联系客户功能";
		} else if (android.Manifest.permission.CAMERA.equals(permission)) {
			value = "为了正常使用工单拍照上传附件功能";
		} else if (android.Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
				|| android.Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
			value = "为了正常使用文件功能及必要的基础更新功能";
		} else if (android.Manifest.permission.READ_CALL_LOG.equals(permission)) {
			value ="为了正常工单回访电话录音计算通话时长";
		}
		return value;
	}
}
