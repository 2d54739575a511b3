package com.evberia.module.weiwo.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingMemberListViewModel;

/**
 * Holds the views of weiwo_fragment_meeting_member_list: the list of the meeting's members. Each
 * public field is set once in the constructor.
 */
public abstract class WeiwoFragmentMeetingMemberListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected WeiWoMeetingMemberListViewModel mViewModel;

  protected WeiwoFragmentMeetingMemberListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable WeiWoMeetingMemberListViewModel viewModel);

  @Nullable
  public WeiWoMeetingMemberListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoFragmentMeetingMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoFragmentMeetingMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoFragmentMeetingMemberListBinding>inflateInternal(inflater, R.layout.weiwo_fragment_meeting_member_list, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoFragmentMeetingMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoFragmentMeetingMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoFragmentMeetingMemberListBinding>inflateInternal(inflater, R.layout.weiwo_fragment_meeting_member_list, null, false, component);
  }

  public static WeiwoFragmentMeetingMemberListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoFragmentMeetingMemberListBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeiwoFragmentMeetingMemberListBinding)bind(component, view, R.layout.weiwo_fragment_meeting_member_list);
  }
}
