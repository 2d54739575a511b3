package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.R;

/**
 * Binding for the increase_title_bar_binding layout: the plain title bar (back, title, menu and
 * close) that the oss2 screens include and that BaseAppCompatActivity and BaseAppFragment wire
 * through setSdkTitle.
 */
public abstract class IncreaseTitleBarBindingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton sdkBack;

  @NonNull
  public final android.widget.RelativeLayout sdkClose;

  @NonNull
  public final android.widget.RelativeLayout sdkMenu;

  @NonNull
  public final android.widget.TextView sdkTitle;

  protected IncreaseTitleBarBindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageButton sdkBack,
      android.widget.RelativeLayout sdkClose, android.widget.RelativeLayout sdkMenu,
      android.widget.TextView sdkTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdkBack = sdkBack;
    this.sdkClose = sdkClose;
    this.sdkMenu = sdkMenu;
    this.sdkTitle = sdkTitle;
  }

  @NonNull
  public static IncreaseTitleBarBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseTitleBarBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseTitleBarBindingBinding>inflateInternal(inflater, R.layout.increase_title_bar_binding, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseTitleBarBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseTitleBarBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseTitleBarBindingBinding>inflateInternal(inflater, R.layout.increase_title_bar_binding, null, false, component);
  }

  public static IncreaseTitleBarBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseTitleBarBindingBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseTitleBarBindingBinding)bind(component, view, R.layout.increase_title_bar_binding);
  }
}
