/*
 * Logs through android.util.Log only when DebugUtils.isDebug() is true, and splits long messages
 * into entries of at most 3072 characters each. The error and debug variants have the same logic.
 */
package com.mc.resourcesv2.utils;

import android.util.Log;

public class LogUtils {

	/**
	 * Uses this class's full name as the tag.
	 */
	public static void loge(String msg) {
		if (DebugUtils.isDebug()) loge(LogUtils.class.getName(), msg);
	}

	public static void loge(String tag, String msg) {
		if (DebugUtils.isDebug()){
			if (tag == null || tag.length() == 0
					|| msg == null || msg.length() == 0) {
				// A null or empty tag or message logs a placeholder line instead.
				Log.e(tag, "-------------------" + "null" + "-------------------");
			} else {
				int maxLength = 3072;
				long length = msg.length();
				// A 7000-character message is written as entries of 3072, 3072 and 856 characters,
				// in order.
				if (length > maxLength) {
					while (msg.length() > maxLength) {
						String logContent = msg.substring(0, maxLength);
						msg = msg.substring(maxLength);
						Log.e(tag, logContent);
					}
					Log.e(tag, msg);
				} else {
					Log.e(tag, msg);
				}
			}
		}
	}

	public static void logd(String msg) {
		if (DebugUtils.isDebug()) logd(LogUtils.class.getName(), msg);
	}

	public static void logd(String tag, String msg) {
		if (DebugUtils.isDebug()){
			if (tag == null || tag.length() == 0
					|| msg == null || msg.length() == 0) {
				Log.d(tag, "-------------------" + "null" + "-------------------");
			} else {
				int maxLength = 3072;
				long length = msg.length();
				if (length > maxLength) {
					while (msg.length() > maxLength) {
						String logContent = msg.substring(0, maxLength);
						msg = msg.substring(maxLength);
						Log.d(tag, logContent);
					}
					Log.d(tag, msg);
				} else {
					Log.d(tag, msg);
				}
			}
		}
	}

}
