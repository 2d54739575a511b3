package com.evberia.module.weiwo.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.login.BR;
import com.evberia.module.weiwo.login.R;

/**
 * Binds weiwo_activity_login to its viewModel.
 */
public class WeiwoActivityLoginBindingImpl extends WeiwoActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_way_wiewpager, 6);
        sViewsWithIds.put(R.id.rl_gesture_layout, 7);
        sViewsWithIds.put(R.id.lockView, 8);
        sViewsWithIds.put(R.id.cl_bottom_layout, 9);
        sViewsWithIds.put(R.id.iv_verification_icon, 10);
        sViewsWithIds.put(R.id.tv_verification_index_title, 11);
        sViewsWithIds.put(R.id.iv_password_icon, 12);
        sViewsWithIds.put(R.id.tv_password_index_title, 13);
        sViewsWithIds.put(R.id.iv_meetinng_icon, 14);
        sViewsWithIds.put(R.id.tv_meeting_index_title, 15);
        sViewsWithIds.put(R.id.indicator0, 16);
        sViewsWithIds.put(R.id.indicator1, 17);
        sViewsWithIds.put(R.id.indicator2, 18);
        sViewsWithIds.put(R.id.ll_login_tips, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mViewModelOtherLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOneClickLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelSelectVerificationAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelSelectPasswordAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelSelectMeetingAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public WeiwoActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private WeiwoActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[2]
            , (com.evberia.module.weiwo.base.widget.GestureLockViewGroup) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        this.llOneClickLogin.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.rlRootLayout.setTag(null);
        this.tvLoginOtherWay.setTag(null);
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
            setViewModel((com.evberia.module.weiwo.login.viewModel.WeiWoLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.login.viewModel.WeiWoLoginViewModel ViewModel) {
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
        com.evberia.module.weiwo.login.viewModel.WeiWoLoginViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOtherLoginAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOneClickLoginAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelSelectVerificationAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelSelectPasswordAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewModelSelectMeetingAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel::otherLogin
                viewModelOtherLoginAndroidViewViewOnClickListener = (((mViewModelOtherLoginAndroidViewViewOnClickListener == null) ? (mViewModelOtherLoginAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOtherLoginAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::oneClickLogin
                viewModelOneClickLoginAndroidViewViewOnClickListener = (((mViewModelOneClickLoginAndroidViewViewOnClickListener == null) ? (mViewModelOneClickLoginAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOneClickLoginAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::selectVerification
                viewModelSelectVerificationAndroidViewViewOnClickListener = (((mViewModelSelectVerificationAndroidViewViewOnClickListener == null) ? (mViewModelSelectVerificationAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelSelectVerificationAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::selectPassword
                viewModelSelectPasswordAndroidViewViewOnClickListener = (((mViewModelSelectPasswordAndroidViewViewOnClickListener == null) ? (mViewModelSelectPasswordAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelSelectPasswordAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::selectMeeting
                viewModelSelectMeetingAndroidViewViewOnClickListener = (((mViewModelSelectMeetingAndroidViewViewOnClickListener == null) ? (mViewModelSelectMeetingAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelSelectMeetingAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvLoginOtherWay.setOnClickListener(viewModelOtherLoginAndroidViewViewOnClickListener);
            this.llOneClickLogin.setOnClickListener(viewModelOneClickLoginAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelSelectVerificationAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(viewModelSelectPasswordAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(viewModelSelectMeetingAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.login.viewModel.WeiWoLoginViewModel value;
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.login.viewModel.WeiWoLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.otherLogin(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.login.viewModel.WeiWoLoginViewModel value;
        public OnClickListenerImpl1 setValue(com.evberia.module.weiwo.login.viewModel.WeiWoLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.oneClickLogin(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.login.viewModel.WeiWoLoginViewModel value;
        public OnClickListenerImpl2 setValue(com.evberia.module.weiwo.login.viewModel.WeiWoLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectVerification(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.login.viewModel.WeiWoLoginViewModel value;
        public OnClickListenerImpl3 setValue(com.evberia.module.weiwo.login.viewModel.WeiWoLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectPassword(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.login.viewModel.WeiWoLoginViewModel value;
        public OnClickListenerImpl4 setValue(com.evberia.module.weiwo.login.viewModel.WeiWoLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectMeeting(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
