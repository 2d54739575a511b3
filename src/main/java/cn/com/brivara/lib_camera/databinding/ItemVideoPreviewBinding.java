/*
 * Wraps an inflated video preview layout, whose top view must be a RelativeLayout, and holds final
 * references to ten child views found by ID. The inflate methods build the tree from the layout
 * resource and hand its root to bind. Bind resolves each view once and passes them to the private
 * constructor, so a caller gets either a complete binding or an exception naming the first absent
 * view.
 */
package cn.com.brivara.lib_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import cn.com.brivara.lib_camera.R;

public final class ItemVideoPreviewBinding implements ViewBinding {
  /**
   * Reached only through getRoot, because no public field refers to the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVideoFunction;

  @NonNull
  public final LinearLayout llPreviewBack;

  @NonNull
  public final RelativeLayout rlMediaController;

  @NonNull
  public final AppCompatSeekBar sbSeekBar;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvPreviewDone;

  @NonNull
  public final TextView tvTimeCurrent;

  @NonNull
  public final TextView tvTimeTotal;

  @NonNull
  public final VideoView vvPreview;

  /**
   * Called from bind once all ten lookups have returned non-null views.
   */
  private ItemVideoPreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivVideoFunction, @NonNull LinearLayout llPreviewBack,
      @NonNull RelativeLayout rlMediaController, @NonNull AppCompatSeekBar sbSeekBar,
      @NonNull TextView tvBack, @NonNull TextView tvPreviewDone, @NonNull TextView tvTimeCurrent,
      @NonNull TextView tvTimeTotal, @NonNull VideoView vvPreview) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivVideoFunction = ivVideoFunction;
    this.llPreviewBack = llPreviewBack;
    this.rlMediaController = rlMediaController;
    this.sbSeekBar = sbSeekBar;
    this.tvBack = tvBack;
    this.tvPreviewDone = tvPreviewDone;
    this.tvTimeCurrent = tvTimeCurrent;
    this.tvTimeTotal = tvTimeTotal;
    this.vvPreview = vvPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters. Attaching stays false so that inflate returns
    // the new root rather than the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.item_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPreviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order. For example, if both tv_back and vv_preview are missing, only
    // tv_back is reported, because the block is left at the first null.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_video_function;
      ImageView ivVideoFunction = rootView.findViewById(id);
      if (ivVideoFunction == null) {
        break missingId;
      }

      id = R.id.ll_preview_back;
      LinearLayout llPreviewBack = rootView.findViewById(id);
      if (llPreviewBack == null) {
        break missingId;
      }

      id = R.id.rl_media_controller;
      RelativeLayout rlMediaController = rootView.findViewById(id);
      if (rlMediaController == null) {
        break missingId;
      }

      id = R.id.sb_seek_bar;
      AppCompatSeekBar sbSeekBar = rootView.findViewById(id);
      if (sbSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_preview_done;
      TextView tvPreviewDone = rootView.findViewById(id);
      if (tvPreviewDone == null) {
        break missingId;
      }

      id = R.id.tv_time_current;
      TextView tvTimeCurrent = rootView.findViewById(id);
      if (tvTimeCurrent == null) {
        break missingId;
      }

      id = R.id.tv_time_total;
      TextView tvTimeTotal = rootView.findViewById(id);
      if (tvTimeTotal == null) {
        break missingId;
      }

      id = R.id.vv_preview;
      VideoView vvPreview = rootView.findViewById(id);
      if (vvPreview == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new ItemVideoPreviewBinding((RelativeLayout) rootView, ivBack, ivVideoFunction,
          llPreviewBack, rlMediaController, sbSeekBar, tvBack, tvPreviewDone, tvTimeCurrent,
          tvTimeTotal, vvPreview);
    }
    // id holds the ID of the lookup that failed, and its resource name is placed in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
