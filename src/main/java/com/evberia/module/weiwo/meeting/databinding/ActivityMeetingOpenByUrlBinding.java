package com.evberia.module.weiwo.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.viewModel.MeetingOpenByUrlViewModel;

/**
 * Holds the views of activity_meeting_open_by_url: the title bar, the meeting's details, the member
 * grid, the not-found notice and the join button. Each public field is set once in the constructor.
 */
public abstract class ActivityMeetingOpenByUrlBinding extends ViewDataBinding {
  @NonNull
  public final GridView gv;

  @NonNull
  public final Button joinMeeting;

  @NonNull
  public final LinearLayout llMeetingInfo;

  @NonNull
  public final LinearLayout llNone;

  @NonNull
  public final LinearLayout llTitleBarLayout;

  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  @NonNull
  public final TextView tvAdmin;

  @NonNull
  public final TextView tvBeginPersion;

  @NonNull
  public final TextView tvBeginTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvNone;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected MeetingOpenByUrlViewModel mViewModel;

  protected ActivityMeetingOpenByUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gv,
      Button joinMeeting,
      LinearLayout llMeetingInfo,
      LinearLayout llNone,
      LinearLayout llTitleBarLayout,
      WeiWoCustomTitleBar titleBar,
      TextView tvAdmin,
      TextView tvBeginPersion,
      TextView tvBeginTime,
      TextView tvEndTime,
      TextView tvNone,
      TextView tvSum,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gv = gv;
    this.joinMeeting = joinMeeting;
    this.llMeetingInfo = llMeetingInfo;
    this.llNone = llNone;
    this.llTitleBarLayout = llTitleBarLayout;
    this.titleBar = titleBar;
    this.tvAdmin = tvAdmin;
    this.tvBeginPersion = tvBeginPersion;
    this.tvBeginTime = tvBeginTime;
    this.tvEndTime = tvEndTime;
    this.tvNone = tvNone;
    this.tvSum = tvSum;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable MeetingOpenByUrlViewModel viewModel);

  @Nullable
  public MeetingOpenByUrlViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMeetingOpenByUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeetingOpenByUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMeetingOpenByUrlBinding>inflateInternal(inflater, R.layout.activity_meeting_open_by_url, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeetingOpenByUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeetingOpenByUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMeetingOpenByUrlBinding>inflateInternal(inflater, R.layout.activity_meeting_open_by_url, null, false, component);
  }

  public static ActivityMeetingOpenByUrlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeetingOpenByUrlBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMeetingOpenByUrlBinding)bind(component, view, R.layout.activity_meeting_open_by_url);
  }
}
