/*
 * Ties the layout weiwo_fragment_app_main_other_role to typed view references and to a
 * WeiWoAppMainOtherRoleViewModel through Android data binding. A caller gets an instance either
 * from inflate, which builds the layout's view tree, or from bind, which wraps a view tree that
 * already exists; both routes end in ViewDataBinding helpers that receive the same layout resource
 * id. Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The view
 * model is read through getViewModel, but setViewModel is abstract, so a concrete subclass decides
 * how the model is stored and pushed into the views.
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
import com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainOtherRoleViewModel;

/**
 * Abstract, so the static factories hand back a concrete subclass typed as this class, and callers
 * work only with the fields and methods declared here.
 */
public abstract class WeiwoFragmentAppMainOtherRoleBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardScreenLayout;

  @NonNull
  public final CardView cdProvinceLayout;

  @NonNull
  public final CardView cdRankingLayout;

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
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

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

  /**
   * The RecyclerView fields carry no adapter or layout manager from this class, so the owning
   * screen must attach those before any list shows items.
   */
  @NonNull
  public final RecyclerView levelOneTitleRecycler;

  @NonNull
  public final LinearLayout llPagerLayout;

  /**
   * The name says LinearLayout but the type is RelativeLayout, so cast or call methods by the
   * declared type, not by the prefix.
   */
  @NonNull
  public final RelativeLayout llSwithLayout;

  @NonNull
  public final RecyclerView myAppRecyclerview;

  @NonNull
  public final RecyclerView recommendAppRecyclerview;

  @NonNull
  public final RecyclerView recyclerviewProvince;

  @NonNull
  public final RecyclerView recyclerviewRanking;

  @NonNull
  public final RelativeLayout rlFragmentLayoout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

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
  public final TextView tvTitleDateProvince;

  @NonNull
  public final TextView tvTitleProvince;

  @NonNull
  public final TextView tvTitleRanking;

  @NonNull
  public final TextView tvTitleTopFiveProvince;

  @NonNull
  public final TextView tvTopFileRanking;

  @NonNull
  public final View vAllLineBelowTitle;

  @NonNull
  public final View vLineBelowTitle;

  @NonNull
  public final View vRecommendLineBelowTitle;

  /**
   * Both pagers are ViewPager from androidx.viewpager, not ViewPager2, whatever the second field's
   * name suggests, so they take a PagerAdapter.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ViewPager viewPager2;

  @Bindable
  protected WeiWoAppMainOtherRoleViewModel mViewModel;

  /**
   * The parameters come in the same order as the fields and are copied one to one, so adding or
   * removing a view means changing the field, this signature and every subclass call together.
   */
  protected WeiwoFragmentAppMainOtherRoleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardScreenLayout, CardView cdProvinceLayout,
      CardView cdRankingLayout, ConstraintLayout clEmptyLayout, ConstraintLayout clMyAppLayout,
      ConstraintLayout clRecommendAppLayout, ConstraintLayout clTitlebarLayout,
      ConstraintLayout clViewpagerLayout, ConstraintLayout clViewpagerTopLayout,
      ImageView imageView3, ImageView imageView5, ImageView imageView6, ImageView ivAddMean2,
      ImageView ivAddMyApp, ImageView ivBelowTopBg, ImageView ivBga, ImageView ivOrganizationLogo2,
      ImageView ivScreenBtn, ImageView ivVoiceAssistant2, ImageView ivWeatherIcon,
      RecyclerView levelOneTitleRecycler, LinearLayout llPagerLayout, RelativeLayout llSwithLayout,
      RecyclerView myAppRecyclerview, RecyclerView recommendAppRecyclerview,
      RecyclerView recyclerviewProvince, RecyclerView recyclerviewRanking,
      RelativeLayout rlFragmentLayoout, NestedScrollView scrollView, TextView textView10,
      TextView textView11, TextView textView12, TextView textView2, TextView textView3,
      TextView textView5, TextView textView6, TextView textView7, TextView textView8,
      TextView textView9, TextView tvAddMyAppTitle, TextView tvAllAppTitle, TextView tvCityName,
      TextView tvMajorTab, TextView tvMyAppTitle, TextView tvMyappRightManageTitle,
      TextView tvRecommendAppTitle, TextView tvRoleTab, TextView tvScreen, TextView tvTemperature,
      TextView tvTitleDateProvince, TextView tvTitleProvince, TextView tvTitleRanking,
      TextView tvTitleTopFiveProvince, TextView tvTopFileRanking, View vAllLineBelowTitle,
      View vLineBelowTitle, View vRecommendLineBelowTitle, ViewPager viewPager, ViewPager viewPager2) {
    // Java requires super first. _localFieldCount tells ViewDataBinding how many observable local
    // fields it must track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardScreenLayout = cardScreenLayout;
    this.cdProvinceLayout = cdProvinceLayout;
    this.cdRankingLayout = cdRankingLayout;
    this.clEmptyLayout = clEmptyLayout;
    this.clMyAppLayout = clMyAppLayout;
    this.clRecommendAppLayout = clRecommendAppLayout;
    this.clTitlebarLayout = clTitlebarLayout;
    this.clViewpagerLayout = clViewpagerLayout;
    this.clViewpagerTopLayout = clViewpagerTopLayout;
    this.imageView3 = imageView3;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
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
    this.llSwithLayout = llSwithLayout;
    this.myAppRecyclerview = myAppRecyclerview;
    this.recommendAppRecyclerview = recommendAppRecyclerview;
    this.recyclerviewProvince = recyclerviewProvince;
    this.recyclerviewRanking = recyclerviewRanking;
    this.rlFragmentLayoout = rlFragmentLayoout;
    this.scrollView = scrollView;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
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
    this.tvTitleDateProvince = tvTitleDateProvince;
    this.tvTitleProvince = tvTitleProvince;
    this.tvTitleRanking = tvTitleRanking;
    this.tvTitleTopFiveProvince = tvTitleTopFiveProvince;
    this.tvTopFileRanking = tvTopFileRanking;
    this.vAllLineBelowTitle = vAllLineBelowTitle;
    this.vLineBelowTitle = vLineBelowTitle;
    this.vRecommendLineBelowTitle = vRecommendLineBelowTitle;
    this.viewPager = viewPager;
    this.viewPager2 = viewPager2;
  }

  /**
   * Accepts null, which clears the model. How the model reaches the views is left to the
   * implementing subclass.
   */
  public abstract void setViewModel(@Nullable WeiWoAppMainOtherRoleViewModel viewModel);

  /**
   * Returns null if setViewModel has not yet been called, so callers must check before
   * dereferencing.
   */
  @Nullable
  public WeiWoAppMainOtherRoleViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The usual entry point when a parent is known. It fills in the default binding component and
   * delegates to the four-argument overload.
   */
  @NonNull
  public static WeiwoFragmentAppMainOtherRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Per LayoutInflater rules, a non-null root supplies layout params for the inflated root view,
   * and it becomes the parent only when attachToRoot is true. With attachToRoot false the caller
   * must add the returned root view itself.
   */
  @NonNull
  @Deprecated
  public static WeiwoFragmentAppMainOtherRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type of the generic helper, so no cast is needed
    // here, unlike in bind below.
    return ViewDataBinding.<WeiwoFragmentAppMainOtherRoleBinding>inflateInternal(inflater, R.layout.weiwo_fragment_app_main_other_role, root, attachToRoot, component);
  }

  /**
   * Used when no parent is available yet. It supplies the default component and delegates to the
   * two-argument overload.
   */
  @NonNull
  public static WeiwoFragmentAppMainOtherRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always inflates with a null parent and attachToRoot false, so the root view gets no parent
   * layout params and is not attached anywhere until the caller adds it.
   */
  @NonNull
  @Deprecated
  public static WeiwoFragmentAppMainOtherRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoFragmentAppMainOtherRoleBinding>inflateInternal(inflater, R.layout.weiwo_fragment_app_main_other_role, null, false, component);
  }

  /**
   * Wraps a view already built from this layout, for example one inflated elsewhere, using the
   * default component.
   */
  public static WeiwoFragmentAppMainOtherRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the same layout id as inflate so the helper can match the view tree against this layout
   * before it builds the binding.
   */
  @Deprecated
  public static WeiwoFragmentAppMainOtherRoleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited static helper returns ViewDataBinding, so the result is cast to this type. A
    // view built from a different layout would not yield this binding.
    return (WeiwoFragmentAppMainOtherRoleBinding)bind(component, view, R.layout.weiwo_fragment_app_main_other_role);
  }
}
