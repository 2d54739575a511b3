/*
 * Holds final references to the QR screen's two buttons, its QR image, its title bar and one plain
 * view, plus a bindable WeiWoAppDetailsQrViewModel. The static inflate and bind overloads all
 * resolve to weiwo_activity_app_details_qr, and those without a component supply
 * DataBindingUtil.getDefaultComponent(). The runtime then builds the concrete subclass, whose
 * setViewModel stores the model that getViewModel later returns.
 */
package com.evberia.module.weiwo.appshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppDetailsQrViewModel;
import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;

public abstract class WeiwoActivityAppDetailsQrBinding extends ViewDataBinding {
  public final Button button2;

  public final Button button3;

  public final ImageView ivQrcode;

  public final WeiWoCustomTitleBar titleBar;

  public final View view3;

  /**
   * Null until setViewModel runs; the concrete binding reads it when attaching the button click
   * listeners.
   */
  @Bindable
  protected WeiWoAppDetailsQrViewModel mViewModel;

  /**
   * Views arrive already located, in the order button2, button3, ivQrcode, titleBar, view3, and
   * are stored without null checks.
   */
  protected WeiwoActivityAppDetailsQrBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button2, Button button3, ImageView ivQrcode,
      WeiWoCustomTitleBar titleBar, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button2 = button2;
    this.button3 = button3;
    this.ivQrcode = ivQrcode;
    this.titleBar = titleBar;
    this.view3 = view3;
  }

  public abstract void setViewModel(WeiWoAppDetailsQrViewModel viewModel);

  public WeiWoAppDetailsQrViewModel getViewModel() {
    return mViewModel;
  }

  public static WeiwoActivityAppDetailsQrBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityAppDetailsQrBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (WeiwoActivityAppDetailsQrBinding)ViewDataBinding.inflateInternal(inflater, R.layout.weiwo_activity_app_details_qr, root, attachToRoot, component);
  }

  /**
   * Returns a detached tree with no parent, so the caller must attach getRoot() itself.
   */
  public static WeiwoActivityAppDetailsQrBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityAppDetailsQrBinding inflate(LayoutInflater inflater,
      Object component) {
    return (WeiwoActivityAppDetailsQrBinding)ViewDataBinding.inflateInternal(inflater, R.layout.weiwo_activity_app_details_qr, null, false, component);
  }

  public static WeiwoActivityAppDetailsQrBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityAppDetailsQrBinding bind(View view,
      Object component) {
    // The cast relies on the layout id resolving to this binding type.
    return (WeiwoActivityAppDetailsQrBinding)bind(component, view, R.layout.weiwo_activity_app_details_qr);
  }
}
