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
 * Binding for the increase_fragment_power_management_sub3 layout: the UPS section of the power
 * form.
 */
public abstract class IncreaseFragmentPowerManagementSub3Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText uAoc;

  @NonNull
  public final android.widget.EditText uAov;

  @NonNull
  public final android.widget.EditText uBoc;

  @NonNull
  public final android.widget.EditText uBov;

  @NonNull
  public final android.widget.EditText uCoc;

  @NonNull
  public final android.widget.EditText uCov;

  @NonNull
  public final android.widget.EditText uIc;

  @NonNull
  public final android.widget.EditText uMarginPower;

  @NonNull
  public final android.widget.EditText uNominallPower;

  @NonNull
  public final android.widget.EditText uOc;

  @NonNull
  public final android.widget.EditText uOcv;

  @NonNull
  public final android.widget.EditText uTotalPower;

  @Bindable
  protected com.mc.resourcesv2.auto.power.PowerManagementViewModel mViewmodel;

  protected IncreaseFragmentPowerManagementSub3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.EditText uAoc, android.widget.EditText uAov,
      android.widget.EditText uBoc, android.widget.EditText uBov, android.widget.EditText uCoc,
      android.widget.EditText uCov, android.widget.EditText uIc,
      android.widget.EditText uMarginPower, android.widget.EditText uNominallPower,
      android.widget.EditText uOc, android.widget.EditText uOcv,
      android.widget.EditText uTotalPower) {
    super(_bindingComponent, _root, _localFieldCount);
    this.uAoc = uAoc;
    this.uAov = uAov;
    this.uBoc = uBoc;
    this.uBov = uBov;
    this.uCoc = uCoc;
    this.uCov = uCov;
    this.uIc = uIc;
    this.uMarginPower = uMarginPower;
    this.uNominallPower = uNominallPower;
    this.uOc = uOc;
    this.uOcv = uOcv;
    this.uTotalPower = uTotalPower;
  }

  public abstract void setViewmodel(@Nullable com.mc.resourcesv2.auto.power.PowerManagementViewModel viewmodel);

  @Nullable
  public com.mc.resourcesv2.auto.power.PowerManagementViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static IncreaseFragmentPowerManagementSub3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseFragmentPowerManagementSub3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseFragmentPowerManagementSub3Binding>inflateInternal(inflater, R.layout.increase_fragment_power_management_sub3, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseFragmentPowerManagementSub3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseFragmentPowerManagementSub3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseFragmentPowerManagementSub3Binding>inflateInternal(inflater, R.layout.increase_fragment_power_management_sub3, null, false, component);
  }

  public static IncreaseFragmentPowerManagementSub3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseFragmentPowerManagementSub3Binding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseFragmentPowerManagementSub3Binding)bind(component, view, R.layout.increase_fragment_power_management_sub3);
  }
}
