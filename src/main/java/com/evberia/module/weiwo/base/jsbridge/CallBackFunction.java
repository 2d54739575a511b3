/*
 * Single-method callback that receives one string result; usable as a lambda.
 */
package com.evberia.module.weiwo.base.jsbridge;

/**
 * @description：通用回调接口
 */
public interface CallBackFunction {

    void onCallBack(String data);

}
