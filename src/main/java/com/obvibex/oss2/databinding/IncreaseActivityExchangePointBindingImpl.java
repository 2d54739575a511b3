package com.obvibex.oss2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvibex.oss2.BR;
import com.obvibex.oss2.R;

/**
 * Binds the increase_activity_exchange_point layout. It has no expressions: the screen sets every
 * value itself, so the binding only finds the views.
 */
public class IncreaseActivityExchangePointBindingImpl extends IncreaseActivityExchangePointBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sdk_back, 1);
        sViewsWithIds.put(R.id.front, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.sdk_close, 4);
        sViewsWithIds.put(R.id.point, 5);
        sViewsWithIds.put(R.id.a_point_state, 6);
        sViewsWithIds.put(R.id.a_point_name, 7);
        sViewsWithIds.put(R.id.a_point_select, 8);
        sViewsWithIds.put(R.id.b_point_state, 9);
        sViewsWithIds.put(R.id.b_point_name, 10);
        sViewsWithIds.put(R.id.b_point_select, 11);
        sViewsWithIds.put(R.id.main, 12);
        sViewsWithIds.put(R.id.operation_line, 13);
        sViewsWithIds.put(R.id.operation_layout, 14);
        sViewsWithIds.put(R.id.exchange_layout, 15);
        sViewsWithIds.put(R.id.before_text, 16);
        sViewsWithIds.put(R.id.before_image, 17);
        sViewsWithIds.put(R.id.after_text, 18);
        sViewsWithIds.put(R.id.after_image, 19);
        sViewsWithIds.put(R.id.a_point_before_state_image, 20);
        sViewsWithIds.put(R.id.a_point_before_state_text, 21);
        sViewsWithIds.put(R.id.a_point_after_state_image, 22);
        sViewsWithIds.put(R.id.a_point_after_state_text, 23);
        sViewsWithIds.put(R.id.b_point_before_state_image, 24);
        sViewsWithIds.put(R.id.b_point_before_state_text, 25);
        sViewsWithIds.put(R.id.b_point_after_state_image, 26);
        sViewsWithIds.put(R.id.b_point_after_state_text, 27);
        sViewsWithIds.put(R.id.warning_layout, 28);
        sViewsWithIds.put(R.id.view_pager, 29);
        sViewsWithIds.put(R.id.exchange_bt, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncreaseActivityExchangePointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private IncreaseActivityExchangePointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Button) bindings[30]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.mc.resourcesv2.widget.NoScrollViewPager) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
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
