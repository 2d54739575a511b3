/*
 * Builds OkHttp clients and Retrofit services that differ in timeout, cache, token header and
 * event listener, runs RxJava request observables on the io scheduler with results on the Android
 * main thread, and posts usage statistics. Every client built here gets HostInterceptor first,
 * which passes each URL through httpconnect.serverUrl before anything else sees it.
 * TokenInterceptor then adds the token header and logs both bodies, using readRequestStr,
 * readResponseStr and isPlaintext. The record* methods share one lazily created client and one
 * callback, both kept in static fields.
 */
package com.mc.resourcesv2.utils;

import android.app.Activity;
import android.os.Handler;

import com.google.gson.Gson;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.http.httpconnect;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Apart from the two record fields nothing is cached: every client, Retrofit and NetService getter
 * builds a new instance on each call, so callers that want connection reuse must keep what they
 * get back.
 */
public class HttpUtils<T> {

    /**
     * Created on first use by getRecordOkHttpClient and reused by every record* call; it has only
     * HostInterceptor, so statistics posts carry no token header and are not logged by
     * TokenInterceptor.
     */
    private static OkHttpClient recordOkHttpClient;
    /**
     * Shared callback for the statistics posts; both methods are empty, so failures and responses
     * of those posts are ignored.
     */
    private static Callback recordCallback;

    //加上缓存的
    public static OkHttpClient getOkHttpClient(Activity activity) {
        // The cache directory comes from the activity, so this variant needs an Activity; OkHttp
        // serves stored responses according to their HTTP cache headers.
        Cache cache = new Cache(activity.getCacheDir(), 10 * 1024 * 1024);//缓存文件最大为10M
        // There is no TokenInterceptor here, so requests sent through this client have no token
        // header and their bodies are not logged.
        return new OkHttpClient().newBuilder()
                .addInterceptor(new HostInterceptor())
                .connectTimeout(10, TimeUnit.SECONDS)  //设置连接超时时间
                .writeTimeout(10, TimeUnit.SECONDS)//设置写的超时时间
                .readTimeout(10, TimeUnit.SECONDS)   //设置读取超时时间
                .cache(cache)
                .build();
    }

    //加上公共参数的
    public static OkHttpClient getParameterOkHttpClient() {
        // Appends UID to the query while keeping scheme and host as they are, so a URL ending
        // "/a?x=1" becomes "/a?x=1&UID=<value>"; addQueryParameter appends, so an existing UID
        // parameter is not replaced.
        Interceptor addQueryParameterInterceptor = chain -> {
            Request originalRequest = chain.request();
            Request request;
            HttpUrl modifiedUrl = originalRequest.url().newBuilder()
                    .scheme(originalRequest.url().scheme())
                    .host(originalRequest.url().host())
                    .addQueryParameter("UID", ApplicationValue.UID)
                    .build();
            // Method and body are copied over so POST bodies survive the URL change.
            request = originalRequest.newBuilder()
                    .method(originalRequest.method(), originalRequest.body())
                    .url(modifiedUrl)
                    .build();
            return chain.proceed(request);
        };
        // Interceptors run in the order they are added, so the UID parameter is appended to the
        // URL after HostInterceptor has rewritten it.
        return new OkHttpClient().newBuilder()
                .addInterceptor(new HostInterceptor())
                .addInterceptor(addQueryParameterInterceptor)
                .connectTimeout(10, TimeUnit.SECONDS)  //设置连接超时时间
                .writeTimeout(10, TimeUnit.SECONDS)//设置写的超时时间
                .readTimeout(10, TimeUnit.SECONDS)   //设置读取超时时间
                .build();
    }

    /**
     * Default client behind getRetrofit(baseUrl), getNetService(baseUrl) and the map and list post
     * helpers. HostInterceptor runs before TokenInterceptor, so the URL that is logged is the
     * rewritten one.
     */
    public static OkHttpClient getOkHttpClient() {
        return new OkHttpClient()
                .newBuilder()
                .addInterceptor(new HostInterceptor())
                .connectTimeout(120, TimeUnit.SECONDS)  //设置连接超时时间
                .writeTimeout(120, TimeUnit.SECONDS)  //设置写的超时时间
                .readTimeout(120, TimeUnit.SECONDS)   //设置读取超时时间
                .addInterceptor(new TokenInterceptor())
                .eventListenerFactory(NetworkListener.get())
                .build();
    }

    /**
     * Same setup as getOkHttpClient() but without the NetworkListener event listener factory;
     * getNoRecordRetrofit uses it.
     */
    public static OkHttpClient getNoRecordOkHttpClient() {
        return new OkHttpClient()
                .newBuilder()
                .addInterceptor(new HostInterceptor())
                .connectTimeout(120, TimeUnit.SECONDS)  //设置连接超时时间
                .writeTimeout(120, TimeUnit.SECONDS)  //设置写的超时时间
                .readTimeout(120, TimeUnit.SECONDS)   //设置读取超时时间
                .addInterceptor(new TokenInterceptor())
                .build();
    }

    //加上秒数的
    public static OkHttpClient getOkHttpClient(int second) {
        // The value applies separately to connect, write and read; 30 allows up to 30 s for each
        // phase, not 30 s in all. OkHttp treats 0 as no timeout and rejects negative values.
        return new OkHttpClient()
                .newBuilder()
                .addInterceptor(new HostInterceptor())
                .connectTimeout(second, TimeUnit.SECONDS)  //设置连接超时时间
                .writeTimeout(second, TimeUnit.SECONDS)  //设置写的超时时间
                .readTimeout(second, TimeUnit.SECONDS)   //设置读取超时时间
                .addInterceptor(new TokenInterceptor())
                .eventListenerFactory(NetworkListener.get())
                .build();
    }

    /**
     * Only the host rewrite and timeouts: no token, no body logging, no event listener, no cache.
     */
    public static OkHttpClient getCleanOkHttpClient(int second) {
        return new OkHttpClient()
                .newBuilder()
                .addInterceptor(new HostInterceptor())
                .connectTimeout(second, TimeUnit.SECONDS)  //设置连接超时时间
                .writeTimeout(second, TimeUnit.SECONDS)  //设置写的超时时间
                .readTimeout(second, TimeUnit.SECONDS)   //设置读取超时时间
                .build();
    }

    //加上缓存和 秒数
    public static OkHttpClient getOkHttpClient(Activity activity, int second) {
        // Combines the activity cache of the one-argument variant with caller-chosen timeouts;
        // like it, there is no token header.
        Cache cache = new Cache(activity.getCacheDir(), 10 * 1024 * 1024);//缓存文件最大为10M
        return new OkHttpClient().newBuilder()
                .addInterceptor(new HostInterceptor())
                .connectTimeout(second, TimeUnit.SECONDS)  //设置连接超时时间
                .writeTimeout(second, TimeUnit.SECONDS)  //设置写的超时时间
                .readTimeout(second, TimeUnit.SECONDS)   //设置读取超时时间
                .cache(cache)
                .build();
    }

    /**
     * The given client is used as passed, so the host rewrite and token only apply if that client
     * already has those interceptors. Retrofit rejects a baseUrl that does not end in "/".
     */
    public static Retrofit getRetrofit(String baseUrl, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    /**
     * Uses the 120 s token client from getOkHttpClient().
     */
    public static Retrofit getRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getOkHttpClient())
                .build();
    }

    /**
     * The timeout goes to getOkHttpClient(int), which keeps the token header and event listener.
     */
    public static Retrofit getRetrofit(String baseUrl, int second) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getOkHttpClient(second))
                .build();
    }

    /**
     * Like getRetrofit(baseUrl), but its client has no NetworkListener.
     */
    public static Retrofit getNoRecordRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getNoRecordOkHttpClient())
                .build();
    }

    /**
     * Returns a marker string for a missing or multipart body, null when reading fails or the
     * content is not text, and otherwise the whole body decoded as UTF-8 whatever charset the
     * content type names. It reads into the source's own buffer without consuming it, so the
     * caller further down the chain still receives the full body.
     */
    private static String readResponseStr(Response response) {
        String bodyString;
        ResponseBody responseBody;
        responseBody = response.body();
        if (responseBody == null) return "response为空";
        MediaType mediaType = responseBody.contentType();
        if (mediaType != null && Objects.equals("multipart", mediaType.type()))
            return "multipart";
        BufferedSource source = responseBody.source();
        try {
            // 先只读开头判断：下载的文件等非文本内容不整个读进内存
            source.request(64);
            // request(Long.MAX_VALUE) keeps reading to end of stream and returns false there
            // instead of throwing, leaving the whole body buffered; a body shorter than 64 bytes
            // is likewise fully buffered by the first request.
            if (isPlaintext(source.getBuffer())) source.request(Long.MAX_VALUE);
        } catch (Exception e) {
            e.printStackTrace();
            // A read failure makes TokenInterceptor log "response = null".
            return null;
        }
        Buffer buffer = source.getBuffer();
        // Checked again on the buffer as it now stands; a body that failed the first check was
        // never fully read and returns null here.
        if (isPlaintext(buffer)) {
            // The clone is decoded so the buffered bytes stay in place for whoever reads the body
            // after the interceptor returns.
            bodyString = buffer.clone().readString(StandardCharsets.UTF_8);
            return bodyString;
        }
        return null;
    }

    /**
     * Serialises the body into a fresh Buffer separate from the request, so reading it does not
     * affect what is later sent. A missing body gives the marker "request为空" and multipart gives
     * "file" rather than its content.
     */
    public static String readRequestStr(Request request) {
        RequestBody requestBody;
        String bodyString;
        requestBody = request.body();
        if (requestBody == null) return "request为空";
        MediaType mediaType = requestBody.contentType();
        if (mediaType != null && Objects.equals("multipart", mediaType.type()))
            return "file";
        final Buffer buffer = new Buffer();
        try {
            requestBody.writeTo(buffer);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Buffer.buffer() returns the same Buffer, so buffer1 is the buffer just written to.
        Buffer buffer1 = buffer.buffer();
        if (isPlaintext(buffer1)) {
            bodyString = buffer1.buffer().clone().readString(StandardCharsets.UTF_8);
            return bodyString;
        }
        return null;
    }

    /**
     * Inspects at most the first 64 bytes without consuming them and decodes up to 16 code points
     * from that copy; any ISO control character other than whitespace makes the content count as
     * binary. "{\"a\":1}" or text with tabs and newlines passes, a NUL among the first 16 code
     * points fails, and an empty buffer passes because the loop breaks at once.
     */
    private static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // The prefix is min(size, 64): a 10-byte buffer copies 10 bytes, a 1000-byte buffer
            // copies 64.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            // Reached when the copied bytes end partway through a multi-byte UTF-8 character.
            return false; // Truncated UTF-8 sequence.
        }
    }

    /**
     * Same as getRetrofit(baseUrl) except that responses are converted with the caller's Gson
     * configuration.
     */
    public static Retrofit getRetrofit(String baseUrl, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getOkHttpClient())
                .build();
    }

    // 用于非services的性质的网络请求
    public static Retrofit getNoServiceRetrofit(String baseUrl, int second) {
        // replace removes every occurrence, not just a trailing one: ".../app/service/" becomes
        // ".../app/". The Retrofit rule still holds, so the result must end in "/".
        return new Retrofit.Builder()
                .baseUrl(baseUrl.replace("service/", ""))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getOkHttpClient(second))
                .build();
    }

    /**
     * Same base URL handling with the 120 s default client.
     */
    public static Retrofit getNoServiceRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl.replace("service/", ""))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getOkHttpClient())
                .build();
    }

    /**
     * Each getNetService call builds a new Retrofit and client before creating the NetService
     * proxy.
     */
    public static NetService getNetService(String baseUrl, Gson gson) {
        return getRetrofit(baseUrl, gson).create(NetService.class);
    }

    public static NetService getNetService(String baseUrl) {
        return getRetrofit(baseUrl).create(NetService.class);
    }

    public static NetService getNetService(String baseUrl, int second) {
        return getRetrofit(baseUrl, second).create(NetService.class);
    }

    // Generic in its own right, so that new HttpUtils<>().connect(...) takes the observable's type.
    public <E> void connect(Observable<E> observable, Observer<E> observer) {
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //接口 线程控制
    public static <T> void post(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * An api with a "/" is split and its first two parts go to the two-path post; "user/login"
     * calls post("user", "login", body), "a/b/c" drops "c", and text after the first slash is
     * required because "a/".split("/") has one element.
     */
    public static void post(String baseUrl, String api, HashMap<String, Object> map, Observer<UniversalBean> observer) {
        NetService netService = HttpUtils.getNetService(baseUrl);
        Observable<UniversalBean> universalBeanObservable;
        if (api.contains("/")) {
            universalBeanObservable = netService.post(api.split("/")[0], api.split("/")[1], GsonUtils.getJsonBody(map));
        } else {
            universalBeanObservable = netService.post(api, GsonUtils.getJsonBody(map));
        }
        universalBeanObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //请求体多个对象时
    public static void post(String baseUrl, String api, ArrayList<HashMap<String, Object>> list, Observer<UniversalBean> observer) {
        NetService netService = HttpUtils.getNetService(baseUrl);
        Observable<UniversalBean> universalBeanObservable;
        if (api.contains("/")) {
            universalBeanObservable = netService.post(api.split("/")[0], api.split("/")[1], GsonUtils.getJsonBody(list));
        } else {
            universalBeanObservable = netService.post(api, GsonUtils.getJsonBody(list));
        }
        universalBeanObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    // 不处理结果的请求
    public static void post(String baseUrl, String api, ArrayList<HashMap<String, Object>> list) {
        NetService netService = HttpUtils.getNetService(baseUrl);
        Observable<UniversalBean> universalBeanObservable;
        if (api.contains("/")) {
            universalBeanObservable = netService.post(api.split("/")[0], api.split("/")[1], GsonUtils.getJsonBody(list));
        } else {
            universalBeanObservable = netService.post(api, GsonUtils.getJsonBody(list));
        }
        universalBeanObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UniversalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UniversalBean universalBean) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //延时操作
    public static <T> void postDelayed(Observable<T> observable, Observer<T> observer, long delayMillis) {
        // Handler() binds to the Looper of the calling thread, so this must be called on a thread
        // that has one; the subscription, and with it the request, starts only after delayMillis.
        new Handler().postDelayed(() -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer), delayMillis);
    }

    //接口 线程控制
    public static <T> void postThread(Observable<T> observable, Observer<T> observer) {
        // Observer callbacks also run on an io thread, so the observer must not touch views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(observer);
    }

    public static <T> void post(Observable<T> observable, Observable<T> observable1, Observer<T> observer) {
        // Both run concurrently; items reach the observer in arrival order, completion comes after
        // both complete, and the first error ends the stream.
        Observable.merge(observable.subscribeOn(Schedulers.io()), observable1.subscribeOn(Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //多个请求同时发出 ，结果统一
    public static <T1, T2, R> Disposable zip(Observable<T1> t1, Observable<T2> t2, BiFunction<T1, T2, R> biFunction, Consumer<R> consumer) {
        // Pairs the n-th item of each source; for two single-response requests biFunction runs
        // once with both results. The returned Disposable cancels both requests.
        return Observable.zip(t1.subscribeOn(Schedulers.io()), t2.subscribeOn(Schedulers.io()), biFunction)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    public static void recordClick() {
        // The log line is written before the null check, so it appears even when nothing is sent.
        LogUtils.loge("记录点击事件，" + ApplicationValue.moduleName + "/" + ApplicationValue.funName);
        // Without a module name nothing is recorded; ApplicationValue.userInfo is dereferenced
        // unchecked below.
        if (ApplicationValue.moduleName == null) return;
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("provinceCode", ApplicationValue.getUserCodeName());
        map.put("username", ApplicationValue.mUser);
        map.put("userRealName", ApplicationValue.userInfo.get("realname"));
        map.put("serviceName", "HandheldResources");
        // "_Click" marks click records apart from recordHttp's; moduleName "Map" with funName
        // "Search" gives router "Map_Click/Search_Click", and a null funName leaves out both
        // funName and router.
        map.put("moduleName", ApplicationValue.moduleName + "_Click");
        if (ApplicationValue.funName != null) {
            map.put("funName", ApplicationValue.funName + "_Click");
            map.put("router", ApplicationValue.moduleName + "_Click" + "/" + ApplicationValue.funName + "_Click");
        }
        map.put("ipAddress", App.getLocalIPAddress());
        map.put("machineNum", "3");
        Request request = new Request.Builder().url("http://203.0.113.12:8951/increase-gateway/statApi/accessStat").
                post(GsonUtils.getJsonBody(map))
                .build();
        // enqueue sends on OkHttp's own threads, so the caller is not blocked and gets no result.
        HttpUtils.getRecordOkHttpClient().newCall(request)
                .enqueue(getRecordCallback());
    }

    /**
     * Same fields as recordClick without the "_Click" suffix, plus the request URL, its duration
     * and its parameters.
     */
    public static void recordHttp(String url, String params, long durationTime) {
        LogUtils.loge("记录网络请求，" + ApplicationValue.moduleName + "/" + ApplicationValue.funName);
        if (ApplicationValue.moduleName == null) return;
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("provinceCode", ApplicationValue.getUserCodeName());
        map.put("username", ApplicationValue.mUser);
        map.put("userRealName", ApplicationValue.userInfo.get("realname"));
        map.put("serviceName", "HandheldResources");
        map.put("moduleName", ApplicationValue.moduleName);
        if (ApplicationValue.funName != null) {
            map.put("funName", ApplicationValue.funName);
            map.put("router", ApplicationValue.moduleName + "/" + ApplicationValue.funName);
        }
        map.put("requestUrl", url);
        map.put("ipAddress", App.getLocalIPAddress());
        map.put("durationTime", durationTime);
        map.put("machineNum", "3");
        map.put("params", params);
        Request request = new Request.Builder().url("http://203.0.113.12:8951/increase-gateway/statApi/accessStat").
                post(GsonUtils.getJsonBody(map))
                .build();
        HttpUtils.getRecordOkHttpClient().newCall(request)
                .enqueue(getRecordCallback());
    }

    /**
     * Unlike recordClick and recordHttp there is no module name check; moduleName is fixed to
     * "Login" and no funName or router is sent.
     */
    public static void recordLogin(String url, String params, long durationTime) {
        LogUtils.loge("记录登录请求");
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("provinceCode", ApplicationValue.getUserCodeName());
        map.put("username", ApplicationValue.mUser);
        map.put("userRealName", ApplicationValue.userInfo.get("realname"));
        map.put("serviceName", "HandheldResources");
        map.put("moduleName", "Login");
        map.put("requestUrl", url);
        map.put("ipAddress", App.getLocalIPAddress());
        map.put("durationTime", durationTime);
        map.put("machineNum", "3");
        map.put("params", params);
        Request request = new Request.Builder().url("http://203.0.113.12:8951/increase-gateway/statApi/accessStat").
                post(GsonUtils.getJsonBody(map))
                .build();
        HttpUtils.getRecordOkHttpClient().newCall(request)
                .enqueue(getRecordCallback());
    }

    /**
     * Fixed moduleName "Update" and only the URL; no duration or parameters.
     */
    public static void recordUpgrade(String url) {
        LogUtils.loge("记录升级请求");
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("provinceCode", ApplicationValue.getUserCodeName());
        map.put("username", ApplicationValue.mUser);
        map.put("userRealName", ApplicationValue.userInfo.get("realname"));
        map.put("serviceName", "HandheldResources");
        map.put("moduleName", "Update");
        map.put("requestUrl", url);
        map.put("ipAddress", App.getLocalIPAddress());
        map.put("machineNum", "3");
        Request request = new Request.Builder().url("http://203.0.113.12:8951/increase-gateway/statApi/accessStat").
                post(GsonUtils.getJsonBody(map))
                .build();
        HttpUtils.getRecordOkHttpClient().newCall(request)
                .enqueue(getRecordCallback());
    }

    /**
     * Lazy creation without locking; only HostInterceptor is added and OkHttp defaults apply to
     * everything else.
     */
    private static OkHttpClient getRecordOkHttpClient() {
        if (recordOkHttpClient == null) {
            recordOkHttpClient = new OkHttpClient.Builder().addInterceptor(new HostInterceptor()).build();
        }
        return recordOkHttpClient;
    }

    /**
     * Returns the same instance on every call after the first.
     */
    public static Callback getRecordCallback() {
        if (recordCallback == null) {
            recordCallback = new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) {
                }
            };
        }
        return recordCallback;
    }

    /**
     * Sends requests for the code's fixed service addresses to the RESOURCE_HOST setting (see
     * httpconnect.serverUrl); other requests pass unchanged.
     */
    public static class HostInterceptor implements Interceptor {

        /**
         * The rewritten string is compared with the original, and only when it differs is a copy
         * with the new URL built, keeping method, headers and body. Request.Builder.url throws
         * IllegalArgumentException for a target that is not an http or https URL.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String url = request.url().toString();
            String target = httpconnect.serverUrl(url);
            return chain.proceed(target.equals(url) ? request : request.newBuilder().url(target).build());
        }
    }

    /**
     * Adds the token header and logs the URL and both bodies around the call.
     */
    public static class TokenInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            // header() replaces any existing "token" header instead of adding a second one; with
            // no token the value sent is "-1".
            Request request = chain.request().newBuilder()
                    .header("token", ApplicationValue.token == null ? "-1" : ApplicationValue.token)
                    .build();
            // Read after the header is set; the body is serialised here into a separate buffer and
            // serialised again when the request is actually sent.
            String bodyString = readRequestStr(request);
            // 不在日志中输出token的值
            LogUtils.loge(String.format(Locale.getDefault(), "token = %s", ApplicationValue.token == null ? "null" : "***"));
            LogUtils.loge(String.format(Locale.getDefault(), "url = %s", request.url()));
            LogUtils.loge(String.format(Locale.getDefault(), "request = %s", bodyString));
            Response response = chain.proceed(request);
            // readResponseStr buffers the body inside the response's source without consuming it,
            // so the unchanged response returned below still delivers the full body; for non-text
            // responses only the first 64 bytes are buffered here.
            bodyString = readResponseStr(response);
            LogUtils.loge(String.format(Locale.getDefault(), "response = %s", bodyString));
            // 再将ResponseBody返回出去
            return response;
        }
    }
}
