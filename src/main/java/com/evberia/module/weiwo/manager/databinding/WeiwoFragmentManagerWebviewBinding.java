package com.evberia.module.weiwo.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.manager.R;
import com.evberia.module.weiwo.manager.viewmodel.WeiWoWebViewViewModel;

/**
 * Holds the views of weiwo_fragment_manager_webview: the web page. Each public field is set once in
 * the constructor.
 */
public abstract class WeiwoFragmentManagerWebviewBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  @Bindable
  protected WeiWoWebViewViewModel mViewModel;

  protected WeiwoFragmentManagerWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable WeiWoWebViewViewModel viewModel);

  @Nullable
  public WeiWoWebViewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoFragmentManagerWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoFragmentManagerWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoFragmentManagerWebviewBinding>inflateInternal(inflater, R.layout.weiwo_fragment_manager_webview, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoFragmentManagerWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoFragmentManagerWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoFragmentManagerWebviewBinding>inflateInternal(inflater, R.layout.weiwo_fragment_manager_webview, null, false, component);
  }

  public static WeiwoFragmentManagerWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoFragmentManagerWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeiwoFragmentManagerWebviewBinding)bind(component, view, R.layout.weiwo_fragment_manager_webview);
  }
}
