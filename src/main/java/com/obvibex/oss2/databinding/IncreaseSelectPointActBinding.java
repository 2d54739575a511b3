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
 * Binding for the increase_select_point_act layout: the equipment, the one or two link slots
 * (face and port), the face spinner and the port panel.
 */
public abstract class IncreaseSelectPointActBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView equipment;

  @NonNull
  public final android.widget.TextView faceFirst;

  @NonNull
  public final android.widget.TextView faceSecond;

  @NonNull
  public final android.widget.LinearLayout linkFirst;

  @NonNull
  public final android.widget.LinearLayout linkSecond;

  @NonNull
  public final android.widget.TextView pointFirst;

  @NonNull
  public final android.widget.TextView pointSecond;

  @NonNull
  public final com.mc.resourcesv2.widget.PointView pointView;

  @NonNull
  public final android.widget.Spinner spinner;

  @NonNull
  public final android.view.View stateBar;

  protected IncreaseSelectPointActBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView equipment, android.widget.TextView faceFirst,
      android.widget.TextView faceSecond, android.widget.LinearLayout linkFirst,
      android.widget.LinearLayout linkSecond, android.widget.TextView pointFirst,
      android.widget.TextView pointSecond, com.mc.resourcesv2.widget.PointView pointView,
      android.widget.Spinner spinner, android.view.View stateBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.equipment = equipment;
    this.faceFirst = faceFirst;
    this.faceSecond = faceSecond;
    this.linkFirst = linkFirst;
    this.linkSecond = linkSecond;
    this.pointFirst = pointFirst;
    this.pointSecond = pointSecond;
    this.pointView = pointView;
    this.spinner = spinner;
    this.stateBar = stateBar;
  }

  @NonNull
  public static IncreaseSelectPointActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseSelectPointActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseSelectPointActBinding>inflateInternal(inflater, R.layout.increase_select_point_act, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseSelectPointActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseSelectPointActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseSelectPointActBinding>inflateInternal(inflater, R.layout.increase_select_point_act, null, false, component);
  }

  public static IncreaseSelectPointActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseSelectPointActBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseSelectPointActBinding)bind(component, view, R.layout.increase_select_point_act);
  }
}
