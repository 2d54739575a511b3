/*
 * Gives typed access to ten views of the increase_activity_obd_point layout through final public
 * fields, which a concrete subclass fills from the inflated view tree. A caller gets an instance
 * in one of two ways: inflating the layout through an inflate overload, or wrapping an already
 * inflated root with bind. The overloads without a component argument pass DataBindingUtil's
 * default binding component. The overloads that take a component are deprecated. Every path ends
 * in ViewDataBinding, which picks the concrete binding for this layout id.
 */
package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.widget.PointView;

public abstract class IncreaseActivityObdPointBinding extends ViewDataBinding {
  @NonNull
  public final Button initObdPoint;

  @NonNull
  public final RecyclerView inputList;

  @NonNull
  public final TextView obdName;

  @NonNull
  public final LinearLayout obdPointLayout;

  @NonNull
  public final LinearLayout otherPointLayout;

  @NonNull
  public final RecyclerView outputList;

  @NonNull
  public final PointView pointView;

  @NonNull
  public final TextView relationDeviceName;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final View title;

  /**
   * Only stores views that the subclass has already resolved and cast. The binding component, root
   * and local field count go unchanged to ViewDataBinding.
   */
  protected IncreaseActivityObdPointBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button initObdPoint, RecyclerView inputList, TextView obdName,
      LinearLayout obdPointLayout, LinearLayout otherPointLayout, RecyclerView outputList,
      PointView pointView, TextView relationDeviceName, Spinner spinner, View title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.initObdPoint = initObdPoint;
    this.inputList = inputList;
    this.obdName = obdName;
    this.obdPointLayout = obdPointLayout;
    this.otherPointLayout = otherPointLayout;
    this.outputList = outputList;
    this.pointView = pointView;
    this.relationDeviceName = relationDeviceName;
    this.spinner = spinner;
    this.title = title;
  }

  @NonNull
  public static IncreaseActivityObdPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: with attachToRoot false, root only supplies layout parameters
    // and the new views stay detached from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseActivityObdPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseActivityObdPointBinding>inflateInternal(inflater, R.layout.increase_activity_obd_point, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseActivityObdPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseActivityObdPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no parent layout parameters and is returned
    // detached.
    return ViewDataBinding.<IncreaseActivityObdPointBinding>inflateInternal(inflater, R.layout.increase_activity_obd_point, null, false, component);
  }

  public static IncreaseActivityObdPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseActivityObdPointBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of increase_activity_obd_point, so the base lookup
    // yields this layout's binding type.
    return (IncreaseActivityObdPointBinding)bind(component, view, R.layout.increase_activity_obd_point);
  }
}
