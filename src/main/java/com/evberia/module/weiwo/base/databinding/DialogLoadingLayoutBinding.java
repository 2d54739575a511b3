/*
 * Wraps a layout whose root LinearLayout holds a ProgressBar and a TextView, and exposes them as
 * final fields. Both inflate overloads inflate the layout and hand the root to bind. bind finds
 * each child by id and throws a NullPointerException naming the first missing id.
 */
package com.evberia.module.weiwo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evberia.module.weiwo.base.R;

/**
 * Only bind constructs instances, so once one exists every field is non-null.
 */
public final class DialogLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRootLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvWaitDialogText;

  private DialogLoadingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRootLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView tvWaitDialogText) {
    this.rootView = rootView;
    this.llRootLayout = llRootLayout;
    this.progressBar = progressBar;
    this.tvWaitDialogText = tvWaitDialogText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same object as llRootLayout, because bind passes the root for both.
    return rootView;
  }

  @NonNull
  public static DialogLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params, while
    // attaching is left to the flag below.
    View root = inflater.inflate(R.layout.dialog_loading_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    missingId: {
      // The root itself becomes llRootLayout, and a root of any other type throws
      // ClassCastException before any lookup.
      LinearLayout llRootLayout = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_wait_dialog_text;
      TextView tvWaitDialogText = rootView.findViewById(id);
      if (tvWaitDialogText == null) {
        break missingId;
      }

      return new DialogLoadingLayoutBinding((LinearLayout) rootView, llRootLayout, progressBar,
          tvWaitDialogText);
    }
    // getResourceName turns the numeric id into its full resource name for the message, such as
    // one ending in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
