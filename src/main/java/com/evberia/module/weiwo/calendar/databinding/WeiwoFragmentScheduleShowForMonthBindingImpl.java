/*
 * Binds the month schedule fragment layout to a WeiWoScheduleShowForMonthViewModel and sends
 * clicks on ivAddScheduleBg, llNoSchedule and tvMonthBg to the view model's addSchedule method.
 * The public constructor collects 14 views through mapBindings, hands them to the base class, and
 * then calls invalidateAll to schedule the first pass. setViewModel, or setVariable with
 * BR.viewModel, stores the model, marks it dirty and requests a rebind. executeBindings later
 * takes and clears the dirty flags under the lock, then attaches one shared listener to all three
 * views, or removes it.
 */
package com.evberia.module.weiwo.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evberia.module.weiwo.calendar.BR;
import com.evberia.module.weiwo.calendar.R;

@SuppressWarnings("unchecked")
public class WeiwoFragmentScheduleShowForMonthBindingImpl extends WeiwoFragmentScheduleShowForMonthBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The put calls below map view ids to slots 4 to 13 of the bindings array. Slots 0 to 3
        // hold the root and the three clickable views, whose tags the private constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.calendarLayout, 4);
        sViewsWithIds.put(R.id.month_calendarView, 5);
        sViewsWithIds.put(R.id.calendarLayout2, 6);
        sViewsWithIds.put(R.id.calendarView2, 7);
        sViewsWithIds.put(R.id.cl_craet_schedule, 8);
        sViewsWithIds.put(R.id.rl_shrink_expand, 9);
        sViewsWithIds.put(R.id.iv_shrink_expand, 10);
        sViewsWithIds.put(R.id.tv_no_schedule_title, 11);
        sViewsWithIds.put(R.id.tv_add_schedule, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelAddScheduleAndroidViewViewOnClickListener;

    public WeiwoFragmentScheduleShowForMonthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 14 must cover the highest slot index used, which is 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private WeiwoFragmentScheduleShowForMonthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, so onFieldChange has
        // nothing to react to and always returns false.
        super(bindingComponent, root, 0
            , (com.haibin.calendarview.CalendarLayout) bindings[4]
            , (com.haibin.calendarview.CalendarLayout) bindings[6]
            , (com.haibin.calendarview.CalendarView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (com.haibin.calendarview.CalendarView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        this.ivAddScheduleBg.setTag(null);
        this.llNoSchedule.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMonthBg.setTag(null);
        setRootTag(root);
        // invalidateAll sets flag 0x2, so the first executeBindings runs the listener block even
        // before any view model is set. In that case the listener stays null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. A pending viewModel bit is still covered because
                // the 0x3 mask in executeBindings accepts either bit.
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
        // Unknown variable ids return false, so the caller can tell that this layout has no such
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleShowForMonthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleShowForMonthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The dirty bit is set before the rebind request, so the scheduled executeBindings
            // sees the new model. For example, flags 0x2 | 0x1 give 0x3, which passes the 0x3
            // check.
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared inside the lock. A setViewModel that arrives while
            // bindings run sets fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleShowForMonthViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelAddScheduleAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // If the view model is null, the listener variable stays null, and the three
            // setOnClickListener calls below clear click handling on those views.
            if (viewModel != null) {
                // read viewModel::addSchedule
                viewModelAddScheduleAndroidViewViewOnClickListener = (((mViewModelAddScheduleAndroidViewViewOnClickListener == null) ? (mViewModelAddScheduleAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelAddScheduleAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivAddScheduleBg.setOnClickListener(viewModelAddScheduleAndroidViewViewOnClickListener);
            this.llNoSchedule.setOnClickListener(viewModelAddScheduleAndroidViewViewOnClickListener);
            this.tvMonthBg.setOnClickListener(viewModelAddScheduleAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleShowForMonthViewModel value;
        /**
         * One listener instance is reused and only retargeted on each rebind. It returns null for
         * a null value, so no listener is ever attached that would call into a null model.
         */
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleShowForMonthViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed to addSchedule, so one handler serves all three views.
            this.value.addSchedule(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
