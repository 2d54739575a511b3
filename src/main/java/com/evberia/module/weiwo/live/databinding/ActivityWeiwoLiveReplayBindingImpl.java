/*
 * Concrete binding for the replay layout that locates its views once and holds a view model
 * without binding any expression to it. The constructor maps the view tree into a four-slot array
 * and hands slots 1 to 3 to the parent as the title bar, the list and the empty-state container.
 * It then calls invalidateAll, which marks the binding dirty and requests a rebind.
 * executeBindings does nothing but clear that dirty flag.
 */
package com.evberia.module.weiwo.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.base.widget.AutoLoadRecyclerView;
import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.live.BR;
import com.evberia.module.weiwo.live.R;
import com.evberia.module.weiwo.live.viewModel.WeiWoLiveReplayViewModel;

public class ActivityWeiwoLiveReplayBindingImpl extends ActivityWeiwoLiveReplayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills: titleBar to 1, the list to 2
        // and ll_none to 3. Slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.living_room_recyclerView, 2);
        sViewsWithIds.put(R.id.ll_none, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityWeiwoLiveReplayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityWeiwoLiveReplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AutoLoadRecyclerView) bindings[2]
            , (LinearLayout) bindings[3]
            , (WeiWoCustomTitleBar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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

    /**
     * Returns true only for BR.viewModel, so a caller setting variables by id learns that any
     * other id is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((WeiWoLiveReplayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without setting a dirty flag or requesting a rebind, so assigning it
     * changes nothing on screen.
     */
    @Override
    public void setViewModel(@Nullable WeiWoLiveReplayViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x2.
     * hasPendingBindings reports true until executeBindings sets it to 0. Reads and writes are
     * synchronized on this.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
