// Stand-in for the operator one-tap login SDK (com.sdk): one pending request; cancelling it drops
// its answer.
package com.sdk.http;

import android.os.Handler;

public class HttpHandler {
    private final Handler handler;
    private final Runnable answer;

    public HttpHandler(Handler handler, Runnable answer) {
        this.handler = handler;
        this.answer = answer;
    }

    public void send() {
        handler.post(answer);
    }

    public void cancel() {
        handler.removeCallbacks(answer);
    }
}
