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
 * Binding for the increase_fragment_fiber_core_config layout: the fibre core list, the card list,
 * the model spinner and the title bar of the core configuration screen.
 */
public abstract class IncreaseFragmentFiberCoreConfigBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView fiberCoreList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @NonNull
  public final android.widget.LinearLayout main;

  @NonNull
  public final android.widget.Spinner spinner;

  @NonNull
  public final android.widget.FrameLayout stateBar;

  @NonNull
  public final android.widget.RelativeLayout title;

  @Bindable
  protected com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config.FiberCoreConfigViewModel mViewmodel;

  protected IncreaseFragmentFiberCoreConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.recyclerview.widget.RecyclerView fiberCoreList,
      androidx.recyclerview.widget.RecyclerView list, android.widget.LinearLayout main,
      android.widget.Spinner spinner, android.widget.FrameLayout stateBar,
      android.widget.RelativeLayout title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fiberCoreList = fiberCoreList;
    this.list = list;
    this.main = main;
    this.spinner = spinner;
    this.stateBar = stateBar;
    this.title = title;
  }

  public abstract void setViewmodel(@Nullable com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config.FiberCoreConfigViewModel viewmodel);

  @Nullable
  public com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config.FiberCoreConfigViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static IncreaseFragmentFiberCoreConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseFragmentFiberCoreConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseFragmentFiberCoreConfigBinding>inflateInternal(inflater, R.layout.increase_fragment_fiber_core_config, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseFragmentFiberCoreConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseFragmentFiberCoreConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseFragmentFiberCoreConfigBinding>inflateInternal(inflater, R.layout.increase_fragment_fiber_core_config, null, false, component);
  }

  public static IncreaseFragmentFiberCoreConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseFragmentFiberCoreConfigBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseFragmentFiberCoreConfigBinding)bind(component, view, R.layout.increase_fragment_fiber_core_config);
  }
}
