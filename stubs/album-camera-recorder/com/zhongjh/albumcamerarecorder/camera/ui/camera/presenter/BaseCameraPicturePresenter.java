// Stand-in for zhongjh AlbumCameraRecorder: the photo side of the camera screen. A click on the
// shutter takes a picture with the served CameraView; the picture is shown in the screen's
// single-photo view. There is no multi-photo strip or photo editing here.
package com.zhongjh.albumcamerarecorder.camera.ui.camera.presenter;

import android.view.View;

import com.otaliastudios.cameraview.PictureResult;
import com.zhongjh.albumcamerarecorder.camera.ui.camera.BaseCameraFragment;
import com.zhongjh.albumcamerarecorder.camera.ui.camera.state.CameraStateManagement;
import com.zhongjh.albumcamerarecorder.widget.ImageViewTouch;

public class BaseCameraPicturePresenter {
    protected final BaseCameraFragment<? extends CameraStateManagement, ? extends BaseCameraPicturePresenter,
            ? extends BaseCameraVideoPresenter> baseCameraFragment;

    public BaseCameraPicturePresenter(BaseCameraFragment<? extends CameraStateManagement,
            ? extends BaseCameraPicturePresenter, ? extends BaseCameraVideoPresenter> baseCameraFragment) {
        this.baseCameraFragment = baseCameraFragment;
    }

    /** Registers the screen's activity results; called from the fragment's onCreate. */
    public void initActivityResult() {
    }

    public void takePhoto() {
        baseCameraFragment.getCameraView().takePicture();
    }

    public void onPictureTaken(PictureResult result) {
        ImageViewTouch photo = baseCameraFragment.getSinglePhotoView();
        result.toBitmap(bitmap -> {
            if (bitmap != null && photo != null) {
                photo.setImageBitmap(bitmap);
                photo.setVisibility(View.VISIBLE);
            }
        });
    }
}
