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
 * Binding for the increase_cable_gis_setup_dlg layout: the automatic hanging switch of the cable
 * GIS settings, with cancel and confirm.
 */
public abstract class IncreaseCableGisSetupDlgBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox auto;

  @NonNull
  public final android.widget.TextView cancel;

  @NonNull
  public final android.widget.TextView confirm;

  protected IncreaseCableGisSetupDlgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.CheckBox auto, android.widget.TextView cancel,
      android.widget.TextView confirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auto = auto;
    this.cancel = cancel;
    this.confirm = confirm;
  }

  @NonNull
  public static IncreaseCableGisSetupDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseCableGisSetupDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseCableGisSetupDlgBinding>inflateInternal(inflater, R.layout.increase_cable_gis_setup_dlg, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseCableGisSetupDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseCableGisSetupDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseCableGisSetupDlgBinding>inflateInternal(inflater, R.layout.increase_cable_gis_setup_dlg, null, false, component);
  }

  public static IncreaseCableGisSetupDlgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseCableGisSetupDlgBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseCableGisSetupDlgBinding)bind(component, view, R.layout.increase_cable_gis_setup_dlg);
  }
}
