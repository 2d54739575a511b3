/*
 * Binds the weiwo_view_progress layout: a RelativeLayout root containing an RCRelativeLayout, a
 * TextView and a plain View. inflate builds the tree and delegates to bind, which looks the three
 * up by id in order and throws on the first one absent. Every field of a returned binding is
 * therefore set.
 */
package com.evberia.module.weiwo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evberia.module.weiwo.base.R;
import com.gcssloop.widget.RCRelativeLayout;

public final class WeiwoViewProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RCRelativeLayout cvProgressLayout;

  @NonNull
  public final TextView tvProgress;

  /**
   * Declared as plain View, so any view type under v_progress_view passes the lookup; callers that
   * need a subclass must cast it themselves.
   */
  @NonNull
  public final View vProgressView;

  private WeiwoViewProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull RCRelativeLayout cvProgressLayout, @NonNull TextView tvProgress,
      @NonNull View vProgressView) {
    this.rootView = rootView;
    this.cvProgressLayout = cvProgressLayout;
    this.tvProgress = tvProgress;
    this.vProgressView = vProgressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeiwoViewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeiwoViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weiwo_view_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeiwoViewProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_progress_layout;
      // The type is checked only by the cast on assignment; a view with this id of another class
      // throws ClassCastException rather than the missing-view error.
      RCRelativeLayout cvProgressLayout = rootView.findViewById(id);
      if (cvProgressLayout == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.v_progress_view;
      View vProgressView = rootView.findViewById(id);
      if (vProgressView == null) {
        break missingId;
      }

      return new WeiwoViewProgressBinding((RelativeLayout) rootView, cvProgressLayout, tvProgress,
          vProgressView);
    }
    // For example, a layout lacking tv_progress breaks here with id equal to R.id.tv_progress,
    // after cv_progress_layout was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
