package com.github.lzyzsd.jsbridge;

/**
 * Stand-in for JsBridge (lzyzsd): a Java handler that the page calls by name; the answer goes
 * back to the page through function.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
