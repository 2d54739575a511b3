/*
 * Landscape counterpart of the portrait camera fragment: it inflates
 * custom_camera_view_layout_land and gives BaseCameraFragment the same set of views, found under
 * the same ids. The roles are swapped, with video going through CustomBaseCameraVideoPresenter and
 * pictures through the stock BaseCameraPicturePresenter. Presenters and state are created as
 * fields, each given this fragment. Views are looked up once in initView, and every view getter
 * depends on that having happened first.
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
import com.evberia.module.weiwo.base.videoRecorder.CustomBaseCameraVideoPresenter;
import com.evberia.module.weiwo.base.videoRecorder.widget.CustomPhotoVideoLayoutLand;
import com.otaliastudios.cameraview.CameraView;
import com.zhongjh.albumcamerarecorder.camera.ui.camera.BaseCameraFragment;
import com.zhongjh.albumcamerarecorder.camera.ui.camera.presenter.BaseCameraPicturePresenter;
import com.zhongjh.albumcamerarecorder.camera.ui.camera.presenter.BaseCameraVideoPresenter;
import com.zhongjh.albumcamerarecorder.camera.ui.camera.state.CameraStateManagement;
import com.zhongjh.albumcamerarecorder.camera.widget.PhotoVideoLayout;
import com.zhongjh.albumcamerarecorder.widget.ImageViewTouch;
import com.zhongjh.albumcamerarecorder.widget.childclickable.ChildClickableRelativeLayout;
import com.zhongjh.albumcamerarecorder.widget.childclickable.IChildClickableLayout;

public class CustomCameraViewLandFragment extends BaseCameraFragment<CameraStateManagement, BaseCameraPicturePresenter, BaseCameraVideoPresenter> {
	/**
	 * Creates a fresh fragment and puts nothing in its arguments Bundle.
	 */
	public static CustomCameraViewLandFragment newInstance() {
		return new CustomCameraViewLandFragment();
	}

	/**
	 * Null until initView runs, so view getters called earlier throw NullPointerException.
	 */
	ViewHolder mViewHolder;
	BaseCameraPicturePresenter cameraPicturePresenter = new BaseCameraPicturePresenter(this);
	/**
	 * The video presenter is the custom one here, and it is returned through the base
	 * BaseCameraVideoPresenter type.
	 */
	CustomBaseCameraVideoPresenter cameraVideoPresenter = new CustomBaseCameraVideoPresenter(this);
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
		// Uses the landscape layout, and attachToRoot is false so the caller attaches the returned
		// view.
		return inflater.inflate(R.layout.custom_camera_view_layout_land, container, false);
	}

	@Override
	public void initView(View view, Bundle savedInstanceState) {
		mViewHolder = new ViewHolder(view);
	}


	@Override
	public IChildClickableLayout getChildClickableLayout() {
		// rlMain must be a ChildClickableRelativeLayout in the landscape XML, or the holder's
		// lookup fails with ClassCastException.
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
		// Builds a new array on each call, with vLine1 first and vLine2 second.
		return new View[]{mViewHolder.vLine1, mViewHolder.vLine2};
	}

	@Override
	public PhotoVideoLayout getPhotoVideoLayout() {
		// Stored as CustomPhotoVideoLayoutLand but returned under the base PhotoVideoLayout type.
		return mViewHolder.pvLayout;
	}

	@Override
	public ImageViewTouch getSinglePhotoView() {
		return mViewHolder.imgPhoto;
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
	 * Same lookups as the portrait holder, except that pvLayout has the landscape layout type. A
	 * type mismatch with the XML throws ClassCastException, and a missing id leaves the field
	 * null.
	 */
	public static class ViewHolder {
		View rootView;

		ChildClickableRelativeLayout rlMain;
		ImageViewTouch imgPhoto;
		ImageView imgFlash;
		ImageView imgSwitch;
		CustomPhotoVideoLayoutLand pvLayout;
		RecyclerView rlPhoto;
		View vLine1;
		View vLine2;
		ImageView imgClose;
		CameraView cameraView;
		ConstraintLayout clMenu;

		/**
		 * Every id must exist in custom_camera_view_layout_land, since the getters pass these
		 * fields on unchecked.
		 */
		ViewHolder(View rootView) {
			this.rootView = rootView;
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
