// Stand-in for zhongjh AlbumCameraRecorder: the camera settings. Only the defaults exist here:
// section merging is off and no merge coordinator is set.
package com.zhongjh.albumcamerarecorder.settings;

import com.zhongjh.common.coordinator.VideoMergeCoordinator;

public final class CameraSpec {
    private static final CameraSpec INSTANCE = new CameraSpec();

    private CameraSpec() {
    }

    public static CameraSpec getInstance() {
        return INSTANCE;
    }

    public boolean isMergeEnable() {
        return false;
    }

    public VideoMergeCoordinator getVideoMergeCoordinator() {
        return null;
    }
}
