package com.evberia.module.weiwo.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.login.BR;
import com.evberia.module.weiwo.login.R;

/**
 * Binds the forget-password layout: the switch between account and phone recovery and the submit
 * button call the view model.
 */
public class WeiwoActivityForgetPasswordBindingImpl extends WeiwoActivityForgetPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.ll_accout_phnumber_layout, 4);
        sViewsWithIds.put(R.id.et_account, 5);
        sViewsWithIds.put(R.id.et_phone_number, 6);
        sViewsWithIds.put(R.id.tv_get_new_password_explain, 7);
    }
    // views
    // variables
    // values
    // listeners
    private OnClickListenerImpl mViewModelSwitchTabAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelGetNewPasswordAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public WeiwoActivityForgetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WeiwoActivityForgetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.btnJoinMeetingByCode.setTag(null);
        this.flRootLayout.setTag(null);
        this.tvSwitchTab.setTag(null);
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
            setViewModel((com.evberia.module.weiwo.login.viewModel.WeiWoForgetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.login.viewModel.WeiWoForgetPasswordViewModel ViewModel) {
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
        com.evberia.module.weiwo.login.viewModel.WeiWoForgetPasswordViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelSwitchTabAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelGetNewPasswordAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel::switchTab
                viewModelSwitchTabAndroidViewViewOnClickListener = (((mViewModelSwitchTabAndroidViewViewOnClickListener == null) ? (mViewModelSwitchTabAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelSwitchTabAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::getNewPassword
                viewModelGetNewPasswordAndroidViewViewOnClickListener = (((mViewModelGetNewPasswordAndroidViewViewOnClickListener == null) ? (mViewModelGetNewPasswordAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelGetNewPasswordAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvSwitchTab.setOnClickListener(viewModelSwitchTabAndroidViewViewOnClickListener);
            this.btnJoinMeetingByCode.setOnClickListener(viewModelGetNewPasswordAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.login.viewModel.WeiWoForgetPasswordViewModel value;
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.login.viewModel.WeiWoForgetPasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.switchTab(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.login.viewModel.WeiWoForgetPasswordViewModel value;
        public OnClickListenerImpl1 setValue(com.evberia.module.weiwo.login.viewModel.WeiWoForgetPasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.getNewPassword(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
