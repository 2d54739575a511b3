/*
 * Handles a string payload and may reply through the supplied callback.
 */
package com.evberia.module.weiwo.base.jsbridge;

/**
 * @description：提供给 Native
 */

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);

}
