/*
 * Declares the typed view holder for the weiwo_activity_finish_meeting_details layout. It exposes
 * a title bar, a card, two named column LinearLayouts, three more LinearLayouts, and fourteen
 * TextViews, most of them value views paired with a matching Title view. Callers reach the views
 * through the final fields and read the view model through getViewModel, while the subclass
 * decides what setViewModel does. The inflate and bind overloads share one path: the shorter ones
 * add DataBindingUtil's default component and defer to the longer ones, which pass this layout's
 * id to ViewDataBinding.
 */
package com.evberia.module.weiwo.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.viewModel.WeiWoFinishMeetingDetailsViewModel;

public abstract class WeiwoActivityFinishMeetingDetailsBinding extends ViewDataBinding {
  /**
   * The card is exposed by itself so a caller can act on it as a whole, for example changing its
   * visibility, without touching the text views.
   */
  @NonNull
  public final CardView cardFinishMeetingData;

  /**
   * Exposed as a layout rather than as text, so a caller can change the visibility of that whole
   * block in one call instead of per text view.
   */
  @NonNull
  public final LinearLayout llLiveRecordingLayout;

  /**
   * The left and right column layouts are kept as fields so a caller can act on a column as a
   * unit.
   */
  @NonNull
  public final LinearLayout llMeetingDataLeftLayout;

  @NonNull
  public final LinearLayout llMeetingDataRightLayout;

  @NonNull
  public final LinearLayout llMeetingWatchCountLayout;

  @NonNull
  public final LinearLayout llMeetingWatchTimeLayout;

  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  @NonNull
  public final TextView tvFinishMeetingAnchor;

  @NonNull
  public final TextView tvFinishMeetingTitle;

  /**
   * Value views come paired with a view of the same name ending in Title. Both are exposed, so a
   * caller may set the label as well as the value.
   */
  @NonNull
  public final TextView tvMeetingEndTime;

  @NonNull
  public final TextView tvMeetingEndTimeTitle;

  @NonNull
  public final TextView tvMeetingJoinCount;

  @NonNull
  public final TextView tvMeetingJoinCountTitle;

  @NonNull
  public final TextView tvMeetingStartTime;

  @NonNull
  public final TextView tvMeetingStartTimeTitle;

  @NonNull
  public final TextView tvMeetingUncommittedCount;

  @NonNull
  public final TextView tvMeetingUncommittedCountTitle;

  @NonNull
  public final TextView tvMeetingWatchCount;

  @NonNull
  public final TextView tvMeetingWatchCountTitle;

  @NonNull
  public final TextView tvMeetingWatchTime;

  @NonNull
  public final TextView tvMeetingWatchTimeTitle;

  /**
   * Starts null and only changes through setViewModel, so getViewModel returns null until a model
   * is set.
   */
  @Bindable
  protected WeiWoFinishMeetingDetailsViewModel mViewModel;

  /**
   * The twenty-one views arrive in alphabetical field order. Many arguments share the TextView
   * type, so swapping two of them still compiles but wires text to the wrong view, and the
   * subclass call must match this order exactly.
   */
  protected WeiwoActivityFinishMeetingDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardFinishMeetingData, LinearLayout llLiveRecordingLayout,
      LinearLayout llMeetingDataLeftLayout, LinearLayout llMeetingDataRightLayout,
      LinearLayout llMeetingWatchCountLayout, LinearLayout llMeetingWatchTimeLayout,
      WeiWoCustomTitleBar titleBar, TextView tvFinishMeetingAnchor, TextView tvFinishMeetingTitle,
      TextView tvMeetingEndTime, TextView tvMeetingEndTimeTitle, TextView tvMeetingJoinCount,
      TextView tvMeetingJoinCountTitle, TextView tvMeetingStartTime,
      TextView tvMeetingStartTimeTitle, TextView tvMeetingUncommittedCount,
      TextView tvMeetingUncommittedCountTitle, TextView tvMeetingWatchCount,
      TextView tvMeetingWatchCountTitle, TextView tvMeetingWatchTime,
      TextView tvMeetingWatchTimeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFinishMeetingData = cardFinishMeetingData;
    this.llLiveRecordingLayout = llLiveRecordingLayout;
    this.llMeetingDataLeftLayout = llMeetingDataLeftLayout;
    this.llMeetingDataRightLayout = llMeetingDataRightLayout;
    this.llMeetingWatchCountLayout = llMeetingWatchCountLayout;
    this.llMeetingWatchTimeLayout = llMeetingWatchTimeLayout;
    this.titleBar = titleBar;
    this.tvFinishMeetingAnchor = tvFinishMeetingAnchor;
    this.tvFinishMeetingTitle = tvFinishMeetingTitle;
    this.tvMeetingEndTime = tvMeetingEndTime;
    this.tvMeetingEndTimeTitle = tvMeetingEndTimeTitle;
    this.tvMeetingJoinCount = tvMeetingJoinCount;
    this.tvMeetingJoinCountTitle = tvMeetingJoinCountTitle;
    this.tvMeetingStartTime = tvMeetingStartTime;
    this.tvMeetingStartTimeTitle = tvMeetingStartTimeTitle;
    this.tvMeetingUncommittedCount = tvMeetingUncommittedCount;
    this.tvMeetingUncommittedCountTitle = tvMeetingUncommittedCountTitle;
    this.tvMeetingWatchCount = tvMeetingWatchCount;
    this.tvMeetingWatchCountTitle = tvMeetingWatchCountTitle;
    this.tvMeetingWatchTime = tvMeetingWatchTime;
    this.tvMeetingWatchTimeTitle = tvMeetingWatchTimeTitle;
  }

  /**
   * Abstract so the subclass decides what storing a model triggers.
   */
  public abstract void setViewModel(
      @Nullable WeiWoFinishMeetingDetailsViewModel viewModel);

  @Nullable
  public WeiWoFinishMeetingDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoActivityFinishMeetingDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityFinishMeetingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is the only thing that ties this binding to
    // weiwo_activity_finish_meeting_details, so it has to be the id whose views the constructor
    // expects.
    return ViewDataBinding.<WeiwoActivityFinishMeetingDetailsBinding>inflateInternal(inflater, R.layout.weiwo_activity_finish_meeting_details, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoActivityFinishMeetingDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityFinishMeetingDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the root comes back detached and ready for
    // setContentView.
    return ViewDataBinding.<WeiwoActivityFinishMeetingDetailsBinding>inflateInternal(inflater, R.layout.weiwo_activity_finish_meeting_details, null, false, component);
  }

  public static WeiwoActivityFinishMeetingDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityFinishMeetingDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Used when the view tree already exists. The cast assumes the view was inflated from this
    // same layout.
    return (WeiwoActivityFinishMeetingDetailsBinding)bind(component, view, R.layout.weiwo_activity_finish_meeting_details);
  }
}
