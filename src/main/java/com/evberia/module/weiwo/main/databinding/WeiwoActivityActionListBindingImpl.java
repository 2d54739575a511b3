/*
 * Builds the action list binding from an inflated view tree. The static block records which view
 * id goes to which slot, and the public constructor has mapBindings fill an Object array of that
 * size from the tree. The private constructor then casts each slot into the parent's fields. The
 * layout binds no expressions, so the dirty-flag cycle is just invalidateAll setting a flag and
 * scheduling a rebind, then executeBindings clearing it without writing anything to the views.
 */
package com.evberia.module.weiwo.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.main.BR;
import com.evberia.module.weiwo.main.R;

public class WeiwoActivityActionListBindingImpl extends WeiwoActivityActionListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a resource id to a slot index. For example, R.id.date_recyclerView maps to 6, so
        // bindings[6] becomes dateRecyclerView. Slot 0 is reserved for the root view and needs no
        // entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title_layout, 1);
        sViewsWithIds.put(R.id.dil_tablayout, 2);
        sViewsWithIds.put(R.id.iv_left_icon, 3);
        sViewsWithIds.put(R.id.rl_date_recyclerView, 4);
        sViewsWithIds.put(R.id.iv_left_arrow, 5);
        sViewsWithIds.put(R.id.date_recyclerView, 6);
        sViewsWithIds.put(R.id.iv_right_arrow, 7);
        sViewsWithIds.put(R.id.search_view, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
        sViewsWithIds.put(R.id.rl_center_layout, 10);
    }

    public WeiwoActivityActionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at index 0 plus the ten ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WeiwoActivityActionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.evberia.module.weiwo.base.widget.tab.WeTabLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.evberia.module.weiwo.base.widget.CustomSearchView) bindings[8]
            , (com.evberia.module.weiwo.base.widget.NoScrollViewPager) bindings[9]
            );
        // Clears the marker tag left on the root. setRootTag then stores this binding on the root
        // so the binding can later be found from the view.
        this.rlRootLayout.setTag(null);
        setRootTag(root);
        // Runs last so that every field is assigned before the first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets it.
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
            // A value of another type throws ClassCastException at this cast. A null value passes
            // through and clears the model.
            setViewModel((com.evberia.module.weiwo.main.viewmodel.WeiWoActionListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.main.viewmodel.WeiWoActionListViewModel ViewModel) {
        // Only stores the reference. No dirty bit or change notification follows, which is
        // consistent with executeBindings reading no variable.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets under the same lock used by invalidateAll and hasPendingBindings, so the
            // three methods see a consistent flag across threads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
