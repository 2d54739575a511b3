/*
 * Holds typed references to the views of the activity_wechat_capture layout so callers can reach
 * them without their own findViewById lookups. Both inflate overloads end in bind, which checks
 * that every required id is present and only then builds the binding. Its fields are final and set
 * once, so the view references never change after construction. The root LinearLayout is exposed
 * twice, through getRoot and as llRootLayout.
 */
package com.evberia.module.weiwo.base.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evberia.module.weiwo.base.R;
import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.google.zxinglite.client.android.AutoScannerView;

public final class ActivityWechatCaptureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout activityWechatCapture;

  @NonNull
  public final AutoScannerView autoscannerView;

  @NonNull
  public final ImageView ivFalshlight;

  @NonNull
  public final LinearLayout llRootLayout;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field it sets is a non-null
   * view.
   */
  private ActivityWechatCaptureBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout activityWechatCapture, @NonNull AutoScannerView autoscannerView,
      @NonNull ImageView ivFalshlight, @NonNull LinearLayout llRootLayout,
      @NonNull SurfaceView previewView, @NonNull RelativeLayout rlTitleLayout,
      @NonNull WeiWoCustomTitleBar titleBar) {
    this.rootView = rootView;
    this.activityWechatCapture = activityWechatCapture;
    this.autoscannerView = autoscannerView;
    this.ivFalshlight = ivFalshlight;
    this.llRootLayout = llRootLayout;
    this.previewView = previewView;
    this.rlTitleLayout = rlTitleLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWechatCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must place getRoot() itself, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWechatCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than the
    // parent; bind needs that root, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_wechat_capture, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWechatCaptureBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.activity_wechat_capture;
      RelativeLayout activityWechatCapture = rootView.findViewById(id);
      if (activityWechatCapture == null) {
        break missingId;
      }

      id = R.id.autoscanner_view;
      AutoScannerView autoscannerView = rootView.findViewById(id);
      if (autoscannerView == null) {
        break missingId;
      }

      id = R.id.iv_falshlight;
      ImageView ivFalshlight = rootView.findViewById(id);
      if (ivFalshlight == null) {
        break missingId;
      }

      // No lookup is needed for this one because it is the root itself; the cast throws
      // ClassCastException if bind is given a view that is not a LinearLayout.
      LinearLayout llRootLayout = (LinearLayout) rootView;

      id = R.id.preview_view;
      SurfaceView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.rl_title_layout;
      RelativeLayout rlTitleLayout = rootView.findViewById(id);
      if (rlTitleLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      WeiWoCustomTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityWechatCaptureBinding((LinearLayout) rootView, activityWechatCapture,
          autoscannerView, ivFalshlight, llRootLayout, previewView, rlTitleLayout, titleBar);
    }
    // id still holds the last id tried, so the message names the first missing view; if only
    // autoscanner_view is absent, the block exits at the second check with that id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller gets either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
