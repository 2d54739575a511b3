/*
 * Binds the home layout's views to a WeiWoHomeFrashViewModel and routes clicks on four feedback
 * views to the view model's jumpFeedBack. The static id table and the constructor resolve every
 * view into a 22-slot array through mapBindings, then pass the typed views to the superclass.
 * setViewModel and invalidateAll only mark bits in mDirtyFlags and ask for a rebind.
 * executeBindings later reads and clears those bits under the same lock, then installs or removes
 * the shared click listener. No observable field is watched, so the listeners change only when
 * setViewModel or invalidateAll is called again.
 */
package com.evberia.module.weiwo.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.main.BR;
import com.evberia.module.weiwo.main.R;

public class WeiwoFragmentHomeFrashBindingImpl extends WeiwoFragmentHomeFrashBinding {

    /**
     * No included layouts, so sIncludes stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that have no binding tag to their slot in the bindings array. Slots 0 to 6
        // are filled from tagged views, so the ids here take slots 7 to 21, the last slot of the
        // 22-element array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 7);
        sViewsWithIds.put(R.id.rl_root_layout, 8);
        sViewsWithIds.put(R.id.refreshLayout, 9);
        sViewsWithIds.put(R.id.second_floor, 10);
        sViewsWithIds.put(R.id.new_classics, 11);
        sViewsWithIds.put(R.id.rl_root_contentPanel, 12);
        sViewsWithIds.put(R.id.title_home_top_recyclerView, 13);
        sViewsWithIds.put(R.id.scrollView, 14);
        sViewsWithIds.put(R.id.ll_bottom_layout, 15);
        sViewsWithIds.put(R.id.main_recyclerview, 16);
        sViewsWithIds.put(R.id.iv_edit_button, 17);
        sViewsWithIds.put(R.id.tv_edit_control_title, 18);
        sViewsWithIds.put(R.id.btn_scrollTop, 19);
        sViewsWithIds.put(R.id.title_home_top_recyclerView_other, 20);
        sViewsWithIds.put(R.id.rl_manage_fragment_layout, 21);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Created on the first bind with a non-null view model and reused afterwards; only its view
     * model reference is swapped.
     */
    private OnClickListenerImpl mViewModelJumpFeedBackAndroidViewViewOnClickListener;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    public WeiwoFragmentHomeFrashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count: tagged views 0 to 6 plus id-mapped views 7 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private WeiwoFragmentHomeFrashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.scwang.smartrefresh.layout.header.TwoLevelHeader) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.evberia.module.weiwo.main.widget.WeiWoRefreshHeader) bindings[11]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the binding tags on the seven tagged views (slots 0 to 6) once their slots have
        // been read, so the layout's tags do not stay on the views.
        this.clFeedbackLayout.setTag(null);
        this.header.setTag(null);
        this.imageView3.setTag(null);
        this.ivFeedback.setTag(null);
        this.llContentPanel.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView2.setTag(null);
        // Links the root view to this binding so the library can find the binding from the root.
        setRootTag(root);
        // Marks the initial bind as pending; nothing is written to the views until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x2 alone is enough because executeBindings tests
                // the mask 0x3, so any set bit rebinds everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether 0x2 from invalidateAll or 0x1 from setViewModel, means
            // executeBindings has not run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only viewModel is known; any other id returns false and leaves state untouched. A value
        // of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evberia.module.weiwo.main.viewmodel.WeiWoHomeFrashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.main.viewmodel.WeiWoHomeFrashViewModel viewModel) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules executeBindings instead of binding at
        // once.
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
            // Copies and clears the flags in one locked step, so a setViewModel that arrives
            // during binding sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evberia.module.weiwo.main.viewmodel.WeiWoHomeFrashViewModel viewModel = mViewModel;
        // Stays null when the view model is null, and the four views below then lose their click
        // listeners.
        OnClickListenerImpl viewModelJumpFeedBackAndroidViewViewOnClickListener = null;

        // Example: after construction and one setViewModel the flags are 0x2|0x1 = 0x3, so both
        // blocks run; after only invalidateAll they are 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.jumpFeedBack(android.view.View)
                    viewModelJumpFeedBackAndroidViewViewOnClickListener = mViewModelJumpFeedBackAndroidViewViewOnClickListener;
                    if (mViewModelJumpFeedBackAndroidViewViewOnClickListener == null) {
                        viewModelJumpFeedBackAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mViewModelJumpFeedBackAndroidViewViewOnClickListener = viewModelJumpFeedBackAndroidViewViewOnClickListener;
                    }
                    // setValue returns the listener itself for a non-null view model. Its null
                    // branch is not reached here because of the check above.
                    viewModelJumpFeedBackAndroidViewViewOnClickListener = viewModelJumpFeedBackAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One listener instance serves all four views, and each click calls jumpFeedBack with
            // the clicked view.
            this.clFeedbackLayout.setOnClickListener(viewModelJumpFeedBackAndroidViewViewOnClickListener);
            this.imageView3.setOnClickListener(viewModelJumpFeedBackAndroidViewViewOnClickListener);
            this.ivFeedback.setOnClickListener(viewModelJumpFeedBackAndroidViewViewOnClickListener);
            this.textView2.setOnClickListener(viewModelJumpFeedBackAndroidViewViewOnClickListener);
        }
    }
    /**
     * Adapts View.OnClickListener to the view model's jumpFeedBack, holding one view model
     * reference that setValue replaces.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.main.viewmodel.WeiWoHomeFrashViewModel value;
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.main.viewmodel.WeiWoHomeFrashViewModel value) {
            this.value = value;
            // Returning null for a null view model lets callers pass the result straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.jumpFeedBack(arg0);
        }
    }
}
