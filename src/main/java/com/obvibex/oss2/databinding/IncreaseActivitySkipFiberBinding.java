/*
 * Exposes fifteen views of the increase_activity_skip_fiber layout as final public fields. These
 * include two PointView instances, several TextView names, a Spinner and the root LinearLayout
 * main. A concrete subclass resolves the views and hands them to the constructor. Callers either
 * inflate the layout resource through an inflate overload or attach to an existing root with bind.
 * The component-taking overloads are deprecated, and the others supply DataBindingUtil's default
 * component. All routes go through ViewDataBinding.
 */
package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.widget.PointView;

public abstract class IncreaseActivitySkipFiberBinding extends ViewDataBinding {
  @NonNull
  public final View childArrow;

  @NonNull
  public final TextView childDeviceName;

  @NonNull
  public final RelativeLayout childLayout;

  @NonNull
  public final Spinner childSpinner;

  @NonNull
  public final View childView;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final PointView pointBottom;

  @NonNull
  public final PointView pointTop;

  @NonNull
  public final View superDeviceArrow;

  @NonNull
  public final TextView superDeviceName;

  @NonNull
  public final RelativeLayout superLayout;

  @NonNull
  public final View superLayoutLine;

  @NonNull
  public final RelativeLayout title;

  /**
   * Only assigns the fifteen views passed in, whose order must match the parameter list. The
   * component, root and local field count go to ViewDataBinding.
   */
  protected IncreaseActivitySkipFiberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View childArrow, TextView childDeviceName, RelativeLayout childLayout,
      Spinner childSpinner, View childView, TextView deviceName, View line, LinearLayout main,
      PointView pointBottom, PointView pointTop, View superDeviceArrow, TextView superDeviceName,
      RelativeLayout superLayout, View superLayoutLine, RelativeLayout title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childArrow = childArrow;
    this.childDeviceName = childDeviceName;
    this.childLayout = childLayout;
    this.childSpinner = childSpinner;
    this.childView = childView;
    this.deviceName = deviceName;
    this.line = line;
    this.main = main;
    this.pointBottom = pointBottom;
    this.pointTop = pointTop;
    this.superDeviceArrow = superDeviceArrow;
    this.superDeviceName = superDeviceName;
    this.superLayout = superLayout;
    this.superLayoutLine = superLayoutLine;
    this.title = title;
  }

  @NonNull
  public static IncreaseActivitySkipFiberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root lends layout parameters only and the views stay detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseActivitySkipFiberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseActivitySkipFiberBinding>inflateInternal(inflater, R.layout.increase_activity_skip_fiber, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseActivitySkipFiberBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseActivitySkipFiberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the inflated root detached, without parent layout parameters.
    return ViewDataBinding.<IncreaseActivitySkipFiberBinding>inflateInternal(inflater, R.layout.increase_activity_skip_fiber, null, false, component);
  }

  public static IncreaseActivitySkipFiberBinding bind(@NonNull View view) {
    // Uses the default component. view is expected to be the root of increase_activity_skip_fiber.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseActivitySkipFiberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view came from increase_activity_skip_fiber, because that layout id
    // selects this binding type.
    return (IncreaseActivitySkipFiberBinding)bind(component, view, R.layout.increase_activity_skip_fiber);
  }
}
