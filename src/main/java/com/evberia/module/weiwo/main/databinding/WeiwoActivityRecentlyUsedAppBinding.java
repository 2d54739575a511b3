package com.evberia.module.weiwo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.main.R;
import com.evberia.module.weiwo.main.viewmodel.WeiWoRecentlyUsedAppViewModel;

/**
 * Holds the views of weiwo_activity_recently_used_app: the screen has no views of its own beyond
 * its root. Each public field is set once in the constructor.
 */
public abstract class WeiwoActivityRecentlyUsedAppBinding extends ViewDataBinding {
  @Bindable
  protected WeiWoRecentlyUsedAppViewModel mViewModel;

  protected WeiwoActivityRecentlyUsedAppBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable WeiWoRecentlyUsedAppViewModel viewModel);

  @Nullable
  public WeiWoRecentlyUsedAppViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoActivityRecentlyUsedAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoActivityRecentlyUsedAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityRecentlyUsedAppBinding>inflateInternal(inflater, R.layout.weiwo_activity_recently_used_app, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoActivityRecentlyUsedAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoActivityRecentlyUsedAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityRecentlyUsedAppBinding>inflateInternal(inflater, R.layout.weiwo_activity_recently_used_app, null, false, component);
  }

  public static WeiwoActivityRecentlyUsedAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityRecentlyUsedAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeiwoActivityRecentlyUsedAppBinding)bind(component, view, R.layout.weiwo_activity_recently_used_app);
  }
}
