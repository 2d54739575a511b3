package com.evberia.module.weiwo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.main.R;
import com.evberia.module.weiwo.main.viewmodel.WeiWoNoticeListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of weiwo_activity_notice_list: the title bar and the news list in a refresh
 * layout, with the empty-list notice. Each public field is set once in the constructor.
 */
public abstract class WeiwoActivityNoticeListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView noticeRecyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlNoActionLayout;

  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  @Bindable
  protected WeiWoNoticeListViewModel mViewModel;

  protected WeiwoActivityNoticeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView noticeRecyclerview,
      SmartRefreshLayout refreshLayout,
      RelativeLayout rlNoActionLayout,
      WeiWoCustomTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noticeRecyclerview = noticeRecyclerview;
    this.refreshLayout = refreshLayout;
    this.rlNoActionLayout = rlNoActionLayout;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable WeiWoNoticeListViewModel viewModel);

  @Nullable
  public WeiWoNoticeListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityNoticeListBinding>inflateInternal(inflater, R.layout.weiwo_activity_notice_list, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityNoticeListBinding>inflateInternal(inflater, R.layout.weiwo_activity_notice_list, null, false, component);
  }

  public static WeiwoActivityNoticeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityNoticeListBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeiwoActivityNoticeListBinding)bind(component, view, R.layout.weiwo_activity_notice_list);
  }
}
