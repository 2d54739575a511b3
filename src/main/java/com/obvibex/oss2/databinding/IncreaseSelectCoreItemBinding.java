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
 * Binding for the increase_select_core_item layout: one core cell (its frame, fill and number).
 */
public abstract class IncreaseSelectCoreItemBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bg;

  @NonNull
  public final android.widget.FrameLayout main;

  @NonNull
  public final android.widget.TextView text;

  protected IncreaseSelectCoreItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.view.View bg, android.widget.FrameLayout main,
      android.widget.TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.main = main;
    this.text = text;
  }

  @NonNull
  public static IncreaseSelectCoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseSelectCoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseSelectCoreItemBinding>inflateInternal(inflater, R.layout.increase_select_core_item, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseSelectCoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseSelectCoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseSelectCoreItemBinding>inflateInternal(inflater, R.layout.increase_select_core_item, null, false, component);
  }

  public static IncreaseSelectCoreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseSelectCoreItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseSelectCoreItemBinding)bind(component, view, R.layout.increase_select_core_item);
  }
}
