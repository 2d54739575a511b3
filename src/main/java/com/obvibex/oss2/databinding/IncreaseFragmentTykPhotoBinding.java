package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.R;

/**
 * Binding for the increase_fragment_tyk_photo layout: the title bar with its menu and the photo
 * grid.
 */
public abstract class IncreaseFragmentTykPhotoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.GridView grid;

  @NonNull
  public final android.widget.LinearLayout main;

  @NonNull
  public final android.widget.ImageButton sdkBack;

  @NonNull
  public final android.widget.RelativeLayout sdkClose;

  @NonNull
  public final android.widget.RelativeLayout sdkMenu;

  @NonNull
  public final android.widget.TextView sdkTitle;

  @NonNull
  public final android.widget.RelativeLayout title;

  @NonNull
  public final android.widget.TextView titleMenu;

  @Bindable
  protected com.mc.resourcesv2.view.photo.tyk.TYKPhotoViewModel mViewmodel;

  protected IncreaseFragmentTykPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.GridView grid, android.widget.LinearLayout main,
      android.widget.ImageButton sdkBack, android.widget.RelativeLayout sdkClose,
      android.widget.RelativeLayout sdkMenu, android.widget.TextView sdkTitle,
      android.widget.RelativeLayout title, android.widget.TextView titleMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grid = grid;
    this.main = main;
    this.sdkBack = sdkBack;
    this.sdkClose = sdkClose;
    this.sdkMenu = sdkMenu;
    this.sdkTitle = sdkTitle;
    this.title = title;
    this.titleMenu = titleMenu;
  }

  public abstract void setViewmodel(@Nullable com.mc.resourcesv2.view.photo.tyk.TYKPhotoViewModel viewmodel);

  @Nullable
  public com.mc.resourcesv2.view.photo.tyk.TYKPhotoViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static IncreaseFragmentTykPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseFragmentTykPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseFragmentTykPhotoBinding>inflateInternal(inflater, R.layout.increase_fragment_tyk_photo, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseFragmentTykPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseFragmentTykPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseFragmentTykPhotoBinding>inflateInternal(inflater, R.layout.increase_fragment_tyk_photo, null, false, component);
  }

  public static IncreaseFragmentTykPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseFragmentTykPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseFragmentTykPhotoBinding)bind(component, view, R.layout.increase_fragment_tyk_photo);
  }
}
