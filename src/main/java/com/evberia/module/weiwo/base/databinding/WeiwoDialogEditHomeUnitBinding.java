/*
 * Wraps the weiwo_dialog_edit_home_unit layout in an object exposing ten typed child views beneath
 * a RelativeLayout root: three RecyclerViews, a NestedScrollView, title and container layouts, a
 * close image, a save button and two text views. Callers get an instance through either inflate
 * overload or through bind on an existing view, and every path runs the same lookups, so the
 * constructor is reached only when all ten ids resolve. A missing id ends construction with a
 * NullPointerException naming it, and a view of the wrong widget type ends it with a
 * ClassCastException.
 */
package com.evberia.module.weiwo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evberia.module.weiwo.base.R;

public final class WeiwoDialogEditHomeUnitBinding implements ViewBinding {
  /**
   * None of the ten public fields is the root itself; each comes from its own findViewById lookup,
   * so the root is reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * bind only finds the three lists; no adapter or layout manager is set anywhere in this class.
   */
  @NonNull
  public final RecyclerView isShowAndEditRecyclerView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llRecyclerViewLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView noEditRecyclerView;

  @NonNull
  public final RecyclerView noShowRecyclerView;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final TextView tvSortWay;

  @NonNull
  public final TextView tvTitle;

  private WeiwoDialogEditHomeUnitBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull RecyclerView isShowAndEditRecyclerView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llRecyclerViewLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView noEditRecyclerView, @NonNull RecyclerView noShowRecyclerView,
      @NonNull RelativeLayout rlTitleLayout, @NonNull TextView tvSortWay,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.isShowAndEditRecyclerView = isShowAndEditRecyclerView;
    this.ivClose = ivClose;
    this.llRecyclerViewLayout = llRecyclerViewLayout;
    this.nestedScrollView = nestedScrollView;
    this.noEditRecyclerView = noEditRecyclerView;
    this.noShowRecyclerView = noShowRecyclerView;
    this.rlTitleLayout = rlTitleLayout;
    this.tvSortWay = tvSortWay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeiwoDialogEditHomeUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeiwoDialogEditHomeUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent adds the root afterwards, so a null
    // parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.weiwo_dialog_edit_home_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeiwoDialogEditHomeUnitBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the field names, so when several ids are missing the
      // first in that order is reported; for example, with both iv_close and tv_title absent, the
      // message names iv_close.
      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.is_show_and_edit_recyclerView;
      RecyclerView isShowAndEditRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (isShowAndEditRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_recyclerView_layout;
      LinearLayout llRecyclerViewLayout = (LinearLayout) rootView.findViewById(id);
      if (llRecyclerViewLayout == null) {
        break missingId;
      }

      // findViewById searches the whole tree under the root, so views nested at any depth are
      // found, not just direct children.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.no_edit_recyclerView;
      RecyclerView noEditRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (noEditRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_show_recyclerView;
      RecyclerView noShowRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (noShowRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title_layout;
      RelativeLayout rlTitleLayout = (RelativeLayout) rootView.findViewById(id);
      if (rlTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_sort_way;
      TextView tvSortWay = (TextView) rootView.findViewById(id);
      if (tvSortWay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root's RelativeLayout cast runs only after all ten lookups pass.
      return new WeiwoDialogEditHomeUnitBinding((RelativeLayout) rootView, btnSave,
          isShowAndEditRecyclerView, ivClose, llRecyclerViewLayout, nestedScrollView,
          noEditRecyclerView, noShowRecyclerView, rlTitleLayout, tvSortWay, tvTitle);
    }
    // id holds the value assigned just before the failed lookup; getResourceName turns it into the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
