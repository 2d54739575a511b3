package com.evberia.module.weiwo.appshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.appshop.BR;
import com.evberia.module.weiwo.appshop.R;

/**
 * Binds the app shop tab: the my-apps, ranking, filter and profession/role switch controls call the
 * view model.
 */
public class WeiwoFragmentAppMainBindingImpl extends WeiwoFragmentAppMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_root_layout, 12);
        sViewsWithIds.put(R.id.cl_titlebar_layout, 13);
        sViewsWithIds.put(R.id.iv_bga, 14);
        sViewsWithIds.put(R.id.iv_organization_logo_2, 15);
        sViewsWithIds.put(R.id.tv_city_name, 16);
        sViewsWithIds.put(R.id.tv_temperature, 17);
        sViewsWithIds.put(R.id.iv_weather_icon, 18);
        sViewsWithIds.put(R.id.iv_add_mean_2, 19);
        sViewsWithIds.put(R.id.iv_below_top_bg, 20);
        sViewsWithIds.put(R.id.scrollView, 21);
        sViewsWithIds.put(R.id.cl_my_app_layout, 22);
        sViewsWithIds.put(R.id.tv_my_app_title, 23);
        sViewsWithIds.put(R.id.v_line_below_title, 24);
        sViewsWithIds.put(R.id.my_app_recyclerview, 25);
        sViewsWithIds.put(R.id.cl_recommend_app_layout, 26);
        sViewsWithIds.put(R.id.tv_recommend_app_title, 27);
        sViewsWithIds.put(R.id.v_recommend_line_below_title, 28);
        sViewsWithIds.put(R.id.recommend_app_recyclerview, 29);
        sViewsWithIds.put(R.id.cl_viewpager_layout, 30);
        sViewsWithIds.put(R.id.cl_viewpager_top_layout, 31);
        sViewsWithIds.put(R.id.tv_all_app_title, 32);
        sViewsWithIds.put(R.id.v_all_line_below_title, 33);
        sViewsWithIds.put(R.id.level_one_title_recycler, 34);
        sViewsWithIds.put(R.id.ll_swith_layout, 35);
        sViewsWithIds.put(R.id.ll_pager_layout, 36);
        sViewsWithIds.put(R.id.viewPager, 37);
        sViewsWithIds.put(R.id.viewPager2, 38);
        sViewsWithIds.put(R.id.rl_fragment_layoout, 39);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mViewModelStartSearchAppAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelJumpMyAppAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelRankingClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelJumpScreenAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelSelectMajorSwitchAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelSelectRoleSwitchAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public WeiwoFragmentAppMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private WeiwoFragmentAppMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.RelativeLayout) bindings[39]
            , (androidx.core.widget.NestedScrollView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[28]
            , (androidx.viewpager.widget.ViewPager) bindings[37]
            , (androidx.viewpager.widget.ViewPager) bindings[38]
            );
        this.cardScreenLayout.setTag(null);
        this.clEmptyLayout.setTag(null);
        this.imageView3.setTag(null);
        this.ivAddMyApp.setTag(null);
        this.ivScreenBtn.setTag(null);
        this.ivVoiceAssistant2.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddMyAppTitle.setTag(null);
        this.tvMajorTab.setTag(null);
        this.tvMyappRightManageTitle.setTag(null);
        this.tvRoleTab.setTag(null);
        this.tvScreen.setTag(null);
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
            setViewModel((com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainViewModel ViewModel) {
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
        com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelStartSearchAppAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelJumpMyAppAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelRankingClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelJumpScreenAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewModelSelectMajorSwitchAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 viewModelSelectRoleSwitchAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel::startSearchApp
                viewModelStartSearchAppAndroidViewViewOnClickListener = (((mViewModelStartSearchAppAndroidViewViewOnClickListener == null) ? (mViewModelStartSearchAppAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelStartSearchAppAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::jumpMyApp
                viewModelJumpMyAppAndroidViewViewOnClickListener = (((mViewModelJumpMyAppAndroidViewViewOnClickListener == null) ? (mViewModelJumpMyAppAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelJumpMyAppAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::rankingClick
                viewModelRankingClickAndroidViewViewOnClickListener = (((mViewModelRankingClickAndroidViewViewOnClickListener == null) ? (mViewModelRankingClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelRankingClickAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::jumpScreen
                viewModelJumpScreenAndroidViewViewOnClickListener = (((mViewModelJumpScreenAndroidViewViewOnClickListener == null) ? (mViewModelJumpScreenAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelJumpScreenAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::selectMajorSwitch
                viewModelSelectMajorSwitchAndroidViewViewOnClickListener = (((mViewModelSelectMajorSwitchAndroidViewViewOnClickListener == null) ? (mViewModelSelectMajorSwitchAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelSelectMajorSwitchAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::selectRoleSwitch
                viewModelSelectRoleSwitchAndroidViewViewOnClickListener = (((mViewModelSelectRoleSwitchAndroidViewViewOnClickListener == null) ? (mViewModelSelectRoleSwitchAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelSelectRoleSwitchAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivVoiceAssistant2.setOnClickListener(viewModelStartSearchAppAndroidViewViewOnClickListener);
            this.tvMyappRightManageTitle.setOnClickListener(viewModelJumpMyAppAndroidViewViewOnClickListener);
            this.clEmptyLayout.setOnClickListener(viewModelJumpMyAppAndroidViewViewOnClickListener);
            this.ivAddMyApp.setOnClickListener(viewModelJumpMyAppAndroidViewViewOnClickListener);
            this.tvAddMyAppTitle.setOnClickListener(viewModelJumpMyAppAndroidViewViewOnClickListener);
            this.imageView3.setOnClickListener(viewModelRankingClickAndroidViewViewOnClickListener);
            this.cardScreenLayout.setOnClickListener(viewModelJumpScreenAndroidViewViewOnClickListener);
            this.ivScreenBtn.setOnClickListener(viewModelJumpScreenAndroidViewViewOnClickListener);
            this.tvScreen.setOnClickListener(viewModelJumpScreenAndroidViewViewOnClickListener);
            this.tvMajorTab.setOnClickListener(viewModelSelectMajorSwitchAndroidViewViewOnClickListener);
            this.tvRoleTab.setOnClickListener(viewModelSelectRoleSwitchAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainViewModel value;
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startSearchApp(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainViewModel value;
        public OnClickListenerImpl1 setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.jumpMyApp(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainViewModel value;
        public OnClickListenerImpl2 setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.rankingClick(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainViewModel value;
        public OnClickListenerImpl3 setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.jumpScreen(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainViewModel value;
        public OnClickListenerImpl4 setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectMajorSwitch(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainViewModel value;
        public OnClickListenerImpl5 setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppMainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectRoleSwitch(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
