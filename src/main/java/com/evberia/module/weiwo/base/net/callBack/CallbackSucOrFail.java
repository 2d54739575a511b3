package com.evberia.module.weiwo.base.net.callBack;

import com.evberia.lib.common.http.callBack.NetworkCallback;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.lzy.okgo.model.Progress;

/**
 * <p>网络请求回调：成功时交出返回的字符串，失败时交出错误信息</p>
 * Built with a view model, it also takes down that view model's loading dialog when the request
 * has finished, whatever its outcome.
 */
public abstract class CallbackSucOrFail implements NetworkCallback {

    private WeiWoBaseViewModel viewModel;

    public CallbackSucOrFail() {
    }

    public CallbackSucOrFail(WeiWoBaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String resultString) {
        success(resultString);
    }

    @Override
    public void onError(String errorString) {
        error(errorString);
    }

    @Override
    public void onFinish() {
        if (viewModel != null) {
            viewModel.getDismissProgressLiveEvent().call();
        }
    }

    @Override
    public void uploadProgress(Progress progress) {

    }

    @Override
    public void downloadProgress(Progress progress) {

    }

    /**
     * 请求成功
     *
     * @param resultString 返回数据
     */
    public abstract void success(String resultString);

    /**
     * 请求失败
     *
     * @param resultString 错误信息
     */
    public abstract void error(String resultString);
}
