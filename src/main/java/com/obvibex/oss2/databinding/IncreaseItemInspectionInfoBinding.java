/*
 * Base binding type for the inspection info-item layout. It holds no views, only a bindable
 * listener and view model whose setters a subclass provides. The static inflate and bind methods
 * resolve the binding for increase_item_inspection_info through ViewDataBinding, passing
 * DataBindingUtil's default component unless one is given.
 */
package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mc.resourcesv2.auto.inspection.info.InspectionInfoItemActionsListener;
import com.mc.resourcesv2.auto.inspection.info.InspectionInfoItemViewModel;

@SuppressWarnings("unchecked")
public abstract class IncreaseItemInspectionInfoBinding extends ViewDataBinding {
    @Bindable
    protected InspectionInfoItemActionsListener mListener;
    @Bindable
    protected InspectionInfoItemViewModel mViewmodel;

    /**
     * Takes no view arguments: only the component, the root and the observable count reach the
     * base class.
     */
    protected IncreaseItemInspectionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The subclass must store the value in mListener, which getListener returns as is, null
     * included.
     */
    public abstract void setListener(@Nullable InspectionInfoItemActionsListener Listener);
    @Nullable
    public InspectionInfoItemActionsListener getListener() {
        return mListener;
    }

    /**
     * Same rule as setListener: the value must end up in mViewmodel for getViewmodel to see it.
     */
    public abstract void setViewmodel(@Nullable InspectionInfoItemViewModel Viewmodel);
    @Nullable
    public InspectionInfoItemViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Inflates under root and attaches only when attachToRoot is true.
     */
    @NonNull
    public static IncreaseItemInspectionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncreaseItemInspectionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (IncreaseItemInspectionInfoBinding)ViewDataBinding.inflateInternal(inflater, com.obvibex.oss2.R.layout.increase_item_inspection_info, root, attachToRoot, component);
    }
    @NonNull
    public static IncreaseItemInspectionInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncreaseItemInspectionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, leaving placement to the caller.
        return (IncreaseItemInspectionInfoBinding)ViewDataBinding.inflateInternal(inflater, com.obvibex.oss2.R.layout.increase_item_inspection_info, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout rather than inflating a new one.
     */
    public static IncreaseItemInspectionInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncreaseItemInspectionInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (IncreaseItemInspectionInfoBinding)bind(component, view, com.obvibex.oss2.R.layout.increase_item_inspection_info);
    }
}
