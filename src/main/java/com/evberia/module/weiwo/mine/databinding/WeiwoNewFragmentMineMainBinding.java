/*
 * Gives typed access to the views of the weiwo_new_fragment_mine_main layout and holds a slot for
 * its view model. Every static inflate and bind factory passes this layout id to the data-binding
 * base class, which builds the concrete subclass. That subclass fills the five final view fields
 * through the protected constructor and decides what setViewModel does. Factories without a
 * component argument use DataBindingUtil's default component.
 */
package com.evberia.module.weiwo.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.mine.R;
import com.evberia.module.weiwo.mine.viewModel.WeiWoNewMineViewModel;

public abstract class WeiwoNewFragmentMineMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRecyclerViewLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlManageFragmentLayout;

  @NonNull
  public final RelativeLayout rlRootLayout;

  @NonNull
  public final RecyclerView titleTopRecyclerView;

  /**
   * Written by the subclass's setViewModel and returned as-is by getViewModel, so it stays null
   * until a view model is set.
   */
  @Bindable
  protected WeiWoNewMineViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks. The view arguments
   * must be the views of the inflated layout, in this parameter order.
   */
  protected WeiwoNewFragmentMineMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llRecyclerViewLayout, RecyclerView recyclerView,
      RelativeLayout rlManageFragmentLayout, RelativeLayout rlRootLayout,
      RecyclerView titleTopRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRecyclerViewLayout = llRecyclerViewLayout;
    this.recyclerView = recyclerView;
    this.rlManageFragmentLayout = rlManageFragmentLayout;
    this.rlRootLayout = rlRootLayout;
    this.titleTopRecyclerView = titleTopRecyclerView;
  }

  public abstract void setViewModel(@Nullable WeiWoNewMineViewModel viewModel);

  @Nullable
  public WeiWoNewMineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoNewFragmentMineMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so attachToRoot alone
    // decides whether the new root view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoNewFragmentMineMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoNewFragmentMineMainBinding>inflateInternal(inflater, R.layout.weiwo_new_fragment_mine_main, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoNewFragmentMineMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoNewFragmentMineMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root view has no parent and the
    // caller must add it to a container.
    return ViewDataBinding.<WeiwoNewFragmentMineMainBinding>inflateInternal(inflater, R.layout.weiwo_new_fragment_mine_main, null, false, component);
  }

  public static WeiwoNewFragmentMineMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoNewFragmentMineMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must already be inflated from this layout. The cast assumes the base class returns
    // the binding generated for this layout id.
    return (WeiwoNewFragmentMineMainBinding)bind(component, view, R.layout.weiwo_new_fragment_mine_main);
  }
}
