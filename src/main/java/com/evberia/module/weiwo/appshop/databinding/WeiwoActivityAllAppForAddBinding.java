/*
 * Declares the binding type for the weiwo_activity_all_app_for_add layout, exposing its title bar,
 * two RecyclerViews, three title TextViews with three indicator ImageViews, and a bindable
 * WeiWoAllAPPForAddViewModel. Callers get an instance through inflate or bind, which pass this
 * layout's resource id to the ViewDataBinding helpers. The shorter overloads fill in
 * DataBindingUtil's default component. setViewModel is left to a subclass.
 */
package com.evberia.module.weiwo.appshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.viewmodel.WeiWoAllAPPForAddViewModel;
import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;

public abstract class WeiwoActivityAllAppForAddBinding extends ViewDataBinding {
  /**
   * Both lists are final and set once in the constructor, so they stay tied to the inflated layout
   * for the binding's lifetime.
   */
  @NonNull
  public final RecyclerView appGroupRecyclerview;

  @NonNull
  public final RecyclerView indexGroupLabelRecyclerview;

  /**
   * The three indicators match by name the comprehensive, major and province title views declared
   * below.
   */
  @NonNull
  public final ImageView ivComprehensiveIndicator;

  @NonNull
  public final ImageView ivMajorIndicator;

  @NonNull
  public final ImageView ivProvinceIndicator;

  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  @NonNull
  public final TextView tvComprehensiveTitle;

  @NonNull
  public final TextView tvMajorTitle;

  @NonNull
  public final TextView tvProvinceTitle;

  /**
   * Null until a subclass's setViewModel stores one; getViewModel returns it unchanged.
   */
  @Bindable
  protected WeiWoAllAPPForAddViewModel mViewModel;

  /**
   * The argument order must match the subclass's casts from its bindings array; the two
   * RecyclerViews, three ImageViews and three TextViews share types, so swapped arguments would
   * compile but bind the wrong views.
   */
  protected WeiwoActivityAllAppForAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView appGroupRecyclerview,
      RecyclerView indexGroupLabelRecyclerview, ImageView ivComprehensiveIndicator,
      ImageView ivMajorIndicator, ImageView ivProvinceIndicator,
      WeiWoCustomTitleBar titleBar, TextView tvComprehensiveTitle, TextView tvMajorTitle,
      TextView tvProvinceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appGroupRecyclerview = appGroupRecyclerview;
    this.indexGroupLabelRecyclerview = indexGroupLabelRecyclerview;
    this.ivComprehensiveIndicator = ivComprehensiveIndicator;
    this.ivMajorIndicator = ivMajorIndicator;
    this.ivProvinceIndicator = ivProvinceIndicator;
    this.titleBar = titleBar;
    this.tvComprehensiveTitle = tvComprehensiveTitle;
    this.tvMajorTitle = tvMajorTitle;
    this.tvProvinceTitle = tvProvinceTitle;
  }

  public abstract void setViewModel(@Nullable WeiWoAllAPPForAddViewModel viewModel);

  @Nullable
  public WeiWoAllAPPForAddViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoActivityAllAppForAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which the deprecated four-argument form takes
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityAllAppForAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityAllAppForAddBinding>inflateInternal(inflater, R.layout.weiwo_activity_all_app_for_add, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoActivityAllAppForAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller has to attach the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityAllAppForAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityAllAppForAddBinding>inflateInternal(inflater, R.layout.weiwo_activity_all_app_for_add, null, false, component);
  }

  public static WeiwoActivityAllAppForAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityAllAppForAddBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of binding an existing view of this layout to this type.
    return (WeiwoActivityAllAppForAddBinding)bind(component, view, R.layout.weiwo_activity_all_app_for_add);
  }
}
