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
 * Binding for the increase_dialog_power_management layout: the section picker of the power form
 * (one box per section) with its cancel and confirm buttons.
 */
public abstract class IncreaseDialogPowerManagementBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancel;

  @NonNull
  public final android.widget.TextView confirm;

  @NonNull
  public final android.widget.CheckBox type1;

  @NonNull
  public final android.widget.CheckBox type2;

  @NonNull
  public final android.widget.CheckBox type3;

  @NonNull
  public final android.widget.CheckBox type4;

  @Bindable
  protected com.mc.resourcesv2.auto.power.PowerManagementViewModel mViewmodel;

  protected IncreaseDialogPowerManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView cancel, android.widget.TextView confirm,
      android.widget.CheckBox type1, android.widget.CheckBox type2, android.widget.CheckBox type3,
      android.widget.CheckBox type4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.type1 = type1;
    this.type2 = type2;
    this.type3 = type3;
    this.type4 = type4;
  }

  public abstract void setViewmodel(@Nullable com.mc.resourcesv2.auto.power.PowerManagementViewModel viewmodel);

  @Nullable
  public com.mc.resourcesv2.auto.power.PowerManagementViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static IncreaseDialogPowerManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseDialogPowerManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseDialogPowerManagementBinding>inflateInternal(inflater, R.layout.increase_dialog_power_management, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseDialogPowerManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseDialogPowerManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseDialogPowerManagementBinding>inflateInternal(inflater, R.layout.increase_dialog_power_management, null, false, component);
  }

  public static IncreaseDialogPowerManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseDialogPowerManagementBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseDialogPowerManagementBinding)bind(component, view, R.layout.increase_dialog_power_management);
  }
}
