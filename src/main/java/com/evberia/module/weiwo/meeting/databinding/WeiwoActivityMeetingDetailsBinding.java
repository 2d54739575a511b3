/*
 * Holds references to each view in the meeting details layout plus the bound view model, and
 * offers static factories that either inflate that layout or bind to a view that already shows it.
 * The overloads without a component pass DataBindingUtil's default component to their matching
 * overload, which calls into ViewDataBinding with the fixed layout resource. setViewModel is
 * abstract, so a concrete subclass writes mViewModel and getViewModel reads it back.
 */
package com.evberia.module.weiwo.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingDetailsViewModel;

/**
 * Abstract: a concrete subclass supplies setViewModel and the binding work. Each view field is
 * public, final and non-null, set once by the constructor.
 */
public abstract class WeiwoActivityMeetingDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnJoinMeeting;

  @NonNull
  public final Button btnMeetingManage;

  @NonNull
  public final ImageView ivJoinLeftIcon;

  @NonNull
  public final ImageView ivWaitLeftIcon;

  @NonNull
  public final LinearLayout llBottomBtnLayout;

  /**
   * Typed as a RelativeLayout even though its name starts like the LinearLayout fields, so code
   * that treats it as a LinearLayout would fail at the cast.
   */
  @NonNull
  public final RelativeLayout llJoinTitleLayout;

  @NonNull
  public final LinearLayout llMeetingTitleLayout;

  @NonNull
  public final LinearLayout llRootLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlTopLayout;

  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  @NonNull
  public final TextView tvCreaterContent;

  @NonNull
  public final TextView tvCreaterTitle;

  @NonNull
  public final TextView tvEndTimeContent;

  @NonNull
  public final TextView tvEndTimeTitle;

  @NonNull
  public final TextView tvExpectEndTimeContent;

  @NonNull
  public final TextView tvExpectEndTimeTitle;

  @NonNull
  public final TextView tvExpectStartTimeContent;

  @NonNull
  public final TextView tvExpectStartTimeTitle;

  @NonNull
  public final TextView tvJoinTitle;

  @NonNull
  public final TextView tvMeetingCodeText;

  @NonNull
  public final TextView tvMeetingCodeTitle;

  @NonNull
  public final TextView tvMeetingTitle;

  @NonNull
  public final TextView tvOwnContent;

  @NonNull
  public final TextView tvOwnTitle;

  @NonNull
  public final TextView tvStartTimeContent;

  @NonNull
  public final TextView tvStartTimeTitle;

  @NonNull
  public final View vLineBelowTitle;

  @Bindable
  protected WeiWoMeetingDetailsViewModel mViewModel;

  /**
   * Hands _localFieldCount to ViewDataBinding, which uses it to size its tracking of observed
   * fields. The view arguments are stored by position, so a caller must pass them in exactly this
   * order or views end up in the wrong fields.
   */
  protected WeiwoActivityMeetingDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnJoinMeeting, Button btnMeetingManage, ImageView ivJoinLeftIcon,
      ImageView ivWaitLeftIcon, LinearLayout llBottomBtnLayout, RelativeLayout llJoinTitleLayout,
      LinearLayout llMeetingTitleLayout, LinearLayout llRootLayout, RecyclerView recyclerview,
      RelativeLayout rlTopLayout, WeiWoCustomTitleBar titleBar, TextView tvCreaterContent,
      TextView tvCreaterTitle, TextView tvEndTimeContent, TextView tvEndTimeTitle,
      TextView tvExpectEndTimeContent, TextView tvExpectEndTimeTitle,
      TextView tvExpectStartTimeContent, TextView tvExpectStartTimeTitle, TextView tvJoinTitle,
      TextView tvMeetingCodeText, TextView tvMeetingCodeTitle, TextView tvMeetingTitle,
      TextView tvOwnContent, TextView tvOwnTitle, TextView tvStartTimeContent,
      TextView tvStartTimeTitle, View vLineBelowTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJoinMeeting = btnJoinMeeting;
    this.btnMeetingManage = btnMeetingManage;
    this.ivJoinLeftIcon = ivJoinLeftIcon;
    this.ivWaitLeftIcon = ivWaitLeftIcon;
    this.llBottomBtnLayout = llBottomBtnLayout;
    this.llJoinTitleLayout = llJoinTitleLayout;
    this.llMeetingTitleLayout = llMeetingTitleLayout;
    this.llRootLayout = llRootLayout;
    this.recyclerview = recyclerview;
    this.rlTopLayout = rlTopLayout;
    this.titleBar = titleBar;
    this.tvCreaterContent = tvCreaterContent;
    this.tvCreaterTitle = tvCreaterTitle;
    this.tvEndTimeContent = tvEndTimeContent;
    this.tvEndTimeTitle = tvEndTimeTitle;
    this.tvExpectEndTimeContent = tvExpectEndTimeContent;
    this.tvExpectEndTimeTitle = tvExpectEndTimeTitle;
    this.tvExpectStartTimeContent = tvExpectStartTimeContent;
    this.tvExpectStartTimeTitle = tvExpectStartTimeTitle;
    this.tvJoinTitle = tvJoinTitle;
    this.tvMeetingCodeText = tvMeetingCodeText;
    this.tvMeetingCodeTitle = tvMeetingCodeTitle;
    this.tvMeetingTitle = tvMeetingTitle;
    this.tvOwnContent = tvOwnContent;
    this.tvOwnTitle = tvOwnTitle;
    this.tvStartTimeContent = tvStartTimeContent;
    this.tvStartTimeTitle = tvStartTimeTitle;
    this.vLineBelowTitle = vLineBelowTitle;
  }

  /**
   * Accepts null, which leaves the binding with no model.
   */
  public abstract void setViewModel(@Nullable WeiWoMeetingDetailsViewModel viewModel);

  @Nullable
  public WeiWoMeetingDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoActivityMeetingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityMeetingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed meeting details layout. When attachToRoot is true the new view is added
    // to root, and root also supplies the layout params for the inflated view.
    return ViewDataBinding.<WeiwoActivityMeetingDetailsBinding>inflateInternal(inflater, R.layout.weiwo_activity_meeting_details, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoActivityMeetingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the overload below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityMeetingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view unattached, so the caller must add it
    // to a hierarchy, for example with setContentView.
    return ViewDataBinding.<WeiwoActivityMeetingDetailsBinding>inflateInternal(inflater, R.layout.weiwo_activity_meeting_details, null, false, component);
  }

  public static WeiwoActivityMeetingDetailsBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityMeetingDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an existing view through ViewDataBinding.bind with this layout's id and casts the
    // result to this type, so the view should be the root of an inflated meeting details layout.
    return (WeiwoActivityMeetingDetailsBinding)bind(component, view, R.layout.weiwo_activity_meeting_details);
  }
}
