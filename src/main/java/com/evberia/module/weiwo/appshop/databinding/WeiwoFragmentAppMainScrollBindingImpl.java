/*
 * Connects the inflated app main scroll layout to a WeiWoAppMainScrollViewModel by giving its
 * clickable views listeners that forward each click to a view-model method. The constructor maps
 * the view tree into a 54-slot array, hands those views to the superclass and schedules a first
 * bind. setViewModel and invalidateAll record what changed as bits in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits under a lock, then attaches or
 * detaches the seven cached listener objects. No observable fields are tracked, so only a new view
 * model or a full invalidation causes a rebind.
 */
package com.evberia.module.weiwo.appshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.appshop.BR;
import com.evberia.module.weiwo.appshop.R;

/**
 * Holds one cached listener per view-model action and reuses it on every rebind, changing only the
 * view model it points at.
 */
public class WeiwoFragmentAppMainScrollBindingImpl extends WeiwoFragmentAppMainScrollBinding {

    /**
     * Null because the layout has no included layouts whose bindings need mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource id of each view that has no binding expression to its slot in the bindings
     * array. These views use slots 13 to 53, after slots 0 to 12, which mapBindings fills for the
     * tagged views, so the highest slot, 53, fits the array size of 54 passed in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView_main, 13);
        sViewsWithIds.put(R.id.v_top_view, 14);
        sViewsWithIds.put(R.id.ll_tap_layout, 15);
        sViewsWithIds.put(R.id.iv_below_top_bg, 16);
        sViewsWithIds.put(R.id.cl_my_app_layout, 17);
        sViewsWithIds.put(R.id.tv_my_app_title, 18);
        sViewsWithIds.put(R.id.v_line_below_title, 19);
        sViewsWithIds.put(R.id.cl_empty_layout, 20);
        sViewsWithIds.put(R.id.iv_add_my_app, 21);
        sViewsWithIds.put(R.id.tv_add_my_app_title, 22);
        sViewsWithIds.put(R.id.my_app_recyclerview, 23);
        sViewsWithIds.put(R.id.cl_recommend_app_layout, 24);
        sViewsWithIds.put(R.id.tv_recommend_app_title, 25);
        sViewsWithIds.put(R.id.v_recommend_line_below_title, 26);
        sViewsWithIds.put(R.id.recommend_app_recyclerview, 27);
        sViewsWithIds.put(R.id.cl_viewpager_layout_in_scroll, 28);
        sViewsWithIds.put(R.id.tv_all_app_title_in_scroll, 29);
        sViewsWithIds.put(R.id.v_all_line_below_title_in_scroll, 30);
        sViewsWithIds.put(R.id.level_one_title_recycler_in_scroll, 31);
        sViewsWithIds.put(R.id.ll_swith_layout_in_scroll, 32);
        sViewsWithIds.put(R.id.ll_pager_layout, 33);
        sViewsWithIds.put(R.id.ll_viewPager, 34);
        sViewsWithIds.put(R.id.viewPager, 35);
        sViewsWithIds.put(R.id.ll_viewPager2, 36);
        sViewsWithIds.put(R.id.viewPager2, 37);
        sViewsWithIds.put(R.id.line_top, 38);
        sViewsWithIds.put(R.id.cl_titlebar_layout, 39);
        sViewsWithIds.put(R.id.iv_bga, 40);
        sViewsWithIds.put(R.id.iv_organization_logo_2, 41);
        sViewsWithIds.put(R.id.tv_city_name, 42);
        sViewsWithIds.put(R.id.tv_temperature, 43);
        sViewsWithIds.put(R.id.cl_viewpager_layout, 44);
        sViewsWithIds.put(R.id.tv_all_app_title, 45);
        sViewsWithIds.put(R.id.v_all_line_below_title, 46);
        sViewsWithIds.put(R.id.level_one_title_recycler, 47);
        sViewsWithIds.put(R.id.imageView3, 48);
        sViewsWithIds.put(R.id.ll_swith_layout, 49);
        sViewsWithIds.put(R.id.ll_tv_top_group_name_layout, 50);
        sViewsWithIds.put(R.id.appGroupTitleRecyclerView, 51);
        sViewsWithIds.put(R.id.app_group_recyclerview, 52);
        sViewsWithIds.put(R.id.tv_top_group_name, 53);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slots 10 and 11 get click listeners but have no public field, so the binding keeps its own
     * references to them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    // listeners
    private OnClickListenerImpl mViewModelJumpMyAppAndroidViewViewOnClickListener;
    /**
     * Each listener field starts null and is created on the first bind that has a non-null view
     * model, then reused by every later bind.
     */
    private OnClickListenerImpl1 mViewModelJumpScreenAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelShowTopRightMenuAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelRankingClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelSelectRoleSwitchAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelSelectMajorSwitchAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewModelStartSearchAppAndroidViewViewOnClickListener;

    /**
     * Bit 0x1 means the view model changed and bit 0x2 means a full invalidation. The all-ones
     * start value is replaced with 0x2 by invalidateAll before the constructor returns.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WeiwoFragmentAppMainScrollBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 54 views, placing tagged
        // views in slots 0 to 12 and id-mapped views at the slots given in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    /**
     * Each array slot is cast to the view type the superclass expects, in the order of the
     * superclass constructor parameters. A slot paired with the wrong type would fail with a
     * ClassCastException here.
     */
    private WeiwoFragmentAppMainScrollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (com.evberia.module.weiwo.appshop.widget.ObservableScrollView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[53]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[14]
            , (com.evberia.module.weiwo.appshop.widget.PersonalViewpager) bindings[35]
            , (com.evberia.module.weiwo.appshop.widget.PersonalViewpager) bindings[37]
            );
        // Clears the tags that mapBindings used to locate these bound views, leaving them untagged
        // once they are held as fields.
        this.cardScreenLayout.setTag(null);
        this.imageView3InScroll.setTag(null);
        this.ivAddMean2.setTag(null);
        this.ivVoiceAssistant2.setTag(null);
        // Slot 0 is the root FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.tvMajorTab.setTag(null);
        this.tvMajorTabInScroll.setTag(null);
        this.tvMyappRightManageTitle.setTag(null);
        this.tvRoleTab.setTag(null);
        this.tvRoleTabInScroll.setTag(null);
        this.tvScreen.setTag(null);
        // Links this binding to the root view so the root can later be used to find this binding
        // again.
        setRootTag(root);
        // Schedules the first bind. Until a view model is set, that bind attaches null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so any pending 0x1 bit is replaced. Bit 0x2 alone
                // still satisfies the 0x3 mask in executeBindings, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        // Asks the library to run executeBindings on a later pass rather than immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any dirty bit is still set, meaning executeBindings has not yet consumed a
        // change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id so the caller can tell the
     * variable is unknown. A value that is not a WeiWoAppMainScrollViewModel causes a
     * ClassCastException in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainScrollViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainScrollViewModel ViewModel) {
        // The field is written before the bit is set, so the bind that follows reads the new view
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 bit. For example, a setViewModel call before the first bind
            // turns 0x2 into 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its viewModel property changed, before the
        // rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered (the local field count passed
        // to the superclass is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and zeroes them in one locked step, so a change flagged during this
        // bind sets fresh bits and gets its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model once so the whole bind uses a single value even if setViewModel
        // runs meanwhile.
        com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainScrollViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelJumpMyAppAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelJumpScreenAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelShowTopRightMenuAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelRankingClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewModelSelectRoleSwitchAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 viewModelSelectMajorSwitchAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 viewModelStartSearchAppAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the view-model bit and the full-invalidation bit, and they always
        // lead to the same work.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null view model leaves every local listener null, so the block below removes
                // the click listeners from all views.
                if (viewModel != null) {
                    // listeners are created once and rebound to the current view model
                    viewModelJumpMyAppAndroidViewViewOnClickListener = (((mViewModelJumpMyAppAndroidViewViewOnClickListener == null) ? (mViewModelJumpMyAppAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelJumpMyAppAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelJumpScreenAndroidViewViewOnClickListener = (((mViewModelJumpScreenAndroidViewViewOnClickListener == null) ? (mViewModelJumpScreenAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelJumpScreenAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelShowTopRightMenuAndroidViewViewOnClickListener = (((mViewModelShowTopRightMenuAndroidViewViewOnClickListener == null) ? (mViewModelShowTopRightMenuAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelShowTopRightMenuAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelRankingClickAndroidViewViewOnClickListener = (((mViewModelRankingClickAndroidViewViewOnClickListener == null) ? (mViewModelRankingClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelRankingClickAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelSelectRoleSwitchAndroidViewViewOnClickListener = (((mViewModelSelectRoleSwitchAndroidViewViewOnClickListener == null) ? (mViewModelSelectRoleSwitchAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelSelectRoleSwitchAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelSelectMajorSwitchAndroidViewViewOnClickListener = (((mViewModelSelectMajorSwitchAndroidViewViewOnClickListener == null) ? (mViewModelSelectMajorSwitchAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelSelectMajorSwitchAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelStartSearchAppAndroidViewViewOnClickListener = (((mViewModelStartSearchAppAndroidViewViewOnClickListener == null) ? (mViewModelStartSearchAppAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mViewModelStartSearchAppAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // Runs under the same condition as the block above, so views receive either all the new
        // listeners or all nulls.
        if ((dirtyFlags & 0x3L) != 0) {
            // One jumpScreen listener is shared by four views: cardScreenLayout, both unnamed
            // views in slots 10 and 11, and tvScreen.
            this.cardScreenLayout.setOnClickListener(viewModelJumpScreenAndroidViewViewOnClickListener);
            this.imageView3InScroll.setOnClickListener(viewModelRankingClickAndroidViewViewOnClickListener);
            this.ivAddMean2.setOnClickListener(viewModelShowTopRightMenuAndroidViewViewOnClickListener);
            this.ivVoiceAssistant2.setOnClickListener(viewModelStartSearchAppAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(viewModelJumpScreenAndroidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(viewModelJumpScreenAndroidViewViewOnClickListener);
            // Each tab switch has a copy in the header and a copy inside the scroll content, and
            // both copies share one listener.
            this.tvMajorTab.setOnClickListener(viewModelSelectMajorSwitchAndroidViewViewOnClickListener);
            this.tvMajorTabInScroll.setOnClickListener(viewModelSelectMajorSwitchAndroidViewViewOnClickListener);
            this.tvMyappRightManageTitle.setOnClickListener(viewModelJumpMyAppAndroidViewViewOnClickListener);
            this.tvRoleTab.setOnClickListener(viewModelSelectRoleSwitchAndroidViewViewOnClickListener);
            this.tvRoleTabInScroll.setOnClickListener(viewModelSelectRoleSwitchAndroidViewViewOnClickListener);
            this.tvScreen.setOnClickListener(viewModelJumpScreenAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    // callback impl #0
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * View model that clicks go to. It is overwritten on each bind rather than replaced with a
         * new listener.
         */
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainScrollViewModel value;
        /**
         * Returns null for a null view model, so a listener holding null is never attached to a
         * view.
         */
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainScrollViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to jumpMyApp. value is non-null here because setValue only hands
            // out this listener when it holds a view model.
            this.value.jumpMyApp(arg0); 
        }
    }
    // callback impl #1
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Same pattern as the listener above, here routing the shared jumpScreen click.
         */
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainScrollViewModel value;
        public OnClickListenerImpl1 setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainScrollViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // One instance serves four views, so all of them reach the same jumpScreen call.
            this.value.jumpScreen(arg0); 
        }
    }
    // callback impl #2
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Same pattern, routing clicks on ivAddMean2 to showTopRightMenu.
         */
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainScrollViewModel value;
        public OnClickListenerImpl2 setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainScrollViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showTopRightMenu(arg0); 
        }
    }
    // callback impl #3
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        /**
         * Same pattern, routing clicks on imageView3InScroll to rankingClick.
         */
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainScrollViewModel value;
        public OnClickListenerImpl3 setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainScrollViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.rankingClick(arg0); 
        }
    }
    // callback impl #4
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        /**
         * Same pattern, shared by tvRoleTab and tvRoleTabInScroll for selectRoleSwitch.
         */
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainScrollViewModel value;
        public OnClickListenerImpl4 setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainScrollViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectRoleSwitch(arg0); 
        }
    }
    // callback impl #5
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        /**
         * Same pattern, shared by tvMajorTab and tvMajorTabInScroll for selectMajorSwitch.
         */
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainScrollViewModel value;
        public OnClickListenerImpl5 setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainScrollViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectMajorSwitch(arg0); 
        }
    }
    // callback impl #6
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        /**
         * Same pattern, routing clicks on ivVoiceAssistant2 to startSearchApp.
         */
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainScrollViewModel value;
        public OnClickListenerImpl6 setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainScrollViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startSearchApp(arg0); 
        }
    }
}
