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
 * Binding for the increase_override_address_item layout: one bound standard address and its
 * unbind button.
 */
public abstract class IncreaseOverrideAddressItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancel;

  @NonNull
  public final android.widget.TextView name;

  protected IncreaseOverrideAddressItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView cancel, android.widget.TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.name = name;
  }

  @NonNull
  public static IncreaseOverrideAddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseOverrideAddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseOverrideAddressItemBinding>inflateInternal(inflater, R.layout.increase_override_address_item, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseOverrideAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseOverrideAddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseOverrideAddressItemBinding>inflateInternal(inflater, R.layout.increase_override_address_item, null, false, component);
  }

  public static IncreaseOverrideAddressItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseOverrideAddressItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseOverrideAddressItemBinding)bind(component, view, R.layout.increase_override_address_item);
  }
}
