/*
 * Binds click handlers from WeiWoAppMainOtherRoleViewModel onto views of a layout; it binds no
 * data values. The public constructor has mapBindings fill a 62-slot view array, using the static
 * id table for slots 15 to 61, and hands those views to the superclass before scheduling a first
 * bind. setViewModel and invalidateAll raise bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits under the object lock and, if either bit
 * was set, attaches one cached listener per handler to its views. Each nested listener class holds
 * the current view model and forwards onClick to one of its methods.
 */
package com.evberia.module.weiwo.appshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evberia.module.weiwo.appshop.BR;
import com.evberia.module.weiwo.appshop.R;

/**
 * The only bound variable is viewModel, and the only mutable state is mViewModel, the seven
 * listener caches and mDirtyFlags, which is read and written only while holding this object's
 * lock.
 */
public class WeiwoFragmentAppMainOtherRoleBindingImpl extends WeiwoFragmentAppMainOtherRoleBinding  {

    /**
     * Left null, so mapBindings gets no included-layout data and hasPendingBindings has only this
     * object's own flags to check.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; for example R.id.viewPager maps to 59, so
     * that view lands in bindings[59], which the private constructor casts to ViewPager. Slots 0
     * to 14 are not listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_titlebar_layout, 15);
        sViewsWithIds.put(R.id.iv_bga, 16);
        sViewsWithIds.put(R.id.iv_organization_logo_2, 17);
        sViewsWithIds.put(R.id.tv_city_name, 18);
        sViewsWithIds.put(R.id.tv_temperature, 19);
        sViewsWithIds.put(R.id.iv_weather_icon, 20);
        sViewsWithIds.put(R.id.scrollView, 21);
        sViewsWithIds.put(R.id.cl_my_app_layout, 22);
        sViewsWithIds.put(R.id.tv_my_app_title, 23);
        sViewsWithIds.put(R.id.v_line_below_title, 24);
        sViewsWithIds.put(R.id.my_app_recyclerview, 25);
        sViewsWithIds.put(R.id.cl_recommend_app_layout, 26);
        sViewsWithIds.put(R.id.tv_recommend_app_title, 27);
        sViewsWithIds.put(R.id.v_recommend_line_below_title, 28);
        sViewsWithIds.put(R.id.recommend_app_recyclerview, 29);
        sViewsWithIds.put(R.id.iv_below_top_bg, 30);
        sViewsWithIds.put(R.id.textView2, 31);
        sViewsWithIds.put(R.id.textView3, 32);
        sViewsWithIds.put(R.id.textView5, 33);
        sViewsWithIds.put(R.id.textView6, 34);
        sViewsWithIds.put(R.id.imageView5, 35);
        sViewsWithIds.put(R.id.imageView6, 36);
        sViewsWithIds.put(R.id.textView7, 37);
        sViewsWithIds.put(R.id.textView8, 38);
        sViewsWithIds.put(R.id.textView9, 39);
        sViewsWithIds.put(R.id.textView10, 40);
        sViewsWithIds.put(R.id.textView11, 41);
        sViewsWithIds.put(R.id.textView12, 42);
        sViewsWithIds.put(R.id.tv_title_ranking, 43);
        sViewsWithIds.put(R.id.cd_ranking_layout, 44);
        sViewsWithIds.put(R.id.recyclerview_ranking, 45);
        sViewsWithIds.put(R.id.tv_top_file_ranking, 46);
        sViewsWithIds.put(R.id.tv_title_province, 47);
        sViewsWithIds.put(R.id.cd_province_layout, 48);
        sViewsWithIds.put(R.id.recyclerview_province, 49);
        sViewsWithIds.put(R.id.tv_title_top_five_province, 50);
        sViewsWithIds.put(R.id.tv_title_date_province, 51);
        sViewsWithIds.put(R.id.cl_viewpager_layout, 52);
        sViewsWithIds.put(R.id.cl_viewpager_top_layout, 53);
        sViewsWithIds.put(R.id.tv_all_app_title, 54);
        sViewsWithIds.put(R.id.v_all_line_below_title, 55);
        sViewsWithIds.put(R.id.level_one_title_recycler, 56);
        sViewsWithIds.put(R.id.ll_swith_layout, 57);
        sViewsWithIds.put(R.id.ll_pager_layout, 58);
        sViewsWithIds.put(R.id.viewPager, 59);
        sViewsWithIds.put(R.id.viewPager2, 60);
        // The highest slot used is 61, which is why the public constructor asks mapBindings for 62
        // slots.
        sViewsWithIds.put(R.id.rl_fragment_layoout, 61);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView12 and mboundView13 have no superclass field; they are kept here only so
     * executeBindings can attach the jumpScreen listener to them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView13;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelJumpMyAppAndroidViewViewOnClickListener;
    /**
     * Each listener cache starts null and is created on the first bind that has a non-null view
     * model; later binds reuse the same object and only swap the view model inside it, so a view
     * keeps one listener instance across view-model changes.
     */
    @Nullable
    private OnClickListenerImpl1 mViewModelJumpScreenAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mViewModelRankingClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl5 mViewModelSelectMajorSwitchAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl4 mViewModelSelectRoleSwitchAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mViewModelShowTopRightMenuAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl6 mViewModelStartSearchAppAndroidViewViewOnClickListener;

    /**
     * The 62-slot array that mapBindings builds from root is passed straight to the private
     * constructor, which does all field setup.
     */
    public WeiwoFragmentAppMainOtherRoleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    /**
     * The casts below must stay in the order of the superclass constructor's parameters, because
     * each slot is matched to a field by position. The 0 is the count of observed local fields,
     * which agrees with onFieldChange always returning false.
     */
    private WeiwoFragmentAppMainOtherRoleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[48]
            , (androidx.cardview.widget.CardView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[56]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[57]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (android.widget.RelativeLayout) bindings[61]
            , (androidx.core.widget.NestedScrollView) bindings[21]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[46]
            , (android.view.View) bindings[55]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[28]
            , (androidx.viewpager.widget.ViewPager) bindings[59]
            , (androidx.viewpager.widget.ViewPager) bindings[60]
            );
        // Every view that executeBindings later gives a listener has its tag reset to null here:
        // fourteen views, plus the root mboundView0.
        this.cardScreenLayout.setTag(null);
        this.clEmptyLayout.setTag(null);
        this.imageView3.setTag(null);
        this.ivAddMean2.setTag(null);
        this.ivAddMyApp.setTag(null);
        this.ivScreenBtn.setTag(null);
        this.ivVoiceAssistant2.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.tvAddMyAppTitle.setTag(null);
        this.tvMajorTab.setTag(null);
        this.tvMyappRightManageTitle.setTag(null);
        this.tvRoleTab.setTag(null);
        this.tvScreen.setTag(null);
        // setRootTag links this binding to the root view. It must run before invalidateAll,
        // because the first bind uses every view field assigned above.
        setRootTag(root);
        // invalidateAll replaces the all-ones starting value of mDirtyFlags with 0x2 and requests
        // the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it in, so a pending 0x1 is dropped. That loses nothing,
     * because executeBindings treats both bits alike and reads mViewModel directly. Example: flags
     * 0x1 become 0x2, and 0x2 & 0x3 = 0x2, so the next pass still binds the current view model.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, that is, between a setViewModel or invalidateAll
     * call and the executeBindings pass that clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. Any other id returns false and changes nothing. An object of
     * the wrong type under BR.viewModel throws ClassCastException from the cast, while null is
     * passed through and cleared by the next bind.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainOtherRoleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view model is stored before the bit is raised, so the next executeBindings pass reads
     * the new value. OR-ing 0x1 keeps any pending 0x2. Passing null makes the next pass leave
     * every listener local null, which removes the click listeners from all fourteen views.
     */
    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainOtherRoleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so a change inside the view model never triggers a
     * rebind here. Only setViewModel and invalidateAll do.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs in two blocks: the first resolves the listeners from the current view model, and the
     * second applies them to the views. Both blocks run only when bit 0x1 or 0x2 was pending.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setViewModel that lands after the snapshot
        // raises a bit that survives into the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainOtherRoleViewModel viewModel = mViewModel;
        // These locals start as null and stay null when viewModel is null, so the second block
        // then passes null to every setOnClickListener call.
        OnClickListenerImpl6 viewModelStartSearchAppAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelRankingClickAndroidViewViewOnClickListener = null;
        // This local has the same name as the cache field; the code below reaches the field
        // explicitly through this.
        OnClickListenerImpl mViewModelJumpMyAppAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 viewModelSelectMajorSwitchAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewModelSelectRoleSwitchAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelShowTopRightMenuAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelJumpScreenAndroidViewViewOnClickListener = null;

        // 0x3 covers both bits: 0x1 from setViewModel and 0x2 from invalidateAll. For example,
        // flags of 0x1 give 0x1 & 0x3 = 0x1, which is non-zero, so the listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // Without this guard every listener local stays null. The caches are then neither
                // created nor updated, and they keep whatever view model they held before.
                if (viewModel != null) {
                    // read viewModel::rankingClick
                    OnClickListenerImpl3 viewModelRankingClickAndroidViewViewOnClickListenerTmp = this.mViewModelRankingClickAndroidViewViewOnClickListener;
                    // Creates the cached listener on first use and reuses it afterwards. setValue
                    // returns the listener itself because viewModel is non-null inside this guard.
                    // The six blocks below follow the same pattern for the other handlers.
                    viewModelRankingClickAndroidViewViewOnClickListener = (viewModelRankingClickAndroidViewViewOnClickListenerTmp == null) ? (this.mViewModelRankingClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : viewModelRankingClickAndroidViewViewOnClickListenerTmp;
                    viewModelRankingClickAndroidViewViewOnClickListener = viewModelRankingClickAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::jumpMyApp
                    OnClickListenerImpl mViewModelJumpMyAppAndroidViewViewOnClickListenerTmp = this.mViewModelJumpMyAppAndroidViewViewOnClickListener;
                    mViewModelJumpMyAppAndroidViewViewOnClickListener = (mViewModelJumpMyAppAndroidViewViewOnClickListenerTmp == null) ? (this.mViewModelJumpMyAppAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelJumpMyAppAndroidViewViewOnClickListenerTmp;
                    mViewModelJumpMyAppAndroidViewViewOnClickListener = mViewModelJumpMyAppAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::selectMajorSwitch
                    OnClickListenerImpl5 viewModelSelectMajorSwitchAndroidViewViewOnClickListenerTmp = this.mViewModelSelectMajorSwitchAndroidViewViewOnClickListener;
                    viewModelSelectMajorSwitchAndroidViewViewOnClickListener = (viewModelSelectMajorSwitchAndroidViewViewOnClickListenerTmp == null) ? (this.mViewModelSelectMajorSwitchAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : viewModelSelectMajorSwitchAndroidViewViewOnClickListenerTmp;
                    viewModelSelectMajorSwitchAndroidViewViewOnClickListener = viewModelSelectMajorSwitchAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::jumpScreen
                    OnClickListenerImpl1 viewModelJumpScreenAndroidViewViewOnClickListenerTmp = this.mViewModelJumpScreenAndroidViewViewOnClickListener;
                    viewModelJumpScreenAndroidViewViewOnClickListener = (viewModelJumpScreenAndroidViewViewOnClickListenerTmp == null) ? (this.mViewModelJumpScreenAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : viewModelJumpScreenAndroidViewViewOnClickListenerTmp;
                    viewModelJumpScreenAndroidViewViewOnClickListener = viewModelJumpScreenAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::selectRoleSwitch
                    OnClickListenerImpl4 viewModelSelectRoleSwitchAndroidViewViewOnClickListenerTmp = this.mViewModelSelectRoleSwitchAndroidViewViewOnClickListener;
                    viewModelSelectRoleSwitchAndroidViewViewOnClickListener = (viewModelSelectRoleSwitchAndroidViewViewOnClickListenerTmp == null) ? (this.mViewModelSelectRoleSwitchAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : viewModelSelectRoleSwitchAndroidViewViewOnClickListenerTmp;
                    viewModelSelectRoleSwitchAndroidViewViewOnClickListener = viewModelSelectRoleSwitchAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::startSearchApp
                    OnClickListenerImpl6 viewModelStartSearchAppAndroidViewViewOnClickListenerTmp = this.mViewModelStartSearchAppAndroidViewViewOnClickListener;
                    viewModelStartSearchAppAndroidViewViewOnClickListener = (viewModelStartSearchAppAndroidViewViewOnClickListenerTmp == null) ? (this.mViewModelStartSearchAppAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : viewModelStartSearchAppAndroidViewViewOnClickListenerTmp;
                    viewModelStartSearchAppAndroidViewViewOnClickListener = viewModelStartSearchAppAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::showTopRightMenu
                    OnClickListenerImpl2 viewModelShowTopRightMenuAndroidViewViewOnClickListenerTmp = this.mViewModelShowTopRightMenuAndroidViewViewOnClickListener;
                    viewModelShowTopRightMenuAndroidViewViewOnClickListener = (viewModelShowTopRightMenuAndroidViewViewOnClickListenerTmp == null) ? (this.mViewModelShowTopRightMenuAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : viewModelShowTopRightMenuAndroidViewViewOnClickListenerTmp;
                    viewModelShowTopRightMenuAndroidViewViewOnClickListener = viewModelShowTopRightMenuAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        // Uses the same test as the first block, so the views are updated exactly when the
        // listeners were recomputed, including the null case.
        if ((dirtyFlags & 0x3L) != 0) {

            // The jumpScreen listener is shared by five views: cardScreenLayout, ivScreenBtn,
            // mboundView12, mboundView13 and tvScreen. jumpMyApp is shared by four: clEmptyLayout,
            // ivAddMyApp, tvAddMyAppTitle and tvMyappRightManageTitle. Each remaining handler has
            // one view.
            this.cardScreenLayout.setOnClickListener(viewModelJumpScreenAndroidViewViewOnClickListener);
            this.clEmptyLayout.setOnClickListener(mViewModelJumpMyAppAndroidViewViewOnClickListener);
            this.imageView3.setOnClickListener(viewModelRankingClickAndroidViewViewOnClickListener);
            this.ivAddMean2.setOnClickListener(viewModelShowTopRightMenuAndroidViewViewOnClickListener);
            this.ivAddMyApp.setOnClickListener(mViewModelJumpMyAppAndroidViewViewOnClickListener);
            this.ivScreenBtn.setOnClickListener(viewModelJumpScreenAndroidViewViewOnClickListener);
            this.ivVoiceAssistant2.setOnClickListener(viewModelStartSearchAppAndroidViewViewOnClickListener);
            this.mboundView12.setOnClickListener(viewModelJumpScreenAndroidViewViewOnClickListener);
            this.mboundView13.setOnClickListener(viewModelJumpScreenAndroidViewViewOnClickListener);
            this.tvAddMyAppTitle.setOnClickListener(mViewModelJumpMyAppAndroidViewViewOnClickListener);
            this.tvMajorTab.setOnClickListener(viewModelSelectMajorSwitchAndroidViewViewOnClickListener);
            this.tvMyappRightManageTitle.setOnClickListener(mViewModelJumpMyAppAndroidViewViewOnClickListener);
            this.tvRoleTab.setOnClickListener(viewModelSelectRoleSwitchAndroidViewViewOnClickListener);
            this.tvScreen.setOnClickListener(viewModelJumpScreenAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model that onClick calls. executeBindings overwrites it on each pass that
         * has a non-null view model.
         */
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainOtherRoleViewModel value;
        /**
         * Returns null for a null view model so the result can go straight to setOnClickListener.
         * In this file it is only called with a non-null view model, so it returns this.
         */
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainOtherRoleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view on to the view model; it depends on setValue having stored a
         * view model first.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.jumpMyApp(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwards clicks to jumpScreen; executeBindings
     * attaches this one instance to five views.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainOtherRoleViewModel value;
        public OnClickListenerImpl1 setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainOtherRoleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through, so jumpScreen can tell which of its five views
            // was tapped.
            this.value.jumpScreen(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to showTopRightMenu; executeBindings attaches it only to
     * ivAddMean2.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainOtherRoleViewModel value;
        public OnClickListenerImpl2 setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainOtherRoleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showTopRightMenu(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to rankingClick; executeBindings attaches it only to imageView3.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainOtherRoleViewModel value;
        public OnClickListenerImpl3 setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainOtherRoleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.rankingClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to selectRoleSwitch; executeBindings attaches it only to tvRoleTab.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainOtherRoleViewModel value;
        public OnClickListenerImpl4 setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainOtherRoleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectRoleSwitch(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to selectMajorSwitch; executeBindings attaches it only to
     * tvMajorTab.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainOtherRoleViewModel value;
        public OnClickListenerImpl5 setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainOtherRoleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectMajorSwitch(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to startSearchApp; executeBindings attaches it only to
     * ivVoiceAssistant2.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainOtherRoleViewModel value;
        public OnClickListenerImpl6 setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainOtherRoleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The view model stored by the last setValue call receives the click; replacing the
            // view model needs no new listener, only another bind pass.
            this.value.startSearchApp(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
