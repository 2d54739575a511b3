/*
 * Declares typed final references to each view of the weiwo_fragment_app_main layout plus a
 * bindable view model, and leaves setViewModel to a subclass. Instances come from the static
 * inflate and bind methods. The overloads without a component fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads, which call ViewDataBinding.inflateInternal
 * or bind with this layout's id. The constructor receives views already looked up by the subclass
 * and only stores them.
 */
package com.evberia.module.weiwo.appshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainViewModel;

public abstract class WeiwoFragmentAppMainBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from arguments that a subclass extracts
   * from the inflated layout, and each is marked non-null.
   */
  @NonNull
  public final CardView cardScreenLayout;

  @NonNull
  public final ConstraintLayout clEmptyLayout;

  @NonNull
  public final ConstraintLayout clMyAppLayout;

  @NonNull
  public final ConstraintLayout clRecommendAppLayout;

  @NonNull
  public final ConstraintLayout clTitlebarLayout;

  @NonNull
  public final ConstraintLayout clViewpagerLayout;

  @NonNull
  public final ConstraintLayout clViewpagerTopLayout;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivAddMean2;

  @NonNull
  public final ImageView ivAddMyApp;

  @NonNull
  public final ImageView ivBelowTopBg;

  @NonNull
  public final ImageView ivBga;

  @NonNull
  public final ImageView ivOrganizationLogo2;

  @NonNull
  public final ImageView ivScreenBtn;

  @NonNull
  public final ImageView ivVoiceAssistant2;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final RecyclerView levelOneTitleRecycler;

  @NonNull
  public final LinearLayout llPagerLayout;

  @NonNull
  public final LinearLayout llRootLayout;

  @NonNull
  public final RelativeLayout llSwithLayout;

  @NonNull
  public final RecyclerView myAppRecyclerview;

  @NonNull
  public final RecyclerView recommendAppRecyclerview;

  @NonNull
  public final RelativeLayout rlFragmentLayoout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAddMyAppTitle;

  @NonNull
  public final TextView tvAllAppTitle;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvMajorTab;

  @NonNull
  public final TextView tvMyAppTitle;

  @NonNull
  public final TextView tvMyappRightManageTitle;

  @NonNull
  public final TextView tvRecommendAppTitle;

  @NonNull
  public final TextView tvRoleTab;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final View vAllLineBelowTitle;

  @NonNull
  public final View vLineBelowTitle;

  @NonNull
  public final View vRecommendLineBelowTitle;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ViewPager viewPager2;

  @Bindable
  protected WeiWoAppMainViewModel mViewModel;

  /**
   * The parameters must arrive in the same order as the assignments below: when two neighbouring
   * parameters share a type, such as clEmptyLayout and clMyAppLayout, a subclass passing them in
   * the wrong order still compiles and silently swaps the fields.
   */
  protected WeiwoFragmentAppMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardScreenLayout, ConstraintLayout clEmptyLayout, ConstraintLayout clMyAppLayout,
      ConstraintLayout clRecommendAppLayout, ConstraintLayout clTitlebarLayout,
      ConstraintLayout clViewpagerLayout, ConstraintLayout clViewpagerTopLayout,
      ImageView imageView3, ImageView ivAddMean2, ImageView ivAddMyApp, ImageView ivBelowTopBg,
      ImageView ivBga, ImageView ivOrganizationLogo2, ImageView ivScreenBtn,
      ImageView ivVoiceAssistant2, ImageView ivWeatherIcon, RecyclerView levelOneTitleRecycler,
      LinearLayout llPagerLayout, LinearLayout llRootLayout, RelativeLayout llSwithLayout,
      RecyclerView myAppRecyclerview, RecyclerView recommendAppRecyclerview,
      RelativeLayout rlFragmentLayoout, NestedScrollView scrollView, TextView tvAddMyAppTitle,
      TextView tvAllAppTitle, TextView tvCityName, TextView tvMajorTab, TextView tvMyAppTitle,
      TextView tvMyappRightManageTitle, TextView tvRecommendAppTitle, TextView tvRoleTab,
      TextView tvScreen, TextView tvTemperature, View vAllLineBelowTitle, View vLineBelowTitle,
      View vRecommendLineBelowTitle, ViewPager viewPager, ViewPager viewPager2) {
    // The local field count passed here decides how many observable fields the binding can watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardScreenLayout = cardScreenLayout;
    this.clEmptyLayout = clEmptyLayout;
    this.clMyAppLayout = clMyAppLayout;
    this.clRecommendAppLayout = clRecommendAppLayout;
    this.clTitlebarLayout = clTitlebarLayout;
    this.clViewpagerLayout = clViewpagerLayout;
    this.clViewpagerTopLayout = clViewpagerTopLayout;
    this.imageView3 = imageView3;
    this.ivAddMean2 = ivAddMean2;
    this.ivAddMyApp = ivAddMyApp;
    this.ivBelowTopBg = ivBelowTopBg;
    this.ivBga = ivBga;
    this.ivOrganizationLogo2 = ivOrganizationLogo2;
    this.ivScreenBtn = ivScreenBtn;
    this.ivVoiceAssistant2 = ivVoiceAssistant2;
    this.ivWeatherIcon = ivWeatherIcon;
    this.levelOneTitleRecycler = levelOneTitleRecycler;
    this.llPagerLayout = llPagerLayout;
    this.llRootLayout = llRootLayout;
    this.llSwithLayout = llSwithLayout;
    this.myAppRecyclerview = myAppRecyclerview;
    this.recommendAppRecyclerview = recommendAppRecyclerview;
    this.rlFragmentLayoout = rlFragmentLayoout;
    this.scrollView = scrollView;
    this.tvAddMyAppTitle = tvAddMyAppTitle;
    this.tvAllAppTitle = tvAllAppTitle;
    this.tvCityName = tvCityName;
    this.tvMajorTab = tvMajorTab;
    this.tvMyAppTitle = tvMyAppTitle;
    this.tvMyappRightManageTitle = tvMyappRightManageTitle;
    this.tvRecommendAppTitle = tvRecommendAppTitle;
    this.tvRoleTab = tvRoleTab;
    this.tvScreen = tvScreen;
    this.tvTemperature = tvTemperature;
    this.vAllLineBelowTitle = vAllLineBelowTitle;
    this.vLineBelowTitle = vLineBelowTitle;
    this.vRecommendLineBelowTitle = vRecommendLineBelowTitle;
    this.viewPager = viewPager;
    this.viewPager2 = viewPager2;
  }

  /**
   * Each subclass decides both how the model is stored and whether setting it schedules a rebind.
   */
  public abstract void setViewModel(@Nullable WeiWoAppMainViewModel viewModel);

  @Nullable
  public WeiWoAppMainViewModel getViewModel() {
    // Returns null until setViewModel has stored a model.
    return mViewModel;
  }

  @NonNull
  public static WeiwoFragmentAppMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the returned
    // binding's root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoFragmentAppMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Supplies the fixed layout id so callers need not pass it; the component, typed Object, is
    // forwarded as given.
    return ViewDataBinding.<WeiwoFragmentAppMainBinding>inflateInternal(inflater, R.layout.weiwo_fragment_app_main, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoFragmentAppMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container layout parameters are applied to the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoFragmentAppMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as inflating with a null parent and attachToRoot false.
    return ViewDataBinding.<WeiwoFragmentAppMainBinding>inflateInternal(inflater, R.layout.weiwo_fragment_app_main, null, false, component);
  }

  @NonNull
  public static WeiwoFragmentAppMainBinding bind(@NonNull View view) {
    // Attaches a binding to a view tree that was already inflated from this layout, for example by
    // a plain LayoutInflater.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoFragmentAppMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout; the layout id lets the binding mapper
    // pick the matching implementation class.
    return (WeiwoFragmentAppMainBinding)bind(component, view, R.layout.weiwo_fragment_app_main);
  }
}
