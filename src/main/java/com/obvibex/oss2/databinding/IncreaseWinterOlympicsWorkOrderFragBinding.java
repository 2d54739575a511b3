package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.R;

/**
 * Binding for the increase_winter_olympics_work_order_frag layout: the four work order entries of
 * the protection screen.
 */
public abstract class IncreaseWinterOlympicsWorkOrderFragBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button dispatch;

  @NonNull
  public final android.widget.Button hidden;

  @NonNull
  public final android.widget.Button inspection;

  @NonNull
  public final android.widget.Button marking;

  protected IncreaseWinterOlympicsWorkOrderFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.Button dispatch, android.widget.Button hidden,
      android.widget.Button inspection, android.widget.Button marking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dispatch = dispatch;
    this.hidden = hidden;
    this.inspection = inspection;
    this.marking = marking;
  }

  @NonNull
  public static IncreaseWinterOlympicsWorkOrderFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseWinterOlympicsWorkOrderFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseWinterOlympicsWorkOrderFragBinding>inflateInternal(inflater, R.layout.increase_winter_olympics_work_order_frag, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseWinterOlympicsWorkOrderFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseWinterOlympicsWorkOrderFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseWinterOlympicsWorkOrderFragBinding>inflateInternal(inflater, R.layout.increase_winter_olympics_work_order_frag, null, false, component);
  }

  public static IncreaseWinterOlympicsWorkOrderFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseWinterOlympicsWorkOrderFragBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseWinterOlympicsWorkOrderFragBinding)bind(component, view, R.layout.increase_winter_olympics_work_order_frag);
  }
}
