/*
 * Connects the in-progress meeting layout to a WeiWoMeetingInProgressViewModel by attaching click
 * listeners that forward each tap to a view model method. The constructor collects the inflated
 * views into an array by slot, hands them to the superclass and marks everything dirty.
 * setViewModel or setVariable stores the view model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later takes and clears the dirty bits under a lock, then gives the views
 * listeners that are cached in fields and reused on every pass. mDirtyFlags is the state shared
 * between these calls, and every read or write of it happens inside synchronized(this).
 */
package com.evberia.module.weiwo.meeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evberia.module.weiwo.meeting.BR;
import com.evberia.module.weiwo.meeting.R;

public class WeiwoActivityMeetingInProgressBindingImpl extends WeiwoActivityMeetingInProgressBinding {

    /**
     * No included layouts are mapped, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: slots 11 to 18 hold views that are referenced
     * but carry no binding expression. Slots 0 to 10 are the eleven views whose tags the
     * constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.glsurfaceview, 11);
        sViewsWithIds.put(R.id.titleBar, 12);
        sViewsWithIds.put(R.id.tv_meeting_code, 13);
        sViewsWithIds.put(R.id.et_meeting_name, 14);
        sViewsWithIds.put(R.id.ll_control_layout_1, 15);
        sViewsWithIds.put(R.id.ll_control_layout_2, 16);
        sViewsWithIds.put(R.id.tv_net_speed_watcher, 17);
        sViewsWithIds.put(R.id.rl_member_manage_layout, 18);
    }
    // listeners
    private OnClickListenerImpl mViewModelMicrophoneAndroidViewViewOnClickListener;
    /**
     * One cached listener per view model method, created on the first rebind that has a non-null
     * view model and reused afterwards, so a rebind does not allocate new listeners.
     */
    private OnClickListenerImpl1 mViewModelBackOrFontAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelMeetingMoreAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelCloseOrOpenCameraAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelStartMeetingAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelHangUpAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewModelSoundAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root and fills an array of 19 slots, one more than the largest index
     * (18) used in sViewsWithIds. If a mapped view is added, this size must grow with it.
     */
    public WeiwoActivityMeetingInProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private WeiwoActivityMeetingInProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false. Each cast must match the view type in the layout,
        // and the argument order must match the superclass constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[14]
            , (com.evberia.module.weiwo.meeting.widget.VideoFrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[1]
            , (com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar) bindings[12]
            , (com.evberia.module.weiwo.base.widget.TopIconBottomTextView) bindings[5]
            , (com.evberia.module.weiwo.base.widget.TopIconBottomTextView) bindings[2]
            , (com.evberia.module.weiwo.base.widget.TopIconBottomTextView) bindings[4]
            , (com.evberia.module.weiwo.base.widget.TopIconBottomTextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tags on the eleven views in slots 0 to 10, which mapBindings used to find
        // them, so the views end up with a null tag.
        this.ivHangUp.setTag(null);
        this.ivHt.setTag(null);
        this.ivMore.setTag(null);
        this.ivSxt.setTag(null);
        this.ivYy.setTag(null);
        this.rlRootLayout.setTag(null);
        this.startMeetingBtn.setTag(null);
        this.topIconBottomTextCameraBackOrFont.setTag(null);
        this.topIconBottomTextMicrophone.setTag(null);
        this.topIconBottomTextPickUpHead.setTag(null);
        this.topIconBottomTextSound.setTag(null);
        // Links this binding to the root view so that the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Forces a first executeBindings pass even if no view model is ever set; that pass gives
        // every view a null listener.
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of OR-ing it in. Because the 0x3 mask in executeBindings covers this
     * bit, a full rebind still runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, and reads the bits under the same lock that writers
     * use.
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
     * Only BR.viewModel is accepted; any other id returns false and changes nothing. A value of
     * the wrong type fails in the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingInProgressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed here and leads to the next executeBindings removing every click listener.
     * The view model is stored before the dirty bit is set, so the rebind reads the new value.
     */
    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingInProgressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Always false because the constructor registered zero local fields to observe.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the dirty bits inside the lock, so a setViewModel that runs during binding
     * sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingInProgressViewModel ViewModel = mViewModel;
        OnClickListenerImpl viewModelMicrophoneAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelBackOrFontAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelMeetingMoreAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelCloseOrOpenCameraAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewModelStartMeetingAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 viewModelHangUpAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 viewModelSoundAndroidViewViewOnClickListener = null;

        // The mask 0x3 accepts either flag. After setViewModel the dirty bits are 0x1, and after
        // invalidateAll they are 0x2; both pass. The initial all-ones value of mDirtyFlags also
        // passes.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model every local listener stays null, so the
                // setOnClickListener calls below remove the handlers.
                if (ViewModel != null) {
                    // read viewModel::microphone
                    if (mViewModelMicrophoneAndroidViewViewOnClickListener == null) {
                        mViewModelMicrophoneAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue points the cached listener at the current view model and returns
                    // that same listener, because the value is non-null here.
                    viewModelMicrophoneAndroidViewViewOnClickListener = mViewModelMicrophoneAndroidViewViewOnClickListener.setValue(ViewModel);
                    // read viewModel::backOrFont
                    if (mViewModelBackOrFontAndroidViewViewOnClickListener == null) {
                        mViewModelBackOrFontAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelBackOrFontAndroidViewViewOnClickListener = mViewModelBackOrFontAndroidViewViewOnClickListener.setValue(ViewModel);
                    // read viewModel::meetingMore
                    if (mViewModelMeetingMoreAndroidViewViewOnClickListener == null) {
                        mViewModelMeetingMoreAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    viewModelMeetingMoreAndroidViewViewOnClickListener = mViewModelMeetingMoreAndroidViewViewOnClickListener.setValue(ViewModel);
                    // read viewModel::closeOrOpenCamera
                    if (mViewModelCloseOrOpenCameraAndroidViewViewOnClickListener == null) {
                        mViewModelCloseOrOpenCameraAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    viewModelCloseOrOpenCameraAndroidViewViewOnClickListener = mViewModelCloseOrOpenCameraAndroidViewViewOnClickListener.setValue(ViewModel);
                    // read viewModel::startMeeting
                    if (mViewModelStartMeetingAndroidViewViewOnClickListener == null) {
                        mViewModelStartMeetingAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                    }
                    viewModelStartMeetingAndroidViewViewOnClickListener = mViewModelStartMeetingAndroidViewViewOnClickListener.setValue(ViewModel);
                    // read viewModel::hangUp
                    if (mViewModelHangUpAndroidViewViewOnClickListener == null) {
                        mViewModelHangUpAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                    }
                    viewModelHangUpAndroidViewViewOnClickListener = mViewModelHangUpAndroidViewViewOnClickListener.setValue(ViewModel);
                    // read viewModel::sound
                    if (mViewModelSoundAndroidViewViewOnClickListener == null) {
                        mViewModelSoundAndroidViewViewOnClickListener = new OnClickListenerImpl6();
                    }
                    viewModelSoundAndroidViewViewOnClickListener = mViewModelSoundAndroidViewViewOnClickListener.setValue(ViewModel);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Several views share one listener: ivHt and topIconBottomTextMicrophone both call
            // microphone, ivSxt and topIconBottomTextPickUpHead both call closeOrOpenCamera, and
            // ivYy and topIconBottomTextSound both call sound.
            this.ivHangUp.setOnClickListener(viewModelHangUpAndroidViewViewOnClickListener);
            this.ivHt.setOnClickListener(viewModelMicrophoneAndroidViewViewOnClickListener);
            this.ivMore.setOnClickListener(viewModelMeetingMoreAndroidViewViewOnClickListener);
            this.ivSxt.setOnClickListener(viewModelCloseOrOpenCameraAndroidViewViewOnClickListener);
            this.ivYy.setOnClickListener(viewModelSoundAndroidViewViewOnClickListener);
            this.startMeetingBtn.setOnClickListener(viewModelStartMeetingAndroidViewViewOnClickListener);
            this.topIconBottomTextCameraBackOrFont.setOnClickListener(viewModelBackOrFontAndroidViewViewOnClickListener);
            this.topIconBottomTextMicrophone.setOnClickListener(viewModelMicrophoneAndroidViewViewOnClickListener);
            this.topIconBottomTextPickUpHead.setOnClickListener(viewModelCloseOrOpenCameraAndroidViewViewOnClickListener);
            this.topIconBottomTextSound.setOnClickListener(viewModelSoundAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingInProgressViewModel value;
        /**
         * Returns null when given null, so a caller can pass the result straight to
         * setOnClickListener to remove the handler.
         */
        public OnClickListenerImpl6 setValue(com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingInProgressViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the view model's sound method. executeBindings hands
            // this listener to views only after setValue has received a non-null view model.
            this.value.sound(view);
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingInProgressViewModel value;
        /**
         * Same pattern as the sound listener: a null value yields a null listener.
         */
        public OnClickListenerImpl5 setValue(com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingInProgressViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Calls hangUp; in executeBindings this listener is attached only to ivHangUp.
            this.value.hangUp(view);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingInProgressViewModel value;
        public OnClickListenerImpl4 setValue(com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingInProgressViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Calls startMeeting; in executeBindings this listener is attached only to
            // startMeetingBtn.
            this.value.startMeeting(view);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingInProgressViewModel value;
        public OnClickListenerImpl3 setValue(com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingInProgressViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Calls closeOrOpenCamera; this listener serves both ivSxt and
            // topIconBottomTextPickUpHead.
            this.value.closeOrOpenCamera(view);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingInProgressViewModel value;
        public OnClickListenerImpl2 setValue(com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingInProgressViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Calls meetingMore; this listener is attached only to ivMore.
            this.value.meetingMore(view);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingInProgressViewModel value;
        public OnClickListenerImpl1 setValue(com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingInProgressViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Calls backOrFont; this listener is attached only to
            // topIconBottomTextCameraBackOrFont.
            this.value.backOrFont(view);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingInProgressViewModel value;
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingInProgressViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Calls microphone; this listener serves both ivHt and topIconBottomTextMicrophone.
            this.value.microphone(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
