/*
 * Base type for the binding of the increase_optical_fiber_gis_act layout, holding the layout's
 * MapView as a public final field. Every static inflate and bind method resolves through
 * ViewDataBinding with this layout id. The overloads without a component argument pass in
 * DataBindingUtil's default component.
 */
package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.obvibex.oss2.R;

public abstract class IncreaseOpticalFiberGisActBinding extends ViewDataBinding {

  @NonNull
  public final MapView map;

  /**
   * _localFieldCount tells the base class how many observed slots the concrete binding uses; map
   * is the view found in the inflated layout.
   */
  protected IncreaseOpticalFiberGisActBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MapView map) {
    super(_bindingComponent, _root, _localFieldCount);
    this.map = map;
  }

  @NonNull
  public static IncreaseOpticalFiberGisActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseOpticalFiberGisActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters and, when attachToRoot is true, also becomes the parent
    // that the new views are added to.
    return ViewDataBinding.<IncreaseOpticalFiberGisActBinding>inflateInternal(inflater, R.layout.increase_optical_fiber_gis_act, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseOpticalFiberGisActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseOpticalFiberGisActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the views are inflated detached and without parent layout parameters.
    return ViewDataBinding.<IncreaseOpticalFiberGisActBinding>inflateInternal(inflater, R.layout.increase_optical_fiber_gis_act, null, false, component);
  }

  public static IncreaseOpticalFiberGisActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseOpticalFiberGisActBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated increase_optical_fiber_gis_act layout; the cast assumes
    // the binding found for it has this type.
    return (IncreaseOpticalFiberGisActBinding)bind(component, view, R.layout.increase_optical_fiber_gis_act);
  }
}
