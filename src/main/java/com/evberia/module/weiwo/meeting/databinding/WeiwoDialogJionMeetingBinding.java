/*
 * Gives typed access to the views of the weiwo_dialog_jion_meeting layout and to a bindable
 * WeiWoMeetingMainViewModel. Callers get an instance only through the static inflate or bind
 * methods. Overloads without a component fetch DataBindingUtil's default component and forward to
 * a variant that hands the layout id to ViewDataBinding, which builds the concrete subclass. The
 * constructor just stores the views it is given, and the abstract setViewModel is left to that
 * subclass.
 */
package com.evberia.module.weiwo.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingMainViewModel;

public abstract class WeiwoDialogJionMeetingBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor, so it points at the same view for as
   * long as the binding exists.
   */
  @NonNull
  public final Button btnJoinMeeting;

  @NonNull
  public final EditText etCodeContent;

  @NonNull
  public final EditText etNileName;

  @NonNull
  public final EditText etPasswordContent;

  @NonNull
  public final ImageView ivDismiss;

  /**
   * ivTopBg is declared as a TextView here, so callers get TextView methods, not ImageView ones.
   */
  @NonNull
  public final TextView ivTopBg;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final RelativeLayout rlRootLayout;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvNikeName;

  @NonNull
  public final TextView tvPasswordTitlerd;

  /**
   * Holds whatever the subclass's setViewModel stored; it stays null until that happens.
   */
  @Bindable
  protected WeiWoMeetingMainViewModel mViewModel;

  /**
   * _localFieldCount goes to the base class unchanged, and each view argument is copied straight
   * into the field of the same name, so a caller must pass the views in exactly this order.
   */
  protected WeiwoDialogJionMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnJoinMeeting, EditText etCodeContent, EditText etNileName,
      EditText etPasswordContent, ImageView ivDismiss, TextView ivTopBg,
      LinearLayout llContentLayout, RelativeLayout rlRootLayout, TextView tvCodeTitle,
      TextView tvNikeName, TextView tvPasswordTitlerd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJoinMeeting = btnJoinMeeting;
    this.etCodeContent = etCodeContent;
    this.etNileName = etNileName;
    this.etPasswordContent = etPasswordContent;
    this.ivDismiss = ivDismiss;
    this.ivTopBg = ivTopBg;
    this.llContentLayout = llContentLayout;
    this.rlRootLayout = rlRootLayout;
    this.tvCodeTitle = tvCodeTitle;
    this.tvNikeName = tvNikeName;
    this.tvPasswordTitlerd = tvPasswordTitlerd;
  }

  public abstract void setViewModel(@Nullable WeiWoMeetingMainViewModel viewModel);

  @Nullable
  public WeiWoMeetingMainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoDialogJionMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, so the view is inflated with no parent and not
    // attached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeiwoDialogJionMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoDialogJionMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding created for it; root and
    // attachToRoot act as in an ordinary LayoutInflater call.
    return ViewDataBinding.<WeiwoDialogJionMeetingBinding>inflateInternal(inflater, R.layout.weiwo_dialog_jion_meeting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WeiwoDialogJionMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoDialogJionMeetingBinding>inflateInternal(inflater, R.layout.weiwo_dialog_jion_meeting, null, false, component);
  }

  public static WeiwoDialogJionMeetingBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoDialogJionMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding looks up the binding for the view using this layout id, and the result is
    // cast to this type.
    return (WeiwoDialogJionMeetingBinding)bind(component, view, R.layout.weiwo_dialog_jion_meeting);
  }
}
