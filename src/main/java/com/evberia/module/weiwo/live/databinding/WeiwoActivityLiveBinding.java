/*
 * Declares the typed view holder for the weiwo_activity_live layout. It exposes the room list and
 * title bar as public final fields and keeps a bindable WeiWoLiveViewModel. Every inflate and bind
 * path resolves to ViewDataBinding.inflateInternal or bind with that layout id. Overloads without
 * a component pass DataBindingUtil.getDefaultComponent(). The subclass implements setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.live.R;
import com.evberia.module.weiwo.live.viewModel.WeiWoLiveViewModel;

public abstract class WeiwoActivityLiveBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView livingRoomRecyclerView;

  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  @Bindable
  protected WeiWoLiveViewModel mViewModel;

  /**
   * The subclass locates the views before passing them in, and they are kept as final fields, so
   * they stay fixed for the life of the binding.
   */
  protected WeiwoActivityLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView livingRoomRecyclerView, WeiWoCustomTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.livingRoomRecyclerView = livingRoomRecyclerView;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable WeiWoLiveViewModel viewModel);

  @Nullable
  public WeiWoLiveViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes root and attachToRoot through to inflation, so with attachToRoot false the root only
   * supplies layout parameters.
   */
  @NonNull
  public static WeiwoActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityLiveBinding>inflateInternal(inflater, R.layout.weiwo_activity_live, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy.
   */
  @NonNull
  public static WeiwoActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityLiveBinding>inflateInternal(inflater, R.layout.weiwo_activity_live, null, false, component);
  }

  /**
   * Wraps a view already inflated from weiwo_activity_live, using the default component.
   */
  public static WeiwoActivityLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityLiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeiwoActivityLiveBinding)bind(component, view, R.layout.weiwo_activity_live);
  }
}
