/*
 * Creates the circle list binding from an inflated tree. mapBindings fills a four-slot array using
 * the static id table, and the private constructor casts the slots into the parent's fields. It
 * keeps the root LinearLayout, which has no public field, in a private field. The layout has no
 * expressions, so the dirty-flag lifecycle only records that a pass is pending, and
 * executeBindings clears it.
 */
package com.evberia.module.weiwo.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.main.BR;
import com.evberia.module.weiwo.main.R;

public class WeiwoActivityCircleListBindingImpl extends WeiwoActivityCircleListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 hold the title bar and the two lists. For example,
        // recyclerview_content_date at slot 3 becomes recyclerviewContentDate.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.recyclerview_group_title, 2);
        sViewsWithIds.put(R.id.recyclerview_content_date, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WeiwoActivityCircleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at index 0 plus the three registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WeiwoActivityCircleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar) bindings[1]
            );
        // The parent class declares no field for the root, so it is kept here. Clearing its tag
        // removes the layout marker before setRootTag attaches this binding to the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first, empty binding pass once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero so that hasPendingBindings answers true until the scheduled pass runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A value of any other type throws ClassCastException. Null is accepted.
            setViewModel((com.evberia.module.weiwo.main.viewmodel.WeiWoCircleListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.main.viewmodel.WeiWoCircleListViewModel ViewModel) {
        // Stores the reference only. No rebind is requested, and executeBindings does not read it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock that invalidateAll and hasPendingBindings use.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
