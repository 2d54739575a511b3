/*
 * Declares the typed view references and the view-model slot for the weiwo_fragment_app_manager
 * layout, and the static entry points that inflate or bind it. Every inflate and bind overload
 * ends in the library's inflateInternal or bind with that layout id, using the default component
 * unless one is passed in. Subclasses supply setViewModel, which stores the
 * WeiWoAppManagerViewModel in mViewModel for getViewModel to return.
 */
package com.evberia.module.weiwo.appshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppManagerViewModel;

/**
 * Callers reach the layout's views through these final fields instead of looking them up by id.
 */
public abstract class WeiwoFragmentAppManagerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView appGroupRecyclerview;

  @NonNull
  public final ConstraintLayout clMajorLayout;

  @NonNull
  public final RecyclerView editMainAppRecyclerview;

  @NonNull
  public final RecyclerView indexGroupLabelRecyclerview;

  @NonNull
  public final RecyclerView levelOneTitleRecycler;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final RecyclerView showMainAppRecyclerview;

  @NonNull
  public final TextView tvAddedAppTitle;

  @NonNull
  public final TextView tvAllAppTitle;

  @NonNull
  public final TextView tvChangePosition;

  @NonNull
  public final TextView tvMajorTab;

  @NonNull
  public final TextView tvMoveAppExplain;

  @NonNull
  public final TextView tvRoleTab;

  @NonNull
  public final View vAllAbaveOneLine;

  @NonNull
  public final View vAllBelowLine;

  @NonNull
  public final View vAllBelowOneLine;

  @NonNull
  public final View vMajorBelowLine;

  @Bindable
  protected WeiWoAppManagerViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to the superclass. Each view argument is stored once in
   * its final field, so the view set is fixed for the life of the binding.
   */
  protected WeiwoFragmentAppManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView appGroupRecyclerview, ConstraintLayout clMajorLayout,
      RecyclerView editMainAppRecyclerview, RecyclerView indexGroupLabelRecyclerview,
      RecyclerView levelOneTitleRecycler, LinearLayout llAll, RecyclerView showMainAppRecyclerview,
      TextView tvAddedAppTitle, TextView tvAllAppTitle, TextView tvChangePosition,
      TextView tvMajorTab, TextView tvMoveAppExplain, TextView tvRoleTab, View vAllAbaveOneLine,
      View vAllBelowLine, View vAllBelowOneLine, View vMajorBelowLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appGroupRecyclerview = appGroupRecyclerview;
    this.clMajorLayout = clMajorLayout;
    this.editMainAppRecyclerview = editMainAppRecyclerview;
    this.indexGroupLabelRecyclerview = indexGroupLabelRecyclerview;
    this.levelOneTitleRecycler = levelOneTitleRecycler;
    this.llAll = llAll;
    this.showMainAppRecyclerview = showMainAppRecyclerview;
    this.tvAddedAppTitle = tvAddedAppTitle;
    this.tvAllAppTitle = tvAllAppTitle;
    this.tvChangePosition = tvChangePosition;
    this.tvMajorTab = tvMajorTab;
    this.tvMoveAppExplain = tvMoveAppExplain;
    this.tvRoleTab = tvRoleTab;
    this.vAllAbaveOneLine = vAllAbaveOneLine;
    this.vAllBelowLine = vAllBelowLine;
    this.vAllBelowOneLine = vAllBelowOneLine;
    this.vMajorBelowLine = vMajorBelowLine;
  }

  /**
   * Implementations must store the value in mViewModel, since getViewModel returns that field
   * directly.
   */
  public abstract void setViewModel(@Nullable WeiWoAppManagerViewModel viewModel);

  @Nullable
  public WeiWoAppManagerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot follows the usual LayoutInflater rule: when true, the inflated tree is added to
   * root.
   */
  @NonNull
  public static WeiwoFragmentAppManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoFragmentAppManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads let a caller pass its own binding component in place of the
    // default.
    return ViewDataBinding.<WeiwoFragmentAppManagerBinding>inflateInternal(inflater, R.layout.weiwo_fragment_app_manager, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoFragmentAppManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoFragmentAppManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoFragmentAppManagerBinding>inflateInternal(inflater, R.layout.weiwo_fragment_app_manager, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout rather than inflating a new one.
   */
  public static WeiwoFragmentAppManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoFragmentAppManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general binding type, which is cast to this class.
    return (WeiwoFragmentAppManagerBinding)bind(component, view, R.layout.weiwo_fragment_app_manager);
  }
}
