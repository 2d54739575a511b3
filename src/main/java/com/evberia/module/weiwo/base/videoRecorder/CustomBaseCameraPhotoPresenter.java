package com.evberia.module.weiwo.base.videoRecorder;

import com.zhongjh.albumcamerarecorder.camera.ui.camera.BaseCameraFragment;
import com.zhongjh.albumcamerarecorder.camera.ui.camera.presenter.BaseCameraPicturePresenter;
import com.zhongjh.albumcamerarecorder.camera.ui.camera.presenter.BaseCameraVideoPresenter;
import com.zhongjh.albumcamerarecorder.camera.ui.camera.state.CameraStateManagement;

/**
 * @description 处理拍照相关的逻辑，沿用相机库的拍照流程
 */
public class CustomBaseCameraPhotoPresenter extends BaseCameraPicturePresenter {

    public CustomBaseCameraPhotoPresenter(BaseCameraFragment<? extends CameraStateManagement, ? extends BaseCameraPicturePresenter, ? extends BaseCameraVideoPresenter> baseCameraFragment) {
        super(baseCameraFragment);
    }
}
