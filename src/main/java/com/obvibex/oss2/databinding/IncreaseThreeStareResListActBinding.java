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
 * Binding for the increase_three_stare_res_list_act layout: the map of the order's resources and
 * the list to sign them.
 */
public abstract class IncreaseThreeStareResListActBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @NonNull
  public final com.amap.api.maps.MapView mapView;

  protected IncreaseThreeStareResListActBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.recyclerview.widget.RecyclerView list,
      com.amap.api.maps.MapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.mapView = mapView;
  }

  @NonNull
  public static IncreaseThreeStareResListActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseThreeStareResListActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseThreeStareResListActBinding>inflateInternal(inflater, R.layout.increase_three_stare_res_list_act, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseThreeStareResListActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseThreeStareResListActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseThreeStareResListActBinding>inflateInternal(inflater, R.layout.increase_three_stare_res_list_act, null, false, component);
  }

  public static IncreaseThreeStareResListActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseThreeStareResListActBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseThreeStareResListActBinding)bind(component, view, R.layout.increase_three_stare_res_list_act);
  }
}
