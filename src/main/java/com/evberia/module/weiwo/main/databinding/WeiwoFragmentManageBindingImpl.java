package com.evberia.module.weiwo.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.main.BR;
import com.evberia.module.weiwo.main.R;

/**
 * Binds the manage tab: the title row's icons open the personal page, the voice assistant and the
 * top-right menu.
 */
public class WeiwoFragmentManageBindingImpl extends WeiwoFragmentManageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_titlebar_layout, 4);
        sViewsWithIds.put(R.id.iv_bga, 5);
        sViewsWithIds.put(R.id.tv_city_name, 6);
        sViewsWithIds.put(R.id.tv_temperature, 7);
        sViewsWithIds.put(R.id.iv_weather_icon, 8);
        sViewsWithIds.put(R.id.iv_below_top_bg, 9);
        sViewsWithIds.put(R.id.rl_fragment_layoout, 10);
        sViewsWithIds.put(R.id.webView, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mViewModelShowMineAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelJumpVoiceMainAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelShowTopRightMenuAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public WeiwoFragmentManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private WeiwoFragmentManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.webkit.WebView) bindings[11]
            );
        this.ivAddMean2.setTag(null);
        this.ivOrganizationLogo2.setTag(null);
        this.ivVoiceAssistant2.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            setViewModel((com.evberia.module.weiwo.main.viewmodel.WeiWoManageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.main.viewmodel.WeiWoManageViewModel ViewModel) {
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
        com.evberia.module.weiwo.main.viewmodel.WeiWoManageViewModel viewModel = mViewModel;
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

            this.ivOrganizationLogo2.setOnClickListener(viewModelShowMineAndroidViewViewOnClickListener);
            this.ivVoiceAssistant2.setOnClickListener(viewModelJumpVoiceMainAndroidViewViewOnClickListener);
            this.ivAddMean2.setOnClickListener(viewModelShowTopRightMenuAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.main.viewmodel.WeiWoManageViewModel value;
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.main.viewmodel.WeiWoManageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showMine(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.main.viewmodel.WeiWoManageViewModel value;
        public OnClickListenerImpl1 setValue(com.evberia.module.weiwo.main.viewmodel.WeiWoManageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.jumpVoiceMain(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.main.viewmodel.WeiWoManageViewModel value;
        public OnClickListenerImpl2 setValue(com.evberia.module.weiwo.main.viewmodel.WeiWoManageViewModel value) {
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
