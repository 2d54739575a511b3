/*
 * Declares the holder for the dispatch work order screen layout: a map view, state and title text
 * views, and a bindable DispatchWorkOrderViewModel reference that subclasses fill in through
 * setViewmodel. The static inflate and bind factories all resolve to
 * R.layout.increase_dispatch_work_order_frag. The overloads without a component pass
 * DataBindingUtil's default component. getViewmodel returns whatever was last stored, which is
 * null until a subclass's setter runs.
 */
package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.protect.olympics.work.dispatch.DispatchWorkOrderViewModel;

public abstract class IncreaseDispatchWorkOrderFragBinding extends ViewDataBinding {
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView title;

  @Bindable
  protected DispatchWorkOrderViewModel mViewmodel;

  /**
   * Only the three views with ids become public fields here; _localFieldCount is passed through to
   * ViewDataBinding unchanged.
   */
  protected IncreaseDispatchWorkOrderFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MapView mapView, TextView state, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
    this.state = state;
    this.title = title;
  }

  /**
   * Abstract because storing the model must also mark the binding dirty and request a rebind, and
   * that is the subclass's job.
   */
  public abstract void setViewmodel(@Nullable DispatchWorkOrderViewModel viewmodel);

  @Nullable
  public DispatchWorkOrderViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static IncreaseDispatchWorkOrderFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseDispatchWorkOrderFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.increase_dispatch_work_order_frag under root. It is attached to root only
    // when attachToRoot is true.
    return ViewDataBinding.<IncreaseDispatchWorkOrderFragBinding>inflateInternal(inflater, R.layout.increase_dispatch_work_order_frag, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseDispatchWorkOrderFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseDispatchWorkOrderFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncreaseDispatchWorkOrderFragBinding>inflateInternal(inflater, R.layout.increase_dispatch_work_order_frag, null, false, component);
  }

  public static IncreaseDispatchWorkOrderFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseDispatchWorkOrderFragBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view of this layout. The cast relies on the view having been inflated from
    // increase_dispatch_work_order_frag.
    return (IncreaseDispatchWorkOrderFragBinding)bind(component, view, R.layout.increase_dispatch_work_order_frag);
  }
}
