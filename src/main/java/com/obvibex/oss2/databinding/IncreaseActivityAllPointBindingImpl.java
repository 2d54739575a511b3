/*
 * Concrete binding for increase_activity_all_point. A static table gives each view with an id a
 * slot from 1 to 32, with slot 0 kept for the root LinearLayout. The constructor collects the
 * views into an array by slot and hands them to the abstract parent in field order. The layout
 * binds no variables or expressions, so the dirty flags only record whether a rebind is pending,
 * and executeBindings just clears them.
 */
package com.obvibex.oss2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.R;

public class IncreaseActivityAllPointBindingImpl extends IncreaseActivityAllPointBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so only the id table drives the view lookup.
        sIncludes = null;
        // The values are array slots, not view ids. For example, R.id.back maps to 3, so
        // bindings[3] is cast to TextView and becomes the parent's back field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sdk_back, 1);
        sViewsWithIds.put(R.id.front, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.sdk_menu, 4);
        sViewsWithIds.put(R.id.sdk_close, 5);
        sViewsWithIds.put(R.id.hopping, 6);
        sViewsWithIds.put(R.id.local_end, 7);
        sViewsWithIds.put(R.id.local_end_name, 8);
        sViewsWithIds.put(R.id.opposite_end, 9);
        sViewsWithIds.put(R.id.span_frame, 10);
        sViewsWithIds.put(R.id.opposite_end_name, 11);
        sViewsWithIds.put(R.id.light_path, 12);
        sViewsWithIds.put(R.id.light_path_name, 13);
        sViewsWithIds.put(R.id.light_path_list, 14);
        sViewsWithIds.put(R.id.cable, 15);
        sViewsWithIds.put(R.id.cable_name, 16);
        sViewsWithIds.put(R.id.electric_path, 17);
        sViewsWithIds.put(R.id.electric_path_name, 18);
        sViewsWithIds.put(R.id.cable_level, 19);
        sViewsWithIds.put(R.id.level1, 20);
        sViewsWithIds.put(R.id.level1_text, 21);
        sViewsWithIds.put(R.id.level1_number, 22);
        sViewsWithIds.put(R.id.level2, 23);
        sViewsWithIds.put(R.id.level2_text, 24);
        sViewsWithIds.put(R.id.level2_number, 25);
        sViewsWithIds.put(R.id.level3, 26);
        sViewsWithIds.put(R.id.level3_text, 27);
        sViewsWithIds.put(R.id.level3_number, 28);
        sViewsWithIds.put(R.id.level4, 29);
        sViewsWithIds.put(R.id.level4_text, 30);
        sViewsWithIds.put(R.id.level4_number, 31);
        sViewsWithIds.put(R.id.main, 32);
    }
    /**
     * The root LinearLayout comes from slot 0, since it has no entry in the id table.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncreaseActivityAllPointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the array length: root slot 0 plus the 32 table entries. A view added to the table
        // needs this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private IncreaseActivityAllPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing is observed. The arguments follow the parent's
        // alphabetical parameter list, not slot order: the first is slot 3 (back) and the last is
        // slot 10 (spanFrame).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root view, and setRootTag then records this binding on that root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends construction with a pending rebind, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag bit this binding uses. Any nonzero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with all bits set, so this reports true from construction until
            // executeBindings first clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true whatever variableId or value is passed.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, clearing the flags is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
