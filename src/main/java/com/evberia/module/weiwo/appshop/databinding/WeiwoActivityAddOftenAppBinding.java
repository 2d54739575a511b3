/*
 * Declares the binding type for the weiwo_activity_add_often_app layout, holding its RecyclerView,
 * its WeiWoCustomTitleBar and a bindable WeiWoAddOftenAppViewModel. The inflate and bind factories
 * all funnel into the ViewDataBinding helpers with this layout's resource id, and the shorter
 * overloads supply DataBindingUtil's default component. A concrete subclass provides setViewModel
 * and the rebinding.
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
import com.evberia.module.weiwo.appshop.viewmodel.WeiWoAddOftenAppViewModel;
import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;

public abstract class WeiwoActivityAddOftenAppBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  /**
   * Set by the subclass's setViewModel and returned as is by getViewModel; null until one is set.
   */
  @Bindable
  protected WeiWoAddOftenAppViewModel mViewModel;

  /**
   * Receives views already located by the subclass; _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  protected WeiwoActivityAddOftenAppBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview, WeiWoCustomTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable WeiWoAddOftenAppViewModel viewModel);

  @Nullable
  public WeiWoAddOftenAppViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoActivityAddOftenAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityAddOftenAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the returned root is
    // not added to it.
    return ViewDataBinding.<WeiwoActivityAddOftenAppBinding>inflateInternal(inflater, R.layout.weiwo_activity_add_often_app, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoActivityAddOftenAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityAddOftenAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller has to place the root view itself.
    return ViewDataBinding.<WeiwoActivityAddOftenAppBinding>inflateInternal(inflater, R.layout.weiwo_activity_add_often_app, null, false, component);
  }

  public static WeiwoActivityAddOftenAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityAddOftenAppBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (WeiwoActivityAddOftenAppBinding)bind(component, view, R.layout.weiwo_activity_add_often_app);
  }
}
