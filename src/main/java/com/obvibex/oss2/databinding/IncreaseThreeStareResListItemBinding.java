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
 * Binding for the increase_three_stare_res_list_item layout: one resource with its sign button
 * and done mark.
 */
public abstract class IncreaseThreeStareResListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView finish;

  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final android.widget.TextView sign;

  protected IncreaseThreeStareResListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView finish, android.widget.TextView name,
      android.widget.TextView sign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.finish = finish;
    this.name = name;
    this.sign = sign;
  }

  @NonNull
  public static IncreaseThreeStareResListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseThreeStareResListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseThreeStareResListItemBinding>inflateInternal(inflater, R.layout.increase_three_stare_res_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseThreeStareResListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseThreeStareResListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseThreeStareResListItemBinding>inflateInternal(inflater, R.layout.increase_three_stare_res_list_item, null, false, component);
  }

  public static IncreaseThreeStareResListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseThreeStareResListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseThreeStareResListItemBinding)bind(component, view, R.layout.increase_three_stare_res_list_item);
  }
}
