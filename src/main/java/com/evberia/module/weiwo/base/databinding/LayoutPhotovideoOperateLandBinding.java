/*
 * Typed view access for layout_photovideo_operate_land, rooted in a ConstraintLayout with progress
 * buttons, a click-or-long button, guidelines, images and text views. inflate inflates the layout
 * without attaching it, attaches it to the parent only if asked, and returns bind(root). bind
 * resolves the twelve children by id one after another, and the first id that cannot be found ends
 * binding with a NullPointerException carrying its resource name. A binding returned by bind
 * therefore has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.evberia.module.weiwo.base.R;
import com.zhongjh.albumcamerarecorder.widget.clickorlongbutton.ClickOrLongButton;
import com.zhongjh.circularprogressview.CircularProgress;

public final class LayoutPhotovideoOperateLandBinding implements ViewBinding {
  /**
   * getRoot returns this field; bind casts the root to ConstraintLayout, so the layout root must
   * be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgress btnCancel;

  @NonNull
  public final ClickOrLongButton btnClickOrLong;

  @NonNull
  public final CircularProgress btnConfirm;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline29;

  @NonNull
  public final Guideline guideline71;

  @NonNull
  public final Guideline guideline89;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivRing;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final TextView tvSectionRecord;

  @NonNull
  public final TextView tvTip;

  /**
   * Reachable only through bind, which passes in views it has already checked for null.
   */
  private LayoutPhotovideoOperateLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgress btnCancel, @NonNull ClickOrLongButton btnClickOrLong,
      @NonNull CircularProgress btnConfirm, @NonNull Guideline guideline13,
      @NonNull Guideline guideline29, @NonNull Guideline guideline71, @NonNull Guideline guideline89,
      @NonNull ImageView ivEdit, @NonNull ImageView ivRing, @NonNull RelativeLayout rlEdit,
      @NonNull TextView tvSectionRecord, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClickOrLong = btnClickOrLong;
    this.btnConfirm = btnConfirm;
    this.guideline13 = guideline13;
    this.guideline29 = guideline29;
    this.guideline71 = guideline71;
    this.guideline89 = guideline89;
    this.ivEdit = ivEdit;
    this.ivRing = ivRing;
    this.rlEdit = rlEdit;
    this.tvSectionRecord = tvSectionRecord;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotovideoOperateLandBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form yields a detached root that the caller places itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotovideoOperateLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the attach step stays under the attachToParent
    // check below; parent still shapes the layout params.
    View root = inflater.inflate(R.layout.layout_photovideo_operate_land, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotovideoOperateLandBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view that was not
    // found.
    missingId: {
      id = R.id.btnCancel;
      CircularProgress btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClickOrLong;
      ClickOrLongButton btnClickOrLong = rootView.findViewById(id);
      if (btnClickOrLong == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      CircularProgress btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The guidelines are required like the visible views; leaving one out of the layout makes
      // bind throw.
      id = R.id.guideline13;
      Guideline guideline13 = rootView.findViewById(id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.guideline29;
      Guideline guideline29 = rootView.findViewById(id);
      if (guideline29 == null) {
        break missingId;
      }

      id = R.id.guideline71;
      Guideline guideline71 = rootView.findViewById(id);
      if (guideline71 == null) {
        break missingId;
      }

      id = R.id.guideline89;
      Guideline guideline89 = rootView.findViewById(id);
      if (guideline89 == null) {
        break missingId;
      }

      // The id here is iv_edit in snake case, while the Java field is ivEdit.
      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivRing;
      ImageView ivRing = rootView.findViewById(id);
      if (ivRing == null) {
        break missingId;
      }

      id = R.id.rlEdit;
      RelativeLayout rlEdit = rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.tvSectionRecord;
      TextView tvSectionRecord = rootView.findViewById(id);
      if (tvSectionRecord == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The return is reached only after all twelve checks pass.
      return new LayoutPhotovideoOperateLandBinding((ConstraintLayout) rootView, btnCancel,
          btnClickOrLong, btnConfirm, guideline13, guideline29, guideline71, guideline89, ivEdit,
          ivRing, rlEdit, tvSectionRecord, tvTip);
    }
    // Converts the failing id to a readable resource name for the message; for example, a missing
    // rlEdit yields "Missing required view with ID: " followed by a name ending in ":id/rlEdit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
