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
 * Binding for the increase_three_stare_repeat_dlg layout: a message and its confirm button.
 */
public abstract class IncreaseThreeStareRepeatDlgBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView confirm;

  @NonNull
  public final android.widget.TextView text;

  protected IncreaseThreeStareRepeatDlgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView confirm, android.widget.TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.text = text;
  }

  @NonNull
  public static IncreaseThreeStareRepeatDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseThreeStareRepeatDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseThreeStareRepeatDlgBinding>inflateInternal(inflater, R.layout.increase_three_stare_repeat_dlg, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseThreeStareRepeatDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseThreeStareRepeatDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseThreeStareRepeatDlgBinding>inflateInternal(inflater, R.layout.increase_three_stare_repeat_dlg, null, false, component);
  }

  public static IncreaseThreeStareRepeatDlgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseThreeStareRepeatDlgBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseThreeStareRepeatDlgBinding)bind(component, view, R.layout.increase_three_stare_repeat_dlg);
  }
}
