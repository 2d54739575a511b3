/*
 * Connects a layout holding a title bar, a tab row and a pager to a NewAllAppListViewModel, and
 * routes the clicks on three image views to that view model. The constructor maps the inflated
 * views into a nine-slot array, hands them to the superclass and calls invalidateAll, so the first
 * pass always rebinds. setVariable and setViewModel set a dirty bit and request a rebind.
 * executeBindings later reads and clears the bits under the object lock, then attaches cached
 * listener objects that forward each click to the current view model.
 */
package com.evberia.module.weiwo.appshop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.appshop.BR;
import com.evberia.module.weiwo.appshop.R;

public class FragmentNewAllAppListBindingImpl extends FragmentNewAllAppListBinding {

    /**
     * Stays null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array, e.g. tab_layout to slot 7 and vp_app_list
        // to slot 8; slots 1 to 3 hold the three clickable image views and are not keyed by id
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_titlebar_layout, 4);
        sViewsWithIds.put(R.id.iv_bga, 5);
        sViewsWithIds.put(R.id.imageView2, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.vp_app_list, 8);
    }
    @NonNull
    private final android.widget.LinearLayout boundRoot;
    /**
     * One cached listener per click target; each is created on the first bind that has a view
     * model and is then reused, with setValue swapping the view model it forwards to.
     */
    private OnClickListenerImpl mViewModelShowMineAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelShowTopRightMenuAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelJumpVoiceMainAndroidViewViewOnClickListener;

    public FragmentNewAllAppListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 is the root LinearLayout, 1 to 3 are the clickable image views, and 4
        // to 8 are the id-mapped views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentNewAllAppListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the lookup tags on the bound image views and on the root once the bindings array
        // has been filled.
        this.ivAddMean2.setTag(null);
        this.ivOrganizationLogo2.setTag(null);
        this.ivVoiceAssistant2.setTag(null);
        this.boundRoot = (android.widget.LinearLayout) bindings[0];
        this.boundRoot.setTag(null);
        setRootTag(root);
        // Starts from the 0x2 bit, so the first executeBindings passes the 0x3 test even if no
        // view model was ever set, and it then installs null listeners.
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
            setViewModel((com.evberia.module.weiwo.appshop.viewmodel.NewAllAppListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.appshop.viewmodel.NewAllAppListViewModel ViewModel) {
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
        // Copies and zeroes the flags under the lock, so a change made while the views are being
        // updated sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evberia.module.weiwo.appshop.viewmodel.NewAllAppListViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelShowMineAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelShowTopRightMenuAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelJumpVoiceMainAndroidViewViewOnClickListener = null;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero; after
        // setViewModel alone they are 0x1, also nonzero. Listeners are fetched only for a non-null
        // view model, otherwise the three locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel::showMine
                    viewModelShowMineAndroidViewViewOnClickListener = ((mViewModelShowMineAndroidViewViewOnClickListener == null) ? (mViewModelShowMineAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelShowMineAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::showTopRightMenu
                    viewModelShowTopRightMenuAndroidViewViewOnClickListener = ((mViewModelShowTopRightMenuAndroidViewViewOnClickListener == null) ? (mViewModelShowTopRightMenuAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelShowTopRightMenuAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::jumpVoiceMain
                    viewModelJumpVoiceMainAndroidViewViewOnClickListener = ((mViewModelJumpVoiceMainAndroidViewViewOnClickListener == null) ? (mViewModelJumpVoiceMainAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelJumpVoiceMainAndroidViewViewOnClickListener).setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener here replaces whatever an earlier pass set, so clearing the view
            // model also stops the old one from receiving clicks.
            this.ivAddMean2.setOnClickListener(viewModelShowTopRightMenuAndroidViewViewOnClickListener);
            this.ivOrganizationLogo2.setOnClickListener(viewModelShowMineAndroidViewViewOnClickListener);
            this.ivVoiceAssistant2.setOnClickListener(viewModelJumpVoiceMainAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.NewAllAppListViewModel value;
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.appshop.viewmodel.NewAllAppListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showMine(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to showTopRightMenu.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.NewAllAppListViewModel value;
        public OnClickListenerImpl1 setValue(com.evberia.module.weiwo.appshop.viewmodel.NewAllAppListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showTopRightMenu(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to jumpVoiceMain.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.NewAllAppListViewModel value;
        public OnClickListenerImpl2 setValue(com.evberia.module.weiwo.appshop.viewmodel.NewAllAppListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.jumpVoiceMain(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
