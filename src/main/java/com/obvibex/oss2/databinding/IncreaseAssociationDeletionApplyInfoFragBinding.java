/*
 * Gives typed access to four views of the increase_association_deletion_apply_info_frag layout and
 * carries one bindable variable, an AssociationDeletionApplyInfoViewModel. The views are final
 * fields filled once by a subclass's constructor. The view model sits in a protected field that
 * only a subclass assigns, through its setViewmodel. inflate creates the tree from the layout
 * resource, and bind wraps an existing root. Component-free overloads use DataBindingUtil's
 * default component, and the component-taking forms are deprecated.
 */
package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.apply.info.AssociationDeletionApplyInfoViewModel;

public abstract class IncreaseAssociationDeletionApplyInfoFragBinding extends ViewDataBinding {
  @NonNull
  public final TextView agree;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView notAgree;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until a subclass assigns it. getViewmodel simply reads this field.
   */
  @Bindable
  protected AssociationDeletionApplyInfoViewModel mViewmodel;

  /**
   * Stores the four views and leaves mViewmodel unset. The component, root and local field count
   * go to ViewDataBinding.
   */
  protected IncreaseAssociationDeletionApplyInfoFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView agree, LinearLayout main, TextView notAgree,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agree = agree;
    this.main = main;
    this.notAgree = notAgree;
    this.recyclerView = recyclerView;
  }

  /**
   * Subclasses define how the view model is stored and applied to the views. The parameter may be
   * null.
   */
  public abstract void setViewmodel(
      @Nullable AssociationDeletionApplyInfoViewModel viewmodel);

  @Nullable
  public AssociationDeletionApplyInfoViewModel getViewmodel() {
    // Returns whatever the subclass last stored, or null before any call to setViewmodel.
    return mViewmodel;
  }

  @NonNull
  public static IncreaseAssociationDeletionApplyInfoFragBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root supplies layout parameters only and the views are not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseAssociationDeletionApplyInfoFragBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<IncreaseAssociationDeletionApplyInfoFragBinding>inflateInternal(inflater, R.layout.increase_association_deletion_apply_info_frag, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseAssociationDeletionApplyInfoFragBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseAssociationDeletionApplyInfoFragBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the inflated root detached and without parent layout parameters.
    return ViewDataBinding.<IncreaseAssociationDeletionApplyInfoFragBinding>inflateInternal(inflater, R.layout.increase_association_deletion_apply_info_frag, null, false, component);
  }

  public static IncreaseAssociationDeletionApplyInfoFragBinding bind(@NonNull View view) {
    // Uses the default component. view must be the root of
    // increase_association_deletion_apply_info_frag.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseAssociationDeletionApplyInfoFragBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id selects this binding type for a view of this layout.
    return (IncreaseAssociationDeletionApplyInfoFragBinding)bind(component, view, R.layout.increase_association_deletion_apply_info_frag);
  }
}
