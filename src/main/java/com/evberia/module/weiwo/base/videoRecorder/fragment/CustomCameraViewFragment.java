/*
 * Supplies the portrait camera screen to the library's BaseCameraFragment. It inflates
 * custom_camera_view_layout, looks up its child views once into a ViewHolder in initView, and
 * hands those views and three collaborators back through the getter overrides. Pictures go through
 * CustomBaseCameraPhotoPresenter while video uses the stock BaseCameraVideoPresenter. Both
 * presenters and the state object are built as fields, each given this fragment. Every view getter
 * reads mViewHolder, so none may run before initView has set it, or it throws
 * NullPointerException.
 */
package com.evberia.module.weiwo.base.videoRecorder.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.base.R;
import com.evberia.module.weiwo.base.videoRecorder.CustomBaseCameraPhotoPresenter;
import com.evberia.module.weiwo.base.videoRecorder.widget.CustomPhotoVideoLayout;
import com.otaliastudios.cameraview.CameraView;
import com.zhongjh.albumcamerarecorder.camera.ui.camera.BaseCameraFragment;
import com.zhongjh.albumcamerarecorder.camera.ui.camera.presenter.BaseCameraPicturePresenter;
import com.zhongjh.albumcamerarecorder.camera.ui.camera.presenter.BaseCameraVideoPresenter;
import com.zhongjh.albumcamerarecorder.camera.ui.camera.state.CameraStateManagement;
import com.zhongjh.albumcamerarecorder.camera.widget.PhotoVideoLayout;
import com.zhongjh.albumcamerarecorder.widget.ImageViewTouch;
import com.zhongjh.albumcamerarecorder.widget.childclickable.ChildClickableRelativeLayout;
import com.zhongjh.albumcamerarecorder.widget.childclickable.IChildClickableLayout;

/**
 * The type arguments fix the state and presenter types the base class works with, so the custom
 * picture presenter is returned under the base BaseCameraPicturePresenter type.
 */
public class CustomCameraViewFragment extends BaseCameraFragment<CameraStateManagement, BaseCameraPicturePresenter, BaseCameraVideoPresenter> {
    /**
     * Creates a fresh fragment and puts nothing in its arguments Bundle.
     */
    public static CustomCameraViewFragment newInstance() {
        return new CustomCameraViewFragment();
    }

    /**
     * Null until initView runs, and then holds the views of the current layout.
     */
    ViewHolder mViewHolder;
    /**
     * The custom presenter here handles pictures, while the landscape fragment customises video
     * instead.
     */
    CustomBaseCameraPhotoPresenter cameraPicturePresenter = new CustomBaseCameraPhotoPresenter(this);
    BaseCameraVideoPresenter cameraVideoPresenter = new BaseCameraVideoPresenter(this);
    CameraStateManagement cameraStateManagement = new CameraStateManagement(this);


    @Override
    public CameraStateManagement getCameraStateManagement() {
        return cameraStateManagement;
    }

    @Override
    public BaseCameraPicturePresenter getCameraPicturePresenter() {
        return cameraPicturePresenter;
    }

    @Override
    public BaseCameraVideoPresenter getCameraVideoPresenter() {
        return cameraVideoPresenter;
    }

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the view is returned for the caller to attach rather than
        // being added to container here.
        return inflater.inflate(R.layout.custom_camera_view_layout, container, false);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Resolves every child view once, so the getters below only read fields and never repeat
        // findViewById.
        mViewHolder = new ViewHolder(view);
    }


    @Override
    public IChildClickableLayout getChildClickableLayout() {
        // The main layout doubles as the IChildClickableLayout, so rlMain in the XML must be a
        // ChildClickableRelativeLayout.
        return mViewHolder.rlMain;
    }

    @Override
    public View getTopView() {
        return mViewHolder.clMenu;
    }

    @Override
    public CameraView getCameraView() {
        return mViewHolder.cameraView;
    }

    @Override
    public RecyclerView getRecyclerViewPhoto() {
        return mViewHolder.rlPhoto;
    }

    @Override
    public View[] getMultiplePhotoView(){
        // Builds a new two-element array on each call, in the order vLine1, vLine2.
        return new View[]{mViewHolder.vLine1, mViewHolder.vLine2};
    }

    @Override
    public PhotoVideoLayout getPhotoVideoLayout() {
        // Stored as CustomPhotoVideoLayout but returned as the base PhotoVideoLayout type.
        return mViewHolder.pvLayout;
    }

    @Override
    public ImageViewTouch getSinglePhotoView() {
        return mViewHolder.imgPhoto;
    }

    @Override
    public void showMultiplePicture() {
        // Delegates straight to the base implementation with nothing added.
        super.showMultiplePicture();
    }

    @Override
    public View getCloseView() {
        return mViewHolder.imgClose;
    }

    @Override
    public ImageView getFlashView() {
        return mViewHolder.imgFlash;
    }

    @Override
    public ImageView getSwitchView() {
        return mViewHolder.imgSwitch;
    }

    /**
     * Holds references to child views of the inflated root. Each lookup is a generic findViewById,
     * so a field whose declared type does not match the view class in the layout throws
     * ClassCastException, and an id missing from the layout leaves that field null.
     */
    public static class ViewHolder {
        View rootView;

        ChildClickableRelativeLayout rlMain;
        ImageViewTouch imgPhoto;
        ImageView imgFlash;
        ImageView imgSwitch;
        CustomPhotoVideoLayout pvLayout;
        RecyclerView rlPhoto;
        View vLine1;
        View vLine2;
        ImageView imgClose;
        CameraView cameraView;
        ConstraintLayout clMenu;

        ViewHolder(View rootView) {
            this.rootView = rootView;
            // All ids must exist in custom_camera_view_layout, since getters hand these fields to
            // the base class unchecked.
            rlMain = rootView.findViewById(R.id.rlMain);
            imgPhoto = rootView.findViewById(R.id.imgPhoto);
            imgFlash = rootView.findViewById(R.id.imgFlash);
            imgSwitch = rootView.findViewById(R.id.imgSwitch);
            pvLayout = rootView.findViewById(R.id.pvLayout);
            rlPhoto = rootView.findViewById(R.id.rlPhoto);
            vLine1 = rootView.findViewById(R.id.vLine1);
            vLine2 = rootView.findViewById(R.id.vLine2);
            imgClose = rootView.findViewById(R.id.imgClose);
            cameraView = rootView.findViewById(R.id.cameraView);
            clMenu = rootView.findViewById(R.id.clMenu);
        }

    }

}
