/*
 * Holds typed references to the views of weiwo_activity_main, plus a slot for a
 * WeiWoMainViewModel. The views are a content area with a NoScrollViewPager, an indicator section,
 * five TopIconBottomTextView tabs and five Lottie animation views. The inflate and bind factories
 * go through ViewDataBinding, which creates the concrete subclass for this layout. That subclass
 * passes each mapped view into the protected constructor, which stores it in a final field.
 * Callers inflate or bind first, then hand in the view model through the abstract setter, and can
 * read it back with getViewModel.
 */
package com.evberia.module.weiwo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evberia.module.weiwo.base.widget.TopIconBottomTextView;
import com.evberia.module.weiwo.main.R;
import com.evberia.module.weiwo.main.viewmodel.WeiWoMainViewModel;
import com.evberia.module.weiwo.main.widget.NoScrollViewPager;
import com.evberia.module.weiwo.main.widget.WeiWoMainViewPagerIndicator;

public abstract class WeiwoActivityMainBinding extends ViewDataBinding {
  /**
   * All eighteen view fields are assigned once by the constructor and are non-null for any binding
   * built from this layout.
   */
  @NonNull
  public final LinearLayout llBottomTabLottieLayout;

  /**
   * llIndicatorLayout is declared as a RelativeLayout, while rlIndicatorLayout is a
   * ConstraintLayout. Code that casts their layout parameters must follow these declared types,
   * not the prefixes.
   */
  @NonNull
  public final RelativeLayout llIndicatorLayout;

  @NonNull
  public final LinearLayout llTabBottomLayout;

  @NonNull
  public final LottieAnimationView lottieApp;

  @NonNull
  public final LottieAnimationView lottieCalendar;

  @NonNull
  public final LottieAnimationView lottieHome;

  @NonNull
  public final LottieAnimationView lottieInnovate;

  @NonNull
  public final LottieAnimationView lottieMine;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final WeiWoMainViewPagerIndicator pagerIndicator;

  @NonNull
  public final ConstraintLayout rlIndicatorLayout;

  @NonNull
  public final RelativeLayout rlRootLayout;

  @NonNull
  public final TopIconBottomTextView tabApp;

  @NonNull
  public final TopIconBottomTextView tabCalendar;

  @NonNull
  public final TopIconBottomTextView tabHome;

  @NonNull
  public final TopIconBottomTextView tabInnovate;

  @NonNull
  public final TopIconBottomTextView tabMine;

  /**
   * This NoScrollViewPager is the class from the main module's widget package. It is not the base
   * module's class of the same name used by the action list binding.
   */
  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * Null until setViewModel stores a value; only the subclass writes it.
   */
  @Bindable
  protected WeiWoMainViewModel mViewModel;

  protected WeiwoActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBottomTabLottieLayout, RelativeLayout llIndicatorLayout,
      LinearLayout llTabBottomLayout, LottieAnimationView lottieApp,
      LottieAnimationView lottieCalendar, LottieAnimationView lottieHome,
      LottieAnimationView lottieInnovate, LottieAnimationView lottieMine,
      RelativeLayout mainContent, WeiWoMainViewPagerIndicator pagerIndicator,
      ConstraintLayout rlIndicatorLayout, RelativeLayout rlRootLayout, TopIconBottomTextView tabApp,
      TopIconBottomTextView tabCalendar, TopIconBottomTextView tabHome,
      TopIconBottomTextView tabInnovate, TopIconBottomTextView tabMine,
      NoScrollViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottomTabLottieLayout = llBottomTabLottieLayout;
    this.llIndicatorLayout = llIndicatorLayout;
    this.llTabBottomLayout = llTabBottomLayout;
    this.lottieApp = lottieApp;
    this.lottieCalendar = lottieCalendar;
    this.lottieHome = lottieHome;
    this.lottieInnovate = lottieInnovate;
    this.lottieMine = lottieMine;
    this.mainContent = mainContent;
    this.pagerIndicator = pagerIndicator;
    this.rlIndicatorLayout = rlIndicatorLayout;
    this.rlRootLayout = rlRootLayout;
    this.tabApp = tabApp;
    this.tabCalendar = tabCalendar;
    this.tabHome = tabHome;
    this.tabInnovate = tabInnovate;
    this.tabMine = tabMine;
    this.viewpager = viewpager;
  }

  /**
   * Implemented by the concrete binding; a null argument is accepted.
   */
  public abstract void setViewModel(@Nullable WeiWoMainViewModel viewModel);

  @Nullable
  public WeiWoMainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. The inflated view is added to root only
    // when attachToRoot is true and root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityMainBinding>inflateInternal(inflater, R.layout.weiwo_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and its XML layout parameters are
    // not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityMainBinding>inflateInternal(inflater, R.layout.weiwo_activity_main, null, false, component);
  }

  public static WeiwoActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses weiwo_activity_main's resource id, so the view must be the root of an
    // inflation of that layout.
    return (WeiwoActivityMainBinding)bind(component, view, R.layout.weiwo_activity_main);
  }
}
