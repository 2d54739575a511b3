/*
 * Declares the typed view holder for the activity_weiwo_live_replay layout. It holds public final
 * references to the title bar, the auto-loading list and the empty-state container, plus a
 * bindable view model slot. The static inflate and bind methods all end in
 * ViewDataBinding.inflateInternal or bind with that layout id. The overloads without a component
 * argument supply DataBindingUtil's default component. setViewModel is abstract, so the concrete
 * subclass decides how storing a model affects rebinding.
 */
package com.evberia.module.weiwo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.base.widget.AutoLoadRecyclerView;
import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.live.R;
import com.evberia.module.weiwo.live.viewModel.WeiWoLiveReplayViewModel;

public abstract class ActivityWeiwoLiveReplayBinding extends ViewDataBinding {
  @NonNull
  public final AutoLoadRecyclerView livingRoomRecyclerView;

  @NonNull
  public final LinearLayout llNone;

  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  /**
   * Holds whatever setViewModel last stored. getViewModel returns it as is, so it is null before
   * any model is set.
   */
  @Bindable
  protected WeiWoLiveReplayViewModel mViewModel;

  protected ActivityWeiwoLiveReplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoLoadRecyclerView livingRoomRecyclerView, LinearLayout llNone,
      WeiWoCustomTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.livingRoomRecyclerView = livingRoomRecyclerView;
    this.llNone = llNone;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable WeiWoLiveReplayViewModel viewModel);

  @Nullable
  public WeiWoLiveReplayViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes root and attachToRoot through to inflation, so with attachToRoot false the root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityWeiwoLiveReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeiwoLiveReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWeiwoLiveReplayBinding>inflateInternal(inflater, R.layout.activity_weiwo_live_replay, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy.
   */
  @NonNull
  public static ActivityWeiwoLiveReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeiwoLiveReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWeiwoLiveReplayBinding>inflateInternal(inflater, R.layout.activity_weiwo_live_replay, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The cast relies on the view coming from the
   * activity_weiwo_live_replay layout.
   */
  public static ActivityWeiwoLiveReplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeiwoLiveReplayBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWeiwoLiveReplayBinding)bind(component, view, R.layout.activity_weiwo_live_replay);
  }
}
