// Stand-in for zhongjh AlbumCameraRecorder: the camera screen that the app subclasses. The subclass
// gives the layout (setContentView, initView), its views (getCameraView, getPhotoVideoLayout, ...)
// and its state holder and presenters; this base runs them: the presenters register their
// activity results in onCreate, and once the views exist the served CameraView follows the view
// lifecycle, the shutter takes a photo on a click and records a video while long-pressed, the
// close view finishes the screen, and CameraView's results go to the presenters. A finished video
// goes back to the host activity as RESULT_OK. There is no album, photo editing or multi-photo
// strip here.
package com.zhongjh.albumcamerarecorder.camera.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.zhongjh.albumcamerarecorder.camera.ui.camera.presenter.BaseCameraPicturePresenter;
import com.zhongjh.albumcamerarecorder.camera.ui.camera.presenter.BaseCameraVideoPresenter;
import com.zhongjh.albumcamerarecorder.camera.ui.camera.state.CameraStateManagement;
import com.zhongjh.albumcamerarecorder.camera.widget.PhotoVideoLayout;
import com.zhongjh.albumcamerarecorder.settings.CameraSpec;
import com.zhongjh.albumcamerarecorder.widget.ImageViewTouch;
import com.zhongjh.albumcamerarecorder.widget.childclickable.IChildClickableLayout;

public abstract class BaseCameraFragment<StateManagement extends CameraStateManagement,
        CameraPicture extends BaseCameraPicturePresenter,
        CameraVideo extends BaseCameraVideoPresenter> extends Fragment {

    public abstract StateManagement getCameraStateManagement();

    public abstract CameraPicture getCameraPicturePresenter();

    public abstract CameraVideo getCameraVideoPresenter();

    public abstract View setContentView(LayoutInflater inflater, ViewGroup container);

    public abstract void initView(View view, Bundle savedInstanceState);

    public abstract IChildClickableLayout getChildClickableLayout();

    public abstract View getTopView();

    public abstract CameraView getCameraView();

    public abstract RecyclerView getRecyclerViewPhoto();

    public abstract View[] getMultiplePhotoView();

    public abstract PhotoVideoLayout getPhotoVideoLayout();

    public abstract ImageViewTouch getSinglePhotoView();

    public abstract View getCloseView();

    public abstract ImageView getFlashView();

    public abstract ImageView getSwitchView();

    public CameraSpec getCameraSpec() {
        return CameraSpec.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCameraPicturePresenter().initActivityResult();
        getCameraVideoPresenter().initActivityResult();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setContentView(inflater, container);
        initView(view, savedInstanceState);
        getCameraVideoPresenter().initVideoEditListener();
        CameraView cameraView = getCameraView();
        if (cameraView != null) {
            cameraView.addCameraListener(new CameraListener() {
                @Override
                public void onPictureTaken(@NonNull PictureResult result) {
                    getCameraPicturePresenter().onPictureTaken(result);
                }

                @Override
                public void onVideoTaken(@NonNull VideoResult result) {
                    getCameraVideoPresenter().onVideoTaken(result);
                }
            });
        }
        View shutter = getPhotoVideoLayout().getViewHolder().btnClickOrLong;
        if (shutter != null) {
            shutter.setOnClickListener(v -> getCameraPicturePresenter().takePhoto());
            shutter.setOnLongClickListener(v -> {
                getCameraVideoPresenter().recordVideo();
                return true;
            });
            shutter.setOnTouchListener((v, event) -> {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    getCameraVideoPresenter().stopVideo();
                }
                return false;
            });
        }
        View close = getCloseView();
        if (close != null) {
            close.setOnClickListener(v -> requireActivity().finish());
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getCameraView() != null) {
            getCameraView().setLifecycleOwner(getViewLifecycleOwner());
        }
    }

    @Override
    public void onPause() {
        // A recording cut off by leaving the screen is dropped.
        if (getCameraVideoPresenter().isRecording()) {
            getCameraVideoPresenter().setBreakOff(true);
            getCameraVideoPresenter().stopVideo();
        }
        super.onPause();
    }

    /** Shows the strip of several photos with its dividers. */
    public void showMultiplePicture() {
        getRecyclerViewPhoto().setVisibility(View.VISIBLE);
        for (View line : getMultiplePhotoView()) {
            line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the result codes this base owns: anything but RESULT_OK (the preview was left without
     * confirming) makes the bar usable again for a new take. Returns whether it was handled.
     */
    public boolean initActivityResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            return false;
        }
        getPhotoVideoLayout().setEnabled(true);
        return true;
    }

    /** Hands a finished video back to the host activity and closes the camera. */
    public void commitVideoSuccess(Intent data) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }
}
