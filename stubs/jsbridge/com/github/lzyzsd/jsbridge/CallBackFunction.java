package com.github.lzyzsd.jsbridge;

/**
 * Stand-in for JsBridge (lzyzsd): carries one string answer across the bridge.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
