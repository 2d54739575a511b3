/*
 * Declares the typed view holder for the weiwo_activity_live_main layout. It exposes only the
 * title bar, plus a bindable WeiWoLiveMainViewModel. The static inflate and bind methods all
 * resolve the same layout id through ViewDataBinding. The overloads without a component supply
 * DataBindingUtil's default component. setViewModel is abstract and left to a concrete subclass.
 */
package com.evberia.module.weiwo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.live.R;
import com.evberia.module.weiwo.live.viewModel.WeiWoLiveMainViewModel;

public abstract class WeiwoActivityLiveMainBinding extends ViewDataBinding {
  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  /**
   * getViewModel returns this field as is, so it is null until a subclass's setViewModel stores a
   * model.
   */
  @Bindable
  protected WeiWoLiveMainViewModel mViewModel;

  protected WeiwoActivityLiveMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WeiWoCustomTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable WeiWoLiveMainViewModel viewModel);

  @Nullable
  public WeiWoLiveMainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes root and attachToRoot through, so with attachToRoot false the parent only supplies
   * layout parameters.
   */
  @NonNull
  public static WeiwoActivityLiveMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityLiveMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityLiveMainBinding>inflateInternal(inflater, R.layout.weiwo_activity_live_main, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, so the caller places the returned root view itself.
   */
  @NonNull
  public static WeiwoActivityLiveMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityLiveMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityLiveMainBinding>inflateInternal(inflater, R.layout.weiwo_activity_live_main, null, false, component);
  }

  public static WeiwoActivityLiveMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever binding ViewDataBinding.bind returns for the layout id, so the view must come
   * from weiwo_activity_live_main.
   */
  @Deprecated
  public static WeiwoActivityLiveMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeiwoActivityLiveMainBinding)bind(component, view, R.layout.weiwo_activity_live_main);
  }
}
