/*
 * Binds the weiwo_view_right_icon_left_title layout: a LinearLayout root with an ImageView
 * iv_meeting_details_icon and a TextView tv_meeting_details_title. inflate creates the tree and
 * passes it to bind. bind checks the icon, takes the root as llMeetingDetailsLayout, then checks
 * the title, and returns an immutable holder only if both children exist. llMeetingDetailsLayout
 * and getRoot return the same LinearLayout.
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

public final class WeiwoViewRightIconLeftTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMeetingDetailsIcon;

  @NonNull
  public final LinearLayout llMeetingDetailsLayout;

  @NonNull
  public final TextView tvMeetingDetailsTitle;

  private WeiwoViewRightIconLeftTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMeetingDetailsIcon, @NonNull LinearLayout llMeetingDetailsLayout,
      @NonNull TextView tvMeetingDetailsTitle) {
    this.rootView = rootView;
    this.ivMeetingDetailsIcon = ivMeetingDetailsIcon;
    this.llMeetingDetailsLayout = llMeetingDetailsLayout;
    this.tvMeetingDetailsTitle = tvMeetingDetailsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeiwoViewRightIconLeftTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeiwoViewRightIconLeftTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weiwo_view_right_icon_left_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeiwoViewRightIconLeftTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_meeting_details_icon;
      ImageView ivMeetingDetailsIcon = rootView.findViewById(id);
      if (ivMeetingDetailsIcon == null) {
        break missingId;
      }

      // Needs no null check, since the root is non-null by contract; unlike the two children, it
      // is obtained by a cast rather than by findViewById.
      LinearLayout llMeetingDetailsLayout = (LinearLayout) rootView;

      id = R.id.tv_meeting_details_title;
      TextView tvMeetingDetailsTitle = rootView.findViewById(id);
      if (tvMeetingDetailsTitle == null) {
        break missingId;
      }

      return new WeiwoViewRightIconLeftTitleBinding((LinearLayout) rootView, ivMeetingDetailsIcon,
          llMeetingDetailsLayout, tvMeetingDetailsTitle);
    }
    // Resolves the failing id to its resource name for the message. The binding is never
    // half-built, since the constructor runs only after both lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
