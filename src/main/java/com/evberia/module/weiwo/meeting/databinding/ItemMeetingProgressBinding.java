/*
 * Holds typed references to the views of the item_meeting_progress layout as public final fields,
 * plus a bindable slot for a MeetingProgressViewModel. The static inflate overloads build a new
 * view tree through ViewDataBinding.inflateInternal, while the bind overloads wrap a tree that
 * already exists. Both pass R.layout.item_meeting_progress, so the data binding library can look
 * up the concrete binding class registered for that layout and return it as this type. The
 * constructor only copies its arguments into fields, so callers reach each view without a
 * findViewById lookup. The view model reference is written only through the subclass's
 * setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.base.widget.TopIconBottomTextView;
import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.viewModel.MeetingProgressViewModel;
import com.evberia.module.weiwo.meeting.widget.VideoLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class ItemMeetingProgressBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMeetingName;

  /**
   * Typed as the module's VideoLayout rather than a platform view, so its own methods can be
   * called without a cast.
   */
  @NonNull
  public final VideoLayout glsurfaceview;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivDownOrTop;

  @NonNull
  public final ImageView ivHangUp;

  @NonNull
  public final ImageView ivHt;

  @NonNull
  public final ImageView ivInvitationAllIcon;

  @NonNull
  public final ImageView ivInvitationArrowRight;

  @NonNull
  public final ImageView ivInvitationCameraArrowRight;

  @NonNull
  public final ImageView ivInvitationCameraIcon;

  @NonNull
  public final ImageView ivInvitationClickIcon;

  @NonNull
  public final ImageView ivLockingArrowRight;

  @NonNull
  public final ImageView ivLockingIcon;

  @NonNull
  public final ImageView ivMeetingMembers;

  @NonNull
  public final ImageView ivMeetingShareIcon;

  @NonNull
  public final ImageView ivMeetingSilenceIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSxt;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivWaitLeftIcon;

  @NonNull
  public final ImageView ivYy;

  @NonNull
  public final LinearLayout llAllSilence;

  @NonNull
  public final LinearLayout llBottomInvitationLockingLayout;

  @NonNull
  public final LinearLayout llControlLayout1;

  @NonNull
  public final LinearLayout llControlLayout2;

  @NonNull
  public final LinearLayout llInvitationAll;

  @NonNull
  public final LinearLayout llManagLayout;

  @NonNull
  public final LinearLayout llMeetingShare;

  @NonNull
  public final LinearLayout llPeopleControlLayout;

  @NonNull
  public final LinearLayout llTabLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBottomMeanLayout;

  @NonNull
  public final RelativeLayout rlDownOrTopLayout;

  @NonNull
  public final RelativeLayout rlInvitationCameraLayout;

  @NonNull
  public final RelativeLayout rlInvitationClickLayout;

  @NonNull
  public final RelativeLayout rlJoinMeetingTitleLayout;

  @NonNull
  public final RelativeLayout rlLockingLayout;

  @NonNull
  public final RelativeLayout rlMeetingManagerBottomLayout;

  @NonNull
  public final RelativeLayout rlMemberManageLayout;

  /**
   * The implementation fills this from slot 0 of the mapped array, which is the root view itself
   * rather than a child of it.
   */
  @NonNull
  public final RelativeLayout rlRootLayout;

  @NonNull
  public final Button startMeetingBtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  @NonNull
  public final TopIconBottomTextView topIconBottomTextCameraBackOrFont;

  @NonNull
  public final TopIconBottomTextView topIconBottomTextMicrophone;

  @NonNull
  public final TopIconBottomTextView topIconBottomTextPickUpHead;

  @NonNull
  public final TopIconBottomTextView topIconBottomTextSound;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCloseCamera;

  @NonNull
  public final TextView tvInvitationAllTitle;

  @NonNull
  public final TextView tvInvitationCameraTitle;

  @NonNull
  public final TextView tvInvitationClickTitle;

  @NonNull
  public final TextView tvJionMeetingMemberTitle;

  @NonNull
  public final TextView tvKickOutMeeting;

  @NonNull
  public final TextView tvLockingTitle;

  @NonNull
  public final TextView tvMeetingCode;

  @NonNull
  public final TextView tvMeetingShareTitle;

  @NonNull
  public final TextView tvMeetingSilenceTitle;

  @NonNull
  public final TextView tvNetSpeedWatcher;

  @NonNull
  public final TextView tvOwnControl;

  @NonNull
  public final TextView tvSetOwn;

  @NonNull
  public final View vLine;

  /**
   * The implementation's setVariable routes BR.viewModel here. The field stays null until a caller
   * sets it, and getViewModel returns it unchanged.
   */
  @Bindable
  protected MeetingProgressViewModel mViewModel;

  /**
   * Hands the component, root and observable field count to ViewDataBinding, then stores each
   * view. Parameters are ordered alphabetically by field name, and the implementation must pass
   * its casts in exactly this order. Neighbours of the same type, such as the many ImageViews,
   * would be swapped silently by a mismatch, with no compile or cast error to catch it.
   */
  protected ItemMeetingProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMeetingName, VideoLayout glsurfaceview, ImageView ivArrowDown, ImageView ivDownOrTop,
      ImageView ivHangUp, ImageView ivHt, ImageView ivInvitationAllIcon, ImageView ivInvitationArrowRight,
      ImageView ivInvitationCameraArrowRight, ImageView ivInvitationCameraIcon, ImageView ivInvitationClickIcon,
      ImageView ivLockingArrowRight, ImageView ivLockingIcon, ImageView ivMeetingMembers,
      ImageView ivMeetingShareIcon, ImageView ivMeetingSilenceIcon, ImageView ivMore, ImageView ivSxt,
      ImageView ivTopBg, ImageView ivWaitLeftIcon, ImageView ivYy, LinearLayout llAllSilence,
      LinearLayout llBottomInvitationLockingLayout, LinearLayout llControlLayout1, LinearLayout llControlLayout2,
      LinearLayout llInvitationAll, LinearLayout llManagLayout, LinearLayout llMeetingShare,
      LinearLayout llPeopleControlLayout, LinearLayout llTabLayout, RecyclerView recyclerView,
      RelativeLayout rlBottomMeanLayout, RelativeLayout rlDownOrTopLayout,
      RelativeLayout rlInvitationCameraLayout, RelativeLayout rlInvitationClickLayout,
      RelativeLayout rlJoinMeetingTitleLayout, RelativeLayout rlLockingLayout,
      RelativeLayout rlMeetingManagerBottomLayout, RelativeLayout rlMemberManageLayout,
      RelativeLayout rlRootLayout, Button startMeetingBtn, TabLayout tabLayout, WeiWoCustomTitleBar titleBar,
      TopIconBottomTextView topIconBottomTextCameraBackOrFont, TopIconBottomTextView topIconBottomTextMicrophone,
      TopIconBottomTextView topIconBottomTextPickUpHead, TopIconBottomTextView topIconBottomTextSound,
      TextView tvCancel, TextView tvCloseCamera, TextView tvInvitationAllTitle, TextView tvInvitationCameraTitle,
      TextView tvInvitationClickTitle, TextView tvJionMeetingMemberTitle, TextView tvKickOutMeeting,
      TextView tvLockingTitle, TextView tvMeetingCode, TextView tvMeetingShareTitle,
      TextView tvMeetingSilenceTitle, TextView tvNetSpeedWatcher, TextView tvOwnControl, TextView tvSetOwn,
      View vLine) {
    // The implementation passes 0 as the field count, so no observable local fields are registered
    // for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.etMeetingName = etMeetingName;
    this.glsurfaceview = glsurfaceview;
    this.ivArrowDown = ivArrowDown;
    this.ivDownOrTop = ivDownOrTop;
    this.ivHangUp = ivHangUp;
    this.ivHt = ivHt;
    this.ivInvitationAllIcon = ivInvitationAllIcon;
    this.ivInvitationArrowRight = ivInvitationArrowRight;
    this.ivInvitationCameraArrowRight = ivInvitationCameraArrowRight;
    this.ivInvitationCameraIcon = ivInvitationCameraIcon;
    this.ivInvitationClickIcon = ivInvitationClickIcon;
    this.ivLockingArrowRight = ivLockingArrowRight;
    this.ivLockingIcon = ivLockingIcon;
    this.ivMeetingMembers = ivMeetingMembers;
    this.ivMeetingShareIcon = ivMeetingShareIcon;
    this.ivMeetingSilenceIcon = ivMeetingSilenceIcon;
    this.ivMore = ivMore;
    this.ivSxt = ivSxt;
    this.ivTopBg = ivTopBg;
    this.ivWaitLeftIcon = ivWaitLeftIcon;
    this.ivYy = ivYy;
    this.llAllSilence = llAllSilence;
    this.llBottomInvitationLockingLayout = llBottomInvitationLockingLayout;
    this.llControlLayout1 = llControlLayout1;
    this.llControlLayout2 = llControlLayout2;
    this.llInvitationAll = llInvitationAll;
    this.llManagLayout = llManagLayout;
    this.llMeetingShare = llMeetingShare;
    this.llPeopleControlLayout = llPeopleControlLayout;
    this.llTabLayout = llTabLayout;
    this.recyclerView = recyclerView;
    this.rlBottomMeanLayout = rlBottomMeanLayout;
    this.rlDownOrTopLayout = rlDownOrTopLayout;
    this.rlInvitationCameraLayout = rlInvitationCameraLayout;
    this.rlInvitationClickLayout = rlInvitationClickLayout;
    this.rlJoinMeetingTitleLayout = rlJoinMeetingTitleLayout;
    this.rlLockingLayout = rlLockingLayout;
    this.rlMeetingManagerBottomLayout = rlMeetingManagerBottomLayout;
    this.rlMemberManageLayout = rlMemberManageLayout;
    this.rlRootLayout = rlRootLayout;
    this.startMeetingBtn = startMeetingBtn;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.topIconBottomTextCameraBackOrFont = topIconBottomTextCameraBackOrFont;
    this.topIconBottomTextMicrophone = topIconBottomTextMicrophone;
    this.topIconBottomTextPickUpHead = topIconBottomTextPickUpHead;
    this.topIconBottomTextSound = topIconBottomTextSound;
    this.tvCancel = tvCancel;
    this.tvCloseCamera = tvCloseCamera;
    this.tvInvitationAllTitle = tvInvitationAllTitle;
    this.tvInvitationCameraTitle = tvInvitationCameraTitle;
    this.tvInvitationClickTitle = tvInvitationClickTitle;
    this.tvJionMeetingMemberTitle = tvJionMeetingMemberTitle;
    this.tvKickOutMeeting = tvKickOutMeeting;
    this.tvLockingTitle = tvLockingTitle;
    this.tvMeetingCode = tvMeetingCode;
    this.tvMeetingShareTitle = tvMeetingShareTitle;
    this.tvMeetingSilenceTitle = tvMeetingSilenceTitle;
    this.tvNetSpeedWatcher = tvNetSpeedWatcher;
    this.tvOwnControl = tvOwnControl;
    this.tvSetOwn = tvSetOwn;
    this.vLine = vLine;
  }

  /**
   * The implementation only stores the value, and null is accepted; passing null clears the
   * current view model.
   */
  public abstract void setViewModel(@Nullable MeetingProgressViewModel viewModel);

  @Nullable
  public MeetingProgressViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before any call.
    return mViewModel;
  }

  /**
   * Uses the process-wide default component from DataBindingUtil. root supplies the layout
   * parameters for the inflated root. attachToRoot adds the new tree to root, and it has effect
   * only when root is non-null.
   */
  @NonNull
  public static ItemMeetingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit binding component, which may be null, instead of the
   * default one.
   */
  @NonNull
  @Deprecated
  public static ItemMeetingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type directly, so no
    // cast is needed here.
    return ViewDataBinding.<ItemMeetingProgressBinding>inflateInternal(inflater, R.layout.item_meeting_progress, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching. LayoutInflater therefore does not turn the XML
   * root's layout_ attributes into layout parameters; the caller must supply them when the view is
   * added.
   */
  @NonNull
  public static ItemMeetingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeetingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same lookup as the four-argument overload, with root fixed to null and attachToRoot fixed to
    // false.
    return ViewDataBinding.<ItemMeetingProgressBinding>inflateInternal(inflater, R.layout.item_meeting_progress, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated instead of creating one, using the default
   * component.
   */
  public static ItemMeetingProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMeetingProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind returns a plain ViewDataBinding for the given layout id,
    // hence the cast. The cast assumes view is the root of an item_meeting_progress tree.
    return (ItemMeetingProgressBinding)bind(component, view, R.layout.item_meeting_progress);
  }
}
