/*
 * Declares the typed view fields and the view-model slot for the weiwo_fragment_home_frash layout,
 * together with the static factories that create a binding for it. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with that layout id and casts the result to this
 * abstract type. A concrete subclass fills each view field once through the protected constructor
 * and implements setViewModel. The model is held in mViewModel and read back through getViewModel.
 */
package com.evberia.module.weiwo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import com.evberia.module.weiwo.main.R;
import com.evberia.module.weiwo.main.viewmodel.WeiWoHomeFrashViewModel;
import com.evberia.module.weiwo.main.widget.WeiWoRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;

public abstract class WeiwoFragmentHomeFrashBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned only in the constructor, so it refers to the same view
   * for the binding's whole lifetime.
   */
  public final Button btnScrollTop;

  public final ConstraintLayout clFeedbackLayout;

  public final TwoLevelHeader header;

  public final ImageView imageView3;

  public final ImageView ivEditButton;

  public final ImageView ivFeedback;

  public final LinearLayout llBottomLayout;

  public final RelativeLayout llContentPanel;

  public final RecyclerView mainRecyclerview;

  public final WeiWoRefreshHeader newClassics;

  public final SmartRefreshLayout refreshLayout;

  public final RelativeLayout rlManageFragmentLayout;

  public final RelativeLayout rlRootContentPanel;

  public final RelativeLayout rlRootLayout;

  public final NestedScrollView scrollView;

  public final ImageView secondFloor;

  public final TextView textView2;

  public final RecyclerView titleHomeTopRecyclerView;

  public final RecyclerView titleHomeTopRecyclerViewOther;

  /**
   * Typed as a plain View, so callers get only the View API for it.
   */
  public final View topLayout;

  public final TextView tvEditControlTitle;

  @Bindable
  protected WeiWoHomeFrashViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will track.
   */
  protected WeiwoFragmentHomeFrashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnScrollTop, ConstraintLayout clFeedbackLayout, TwoLevelHeader header,
      ImageView imageView3, ImageView ivEditButton, ImageView ivFeedback, LinearLayout llBottomLayout,
      RelativeLayout llContentPanel, RecyclerView mainRecyclerview, WeiWoRefreshHeader newClassics,
      SmartRefreshLayout refreshLayout, RelativeLayout rlManageFragmentLayout,
      RelativeLayout rlRootContentPanel, RelativeLayout rlRootLayout, NestedScrollView scrollView,
      ImageView secondFloor, TextView textView2, RecyclerView titleHomeTopRecyclerView,
      RecyclerView titleHomeTopRecyclerViewOther, View topLayout, TextView tvEditControlTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScrollTop = btnScrollTop;
    this.clFeedbackLayout = clFeedbackLayout;
    this.header = header;
    this.imageView3 = imageView3;
    this.ivEditButton = ivEditButton;
    this.ivFeedback = ivFeedback;
    this.llBottomLayout = llBottomLayout;
    this.llContentPanel = llContentPanel;
    this.mainRecyclerview = mainRecyclerview;
    this.newClassics = newClassics;
    this.refreshLayout = refreshLayout;
    this.rlManageFragmentLayout = rlManageFragmentLayout;
    this.rlRootContentPanel = rlRootContentPanel;
    this.rlRootLayout = rlRootLayout;
    this.scrollView = scrollView;
    this.secondFloor = secondFloor;
    this.textView2 = textView2;
    this.titleHomeTopRecyclerView = titleHomeTopRecyclerView;
    this.titleHomeTopRecyclerViewOther = titleHomeTopRecyclerViewOther;
    this.topLayout = topLayout;
    this.tvEditControlTitle = tvEditControlTitle;
  }

  /**
   * Each concrete binding decides how assigning a model updates its views; null is accepted.
   */
  public abstract void setViewModel(@Nullable WeiWoHomeFrashViewModel viewModel);

  @Nullable
  public WeiWoHomeFrashViewModel getViewModel() {
    // Returns null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static WeiwoFragmentHomeFrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static WeiwoFragmentHomeFrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root (attaching it only when attachToRoot is true) and returns the
    // binding created for that layout id.
    return (WeiwoFragmentHomeFrashBinding)ViewDataBinding.<WeiwoFragmentHomeFrashBinding>inflateInternal(inflater, R.layout.weiwo_fragment_home_frash, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoFragmentHomeFrashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view to
    // a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static WeiwoFragmentHomeFrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means layout parameters from a parent are not applied to the
    // inflated root.
    return (WeiwoFragmentHomeFrashBinding)ViewDataBinding.<WeiwoFragmentHomeFrashBinding>inflateInternal(inflater, R.layout.weiwo_fragment_home_frash, null, false, component);
  }

  public static WeiwoFragmentHomeFrashBinding bind(@NonNull View view) {
    // For a view that is already inflated; the layout id selects which binding type is created for
    // it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static WeiwoFragmentHomeFrashBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeiwoFragmentHomeFrashBinding)bind(component, view, R.layout.weiwo_fragment_home_frash);
  }
}
