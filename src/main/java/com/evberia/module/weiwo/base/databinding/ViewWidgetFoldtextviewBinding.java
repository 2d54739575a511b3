/*
 * Binds the view_widget_foldtextview layout, whose root is a LinearLayout holding an image view
 * and a text view with ids ivFold and tvFold. inflate delegates to bind, which resolves both ids
 * and throws a NullPointerException naming whichever is missing first, checking ivFold before
 * tvFold.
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

public final class ViewWidgetFoldtextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFold;

  @NonNull
  public final TextView tvFold;

  private ViewWidgetFoldtextviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFold,
      @NonNull TextView tvFold) {
    this.rootView = rootView;
    this.ivFold = ivFold;
    this.tvFold = tvFold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWidgetFoldtextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWidgetFoldtextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; addView below does the attaching, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.view_widget_foldtextview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWidgetFoldtextviewBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivFold;
      ImageView ivFold = (ImageView) rootView.findViewById(id);
      if (ivFold == null) {
        break missingId;
      }

      id = R.id.tvFold;
      TextView tvFold = (TextView) rootView.findViewById(id);
      if (tvFold == null) {
        break missingId;
      }

      // The LinearLayout cast of the root is checked only at this point, after both child lookups
      // have succeeded.
      return new ViewWidgetFoldtextviewBinding((LinearLayout) rootView, ivFold, tvFold);
    }
    // If ivFold is absent, id still equals R.id.ivFold here and tvFold is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
