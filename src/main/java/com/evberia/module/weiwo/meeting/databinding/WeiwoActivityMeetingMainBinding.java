/*
 * Declares the typed view handle for the meeting main screen layout. It holds fourteen view
 * references fixed at construction and a bindable view-model slot. Static factories either inflate
 * the layout or attach to a tree that is already inflated, and every factory ends in the data
 * binding library, which returns the concrete subclass. That subclass implements setViewModel and
 * pushes view-model state into the views. Callers get an instance through inflate or bind, keep it
 * for the screen's life, then set the view model so the layout's expressions and click handlers
 * take effect.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.base.widget.ShareMeanBottom;
import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingMainViewModel;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class WeiwoActivityMeetingMainBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDragFloatAction;

  @NonNull
  public final ImageView ivAppointmentMeeting;

  @NonNull
  public final ImageView ivImmediatelyMeeting;

  @NonNull
  public final ImageView ivNoDataBg;

  @NonNull
  public final LinearLayout llMeetingStateLayout;

  @NonNull
  public final CardView meetingMarqueeCardview;

  @NonNull
  public final ImageView meetingMarqueeTitleIcon;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlNoDataLayout;

  @NonNull
  public final ShareMeanBottom shareMean;

  @NonNull
  public final SimpleMarqueeView simpleMarqueeview;

  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  @NonNull
  public final TextView tvNoDataTitle;

  @NonNull
  public final RecyclerView waitMeetingRecyclerview;

  @Bindable
  protected WeiWoMeetingMainViewModel mViewModel;

  /**
   * Receives views the subclass has already located and only stores them; _localFieldCount tells
   * the base class how many observable fields the subclass may register listeners on.
   */
  protected WeiwoActivityMeetingMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDragFloatAction, ImageView ivAppointmentMeeting, ImageView ivImmediatelyMeeting,
      ImageView ivNoDataBg, LinearLayout llMeetingStateLayout, CardView meetingMarqueeCardview,
      ImageView meetingMarqueeTitleIcon, SmartRefreshLayout refreshLayout,
      RelativeLayout rlNoDataLayout, ShareMeanBottom shareMean, SimpleMarqueeView simpleMarqueeview,
      WeiWoCustomTitleBar titleBar, TextView tvNoDataTitle, RecyclerView waitMeetingRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDragFloatAction = btnDragFloatAction;
    this.ivAppointmentMeeting = ivAppointmentMeeting;
    this.ivImmediatelyMeeting = ivImmediatelyMeeting;
    this.ivNoDataBg = ivNoDataBg;
    this.llMeetingStateLayout = llMeetingStateLayout;
    this.meetingMarqueeCardview = meetingMarqueeCardview;
    this.meetingMarqueeTitleIcon = meetingMarqueeTitleIcon;
    this.refreshLayout = refreshLayout;
    this.rlNoDataLayout = rlNoDataLayout;
    this.shareMean = shareMean;
    this.simpleMarqueeview = simpleMarqueeview;
    this.titleBar = titleBar;
    this.tvNoDataTitle = tvNoDataTitle;
    this.waitMeetingRecyclerview = waitMeetingRecyclerview;
  }

  /**
   * Null is accepted here, and the subclass decides which bindings a new view model marks dirty.
   */
  public abstract void setViewModel(@Nullable WeiWoMeetingMainViewModel viewModel);

  @Nullable
  public WeiWoMeetingMainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoActivityMeetingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the inflated tree is added to
    // root, otherwise root only supplies layout parameters for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityMeetingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and returns the binding the library
    // created for that tree's root.
    return ViewDataBinding.<WeiwoActivityMeetingMainBinding>inflateInternal(inflater, R.layout.weiwo_activity_meeting_main, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoActivityMeetingMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityMeetingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityMeetingMainBinding>inflateInternal(inflater, R.layout.weiwo_activity_meeting_main, null, false, component);
  }

  public static WeiwoActivityMeetingMainBinding bind(@NonNull View view) {
    // Attaches to a tree that is already inflated instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityMeetingMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the library can pick the matching binding class; the cast assumes
    // view came from weiwo_activity_meeting_main.
    return (WeiwoActivityMeetingMainBinding)bind(component, view, R.layout.weiwo_activity_meeting_main);
  }
}
