package com.evberia.module.weiwo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.main.R;
import com.evberia.module.weiwo.main.viewmodel.WeiWoActionListByMouthViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of weiwo_fragment_action_list_by_mouth: the month's to-do list in a refresh
 * layout, with the empty-list notice and its retry text. Each public field is set once in the
 * constructor.
 */
public abstract class WeiwoFragmentActionListByMouthBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView actionRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlNoDataLayout;

  @NonNull
  public final TextView tvLoadMoreText;

  @Bindable
  protected WeiWoActionListByMouthViewModel mViewModel;

  protected WeiwoFragmentActionListByMouthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView actionRecyclerView,
      SmartRefreshLayout refreshLayout,
      RelativeLayout rlNoDataLayout,
      TextView tvLoadMoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionRecyclerView = actionRecyclerView;
    this.refreshLayout = refreshLayout;
    this.rlNoDataLayout = rlNoDataLayout;
    this.tvLoadMoreText = tvLoadMoreText;
  }

  public abstract void setViewModel(@Nullable WeiWoActionListByMouthViewModel viewModel);

  @Nullable
  public WeiWoActionListByMouthViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoFragmentActionListByMouthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoFragmentActionListByMouthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoFragmentActionListByMouthBinding>inflateInternal(inflater, R.layout.weiwo_fragment_action_list_by_mouth, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoFragmentActionListByMouthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoFragmentActionListByMouthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoFragmentActionListByMouthBinding>inflateInternal(inflater, R.layout.weiwo_fragment_action_list_by_mouth, null, false, component);
  }

  public static WeiwoFragmentActionListByMouthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoFragmentActionListByMouthBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeiwoFragmentActionListByMouthBinding)bind(component, view, R.layout.weiwo_fragment_action_list_by_mouth);
  }
}
