/*
 * Abstract base for the top layout binding. It holds the root RelativeLayout as main and the
 * current view model in mViewmodel. Its static inflate and bind methods create or attach a binding
 * for the increase_item_fiber_core_config_top layout, leaving setViewmodel to the concrete
 * subclass.
 */
package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config.FiberCoreConfigTopViewModel;

public abstract class IncreaseItemFiberCoreConfigTopBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout main;

  /**
   * Read by the subclass when it binds; stays null until setViewmodel is called, and getViewmodel
   * returns it unchanged.
   */
  @Bindable
  protected FiberCoreConfigTopViewModel mViewmodel;

  /**
   * _localFieldCount is handed to the base class as the number of observable slots the subclass
   * registers.
   */
  protected IncreaseItemFiberCoreConfigTopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
  }

  public abstract void setViewmodel(@Nullable FiberCoreConfigTopViewModel viewmodel);

  @Nullable
  public FiberCoreConfigTopViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * The overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
   * deprecated overloads that take one.
   */
  @NonNull
  public static IncreaseItemFiberCoreConfigTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseItemFiberCoreConfigTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseItemFiberCoreConfigTopBinding>inflateInternal(inflater, R.layout.increase_item_fiber_core_config_top, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * hierarchy.
   */
  @NonNull
  public static IncreaseItemFiberCoreConfigTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseItemFiberCoreConfigTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncreaseItemFiberCoreConfigTopBinding>inflateInternal(inflater, R.layout.increase_item_fiber_core_config_top, null, false, component);
  }

  public static IncreaseItemFiberCoreConfigTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds view as the root of this layout and casts the result to this type.
   */
  @Deprecated
  public static IncreaseItemFiberCoreConfigTopBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncreaseItemFiberCoreConfigTopBinding)bind(component, view, R.layout.increase_item_fiber_core_config_top);
  }
}
