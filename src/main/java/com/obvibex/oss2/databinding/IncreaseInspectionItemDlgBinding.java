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
 * Binding for the increase_inspection_item_dlg layout: one inspection item (its number of the
 * total, countdown, content lines) with its answer buttons or numeric input.
 */
public abstract class IncreaseInspectionItemDlgBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout actions;

  @NonNull
  public final android.widget.ImageButton close;

  @NonNull
  public final android.widget.TextView currentItemNumber;

  @NonNull
  public final android.widget.EditText input;

  @NonNull
  public final android.widget.Button inputConfirm;

  @NonNull
  public final android.widget.LinearLayout inputs;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final android.widget.TextView totalItemNumber;

  protected IncreaseInspectionItemDlgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.LinearLayout actions, android.widget.ImageButton close,
      android.widget.TextView currentItemNumber, android.widget.EditText input,
      android.widget.Button inputConfirm, android.widget.LinearLayout inputs,
      androidx.recyclerview.widget.RecyclerView list, android.widget.ProgressBar progress,
      android.widget.TextView totalItemNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actions = actions;
    this.close = close;
    this.currentItemNumber = currentItemNumber;
    this.input = input;
    this.inputConfirm = inputConfirm;
    this.inputs = inputs;
    this.list = list;
    this.progress = progress;
    this.totalItemNumber = totalItemNumber;
  }

  @NonNull
  public static IncreaseInspectionItemDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseInspectionItemDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseInspectionItemDlgBinding>inflateInternal(inflater, R.layout.increase_inspection_item_dlg, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseInspectionItemDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseInspectionItemDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseInspectionItemDlgBinding>inflateInternal(inflater, R.layout.increase_inspection_item_dlg, null, false, component);
  }

  public static IncreaseInspectionItemDlgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseInspectionItemDlgBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseInspectionItemDlgBinding)bind(component, view, R.layout.increase_inspection_item_dlg);
  }
}
