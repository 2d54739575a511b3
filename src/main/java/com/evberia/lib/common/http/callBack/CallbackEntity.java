package com.evberia.lib.common.http.callBack;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.Progress;

/**
 * <p>实体解析</p>
 *
 */
public abstract class CallbackEntity<T> implements NetworkCallback {

    private Class<T> clazz;

    /**
     * 构造方法
     *
     * @param clazz 类型
     */
    public CallbackEntity(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String resultString) {
        // A null or empty body, or a body that fails to parse, is reported through error. An
        // exception thrown by success is only printed.
        if (TextUtils.isEmpty(resultString)) {
            error(resultString);
            return;
        }
        T data;
        try {
            data = JSON.toJavaObject(JSONObject.parseObject(resultString), clazz);
        } catch (Exception e) {
            e.printStackTrace();
            error(e.getMessage());
            return;
        }
        try {
            success(data);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(String errorString) {
        // Errors are passed through unparsed.
        error(errorString);
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void uploadProgress(Progress progress) {

    }

    @Override
    public void downloadProgress(Progress progress) {

    }

    /**
     * 解析成功
     *
     * @param data 需要的数据
     */
    public abstract void success(T data);

    /**
     * 请求失败
     *
     * @param errorMsg 错误信息
     */
    public abstract void error(String errorMsg);

}
