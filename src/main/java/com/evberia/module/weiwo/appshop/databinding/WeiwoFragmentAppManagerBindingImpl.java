package com.evberia.module.weiwo.appshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.appshop.BR;
import com.evberia.module.weiwo.appshop.R;

/**
 * Binds the app manager: the edit/save text and the profession/role tabs call the view model.
 */
public class WeiwoFragmentAppManagerBindingImpl extends WeiwoFragmentAppManagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_added_app_title, 4);
        sViewsWithIds.put(R.id.tv_move_app_explain, 5);
        sViewsWithIds.put(R.id.v_all_abave_one_line, 6);
        sViewsWithIds.put(R.id.show_main_app_recyclerview, 7);
        sViewsWithIds.put(R.id.edit_main_app_recyclerview, 8);
        sViewsWithIds.put(R.id.v_all_below_one_line, 9);
        sViewsWithIds.put(R.id.tv_all_app_title, 10);
        sViewsWithIds.put(R.id.v_all_below_line, 11);
        sViewsWithIds.put(R.id.cl_major_layout, 12);
        sViewsWithIds.put(R.id.v_major_below_line, 13);
        sViewsWithIds.put(R.id.level_one_title_recycler, 14);
        sViewsWithIds.put(R.id.index_group_label_recyclerview, 15);
        sViewsWithIds.put(R.id.app_group_recyclerview, 16);
    }
    // views
    // variables
    // values
    // listeners
    private OnClickListenerImpl mViewModelChangePositionAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelSelectMajorSwithAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelSelectRoleSwithAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public WeiwoFragmentAppManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private WeiwoFragmentAppManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[13]
            );
        this.llAll.setTag(null);
        this.tvChangePosition.setTag(null);
        this.tvMajorTab.setTag(null);
        this.tvRoleTab.setTag(null);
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
            setViewModel((com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppManagerViewModel ViewModel) {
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
        com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppManagerViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelChangePositionAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelSelectMajorSwithAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelSelectRoleSwithAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel::changePosition
                viewModelChangePositionAndroidViewViewOnClickListener = (((mViewModelChangePositionAndroidViewViewOnClickListener == null) ? (mViewModelChangePositionAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelChangePositionAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::selectMajorSwith
                viewModelSelectMajorSwithAndroidViewViewOnClickListener = (((mViewModelSelectMajorSwithAndroidViewViewOnClickListener == null) ? (mViewModelSelectMajorSwithAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelSelectMajorSwithAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::selectRoleSwith
                viewModelSelectRoleSwithAndroidViewViewOnClickListener = (((mViewModelSelectRoleSwithAndroidViewViewOnClickListener == null) ? (mViewModelSelectRoleSwithAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelSelectRoleSwithAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvChangePosition.setOnClickListener(viewModelChangePositionAndroidViewViewOnClickListener);
            this.tvMajorTab.setOnClickListener(viewModelSelectMajorSwithAndroidViewViewOnClickListener);
            this.tvRoleTab.setOnClickListener(viewModelSelectRoleSwithAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppManagerViewModel value;
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppManagerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changePosition(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppManagerViewModel value;
        public OnClickListenerImpl1 setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppManagerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectMajorSwith(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppManagerViewModel value;
        public OnClickListenerImpl2 setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppManagerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectRoleSwith(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
