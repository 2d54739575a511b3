/*
 * Declares the typed view handle for the meeting management screen layout, holding its content
 * container, its title bar and a bindable view-model slot. Static inflate overloads inflate
 * weiwo_activity_meeting_manage, and the bind overloads attach to a tree that is already inflated.
 * All of them route to the data binding library, which returns the concrete subclass that
 * implements setViewModel.
 */
package com.evberia.module.weiwo.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingManageViewModel;

public abstract class WeiwoActivityMeetingManageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  /**
   * Only subclasses write this; getViewModel returns the value last set, or null.
   */
  @Bindable
  protected WeiWoMeetingManageViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass can watch; the subclass shown
   * passes 0.
   */
  protected WeiwoActivityMeetingManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlContent, WeiWoCustomTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlContent = rlContent;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable WeiWoMeetingManageViewModel viewModel);

  @Nullable
  public WeiWoMeetingManageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoActivityMeetingManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated tree joins
    // root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityMeetingManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityMeetingManageBinding>inflateInternal(inflater, R.layout.weiwo_activity_meeting_manage, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoActivityMeetingManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityMeetingManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result anywhere.
    return ViewDataBinding.<WeiwoActivityMeetingManageBinding>inflateInternal(inflater, R.layout.weiwo_activity_meeting_manage, null, false, component);
  }

  public static WeiwoActivityMeetingManageBinding bind(@NonNull View view) {
    // Binds a view that already holds this layout's tree, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityMeetingManageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the matching binding class; the cast assumes view came
    // from weiwo_activity_meeting_manage.
    return (WeiwoActivityMeetingManageBinding)bind(component, view, R.layout.weiwo_activity_meeting_manage);
  }
}
