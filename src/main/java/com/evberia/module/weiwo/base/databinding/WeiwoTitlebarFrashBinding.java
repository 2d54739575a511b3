/*
 * Binds the weiwo_titlebar_frash layout, whose ConstraintLayout root holds four required image
 * views. inflate builds the view tree and delegates to bind. bind checks each image view by id in
 * a fixed order and only then calls the private constructor, so an instance always carries
 * non-null references. The root is exposed twice, through getRoot and through clTitlebarLayout.
 */
package com.evberia.module.weiwo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evberia.module.weiwo.base.R;

public final class WeiwoTitlebarFrashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clTitlebarLayout;

  @NonNull
  public final ImageView ivAddMean;

  @NonNull
  public final ImageView ivBga;

  @NonNull
  public final ImageView ivOrganizationLogo;

  @NonNull
  public final ImageView ivVoiceAssistant;

  private WeiwoTitlebarFrashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitlebarLayout, @NonNull ImageView ivAddMean,
      @NonNull ImageView ivBga, @NonNull ImageView ivOrganizationLogo,
      @NonNull ImageView ivVoiceAssistant) {
    this.rootView = rootView;
    this.clTitlebarLayout = clTitlebarLayout;
    this.ivAddMean = ivAddMean;
    this.ivBga = ivBga;
    this.ivOrganizationLogo = ivOrganizationLogo;
    this.ivVoiceAssistant = ivVoiceAssistant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeiwoTitlebarFrashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to generate layout params from, so the root's own
    // layout_ attributes are dropped until a caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeiwoTitlebarFrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weiwo_titlebar_frash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeiwoTitlebarFrashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout clTitlebarLayout = (ConstraintLayout) rootView;

      id = R.id.iv_add_mean;
      ImageView ivAddMean = rootView.findViewById(id);
      if (ivAddMean == null) {
        break missingId;
      }

      id = R.id.iv_bga;
      ImageView ivBga = rootView.findViewById(id);
      if (ivBga == null) {
        break missingId;
      }

      id = R.id.iv_organization_logo;
      ImageView ivOrganizationLogo = rootView.findViewById(id);
      if (ivOrganizationLogo == null) {
        break missingId;
      }

      id = R.id.iv_voice_assistant;
      ImageView ivVoiceAssistant = rootView.findViewById(id);
      if (ivVoiceAssistant == null) {
        break missingId;
      }

      return new WeiwoTitlebarFrashBinding((ConstraintLayout) rootView, clTitlebarLayout, ivAddMean,
          ivBga, ivOrganizationLogo, ivVoiceAssistant);
    }
    // id still holds the value set just before the failed lookup, so the message names that view;
    // for example, it names iv_bga when only that image view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
