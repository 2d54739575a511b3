/*
 * Holds typed references to the two views of the weiwo_fragment_all_app layout, an XBanner and a
 * RecyclerView, plus a bindable WeiWoAllAppViewModel slot. The static inflate methods build that
 * layout through ViewDataBinding.inflateInternal, and bind wraps an existing view. The overloads
 * that take no component pass DataBindingUtil.getDefaultComponent(). A subclass supplies the views
 * through the constructor and implements setViewModel.
 */
package com.evberia.module.weiwo.appshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.viewmodel.WeiWoAllAppViewModel;
import com.stx.xhb.androidx.XBanner;

public abstract class WeiwoFragmentAllAppBinding extends ViewDataBinding {
  @NonNull
  public final XBanner banner;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns it as it is.
   */
  @Bindable
  protected WeiWoAllAppViewModel mViewModel;

  /**
   * The banner and recyclerview arguments must come in this order to land in the matching fields.
   */
  protected WeiwoFragmentAllAppBinding(Object _bindingComponent, View _root,
      int _localFieldCount, XBanner banner, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.recyclerview = recyclerview;
  }

  public abstract void setViewModel(@Nullable WeiWoAllAppViewModel viewModel);

  @Nullable
  public WeiWoAllAppViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * In a fragment, root is usually the container and attachToRoot false, so root supplies layout
   * parameters without the view being added.
   */
  @NonNull
  public static WeiwoFragmentAllAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoFragmentAllAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout's resource id and casts the result to this binding type.
    return ViewDataBinding.<WeiwoFragmentAllAppBinding>inflateInternal(inflater, R.layout.weiwo_fragment_all_app, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoFragmentAllAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoFragmentAllAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller attaches the returned root.
    return ViewDataBinding.<WeiwoFragmentAllAppBinding>inflateInternal(inflater, R.layout.weiwo_fragment_all_app, null, false, component);
  }

  @NonNull
  public static WeiwoFragmentAllAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoFragmentAllAppBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses this layout's resource id to match an existing view to this binding.
    return (WeiwoFragmentAllAppBinding)bind(component, view, R.layout.weiwo_fragment_all_app);
  }
}
