/*
 * Wraps one inflated badge layout and keeps direct references to its icon, its text and its root
 * RelativeLayout, so callers need no repeated lookups. Instances come only from bind, which
 * callers use either directly on an existing view tree or through inflate, which first inflates
 * the layout resource and then hands its root to bind.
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

public final class WeiwoViewRightTopBadgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBadgeIcon;

  @NonNull
  public final RelativeLayout rlBadgeRightTopLayout;

  @NonNull
  public final TextView tvBadgeText;

  private WeiwoViewRightTopBadgeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBadgeIcon, @NonNull RelativeLayout rlBadgeRightTopLayout,
      @NonNull TextView tvBadgeText) {
    this.rootView = rootView;
    this.ivBadgeIcon = ivBadgeIcon;
    this.rlBadgeRightTopLayout = rlBadgeRightTopLayout;
    this.tvBadgeText = tvBadgeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeiwoViewRightTopBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeiwoViewRightTopBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true. The parent still supplies
    // matching layout params, and addView does the attaching so that inflate returns the layout
    // root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.weiwo_view_right_top_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeiwoViewRightTopBadgeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so after a break the exception names the first
    // missing view.
    missingId: {
      id = R.id.iv_badge_icon;
      ImageView ivBadgeIcon = rootView.findViewById(id);
      if (ivBadgeIcon == null) {
        break missingId;
      }

      // The root view doubles as this field, so no lookup is needed. The cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout rlBadgeRightTopLayout = (RelativeLayout) rootView;

      id = R.id.tv_badge_text;
      TextView tvBadgeText = rootView.findViewById(id);
      if (tvBadgeText == null) {
        break missingId;
      }

      return new WeiwoViewRightTopBadgeBinding((RelativeLayout) rootView, ivBadgeIcon,
          rlBadgeRightTopLayout, tvBadgeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
