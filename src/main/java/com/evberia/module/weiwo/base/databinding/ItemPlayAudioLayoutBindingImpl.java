/*
 * Fills the fields of ItemPlayAudioLayoutBinding from an inflated layout and handles its single
 * variable, activity. The static table maps seven view ids to array slots that mapBindings fills.
 * The private constructor casts those slots into the superclass fields and keeps the root
 * LinearLayout itself. A long dirty-flag field tracks pending work: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it without writing to any view.
 */
package com.evberia.module.weiwo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evberia.module.weiwo.base.BR;
import com.evberia.module.weiwo.base.R;

public class ItemPlayAudioLayoutBindingImpl extends ItemPlayAudioLayoutBinding  {

    /**
     * Stays null because there are no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are slots 1 to 7 in the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.rl_media_controller, 1);
        sViewsWithIds.put(R.id.tv_time_current, 2);
        sViewsWithIds.put(R.id.tv_time_total, 3);
        sViewsWithIds.put(R.id.sb_seek_bar, 4);
        sViewsWithIds.put(R.id.tv_player_start, 5);
        sViewsWithIds.put(R.id.tv_player_pause, 6);
        sViewsWithIds.put(R.id.tv_player_stop, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPlayAudioLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots are the seven mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPlayAudioLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, so slot 6 goes in before slot 5, as
        // pause and then start.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The superclass has no field for the root, so it is kept here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2L, the bit that the mapping below assigns to activity.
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
        // Only BR.activity is accepted; any other id returns false and changes nothing.
        if (BR.activity == variableId) {
            // A value of any other type throws ClassCastException here.
            setActivity((com.evberia.module.weiwo.base.commonActivity.HTMLActivityForAll) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.evberia.module.weiwo.base.commonActivity.HTMLActivityForAll Activity) {
        // Only stores the reference: no flag is set and no rebind is requested.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work is resetting the flags; activity is not read and no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): activity
    flag mapping end*/
}
