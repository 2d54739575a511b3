package com.evberia.module.weiwo.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.contacts.R;
import com.evberia.module.weiwo.contacts.viewModel.WeiWoGeneralGroupListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of weiwo_activity_general_group_list: the title bar, the groups list in a refresh
 * layout and the submit button that the view model shows while picking. Each public field is set
 * once in the constructor.
 */
public abstract class WeiwoActivityGeneralGroupListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  @Bindable
  protected WeiWoGeneralGroupListViewModel mViewModel;

  protected WeiwoActivityGeneralGroupListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit,
      RecyclerView recyclerview,
      SmartRefreshLayout refreshLayout,
      WeiWoCustomTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable WeiWoGeneralGroupListViewModel viewModel);

  @Nullable
  public WeiWoGeneralGroupListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoActivityGeneralGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoActivityGeneralGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityGeneralGroupListBinding>inflateInternal(inflater, R.layout.weiwo_activity_general_group_list, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoActivityGeneralGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoActivityGeneralGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityGeneralGroupListBinding>inflateInternal(inflater, R.layout.weiwo_activity_general_group_list, null, false, component);
  }

  public static WeiwoActivityGeneralGroupListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityGeneralGroupListBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeiwoActivityGeneralGroupListBinding)bind(component, view, R.layout.weiwo_activity_general_group_list);
  }
}
