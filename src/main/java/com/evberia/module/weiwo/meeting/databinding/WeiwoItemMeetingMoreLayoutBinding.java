package com.evberia.module.weiwo.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.meeting.R;

/**
 * Holds the views of weiwo_item_meeting_more_layout: the three rows of the meeting's "more" sheet:
 * own video, names and network speed. Each public field is set once in the constructor.
 */
public abstract class WeiwoItemMeetingMoreLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNetSpeedView;

  @NonNull
  public final ImageView ivToggleName;

  @NonNull
  public final ImageView ivToggleSelfView;

  @NonNull
  public final LinearLayout llNetSpeedView;

  @NonNull
  public final LinearLayout llToggleName;

  @NonNull
  public final LinearLayout llToggleSelfView;

  @NonNull
  public final TextView tvNetSpeedView;

  @NonNull
  public final TextView tvToggleName;

  @NonNull
  public final TextView tvToggleSelfView;

  protected WeiwoItemMeetingMoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNetSpeedView,
      ImageView ivToggleName,
      ImageView ivToggleSelfView,
      LinearLayout llNetSpeedView,
      LinearLayout llToggleName,
      LinearLayout llToggleSelfView,
      TextView tvNetSpeedView,
      TextView tvToggleName,
      TextView tvToggleSelfView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNetSpeedView = ivNetSpeedView;
    this.ivToggleName = ivToggleName;
    this.ivToggleSelfView = ivToggleSelfView;
    this.llNetSpeedView = llNetSpeedView;
    this.llToggleName = llToggleName;
    this.llToggleSelfView = llToggleSelfView;
    this.tvNetSpeedView = tvNetSpeedView;
    this.tvToggleName = tvToggleName;
    this.tvToggleSelfView = tvToggleSelfView;
  }

  @NonNull
  public static WeiwoItemMeetingMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoItemMeetingMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoItemMeetingMoreLayoutBinding>inflateInternal(inflater, R.layout.weiwo_item_meeting_more_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoItemMeetingMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoItemMeetingMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoItemMeetingMoreLayoutBinding>inflateInternal(inflater, R.layout.weiwo_item_meeting_more_layout, null, false, component);
  }

  public static WeiwoItemMeetingMoreLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoItemMeetingMoreLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeiwoItemMeetingMoreLayoutBinding)bind(component, view, R.layout.weiwo_item_meeting_more_layout);
  }
}
