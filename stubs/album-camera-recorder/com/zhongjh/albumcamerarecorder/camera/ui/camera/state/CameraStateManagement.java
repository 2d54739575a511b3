// Stand-in for zhongjh AlbumCameraRecorder: the camera screen's state holder. The screen's states
// (preview, photo taken, recording) are kept by the fragment and presenters here, so this only
// belongs to its fragment.
package com.zhongjh.albumcamerarecorder.camera.ui.camera.state;

import com.zhongjh.albumcamerarecorder.camera.ui.camera.BaseCameraFragment;
import com.zhongjh.albumcamerarecorder.camera.ui.camera.presenter.BaseCameraPicturePresenter;
import com.zhongjh.albumcamerarecorder.camera.ui.camera.presenter.BaseCameraVideoPresenter;

public class CameraStateManagement {
    protected final BaseCameraFragment<? extends CameraStateManagement, ? extends BaseCameraPicturePresenter,
            ? extends BaseCameraVideoPresenter> fragment;

    public CameraStateManagement(BaseCameraFragment<? extends CameraStateManagement,
            ? extends BaseCameraPicturePresenter, ? extends BaseCameraVideoPresenter> fragment) {
        this.fragment = fragment;
    }
}
