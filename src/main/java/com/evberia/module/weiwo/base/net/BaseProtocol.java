/*
 * Template for one HTTP call: subclasses supply the URL, optional headers and an optional body,
 * and execute turns them into an OkHttp request and reports how it ended. Without a body the
 * request is a GET that carries the stored session id as a Cookie header; with a body it is a POST
 * with no cookie added. The first execute overload reports through the abstract
 * onReqSuccess/onReqFailure hooks, and the second sends the outcome to a passed CallbackEntity
 * instead.
 */
package com.evberia.module.weiwo.base.net;

import com.evberia.lib.common.context.ContextCommon;
import com.evberia.lib.common.http.SSLSocketClient;
import com.evberia.lib.common.http.callBack.CallbackEntity;
import com.evberia.lib.common.log.Logger;
import com.evberia.module.weiwo.base.net.base.Local;
import com.evberia.module.weiwo.base.net.base.TrustAllCerts;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;

import java.io.IOException;
import java.net.Proxy;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class BaseProtocol {
    private String TAG = "BaseProtocol";

    /**
     * Built once per instance and used by both execute overloads, with 30-second connect and read
     * timeouts and every proxy bypassed.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .sslSocketFactory(SSLSocketClient.getSSLSocketFactory(),new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {

                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            })
            .proxy(Proxy.NO_PROXY)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .hostnameVerifier(new com.evberia.module.weiwo.base.net.base.TrustAllHostnameVerifier())
            .build();

    /**
     * Shared async callback for the first execute overload; isSuccessful means a 200–299 status,
     * and a transport failure reaches onReqFailure with a null response.
     */
    private Callback responseCallback = new Callback() {
        @Override
        public void onFailure(final Call call, final IOException e) {
            onReqFailure(null,e);
        }

        @Override
        public void onResponse(Call call, final Response response) throws IOException {
            if (response.isSuccessful()) {
                    onReqSuccess(response);
            } else {
                // string() consumes the body, so onReqFailure gets a response whose body has
                // already been read.
                Logger.e(TAG, "response=" + response.body().string());
                onReqFailure(response, new Exception("Response is not successful!"));
            }
        }
    };


    /**
     * The default null makes execute send a GET, and returning a body switches it to POST; execute
     * calls this twice, so an override should build an equivalent body each time.
     */
    protected RequestBody getRequestBody() {
        return null;
    }


    /**
     * Runs on OkHttp's callback thread for async calls and on the caller's thread for sync calls;
     * the body is left unread for this hook.
     */
    public abstract void onReqSuccess(Response response);

    /**
     * response is null when there is no HTTP response: an invalid URL, a network error or a thrown
     * exception.
     */
    protected abstract void onReqFailure(Response response, Exception e);

    /**
     * @param isASync 是否异步执行Call
     */
    public void execute(boolean isASync) {
        // A null or empty URL fails at once through onReqFailure, and nothing is sent.
        if (getUrl() == null || "".equals(getUrl())) {
            Logger.w(TAG, "URL is invalid!");
            onReqFailure(null, new Exception("URL is invalid!"));
            return;
        }
        try {
            Request.Builder builder = new Request.Builder();
            final Map<String, String> headers = getHeaders();
            // Headers.of sets the builder's whole header list; a null or empty map leaves it with
            // no custom headers.
            if (headers != null && headers.size() > 0) {
                builder = builder.headers(Headers.of(headers));
            }

            Request request;
            // The Cookie header is set after the custom headers, so it replaces any Cookie a
            // subclass supplied; a missing session id becomes an empty value.
            if (getRequestBody() == null) {
                request = builder.url(getUrl())
                            .header("Cookie", LocalConstants.getInstance().getWeiWoLoginInfo().getSession_id() !=
                                    null?LocalConstants.getInstance().getWeiWoLoginInfo().getSession_id():"")
                            .build();

            } else {
                // POST requests carry only the subclass headers, with no Cookie.
                request = builder.url(getUrl()).post(getRequestBody()).build();
            }

            if (isASync) {
                client.newCall(request).enqueue(responseCallback);
            } else {
                // Blocks the calling thread until a response arrives or a timeout throws.
                Response response = client.newCall(request).execute();
                if (response != null && response.isSuccessful()) {
                        onReqSuccess(response);

                } else {
                    onReqFailure(response, new Exception("Error,Request is failure!"));
                        // Failed responses are also recorded through CrashHandler, tagged with the
                        // URL.
                        CrashHandler.writeNetErrorFile("网络接口请求错误--->" + getUrl()+ "===="+ response.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.w(TAG, "Error,Request is failure!"+e.toString());
            // Every exception lands here with a null response, including IOExceptions from the
            // sync call and anything thrown by onReqSuccess in the sync path.
            onReqFailure(null, new Exception("Error,Request is failure!", e));
        }
    }

    /**
     * Called several times per execute, so it should return the same value each time.
     */
    protected abstract String getUrl();

    /**
     * @param isASync 是否异步执行Call
     */
    public void execute(boolean isASync, CallbackEntity callbackEntity) {
        if (getUrl() == null && !"".equals(getUrl())) {
            Logger.w(TAG, "URL is invalid!");
            new Exception("URL is invalid!");
            callbackEntity.error("URL is invalid!");
            return;
        }
        try {
            Request.Builder builder = new Request.Builder();
            final Map<String, String> headers = getHeaders();
            if (headers != null && headers.size() > 0) {
                builder = builder.headers(Headers.of(headers));
            }


            final Request request;
            if (getRequestBody() == null) {
                request = builder.url(getUrl())
                        .header("Cookie", LocalConstants.getInstance().getWeiWoLoginInfo().getSession_id() != null? LocalConstants.getInstance().getWeiWoLoginInfo().getSession_id() : "")
                        .build();
            } else {
                request = builder.url(getUrl()).post(getRequestBody()).build();
            }
            // Only the async branch uses this Call; the sync branch creates its own.
            final Call call = client.newCall(request);

            if (isASync) {
                // Results go to callbackEntity instead of the abstract hooks, and error receives a
                // message string rather than the exception.
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        callbackEntity.error("Error,Request is failure!" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        if (response.isSuccessful()) {
                            callbackEntity.success(response);
                        } else {
                            callbackEntity.error("Error,Request is failure!");
                        }
                    }
                });
            } else {
                Response response = client.newCall(request).execute();
                if (response != null && response.isSuccessful()) {
                    callbackEntity.success(response);
                } else {
                    new Exception("Error,Request is failure!");
                    callbackEntity.error("Error,Request is failure!");
                    CrashHandler.writeNetErrorFile("网络接口请求错误--->" + getUrl()+ "===="+ response.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            new Exception("Error,Request is failure!", e);
            callbackEntity.error("Error,Request is failure!"+e.getMessage());
        }
    }
    /**
     * 处理服务器返回的https证书验证的问题
     */
    private SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[] { new TrustAllCerts() }, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ssfFactory;
    }

    /**
     * Resolves the host from the app-wide context through Local; execute doesn't use it and relies
     * on getUrl alone.
     */
    public String getHost() {
        return Local.get_HOST(ContextCommon.getCommom().getContext());
    }

    /**
     * The default null means no custom headers; an override adds its headers to both GET and POST
     * requests.
     */
    public Map<String, String> getHeaders() {
        return null;
    }
}
