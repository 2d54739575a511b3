package com.evberia.lib.common.http;

import android.content.Context;

import com.evberia.lib.common.http.callBack.NetworkCallback;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 网络请求类必须继承的类，所有网络请求类，都必须继承此类
 *
 */
public interface HttpInterface {

    /**
     * get请求
     *
     * @param context          上下文
     * @param url              网址
     * @param mapParams        参数
     * @param networkCallback  网络请求回调
     */
    void getMode(Context context, String url, Map<String, String> mapParams, NetworkCallback networkCallback);

    /**
     * get请求
     *
     * @param context          上下文
     * @param url              网址
     * @param networkCallback  网络请求回调
     */
    void getMode(Context context, String url, final NetworkCallback networkCallback);

    /**
     * post请求，不携带任何数据
     *
     * @param context         上下文
     * @param url             网址
     * @param networkCallback 网络请求回调
     */
    void postMode(Context context, String url, final NetworkCallback networkCallback);

    /**
     * post请求,携带参数
     *
     * @param context         上下文
     * @param url             网址
     * @param mapParams       参数
     * @param networkCallback 网络请求回调
     */
    void postMode(Context context, String url, Map<String, String> mapParams, NetworkCallback networkCallback);

    /**
     * post请求,携带jsonString参数
     *
     * @param context         上下文
     * @param url             网址
     * @param jsonParams      参数
     * @param networkCallback 网络请求回调
     */
    void postMode(Context context, String url, String jsonParams, NetworkCallback networkCallback);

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
    void uploadFileAndParamsPostMode(Context context, String url, Map<String, String> parameter, String filesKey, List<File> files, final NetworkCallback networkCallback);

    /**
     * 带formData格式的post请求
     *
     * @param context         上下文
     * @param url             网址
     * @param parameter       参数
     * @param networkCallback 网络请求回调
     */
    void formDataPost(Context context, String url, Map<String, String> parameter, final NetworkCallback networkCallback);

    /**
     * 文件下载
     *
     * @param context context
     * @param url 文件网络地址
     */
    void downloadMode(Context context, String url);

    /**
     * 直接post文件
     * 传入的requestBody必须是RequestBody类型，不支持其它类型
     */
    void uploadRequestBody(Context context, String url, Object requestBody, final NetworkCallback networkCallback);
}
