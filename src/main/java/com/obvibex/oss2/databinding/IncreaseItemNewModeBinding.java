/*
 * Declares the binding for the increase_item_new_mode layout. It exposes two public TextViews,
 * number and point, and a bindable NewModeViaViewModel that a subclass applies through
 * setViewmodel. All static inflate and bind overloads resolve to that one layout. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(), while those taking one
 * are deprecated.
 */
package com.obvibex.oss2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.R;

public abstract class IncreaseItemNewModeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView number;
    @NonNull
    public final android.widget.TextView point;
    @Bindable
    protected com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeViaViewModel mViewmodel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass tracks. The two
     * views come from the subclass's mapped view array.
     */
    protected IncreaseItemNewModeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView number, android.widget.TextView point
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.number = number;
        this.point = point;
    }
    /**
     * An implementation stores the value, marks it dirty and requests a rebind so that the views
     * follow it.
     */
    public abstract void setViewmodel(@Nullable com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeViaViewModel Viewmodel);
    @Nullable
    public com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeViaViewModel getViewmodel() {
        // Returns the stored field, which stays null until a subclass assigns it.
        return mViewmodel;
    }

    /**
     * With attachToRoot true, the inflated view is added to root. Otherwise root only supplies
     * layout parameters.
     */
    @NonNull
    public static IncreaseItemNewModeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncreaseItemNewModeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<IncreaseItemNewModeBinding>inflateInternal(inflater, R.layout.increase_item_new_mode, root, attachToRoot, component);
    }
    @NonNull
    public static IncreaseItemNewModeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncreaseItemNewModeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return androidx.databinding.ViewDataBinding.<IncreaseItemNewModeBinding>inflateInternal(inflater, R.layout.increase_item_new_mode, null, false, component);
    }
    @NonNull
    public static IncreaseItemNewModeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncreaseItemNewModeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view was inflated from increase_item_new_mode.
        return (IncreaseItemNewModeBinding)bind(component, view, R.layout.increase_item_new_mode);
    }


}
