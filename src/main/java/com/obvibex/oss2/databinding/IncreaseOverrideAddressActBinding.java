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
 * Binding for the increase_override_address_act layout: the map of the resource and the list of
 * the standard addresses bound to it.
 */
public abstract class IncreaseOverrideAddressActBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button back;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @NonNull
  public final com.amap.api.maps.MapView mapView;

  @NonNull
  public final android.widget.Button menu;

  @NonNull
  public final android.widget.TextView title;

  protected IncreaseOverrideAddressActBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.Button back,
      androidx.recyclerview.widget.RecyclerView list, com.amap.api.maps.MapView mapView,
      android.widget.Button menu, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.list = list;
    this.mapView = mapView;
    this.menu = menu;
    this.title = title;
  }

  @NonNull
  public static IncreaseOverrideAddressActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseOverrideAddressActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseOverrideAddressActBinding>inflateInternal(inflater, R.layout.increase_override_address_act, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseOverrideAddressActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseOverrideAddressActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseOverrideAddressActBinding>inflateInternal(inflater, R.layout.increase_override_address_act, null, false, component);
  }

  public static IncreaseOverrideAddressActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseOverrideAddressActBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseOverrideAddressActBinding)bind(component, view, R.layout.increase_override_address_act);
  }
}
