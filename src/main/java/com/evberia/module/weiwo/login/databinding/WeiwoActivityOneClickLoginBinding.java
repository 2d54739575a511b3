/*
 * Gives the one-click login screen's layout a typed binding. The inflate overloads build the view
 * tree from R.layout.weiwo_activity_one_click_login, and the bind overloads wrap a view that has
 * already been inflated; both return the concrete subclass, which implements setViewModel. The
 * view model sits in mViewModel and getViewModel reads it back. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.evberia.module.weiwo.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.login.R;
import com.evberia.module.weiwo.login.viewModel.WeiWoOneClickLoginViewModel;

public abstract class WeiwoActivityOneClickLoginBinding extends ViewDataBinding {
  /**
   * Only the subclass's setViewModel writes this field, so it stays null until that call and
   * getViewModel can return null.
   */
  @Bindable
  protected WeiWoOneClickLoginViewModel mViewModel;

  protected WeiwoActivityOneClickLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(WeiWoOneClickLoginViewModel viewModel);

  public WeiWoOneClickLoginViewModel getViewModel() {
    return mViewModel;
  }

  public static WeiwoActivityOneClickLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityOneClickLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<WeiwoActivityOneClickLoginBinding>inflateInternal(inflater, R.layout.weiwo_activity_one_click_login, root, attachToRoot, component);
  }

  public static WeiwoActivityOneClickLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityOneClickLoginBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the root view gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<WeiwoActivityOneClickLoginBinding>inflateInternal(inflater, R.layout.weiwo_activity_one_click_login, null, false, component);
  }

  public static WeiwoActivityOneClickLoginBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityOneClickLoginBinding bind(View view, Object component) {
    // The cast assumes the view came from this same layout, and the layout id selects the matching
    // binding class.
    return (WeiwoActivityOneClickLoginBinding)bind(component, view, R.layout.weiwo_activity_one_click_login);
  }
}
