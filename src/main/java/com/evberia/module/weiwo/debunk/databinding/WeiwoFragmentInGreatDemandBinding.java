package com.evberia.module.weiwo.debunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.debunk.R;
import com.evberia.module.weiwo.debunk.viewModel.WeiWoInGreatDemandViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of weiwo_fragment_in_great_demand: the popular complaints in a refresh layout.
 * Each public field is set once in the constructor.
 */
public abstract class WeiwoFragmentInGreatDemandBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recuclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected WeiWoInGreatDemandViewModel mViewModel;

  protected WeiwoFragmentInGreatDemandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recuclerview,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recuclerview = recuclerview;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable WeiWoInGreatDemandViewModel viewModel);

  @Nullable
  public WeiWoInGreatDemandViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoFragmentInGreatDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoFragmentInGreatDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoFragmentInGreatDemandBinding>inflateInternal(inflater, R.layout.weiwo_fragment_in_great_demand, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoFragmentInGreatDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoFragmentInGreatDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoFragmentInGreatDemandBinding>inflateInternal(inflater, R.layout.weiwo_fragment_in_great_demand, null, false, component);
  }

  public static WeiwoFragmentInGreatDemandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoFragmentInGreatDemandBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeiwoFragmentInGreatDemandBinding)bind(component, view, R.layout.weiwo_fragment_in_great_demand);
  }
}
