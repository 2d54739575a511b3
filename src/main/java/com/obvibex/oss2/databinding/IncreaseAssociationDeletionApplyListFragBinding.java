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
 * Binding for the increase_association_deletion_apply_list_frag layout: the two tabs (pending and
 * reviewed) with their underlines, and the refreshable list of deletion applications.
 */
public abstract class IncreaseAssociationDeletionApplyListFragBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout main;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.ImageView resolvedLine;

  @NonNull
  public final android.widget.TextView resolvedText;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe;

  @NonNull
  public final android.widget.ImageView unresolvedLine;

  @NonNull
  public final android.widget.TextView unresolvedText;

  @Bindable
  protected com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.apply.list.AssociationDeletionApplyListViewModel mViewmodel;

  protected IncreaseAssociationDeletionApplyListFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.LinearLayout main,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.ImageView resolvedLine, android.widget.TextView resolvedText,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe,
      android.widget.ImageView unresolvedLine, android.widget.TextView unresolvedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
    this.recyclerView = recyclerView;
    this.resolvedLine = resolvedLine;
    this.resolvedText = resolvedText;
    this.swipe = swipe;
    this.unresolvedLine = unresolvedLine;
    this.unresolvedText = unresolvedText;
  }

  public abstract void setViewmodel(@Nullable com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.apply.list.AssociationDeletionApplyListViewModel viewmodel);

  @Nullable
  public com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.apply.list.AssociationDeletionApplyListViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static IncreaseAssociationDeletionApplyListFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseAssociationDeletionApplyListFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseAssociationDeletionApplyListFragBinding>inflateInternal(inflater, R.layout.increase_association_deletion_apply_list_frag, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseAssociationDeletionApplyListFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseAssociationDeletionApplyListFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseAssociationDeletionApplyListFragBinding>inflateInternal(inflater, R.layout.increase_association_deletion_apply_list_frag, null, false, component);
  }

  public static IncreaseAssociationDeletionApplyListFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseAssociationDeletionApplyListFragBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseAssociationDeletionApplyListFragBinding)bind(component, view, R.layout.increase_association_deletion_apply_list_frag);
  }
}
