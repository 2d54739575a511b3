/*
 * Binds the innovate layout to a WeiWoInnovateViewModel and wires three icon views to three view
 * model methods: ivAddMean2 to showTopRightMenu, ivOrganizationLogo2 to showMine and
 * ivVoiceAssistant2 to jumpVoiceMain. The constructor maps views into a 14-slot array, clears
 * their tags and requests the first bind. setViewModel and invalidateAll only set bits in
 * mDirtyFlags. executeBindings then snapshots and clears those bits under a lock, builds or reuses
 * one listener per method, and sets or clears all three click listeners together.
 */
package com.evberia.module.weiwo.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.main.BR;
import com.evberia.module.weiwo.main.R;

public class WeiwoFragmentInnovateBindingImpl extends WeiwoFragmentInnovateBinding {

    /**
     * No included layouts, so sIncludes stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 13 come from these ids. Slots 0 to 3 are the tagged views (the root frame and
        // three clickable icons), which matches the 14 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_video_fullscreen, 4);
        sViewsWithIds.put(R.id.ll_root_view, 5);
        sViewsWithIds.put(R.id.cl_titlebar_layout, 6);
        sViewsWithIds.put(R.id.iv_bga, 7);
        sViewsWithIds.put(R.id.tv_city_name, 8);
        sViewsWithIds.put(R.id.tv_temperature, 9);
        sViewsWithIds.put(R.id.iv_weather_icon, 10);
        sViewsWithIds.put(R.id.iv_below_top_bg, 11);
        sViewsWithIds.put(R.id.webView, 12);
        sViewsWithIds.put(R.id.rl_fragment_layoout, 13);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Each of the three cached listeners is created on the first non-null bind and kept
     * afterwards. Their class suffixes do not follow the order of the view model methods, so check
     * onClick to see which method each one calls.
     */
    private OnClickListenerImpl2 mViewModelJumpVoiceMainAndroidViewViewOnClickListener;
    private OnClickListenerImpl mViewModelShowMineAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelShowTopRightMenuAndroidViewViewOnClickListener;

    /**
     * All ones at first, so hasPendingBindings is true even before invalidateAll sets 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    public WeiwoFragmentInnovateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the highest slot, 13, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private WeiwoFragmentInnovateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.webkit.WebView) bindings[12]
            );
        // Only the four tagged views (slots 0 to 3) carried binding tags, so only they are
        // cleared.
        this.ivAddMean2.setTag(null);
        this.ivOrganizationLogo2.setTag(null);
        this.ivVoiceAssistant2.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings; the icons get no listeners until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2. Because executeBindings tests the mask 0x3, that
                // single bit forces a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, that is, until executeBindings has consumed the
            // latest change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.viewModel and ignores other ids. A value that is not a
        // WeiWoInnovateViewModel throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evberia.module.weiwo.main.viewmodel.WeiWoInnovateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.main.viewmodel.WeiWoInnovateViewModel viewModel) {
        // Stored before the bit is set, so the executeBindings pass requested below reads the new
        // view model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // The rebind is requested rather than run, so several calls before the next pass can be
        // handled by one executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is no field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read-and-reset under the lock: a change that arrives after this point sets a new bit
            // and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evberia.module.weiwo.main.viewmodel.WeiWoInnovateViewModel viewModel = mViewModel;
        // All three start null. With a null view model they stay null, and the three icons lose
        // their click listeners.
        OnClickListenerImpl2 viewModelJumpVoiceMainAndroidViewViewOnClickListener = null;
        OnClickListenerImpl viewModelShowMineAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelShowTopRightMenuAndroidViewViewOnClickListener = null;

        // Example: a new binding plus setViewModel(vm) gives 0x2|0x1 = 0x3, and 0x3 & 0x3 = 0x3,
        // so the listeners are rebuilt for vm.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each listener is taken from its cache field or created once, then pointed at the
                // current view model by setValue.
                if (viewModel != null) {
                    // read viewModel.showMine(android.view.View)
                    viewModelShowMineAndroidViewViewOnClickListener = mViewModelShowMineAndroidViewViewOnClickListener;
                    if (mViewModelShowMineAndroidViewViewOnClickListener == null) {
                        viewModelShowMineAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mViewModelShowMineAndroidViewViewOnClickListener = viewModelShowMineAndroidViewViewOnClickListener;
                    }
                    viewModelShowMineAndroidViewViewOnClickListener = viewModelShowMineAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel.showTopRightMenu(android.view.View)
                    viewModelShowTopRightMenuAndroidViewViewOnClickListener = mViewModelShowTopRightMenuAndroidViewViewOnClickListener;
                    if (mViewModelShowTopRightMenuAndroidViewViewOnClickListener == null) {
                        viewModelShowTopRightMenuAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        mViewModelShowTopRightMenuAndroidViewViewOnClickListener = viewModelShowTopRightMenuAndroidViewViewOnClickListener;
                    }
                    viewModelShowTopRightMenuAndroidViewViewOnClickListener = viewModelShowTopRightMenuAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel.jumpVoiceMain(android.view.View)
                    viewModelJumpVoiceMainAndroidViewViewOnClickListener = mViewModelJumpVoiceMainAndroidViewViewOnClickListener;
                    if (mViewModelJumpVoiceMainAndroidViewViewOnClickListener == null) {
                        viewModelJumpVoiceMainAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                        mViewModelJumpVoiceMainAndroidViewViewOnClickListener = viewModelJumpVoiceMainAndroidViewViewOnClickListener;
                    }
                    viewModelJumpVoiceMainAndroidViewViewOnClickListener = viewModelJumpVoiceMainAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three icons are updated together, so their listeners always point at the same
            // view model.
            this.ivAddMean2.setOnClickListener(viewModelShowTopRightMenuAndroidViewViewOnClickListener);
            this.ivOrganizationLogo2.setOnClickListener(viewModelShowMineAndroidViewViewOnClickListener);
            this.ivVoiceAssistant2.setOnClickListener(viewModelJumpVoiceMainAndroidViewViewOnClickListener);
        }
    }
    /**
     * Passes clicks to jumpVoiceMain with the clicked view.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.main.viewmodel.WeiWoInnovateViewModel value;
        public OnClickListenerImpl2 setValue(com.evberia.module.weiwo.main.viewmodel.WeiWoInnovateViewModel value) {
            this.value = value;
            // A null result for a null view model lets the caller clear the click listener instead
            // of installing one.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.jumpVoiceMain(arg0);
        }
    }
    /**
     * Passes clicks to showTopRightMenu with the clicked view.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.main.viewmodel.WeiWoInnovateViewModel value;
        public OnClickListenerImpl1 setValue(com.evberia.module.weiwo.main.viewmodel.WeiWoInnovateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showTopRightMenu(arg0);
        }
    }
    /**
     * Passes clicks to showMine with the clicked view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.main.viewmodel.WeiWoInnovateViewModel value;
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.main.viewmodel.WeiWoInnovateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showMine(arg0);
        }
    }
}
