/*
 * Binds the weiwo_dialog_one_click_login_faile layout: a RelativeLayout root that is reused as
 * dialogLayout, a plain View named line1, and five TextViews for the title, two content lines,
 * confirm and cancel. Every path to an instance passes through bind, so all fields are non-null
 * once construction returns; the first id that cannot be found aborts with a NullPointerException
 * naming it.
 */
package com.evberia.module.weiwo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evberia.module.weiwo.base.R;

public final class WeiwoDialogOneClickLoginFaileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Aliases the root rather than a child; bind assigns it from rootView, never from findViewById.
   */
  @NonNull
  public final RelativeLayout dialogLayout;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentTwoLine;

  /**
   * Looked up last, so it is checked only after the other five ids resolve.
   */
  @NonNull
  public final TextView tvTitle;

  private WeiwoDialogOneClickLoginFaileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogLayout, @NonNull View line1, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvContentTwoLine,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.line1 = line1;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvContentTwoLine = tvContentTwoLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeiwoDialogOneClickLoginFaileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeiwoDialogOneClickLoginFaileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attachToRoot false gives the root layout params derived from
    // parent; attachment happens just below and throws on a null parent.
    View root = inflater.inflate(R.layout.weiwo_dialog_one_click_login_faile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeiwoDialogOneClickLoginFaileBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Casting here, before the first lookup in the labeled block, means a root of another type
      // fails with ClassCastException and produces no missing-id message.
      RelativeLayout dialogLayout = (RelativeLayout) rootView;

      id = R.id.line1;
      // findViewById matches the root itself if it carries the id and also searches all its
      // descendants.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_two_line;
      TextView tvContentTwoLine = (TextView) rootView.findViewById(id);
      if (tvContentTwoLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WeiwoDialogOneClickLoginFaileBinding((RelativeLayout) rootView, dialogLayout, line1,
          tvCancel, tvConfirm, tvContent, tvContentTwoLine, tvTitle);
    }
    // Control arrives here only via break; id is whatever was assigned just before the failing
    // lookup, for example R.id.tv_confirm if tv_cancel resolved but tv_confirm did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
