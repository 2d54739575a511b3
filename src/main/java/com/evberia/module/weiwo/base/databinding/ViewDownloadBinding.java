/*
 * Inflates or wraps the view_download layout and holds typed references to its root and four text
 * views, each found once by id so callers need no further lookups. Both inflate overloads end in
 * bind, which checks every required view and throws a NullPointerException naming the first id it
 * cannot find. The root must be a RelativeLayout, and layoutBg is that same root object rather
 * than a child.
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

public final class ViewDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind stores the root itself here, so layoutBg and getRoot() return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutBg;

  @NonNull
  public final TextView tipsLoadingMsg;

  @NonNull
  public final TextView tipsTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDown;

  private ViewDownloadBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layoutBg,
      @NonNull TextView tipsLoadingMsg, @NonNull TextView tipsTitle, @NonNull TextView tvCancel,
      @NonNull TextView tvDown) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.tipsLoadingMsg = tipsLoadingMsg;
    this.tipsTitle = tipsTitle;
    this.tvCancel = tvCancel;
    this.tvDown = tvDown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; attaching is done by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDownloadBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than with the missing-view error.
      RelativeLayout layoutBg = (RelativeLayout) rootView;

      id = R.id.tips_loading_msg;
      TextView tipsLoadingMsg = (TextView) rootView.findViewById(id);
      if (tipsLoadingMsg == null) {
        break missingId;
      }

      id = R.id.tips_title;
      TextView tipsTitle = (TextView) rootView.findViewById(id);
      if (tipsTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_down;
      TextView tvDown = (TextView) rootView.findViewById(id);
      if (tvDown == null) {
        break missingId;
      }

      return new ViewDownloadBinding((RelativeLayout) rootView, layoutBg, tipsLoadingMsg,
          tipsTitle, tvCancel, tvDown);
    }
    // Reached only through a break; for example, if tips_loading_msg is found but tips_title is
    // not, id still holds R.id.tips_title and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
