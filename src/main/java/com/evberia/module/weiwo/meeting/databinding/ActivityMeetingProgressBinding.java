package com.evberia.module.weiwo.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.viewModel.MeetingProgressViewModel;

/**
 * Holds the views of activity_meeting_progress: the activity's own layout is an empty frame; the
 * meeting itself floats in a window (item_meeting_progress). Each public field is set once in the
 * constructor.
 */
public abstract class ActivityMeetingProgressBinding extends ViewDataBinding {
  @Bindable
  protected MeetingProgressViewModel mViewModel;

  protected ActivityMeetingProgressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable MeetingProgressViewModel viewModel);

  @Nullable
  public MeetingProgressViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMeetingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeetingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMeetingProgressBinding>inflateInternal(inflater, R.layout.activity_meeting_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeetingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeetingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMeetingProgressBinding>inflateInternal(inflater, R.layout.activity_meeting_progress, null, false, component);
  }

  public static ActivityMeetingProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeetingProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMeetingProgressBinding)bind(component, view, R.layout.activity_meeting_progress);
  }
}
