/*
 * Binds a GraphConfigViewModel to the graph-configuration layout. Eleven LiveData fields of the
 * viewmodel drive visibility, text, orientation and adapter calls on the views, and one button
 * forwards clicks to the viewmodel's onSetting. Changes arrive through setViewmodel or
 * onFieldChange; each only ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits and touches only the views whose bits are set. Bits 0x1 to 0x400
 * stand for the LiveData fields with local ids 0 to 10, 0x800 for the viewmodel itself and 0x1000
 * for a full refresh. Higher bits live only inside one executeBindings pass, to record which
 * branch of a condition was taken.
 */
package com.obvibex.oss2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.BR;
import com.obvibex.oss2.R;

/**
 * Implementing the Listener interface lets mCallback44 route clicks from mboundView1 back into
 * _internalCallbackOnClick on this object.
 */
public class IncreaseFragmentBuildingGraphConfigBindingImpl extends IncreaseFragmentBuildingGraphConfigBinding implements com.obvibex.oss2.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views carry an id but no binding expression, so mapBindings places state_bar in
        // slot 10 and title in slot 11 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.state_bar, 10);
        sViewsWithIds.put(R.id.title, 11);
    }
    // views
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.widget.ScrollView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback44;

    public IncreaseFragmentBuildingGraphConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indexes 0 to 11: the tagged views fill 0 to 9 and the two id-only
        // views fill 10 and 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private IncreaseFragmentBuildingGraphConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of observable fields this binding can register, matching the local
        // ids 0 to 10 used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 11
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.mc.resourcesv2.widget.ScrollRecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            );
        // Clearing each tag after lookup frees the view's tag for other use; from here on the
        // binding keeps its own field references.
        this.fiberCoreList.setTag(null);
        this.floor.setTag(null);
        this.main.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ScrollView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.spinner.setTag(null);
        // Lets the root view lead back to this binding object.
        setRootTag(root);
        // listeners
        mCallback44 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with the full-refresh bit and
        // schedules the first pass, so every view is set once even before a viewmodel is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs because 0x1000 is part of every mask that reads a
                // viewmodel field, so it alone forces every step and any pending field bits add
                // nothing.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewmodel is accepted; any other id leaves state unchanged and returns false, so
        // callers can tell whether this layout declares that variable.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.mc.resourcesv2.auto.building.config.GraphConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.mc.resourcesv2.auto.building.config.GraphConfigViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x800 sits in every field mask, so a new viewmodel (or null) makes the next pass
            // re-read and re-register all eleven LiveData fields; setting the same instance again
            // still causes a full pass.
            mDirtyFlags |= 0x800L;
        }
        // Observers of this binding's viewmodel property hear of the change before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, so 0 to 10 follow the same
        // field order as bits 0x1 to 0x400; an unknown id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFiberCoreList((androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>>>) object, fieldId);
            case 1 :
                return onChangeViewmodelPointList((androidx.lifecycle.MutableLiveData<java.util.List<android.view.View>>) object, fieldId);
            case 2 :
                return onChangeViewmodelModelNameEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelRoomList((androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>>>) object, fieldId);
            case 4 :
                return onChangeViewmodelModelNameList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 5 :
                return onChangeViewmodelNotifyFiberCore((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewmodelBuildingName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewmodelPointLayoutOrientation((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewmodelSelectPos((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewmodelShowFiberCoreOrPoint((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewmodelEquipmentName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelFiberCoreList(androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>>> ViewmodelFiberCoreList, int fieldId) {
        // LiveData reports a change as BR._all; only then is the bit set and true returned, and a
        // true result is what lets the base class schedule a rebind. The ten handlers below follow
        // the same pattern with their own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPointList(androidx.lifecycle.MutableLiveData<java.util.List<android.view.View>> ViewmodelPointList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelModelNameEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelModelNameEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRoomList(androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>>> ViewmodelRoomList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelModelNameList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> ViewmodelModelNameList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNotifyFiberCore(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelNotifyFiberCore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBuildingName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelBuildingName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPointLayoutOrientation(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelPointLayoutOrientation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSelectPos(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelSelectPos, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowFiberCoreOrPoint(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowFiberCoreOrPoint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEquipmentName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelEquipmentName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pending bits are taken and cleared in one locked step, so a change arriving during
        // this pass sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showFiberCoreOrPointGetValue = false;
        java.lang.Boolean ViewmodelShowFiberCoreOrPointGetValue = null;
        java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>> ViewmodelFiberCoreListGetValue = null;
        java.util.List<android.view.View> ViewmodelPointListGetValue = null;
        java.lang.Boolean ViewmodelModelNameEmptyGetValue = null;
        java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>> ViewmodelRoomListGetValue = null;
        java.lang.String ViewmodelEquipmentNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> SelectPos = null;
        boolean ModelNameEmptyGet = false;
        // Reading mViewmodel once into a local keeps the whole pass working on one viewmodel even
        // if setViewmodel runs meanwhile.
        com.mc.resourcesv2.auto.building.config.GraphConfigViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelBuildingName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> NotifyFiberCore = null;
        java.util.List<java.lang.String> ViewmodelModelNameListGetValue = null;
        int PointLayoutOrientationGet = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> showFiberCoreOrPoint = null;
        java.lang.String ViewmodelBuildingNameGetValue = null;
        java.lang.Integer ViewmodelSelectPosGetValue = null;
        java.lang.Boolean NotifyFiberCoreGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>>> ViewmodelFiberCoreList = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelModelNameEmpty = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> ViewmodelModelNameList = null;
        int ShowFiberCoreOrPointGetRoot = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelPointLayoutOrientation = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelEquipmentName = null;
        int ShowFiberCoreOrPointGetMboundView8 = 0;
        int ShowFiberCoreOrPointGetMboundView6 = 0;
        androidx.lifecycle.MutableLiveData<java.util.List<android.view.View>> ViewmodelPointList = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>>> ViewmodelRoomList = null;

        // 0x1fff covers the thirteen source bits; when none is set, no viewmodel field is read.
        if ((dirtyFlags & 0x1fffL) != 0) {


                // Each block below pairs a field bit with 0x1800, so it runs when that LiveData
                // changed, the viewmodel changed or a full refresh was asked; for example, 0x1801
                // is fiberCoreList (0x1) plus 0x800 plus 0x1000.
                if ((dirtyFlags & 0x1801L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.fiberCoreList
                            ViewmodelFiberCoreList = viewmodel.fiberCoreList;
                        }
                        // Points observer slot 0 at the current LiveData and drops any earlier
                        // one; with no viewmodel the slot is emptied, so a replaced viewmodel no
                        // longer reaches onFieldChange.
                        updateLiveDataRegistration(0, ViewmodelFiberCoreList);


                        // These null checks keep a missing viewmodel from throwing; the values
                        // then stay null, false or 0 and the views are set from those.
                        if (ViewmodelFiberCoreList != null) {
                            // read viewmodel.fiberCoreList.getValue()
                            ViewmodelFiberCoreListGetValue = ViewmodelFiberCoreList.getValue();
                        }
                }


                if ((dirtyFlags & 0x1802L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.pointList
                            ViewmodelPointList = viewmodel.pointList;
                        }
                        updateLiveDataRegistration(1, ViewmodelPointList);


                        if (ViewmodelPointList != null) {
                            // read viewmodel.pointList.getValue()
                            ViewmodelPointListGetValue = ViewmodelPointList.getValue();
                        }
                }


                // The mask adds showFiberCoreOrPoint (0x200) to modelNameEmpty's own bits because
                // both feed the visibility of mboundView6 below.
                if ((dirtyFlags & 0x1a04L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.modelNameEmpty
                            ViewmodelModelNameEmpty = viewmodel.modelNameEmpty;
                        }
                        updateLiveDataRegistration(2, ViewmodelModelNameEmpty);


                        if (ViewmodelModelNameEmpty != null) {
                            // read viewmodel.modelNameEmpty.getValue()
                            ViewmodelModelNameEmptyGetValue = ViewmodelModelNameEmpty.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.modelNameEmpty.getValue())
                        ModelNameEmptyGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewmodelModelNameEmptyGetValue);
                    // Records which side of modelNameEmpty || showFiberCoreOrPoint applies. True
                    // sets 0x10000 and the second operand is not needed; false sets 0x8000, so the
                    // later block reads showFiberCoreOrPoint.
                    if((dirtyFlags & 0x1a04L) != 0) {
                        if(ModelNameEmptyGet) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                }


                if ((dirtyFlags & 0x1808L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.roomList
                            ViewmodelRoomList = viewmodel.roomList;
                        }
                        updateLiveDataRegistration(3, ViewmodelRoomList);


                        if (ViewmodelRoomList != null) {
                            // read viewmodel.roomList.getValue()
                            ViewmodelRoomListGetValue = ViewmodelRoomList.getValue();
                        }
                }


                if ((dirtyFlags & 0x1810L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.modelNameList
                            ViewmodelModelNameList = viewmodel.modelNameList;
                        }
                        updateLiveDataRegistration(4, ViewmodelModelNameList);


                        if (ViewmodelModelNameList != null) {
                            // read viewmodel.modelNameList.getValue()
                            ViewmodelModelNameListGetValue = ViewmodelModelNameList.getValue();
                        }
                }


                if ((dirtyFlags & 0x1820L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.notifyFiberCore
                            NotifyFiberCore = viewmodel.notifyFiberCore;
                        }
                        updateLiveDataRegistration(5, NotifyFiberCore);


                        if (NotifyFiberCore != null) {
                            // read viewmodel.notifyFiberCore.getValue()
                            NotifyFiberCoreGetValue = NotifyFiberCore.getValue();
                        }
                }


                if ((dirtyFlags & 0x1840L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.buildingName
                            ViewmodelBuildingName = viewmodel.buildingName;
                        }
                        updateLiveDataRegistration(6, ViewmodelBuildingName);


                        if (ViewmodelBuildingName != null) {
                            // read viewmodel.buildingName.getValue()
                            ViewmodelBuildingNameGetValue = ViewmodelBuildingName.getValue();
                        }
                }


                if ((dirtyFlags & 0x1880L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.pointLayoutOrientation
                            ViewmodelPointLayoutOrientation = viewmodel.pointLayoutOrientation;
                        }
                        updateLiveDataRegistration(7, ViewmodelPointLayoutOrientation);


                        if (ViewmodelPointLayoutOrientation != null) {
                            // read viewmodel.pointLayoutOrientation.getValue()
                            PointLayoutOrientationGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewmodelPointLayoutOrientation.getValue());
                        }
                }


                if ((dirtyFlags & 0x1900L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.selectPos
                            SelectPos = viewmodel.selectPos;
                        }
                        updateLiveDataRegistration(8, SelectPos);


                        if (SelectPos != null) {
                            // read viewmodel.selectPos.getValue()
                            ViewmodelSelectPosGetValue = SelectPos.getValue();
                        }
                }


                // One Boolean drives two views in opposite ways: true shows fiberCoreList and
                // hides mboundView8, false does the reverse, and a null value unboxes to false.
                if ((dirtyFlags & 0x1a00L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.showFiberCoreOrPoint
                            showFiberCoreOrPoint = viewmodel.showFiberCoreOrPoint;
                        }
                        updateLiveDataRegistration(9, showFiberCoreOrPoint);


                        if (showFiberCoreOrPoint != null) {
                            // read viewmodel.showFiberCoreOrPoint.getValue()
                            ViewmodelShowFiberCoreOrPointGetValue = showFiberCoreOrPoint.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showFiberCoreOrPoint.getValue())
                        showFiberCoreOrPointGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewmodelShowFiberCoreOrPointGetValue);
                    if((dirtyFlags & 0x1a00L) != 0) {
                        if(showFiberCoreOrPointGetValue) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showFiberCoreOrPoint.getValue()) ? View.VISIBLE : View.GONE
                        ShowFiberCoreOrPointGetRoot = ((showFiberCoreOrPointGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    if((dirtyFlags & 0x1a00L) != 0) {
                        if(!showFiberCoreOrPointGetValue) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showFiberCoreOrPoint.getValue()) ? View.GONE : View.VISIBLE
                        ShowFiberCoreOrPointGetMboundView8 = ((showFiberCoreOrPointGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }


                if ((dirtyFlags & 0x1c00L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.equipmentName
                            ViewmodelEquipmentName = viewmodel.equipmentName;
                        }
                        updateLiveDataRegistration(10, ViewmodelEquipmentName);


                        if (ViewmodelEquipmentName != null) {
                            // read viewmodel.equipmentName.getValue()
                            ViewmodelEquipmentNameGetValue = ViewmodelEquipmentName.getValue();
                        }
                }
        }
        // showFiberCoreOrPoint is only needed here when modelNameEmpty is false
        if ((dirtyFlags & 0x8000L) != 0) {

                // Reached when modelNameEmpty is false. If only modelNameEmpty changed,
                // showFiberCoreOrPoint was not read above, so it is fetched here and its observer
                // slot 9 is refreshed; when it was already read, reading it again gives the same
                // value.
                if (viewmodel != null) {
                    // read viewmodel.showFiberCoreOrPoint
                    showFiberCoreOrPoint = viewmodel.showFiberCoreOrPoint;
                }
                updateLiveDataRegistration(9, showFiberCoreOrPoint);


                if (showFiberCoreOrPoint != null) {
                    // read viewmodel.showFiberCoreOrPoint.getValue()
                    ViewmodelShowFiberCoreOrPointGetValue = showFiberCoreOrPoint.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showFiberCoreOrPoint.getValue())
                showFiberCoreOrPointGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewmodelShowFiberCoreOrPointGetValue);
            if((dirtyFlags & 0x1a00L) != 0) {
                if(showFiberCoreOrPointGetValue) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }

        // The local is reused to hold the OR result. For example, modelNameEmpty false and
        // showFiberCoreOrPoint true give true, bit 0x4000 and GONE; both false give false, 0x2000
        // and VISIBLE; modelNameEmpty true gives true without using the other value.
        if ((dirtyFlags & 0x1a04L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.modelNameEmpty.getValue()) || androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showFiberCoreOrPoint.getValue())
                showFiberCoreOrPointGetValue = ModelNameEmptyGet || showFiberCoreOrPointGetValue;
        }
        if ((dirtyFlags & 0x1a04L) != 0) {
            if(showFiberCoreOrPointGetValue) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        // Both branch blocks assign the same expression, so mboundView6 gets GONE whenever the OR
        // is true and VISIBLE otherwise.
        if ((dirtyFlags & 0x2000L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.modelNameEmpty.getValue()) || androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showFiberCoreOrPoint.getValue()) ? View.GONE : View.VISIBLE
                ShowFiberCoreOrPointGetMboundView6 = ((showFiberCoreOrPointGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x4000L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.modelNameEmpty.getValue()) || androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showFiberCoreOrPoint.getValue()) ? View.GONE : View.VISIBLE
                ShowFiberCoreOrPointGetMboundView6 = ((showFiberCoreOrPointGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Visibility is applied only when showFiberCoreOrPoint, the viewmodel or a full refresh is
        // dirty, and the pair always moves together.
        if ((dirtyFlags & 0x1a00L) != 0) {

            this.fiberCoreList.setVisibility(ShowFiberCoreOrPointGetRoot);
            this.mboundView8.setVisibility(ShowFiberCoreOrPointGetMboundView8);
        }
        // These adapter calls receive the LiveData holder itself, not its current value, and are
        // handed null when there is no viewmodel.
        if ((dirtyFlags & 0x1801L) != 0) {

            com.mc.resourcesv2.auto.building.config.GraphConfigBindings.setCardItems(this.fiberCoreList, ViewmodelFiberCoreList);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            com.mc.resourcesv2.auto.building.config.GraphConfigBindings.setCardNotify(this.fiberCoreList, NotifyFiberCore);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            com.mc.resourcesv2.auto.building.config.GraphConfigBindings.setItems(this.floor, ViewmodelRoomList);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            com.mc.resourcesv2.auto.building.config.GraphConfigBindings.setPos(this.floor, SelectPos);
        }
        // The listener object never changes, so it is attached only on a full refresh; a new
        // viewmodel needs no new listener because the click handler reads mViewmodel when it
        // fires.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.mboundView1.setOnClickListener(mCallback44);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            // Only the text views get the unwrapped value; a null string is passed straight to the
            // adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ViewmodelBuildingNameGetValue);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ViewmodelEquipmentNameGetValue);
        }
        if ((dirtyFlags & 0x1a04L) != 0) {

            // Uses the wider 0x1a04 mask because a change in either operand of the OR can flip
            // this view.
            this.mboundView6.setVisibility(ShowFiberCoreOrPointGetMboundView6);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            // Orientation comes from pointLayoutOrientation, or 0 when the field or its value is
            // null.
            this.mboundView9.setOrientation(PointLayoutOrientationGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            // The point views are handed over as their LiveData holder, like the other adapter
            // calls.
            com.mc.resourcesv2.auto.building.config.GraphConfigBindings.setViews(this.mboundView9, ViewmodelPointList);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            com.mc.resourcesv2.auto.building.config.GraphConfigBindings.setItems(this.spinner, ViewmodelModelNameList);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewmodel
        com.mc.resourcesv2.auto.building.config.GraphConfigViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // mViewmodel is read at click time, so a click with no viewmodel set does nothing;
        // sourceId is not consulted because mCallback44 is the only callback.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            viewmodel.onSetting();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
