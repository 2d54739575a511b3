// Stand-in for the iFlytek MSC speech SDK: told when a recognizer or synthesizer is ready (code 0).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
