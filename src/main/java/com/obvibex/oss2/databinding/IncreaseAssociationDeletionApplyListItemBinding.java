/*
 * Declares the view handles and bindable variables for one apply-list row layout, and leaves the
 * setters to a subclass that also updates the views. The static inflate and bind methods all
 * resolve to the row layout resource. The overloads without a component pass the default component
 * from DataBindingUtil.
 */
package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.apply.list.AssociationDeletionApplyListActionsListener;

import java.util.HashMap;

public abstract class IncreaseAssociationDeletionApplyListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView agree;
    @NonNull
    public final TextView notAgree;
    /**
     * The listener that row clicks are passed to. It is protected so the subclass setter can store
     * it before asking for a rebind.
     */
    @Bindable
    protected AssociationDeletionApplyListActionsListener mListener;
    /**
     * Decides whether the row's button area is shown. The getter returns it as stored, possibly
     * null.
     */
    @Bindable
    protected Boolean mShowButton;
    /**
     * The row's fields as a key-value map, which the subclass reads by key name.
     */
    @Bindable
    protected HashMap<String, Object> mData;
    /**
     * _localFieldCount tells the base class how many observable fields the subclass watches. agree
     * and notAgree are the only row views exposed to callers.
     */
    protected IncreaseAssociationDeletionApplyListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView agree, TextView notAgree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agree = agree;
        this.notAgree = notAgree;
    }
    /**
     * Implementations store the value, mark it dirty and request a rebind. The getters below only
     * return the stored field.
     */
    public abstract void setListener(@Nullable AssociationDeletionApplyListActionsListener Listener);
    public abstract void setShowButton(@Nullable Boolean ShowButton);
    @Nullable
    public Boolean getShowButton() {
        return mShowButton;
    }
    @Nullable
    public AssociationDeletionApplyListActionsListener getListener() {
        return mListener;
    }
    public abstract void setData(@Nullable HashMap<String, Object> Data);
    @Nullable
    public HashMap<String, Object> getData() {
        return mData;
    }

    @NonNull
    public static IncreaseAssociationDeletionApplyListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncreaseAssociationDeletionApplyListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root is used only for layout parameters, and the returned
        // binding's root view is not added to it.
        return ViewDataBinding.<IncreaseAssociationDeletionApplyListItemBinding>inflateInternal(inflater, R.layout.increase_association_deletion_apply_list_item, root, attachToRoot, component);
    }
    @NonNull
    public static IncreaseAssociationDeletionApplyListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncreaseAssociationDeletionApplyListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the row root gets no layout parameters from a container
        // until it is added to one.
        return ViewDataBinding.<IncreaseAssociationDeletionApplyListItemBinding>inflateInternal(inflater, R.layout.increase_association_deletion_apply_list_item, null, false, component);
    }
    public static IncreaseAssociationDeletionApplyListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncreaseAssociationDeletionApplyListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from this same row layout. The result of the base bind is cast to
        // this type.
        return (IncreaseAssociationDeletionApplyListItemBinding)bind(component, view, R.layout.increase_association_deletion_apply_list_item);
    }
}
