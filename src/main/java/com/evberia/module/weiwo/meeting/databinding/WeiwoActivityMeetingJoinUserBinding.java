/*
 * Declares the join-user layout binding: six view references, the bindable view model and the
 * static factories that create the binding. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the layout weiwo_activity_meeting_join_user. The
 * overloads without a component fetch DataBindingUtil's default component and delegate to the
 * overloads that take one. Subclasses supply setViewModel, which must write mViewModel.
 */
package com.evberia.module.weiwo.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.lib.common.weiget.FairySearchView;
import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.viewModel.WeiWoUserJoinMeetingViewModel;

public abstract class WeiwoActivityMeetingJoinUserBinding extends ViewDataBinding {
    /**
     * The view fields are final and set once in the constructor, so they refer to the same views
     * for the life of the binding.
     */
    @NonNull
    public final ImageView ivAddJoinMeetingUserLeftIcon;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final RelativeLayout rlAddUserJoinMeetingLayout;
    @NonNull
    public final FairySearchView searchview;
    @NonNull
    public final WeiWoCustomTitleBar titleBar;
    @NonNull
    public final TextView tvAddJoinMeetingUserTitle;
    /**
     * Bindable and protected so the subclass's setViewModel can assign it. It stays null until a
     * view model is set.
     */
    @Bindable
    protected WeiWoUserJoinMeetingViewModel mViewModel;

    /**
     * The local field count is passed unchanged to ViewDataBinding, which sizes its
     * observable-field tracking from it.
     */
    protected WeiwoActivityMeetingJoinUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAddJoinMeetingUserLeftIcon
        , RecyclerView recyclerview
        , RelativeLayout rlAddUserJoinMeetingLayout
        , FairySearchView searchview
        , WeiWoCustomTitleBar titleBar
        , TextView tvAddJoinMeetingUserTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAddJoinMeetingUserLeftIcon = ivAddJoinMeetingUserLeftIcon;
        this.recyclerview = recyclerview;
        this.rlAddUserJoinMeetingLayout = rlAddUserJoinMeetingLayout;
        this.searchview = searchview;
        this.titleBar = titleBar;
        this.tvAddJoinMeetingUserTitle = tvAddJoinMeetingUserTitle;
    }
    /**
     * Implementations store the view model and schedule a rebind; null is a permitted argument.
     */
    public abstract void setViewModel(@Nullable WeiWoUserJoinMeetingViewModel viewModel);
    @Nullable
    public WeiWoUserJoinMeetingViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static WeiwoActivityMeetingJoinUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WeiwoActivityMeetingJoinUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false means the new view tree is not attached to any parent.
        return (WeiwoActivityMeetingJoinUserBinding)androidx.databinding.ViewDataBinding.<WeiwoActivityMeetingJoinUserBinding>inflateInternal(inflater, R.layout.weiwo_activity_meeting_join_user, null, false, component);
    }
    @NonNull
    public static WeiwoActivityMeetingJoinUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root and attachToRoot go to inflateInternal unchanged.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WeiwoActivityMeetingJoinUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WeiwoActivityMeetingJoinUserBinding)androidx.databinding.ViewDataBinding.<WeiwoActivityMeetingJoinUserBinding>inflateInternal(inflater, R.layout.weiwo_activity_meeting_join_user, root, attachToRoot, component);
    }
    @NonNull
    public static WeiwoActivityMeetingJoinUserBinding bind(@NonNull View view) {
        // Intended for a view already inflated from this layout, and uses the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WeiwoActivityMeetingJoinUserBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for the given view against this layout id, then casts
        // the result to this type.
        return (WeiwoActivityMeetingJoinUserBinding)bind(component, view, R.layout.weiwo_activity_meeting_join_user);
    }
}
