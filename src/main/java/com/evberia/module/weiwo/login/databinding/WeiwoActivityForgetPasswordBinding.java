/*
 * Holds the view references and the view-model slot for the weiwo_activity_forget_password layout,
 * and provides the static inflate and bind entry points that create a binding for that layout. A
 * concrete subclass must supply setViewModel. The overloads without a component fill in
 * DataBindingUtil's default component, and then each one reaches inflateInternal or bind with this
 * layout and casts the result to this type.
 */
package com.evberia.module.weiwo.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.evberia.module.weiwo.login.viewModel.WeiWoForgetPasswordViewModel;

@SuppressWarnings("unchecked")
public abstract class WeiwoActivityForgetPasswordBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.Button btnJoinMeetingByCode;
    public final android.widget.EditText etAccount;
    public final android.widget.EditText etPhoneNumber;
    public final android.widget.FrameLayout flRootLayout;
    public final android.widget.LinearLayout llAccoutPhnumberLayout;
    public final com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar titleBar;
    public final android.widget.TextView tvGetNewPasswordExplain;
    public final android.widget.TextView tvSwitchTab;
    @Bindable
    protected WeiWoForgetPasswordViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the concrete binding watches; the view
     * references are stored exactly as passed in.
     */
    protected WeiwoActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnJoinMeetingByCode, android.widget.EditText etAccount, android.widget.EditText etPhoneNumber, android.widget.FrameLayout flRootLayout, android.widget.LinearLayout llAccoutPhnumberLayout, com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar titleBar, android.widget.TextView tvGetNewPasswordExplain, android.widget.TextView tvSwitchTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnJoinMeetingByCode = btnJoinMeetingByCode;
        this.etAccount = etAccount;
        this.etPhoneNumber = etPhoneNumber;
        this.flRootLayout = flRootLayout;
        this.llAccoutPhnumberLayout = llAccoutPhnumberLayout;
        this.titleBar = titleBar;
        this.tvGetNewPasswordExplain = tvGetNewPasswordExplain;
        this.tvSwitchTab = tvSwitchTab;
    }

    /**
     * Abstract, so the concrete binding decides how a new view model reaches the views.
     */
    public abstract void setViewModel(@Nullable WeiWoForgetPasswordViewModel viewModel);

    @Nullable
    public WeiWoForgetPasswordViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static WeiwoActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is a DataBindingComponent passed as Object.
     */
    @NonNull
    @Deprecated
    public static WeiwoActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout and casts the result to this binding type.
        return ((WeiwoActivityForgetPasswordBinding)androidx.databinding.ViewDataBinding.<WeiwoActivityForgetPasswordBinding>inflateInternal(inflater, com.evberia.module.weiwo.login.R.layout.weiwo_activity_forget_password, root, attachToRoot, component));
    }
    @NonNull
    public static WeiwoActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WeiwoActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false for attach give a view with no parent, so the caller must add it
        // to a hierarchy.
        return ((WeiwoActivityForgetPasswordBinding)androidx.databinding.ViewDataBinding.<WeiwoActivityForgetPasswordBinding>inflateInternal(inflater, com.evberia.module.weiwo.login.R.layout.weiwo_activity_forget_password, null, false, component));
    }
    /**
     * For a view already inflated from this layout, this creates the binding without inflating
     * again.
     */
    public static WeiwoActivityForgetPasswordBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WeiwoActivityForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells bind which binding type to build for the view; the result is cast to
        // this type.
        return (WeiwoActivityForgetPasswordBinding)bind(component, view, com.evberia.module.weiwo.login.R.layout.weiwo_activity_forget_password);
    }
}
