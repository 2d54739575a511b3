/*
 * Concrete holder for the dialog layout: it collects the layout's views into an array and passes
 * them to the abstract parent's constructor. It binds no variables and observes no data, so its
 * rebind cycle only clears a flag. The static table gives each view id a fixed slot in that array,
 * and the private constructor casts each slot to the type the parent expects. invalidateAll sets
 * the single dirty bit and schedules a rebind. executeBindings then resets the bits to zero, after
 * which hasPendingBindings reports false.
 */
package com.obvibex.oss2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.R;

public class IncreaseDialogVerticalMergeBindingImpl extends IncreaseDialogVerticalMergeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers must match the indexes read in the private constructor. Slot 0 is
        // kept for the root LinearLayout, so 12 slots (0 to 11) are allocated in total.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cable_name, 1);
        sViewsWithIds.put(R.id.another_cable_name, 2);
        sViewsWithIds.put(R.id.new_cable_name, 3);
        sViewsWithIds.put(R.id.cable_pair, 4);
        sViewsWithIds.put(R.id.cable_name_pair, 5);
        sViewsWithIds.put(R.id.cable_pair_number, 6);
        sViewsWithIds.put(R.id.another_cable_pair, 7);
        sViewsWithIds.put(R.id.another_cable_name_pair, 8);
        sViewsWithIds.put(R.id.another_cable_pair_number, 9);
        sViewsWithIds.put(R.id.confirm, 10);
        sViewsWithIds.put(R.id.cancel, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncreaseDialogVerticalMergeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 12-entry array. The array is
        // built in this public constructor so that it exists before the private constructor calls
        // super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private IncreaseDialogVerticalMergeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are declared, which fits onFieldChange never reporting a change.
        // For example, bindings[2] becomes anotherCableName because R.id.another_cable_name was
        // mapped to slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the captured root layout once it is held in a field.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting dirty makes the first pass run executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag exists, so invalidation overwrites the value rather than OR-ing
                // into it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to push to the views; zeroing the flags is what makes
        // hasPendingBindings return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
