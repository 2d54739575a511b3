/*
 * Declares the views and bindable variables of the inspection list-item layout, together with the
 * static ways to obtain a binding for it. Eight views are exposed as final fields, set once by the
 * constructor. The listener and view model live in protected fields whose setters a subclass
 * supplies. The inflate and bind methods resolve the binding through ViewDataBinding against the
 * increase_item_inspection layout; the shorter forms pass DataBindingUtil's default component.
 */
package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mc.resourcesv2.auto.inspection.list.InspectionListItemActionsListener;
import com.mc.resourcesv2.auto.inspection.list.InspectionListItemViewModel;
import com.mc.resourcesv2.widget.ProgressBarView;

/**
 * Callers hold this base type; the concrete subclass is what the inflate and bind methods return.
 */
@SuppressWarnings("unchecked")
public abstract class IncreaseItemInspectionBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox check;
    @NonNull
    public final Button itemPatrolPlanDownloadIcon;
    @NonNull
    public final Button itemPatrolPlanMoreIcon;
    @NonNull
    public final TextView mode;
    @NonNull
    public final ImageView modeImage;
    @NonNull
    public final LinearLayout modeLayout;
    @NonNull
    public final ProgressBarView progress;
    @NonNull
    public final RelativeLayout progressLayout;
    @Bindable
    protected InspectionListItemActionsListener mListener;
    @Bindable
    protected InspectionListItemViewModel mViewmodel;

    /**
     * The view arguments arrive already found in the inflated layout. _localFieldCount is how many
     * observables the subclass will watch.
     */
    protected IncreaseItemInspectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox check, Button itemPatrolPlanDownloadIcon, Button itemPatrolPlanMoreIcon, TextView mode
        , ImageView modeImage, LinearLayout modeLayout, ProgressBarView progress
        , RelativeLayout progressLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.check = check;
        this.itemPatrolPlanDownloadIcon = itemPatrolPlanDownloadIcon;
        this.itemPatrolPlanMoreIcon = itemPatrolPlanMoreIcon;
        this.mode = mode;
        this.modeImage = modeImage;
        this.modeLayout = modeLayout;
        this.progress = progress;
        this.progressLayout = progressLayout;
    }

    /**
     * Abstract: the subclass must store the value in mListener for getListener to return it.
     */
    public abstract void setListener(@Nullable InspectionListItemActionsListener Listener);
    @Nullable
    public InspectionListItemActionsListener getListener() {
        return mListener;
    }

    public abstract void setViewmodel(@Nullable InspectionListItemViewModel Viewmodel);
    @Nullable
    public InspectionListItemViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Inflates the layout under root and attaches it only when attachToRoot is true. root may be
     * null.
     */
    @NonNull
    public static IncreaseItemInspectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncreaseItemInspectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding created for the increase_item_inspection layout. The cast assumes
        // that layout maps to this type.
        return (IncreaseItemInspectionBinding)ViewDataBinding.inflateInternal(inflater, com.obvibex.oss2.R.layout.increase_item_inspection, root, attachToRoot, component);
    }
    @NonNull
    public static IncreaseItemInspectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller places the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncreaseItemInspectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (IncreaseItemInspectionBinding)ViewDataBinding.inflateInternal(inflater, com.obvibex.oss2.R.layout.increase_item_inspection, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static IncreaseItemInspectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncreaseItemInspectionBinding bind(@NonNull View view, @Nullable Object component) {
        return (IncreaseItemInspectionBinding)bind(component, view, com.obvibex.oss2.R.layout.increase_item_inspection);
    }
}
