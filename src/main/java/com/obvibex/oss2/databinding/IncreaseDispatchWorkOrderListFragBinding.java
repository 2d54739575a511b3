/*
 * Declares the holder for the dispatch work order list layout. It exposes the layout's
 * RecyclerView and SwipeRefreshLayout together with a bindable DispatchWorkOrderListViewModel.
 * Subclasses must implement setViewmodel so that storing a model can trigger a rebind.
 * getViewmodel returns the stored reference, which is null before the first set. The static
 * inflate and bind overloads all resolve to R.layout.increase_dispatch_work_order_list_frag, and
 * those without a component fill in DataBindingUtil's default component.
 */
package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.protect.olympics.work.dispatch.list.DispatchWorkOrderListViewModel;

public abstract class IncreaseDispatchWorkOrderListFragBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Bindable
  protected DispatchWorkOrderListViewModel mViewmodel;

  /**
   * Stores the list and swipe refresh views; _localFieldCount is passed to ViewDataBinding
   * unchanged.
   */
  protected IncreaseDispatchWorkOrderListFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Abstract because the subclass decides how storing the model marks the binding dirty.
   */
  public abstract void setViewmodel(@Nullable DispatchWorkOrderListViewModel viewmodel);

  @Nullable
  public DispatchWorkOrderListViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static IncreaseDispatchWorkOrderListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseDispatchWorkOrderListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the list layout under root. It is attached to root only when attachToRoot is true.
    return ViewDataBinding.<IncreaseDispatchWorkOrderListFragBinding>inflateInternal(inflater, R.layout.increase_dispatch_work_order_list_frag, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseDispatchWorkOrderListFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseDispatchWorkOrderListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<IncreaseDispatchWorkOrderListFragBinding>inflateInternal(inflater, R.layout.increase_dispatch_work_order_list_frag, null, false, component);
  }

  public static IncreaseDispatchWorkOrderListFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseDispatchWorkOrderListFragBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view. The cast relies on the view having been inflated from
    // increase_dispatch_work_order_list_frag.
    return (IncreaseDispatchWorkOrderListFragBinding)bind(component, view, R.layout.increase_dispatch_work_order_list_frag);
  }
}
