/*
 * Holds typed references to the views of the weiwo_activity_app_screen layout, along with a
 * bindable slot for a WeiWoAppScreenViewModel. The static inflate methods build that layout
 * through ViewDataBinding.inflateInternal, and bind wraps a view that has already been inflated.
 * The overloads that take no component pass DataBindingUtil.getDefaultComponent(). A concrete
 * subclass finds the views, hands them to the protected constructor and implements setViewModel.
 * getViewModel returns whatever that subclass last stored.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppScreenViewModel;
import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;

/**
 * Abstract so the view lookup and the rebinding logic stay in a subclass, while callers work only
 * with this type and its public final view fields.
 */
public abstract class WeiwoActivityAppScreenBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned exactly once, in the constructor, from the view the
   * subclass found for it.
   */
  @NonNull
  public final ConstraintLayout clMajorLayout;

  @NonNull
  public final ConstraintLayout clRoleLayout;

  @NonNull
  public final ImageView ivMajorRightIcon;

  @NonNull
  public final ImageView ivNoDataBg;

  @NonNull
  public final ImageView ivNoSelectBg;

  @NonNull
  public final ImageView ivRoleRightIcon;

  @NonNull
  public final RecyclerView majorRecyclerView;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final RecyclerView roleRecyclerView;

  @NonNull
  public final RecyclerView screenRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  @NonNull
  public final TextView tvAddedAppTitle;

  @NonNull
  public final TextView tvRoleTitle;

  @NonNull
  public final TextView tvScreenTitle;

  @NonNull
  public final View vMajorBelowLine;

  @NonNull
  public final View vRoleBelowLine;

  @NonNull
  public final View vScreenBelowLine;

  /**
   * Protected so that the subclass's setViewModel can write it directly; it stays null until a
   * model is set.
   */
  @Bindable
  protected WeiWoAppScreenViewModel mViewModel;

  /**
   * The subclass must pass the views in exactly this parameter order, because each argument is
   * assigned to the field of the same name with no type-based matching beyond the declared types;
   * _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected WeiwoActivityAppScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMajorLayout, ConstraintLayout clRoleLayout, ImageView ivMajorRightIcon,
      ImageView ivNoDataBg, ImageView ivNoSelectBg, ImageView ivRoleRightIcon,
      RecyclerView majorRecyclerView, RelativeLayout rlTitleLayout, RecyclerView roleRecyclerView,
      RecyclerView screenRecyclerView, NestedScrollView scrollView, WeiWoCustomTitleBar titleBar,
      TextView tvAddedAppTitle, TextView tvRoleTitle, TextView tvScreenTitle, View vMajorBelowLine,
      View vRoleBelowLine, View vScreenBelowLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMajorLayout = clMajorLayout;
    this.clRoleLayout = clRoleLayout;
    this.ivMajorRightIcon = ivMajorRightIcon;
    this.ivNoDataBg = ivNoDataBg;
    this.ivNoSelectBg = ivNoSelectBg;
    this.ivRoleRightIcon = ivRoleRightIcon;
    this.majorRecyclerView = majorRecyclerView;
    this.rlTitleLayout = rlTitleLayout;
    this.roleRecyclerView = roleRecyclerView;
    this.screenRecyclerView = screenRecyclerView;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvAddedAppTitle = tvAddedAppTitle;
    this.tvRoleTitle = tvRoleTitle;
    this.tvScreenTitle = tvScreenTitle;
    this.vMajorBelowLine = vMajorBelowLine;
    this.vRoleBelowLine = vRoleBelowLine;
    this.vScreenBelowLine = vScreenBelowLine;
  }

  /**
   * The implementation decides how a new model is recorded and when the views are rebound to it.
   */
  public abstract void setViewModel(@Nullable WeiWoAppScreenViewModel viewModel);

  @Nullable
  public WeiWoAppScreenViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same as the four-argument form but with the default binding component.
   */
  @NonNull
  public static WeiwoActivityAppScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityAppScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater semantics: with a non-null root and attachToRoot true, the inflated
    // layout is added to root; with attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<WeiwoActivityAppScreenBinding>inflateInternal(inflater, R.layout.weiwo_activity_app_screen, root, attachToRoot, component);
  }

  /**
   * For a screen that sets the result as its content view, no parent is needed.
   */
  @NonNull
  public static WeiwoActivityAppScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityAppScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false mean the returned view has no parent until the caller
    // adds it.
    return ViewDataBinding.<WeiwoActivityAppScreenBinding>inflateInternal(inflater, R.layout.weiwo_activity_app_screen, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static WeiwoActivityAppScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityAppScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's resource id so ViewDataBinding can pick the matching binding for the
    // view; the result is cast to this type.
    return (WeiwoActivityAppScreenBinding)bind(component, view, R.layout.weiwo_activity_app_screen);
  }
}
