/*
 * Connects the wait-action calendar view tree to a WeiWoCalendarWaitActionViewModel and attaches
 * one click handler to ivTodoScreen. The constructor fills 21 slots from the root, passes them to
 * the superclass and invalidates to queue a first pass. setViewModel and setVariable set a dirty
 * bit and request a rebind. executeBindings takes and clears the bits under the lock, then points
 * a reusable listener at the current view model, or clears the handler when there is none.
 * Observable fields are not tracked, so rebinding follows only a view model change or a full
 * invalidate.
 */
package com.evberia.module.weiwo.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evberia.module.weiwo.calendar.BR;
import com.evberia.module.weiwo.calendar.R;
import com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarWaitActionViewModel;

public class WeiwoFragmentCalendarWaitActionBindingImpl extends WeiwoFragmentCalendarWaitActionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Slots 2 to 20 are found by id; slot 0 is the root layout and slot 1 is ivTodoScreen,
        // found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 2);
        sViewsWithIds.put(R.id.calendarLayout, 3);
        sViewsWithIds.put(R.id.calendarView, 4);
        sViewsWithIds.put(R.id.ll_calendar_content, 5);
        sViewsWithIds.put(R.id.rl_shrink_expand, 6);
        sViewsWithIds.put(R.id.iv_shrink_expand, 7);
        sViewsWithIds.put(R.id.rl_bottom_schedule_layout, 8);
        sViewsWithIds.put(R.id.tv_date_top_text, 9);
        sViewsWithIds.put(R.id.line_horizontal, 10);
        sViewsWithIds.put(R.id.cl_select_layout, 11);
        sViewsWithIds.put(R.id.system_spinner, 12);
        sViewsWithIds.put(R.id.work_type_spinner, 13);
        sViewsWithIds.put(R.id.work_status_spinner, 14);
        sViewsWithIds.put(R.id.line2_horizontal, 15);
        sViewsWithIds.put(R.id.rl_recycler_layout, 16);
        sViewsWithIds.put(R.id.rl_no_data_layout, 17);
        sViewsWithIds.put(R.id.rl_lottie_layout, 18);
        sViewsWithIds.put(R.id.lottie_view, 19);
        sViewsWithIds.put(R.id.recyclerView, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelScreenTodoAndroidViewViewOnClickListener;

    public WeiwoFragmentCalendarWaitActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is one past the highest mapped slot, 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private WeiwoFragmentCalendarWaitActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot numbers; for example
        // calendarLayout comes from slot 3 and ivTodoScreen from slot 1.
        super(bindingComponent, root, 0
            , (com.haibin.calendarview.CalendarLayout) bindings[3]
            , (com.haibin.calendarview.CalendarView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.evberia.module.weiwo.base.widget.CustomSearchView) bindings[2]
            , (com.zhh.spinner.MaterialSpinner) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (com.zhh.spinner.MaterialSpinner) bindings[14]
            , (com.zhh.spinner.MaterialSpinner) bindings[13]
            );
        // The one view that gets a handler, so its lookup tag is cleared after mapping.
        this.ivTodoScreen.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding recover this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the invalidate bit 0x2, which falls inside the 0x3 mask in
                // executeBindings, so the listener is rebound even without a view model change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean a queued pass that has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarWaitActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarWaitActionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Adds the view model bit 0x1 without dropping a pending invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its view model property changed, then queues the
        // rebind.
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
            // Taking and zeroing the flags together under the lock means a change made during the
            // pass leaves new bits and another pass, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarWaitActionViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelScreenTodoAndroidViewViewOnClickListener = null;

        // Runs for either the view model bit or the invalidate bit; with flags 0x2 from
        // invalidateAll, 0x2 & 0x3 = 2, so it runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model the local stays null, and the handler is cleared below.
                if (viewModel != null) {
                    // read viewModel::screenTodo
                    viewModelScreenTodoAndroidViewViewOnClickListener = (((mViewModelScreenTodoAndroidViewViewOnClickListener == null) ? (mViewModelScreenTodoAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelScreenTodoAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener removes any earlier handler, so the icon stops calling a replaced
            // view model.
            this.ivTodoScreen.setOnClickListener(viewModelScreenTodoAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private WeiWoCalendarWaitActionViewModel value;
        /**
         * Retargets the shared listener; returns null for a null model so no handler is attached
         * that has no target.
         */
        public OnClickListenerImpl setValue(WeiWoCalendarWaitActionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to screenTodo on the most recently set view model.
            this.value.screenTodo(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
