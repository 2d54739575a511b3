/*
 * Runnable that performs one HTTP request for MtHttpClient and reports it to a Handler. It sends
 * what -1, lets executeRequest or executeFileRequest fill the result Message on the current
 * thread, and then, unless arg1 marks the request as cancelled, posts a ProgressDismisser to the
 * main thread, sends the result and then what -2.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.cytenix.util.MtHttpClient;
import cn.cytenix.util.RequestConfig;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

public class RequestTask implements Runnable {
    public final String url;
    public final Handler handler;
    public final int msgWhat;
    public final Context context;
    public final Map params;
    public final RequestConfig config;
    public final long progressId;
    public final boolean postMethod;
    public final MtHttpClient requester;

    public RequestTask(MtHttpClient requester, Handler handler, int msgWhat, String url, Context context,
                       Map params, long progressId, boolean postMethod,  RequestConfig config) {
        this.requester = requester;
        this.handler = handler;
        this.msgWhat = msgWhat;
        this.url = url;
        this.context = context;
        this.params = params;
        this.progressId = progressId;
        this.postMethod = postMethod;
        this.config = config;
    }

    @Override
    public void run() {
        Message message = handler.obtainMessage();
        Bundle data = new Bundle();
        // "server" starts at 0 in the bundle; the request call may install its own bundle, which
        // the later setData replaces.
        data.putInt("server", 0);
        message.setData(data);

        // -1: derive the message id from the url
        if (msgWhat == -1) {
            message.what = url.hashCode();
        } else {
            message.what = msgWhat;
        }

        // -1: request started
        handler.sendMessage(handler.obtainMessage(-1));
        //发起请求
        ExecutorService threadPool = MtHttpClient.executor;
        if (threadPool != null && !threadPool.isShutdown()) {
            AppLogger.info("nadio",
                    "http 请求线程池情况>>>" + ((ThreadPoolExecutor) MtHttpClient.executor).toString());
        }
        RequestConfig requestConfig = config;
        // Without an explicit config, one is loaded from the context.
        if (requestConfig == null) {
            requestConfig = RequestConfig.loadConfig(context);
        }
        // postMethod selects executeFileRequest; otherwise executeRequest handles it.
        if (postMethod) {
            requester.executeFileRequest(context, url, params, message, progressId, requestConfig);
        } else {
            requester.executeRequest(context, url, params, message, progressId, requestConfig);
        }
        // arg1 == 2: the request was cancelled
        if (message.arg1 != 2) {
            //关闭对话框
            new Handler(Looper.getMainLooper()).post(new ProgressDismisser(requester, progressId, context));
            //结束请求（返回后）发消息
            Serializable requestParams = (Serializable) params;
            // Setting this bundle again replaces the one finishRequest installed, so the handler
            // receives server, url and key_request_params with the result.
            try {
                data.putString("url", url);
                data.putSerializable("key_request_params", requestParams);
                message.setData(data);
            } catch (Exception e) {
                AppLogger.exception("nadio", "", e);
            }
            // The result is queued before -2, and a Handler delivers messages in order, so the
            // finish signal arrives after the result.
            handler.sendMessage(message);
            // -2: request finished
            handler.sendMessage(handler.obtainMessage(-2));
        } else {
            // A cancelled request sends neither the result nor -2 and posts no dismisser.
            AppLogger.info("nadio", "2取消http请求" + message.what + ">>>" + progressId);
        }
    }


}
