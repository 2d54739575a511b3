/*
 * Binds the meeting-scheduling screen's layout to a WeiWoMeetingSubscribeViewModel: the
 * constructor looks up every view once, then executeBindings copies view-model state onto those
 * views whenever something is marked dirty. State is tracked in the bit set mDirtyFlags: 0x1 means
 * openSetPasswordField changed, 0x2 means openSetLiveField changed, 0x4 means a new view model was
 * set, and 0x8 means everything must be redrawn. setViewModel, invalidateAll and the two
 * field-change callbacks only set bits and request a rebind. The next executeBindings reads and
 * clears those bits, then updates only the listeners or visibilities whose bits are set. Seven
 * small listener classes forward clicks to view-model methods and are reused across rebinds.
 */
package com.evberia.module.weiwo.meeting.databinding;

import android.view.View;

import com.evberia.module.weiwo.meeting.BR;
import com.evberia.module.weiwo.meeting.R;

public class WeiwoActivityMeetingSubscribeBindingImpl extends WeiwoActivityMeetingSubscribeBinding {

    /**
     * Stays null because the layout pulls in no included layouts, so mapBindings has none to
     * resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array for views found by id rather than by
     * binding tag; these views carry no expressions.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots from 13 up are filled by id; slots 0 to 12 hold the root and the views that carry
        // binding expressions, which are found through their layout tags.
        sViewsWithIds.put(R.id.rl_set_start_finish_time_layout, 13);
        sViewsWithIds.put(R.id.titleBar2, 14);
        sViewsWithIds.put(R.id.ll_set_time_top_layout, 15);
        sViewsWithIds.put(R.id.tv_start_date, 16);
        sViewsWithIds.put(R.id.tv_start_time, 17);
        sViewsWithIds.put(R.id.tv_end_date, 18);
        sViewsWithIds.put(R.id.tv_end_time, 19);
        sViewsWithIds.put(R.id.rl_wheel_context_layout, 20);
        sViewsWithIds.put(R.id.rl_set_meeting_data_layout, 21);
        sViewsWithIds.put(R.id.scrollview, 22);
        sViewsWithIds.put(R.id.ll_set_meeting, 23);
        sViewsWithIds.put(R.id.titleBar, 24);
        sViewsWithIds.put(R.id.rl_meeting_title_layout, 25);
        sViewsWithIds.put(R.id.iv_meeitng_title_icon, 26);
        sViewsWithIds.put(R.id.et_meeting_title, 27);
        sViewsWithIds.put(R.id.rl_meeting_start_end_time_layout, 28);
        sViewsWithIds.put(R.id.tv_meeting_start_date, 29);
        sViewsWithIds.put(R.id.tv_meeting_start_time, 30);
        sViewsWithIds.put(R.id.view_divider, 31);
        sViewsWithIds.put(R.id.tv_meeting_end_date, 32);
        sViewsWithIds.put(R.id.tv_meeting_end_time, 33);
        sViewsWithIds.put(R.id.rl_meeting_user_layout, 34);
        sViewsWithIds.put(R.id.ll_add_user_layout, 35);
        sViewsWithIds.put(R.id.iv_add_user_left_icon, 36);
        sViewsWithIds.put(R.id.user_join_meeting_recyclerview, 37);
        sViewsWithIds.put(R.id.iv_arrow_right, 38);
        sViewsWithIds.put(R.id.view_user_line, 39);
        sViewsWithIds.put(R.id.ll_layout_admin_layout, 40);
        sViewsWithIds.put(R.id.iv_admin_left_icon, 41);
        sViewsWithIds.put(R.id.tv_admin_name, 42);
        sViewsWithIds.put(R.id.tv_user_status, 43);
        sViewsWithIds.put(R.id.iv_admin_right, 44);
        sViewsWithIds.put(R.id.rl_meeting_password_layout, 45);
        sViewsWithIds.put(R.id.rl_meeting_password_title_layout, 46);
        sViewsWithIds.put(R.id.iv_password_left_icon, 47);
        sViewsWithIds.put(R.id.tv_password_title, 48);
        sViewsWithIds.put(R.id.switch_meeting_passwrod, 49);
        sViewsWithIds.put(R.id.ll_live_layout, 50);
        sViewsWithIds.put(R.id.iv_live_icon, 51);
        sViewsWithIds.put(R.id.tv_live_title, 52);
        sViewsWithIds.put(R.id.rl_live_layout, 53);
        sViewsWithIds.put(R.id.rl_start_live_layout, 54);
        sViewsWithIds.put(R.id.tv_start_live_title, 55);
        sViewsWithIds.put(R.id.switch_meeting_live, 56);
        sViewsWithIds.put(R.id.tv_join_meeting_way_title, 57);
        sViewsWithIds.put(R.id.tv_join_meeting_way, 58);
        sViewsWithIds.put(R.id.iv_join_meeting_way_down_mean, 59);
        sViewsWithIds.put(R.id.view_live_line_2, 60);
        sViewsWithIds.put(R.id.rl_live_password_layout, 61);
        sViewsWithIds.put(R.id.et_live_password, 62);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelSetStartOrEndTimeClickAndroidViewViewOnClickListener;
    /**
     * Each listener field is created on first need and then kept, so a rebind with the same view
     * model reuses the instance instead of allocating a new one.
     */
    private OnClickListenerImpl1 mViewModelJumpMeetingJoinAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelSetMeetingEndTimeAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelSetMeetingStartTimeAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelCreateMeetingAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelShowDropDownMeanAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewModelSetMeetingOwnAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * calls invalidateAll, which then replaces this with 0x8.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry used by the inflater; it resolves all views before handing them to the private
     * constructor.
     */
    public WeiwoActivityMeetingSubscribeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 63 is the size of the bindings array, one slot per looked-up view; the highest index
        // used anywhere in this class is 62.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the already resolved view array and wires each slot to the matching typed field of
     * the parent binding.
     */
    private WeiwoActivityMeetingSubscribeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the parent that two observable fields are tracked, matching local field ids
        // 0 and 1 used in onFieldChange and updateRegistration.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[62]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[27]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[61]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[22]
            , (com.evberia.lib.common.weiget.switchbutton.SwitchButton) bindings[56]
            , (com.evberia.lib.common.weiget.switchbutton.SwitchButton) bindings[49]
            , (com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar) bindings[24]
            , (com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar) bindings[14]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[60]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[39]
            );
        // Clears the tags that mapBindings used to find the expression-bearing views, so those tag
        // values are no longer set on the views.
        this.btnSubmit.setTag(null);
        this.etMeetingPassword.setTag(null);
        this.llDropDownMeanLayout.setTag(null);
        this.llMeetingEndTimeLayout.setTag(null);
        this.llMeetingStartTimeLayout.setTag(null);
        this.llSetEndTimeLayout.setTag(null);
        this.llSetStartTimeLayout.setTag(null);
        // Slot 0 is the root RelativeLayout; it is kept only here because the parent binding has
        // no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlArrowRightLayout.setTag(null);
        this.rlArrowRightSetownLayout.setTag(null);
        this.rlJoinMeetingWayLayout.setTag(null);
        this.viewLiveLine.setTag(null);
        this.viewPasswordLine.setTag(null);
        // Tags the root view so the binding can later be found from the view tree.
        setRootTag(root);
        // Schedules the first full bind; before it runs, no listener or visibility from the view
        // model is applied.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs, because 0x8 alone already satisfies every mask tested in
     * executeBindings (0xc, 0xd, 0xe).
     */
    @Override
    public void invalidateAll() {
        // Locked because setters and field callbacks may touch mDirtyFlags from another thread
        // while executeBindings reads it.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Posts a rebind instead of binding immediately, so several invalidations before the next
        // frame collapse into one executeBindings call.
        requestRebind();
    }

    /**
     * True whenever any dirty bit is still waiting for executeBindings to consume it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel; for any other id it stores nothing and returns false so the
     * caller knows the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if the object is not a
            // WeiWoMeetingSubscribeViewModel.
            setViewModel((com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingSubscribeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model first and then marks bit 0x4, so the next executeBindings re-reads
     * listeners and both observable fields from it; passing null clears listeners and hides the
     * password and live rows.
     */
    @Override
    public void setViewModel(com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingSubscribeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is covered by masks 0xc, 0xd and 0xe, so a new model refreshes all three groups
            // of bindings.
            mDirtyFlags |= 0x4L;
        }
        // Lets anything observing this binding learn that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when a registered observable fires; localFieldId is the slot given to
     * updateRegistration, 0 for the password field and 1 for the live field.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOpenSetPasswordField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOpenSetLiveField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind is requested for them.
        return false;
    }
    /**
     * Marks bit 0x1 only for a whole-value change (BR._all), which is what ObservableField.set
     * reports; any other property id is ignored and returns false.
     */
    private boolean onChangeViewModelOpenSetPasswordField(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelOpenSetPasswordField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 is included only in mask 0xd, so this change redraws just the password
                    // row and its divider.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the password callback but for slot 1, marking bit 0x2.
     */
    private boolean onChangeViewModelOpenSetLiveField(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelOpenSetLiveField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 is included only in mask 0xe, so only the join-way row and live divider
                    // are redrawn.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to views; the dirty bits decide which of the three groups (click
     * listeners, password visibility, live visibility) are touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the shared flags in one locked step, so a change that
        // arrives during binding sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults of 0 and null are what views receive when the view model is absent, since the
        // reading blocks below leave them unchanged.
        int viewModelOpenSetLiveFieldViewVISIBLEViewGONE = 0;
        com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingSubscribeViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelSetStartOrEndTimeClickViewViewOnClickListener = null;
        boolean viewModelOpenSetLiveFieldGetValue = false;
        java.lang.Boolean viewModelOpenSetLiveField = null;
        OnClickListenerImpl1 viewModelJumpMeetingJoinViewViewOnClickListener = null;
        int viewModelOpenSetPasswordFieldViewVISIBLEViewGONE = 0;
        OnClickListenerImpl2 viewModelSetMeetingEndTimeViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelSetMeetingStartTimeViewViewOnClickListener = null;
        OnClickListenerImpl4 viewModelCreateMeetingViewViewOnClickListener = null;
        OnClickListenerImpl5 viewModelShowDropDownMeanViewViewOnClickListener = null;
        java.lang.Boolean viewModelOpenSetPasswordField = null;
        OnClickListenerImpl6 viewModelSetMeetingOwnViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelOpenSetPasswordField1 = null;
        boolean viewModelOpenSetPasswordFieldGetValue = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelOpenSetLiveField1 = null;

        // 0xf covers all four source bits; if none is set the method changes no view.
        if ((dirtyFlags & 0xfL) != 0) {


            // Listeners depend only on the view model, so they are rebuilt for bit 0x4 or 0x8 but
            // not for a field change alone.
            if ((dirtyFlags & 0xcL) != 0) {

                    // With a null model every listener local stays null, and the
                    // setOnClickListener calls below then remove the old listeners.
                    if (viewModel != null) {
                        // read com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingSubscribeViewModel.setStartOrEndTimeClick(android.view.View)
                        viewModelSetStartOrEndTimeClickViewViewOnClickListener = ((mViewModelSetStartOrEndTimeClickAndroidViewViewOnClickListener == null) ? (mViewModelSetStartOrEndTimeClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelSetStartOrEndTimeClickAndroidViewViewOnClickListener).setValue(viewModel);
                        // read com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingSubscribeViewModel.jumpMeetingJoin(android.view.View)
                        viewModelJumpMeetingJoinViewViewOnClickListener = ((mViewModelJumpMeetingJoinAndroidViewViewOnClickListener == null) ? (mViewModelJumpMeetingJoinAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelJumpMeetingJoinAndroidViewViewOnClickListener).setValue(viewModel);
                        // read com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingSubscribeViewModel.setMeetingEndTime(android.view.View)
                        viewModelSetMeetingEndTimeViewViewOnClickListener = ((mViewModelSetMeetingEndTimeAndroidViewViewOnClickListener == null) ? (mViewModelSetMeetingEndTimeAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelSetMeetingEndTimeAndroidViewViewOnClickListener).setValue(viewModel);
                        // read com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingSubscribeViewModel.setMeetingStartTime(android.view.View)
                        viewModelSetMeetingStartTimeViewViewOnClickListener = ((mViewModelSetMeetingStartTimeAndroidViewViewOnClickListener == null) ? (mViewModelSetMeetingStartTimeAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelSetMeetingStartTimeAndroidViewViewOnClickListener).setValue(viewModel);
                        // read com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingSubscribeViewModel.createMeeting(android.view.View)
                        viewModelCreateMeetingViewViewOnClickListener = ((mViewModelCreateMeetingAndroidViewViewOnClickListener == null) ? (mViewModelCreateMeetingAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelCreateMeetingAndroidViewViewOnClickListener).setValue(viewModel);
                        // read com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingSubscribeViewModel.showDropDownMean(android.view.View)
                        viewModelShowDropDownMeanViewViewOnClickListener = ((mViewModelShowDropDownMeanAndroidViewViewOnClickListener == null) ? (mViewModelShowDropDownMeanAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelShowDropDownMeanAndroidViewViewOnClickListener).setValue(viewModel);
                        // read com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingSubscribeViewModel.setMeetingOwn(android.view.View)
                        viewModelSetMeetingOwnViewViewOnClickListener = ((mViewModelSetMeetingOwnAndroidViewViewOnClickListener == null) ? (mViewModelSetMeetingOwnAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mViewModelSetMeetingOwnAndroidViewViewOnClickListener).setValue(viewModel);
                    }
            }
            // 0xd combines the password-field bit with the model and full-refresh bits, since
            // either a new model or a new field value can change the result.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingSubscribeViewModel.openSetPasswordField
                        viewModelOpenSetPasswordField1 = viewModel.openSetPasswordField;
                    }
                    // Re-registers slot 0 on the current field object, dropping the listener on
                    // any earlier one; with a null argument the slot ends up with no listener.
                    updateRegistration(0, viewModelOpenSetPasswordField1);


                    if (viewModelOpenSetPasswordField1 != null) {
                        // read com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingSubscribeViewModel.openSetPasswordField.get()
                        viewModelOpenSetPasswordField = viewModelOpenSetPasswordField1.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingSubscribeViewModel.openSetPasswordField.get())
                    viewModelOpenSetPasswordFieldGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOpenSetPasswordField);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingSubscribeViewModel.openSetPasswordField.get()) ? View.VISIBLE : View.GONE
                    viewModelOpenSetPasswordFieldViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelOpenSetPasswordField)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // These bits are added to the local snapshot only, so they record which visibility
                // branch was chosen without affecting mDirtyFlags.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelOpenSetPasswordFieldGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // 0xe pairs the live-field bit with the model and full-refresh bits, mirroring the
            // password block.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingSubscribeViewModel.openSetLiveField
                        viewModelOpenSetLiveField1 = viewModel.openSetLiveField;
                    }
                    // Slot 1 is registered on the live field so that a later set on it reaches
                    // onChangeViewModelOpenSetLiveField.
                    updateRegistration(1, viewModelOpenSetLiveField1);


                    if (viewModelOpenSetLiveField1 != null) {
                        // read com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingSubscribeViewModel.openSetLiveField.get()
                        viewModelOpenSetLiveField = viewModelOpenSetLiveField1.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingSubscribeViewModel.openSetLiveField.get())
                    viewModelOpenSetLiveFieldGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOpenSetLiveField);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingSubscribeViewModel.openSetLiveField.get()) ? View.VISIBLE : View.GONE
                    viewModelOpenSetLiveFieldViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelOpenSetLiveField)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // As with the password block, the branch result is recorded only in the local
                // snapshot.
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelOpenSetLiveFieldGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
        }
        // Applied in the same case that built the listeners, so each view always receives either
        // the current model's listener or null.
        if ((dirtyFlags & 0xcL) != 0) {
            this.btnSubmit.setOnClickListener(viewModelCreateMeetingViewViewOnClickListener);
            this.llDropDownMeanLayout.setOnClickListener(viewModelShowDropDownMeanViewViewOnClickListener);
            this.llMeetingEndTimeLayout.setOnClickListener(viewModelSetMeetingEndTimeViewViewOnClickListener);
            this.llMeetingStartTimeLayout.setOnClickListener(viewModelSetMeetingStartTimeViewViewOnClickListener);
            // The start and end time rows share one listener, so setStartOrEndTimeClick must tell
            // them apart by the View it receives.
            this.llSetEndTimeLayout.setOnClickListener(viewModelSetStartOrEndTimeClickViewViewOnClickListener);
            this.llSetStartTimeLayout.setOnClickListener(viewModelSetStartOrEndTimeClickViewViewOnClickListener);
            this.rlArrowRightLayout.setOnClickListener(viewModelJumpMeetingJoinViewViewOnClickListener);
            this.rlArrowRightSetownLayout.setOnClickListener(viewModelSetMeetingOwnViewViewOnClickListener);
        }
        // Both the password EditText and its divider line share one value, so they are always
        // shown or hidden together.
        if ((dirtyFlags & 0xdL) != 0) {

            this.etMeetingPassword.setVisibility(viewModelOpenSetPasswordFieldViewVISIBLEViewGONE);
            this.viewPasswordLine.setVisibility(viewModelOpenSetPasswordFieldViewVISIBLEViewGONE);
        }
        // The join-way row and the live divider likewise switch together from the live field.
        if ((dirtyFlags & 0xeL) != 0) {

            this.rlJoinMeetingWayLayout.setVisibility(viewModelOpenSetLiveFieldViewVISIBLEViewGONE);
            this.viewLiveLine.setVisibility(viewModelOpenSetLiveFieldViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model the click is forwarded to; it is replaced on each rebind that has a
         * non-null model.
         */
        private com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingSubscribeViewModel value;
        /**
         * Stores the model and returns this listener, or null when the model is null so the view
         * is left with no listener.
         */
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingSubscribeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged; value is only set to a non-null model
            // through executeBindings, because setValue is called there only when the model is not
            // null.
            this.value.setStartOrEndTimeClick(arg0);
        }
    }
    /**
     * Forwards clicks on the arrow-right row to jumpMeetingJoin using the same setValue contract
     * as the other listeners.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingSubscribeViewModel value;
        public OnClickListenerImpl1 setValue(com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingSubscribeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed as the only argument.
            this.value.jumpMeetingJoin(arg0);
        }
    }
    /**
     * Forwards clicks on the meeting end-time row to setMeetingEndTime.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingSubscribeViewModel value;
        public OnClickListenerImpl2 setValue(com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingSubscribeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The view model receives the clicked view and decides what to do with the end time.
            this.value.setMeetingEndTime(arg0);
        }
    }
    /**
     * Forwards clicks on the meeting start-time row to setMeetingStartTime.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingSubscribeViewModel value;
        public OnClickListenerImpl3 setValue(com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingSubscribeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Mirrors the end-time listener for the start time.
            this.value.setMeetingStartTime(arg0);
        }
    }
    /**
     * Forwards clicks on the submit button to createMeeting.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingSubscribeViewModel value;
        public OnClickListenerImpl4 setValue(com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingSubscribeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The button itself is the argument, so the view model gets the submit view when
            // handling creation.
            this.value.createMeeting(arg0);
        }
    }
    /**
     * Forwards clicks on the drop-down row to showDropDownMean.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingSubscribeViewModel value;
        public OnClickListenerImpl5 setValue(com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingSubscribeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Receives the clicked drop-down row, which the view model can use as an anchor or
            // ignore.
            this.value.showDropDownMean(arg0);
        }
    }
    /**
     * Forwards clicks on the set-owner arrow row to setMeetingOwn.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingSubscribeViewModel value;
        public OnClickListenerImpl6 setValue(com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingSubscribeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // As with the other listeners, the call goes to whichever model was last given to
            // setValue.
            this.value.setMeetingOwn(arg0);
        }
    }
}
