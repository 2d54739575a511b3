/*
 * Declares the typed handle for the schedule-add layout: one public final reference per view with
 * an ID, plus a bindable WeiWoScheduleAddViewModel slot. Callers get an instance through the
 * static inflate or bind methods. These go through the ViewDataBinding runtime with layout
 * weiwo_activity_schedule_add. The runtime builds a concrete subclass that resolves the views and
 * passes them to the protected constructor. Storing the view model is left to that subclass's
 * setViewModel; this class only reads the stored value back through getViewModel.
 */
package com.evberia.module.weiwo.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.evberia.module.weiwo.calendar.R;
import com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleAddViewModel;

/**
 * Abstract because the logic driven by the model lives in the subclass that implements
 * setViewModel.
 */
public abstract class WeiwoActivityScheduleAddBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so each refers to the same
   * view for the life of the binding.
   */
  @NonNull
  public final ImageView centerArrowRight;

  @NonNull
  public final TextView etGreatGroupEdit;

  @NonNull
  public final TextView etLocationEdit;

  @NonNull
  public final TextView etRegularRemindersEdit;

  @NonNull
  public final View horizontalLineTltle;

  @NonNull
  public final View horizontalLineUser;

  @NonNull
  public final ImageView ivAddPersonIcon;

  @NonNull
  public final ImageView ivAddPersonIcon2;

  @NonNull
  public final ImageView ivAddPersonRight;

  @NonNull
  public final ImageView ivBusyIcon;

  @NonNull
  public final ImageView ivBusyRight;

  @NonNull
  public final ImageView ivGreatGroupIcon;

  @NonNull
  public final ImageView ivGreatGroupRight;

  @NonNull
  public final ImageView ivLocationIcon;

  @NonNull
  public final ImageView ivLocationRight;

  @NonNull
  public final ImageView ivRegularRemindersIcon;

  @NonNull
  public final ImageView ivRegularRemindersRight;

  @NonNull
  public final ImageView ivScopeOfDisclosureIcon;

  @NonNull
  public final ImageView ivScopeOfDisclosureRight;

  @NonNull
  public final ImageView ivSelectMoreIcon;

  @NonNull
  public final ImageView ivSelectMoreRight;

  @NonNull
  public final ImageView ivThemeColorIcon;

  @NonNull
  public final ImageView ivThemeColorRight;

  @NonNull
  public final LinearLayout llMoreItemLayout;

  @NonNull
  public final LinearLayout llSetEndTimeLayout;

  @NonNull
  public final LinearLayout llSetStartTimeLayout;

  @NonNull
  public final LinearLayout llSetTimeTopLayout;

  /**
   * Exposed only as a view; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView personRecyclerView;

  @NonNull
  public final RelativeLayout rlAddPersonLayout;

  @NonNull
  public final RelativeLayout rlBusyLayout;

  @NonNull
  public final RelativeLayout rlCreatUsersLayout;

  @NonNull
  public final RelativeLayout rlEndTimeLayout;

  @NonNull
  public final RelativeLayout rlGreatGroupLayout;

  @NonNull
  public final RelativeLayout rlLocationLayout;

  @NonNull
  public final RelativeLayout rlRegularRemindersLayout;

  @NonNull
  public final RelativeLayout rlRootLayout;

  @NonNull
  public final RelativeLayout rlScheduleLayout;

  @NonNull
  public final RelativeLayout rlScopeOfDisclosureLayout;

  @NonNull
  public final RelativeLayout rlSelectMoreLayout;

  @NonNull
  public final RelativeLayout rlSetMeetingDataLayout;

  @NonNull
  public final RelativeLayout rlSetStartFinishTimeLayout;

  @NonNull
  public final RelativeLayout rlStartTimeLayout;

  @NonNull
  public final RelativeLayout rlThemeColorLayout;

  @NonNull
  public final RelativeLayout rlUsersLayout;

  @NonNull
  public final RelativeLayout rlWheelContextLayout;

  /**
   * Two separate title bar instances, both exposed, so callers choose which one to configure.
   */
  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  @NonNull
  public final WeiWoCustomTitleBar titleBar2;

  @NonNull
  public final TextView tvAddPerson;

  @NonNull
  public final TextView tvBusyEdit;

  @NonNull
  public final TextView tvCreatPerson;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndDateDay;

  @NonNull
  public final TextView tvEndDateHour;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvPersonCount;

  /**
   * Typed as EditText, unlike the other tv fields, so callers can read and change the text the
   * user types.
   */
  @NonNull
  public final EditText tvScheduleTitle;

  @NonNull
  public final TextView tvScopeOfDisclosure;

  @NonNull
  public final TextView tvSelectMoreEdit;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartDateDay;

  @NonNull
  public final TextView tvStartDateHour;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvThemeColorTitle;

  @Bindable
  protected WeiWoScheduleAddViewModel mViewModel;

  /**
   * Parameter order must match the order in which the subclass passes the resolved views, or
   * fields end up pointing at the wrong views. _localFieldCount tells the parent how many
   * observable fields to track.
   */
  protected WeiwoActivityScheduleAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView centerArrowRight, TextView etGreatGroupEdit,
      TextView etLocationEdit, TextView etRegularRemindersEdit, View horizontalLineTltle,
      View horizontalLineUser, ImageView ivAddPersonIcon, ImageView ivAddPersonIcon2,
      ImageView ivAddPersonRight, ImageView ivBusyIcon, ImageView ivBusyRight,
      ImageView ivGreatGroupIcon, ImageView ivGreatGroupRight, ImageView ivLocationIcon,
      ImageView ivLocationRight, ImageView ivRegularRemindersIcon,
      ImageView ivRegularRemindersRight, ImageView ivScopeOfDisclosureIcon,
      ImageView ivScopeOfDisclosureRight, ImageView ivSelectMoreIcon, ImageView ivSelectMoreRight,
      ImageView ivThemeColorIcon, ImageView ivThemeColorRight, LinearLayout llMoreItemLayout,
      LinearLayout llSetEndTimeLayout, LinearLayout llSetStartTimeLayout,
      LinearLayout llSetTimeTopLayout, RecyclerView personRecyclerView,
      RelativeLayout rlAddPersonLayout, RelativeLayout rlBusyLayout,
      RelativeLayout rlCreatUsersLayout, RelativeLayout rlEndTimeLayout,
      RelativeLayout rlGreatGroupLayout, RelativeLayout rlLocationLayout,
      RelativeLayout rlRegularRemindersLayout, RelativeLayout rlRootLayout,
      RelativeLayout rlScheduleLayout, RelativeLayout rlScopeOfDisclosureLayout,
      RelativeLayout rlSelectMoreLayout, RelativeLayout rlSetMeetingDataLayout,
      RelativeLayout rlSetStartFinishTimeLayout, RelativeLayout rlStartTimeLayout,
      RelativeLayout rlThemeColorLayout, RelativeLayout rlUsersLayout,
      RelativeLayout rlWheelContextLayout, WeiWoCustomTitleBar titleBar,
      WeiWoCustomTitleBar titleBar2, TextView tvAddPerson, TextView tvBusyEdit,
      TextView tvCreatPerson, TextView tvEndDate, TextView tvEndDateDay, TextView tvEndDateHour,
      TextView tvEndTime, TextView tvPersonCount, EditText tvScheduleTitle,
      TextView tvScopeOfDisclosure, TextView tvSelectMoreEdit, TextView tvStartDate,
      TextView tvStartDateDay, TextView tvStartDateHour, TextView tvStartTime,
      TextView tvThemeColorTitle) {
    // The parent is set up with the component and root before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.centerArrowRight = centerArrowRight;
    this.etGreatGroupEdit = etGreatGroupEdit;
    this.etLocationEdit = etLocationEdit;
    this.etRegularRemindersEdit = etRegularRemindersEdit;
    this.horizontalLineTltle = horizontalLineTltle;
    this.horizontalLineUser = horizontalLineUser;
    this.ivAddPersonIcon = ivAddPersonIcon;
    this.ivAddPersonIcon2 = ivAddPersonIcon2;
    this.ivAddPersonRight = ivAddPersonRight;
    this.ivBusyIcon = ivBusyIcon;
    this.ivBusyRight = ivBusyRight;
    this.ivGreatGroupIcon = ivGreatGroupIcon;
    this.ivGreatGroupRight = ivGreatGroupRight;
    this.ivLocationIcon = ivLocationIcon;
    this.ivLocationRight = ivLocationRight;
    this.ivRegularRemindersIcon = ivRegularRemindersIcon;
    this.ivRegularRemindersRight = ivRegularRemindersRight;
    this.ivScopeOfDisclosureIcon = ivScopeOfDisclosureIcon;
    this.ivScopeOfDisclosureRight = ivScopeOfDisclosureRight;
    this.ivSelectMoreIcon = ivSelectMoreIcon;
    this.ivSelectMoreRight = ivSelectMoreRight;
    this.ivThemeColorIcon = ivThemeColorIcon;
    this.ivThemeColorRight = ivThemeColorRight;
    this.llMoreItemLayout = llMoreItemLayout;
    this.llSetEndTimeLayout = llSetEndTimeLayout;
    this.llSetStartTimeLayout = llSetStartTimeLayout;
    this.llSetTimeTopLayout = llSetTimeTopLayout;
    this.personRecyclerView = personRecyclerView;
    this.rlAddPersonLayout = rlAddPersonLayout;
    this.rlBusyLayout = rlBusyLayout;
    this.rlCreatUsersLayout = rlCreatUsersLayout;
    this.rlEndTimeLayout = rlEndTimeLayout;
    this.rlGreatGroupLayout = rlGreatGroupLayout;
    this.rlLocationLayout = rlLocationLayout;
    this.rlRegularRemindersLayout = rlRegularRemindersLayout;
    this.rlRootLayout = rlRootLayout;
    this.rlScheduleLayout = rlScheduleLayout;
    this.rlScopeOfDisclosureLayout = rlScopeOfDisclosureLayout;
    this.rlSelectMoreLayout = rlSelectMoreLayout;
    this.rlSetMeetingDataLayout = rlSetMeetingDataLayout;
    this.rlSetStartFinishTimeLayout = rlSetStartFinishTimeLayout;
    this.rlStartTimeLayout = rlStartTimeLayout;
    this.rlThemeColorLayout = rlThemeColorLayout;
    this.rlUsersLayout = rlUsersLayout;
    this.rlWheelContextLayout = rlWheelContextLayout;
    this.titleBar = titleBar;
    this.titleBar2 = titleBar2;
    this.tvAddPerson = tvAddPerson;
    this.tvBusyEdit = tvBusyEdit;
    this.tvCreatPerson = tvCreatPerson;
    this.tvEndDate = tvEndDate;
    this.tvEndDateDay = tvEndDateDay;
    this.tvEndDateHour = tvEndDateHour;
    this.tvEndTime = tvEndTime;
    this.tvPersonCount = tvPersonCount;
    this.tvScheduleTitle = tvScheduleTitle;
    this.tvScopeOfDisclosure = tvScopeOfDisclosure;
    this.tvSelectMoreEdit = tvSelectMoreEdit;
    this.tvStartDate = tvStartDate;
    this.tvStartDateDay = tvStartDateDay;
    this.tvStartDateHour = tvStartDateHour;
    this.tvStartTime = tvStartTime;
    this.tvThemeColorTitle = tvThemeColorTitle;
  }

  /**
   * Implemented by the concrete binding, which stores the model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable WeiWoScheduleAddViewModel viewModel);

  @Nullable
  public WeiWoScheduleAddViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoActivityScheduleAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityScheduleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component is passed untyped to inflateInternal together with the layout ID.
    return ViewDataBinding.<WeiwoActivityScheduleAddBinding>inflateInternal(inflater, R.layout.weiwo_activity_schedule_add, null, false, component);
  }

  @NonNull
  public static WeiwoActivityScheduleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this form when a parent is available so the root's layout parameters are resolved. With
    // attachToRoot true, the view is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityScheduleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityScheduleAddBinding>inflateInternal(inflater, R.layout.weiwo_activity_schedule_add, root, attachToRoot, component);
  }

  public static WeiwoActivityScheduleAddBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityScheduleAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime mapping this layout ID to a subclass of this type.
    return (WeiwoActivityScheduleAddBinding)bind(component, view, R.layout.weiwo_activity_schedule_add);
  }
}
