/*
 * Adapts the HttpInterface request calls to the xUtils HTTP client, using one shared instance that
 * is created lazily. Each public request method builds a RequestParams from the URL and any map,
 * JSON or file arguments. It then passes the params to a get or post helper, which pairs them with
 * a CommonCallback that forwards success, error and finish to the caller's NetworkCallback.
 * Map-based calls send nothing when the map is null or empty, and the caller's callback is then
 * never invoked. Downloads use a separate progress callback whose handlers are empty, and they
 * save into the app's files directory.
 */
package com.evberia.lib.common.http.xutils;

import android.content.Context;
import android.widget.Toast;

import com.evberia.lib.common.http.HttpInterface;
import com.evberia.lib.common.http.callBack.NetworkCallback;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class XUtilsHttpUtils implements HttpInterface {
    /**
     * volatile makes an instance written inside the synchronized block visible to threads that
     * read it in the first, unsynchronized null check.
     */
    private volatile static XUtilsHttpUtils instance;
    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private XUtilsHttpUtils() {

    }

    /**
     * 单例模式
     *
     * @return
     */
    public static XUtilsHttpUtils getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (XUtilsHttpUtils.class) {
                if (instance == null) {
                    instance = new XUtilsHttpUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 使用get方式去获取服务器资源
     *
     * @param context
     * @param url
     * @param networkCallback
     */
    @Override
    public void getMode(Context context, String url, NetworkCallback networkCallback) {
        // The context is not used; the URL alone forms the request.
        RequestParams requestParams = new RequestParams(url);
        x_getMode(requestParams, networkCallback);
    }

    /**
     * 使用get方式去获取服务器资源，带上参数；参数为空时不发请求
     *
     * @param context
     * @param url
     * @param mapParams
     * @param networkCallback
     */
    @Override
    public void getMode(Context context, String url, Map<String, String> mapParams, NetworkCallback networkCallback) {
        // With a null or empty map no request is made, and networkCallback receives no onSuccess,
        // onError or onFinish at all.
        if (mapParams != null && !mapParams.isEmpty()) {
            RequestParams requestParams = new RequestParams(url);
            for (Map.Entry<String, String> params : mapParams.entrySet()) {
                requestParams.addBodyParameter(params.getKey(), params.getValue());
            }
            x_getMode(requestParams, networkCallback);
        }
    }

    /**
     * 使用post方式去获取服务器资源
     * @param context
     * @param url
     * @param networkCallback
     */
    @Override
    public void postMode(Context context, String url, NetworkCallback networkCallback) {
        RequestParams requestParams = new RequestParams(url);
        x_postMode(requestParams, networkCallback);
    }

    /**
     * 使用post方式去获取服务器资源
     * @param context
     * @param url
     * @param networkCallback
     * @param jsonParams 一个json字符串
     */
    @Override
    public void postMode(Context context, String url, String jsonParams, NetworkCallback networkCallback) {
        RequestParams requestParams = new RequestParams(url);
        // Marks the body as JSON and sets the string exactly as given; it is not parsed or checked
        // here.
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(jsonParams);
        x_postMode(requestParams, networkCallback);
    }

    /**
     * 使用post请求时，带上参数；参数为空时不发请求
     *
     * @param context
     * @param url
     * @param mapParams
     * @param networkCallback
     */
    @Override
    public void postMode(Context context, String url, Map<String, String> mapParams, NetworkCallback networkCallback) {
        if (mapParams != null && !mapParams.isEmpty()) {
            RequestParams requestParams = new RequestParams(url);
            for (Map.Entry<String, String> params : mapParams.entrySet()) {
                requestParams.addBodyParameter(params.getKey(), params.getValue());
            }
            x_postMode(requestParams, networkCallback);
        }
    }

    /**
     * 使用文件上传时，带上参数
     *
     * @param context
     * @param url
     * @param parameter 携带其他参数：key , value
     * @param fileKey   携带文件的字段
     * @param files the files to be uploaded:
     *              文件
     * @param networkCallback
     */
    @Override
    public void uploadFileAndParamsPostMode(Context context, String url, Map<String, String> parameter, String fileKey, List<File> files, NetworkCallback networkCallback) {
        RequestParams requestParams = new RequestParams(url);
        // The extra parameters are optional here: a null map just adds none, whereas the map-only
        // methods skip the whole request.
        if (parameter!=null){
            for (Map.Entry<String, String> params : parameter.entrySet()) {
                requestParams.addParameter(params.getKey(), params.getValue());
            }
        }
        // The whole file list goes under the single fileKey, and the multipart flag makes the
        // files and the other parameters travel as separate parts of one body.
        requestParams.addParameter(fileKey, files);
        requestParams.setMultipart(true);
        x_uploadFile(requestParams, networkCallback);
    }

    /**
     * 提交表单
     *
     * @param context
     * @param url
     * @param mapParams
     */
    @Override
    public void formDataPost(Context context, String url, Map<String, String> mapParams, NetworkCallback networkCallback) {
        // Same steps as the map form of postMode, so a null or empty map sends nothing.
        if (mapParams != null && !mapParams.isEmpty()) {
            RequestParams requestParams = new RequestParams(url);
            for (Map.Entry<String, String> params : mapParams.entrySet()) {
                requestParams.addBodyParameter(params.getKey(), params.getValue());
            }
            x_postMode(requestParams, networkCallback);
        }
    }

    /**
     * 下载文件
     *
     * @param context
     * @param url
     */
    @Override
    public void downloadMode(Context context, String url) {
        RequestParams requestParams = new RequestParams(url);
        // 设置断点续传
        requestParams.setAutoResume(true);
        Callback.ProgressCallback<File> callBack = null;
        // 下载的文件放到本地的路径
        requestParams.setSaveFilePath(new File(context.getFilesDir(), String.valueOf(url.hashCode())).getAbsolutePath());
        callBack = getDowloadCallBack();
        // The request is sent with post and the download callback, whose handlers all do nothing,
        // so no result or error reaches whoever called this method.
        x.http().post(requestParams, callBack);
    }

    /**
     * 上传JSON POST
     * 或者是塞到Requestbody
     * @param context
     * @param url
     * @param requestBody
     * @param networkCallback
     */
    @Override
    public void uploadRequestBody(Context context, String url, Object requestBody, NetworkCallback networkCallback) {
        // Only a Map body is accepted; anything else, including null, fails the instanceof check
        // and shows a toast instead of sending.
        if (requestBody instanceof Map){
            if (requestBody!=null&&!((Map) requestBody).isEmpty()){
                RequestParams requestParams = new RequestParams(url);
                for (Object obj:((Map) requestBody).entrySet()) {
                    // Each entry whose key or value is not a String raises its own toast and is
                    // left out, while the String entries are still posted; for example
                    // {"a":"1","b":2} posts only a=1 after one toast.
                    if ((((Map.Entry) obj).getKey() instanceof String)&&(((Map.Entry) obj).getValue() instanceof String)){
                        requestParams.addBodyParameter(((Map.Entry) obj).getKey()+"", ((Map.Entry) obj).getValue()+"");
                    }else {
                        Toast.makeText(context, "The key and value of this parameter must be String", Toast.LENGTH_SHORT).show();
                    }
                }
                x_postMode(requestParams, networkCallback);
            }
        }else {
            Toast.makeText(context, "In the XUtilsHttpUtils class, this parameter must be of type Map<String, String>", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * get方式
     *
     * @param requestParams
     */
    public void x_getMode(RequestParams requestParams, final NetworkCallback networkCallback) {
        // All three helpers call the library asynchronously and return at once; results come back
        // through the adapter built by getCallback.
        x.http().get(requestParams, getCallback(networkCallback));
    }

    /**
     * post方式
     *
     * @param requestParams
     */
    public void x_postMode(RequestParams requestParams, final NetworkCallback networkCallback) {
        x.http().post(requestParams, getCallback(networkCallback));
    }

    /**
     * 文件上传
     *
     * @param requestParams
     */
    public void x_uploadFile(RequestParams requestParams, final NetworkCallback networkCallback) {
        // Same call as x_postMode; the multipart flag set on requestParams by the caller is what
        // makes this an upload.
        x.http().post(requestParams, getCallback(networkCallback));
    }

    /**
     * 得到处理结果回调
     *
     * @return
     */
    private Callback.CommonCallback<String> getCallback(final NetworkCallback networkCallback) {
        // A new adapter is made for each request and holds the caller's networkCallback, which
        // must be non-null because every forwarding handler calls it directly.
        return new Callback.CommonCallback<String>() {
            /**
             * 加载完成之后被调用执行
             *
             * @param result 返回的结果
             * */
            @Override
            public void onSuccess(String result) {
                networkCallback.onSuccess(result);
            }

            /**
             * 加载失败之后的回调
             *
             * @param ex
             * @param isOnCallback
             */
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The detail in ex is dropped, so the caller always receives an empty string.
                networkCallback.onError("");
            }

            /**
             * 取消的时候被调用执行
             *  @param cex*/
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            /**
             * 结束的时候被调用执行
             */
            @Override
            public void onFinished() {
                // Forwarded as onFinish; cancellation itself is not passed on, since onCancelled
                // is empty.
                networkCallback.onFinish();
            }

        };
    }

    /**
     * 得到下载回调
     *
     * @return
     */
    private Callback.ProgressCallback<File> getDowloadCallBack (){
        // Builds a fresh ProgressCallback whose handlers are all empty, so progress, the saved
        // file and any error are discarded.
        Callback.ProgressCallback<File> callBack = new Callback.ProgressCallback<File>() {
            /**
             * 请求开始的时候被调用执行
             */
            @Override
            public void onStarted() {
            }

            @Override
            public void onWaiting() {

            }

            /**
             * 加载中
             *
             * @param total 全部
             * @param current 当前
             * @param isDownloading 是否在下载
             */
            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
            }

            /**
             * 加载完成之后被调用执行
             *
             * @param result 返回的结果
             * */
            @Override
            public void onSuccess(File result) {

            }


            /**
             * 加载失败之后的回调
             *
             * @param ex
             * @param isOnCallback
             */
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            /**
             * 取消的时候被调用执行
             *  @param cex*/
            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            /**
             * 结束的时候被调用执行
             */
            @Override
            public void onFinished() {
            }
        };
        return callBack;
    }
}
