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
 * Binding for the increase_fragment_power_management_sub4 layout: the switching power section of
 * the power form, its branch count and the branch rows.
 */
public abstract class IncreaseFragmentPowerManagementSub4Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.Spinner sDdcount;

  @NonNull
  public final android.widget.EditText sDic;

  @NonNull
  public final android.widget.EditText sDiv;

  @NonNull
  public final android.widget.EditText sIc;

  @NonNull
  public final android.widget.EditText sOc;

  @NonNull
  public final android.widget.ScrollView scrollView;

  @NonNull
  public final android.widget.LinearLayout subLayout;

  @Bindable
  protected com.mc.resourcesv2.auto.power.PowerManagementViewModel mViewmodel;

  protected IncreaseFragmentPowerManagementSub4Binding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.Spinner sDdcount, android.widget.EditText sDic,
      android.widget.EditText sDiv, android.widget.EditText sIc, android.widget.EditText sOc,
      android.widget.ScrollView scrollView, android.widget.LinearLayout subLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sDdcount = sDdcount;
    this.sDic = sDic;
    this.sDiv = sDiv;
    this.sIc = sIc;
    this.sOc = sOc;
    this.scrollView = scrollView;
    this.subLayout = subLayout;
  }

  public abstract void setViewmodel(@Nullable com.mc.resourcesv2.auto.power.PowerManagementViewModel viewmodel);

  @Nullable
  public com.mc.resourcesv2.auto.power.PowerManagementViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static IncreaseFragmentPowerManagementSub4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseFragmentPowerManagementSub4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseFragmentPowerManagementSub4Binding>inflateInternal(inflater, R.layout.increase_fragment_power_management_sub4, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseFragmentPowerManagementSub4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseFragmentPowerManagementSub4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseFragmentPowerManagementSub4Binding>inflateInternal(inflater, R.layout.increase_fragment_power_management_sub4, null, false, component);
  }

  public static IncreaseFragmentPowerManagementSub4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseFragmentPowerManagementSub4Binding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseFragmentPowerManagementSub4Binding)bind(component, view, R.layout.increase_fragment_power_management_sub4);
  }
}
