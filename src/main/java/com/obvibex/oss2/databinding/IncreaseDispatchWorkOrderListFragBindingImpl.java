package com.obvibex.oss2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvibex.oss2.BR;
import com.obvibex.oss2.R;

/**
 * Binds the increase_dispatch_work_order_list_frag layout to a DispatchWorkOrderListViewModel:
 * the list shows its dispatch list.
 */
public class IncreaseDispatchWorkOrderListFragBindingImpl extends IncreaseDispatchWorkOrderListFragBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncreaseDispatchWorkOrderListFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncreaseDispatchWorkOrderListFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.viewmodel == variableId) {
            setViewmodel((com.mc.resourcesv2.auto.protect.olympics.work.dispatch.list.DispatchWorkOrderListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.mc.resourcesv2.auto.protect.olympics.work.dispatch.list.DispatchWorkOrderListViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelDispatchList((androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelDispatchList(androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>>> ViewmodelDispatchList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mc.resourcesv2.auto.protect.olympics.work.dispatch.list.DispatchWorkOrderListViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>>> viewmodelDispatchList = null;
        java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>> viewmodelDispatchListValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getDispatchList()
                    viewmodelDispatchList = viewmodel.getDispatchList();
                }
                updateLiveDataRegistration(0, viewmodelDispatchList);

                if (viewmodelDispatchList != null) {
                    // read viewmodel.getDispatchList().getValue()
                    viewmodelDispatchListValue = viewmodelDispatchList.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            com.mc.resourcesv2.auto.protect.olympics.work.dispatch.list.DispatchWorkOrderListBindings.setList(this.list, viewmodelDispatchListValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.getDispatchList()
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
