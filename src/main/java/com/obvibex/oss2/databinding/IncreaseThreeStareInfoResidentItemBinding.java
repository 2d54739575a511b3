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
 * Binding for the increase_three_stare_info_resident_item layout: one shift window (start, end)
 * and the row its slots are added to.
 */
public abstract class IncreaseThreeStareInfoResidentItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView end;

  @NonNull
  public final android.widget.LinearLayout part;

  @NonNull
  public final android.widget.TextView start;

  protected IncreaseThreeStareInfoResidentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView end, android.widget.LinearLayout part,
      android.widget.TextView start) {
    super(_bindingComponent, _root, _localFieldCount);
    this.end = end;
    this.part = part;
    this.start = start;
  }

  @NonNull
  public static IncreaseThreeStareInfoResidentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseThreeStareInfoResidentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseThreeStareInfoResidentItemBinding>inflateInternal(inflater, R.layout.increase_three_stare_info_resident_item, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseThreeStareInfoResidentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseThreeStareInfoResidentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseThreeStareInfoResidentItemBinding>inflateInternal(inflater, R.layout.increase_three_stare_info_resident_item, null, false, component);
  }

  public static IncreaseThreeStareInfoResidentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseThreeStareInfoResidentItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseThreeStareInfoResidentItemBinding)bind(component, view, R.layout.increase_three_stare_info_resident_item);
  }
}
