package com.evberia.module.weiwo.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.meeting.R;

/**
 * Holds the views of dialog_share_meeting_layout: a share prompt; no code reads its views. Each
 * public field is set once in the constructor.
 */
public abstract class DialogShareMeetingLayoutBinding extends ViewDataBinding {
  protected DialogShareMeetingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogShareMeetingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareMeetingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShareMeetingLayoutBinding>inflateInternal(inflater, R.layout.dialog_share_meeting_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareMeetingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareMeetingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogShareMeetingLayoutBinding>inflateInternal(inflater, R.layout.dialog_share_meeting_layout, null, false, component);
  }

  public static DialogShareMeetingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareMeetingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogShareMeetingLayoutBinding)bind(component, view, R.layout.dialog_share_meeting_layout);
  }
}
