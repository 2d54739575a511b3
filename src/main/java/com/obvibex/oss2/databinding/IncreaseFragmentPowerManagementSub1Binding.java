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
 * Binding for the increase_fragment_power_management_sub1 layout: the mains section of the power
 * form, with one or two supply paths.
 */
public abstract class IncreaseFragmentPowerManagementSub1Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText n1Aoc;

  @NonNull
  public final android.widget.EditText n1Aov;

  @NonNull
  public final android.widget.EditText n1Boc;

  @NonNull
  public final android.widget.EditText n1Bov;

  @NonNull
  public final android.widget.EditText n1Coc;

  @NonNull
  public final android.widget.EditText n1Cov;

  @NonNull
  public final android.widget.EditText n1MarginPower;

  @NonNull
  public final android.widget.EditText n1Ocv;

  @NonNull
  public final android.widget.EditText n1TotalPower;

  @NonNull
  public final android.widget.EditText n2Aoc;

  @NonNull
  public final android.widget.EditText n2Aov;

  @NonNull
  public final android.widget.EditText n2Boc;

  @NonNull
  public final android.widget.EditText n2Bov;

  @NonNull
  public final android.widget.EditText n2Coc;

  @NonNull
  public final android.widget.EditText n2Cov;

  @NonNull
  public final android.widget.EditText n2MarginPower;

  @NonNull
  public final android.widget.EditText n2Ocv;

  @NonNull
  public final android.widget.EditText n2TotalPower;

  @Bindable
  protected com.mc.resourcesv2.auto.power.PowerManagementViewModel mViewmodel;

  protected IncreaseFragmentPowerManagementSub1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.EditText n1Aoc, android.widget.EditText n1Aov,
      android.widget.EditText n1Boc, android.widget.EditText n1Bov, android.widget.EditText n1Coc,
      android.widget.EditText n1Cov, android.widget.EditText n1MarginPower,
      android.widget.EditText n1Ocv, android.widget.EditText n1TotalPower,
      android.widget.EditText n2Aoc, android.widget.EditText n2Aov, android.widget.EditText n2Boc,
      android.widget.EditText n2Bov, android.widget.EditText n2Coc, android.widget.EditText n2Cov,
      android.widget.EditText n2MarginPower, android.widget.EditText n2Ocv,
      android.widget.EditText n2TotalPower) {
    super(_bindingComponent, _root, _localFieldCount);
    this.n1Aoc = n1Aoc;
    this.n1Aov = n1Aov;
    this.n1Boc = n1Boc;
    this.n1Bov = n1Bov;
    this.n1Coc = n1Coc;
    this.n1Cov = n1Cov;
    this.n1MarginPower = n1MarginPower;
    this.n1Ocv = n1Ocv;
    this.n1TotalPower = n1TotalPower;
    this.n2Aoc = n2Aoc;
    this.n2Aov = n2Aov;
    this.n2Boc = n2Boc;
    this.n2Bov = n2Bov;
    this.n2Coc = n2Coc;
    this.n2Cov = n2Cov;
    this.n2MarginPower = n2MarginPower;
    this.n2Ocv = n2Ocv;
    this.n2TotalPower = n2TotalPower;
  }

  public abstract void setViewmodel(@Nullable com.mc.resourcesv2.auto.power.PowerManagementViewModel viewmodel);

  @Nullable
  public com.mc.resourcesv2.auto.power.PowerManagementViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static IncreaseFragmentPowerManagementSub1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseFragmentPowerManagementSub1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseFragmentPowerManagementSub1Binding>inflateInternal(inflater, R.layout.increase_fragment_power_management_sub1, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseFragmentPowerManagementSub1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseFragmentPowerManagementSub1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseFragmentPowerManagementSub1Binding>inflateInternal(inflater, R.layout.increase_fragment_power_management_sub1, null, false, component);
  }

  public static IncreaseFragmentPowerManagementSub1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseFragmentPowerManagementSub1Binding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseFragmentPowerManagementSub1Binding)bind(component, view, R.layout.increase_fragment_power_management_sub1);
  }
}
