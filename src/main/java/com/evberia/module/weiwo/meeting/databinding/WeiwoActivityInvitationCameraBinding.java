/*
 * Declares the typed view holder for the weiwo_activity_invitation_camera layout, which exposes
 * only a title bar and a recycler list plus a stored view model. The inflate and bind overloads
 * funnel into the two versions that take a component: the short ones supply DataBindingUtil's
 * default component. The long ones give ViewDataBinding this layout's id so the subclass
 * constructor can fill both fields.
 */
package com.evberia.module.weiwo.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.viewModel.WeiWoInvitationCameraViewModel;

public abstract class WeiwoActivityInvitationCameraBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  /**
   * Null until setViewModel runs, so getViewModel returns null before that.
   */
  @Bindable
  protected WeiWoInvitationCameraViewModel mViewModel;

  /**
   * Both views come from the inflated tree and are stored once in final fields, in alphabetical
   * order: the recycler first, then the title bar.
   */
  protected WeiwoActivityInvitationCameraBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview, WeiWoCustomTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable WeiWoInvitationCameraViewModel viewModel);

  @Nullable
  public WeiWoInvitationCameraViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoActivityInvitationCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root only lends layout parameters and the caller attaches the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityInvitationCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityInvitationCameraBinding>inflateInternal(inflater, R.layout.weiwo_activity_invitation_camera, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoActivityInvitationCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityInvitationCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root is returned detached, as setContentView expects.
    return ViewDataBinding.<WeiwoActivityInvitationCameraBinding>inflateInternal(inflater, R.layout.weiwo_activity_invitation_camera, null, false, component);
  }

  public static WeiwoActivityInvitationCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityInvitationCameraBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from weiwo_activity_invitation_camera.
    return (WeiwoActivityInvitationCameraBinding)bind(component, view, R.layout.weiwo_activity_invitation_camera);
  }
}
