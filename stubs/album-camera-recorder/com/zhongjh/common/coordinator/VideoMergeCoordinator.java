// Stand-in for zhongjh AlbumCameraRecorder (common): the plug-in that merges recorded video
// sections. None is configured here (the camera settings hold none), so merging is off.
package com.zhongjh.common.coordinator;

import com.zhongjh.common.listener.VideoEditListener;

public interface VideoMergeCoordinator {
    void setVideoMergeListener(Class<?> owner, VideoEditListener listener);
}
