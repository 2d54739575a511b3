// Stand-in for the operator one-tap login SDK (com.sdk): the answer to one server request.
package com.sdk.callback;

public interface RequestCallback<T> {
    void onSuccess(int code, String msg, int status, T result, String session);

    void onFailure(int code, int status, String msg);
}
