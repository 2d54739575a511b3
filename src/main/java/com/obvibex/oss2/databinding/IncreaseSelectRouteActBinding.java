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
 * Binding for the increase_select_route_act layout: the list of the routes to pick from.
 */
public abstract class IncreaseSelectRouteActBinding extends ViewDataBinding {
  @NonNull
  public final com.mc.resourcesv2.base.swipemenulistview.SwipeMenuListView list;

  protected IncreaseSelectRouteActBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.mc.resourcesv2.base.swipemenulistview.SwipeMenuListView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  @NonNull
  public static IncreaseSelectRouteActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseSelectRouteActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseSelectRouteActBinding>inflateInternal(inflater, R.layout.increase_select_route_act, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseSelectRouteActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseSelectRouteActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseSelectRouteActBinding>inflateInternal(inflater, R.layout.increase_select_route_act, null, false, component);
  }

  public static IncreaseSelectRouteActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseSelectRouteActBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseSelectRouteActBinding)bind(component, view, R.layout.increase_select_route_act);
  }
}
