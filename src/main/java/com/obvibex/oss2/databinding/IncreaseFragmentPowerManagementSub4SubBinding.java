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
 * Binding for the increase_fragment_power_management_sub4_sub layout: one branch row of the
 * switching power section (title, branch current and margin current).
 */
public abstract class IncreaseFragmentPowerManagementSub4SubBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText divInCur;

  @NonNull
  public final android.widget.EditText divMarginCur;

  @NonNull
  public final android.widget.TextView title;

  protected IncreaseFragmentPowerManagementSub4SubBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.EditText divInCur, android.widget.EditText divMarginCur,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divInCur = divInCur;
    this.divMarginCur = divMarginCur;
    this.title = title;
  }

  @NonNull
  public static IncreaseFragmentPowerManagementSub4SubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseFragmentPowerManagementSub4SubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseFragmentPowerManagementSub4SubBinding>inflateInternal(inflater, R.layout.increase_fragment_power_management_sub4_sub, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseFragmentPowerManagementSub4SubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseFragmentPowerManagementSub4SubBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseFragmentPowerManagementSub4SubBinding>inflateInternal(inflater, R.layout.increase_fragment_power_management_sub4_sub, null, false, component);
  }

  public static IncreaseFragmentPowerManagementSub4SubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseFragmentPowerManagementSub4SubBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseFragmentPowerManagementSub4SubBinding)bind(component, view, R.layout.increase_fragment_power_management_sub4_sub);
  }
}
