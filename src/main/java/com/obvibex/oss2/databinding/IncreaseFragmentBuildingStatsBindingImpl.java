package com.obvibex.oss2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvibex.oss2.BR;
import com.obvibex.oss2.R;

/**
 * Binds the increase_fragment_building_stats layout to a BuildingViewModel: the bar weights
 * follow coverWeight and arriveWeight.
 */
public class IncreaseFragmentBuildingStatsBindingImpl extends IncreaseFragmentBuildingStatsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.rate, 6);
        sViewsWithIds.put(R.id.zs_number, 7);
        sViewsWithIds.put(R.id.zy_number, 8);
        sViewsWithIds.put(R.id.gz_number, 9);
        sViewsWithIds.put(R.id.sy_number, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncreaseFragmentBuildingStatsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private IncreaseFragmentBuildingStatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (com.mc.resourcesv2.widget.ProgressBarView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.arrive.setTag(null);
        this.cover.setTag(null);
        this.unArrive.setTag(null);
        this.unCover.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            setViewmodel((com.mc.resourcesv2.auto.building.BuildingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.mc.resourcesv2.auto.building.BuildingViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelCoverWeight((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeViewmodelArriveWeight((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelCoverWeight(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewmodelCoverWeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelArriveWeight(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewmodelArriveWeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        com.mc.resourcesv2.auto.building.BuildingViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewmodelCoverWeight = null;
        java.lang.Float viewmodelCoverWeightValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewmodelArriveWeight = null;
        java.lang.Float viewmodelArriveWeightValue = null;

        if ((dirtyFlags & 0xdL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.coverWeight
                    viewmodelCoverWeight = viewmodel.coverWeight;
                }
                updateLiveDataRegistration(0, viewmodelCoverWeight);

                if (viewmodelCoverWeight != null) {
                    // read viewmodel.coverWeight.getValue()
                    viewmodelCoverWeightValue = viewmodelCoverWeight.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.arriveWeight
                    viewmodelArriveWeight = viewmodel.arriveWeight;
                }
                updateLiveDataRegistration(1, viewmodelArriveWeight);

                if (viewmodelArriveWeight != null) {
                    // read viewmodel.arriveWeight.getValue()
                    viewmodelArriveWeightValue = viewmodelArriveWeight.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            com.mc.resourcesv2.auto.building.BuildingBindings.setStats(this.cover, viewmodelCoverWeight);
            com.mc.resourcesv2.auto.building.BuildingBindings.setUnStats(this.unCover, viewmodelCoverWeight);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.mc.resourcesv2.auto.building.BuildingBindings.setStats(this.arrive, viewmodelArriveWeight);
            com.mc.resourcesv2.auto.building.BuildingBindings.setUnStats(this.unArrive, viewmodelArriveWeight);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.coverWeight
        flag 1 (0x2L): viewmodel.arriveWeight
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
