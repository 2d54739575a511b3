/*
 * Holds typed references to the views of the weiwo_activity_search_app layout, among them a
 * FairySearchView and a tvFinish text view, along with a bindable slot for a
 * WeiWoSearchAppViewModel. The static inflate methods build that layout through
 * ViewDataBinding.inflateInternal, and bind wraps an existing view. The overloads that take no
 * component use DataBindingUtil.getDefaultComponent(). A subclass supplies the views through the
 * protected constructor and implements setViewModel.
 */
package com.evberia.module.weiwo.appshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.lib.common.weiget.FairySearchView;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.viewmodel.WeiWoSearchAppViewModel;
import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;

/**
 * Callers use this abstract type; the view lookup and rebinding live in the subclass.
 */
public abstract class WeiwoActivitySearchAppBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTopLayout;

  @NonNull
  public final ImageView ivNoActionBg;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlNoActionLayout;

  @NonNull
  public final FairySearchView searchView;

  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvNoActionTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setViewModel runs; protected so the subclass can assign it.
   */
  @Bindable
  protected WeiWoSearchAppViewModel mViewModel;

  /**
   * The argument order must match the field assignments below, because each view is stored in the
   * field of the same name.
   */
  protected WeiwoActivitySearchAppBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTopLayout, ImageView ivNoActionBg,
      RecyclerView recyclerview, RelativeLayout rlNoActionLayout, FairySearchView searchView,
      WeiWoCustomTitleBar titleBar, TextView tvFinish, TextView tvNoActionTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTopLayout = clTopLayout;
    this.ivNoActionBg = ivNoActionBg;
    this.recyclerview = recyclerview;
    this.rlNoActionLayout = rlNoActionLayout;
    this.searchView = searchView;
    this.titleBar = titleBar;
    this.tvFinish = tvFinish;
    this.tvNoActionTitle = tvNoActionTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Recording the model and scheduling a rebind are left to the implementation.
   */
  public abstract void setViewModel(@Nullable WeiWoSearchAppViewModel viewModel);

  @Nullable
  public WeiWoSearchAppViewModel getViewModel() {
    // Returns the last model stored by setViewModel, or null if none has been set.
    return mViewModel;
  }

  /**
   * Delegates with the default binding component.
   */
  @NonNull
  public static WeiwoActivitySearchAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivitySearchAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root; otherwise
    // root, if given, only supplies layout parameters.
    return ViewDataBinding.<WeiwoActivitySearchAppBinding>inflateInternal(inflater, R.layout.weiwo_activity_search_app, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoActivitySearchAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivitySearchAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must place the returned root view.
    return ViewDataBinding.<WeiwoActivitySearchAppBinding>inflateInternal(inflater, R.layout.weiwo_activity_search_app, null, false, component);
  }

  /**
   * For a view already inflated from this layout.
   */
  @NonNull
  public static WeiwoActivitySearchAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivitySearchAppBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This layout's resource id lets ViewDataBinding match the view to this binding.
    return (WeiwoActivitySearchAppBinding)bind(component, view, R.layout.weiwo_activity_search_app);
  }
}
