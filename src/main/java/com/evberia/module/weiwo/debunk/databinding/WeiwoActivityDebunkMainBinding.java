package com.evberia.module.weiwo.debunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evberia.module.weiwo.base.widget.tab.WeTabLayout;
import com.evberia.module.weiwo.debunk.R;
import com.evberia.module.weiwo.debunk.viewModel.WeiWoDebunkMainViewModel;

/**
 * Holds the views of weiwo_activity_debunk_main: the title row with back icon and tab strip above
 * the pager of the popular and latest complaints. Each public field is set once in the constructor.
 */
public abstract class WeiwoActivityDebunkMainBinding extends ViewDataBinding {
  @NonNull
  public final WeTabLayout dilTablayout;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected WeiWoDebunkMainViewModel mViewModel;

  protected WeiwoActivityDebunkMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WeTabLayout dilTablayout,
      ImageView ivLeftIcon,
      RelativeLayout rlTitleLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dilTablayout = dilTablayout;
    this.ivLeftIcon = ivLeftIcon;
    this.rlTitleLayout = rlTitleLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable WeiWoDebunkMainViewModel viewModel);

  @Nullable
  public WeiWoDebunkMainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoActivityDebunkMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoActivityDebunkMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityDebunkMainBinding>inflateInternal(inflater, R.layout.weiwo_activity_debunk_main, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoActivityDebunkMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoActivityDebunkMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityDebunkMainBinding>inflateInternal(inflater, R.layout.weiwo_activity_debunk_main, null, false, component);
  }

  public static WeiwoActivityDebunkMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityDebunkMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeiwoActivityDebunkMainBinding)bind(component, view, R.layout.weiwo_activity_debunk_main);
  }
}
