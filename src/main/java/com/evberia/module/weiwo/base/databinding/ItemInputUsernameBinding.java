/*
 * Wraps a layout whose root LinearLayout holds two EditTexts, two ImageViews and two TextViews,
 * and exposes all six as final fields. inflate builds the layout and passes the root to bind. bind
 * looks up the six children by id in a fixed order and throws a NullPointerException naming the
 * first one it cannot find. getRoot returns the root view.
 */
package com.evberia.module.weiwo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evberia.module.weiwo.base.R;

/**
 * Instances exist only after all six lookups succeed, so no field is null.
 */
public final class ItemInputUsernameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputPasswordContent;

  @NonNull
  public final EditText etInputUsernameContent;

  @NonNull
  public final ImageView ivInputPasswordTitle;

  @NonNull
  public final ImageView ivInputUsernameTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  /**
   * The argument order must match the fields. The two EditTexts share a type, as do the two
   * ImageViews, so swapping them still compiles but binds the wrong view.
   */
  private ItemInputUsernameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInputPasswordContent, @NonNull EditText etInputUsernameContent,
      @NonNull ImageView ivInputPasswordTitle, @NonNull ImageView ivInputUsernameTitle,
      @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.etInputPasswordContent = etInputPasswordContent;
    this.etInputUsernameContent = etInputUsernameContent;
    this.ivInputPasswordTitle = ivInputPasswordTitle;
    this.ivInputUsernameTitle = ivInputUsernameTitle;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when a parent is given; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_input_username, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputUsernameBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    missingId: {
      // Lookups run in field order, so if both tv_cancel and tv_ok are missing, the exception
      // names tv_cancel.
      id = R.id.et_input_password_content;
      EditText etInputPasswordContent = rootView.findViewById(id);
      if (etInputPasswordContent == null) {
        break missingId;
      }

      id = R.id.et_input_username_content;
      EditText etInputUsernameContent = rootView.findViewById(id);
      if (etInputUsernameContent == null) {
        break missingId;
      }

      id = R.id.iv_input_password_title;
      ImageView ivInputPasswordTitle = rootView.findViewById(id);
      if (ivInputPasswordTitle == null) {
        break missingId;
      }

      id = R.id.iv_input_username_title;
      ImageView ivInputUsernameTitle = rootView.findViewById(id);
      if (ivInputUsernameTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, after all six lookups have succeeded.
      return new ItemInputUsernameBinding((LinearLayout) rootView, etInputPasswordContent,
          etInputUsernameContent, ivInputPasswordTitle, ivInputUsernameTitle, tvCancel, tvOk);
    }
    // id still holds the lookup that failed, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
