package com.obvibex.oss2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvibex.oss2.BR;
import com.obvibex.oss2.R;

/**
 * Binds the increase_fragment_building layout to a BuildingViewModel: the search, region,
 * building and subordinate panels follow showType and their sub-states, the region and building
 * cards show the clicked marker, the icons call the view model, and the included panels get the
 * view model.
 */
public class IncreaseFragmentBuildingBindingImpl extends IncreaseFragmentBuildingBinding implements com.obvibex.oss2.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(62);
        sIncludes.setIncludes(1, 
            new String[] {"increase_fragment_building_history", "increase_fragment_building_name", "increase_fragment_building_level"},
            new int[] {30, 31, 32},
            new int[] {com.obvibex.oss2.R.layout.increase_fragment_building_history, com.obvibex.oss2.R.layout.increase_fragment_building_name, com.obvibex.oss2.R.layout.increase_fragment_building_level});
        sIncludes.setIncludes(13, 
            new String[] {"increase_fragment_building_info", "increase_fragment_building_stats", "increase_fragment_building_graph"},
            new int[] {33, 34, 35},
            new int[] {com.obvibex.oss2.R.layout.increase_fragment_building_info, com.obvibex.oss2.R.layout.increase_fragment_building_stats, com.obvibex.oss2.R.layout.increase_fragment_building_graph});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_view, 36);
        sViewsWithIds.put(R.id.address, 37);
        sViewsWithIds.put(R.id.edit_text_address, 38);
        sViewsWithIds.put(R.id.voice_input_address, 39);
        sViewsWithIds.put(R.id.associate_list, 40);
        sViewsWithIds.put(R.id.edit_text_resources, 41);
        sViewsWithIds.put(R.id.voice_input_resources, 42);
        sViewsWithIds.put(R.id.region_navigation, 43);
        sViewsWithIds.put(R.id.region_address_image, 44);
        sViewsWithIds.put(R.id.region_date_image, 45);
        sViewsWithIds.put(R.id.building_image, 46);
        sViewsWithIds.put(R.id.building_address_image, 47);
        sViewsWithIds.put(R.id.building_date_image, 48);
        sViewsWithIds.put(R.id.building_division_zero, 49);
        sViewsWithIds.put(R.id.operation, 50);
        sViewsWithIds.put(R.id.building_navigation, 51);
        sViewsWithIds.put(R.id.building_division_first, 52);
        sViewsWithIds.put(R.id.has_location, 53);
        sViewsWithIds.put(R.id.sub_list, 54);
        sViewsWithIds.put(R.id.card, 55);
        sViewsWithIds.put(R.id.arrow_up, 56);
        sViewsWithIds.put(R.id.level_list, 57);
        sViewsWithIds.put(R.id.level_lock, 58);
        sViewsWithIds.put(R.id.arrow_down, 59);
        sViewsWithIds.put(R.id.current_level, 60);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.ImageButton mboundView61;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public IncreaseFragmentBuildingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    private IncreaseFragmentBuildingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (androidx.cardview.widget.CardView) bindings[37]
            , (android.view.View) bindings[59]
            , (android.view.View) bindings[56]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[48]
            , (android.view.View) bindings[52]
            , (android.view.View) bindings[49]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[55]
            , (android.widget.ImageButton) bindings[16]
            , (android.view.View) bindings[15]
            , (android.widget.ImageButton) bindings[10]
            , (android.view.View) bindings[2]
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.TextView) bindings[60]
            , (com.mc.resourcesv2.utils.view.SearchEditText) bindings[38]
            , (com.mc.resourcesv2.utils.view.SearchEditText) bindings[41]
            , (com.obvibex.oss2.databinding.IncreaseFragmentBuildingGraphBinding) bindings[35]
            , (android.widget.TextView) bindings[53]
            , (com.obvibex.oss2.databinding.IncreaseFragmentBuildingInfoBinding) bindings[33]
            , (com.obvibex.oss2.databinding.IncreaseFragmentBuildingLevelBinding) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[57]
            , (android.view.View) bindings[58]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.amap.api.maps.MapView) bindings[36]
            , (com.obvibex.oss2.databinding.IncreaseFragmentBuildingNameBinding) bindings[31]
            , (com.obvibex.oss2.databinding.IncreaseFragmentBuildingHistoryBinding) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageButton) bindings[43]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageButton) bindings[29]
            , (com.obvibex.oss2.databinding.IncreaseFragmentBuildingStatsBinding) bindings[34]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[54]
            , (android.widget.LinearLayout) bindings[23]
            , (com.mc.resourcesv2.utils.view.TipView) bindings[24]
            , (android.widget.ImageButton) bindings[39]
            , (android.widget.ImageButton) bindings[42]
            );
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView61 = (android.widget.ImageButton) bindings[61];
        this.mboundView61.setTag(null);
        setContainedBinding(this.nameHistory);
        setContainedBinding(this.name);
        setContainedBinding(this.level);
        setContainedBinding(this.info);
        setContainedBinding(this.stats);
        setContainedBinding(this.graph);
        this.building.setTag(null);
        this.buildingAddress.setTag(null);
        this.buildingDate.setTag(null);
        this.buildingGraph.setTag(null);
        this.buildingInfo.setTag(null);
        this.buildingLocation.setTag(null);
        this.buildingName.setTag(null);
        this.buildingStats.setTag(null);
        this.closeBuilding.setTag(null);
        this.closeBuildingHide.setTag(null);
        this.closeRegion.setTag(null);
        this.closeSearchResources.setTag(null);
        this.closeSub.setTag(null);
        this.main.setTag(null);
        this.nameSub.setTag(null);
        this.noLocation.setTag(null);
        this.region.setTag(null);
        this.regionAddress.setTag(null);
        this.regionDate.setTag(null);
        this.regionLocation.setTag(null);
        this.regionName.setTag(null);
        this.regionSub.setTag(null);
        this.resources.setTag(null);
        this.searchLevel.setTag(null);
        this.searchName.setTag(null);
        this.showRes.setTag(null);
        this.sub.setTag(null);
        this.subLocation.setTag(null);
        this.subLocationTip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 9);
        mCallback10 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 10);
        mCallback11 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 11);
        mCallback12 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 12);
        mCallback13 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 13);
        mCallback14 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 14);
        mCallback15 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 15);
        mCallback16 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 16);
        mCallback17 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 17);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        nameHistory.invalidateAll();
        name.invalidateAll();
        level.invalidateAll();
        info.invalidateAll();
        stats.invalidateAll();
        graph.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (nameHistory.hasPendingBindings()) {
            return true;
        }
        if (name.hasPendingBindings()) {
            return true;
        }
        if (level.hasPendingBindings()) {
            return true;
        }
        if (info.hasPendingBindings()) {
            return true;
        }
        if (stats.hasPendingBindings()) {
            return true;
        }
        if (graph.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.mc.resourcesv2.auto.building.BuildingViewModel) variable);
        }
        else if (BR.map == variableId) {
            setMap((java.util.HashMap<java.lang.String, java.lang.Object>) variable);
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
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setMap(@Nullable java.util.HashMap<java.lang.String, java.lang.Object> Map) {
        this.mMap = Map;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        nameHistory.setLifecycleOwner(lifecycleOwner);
        name.setLifecycleOwner(lifecycleOwner);
        level.setLifecycleOwner(lifecycleOwner);
        info.setLifecycleOwner(lifecycleOwner);
        stats.setLifecycleOwner(lifecycleOwner);
        graph.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewmodelSearchShowType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewmodelNameOrLevel((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelResShowType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewmodelShowSub((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewmodelShowBuildingInfo((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewmodelMarkerMap((androidx.lifecycle.MutableLiveData<java.util.HashMap<java.lang.String, java.lang.Object>>) object, fieldId);
            case 7 :
                return onChangeViewmodelHasSub((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewmodelHasLocation((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewmodelCanRequestRes((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewmodelCanRequestDrawable((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 11 :
                return onChangeViewmodelNotRequestDrawable((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelShowType(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelShowType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSearchShowType(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelSearchShowType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNameOrLevel(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelNameOrLevel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelResShowType(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelResShowType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowSub(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowSub, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowBuildingInfo(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowBuildingInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMarkerMap(androidx.lifecycle.MutableLiveData<java.util.HashMap<java.lang.String, java.lang.Object>> ViewmodelMarkerMap, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelHasSub(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelHasSub, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelHasLocation(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelHasLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCanRequestRes(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelCanRequestRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCanRequestDrawable(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewmodelCanRequestDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNotRequestDrawable(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewmodelNotRequestDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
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
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelShowType = null;
        java.lang.Integer viewmodelShowTypeValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelSearchShowType = null;
        java.lang.Integer viewmodelSearchShowTypeValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelNameOrLevel = null;
        java.lang.Boolean viewmodelNameOrLevelValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelResShowType = null;
        java.lang.Integer viewmodelResShowTypeValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelShowSub = null;
        java.lang.Boolean viewmodelShowSubValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelShowBuildingInfo = null;
        java.lang.Boolean viewmodelShowBuildingInfoValue = null;
        androidx.lifecycle.MutableLiveData<java.util.HashMap<java.lang.String, java.lang.Object>> viewmodelMarkerMap = null;
        java.util.HashMap<java.lang.String, java.lang.Object> viewmodelMarkerMapValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelHasSub = null;
        java.lang.Boolean viewmodelHasSubValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelHasLocation = null;
        java.lang.Boolean viewmodelHasLocationValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelCanRequestRes = null;
        java.lang.Boolean viewmodelCanRequestResValue = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewmodelCanRequestDrawable = null;
        android.graphics.drawable.Drawable viewmodelCanRequestDrawableValue = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewmodelNotRequestDrawable = null;
        android.graphics.drawable.Drawable viewmodelNotRequestDrawableValue = null;

        if ((dirtyFlags & 0x5011L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.showType
                    viewmodelShowType = viewmodel.showType;
                }
                updateLiveDataRegistration(0, viewmodelShowType);

                if (viewmodelShowType != null) {
                    // read viewmodel.showType.getValue()
                    viewmodelShowTypeValue = viewmodelShowType.getValue();
                }
        }
        if ((dirtyFlags & 0x5006L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.searchShowType
                    viewmodelSearchShowType = viewmodel.searchShowType;
                }
                updateLiveDataRegistration(1, viewmodelSearchShowType);

                if (viewmodelSearchShowType != null) {
                    // read viewmodel.searchShowType.getValue()
                    viewmodelSearchShowTypeValue = viewmodelSearchShowType.getValue();
                }
        }
        if ((dirtyFlags & 0x5006L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.nameOrLevel
                    viewmodelNameOrLevel = viewmodel.nameOrLevel;
                }
                updateLiveDataRegistration(2, viewmodelNameOrLevel);

                if (viewmodelNameOrLevel != null) {
                    // read viewmodel.nameOrLevel.getValue()
                    viewmodelNameOrLevelValue = viewmodelNameOrLevel.getValue();
                }
        }
        if ((dirtyFlags & 0x5008L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.resShowType
                    viewmodelResShowType = viewmodel.resShowType;
                }
                updateLiveDataRegistration(3, viewmodelResShowType);

                if (viewmodelResShowType != null) {
                    // read viewmodel.resShowType.getValue()
                    viewmodelResShowTypeValue = viewmodelResShowType.getValue();
                }
        }
        if ((dirtyFlags & 0x5011L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.showSub
                    viewmodelShowSub = viewmodel.showSub;
                }
                updateLiveDataRegistration(4, viewmodelShowSub);

                if (viewmodelShowSub != null) {
                    // read viewmodel.showSub.getValue()
                    viewmodelShowSubValue = viewmodelShowSub.getValue();
                }
        }
        if ((dirtyFlags & 0x5020L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.showBuildingInfo
                    viewmodelShowBuildingInfo = viewmodel.showBuildingInfo;
                }
                updateLiveDataRegistration(5, viewmodelShowBuildingInfo);

                if (viewmodelShowBuildingInfo != null) {
                    // read viewmodel.showBuildingInfo.getValue()
                    viewmodelShowBuildingInfoValue = viewmodelShowBuildingInfo.getValue();
                }
        }
        if ((dirtyFlags & 0x5040L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.markerMap
                    viewmodelMarkerMap = viewmodel.markerMap;
                }
                updateLiveDataRegistration(6, viewmodelMarkerMap);

                if (viewmodelMarkerMap != null) {
                    // read viewmodel.markerMap.getValue()
                    viewmodelMarkerMapValue = viewmodelMarkerMap.getValue();
                }
        }
        if ((dirtyFlags & 0x5080L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.hasSub
                    viewmodelHasSub = viewmodel.hasSub;
                }
                updateLiveDataRegistration(7, viewmodelHasSub);

                if (viewmodelHasSub != null) {
                    // read viewmodel.hasSub.getValue()
                    viewmodelHasSubValue = viewmodelHasSub.getValue();
                }
        }
        if ((dirtyFlags & 0x5100L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.hasLocation
                    viewmodelHasLocation = viewmodel.hasLocation;
                }
                updateLiveDataRegistration(8, viewmodelHasLocation);

                if (viewmodelHasLocation != null) {
                    // read viewmodel.hasLocation.getValue()
                    viewmodelHasLocationValue = viewmodelHasLocation.getValue();
                }
        }
        if ((dirtyFlags & 0x5e00L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.canRequestRes
                    viewmodelCanRequestRes = viewmodel.canRequestRes;
                }
                updateLiveDataRegistration(9, viewmodelCanRequestRes);

                if (viewmodelCanRequestRes != null) {
                    // read viewmodel.canRequestRes.getValue()
                    viewmodelCanRequestResValue = viewmodelCanRequestRes.getValue();
                }
        }
        if ((dirtyFlags & 0x5e00L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.canRequestDrawable
                    viewmodelCanRequestDrawable = viewmodel.canRequestDrawable;
                }
                updateLiveDataRegistration(10, viewmodelCanRequestDrawable);

                if (viewmodelCanRequestDrawable != null) {
                    // read viewmodel.canRequestDrawable.getValue()
                    viewmodelCanRequestDrawableValue = viewmodelCanRequestDrawable.getValue();
                }
        }
        if ((dirtyFlags & 0x5e00L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.notRequestDrawable
                    viewmodelNotRequestDrawable = viewmodel.notRequestDrawable;
                }
                updateLiveDataRegistration(11, viewmodelNotRequestDrawable);

                if (viewmodelNotRequestDrawable != null) {
                    // read viewmodel.notRequestDrawable.getValue()
                    viewmodelNotRequestDrawableValue = viewmodelNotRequestDrawable.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5001L) != 0) {

            this.resources.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowTypeValue) == 1 ? android.view.View.VISIBLE : android.view.View.GONE);
            this.region.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowTypeValue) == 2 ? android.view.View.VISIBLE : android.view.View.GONE);
            this.building.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowTypeValue) == 3 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x5011L) != 0) {

            this.sub.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowTypeValue) == 4 && androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowSubValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x5002L) != 0) {

            com.mc.resourcesv2.auto.building.BuildingBindings.setSearchHeight(this.resources, viewmodelSearchShowType);
            this.closeSearchResources.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelSearchShowTypeValue) != 10 ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView3.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelSearchShowTypeValue) != 10 ? android.view.View.VISIBLE : android.view.View.GONE);
            this.nameHistory.getRoot().setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelSearchShowTypeValue) == 11 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x5006L) != 0) {

            this.name.getRoot().setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelSearchShowTypeValue) == 12 && androidx.databinding.ViewDataBinding.safeUnbox(viewmodelNameOrLevelValue) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.level.getRoot().setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelSearchShowTypeValue) == 12 && !androidx.databinding.ViewDataBinding.safeUnbox(viewmodelNameOrLevelValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x5004L) != 0) {

            this.searchName.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelNameOrLevelValue) ? 0xFF1B70FF : 0xFF282828);
            this.searchLevel.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelNameOrLevelValue) ? 0xFF282828 : 0xFF1B70FF);
        }
        if ((dirtyFlags & 0x5008L) != 0) {

            com.mc.resourcesv2.auto.building.BuildingBindings.setResHeight(this.building, viewmodelResShowType);
            this.closeBuildingHide.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelResShowTypeValue) > 31 ? android.view.View.VISIBLE : android.view.View.GONE);
            this.info.getRoot().setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelResShowTypeValue) == 32 ? android.view.View.VISIBLE : android.view.View.GONE);
            this.stats.getRoot().setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelResShowTypeValue) == 33 ? android.view.View.VISIBLE : android.view.View.GONE);
            this.graph.getRoot().setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelResShowTypeValue) == 34 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x5010L) != 0) {

            this.subLocation.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowSubValue) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.subLocationTip.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowSubValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x5020L) != 0) {

            this.buildingInfo.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowBuildingInfoValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x5040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regionName, com.mc.resourcesv2.utils.StrUtils.getStr(viewmodelMarkerMapValue == null ? null : viewmodelMarkerMapValue.get("segmName")));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regionAddress, com.mc.resourcesv2.utils.StrUtils.getStr(viewmodelMarkerMapValue == null ? null : viewmodelMarkerMapValue.get("standName")));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regionDate, com.mc.resourcesv2.utils.StrUtils.getStr(viewmodelMarkerMapValue == null ? null : viewmodelMarkerMapValue.get("modifyDate")));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buildingName, com.mc.resourcesv2.utils.StrUtils.getStr(viewmodelMarkerMapValue == null ? null : viewmodelMarkerMapValue.get("resName")));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buildingAddress, com.mc.resourcesv2.utils.StrUtils.getStr(viewmodelMarkerMapValue == null ? null : viewmodelMarkerMapValue.get("standName")));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buildingDate, com.mc.resourcesv2.utils.StrUtils.getStr(viewmodelMarkerMapValue == null ? null : viewmodelMarkerMapValue.get("modifyDate")));
        }
        if ((dirtyFlags & 0x5080L) != 0) {

            this.regionSub.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelHasSubValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x5100L) != 0) {

            this.regionLocation.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelHasLocationValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x5e00L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.showRes, androidx.databinding.ViewDataBinding.safeUnbox(viewmodelCanRequestResValue) ? viewmodelCanRequestDrawableValue : viewmodelNotRequestDrawableValue);
        }
        if ((dirtyFlags & 0x4000L) != 0) {

            this.searchName.setOnClickListener(mCallback1);
            this.searchLevel.setOnClickListener(mCallback2);
            this.closeSearchResources.setOnClickListener(mCallback3);
            this.closeRegion.setOnClickListener(mCallback4);
            this.regionLocation.setOnClickListener(mCallback5);
            this.regionSub.setOnClickListener(mCallback6);
            this.closeBuilding.setOnClickListener(mCallback7);
            this.closeBuildingHide.setOnClickListener(mCallback8);
            this.buildingLocation.setOnClickListener(mCallback9);
            this.buildingInfo.setOnClickListener(mCallback10);
            this.buildingStats.setOnClickListener(mCallback11);
            this.buildingGraph.setOnClickListener(mCallback12);
            this.showRes.setOnClickListener(mCallback13);
            this.closeSub.setOnClickListener(mCallback14);
            this.noLocation.setOnClickListener(mCallback15);
            this.nameSub.setOnClickListener(mCallback16);
            this.mboundView61.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x5000L) != 0) {

            this.nameHistory.setViewmodel(viewmodel);
        }
        if ((dirtyFlags & 0x5000L) != 0) {

            this.name.setViewmodel(viewmodel);
        }
        if ((dirtyFlags & 0x5000L) != 0) {

            this.level.setViewmodel(viewmodel);
        }
        if ((dirtyFlags & 0x5000L) != 0) {

            this.info.setViewmodel(viewmodel);
        }
        if ((dirtyFlags & 0x5000L) != 0) {

            this.stats.setViewmodel(viewmodel);
        }
        if ((dirtyFlags & 0x5000L) != 0) {

            this.graph.setViewmodel(viewmodel);
        }
        executeBindingsOn(nameHistory);
        executeBindingsOn(name);
        executeBindingsOn(level);
        executeBindingsOn(info);
        executeBindingsOn(stats);
        executeBindingsOn(graph);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.mc.resourcesv2.auto.building.BuildingViewModel viewmodel = mViewmodel;
        switch(sourceId) {
            case 1: {
                if (viewmodel != null) {
                    viewmodel.onNameSearch();
                }
                break;
            }
            case 2: {
                if (viewmodel != null) {
                    viewmodel.onLevelSearch();
                }
                break;
            }
            case 3: {
                if (viewmodel != null) {
                    viewmodel.onCloseSearchResources();
                }
                break;
            }
            case 4: {
                if (viewmodel != null) {
                    viewmodel.onCloseRegion();
                }
                break;
            }
            case 5: {
                if (viewmodel != null) {
                    viewmodel.onRegionLocation();
                }
                break;
            }
            case 6: {
                if (viewmodel != null) {
                    viewmodel.onRegionSub();
                }
                break;
            }
            case 7: {
                if (viewmodel != null) {
                    viewmodel.onCloseBuilding();
                }
                break;
            }
            case 8: {
                if (viewmodel != null) {
                    viewmodel.onInitBuilding();
                }
                break;
            }
            case 9: {
                if (viewmodel != null) {
                    viewmodel.onBuildingLocation();
                }
                break;
            }
            case 10: {
                if (viewmodel != null) {
                    viewmodel.onBuildingInfo();
                }
                break;
            }
            case 11: {
                if (viewmodel != null) {
                    viewmodel.onBuildingStats();
                }
                break;
            }
            case 12: {
                if (viewmodel != null) {
                    viewmodel.onBuildingGraph();
                }
                break;
            }
            case 13: {
                if (viewmodel != null) {
                    viewmodel.onCanRequestRes();
                }
                break;
            }
            case 14: {
                if (viewmodel != null) {
                    viewmodel.onCloseRegionSub();
                }
                break;
            }
            case 15: {
                if (viewmodel != null) {
                    viewmodel.onShowSubList();
                }
                break;
            }
            case 16: {
                if (viewmodel != null) {
                    viewmodel.onCloseSubList();
                }
                break;
            }
            case 17: {
                if (viewmodel != null) {
                    viewmodel.onConfirmLocation();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.showType
        flag 1 (0x2L): viewmodel.searchShowType
        flag 2 (0x4L): viewmodel.nameOrLevel
        flag 3 (0x8L): viewmodel.resShowType
        flag 4 (0x10L): viewmodel.showSub
        flag 5 (0x20L): viewmodel.showBuildingInfo
        flag 6 (0x40L): viewmodel.markerMap
        flag 7 (0x80L): viewmodel.hasSub
        flag 8 (0x100L): viewmodel.hasLocation
        flag 9 (0x200L): viewmodel.canRequestRes
        flag 10 (0x400L): viewmodel.canRequestDrawable
        flag 11 (0x800L): viewmodel.notRequestDrawable
        flag 12 (0x1000L): viewmodel
        flag 13 (0x2000L): map
        flag 14 (0x4000L): null
    flag mapping end*/
}
