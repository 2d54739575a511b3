package com.evberia.module.weiwo.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.manager.R;
import com.evberia.module.weiwo.manager.viewmodel.WeiWoHomeWebViewModel;

/**
 * Holds the views of weiwo_fragment_home_web: a title row over its background image, whose icons
 * open the personal page, the voice assistant and the top-right menu, above the web page. Each
 * public field is set once in the constructor.
 */
public abstract class WeiwoFragmentHomeWebBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBga;

  @NonNull
  public final WebView webView;

  @Bindable
  protected WeiWoHomeWebViewModel mViewModel;

  protected WeiwoFragmentHomeWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBga,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBga = ivBga;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable WeiWoHomeWebViewModel viewModel);

  @Nullable
  public WeiWoHomeWebViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoFragmentHomeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoFragmentHomeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoFragmentHomeWebBinding>inflateInternal(inflater, R.layout.weiwo_fragment_home_web, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoFragmentHomeWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoFragmentHomeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoFragmentHomeWebBinding>inflateInternal(inflater, R.layout.weiwo_fragment_home_web, null, false, component);
  }

  public static WeiwoFragmentHomeWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoFragmentHomeWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeiwoFragmentHomeWebBinding)bind(component, view, R.layout.weiwo_fragment_home_web);
  }
}
