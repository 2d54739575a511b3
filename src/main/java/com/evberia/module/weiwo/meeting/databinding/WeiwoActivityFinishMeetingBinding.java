/*
 * Declares the typed view holder for the weiwo_activity_finish_meeting layout. Final fields expose
 * a title bar, a card holding an icon and a marquee, and a recycler list, and getViewModel reads
 * back the stored view model. The static inflate and bind methods are the entry points. Each short
 * overload fills in DataBindingUtil's default component and calls the longer one, which passes
 * this layout's id to ViewDataBinding so the matching subclass constructor fills the fields.
 */
package com.evberia.module.weiwo.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.viewModel.WeiwoFinishMeetingViewModel;
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * Abstract so that callers depend only on the fields and setViewModel, while the Impl subclass
 * supplies the view lookup and dirty tracking.
 */
public abstract class WeiwoActivityFinishMeetingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView finishMeetingRecyclerview;

  @NonNull
  public final CardView meetingMarqueeCardview;

  @NonNull
  public final ImageView meetingMarqueeTitleIcon;

  @NonNull
  public final MarqueeView meetingMarqueeView;

  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  /**
   * Holds whatever was last passed to setViewModel. It starts null, so getViewModel returns null
   * until a model is set.
   */
  @Bindable
  protected WeiwoFinishMeetingViewModel mViewModel;

  protected WeiwoActivityFinishMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView finishMeetingRecyclerview, CardView meetingMarqueeCardview,
      ImageView meetingMarqueeTitleIcon, MarqueeView meetingMarqueeView,
      WeiWoCustomTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.finishMeetingRecyclerview = finishMeetingRecyclerview;
    this.meetingMarqueeCardview = meetingMarqueeCardview;
    this.meetingMarqueeTitleIcon = meetingMarqueeTitleIcon;
    this.meetingMarqueeView = meetingMarqueeView;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable WeiwoFinishMeetingViewModel viewModel);

  @Nullable
  public WeiwoFinishMeetingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoActivityFinishMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root. With false, root only supplies layout
    // parameters and the caller still has to add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityFinishMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityFinishMeetingBinding>inflateInternal(inflater, R.layout.weiwo_activity_finish_meeting, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoActivityFinishMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityFinishMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach here, so the returned root is detached, which is the form
    // an activity hands to setContentView.
    return ViewDataBinding.<WeiwoActivityFinishMeetingBinding>inflateInternal(inflater, R.layout.weiwo_activity_finish_meeting, null, false, component);
  }

  public static WeiwoActivityFinishMeetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityFinishMeetingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated. The layout id tells the library which binding to
    // build, and the cast assumes the view really came from this layout.
    return (WeiwoActivityFinishMeetingBinding)bind(component, view, R.layout.weiwo_activity_finish_meeting);
  }
}
