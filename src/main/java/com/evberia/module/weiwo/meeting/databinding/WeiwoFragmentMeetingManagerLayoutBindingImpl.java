package com.evberia.module.weiwo.meeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.meeting.BR;
import com.evberia.module.weiwo.meeting.R;

/**
 * Binds the meeting manager panel: the member tabs, the bottom menu (mute all, share, invite,
 * invite a camera, lock) and the member control sheet call the view model.
 */
public class WeiwoFragmentMeetingManagerLayoutBindingImpl extends WeiwoFragmentMeetingManagerLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_top_bg, 12);
        sViewsWithIds.put(R.id.iv_target, 13);
        sViewsWithIds.put(R.id.rl_meeting_manager_bottom_layout, 14);
        sViewsWithIds.put(R.id.ll_tabLayout, 15);
        sViewsWithIds.put(R.id.rl_join_meeting_title_layout, 16);
        sViewsWithIds.put(R.id.iv_meeting_members, 17);
        sViewsWithIds.put(R.id.iv_wait_left_icon, 18);
        sViewsWithIds.put(R.id.tv_jion_meeting_member_title, 19);
        sViewsWithIds.put(R.id.tab_layout, 20);
        sViewsWithIds.put(R.id.tab_item1, 21);
        sViewsWithIds.put(R.id.tab_item2, 22);
        sViewsWithIds.put(R.id.viewpager, 23);
        sViewsWithIds.put(R.id.rl_bottom_mean_layout, 24);
        sViewsWithIds.put(R.id.iv_down_or_top, 25);
        sViewsWithIds.put(R.id.ll_manag_layout, 26);
        sViewsWithIds.put(R.id.iv_meeting_silence_icon, 27);
        sViewsWithIds.put(R.id.tv_meeting_silence_title, 28);
        sViewsWithIds.put(R.id.iv_meeting_share_icon, 29);
        sViewsWithIds.put(R.id.tv_meeting_share_title, 30);
        sViewsWithIds.put(R.id.iv_invitation_all_icon, 31);
        sViewsWithIds.put(R.id.tv_invitation_all_title, 32);
        sViewsWithIds.put(R.id.v_line, 33);
        sViewsWithIds.put(R.id.ll_bottom_invitation_locking_layout, 34);
        sViewsWithIds.put(R.id.iv_invitation_camera_icon, 35);
        sViewsWithIds.put(R.id.tv_invitation_camera_title, 36);
        sViewsWithIds.put(R.id.iv_invitation_camera_arrow_right, 37);
        sViewsWithIds.put(R.id.rl_invitation_click_layout, 38);
        sViewsWithIds.put(R.id.iv_invitation_click_icon, 39);
        sViewsWithIds.put(R.id.tv_invitation_click_title, 40);
        sViewsWithIds.put(R.id.iv_invitation_arrow_right, 41);
        sViewsWithIds.put(R.id.iv_locking_icon, 42);
        sViewsWithIds.put(R.id.tv_locking_title, 43);
        sViewsWithIds.put(R.id.iv_locking_arrow_right, 44);
        sViewsWithIds.put(R.id.ll_people_control_layout, 45);
        sViewsWithIds.put(R.id.tv_own_control, 46);
    }
    // views
    // variables
    // values
    // listeners
    private OnClickListenerImpl mViewModelManagerDownAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelBottomMeanDownOrUpClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelAllUnSpeakAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelMeetingShareAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelInvitationMemberAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelInvitationCameraAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewModelLockMeetingRoomAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mViewModelSetOwnAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mViewModelCloseCameraAndroidViewViewOnClickListener;
    private OnClickListenerImpl9 mViewModelLeaveConferenceAndroidViewViewOnClickListener;
    private OnClickListenerImpl10 mViewModelPeopleControlCancelAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public WeiwoFragmentMeetingManagerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private WeiwoFragmentMeetingManagerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.tabs.TabItem) bindings[21]
            , (com.google.android.material.tabs.TabItem) bindings[22]
            , (com.google.android.material.tabs.TabLayout) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[33]
            , (androidx.viewpager.widget.ViewPager) bindings[23]
            );
        this.ivArrowDown.setTag(null);
        this.llAllSilence.setTag(null);
        this.llInvitationAll.setTag(null);
        this.llMeetingShare.setTag(null);
        this.rlDownOrTopLayout.setTag(null);
        this.rlInvitationCameraLayout.setTag(null);
        this.rlLockingLayout.setTag(null);
        this.rlMeetingManagerLayout.setTag(null);
        this.tvCancel.setTag(null);
        this.tvCloseCamera.setTag(null);
        this.tvKickOutMeeting.setTag(null);
        this.tvSetOwn.setTag(null);
        setRootTag(root);
        // listeners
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
            setViewModel((com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingManagerViewModel ViewModel) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingManagerViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelManagerDownAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelBottomMeanDownOrUpClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelAllUnSpeakAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelMeetingShareAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewModelInvitationMemberAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 viewModelInvitationCameraAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 viewModelLockMeetingRoomAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 viewModelSetOwnAndroidViewViewOnClickListener = null;
        OnClickListenerImpl8 viewModelCloseCameraAndroidViewViewOnClickListener = null;
        OnClickListenerImpl9 viewModelLeaveConferenceAndroidViewViewOnClickListener = null;
        OnClickListenerImpl10 viewModelPeopleControlCancelAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel::managerDown
                viewModelManagerDownAndroidViewViewOnClickListener = (((mViewModelManagerDownAndroidViewViewOnClickListener == null) ? (mViewModelManagerDownAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelManagerDownAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::bottomMeanDownOrUpClick
                viewModelBottomMeanDownOrUpClickAndroidViewViewOnClickListener = (((mViewModelBottomMeanDownOrUpClickAndroidViewViewOnClickListener == null) ? (mViewModelBottomMeanDownOrUpClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelBottomMeanDownOrUpClickAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::allUnSpeak
                viewModelAllUnSpeakAndroidViewViewOnClickListener = (((mViewModelAllUnSpeakAndroidViewViewOnClickListener == null) ? (mViewModelAllUnSpeakAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelAllUnSpeakAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::meetingShare
                viewModelMeetingShareAndroidViewViewOnClickListener = (((mViewModelMeetingShareAndroidViewViewOnClickListener == null) ? (mViewModelMeetingShareAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelMeetingShareAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::invitationMember
                viewModelInvitationMemberAndroidViewViewOnClickListener = (((mViewModelInvitationMemberAndroidViewViewOnClickListener == null) ? (mViewModelInvitationMemberAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelInvitationMemberAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::invitationCamera
                viewModelInvitationCameraAndroidViewViewOnClickListener = (((mViewModelInvitationCameraAndroidViewViewOnClickListener == null) ? (mViewModelInvitationCameraAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelInvitationCameraAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::lockMeetingRoom
                viewModelLockMeetingRoomAndroidViewViewOnClickListener = (((mViewModelLockMeetingRoomAndroidViewViewOnClickListener == null) ? (mViewModelLockMeetingRoomAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mViewModelLockMeetingRoomAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::setOwn
                viewModelSetOwnAndroidViewViewOnClickListener = (((mViewModelSetOwnAndroidViewViewOnClickListener == null) ? (mViewModelSetOwnAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mViewModelSetOwnAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::closeCamera
                viewModelCloseCameraAndroidViewViewOnClickListener = (((mViewModelCloseCameraAndroidViewViewOnClickListener == null) ? (mViewModelCloseCameraAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mViewModelCloseCameraAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::leaveConference
                viewModelLeaveConferenceAndroidViewViewOnClickListener = (((mViewModelLeaveConferenceAndroidViewViewOnClickListener == null) ? (mViewModelLeaveConferenceAndroidViewViewOnClickListener = new OnClickListenerImpl9()) : mViewModelLeaveConferenceAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::peopleControlCancel
                viewModelPeopleControlCancelAndroidViewViewOnClickListener = (((mViewModelPeopleControlCancelAndroidViewViewOnClickListener == null) ? (mViewModelPeopleControlCancelAndroidViewViewOnClickListener = new OnClickListenerImpl10()) : mViewModelPeopleControlCancelAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivArrowDown.setOnClickListener(viewModelManagerDownAndroidViewViewOnClickListener);
            this.rlDownOrTopLayout.setOnClickListener(viewModelBottomMeanDownOrUpClickAndroidViewViewOnClickListener);
            this.llAllSilence.setOnClickListener(viewModelAllUnSpeakAndroidViewViewOnClickListener);
            this.llMeetingShare.setOnClickListener(viewModelMeetingShareAndroidViewViewOnClickListener);
            this.llInvitationAll.setOnClickListener(viewModelInvitationMemberAndroidViewViewOnClickListener);
            this.rlInvitationCameraLayout.setOnClickListener(viewModelInvitationCameraAndroidViewViewOnClickListener);
            this.rlLockingLayout.setOnClickListener(viewModelLockMeetingRoomAndroidViewViewOnClickListener);
            this.tvSetOwn.setOnClickListener(viewModelSetOwnAndroidViewViewOnClickListener);
            this.tvCloseCamera.setOnClickListener(viewModelCloseCameraAndroidViewViewOnClickListener);
            this.tvKickOutMeeting.setOnClickListener(viewModelLeaveConferenceAndroidViewViewOnClickListener);
            this.tvCancel.setOnClickListener(viewModelPeopleControlCancelAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingManagerViewModel value;
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingManagerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.managerDown(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingManagerViewModel value;
        public OnClickListenerImpl1 setValue(com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingManagerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.bottomMeanDownOrUpClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingManagerViewModel value;
        public OnClickListenerImpl2 setValue(com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingManagerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.allUnSpeak(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingManagerViewModel value;
        public OnClickListenerImpl3 setValue(com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingManagerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.meetingShare(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingManagerViewModel value;
        public OnClickListenerImpl4 setValue(com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingManagerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.invitationMember(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingManagerViewModel value;
        public OnClickListenerImpl5 setValue(com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingManagerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.invitationCamera(arg0); 
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingManagerViewModel value;
        public OnClickListenerImpl6 setValue(com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingManagerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.lockMeetingRoom(arg0); 
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingManagerViewModel value;
        public OnClickListenerImpl7 setValue(com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingManagerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.setOwn(arg0); 
        }
    }
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingManagerViewModel value;
        public OnClickListenerImpl8 setValue(com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingManagerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.closeCamera(arg0); 
        }
    }
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingManagerViewModel value;
        public OnClickListenerImpl9 setValue(com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingManagerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.leaveConference(arg0); 
        }
    }
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingManagerViewModel value;
        public OnClickListenerImpl10 setValue(com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingManagerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.peopleControlCancel(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
