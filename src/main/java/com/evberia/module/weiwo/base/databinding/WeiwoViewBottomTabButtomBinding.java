/*
 * Binds the weiwo_view_bottom_tab_buttom layout: a RelativeLayout root with two required image
 * views, background_img and center_icon_img. Both inflate overloads route through bind, which
 * looks the two up in that order and throws on the first one absent, so a returned binding never
 * holds null.
 */
package com.evberia.module.weiwo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evberia.module.weiwo.base.R;

public final class WeiwoViewBottomTabButtomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImg;

  @NonNull
  public final ImageView centerIconImg;

  private WeiwoViewBottomTabButtomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImg, @NonNull ImageView centerIconImg) {
    this.rootView = rootView;
    this.backgroundImg = backgroundImg;
    this.centerIconImg = centerIconImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeiwoViewBottomTabButtomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeiwoViewBottomTabButtomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding by hand means root is always the layout's
    // own root, not the parent, and bind needs that root for its lookups and its cast.
    View root = inflater.inflate(R.layout.weiwo_view_bottom_tab_buttom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeiwoViewBottomTabButtomBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks to the throw below, while full success returns from
    // inside, so the throw runs only when a view is missing.
    missingId: {
      id = R.id.background_img;
      ImageView backgroundImg = rootView.findViewById(id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = R.id.center_icon_img;
      ImageView centerIconImg = rootView.findViewById(id);
      if (centerIconImg == null) {
        break missingId;
      }

      return new WeiwoViewBottomTabButtomBinding((RelativeLayout) rootView, backgroundImg,
          centerIconImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
