/*
 * Declares the binding type for the fiber core card item layout: it keeps the layout's root
 * RelativeLayout as main and holds the card's view model, while the subclass supplies setViewmodel
 * and the actual view updates. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id, so callers either build the
 * view tree or wrap one that already exists. The shorter overloads pass
 * DataBindingUtil.getDefaultComponent() as the component.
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
import com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list.FiberCoreListCardViewModel;

public abstract class IncreaseItemFiberCoreListCardBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout main;

  /**
   * Read by the subclass each time bindings run; it stays null until setViewmodel is called.
   */
  @Bindable
  protected FiberCoreListCardViewModel mViewmodel;

  protected IncreaseItemFiberCoreListCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
  }

  public abstract void setViewmodel(@Nullable FiberCoreListCardViewModel viewmodel);

  @Nullable
  public FiberCoreListCardViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static IncreaseItemFiberCoreListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseItemFiberCoreListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new views are added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<IncreaseItemFiberCoreListCardBinding>inflateInternal(inflater, R.layout.increase_item_fiber_core_list_card, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseItemFiberCoreListCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseItemFiberCoreListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the views are created detached and without parent layout parameters.
    return ViewDataBinding.<IncreaseItemFiberCoreListCardBinding>inflateInternal(inflater, R.layout.increase_item_fiber_core_list_card, null, false, component);
  }

  @NonNull
  public static IncreaseItemFiberCoreListCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseItemFiberCoreListCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class wraps the view, so the view must be the root of
    // the fiber core card layout.
    return (IncreaseItemFiberCoreListCardBinding)bind(component, view, R.layout.increase_item_fiber_core_list_card);
  }
}
