/*
 * Gives typed access to the views of the weiwo_fragment_meeting_manager_layout layout and to a
 * bindable WeiWoMeetingManagerViewModel. That layout includes a TabLayout with two TabItems and a
 * ViewPager. Instances come only from the static inflate and bind methods. These fetch
 * DataBindingUtil's default component when none is given and pass the layout id to
 * ViewDataBinding, which builds the concrete subclass. The constructor stores each view reference
 * it receives, the subclass supplies setViewModel, and getViewModel reads the protected field.
 */
package com.evberia.module.weiwo.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingManagerViewModel;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class WeiwoFragmentMeetingManagerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivDownOrTop;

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
  public final ImageView ivTarget;

  /**
   * Here ivTopBg is an ImageView, unlike the join-meeting dialog binding, where a field of the
   * same name is a TextView.
   */
  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivWaitLeftIcon;

  @NonNull
  public final LinearLayout llAllSilence;

  @NonNull
  public final LinearLayout llBottomInvitationLockingLayout;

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
  public final RelativeLayout rlMeetingManagerLayout;

  /**
   * tabItem1 and tabItem2 are Material TabItem views kept as fields next to tabLayout, so they can
   * be reached without searching the view tree.
   */
  @NonNull
  public final TabItem tabItem1;

  @NonNull
  public final TabItem tabItem2;

  /**
   * tabLayout and viewpager are separate fields, and this class does not connect them to each
   * other.
   */
  @NonNull
  public final TabLayout tabLayout;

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
  public final TextView tvMeetingShareTitle;

  @NonNull
  public final TextView tvMeetingSilenceTitle;

  @NonNull
  public final TextView tvOwnControl;

  @NonNull
  public final TextView tvSetOwn;

  /**
   * vLine is typed only as View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager viewpager;

  @Bindable
  protected WeiWoMeetingManagerViewModel mViewModel;

  /**
   * The view parameters are ordered by type name and then by field name. A caller must pass its
   * views in exactly that order, because each is copied straight into the field of the same name.
   * Two views of the same type swapped in the call would be stored under each other's names
   * without any error.
   */
  protected WeiwoFragmentMeetingManagerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrowDown, ImageView ivDownOrTop,
      ImageView ivInvitationAllIcon, ImageView ivInvitationArrowRight,
      ImageView ivInvitationCameraArrowRight, ImageView ivInvitationCameraIcon,
      ImageView ivInvitationClickIcon, ImageView ivLockingArrowRight, ImageView ivLockingIcon,
      ImageView ivMeetingMembers, ImageView ivMeetingShareIcon, ImageView ivMeetingSilenceIcon,
      ImageView ivTarget, ImageView ivTopBg, ImageView ivWaitLeftIcon, LinearLayout llAllSilence,
      LinearLayout llBottomInvitationLockingLayout, LinearLayout llInvitationAll,
      LinearLayout llManagLayout, LinearLayout llMeetingShare, LinearLayout llPeopleControlLayout,
      LinearLayout llTabLayout, RelativeLayout rlBottomMeanLayout, RelativeLayout rlDownOrTopLayout,
      RelativeLayout rlInvitationCameraLayout, RelativeLayout rlInvitationClickLayout,
      RelativeLayout rlJoinMeetingTitleLayout, RelativeLayout rlLockingLayout,
      RelativeLayout rlMeetingManagerBottomLayout, RelativeLayout rlMeetingManagerLayout,
      TabItem tabItem1, TabItem tabItem2, TabLayout tabLayout, TextView tvCancel,
      TextView tvCloseCamera, TextView tvInvitationAllTitle, TextView tvInvitationCameraTitle,
      TextView tvInvitationClickTitle, TextView tvJionMeetingMemberTitle, TextView tvKickOutMeeting,
      TextView tvLockingTitle, TextView tvMeetingShareTitle, TextView tvMeetingSilenceTitle,
      TextView tvOwnControl, TextView tvSetOwn, View vLine, ViewPager viewpager) {
    // The base class is built first and receives _localFieldCount, the number of observable local
    // fields the subclass tracks, before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowDown = ivArrowDown;
    this.ivDownOrTop = ivDownOrTop;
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
    this.ivTarget = ivTarget;
    this.ivTopBg = ivTopBg;
    this.ivWaitLeftIcon = ivWaitLeftIcon;
    this.llAllSilence = llAllSilence;
    this.llBottomInvitationLockingLayout = llBottomInvitationLockingLayout;
    this.llInvitationAll = llInvitationAll;
    this.llManagLayout = llManagLayout;
    this.llMeetingShare = llMeetingShare;
    this.llPeopleControlLayout = llPeopleControlLayout;
    this.llTabLayout = llTabLayout;
    this.rlBottomMeanLayout = rlBottomMeanLayout;
    this.rlDownOrTopLayout = rlDownOrTopLayout;
    this.rlInvitationCameraLayout = rlInvitationCameraLayout;
    this.rlInvitationClickLayout = rlInvitationClickLayout;
    this.rlJoinMeetingTitleLayout = rlJoinMeetingTitleLayout;
    this.rlLockingLayout = rlLockingLayout;
    this.rlMeetingManagerBottomLayout = rlMeetingManagerBottomLayout;
    this.rlMeetingManagerLayout = rlMeetingManagerLayout;
    this.tabItem1 = tabItem1;
    this.tabItem2 = tabItem2;
    this.tabLayout = tabLayout;
    this.tvCancel = tvCancel;
    this.tvCloseCamera = tvCloseCamera;
    this.tvInvitationAllTitle = tvInvitationAllTitle;
    this.tvInvitationCameraTitle = tvInvitationCameraTitle;
    this.tvInvitationClickTitle = tvInvitationClickTitle;
    this.tvJionMeetingMemberTitle = tvJionMeetingMemberTitle;
    this.tvKickOutMeeting = tvKickOutMeeting;
    this.tvLockingTitle = tvLockingTitle;
    this.tvMeetingShareTitle = tvMeetingShareTitle;
    this.tvMeetingSilenceTitle = tvMeetingSilenceTitle;
    this.tvOwnControl = tvOwnControl;
    this.tvSetOwn = tvSetOwn;
    this.vLine = vLine;
    this.viewpager = viewpager;
  }

  /**
   * Abstract, so the concrete binding decides what assigning the view model does beyond storing
   * it.
   */
  public abstract void setViewModel(@Nullable WeiWoMeetingManagerViewModel viewModel);

  /**
   * Returns whatever the subclass's setViewModel last stored, or null if it has not been called.
   */
  @Nullable
  public WeiWoMeetingManagerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the component-taking overload with the default component. The result has no
   * parent, so it is not attached and gets no layout params from one.
   */
  @NonNull
  public static WeiwoFragmentMeetingManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses DataBindingUtil's default component; root and attachToRoot behave as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static WeiwoFragmentMeetingManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoFragmentMeetingManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout by its id and returns the binding instance created for
    // it.
    return ViewDataBinding.<WeiwoFragmentMeetingManagerLayoutBinding>inflateInternal(inflater, R.layout.weiwo_fragment_meeting_manager_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WeiwoFragmentMeetingManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot set to false.
    return ViewDataBinding.<WeiwoFragmentMeetingManagerLayoutBinding>inflateInternal(inflater, R.layout.weiwo_fragment_meeting_manager_layout, null, false, component);
  }

  /**
   * For a view already inflated from this layout; delegates with the default component.
   */
  public static WeiwoFragmentMeetingManagerLayoutBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoFragmentMeetingManagerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding looks up the binding for the view using this layout id, and the result is
    // cast to this type.
    return (WeiwoFragmentMeetingManagerLayoutBinding)bind(component, view, R.layout.weiwo_fragment_meeting_manager_layout);
  }
}
