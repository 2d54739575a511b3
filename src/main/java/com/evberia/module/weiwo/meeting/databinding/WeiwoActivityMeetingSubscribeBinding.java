/*
 * Holds typed references to the views of the meeting-subscribe layout,
 * R.layout.weiwo_activity_meeting_subscribe, together with a bindable
 * WeiWoMeetingSubscribeViewModel. Callers obtain an instance through the static inflate or bind
 * methods, which hand the layout id to ViewDataBinding and return the result as this type; the
 * constructor is protected, so those methods are the public way in. After obtaining a binding, a
 * caller passes a view model to setViewModel and can read it back with getViewModel. How
 * setViewModel stores the model is left to a concrete subclass.
 */
package com.evberia.module.weiwo.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.lib.common.weiget.switchbutton.SwitchButton;
import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingSubscribeViewModel;

/**
 * 预约会议页面布局
 */
public abstract class WeiwoActivityMeetingSubscribeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etLivePassword;

  @NonNull
  public final EditText etMeetingPassword;

  @NonNull
  public final EditText etMeetingTitle;

  @NonNull
  public final ImageView ivAddUserLeftIcon;

  @NonNull
  public final ImageView ivAdminLeftIcon;

  @NonNull
  public final ImageView ivAdminRight;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivJoinMeetingWayDownMean;

  @NonNull
  public final ImageView ivLiveIcon;

  /**
   * The field name ivMeeitngTitleIcon is used as it stands; renaming it changes the public field
   * that other classes compile against.
   */
  @NonNull
  public final ImageView ivMeeitngTitleIcon;

  @NonNull
  public final ImageView ivPasswordLeftIcon;

  /**
   * Typed as RelativeLayout even though it shares the ll prefix with the LinearLayout fields
   * nearby, so its children take RelativeLayout.LayoutParams.
   */
  @NonNull
  public final RelativeLayout llAddUserLayout;

  @NonNull
  public final LinearLayout llDropDownMeanLayout;

  /**
   * Also a RelativeLayout despite the ll prefix.
   */
  @NonNull
  public final RelativeLayout llLayoutAdminLayout;

  @NonNull
  public final LinearLayout llLiveLayout;

  @NonNull
  public final LinearLayout llMeetingEndTimeLayout;

  @NonNull
  public final LinearLayout llMeetingStartTimeLayout;

  @NonNull
  public final LinearLayout llSetEndTimeLayout;

  @NonNull
  public final LinearLayout llSetMeeting;

  @NonNull
  public final LinearLayout llSetStartTimeLayout;

  @NonNull
  public final LinearLayout llSetTimeTopLayout;

  @NonNull
  public final RelativeLayout rlArrowRightLayout;

  @NonNull
  public final RelativeLayout rlArrowRightSetownLayout;

  @NonNull
  public final RelativeLayout rlJoinMeetingWayLayout;

  @NonNull
  public final RelativeLayout rlLiveLayout;

  @NonNull
  public final RelativeLayout rlLivePasswordLayout;

  @NonNull
  public final RelativeLayout rlMeetingPasswordLayout;

  @NonNull
  public final RelativeLayout rlMeetingPasswordTitleLayout;

  @NonNull
  public final RelativeLayout rlMeetingStartEndTimeLayout;

  @NonNull
  public final RelativeLayout rlMeetingTitleLayout;

  @NonNull
  public final RelativeLayout rlMeetingUserLayout;

  @NonNull
  public final RelativeLayout rlSetMeetingDataLayout;

  @NonNull
  public final RelativeLayout rlSetStartFinishTimeLayout;

  @NonNull
  public final RelativeLayout rlStartLiveLayout;

  @NonNull
  public final RelativeLayout rlWheelContextLayout;

  /**
   * Scrolling container for the page content, usable where nested scrolling with the RecyclerView
   * below matters.
   */
  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final SwitchButton switchMeetingLive;

  /**
   * The name switchMeetingPasswrod is used as it stands, like the other field names.
   */
  @NonNull
  public final SwitchButton switchMeetingPasswrod;

  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  /**
   * A second, separate title bar reference; both titleBar and titleBar2 are required, non-null
   * fields.
   */
  @NonNull
  public final WeiWoCustomTitleBar titleBar2;

  @NonNull
  public final TextView tvAdminName;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvJoinMeetingWay;

  @NonNull
  public final TextView tvJoinMeetingWayTitle;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvMeetingEndDate;

  @NonNull
  public final TextView tvMeetingEndTime;

  @NonNull
  public final TextView tvMeetingStartDate;

  @NonNull
  public final TextView tvMeetingStartTime;

  @NonNull
  public final TextView tvPasswordTitle;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartLiveTitle;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvUserStatus;

  /**
   * This class sets neither an adapter nor a layout manager on the list, so the caller must attach
   * both before items appear.
   */
  @NonNull
  public final RecyclerView userJoinMeetingRecyclerview;

  /**
   * These fields are typed only as View, so only View methods such as setVisibility are available
   * without a cast.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewLiveLine;

  @NonNull
  public final View viewLiveLine2;

  @NonNull
  public final View viewPasswordLine;

  @NonNull
  public final View viewUserLine;

  @Bindable
  protected WeiWoMeetingSubscribeViewModel mViewModel;

  /**
   * Views arrive positionally in a fixed order. Many parameters share a type, such as the many
   * RelativeLayout or TextView ones, so passing two in swapped order still compiles but binds the
   * wrong views.
   */
  protected WeiwoActivityMeetingSubscribeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, EditText etLivePassword, EditText etMeetingPassword,
      EditText etMeetingTitle, ImageView ivAddUserLeftIcon, ImageView ivAdminLeftIcon,
      ImageView ivAdminRight, ImageView ivArrowRight, ImageView ivJoinMeetingWayDownMean,
      ImageView ivLiveIcon, ImageView ivMeeitngTitleIcon, ImageView ivPasswordLeftIcon,
      RelativeLayout llAddUserLayout, LinearLayout llDropDownMeanLayout,
      RelativeLayout llLayoutAdminLayout, LinearLayout llLiveLayout,
      LinearLayout llMeetingEndTimeLayout, LinearLayout llMeetingStartTimeLayout,
      LinearLayout llSetEndTimeLayout, LinearLayout llSetMeeting, LinearLayout llSetStartTimeLayout,
      LinearLayout llSetTimeTopLayout, RelativeLayout rlArrowRightLayout,
      RelativeLayout rlArrowRightSetownLayout, RelativeLayout rlJoinMeetingWayLayout,
      RelativeLayout rlLiveLayout, RelativeLayout rlLivePasswordLayout,
      RelativeLayout rlMeetingPasswordLayout, RelativeLayout rlMeetingPasswordTitleLayout,
      RelativeLayout rlMeetingStartEndTimeLayout, RelativeLayout rlMeetingTitleLayout,
      RelativeLayout rlMeetingUserLayout, RelativeLayout rlSetMeetingDataLayout,
      RelativeLayout rlSetStartFinishTimeLayout, RelativeLayout rlStartLiveLayout,
      RelativeLayout rlWheelContextLayout, NestedScrollView scrollview,
      SwitchButton switchMeetingLive, SwitchButton switchMeetingPasswrod,
      WeiWoCustomTitleBar titleBar, WeiWoCustomTitleBar titleBar2, TextView tvAdminName,
      TextView tvEndDate, TextView tvEndTime, TextView tvJoinMeetingWay,
      TextView tvJoinMeetingWayTitle, TextView tvLiveTitle, TextView tvMeetingEndDate,
      TextView tvMeetingEndTime, TextView tvMeetingStartDate, TextView tvMeetingStartTime,
      TextView tvPasswordTitle, TextView tvStartDate, TextView tvStartLiveTitle,
      TextView tvStartTime, TextView tvUserStatus, RecyclerView userJoinMeetingRecyclerview,
      View viewDivider, View viewLiveLine, View viewLiveLine2, View viewPasswordLine,
      View viewUserLine) {
    // ViewDataBinding receives the binding component, the root view and the count of locally
    // observed fields; Java requires this call before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored as given, with no null check, so a null passed in ends up in a field
    // marked @NonNull.
    this.btnSubmit = btnSubmit;
    this.etLivePassword = etLivePassword;
    this.etMeetingPassword = etMeetingPassword;
    this.etMeetingTitle = etMeetingTitle;
    this.ivAddUserLeftIcon = ivAddUserLeftIcon;
    this.ivAdminLeftIcon = ivAdminLeftIcon;
    this.ivAdminRight = ivAdminRight;
    this.ivArrowRight = ivArrowRight;
    this.ivJoinMeetingWayDownMean = ivJoinMeetingWayDownMean;
    this.ivLiveIcon = ivLiveIcon;
    this.ivMeeitngTitleIcon = ivMeeitngTitleIcon;
    this.ivPasswordLeftIcon = ivPasswordLeftIcon;
    this.llAddUserLayout = llAddUserLayout;
    this.llDropDownMeanLayout = llDropDownMeanLayout;
    this.llLayoutAdminLayout = llLayoutAdminLayout;
    this.llLiveLayout = llLiveLayout;
    this.llMeetingEndTimeLayout = llMeetingEndTimeLayout;
    this.llMeetingStartTimeLayout = llMeetingStartTimeLayout;
    this.llSetEndTimeLayout = llSetEndTimeLayout;
    this.llSetMeeting = llSetMeeting;
    this.llSetStartTimeLayout = llSetStartTimeLayout;
    this.llSetTimeTopLayout = llSetTimeTopLayout;
    this.rlArrowRightLayout = rlArrowRightLayout;
    this.rlArrowRightSetownLayout = rlArrowRightSetownLayout;
    this.rlJoinMeetingWayLayout = rlJoinMeetingWayLayout;
    this.rlLiveLayout = rlLiveLayout;
    this.rlLivePasswordLayout = rlLivePasswordLayout;
    this.rlMeetingPasswordLayout = rlMeetingPasswordLayout;
    this.rlMeetingPasswordTitleLayout = rlMeetingPasswordTitleLayout;
    this.rlMeetingStartEndTimeLayout = rlMeetingStartEndTimeLayout;
    this.rlMeetingTitleLayout = rlMeetingTitleLayout;
    this.rlMeetingUserLayout = rlMeetingUserLayout;
    this.rlSetMeetingDataLayout = rlSetMeetingDataLayout;
    this.rlSetStartFinishTimeLayout = rlSetStartFinishTimeLayout;
    this.rlStartLiveLayout = rlStartLiveLayout;
    this.rlWheelContextLayout = rlWheelContextLayout;
    this.scrollview = scrollview;
    this.switchMeetingLive = switchMeetingLive;
    this.switchMeetingPasswrod = switchMeetingPasswrod;
    this.titleBar = titleBar;
    this.titleBar2 = titleBar2;
    this.tvAdminName = tvAdminName;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvJoinMeetingWay = tvJoinMeetingWay;
    this.tvJoinMeetingWayTitle = tvJoinMeetingWayTitle;
    this.tvLiveTitle = tvLiveTitle;
    this.tvMeetingEndDate = tvMeetingEndDate;
    this.tvMeetingEndTime = tvMeetingEndTime;
    this.tvMeetingStartDate = tvMeetingStartDate;
    this.tvMeetingStartTime = tvMeetingStartTime;
    this.tvPasswordTitle = tvPasswordTitle;
    this.tvStartDate = tvStartDate;
    this.tvStartLiveTitle = tvStartLiveTitle;
    this.tvStartTime = tvStartTime;
    this.tvUserStatus = tvUserStatus;
    this.userJoinMeetingRecyclerview = userJoinMeetingRecyclerview;
    this.viewDivider = viewDivider;
    this.viewLiveLine = viewLiveLine;
    this.viewLiveLine2 = viewLiveLine2;
    this.viewPasswordLine = viewPasswordLine;
    this.viewUserLine = viewUserLine;
  }

  /**
   * Abstract, so the concrete binding decides how the model is stored and how bound views are
   * refreshed; null is an accepted argument.
   */
  public abstract void setViewModel(@Nullable WeiWoMeetingSubscribeViewModel viewModel);

  /**
   * Returns whatever mViewModel currently holds, which is null before any view model has been
   * assigned.
   */
  @Nullable
  public WeiWoMeetingSubscribeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true and a non-null root, LayoutInflater adds the new view to root; with
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static WeiwoActivityMeetingSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload using DataBindingUtil's default component, so most
    // callers never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityMeetingSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.weiwo_activity_meeting_subscribe and returns the binding
    // tied to it; the overload is deprecated only because of the explicit component parameter.
    return ViewDataBinding.<WeiwoActivityMeetingSubscribeBinding>inflateInternal(inflater, R.layout.weiwo_activity_meeting_subscribe, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, for example when the activity will pass binding.getRoot() to
   * setContentView itself.
   */
  @NonNull
  public static WeiwoActivityMeetingSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityMeetingSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false mean the inflated view is not attached and gets no layout
    // parameters from a parent until it is added somewhere.
    return ViewDataBinding.<WeiwoActivityMeetingSubscribeBinding>inflateInternal(inflater, R.layout.weiwo_activity_meeting_subscribe, null, false, component);
  }

  /**
   * For a view already inflated from this same layout; uses the default component like the short
   * inflate overloads.
   */
  public static WeiwoActivityMeetingSubscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityMeetingSubscribeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the component, the view and this layout id to ViewDataBinding's bind, then casts the
    // result to this binding type.
    return (WeiwoActivityMeetingSubscribeBinding)bind(component, view, R.layout.weiwo_activity_meeting_subscribe);
  }
}
