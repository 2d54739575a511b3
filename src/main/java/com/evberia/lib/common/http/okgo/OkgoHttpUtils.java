/*
 * Implements HttpInterface on top of OkGo as a lazily created singleton, which HttpCommom uses
 * when asked for the okgo type. Each request method builds an OkGo request for the URL, tags it,
 * and attaches query parameters, a JSON body, form fields with files, or a raw body. It then
 * executes the request with a StringCallback made by getCallback. That adapter forwards OkGo's
 * start, success, error and finish events to the caller's NetworkCallback, passing the response
 * body as a string. The map form of postMode serializes the map to JSON and reuses the string
 * form, so both send a JSON body.
 */
package com.evberia.lib.common.http.okgo;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.http.HttpInterface;
import com.evberia.lib.common.http.callBack.NetworkCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * <p>okgo请求</p>
 *
 */
public class OkgoHttpUtils implements HttpInterface {

    /**
     * Volatile so that the double-checked creation in getInstance never hands another thread a
     * reference to a half-built object.
     */
    private static volatile OkgoHttpUtils instance;

    private OkgoHttpUtils() {

    }

    public static OkgoHttpUtils getInstance() {
        if (instance == null) {
            // Checking again inside the lock stops two threads that both passed the first check
            // from each creating an instance.
            synchronized (OkgoHttpUtils.class) {
                if (instance == null) {
                    instance = new OkgoHttpUtils();
                }
            }
        }
        return instance;
    }

    @Override
    public void getMode(Context context, String url, Map mapParams, final NetworkCallback networkCallback) {
        StringCallback callback = getCallback(networkCallback);
        // The true argument asks OkGo to replace, not append to, any value already held under the
        // same key.
        OkGo.<String>get(url)
                .tag(context)
                .params(mapParams, true)
                .execute(callback);
    }

    @Override
    public void getMode(Context context, String url, final NetworkCallback networkCallback) {
        StringCallback callback = getCallback(networkCallback);
        OkGo.<String>get(url)
                .tag(context)
                .execute(callback);
    }

    @Override
    public void postMode(Context context, String url, final NetworkCallback networkCallback) {
        StringCallback callback = getCallback(networkCallback);
        OkGo.<String>post(url)
                .tag(context)
                .execute(callback);
    }

    @Override
    public void postMode(Context context, String url, Map mapParams, final NetworkCallback networkCallback) {
        // Unlike formDataPost, the map is not sent as form fields; fastjson turns a map holding
        // a=1 into the body {"a":"1"}.
        String jsonParams = JSON.toJSONString(mapParams);
        postMode(context, url, jsonParams, networkCallback);
    }

    @Override
    public void postMode(Context context, String url, String jsonParams, final NetworkCallback networkCallback) {
        StringCallback callback = getCallback(networkCallback);
        // upJson sends the string as the request body with a JSON content type, so the string
        // should already be valid JSON.
        OkGo.<String>post(url)
                .tag(context)
                .upJson(jsonParams)
                .execute(callback);
    }

    @Override
    public void uploadFileAndParamsPostMode(Context context, String url, Map<String, String> map, String filesKey, List<File> files, final NetworkCallback networkCallback) {
        StringCallback callback = getCallback(networkCallback);
        HttpParams params = new HttpParams();
        // The text fields go into HttpParams so they travel with the files in one multipart post,
        // and every file in files shares the single key filesKey.
        params.put(map, true);
        OkGo.<String>post(url)
                .tag(context)
                .params(params)
                .addFileParams(filesKey, files)
                .execute(callback);
    }

    @Override
    public void formDataPost(Context context, String url, Map parameter, final NetworkCallback networkCallback) {
        StringCallback callback = getCallback(networkCallback);
        HttpParams params = new HttpParams();
        params.put(parameter, true);
        OkGo.<String>post(url)
                .tag(this)
                .params(params)
                .execute(callback);
    }

    @Override
    public void downloadMode(Context context, String url) {

    }


    @Override
    public void uploadRequestBody(Context context, String url, Object requestBody, final NetworkCallback networkCallback) {
        // Any other body type is dropped silently: no request is sent and networkCallback receives
        // no event at all.
        if (requestBody instanceof RequestBody) {
            StringCallback callback = getCallback(networkCallback);
            OkGo.<String>post(url)
                    .tag(this)
                    .upRequestBody((RequestBody) requestBody)
                    .execute(callback);
        }

    }

    /**
     * 获取网络请求结果回调
     * @param networkCallback 网络请求回调
     * @return StringCallback
     */
    private StringCallback getCallback(final NetworkCallback networkCallback) {
        // networkCallback is used without a null check, so a null callback throws as soon as OkGo
        // delivers its first event.
        return new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                networkCallback.onSuccess(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                // The super call keeps StringCallback's own error handling, and the caller then
                // receives the raw response body as its error text.
                super.onError(response);
                networkCallback.onError(response.body());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                networkCallback.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                networkCallback.onStart();
            }
        };
    }
}
