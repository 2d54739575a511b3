/*
 * Holds typed references to the two share options of a bottom layout, each a card with an icon and
 * a title, under a LinearLayout root. inflate inflates the layout and delegates to bind, which
 * resolves all six child views and builds the instance. A missing view stops construction with an
 * exception naming its resource id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evberia.module.weiwo.base.R;

public final class WeiwoViewShareMeanBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShortLetterIcon;

  @NonNull
  public final ImageView ivWebchatIcon;

  @NonNull
  public final CardView shortLetterCardView;

  @NonNull
  public final TextView tvShortLetterShareTitle;

  @NonNull
  public final TextView tvWebchatShareTitle;

  @NonNull
  public final CardView wechatCardView;

  private WeiwoViewShareMeanBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShortLetterIcon, @NonNull ImageView ivWebchatIcon,
      @NonNull CardView shortLetterCardView, @NonNull TextView tvShortLetterShareTitle,
      @NonNull TextView tvWebchatShareTitle, @NonNull CardView wechatCardView) {
    this.rootView = rootView;
    this.ivShortLetterIcon = ivShortLetterIcon;
    this.ivWebchatIcon = ivWebchatIcon;
    this.shortLetterCardView = shortLetterCardView;
    this.tvShortLetterShareTitle = tvShortLetterShareTitle;
    this.tvWebchatShareTitle = tvWebchatShareTitle;
    this.wechatCardView = wechatCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeiwoViewShareMeanBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeiwoViewShareMeanBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false here, and addView is called only afterwards, so the
    // returned root is always the inflated layout itself. Callers passing true must also pass a
    // non-null parent.
    View root = inflater.inflate(R.layout.weiwo_view_share_mean_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeiwoViewShareMeanBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null. For example, if
    // short_letter_card_view is absent, id still holds that id when the block is left, and the two
    // icons already found are discarded.
    missingId: {
      id = R.id.iv_short_letter_icon;
      ImageView ivShortLetterIcon = rootView.findViewById(id);
      if (ivShortLetterIcon == null) {
        break missingId;
      }

      id = R.id.iv_webchat_icon;
      ImageView ivWebchatIcon = rootView.findViewById(id);
      if (ivWebchatIcon == null) {
        break missingId;
      }

      id = R.id.short_letter_card_view;
      CardView shortLetterCardView = rootView.findViewById(id);
      if (shortLetterCardView == null) {
        break missingId;
      }

      id = R.id.tv_short_letter_share_title;
      TextView tvShortLetterShareTitle = rootView.findViewById(id);
      if (tvShortLetterShareTitle == null) {
        break missingId;
      }

      id = R.id.tv_webchat_share_title;
      TextView tvWebchatShareTitle = rootView.findViewById(id);
      if (tvWebchatShareTitle == null) {
        break missingId;
      }

      id = R.id.wechat_card_view;
      CardView wechatCardView = rootView.findViewById(id);
      if (wechatCardView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root is cast to LinearLayout, so a layout
      // with another root type throws ClassCastException here.
      return new WeiwoViewShareMeanBottomBinding((LinearLayout) rootView, ivShortLetterIcon,
          ivWebchatIcon, shortLetterCardView, tvShortLetterShareTitle, tvWebchatShareTitle,
          wechatCardView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message points
    // at a layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
