// Stand-in for zhongjh AlbumCameraRecorder (common): told how a video merge or edit goes.
package com.zhongjh.common.listener;

public interface VideoEditListener {
    void onFinish();

    void onProgress(int progress, long progressTime);

    void onCancel();

    void onError(String message);
}
