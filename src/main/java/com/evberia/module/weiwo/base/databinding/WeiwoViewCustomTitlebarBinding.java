/*
 * Binds the weiwo_view_custom_titlebar layout: a RelativeLayout root with three image views and
 * two text views found by id. Both inflate overloads build the view tree and end in bind, which
 * checks the five children in declaration order and stops at the first one absent. rlTitleLayout
 * is not looked up; it is the root itself, so it and getRoot return one object.
 */
package com.evberia.module.weiwo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evberia.module.weiwo.base.R;

public final class WeiwoViewCustomTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final ImageView ivRightIconTwo;

  /**
   * Alias of rootView, set by a cast in bind; changes made through it also show up through
   * getRoot.
   */
  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final TextView tvMeetingTitle;

  @NonNull
  public final TextView tvRightText;

  private WeiwoViewCustomTitlebarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLeftIcon, @NonNull ImageView ivRightIcon,
      @NonNull ImageView ivRightIconTwo, @NonNull RelativeLayout rlTitleLayout,
      @NonNull TextView tvMeetingTitle, @NonNull TextView tvRightText) {
    this.rootView = rootView;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightIcon = ivRightIcon;
    this.ivRightIconTwo = ivRightIconTwo;
    this.rlTitleLayout = rlTitleLayout;
    this.tvMeetingTitle = tvMeetingTitle;
    this.tvRightText = tvRightText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeiwoViewCustomTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeiwoViewCustomTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weiwo_view_custom_titlebar, parent, false);
    // Adding the root after inflation keeps bind working on the layout root in both cases, because
    // inflating straight into the parent would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeiwoViewCustomTitlebarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = rootView.findViewById(id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView ivRightIcon = rootView.findViewById(id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_icon_two;
      ImageView ivRightIconTwo = rootView.findViewById(id);
      if (ivRightIconTwo == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a RelativeLayout fails here with
      // ClassCastException, but only after the three image views were found.
      RelativeLayout rlTitleLayout = (RelativeLayout) rootView;

      id = R.id.tv_meeting_title;
      TextView tvMeetingTitle = rootView.findViewById(id);
      if (tvMeetingTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = rootView.findViewById(id);
      if (tvRightText == null) {
        break missingId;
      }

      return new WeiwoViewCustomTitlebarBinding((RelativeLayout) rootView, ivLeftIcon, ivRightIcon,
          ivRightIconTwo, rlTitleLayout, tvMeetingTitle, tvRightText);
    }
    // If, say, tv_right_text is missing, the first four lookups and the cast succeed, id ends as
    // R.id.tv_right_text, and that id's name is resolved here for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
