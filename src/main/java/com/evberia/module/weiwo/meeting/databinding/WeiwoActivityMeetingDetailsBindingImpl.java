/*
 * Keeps the meeting-details screen's views in step with a WeiWoMeetingDetailsViewModel by tracking
 * changes in a bit mask of dirty flags. Setting the view model, or a change in one of its five
 * observed ObservableFields, sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes a copy of the mask and clears it. It then re-reads only the values whose bits are
 * set, registers the observed fields again, and pushes text, visibility and click listeners onto
 * the views. Two reusable listener classes send button clicks to the view model's meetingManage
 * and meetingJoin methods. Until a view model is set, every read falls back to null or false.
 */
package com.evberia.module.weiwo.meeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.meeting.BR;
import com.evberia.module.weiwo.meeting.R;

/**
 * Adds the observation and binding logic to the view fields held by
 * WeiwoActivityMeetingDetailsBinding; each view's slot in the bindings array is fixed by its
 * index.
 */
public class WeiwoActivityMeetingDetailsBindingImpl extends WeiwoActivityMeetingDetailsBinding  {

    /**
     * Null because the layout pulls in no included layouts whose bindings would need mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to their slots in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Uses slots 17 to 27, after the expression-bound views at 0 to 16; together they fill the
        // 28 slots that the constructor asks mapBindings for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 17);
        sViewsWithIds.put(R.id.rl_top_layout, 18);
        sViewsWithIds.put(R.id.ll_meeting_title_layout, 19);
        sViewsWithIds.put(R.id.iv_wait_left_icon, 20);
        sViewsWithIds.put(R.id.v_line_below_title, 21);
        sViewsWithIds.put(R.id.tv_creater_title, 22);
        sViewsWithIds.put(R.id.tv_own_title, 23);
        sViewsWithIds.put(R.id.ll_join_title_layout, 24);
        sViewsWithIds.put(R.id.iv_join_left_icon, 25);
        sViewsWithIds.put(R.id.tv_join_title, 26);
        sViewsWithIds.put(R.id.recyclerview, 27);
    }
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelMeetingManageAndroidViewViewOnClickListener;
    /**
     * Same lazy, reused pattern as the manage listener, but it forwards clicks to meetingJoin.
     */
    @Nullable
    private OnClickListenerImpl1 mViewModelMeetingJoinAndroidViewViewOnClickListener;

    public WeiwoActivityMeetingDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 28 passed to mapBindings is the size of the bindings array, indices 0 to 27, and
        // must cover every index that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled bindings array, hands each view to the superclass in that class's parameter
     * order, then prepares the first bind.
     */
    private WeiwoActivityMeetingDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the number of observed local fields; it matches ids 0 to 4 used by
        // updateRegistration and handled in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[15]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[21]
            );
        // Clears the tags on views 0 to 16, which the layout uses to find the expression-bound
        // views, so those views carry no leftover tag once mapping is done.
        this.btnJoinMeeting.setTag(null);
        this.btnMeetingManage.setTag(null);
        this.llBottomBtnLayout.setTag(null);
        this.llRootLayout.setTag(null);
        this.tvCreaterContent.setTag(null);
        this.tvEndTimeContent.setTag(null);
        this.tvEndTimeTitle.setTag(null);
        this.tvExpectEndTimeContent.setTag(null);
        this.tvExpectEndTimeTitle.setTag(null);
        this.tvExpectStartTimeContent.setTag(null);
        this.tvExpectStartTimeTitle.setTag(null);
        this.tvMeetingCodeText.setTag(null);
        this.tvMeetingCodeTitle.setTag(null);
        this.tvMeetingTitle.setTag(null);
        this.tvOwnContent.setTag(null);
        this.tvStartTimeContent.setTag(null);
        this.tvStartTimeTitle.setTag(null);
        // Links the root view back to this binding before the first rebind is requested.
        setRootTag(root);
        // Schedules the first full bind; without it the views would show no view model data until
        // some later change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it; 0x40 is included in every section
                // mask checked in executeBindings, so all values are read again.
                mDirtyFlags = 0x40L;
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

    /**
     * Accepts only BR.viewModel and returns false for any other id without touching the value; an
     * object of the wrong type under that id fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is part of every section mask, so replacing the view model re-reads all values and
     * moves the field observers to the new instance's fields.
     */
    public void setViewModel(@Nullable com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingDetailsViewModel ViewModel) {
        // The reference is stored before the dirty bit is set, so the rebind that follows reads
        // the new instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the index given to updateRegistration, and field n maps to dirty bit 1<<n. A
     * true result makes the base class request a rebind; an unknown id returns false and changes
     * nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowExpectTimeField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsAdminField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMeetingObservableField((androidx.databinding.ObservableField<com.evberia.module.weiwo.base.bean.MeetingBean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsBeMeetingField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsFinishMeetingField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, the id that ObservableField uses when its value is set;
     * notifications for any other property id are ignored.
     */
    private boolean onChangeViewModelIsShowExpectTimeField(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowExpectTimeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAdminField(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsAdminField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMeetingObservableField(androidx.databinding.ObservableField<com.evberia.module.weiwo.base.bean.MeetingBean> ViewModelMeetingObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBeMeetingField(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsBeMeetingField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFinishMeetingField(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsFinishMeetingField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock, so a change that arrives while binding sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Starts each value at its default so that sections skipped by the mask leave them unused;
        // the final setter blocks use the same masks, so defaults are never written to views.
        int viewModelIsShowExpectTimeFieldViewVISIBLEViewGONE = 0;
        java.lang.String viewModelMeetingObservableFieldGetCreatorUserName = null;
        int viewModelIsAdminFieldViewVISIBLEViewGONE = 0;
        java.lang.String viewModelMeetingTitleAndroidStringWeiwoConferenceThemeViewModelMeetingObservableFieldGetSubject = null;
        java.lang.String viewModelMeetingObservableFieldGetReal_start_time = null;
        java.lang.String viewModelMeetingObservableFieldGetReal_end_time = null;
        java.lang.String viewModelMeetingObservableFieldGetOwnUserName = null;
        com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingDetailsViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelMeetingManageAndroidViewViewOnClickListener = null;
        int viewModelIsFinishMeetingFieldViewGONEViewVISIBLE = 0;
        java.lang.String viewModelMeetingObservableFieldGetExpect_start_time = null;
        boolean viewModelIsAdminFieldBoolean = false;
        java.lang.String androidBooleanTrueOneContextMeetingTitleGetResourcesGetStringRStringWeiwoRealFinishTimeContextTvEndTimeTitleGetResourcesGetStringRStringWeiwoFinishTime = null;
        java.lang.String viewModelMeetingObservableFieldGetSubject = null;
        java.lang.String viewModelMeetingObservableFieldGetExpect_end_time = null;
        OnClickListenerImpl1 viewModelMeetingJoinAndroidViewViewOnClickListener = null;
        boolean viewModelIsFinishMeetingField = false;
        boolean viewModelIsFinishMeeting = false;
        java.lang.String viewModelMeetingObservableFieldGetInvitedCode = null;
        androidx.databinding.ObservableField<com.evberia.module.weiwo.base.bean.MeetingBean> viewModelMeetingObservableField = null;
        com.evberia.module.weiwo.base.bean.MeetingBean viewModelMeetingObservableFieldGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsAdminField = null;
        java.lang.String androidBooleanTrueOneContextTvStartTimeTitleGetResourcesGetStringRStringWeiwoRealStartTimeContextTvStartTimeTitleGetResourcesGetStringRStringWeiwoStartTime = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsFinishMeetingField1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsBeMeetingField1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsShowExpectTimeField1 = null;
        boolean viewModelIsShowExpectTimeFieldBoolean1 = false;
        boolean viewModelIsAdminFieldBoolean1 = false;
        int viewModelIsFinishMeetingViewGONEViewVISIBLE = 0;
        int viewModelIsAdminViewModelIsFinishMeetingViewGONEViewVISIBLEViewGONE = 0;
        boolean viewModelIsBeMeetingFieldBoolean1 = false;

        // 0x7f covers input bits 0 to 6; the branch bits 7 to 20 are only ever set on the local
        // copy during this pass.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is isShowExpectTimeField (0x1) plus viewModel (0x20) plus invalidateAll (0x40).
            // For example, a set on isShowExpectTimeField alone makes the mask 0x1, so only this
            // section and the four expect-time visibility updates run.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowExpectTimeField
                        viewModelIsShowExpectTimeField1 = viewModel.isShowExpectTimeField;
                    }
                    // Registers again on each pass, so the observer follows whichever field object
                    // the current view model holds; passing null drops the registration when there
                    // is no view model.
                    updateRegistration(0, viewModelIsShowExpectTimeField1);


                    // read viewModel.isShowExpectTimeField.get()
                    viewModelIsShowExpectTimeFieldBoolean1 = ViewDataBinding.safeUnbox(viewModelIsShowExpectTimeField1 != null ? viewModelIsShowExpectTimeField1.get() : null);
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelIsShowExpectTimeFieldBoolean1) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read viewModel.isShowExpectTimeField.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowExpectTimeFieldViewVISIBLEViewGONE = ((viewModelIsShowExpectTimeFieldBoolean1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isAdmin and isFinishMeeting are plain fields, not observables, so they are read
            // again only when the view model is set or invalidateAll runs; changing them alone
            // does not update the views.
            if ((dirtyFlags & 0x60L) != 0) {



                    // If viewModel is null the local listener stays null, and
                    // setOnClickListener(null) later removes any earlier listener from the button.
                    if (viewModel != null) {
                        // read viewModel.meetingManage(view)
                        viewModelMeetingManageAndroidViewViewOnClickListener = (((mViewModelMeetingManageAndroidViewViewOnClickListener == null) ? (mViewModelMeetingManageAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelMeetingManageAndroidViewViewOnClickListener).setValue(viewModel));
                    }
                    if (viewModel != null) {
                        // read viewModel.isAdmin
                        viewModelIsAdminFieldBoolean = viewModel.isAdmin;
                    }
                    if (viewModel != null) {
                        // read viewModel.meetingJoin(view)
                        viewModelMeetingJoinAndroidViewViewOnClickListener = (((mViewModelMeetingJoinAndroidViewViewOnClickListener == null) ? (mViewModelMeetingJoinAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelMeetingJoinAndroidViewViewOnClickListener).setValue(viewModel));
                    }

                // Sets 0x1000 only when isAdmin is true, and that bit gates the isFinishMeeting
                // read further down, so the finish state is never read for non-admins.
                if((dirtyFlags & 0x60L) != 0) {
                    if(viewModelIsAdminFieldBoolean) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            // isAdminField drives only btnMeetingManage visibility; the plain isAdmin flag
            // separately drives the meeting-code views.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAdminField
                        viewModelIsAdminField = viewModel.isAdminField;
                    }
                    updateRegistration(1, viewModelIsAdminField);


                    // read viewModel.isAdminField.get()
                    viewModelIsAdminFieldBoolean1 = ViewDataBinding.safeUnbox(viewModelIsAdminField != null ? viewModelIsAdminField.get() : null);
                    if((dirtyFlags & 0x62L) != 0) {
                        if(viewModelIsAdminFieldBoolean1) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    // read viewModel.isAdminField.get() ? View.VISIBLE : View.GONE
                    viewModelIsAdminFieldViewVISIBLEViewGONE = ((viewModelIsAdminFieldBoolean1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Re-reads the whole meeting bean whenever it changes; a null field or a null bean
            // leaves every text null.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.meetingObservableField
                        viewModelMeetingObservableField = viewModel.meetingObservableField;
                    }
                    // Keeps the observer on the current ObservableField so that a later set of a
                    // new bean marks bit 0x4.
                    updateRegistration(2, viewModelMeetingObservableField);


                    if (viewModelMeetingObservableField != null) {
                        // read viewModel.meetingObservableField.get()
                        viewModelMeetingObservableFieldGet = viewModelMeetingObservableField.get();

                    }


                    if (viewModelMeetingObservableFieldGet != null) {
                        // read viewModel.meetingObservableField.get().creatorUser_name
                        viewModelMeetingObservableFieldGetCreatorUserName = viewModelMeetingObservableFieldGet.getCreatorUser_name();
                        // read viewModel.meetingObservableField.get().ownUser_name
                        viewModelMeetingObservableFieldGetOwnUserName = viewModelMeetingObservableFieldGet.getOwnUser_name();
                        // read viewModel.meetingObservableField.get().invitedCode
                        viewModelMeetingObservableFieldGetInvitedCode = viewModelMeetingObservableFieldGet.getInvitedCode();
                        // read viewModel.meetingObservableField.get().real_start_time
                        viewModelMeetingObservableFieldGetReal_start_time = viewModelMeetingObservableFieldGet.getReal_start_time();
                        // read viewModel.meetingObservableField.get().expect_start_time
                        viewModelMeetingObservableFieldGetExpect_start_time = viewModelMeetingObservableFieldGet.getExpect_start_time();
                        // read viewModel.meetingObservableField.get().subject
                        viewModelMeetingObservableFieldGetSubject = viewModelMeetingObservableFieldGet.getSubject();
                        // read viewModel.meetingObservableField.get().expect_end_time
                        viewModelMeetingObservableFieldGetExpect_end_time = viewModelMeetingObservableFieldGet.getExpect_end_time();
                        // read viewModel.meetingObservableField.get().real_end_time
                        viewModelMeetingObservableFieldGetReal_end_time = viewModelMeetingObservableFieldGet.getReal_end_time();
                    }
                    // read @string/weiwo_conference_theme + viewModel.meetingObservableField.get().subject
                    viewModelMeetingTitleAndroidStringWeiwoConferenceThemeViewModelMeetingObservableFieldGetSubject = tvMeetingTitle.getResources().getString(R.string.weiwo_conference_theme) + viewModelMeetingObservableFieldGetSubject;
            }
            // isBeMeetingField chooses between the real and the scheduled start and end titles;
            // the content views below always show the real_start_time and real_end_time values,
            // whichever title is shown.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBeMeetingField
                        viewModelIsBeMeetingField1 = viewModel.isBeMeetingField;
                    }
                    updateRegistration(3, viewModelIsBeMeetingField1);


                    // read viewModel.isBeMeetingField.get()
                    viewModelIsBeMeetingFieldBoolean1 = ViewDataBinding.safeUnbox(viewModelIsBeMeetingField1 != null ? viewModelIsBeMeetingField1.get() : null);
                    if((dirtyFlags & 0x68L) != 0) {
                        if(viewModelIsBeMeetingFieldBoolean1) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x8000L;
                        }
                    }


                    // read viewModel.isBeMeetingField.get() ? @string/weiwo_real_finish_time : @string/weiwo_finish_time
                    androidBooleanTrueOneContextMeetingTitleGetResourcesGetStringRStringWeiwoRealFinishTimeContextTvEndTimeTitleGetResourcesGetStringRStringWeiwoFinishTime = ((viewModelIsBeMeetingFieldBoolean1) ? (tvEndTimeTitle.getResources().getString(R.string.weiwo_real_finish_time)) : (tvEndTimeTitle.getResources().getString(R.string.weiwo_finish_time)));
                    // read viewModel.isBeMeetingField.get() ? @string/weiwo_real_start_time : @string/weiwo_start_time
                    androidBooleanTrueOneContextTvStartTimeTitleGetResourcesGetStringRStringWeiwoRealStartTimeContextTvStartTimeTitleGetResourcesGetStringRStringWeiwoStartTime = ((viewModelIsBeMeetingFieldBoolean1) ? (tvStartTimeTitle.getResources().getString(R.string.weiwo_real_start_time)) : (tvStartTimeTitle.getResources().getString(R.string.weiwo_start_time)));
            }
            // A true isFinishMeetingField hides the bottom button bar; false or null shows it.
            if ((dirtyFlags & 0x70L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.isFinishMeetingField
                        viewModelIsFinishMeetingField1 = viewModel.isFinishMeetingField;
                    }
                    updateRegistration(4, viewModelIsFinishMeetingField1);


                    // read viewModel.isFinishMeetingField.get()
                    viewModelIsFinishMeetingField = ViewDataBinding.safeUnbox(viewModelIsFinishMeetingField1 != null ? viewModelIsFinishMeetingField1.get() : null);
                    if((dirtyFlags & 0x70L) != 0) {
                        if(viewModelIsFinishMeetingField) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }


                    // read viewModel.isFinishMeetingField.get() ? View.GONE : View.VISIBLE
                    viewModelIsFinishMeetingFieldViewGONEViewVISIBLE = ((viewModelIsFinishMeetingField) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // Runs only in a pass where isAdmin was true. For example, with isAdmin true and
        // isFinishMeeting false the result is VISIBLE; otherwise the default set here is never
        // used, because the admin check below picks GONE.
        if ((dirtyFlags & 0x1000L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isFinishMeeting
                    viewModelIsFinishMeeting = viewModel.isFinishMeeting;
                }
                if((dirtyFlags & 0x1000L) != 0) {
                    if(viewModelIsFinishMeeting) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                // read viewModel.isFinishMeeting ? View.GONE : View.VISIBLE
                viewModelIsFinishMeetingViewGONEViewVISIBLE = ((viewModelIsFinishMeeting) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Combines both flags: the meeting code is visible only for an admin whose meeting is not
        // finished, and GONE in every other case, including a null view model.
        if ((dirtyFlags & 0x60L) != 0) {

                // read viewModel.isAdmin ? (viewModel.isFinishMeeting ? View.GONE : View.VISIBLE) : View.GONE
                viewModelIsAdminViewModelIsFinishMeetingViewGONEViewVISIBLEViewGONE = ((viewModelIsAdminFieldBoolean) ? (viewModelIsFinishMeetingViewGONEViewVISIBLE) : (android.view.View.GONE));
        }
        // Listeners and meeting-code visibility depend only on the view model and its plain
        // fields, so they update only on bits 0x20 and 0x40.
        if ((dirtyFlags & 0x60L) != 0) {

            this.btnJoinMeeting.setOnClickListener(viewModelMeetingJoinAndroidViewViewOnClickListener);
            this.btnMeetingManage.setOnClickListener(viewModelMeetingManageAndroidViewViewOnClickListener);
            this.tvMeetingCodeText.setVisibility(viewModelIsAdminViewModelIsFinishMeetingViewGONEViewVISIBLEViewGONE);
            this.tvMeetingCodeTitle.setVisibility(viewModelIsAdminViewModelIsFinishMeetingViewGONEViewVISIBLEViewGONE);
        }
        // All meeting-bean texts update together whenever bit 0x4, 0x20 or 0x40 is set.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreaterContent, viewModelMeetingObservableFieldGetCreatorUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndTimeContent, viewModelMeetingObservableFieldGetReal_end_time);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpectEndTimeContent, viewModelMeetingObservableFieldGetExpect_end_time);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpectStartTimeContent, viewModelMeetingObservableFieldGetExpect_start_time);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMeetingCodeText, viewModelMeetingObservableFieldGetInvitedCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMeetingTitle, viewModelMeetingTitleAndroidStringWeiwoConferenceThemeViewModelMeetingObservableFieldGetSubject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOwnContent, viewModelMeetingObservableFieldGetOwnUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartTimeContent, viewModelMeetingObservableFieldGetReal_start_time);
        }
        // The manage button follows isAdminField alone, while the join button's visibility is not
        // bound here.
        if ((dirtyFlags & 0x62L) != 0) {

            this.btnMeetingManage.setVisibility(viewModelIsAdminFieldViewVISIBLEViewGONE);
        }
        // Hides or shows the whole bottom bar, which holds both buttons.
        if ((dirtyFlags & 0x70L) != 0) {

            this.llBottomBtnLayout.setVisibility(viewModelIsFinishMeetingFieldViewGONEViewVISIBLE);
        }
        // The two expect-time titles and their two values always share one visibility.
        if ((dirtyFlags & 0x61L) != 0) {

            this.tvExpectEndTimeContent.setVisibility(viewModelIsShowExpectTimeFieldViewVISIBLEViewGONE);
            this.tvExpectEndTimeTitle.setVisibility(viewModelIsShowExpectTimeFieldViewVISIBLEViewGONE);
            this.tvExpectStartTimeContent.setVisibility(viewModelIsShowExpectTimeFieldViewVISIBLEViewGONE);
            this.tvExpectStartTimeTitle.setVisibility(viewModelIsShowExpectTimeFieldViewVISIBLEViewGONE);
        }
        // Both titles come from the same isBeMeetingField value, so they switch between real and
        // scheduled labels together.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndTimeTitle, androidBooleanTrueOneContextMeetingTitleGetResourcesGetStringRStringWeiwoRealFinishTimeContextTvEndTimeTitleGetResourcesGetStringRStringWeiwoFinishTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartTimeTitle, androidBooleanTrueOneContextTvStartTimeTitleGetResourcesGetStringRStringWeiwoRealStartTimeContextTvStartTimeTitleGetResourcesGetStringRStringWeiwoStartTime);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model to call on click; it is set through setValue before the listener is
         * attached to a button.
         */
        private com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingDetailsViewModel value;
        /**
         * Returns null for a null view model so that callers attach no listener at all, which
         * keeps onClick from running without a view model.
         */
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to meetingManage.
            this.value.meetingManage(arg0); 
        }
    }
    /**
     * Mirrors OnClickListenerImpl, but sends clicks to meetingJoin.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingDetailsViewModel value;
        /**
         * Returns null for a null view model so that a listener with no view model is never
         * attached.
         */
        public OnClickListenerImpl1 setValue(com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to meetingJoin.
            this.value.meetingJoin(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowExpectTimeField
        flag 1 (0x2L): viewModel.isAdminField
        flag 2 (0x4L): viewModel.meetingObservableField
        flag 3 (0x8L): viewModel.isBeMeetingField
        flag 4 (0x10L): viewModel.isFinishMeetingField
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidateAll
        flag 7 (0x80L): !viewModel.isBeMeetingField.get()
        flag 8 (0x100L): viewModel.isBeMeetingField.get()
        flag 9 (0x200L): !viewModel.isShowExpectTimeField.get()
        flag 10 (0x400L): viewModel.isShowExpectTimeField.get()
        flag 11 (0x800L): !viewModel.isAdmin
        flag 12 (0x1000L): viewModel.isAdmin
        flag 13 (0x2000L): !viewModel.isAdminField.get()
        flag 14 (0x4000L): viewModel.isAdminField.get()
        flag 15 (0x8000L): !viewModel.isBeMeetingField.get()
        flag 16 (0x10000L): viewModel.isBeMeetingField.get()
        flag 17 (0x20000L): !viewModel.isFinishMeetingField.get()
        flag 18 (0x40000L): viewModel.isFinishMeetingField.get()
        flag 19 (0x80000L): !viewModel.isFinishMeeting
        flag 20 (0x100000L): viewModel.isFinishMeeting
    flag mapping end*/
}
