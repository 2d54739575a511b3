package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.R;

/**
 * Binding for the increase_association_deletion_apply_info_item layout: one resource related to a
 * deletion application.
 */
public abstract class IncreaseAssociationDeletionApplyInfoItemBinding extends ViewDataBinding {
  @Bindable
  protected java.util.HashMap<java.lang.String, java.lang.Object> mData;

  protected IncreaseAssociationDeletionApplyInfoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable java.util.HashMap<java.lang.String, java.lang.Object> data);

  @Nullable
  public java.util.HashMap<java.lang.String, java.lang.Object> getData() {
    return mData;
  }

  @NonNull
  public static IncreaseAssociationDeletionApplyInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseAssociationDeletionApplyInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseAssociationDeletionApplyInfoItemBinding>inflateInternal(inflater, R.layout.increase_association_deletion_apply_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseAssociationDeletionApplyInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseAssociationDeletionApplyInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseAssociationDeletionApplyInfoItemBinding>inflateInternal(inflater, R.layout.increase_association_deletion_apply_info_item, null, false, component);
  }

  public static IncreaseAssociationDeletionApplyInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseAssociationDeletionApplyInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseAssociationDeletionApplyInfoItemBinding)bind(component, view, R.layout.increase_association_deletion_apply_info_item);
  }
}
