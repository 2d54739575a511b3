// Stand-in for the operator one-tap login SDK (com.sdk): the requests to the operator's sign-in
// server. That server cannot be reached from here, so one-tap login is not available: every
// request answers, on the main looper, with a failure (code 1, status -1, "本机号码一键登录不可用")
// unless it is cancelled first. No request leaves this machine.
package com.sdk.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sdk.callback.RequestCallback;
import com.sdk.http.HttpHandler;

import java.util.List;

public class requestFactory {
    public static final int CODE_FAILED = 1;
    public static final int STATUS_UNAVAILABLE = -1;
    public static final String MSG_UNAVAILABLE = "本机号码一键登录不可用";

    public <T> HttpHandler requestAuthor(Context context, int serviceType, RequestCallback<T> callback) {
        return unavailable(callback);
    }

    public <T> HttpHandler requestAuthorise(Context context, int serviceType, List ips, RequestCallback<T> callback) {
        return unavailable(callback);
    }

    public <T> HttpHandler requestMobileByCode(Context context, String authCode, String accessCode,
                                               RequestCallback<T> callback) {
        return unavailable(callback);
    }

    public <T> HttpHandler requestMobileByImsi(Context context, String imsi, String iccid, RequestCallback<T> callback) {
        return unavailable(callback);
    }

    private static <T> HttpHandler unavailable(RequestCallback<T> callback) {
        HttpHandler handler = new HttpHandler(new Handler(Looper.getMainLooper()),
                () -> callback.onFailure(CODE_FAILED, STATUS_UNAVAILABLE, MSG_UNAVAILABLE));
        handler.send();
        return handler;
    }
}
