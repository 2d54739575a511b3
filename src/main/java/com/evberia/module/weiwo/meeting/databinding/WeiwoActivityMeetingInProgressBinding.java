/*
 * Holds typed, final references to the in-progress meeting layout's views and the bound
 * WeiWoMeetingInProgressViewModel. It also offers static helpers that inflate layout
 * weiwo_activity_meeting_in_progress, or attach to an existing view of it, and return this binding
 * type. The helpers without a component argument pass DataBindingUtil's default component. Setting
 * the view model is left abstract, so a subclass must implement setViewModel and decide how the
 * views react to it.
 */
package com.evberia.module.weiwo.meeting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingInProgressViewModel;

/**
 * Every view reference is final and assigned once in the constructor, so a binding keeps the same
 * view objects for its whole lifetime.
 */
public abstract class WeiwoActivityMeetingInProgressBinding extends ViewDataBinding {
    @NonNull
    public final EditText etMeetingName;
    @NonNull
    public final com.evberia.module.weiwo.meeting.widget.VideoFrameLayout glsurfaceview;
    @NonNull
    public final ImageView ivHangUp;
    @NonNull
    public final ImageView ivHt;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivSxt;
    @NonNull
    public final ImageView ivYy;
    @NonNull
    public final android.widget.LinearLayout llControlLayout1;
    @NonNull
    public final android.widget.LinearLayout llControlLayout2;
    @NonNull
    public final android.widget.RelativeLayout rlMemberManageLayout;
    @NonNull
    public final android.widget.RelativeLayout rlRootLayout;
    @NonNull
    public final Button startMeetingBtn;
    @NonNull
    public final com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar titleBar;
    @NonNull
    public final com.evberia.module.weiwo.base.widget.TopIconBottomTextView topIconBottomTextCameraBackOrFont;
    @NonNull
    public final com.evberia.module.weiwo.base.widget.TopIconBottomTextView topIconBottomTextMicrophone;
    @NonNull
    public final com.evberia.module.weiwo.base.widget.TopIconBottomTextView topIconBottomTextPickUpHead;
    @NonNull
    public final com.evberia.module.weiwo.base.widget.TopIconBottomTextView topIconBottomTextSound;
    @NonNull
    public final TextView tvMeetingCode;
    @NonNull
    public final TextView tvNetSpeedWatcher;
    /**
     * Written by the subclass's setViewModel and returned unchanged by getViewModel; it stays null
     * until a view model is set.
     */
    @Bindable
    protected WeiWoMeetingInProgressViewModel mViewModel;

    /**
     * Stores each view argument as given. _localFieldCount goes to ViewDataBinding to size its
     * table of observed fields, so it must match the number of fields the subclass registers.
     */
    protected WeiwoActivityMeetingInProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etMeetingName, com.evberia.module.weiwo.meeting.widget.VideoFrameLayout glsurfaceview,
        ImageView ivHangUp,
        ImageView ivHt,
        ImageView ivMore,
        ImageView ivSxt,
        ImageView ivYy, android.widget.LinearLayout llControlLayout1,
        android.widget.LinearLayout llControlLayout2, android.widget.RelativeLayout rlMemberManageLayout,
        android.widget.RelativeLayout rlRootLayout, Button startMeetingBtn,
        com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar titleBar,
        com.evberia.module.weiwo.base.widget.TopIconBottomTextView topIconBottomTextCameraBackOrFont,
        com.evberia.module.weiwo.base.widget.TopIconBottomTextView topIconBottomTextMicrophone,
        com.evberia.module.weiwo.base.widget.TopIconBottomTextView topIconBottomTextPickUpHead,
        com.evberia.module.weiwo.base.widget.TopIconBottomTextView topIconBottomTextSound,
        TextView tvMeetingCode, TextView tvNetSpeedWatcher) {
        // The superclass must be set up before the view fields are assigned, as Java requires for
        // this constructor call.
        super(_bindingComponent, _root, _localFieldCount);
        this.etMeetingName = etMeetingName;
        this.glsurfaceview = glsurfaceview;
        this.ivHangUp = ivHangUp;
        this.ivHt = ivHt;
        this.ivMore = ivMore;
        this.ivSxt = ivSxt;
        this.ivYy = ivYy;
        this.llControlLayout1 = llControlLayout1;
        this.llControlLayout2 = llControlLayout2;
        this.rlMemberManageLayout = rlMemberManageLayout;
        this.rlRootLayout = rlRootLayout;
        this.startMeetingBtn = startMeetingBtn;
        this.titleBar = titleBar;
        this.topIconBottomTextCameraBackOrFont = topIconBottomTextCameraBackOrFont;
        this.topIconBottomTextMicrophone = topIconBottomTextMicrophone;
        this.topIconBottomTextPickUpHead = topIconBottomTextPickUpHead;
        this.topIconBottomTextSound = topIconBottomTextSound;
        this.tvMeetingCode = tvMeetingCode;
        this.tvNetSpeedWatcher = tvNetSpeedWatcher;
    }
    /**
     * Must be implemented by a subclass, which is expected to store the value in mViewModel and
     * schedule a rebind.
     */
    public abstract void setViewModel(@Nullable com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingInProgressViewModel ViewModel);
    @Nullable
    public com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingInProgressViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static WeiwoActivityMeetingInProgressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WeiwoActivityMeetingInProgressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and returns the binding for its root, cast
        // to this type.
        return ViewDataBinding.<WeiwoActivityMeetingInProgressBinding>inflateInternal(inflater, R.layout.weiwo_activity_meeting_in_progress, root, attachToRoot, component);
    }
    @NonNull
    public static WeiwoActivityMeetingInProgressBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WeiwoActivityMeetingInProgressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WeiwoActivityMeetingInProgressBinding>inflateInternal(inflater, R.layout.weiwo_activity_meeting_in_progress, null, false, component);
    }
    /**
     * The view must be the root of a weiwo_activity_meeting_in_progress layout; this looks up or
     * creates its binding with the default component.
     */
    public static WeiwoActivityMeetingInProgressBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WeiwoActivityMeetingInProgressBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout's id and casts the result to this
        // binding type.
        return (WeiwoActivityMeetingInProgressBinding)bind(component, view, R.layout.weiwo_activity_meeting_in_progress);
    }
}
