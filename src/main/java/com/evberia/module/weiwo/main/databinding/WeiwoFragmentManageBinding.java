/*
 * Declares the typed handle for the manage layout: public final references to its eleven views,
 * the bindable WeiWoManageViewModel, and static inflate and bind factories tied to
 * R.layout.weiwo_fragment_manage. Its shape matches WeiwoFragmentInnovateBinding, but it has no
 * flVideoFullscreen or llRootView field. The non-deprecated factories add
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that call ViewDataBinding.
 */
package com.evberia.module.weiwo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.main.R;
import com.evberia.module.weiwo.main.viewmodel.WeiWoManageViewModel;

public abstract class WeiwoFragmentManageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitlebarLayout;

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
  public final RelativeLayout rlFragmentLayoout;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final WebView webView;

  /**
   * Written by a concrete subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected WeiWoManageViewModel mViewModel;

  /**
   * The views arrive already resolved and typed, and the constructor only stores them in parameter
   * order, so callers must pass arguments in exactly this order.
   */
  protected WeiwoFragmentManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitlebarLayout, ImageView ivAddMean2, ImageView ivBelowTopBg,
      ImageView ivBga, ImageView ivOrganizationLogo2, ImageView ivVoiceAssistant2,
      ImageView ivWeatherIcon, RelativeLayout rlFragmentLayoout, TextView tvCityName,
      TextView tvTemperature, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitlebarLayout = clTitlebarLayout;
    this.ivAddMean2 = ivAddMean2;
    this.ivBelowTopBg = ivBelowTopBg;
    this.ivBga = ivBga;
    this.ivOrganizationLogo2 = ivOrganizationLogo2;
    this.ivVoiceAssistant2 = ivVoiceAssistant2;
    this.ivWeatherIcon = ivWeatherIcon;
    this.rlFragmentLayoout = rlFragmentLayoout;
    this.tvCityName = tvCityName;
    this.tvTemperature = tvTemperature;
    this.webView = webView;
  }

  /**
   * Abstract, so each concrete binding decides how a new view model marks the views for rebinding.
   */
  public abstract void setViewModel(@Nullable WeiWoManageViewModel viewModel);

  @Nullable
  public WeiWoManageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoFragmentManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. With false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Deprecated
  public static WeiwoFragmentManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the library result; the layout id decides which binding class is returned.
    return (WeiwoFragmentManageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.weiwo_fragment_manage, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoFragmentManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Deprecated
  public static WeiwoFragmentManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is created detached.
    return (WeiwoFragmentManageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.weiwo_fragment_manage, null, false, component);
  }

  @NonNull
  public static WeiwoFragmentManageBinding bind(@NonNull View view) {
    // Wraps an existing view from weiwo_fragment_manage instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  @Deprecated
  public static WeiwoFragmentManageBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeiwoFragmentManageBinding)bind(component, view, R.layout.weiwo_fragment_manage);
  }
}
