/*
 * Inflates or wraps the view_progress layout and keeps typed references to a NumberProgressBar and
 * two text views beneath a RelativeLayout root. inflate always ends in bind, which looks up the
 * three ids in a fixed order and fails on the first one that is absent, so a returned binding
 * never has a null field.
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
import com.evberia.module.weiwo.base.utils.download.NumberProgressBar;

public final class ViewProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The cast in bind requires the view under number_bar to be a NumberProgressBar or a subclass of
   * it.
   */
  @NonNull
  public final NumberProgressBar numberBar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvSetup;

  private ViewProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull NumberProgressBar numberBar, @NonNull TextView tv, @NonNull TextView tvSetup) {
    this.rootView = rootView;
    this.numberBar = numberBar;
    this.tv = tv;
    this.tvSetup = tvSetup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent;
    // attachToParent then adds it manually, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.number_bar;
      NumberProgressBar numberBar = (NumberProgressBar) rootView.findViewById(id);
      if (numberBar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_setup;
      TextView tvSetup = (TextView) rootView.findViewById(id);
      if (tvSetup == null) {
        break missingId;
      }

      // The root cast comes last, after all three lookups succeed, so a root that is not a
      // RelativeLayout passes the id checks and then throws ClassCastException here.
      return new ViewProgressBinding((RelativeLayout) rootView, numberBar, tv, tvSetup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
