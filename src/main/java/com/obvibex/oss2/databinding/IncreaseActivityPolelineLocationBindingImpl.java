/*
 * Binds the increase_activity_poleline_location layout. A static table ties each view id to an
 * array slot, and one tree walk fills the array. The constructor then passes each slot up as a
 * typed view and schedules a first pass. There are no variables or observers here, so the only
 * state is one dirty bit, guarded by this object's monitor. invalidateAll sets that bit,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package com.obvibex.oss2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.R;

public class IncreaseActivityPolelineLocationBindingImpl extends IncreaseActivityPolelineLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root RelativeLayout. Ten ids plus the
        // root give the 11 used in mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.map_view, 2);
        sViewsWithIds.put(R.id.centre, 3);
        sViewsWithIds.put(R.id.card, 4);
        sViewsWithIds.put(R.id.add_pole, 5);
        sViewsWithIds.put(R.id.add_support, 6);
        sViewsWithIds.put(R.id.relation_image, 7);
        sViewsWithIds.put(R.id.relation_text, 8);
        sViewsWithIds.put(R.id.manual, 9);
        sViewsWithIds.put(R.id.automatic, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public IncreaseActivityPolelineLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Each view found with an id listed in sViewsWithIds is stored at its slot. For example,
        // map_view has slot 2, so the map view is passed upward as bindings[2].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private IncreaseActivityPolelineLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageButton) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageButton) bindings[9]
            , (com.amap.api.maps.MapView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[1]
            );
        // The root has no listed id and is placed in slot 0. Its tag is then cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the binding to the root view so that later lookups from that view find this
        // instance. invalidateAll must follow so the first pass is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used, and hasPendingBindings treats any nonzero value
                // as pending.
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
        // No variable fields exist on this binding, so the value is discarded and true is returned
        // for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No binding expressions exist, so a pass only resets the dirty bit.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
