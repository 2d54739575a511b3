/*
 * Connects the by-level screen's views to a WeiWoAllAppByLevelViewModel by routing clicks to its
 * provinceClick, rankingClick, majorClick and comprehensiveClick handlers. The constructor maps
 * the inflated tree into a 29-slot array, hands the views to the superclass, clears their tags and
 * marks the binding dirty. setViewModel and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and, if either bit was
 * set, attaches or removes the listeners. Four small cached listener classes each forward a click
 * to one handler of the current view model.
 */
package com.evberia.module.weiwo.appshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evberia.module.weiwo.appshop.BR;
import com.evberia.module.weiwo.appshop.R;

public class WeiwoFragmentAllAppByLevelBindingImpl extends WeiwoFragmentAllAppByLevelBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 16 hold the click-bound views whose tags the constructor clears, and slots 17
        // to 28 hold the views listed here by id. Slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_add_mean, 17);
        sViewsWithIds.put(R.id.cl_top_layout, 18);
        sViewsWithIds.put(R.id.tv_title, 19);
        sViewsWithIds.put(R.id.search_view, 20);
        sViewsWithIds.put(R.id.linearLayout2, 21);
        sViewsWithIds.put(R.id.ll_major_title_layout, 22);
        sViewsWithIds.put(R.id.tv_major_count, 23);
        sViewsWithIds.put(R.id.tv_comprehensive_count, 24);
        sViewsWithIds.put(R.id.tv_province_count, 25);
        sViewsWithIds.put(R.id.recylerView_level_2, 26);
        sViewsWithIds.put(R.id.v_line_below_level_2, 27);
        sViewsWithIds.put(R.id.recylerView_group, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelProvinceClickAndroidViewViewOnClickListener;
    /**
     * There is one cached listener per handler. executeBindings creates each one on first use and
     * then reuses it, pointing it at the current view model.
     */
    @Nullable
    private OnClickListenerImpl1 mViewModelRankingClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mViewModelMajorClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mViewModelComprehensiveClickAndroidViewViewOnClickListener;

    public WeiwoFragmentAllAppByLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the slot count: the root, the sixteen click-bound views and the twelve views found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private WeiwoFragmentAllAppByLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields, which is why onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (com.evberia.module.weiwo.base.widget.CustomSearchView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[16]
            );
        // Resets the tag of each view taken from slots 1 to 16 and of the root. setRootTag then
        // marks the root as belonging to this binding.
        this.cardComprehensiveOperationLayout.setTag(null);
        this.cardMajorLayout.setTag(null);
        this.cardProvinceLayout.setTag(null);
        this.clComprehensiveOperationLayout.setTag(null);
        this.clMajorLayout.setTag(null);
        this.clProvinceLayout.setTag(null);
        this.ivComprehensiveOperationIcon.setTag(null);
        this.ivMajorIcon.setTag(null);
        this.ivProvinceIcon.setTag(null);
        this.ivRanking.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvComprehensiveOperationTitle.setTag(null);
        this.tvMajorTitle.setTag(null);
        this.tvProvinceTitle.setTag(null);
        this.vComprehensiveOperationIndicator.setTag(null);
        this.vMajorIndicator.setTag(null);
        this.vProvinceIndicator.setTag(null);
        setRootTag(root);
        // The first pass after construction sees only bit 0x2. With no view model set yet, it
        // gives all sixteen views a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1 bit. That changes nothing,
                // because the 0x3 mask in executeBindings treats both bits alike.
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
        // Returns false for any other variable id and leaves the binding untouched, so the caller
        // can tell the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.evberia.module.weiwo.appshop.viewmodel.WeiWoAllAppByLevelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.appshop.viewmodel.WeiWoAllAppByLevelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x1 records a view model change. For example, after the first pass has cleared the
        // flags to 0, setViewModel(vm) leaves them at 0x1, and the next pass attaches vm's
        // listeners.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the bindable property, then schedules executeBindings through
        // requestRebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a setViewModel call that arrives
        // during this pass sets fresh bits and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so all four listeners in a pass refer to the
        // same instance.
        com.evberia.module.weiwo.appshop.viewmodel.WeiWoAllAppByLevelViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelProvinceClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelComprehensiveClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelRankingClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelMajorClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both the view model bit and the full-invalidation bit, so either one
        // refreshes all the listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model the four locals stay null, and the block below detaches the
            // listeners from all sixteen views.
            if (viewModel != null) {
                // read viewModel::provinceClick
                viewModelProvinceClickAndroidViewViewOnClickListener = (((mViewModelProvinceClickAndroidViewViewOnClickListener == null) ? (mViewModelProvinceClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelProvinceClickAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::comprehensiveClick
                viewModelComprehensiveClickAndroidViewViewOnClickListener = (((mViewModelComprehensiveClickAndroidViewViewOnClickListener == null) ? (mViewModelComprehensiveClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelComprehensiveClickAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::rankingClick
                viewModelRankingClickAndroidViewViewOnClickListener = (((mViewModelRankingClickAndroidViewViewOnClickListener == null) ? (mViewModelRankingClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelRankingClickAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::majorClick
                viewModelMajorClickAndroidViewViewOnClickListener = (((mViewModelMajorClickAndroidViewViewOnClickListener == null) ? (mViewModelMajorClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelMajorClickAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        // Each handler is shared by the five views of its section: card, constraint layout, icon,
        // title and indicator. Ranking is the exception and goes only to ivRanking.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cardComprehensiveOperationLayout.setOnClickListener(viewModelComprehensiveClickAndroidViewViewOnClickListener);
            this.cardMajorLayout.setOnClickListener(viewModelMajorClickAndroidViewViewOnClickListener);
            this.cardProvinceLayout.setOnClickListener(viewModelProvinceClickAndroidViewViewOnClickListener);
            this.clComprehensiveOperationLayout.setOnClickListener(viewModelComprehensiveClickAndroidViewViewOnClickListener);
            this.clMajorLayout.setOnClickListener(viewModelMajorClickAndroidViewViewOnClickListener);
            this.clProvinceLayout.setOnClickListener(viewModelProvinceClickAndroidViewViewOnClickListener);
            this.ivComprehensiveOperationIcon.setOnClickListener(viewModelComprehensiveClickAndroidViewViewOnClickListener);
            this.ivMajorIcon.setOnClickListener(viewModelMajorClickAndroidViewViewOnClickListener);
            this.ivProvinceIcon.setOnClickListener(viewModelProvinceClickAndroidViewViewOnClickListener);
            this.ivRanking.setOnClickListener(viewModelRankingClickAndroidViewViewOnClickListener);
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
         * Forwards a click to provinceClick on the view model stored by setValue.
         */
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAllAppByLevelViewModel value;
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAllAppByLevelViewModel value) {
            this.value = value;
            // executeBindings calls setValue only with a non-null view model. The null return
            // keeps a listener that has no target from being handed out.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.provinceClick(view); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to rankingClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAllAppByLevelViewModel value;
        public OnClickListenerImpl1 setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAllAppByLevelViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.rankingClick(view); 
        }
    }
    /**
     * Same pattern, forwarding clicks to majorClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAllAppByLevelViewModel value;
        public OnClickListenerImpl2 setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAllAppByLevelViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.majorClick(view); 
        }
    }
    /**
     * Same pattern, forwarding clicks to comprehensiveClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAllAppByLevelViewModel value;
        public OnClickListenerImpl3 setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAllAppByLevelViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.comprehensiveClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
