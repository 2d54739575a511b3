/*
 * Binds the weiwo_dialog_wheel_picker layout and holds typed references to its parts: a
 * RelativeLayout root also exposed as lyDialog, a LinearLayout named lyDialogPicker, a
 * LinearLayout named llSwichAllDayLayout, a SwitchButton with its title text, start and end time
 * text views, and two plain line views. Either inflate overload ends in bind, which checks eight
 * ids in field order and throws a NullPointerException naming the first missing one. Because
 * SwitchButton comes from a shared library, the layout and that library must agree on the class
 * used under switch_all_day.
 */
package com.evberia.module.weiwo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evberia.lib.common.weiget.switchbutton.SwitchButton;
import com.evberia.module.weiwo.base.R;

public final class WeiwoDialogWheelPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llSwichAllDayLayout;

  /**
   * Not a child view: bind assigns the root itself here, so lyDialog and getRoot() are one object.
   */
  @NonNull
  public final RelativeLayout lyDialog;

  @NonNull
  public final LinearLayout lyDialogPicker;

  @NonNull
  public final SwitchButton switchAllDay;

  @NonNull
  public final TextView tvAllDayTitle;

  @NonNull
  public final TextView tvEndTimeBtn;

  @NonNull
  public final TextView tvStartTimeBtn;

  /**
   * Both line views are typed as plain View, so their lookups need no cast and accept any widget.
   */
  @NonNull
  public final View viewLineDataBottom;

  @NonNull
  public final View viewLineDataTop;

  private WeiwoDialogWheelPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llSwichAllDayLayout, @NonNull RelativeLayout lyDialog,
      @NonNull LinearLayout lyDialogPicker, @NonNull SwitchButton switchAllDay,
      @NonNull TextView tvAllDayTitle, @NonNull TextView tvEndTimeBtn,
      @NonNull TextView tvStartTimeBtn, @NonNull View viewLineDataBottom,
      @NonNull View viewLineDataTop) {
    this.rootView = rootView;
    this.llSwichAllDayLayout = llSwichAllDayLayout;
    this.lyDialog = lyDialog;
    this.lyDialogPicker = lyDialogPicker;
    this.switchAllDay = switchAllDay;
    this.tvAllDayTitle = tvAllDayTitle;
    this.tvEndTimeBtn = tvEndTimeBtn;
    this.tvStartTimeBtn = tvStartTimeBtn;
    this.viewLineDataBottom = viewLineDataBottom;
    this.viewLineDataTop = viewLineDataTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeiwoDialogWheelPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeiwoDialogWheelPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; the explicit addView that follows is why
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.weiwo_dialog_wheel_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeiwoDialogWheelPickerBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_swich_all_day_layout;
      LinearLayout llSwichAllDayLayout = (LinearLayout) rootView.findViewById(id);
      if (llSwichAllDayLayout == null) {
        break missingId;
      }

      // The root alias is taken between lookups; it does no id check, and id keeps its previous
      // value because nothing here can break out.
      RelativeLayout lyDialog = (RelativeLayout) rootView;

      // Lookup order follows the fields: if both ly_dialog_picker and tv_end_time_btn are missing,
      // only ly_dialog_picker is reported.
      id = R.id.ly_dialog_picker;
      LinearLayout lyDialogPicker = (LinearLayout) rootView.findViewById(id);
      if (lyDialogPicker == null) {
        break missingId;
      }

      id = R.id.switch_all_day;
      // SwitchButton comes from com.evberia.lib.common. The view under switch_all_day must be
      // that class or a subclass, or this cast throws.
      SwitchButton switchAllDay = (SwitchButton) rootView.findViewById(id);
      if (switchAllDay == null) {
        break missingId;
      }

      id = R.id.tv_all_day_title;
      TextView tvAllDayTitle = (TextView) rootView.findViewById(id);
      if (tvAllDayTitle == null) {
        break missingId;
      }

      id = R.id.tv_end_time_btn;
      TextView tvEndTimeBtn = (TextView) rootView.findViewById(id);
      if (tvEndTimeBtn == null) {
        break missingId;
      }

      id = R.id.tv_start_time_btn;
      TextView tvStartTimeBtn = (TextView) rootView.findViewById(id);
      if (tvStartTimeBtn == null) {
        break missingId;
      }

      id = R.id.view_line_data_bottom;
      View viewLineDataBottom = rootView.findViewById(id);
      if (viewLineDataBottom == null) {
        break missingId;
      }

      id = R.id.view_line_data_top;
      View viewLineDataTop = rootView.findViewById(id);
      if (viewLineDataTop == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout twice, once for lyDialog and once for rootView, and
      // both casts yield the same object.
      return new WeiwoDialogWheelPickerBinding((RelativeLayout) rootView, llSwichAllDayLayout,
          lyDialog, lyDialogPicker, switchAllDay, tvAllDayTitle, tvEndTimeBtn, tvStartTimeBtn,
          viewLineDataBottom, viewLineDataTop);
    }
    // For example, a layout lacking view_line_data_top gets through seven lookups, leaves id at
    // R.id.view_line_data_top, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
