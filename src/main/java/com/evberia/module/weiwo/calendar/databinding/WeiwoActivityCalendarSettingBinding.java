/*
 * Holds direct references to the views of the weiwo_activity_calendar_setting layout and a
 * bindable calendar-setting view model. Callers get an instance from one of the static inflate or
 * bind methods. Those methods hand the layout id and a binding component to ViewDataBinding, which
 * builds the concrete subclass and fills every final view field through the protected constructor.
 * The view model goes in through the abstract setViewModel and is read back through getViewModel.
 * Each view field is non-null and fixed for the binding's lifetime; only mViewModel can change or
 * be null.
 */
package com.evberia.module.weiwo.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.calendar.R;
import com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarSettingViewModel;

/**
 * Abstract because setViewModel is implemented by the concrete binding that ViewDataBinding
 * returns.
 */
public abstract class WeiwoActivityCalendarSettingBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDescribe;

  @NonNull
  public final ImageView iconRightCalendarColors;

  @NonNull
  public final ImageView iconRightCalendarNoteName;

  @NonNull
  public final ImageView iconRightDescribe;

  @NonNull
  public final ImageView iconRightIsPublic;

  @NonNull
  public final ImageView iconRightUseritem;

  @NonNull
  public final ImageView ivAddPersonRight;

  @NonNull
  public final ImageView ivIconAddPerson;

  @NonNull
  public final ImageView ivIconCalendarColors;

  @NonNull
  public final ImageView ivIconCalendarNoteName;

  @NonNull
  public final ImageView ivIconDescribe;

  @NonNull
  public final ImageView ivIconIsPublic;

  @NonNull
  public final ImageView ivIconUser;

  @NonNull
  public final RelativeLayout rlAddPersonLayout;

  @NonNull
  public final RelativeLayout rlBottomLayout;

  @NonNull
  public final RelativeLayout rlCalendarColors;

  @NonNull
  public final RelativeLayout rlCalendarNoteName;

  @NonNull
  public final RelativeLayout rlDescribe;

  @NonNull
  public final RelativeLayout rlDescribeLayout;

  @NonNull
  public final RelativeLayout rlIsPublic;

  @NonNull
  public final RelativeLayout rlMoreLayout;

  @NonNull
  public final RelativeLayout rlMultipleLayout;

  @NonNull
  public final RelativeLayout rlTopLayout;

  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  @NonNull
  public final TextView tvAddPerson;

  @NonNull
  public final TextView tvCalendarColors;

  /**
   * Despite its tv prefix, this field is an EditText, so the note name is editable like
   * etDescribe.
   */
  @NonNull
  public final EditText tvCalendarNoteName;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvIsPublic;

  @NonNull
  public final TextView tvUserName;

  /**
   * This field is a RelativeLayout container, not a TextView; tvUserName holds the text.
   */
  @NonNull
  public final RelativeLayout tvUserNameLayout;

  @NonNull
  public final View viewLineCalendarColors;

  @NonNull
  public final View viewLineCalendarNoteName;

  @NonNull
  public final View viewLineDescribe;

  @NonNull
  public final View viewLineIsPublic;

  @Bindable
  protected WeiWoCalendarSettingViewModel mViewModel;

  /**
   * Arguments arrive in the same order as the fields, and each one is stored unchanged.
   * _localFieldCount tells the base class how many observable local fields the layout tracks.
   */
  protected WeiwoActivityCalendarSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etDescribe, ImageView iconRightCalendarColors,
      ImageView iconRightCalendarNoteName, ImageView iconRightDescribe,
      ImageView iconRightIsPublic, ImageView iconRightUseritem, ImageView ivAddPersonRight,
      ImageView ivIconAddPerson, ImageView ivIconCalendarColors, ImageView ivIconCalendarNoteName,
      ImageView ivIconDescribe, ImageView ivIconIsPublic, ImageView ivIconUser,
      RelativeLayout rlAddPersonLayout, RelativeLayout rlBottomLayout,
      RelativeLayout rlCalendarColors, RelativeLayout rlCalendarNoteName,
      RelativeLayout rlDescribe, RelativeLayout rlDescribeLayout, RelativeLayout rlIsPublic,
      RelativeLayout rlMoreLayout, RelativeLayout rlMultipleLayout, RelativeLayout rlTopLayout,
      WeiWoCustomTitleBar titleBar, TextView tvAddPerson, TextView tvCalendarColors,
      EditText tvCalendarNoteName, TextView tvDescribe, TextView tvIsPublic, TextView tvUserName,
      RelativeLayout tvUserNameLayout, View viewLineCalendarColors, View viewLineCalendarNoteName,
      View viewLineDescribe, View viewLineIsPublic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDescribe = etDescribe;
    this.iconRightCalendarColors = iconRightCalendarColors;
    this.iconRightCalendarNoteName = iconRightCalendarNoteName;
    this.iconRightDescribe = iconRightDescribe;
    this.iconRightIsPublic = iconRightIsPublic;
    this.iconRightUseritem = iconRightUseritem;
    this.ivAddPersonRight = ivAddPersonRight;
    this.ivIconAddPerson = ivIconAddPerson;
    this.ivIconCalendarColors = ivIconCalendarColors;
    this.ivIconCalendarNoteName = ivIconCalendarNoteName;
    this.ivIconDescribe = ivIconDescribe;
    this.ivIconIsPublic = ivIconIsPublic;
    this.ivIconUser = ivIconUser;
    this.rlAddPersonLayout = rlAddPersonLayout;
    this.rlBottomLayout = rlBottomLayout;
    this.rlCalendarColors = rlCalendarColors;
    this.rlCalendarNoteName = rlCalendarNoteName;
    this.rlDescribe = rlDescribe;
    this.rlDescribeLayout = rlDescribeLayout;
    this.rlIsPublic = rlIsPublic;
    this.rlMoreLayout = rlMoreLayout;
    this.rlMultipleLayout = rlMultipleLayout;
    this.rlTopLayout = rlTopLayout;
    this.titleBar = titleBar;
    this.tvAddPerson = tvAddPerson;
    this.tvCalendarColors = tvCalendarColors;
    this.tvCalendarNoteName = tvCalendarNoteName;
    this.tvDescribe = tvDescribe;
    this.tvIsPublic = tvIsPublic;
    this.tvUserName = tvUserName;
    this.tvUserNameLayout = tvUserNameLayout;
    this.viewLineCalendarColors = viewLineCalendarColors;
    this.viewLineCalendarNoteName = viewLineCalendarNoteName;
    this.viewLineDescribe = viewLineDescribe;
    this.viewLineIsPublic = viewLineIsPublic;
  }

  /**
   * Stores the view model and schedules the layout's bound expressions to be re-evaluated. Passing
   * null is allowed.
   */
  public abstract void setViewModel(@Nullable WeiWoCalendarSettingViewModel viewModel);

  @Nullable
  public WeiWoCalendarSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout with the default binding component. When attachToRoot is true the view is
   * added to root; when it is false, root only supplies layout parameters.
   */
  @NonNull
  public static WeiwoActivityCalendarSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument inflate, but with an explicit binding component.
   */
  @NonNull
  @Deprecated
  public static WeiwoActivityCalendarSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityCalendarSettingBinding>inflateInternal(inflater, R.layout.weiwo_activity_calendar_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view has no layout parameters until
   * it is added somewhere.
   */
  @NonNull
  public static WeiwoActivityCalendarSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and attachToRoot false, which is the form the one-argument inflate uses.
   */
  @NonNull
  @Deprecated
  public static WeiwoActivityCalendarSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityCalendarSettingBinding>inflateInternal(inflater, R.layout.weiwo_activity_calendar_setting, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout, using the default component.
   */
  public static WeiwoActivityCalendarSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityCalendarSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from weiwo_activity_calendar_setting; the cast narrows the base binding
    // to this type.
    return (WeiwoActivityCalendarSettingBinding)bind(component, view, R.layout.weiwo_activity_calendar_setting);
  }
}
