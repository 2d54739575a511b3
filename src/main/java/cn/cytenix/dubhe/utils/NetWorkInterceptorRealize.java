/*
 * Network hook that answers the library's callbacks with fixed choices. Every request and response
 * is marked for encryption with EncryptType.AES_FIT, and one configuration endpoint is redirected
 * to a fixed gateway address. The remaining callbacks either do nothing or pass the caller's
 * values through.
 */
package cn.cytenix.dubhe.utils;

import android.content.Context;
import android.os.Message;

import cn.cytenix.util.EncryptType;
import cn.cytenix.util.FileBean;
import cn.cytenix.util.NetWorkInterceptor;
import cn.cytenix.util.RequestConfig;

import app.core.MessageHandler;

import java.util.List;
import java.util.Map;

import codec.Codec;

public class NetWorkInterceptorRealize implements NetWorkInterceptor {
	@Override
	public boolean getIsEncryption(Context baseContext, String url, Map<String, Object> paramsMap, long identity,
			boolean isRequest) {
		// Returns true whatever the URL, parameters or direction, so every call is reported as
		// encrypted.
		return true;
	}

	@Override
	public void onHandlerHttpURLConnectionResponseCode(Context baseContext, String url, Map<String, Object> paramsMap,
			int responseCode, long time, long startTime) {
	}

	@Override
	public void getParams(Context baseContext, String url, Map<String, Object> paramsMap, List<FileBean> fileBeanList,
			Message msg, long identity) {
	}

	@Override
	public boolean onHandlerMessageErrorCodeIsDropLine(MessageHandler dispatcher, Context baseContext, Message msg,
			int code) {
		// Returning false means no message error code is treated as the drop-line case.
		return false;
	}

	@Override
	public EncryptType getEncryptType(Context baseContext, String url, Map<String, Object> paramsMap, long identity,
			boolean isRequest) {
		// The same encryption type is used for requests and responses on every URL.
		return EncryptType.AES_FIT;
	}

	@Override
	public void onException(Exception e, Context baseContext, String url, long startTime2, long identity) {
	}

	@Override
	public String getContentType(Context baseContext, String url, String requestHead, RequestConfig RConfig,
			boolean isrequest) {
		// Returns null for every request, so this hook supplies no content type of its own.
		return null;
	}

	@Override
	public String getUrl(Context baseContext, String url, Map<String, Object> paramsMap, List<FileBean> fileBeanList,
			Message msg, long identity) {
		// This is a substring match, so any URL containing this path is replaced by the fixed
		// address, whatever its host or query. Every other URL is returned unchanged.
		if (url.contains("mtapp-mtno-uep-base/config/requestip")) {
			return "https://gateway.example:1855/api/NUEP/mtapp-mtno-uep-base/config/requestip";
		}
		return url;
	}

	@Override
	public void onDispatchMessage(MessageHandler dispatcher, Context baseContext, Message msg) {

	}

	@Override
	public boolean isNeedEncryptByRequestAndResponseDataHandle(Context baseContext, String path, String method,
			String charset, boolean defaultFlag, Codec Codec) {//定制是否加密
		// Passes the caller's default straight back, so the encryption decision stays as it was.
		return defaultFlag;
	}
}
