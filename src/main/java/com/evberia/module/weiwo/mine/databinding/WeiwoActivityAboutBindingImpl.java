package com.evberia.module.weiwo.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.mine.BR;
import com.evberia.module.weiwo.mine.R;

/**
 * Binds the about page: the introduction, release notes, update check and download QR code rows
 * call the view model.
 */
public class WeiwoActivityAboutBindingImpl extends WeiwoActivityAboutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_content_layout, 5);
        sViewsWithIds.put(R.id.rl_title_layout, 6);
        sViewsWithIds.put(R.id.iv_left_icon, 7);
        sViewsWithIds.put(R.id.tv_meeting_title, 8);
        sViewsWithIds.put(R.id.tv_right_text, 9);
        sViewsWithIds.put(R.id.iv_right_icon_two, 10);
        sViewsWithIds.put(R.id.iv_right_icon, 11);
        sViewsWithIds.put(R.id.iv_logo_head, 12);
        sViewsWithIds.put(R.id.btn_bg_about_top, 13);
        sViewsWithIds.put(R.id.iv_introduction_left_icon, 14);
        sViewsWithIds.put(R.id.tv_introduction_title, 15);
        sViewsWithIds.put(R.id.iv_introduction_item_right, 16);
        sViewsWithIds.put(R.id.v_introduction_line_1, 17);
        sViewsWithIds.put(R.id.iv_release_notes_left_icon, 18);
        sViewsWithIds.put(R.id.tv_release_notes_title, 19);
        sViewsWithIds.put(R.id.iv_release_notes_item_right, 20);
        sViewsWithIds.put(R.id.v_release_notes_line_1, 21);
        sViewsWithIds.put(R.id.iv_check_update_left_icon, 22);
        sViewsWithIds.put(R.id.tv_check_update_title, 23);
        sViewsWithIds.put(R.id.iv_check_update_item_right, 24);
        sViewsWithIds.put(R.id.v_check_update_line_1, 25);
        sViewsWithIds.put(R.id.iv_qrcode_left_icon, 26);
        sViewsWithIds.put(R.id.tv_qrcode_title, 27);
        sViewsWithIds.put(R.id.iv_qrcode_item_right, 28);
        sViewsWithIds.put(R.id.v_qrcode_line_1, 29);
    }
    // views
    // variables
    // values
    // listeners
    private OnClickListenerImpl mViewModelIntroductionAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelReleaseNotesAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelCheckUpdateAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelQrcodeDownlaodAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public WeiwoActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private WeiwoActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[21]
            );
        this.rlCheckUpdateSelect.setTag(null);
        this.rlIntroductionLaypot.setTag(null);
        this.rlQrcodeLayout.setTag(null);
        this.rlReleaseNotesLayout.setTag(null);
        this.rlRootLayout.setTag(null);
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
            setViewModel((com.evberia.module.weiwo.mine.viewModel.WeiWoAboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.mine.viewModel.WeiWoAboutViewModel ViewModel) {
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
        com.evberia.module.weiwo.mine.viewModel.WeiWoAboutViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelIntroductionAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelReleaseNotesAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelCheckUpdateAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelQrcodeDownlaodAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel::introduction
                viewModelIntroductionAndroidViewViewOnClickListener = (((mViewModelIntroductionAndroidViewViewOnClickListener == null) ? (mViewModelIntroductionAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelIntroductionAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::releaseNotes
                viewModelReleaseNotesAndroidViewViewOnClickListener = (((mViewModelReleaseNotesAndroidViewViewOnClickListener == null) ? (mViewModelReleaseNotesAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelReleaseNotesAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::checkUpdate
                viewModelCheckUpdateAndroidViewViewOnClickListener = (((mViewModelCheckUpdateAndroidViewViewOnClickListener == null) ? (mViewModelCheckUpdateAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelCheckUpdateAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::qrcodeDownlaod
                viewModelQrcodeDownlaodAndroidViewViewOnClickListener = (((mViewModelQrcodeDownlaodAndroidViewViewOnClickListener == null) ? (mViewModelQrcodeDownlaodAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelQrcodeDownlaodAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.rlIntroductionLaypot.setOnClickListener(viewModelIntroductionAndroidViewViewOnClickListener);
            this.rlReleaseNotesLayout.setOnClickListener(viewModelReleaseNotesAndroidViewViewOnClickListener);
            this.rlCheckUpdateSelect.setOnClickListener(viewModelCheckUpdateAndroidViewViewOnClickListener);
            this.rlQrcodeLayout.setOnClickListener(viewModelQrcodeDownlaodAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.mine.viewModel.WeiWoAboutViewModel value;
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.mine.viewModel.WeiWoAboutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.introduction(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.mine.viewModel.WeiWoAboutViewModel value;
        public OnClickListenerImpl1 setValue(com.evberia.module.weiwo.mine.viewModel.WeiWoAboutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.releaseNotes(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.mine.viewModel.WeiWoAboutViewModel value;
        public OnClickListenerImpl2 setValue(com.evberia.module.weiwo.mine.viewModel.WeiWoAboutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.checkUpdate(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.mine.viewModel.WeiWoAboutViewModel value;
        public OnClickListenerImpl3 setValue(com.evberia.module.weiwo.mine.viewModel.WeiWoAboutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.qrcodeDownlaod(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
