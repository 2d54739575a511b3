/*
 * Declares the typed view fields of the custom_camera_layout layout and the static entry points
 * that produce a binding for it. Every inflate and bind overload passes this layout id to the
 * data-binding library, which creates the concrete subclass that fills these fields. Overloads
 * without a component argument substitute DataBindingUtil's default component. This class only
 * stores the views it is handed.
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

public abstract class CustomCameraLayoutBinding extends ViewDataBinding {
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
   * Holds the layout's root view; the concrete subclass fills it from array slot 0, which is the
   * root.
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
   * _localFieldCount is the number of observable fields the subclass tracks, and the subclass
   * passes 0. Views arrive already cast and are kept in final fields.
   */
  protected CustomCameraLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static CustomCameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component and delegates to the four-argument overload, which does the
    // inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomCameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates custom_camera_layout into parent, attaching only when asked, and
    // returns the binding for that layout id.
    return ViewDataBinding.<CustomCameraLayoutBinding>inflateInternal(inflater, R.layout.custom_camera_layout, parent, attachToParent, component);
  }

  @NonNull
  public static CustomCameraLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null and attach is false, so the returned root has no parent and must be added by
    // the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomCameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomCameraLayoutBinding>inflateInternal(inflater, R.layout.custom_camera_layout, null, false, component);
  }

  public static CustomCameraLayoutBinding bind(@NonNull View view) {
    // For a view that is already inflated; it uses the default component like the inflate
    // overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomCameraLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class to build; the cast narrows the library's general
    // ViewDataBinding result.
    return (CustomCameraLayoutBinding)bind(component, view, R.layout.custom_camera_layout);
  }
}
