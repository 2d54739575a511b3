package com.evberia.module.weiwo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.main.R;
import com.evberia.module.weiwo.main.viewmodel.X5WebViewFragmentViewModel;
import com.tencent.smtt.sdk.WebView;

/**
 * Holds the views of weiwo_fragment_tencent_x5_webview: a title row whose icons open the personal
 * page, the voice assistant and the top-right menu, above the web view. Each public field is set
 * once in the constructor.
 */
public abstract class WeiwoFragmentTencentX5WebviewBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  @Bindable
  protected X5WebViewFragmentViewModel mViewModel;

  protected WeiwoFragmentTencentX5WebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable X5WebViewFragmentViewModel viewModel);

  @Nullable
  public X5WebViewFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoFragmentTencentX5WebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoFragmentTencentX5WebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoFragmentTencentX5WebviewBinding>inflateInternal(inflater, R.layout.weiwo_fragment_tencent_x5_webview, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoFragmentTencentX5WebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoFragmentTencentX5WebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoFragmentTencentX5WebviewBinding>inflateInternal(inflater, R.layout.weiwo_fragment_tencent_x5_webview, null, false, component);
  }

  public static WeiwoFragmentTencentX5WebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoFragmentTencentX5WebviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeiwoFragmentTencentX5WebviewBinding)bind(component, view, R.layout.weiwo_fragment_tencent_x5_webview);
  }
}
