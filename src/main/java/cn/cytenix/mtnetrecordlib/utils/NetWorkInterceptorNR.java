/*
 * Gives the shared HTTP client a fixed request policy through NetWorkInterceptor callbacks.
 * Request bodies are declared as UTF-8 JSON, the encryption type is AES3, the userid parameter is
 * stripped and URLs pass through unchanged. Encryption follows the caller's flag except for the
 * web-app config endpoint, which is forced on. Error code 2 raises the kicked-out notice, and the
 * remaining callbacks do nothing.
 */
package cn.cytenix.mtnetrecordlib.utils;

import android.content.Context;
import android.os.Message;

import cn.cytenix.util.EncryptType;
import cn.cytenix.util.FileBean;
import cn.cytenix.util.NetWorkInterceptor;
import cn.cytenix.util.RequestConfig;

import app.core.MessageHandler;

import app.device.AccountKickHelper;

import codec.Codec;

import java.util.List;
import java.util.Map;

public class NetWorkInterceptorNR implements NetWorkInterceptor {

    public static final String TAG = "NetWorkInterceptorNR";
    public static final String MT_TOKEN = "mt_token";
    public static final String TOKEN = "token";

    @Override
    public void getParams(Context context, String url, Map<String, Object> params, List<FileBean> files, Message msg, long milliseconds) {
        // Removes the key from the map passed in, so the caller's own map loses it as well.
        params.remove("userid");
    }

    public void onException(Exception ex, Context context, String url, Map<String, Object> params, List<FileBean> files, Message msg, long milliseconds) {

    }

    @Override
    public void onException(Exception ex, Context context, String msg, long value, long milliseconds) {

    }

    @Override
    public boolean onHandlerMessageErrorCodeIsDropLine(MessageHandler messageHandler, Context context, Message msg, int code) {
        // Only code 2 triggers an action, and every code, 2 included, returns false.
        switch (code) {
            case 2:
                AccountKickHelper.showKickedOutNotice(context);
                return false;
        }
        return false;
    }

    @Override
    public void onDispatchMessage(MessageHandler messageHandler, Context context, Message msg) {

    }

    @Override
    public void onHandlerHttpURLConnectionResponseCode(Context context, String url, Map<String, Object> headers, int responseCode, long size, long outTime) {

    }

    @Override
    public String getContentType(Context context, String url, String defValue, RequestConfig requestConfig, boolean isEncryption) {
        return "application/json;charset=UTF-8";
    }

    @Override
    public boolean isNeedEncryptByRequestAndResponseDataHandle(Context context, String validUrl, String url, String contentType, boolean isEncryption, Codec codec) {
        return isEncryption;
    }

    @Override
    public boolean getIsEncryption(Context context, String url, Map<String, Object> params, long contentLength, boolean isEncryption) {
        // Substring match, so any URL containing this path, whatever its host or query, is forced
        // to encryption regardless of the incoming flag.
        if (url.contains("common-login/version/getWebAppConfig"))
            return true;
        return isEncryption;
    }

    @Override
    public String getUrl(Context context, String quick, Map<String, Object> params, List<FileBean> files, Message msg, long milliseconds) {
        return quick;
    }

    @Override
    public EncryptType getEncryptType(Context context, String url, Map<String, Object> params, long contentLength, boolean isEncryption) {
        // The same type is returned for every URL, payload size and flag value.
        return EncryptType.AES3;
    }

}
