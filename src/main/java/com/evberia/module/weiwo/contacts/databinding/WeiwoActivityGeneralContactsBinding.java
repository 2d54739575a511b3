package com.evberia.module.weiwo.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.contacts.R;
import com.evberia.module.weiwo.contacts.viewModel.WeiWoGeneralContactViewModel;

/**
 * Holds the views of weiwo_activity_general_contacts: the title bar of the frequent contacts
 * screen. Each public field is set once in the constructor.
 */
public abstract class WeiwoActivityGeneralContactsBinding extends ViewDataBinding {
  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  @Bindable
  protected WeiWoGeneralContactViewModel mViewModel;

  protected WeiwoActivityGeneralContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WeiWoCustomTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable WeiWoGeneralContactViewModel viewModel);

  @Nullable
  public WeiWoGeneralContactViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoActivityGeneralContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoActivityGeneralContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityGeneralContactsBinding>inflateInternal(inflater, R.layout.weiwo_activity_general_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoActivityGeneralContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoActivityGeneralContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityGeneralContactsBinding>inflateInternal(inflater, R.layout.weiwo_activity_general_contacts, null, false, component);
  }

  public static WeiwoActivityGeneralContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityGeneralContactsBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeiwoActivityGeneralContactsBinding)bind(component, view, R.layout.weiwo_activity_general_contacts);
  }
}
