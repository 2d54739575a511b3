package com.evberia.lib.common.http.callBack;

import com.lzy.okgo.model.Progress;

/**
 * 网络请求回调
 *
 */
public interface NetworkCallback {

    /**
     * 请求执行前
     */
    void onStart();

    /**
     * 请求成功
     *
     * @param resultString 返回数据
     */
    void onSuccess(String resultString);

    /**
     * 请求失败
     *
     * @param errorString 返回数据
     */
    void onError(String errorString);

    /**
     * 请求执行后
     */
    void onFinish();

    /**
     * 上传进度
     * @param progress  当前进度
     */
    void uploadProgress(Progress progress);

    /**
     * 下载进度
     * @param progress  当前进度
     */
    void downloadProgress(Progress progress);
}
