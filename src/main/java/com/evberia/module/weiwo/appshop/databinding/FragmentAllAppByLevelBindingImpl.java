/*
 * Concrete binding for fragment_all_app_by_level that wires three image views in the title bar to
 * click handlers on AllAppByLevelViewModel. The constructor maps the inflated tree into a
 * nine-slot array, hands the slots to the parent and schedules a full bind. After that,
 * setViewModel or invalidateAll sets a dirty bit and requests a rebind. executeBindings takes and
 * clears those bits under the object lock and, when either bit is set, attaches the three
 * listeners again. Each listener is a small object that forwards onClick to one view-model method;
 * it is created once and then pointed at each new model.
 */
package com.evberia.module.weiwo.appshop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.appshop.BR;
import com.evberia.module.weiwo.appshop.R;

public class FragmentAllAppByLevelBindingImpl extends FragmentAllAppByLevelBinding  {

    /**
     * This layout has no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id fill slots 4 to 8 of the bindings array. Slots 0 to 3 hold the root
        // and the three clickable images, and their tags are cleared once they are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_titlebar_layout, 4);
        sViewsWithIds.put(R.id.iv_bga, 5);
        sViewsWithIds.put(R.id.iv_add_mean, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.vp_app_list, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelShowMineAndroidViewViewOnClickListener;
    /**
     * The three listener fields are cached, so repeated rebinds reuse one object per image and
     * only swap the model it calls.
     */
    @Nullable
    private OnClickListenerImpl1 mViewModelShowTopRightMenuAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mViewModelStartSearchAppAndroidViewViewOnClickListener;

    public FragmentAllAppByLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, one more than the highest index put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAllAppByLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots do not follow parameter order: bindings[6] is ivAddMean while bindings[3] is
        // ivAddMean2, so keep each index matched to its view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        // The tags used to find these views while mapping are cleared after mapping.
        this.ivAddMean2.setTag(null);
        this.ivOrganizationLogo2.setTag(null);
        this.ivVoiceAssistant2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later binding lookup on that view returns
        // this object.
        setRootTag(root);
        // Starts with a full bind, so the listeners get set, or cleared to null, even if no model
        // is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone still passes the 0x3 test in
                // executeBindings, so every listener is rebound.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now, so several changes made close
        // together lead to one bind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and leaves the state
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.evberia.module.weiwo.appshop.viewmodel.AllAppByLevelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.appshop.viewmodel.AllAppByLevelViewModel ViewModel) {
        // Null is accepted; the next bind then removes all three click listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: flags of 0 become 0x1, and 0x1 & 0x3 is 1, so executeBindings rebinds the
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked because the local field count is 0, so field changes
        // never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change that arrives during
            // the bind sets new bits and triggers another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evberia.module.weiwo.appshop.viewmodel.AllAppByLevelViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelShowMineAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelShowTopRightMenuAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelStartSearchAppAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the model bit and the full-invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the three locals stay null, so the views below lose their
                // click listeners.
                if (viewModel != null) {
                    // read viewModel::showMine
                    viewModelShowMineAndroidViewViewOnClickListener = (((mViewModelShowMineAndroidViewViewOnClickListener == null) ? (mViewModelShowMineAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelShowMineAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::showTopRightMenu
                    viewModelShowTopRightMenuAndroidViewViewOnClickListener = (((mViewModelShowTopRightMenuAndroidViewViewOnClickListener == null) ? (mViewModelShowTopRightMenuAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelShowTopRightMenuAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::startSearchApp
                    viewModelStartSearchAppAndroidViewViewOnClickListener = (((mViewModelStartSearchAppAndroidViewViewOnClickListener == null) ? (mViewModelStartSearchAppAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelStartSearchAppAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A non-null listener also makes the image clickable; null removes the handler.
            this.ivAddMean2.setOnClickListener(viewModelShowTopRightMenuAndroidViewViewOnClickListener);
            this.ivOrganizationLogo2.setOnClickListener(viewModelShowMineAndroidViewViewOnClickListener);
            this.ivVoiceAssistant2.setOnClickListener(viewModelStartSearchAppAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.AllAppByLevelViewModel value;
        /**
         * Returns null for a null model, so the caller clears the view's listener instead of
         * installing one that would call into null.
         */
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.appshop.viewmodel.AllAppByLevelViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view; value was set by setValue before this listener was
            // attached.
            value.showMine(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it calls showTopRightMenu and is attached to
     * ivAddMean2.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.AllAppByLevelViewModel value;
        public OnClickListenerImpl1 setValue(com.evberia.module.weiwo.appshop.viewmodel.AllAppByLevelViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.showTopRightMenu(arg0);
        }
    }
    /**
     * Same pattern again, calling startSearchApp; it is attached to ivVoiceAssistant2.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.AllAppByLevelViewModel value;
        public OnClickListenerImpl2 setValue(com.evberia.module.weiwo.appshop.viewmodel.AllAppByLevelViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.startSearchApp(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
