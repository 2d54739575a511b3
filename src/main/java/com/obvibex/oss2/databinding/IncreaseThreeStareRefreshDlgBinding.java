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
 * Binding for the increase_three_stare_refresh_dlg layout: the confirm dialog for refreshing the
 * order's resources.
 */
public abstract class IncreaseThreeStareRefreshDlgBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancel;

  @NonNull
  public final android.widget.TextView confirm;

  protected IncreaseThreeStareRefreshDlgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView cancel, android.widget.TextView confirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
  }

  @NonNull
  public static IncreaseThreeStareRefreshDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseThreeStareRefreshDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseThreeStareRefreshDlgBinding>inflateInternal(inflater, R.layout.increase_three_stare_refresh_dlg, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseThreeStareRefreshDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseThreeStareRefreshDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseThreeStareRefreshDlgBinding>inflateInternal(inflater, R.layout.increase_three_stare_refresh_dlg, null, false, component);
  }

  public static IncreaseThreeStareRefreshDlgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseThreeStareRefreshDlgBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseThreeStareRefreshDlgBinding)bind(component, view, R.layout.increase_three_stare_refresh_dlg);
  }
}
