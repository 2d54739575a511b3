/*
 * Drives the increase_fragment_building_info layout from a BuildingViewModel. One boolean
 * LiveData, inputOrSelect, decides which widgets are shown and how two labels are coloured, and
 * two click callbacks forward taps to the model. Shared state lives in mDirtyFlags: setViewmodel,
 * invalidateAll and LiveData notifications set bits under the object lock and request a rebind.
 * executeBindings later takes and clears those bits and updates the views. mapBindings fills the
 * view array before the super constructor runs, so every field exists before the first pass that
 * invalidateAll schedules.
 */
package com.obvibex.oss2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvibex.oss2.BR;
import com.obvibex.oss2.R;
import com.obvibex.oss2.generated.callback.OnClickListener;

public class IncreaseFragmentBuildingInfoBindingImpl extends IncreaseFragmentBuildingInfoBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 9 to 54 of the bindings array. Slots 0 to 8 are absent because those
     * views carry expressions or listeners and are found by their tags, which is why the
     * constructor clears exactly those tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sw, 9);
        sViewsWithIds.put(R.id.holdArea_edit, 10);
        sViewsWithIds.put(R.id.division1, 11);
        sViewsWithIds.put(R.id.holdArea_bt, 12);
        sViewsWithIds.put(R.id.bldgArea_edit, 13);
        sViewsWithIds.put(R.id.division2, 14);
        sViewsWithIds.put(R.id.bldgArea_bt, 15);
        sViewsWithIds.put(R.id.height_edit, 16);
        sViewsWithIds.put(R.id.division3, 17);
        sViewsWithIds.put(R.id.height_bt, 18);
        sViewsWithIds.put(R.id.floorNo_edit, 19);
        sViewsWithIds.put(R.id.division4, 20);
        sViewsWithIds.put(R.id.floorNo_bt, 21);
        sViewsWithIds.put(R.id.cellNo_edit, 22);
        sViewsWithIds.put(R.id.division5, 23);
        sViewsWithIds.put(R.id.cellNo_bt, 24);
        sViewsWithIds.put(R.id.tenementNo_edit, 25);
        sViewsWithIds.put(R.id.division6, 26);
        sViewsWithIds.put(R.id.tenementNo_bt, 27);
        sViewsWithIds.put(R.id.doorPlate_edit, 28);
        sViewsWithIds.put(R.id.division7, 29);
        sViewsWithIds.put(R.id.doorPlate_bt, 30);
        sViewsWithIds.put(R.id.alias_edit, 31);
        sViewsWithIds.put(R.id.division8, 32);
        sViewsWithIds.put(R.id.alias_bt, 33);
        sViewsWithIds.put(R.id.notes_edit, 34);
        sViewsWithIds.put(R.id.division9, 35);
        sViewsWithIds.put(R.id.notes_bt, 36);
        sViewsWithIds.put(R.id.groundFloorNum_edit, 37);
        sViewsWithIds.put(R.id.division10, 38);
        sViewsWithIds.put(R.id.groundFloorNum_bt, 39);
        sViewsWithIds.put(R.id.underGroundFloorNum_edit, 40);
        sViewsWithIds.put(R.id.division11, 41);
        sViewsWithIds.put(R.id.underGroundFloorNum_bt, 42);
        sViewsWithIds.put(R.id.division12, 43);
        sViewsWithIds.put(R.id.division13, 44);
        sViewsWithIds.put(R.id.oprStateId_spinner, 45);
        sViewsWithIds.put(R.id.division101, 46);
        sViewsWithIds.put(R.id.mntStateId_spinner, 47);
        sViewsWithIds.put(R.id.division102, 48);
        sViewsWithIds.put(R.id.isAllCover_spinner, 49);
        sViewsWithIds.put(R.id.division103, 50);
        sViewsWithIds.put(R.id.bldgType_spinner, 51);
        sViewsWithIds.put(R.id.division104, 52);
        sViewsWithIds.put(R.id.division105, 53);
        sViewsWithIds.put(R.id.save_button, 54);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Views with bound visibility but no id. They are reachable only through these private fields,
     * taken from slots 2, 4, 5 and 6.
     */
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // click listeners
    private final android.view.View.OnClickListener mCallback91;
    /**
     * mCallback91 carries source id 1 and is attached to searchName; mCallback92 carries id 2 and
     * is attached to searchLevel. Both call back into _internalCallbackOnClick on this binding.
     */
    private final android.view.View.OnClickListener mCallback92;

    /**
     * 55 is the slot count, one more than the highest index 54 in sViewsWithIds. mapBindings walks
     * the root once and fills the array before the private constructor reads it.
     */
    public IncreaseFragmentBuildingInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private IncreaseFragmentBuildingInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only viewmodel.inputOrSelect, kept in slot
        // 0. Each array index must match its cast and parameter position; for example, slot 33 is
        // alias_bt and is passed as aliasBt.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[33]
            , (android.widget.EditText) bindings[31]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.EditText) bindings[13]
            , (android.widget.Spinner) bindings[51]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.EditText) bindings[22]
            , (android.widget.ImageButton) bindings[7]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[48]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[52]
            , (android.view.View) bindings[53]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[35]
            , (android.widget.ImageButton) bindings[30]
            , (android.widget.EditText) bindings[28]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.EditText) bindings[19]
            , (android.widget.ImageButton) bindings[39]
            , (android.widget.EditText) bindings[37]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.EditText) bindings[10]
            , (android.widget.Spinner) bindings[49]
            , (android.widget.Spinner) bindings[47]
            , (android.widget.ImageButton) bindings[36]
            , (android.widget.EditText) bindings[34]
            , (android.widget.Spinner) bindings[45]
            , (android.widget.Button) bindings[54]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageButton) bindings[27]
            , (android.widget.EditText) bindings[25]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[42]
            , (android.widget.EditText) bindings[40]
            );
        // Clearing the binding tags after mapping stops them from being read again as binding
        // markers. setRootTag then stores this binding on the root view so it can be looked up
        // from that view.
        this.continuousInput.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.searchLevel.setTag(null);
        this.searchName.setTag(null);
        this.tipsInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback91 = new OnClickListener(this, 1);
        mCallback92 = new OnClickListener(this, 2);
        // Sets the full-invalidation bit and schedules the first executeBindings, which attaches
        // the click listeners and applies the initial visibility and colours.
        invalidateAll();
    }

    /**
     * mDirtyFlags starts with every bit set and is overwritten here, not OR-ed, with 0x4. That
     * value alone passes both the 0x7 mask and the 0x4 mask in executeBindings, so a full pass
     * loses nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including the 0x4 left by the constructor before the first
     * pass. The flags return to zero only when executeBindings takes them.
     */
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
     * Returns false for any id other than BR.viewmodel, so a caller can tell its variable was
     * ignored. For BR.viewmodel, a value of another type fails at the cast with
     * ClassCastException.
     */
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
        // The field is written outside the lock, then bit 0x2 marks the model as replaced.
        // notifyPropertyChanged informs listeners of BR.viewmodel, and requestRebind schedules
        // executeBindings, which re-reads mViewmodel and moves the LiveData registration to the
        // new model. Null is accepted and leads to the false branch on the next pass.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed object, so any other id returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelInputOrSelect((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelInputOrSelect(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelInputOrSelect, int fieldId) {
        // Only a BR._all notification, the id LiveData changes arrive with, sets bit 0x1.
        // Returning true tells the base class to schedule a rebind.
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
        // Flags are copied and reset inside one synchronized block. A change that arrives while
        // views are being updated therefore sets fresh bits and triggers another pass instead of
        // being cleared with this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelInputOrSelect = null;
        boolean viewmodelInputOrSelectGetValue = false;
        com.mc.resourcesv2.auto.building.BuildingViewModel viewmodel = mViewmodel;
        int viewmodelInputOrSelectViewVISIBLEViewGONE = 0;
        int viewmodelInputOrSelectSearchLevelColorBlack28SearchLevelColorRedAD = 0;
        int viewmodelInputOrSelectMboundView4ViewINVISIBLEMboundView4ViewVISIBLE = 0;
        int viewmodelInputOrSelectMboundView2ViewVISIBLEMboundView2ViewINVISIBLE = 0;
        int viewmodelInputOrSelectSearchNameColorRedADSearchNameColorBlack28 = 0;
        int viewmodelInputOrSelectMboundView6ViewGONEMboundView6ViewVISIBLE = 0;

        // 0x7 covers all three sources: 0x1 means the LiveData value changed, 0x2 means the model
        // was replaced, and 0x4 means full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {


                // A null model leaves viewmodelInputOrSelect null. updateLiveDataRegistration then
                // drops whatever slot 0 was watching, and safeUnbox turns the missing value into
                // false.
                if (viewmodel != null) {
                    // read viewmodel.inputOrSelect
                    viewmodelInputOrSelect = viewmodel.inputOrSelect;
                }
                // Registering here rather than in setViewmodel lets a new model's LiveData replace
                // the old one in slot 0 during the same pass. The LiveData is only observed while
                // the binding has a lifecycle owner.
                updateLiveDataRegistration(0, viewmodelInputOrSelect);


                // read viewmodel.inputOrSelect.getValue()
                viewmodelInputOrSelectGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelInputOrSelect != null ? viewmodelInputOrSelect.getValue() : null);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewmodelInputOrSelectGetValue) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
                // read viewmodel.inputOrSelect.getValue() ? View.VISIBLE : View.GONE
                viewmodelInputOrSelectViewVISIBLEViewGONE = ((viewmodelInputOrSelectGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewmodel.inputOrSelect.getValue() ? @color/colorBlack28 : @color/colorRedAD
                viewmodelInputOrSelectSearchLevelColorBlack28SearchLevelColorRedAD = ((viewmodelInputOrSelectGetValue) ? (getColorFromResource(searchLevel, R.color.colorBlack28)) : (getColorFromResource(searchLevel, R.color.colorRedAD)));
                // read viewmodel.inputOrSelect.getValue() ? View.INVISIBLE : View.VISIBLE
                viewmodelInputOrSelectMboundView4ViewINVISIBLEMboundView4ViewVISIBLE = ((viewmodelInputOrSelectGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read viewmodel.inputOrSelect.getValue() ? View.VISIBLE : View.INVISIBLE
                viewmodelInputOrSelectMboundView2ViewVISIBLEMboundView2ViewINVISIBLE = ((viewmodelInputOrSelectGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read viewmodel.inputOrSelect.getValue() ? @color/colorRedAD : @color/colorBlack28
                viewmodelInputOrSelectSearchNameColorRedADSearchNameColorBlack28 = ((viewmodelInputOrSelectGetValue) ? (getColorFromResource(searchName, R.color.colorRedAD)) : (getColorFromResource(searchName, R.color.colorBlack28)));
                // read viewmodel.inputOrSelect.getValue() ? View.GONE : View.VISIBLE
                viewmodelInputOrSelectMboundView6ViewGONEMboundView6ViewVISIBLE = ((viewmodelInputOrSelectGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // With inputOrSelect true: continuousInput, mboundView5, tipsInput and mboundView2 become
        // VISIBLE, mboundView4 INVISIBLE and mboundView6 GONE; searchName takes colorRedAD and
        // searchLevel colorBlack28. With false, a null value or no model, each of these flips, so
        // the three become GONE, mboundView4 VISIBLE and searchLevel colorRedAD. mboundView2 and
        // mboundView4 switch only between VISIBLE and INVISIBLE and so keep their space.
        if ((dirtyFlags & 0x7L) != 0) {

            this.continuousInput.setVisibility(viewmodelInputOrSelectViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewmodelInputOrSelectMboundView2ViewVISIBLEMboundView2ViewINVISIBLE);
            this.mboundView4.setVisibility(viewmodelInputOrSelectMboundView4ViewINVISIBLEMboundView4ViewVISIBLE);
            this.mboundView5.setVisibility(viewmodelInputOrSelectViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewmodelInputOrSelectMboundView6ViewGONEMboundView6ViewVISIBLE);
            this.searchLevel.setTextColor(viewmodelInputOrSelectSearchLevelColorBlack28SearchLevelColorRedAD);
            this.searchName.setTextColor(viewmodelInputOrSelectSearchNameColorRedADSearchNameColorBlack28);
            this.tipsInput.setVisibility(viewmodelInputOrSelectViewVISIBLEViewGONE);
        }
        // Listeners are set only on full invalidation because they read mViewmodel at click time.
        // Replacing the model therefore needs no new listeners.
        if ((dirtyFlags & 0x4L) != 0) {

            this.searchLevel.setOnClickListener(mCallback92);
            this.searchName.setOnClickListener(mCallback91);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 comes from searchName and calls onInput; source 2 comes from searchLevel and
        // calls onSelect. The model is read once into a local, so a concurrent setViewmodel cannot
        // change it between the null check and the call. With no model the click does nothing, and
        // any other source id is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewmodel
                com.mc.resourcesv2.auto.building.BuildingViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.onInput();
                }
                return;
            }
            case 2: {
                // localize variables for thread safety
                // viewmodel
                com.mc.resourcesv2.auto.building.BuildingViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.onSelect();
                }
                return;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
