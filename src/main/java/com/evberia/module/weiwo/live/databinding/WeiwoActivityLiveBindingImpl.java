/*
 * Concrete binding for the live room list layout that holds a WeiWoLiveViewModel but binds no
 * layout expression to it. The constructor fills a three-slot view array through mapBindings and
 * passes the list and title bar to the parent. It then clears the root's tag and calls
 * invalidateAll. The rebind pass that follows, executeBindings, does nothing but reset the dirty
 * flags.
 */
package com.evberia.module.weiwo.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.live.BR;
import com.evberia.module.weiwo.live.R;
import com.evberia.module.weiwo.live.viewModel.WeiWoLiveViewModel;

public class WeiwoActivityLiveBindingImpl extends WeiwoActivityLiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers used by mapBindings: titleBar goes to 1 and the list to 2. Slot 0 holds the
        // root LinearLayout, so there are three slots in all.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.living_room_recyclerView, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public WeiwoActivityLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WeiwoActivityLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (WeiWoCustomTitleBar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x2 and asks for a rebind. With no bound expressions, that pass just clears
     * the flag.
     */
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
     * Accepts only BR.viewModel and returns false for any other id, so the caller can tell the
     * variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((WeiWoLiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WeiWoLiveViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * No observable fields are registered (the local field count is 0), so there is never a change
     * to react to.
     */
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
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x2. It is read
     * and written under synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
