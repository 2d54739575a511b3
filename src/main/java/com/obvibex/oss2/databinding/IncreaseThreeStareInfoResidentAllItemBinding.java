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
 * Binding for the increase_three_stare_info_resident_all_item layout: one day of the resident
 * history (date and its slot list).
 */
public abstract class IncreaseThreeStareInfoResidentAllItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView time;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView timeList;

  protected IncreaseThreeStareInfoResidentAllItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView time,
      androidx.recyclerview.widget.RecyclerView timeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.time = time;
    this.timeList = timeList;
  }

  @NonNull
  public static IncreaseThreeStareInfoResidentAllItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseThreeStareInfoResidentAllItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseThreeStareInfoResidentAllItemBinding>inflateInternal(inflater, R.layout.increase_three_stare_info_resident_all_item, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseThreeStareInfoResidentAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseThreeStareInfoResidentAllItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseThreeStareInfoResidentAllItemBinding>inflateInternal(inflater, R.layout.increase_three_stare_info_resident_all_item, null, false, component);
  }

  public static IncreaseThreeStareInfoResidentAllItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseThreeStareInfoResidentAllItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseThreeStareInfoResidentAllItemBinding)bind(component, view, R.layout.increase_three_stare_info_resident_all_item);
  }
}
