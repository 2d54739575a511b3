/*
 * Turns an inflated weiwo_activity_main tree into the typed binding. The static block registers
 * the seventeen id-bearing views against slot numbers, and mapBindings walks the tree into an
 * eighteen-element array. The private constructor then casts each slot in the parent constructor's
 * argument order, and the root at slot 0 becomes rlRootLayout. The layout has no binding
 * expressions, so invalidateAll, hasPendingBindings and executeBindings only set and clear a dirty
 * flag around an empty pass, and setViewModel just stores the model.
 */
package com.evberia.module.weiwo.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.main.BR;
import com.evberia.module.weiwo.main.R;

public class WeiwoActivityMainBindingImpl extends WeiwoActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must be unique and smaller than the array size given to mapBindings.
        // For example, tab_home at slot 7 and lottie_home at slot 13 end up in tabHome and
        // lottieHome.
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
        sViewsWithIds.put(R.id.rl_indicator_layout, 3);
        sViewsWithIds.put(R.id.ll_indicator_layout, 4);
        sViewsWithIds.put(R.id.pager_indicator, 5);
        sViewsWithIds.put(R.id.ll_tab_bottom_layout, 6);
        sViewsWithIds.put(R.id.tab_home, 7);
        sViewsWithIds.put(R.id.tab_calendar, 8);
        sViewsWithIds.put(R.id.tab_app, 9);
        sViewsWithIds.put(R.id.tab_innovate, 10);
        sViewsWithIds.put(R.id.tab_mine, 11);
        sViewsWithIds.put(R.id.ll_bottom_tab_lottie_layout, 12);
        sViewsWithIds.put(R.id.lottie_home, 13);
        sViewsWithIds.put(R.id.lottie_calendar, 14);
        sViewsWithIds.put(R.id.lottie_app, 15);
        sViewsWithIds.put(R.id.lottie_innovate, 16);
        sViewsWithIds.put(R.id.lottie_mine, 17);
    }

    public WeiwoActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: the root at index 0 plus the seventeen registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private WeiwoActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's alphabetical field order, not slot order,
        // so bindings[12] comes first as llBottomTabLottieLayout. Reordering them would put views
        // into the wrong fields, and a ClassCastException would surface only where the types
        // differ.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.evberia.module.weiwo.main.widget.WeiWoMainViewPagerIndicator) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.evberia.module.weiwo.base.widget.TopIconBottomTextView) bindings[9]
            , (com.evberia.module.weiwo.base.widget.TopIconBottomTextView) bindings[8]
            , (com.evberia.module.weiwo.base.widget.TopIconBottomTextView) bindings[7]
            , (com.evberia.module.weiwo.base.widget.TopIconBottomTextView) bindings[10]
            , (com.evberia.module.weiwo.base.widget.TopIconBottomTextView) bindings[11]
            , (com.evberia.module.weiwo.main.widget.NoScrollViewPager) bindings[2]
            );
        // Removes the layout marker tag from the root. setRootTag then attaches this binding to
        // the root so it can be found from the view.
        this.rlRootLayout.setTag(null);
        setRootTag(root);
        // Called after all fields are assigned so the first binding pass sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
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
            // An object that is not a WeiWoMainViewModel throws ClassCastException here; null
            // passes through and clears the model.
            setViewModel((com.evberia.module.weiwo.main.viewmodel.WeiWoMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.main.viewmodel.WeiWoMainViewModel ViewModel) {
        // Stores the reference without setting a dirty flag, so no rebind is requested.
        // executeBindings reads no variable anyway.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets under the lock shared with invalidateAll, so a concurrent invalidate either
            // lands before this reset or leaves its flag set afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
