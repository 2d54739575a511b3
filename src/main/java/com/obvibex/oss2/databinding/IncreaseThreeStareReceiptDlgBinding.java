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
 * Binding for the increase_three_stare_receipt_dlg layout: the return reason and description of
 * the order receipt dialog, with its cancel and confirm buttons.
 */
public abstract class IncreaseThreeStareReceiptDlgBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancel;

  @NonNull
  public final android.widget.TextView confirm;

  @NonNull
  public final android.widget.EditText describe;

  @NonNull
  public final android.widget.TextView note;

  @NonNull
  public final android.widget.LinearLayout noteLayout;

  protected IncreaseThreeStareReceiptDlgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView cancel, android.widget.TextView confirm,
      android.widget.EditText describe, android.widget.TextView note,
      android.widget.LinearLayout noteLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.describe = describe;
    this.note = note;
    this.noteLayout = noteLayout;
  }

  @NonNull
  public static IncreaseThreeStareReceiptDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseThreeStareReceiptDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseThreeStareReceiptDlgBinding>inflateInternal(inflater, R.layout.increase_three_stare_receipt_dlg, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseThreeStareReceiptDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseThreeStareReceiptDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseThreeStareReceiptDlgBinding>inflateInternal(inflater, R.layout.increase_three_stare_receipt_dlg, null, false, component);
  }

  public static IncreaseThreeStareReceiptDlgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseThreeStareReceiptDlgBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseThreeStareReceiptDlgBinding)bind(component, view, R.layout.increase_three_stare_receipt_dlg);
  }
}
