package com.evberia.module.weiwo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.live.R;
import com.evberia.module.weiwo.live.viewModel.LivingHtmlViewModel;

/**
 * Holds the views of weiwo_activity_living_html: the title bar and the web page of the live room.
 * Each public field is set once in the constructor.
 */
public abstract class WeiwoActivityLivingHtmlBinding extends ViewDataBinding {
  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  @NonNull
  public final WebView webView;

  @Bindable
  protected LivingHtmlViewModel mViewModel;

  protected WeiwoActivityLivingHtmlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WeiWoCustomTitleBar titleBar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable LivingHtmlViewModel viewModel);

  @Nullable
  public LivingHtmlViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoActivityLivingHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoActivityLivingHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityLivingHtmlBinding>inflateInternal(inflater, R.layout.weiwo_activity_living_html, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoActivityLivingHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoActivityLivingHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityLivingHtmlBinding>inflateInternal(inflater, R.layout.weiwo_activity_living_html, null, false, component);
  }

  public static WeiwoActivityLivingHtmlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityLivingHtmlBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeiwoActivityLivingHtmlBinding)bind(component, view, R.layout.weiwo_activity_living_html);
  }
}
