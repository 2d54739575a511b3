/*
 * Declares typed references to the banner, linkage recycler view, progress bar and toggle button
 * of the weiwo_fragment_all_app_with_index layout, plus a bindable WeiWoAllAppWithIndexViewModel.
 * A concrete subclass supplies the views to the constructor and implements setViewModel. The
 * static inflate and bind methods create that subclass from the layout id through the data binding
 * library.
 */
package com.evberia.module.weiwo.appshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.viewmodel.WeiWoAllAppWithIndexViewModel;
import com.evberia.module.weiwo.appshop.widget.WeiWoToggleButton;
import com.kunminx.linkage.LinkageRecyclerView;
import com.stx.xhb.androidx.XBanner;

public abstract class WeiwoFragmentAllAppWithIndexBinding extends ViewDataBinding {
  @NonNull
  public final XBanner bannerApp;

  @NonNull
  public final LinkageRecyclerView linkage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WeiWoToggleButton toggleButton;

  /**
   * Set by the subclass's setViewModel and returned unchanged by getViewModel. It is null until
   * set.
   */
  @Bindable
  protected WeiWoAllAppWithIndexViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected WeiwoFragmentAllAppWithIndexBinding(Object _bindingComponent, View _root,
      int _localFieldCount, XBanner bannerApp, LinkageRecyclerView linkage, ProgressBar progressBar,
      WeiWoToggleButton toggleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerApp = bannerApp;
    this.linkage = linkage;
    this.progressBar = progressBar;
    this.toggleButton = toggleButton;
  }

  public abstract void setViewModel(@Nullable WeiWoAllAppWithIndexViewModel viewModel);

  @Nullable
  public WeiWoAllAppWithIndexViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoFragmentAllAppWithIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the deprecated overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoFragmentAllAppWithIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoFragmentAllAppWithIndexBinding>inflateInternal(inflater, R.layout.weiwo_fragment_all_app_with_index, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoFragmentAllAppWithIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoFragmentAllAppWithIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment, so the caller must add the binding's root view to a
    // container itself.
    return ViewDataBinding.<WeiwoFragmentAllAppWithIndexBinding>inflateInternal(inflater, R.layout.weiwo_fragment_all_app_with_index, null, false, component);
  }

  public static WeiwoFragmentAllAppWithIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoFragmentAllAppWithIndexBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an already inflated weiwo_fragment_all_app_with_index tree. The
    // cast narrows the library's generic result to this type.
    return (WeiwoFragmentAllAppWithIndexBinding)bind(component, view, R.layout.weiwo_fragment_all_app_with_index);
  }
}
