/*
 * Gives typed access to the three id-bearing views of weiwo_activity_circle_list (two
 * RecyclerViews and a WeiWoCustomTitleBar), plus a slot for a WeiWoCircleListViewModel. The static
 * inflate and bind methods route through ViewDataBinding. It creates the concrete subclass for
 * this layout, whose constructor fills the final fields here, and returns it as this type. The
 * view model goes in through the abstract setter, and getViewModel returns the stored value or
 * null.
 */
package com.evberia.module.weiwo.main.databinding;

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
import com.evberia.module.weiwo.main.R;
import com.evberia.module.weiwo.main.viewmodel.WeiWoCircleListViewModel;

public abstract class WeiwoActivityCircleListBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once in the constructor and is non-null for any binding
   * built from this layout.
   */
  @NonNull
  public final RecyclerView recyclerviewContentDate;

  @NonNull
  public final RecyclerView recyclerviewGroupTitle;

  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  /**
   * Written only by the subclass's setViewModel; it is null until then.
   */
  @Bindable
  protected WeiWoCircleListViewModel mViewModel;

  protected WeiwoActivityCircleListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerviewContentDate,
      RecyclerView recyclerviewGroupTitle, WeiWoCustomTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerviewContentDate = recyclerviewContentDate;
    this.recyclerviewGroupTitle = recyclerviewGroupTitle;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable WeiWoCircleListViewModel viewModel);

  @Nullable
  public WeiWoCircleListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoActivityCircleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot true and a non-null root, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityCircleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityCircleListBinding>inflateInternal(inflater, R.layout.weiwo_activity_circle_list, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoActivityCircleListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent container is given, so the returned root view is detached and its XML layout
    // parameters are not resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityCircleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityCircleListBinding>inflateInternal(inflater, R.layout.weiwo_activity_circle_list, null, false, component);
  }

  public static WeiwoActivityCircleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityCircleListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by weiwo_activity_circle_list, so the view must be the root of an
    // inflation of that layout.
    return (WeiwoActivityCircleListBinding)bind(component, view, R.layout.weiwo_activity_circle_list);
  }
}
