// Stand-in for the operator one-tap login SDK (com.sdk): the result of a sign-in request. In this
// stand-in one-tap login is not available, so requests end in onFailed.
package com.sdk.base.api;

public interface CallBack<T> {
    void onSuccess(int code, String msg, int status, T data, String session);

    void onFailed(int code, int status, String msg, String session);
}
