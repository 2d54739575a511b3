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
 * Binding for the increase_cable_gis_revoke_all_dlg layout: the confirmation to revoke every
 * hanging of the cable, with cancel and confirm.
 */
public abstract class IncreaseCableGisRevokeAllDlgBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancel;

  @NonNull
  public final android.widget.TextView confirm;

  @NonNull
  public final android.widget.TextView content;

  protected IncreaseCableGisRevokeAllDlgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView cancel, android.widget.TextView confirm,
      android.widget.TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.content = content;
  }

  @NonNull
  public static IncreaseCableGisRevokeAllDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseCableGisRevokeAllDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseCableGisRevokeAllDlgBinding>inflateInternal(inflater, R.layout.increase_cable_gis_revoke_all_dlg, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseCableGisRevokeAllDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseCableGisRevokeAllDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseCableGisRevokeAllDlgBinding>inflateInternal(inflater, R.layout.increase_cable_gis_revoke_all_dlg, null, false, component);
  }

  public static IncreaseCableGisRevokeAllDlgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseCableGisRevokeAllDlgBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseCableGisRevokeAllDlgBinding)bind(component, view, R.layout.increase_cable_gis_revoke_all_dlg);
  }
}
