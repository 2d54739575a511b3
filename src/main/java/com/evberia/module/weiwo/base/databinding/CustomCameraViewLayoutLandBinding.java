/*
 * Gives typed access to the views of custom_camera_view_layout_land through final fields and
 * static inflate and bind factories. Each factory hands this layout id to the data-binding
 * library, which returns the concrete subclass that assigns the fields. Overloads that omit the
 * component use DataBindingUtil's default component. Its fields match the other camera bindings
 * here, except that pvLayout is typed as CustomPhotoVideoLayoutLand.
 */
package com.evberia.module.weiwo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.base.R;
import com.evberia.module.weiwo.base.videoRecorder.widget.CustomPhotoVideoLayoutLand;
import com.otaliastudios.cameraview.CameraView;
import com.zhongjh.albumcamerarecorder.widget.ImageViewTouch;
import com.zhongjh.albumcamerarecorder.widget.childclickable.ChildClickableRelativeLayout;

public abstract class CustomCameraViewLayoutLandBinding extends ViewDataBinding {
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ConstraintLayout clMenu;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgFlash;

  @NonNull
  public final ImageViewTouch imgPhoto;

  @NonNull
  public final ImageView imgSwitch;

  /**
   * Typed as CustomPhotoVideoLayoutLand, so code using this binding needs that class's API rather
   * than CustomPhotoVideoLayout's.
   */
  @NonNull
  public final CustomPhotoVideoLayoutLand pvLayout;

  /**
   * Root of the layout, passed in by the concrete subclass together with the other views.
   */
  @NonNull
  public final ChildClickableRelativeLayout rlMain;

  @NonNull
  public final RecyclerView rlPhoto;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * _localFieldCount tells the base class how many observable fields to track; each view argument
   * is stored once in a final field.
   */
  protected CustomCameraViewLayoutLandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CameraView cameraView, ConstraintLayout clMenu, ImageView imgClose,
      ImageView imgFlash, ImageViewTouch imgPhoto, ImageView imgSwitch,
      CustomPhotoVideoLayoutLand pvLayout, ChildClickableRelativeLayout rlMain,
      RecyclerView rlPhoto, View vLine1, View vLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.clMenu = clMenu;
    this.imgClose = imgClose;
    this.imgFlash = imgFlash;
    this.imgPhoto = imgPhoto;
    this.imgSwitch = imgSwitch;
    this.pvLayout = pvLayout;
    this.rlMain = rlMain;
    this.rlPhoto = rlPhoto;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @NonNull
  public static CustomCameraViewLayoutLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Default-component shortcut to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomCameraViewLayoutLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates custom_camera_view_layout_land and attaches it to parent only if asked; the
    // returned binding belongs to that layout id.
    return ViewDataBinding.<CustomCameraViewLayoutLandBinding>inflateInternal(inflater, R.layout.custom_camera_view_layout_land, parent, attachToParent, component);
  }

  @NonNull
  public static CustomCameraViewLayoutLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null and nothing is attached, so the caller decides where the root goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomCameraViewLayoutLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the parented overload, with a null parent and attach false.
    return ViewDataBinding.<CustomCameraViewLayoutLandBinding>inflateInternal(inflater, R.layout.custom_camera_view_layout_land, null, false, component);
  }

  public static CustomCameraViewLayoutLandBinding bind(@NonNull View view) {
    // Binds a view inflated earlier, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomCameraViewLayoutLandBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class; the cast narrows the library's ViewDataBinding
    // result to this type.
    return (CustomCameraViewLayoutLandBinding)bind(component, view, R.layout.custom_camera_view_layout_land);
  }
}
