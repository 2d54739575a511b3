/*
 * Holds typed references to the six child views of the weiwo_item_dialog_sort_blocks layout, plus
 * its RelativeLayout root. Callers either inflate the layout through one of the inflate overloads,
 * which both end in bind, or pass an already inflated view to bind directly. bind resolves every
 * child by id before the constructor runs, so every public field is non-null once an instance
 * exists. Instances share no state, and the fields never change after construction.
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

public final class WeiwoItemDialogSortBlocksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddOrSub;

  @NonNull
  public final ImageView ivBlockIcon;

  @NonNull
  public final ImageView ivSortIcon;

  @NonNull
  public final RelativeLayout rlIvSortIcoLayout;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView tvNoEdit;

  /**
   * Private, so bind is the only way to obtain an instance; it stores views that bind has already
   * checked and does no checks of its own.
   */
  private WeiwoItemDialogSortBlocksBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAddOrSub, @NonNull ImageView ivBlockIcon, @NonNull ImageView ivSortIcon,
      @NonNull RelativeLayout rlIvSortIcoLayout, @NonNull TextView textNumber,
      @NonNull TextView tvNoEdit) {
    this.rootView = rootView;
    this.ivAddOrSub = ivAddOrSub;
    this.ivBlockIcon = ivBlockIcon;
    this.ivSortIcon = ivSortIcon;
    this.rlIvSortIcoLayout = rlIvSortIcoLayout;
    this.textNumber = textNumber;
    this.tvNoEdit = tvNoEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeiwoItemDialogSortBlocksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeiwoItemDialogSortBlocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attachToRoot false so the inflater can build layout params for the
    // root from the parent, while attaching stays under this method's control in the next step.
    View root = inflater.inflate(R.layout.weiwo_item_dialog_sort_blocks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeiwoItemDialogSortBlocksBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up. It is reassigned before every lookup, so after a
    // break it names exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_add_or_sub;
      ImageView ivAddOrSub = rootView.findViewById(id);
      if (ivAddOrSub == null) {
        break missingId;
      }

      id = R.id.iv_block_icon;
      ImageView ivBlockIcon = rootView.findViewById(id);
      if (ivBlockIcon == null) {
        break missingId;
      }

      id = R.id.iv_sort_icon;
      ImageView ivSortIcon = rootView.findViewById(id);
      if (ivSortIcon == null) {
        break missingId;
      }

      id = R.id.rl_iv_sort_ico_layout;
      RelativeLayout rlIvSortIcoLayout = rootView.findViewById(id);
      if (rlIvSortIcoLayout == null) {
        break missingId;
      }

      id = R.id.textNumber;
      TextView textNumber = rootView.findViewById(id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.tv_no_edit;
      TextView tvNoEdit = rootView.findViewById(id);
      if (tvNoEdit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // all six children were found.
      return new WeiwoItemDialogSortBlocksBinding((RelativeLayout) rootView, ivAddOrSub,
          ivBlockIcon, ivSortIcon, rlIvSortIcoLayout, textNumber, tvNoEdit);
    }
    // Reached only through a break. For example, a layout lacking tv_no_edit leaves id at
    // R.id.tv_no_edit, and the message ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
