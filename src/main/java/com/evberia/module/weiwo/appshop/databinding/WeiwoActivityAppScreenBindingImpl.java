/*
 * Finds the app-screen views from the root and gives them to the abstract binding. It keeps the
 * two arrow icons' click listeners in step with the current WeiWoAppScreenViewModel. Two dirty
 * bits drive the work: 0x1 is set by setViewModel and 0x2 by invalidateAll. executeBindings runs
 * whenever either bit is set, snapshots the bits and the model, and wires ivMajorRightIcon to
 * showOrHideMajor and ivRoleRightIcon to showOrHideRole. The listener objects are cached and
 * re-pointed at each new model. A null model leaves both icons with no click listener. The
 * constructor calls invalidateAll, so the first binding pass happens without any other call.
 */
package com.evberia.module.weiwo.appshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.appshop.BR;
import com.evberia.module.weiwo.appshop.R;

public class WeiwoActivityAppScreenBindingImpl extends WeiwoActivityAppScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slots 0, 1 and 2 (the root and the two
        // icons) are not listed here; mapBindings locates them separately, and the constructor
        // clears their tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title_layout, 3);
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.cl_major_layout, 6);
        sViewsWithIds.put(R.id.tv_added_app_title, 7);
        sViewsWithIds.put(R.id.v_major_below_line, 8);
        sViewsWithIds.put(R.id.major_recyclerView, 9);
        sViewsWithIds.put(R.id.cl_role_layout, 10);
        sViewsWithIds.put(R.id.tv_role_title, 11);
        sViewsWithIds.put(R.id.v_role_below_line, 12);
        sViewsWithIds.put(R.id.role_recyclerView, 13);
        sViewsWithIds.put(R.id.tv_screen_title, 14);
        sViewsWithIds.put(R.id.v_screen_below_line, 15);
        sViewsWithIds.put(R.id.iv_no_data_bg, 16);
        sViewsWithIds.put(R.id.iv_no_select_bg, 17);
        sViewsWithIds.put(R.id.screen_recyclerView, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelShowOrHideRoleAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelShowOrHideMajorAndroidViewViewOnClickListener;

    public WeiwoActivityAppScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, one more than the highest slot, 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private WeiwoActivityAppScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            );
        // Clears the tags that were used to locate these views, leaving them free for other use.
        this.ivMajorRightIcon.setTag(null);
        this.ivRoleRightIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind or lookup on that view can find it.
        setRootTag(root);
        // Marks everything dirty so the listeners are attached on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. No pending work is lost, because executeBindings tests
                // the mask 0x3, which covers both bits.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit remains, that is, from a set or invalidate until the next
            // executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is recognised and any other id returns false; a value of the wrong
        // type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppScreenViewModel ViewModel) {
        // The model is stored before the bit is set, so any pass that sees bit 0x1 also reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the @Bindable viewModel property, separately from this binding's
        // own rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change ever needs
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are read and cleared under the lock, so a setViewModel that arrives during this
        // pass sets them again and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy, so a concurrent setViewModel cannot change the model partway through this
        // pass.
        com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppScreenViewModel viewModel = mViewModel;
        WeiwoActivityAppScreenBindingImpl.OnClickListenerImpl viewModelShowOrHideRoleAndroidViewViewOnClickListener = null;
        WeiwoActivityAppScreenBindingImpl.OnClickListenerImpl1 viewModelShowOrHideMajorAndroidViewViewOnClickListener = null;

        // Example: after setViewModel alone the bits are 0x1, and 0x1 & 0x3 = 1, so the listeners
        // are rebuilt; with the bits at 0 nothing runs.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model both locals stay null, and the lines below then remove the
                // icons' click listeners.
                if (viewModel != null) {
                    // read viewModel::showOrHideRole
                    viewModelShowOrHideRoleAndroidViewViewOnClickListener = ((mViewModelShowOrHideRoleAndroidViewViewOnClickListener == null) ? (mViewModelShowOrHideRoleAndroidViewViewOnClickListener = new WeiwoActivityAppScreenBindingImpl.OnClickListenerImpl()) : mViewModelShowOrHideRoleAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::showOrHideMajor
                    viewModelShowOrHideMajorAndroidViewViewOnClickListener = ((mViewModelShowOrHideMajorAndroidViewViewOnClickListener == null) ? (mViewModelShowOrHideMajorAndroidViewViewOnClickListener = new WeiwoActivityAppScreenBindingImpl.OnClickListenerImpl1()) : mViewModelShowOrHideMajorAndroidViewViewOnClickListener).setValue(viewModel);
                }
        }
        // Runs on the same condition as the block above, so the views always receive the listeners
        // just computed, or null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivMajorRightIcon.setOnClickListener(viewModelShowOrHideMajorAndroidViewViewOnClickListener);
            this.ivRoleRightIcon.setOnClickListener(viewModelShowOrHideRoleAndroidViewViewOnClickListener);
        }
    }

    /**
     * A reusable listener for the role icon; it holds one model reference and is re-pointed by
     * setValue instead of being recreated.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppScreenViewModel value;
        /**
         * Returns null for a null model, so the caller attaches no listener rather than one with
         * nothing to forward to.
         */
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppScreenViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to the model's showOrHideRole.
            this.value.showOrHideRole(arg0); 
        }
    }
    /**
     * The same pattern for the major icon, forwarding to showOrHideMajor.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppScreenViewModel value;
        public OnClickListenerImpl1 setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppScreenViewModel value) {
            this.value = value;
            // As in the role listener, a null model yields null so no listener is attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showOrHideMajor(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
