package com.obvibex.oss2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvibex.oss2.BR;
import com.obvibex.oss2.R;

/**
 * Binds the increase_activity_cable_split layout. It has no expressions: the screen sets every
 * value itself, so the binding only finds the views.
 */
public class IncreaseActivityCableSplitBindingImpl extends IncreaseActivityCableSplitBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.route_name, 1);
        sViewsWithIds.put(R.id.cable_name, 2);
        sViewsWithIds.put(R.id.cable_start_name, 3);
        sViewsWithIds.put(R.id.cable_end_name, 4);
        sViewsWithIds.put(R.id.pair_number, 5);
        sViewsWithIds.put(R.id.horizontal_layout, 6);
        sViewsWithIds.put(R.id.horizontal_image, 7);
        sViewsWithIds.put(R.id.horizontal_text, 8);
        sViewsWithIds.put(R.id.vertical_layout, 9);
        sViewsWithIds.put(R.id.vertical_image, 10);
        sViewsWithIds.put(R.id.vertical_text, 11);
        sViewsWithIds.put(R.id.vertical_split_layout, 12);
        sViewsWithIds.put(R.id.map_view, 13);
        sViewsWithIds.put(R.id.select, 14);
        sViewsWithIds.put(R.id.new_cable_name_first, 15);
        sViewsWithIds.put(R.id.cable_start_name_first, 16);
        sViewsWithIds.put(R.id.cable_end_name_first, 17);
        sViewsWithIds.put(R.id.new_cable_length_first, 18);
        sViewsWithIds.put(R.id.new_cable_name_second, 19);
        sViewsWithIds.put(R.id.cable_start_name_second, 20);
        sViewsWithIds.put(R.id.cable_end_name_second, 21);
        sViewsWithIds.put(R.id.new_cable_length_second, 22);
        sViewsWithIds.put(R.id.vertical_split_cancel, 23);
        sViewsWithIds.put(R.id.vertical_split_confirm, 24);
        sViewsWithIds.put(R.id.horizontal_split_layout, 25);
        sViewsWithIds.put(R.id.horizontal_split, 26);
        sViewsWithIds.put(R.id.add, 27);
        sViewsWithIds.put(R.id.horizontal_split_cancel, 28);
        sViewsWithIds.put(R.id.horizontal_split_confirm, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncreaseActivityCableSplitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private IncreaseActivityCableSplitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[29]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (com.amap.api.maps.MapView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[24]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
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
