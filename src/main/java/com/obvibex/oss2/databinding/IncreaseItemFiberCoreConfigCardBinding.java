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
 * Binding for the increase_item_fiber_core_config_card layout: one fibre core card of the
 * configuration grid. The card root is the only view with an id.
 */
public abstract class IncreaseItemFiberCoreConfigCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout main;

  @Bindable
  protected com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config.FiberCoreConfigCardViewModel mViewmodel;

  protected IncreaseItemFiberCoreConfigCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.RelativeLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
  }

  public abstract void setViewmodel(@Nullable com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config.FiberCoreConfigCardViewModel viewmodel);

  @Nullable
  public com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config.FiberCoreConfigCardViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static IncreaseItemFiberCoreConfigCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseItemFiberCoreConfigCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseItemFiberCoreConfigCardBinding>inflateInternal(inflater, R.layout.increase_item_fiber_core_config_card, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseItemFiberCoreConfigCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseItemFiberCoreConfigCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseItemFiberCoreConfigCardBinding>inflateInternal(inflater, R.layout.increase_item_fiber_core_config_card, null, false, component);
  }

  public static IncreaseItemFiberCoreConfigCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseItemFiberCoreConfigCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseItemFiberCoreConfigCardBinding)bind(component, view, R.layout.increase_item_fiber_core_config_card);
  }
}
