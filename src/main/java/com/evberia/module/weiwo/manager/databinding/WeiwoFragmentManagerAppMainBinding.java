package com.evberia.module.weiwo.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.manager.R;
import com.evberia.module.weiwo.manager.viewmodel.WeiWoManagerAppMainViewModel;

/**
 * Holds the views of weiwo_fragment_manager_app_main: the manager tab's frame; the fragment adds no
 * views of its own. Each public field is set once in the constructor.
 */
public abstract class WeiwoFragmentManagerAppMainBinding extends ViewDataBinding {
  @Bindable
  protected WeiWoManagerAppMainViewModel mViewModel;

  protected WeiwoFragmentManagerAppMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable WeiWoManagerAppMainViewModel viewModel);

  @Nullable
  public WeiWoManagerAppMainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoFragmentManagerAppMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoFragmentManagerAppMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoFragmentManagerAppMainBinding>inflateInternal(inflater, R.layout.weiwo_fragment_manager_app_main, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoFragmentManagerAppMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoFragmentManagerAppMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoFragmentManagerAppMainBinding>inflateInternal(inflater, R.layout.weiwo_fragment_manager_app_main, null, false, component);
  }

  public static WeiwoFragmentManagerAppMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoFragmentManagerAppMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeiwoFragmentManagerAppMainBinding)bind(component, view, R.layout.weiwo_fragment_manager_app_main);
  }
}
