/*
 * Gives the join-by-meeting-code card layout a typed binding. It exposes the join button, the
 * code, name and password edit texts, their three icons and three divider views, and it also holds
 * a nullable view model. The inflate overloads build the view tree from
 * R.layout.weiwo_login_card_meeting_code, and bind wraps an existing view. A subclass supplies the
 * views through the protected constructor and implements setViewModel, which must push the model's
 * click handling onto the join button.
 */
package com.evberia.module.weiwo.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.login.R;
import com.evberia.module.weiwo.login.viewModel.WeiWoCardMeetingCodeViewModel;

public abstract class WeiwoLoginCardMeetingCodeBinding extends ViewDataBinding {
  /**
   * The subclass sets a click listener on this button from the view model, so replacing the
   * listener elsewhere can be overwritten on the next rebind.
   */
  @NonNull
  public final Button btnJoinMeetingByCode;

  @NonNull
  public final EditText etMeetingCode;

  @NonNull
  public final EditText etMeetingName;

  @NonNull
  public final EditText etMeetingPassword;

  @NonNull
  public final ImageView ivAccountPhoneIcon;

  @NonNull
  public final ImageView ivMeetingCodeIcon;

  @NonNull
  public final ImageView ivPasswordIcon;

  /**
   * Plain View references, so code that uses them has only the generic View API unless it casts
   * them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * The subclass's setViewModel writes this field, and getViewModel returns null until it is set.
   */
  @Bindable
  protected WeiWoCardMeetingCodeViewModel mViewModel;

  /**
   * The parameters follow field declaration order, which differs from the layout index order the
   * subclass uses when it casts the mapped views.
   */
  protected WeiwoLoginCardMeetingCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnJoinMeetingByCode, EditText etMeetingCode,
      EditText etMeetingName, EditText etMeetingPassword, ImageView ivAccountPhoneIcon,
      ImageView ivMeetingCodeIcon, ImageView ivPasswordIcon, View line1, View line2, View line3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJoinMeetingByCode = btnJoinMeetingByCode;
    this.etMeetingCode = etMeetingCode;
    this.etMeetingName = etMeetingName;
    this.etMeetingPassword = etMeetingPassword;
    this.ivAccountPhoneIcon = ivAccountPhoneIcon;
    this.ivMeetingCodeIcon = ivMeetingCodeIcon;
    this.ivPasswordIcon = ivPasswordIcon;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
  }

  public abstract void setViewModel(@Nullable WeiWoCardMeetingCodeViewModel viewModel);

  @Nullable
  public WeiWoCardMeetingCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoLoginCardMeetingCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoLoginCardMeetingCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoLoginCardMeetingCodeBinding>inflateInternal(inflater, R.layout.weiwo_login_card_meeting_code, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoLoginCardMeetingCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoLoginCardMeetingCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the card's root gets no container layout parameters and is not attached.
    return ViewDataBinding.<WeiwoLoginCardMeetingCodeBinding>inflateInternal(inflater, R.layout.weiwo_login_card_meeting_code, null, false, component);
  }

  public static WeiwoLoginCardMeetingCodeBinding bind(@NonNull View view) {
    // Uses the default component and casts the result, so the view must come from this card
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoLoginCardMeetingCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WeiwoLoginCardMeetingCodeBinding)bind(component, view, R.layout.weiwo_login_card_meeting_code);
  }
}
