package com.evberia.module.weiwo.appshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.viewmodel.WeiWoMyAppViewModel;
import com.stx.xhb.androidx.XBanner;

/**
 * Holds the views of weiwo_fragment_my_app: the banner, the common apps (shown or edited), the
 * edit/save button and the downloaded apps. Each public field is set once in the constructor.
 */
public abstract class WeiwoFragmentMyAppBinding extends ViewDataBinding {
  @NonNull
  public final XBanner banner;

  @NonNull
  public final TextView btnEditShowMainApp;

  @NonNull
  public final RecyclerView downloadAppRecyclerview;

  @NonNull
  public final RecyclerView editMainAppRecyclerview;

  @NonNull
  public final ImageView ivNoAppBg;

  @NonNull
  public final RecyclerView showMainRecyclerview;

  @Bindable
  protected WeiWoMyAppViewModel mViewModel;

  protected WeiwoFragmentMyAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XBanner banner,
      TextView btnEditShowMainApp,
      RecyclerView downloadAppRecyclerview,
      RecyclerView editMainAppRecyclerview,
      ImageView ivNoAppBg,
      RecyclerView showMainRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnEditShowMainApp = btnEditShowMainApp;
    this.downloadAppRecyclerview = downloadAppRecyclerview;
    this.editMainAppRecyclerview = editMainAppRecyclerview;
    this.ivNoAppBg = ivNoAppBg;
    this.showMainRecyclerview = showMainRecyclerview;
  }

  public abstract void setViewModel(@Nullable WeiWoMyAppViewModel viewModel);

  @Nullable
  public WeiWoMyAppViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoFragmentMyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoFragmentMyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoFragmentMyAppBinding>inflateInternal(inflater, R.layout.weiwo_fragment_my_app, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoFragmentMyAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoFragmentMyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoFragmentMyAppBinding>inflateInternal(inflater, R.layout.weiwo_fragment_my_app, null, false, component);
  }

  public static WeiwoFragmentMyAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoFragmentMyAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeiwoFragmentMyAppBinding)bind(component, view, R.layout.weiwo_fragment_my_app);
  }
}
