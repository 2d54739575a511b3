/*
 * Declares typed handles for the views of the weiwo_activity_person_info layout and two binding
 * variables, a WeiWoPersonInfoViewModel and a PersonEntity. Callers obtain an instance through the
 * static inflate or bind methods, which hand the layout id to ViewDataBinding and return it typed
 * as this class. A concrete subclass fills every view field through the protected constructor and
 * implements the two abstract setters, which store into mViewModel and mPerson. The getters only
 * read those fields, so they return null until the matching setter has run.
 */
package com.evberia.module.weiwo.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.base.bean.PersonEntity;
import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.contacts.R;
import com.evberia.module.weiwo.contacts.viewModel.WeiWoPersonInfoViewModel;

/**
 * Abstract, so it cannot be built directly; the static factories below are the entry points, and
 * the two setters must come from a subclass.
 */
public abstract class WeiwoActivityPersonInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOneClickCreatMeeting;

  @NonNull
  public final RelativeLayout callOfficePhone;

  @NonNull
  public final ImageView ivAddressLeftIcon;

  @NonNull
  public final ImageView ivAttentionLeftIcon;

  @NonNull
  public final ImageView ivChatImItemRight;

  @NonNull
  public final ImageView ivEmailIcon;

  @NonNull
  public final ImageView ivEmailLeftIcon;

  @NonNull
  public final ImageView ivFaxIcon;

  @NonNull
  public final ImageView ivFaxLeftIcon;

  @NonNull
  public final ImageView ivMobilePhoneIcon;

  @NonNull
  public final ImageView ivMobilePhoneLeftIcon;

  @NonNull
  public final ImageView ivOfficePhoneIcon;

  @NonNull
  public final ImageView ivOfficePhoneLeftIcon;

  @NonNull
  public final ImageView ivSendMessageLeftIcon;

  @NonNull
  public final ImageView ivShortMessageIcon;

  @NonNull
  public final LinearLayout llAddressLayout;

  @NonNull
  public final LinearLayout llEmailAddressFaxLayout;

  @NonNull
  public final LinearLayout llEmailLayout;

  @NonNull
  public final LinearLayout llFaxLayout;

  @NonNull
  public final LinearLayout llMobilePhoneLayout;

  /**
   * Typed as RelativeLayout even though the other ll-prefixed fields are LinearLayout, so code
   * that casts or swaps it must keep that type.
   */
  @NonNull
  public final RelativeLayout llOfficePhoneLayout;

  @NonNull
  public final LinearLayout llRootLayout;

  @NonNull
  public final RelativeLayout rlAddressTopLayout;

  @NonNull
  public final RelativeLayout rlAttentionLayout;

  @NonNull
  public final RelativeLayout rlChatImLayout;

  @NonNull
  public final RelativeLayout rlEmailLayout;

  @NonNull
  public final RelativeLayout rlEmailTopLayout;

  @NonNull
  public final RelativeLayout rlFaxTopLayout;

  @NonNull
  public final RelativeLayout rlMobilePhoneTopLayout;

  @NonNull
  public final RelativeLayout rlOfficePhoneTopLayout;

  @NonNull
  public final RelativeLayout rlPersonDetailsLayout;

  @NonNull
  public final RelativeLayout rlSendMessageAndAttentionLayout;

  @NonNull
  public final RelativeLayout rlSendMessageLayout;

  @NonNull
  public final RelativeLayout rlUserNameLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Switch switchAttentionSelect;

  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  @NonNull
  public final TextView tvAddressContent;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvAttentionTitle;

  @NonNull
  public final TextView tvCorporation;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailContent;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvFaxContent;

  @NonNull
  public final TextView tvFaxTitle;

  @NonNull
  public final TextView tvMobilePhoneTitle;

  @NonNull
  public final TextView tvOfficePhoneTitle;

  @NonNull
  public final TextView tvSendMessageTitle;

  @NonNull
  public final TextView tvUserIcon;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final View vLine1;

  /**
   * A binding variable read by the layout's expressions, held here and written only by the
   * subclass's setViewModel.
   */
  @Bindable
  protected WeiWoPersonInfoViewModel mViewModel;

  /**
   * The person shown on the screen, held here and written only by the subclass's setPerson; it
   * stays null until that call.
   */
  @Bindable
  protected PersonEntity mPerson;

  /**
   * Receives the views in a fixed order that matches the field list, so a subclass passing them
   * positionally must keep that order or views land in the wrong fields.
   */
  protected WeiwoActivityPersonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOneClickCreatMeeting, RelativeLayout callOfficePhone, ImageView ivAddressLeftIcon,
      ImageView ivAttentionLeftIcon, ImageView ivChatImItemRight, ImageView ivEmailIcon,
      ImageView ivEmailLeftIcon, ImageView ivFaxIcon, ImageView ivFaxLeftIcon,
      ImageView ivMobilePhoneIcon, ImageView ivMobilePhoneLeftIcon, ImageView ivOfficePhoneIcon,
      ImageView ivOfficePhoneLeftIcon, ImageView ivSendMessageLeftIcon, ImageView ivShortMessageIcon,
      LinearLayout llAddressLayout, LinearLayout llEmailAddressFaxLayout, LinearLayout llEmailLayout,
      LinearLayout llFaxLayout, LinearLayout llMobilePhoneLayout, RelativeLayout llOfficePhoneLayout,
      LinearLayout llRootLayout, RelativeLayout rlAddressTopLayout, RelativeLayout rlAttentionLayout,
      RelativeLayout rlChatImLayout, RelativeLayout rlEmailLayout, RelativeLayout rlEmailTopLayout,
      RelativeLayout rlFaxTopLayout, RelativeLayout rlMobilePhoneTopLayout,
      RelativeLayout rlOfficePhoneTopLayout, RelativeLayout rlPersonDetailsLayout,
      RelativeLayout rlSendMessageAndAttentionLayout, RelativeLayout rlSendMessageLayout,
      RelativeLayout rlUserNameLayout, ScrollView scrollView, Switch switchAttentionSelect,
      WeiWoCustomTitleBar titleBar, TextView tvAddressContent, TextView tvAddressTitle,
      TextView tvAttentionTitle, TextView tvCorporation, TextView tvDepartment, TextView tvEmail,
      TextView tvEmailContent, TextView tvEmailTitle, TextView tvFaxContent, TextView tvFaxTitle,
      TextView tvMobilePhoneTitle, TextView tvOfficePhoneTitle, TextView tvSendMessageTitle,
      TextView tvUserIcon, TextView tvUsername, View vLine1) {
    // The base class must be set up with the component, root view and observed-field count before
    // any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOneClickCreatMeeting = btnOneClickCreatMeeting;
    this.callOfficePhone = callOfficePhone;
    this.ivAddressLeftIcon = ivAddressLeftIcon;
    this.ivAttentionLeftIcon = ivAttentionLeftIcon;
    this.ivChatImItemRight = ivChatImItemRight;
    this.ivEmailIcon = ivEmailIcon;
    this.ivEmailLeftIcon = ivEmailLeftIcon;
    this.ivFaxIcon = ivFaxIcon;
    this.ivFaxLeftIcon = ivFaxLeftIcon;
    this.ivMobilePhoneIcon = ivMobilePhoneIcon;
    this.ivMobilePhoneLeftIcon = ivMobilePhoneLeftIcon;
    this.ivOfficePhoneIcon = ivOfficePhoneIcon;
    this.ivOfficePhoneLeftIcon = ivOfficePhoneLeftIcon;
    this.ivSendMessageLeftIcon = ivSendMessageLeftIcon;
    this.ivShortMessageIcon = ivShortMessageIcon;
    this.llAddressLayout = llAddressLayout;
    this.llEmailAddressFaxLayout = llEmailAddressFaxLayout;
    this.llEmailLayout = llEmailLayout;
    this.llFaxLayout = llFaxLayout;
    this.llMobilePhoneLayout = llMobilePhoneLayout;
    this.llOfficePhoneLayout = llOfficePhoneLayout;
    this.llRootLayout = llRootLayout;
    this.rlAddressTopLayout = rlAddressTopLayout;
    this.rlAttentionLayout = rlAttentionLayout;
    this.rlChatImLayout = rlChatImLayout;
    this.rlEmailLayout = rlEmailLayout;
    this.rlEmailTopLayout = rlEmailTopLayout;
    this.rlFaxTopLayout = rlFaxTopLayout;
    this.rlMobilePhoneTopLayout = rlMobilePhoneTopLayout;
    this.rlOfficePhoneTopLayout = rlOfficePhoneTopLayout;
    this.rlPersonDetailsLayout = rlPersonDetailsLayout;
    this.rlSendMessageAndAttentionLayout = rlSendMessageAndAttentionLayout;
    this.rlSendMessageLayout = rlSendMessageLayout;
    this.rlUserNameLayout = rlUserNameLayout;
    this.scrollView = scrollView;
    this.switchAttentionSelect = switchAttentionSelect;
    this.titleBar = titleBar;
    this.tvAddressContent = tvAddressContent;
    this.tvAddressTitle = tvAddressTitle;
    this.tvAttentionTitle = tvAttentionTitle;
    this.tvCorporation = tvCorporation;
    this.tvDepartment = tvDepartment;
    this.tvEmail = tvEmail;
    this.tvEmailContent = tvEmailContent;
    this.tvEmailTitle = tvEmailTitle;
    this.tvFaxContent = tvFaxContent;
    this.tvFaxTitle = tvFaxTitle;
    this.tvMobilePhoneTitle = tvMobilePhoneTitle;
    this.tvOfficePhoneTitle = tvOfficePhoneTitle;
    this.tvSendMessageTitle = tvSendMessageTitle;
    this.tvUserIcon = tvUserIcon;
    this.tvUsername = tvUsername;
    this.vLine1 = vLine1;
  }

  /**
   * Left to the subclass, which is expected to store the value in mViewModel; a null argument is
   * allowed.
   */
  public abstract void setViewModel(@Nullable WeiWoPersonInfoViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null if it has never been called.
   */
  @Nullable
  public WeiWoPersonInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Left to the subclass, which is expected to store the value in mPerson; null is accepted.
   */
  public abstract void setPerson(@Nullable PersonEntity person);

  /**
   * Returns the last value given to setPerson, or null before the first call.
   */
  @Nullable
  public PersonEntity getPerson() {
    return mPerson;
  }

  /**
   * Uses the process-wide default DataBindingComponent, so callers need not pass one; it delegates
   * to the four-argument overload.
   */
  @NonNull
  public static WeiwoActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates weiwo_activity_person_info under root. With attachToRoot false, the new view is not
   * added to root, and root only supplies layout params.
   */
  @NonNull
  @Deprecated
  public static WeiwoActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type, so no cast is
    // needed here.
    return ViewDataBinding.<WeiwoActivityPersonInfoBinding>inflateInternal(inflater, R.layout.weiwo_activity_person_info, root, attachToRoot, component);
  }

  /**
   * Covers the case with no parent, for example an Activity content view, and relies on the
   * default component.
   */
  @NonNull
  public static WeiwoActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null root and attachToRoot false, so the returned root view has no parent and
   * no layout params from a container.
   */
  @NonNull
  @Deprecated
  public static WeiwoActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here matches the parentless case of the three-argument inflate.
    return ViewDataBinding.<WeiwoActivityPersonInfoBinding>inflateInternal(inflater, R.layout.weiwo_activity_person_info, null, false, component);
  }

  /**
   * Wraps an already-inflated view of this layout instead of inflating a new one, using the
   * default component.
   */
  public static WeiwoActivityPersonInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is expected to be the root of weiwo_activity_person_info, since that layout id is
   * what selects the binding.
   */
  @Deprecated
  public static WeiwoActivityPersonInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind method returns a general ViewDataBinding, so the result is cast to this type
    // using the layout id given.
    return (WeiwoActivityPersonInfoBinding)bind(component, view, R.layout.weiwo_activity_person_info);
  }
}
