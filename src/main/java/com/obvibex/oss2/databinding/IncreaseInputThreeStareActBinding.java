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
 * Binding for the increase_input_three_stare_act layout: the text input screen of the three-stare
 * order form (input and its clear button).
 */
public abstract class IncreaseInputThreeStareActBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView clean;

  @NonNull
  public final android.widget.EditText input;

  protected IncreaseInputThreeStareActBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageView clean, android.widget.EditText input) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clean = clean;
    this.input = input;
  }

  @NonNull
  public static IncreaseInputThreeStareActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseInputThreeStareActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseInputThreeStareActBinding>inflateInternal(inflater, R.layout.increase_input_three_stare_act, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseInputThreeStareActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseInputThreeStareActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseInputThreeStareActBinding>inflateInternal(inflater, R.layout.increase_input_three_stare_act, null, false, component);
  }

  public static IncreaseInputThreeStareActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseInputThreeStareActBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseInputThreeStareActBinding)bind(component, view, R.layout.increase_input_three_stare_act);
  }
}
