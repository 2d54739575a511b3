/*
 * Holds typed references to the seventeen views of the new_fragment_mine_main layout, together
 * with a bindable NewMineMainViewModel slot. The views include an MPAndroidChart ScatterChart, a
 * RecyclerView, a NestedScrollView, two ImageViews, two RelativeLayouts and ten TextViews. The
 * static inflate and bind overloads pass the layout id to ViewDataBinding, which builds the
 * concrete subclass and calls the protected constructor with the views in a fixed order.
 * setViewModel is left abstract, so any rebinding when the model changes depends on the subclass.
 * Callers obtain instances from inflate or bind.
 */
package com.evberia.module.weiwo.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.mine.R;
import com.evberia.module.weiwo.mine.viewModel.NewMineMainViewModel;
import com.github.mikephil.charting.charts.ScatterChart;

public abstract class NewFragmentMineMainBinding extends ViewDataBinding {
  /**
   * Set through the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected NewMineMainViewModel mViewModel;

  /**
   * A ScatterChart from the MPAndroidChart library, so code filling it uses that library's data
   * and styling API.
   */
  @NonNull
  public final ScatterChart chart1;

  @NonNull
  public final ImageView ivBelowTopBg;

  @NonNull
  public final ImageView ivSetting;

  /**
   * Typed as a TextView, so code filling it must use text APIs.
   */
  @NonNull
  public final TextView ivUserIcon;

  /**
   * Typed as a RelativeLayout container.
   */
  @NonNull
  public final RelativeLayout llUsername;

  @NonNull
  public final RelativeLayout rlContentLayout;

  /**
   * A RecyclerView, which shows items only after a layout manager and an adapter are attached to
   * it.
   */
  @NonNull
  public final RecyclerView rvRecentApp;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvMouthLoginTime;

  @NonNull
  public final TextView tvNoRecentAppTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvProfessionalTitle;

  @NonNull
  public final TextView tvUserCountryRanking;

  @NonNull
  public final TextView tvUserLoginDays;

  @NonNull
  public final TextView tvUserLoginTimeInDay;

  @NonNull
  public final TextView tvUserName;

  /**
   * The subclass supplies the views positionally in this parameter order; a swapped pair of
   * same-typed TextViews would compile but bind the wrong views.
   */
  protected NewFragmentMineMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScatterChart chart1, ImageView ivBelowTopBg, ImageView ivSetting, TextView ivUserIcon,
      RelativeLayout llUsername, RelativeLayout rlContentLayout, RecyclerView rvRecentApp,
      NestedScrollView scrollView, TextView tvDepartment, TextView tvMouthLoginTime,
      TextView tvNoRecentAppTitle, TextView tvPhone, TextView tvProfessionalTitle,
      TextView tvUserCountryRanking, TextView tvUserLoginDays, TextView tvUserLoginTimeInDay,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart1 = chart1;
    this.ivBelowTopBg = ivBelowTopBg;
    this.ivSetting = ivSetting;
    this.ivUserIcon = ivUserIcon;
    this.llUsername = llUsername;
    this.rlContentLayout = rlContentLayout;
    this.rvRecentApp = rvRecentApp;
    this.scrollView = scrollView;
    this.tvDepartment = tvDepartment;
    this.tvMouthLoginTime = tvMouthLoginTime;
    this.tvNoRecentAppTitle = tvNoRecentAppTitle;
    this.tvPhone = tvPhone;
    this.tvProfessionalTitle = tvProfessionalTitle;
    this.tvUserCountryRanking = tvUserCountryRanking;
    this.tvUserLoginDays = tvUserLoginDays;
    this.tvUserLoginTimeInDay = tvUserLoginTimeInDay;
    this.tvUserName = tvUserName;
  }

  /**
   * Abstract here; the concrete binding decides whether setting the model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable NewMineMainViewModel viewModel);

  @Nullable
  public NewMineMainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NewFragmentMineMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewFragmentMineMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates new_fragment_mine_main and returns the concrete binding, attaching to root only
    // when attachToRoot is true.
    return ViewDataBinding.<NewFragmentMineMainBinding>inflateInternal(inflater, R.layout.new_fragment_mine_main, root, attachToRoot, component);
  }

  @NonNull
  public static NewFragmentMineMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewFragmentMineMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must place getRoot() into a view
    // hierarchy.
    return ViewDataBinding.<NewFragmentMineMainBinding>inflateInternal(inflater, R.layout.new_fragment_mine_main, null, false, component);
  }

  public static NewFragmentMineMainBinding bind(@NonNull View view) {
    // Uses the default component when binding an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewFragmentMineMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view by layout id; the cast fails if the view was inflated from a
    // different layout.
    return (NewFragmentMineMainBinding)bind(component, view, R.layout.new_fragment_mine_main);
  }
}
