package com.obvibex.oss2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvibex.oss2.BR;
import com.obvibex.oss2.R;

/**
 * Binds the increase_activity_cable_merge layout. It has no expressions: the screen sets every
 * value itself, so the binding only finds the views.
 */
public class IncreaseActivityCableMergeBindingImpl extends IncreaseActivityCableMergeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.route_name, 2);
        sViewsWithIds.put(R.id.cable_name, 3);
        sViewsWithIds.put(R.id.cable_start_name, 4);
        sViewsWithIds.put(R.id.cable_end_name, 5);
        sViewsWithIds.put(R.id.pair_number, 6);
        sViewsWithIds.put(R.id.horizontal_layout, 7);
        sViewsWithIds.put(R.id.horizontal_image, 8);
        sViewsWithIds.put(R.id.horizontal_text, 9);
        sViewsWithIds.put(R.id.vertical_layout, 10);
        sViewsWithIds.put(R.id.vertical_image, 11);
        sViewsWithIds.put(R.id.vertical_text, 12);
        sViewsWithIds.put(R.id.title, 13);
        sViewsWithIds.put(R.id.list, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncreaseActivityCableMergeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private IncreaseActivityCableMergeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
