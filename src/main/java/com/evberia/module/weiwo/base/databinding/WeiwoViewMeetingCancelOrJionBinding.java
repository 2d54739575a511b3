/*
 * Binds the weiwo_view_meeting_cancel_or_jion layout, a LinearLayout root holding an icon
 * ImageView and a TextView. Both inflate overloads end in bind. bind looks up iv_title_icon, takes
 * the root itself as llMeetingCancelOrJionLayout, then looks up tv_title_text, and builds the
 * binding only when both children exist. The root therefore appears twice, through getRoot and as
 * llMeetingCancelOrJionLayout.
 */
package com.evberia.module.weiwo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evberia.module.weiwo.base.R;

public final class WeiwoViewMeetingCancelOrJionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitleIcon;

  /**
   * Not searched for by id; bind casts the root into it, so it can never be a separate child view.
   */
  @NonNull
  public final LinearLayout llMeetingCancelOrJionLayout;

  @NonNull
  public final TextView tvTitleText;

  private WeiwoViewMeetingCancelOrJionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTitleIcon, @NonNull LinearLayout llMeetingCancelOrJionLayout,
      @NonNull TextView tvTitleText) {
    this.rootView = rootView;
    this.ivTitleIcon = ivTitleIcon;
    this.llMeetingCancelOrJionLayout = llMeetingCancelOrJionLayout;
    this.tvTitleText = tvTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeiwoViewMeetingCancelOrJionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeiwoViewMeetingCancelOrJionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weiwo_view_meeting_cancel_or_jion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeiwoViewMeetingCancelOrJionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_title_icon;
      ImageView ivTitleIcon = rootView.findViewById(id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      // Cast from the root after the icon lookup; a root that is not a LinearLayout throws
      // ClassCastException here, before tv_title_text is checked.
      LinearLayout llMeetingCancelOrJionLayout = (LinearLayout) rootView;

      id = R.id.tv_title_text;
      TextView tvTitleText = rootView.findViewById(id);
      if (tvTitleText == null) {
        break missingId;
      }

      return new WeiwoViewMeetingCancelOrJionBinding((LinearLayout) rootView, ivTitleIcon,
          llMeetingCancelOrJionLayout, tvTitleText);
    }
    // id still holds the last id tried, so the message names the first of the two children that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
