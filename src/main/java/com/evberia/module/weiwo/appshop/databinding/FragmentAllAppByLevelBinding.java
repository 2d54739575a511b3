/*
 * Typed holder for the views of the fragment_all_app_by_level layout: it keeps final references to
 * the title bar, its image views, the tab strip and the pager, plus the bindable
 * AllAppByLevelViewModel. The static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated. In
 * both cases the short overloads pass DataBindingUtil's default component on to the deprecated
 * long ones. A concrete subclass supplies setViewModel and the lookup of each view.
 */
package com.evberia.module.weiwo.appshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.viewmodel.AllAppByLevelViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentAllAppByLevelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitlebarLayout;

  @NonNull
  public final ImageView ivAddMean;

  @NonNull
  public final ImageView ivAddMean2;

  @NonNull
  public final ImageView ivBga;

  @NonNull
  public final ImageView ivOrganizationLogo2;

  @NonNull
  public final ImageView ivVoiceAssistant2;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpAppList;

  /**
   * Null until the subclass's setViewModel assigns it; getViewModel returns it as-is.
   */
  @Bindable
  protected AllAppByLevelViewModel mViewModel;

  /**
   * Views arrive by position and are stored as given; five parameters share the ImageView type, so
   * two swapped arguments would still compile but store the wrong views.
   */
  protected FragmentAllAppByLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitlebarLayout, ImageView ivAddMean, ImageView ivAddMean2,
      ImageView ivBga, ImageView ivOrganizationLogo2, ImageView ivVoiceAssistant2,
      TabLayout tabLayout, ViewPager vpAppList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitlebarLayout = clTitlebarLayout;
    this.ivAddMean = ivAddMean;
    this.ivAddMean2 = ivAddMean2;
    this.ivBga = ivBga;
    this.ivOrganizationLogo2 = ivOrganizationLogo2;
    this.ivVoiceAssistant2 = ivVoiceAssistant2;
    this.tabLayout = tabLayout;
    this.vpAppList = vpAppList;
  }

  /**
   * The implementation stores the model and schedules a rebind so the click handlers follow the
   * new model.
   */
  public abstract void setViewModel(AllAppByLevelViewModel viewModel);

  public AllAppByLevelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAllAppByLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAllAppByLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAllAppByLevelBinding>inflateInternal(inflater, R.layout.fragment_all_app_by_level, null, false, component);
  }

  @NonNull
  public static FragmentAllAppByLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAllAppByLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters for the inflated root.
    return ViewDataBinding.<FragmentAllAppByLevelBinding>inflateInternal(inflater, R.layout.fragment_all_app_by_level, root, attachToRoot, component);
  }

  public static FragmentAllAppByLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllAppByLevelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a fragment_all_app_by_level layout.
    return (FragmentAllAppByLevelBinding)bind(component, view, R.layout.fragment_all_app_by_level);
  }
}
