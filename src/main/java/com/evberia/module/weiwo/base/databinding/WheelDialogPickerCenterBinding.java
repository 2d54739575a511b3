/*
 * Binds the centered wheel picker dialog layout, which, unlike the bottom variant, also holds a
 * cancel TextView. inflate inflates the layout and calls bind. bind finds five children by id
 * under the root and reuses the root as lyDialog, then either returns the binding or throws naming
 * the first missing id.
 */
package com.evberia.module.weiwo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evberia.module.weiwo.base.R;

public final class WheelDialogPickerCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDialogCancel;

  @NonNull
  public final TextView btnDialogSure;

  @NonNull
  public final LinearLayout lyDialog;

  @NonNull
  public final LinearLayout lyDialogChild;

  @NonNull
  public final LinearLayout lyDialogPicker;

  @NonNull
  public final TextView tvDialogTitle;

  private WheelDialogPickerCenterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDialogCancel, @NonNull TextView btnDialogSure,
      @NonNull LinearLayout lyDialog, @NonNull LinearLayout lyDialogChild,
      @NonNull LinearLayout lyDialogPicker, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogSure = btnDialogSure;
    this.lyDialog = lyDialog;
    this.lyDialogChild = lyDialogChild;
    this.lyDialogPicker = lyDialogPicker;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelDialogPickerCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelDialogPickerCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. When attachToParent is true, the root is added to
    // parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.wheel_dialog_picker_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelDialogPickerCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The searches run cancel, sure, then the containers and the title. findViewById looks through
    // the root and all its descendants and returns the first view whose id matches.
    missingId: {
      id = R.id.btn_dialog_cancel;
      TextView btnDialogCancel = rootView.findViewById(id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_sure;
      TextView btnDialogSure = rootView.findViewById(id);
      if (btnDialogSure == null) {
        break missingId;
      }

      // The root reference is reused here. This cast runs only after both buttons are found, so a
      // wrong root type shows up as ClassCastException only when those two lookups succeed.
      LinearLayout lyDialog = (LinearLayout) rootView;

      id = R.id.ly_dialog_child;
      LinearLayout lyDialogChild = rootView.findViewById(id);
      if (lyDialogChild == null) {
        break missingId;
      }

      id = R.id.ly_dialog_picker;
      LinearLayout lyDialogPicker = rootView.findViewById(id);
      if (lyDialogPicker == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new WheelDialogPickerCenterBinding((LinearLayout) rootView, btnDialogCancel,
          btnDialogSure, lyDialog, lyDialogChild, lyDialogPicker, tvDialogTitle);
    }
    // Reached only by a break, with id still set to the failed lookup. For a missing cancel
    // button, the message ends in that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
