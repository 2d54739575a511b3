/*
 * Implements the meeting main screen binding: it finds its views once, then keeps them in step
 * with the view model through a bit set of dirty flags. Setting the view model, or a change to its
 * showNoDateIconFiled field, sets bits and requests a rebind. The library later calls
 * executeBindings, which takes and clears the bits under the lock and updates only what those bits
 * cover. The field controls whether the no-data panel is shown, and the view model's three click
 * methods reach the views through reusable listener objects that forward to the view model bound
 * most recently.
 */
package com.evberia.module.weiwo.meeting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.meeting.BR;
import com.evberia.module.weiwo.meeting.R;

public class WeiwoActivityMeetingMainBindingImpl extends WeiwoActivityMeetingMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 5 to 14 are filled by id, while
        // slots 0 to 4 hold the root and the four views that carry layout expressions, which are
        // found by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 5);
        sViewsWithIds.put(R.id.ll_meeting_state_layout, 6);
        sViewsWithIds.put(R.id.meeting_marquee_cardview, 7);
        sViewsWithIds.put(R.id.meeting_marquee_title_icon, 8);
        sViewsWithIds.put(R.id.simple_marqueeview, 9);
        sViewsWithIds.put(R.id.refreshLayout, 10);
        sViewsWithIds.put(R.id.wait_meeting_recyclerview, 11);
        sViewsWithIds.put(R.id.iv_no_data_bg, 12);
        sViewsWithIds.put(R.id.tv_no_data_title, 13);
        sViewsWithIds.put(R.id.share_mean, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelMeetingSubscribeAndroidViewViewOnClickListener;
    /**
     * The listener fields are created on the first bind and then reused, each re-pointed at the
     * current view model by setValue.
     */
    @Nullable
    private OnClickListenerImpl1 mViewModelShowJoinMeetingDialogAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mViewModelMeetingNowAndroidViewViewOnClickListener;

    /**
     * mapBindings walks root's tree into a 15-slot array, one slot per tracked view, and the
     * private constructor then casts each slot to its view type.
     */
    public WeiwoActivityMeetingMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private WeiwoActivityMeetingMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable field slot, index 0, which executeBindings gives to
        // showNoDateIconFiled through updateRegistration and onFieldChange reports on.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.evberia.module.weiwo.base.widget.ShareMeanBottom) bindings[14]
            , (com.gongwen.marqueen.SimpleMarqueeView) bindings[9]
            , (com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            );
        // Clears the tags that mapBindings used to find the views bound by expressions.
        this.btnDragFloatAction.setTag(null);
        this.ivAppointmentMeeting.setTag(null);
        this.ivImmediatelyMeeting.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlNoDataLayout.setTag(null);
        // Stores this binding on the root so it can later be recovered from that view.
        setRootTag(root);
        // Runs after the field initializer has set every bit and replaces them with 0x4, so the
        // first executeBindings passes both the 0x7 and 0x6 checks and binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit; it lies inside both masks tested in executeBindings,
                // so a full rebind refreshes visibility and listeners even when no view model is
                // set.
                mDirtyFlags = 0x4L;
        }
        // Schedules a later executeBindings pass rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, means executeBindings still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable exists here; any other id returns false so the caller can
        // tell the layout declares no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingMainViewModel ViewModel) {
        // The field is written before the dirty bit, so the scheduled pass reads the new view
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the view model itself and is in both masks, so a new view model re-reads
            // the field and rebuilds all three listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the only slot, the one given to showNoDateIconFiled in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowNoDateIconFiled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowNoDateIconFiled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowNoDateIconFiled, int fieldId) {
        // ObservableField reports a new value with BR._all. Returning true makes the base class
        // request a rebind; other ids return false and set no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change that arrives during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowNoDateIconFiledGetTrueViewVisibilityViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowNoDateIconFiled = null;
        com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingMainViewModel viewModel = mViewModel;
        boolean viewModelShowNoDateIconFiledGetTrue = false;
        OnClickListenerImpl viewModelMeetingSubscribeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelShowJoinMeetingDialogAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelMeetingNowAndroidViewViewOnClickListener = null;

        // Mask 0x7 covers the field, the view model and the catch-all bit, and any of them means
        // visibility must be recomputed. Example: a change to the field alone gives 0x1, which
        // passes here but not the 0x6 check below, so the listeners stay as they are.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showNoDateIconFiled
                    viewModelShowNoDateIconFiled = viewModel.showNoDateIconFiled;
                }
                // Registers a listener on the current field in slot 0 and drops the one on any
                // earlier field; with a null view model the slot is cleared, so an old view
                // model's field no longer reaches this binding.
                updateRegistration(0, viewModelShowNoDateIconFiled);


                // A missing field and a null value both leave the flag false, and false shows
                // rlNoDataLayout (VISIBLE) while true hides it (GONE).
                if (viewModelShowNoDateIconFiled != null) {
                    // read viewModel.showNoDateIconFiled.get(), null counts as false
                    viewModelShowNoDateIconFiledGetTrue = ViewDataBinding.safeUnbox(viewModelShowNoDateIconFiled.get());
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelShowNoDateIconFiledGetTrue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.showNoDateIconFiled.get() ? View.GONE : View.VISIBLE
                viewModelShowNoDateIconFiledGetTrueViewVisibilityViewGONEViewVISIBLE = ((viewModelShowNoDateIconFiledGetTrue) ? (View.GONE) : (View.VISIBLE));
        }
        // Listeners depend only on the view model reference, so a change to the field alone skips
        // this block.
        if ((dirtyFlags & 0x6L) != 0) {


            // Each stub is created once and re-pointed by setValue; a null view model skips all
            // three, leaving the locals null so the click listeners are removed below.
            if (viewModel != null) {
                // read viewModel::meetingSubscribe
                viewModelMeetingSubscribeAndroidViewViewOnClickListener = (((mViewModelMeetingSubscribeAndroidViewViewOnClickListener == null) ? (mViewModelMeetingSubscribeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelMeetingSubscribeAndroidViewViewOnClickListener).setValue(viewModel));
            }
            if (viewModel != null) {
                // read viewModel::showJoinMeetingDialog
                viewModelShowJoinMeetingDialogAndroidViewViewOnClickListener = (((mViewModelShowJoinMeetingDialogAndroidViewViewOnClickListener == null) ? (mViewModelShowJoinMeetingDialogAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelShowJoinMeetingDialogAndroidViewViewOnClickListener).setValue(viewModel));
            }
            if (viewModel != null) {
                // read viewModel::meetingNow
                viewModelMeetingNowAndroidViewViewOnClickListener = (((mViewModelMeetingNowAndroidViewViewOnClickListener == null) ? (mViewModelMeetingNowAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelMeetingNowAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        // btnDragFloatAction gets showJoinMeetingDialog, ivAppointmentMeeting gets
        // meetingSubscribe and ivImmediatelyMeeting gets meetingNow.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnDragFloatAction.setOnClickListener(viewModelShowJoinMeetingDialogAndroidViewViewOnClickListener);
            this.ivAppointmentMeeting.setOnClickListener(viewModelMeetingSubscribeAndroidViewViewOnClickListener);
            this.ivImmediatelyMeeting.setOnClickListener(viewModelMeetingNowAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the value computed above, which is VISIBLE when no view model is set because
            // the flag stays false.
            this.rlNoDataLayout.setVisibility(viewModelShowNoDateIconFiledGetTrueViewVisibilityViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Replaced on each bind, so a click reaches the view model bound most recently.
         */
        private com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingMainViewModel value;
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingMainViewModel value) {
            this.value = value;
            // Returning null for a null view model makes setOnClickListener remove the listener
            // instead of installing one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.meetingSubscribe(arg0); 
        }
    }
    /**
     * Follows the same pattern as OnClickListenerImpl but forwards clicks to
     * showJoinMeetingDialog.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingMainViewModel value;
        public OnClickListenerImpl1 setValue(com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingMainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.showJoinMeetingDialog(arg0); 
        }
    }
    /**
     * Follows the same pattern as OnClickListenerImpl but forwards clicks to meetingNow.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingMainViewModel value;
        public OnClickListenerImpl2 setValue(com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingMainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.meetingNow(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showNoDateIconFiled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.showNoDateIconFiled.get() is false
        flag 4 (0x10L): viewModel.showNoDateIconFiled.get() is true
    flag mapping end*/
}
