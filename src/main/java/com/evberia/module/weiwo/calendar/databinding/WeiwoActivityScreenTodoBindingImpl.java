/*
 * Wires four clickable views of the to-do screen to methods on a WeiWoScreenTodoViewModel. The
 * constructor collects the layout's views into an array with mapBindings, using sViewsWithIds to
 * place each id at its index, and then calls invalidateAll to schedule the first binding.
 * setViewModel and invalidateAll set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits and, if either is set, attaches the four
 * cached listener objects. Each listener forwards its click to one view model method:
 * setScreenEndTime, setScreenStartTime, screenTodo or finish.
 */
package com.evberia.module.weiwo.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.calendar.BR;
import com.evberia.module.weiwo.calendar.R;
import com.evberia.module.weiwo.calendar.viewModel.WeiWoScreenTodoViewModel;

/**
 * Tracks two dirty bits: 0x1 means the view model changed, and 0x2 means a full invalidation was
 * requested.
 */
public class WeiwoActivityScreenTodoBindingImpl extends WeiwoActivityScreenTodoBinding {

    // Included layouts

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Views
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The listener objects are created once and kept; each rebind only points them at the current
     * view model, so no new listener is allocated per bind.
     */
    private OnClickListenerImpl3 mViewModelFinishAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelScreenTodoAndroidViewViewOnClickListener;
    private OnClickListenerImpl mViewModelSetScreenEndTimeAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelSetScreenStartTimeAndroidViewViewOnClickListener;
    /**
     * Starts with all bits set; invalidateAll in the constructor replaces this with 0x2 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // Maps view ids to indices 15 down to 5 in the bindings array. Indices 0 to 4 have no
        // entry here; those five views are the ones whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top_board_layout, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.search_view, 7);
        sViewsWithIds.put(R.id.rl_recycler_layout, 8);
        sViewsWithIds.put(R.id.cl_select_layout, 9);
        sViewsWithIds.put(R.id.system_spinner, 10);
        sViewsWithIds.put(R.id.work_type_spinner, 11);
        sViewsWithIds.put(R.id.work_status_spinner, 12);
        sViewsWithIds.put(R.id.view, 13);
        sViewsWithIds.put(R.id.rl_no_data_layout, 14);
        sViewsWithIds.put(R.id.iv_no_data_bg, 15);
        sViewsWithIds.put(R.id.tv_no_data_title, 16);
        sViewsWithIds.put(R.id.v_line, 17);
        sViewsWithIds.put(R.id.recyclerView, 18);
        sViewsWithIds.put(R.id.rl_wheel_context_layout, 19);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but executeBindings tests the mask 0x3, so a pending 0x1 is
            // still covered by the full rebind that 0x2 triggers.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that writers use, so a flag set on another thread is
        // seen.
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
        // Only the viewModel variable is accepted; returning false for any other id tells the
        // caller this layout does not declare that variable.
        if (BR.viewModel == variableId) {
            setViewModel((WeiWoScreenTodoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WeiWoScreenTodoViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new model. For example, on a fresh binding the flags go from 0x2 to 0x3.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and clears them under the lock. A setViewModel that runs during this
        // method therefore sets a new bit and schedules another pass, and the change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WeiWoScreenTodoViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelSetScreenEndTimeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelScreenTodoAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelSetScreenStartTimeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelFinishAndroidViewViewOnClickListener = null;

        // 0x3 is the view model bit 0x1 plus the invalidation bit 0x2, so either kind of change
        // rebuilds all four listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model all four locals stay null, and the click listeners on the
            // views are then cleared below.
            if (viewModel != null) {
                // read viewModel::setScreenEndTime
                viewModelSetScreenEndTimeAndroidViewViewOnClickListener = (mViewModelSetScreenEndTimeAndroidViewViewOnClickListener == null) ? (mViewModelSetScreenEndTimeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelSetScreenEndTimeAndroidViewViewOnClickListener;
                // setValue returns the listener itself for a non-null model, so the local holds
                // the cached object that now points at this model.
                viewModelSetScreenEndTimeAndroidViewViewOnClickListener = viewModelSetScreenEndTimeAndroidViewViewOnClickListener.setValue(viewModel);
                // read viewModel::setScreenStartTime
                viewModelSetScreenStartTimeAndroidViewViewOnClickListener = (mViewModelSetScreenStartTimeAndroidViewViewOnClickListener == null) ? (mViewModelSetScreenStartTimeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelSetScreenStartTimeAndroidViewViewOnClickListener;
                viewModelSetScreenStartTimeAndroidViewViewOnClickListener = viewModelSetScreenStartTimeAndroidViewViewOnClickListener.setValue(viewModel);
                // read viewModel::screenTodo
                viewModelScreenTodoAndroidViewViewOnClickListener = (mViewModelScreenTodoAndroidViewViewOnClickListener == null) ? (mViewModelScreenTodoAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelScreenTodoAndroidViewViewOnClickListener;
                viewModelScreenTodoAndroidViewViewOnClickListener = viewModelScreenTodoAndroidViewViewOnClickListener.setValue(viewModel);
                // read viewModel::finish
                viewModelFinishAndroidViewViewOnClickListener = (mViewModelFinishAndroidViewViewOnClickListener == null) ? (mViewModelFinishAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelFinishAndroidViewViewOnClickListener;
                viewModelFinishAndroidViewViewOnClickListener = viewModelFinishAndroidViewViewOnClickListener.setValue(viewModel);
            }
        }
        // The same mask as above, so the views receive exactly the listeners computed in the first
        // block, including null when no model is set.
        if ((dirtyFlags & 0x3L) != 0) {

            this.etEndDate.setOnClickListener(viewModelSetScreenEndTimeAndroidViewViewOnClickListener);
            this.etStartDate.setOnClickListener(viewModelSetScreenStartTimeAndroidViewViewOnClickListener);
            this.tvConfirm.setOnClickListener(viewModelScreenTodoAndroidViewViewOnClickListener);
            this.tvFinish.setOnClickListener(viewModelFinishAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding observes no fields: the local field count passed to
        // super is 0.
        return false;
    }

    public WeiwoActivityScreenTodoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array, indices 0 through 19, covering every index that
        // sIncludes and sViewsWithIds, plus the five tagged views, can fill.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20
                , sIncludes, sViewsWithIds));
    }

    private WeiwoActivityScreenTodoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot that mapBindings filled. For example, index 3 is
        // etEndDate and index 2 is etStartDate, the reverse of their order in the parameter list.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[19]
                , (com.evberia.lib.common.weiget.FairySearchView) bindings[7]
                , (com.zhh.spinner.MaterialSpinner) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[17]
                , (android.view.View) bindings[13]
                , (com.zhh.spinner.MaterialSpinner) bindings[12]
                , (com.zhh.spinner.MaterialSpinner) bindings[11]
        );
        // Clears the tags that mapBindings used to locate these five views, so the tags can be
        // used for other purposes.
        this.etEndDate.setTag(null);
        this.etStartDate.setTag(null);
        this.rlRootLayout.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvFinish.setTag(null);
        // Marks the root view as belonging to this binding, which lets bind find this binding from
        // the root.
        setRootTag(root);
        // Must come last so the first binding pass runs only after every field has been assigned.
        invalidateAll();
    }

    /**
     * Forwards a click on the end-date view to setScreenEndTime on the stored view model.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private WeiWoScreenTodoViewModel value;

        public OnClickListenerImpl setValue(WeiWoScreenTodoViewModel value) {
            this.value = value;
            // Returning null for a null model makes the caller clear the view's click listener
            // instead of attaching one that would dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // No null check is needed here, because this listener is attached only when setValue
            // returned it for a non-null model.
            this.value.setScreenEndTime(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private WeiWoScreenTodoViewModel value;

        /**
         * The same null rule as OnClickListenerImpl.setValue.
         */
        public OnClickListenerImpl1 setValue(WeiWoScreenTodoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the start-date click to setScreenStartTime.
            this.value.setScreenStartTime(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private WeiWoScreenTodoViewModel value;

        public OnClickListenerImpl2 setValue(WeiWoScreenTodoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the confirm click to screenTodo.
            this.value.screenTodo(arg0);
        }
    }

    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private WeiWoScreenTodoViewModel value;

        public OnClickListenerImpl3 setValue(WeiWoScreenTodoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the finish click to the view model's finish method.
            this.value.finish(arg0);
        }
    }
}
