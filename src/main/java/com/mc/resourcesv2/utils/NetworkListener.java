/*
 * Times each OkHttp call from start to end and passes the URL, the request text and the elapsed
 * milliseconds to HttpUtils, sending login requests to a separate recorder.
 */
package com.mc.resourcesv2.utils;

import okhttp3.Call;
import okhttp3.EventListener;

public class NetworkListener extends EventListener {

    private long startTime;


    public static Factory get() {
        // A new listener per call keeps startTime from being shared between concurrent calls.
        return call -> new NetworkListener();
    }


    @Override
    public void callStart(Call call) {
        super.callStart(call);
        startTime = System.nanoTime();
    }

    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        // Converts nanoseconds to milliseconds: 250,000,000 ns gives 250.
        long costTime = (System.nanoTime() - startTime) / 1000000;
        if (call.request().url().toString().contains("pdaLogin!loginWithUsername.interface")) {
            HttpUtils.recordLogin(call.request().url().toString(), HttpUtils.readRequestStr(call.request()), costTime);
        } else {
            HttpUtils.recordHttp(call.request().url().toString(), HttpUtils.readRequestStr(call.request()), costTime);
        }

    }

}
