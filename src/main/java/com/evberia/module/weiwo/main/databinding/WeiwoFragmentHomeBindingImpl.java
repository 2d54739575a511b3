/*
 * Binds the home fragment's views to a WeiWoHomeViewModel. The constructor turns the inflated view
 * tree into an array of 39 views, passes them to the superclass and schedules a full bind. A
 * change arrives through invalidateAll, setViewModel or the observed recentlyAppShow field, and
 * each one sets a bit in mDirtyFlags. executeBindings later copies and clears those bits. It
 * rebuilds the click listeners when the view model changes or everything is invalidated, and it
 * recomputes the visibility of the recent-apps search view on any change. Each click listener is a
 * small cached holder that forwards the click to one view-model method.
 */
package com.evberia.module.weiwo.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evberia.module.weiwo.main.BR;
import com.evberia.module.weiwo.main.R;

public class WeiwoFragmentHomeBindingImpl extends WeiwoFragmentHomeBinding  {

    /**
     * The layout includes no other binding layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the IDs of views that are reached only by ID to slots 11 to 38 of the bindings
        // array; slots 0 to 10 go to the views that carry binding expressions, which mapBindings
        // finds by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 11);
        sViewsWithIds.put(R.id.header, 12);
        sViewsWithIds.put(R.id.second_floor, 13);
        sViewsWithIds.put(R.id.new_classics, 14);
        sViewsWithIds.put(R.id.second_floor_content, 15);
        sViewsWithIds.put(R.id.rl_search_layout, 16);
        sViewsWithIds.put(R.id.iv_search_layout_bg, 17);
        sViewsWithIds.put(R.id.ll_title_layout, 18);
        sViewsWithIds.put(R.id.recyclerview_recently, 19);
        sViewsWithIds.put(R.id.tv_add_often_app_btn, 20);
        sViewsWithIds.put(R.id.iv_botom_back, 21);
        sViewsWithIds.put(R.id.tv_back_home_title, 22);
        sViewsWithIds.put(R.id.rl_root_contentPanel, 23);
        sViewsWithIds.put(R.id.scrollView, 24);
        sViewsWithIds.put(R.id.ll_contentPanel, 25);
        sViewsWithIds.put(R.id.rl_top_layout, 26);
        sViewsWithIds.put(R.id.iv_top_layout_back, 27);
        sViewsWithIds.put(R.id.iv_top_bg, 28);
        sViewsWithIds.put(R.id.lottie_view, 29);
        sViewsWithIds.put(R.id.pagView, 30);
        sViewsWithIds.put(R.id.ll_bottom_layout, 31);
        sViewsWithIds.put(R.id.main_recyclerview, 32);
        sViewsWithIds.put(R.id.iv_edit_button, 33);
        sViewsWithIds.put(R.id.tv_edit_control_title, 34);
        sViewsWithIds.put(R.id.rl_root_toolbar_layout, 35);
        sViewsWithIds.put(R.id.cl_toolbar_layout, 36);
        sViewsWithIds.put(R.id.search_view, 37);
        sViewsWithIds.put(R.id.tv_organization_text, 38);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Held here so that executeBindings can attach the addOftenApp click listener to this
     * LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // variables
    private OnClickListenerImpl7 mViewModelAddOftenAppAndroidViewViewOnClickListener;
    /**
     * There is one cached listener per view-model method: it is created on the first bind and
     * reused afterwards, and only the view model it points at is replaced.
     */
    private OnClickListenerImpl3 mViewModelChangeUserAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewModelJumpVoiceMainAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelShowMineAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelStartChatAndroidViewViewOnClickListener;
    private OnClickListenerImpl mViewModelStartScanfQRAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelStartWebViewAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelTopLayoutBackAndroidViewViewOnClickListener;
    // value fields
    private long mDirtyFlags = -1;

    /**
     * The array size of 39 is the highest slot index used in sViewsWithIds (38) plus one, so every
     * mapped view has a slot.
     */
    public WeiwoFragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private WeiwoFragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which matches the single local id 0 that
        // recentlyAppShow uses in onFieldChange and updateRegistration; each cast relies on its
        // slot holding the view type the layout declares there.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (com.scwang.smartrefresh.layout.header.TwoLevelHeader) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[18]
            , (com.airbnb.lottie.LottieAnimationView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (com.evberia.module.weiwo.main.widget.WeiWoRefreshHeader) bindings[14]
            , (org.libpag.PAGView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[24]
            , (com.evberia.module.weiwo.base.widget.CustomSearchView) bindings[37]
            , (com.evberia.lib.common.weiget.FairySearchView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags that mapBindings used to locate these views, so they no longer
        // carry mapping data after construction.
        this.ivAddMean.setTag(null);
        this.ivChangeUserRole.setTag(null);
        this.ivHomeTopChat.setTag(null);
        this.ivOrganizationLogo.setTag(null);
        this.ivScanfIcon.setTag(null);
        this.ivVoiceAssistant.setTag(null);
        this.llBottomBackHomeLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.searchViewRecentlyApp.setTag(null);
        this.tvUserName.setTag(null);
        // setRootTag ties this binding to root, and invalidateAll then forces the first
        // executeBindings pass to bind everything.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both masks checked in executeBindings (0x6 and 0x7), so it
                // rebinds every listener and the visibility; it is assigned rather than ORed
                // because a full pass already covers bits 0x1 and 0x2.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised; any other id returns false, which tells the
        // caller this binding ignored it.
        if (BR.viewModel == variableId) {
            setViewModel((com.evberia.module.weiwo.main.viewmodel.WeiWoHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.main.viewmodel.WeiWoHomeViewModel ViewModel) {
        // The field is assigned before the dirty bit so that the next executeBindings reads the
        // new model; bit 0x2 falls in both 0x6 and 0x7, so a new or null model rebinds both the
        // listeners and the visibility.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only registered observable (recentlyAppShow, via updateRegistration(0,
        // ...)); any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecentlyAppShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRecentlyAppShow(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRecentlyAppShow, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; a change reported for any
        // other property id returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is inside 0x7 but outside 0x6, so this change recomputes only the
                    // visibility and leaves the click listeners alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being updated sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelRecentlyAppShowGet = null;
        int viewModelRecentlyAppShowViewVISIBLEViewGONE = 0;
        OnClickListenerImpl3 viewModelChangeUserAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelRecentlyAppShow = null;
        com.evberia.module.weiwo.main.viewmodel.WeiWoHomeViewModel viewModel = mViewModel;
        OnClickListenerImpl6 viewModelJumpVoiceMainAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelTopLayoutBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelStartWebViewAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewModelShowMineAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 viewModelStartChatAndroidViewViewOnClickListener = null;
        OnClickListenerImpl viewModelStartScanfQRAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 viewModelAddOftenAppAndroidViewViewOnClickListener = null;
        boolean viewModelRecentlyAppShowGetBoxUnboxViewModelRecentlyAppShowGetBoolean = false;

        // Mask 0x6 means the view model was replaced (0x2) or everything was invalidated (0x4);
        // with a null viewModel the listener locals stay null, so the setters below remove the
        // click listeners.
        if ((dirtyFlags & 0x6L) != 0) {

                // Each cached listener is created once and pointed at the current model; setValue
                // returns the listener itself, so the creation and the rebinding fit in one
                // expression.
                if (viewModel != null) {
                    // read viewModel::startWebView
                    viewModelStartWebViewAndroidViewViewOnClickListener = (((mViewModelStartWebViewAndroidViewViewOnClickListener == null) ? (mViewModelStartWebViewAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelStartWebViewAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::showMine
                    viewModelShowMineAndroidViewViewOnClickListener = (((mViewModelShowMineAndroidViewViewOnClickListener == null) ? (mViewModelShowMineAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelShowMineAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::startChat
                    viewModelStartChatAndroidViewViewOnClickListener = (((mViewModelStartChatAndroidViewViewOnClickListener == null) ? (mViewModelStartChatAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelStartChatAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::startScanfQR
                    viewModelStartScanfQRAndroidViewViewOnClickListener = (((mViewModelStartScanfQRAndroidViewViewOnClickListener == null) ? (mViewModelStartScanfQRAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelStartScanfQRAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::jumpVoiceMain
                    viewModelJumpVoiceMainAndroidViewViewOnClickListener = (((mViewModelJumpVoiceMainAndroidViewViewOnClickListener == null) ? (mViewModelJumpVoiceMainAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mViewModelJumpVoiceMainAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::changeUser
                    viewModelChangeUserAndroidViewViewOnClickListener = (((mViewModelChangeUserAndroidViewViewOnClickListener == null) ? (mViewModelChangeUserAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelChangeUserAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::addOftenApp
                    viewModelAddOftenAppAndroidViewViewOnClickListener = (((mViewModelAddOftenAppAndroidViewViewOnClickListener == null) ? (mViewModelAddOftenAppAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mViewModelAddOftenAppAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::topLayoutBack
                    viewModelTopLayoutBackAndroidViewViewOnClickListener = (((mViewModelTopLayoutBackAndroidViewViewOnClickListener == null) ? (mViewModelTopLayoutBackAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelTopLayoutBackAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // Mask 0x7 adds the recentlyAppShow bit 0x1. For example, with only 0x1 set, 0x1 & 0x6 is
        // 0, so the listeners are skipped, while 0x1 & 0x7 is 1, so the visibility is recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.recentlyAppShow
                    viewModelRecentlyAppShow = viewModel.recentlyAppShow;
                }
                // Registers this binding on the current field under local id 0 and drops any
                // earlier registration, so a replaced or null model stops sending changes from its
                // old field.
                updateRegistration(0, viewModelRecentlyAppShow);


                // A missing model, field or value leaves this null, and safeUnbox turns null into
                // false, so the search view ends up GONE instead of an unboxing failure.
                if (viewModelRecentlyAppShow != null) {
                    // read viewModel.recentlyAppShow.get()
                    viewModelRecentlyAppShowGet = viewModelRecentlyAppShow.get();
                }


                // read viewModel.recentlyAppShow.get()
                viewModelRecentlyAppShowGetBoxUnboxViewModelRecentlyAppShowGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRecentlyAppShowGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelRecentlyAppShowGetBoxUnboxViewModelRecentlyAppShowGetBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.recentlyAppShow.get() ? View.VISIBLE : View.GONE
                viewModelRecentlyAppShowViewVISIBLEViewGONE = ((viewModelRecentlyAppShowGetBoxUnboxViewModelRecentlyAppShowGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // The listeners are set under the same mask as they are created, so these views are
        // touched only when the model changed or everything was invalidated; tvUserName and
        // ivOrganizationLogo get the same showMine listener instance.
        if ((dirtyFlags & 0x6L) != 0) {

            this.ivAddMean.setOnClickListener(viewModelStartWebViewAndroidViewViewOnClickListener);
            this.ivChangeUserRole.setOnClickListener(viewModelChangeUserAndroidViewViewOnClickListener);
            this.ivHomeTopChat.setOnClickListener(viewModelStartChatAndroidViewViewOnClickListener);
            this.ivOrganizationLogo.setOnClickListener(viewModelShowMineAndroidViewViewOnClickListener);
            this.ivScanfIcon.setOnClickListener(viewModelStartScanfQRAndroidViewViewOnClickListener);
            this.ivVoiceAssistant.setOnClickListener(viewModelJumpVoiceMainAndroidViewViewOnClickListener);
            this.llBottomBackHomeLayout.setOnClickListener(viewModelTopLayoutBackAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelAddOftenAppAndroidViewViewOnClickListener);
            this.tvUserName.setOnClickListener(viewModelShowMineAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // GONE rather than INVISIBLE, so the hidden search view takes no layout space.
            this.searchViewRecentlyApp.setVisibility(viewModelRecentlyAppShowViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.main.viewmodel.WeiWoHomeViewModel value;
        /**
         * Returns null for a null model, so the caller installs no listener; otherwise it returns
         * this.
         */
        public OnClickListenerImpl7 setValue(com.evberia.module.weiwo.main.viewmodel.WeiWoHomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model; a listener is installed only when setValue got
            // a non-null model.
            value.addOftenApp(arg0); 
        }
    }
    /**
     * Same holder pattern, forwarding clicks to startChat.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.main.viewmodel.WeiWoHomeViewModel value;
        public OnClickListenerImpl5 setValue(com.evberia.module.weiwo.main.viewmodel.WeiWoHomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.startChat(arg0); 
        }
    }
    /**
     * Same holder pattern, forwarding clicks to changeUser.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.main.viewmodel.WeiWoHomeViewModel value;
        public OnClickListenerImpl3 setValue(com.evberia.module.weiwo.main.viewmodel.WeiWoHomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.changeUser(arg0); 
        }
    }
    /**
     * Same holder pattern, forwarding clicks from the bottom back-home layout to topLayoutBack.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.main.viewmodel.WeiWoHomeViewModel value;
        public OnClickListenerImpl1 setValue(com.evberia.module.weiwo.main.viewmodel.WeiWoHomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.topLayoutBack(arg0); 
        }
    }
    /**
     * Same holder pattern, forwarding clicks to jumpVoiceMain.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.main.viewmodel.WeiWoHomeViewModel value;
        public OnClickListenerImpl6 setValue(com.evberia.module.weiwo.main.viewmodel.WeiWoHomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.jumpVoiceMain(arg0); 
        }
    }
    /**
     * Same holder pattern, forwarding clicks to startWebView.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.main.viewmodel.WeiWoHomeViewModel value;
        public OnClickListenerImpl2 setValue(com.evberia.module.weiwo.main.viewmodel.WeiWoHomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.startWebView(arg0); 
        }
    }
    /**
     * Same holder pattern, forwarding clicks to showMine; one instance serves two views.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.main.viewmodel.WeiWoHomeViewModel value;
        public OnClickListenerImpl4 setValue(com.evberia.module.weiwo.main.viewmodel.WeiWoHomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.showMine(arg0); 
        }
    }
    /**
     * Same holder pattern, forwarding clicks to startScanfQR.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.main.viewmodel.WeiWoHomeViewModel value;
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.main.viewmodel.WeiWoHomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.startScanfQR(arg0); 
        }
    }
}
