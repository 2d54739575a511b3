/*
 * Hooks for a network layer. They decide whether and how a request is encrypted, its content type
 * and final URL, and which parameters it carries. They also report exceptions and HTTP response
 * codes with start and end times, and handle dispatched messages and error codes.
 */
package cn.cytenix.util;

import android.content.Context;
import android.os.Message;

import app.core.MessageHandler;

import codec.Codec;

import java.util.List;
import java.util.Map;

public interface NetWorkInterceptor {
    /**
     * Receives both request and response bodies plus the Codec, and returns a decision on
     * encryption for that exchange.
     */
    boolean isNeedEncryptByRequestAndResponseDataHandle(Context context,String url,String requestBody,String responseBody,boolean encrypt,Codec dataHandler);

    void getParams(Context context, String url, Map<String, Object> params, List<FileBean> files, Message message, long requestId);

    void onException(Exception exception, Context context, String url, long startTime, long endTime);

    EncryptType getEncryptType(Context context, String url, Map<String, Object> params, long requestId, boolean encrypt);

    void onDispatchMessage(MessageHandler messageHandler, Context context, Message message);

    void onHandlerHttpURLConnectionResponseCode(Context context, String url, Map<String, Object> params, int responseCode, long startTime, long endTime);

    /**
     * Returns a boolean verdict for the given error code on a dispatched message.
     */
    boolean onHandlerMessageErrorCodeIsDropLine(MessageHandler messageHandler, Context context, Message message, int errorCode);

    boolean getIsEncryption(Context context, String url, Map<String, Object> params, long requestId, boolean encrypt);

    /**
     * Gets the RequestConfig and the encrypt flag, so the content type can vary with the codec in
     * use.
     */
    String getContentType(Context context, String url, String body, RequestConfig httpTaskConfig, boolean encrypt);

    String getUrl(Context context, String url, Map<String, Object> params, List<FileBean> files, Message message, long requestId);
}
