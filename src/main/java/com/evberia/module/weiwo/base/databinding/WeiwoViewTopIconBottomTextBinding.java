/*
 * Binds the icon-over-text layout, keeping its top ImageView, its bottom TextView and its root
 * RelativeLayout as fields. Both inflate overloads end in bind, which searches the tree under the
 * given root and throws if either child is absent.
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

public final class WeiwoViewTopIconBottomTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTopIcon;

  @NonNull
  public final RelativeLayout rlRootLayout;

  @NonNull
  public final TextView tvBottomText;

  private WeiwoViewTopIconBottomTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTopIcon, @NonNull RelativeLayout rlRootLayout,
      @NonNull TextView tvBottomText) {
    this.rootView = rootView;
    this.ivTopIcon = ivTopIcon;
    this.rlRootLayout = rlRootLayout;
    this.tvBottomText = tvBottomText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeiwoViewTopIconBottomTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeiwoViewTopIconBottomTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView only when asked means the result is always the
    // inflated layout root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.weiwo_view_top_icon_bottom_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeiwoViewTopIconBottomTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets every failed lookup jump to one shared error path, where id holds the id of
    // the view that was being sought.
    missingId: {
      id = R.id.iv_top_icon;
      ImageView ivTopIcon = rootView.findViewById(id);
      if (ivTopIcon == null) {
        break missingId;
      }

      // rlRootLayout is the root view itself, not a child found by id, so this field and getRoot
      // return the same object.
      RelativeLayout rlRootLayout = (RelativeLayout) rootView;

      id = R.id.tv_bottom_text;
      TextView tvBottomText = rootView.findViewById(id);
      if (tvBottomText == null) {
        break missingId;
      }

      return new WeiwoViewTopIconBottomTextBinding((RelativeLayout) rootView, ivTopIcon,
          rlRootLayout, tvBottomText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
