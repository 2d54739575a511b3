package com.evberia.lib.common.http;

import android.content.Context;

import com.evberia.lib.common.http.callBack.NetworkCallback;
import com.evberia.lib.common.http.okgo.OkgoHttpUtils;
import com.evberia.lib.common.http.xutils.XUtilsHttpUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * <p>网络请求框架的统一入口，可以灵活切换okgo和xutils</p>
 *
 */
public class HttpCommom implements HttpInterface{

    /**
     * One instance is shared by every caller, and so is its backend. A getInstance call with
     * either type switches the backend for everyone holding the instance.
     */
    private static volatile HttpCommom instance;
    /**
     * This is null until getInstance gets a recognised type. While it is null, every request
     * method returns without calling the callback.
     */
    HttpInterface httpInterface;

    /**
     * These are matched by equals in getInstance and are not final, so reassigning them changes
     * which strings select a backend.
     */
    public static String XUTILS_HTTP_INSTANCE = "HttpCommom_xutils_http_instance";
    public static String OKGO_HTTP_INSTANCE = "HttpCommom_okgo_http_instance";

    private HttpCommom() {

    }

    /**
     * 获取类的唯一对象
     *
     * @param httpType 请求框架 {@link #OKGO_HTTP_INSTANCE} 或 {@link #XUTILS_HTTP_INSTANCE}
     * @return {@link HttpInterface}
     */
    public static HttpInterface getInstance(String httpType) {
        // Double-checked locking. The volatile field makes the constructed instance visible to
        // threads that skip the lock.
        if (instance == null) {
            synchronized (HttpCommom.class) {
                if (instance == null) {
                    instance = new HttpCommom();
                }
            }
        }
        // The constant is the receiver, so a null httpType does not throw. An unrecognised type
        // keeps the previously chosen backend, or none on the first call.
        if (XUTILS_HTTP_INSTANCE.equals(httpType)) {
            instance.httpInterface = XUtilsHttpUtils.getInstance();
        } else if (OKGO_HTTP_INSTANCE.equals(httpType)) {
            instance.httpInterface = OkgoHttpUtils.getInstance();
        }
        return instance;
    }

    /**
     * get请求
     *
     * @param context          上下文
     * @param url              网址
     * @param mapParams        参数
     * @param networkCallback  网络请求回调
     */
    @Override
    public void getMode(Context context, String url, Map mapParams, final NetworkCallback networkCallback) {
        // With no backend there is no request and no onStart, onFinish or onError, so the caller
        // gets no signal at all.
        if (httpInterface == null) {
            return;
        }
        httpInterface.getMode(context, url, mapParams, networkCallback);
    }

    /**
     * get请求
     *
     * @param context          上下文
     * @param url              网址
     * @param networkCallback  网络请求回调
     */
    @Override
    public void getMode(Context context, String url, final NetworkCallback networkCallback) {
        if (httpInterface == null) {
            return;
        }
        httpInterface.getMode(context, url, networkCallback);
    }

    /**
     * post请求，不携带任何数据
     *
     * @param context         上下文
     * @param url             网址
     * @param networkCallback 网络请求回调
     */
    @Override
    public void postMode(Context context, String url, NetworkCallback networkCallback) {
        if (httpInterface == null) {
            return;
        }
        httpInterface.postMode(context, url, networkCallback);
    }

    /**
     * post请求,携带参数
     *
     * @param context         上下文
     * @param url             网址
     * @param mapParams       参数
     * @param networkCallback 网络请求回调
     */
    @Override
    public void postMode(Context context, String url, Map mapParams, NetworkCallback networkCallback) {
        if (httpInterface == null) {
            return;
        }
        httpInterface.postMode(context, url, mapParams, networkCallback);
    }

    /**
     * post请求,携带jsonString参数
     *
     * @param context         上下文
     * @param url             网址
     * @param jsonParams      参数
     * @param networkCallback 网络请求回调
     */
    @Override
    public void postMode(Context context, String url, String jsonParams, NetworkCallback networkCallback) {
        if (httpInterface == null) {
            return;
        }
        httpInterface.postMode(context, url, jsonParams, networkCallback);
    }

    /**
     * 上传文件,带文件和参数的post请求
     *
     * @param context         上下文
     * @param url             网址
     * @param parameter       参数
     * @param filesKey        参数的key
     * @param files           上传的文件
     * @param networkCallback 网络请求回调
     */
    @Override
    public void uploadFileAndParamsPostMode(Context context, String url, Map<String, String> parameter, String filesKey, List<File> files, NetworkCallback networkCallback) {
        if (httpInterface == null) {
            return;
        }
        httpInterface.uploadFileAndParamsPostMode(context, url, parameter, filesKey, files, networkCallback);
    }

    /**
     * 带formData格式的post请求
     *
     * @param context         上下文
     * @param url             网址
     * @param parameter       参数
     * @param networkCallback 网络请求回调
     */
    @Override
    public void formDataPost(Context context, String url, Map parameter, NetworkCallback networkCallback) {
        if (httpInterface == null) {
            return;
        }
        httpInterface.formDataPost(context, url, parameter, networkCallback);
    }

    @Override
    public void downloadMode(Context context, String url) {
        if (httpInterface == null) {
            return;
        }
        httpInterface.downloadMode(context, url);
    }


    /**
     * 直接post文件
     * 传入的requestBody必须是RequestBody类型，不支持其它类型
     */
    @Override
    public void uploadRequestBody(Context context, String url, Object requestBody, NetworkCallback networkCallback) {
        // The RequestBody type check is left to the backend.
        if (httpInterface == null) {
            return;
        }
        httpInterface.uploadRequestBody(context, url, requestBody, networkCallback);
    }
}
