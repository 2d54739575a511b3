/*
 * Gives the provincial admin screen's layout a typed binding. Its public final fields expose the
 * title bar, its two container layouts, the name, phone and email text views and the RecyclerView,
 * and it also holds a nullable view model. Instances come from the inflate overloads, which
 * inflate R.layout.weiwo_activity_provincia_admin, or from bind, which wraps an existing view. A
 * subclass casts the mapped views, passes them through the protected constructor and implements
 * setViewModel. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated versions.
 */
package com.evberia.module.weiwo.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.login.R;
import com.evberia.module.weiwo.login.viewModel.WeiWoProvinciaAdminViewModel;

public abstract class WeiwoActivityProvinciaAdminBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so callers can use it directly once
   * inflate or bind returns.
   */
  @NonNull
  public final ConstraintLayout clTitleLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlTitleBarLayout;

  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Only the subclass's setViewModel writes this field, and getViewModel returns null until that
   * happens.
   */
  @Bindable
  protected WeiWoProvinciaAdminViewModel mViewModel;

  /**
   * The views arrive in parameter order, not in their layout index order, so a subclass must cast
   * each mapped entry to the matching parameter.
   */
  protected WeiwoActivityProvinciaAdminBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitleLayout, RecyclerView recyclerview,
      RelativeLayout rlTitleBarLayout, WeiWoCustomTitleBar titleBar, TextView tvEmail,
      TextView tvName, TextView tvPhone) {
    // The superclass gets the root and local field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitleLayout = clTitleLayout;
    this.recyclerview = recyclerview;
    this.rlTitleBarLayout = rlTitleBarLayout;
    this.titleBar = titleBar;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  public abstract void setViewModel(@Nullable WeiWoProvinciaAdminViewModel viewModel);

  @Nullable
  public WeiWoProvinciaAdminViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoActivityProvinciaAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root at once; when false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityProvinciaAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityProvinciaAdminBinding>inflateInternal(inflater, R.layout.weiwo_activity_provincia_admin, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoActivityProvinciaAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityProvinciaAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root view gets no container layout parameters, so the caller must attach
    // it and set them as needed.
    return ViewDataBinding.<WeiwoActivityProvinciaAdminBinding>inflateInternal(inflater, R.layout.weiwo_activity_provincia_admin, null, false, component);
  }

  public static WeiwoActivityProvinciaAdminBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityProvinciaAdminBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, because the layout id decides
    // which binding class is built.
    return (WeiwoActivityProvinciaAdminBinding)bind(component, view, R.layout.weiwo_activity_provincia_admin);
  }
}
