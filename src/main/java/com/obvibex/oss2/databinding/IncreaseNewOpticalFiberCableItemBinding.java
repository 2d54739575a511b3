/*
 * Declares the abstract binding for the cable row layout, holding two bindable variables: a data
 * map and an actions listener. It offers static inflate and bind factories that route to
 * ViewDataBinding with R.layout.increase_new_optical_fiber_cable_item. Subclasses supply the
 * setters that mark these variables dirty.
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

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberActionsListener;

import java.util.HashMap;

public abstract class IncreaseNewOpticalFiberCableItemBinding extends ViewDataBinding {
  /**
   * Row values keyed by string; the implementation reads cableName, cableStart and cableEnd from
   * this map.
   */
  @Bindable
  protected HashMap<String, Object> mData;

  /**
   * Receives onCable with the current map when the row is clicked in the implementation.
   */
  @Bindable
  protected NewOpticalFiberActionsListener mListener;

  /**
   * The subclass passes its count of observed local fields; the cable row implementation passes 0.
   */
  protected IncreaseNewOpticalFiberCableItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable HashMap<String, Object> data);

  @Nullable
  public HashMap<String, Object> getData() {
    return mData;
  }

  public abstract void setListener(@Nullable NewOpticalFiberActionsListener listener);

  @Nullable
  public NewOpticalFiberActionsListener getListener() {
    return mListener;
  }

  @NonNull
  public static IncreaseNewOpticalFiberCableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseNewOpticalFiberCableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseNewOpticalFiberCableItemBinding>inflateInternal(inflater, R.layout.increase_new_optical_fiber_cable_item, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseNewOpticalFiberCableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseNewOpticalFiberCableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without parent layout params.
    return ViewDataBinding.<IncreaseNewOpticalFiberCableItemBinding>inflateInternal(inflater, R.layout.increase_new_optical_fiber_cable_item, null, false, component);
  }

  public static IncreaseNewOpticalFiberCableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseNewOpticalFiberCableItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should already be inflated from this layout; the generic bind result is cast to
    // this type.
    return (IncreaseNewOpticalFiberCableItemBinding)bind(component, view, R.layout.increase_new_optical_fiber_cable_item);
  }
}
