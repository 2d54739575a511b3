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
 * Binding for the increase_item_cable_merge layout: one cable section that can be merged (route,
 * name, start and end).
 */
public abstract class IncreaseItemCableMergeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cableEndName;

  @NonNull
  public final android.widget.TextView cableName;

  @NonNull
  public final android.widget.TextView cableStartName;

  @NonNull
  public final android.widget.TextView routeName;

  protected IncreaseItemCableMergeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView cableEndName,
      android.widget.TextView cableName, android.widget.TextView cableStartName,
      android.widget.TextView routeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cableEndName = cableEndName;
    this.cableName = cableName;
    this.cableStartName = cableStartName;
    this.routeName = routeName;
  }

  @NonNull
  public static IncreaseItemCableMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseItemCableMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseItemCableMergeBinding>inflateInternal(inflater, R.layout.increase_item_cable_merge, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseItemCableMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseItemCableMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseItemCableMergeBinding>inflateInternal(inflater, R.layout.increase_item_cable_merge, null, false, component);
  }

  public static IncreaseItemCableMergeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseItemCableMergeBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseItemCableMergeBinding)bind(component, view, R.layout.increase_item_cable_merge);
  }
}
