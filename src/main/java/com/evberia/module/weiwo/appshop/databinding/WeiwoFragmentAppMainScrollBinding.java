/*
 * Holds typed references to the views of the weiwo_fragment_app_main_scroll layout, along with one
 * bindable view model. Callers get an instance either by inflating that layout through one of the
 * static inflate methods or by attaching to an existing view with bind. Both routes end in the
 * ViewDataBinding base class, which builds the concrete binding and passes every view into the
 * protected constructor. After that, the view model is stored through setViewModel and read back
 * through getViewModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainScrollViewModel;
import com.evberia.module.weiwo.appshop.widget.ObservableScrollView;
import com.evberia.module.weiwo.appshop.widget.PersonalViewpager;

/**
 * The class is abstract because setViewModel has no body here, so the object returned by inflate
 * or bind is always a subclass that implements it.
 */
public abstract class WeiwoFragmentAppMainScrollBinding extends ViewDataBinding {
  /**
   * Every view field below is final and non-null, and each is assigned exactly once in the
   * constructor. A caller can therefore use them straight after inflate or bind, without null
   * checks and without looking views up by id.
   */
  @NonNull
  public final RecyclerView appGroupRecyclerview;

  @NonNull
  public final RecyclerView appGroupTitleRecyclerView;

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
  public final ConstraintLayout clViewpagerLayoutInScroll;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView3InScroll;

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
  public final ImageView ivVoiceAssistant2;

  @NonNull
  public final RecyclerView levelOneTitleRecycler;

  @NonNull
  public final RecyclerView levelOneTitleRecyclerInScroll;

  @NonNull
  public final LinearLayout lineTop;

  @NonNull
  public final LinearLayout llPagerLayout;

  @NonNull
  public final RelativeLayout llSwithLayout;

  @NonNull
  public final RelativeLayout llSwithLayoutInScroll;

  @NonNull
  public final LinearLayout llTapLayout;

  @NonNull
  public final LinearLayout llTvTopGroupNameLayout;

  @NonNull
  public final LinearLayout llViewPager;

  @NonNull
  public final LinearLayout llViewPager2;

  @NonNull
  public final RecyclerView myAppRecyclerview;

  @NonNull
  public final RecyclerView recommendAppRecyclerview;

  @NonNull
  public final ObservableScrollView scrollViewMain;

  @NonNull
  public final TextView tvAddMyAppTitle;

  @NonNull
  public final TextView tvAllAppTitle;

  @NonNull
  public final TextView tvAllAppTitleInScroll;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvMajorTab;

  @NonNull
  public final TextView tvMajorTabInScroll;

  @NonNull
  public final TextView tvMyAppTitle;

  @NonNull
  public final TextView tvMyappRightManageTitle;

  @NonNull
  public final TextView tvRecommendAppTitle;

  @NonNull
  public final TextView tvRoleTab;

  @NonNull
  public final TextView tvRoleTabInScroll;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTopGroupName;

  @NonNull
  public final View vAllLineBelowTitle;

  @NonNull
  public final View vAllLineBelowTitleInScroll;

  @NonNull
  public final View vLineBelowTitle;

  @NonNull
  public final View vRecommendLineBelowTitle;

  @NonNull
  public final View vTopView;

  @NonNull
  public final PersonalViewpager viewPager;

  @NonNull
  public final PersonalViewpager viewPager2;

  /**
   * Marked Bindable so that layout expressions can observe it. Nothing in this class ever assigns
   * it, so getViewModel returns null until an implementation of setViewModel stores a model here.
   */
  @Bindable
  protected WeiWoAppMainScrollViewModel mViewModel;

  /**
   * Takes one argument per view field, in the same order as the fields are declared. The binding
   * component, the root view and the local field count go unchanged to ViewDataBinding, which uses
   * the count for the observable fields it tracks.
   */
  protected WeiwoFragmentAppMainScrollBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView appGroupRecyclerview, RecyclerView appGroupTitleRecyclerView,
      CardView cardScreenLayout, ConstraintLayout clEmptyLayout, ConstraintLayout clMyAppLayout,
      ConstraintLayout clRecommendAppLayout, ConstraintLayout clTitlebarLayout,
      ConstraintLayout clViewpagerLayout, ConstraintLayout clViewpagerLayoutInScroll,
      ImageView imageView3, ImageView imageView3InScroll, ImageView ivAddMean2,
      ImageView ivAddMyApp, ImageView ivBelowTopBg, ImageView ivBga, ImageView ivOrganizationLogo2,
      ImageView ivVoiceAssistant2, RecyclerView levelOneTitleRecycler,
      RecyclerView levelOneTitleRecyclerInScroll, LinearLayout lineTop, LinearLayout llPagerLayout,
      RelativeLayout llSwithLayout, RelativeLayout llSwithLayoutInScroll, LinearLayout llTapLayout,
      LinearLayout llTvTopGroupNameLayout, LinearLayout llViewPager, LinearLayout llViewPager2,
      RecyclerView myAppRecyclerview, RecyclerView recommendAppRecyclerview,
      ObservableScrollView scrollViewMain, TextView tvAddMyAppTitle, TextView tvAllAppTitle,
      TextView tvAllAppTitleInScroll, TextView tvCityName, TextView tvMajorTab,
      TextView tvMajorTabInScroll, TextView tvMyAppTitle, TextView tvMyappRightManageTitle,
      TextView tvRecommendAppTitle, TextView tvRoleTab, TextView tvRoleTabInScroll, TextView tvScreen,
      TextView tvTemperature, TextView tvTopGroupName, View vAllLineBelowTitle,
      View vAllLineBelowTitleInScroll, View vLineBelowTitle, View vRecommendLineBelowTitle,
      View vTopView, PersonalViewpager viewPager, PersonalViewpager viewPager2) {
    // Java requires the super call to come first, so the base class is set up before any of the
    // view fields are filled in.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies a constructor argument into the field of the same name. If a view is
    // added to or removed from the layout, the field, the parameter and this assignment must all
    // change together.
    this.appGroupRecyclerview = appGroupRecyclerview;
    this.appGroupTitleRecyclerView = appGroupTitleRecyclerView;
    this.cardScreenLayout = cardScreenLayout;
    this.clEmptyLayout = clEmptyLayout;
    this.clMyAppLayout = clMyAppLayout;
    this.clRecommendAppLayout = clRecommendAppLayout;
    this.clTitlebarLayout = clTitlebarLayout;
    this.clViewpagerLayout = clViewpagerLayout;
    this.clViewpagerLayoutInScroll = clViewpagerLayoutInScroll;
    this.imageView3 = imageView3;
    this.imageView3InScroll = imageView3InScroll;
    this.ivAddMean2 = ivAddMean2;
    this.ivAddMyApp = ivAddMyApp;
    this.ivBelowTopBg = ivBelowTopBg;
    this.ivBga = ivBga;
    this.ivOrganizationLogo2 = ivOrganizationLogo2;
    this.ivVoiceAssistant2 = ivVoiceAssistant2;
    this.levelOneTitleRecycler = levelOneTitleRecycler;
    this.levelOneTitleRecyclerInScroll = levelOneTitleRecyclerInScroll;
    this.lineTop = lineTop;
    this.llPagerLayout = llPagerLayout;
    this.llSwithLayout = llSwithLayout;
    this.llSwithLayoutInScroll = llSwithLayoutInScroll;
    this.llTapLayout = llTapLayout;
    this.llTvTopGroupNameLayout = llTvTopGroupNameLayout;
    this.llViewPager = llViewPager;
    this.llViewPager2 = llViewPager2;
    this.myAppRecyclerview = myAppRecyclerview;
    this.recommendAppRecyclerview = recommendAppRecyclerview;
    this.scrollViewMain = scrollViewMain;
    this.tvAddMyAppTitle = tvAddMyAppTitle;
    this.tvAllAppTitle = tvAllAppTitle;
    this.tvAllAppTitleInScroll = tvAllAppTitleInScroll;
    this.tvCityName = tvCityName;
    this.tvMajorTab = tvMajorTab;
    this.tvMajorTabInScroll = tvMajorTabInScroll;
    this.tvMyAppTitle = tvMyAppTitle;
    this.tvMyappRightManageTitle = tvMyappRightManageTitle;
    this.tvRecommendAppTitle = tvRecommendAppTitle;
    this.tvRoleTab = tvRoleTab;
    this.tvRoleTabInScroll = tvRoleTabInScroll;
    this.tvScreen = tvScreen;
    this.tvTemperature = tvTemperature;
    this.tvTopGroupName = tvTopGroupName;
    this.vAllLineBelowTitle = vAllLineBelowTitle;
    this.vAllLineBelowTitleInScroll = vAllLineBelowTitleInScroll;
    this.vLineBelowTitle = vLineBelowTitle;
    this.vRecommendLineBelowTitle = vRecommendLineBelowTitle;
    this.vTopView = vTopView;
    this.viewPager = viewPager;
    this.viewPager2 = viewPager2;
  }

  /**
   * Accepts null, which clears the model. What the change does to the bound views depends on the
   * implementing subclass.
   */
  public abstract void setViewModel(@Nullable WeiWoAppMainScrollViewModel viewModel);

  @Nullable
  public WeiWoAppMainScrollViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Takes the same root and attach flag as LayoutInflater.inflate, and fills in the default
   * binding component.
   */
  @NonNull
  public static WeiwoFragmentAppMainScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null when the app has set none.
    // The four-argument overload accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.weiwo_fragment_app_main_scroll, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static WeiwoFragmentAppMainScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through the base class. When root is given, its layout params are
    // applied to the new view. When attachToRoot is also true, the view is added to root as well.
    return ViewDataBinding.<WeiwoFragmentAppMainScrollBinding>inflateInternal(inflater, R.layout.weiwo_fragment_app_main_scroll, root, attachToRoot, component);
  }

  /**
   * A shortcut for inflating with no parent: the new root view stays detached and gets no parent
   * layout params.
   */
  @NonNull
  public static WeiwoFragmentAppMainScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and delegates to the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.weiwo_fragment_app_main_scroll, null, false, component)
   */
  @NonNull
  @Deprecated
  public static WeiwoFragmentAppMainScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false. The caller therefore has to add the returned root view to a
    // container, and its own layout params are the only ones that apply.
    return ViewDataBinding.<WeiwoFragmentAppMainScrollBinding>inflateInternal(inflater, R.layout.weiwo_fragment_app_main_scroll, null, false, component);
  }

  /**
   * Used when the layout has already been inflated elsewhere. The view passed in must be the root
   * of weiwo_fragment_app_main_scroll.
   */
  public static WeiwoFragmentAppMainScrollBinding bind(@NonNull View view) {
    // Delegates with the default component, in the same way the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static WeiwoFragmentAppMainScrollBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class bind resolves the binding for this view from the layout id. The cast narrows
    // that result to this type, so a view from any other layout must not be passed here.
    return (WeiwoFragmentAppMainScrollBinding)bind(component, view, R.layout.weiwo_fragment_app_main_scroll);
  }
}
