/*
 * Declares the typed binding for the weiwo_activity_all_app_for_remove layout. It exposes that
 * layout's RecyclerView and WeiWoCustomTitleBar as final fields and holds a
 * WeiWoAllAPPForRemoveViewModel, while a subclass provides setViewModel. Every static inflate and
 * bind method ends in ViewDataBinding.inflateInternal or bind with that layout ID, and uses
 * DataBindingUtil's default component when none is given.
 */
package com.evberia.module.weiwo.appshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.viewmodel.WeiWoAllAPPForRemoveViewModel;
import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;

public abstract class WeiwoActivityAllAppForRemoveBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView appGroupRecyclerview;

  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  /**
   * The subclass's setViewModel writes this field and getViewModel reads it; it is null until a
   * model is set.
   */
  @Bindable
  protected WeiWoAllAPPForRemoveViewModel mViewModel;

  /**
   * Stores the view references that the subclass passes in after finding them in the inflated
   * layout.
   */
  protected WeiwoActivityAllAppForRemoveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView appGroupRecyclerview, WeiWoCustomTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appGroupRecyclerview = appGroupRecyclerview;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable WeiWoAllAPPForRemoveViewModel viewModel);

  @Nullable
  public WeiWoAllAPPForRemoveViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; root may be null, in which
   * case there is no parent to attach to.
   */
  @NonNull
  public static WeiwoActivityAllAppForRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityAllAppForRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityAllAppForRemoveBinding>inflateInternal(inflater, R.layout.weiwo_activity_all_app_for_remove, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static WeiwoActivityAllAppForRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityAllAppForRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityAllAppForRemoveBinding>inflateInternal(inflater, R.layout.weiwo_activity_all_app_for_remove, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; that view must be the root of
   * weiwo_activity_all_app_for_remove for the cast to hold.
   */
  public static WeiwoActivityAllAppForRemoveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityAllAppForRemoveBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WeiwoActivityAllAppForRemoveBinding)bind(component, view, R.layout.weiwo_activity_all_app_for_remove);
  }
}
