/*
 * Abstract data-binding base for the item_share_selector layout that exposes its two LinearLayout
 * share options to callers. Every inflate and bind overload ends in a ViewDataBinding helper,
 * using DataBindingUtil's default component unless one is passed in. The library supplies the
 * concrete subclass that fills the two fields.
 */
package com.evberia.module.weiwo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.base.R;

public abstract class ItemShareSelectorBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llShareMsg;

    @NonNull
    public final LinearLayout llShareWechat;

    /**
     * Both layouts are fixed at construction and stay the same for the life of the binding.
     */
    protected ItemShareSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout llShareMsg, LinearLayout llShareWechat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llShareMsg = llShareMsg;
        this.llShareWechat = llShareWechat;
    }

    @NonNull
    public static ItemShareSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Without an explicit component, the default one registered with DataBindingUtil is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemShareSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_share_selector and returns the binding created
        // for it, attached to root only when attachToRoot is true.
        return ViewDataBinding.<ItemShareSelectorBinding>inflateInternal(inflater, R.layout.item_share_selector, root, attachToRoot, component);
    }

    @NonNull
    public static ItemShareSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemShareSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add getRoot() to a
        // container itself.
        return ViewDataBinding.<ItemShareSelectorBinding>inflateInternal(inflater, R.layout.item_share_selector, null, false, component);
    }

    public static ItemShareSelectorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemShareSelectorBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view already inflated from item_share_selector; the
        // cast assumes the view really came from that layout.
        return (ItemShareSelectorBinding)bind(component, view, R.layout.item_share_selector);
    }
}
