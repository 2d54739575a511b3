/*
 * Connects the calendar main screen's view tree to a WeiWoCalendarMainViewModel and attaches two
 * click handlers that call into it. The constructor fills 14 view slots from the root, hands them
 * to the superclass and invalidates so a first binding pass is queued. setViewModel, or
 * setVariable with BR.viewModel, sets a dirty bit and requests a rebind. executeBindings later
 * takes and clears the bits under the lock, then points reusable listener objects at the current
 * view model. No observable fields are tracked, so only a new view model or a full invalidate
 * leads to rebinding.
 */
package com.evberia.module.weiwo.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evberia.module.weiwo.calendar.BR;
import com.evberia.module.weiwo.calendar.R;
import com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarMainViewModel;

public class WeiwoFragmentCalendarMainBindingImpl extends WeiwoFragmentCalendarMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Maps view ids to slots in the bindings array; slots 0 to 2 are not listed because the
        // constructor reads them as the root layout and the two image views whose tags it clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cendar_todo_top_bg, 3);
        sViewsWithIds.put(R.id.rl_title_layout, 4);
        sViewsWithIds.put(R.id.iv_left_icon, 5);
        sViewsWithIds.put(R.id.dil_tablayout, 6);
        sViewsWithIds.put(R.id.titleBar, 7);
        sViewsWithIds.put(R.id.iv_schedule_mean_2, 8);
        sViewsWithIds.put(R.id.cl_top_board_layout, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.search_view, 11);
        sViewsWithIds.put(R.id.rl_bottom_layout, 12);
        sViewsWithIds.put(R.id.viewPager, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelGoTobackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelShowTopMeanAndroidViewViewOnClickListener;

    public WeiwoFragmentCalendarMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: the highest slot in sViewsWithIds is 13, so slots 0 through 13 are
        // needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private WeiwoFragmentCalendarMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange never has
        // anything to react to.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.evberia.module.weiwo.base.widget.tab.WeTabLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.evberia.module.weiwo.base.widget.CustomSearchView) bindings[11]
            , (com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (com.evberia.module.weiwo.base.widget.NoScrollViewPager) bindings[13]
            );
        // These views were found by their layout tags; clearing the tags leaves setTag free for
        // other uses.
        this.ivLeftBack.setTag(null);
        this.ivScheduleMean1.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        // Queues the first pass, so listeners are set even before any view model arrives; until
        // then they are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 1 (0x2) rather than OR-ing it; since executeBindings tests the 0x3
                // mask, this bit alone forces the listeners to be rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind was requested but has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this binding does not own; a non-null object of another type under
        // BR.viewModel fails the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarMainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 (0x1) marks the view model as changed; OR-ing keeps any invalidate bit already
            // set.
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
        // Copying and clearing the flags under the lock means changes made during this pass set
        // fresh bits and queue another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarMainViewModel viewModel = mViewModel;
        android.view.View.OnClickListener ViewModelGoTobackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelShowTopMeanAndroidViewViewOnClickListener = null;

        // 0x3 covers the view model bit and the invalidate bit; after only setViewModel the flags
        // are 0x1, and 0x1 & 0x3 = 1, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model both locals stay null, so the handlers below are removed.
                if (viewModel != null) {
                    // read viewModel::goToback
                    ViewModelGoTobackAndroidViewViewOnClickListener = (((mViewModelGoTobackAndroidViewViewOnClickListener == null) ? (mViewModelGoTobackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelGoTobackAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::showTopMean
                    viewModelShowTopMeanAndroidViewViewOnClickListener = (((mViewModelShowTopMeanAndroidViewViewOnClickListener == null) ? (mViewModelShowTopMeanAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelShowTopMeanAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The same listener objects are kept between passes; each pass only retargets them
            // with setValue.
            this.ivLeftBack.setOnClickListener(ViewModelGoTobackAndroidViewViewOnClickListener);
            this.ivScheduleMean1.setOnClickListener(viewModelShowTopMeanAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private WeiWoCalendarMainViewModel value;
        /**
         * Gives back null for a null view model, so the caller clears the view's handler and
         * onClick is never reached without a target.
         */
        public OnClickListenerImpl setValue(WeiWoCalendarMainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to goToback on the view model captured by the last
            // setValue.
            this.value.goToback(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private WeiWoCalendarMainViewModel value;
        public OnClickListenerImpl1 setValue(WeiWoCalendarMainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showTopMean(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
