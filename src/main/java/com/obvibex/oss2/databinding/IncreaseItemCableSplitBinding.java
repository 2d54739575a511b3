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
 * Binding for the increase_item_cable_split layout: one new section of a core split (name, core
 * count with plus and minus, delete).
 */
public abstract class IncreaseItemCableSplitBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton addPairNumber;

  @NonNull
  public final android.widget.EditText cableName;

  @NonNull
  public final android.widget.ImageButton delete;

  @NonNull
  public final android.widget.TextView pairNumber;

  @NonNull
  public final android.widget.ImageButton reducePairNumber;

  protected IncreaseItemCableSplitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageButton addPairNumber,
      android.widget.EditText cableName, android.widget.ImageButton delete,
      android.widget.TextView pairNumber, android.widget.ImageButton reducePairNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPairNumber = addPairNumber;
    this.cableName = cableName;
    this.delete = delete;
    this.pairNumber = pairNumber;
    this.reducePairNumber = reducePairNumber;
  }

  @NonNull
  public static IncreaseItemCableSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseItemCableSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseItemCableSplitBinding>inflateInternal(inflater, R.layout.increase_item_cable_split, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseItemCableSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseItemCableSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseItemCableSplitBinding>inflateInternal(inflater, R.layout.increase_item_cable_split, null, false, component);
  }

  public static IncreaseItemCableSplitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseItemCableSplitBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseItemCableSplitBinding)bind(component, view, R.layout.increase_item_cable_split);
  }
}
