package com.evberia.module.weiwo.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.manager.BR;
import com.evberia.module.weiwo.manager.R;

/**
 * Binds weiwo_fragment_home_web to its viewModel.
 */
public class WeiwoFragmentHomeWebBindingImpl extends WeiwoFragmentHomeWebBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bga, 4);
        sViewsWithIds.put(R.id.webView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mViewModelShowMineAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelJumpVoiceMainAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelShowTopRightMenuAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public WeiwoFragmentHomeWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WeiwoFragmentHomeWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.webkit.WebView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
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
            setViewModel((com.evberia.module.weiwo.manager.viewmodel.WeiWoHomeWebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.manager.viewmodel.WeiWoHomeWebViewModel ViewModel) {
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
        com.evberia.module.weiwo.manager.viewmodel.WeiWoHomeWebViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelShowMineAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelJumpVoiceMainAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelShowTopRightMenuAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel::showMine
                viewModelShowMineAndroidViewViewOnClickListener = (((mViewModelShowMineAndroidViewViewOnClickListener == null) ? (mViewModelShowMineAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelShowMineAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::jumpVoiceMain
                viewModelJumpVoiceMainAndroidViewViewOnClickListener = (((mViewModelJumpVoiceMainAndroidViewViewOnClickListener == null) ? (mViewModelJumpVoiceMainAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelJumpVoiceMainAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::showTopRightMenu
                viewModelShowTopRightMenuAndroidViewViewOnClickListener = (((mViewModelShowTopRightMenuAndroidViewViewOnClickListener == null) ? (mViewModelShowTopRightMenuAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelShowTopRightMenuAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(viewModelShowMineAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelJumpVoiceMainAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelShowTopRightMenuAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.manager.viewmodel.WeiWoHomeWebViewModel value;
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.manager.viewmodel.WeiWoHomeWebViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showMine(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.manager.viewmodel.WeiWoHomeWebViewModel value;
        public OnClickListenerImpl1 setValue(com.evberia.module.weiwo.manager.viewmodel.WeiWoHomeWebViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.jumpVoiceMain(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.manager.viewmodel.WeiWoHomeWebViewModel value;
        public OnClickListenerImpl2 setValue(com.evberia.module.weiwo.manager.viewmodel.WeiWoHomeWebViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showTopRightMenu(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
