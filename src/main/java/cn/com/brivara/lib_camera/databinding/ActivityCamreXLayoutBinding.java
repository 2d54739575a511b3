/*
 * Wraps an inflated camera screen layout, whose top view must be a RelativeLayout, and holds final
 * references to fourteen child views found by ID plus the root itself. The inflate methods build
 * the view tree from the layout resource and pass its root to bind. Bind looks each view up once
 * and hands them all to the private constructor, so a caller gets either a fully populated binding
 * or an exception naming the first absent view. Every field points into the same tree that getRoot
 * returns.
 */
package cn.com.brivara.lib_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import cn.com.brivara.lib_camera.R;
import cn.com.brivara.lib_camera.RecordProgressView;

public final class ActivityCamreXLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomTakeButton;

  @NonNull
  public final ImageView ivCameraButton;

  @NonNull
  public final ImageView ivCameraFlashButton;

  @NonNull
  public final ImageView ivCameraFunctionButton;

  @NonNull
  public final ImageView ivCancelSaveButton;

  @NonNull
  public final ImageView ivSaveButton;

  @NonNull
  public final ImageView ivTakePhotoPreview;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout llConfirmLayout;

  @NonNull
  public final RelativeLayout llPhotoLayout;

  @NonNull
  public final PreviewView previewView;

  /**
   * Same object as rootView and getRoot(): bind takes it from the root by a cast, not from an ID
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final RecordProgressView rpvProgressButton;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final TextView tvDone;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaches it as
   * null.
   */
  private ActivityCamreXLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomTakeButton, @NonNull ImageView ivCameraButton,
      @NonNull ImageView ivCameraFlashButton, @NonNull ImageView ivCameraFunctionButton,
      @NonNull ImageView ivCancelSaveButton, @NonNull ImageView ivSaveButton,
      @NonNull ImageView ivTakePhotoPreview, @NonNull LinearLayout llBack,
      @NonNull RelativeLayout llConfirmLayout, @NonNull RelativeLayout llPhotoLayout,
      @NonNull PreviewView previewView, @NonNull RelativeLayout rlRootView,
      @NonNull RecordProgressView rpvProgressButton, @NonNull Chronometer timer,
      @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.bottomTakeButton = bottomTakeButton;
    this.ivCameraButton = ivCameraButton;
    this.ivCameraFlashButton = ivCameraFlashButton;
    this.ivCameraFunctionButton = ivCameraFunctionButton;
    this.ivCancelSaveButton = ivCancelSaveButton;
    this.ivSaveButton = ivSaveButton;
    this.ivTakePhotoPreview = ivTakePhotoPreview;
    this.llBack = llBack;
    this.llConfirmLayout = llConfirmLayout;
    this.llPhotoLayout = llPhotoLayout;
    this.previewView = previewView;
    this.rlRootView = rlRootView;
    this.rpvProgressButton = rpvProgressButton;
    this.timer = timer;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: no parent supplies layout parameters and nothing is attached.
   */
  @NonNull
  public static ActivityCamreXLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCamreXLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it. Attaching is left
    // false here because inflate would otherwise return the parent instead of the new root, and
    // bind needs the root.
    View root = inflater.inflate(R.layout.activity_camre_x_layout, parent, false);
    // When attaching was requested, the new root is added to parent only after inflation has
    // finished.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCamreXLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below while id
    // still holds the ID that failed. Reaching the return inside the block means all lookups
    // succeeded.
    missingId: {
      id = R.id.bottom_take_button;
      RelativeLayout bottomTakeButton = rootView.findViewById(id);
      if (bottomTakeButton == null) {
        break missingId;
      }

      id = R.id.iv_camera_button;
      ImageView ivCameraButton = rootView.findViewById(id);
      if (ivCameraButton == null) {
        break missingId;
      }

      id = R.id.iv_camera_flash_button;
      ImageView ivCameraFlashButton = rootView.findViewById(id);
      if (ivCameraFlashButton == null) {
        break missingId;
      }

      id = R.id.iv_camera_function_button;
      ImageView ivCameraFunctionButton = rootView.findViewById(id);
      if (ivCameraFunctionButton == null) {
        break missingId;
      }

      id = R.id.iv_cancel_save_button;
      ImageView ivCancelSaveButton = rootView.findViewById(id);
      if (ivCancelSaveButton == null) {
        break missingId;
      }

      id = R.id.iv_save_button;
      ImageView ivSaveButton = rootView.findViewById(id);
      if (ivSaveButton == null) {
        break missingId;
      }

      id = R.id.iv_take_photo_preview;
      ImageView ivTakePhotoPreview = rootView.findViewById(id);
      if (ivTakePhotoPreview == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_confirm_layout;
      RelativeLayout llConfirmLayout = rootView.findViewById(id);
      if (llConfirmLayout == null) {
        break missingId;
      }

      id = R.id.ll_photo_layout;
      RelativeLayout llPhotoLayout = rootView.findViewById(id);
      if (llPhotoLayout == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      // The root itself serves as rlRootView, so the layout's top view must be a RelativeLayout or
      // this cast throws ClassCastException.
      RelativeLayout rlRootView = (RelativeLayout) rootView;

      id = R.id.rpv_progress_button;
      RecordProgressView rpvProgressButton = rootView.findViewById(id);
      if (rpvProgressButton == null) {
        break missingId;
      }

      id = R.id.timer;
      Chronometer timer = rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      return new ActivityCamreXLayoutBinding((RelativeLayout) rootView, bottomTakeButton,
          ivCameraButton, ivCameraFlashButton, ivCameraFunctionButton, ivCancelSaveButton,
          ivSaveButton, ivTakePhotoPreview, llBack, llConfirmLayout, llPhotoLayout, previewView,
          rlRootView, rpvProgressButton, timer, tvDone);
    }
    // For example, if iv_camera_button is absent, id still equals R.id.iv_camera_button, and the
    // name read here ends in id/iv_camera_button, which the message then reports.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null keeps the @NonNull promise of bind and
    // of both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
