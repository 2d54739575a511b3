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
 * Binding for the increase_dialog_horizontal_merge layout: the two sections to merge end to end,
 * the new name and length, and the cancel and confirm buttons.
 */
public abstract class IncreaseDialogHorizontalMergeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView anotherCableLength;

  @NonNull
  public final android.widget.TextView anotherCableName;

  @NonNull
  public final android.widget.TextView cableLength;

  @NonNull
  public final android.widget.TextView cableName;

  @NonNull
  public final android.widget.Button cancel;

  @NonNull
  public final android.widget.Button confirm;

  @NonNull
  public final android.widget.EditText newCableLength;

  @NonNull
  public final android.widget.EditText newCableName;

  protected IncreaseDialogHorizontalMergeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView anotherCableLength,
      android.widget.TextView anotherCableName, android.widget.TextView cableLength,
      android.widget.TextView cableName, android.widget.Button cancel,
      android.widget.Button confirm, android.widget.EditText newCableLength,
      android.widget.EditText newCableName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anotherCableLength = anotherCableLength;
    this.anotherCableName = anotherCableName;
    this.cableLength = cableLength;
    this.cableName = cableName;
    this.cancel = cancel;
    this.confirm = confirm;
    this.newCableLength = newCableLength;
    this.newCableName = newCableName;
  }

  @NonNull
  public static IncreaseDialogHorizontalMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseDialogHorizontalMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseDialogHorizontalMergeBinding>inflateInternal(inflater, R.layout.increase_dialog_horizontal_merge, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseDialogHorizontalMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseDialogHorizontalMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseDialogHorizontalMergeBinding>inflateInternal(inflater, R.layout.increase_dialog_horizontal_merge, null, false, component);
  }

  public static IncreaseDialogHorizontalMergeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseDialogHorizontalMergeBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseDialogHorizontalMergeBinding)bind(component, view, R.layout.increase_dialog_horizontal_merge);
  }
}
