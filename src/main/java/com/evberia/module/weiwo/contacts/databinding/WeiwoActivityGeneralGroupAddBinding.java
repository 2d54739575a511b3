package com.evberia.module.weiwo.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.contacts.R;
import com.evberia.module.weiwo.contacts.viewModel.WeiwoGeneralGroupAddViewModel;

/**
 * Holds the views of weiwo_activity_general_group_add: the title bar, the group name and details
 * fields, the add-member entry and the members list. Each public field is set once in the
 * constructor.
 */
public abstract class WeiwoActivityGeneralGroupAddBinding extends ViewDataBinding {
  @NonNull
  public final EditText etGroupDetails;

  @NonNull
  public final EditText etGroupName;

  @NonNull
  public final RecyclerView recyclerviewMember;

  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  @NonNull
  public final TextView tvAddMember;

  @Bindable
  protected WeiwoGeneralGroupAddViewModel mViewModel;

  protected WeiwoActivityGeneralGroupAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etGroupDetails,
      EditText etGroupName,
      RecyclerView recyclerviewMember,
      WeiWoCustomTitleBar titleBar,
      TextView tvAddMember) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etGroupDetails = etGroupDetails;
    this.etGroupName = etGroupName;
    this.recyclerviewMember = recyclerviewMember;
    this.titleBar = titleBar;
    this.tvAddMember = tvAddMember;
  }

  public abstract void setViewModel(@Nullable WeiwoGeneralGroupAddViewModel viewModel);

  @Nullable
  public WeiwoGeneralGroupAddViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoActivityGeneralGroupAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoActivityGeneralGroupAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityGeneralGroupAddBinding>inflateInternal(inflater, R.layout.weiwo_activity_general_group_add, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoActivityGeneralGroupAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoActivityGeneralGroupAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityGeneralGroupAddBinding>inflateInternal(inflater, R.layout.weiwo_activity_general_group_add, null, false, component);
  }

  public static WeiwoActivityGeneralGroupAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityGeneralGroupAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeiwoActivityGeneralGroupAddBinding)bind(component, view, R.layout.weiwo_activity_general_group_add);
  }
}
