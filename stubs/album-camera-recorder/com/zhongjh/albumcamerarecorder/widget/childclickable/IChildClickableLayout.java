// Stand-in for zhongjh AlbumCameraRecorder: the camera screen's main layout type.
package com.zhongjh.albumcamerarecorder.widget.childclickable;

public interface IChildClickableLayout {
}
