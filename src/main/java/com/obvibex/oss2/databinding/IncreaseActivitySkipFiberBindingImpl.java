/*
 * Binds the increase_activity_skip_fiber layout. A static table maps fourteen view ids to slots 1
 * to 14, one tree walk fills a 15-entry array, and the constructor forwards every slot as a typed
 * view. Unlike the other layouts here, the root is itself a named field (main, slot 0), so no
 * separate root view is kept. The rebind cycle carries only one dirty bit: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.obvibex.oss2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.R;

public class IncreaseActivitySkipFiberBindingImpl extends IncreaseActivitySkipFiberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 belongs to the root LinearLayout, so the fourteen ids here occupy 1 to 14 and the
        // array length becomes 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.device_name, 2);
        sViewsWithIds.put(R.id.point_top, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.super_layout, 5);
        sViewsWithIds.put(R.id.super_device_name, 6);
        sViewsWithIds.put(R.id.super_device_arrow, 7);
        sViewsWithIds.put(R.id.super_layout_line, 8);
        sViewsWithIds.put(R.id.child_layout, 9);
        sViewsWithIds.put(R.id.child_view, 10);
        sViewsWithIds.put(R.id.child_device_name, 11);
        sViewsWithIds.put(R.id.child_spinner, 12);
        sViewsWithIds.put(R.id.child_arrow, 13);
        sViewsWithIds.put(R.id.point_bottom, 14);
    }

    public IncreaseActivitySkipFiberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree and stores each listed view at its slot. For example,
        // point_top maps to 3, so bindings[3] reaches the parent as pointTop while point_bottom's
        // slot 14 becomes pointBottom.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private IncreaseActivitySkipFiberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.Spinner) bindings[12]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.mc.resourcesv2.widget.PointView) bindings[14]
            , (com.mc.resourcesv2.widget.PointView) bindings[3]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // main is the root taken from slot 0. Its tag is cleared after mapping, in place of the
        // separate root field the other layouts keep.
        this.main.setTag(null);
        // Marks the root with this binding so later lookups from the view return it. The call to
        // invalidateAll then requests the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single bit 0x1 is enough to make hasPendingBindings return true.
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
        // There are no variable fields on this binding, so the argument is ignored and true comes
        // back for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count of 0 means nothing is observed, so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions need applying, so the pass only clears the dirty bit.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
