package com.evberia.module.weiwo.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.live.BR;
import com.evberia.module.weiwo.live.R;

/**
 * Binds the live home: each of the six entries calls its view model method.
 */
public class WeiwoActivityLiveMainBindingImpl extends WeiwoActivityLiveMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mViewModelLiveBroadcastInProgressAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelLiveMeetingAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelLiveAdvanceAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelLiveBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelLiveStartAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelLiveMineAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public WeiwoActivityLiveMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WeiwoActivityLiveMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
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
            setViewModel((com.evberia.module.weiwo.live.viewModel.WeiWoLiveMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.live.viewModel.WeiWoLiveMainViewModel ViewModel) {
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
        com.evberia.module.weiwo.live.viewModel.WeiWoLiveMainViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelLiveBroadcastInProgressAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelLiveMeetingAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelLiveAdvanceAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelLiveBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewModelLiveStartAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 viewModelLiveMineAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel::liveBroadcastInProgress
                viewModelLiveBroadcastInProgressAndroidViewViewOnClickListener = (((mViewModelLiveBroadcastInProgressAndroidViewViewOnClickListener == null) ? (mViewModelLiveBroadcastInProgressAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelLiveBroadcastInProgressAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::liveMeeting
                viewModelLiveMeetingAndroidViewViewOnClickListener = (((mViewModelLiveMeetingAndroidViewViewOnClickListener == null) ? (mViewModelLiveMeetingAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelLiveMeetingAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::liveAdvance
                viewModelLiveAdvanceAndroidViewViewOnClickListener = (((mViewModelLiveAdvanceAndroidViewViewOnClickListener == null) ? (mViewModelLiveAdvanceAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelLiveAdvanceAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::liveBack
                viewModelLiveBackAndroidViewViewOnClickListener = (((mViewModelLiveBackAndroidViewViewOnClickListener == null) ? (mViewModelLiveBackAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelLiveBackAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::liveStart
                viewModelLiveStartAndroidViewViewOnClickListener = (((mViewModelLiveStartAndroidViewViewOnClickListener == null) ? (mViewModelLiveStartAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelLiveStartAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::liveMine
                viewModelLiveMineAndroidViewViewOnClickListener = (((mViewModelLiveMineAndroidViewViewOnClickListener == null) ? (mViewModelLiveMineAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelLiveMineAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(viewModelLiveBroadcastInProgressAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelLiveMeetingAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelLiveAdvanceAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(viewModelLiveBackAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(viewModelLiveStartAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewModelLiveMineAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.live.viewModel.WeiWoLiveMainViewModel value;
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.live.viewModel.WeiWoLiveMainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.liveBroadcastInProgress(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.live.viewModel.WeiWoLiveMainViewModel value;
        public OnClickListenerImpl1 setValue(com.evberia.module.weiwo.live.viewModel.WeiWoLiveMainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.liveMeeting(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.live.viewModel.WeiWoLiveMainViewModel value;
        public OnClickListenerImpl2 setValue(com.evberia.module.weiwo.live.viewModel.WeiWoLiveMainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.liveAdvance(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.live.viewModel.WeiWoLiveMainViewModel value;
        public OnClickListenerImpl3 setValue(com.evberia.module.weiwo.live.viewModel.WeiWoLiveMainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.liveBack(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.live.viewModel.WeiWoLiveMainViewModel value;
        public OnClickListenerImpl4 setValue(com.evberia.module.weiwo.live.viewModel.WeiWoLiveMainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.liveStart(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.live.viewModel.WeiWoLiveMainViewModel value;
        public OnClickListenerImpl5 setValue(com.evberia.module.weiwo.live.viewModel.WeiWoLiveMainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.liveMine(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
