/*
 * Connects this fragment layout's views to a NewAllAppByLevelViewModel so that taps on them call
 * view-model methods. The public constructor maps the inflated view tree into a 48-slot array, and
 * the private constructor hands typed views from that array to the superclass. setViewModel and
 * invalidateAll set bits in a shared dirty-flag field and request a rebind. executeBindings later
 * takes and clears those bits and attaches click listeners. Seven small listener classes each hold
 * the current view model and forward a click, along with the clicked view, to one of its methods.
 */
package com.evberia.module.weiwo.appshop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.appshop.BR;
import com.evberia.module.weiwo.appshop.R;

public class FragmentNewAllAppBindingImpl extends FragmentNewAllAppBinding {

    /**
     * Null tells the view mapping that this layout has no included layouts to bind separately.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots 20–47 of the bindings array; slot 0 is the root and slots
     * 1–19 are the views that receive click listeners.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put places the view found by that id into the given slot, for example tv_no_data
        // into slot 47, the last of the 48 slots mapBindings allocates.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_titlebar_layout, 20);
        sViewsWithIds.put(R.id.iv_bga, 21);
        sViewsWithIds.put(R.id.tv_city_name, 22);
        sViewsWithIds.put(R.id.tv_temperature, 23);
        sViewsWithIds.put(R.id.iv_add_mean, 24);
        sViewsWithIds.put(R.id.linearLayout2, 25);
        sViewsWithIds.put(R.id.ll_major_title_layout, 26);
        sViewsWithIds.put(R.id.tv_major_count, 27);
        sViewsWithIds.put(R.id.tv_comprehensive_count, 28);
        sViewsWithIds.put(R.id.tv_province_count, 29);
        sViewsWithIds.put(R.id.recylerView_level_2, 30);
        sViewsWithIds.put(R.id.cv_top_app_1_layout, 31);
        sViewsWithIds.put(R.id.iv_top_app_icon_1, 32);
        sViewsWithIds.put(R.id.tv_top_app_name_1, 33);
        sViewsWithIds.put(R.id.tv_top_app_desc_1, 34);
        sViewsWithIds.put(R.id.tv_top_app_use_count_1, 35);
        sViewsWithIds.put(R.id.tv_top_app_score_1, 36);
        sViewsWithIds.put(R.id.rb_top_app_1, 37);
        sViewsWithIds.put(R.id.cv_top_app_2_layout, 38);
        sViewsWithIds.put(R.id.iv_top_app_icon_2, 39);
        sViewsWithIds.put(R.id.tv_top_app_name_2, 40);
        sViewsWithIds.put(R.id.tv_top_app_desc_2, 41);
        sViewsWithIds.put(R.id.tv_top_app_use_count_2, 42);
        sViewsWithIds.put(R.id.tv_top_app_score_2, 43);
        sViewsWithIds.put(R.id.rb_top_app_2, 44);
        sViewsWithIds.put(R.id.recylerView_group, 45);
        sViewsWithIds.put(R.id.rv_app_ranking_list, 46);
        sViewsWithIds.put(R.id.tv_no_data, 47);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelProvinceClickAndroidViewViewOnClickListener;
    /**
     * Each listener field starts null, is created on the first bind that has a non-null view
     * model, and is then kept and repointed at whichever view model is bound later.
     */
    private OnClickListenerImpl1 mViewModelShowMineAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelMajorClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelShowTopRightMenuAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelRankingClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelComprehensiveClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewModelStartSearchAppAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root's view tree and fills a 48-element array, using sViewsWithIds for
     * slots 20–47; the private constructor then reads views from that array by index.
     */
    public FragmentNewAllAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed as local field count matches onFieldChange, which observes no fields, so no
     * observable properties are tracked.
     */
    private FragmentNewAllAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[38]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (per.wsj.library.AndRatingBar) bindings[37]
            , (per.wsj.library.AndRatingBar) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[42]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[18]
            );
        // Clears the tags on the 19 listener views (slots 1–19) and on the root once mapping has
        // located them, so the tag values no longer sit on those views.
        this.cardComprehensiveOperationLayout.setTag(null);
        this.cardMajorLayout.setTag(null);
        this.cardProvinceLayout.setTag(null);
        this.clComprehensiveOperationLayout.setTag(null);
        this.clMajorLayout.setTag(null);
        this.clProvinceLayout.setTag(null);
        this.ivAddMean2.setTag(null);
        this.ivComprehensiveOperationIcon.setTag(null);
        this.ivMajorIcon.setTag(null);
        this.ivOrganizationLogo2.setTag(null);
        this.ivProvinceIcon.setTag(null);
        this.ivVoiceAssistant2.setTag(null);
        // The root LinearLayout in slot 0 is not among the superclass constructor arguments, so
        // this class keeps its own reference to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAllAppRanking.setTag(null);
        this.tvComprehensiveOperationTitle.setTag(null);
        this.tvMajorTitle.setTag(null);
        this.tvProvinceTitle.setTag(null);
        this.vComprehensiveOperationIndicator.setTag(null);
        this.vMajorIndicator.setTag(null);
        this.vProvinceIndicator.setTag(null);
        // Associates this binding with the root view, which lets a later bind on the same root
        // find it.
        setRootTag(root);
        // Schedules the first bind immediately; with no view model set yet, every listener passed
        // to the views is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags; bit 0x2 alone satisfies the 0x3 test in
                // executeBindings, so every listener is rebound.
                mDirtyFlags = 0x2L;
        }
        // Only schedules executeBindings; the listeners are not changed within this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether 0x1 from setViewModel or 0x2 from invalidateAll, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this binding accepts.
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if the object passed is not a
            // NewAllAppByLevelViewModel.
            setViewModel((com.evberia.module.weiwo.appshop.viewmodel.NewAllAppByLevelViewModel) variable);
        }
        else {
            // Reports false for any other id so the caller can tell the variable was not applied.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.appshop.viewmodel.NewAllAppByLevelViewModel ViewModel) {
        // The field is assigned before the flag is set, so the bind that the flag triggers reads
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records that the view model changed, ORed in so a pending 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding's viewModel property hear of the change before the rebind
        // is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock; a setter that runs during
        // this bind sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once so that every listener in this pass wraps the same instance.
        com.evberia.module.weiwo.appshop.viewmodel.NewAllAppByLevelViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelProvinceClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelShowMineAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelMajorClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelShowTopRightMenuAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelRankingClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelComprehensiveClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelStartSearchAppAndroidViewViewOnClickListener = null;

        // For example, after setViewModel the flags are 0x1, and 0x1 & 0x3 = 1, so the listeners
        // are built; with flags 0 this pass changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves every local listener null, which clears the click
                // handlers below.
                if (viewModel != null) {
                    // listener stubs are created once and reused
                    viewModelProvinceClickAndroidViewViewOnClickListener = (((mViewModelProvinceClickAndroidViewViewOnClickListener == null) ? (mViewModelProvinceClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelProvinceClickAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelShowMineAndroidViewViewOnClickListener = (((mViewModelShowMineAndroidViewViewOnClickListener == null) ? (mViewModelShowMineAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelShowMineAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelMajorClickAndroidViewViewOnClickListener = (((mViewModelMajorClickAndroidViewViewOnClickListener == null) ? (mViewModelMajorClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelMajorClickAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelShowTopRightMenuAndroidViewViewOnClickListener = (((mViewModelShowTopRightMenuAndroidViewViewOnClickListener == null) ? (mViewModelShowTopRightMenuAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelShowTopRightMenuAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelRankingClickAndroidViewViewOnClickListener = (((mViewModelRankingClickAndroidViewViewOnClickListener == null) ? (mViewModelRankingClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelRankingClickAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelComprehensiveClickAndroidViewViewOnClickListener = (((mViewModelComprehensiveClickAndroidViewViewOnClickListener == null) ? (mViewModelComprehensiveClickAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelComprehensiveClickAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelStartSearchAppAndroidViewViewOnClickListener = (((mViewModelStartSearchAppAndroidViewViewOnClickListener == null) ? (mViewModelStartSearchAppAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mViewModelStartSearchAppAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // Five views each share one handler for the comprehensive, major and province groups
        // (card, inner layout, icon, title and indicator), so a tap anywhere in a group does the
        // same thing; four single views get the menu, mine, search and ranking handlers.
        if ((dirtyFlags & 0x3L) != 0) {

                    this.cardComprehensiveOperationLayout.setOnClickListener(viewModelComprehensiveClickAndroidViewViewOnClickListener);
                    this.cardMajorLayout.setOnClickListener(viewModelMajorClickAndroidViewViewOnClickListener);
                    this.cardProvinceLayout.setOnClickListener(viewModelProvinceClickAndroidViewViewOnClickListener);
                    this.clComprehensiveOperationLayout.setOnClickListener(viewModelComprehensiveClickAndroidViewViewOnClickListener);
                    this.clMajorLayout.setOnClickListener(viewModelMajorClickAndroidViewViewOnClickListener);
                    this.clProvinceLayout.setOnClickListener(viewModelProvinceClickAndroidViewViewOnClickListener);
                    this.ivAddMean2.setOnClickListener(viewModelShowTopRightMenuAndroidViewViewOnClickListener);
                    this.ivComprehensiveOperationIcon.setOnClickListener(viewModelComprehensiveClickAndroidViewViewOnClickListener);
                    this.ivMajorIcon.setOnClickListener(viewModelMajorClickAndroidViewViewOnClickListener);
                    this.ivOrganizationLogo2.setOnClickListener(viewModelShowMineAndroidViewViewOnClickListener);
                    this.ivProvinceIcon.setOnClickListener(viewModelProvinceClickAndroidViewViewOnClickListener);
                    this.ivVoiceAssistant2.setOnClickListener(viewModelStartSearchAppAndroidViewViewOnClickListener);
                    this.tvAllAppRanking.setOnClickListener(viewModelRankingClickAndroidViewViewOnClickListener);
                    this.tvComprehensiveOperationTitle.setOnClickListener(viewModelComprehensiveClickAndroidViewViewOnClickListener);
                    this.tvMajorTitle.setOnClickListener(viewModelMajorClickAndroidViewViewOnClickListener);
                    this.tvProvinceTitle.setOnClickListener(viewModelProvinceClickAndroidViewViewOnClickListener);
                    this.vComprehensiveOperationIndicator.setOnClickListener(viewModelComprehensiveClickAndroidViewViewOnClickListener);
                    this.vMajorIndicator.setOnClickListener(viewModelMajorClickAndroidViewViewOnClickListener);
                    this.vProvinceIndicator.setOnClickListener(viewModelProvinceClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to, replaced on each bind.
         */
        private com.evberia.module.weiwo.appshop.viewmodel.NewAllAppByLevelViewModel value;
        /**
         * Returns null for a null model so the view gets no listener, and returns this otherwise,
         * which the chained call in executeBindings relies on.
         */
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.appshop.viewmodel.NewAllAppByLevelViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because this object is only handed to a view after setValue
            // received a non-null model.
            value.provinceClick(arg0); 
        }
    }
    /**
     * Forwards clicks on the organization logo to showMine.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.NewAllAppByLevelViewModel value;
        public OnClickListenerImpl1 setValue(com.evberia.module.weiwo.appshop.viewmodel.NewAllAppByLevelViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.showMine(arg0); 
        }
    }
    /**
     * Forwards clicks on any of the five views in the major group to majorClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.NewAllAppByLevelViewModel value;
        public OnClickListenerImpl2 setValue(com.evberia.module.weiwo.appshop.viewmodel.NewAllAppByLevelViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.majorClick(arg0); 
        }
    }
    /**
     * Forwards clicks on ivAddMean2 to showTopRightMenu.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.NewAllAppByLevelViewModel value;
        public OnClickListenerImpl3 setValue(com.evberia.module.weiwo.appshop.viewmodel.NewAllAppByLevelViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.showTopRightMenu(arg0); 
        }
    }
    /**
     * Forwards clicks on the all-app ranking text to rankingClick.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.NewAllAppByLevelViewModel value;
        public OnClickListenerImpl4 setValue(com.evberia.module.weiwo.appshop.viewmodel.NewAllAppByLevelViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.rankingClick(arg0); 
        }
    }
    /**
     * Forwards clicks on any of the five views in the comprehensive group to comprehensiveClick.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.NewAllAppByLevelViewModel value;
        public OnClickListenerImpl5 setValue(com.evberia.module.weiwo.appshop.viewmodel.NewAllAppByLevelViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.comprehensiveClick(arg0); 
        }
    }
    /**
     * Forwards clicks on ivVoiceAssistant2 to startSearchApp.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.NewAllAppByLevelViewModel value;
        public OnClickListenerImpl6 setValue(com.evberia.module.weiwo.appshop.viewmodel.NewAllAppByLevelViewModel value) {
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
}
