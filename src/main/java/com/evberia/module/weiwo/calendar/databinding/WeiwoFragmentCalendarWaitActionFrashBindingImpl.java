/*
 * Connects a fragment layout to a WeiWoCalendarWaitActionFrashViewModel by installing seven click
 * handlers that call methods on that model. A static table gives each id-only view a fixed slot in
 * the array that mapBindings fills. The constructor hands those slots to the superclass fields,
 * then calls invalidateAll. setViewModel and invalidateAll set bits in mDirtyFlags, which is
 * guarded by synchronized(this), and schedule a rebind. executeBindings then reuses one cached
 * listener per model method, points it at the current model and attaches it to the views. No
 * observable fields are tracked, so only replacing the model or invalidating causes a rebind.
 */
package com.evberia.module.weiwo.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evberia.module.weiwo.calendar.BR;
import com.evberia.module.weiwo.calendar.R;

public class WeiwoFragmentCalendarWaitActionFrashBindingImpl extends WeiwoFragmentCalendarWaitActionFrashBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that has an id but no binding expression to its own slot in the bindings
        // array. Slots 0 to 7 are left for the root and the views with click bindings, which
        // mapBindings finds by their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each index must be unique and below the array size passed to mapBindings; two ids
        // sharing an index would make one view overwrite the other in the array.
        sViewsWithIds.put(R.id.ll_root_layout, 8);
        sViewsWithIds.put(R.id.cl_titlebar_layout, 9);
        sViewsWithIds.put(R.id.iv_bga, 10);
        sViewsWithIds.put(R.id.tv_city_name, 11);
        sViewsWithIds.put(R.id.tv_temperature, 12);
        sViewsWithIds.put(R.id.iv_weather_icon, 13);
        sViewsWithIds.put(R.id.scroll_view, 14);
        sViewsWithIds.put(R.id.cl_todo_root_layout, 15);
        sViewsWithIds.put(R.id.iv_date_bg, 16);
        sViewsWithIds.put(R.id.pagView, 17);
        sViewsWithIds.put(R.id.vertical_line, 18);
        sViewsWithIds.put(R.id.tv_todo_wait_count, 19);
        sViewsWithIds.put(R.id.tv_todo_done_count, 20);
        sViewsWithIds.put(R.id.tv_todo_wait_title, 21);
        sViewsWithIds.put(R.id.tv_finish_ratio_title, 22);
        sViewsWithIds.put(R.id.progress_bar, 23);
        sViewsWithIds.put(R.id.tv_todo_done_title, 24);
        sViewsWithIds.put(R.id.tv_percentage, 25);
        sViewsWithIds.put(R.id.cl_recyclerView_layout, 26);
        sViewsWithIds.put(R.id.line_below_title, 27);
        sViewsWithIds.put(R.id.view_indicator_todo, 28);
        sViewsWithIds.put(R.id.view_indicator_done, 29);
        sViewsWithIds.put(R.id.label_recyclerView, 30);
        sViewsWithIds.put(R.id.tv_no_todo_data_bg, 31);
        sViewsWithIds.put(R.id.todo_recyclerView, 32);
        sViewsWithIds.put(R.id.tv_today_todo_title, 33);
        sViewsWithIds.put(R.id.cl_chart_layout, 34);
        sViewsWithIds.put(R.id.tv_processing_capacity_title, 35);
        sViewsWithIds.put(R.id.view4, 36);
        sViewsWithIds.put(R.id.tv_overview_title, 37);
        sViewsWithIds.put(R.id.tv_overview_title2, 38);
        sViewsWithIds.put(R.id.cl_chart_top_layout, 39);
        sViewsWithIds.put(R.id.tv_all_todo_count_title, 40);
        sViewsWithIds.put(R.id.textView4, 41);
        sViewsWithIds.put(R.id.chart, 42);
        sViewsWithIds.put(R.id.iv_dot_todo, 43);
        sViewsWithIds.put(R.id.iv_dot_todo2, 44);
        sViewsWithIds.put(R.id.tv_Ignore_version, 45);
        sViewsWithIds.put(R.id.textView5, 46);
        sViewsWithIds.put(R.id.textView6, 47);
        sViewsWithIds.put(R.id.lineChart, 48);
        sViewsWithIds.put(R.id.weiwo_calendar_main_fragment, 49);
        // 50 is the highest slot, which is why the public constructor asks mapBindings for 51
        // slots.
        sViewsWithIds.put(R.id.rl_manage_fragment_layout, 50);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentCalendarWaitActionFrashBindingImpl.ShowTopRightMenuListener mViewModelShowTopRightMenuAndroidViewViewOnClickListener;
    /**
     * Listener caches, one per view-model method. Each is created the first time executeBindings
     * sees a non-null model and is reused on every later pass, with setValue pointing it at the
     * current model.
     */
    private com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentCalendarWaitActionFrashBindingImpl.JumpTodoListListener mViewModelJumpTodoListAndroidViewViewOnClickListener;
    private com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentCalendarWaitActionFrashBindingImpl.JumpScreenTodoListener mViewModelJumpScreenTodoAndroidViewViewOnClickListener;
    private com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentCalendarWaitActionFrashBindingImpl.SelectTodoActionListener mViewModelSelectTodoActionAndroidViewViewOnClickListener;
    private com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentCalendarWaitActionFrashBindingImpl.SelectDoneActionListener mViewModelSelectDoneActionAndroidViewViewOnClickListener;
    private com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentCalendarWaitActionFrashBindingImpl.ShowMineListener mViewModelShowMineAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the view tree under root and fills a 51-slot array: tagged views by their
     * tag, the rest through sViewsWithIds.
     */
    public WeiwoFragmentCalendarWaitActionFrashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private WeiwoFragmentCalendarWaitActionFrashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, consistent with onFieldChange always
        // returning false. Each cast throws ClassCastException if the inflated layout holds a
        // different view type in that slot.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.PieChart) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.view.View) bindings[27]
            , (com.github.mikephil.charting.charts.LineChart) bindings[48]
            , (android.widget.LinearLayout) bindings[8]
            , (org.libpag.PAGView) bindings[17]
            , (com.evberia.module.weiwo.base.widget.StartYuanView) bindings[23]
            , (android.widget.RelativeLayout) bindings[50]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[28]
            , (android.widget.RelativeLayout) bindings[49]
            );
        // Clears the layout tag that mapBindings used to locate each bound view, so that tag slot
        // is free for other code once mapping is done.
        this.ivAddMean2.setTag(null);
        this.ivOrganizationLogo2.setTag(null);
        this.ivVoiceAssistant2.setTag(null);
        // Slot 0 always holds the layout's root view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDoneTitle.setTag(null);
        this.tvMoreRightTitle.setTag(null);
        this.tvTodoDateBg.setTag(null);
        this.tvTodoTitle.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // Marks everything dirty so the first pass runs even before a model is set; with a null
        // model every click listener is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 means "rebind all" and replaces any pending
                // 0x1. executeBindings tests both bits with mask 0x3, so after setViewModel (0x1)
                // followed by invalidateAll (0x2), the test 0x2 & 0x3 is still non-zero and the
                // pass runs.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings to run later instead of running it inside this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use. The field starts as all ones, so this
            // reports pending work from construction until the first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.viewModel, so a generic caller can tell that other variable ids
        // are not part of this layout. A wrong object type throws ClassCastException in the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarWaitActionFrashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarWaitActionFrashViewModel ViewModel) {
        // The model reference is written outside the lock; only the dirty bits are guarded.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding's own @Bindable viewModel property before the rebind
        // is scheduled.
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
        // Takes a snapshot of the flags and clears them in one locked step. A setViewModel call
        // that arrives during this pass sets a fresh bit and schedules another pass, so the change
        // is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once so both blocks below see the same instance even if setViewModel
        // runs at the same time.
        com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarWaitActionFrashViewModel viewModel = mViewModel;
        com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentCalendarWaitActionFrashBindingImpl.ShowTopRightMenuListener viewModelShowTopRightMenuAndroidViewViewOnClickListener = null;
        com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentCalendarWaitActionFrashBindingImpl.JumpTodoListListener viewModelJumpTodoListAndroidViewViewOnClickListener = null;
        com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentCalendarWaitActionFrashBindingImpl.JumpScreenTodoListener viewModelJumpScreenTodoAndroidViewViewOnClickListener = null;
        com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentCalendarWaitActionFrashBindingImpl.SelectTodoActionListener viewModelSelectTodoActionAndroidViewViewOnClickListener = null;
        com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentCalendarWaitActionFrashBindingImpl.SelectDoneActionListener viewModelSelectDoneActionAndroidViewViewOnClickListener = null;
        com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentCalendarWaitActionFrashBindingImpl.ShowMineListener viewModelShowMineAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model every listener local stays null, so the block below removes
                // all seven click handlers. With a non-null model each setValue returns its
                // listener, because setValue returns null only for a null value.
                if (viewModel != null) {
                    // read viewModel::showTopRightMenu
                    viewModelShowTopRightMenuAndroidViewViewOnClickListener = (((mViewModelShowTopRightMenuAndroidViewViewOnClickListener == null) ? (mViewModelShowTopRightMenuAndroidViewViewOnClickListener = new com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentCalendarWaitActionFrashBindingImpl.ShowTopRightMenuListener()) : mViewModelShowTopRightMenuAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::jumpTodoList
                    viewModelJumpTodoListAndroidViewViewOnClickListener = (((mViewModelJumpTodoListAndroidViewViewOnClickListener == null) ? (mViewModelJumpTodoListAndroidViewViewOnClickListener = new com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentCalendarWaitActionFrashBindingImpl.JumpTodoListListener()) : mViewModelJumpTodoListAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::jumpScreenTodo
                    viewModelJumpScreenTodoAndroidViewViewOnClickListener = (((mViewModelJumpScreenTodoAndroidViewViewOnClickListener == null) ? (mViewModelJumpScreenTodoAndroidViewViewOnClickListener = new com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentCalendarWaitActionFrashBindingImpl.JumpScreenTodoListener()) : mViewModelJumpScreenTodoAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::selectTodoAction
                    viewModelSelectTodoActionAndroidViewViewOnClickListener = (((mViewModelSelectTodoActionAndroidViewViewOnClickListener == null) ? (mViewModelSelectTodoActionAndroidViewViewOnClickListener = new com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentCalendarWaitActionFrashBindingImpl.SelectTodoActionListener()) : mViewModelSelectTodoActionAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::selectDoneAction
                    viewModelSelectDoneActionAndroidViewViewOnClickListener = (((mViewModelSelectDoneActionAndroidViewViewOnClickListener == null) ? (mViewModelSelectDoneActionAndroidViewViewOnClickListener = new com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentCalendarWaitActionFrashBindingImpl.SelectDoneActionListener()) : mViewModelSelectDoneActionAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::showMine
                    viewModelShowMineAndroidViewViewOnClickListener = (((mViewModelShowMineAndroidViewViewOnClickListener == null) ? (mViewModelShowMineAndroidViewViewOnClickListener = new com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentCalendarWaitActionFrashBindingImpl.ShowMineListener()) : mViewModelShowMineAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // Same mask as above, so handlers are attached or cleared whenever the listener locals
        // were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivAddMean2.setOnClickListener(viewModelShowTopRightMenuAndroidViewViewOnClickListener);
            this.ivOrganizationLogo2.setOnClickListener(viewModelShowMineAndroidViewViewOnClickListener);
            this.ivVoiceAssistant2.setOnClickListener(viewModelJumpScreenTodoAndroidViewViewOnClickListener);
            this.tvDoneTitle.setOnClickListener(viewModelSelectDoneActionAndroidViewViewOnClickListener);
            // tvMoreRightTitle and tvTodoDateBg share one JumpTodoListListener instance, so a
            // click on either calls jumpTodoList with the view that was clicked.
            this.tvMoreRightTitle.setOnClickListener(viewModelJumpTodoListAndroidViewViewOnClickListener);
            this.tvTodoDateBg.setOnClickListener(viewModelJumpTodoListAndroidViewViewOnClickListener);
            this.tvTodoTitle.setOnClickListener(viewModelSelectTodoActionAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ShowTopRightMenuListener implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarWaitActionFrashViewModel value;
        /**
         * Stores the model and returns null when it is null, so the caller's setOnClickListener
         * receives null and removes the handler instead of installing a listener with no target.
         */
        public ShowTopRightMenuListener setValue(com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarWaitActionFrashViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through. executeBindings attaches this listener only after
            // setValue with a non-null model, so value is set whenever this view can deliver a
            // click.
            this.value.showTopRightMenu(arg0); 
        }
    }
    /**
     * Handles clicks on both tvMoreRightTitle and tvTodoDateBg and forwards them to jumpTodoList.
     */
    public static class JumpTodoListListener implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarWaitActionFrashViewModel value;
        public JumpTodoListListener setValue(com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarWaitActionFrashViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.jumpTodoList(arg0); 
        }
    }
    /**
     * Attached to ivVoiceAssistant2 and forwards its clicks to jumpScreenTodo.
     */
    public static class JumpScreenTodoListener implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarWaitActionFrashViewModel value;
        public JumpScreenTodoListener setValue(com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarWaitActionFrashViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.jumpScreenTodo(arg0); 
        }
    }
    /**
     * Attached to tvTodoTitle and forwards its clicks to selectTodoAction.
     */
    public static class SelectTodoActionListener implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarWaitActionFrashViewModel value;
        public SelectTodoActionListener setValue(com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarWaitActionFrashViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectTodoAction(arg0); 
        }
    }
    /**
     * Attached to tvDoneTitle and forwards its clicks to selectDoneAction.
     */
    public static class SelectDoneActionListener implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarWaitActionFrashViewModel value;
        public SelectDoneActionListener setValue(com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarWaitActionFrashViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectDoneAction(arg0); 
        }
    }
    /**
     * Attached to ivOrganizationLogo2 and forwards its clicks to showMine.
     */
    public static class ShowMineListener implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarWaitActionFrashViewModel value;
        public ShowMineListener setValue(com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarWaitActionFrashViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showMine(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
