package com.evberia.module.weiwo.contacts.databinding;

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
import com.evberia.module.weiwo.contacts.R;
import com.evberia.module.weiwo.contacts.viewModel.WeiWoContactsViewModel;

/**
 * Holds the views of weiwo_activity_contacts: the title row with back icon and tab strip above the
 * pager of the organisation and search pages. Each public field is set once in the constructor.
 */
public abstract class WeiwoActivityContactsBinding extends ViewDataBinding {
  @NonNull
  public final WeTabLayout dilTablayout;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected WeiWoContactsViewModel mViewModel;

  protected WeiwoActivityContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setViewModel(@Nullable WeiWoContactsViewModel viewModel);

  @Nullable
  public WeiWoContactsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityContactsBinding>inflateInternal(inflater, R.layout.weiwo_activity_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityContactsBinding>inflateInternal(inflater, R.layout.weiwo_activity_contacts, null, false, component);
  }

  public static WeiwoActivityContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityContactsBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeiwoActivityContactsBinding)bind(component, view, R.layout.weiwo_activity_contacts);
  }
}
