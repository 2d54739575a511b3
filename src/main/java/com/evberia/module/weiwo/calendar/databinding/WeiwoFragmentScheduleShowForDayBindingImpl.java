/*
 * Connects the day-schedule layout's views to a WeiWoScheduleShowForDayViewModel, and the only
 * behaviour taken from the model is the click handler of the add-schedule button. The public
 * constructor scans the inflated tree into an 11-slot array, and the private one passes those
 * slots to the parent's view fields. setViewModel and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits under the object's lock and,
 * when bit 0x1 or 0x2 is set, attaches or removes the listener on ibAddScheduleBtn.
 */
package com.evberia.module.weiwo.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evberia.module.weiwo.calendar.BR;
import com.evberia.module.weiwo.calendar.R;

public class WeiwoFragmentScheduleShowForDayBindingImpl extends WeiwoFragmentScheduleShowForDayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root. The add button
        // is slot 1 and has no entry here because it is found by its binding tag, so the slots run
        // from 0 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.calendarLayout, 2);
        sViewsWithIds.put(R.id.calendarView, 3);
        sViewsWithIds.put(R.id.ll_calendar_content, 4);
        sViewsWithIds.put(R.id.rl_shrink_expand, 5);
        sViewsWithIds.put(R.id.iv_shrink_expand, 6);
        sViewsWithIds.put(R.id.rl_bottom_schedule_layout, 7);
        sViewsWithIds.put(R.id.tv_date_top_text, 8);
        sViewsWithIds.put(R.id.line_horizontal, 9);
        sViewsWithIds.put(R.id.alamkanak_calendarView, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentScheduleShowForDayBindingImpl.OnClickListenerImpl mViewModelAddScheduleClickAndroidViewViewOnClickListener;

    public WeiwoFragmentScheduleShowForDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 has to cover the highest slot index, 10, which is used for
        // alamkanak_calendarView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WeiwoFragmentScheduleShowForDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.alamkanak.weekview.CustomCalendarView) bindings[10]
            , (com.haibin.calendarview.CalendarLayout) bindings[2]
            , (com.haibin.calendarview.CalendarView) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.ibAddScheduleBtn.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer runs before this body and sets every bit; invalidateAll then
        // replaces that value with 0x2, so the first executeBindings still runs the listener block
        // when no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which can drop a pending 0x1 bit. Nothing is lost,
                // because both bits select the same work in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the 0x2 left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and leaves the state
        // unchanged, and a value of the wrong type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleShowForDayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleShowForDayViewModel ViewModel) {
        // The field is written before the bit is raised, so a rebind that sees bit 0x1 reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means that a setViewModel arriving
            // during this pass leaves a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleShowForDayViewModel viewModel = mViewModel;
        com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentScheduleShowForDayBindingImpl.OnClickListenerImpl viewModelAddScheduleClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the local stays null, so the setOnClickListener call below
                // removes any earlier handler. Otherwise a single OnClickListenerImpl is created
                // on first use and reused, and setValue points it at the current model.
                if (viewModel != null) {
                    // read viewModel::addScheduleClick
                    viewModelAddScheduleClickAndroidViewViewOnClickListener = (((mViewModelAddScheduleClickAndroidViewViewOnClickListener == null) ? (mViewModelAddScheduleClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelAddScheduleClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ibAddScheduleBtn.setOnClickListener(viewModelAddScheduleClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that receives clicks; setValue replaces it on each rebind with a non-null
         * model.
         */
        private com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleShowForDayViewModel value;
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleShowForDayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is not null-checked here; executeBindings installs this object only after
            // setValue was given a non-null model.
            this.value.addScheduleClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
