/*
 * Declares the typed view handles and factory methods for the increase_fragment_fiber_core_list
 * layout, and leaves the binding logic to a subclass that implements setViewmodel. The inflate and
 * bind methods hand the layout id to ViewDataBinding, which builds the concrete binding, and the
 * result is cast to this type. The protected constructor receives the views found in the layout
 * and keeps them in final fields for callers to use directly.
 */
package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list.FiberCoreListViewModel;
import com.mc.resourcesv2.widget.ScrollRecyclerView;

public abstract class IncreaseFragmentFiberCoreListBinding extends ViewDataBinding {
    @NonNull
    public final TextView aPointName;
    @NonNull
    public final ImageView aPointSelect;
    @NonNull
    public final TextView aPointState;
    @NonNull
    public final TextView bPointName;
    @NonNull
    public final ImageView bPointSelect;
    @NonNull
    public final TextView bPointState;
    @NonNull
    public final TextView faultNumber;
    @NonNull
    public final TextView faultNumberText;
    @NonNull
    public final TextView fiberCoreNumber;
    @NonNull
    public final TextView fiberCoreNumberText;
    @NonNull
    public final TextView freeNumber;
    @NonNull
    public final TextView freeNumberText;
    @NonNull
    public final LinearLayout lightPath;
    @NonNull
    public final RecyclerView lightPathList;
    @NonNull
    public final TextView lightPathName;
    @NonNull
    public final ScrollRecyclerView list;
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final TextView occupyNumber;
    @NonNull
    public final TextView occupyNumberText;
    @NonNull
    public final LinearLayout operationLayout;
    @NonNull
    public final ImageView operationLine;
    @NonNull
    public final TextView otherNumber;
    @NonNull
    public final TextView otherNumberText;
    /**
     * Returned by getViewmodel; it is null until a model has been given through setViewmodel.
     */
    @Bindable
    protected FiberCoreListViewModel mViewmodel;

    /**
     * Only a subclass calls this, passing each view it found in the layout; _localFieldCount is
     * the number of observables it will watch and goes straight to ViewDataBinding.
     */
    protected IncreaseFragmentFiberCoreListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView aPointName, ImageView aPointSelect, TextView aPointState, TextView bPointName
        , ImageView bPointSelect, TextView bPointState, TextView faultNumber, TextView faultNumberText
        , TextView fiberCoreNumber, TextView fiberCoreNumberText, TextView freeNumber, TextView freeNumberText
        , LinearLayout lightPath, RecyclerView lightPathList, TextView lightPathName, ScrollRecyclerView list
        , LinearLayout main, TextView occupyNumber, TextView occupyNumberText, LinearLayout operationLayout
        , ImageView operationLine, TextView otherNumber, TextView otherNumberText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aPointName = aPointName;
        this.aPointSelect = aPointSelect;
        this.aPointState = aPointState;
        this.bPointName = bPointName;
        this.bPointSelect = bPointSelect;
        this.bPointState = bPointState;
        this.faultNumber = faultNumber;
        this.faultNumberText = faultNumberText;
        this.fiberCoreNumber = fiberCoreNumber;
        this.fiberCoreNumberText = fiberCoreNumberText;
        this.freeNumber = freeNumber;
        this.freeNumberText = freeNumberText;
        this.lightPath = lightPath;
        this.lightPathList = lightPathList;
        this.lightPathName = lightPathName;
        this.list = list;
        this.main = main;
        this.occupyNumber = occupyNumber;
        this.occupyNumberText = occupyNumberText;
        this.operationLayout = operationLayout;
        this.operationLine = operationLine;
        this.otherNumber = otherNumber;
        this.otherNumberText = otherNumberText;
    }
    /**
     * Abstract so the layout-specific subclass decides how a new model is recorded and bound; null
     * is accepted per the annotation.
     */
    public abstract void setViewmodel(@Nullable FiberCoreListViewModel viewmodel);
    @Nullable
    public FiberCoreListViewModel getViewmodel() {
        return mViewmodel;
    }
    /**
     * Uses the default binding component currently set through DataBindingUtil.
     */
    @NonNull
    public static IncreaseFragmentFiberCoreListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncreaseFragmentFiberCoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // resolved against any container and the caller must add the returned root view itself.
        return (IncreaseFragmentFiberCoreListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.increase_fragment_fiber_core_list, null, false, bindingComponent);
    }
    @NonNull
    public static IncreaseFragmentFiberCoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncreaseFragmentFiberCoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated tree is added to root, as with
        // LayoutInflater.inflate.
        return (IncreaseFragmentFiberCoreListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.increase_fragment_fiber_core_list, root, attachToRoot, bindingComponent);
    }
    /**
     * Works on a view already inflated from this layout rather than inflating a new one.
     */
    @Nullable
    public static IncreaseFragmentFiberCoreListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static IncreaseFragmentFiberCoreListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from increase_fragment_fiber_core_list; the result may be
        // null, as the annotation allows.
        return (IncreaseFragmentFiberCoreListBinding)bind(bindingComponent, view, R.layout.increase_fragment_fiber_core_list);
    }
}
