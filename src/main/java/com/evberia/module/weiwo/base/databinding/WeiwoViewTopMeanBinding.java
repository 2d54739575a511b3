/*
 * Binds a layout whose only referenced view is its RelativeLayout root, so bind needs no child
 * lookups and only checks and casts the view it is given.
 */
package com.evberia.module.weiwo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evberia.module.weiwo.base.R;

public final class WeiwoViewTopMeanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private WeiwoViewTopMeanBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeiwoViewTopMeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeiwoViewTopMeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weiwo_view_top_mean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeiwoViewTopMeanBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so a null root is rejected here with a message
    // naming the argument. After that check, the cast throws ClassCastException if the root is not
    // a RelativeLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WeiwoViewTopMeanBinding((RelativeLayout) rootView);
  }
}
