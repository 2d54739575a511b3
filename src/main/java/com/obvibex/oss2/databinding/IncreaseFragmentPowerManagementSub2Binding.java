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
 * Binding for the increase_fragment_power_management_sub2 layout: the generator section of the
 * power form.
 */
public abstract class IncreaseFragmentPowerManagementSub2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText cAoc;

  @NonNull
  public final android.widget.EditText cAov;

  @NonNull
  public final android.widget.EditText cBoc;

  @NonNull
  public final android.widget.EditText cBov;

  @NonNull
  public final android.widget.EditText cCoc;

  @NonNull
  public final android.widget.EditText cCov;

  @NonNull
  public final android.widget.EditText cMarginPower;

  @NonNull
  public final android.widget.EditText cOcv;

  @NonNull
  public final android.widget.EditText cTotalPower;

  @Bindable
  protected com.mc.resourcesv2.auto.power.PowerManagementViewModel mViewmodel;

  protected IncreaseFragmentPowerManagementSub2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.EditText cAoc, android.widget.EditText cAov,
      android.widget.EditText cBoc, android.widget.EditText cBov, android.widget.EditText cCoc,
      android.widget.EditText cCov, android.widget.EditText cMarginPower,
      android.widget.EditText cOcv, android.widget.EditText cTotalPower) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cAoc = cAoc;
    this.cAov = cAov;
    this.cBoc = cBoc;
    this.cBov = cBov;
    this.cCoc = cCoc;
    this.cCov = cCov;
    this.cMarginPower = cMarginPower;
    this.cOcv = cOcv;
    this.cTotalPower = cTotalPower;
  }

  public abstract void setViewmodel(@Nullable com.mc.resourcesv2.auto.power.PowerManagementViewModel viewmodel);

  @Nullable
  public com.mc.resourcesv2.auto.power.PowerManagementViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static IncreaseFragmentPowerManagementSub2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseFragmentPowerManagementSub2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseFragmentPowerManagementSub2Binding>inflateInternal(inflater, R.layout.increase_fragment_power_management_sub2, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseFragmentPowerManagementSub2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseFragmentPowerManagementSub2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseFragmentPowerManagementSub2Binding>inflateInternal(inflater, R.layout.increase_fragment_power_management_sub2, null, false, component);
  }

  public static IncreaseFragmentPowerManagementSub2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseFragmentPowerManagementSub2Binding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseFragmentPowerManagementSub2Binding)bind(component, view, R.layout.increase_fragment_power_management_sub2);
  }
}
