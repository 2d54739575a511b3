package com.evberia.module.weiwo.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.contacts.R;
import com.evberia.module.weiwo.contacts.viewModel.WeiWoGeneralContactListViewModel;

/**
 * Holds the views of weiwo_activity_general_contact_list: the title bar, the frequent contacts list
 * and the submit button that the view model shows while picking. Each public field is set once in
 * the constructor.
 */
public abstract class WeiwoActivityGeneralContactListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  @Bindable
  protected WeiWoGeneralContactListViewModel mViewModel;

  protected WeiwoActivityGeneralContactListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit,
      RecyclerView recyclerview,
      WeiWoCustomTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.recyclerview = recyclerview;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable WeiWoGeneralContactListViewModel viewModel);

  @Nullable
  public WeiWoGeneralContactListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoActivityGeneralContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoActivityGeneralContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityGeneralContactListBinding>inflateInternal(inflater, R.layout.weiwo_activity_general_contact_list, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoActivityGeneralContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoActivityGeneralContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityGeneralContactListBinding>inflateInternal(inflater, R.layout.weiwo_activity_general_contact_list, null, false, component);
  }

  public static WeiwoActivityGeneralContactListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityGeneralContactListBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeiwoActivityGeneralContactListBinding)bind(component, view, R.layout.weiwo_activity_general_contact_list);
  }
}
