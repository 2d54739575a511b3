/*
 * Binds the schedule-add screen's layout to a WeiWoScheduleAddViewModel by finding 63 views once
 * in the root view, handing them to the base binding, and then wiring only click handlers, with no
 * text or other values bound. Two dirty bits drive the work. setViewModel sets bit 0x1 and
 * invalidateAll sets bit 0x2, and each schedules a rebind. executeBindings later takes and clears
 * those bits under the object's lock. On a rebind, eleven small listener classes, each holding the
 * current view model and forwarding onClick to one of its methods, are created once, retargeted
 * and attached to fourteen views. With a null view model every listener stays null, so the same
 * pass clears those views' click handlers.
 */
package com.evberia.module.weiwo.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evberia.module.weiwo.calendar.BR;
import com.evberia.module.weiwo.calendar.R;

/**
 * Keeps no state of its own beyond the cached listeners and the dirty bits; the view model
 * reference and the typed view fields it fills live in the base class.
 */
public class WeiwoActivityScheduleAddBindingImpl extends WeiwoActivityScheduleAddBinding {

    /**
     * Null because this layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that are found only by their id;
     * mapBindings reads it in the public constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Shared by every instance, so it is built once when the class loads. Slots 15 to 62 are
        // assigned here by id, while slots 0 to 14 are filled from views that carry binding tags
        // in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id rl_set_start_finish_time_layout lands in bindings[15],
        // which the private constructor casts to RelativeLayout for the base class.
        sViewsWithIds.put(R.id.rl_set_start_finish_time_layout, 15);
        sViewsWithIds.put(R.id.titleBar2, 16);
        sViewsWithIds.put(R.id.ll_set_time_top_layout, 17);
        sViewsWithIds.put(R.id.tv_start_date, 18);
        sViewsWithIds.put(R.id.tv_start_time, 19);
        sViewsWithIds.put(R.id.tv_end_date, 20);
        sViewsWithIds.put(R.id.tv_end_time, 21);
        sViewsWithIds.put(R.id.rl_wheel_context_layout, 22);
        sViewsWithIds.put(R.id.rl_set_meeting_data_layout, 23);
        sViewsWithIds.put(R.id.titleBar, 24);
        sViewsWithIds.put(R.id.rl_schedule_layout, 25);
        sViewsWithIds.put(R.id.tv_schedule_title, 26);
        sViewsWithIds.put(R.id.horizontal_line_tltle, 27);
        sViewsWithIds.put(R.id.tv_start_date_day, 28);
        sViewsWithIds.put(R.id.tv_start_date_hour, 29);
        sViewsWithIds.put(R.id.center_arrow_right, 30);
        sViewsWithIds.put(R.id.tv_end_date_day, 31);
        sViewsWithIds.put(R.id.tv_end_date_hour, 32);
        sViewsWithIds.put(R.id.rl_add_person_layout, 33);
        sViewsWithIds.put(R.id.rl_creat_users_layout, 34);
        sViewsWithIds.put(R.id.iv_add_person_icon2, 35);
        sViewsWithIds.put(R.id.horizontal_line_user, 36);
        sViewsWithIds.put(R.id.rl_users_layout, 37);
        sViewsWithIds.put(R.id.iv_add_person_icon, 38);
        sViewsWithIds.put(R.id.person_recyclerView, 39);
        sViewsWithIds.put(R.id.iv_select_more_icon, 40);
        sViewsWithIds.put(R.id.tv_select_more_edit, 41);
        sViewsWithIds.put(R.id.iv_select_more_right, 42);
        sViewsWithIds.put(R.id.ll_more_item_layout, 43);
        sViewsWithIds.put(R.id.iv_theme_color_icon, 44);
        sViewsWithIds.put(R.id.tv_theme_color_title, 45);
        sViewsWithIds.put(R.id.iv_theme_color_right, 46);
        sViewsWithIds.put(R.id.iv_scope_of_disclosure_icon, 47);
        sViewsWithIds.put(R.id.tv_scope_of_disclosure, 48);
        sViewsWithIds.put(R.id.iv_scope_of_disclosure_right, 49);
        sViewsWithIds.put(R.id.iv_busy_icon, 50);
        sViewsWithIds.put(R.id.tv_busy_edit, 51);
        sViewsWithIds.put(R.id.iv_busy_right, 52);
        sViewsWithIds.put(R.id.rl_location_layout, 53);
        sViewsWithIds.put(R.id.iv_location_icon, 54);
        sViewsWithIds.put(R.id.et_location_edit, 55);
        sViewsWithIds.put(R.id.iv_location_right, 56);
        sViewsWithIds.put(R.id.iv_regular_reminders_icon, 57);
        sViewsWithIds.put(R.id.et_regular_reminders_edit, 58);
        sViewsWithIds.put(R.id.iv_regular_reminders_right, 59);
        sViewsWithIds.put(R.id.iv_great_group_icon, 60);
        sViewsWithIds.put(R.id.et_great_group_edit, 61);
        sViewsWithIds.put(R.id.iv_great_group_right, 62);
    }
    // listeners
    private OnClickListenerImpl mViewModelSetStartOrEndTimeClickAndroidViewViewOnClickListener;
    /**
     * One cached listener per view model action, created lazily in executeBindings and reused on
     * later rebinds, with only its target view model swapped through setValue.
     */
    private OnClickListenerImpl1 mViewModelAddSchedulePersionAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelSelectColorsAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelSelectBusyAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelOpenMoreItemAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelScopeDisclosureAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewModelJumpSchedulePersonsAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mViewModelSetRemindTimeAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mViewModelSetScheduleStartTimeAndroidViewViewOnClickListener;
    private OnClickListenerImpl9 mViewModelCreatGroupAndroidViewViewOnClickListener;
    private OnClickListenerImpl10 mViewModelSetScheduleFinishTimeAndroidViewViewOnClickListener;

    /**
     * Entry point after inflation: mapBindings walks the root view once and returns an array of 63
     * slots, indices 0 to 62, filled from the binding tags and from sViewsWithIds.
     */
    public WeiwoActivityScheduleAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array; each slot's cast must match the view's type in the layout,
     * or construction fails with ClassCastException.
     */
    private WeiwoActivityScheduleAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked, which matches
        // onFieldChange always returning false; the view arguments follow the base constructor's
        // parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[58]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[36]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar) bindings[24]
            , (com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[26]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[45]
            );
        // Clears the binding tags from the fifteen tagged views so the markers mapBindings used to
        // find them do not stay on the views.
        this.ivAddPersonRight.setTag(null);
        this.llSetEndTimeLayout.setTag(null);
        this.llSetStartTimeLayout.setTag(null);
        this.rlBusyLayout.setTag(null);
        this.rlEndTimeLayout.setTag(null);
        this.rlGreatGroupLayout.setTag(null);
        this.rlRegularRemindersLayout.setTag(null);
        this.rlRootLayout.setTag(null);
        this.rlScopeOfDisclosureLayout.setTag(null);
        this.rlSelectMoreLayout.setTag(null);
        this.rlStartTimeLayout.setTag(null);
        this.rlThemeColorLayout.setTag(null);
        this.tvAddPerson.setTag(null);
        this.tvCreatPerson.setTag(null);
        this.tvPersonCount.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Sets the 0x2 bit and schedules the first executeBindings; the click handlers are
        // attached in that pass, not in the constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so a pending 0x1 bit is overwritten; nothing is lost because
        // executeBindings treats either bit the same way through the 0x3 mask.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings; setting the flags alone updates no view.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setViewModel or invalidateAll call until executeBindings takes its
            // snapshot and clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Setter for a variable named by its id: setVariable(BR.viewModel, vm) behaves exactly like
     * setViewModel(vm) and returns true, while any other id leaves the binding untouched and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A non-null value of another type fails this cast with ClassCastException; null
            // passes and clears the view model.
            setViewModel((com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleAddViewModel ViewModel) {
        // The field is assigned before the dirty bit is set, so a rebind that sees bit 0x1 reads
        // this value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 bit, so the flags become 0x3 if invalidateAll ran first, as
            // it does in the constructor.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that the viewModel variable
        // changed.
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings, which rebuilds the click listeners for the new value or
        // clears them for null.
        super.requestRebind();
    }
    /**
     * No field is observed because the base constructor got 0, so there is never a field change to
     * react to and no rebind comes from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs the pending rebind. It takes and clears the dirty bits, then either points the cached
     * listeners at the current view model or, when that is null, passes null to every
     * setOnClickListener.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a bit set by setViewModel after
        // this point survives and triggers the next rebind instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every listener in this pass targets the same view model.
        com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleAddViewModel viewModel = mViewModel;
        // These locals start null and stay null when the view model is null, which is how the
        // second block removes click handlers.
        OnClickListenerImpl viewModelSetStartOrEndTimeClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelAddSchedulePersionAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelSelectColorsAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelSelectBusyAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewModelOpenMoreItemAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 viewModelScopeDisclosureAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 viewModelJumpSchedulePersonsAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 viewModelSetRemindTimeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl8 viewModelSetScheduleStartTimeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl9 viewModelCreatGroupAndroidViewViewOnClickListener = null;
        OnClickListenerImpl10 viewModelSetScheduleFinishTimeAndroidViewViewOnClickListener = null;

        // Worked case: after the constructor and one setViewModel call the snapshot is 0x3, 0x3 &
        // 0x3 is nonzero, and the listeners are built; if neither bit was set, the whole pass
        // changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {

                // Inside this branch viewModel is non-null, so every setValue call below returns
                // its listener rather than null.
                if (viewModel != null) {
                    // read viewModel::setStartOrEndTimeClick
                    if (mViewModelSetStartOrEndTimeClickAndroidViewViewOnClickListener == null) {
                        // Created on first need only; every later rebind reuses this instance.
                        mViewModelSetStartOrEndTimeClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue replaces the stored view model, so a listener already attached to a
                    // view starts calling the new view model even before it is attached again.
                    viewModelSetStartOrEndTimeClickAndroidViewViewOnClickListener = mViewModelSetStartOrEndTimeClickAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::addSchedulePersion
                    if (mViewModelAddSchedulePersionAndroidViewViewOnClickListener == null) {
                        mViewModelAddSchedulePersionAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelAddSchedulePersionAndroidViewViewOnClickListener = mViewModelAddSchedulePersionAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::selectColors
                    if (mViewModelSelectColorsAndroidViewViewOnClickListener == null) {
                        mViewModelSelectColorsAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    viewModelSelectColorsAndroidViewViewOnClickListener = mViewModelSelectColorsAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::selectBusy
                    if (mViewModelSelectBusyAndroidViewViewOnClickListener == null) {
                        mViewModelSelectBusyAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    viewModelSelectBusyAndroidViewViewOnClickListener = mViewModelSelectBusyAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::openMoreItem
                    if (mViewModelOpenMoreItemAndroidViewViewOnClickListener == null) {
                        mViewModelOpenMoreItemAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                    }
                    viewModelOpenMoreItemAndroidViewViewOnClickListener = mViewModelOpenMoreItemAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::scopeDisclosure
                    if (mViewModelScopeDisclosureAndroidViewViewOnClickListener == null) {
                        mViewModelScopeDisclosureAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                    }
                    viewModelScopeDisclosureAndroidViewViewOnClickListener = mViewModelScopeDisclosureAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::jumpSchedulePersons
                    if (mViewModelJumpSchedulePersonsAndroidViewViewOnClickListener == null) {
                        mViewModelJumpSchedulePersonsAndroidViewViewOnClickListener = new OnClickListenerImpl6();
                    }
                    viewModelJumpSchedulePersonsAndroidViewViewOnClickListener = mViewModelJumpSchedulePersonsAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::setRemindTime
                    if (mViewModelSetRemindTimeAndroidViewViewOnClickListener == null) {
                        mViewModelSetRemindTimeAndroidViewViewOnClickListener = new OnClickListenerImpl7();
                    }
                    viewModelSetRemindTimeAndroidViewViewOnClickListener = mViewModelSetRemindTimeAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::setScheduleStartTime
                    if (mViewModelSetScheduleStartTimeAndroidViewViewOnClickListener == null) {
                        mViewModelSetScheduleStartTimeAndroidViewViewOnClickListener = new OnClickListenerImpl8();
                    }
                    viewModelSetScheduleStartTimeAndroidViewViewOnClickListener = mViewModelSetScheduleStartTimeAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::creatGroup
                    if (mViewModelCreatGroupAndroidViewViewOnClickListener == null) {
                        mViewModelCreatGroupAndroidViewViewOnClickListener = new OnClickListenerImpl9();
                    }
                    viewModelCreatGroupAndroidViewViewOnClickListener = mViewModelCreatGroupAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::setScheduleFinishTime
                    if (mViewModelSetScheduleFinishTimeAndroidViewViewOnClickListener == null) {
                        mViewModelSetScheduleFinishTimeAndroidViewViewOnClickListener = new OnClickListenerImpl10();
                    }
                    viewModelSetScheduleFinishTimeAndroidViewViewOnClickListener = mViewModelSetScheduleFinishTimeAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        // Same mask as the block above, so listeners are attached in every pass that prepared
        // them, and nulls are attached when the view model is null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivAddPersonRight.setOnClickListener(viewModelJumpSchedulePersonsAndroidViewViewOnClickListener);
            // The end-time and start-time rows share one listener, and both call
            // setStartOrEndTimeClick with the tapped View as argument.
            this.llSetEndTimeLayout.setOnClickListener(viewModelSetStartOrEndTimeClickAndroidViewViewOnClickListener);
            this.llSetStartTimeLayout.setOnClickListener(viewModelSetStartOrEndTimeClickAndroidViewViewOnClickListener);
            this.rlBusyLayout.setOnClickListener(viewModelSelectBusyAndroidViewViewOnClickListener);
            this.rlEndTimeLayout.setOnClickListener(viewModelSetScheduleFinishTimeAndroidViewViewOnClickListener);
            this.rlGreatGroupLayout.setOnClickListener(viewModelCreatGroupAndroidViewViewOnClickListener);
            this.rlRegularRemindersLayout.setOnClickListener(viewModelSetRemindTimeAndroidViewViewOnClickListener);
            this.rlScopeOfDisclosureLayout.setOnClickListener(viewModelScopeDisclosureAndroidViewViewOnClickListener);
            this.rlSelectMoreLayout.setOnClickListener(viewModelOpenMoreItemAndroidViewViewOnClickListener);
            this.rlStartTimeLayout.setOnClickListener(viewModelSetScheduleStartTimeAndroidViewViewOnClickListener);
            this.rlThemeColorLayout.setOnClickListener(viewModelSelectColorsAndroidViewViewOnClickListener);
            // tvAddPerson and tvCreatPerson both go to addSchedulePersion, while ivAddPersonRight
            // and tvPersonCount both go to jumpSchedulePersons.
            this.tvAddPerson.setOnClickListener(viewModelAddSchedulePersionAndroidViewViewOnClickListener);
            this.tvCreatPerson.setOnClickListener(viewModelAddSchedulePersionAndroidViewViewOnClickListener);
            this.tvPersonCount.setOnClickListener(viewModelJumpSchedulePersonsAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that onClick forwards to; replaced on each rebind through setValue.
         */
        private com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleAddViewModel value;
        /**
         * Returns null for a null value so the caller attaches no listener, and returns this
         * otherwise; every listener class below repeats this pattern.
         */
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged, so setStartOrEndTimeClick receives
            // whichever of its two rows was tapped.
            this.value.setStartOrEndTimeClick(arg0); 
        }
    }
    /**
     * Forwards clicks from tvAddPerson and tvCreatPerson to addSchedulePersion.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleAddViewModel value;
        public OnClickListenerImpl1 setValue(com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addSchedulePersion(arg0); 
        }
    }
    /**
     * Attached to rlThemeColorLayout; forwards clicks to selectColors.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleAddViewModel value;
        public OnClickListenerImpl2 setValue(com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectColors(arg0); 
        }
    }
    /**
     * Attached to rlBusyLayout; forwards clicks to selectBusy.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleAddViewModel value;
        public OnClickListenerImpl3 setValue(com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectBusy(arg0); 
        }
    }
    /**
     * Attached to rlSelectMoreLayout; forwards clicks to openMoreItem.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleAddViewModel value;
        public OnClickListenerImpl4 setValue(com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openMoreItem(arg0); 
        }
    }
    /**
     * Attached to rlScopeOfDisclosureLayout; forwards clicks to scopeDisclosure.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleAddViewModel value;
        public OnClickListenerImpl5 setValue(com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.scopeDisclosure(arg0); 
        }
    }
    /**
     * Shared by ivAddPersonRight and tvPersonCount; forwards clicks to jumpSchedulePersons.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleAddViewModel value;
        public OnClickListenerImpl6 setValue(com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.jumpSchedulePersons(arg0); 
        }
    }
    /**
     * Attached to rlRegularRemindersLayout; forwards clicks to setRemindTime.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleAddViewModel value;
        public OnClickListenerImpl7 setValue(com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.setRemindTime(arg0); 
        }
    }
    /**
     * Attached to rlStartTimeLayout, separately from the shared llSetStartTimeLayout handler;
     * forwards clicks to setScheduleStartTime.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleAddViewModel value;
        public OnClickListenerImpl8 setValue(com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.setScheduleStartTime(arg0); 
        }
    }
    /**
     * Attached to rlGreatGroupLayout; forwards clicks to creatGroup.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleAddViewModel value;
        public OnClickListenerImpl9 setValue(com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.creatGroup(arg0); 
        }
    }
    /**
     * Attached to rlEndTimeLayout, separately from the shared llSetEndTimeLayout handler; forwards
     * clicks to setScheduleFinishTime.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleAddViewModel value;
        public OnClickListenerImpl10 setValue(com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reads value at click time rather than at attach time, so it follows the most recent
            // setValue call.
            this.value.setScheduleFinishTime(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
