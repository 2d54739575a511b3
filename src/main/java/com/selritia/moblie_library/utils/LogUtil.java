/*
 * Thin wrappers over android.util.Log. The one-argument methods log under
 * MobileConstant.DEBUG_TAG, and the two-argument methods take the tag from the caller.
 */
package com.selritia.moblie_library.utils;

import android.util.Log;

public class LogUtil {
	
	public static void print(String msg) {
		Exception exception = new Exception();
		// Index 1 of a fresh exception's stack trace is the method that called print, so the
		// caller's line, method and file go in front of the message. Index 0 would be print
		// itself.
		StackTraceElement ste = exception.getStackTrace()[1];
		Log.i(MobileConstant.DEBUG_TAG, "行号:"+ste.getLineNumber() + "<->方法:" +ste.getMethodName()+ "<->文件:" +ste.getFileName()+ "<->信息:" + msg);
	}
	
	public static void debug(String msg){
		Log.d(MobileConstant.DEBUG_TAG, msg);
	}
	public static void d(String TAG,String msg){
		Log.d(TAG, msg);
	}
	public static void warn(String msg){
		Log.w(MobileConstant.DEBUG_TAG, msg);
	}
	public static void w(String TAG,String msg){
		Log.w(TAG, msg);
	}
	public static void info(String msg){
		Log.i(MobileConstant.DEBUG_TAG, msg);
	}
	public static void i(String TAG,String msg){
		Log.i(TAG, msg);
	}
	public static void error(String msg,Exception e){
		Log.e(MobileConstant.DEBUG_TAG, msg,e);
	}
	public static void e(String msg){
		Log.e(MobileConstant.DEBUG_TAG, msg);
	}
	public static void v(String TAG,String msg){
		Log.v(TAG, msg);
	}
}
