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
 * Binding for the increase_search_override_address_item layout: one found address with its level.
 */
public abstract class IncreaseSearchOverrideAddressItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView level;

  @NonNull
  public final android.widget.TextView name;

  protected IncreaseSearchOverrideAddressItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView level, android.widget.TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.level = level;
    this.name = name;
  }

  @NonNull
  public static IncreaseSearchOverrideAddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseSearchOverrideAddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseSearchOverrideAddressItemBinding>inflateInternal(inflater, R.layout.increase_search_override_address_item, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseSearchOverrideAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseSearchOverrideAddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseSearchOverrideAddressItemBinding>inflateInternal(inflater, R.layout.increase_search_override_address_item, null, false, component);
  }

  public static IncreaseSearchOverrideAddressItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseSearchOverrideAddressItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseSearchOverrideAddressItemBinding)bind(component, view, R.layout.increase_search_override_address_item);
  }
}
