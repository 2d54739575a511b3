package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.R;

/**
 * Binding for the increase_dispatch_work_order_list_item layout: one dispatch work order
 * (description, state, type, times and address).
 */
public abstract class IncreaseDispatchWorkOrderListItemBinding extends ViewDataBinding {
  @Bindable
  protected com.mc.resourcesv2.auto.protect.olympics.work.dispatch.list.DispatchWorkOrderListItemViewModel mViewmodel;

  protected IncreaseDispatchWorkOrderListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewmodel(@Nullable com.mc.resourcesv2.auto.protect.olympics.work.dispatch.list.DispatchWorkOrderListItemViewModel viewmodel);

  @Nullable
  public com.mc.resourcesv2.auto.protect.olympics.work.dispatch.list.DispatchWorkOrderListItemViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static IncreaseDispatchWorkOrderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseDispatchWorkOrderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseDispatchWorkOrderListItemBinding>inflateInternal(inflater, R.layout.increase_dispatch_work_order_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseDispatchWorkOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseDispatchWorkOrderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseDispatchWorkOrderListItemBinding>inflateInternal(inflater, R.layout.increase_dispatch_work_order_list_item, null, false, component);
  }

  public static IncreaseDispatchWorkOrderListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseDispatchWorkOrderListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseDispatchWorkOrderListItemBinding)bind(component, view, R.layout.increase_dispatch_work_order_list_item);
  }
}
