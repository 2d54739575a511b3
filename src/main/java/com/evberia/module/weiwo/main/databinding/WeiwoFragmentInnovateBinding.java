/*
 * Declares the typed handle for the innovate layout: a public final field per view, the bindable
 * WeiWoInnovateViewModel, and static factories. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.weiwo_fragment_innovate. The shorter
 * overloads supply DataBindingUtil.getDefaultComponent() as the component. In
 * WeiwoFragmentInnovateBindingImpl, setViewModel stores mViewModel and schedules a rebind.
 */
package com.evberia.module.weiwo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.main.R;
import com.evberia.module.weiwo.main.viewmodel.WeiWoInnovateViewModel;

/**
 * Each view field is set once in the constructor and never reassigned, so callers can hold the
 * references for the life of the binding.
 */
public abstract class WeiwoFragmentInnovateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitlebarLayout;

  @NonNull
  public final FrameLayout flVideoFullscreen;

  @NonNull
  public final ImageView ivAddMean2;

  @NonNull
  public final ImageView ivBelowTopBg;

  @NonNull
  public final ImageView ivBga;

  @NonNull
  public final ImageView ivOrganizationLogo2;

  @NonNull
  public final ImageView ivVoiceAssistant2;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final RelativeLayout rlFragmentLayoout;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final WebView webView;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it as is, and it is null until
   * one is set.
   */
  @Bindable
  protected WeiWoInnovateViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields;
   * WeiwoFragmentInnovateBindingImpl passes 0.
   */
  protected WeiwoFragmentInnovateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitlebarLayout, FrameLayout flVideoFullscreen, ImageView ivAddMean2,
      ImageView ivBelowTopBg, ImageView ivBga, ImageView ivOrganizationLogo2,
      ImageView ivVoiceAssistant2, ImageView ivWeatherIcon, LinearLayout llRootView,
      RelativeLayout rlFragmentLayoout, TextView tvCityName, TextView tvTemperature,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitlebarLayout = clTitlebarLayout;
    this.flVideoFullscreen = flVideoFullscreen;
    this.ivAddMean2 = ivAddMean2;
    this.ivBelowTopBg = ivBelowTopBg;
    this.ivBga = ivBga;
    this.ivOrganizationLogo2 = ivOrganizationLogo2;
    this.ivVoiceAssistant2 = ivVoiceAssistant2;
    this.ivWeatherIcon = ivWeatherIcon;
    this.llRootView = llRootView;
    this.rlFragmentLayoout = rlFragmentLayoout;
    this.tvCityName = tvCityName;
    this.tvTemperature = tvTemperature;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable WeiWoInnovateViewModel viewModel);

  @Nullable
  public WeiWoInnovateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoFragmentInnovateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; the binding is returned either
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Deprecated
  public static WeiwoFragmentInnovateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the library result; the layout id decides which binding class the library builds for
    // this layout.
    return (WeiwoFragmentInnovateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.weiwo_fragment_innovate, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoFragmentInnovateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the view is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Deprecated
  public static WeiwoFragmentInnovateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (WeiwoFragmentInnovateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.weiwo_fragment_innovate, null, false, component);
  }

  @NonNull
  public static WeiwoFragmentInnovateBinding bind(@NonNull View view) {
    // Wraps a view already inflated from weiwo_fragment_innovate instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  @Deprecated
  public static WeiwoFragmentInnovateBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeiwoFragmentInnovateBinding)bind(component, view, R.layout.weiwo_fragment_innovate);
  }
}
