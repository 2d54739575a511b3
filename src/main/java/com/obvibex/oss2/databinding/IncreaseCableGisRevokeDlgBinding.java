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
 * Binding for the increase_cable_gis_revoke_dlg layout: the confirmation to revoke one hanging, a
 * do-not-ask-again box, and cancel and confirm.
 */
public abstract class IncreaseCableGisRevokeDlgBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancel;

  @NonNull
  public final android.widget.CheckBox check;

  @NonNull
  public final android.widget.TextView confirm;

  @NonNull
  public final android.widget.TextView content;

  protected IncreaseCableGisRevokeDlgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView cancel, android.widget.CheckBox check,
      android.widget.TextView confirm, android.widget.TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.check = check;
    this.confirm = confirm;
    this.content = content;
  }

  @NonNull
  public static IncreaseCableGisRevokeDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseCableGisRevokeDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseCableGisRevokeDlgBinding>inflateInternal(inflater, R.layout.increase_cable_gis_revoke_dlg, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseCableGisRevokeDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseCableGisRevokeDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseCableGisRevokeDlgBinding>inflateInternal(inflater, R.layout.increase_cable_gis_revoke_dlg, null, false, component);
  }

  public static IncreaseCableGisRevokeDlgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseCableGisRevokeDlgBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseCableGisRevokeDlgBinding)bind(component, view, R.layout.increase_cable_gis_revoke_dlg);
  }
}
