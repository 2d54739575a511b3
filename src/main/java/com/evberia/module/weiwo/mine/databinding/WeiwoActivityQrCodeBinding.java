/*
 * Exposes the title bar of the weiwo_activity_qr_code layout and a WeiWoQrCodeViewModel for a
 * concrete subclass to store. Each static factory passes this layout resource and a binding
 * component to the library. A component passed in is used as given; otherwise the process default
 * is used. The library creates the binding and supplies the title bar through the protected
 * constructor.
 */
package com.evberia.module.weiwo.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.mine.R;
import com.evberia.module.weiwo.mine.viewModel.WeiWoQrCodeViewModel;

public abstract class WeiwoActivityQrCodeBinding extends ViewDataBinding {
  public final WeiWoCustomTitleBar titleBar;

  /**
   * Null until a subclass's setViewModel stores a model.
   */
  @Bindable
  protected WeiWoQrCodeViewModel mViewModel;

  /**
   * titleBar is the only view field; the root layout has no field here.
   */
  protected WeiwoActivityQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WeiWoCustomTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(WeiWoQrCodeViewModel viewModel);

  public WeiWoQrCodeViewModel getViewModel() {
    return mViewModel;
  }

  public static WeiwoActivityQrCodeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static WeiwoActivityQrCodeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root only lends layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<WeiwoActivityQrCodeBinding>inflateInternal(inflater, R.layout.weiwo_activity_qr_code, root, attachToRoot, component);
  }

  public static WeiwoActivityQrCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static WeiwoActivityQrCodeBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with a null parent, so the caller must attach the returned root view.
    return ViewDataBinding.<WeiwoActivityQrCodeBinding>inflateInternal(inflater, R.layout.weiwo_activity_qr_code, null, false, component);
  }

  public static WeiwoActivityQrCodeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static WeiwoActivityQrCodeBinding bind(View view, Object component) {
    // view should be the root of weiwo_activity_qr_code, because the library chooses the binding
    // from that layout id before the cast.
    return (WeiwoActivityQrCodeBinding)bind(component, view, R.layout.weiwo_activity_qr_code);
  }
}
