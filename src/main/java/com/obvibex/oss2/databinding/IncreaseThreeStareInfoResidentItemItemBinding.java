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
 * Binding for the increase_three_stare_info_resident_item_item layout: one clock-in slot chip.
 */
public abstract class IncreaseThreeStareInfoResidentItemItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView time;

  protected IncreaseThreeStareInfoResidentItemItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.time = time;
  }

  @NonNull
  public static IncreaseThreeStareInfoResidentItemItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseThreeStareInfoResidentItemItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseThreeStareInfoResidentItemItemBinding>inflateInternal(inflater, R.layout.increase_three_stare_info_resident_item_item, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseThreeStareInfoResidentItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseThreeStareInfoResidentItemItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseThreeStareInfoResidentItemItemBinding>inflateInternal(inflater, R.layout.increase_three_stare_info_resident_item_item, null, false, component);
  }

  public static IncreaseThreeStareInfoResidentItemItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseThreeStareInfoResidentItemItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseThreeStareInfoResidentItemItemBinding)bind(component, view, R.layout.increase_three_stare_info_resident_item_item);
  }
}
