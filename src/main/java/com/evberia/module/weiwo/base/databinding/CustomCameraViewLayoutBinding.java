/*
 * Exposes the views of the custom_camera_view_layout layout as typed final fields and offers
 * static inflate and bind methods for it. Every inflate and bind overload goes through the
 * data-binding library with this layout id, and the library returns the concrete subclass that
 * fills the fields. Calls without an explicit component fall back to DataBindingUtil's default
 * component.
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
import com.evberia.module.weiwo.base.videoRecorder.widget.CustomPhotoVideoLayout;
import com.otaliastudios.cameraview.CameraView;
import com.zhongjh.albumcamerarecorder.widget.ImageViewTouch;
import com.zhongjh.albumcamerarecorder.widget.childclickable.ChildClickableRelativeLayout;

public abstract class CustomCameraViewLayoutBinding extends ViewDataBinding {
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

  @NonNull
  public final CustomPhotoVideoLayout pvLayout;

  /**
   * Root view of the layout; the concrete subclass takes it from slot 0 of its bindings array.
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
   * Stores each view as given; the concrete subclass passes 0 for _localFieldCount because it
   * observes nothing.
   */
  protected CustomCameraViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraView cameraView, ConstraintLayout clMenu, ImageView imgClose, ImageView imgFlash,
      ImageViewTouch imgPhoto, ImageView imgSwitch, CustomPhotoVideoLayout pvLayout,
      ChildClickableRelativeLayout rlMain, RecyclerView rlPhoto, View vLine1, View vLine2) {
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
  public static CustomCameraViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomCameraViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates custom_camera_view_layout, attaches it to parent only when attachToParent is true,
    // and returns the binding the library creates for that layout.
    return ViewDataBinding.<CustomCameraViewLayoutBinding>inflateInternal(inflater, R.layout.custom_camera_view_layout, parent, attachToParent, component);
  }

  @NonNull
  public static CustomCameraViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is detached; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomCameraViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation path with a null parent and no attach.
    return ViewDataBinding.<CustomCameraViewLayoutBinding>inflateInternal(inflater, R.layout.custom_camera_view_layout, null, false, component);
  }

  public static CustomCameraViewLayoutBinding bind(@NonNull View view) {
    // Wraps an already inflated view; it uses the default component like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomCameraViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the cast narrows
    // the general result to this type.
    return (CustomCameraViewLayoutBinding)bind(component, view, R.layout.custom_camera_view_layout);
  }
}
