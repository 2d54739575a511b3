/*
 * Gives typed access to the views of the weiwo_activity_my_app layout and keeps a
 * WeiWoMyAppViewModel for setViewModel to store. Every static inflate and bind overload ends in
 * the library's inflateInternal or bind call with this layout resource. Unless a component is
 * passed, they use the default binding component. The library then builds the concrete binding,
 * which fills the four view fields through the protected constructor.
 */
package com.evberia.module.weiwo.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.mine.R;
import com.evberia.module.weiwo.mine.viewModel.WeiWoMyAppViewModel;

public abstract class WeiwoActivityMyAppBinding extends ViewDataBinding {
  public final FrameLayout frameLayout;

  public final RelativeLayout rlRootLayout;

  public final RelativeLayout rlTitleBarLayout;

  public final WeiWoCustomTitleBar titleBar;

  /**
   * Stays null until a subclass's setViewModel assigns it; getViewModel returns it as stored.
   */
  @Bindable
  protected WeiWoMyAppViewModel mViewModel;

  /**
   * The views arrive already found, and this constructor only stores them; _localFieldCount tells
   * the base class how many observable fields to watch.
   */
  protected WeiwoActivityMyAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, RelativeLayout rlRootLayout, RelativeLayout rlTitleBarLayout,
      WeiWoCustomTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.rlRootLayout = rlRootLayout;
    this.rlTitleBarLayout = rlTitleBarLayout;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(WeiWoMyAppViewModel viewModel);

  public WeiWoMyAppViewModel getViewModel() {
    return mViewModel;
  }

  public static WeiwoActivityMyAppBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns null unless a default component was set for the
    // process.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static WeiwoActivityMyAppBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // root supplies layout parameters, and the layout is also added to root only when attachToRoot
    // is true.
    return ViewDataBinding.<WeiwoActivityMyAppBinding>inflateInternal(inflater, R.layout.weiwo_activity_my_app, root, attachToRoot, component);
  }

  public static WeiwoActivityMyAppBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static WeiwoActivityMyAppBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent, the root view gets no container layout parameters and stays detached until
    // the caller adds it.
    return ViewDataBinding.<WeiwoActivityMyAppBinding>inflateInternal(inflater, R.layout.weiwo_activity_my_app, null, false, component);
  }

  public static WeiwoActivityMyAppBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static WeiwoActivityMyAppBinding bind(View view, Object component) {
    // The layout id tells the library which binding to build for view, and the cast narrows the
    // result to this type.
    return (WeiwoActivityMyAppBinding)bind(component, view, R.layout.weiwo_activity_my_app);
  }
}
