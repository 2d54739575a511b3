package com.zaltanix.jtwifilib.core.net.proxy;

import android.os.Handler;
import android.os.Looper;

import com.zaltanix.jtwifilib.core.net.callback.OkCallback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The kit's HTTP client: GET and POST requests built with a URL, an optional body and a tag, run
 * asynchronously, with their results handed to an OkCallback on the main thread. cancel(tag)
 * stops every request with that tag.
 */
public class OkHttpProxy {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static OkHttpClient getClient() {
        return CLIENT;
    }

    public static RequestBuilder get() {
        return new RequestBuilder(false);
    }

    public static RequestBuilder post() {
        return new RequestBuilder(true);
    }

    public static void cancel(Object tag) {
        for (Call call : CLIENT.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : CLIENT.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public static class RequestBuilder {
        private final boolean post;
        private String url;
        private String body = "";
        private Object tag;

        RequestBuilder(boolean post) {
            this.post = post;
        }

        public RequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * The POST body, sent as JSON text.
         */
        public RequestBuilder setCustomRequestBodyEntity(String body) {
            this.body = body == null ? "" : body;
            return this;
        }

        public RequestBuilder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public <T> void enqueue(final OkCallback<T> callback) {
            Request request;
            try {
                Request.Builder builder = new Request.Builder().url(url).tag(tag);
                if (post) {
                    builder.post(RequestBody.create(JSON, body));
                }
                request = builder.build();
            } catch (final Exception e) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(e);
                    }
                });
                return;
            }
            CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final int code = response.isSuccessful() ? 0 : response.code();
                    String text;
                    try {
                        text = response.body() == null ? "" : response.body().string();
                    } catch (IOException e) {
                        onFailure(call, e);
                        return;
                    }
                    final T obj;
                    try {
                        obj = callback.getParser().parse(text);
                    } catch (final Exception e) {
                        onFailure(call, new IOException("解析失败", e));
                        return;
                    }
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(code, obj);
                        }
                    });
                }
            });
        }
    }
}
