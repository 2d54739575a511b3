/*
 * Declares the binding type for the fiber core list line item layout, exposing its four TextViews
 * as result, resultValue, unbindEnd and unbindStart and holding a line view model for the
 * subclass's setViewmodel to set. Callers get an instance through the static inflate overloads,
 * which build the view tree from R.layout.increase_item_fiber_core_list_line, or through bind,
 * which wraps a view tree that already exists. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list.FiberCoreListLineViewModel;

public abstract class IncreaseItemFiberCoreListLineBinding extends ViewDataBinding {
  @NonNull
  public final TextView result;

  @NonNull
  public final TextView resultValue;

  @NonNull
  public final TextView unbindEnd;

  @NonNull
  public final TextView unbindStart;

  /**
   * Returned by getViewmodel; it stays null until a view model has been set.
   */
  @Bindable
  protected FiberCoreListLineViewModel mViewmodel;

  protected IncreaseItemFiberCoreListLineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView result, TextView resultValue, TextView unbindEnd,
      TextView unbindStart) {
    // The four views are stored as passed, so each must be the matching TextView of the line
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.result = result;
    this.resultValue = resultValue;
    this.unbindEnd = unbindEnd;
    this.unbindStart = unbindStart;
  }

  public abstract void setViewmodel(@Nullable FiberCoreListLineViewModel viewmodel);

  @Nullable
  public FiberCoreListLineViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static IncreaseItemFiberCoreListLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseItemFiberCoreListLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the views are added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<IncreaseItemFiberCoreListLineBinding>inflateInternal(inflater, R.layout.increase_item_fiber_core_list_line, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseItemFiberCoreListLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseItemFiberCoreListLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Views are created without a parent, so their root layout parameters are not resolved against
    // one.
    return ViewDataBinding.<IncreaseItemFiberCoreListLineBinding>inflateInternal(inflater, R.layout.increase_item_fiber_core_list_line, null, false, component);
  }

  @NonNull
  public static IncreaseItemFiberCoreListLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseItemFiberCoreListLineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding wraps the view, so the view must be the root of the line
    // layout.
    return (IncreaseItemFiberCoreListLineBinding)bind(component, view, R.layout.increase_item_fiber_core_list_line);
  }
}
