package org.xutils.http;

import android.os.Handler;
import android.os.Looper;

import org.xutils.common.Callback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for xUtils3: what x.http() returns. Sends the request to the address it is given
 * through the served OkHttp, off the main thread, and reports on the main thread (see Callback).
 * A status outside 2xx is an error. The result is the response text: a callback whose result type
 * is neither String nor unknown gets an IllegalArgumentException in onError and nothing is sent.
 */
public final class HttpManagerImpl {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public <T> void get(RequestParams params, Callback.CommonCallback<T> callback) {
        send("GET", params, callback);
    }

    public <T> void post(RequestParams params, Callback.CommonCallback<T> callback) {
        send("POST", params, callback);
    }

    private static Type resultType(Class<?> callbackClass) {
        for (Class<?> c = callbackClass; c != null; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType
                        && Callback.class.isAssignableFrom((Class<?>) ((ParameterizedType) type).getRawType())) {
                    return ((ParameterizedType) type).getActualTypeArguments()[0];
                }
            }
        }
        return Object.class;
    }

    private <T> void send(String method, RequestParams params, final Callback.CommonCallback<T> callback) {
        Type type = resultType(callback.getClass());
        okhttp3.Request request;
        try {
            if (type instanceof Class && type != String.class && type != Object.class) {
                throw new IllegalArgumentException("result type not supported: " + type);
            }
            request = params.toRequest(method);
        } catch (IllegalArgumentException e) {
            deliver(callback, null, e);
            return;
        }
        if (callback instanceof Callback.ProgressCallback) {
            ((Callback.ProgressCallback<T>) callback).onWaiting();
            ((Callback.ProgressCallback<T>) callback).onStarted();
        }
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    String text = body == null ? "" : body.string();
                    if (response.isSuccessful()) {
                        deliver(callback, text, null);
                    } else {
                        deliver(callback, null, new IOException("HTTP " + response.code() + " " + response.message() + ": " + text));
                    }
                } catch (IOException e) {
                    deliver(callback, null, e);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T> void deliver(final Callback.CommonCallback<T> callback, final String result, final Throwable error) {
        mainHandler.post(() -> {
            try {
                if (error != null) {
                    callback.onError(error, false);
                } else {
                    try {
                        callback.onSuccess((T) result);
                    } catch (Throwable t) {
                        callback.onError(t, true);
                    }
                }
            } finally {
                callback.onFinished();
            }
        });
    }
}
