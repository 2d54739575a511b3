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
 * Binding for the increase_optical_fiber_route_list_act layout: the name search, the precise
 * search by A and Z equipment, the route list and the add button.
 */
public abstract class IncreaseOpticalFiberRouteListActBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button addBtn;

  @NonNull
  public final android.view.View arrow;

  @NonNull
  public final android.widget.EditText edit;

  @NonNull
  public final com.mc.resourcesv2.base.swipemenulistview.SwipeMenuListView list;

  @NonNull
  public final android.widget.LinearLayout preciseSearchLayout;

  @NonNull
  public final android.widget.TextView resourcesA;

  @NonNull
  public final android.widget.TextView resourcesZ;

  @NonNull
  public final android.widget.Button search;

  protected IncreaseOpticalFiberRouteListActBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.Button addBtn, android.view.View arrow,
      android.widget.EditText edit,
      com.mc.resourcesv2.base.swipemenulistview.SwipeMenuListView list,
      android.widget.LinearLayout preciseSearchLayout, android.widget.TextView resourcesA,
      android.widget.TextView resourcesZ, android.widget.Button search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBtn = addBtn;
    this.arrow = arrow;
    this.edit = edit;
    this.list = list;
    this.preciseSearchLayout = preciseSearchLayout;
    this.resourcesA = resourcesA;
    this.resourcesZ = resourcesZ;
    this.search = search;
  }

  @NonNull
  public static IncreaseOpticalFiberRouteListActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseOpticalFiberRouteListActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseOpticalFiberRouteListActBinding>inflateInternal(inflater, R.layout.increase_optical_fiber_route_list_act, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseOpticalFiberRouteListActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseOpticalFiberRouteListActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseOpticalFiberRouteListActBinding>inflateInternal(inflater, R.layout.increase_optical_fiber_route_list_act, null, false, component);
  }

  public static IncreaseOpticalFiberRouteListActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseOpticalFiberRouteListActBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseOpticalFiberRouteListActBinding)bind(component, view, R.layout.increase_optical_fiber_route_list_act);
  }
}
