/*
 * Hashes text with MD5 over its UTF-8 bytes and returns the digest as a hex string produced by
 * FileUtils2.
 */
package cn.cytenix.mtnetrecordlib.utils;

import android.util.Log;

import app.core.AppLogger;
import app.core.FileUtils2;

import java.security.MessageDigest;

/**
 * 加密工具类
 */

public class EncyptionUtil {
	private static final String TAG = EncyptionUtil.class.getCanonicalName();

	/**
	 * MD5加密
	 *
	 * @param plainText 源文本
	 * @return 返回加密后文本
	 */
	public static String encrypt(String plainText) {
		// Starts as the input, so if hashing throws, the error is logged and the original text is
		// returned unchanged.
		String ret = plainText;
		try {

			try {
				ret = FileUtils2.toHexStringEx(MessageDigest.getInstance("MD5").digest(plainText.getBytes("UTF-8")));
			} catch (Exception e) {
				AppLogger.error("awen", Log.getStackTraceString(e));
			}

		} catch (Exception e) {

			AppLogger.exception(TAG, "", e);

		}
		return ret;

	}
}
