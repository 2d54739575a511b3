/*
 * Concrete binding for the three-day schedule layout. Its constructor maps the two id views into
 * slots 1 and 2 and the root into slot 0. The view model is only stored; no expression reads it.
 * executeBindings therefore just clears the dirty flags, and the only visible effect of a rebind
 * is that hasPendingBindings turns false.
 */
package com.evberia.module.weiwo.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evberia.module.weiwo.calendar.BR;
import com.evberia.module.weiwo.calendar.R;

@SuppressWarnings("unchecked")
public class WeiwoFragmentScheduleShowForThreeDayBindingImpl extends WeiwoFragmentScheduleShowForThreeDayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here must match the indexes the private constructor reads: the card
        // view is slot 1 and the calendar view is slot 2.
        sViewsWithIds.put(R.id.cv_bottom_cardview, 1);
        sViewsWithIds.put(R.id.alamkanak_calendarView, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public WeiwoFragmentScheduleShowForThreeDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 3 covers slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WeiwoFragmentScheduleShowForThreeDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.alamkanak.weekview.CustomCalendarView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets flag 0x2 and requests a rebind. hasPendingBindings reports true until
        // executeBindings clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setViewModel((com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleShowForThreeDayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleShowForThreeDayViewModel ViewModel) {
        // The model is only stored. getViewModel reflects it at once, but no dirty bit is set, no
        // rebind is requested and BR.viewModel observers are not notified.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view reads any variable, so clearing the flags under the lock is the whole
            // binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
