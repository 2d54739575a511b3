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
import com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppShopViewModel;
import com.evberia.module.weiwo.base.widget.CustomSearchView;
import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.base.widget.tab.WeTabLayout;

/**
 * Holds the views of weiwo_fragment_app_shop: the top bar with title, search icon and search box,
 * the tab strip and the pager of app lists. Each public field is set once in the constructor.
 */
public abstract class WeiwoFragmentAppShopBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTopLayout;

  @NonNull
  public final WeTabLayout dilTablayout;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final CustomSearchView searchView;

  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected WeiWoAppShopViewModel mViewModel;

  protected WeiwoFragmentAppShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTopLayout,
      WeTabLayout dilTablayout,
      ImageView iconSearch,
      CustomSearchView searchView,
      WeiWoCustomTitleBar titleBar,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTopLayout = clTopLayout;
    this.dilTablayout = dilTablayout;
    this.iconSearch = iconSearch;
    this.searchView = searchView;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable WeiWoAppShopViewModel viewModel);

  @Nullable
  public WeiWoAppShopViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoFragmentAppShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoFragmentAppShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoFragmentAppShopBinding>inflateInternal(inflater, R.layout.weiwo_fragment_app_shop, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoFragmentAppShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoFragmentAppShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoFragmentAppShopBinding>inflateInternal(inflater, R.layout.weiwo_fragment_app_shop, null, false, component);
  }

  public static WeiwoFragmentAppShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoFragmentAppShopBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeiwoFragmentAppShopBinding)bind(component, view, R.layout.weiwo_fragment_app_shop);
  }
}
