/*
 * Connects a layout with three clickable TextView headers, three ImageViews, two RecyclerViews and
 * a WeiWoCustomTitleBar to a WeiWoAllAPPForAddViewModel, so that tapping a header calls
 * provinceClick, majorClick or comprehensiveClick on that model. A bit set guarded by this
 * object's monitor records what needs rebinding: setViewModel sets bit 0x1 and invalidateAll sets
 * bit 0x2. requestRebind schedules executeBindings, which takes and clears the bits under the
 * lock, wraps the current model in three cached listener objects and installs them on the headers.
 * When the model is null the headers get null listeners, so clicks do nothing.
 */
package com.evberia.module.weiwo.appshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.appshop.BR;
import com.evberia.module.weiwo.appshop.R;

public class WeiwoActivityAllAppForAddBindingImpl extends WeiwoActivityAllAppForAddBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is the root and slots 1 to 3
        // hold the header TextViews, which are found by their tags, so the ID-found views start at
        // 4; for example R.id.titleBar lands in slot 4 and is later cast to WeiWoCustomTitleBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.iv_major_indicator, 5);
        sViewsWithIds.put(R.id.iv_comprehensive_indicator, 6);
        sViewsWithIds.put(R.id.iv_province_indicator, 7);
        sViewsWithIds.put(R.id.index_group_label_recyclerview, 8);
        sViewsWithIds.put(R.id.app_group_recyclerview, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelProvinceClickAndroidViewViewOnClickListener;
    /**
     * Each listener object is created on the first bind and then reused; setValue swaps the model
     * it forwards to, so a rebind does not allocate new listeners.
     */
    private OnClickListenerImpl1 mViewModelMajorClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelComprehensiveClickAndroidViewViewOnClickListener;

    /**
     * The array size of 10 must be one above the highest slot used, which is 9 for
     * app_group_recyclerview; mapBindings walks the view tree and fills each slot.
     */
    public WeiwoActivityAllAppForAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the view type it holds and passed in the superclass's parameter order.
     * If a slot in sViewsWithIds pointed at a view of another type, the cast here would throw
     * ClassCastException. localFieldCount is 0 because no observable fields are watched.
     */
    private WeiwoActivityAllAppForAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find the root and the three headers.
        this.mboundView0.setTag(null);
        this.tvComprehensiveTitle.setTag(null);
        this.tvMajorTitle.setTag(null);
        this.tvProvinceTitle.setTag(null);
        // Attaches this binding to the root view so that a later lookup of the binding from that
        // view returns this object.
        setRootTag(root);
        // Replaces the initial all-ones flag value with bit 0x2, so the first pass installs the
        // listeners even before any model is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone already passes the 0x3 checks in
                // executeBindings, so a pending 0x1 bit would add nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, from construction or a setViewModel call
     * until executeBindings has run.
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
     * Returns false for any ID other than BR.viewModel, which tells the caller that this layout
     * has no such variable. An object of the wrong type for BR.viewModel makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evberia.module.weiwo.appshop.viewmodel.WeiWoAllAPPForAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.appshop.viewmodel.WeiWoAllAPPForAddViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * No observable fields or model properties are watched, so a change inside the model never
     * triggers a rebind; only setViewModel or invalidateAll do.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and reset under the lock, so a setViewModel call made during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelComprehensiveClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelProvinceClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelMajorClickAndroidViewViewOnClickListener = null;
        // The field is read once, so all three listeners wrap the same model even if setViewModel
        // runs at the same time.
        com.evberia.module.weiwo.appshop.viewmodel.WeiWoAllAPPForAddViewModel viewModel = mViewModel;

        // Mask 0x3 covers both the model bit and the invalidate bit; either one means the
        // listeners must be recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the three locals stay null, and the headers below have their
                // listeners removed.
                if (viewModel != null) {
                    // read viewModel::provinceClick
                    viewModelProvinceClickAndroidViewViewOnClickListener = (((mViewModelProvinceClickAndroidViewViewOnClickListener == null) ? (mViewModelProvinceClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelProvinceClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::majorClick
                    viewModelMajorClickAndroidViewViewOnClickListener = (((mViewModelMajorClickAndroidViewViewOnClickListener == null) ? (mViewModelMajorClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelMajorClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::comprehensiveClick
                    viewModelComprehensiveClickAndroidViewViewOnClickListener = (((mViewModelComprehensiveClickAndroidViewViewOnClickListener == null) ? (mViewModelComprehensiveClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelComprehensiveClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // Uses the same mask as the reads above, so the headers are only touched when their
        // listeners may have changed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvComprehensiveTitle.setOnClickListener(viewModelComprehensiveClickAndroidViewViewOnClickListener);
            this.tvMajorTitle.setOnClickListener(viewModelMajorClickAndroidViewViewOnClickListener);
            this.tvProvinceTitle.setOnClickListener(viewModelProvinceClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; it is replaced on each rebind.
         */
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAllAPPForAddViewModel value;
        /**
         * Returns itself only for a non-null model and null otherwise, so a null model gives the
         * view no listener at all.
         */
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAllAPPForAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to provinceClick on the stored model.
         */
        @Override
        public void onClick(android.view.View arg0) {
            value.provinceClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it forwards clicks to majorClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAllAPPForAddViewModel value;
        public OnClickListenerImpl1 setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAllAPPForAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.majorClick(arg0); 
        }
    }
    /**
     * Same pattern again, but it forwards clicks to comprehensiveClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAllAPPForAddViewModel value;
        public OnClickListenerImpl2 setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAllAPPForAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.comprehensiveClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
