/*
 * Binds the record-audio item layout by mapping six child view ids to slots 1 to 6 of a seven-slot
 * array, with slot 0 left for the root LinearLayout. The public constructor fills that array
 * through mapBindings and passes the cast views to the superclass. A dirty-flag word tracks
 * pending work: invalidateAll sets it and schedules a rebind, and executeBindings only clears it.
 * The single accepted variable, activity, is stored but drives no view updates here.
 */
package com.evberia.module.weiwo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evberia.module.weiwo.base.BR;
import com.evberia.module.weiwo.base.R;

public class ItemRecordAudioLayoutBindingImpl extends ItemRecordAudioLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each value is the slot the view lands in after mapBindings; slot 0 is left for the root,
        // which is why the array size passed below is 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close_dialog, 1);
        sViewsWithIds.put(R.id.tv_record_title, 2);
        sViewsWithIds.put(R.id.timer, 3);
        sViewsWithIds.put(R.id.tv_start_record_audio, 4);
        sViewsWithIds.put(R.id.tv_cancel_record_audio, 5);
        sViewsWithIds.put(R.id.tv_stop_record_audio, 6);
    }

    public ItemRecordAudioLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 7-element array by the slot numbers
        // above, then the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemRecordAudioLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observed fields, so onFieldChange never has
        // anything to report. The casts follow the superclass parameter order: close icon (slot
        // 1), chronometer (3), cancel (5), title (2), start (4), stop (6).
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.Chronometer) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The plain tag on the root is cleared, and setRootTag then attaches this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting dirty makes the first pending-bindings pass run executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2L is the only bit this layout uses; any nonzero value keeps hasPendingBindings
            // true until executeBindings resets it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.activity is accepted; any other id returns false so the caller knows the
        // variable is not part of this layout. A value of the wrong type throws ClassCastException
        // at the cast.
        if (BR.activity == variableId) {
            setActivity((com.evberia.module.weiwo.base.commonActivity.HTMLActivityForAll) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.evberia.module.weiwo.base.commonActivity.HTMLActivityForAll Activity) {
        // The activity is stored without setting a dirty bit or calling requestRebind, because
        // executeBindings never reads it.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The reset happens under the same lock used by the other flag methods; there are no
            // expressions to evaluate, so no view is changed.
            mDirtyFlags = 0;
        }
    }
}
