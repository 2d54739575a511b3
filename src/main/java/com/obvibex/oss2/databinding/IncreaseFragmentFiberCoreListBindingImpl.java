/*
 * Binds the views of a fiber-core list screen to a FiberCoreListViewModel and sends their clicks
 * back to it. The constructor asks mapBindings for 53 view slots under the root, keeps the slots
 * that have no base-class field as private mboundView fields, and creates twelve click callbacks.
 * When an observable on the view model changes, onFieldChange sets that observable's bit in
 * mDirtyFlags. executeBindings later uses those bits to re-read only the changed observables and
 * push text, colors, visibility and list data into the views. setViewmodel marks bit 29, which
 * re-reads everything, while invalidateAll marks bit 30, which also attaches the click listeners;
 * _internalCallbackOnClick forwards each click id to a view-model method.
 */
package com.obvibex.oss2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvibex.oss2.BR;
import com.obvibex.oss2.R;
import com.obvibex.oss2.generated.callback.OnClickListener;

/**
 * Also serves as the click target: each OnClickListener built with this instance and an id calls
 * back into _internalCallbackOnClick with that id, so one method handles all twelve clickable
 * views.
 */
public class IncreaseFragmentFiberCoreListBindingImpl extends IncreaseFragmentFiberCoreListBinding implements OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag, each mapped to its slot in the
     * bindings array. The ten entries fill slots 43 to 52, and all ten of these slots are handed
     * to the base class constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.operation_line, 43);
        sViewsWithIds.put(R.id.operation_layout, 44);
        sViewsWithIds.put(R.id.light_path, 45);
        sViewsWithIds.put(R.id.light_path_name, 46);
        sViewsWithIds.put(R.id.light_path_list, 47);
        sViewsWithIds.put(R.id.fiber_core_number_text, 48);
        sViewsWithIds.put(R.id.occupy_number_text, 49);
        sViewsWithIds.put(R.id.free_number_text, 50);
        sViewsWithIds.put(R.id.fault_number_text, 51);
        sViewsWithIds.put(R.id.other_number_text, 52);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Each mboundViewN holds slot N of the bindings array, cast to the view type the layout is
     * expected to have there. These views have no field in the base class and are used only for
     * visibility, text and click listeners; the base class's public fields take the other slots.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.view.View mboundView12;
    @NonNull
    private final android.widget.FrameLayout mboundView13;
    /**
     * Slot 14 is both a visibility target, shown only when canFiberCore is true, and the click
     * source that calls initFiberCore.
     */
    @NonNull
    private final android.widget.Button mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.view.View mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.view.View mboundView20;
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    @NonNull
    private final android.view.View mboundView22;
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.view.View mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.view.View mboundView29;
    @NonNull
    private final android.widget.LinearLayout mboundView30;
    @NonNull
    private final android.widget.TextView mboundView31;
    @NonNull
    private final android.view.View mboundView32;
    @NonNull
    private final android.widget.TextView mboundView33;
    @NonNull
    private final android.widget.TextView mboundView34;
    @NonNull
    private final android.widget.TextView mboundView35;
    @NonNull
    private final android.view.View mboundView36;
    /**
     * Slots 2 and 6 are the clickable containers that call onSelectCore with true and false.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    /**
     * Click callbacks. The number in each name does not match its source id: mCallback18 carries
     * id 1 and mCallback29 carries id 12, and only the id selects the branch in
     * _internalCallbackOnClick. They are created once in the constructor and attached only when
     * executeBindings sees bit 30.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * Asks mapBindings for 53 slots, indices 0 to 52, found under the given root. It then hands
     * the array to the private constructor, which casts and stores each slot.
     */
    public IncreaseFragmentFiberCoreListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 29 to the base as the count of observable slots: local field ids 0 to 28, used by
     * updateRegistration and onFieldChange. The view arguments fill the base class's public
     * fields, and each cast throws ClassCastException if the inflated layout has a different view
     * type at that slot.
     */
    private IncreaseFragmentFiberCoreListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 29
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[50]
            , (android.widget.LinearLayout) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (android.widget.TextView) bindings[46]
            , (com.mc.resourcesv2.widget.ScrollRecyclerView) bindings[42]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[49]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[52]
            );
        // Clears the tag of every view this binding keeps, first the base-class fields and then
        // each mboundView as it is stored. The mapBindings lookup that used the tags has already
        // finished.
        this.aPointName.setTag(null);
        this.aPointSelect.setTag(null);
        this.aPointState.setTag(null);
        this.bPointName.setTag(null);
        this.bPointSelect.setTag(null);
        this.bPointState.setTag(null);
        this.faultNumber.setTag(null);
        this.fiberCoreNumber.setTag(null);
        this.freeNumber.setTag(null);
        this.list.setTag(null);
        this.main.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.Button) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.view.View) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.view.View) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.view.View) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.view.View) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.view.View) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.view.View) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.occupyNumber.setTag(null);
        this.otherNumber.setTag(null);
        // Lets DataBindingUtil.getBinding return this binding when given the root view.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 10);
        // Each callback pairs this binding with a source id from 1 to 12. They are created before
        // invalidateAll so that the pass it schedules can attach them.
        mCallback28 = new OnClickListener(this, 11);
        mCallback25 = new OnClickListener(this, 8);
        mCallback26 = new OnClickListener(this, 9);
        mCallback23 = new OnClickListener(this, 6);
        mCallback19 = new OnClickListener(this, 2);
        mCallback24 = new OnClickListener(this, 7);
        mCallback21 = new OnClickListener(this, 4);
        mCallback29 = new OnClickListener(this, 12);
        mCallback20 = new OnClickListener(this, 3);
        mCallback22 = new OnClickListener(this, 5);
        mCallback18 = new OnClickListener(this, 1);
        // Last step of construction: marks flag 30 and requests the first rebind. That rebind
        // reads every observable of the view model, if one is set, and attaches all click
        // listeners.
        invalidateAll();
    }

    /**
     * Overwrites the dirty word with flag 30 instead of ORing it in. Pending bits are not lost,
     * because every read mask in executeBindings includes bit 30; for example 0x60000001 is bits
     * 29 and 30 plus bit 0, so this one bit refreshes everything. Bit 30 is also the only bit that
     * attaches click listeners. The second word is cleared, and requestRebind schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000000L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    /**
     * True from the moment any handler, setter or invalidateAll sets a bit, until executeBindings
     * clears both words at the start of its pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewmodel and returns false for any other id without changing state. A
     * non-null value of another type fails the cast with ClassCastException; null is passed on and
     * clears the view model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list.FiberCoreListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference outside the lock, then sets bit 29. Every read mask except the
     * listener-only 0x40000000 includes bit 29, so the next pass re-reads all 29 observables from
     * the new model, and a null model gives all defaults. Click listeners are left alone because
     * they look up mViewmodel at click time. Setting the same instance again still triggers a full
     * pass.
     */
    @Override
    public void setViewmodel(@Nullable com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list.FiberCoreListViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Routes a change notification by local field id. That id is both the id passed to
     * updateRegistration for the observable and the index of the dirty bit it sets: id 5,
     * fiberCoreNumber, sets 0x20, which is 1 << 5. An id outside 0 to 28 returns false. The casts
     * rely on executeBindings registering each id only with the matching observable type.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelCanFiberCore((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelItems((androidx.databinding.ObservableList<java.util.HashMap<java.lang.String, java.lang.Object>>) object, fieldId);
            case 2 :
                return onChangeViewmodelIsRelationWarning((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewmodelOtherNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelHasEnd((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewmodelFiberCoreNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewmodelIsAbnormalWarning((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewmodelExchangeCoreBText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewmodelExchangeCoreAStateText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewmodelOccupyNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewmodelEndShowC((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewmodelExchangeCoreBStateColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewmodelCardOrLine((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewmodelExchangeCoreAStateColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeViewmodelIsSelectA((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewmodelIsBothEndsWarning((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewmodelStartShowR((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewmodelExchangeCoreBStateText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewmodelIsWarning((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeViewmodelHasStart((androidx.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeViewmodelFaultNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeViewmodelFreeNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeViewmodelExchangeCoreAText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeViewmodelHasFiberCore((androidx.databinding.ObservableBoolean) object, fieldId);
            case 24 :
                return onChangeViewmodelEndName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 25 :
                return onChangeViewmodelShowExchangeCore((androidx.databinding.ObservableBoolean) object, fieldId);
            case 26 :
                return onChangeViewmodelStartShowC((androidx.databinding.ObservableBoolean) object, fieldId);
            case 27 :
                return onChangeViewmodelStartName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 28 :
                return onChangeViewmodelEndShowR((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 only when fieldId is BR._all, the id sent when the whole observable value
     * changed; any other id returns false and leaves the flags alone. Returning true tells the
     * base class to schedule executeBindings. Every handler below has the same shape with its own
     * bit.
     */
    private boolean onChangeViewmodelCanFiberCore(androidx.databinding.ObservableBoolean ViewmodelCanFiberCore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 makes the next pass hand the list reference to FiberCoreListBindings.setItems again;
     * the list contents are not read here.
     */
    private boolean onChangeViewmodelItems(androidx.databinding.ObservableList<java.util.HashMap<java.lang.String, java.lang.Object>> ViewmodelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsRelationWarning(androidx.databinding.ObservableBoolean ViewmodelIsRelationWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelOtherNumber(androidx.databinding.ObservableField<java.lang.String> ViewmodelOtherNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelHasEnd(androidx.databinding.ObservableBoolean ViewmodelHasEnd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFiberCoreNumber(androidx.databinding.ObservableField<java.lang.String> ViewmodelFiberCoreNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsAbnormalWarning(androidx.databinding.ObservableBoolean ViewmodelIsAbnormalWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelExchangeCoreBText(androidx.databinding.ObservableField<java.lang.String> ViewmodelExchangeCoreBText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelExchangeCoreAStateText(androidx.databinding.ObservableField<java.lang.String> ViewmodelExchangeCoreAStateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelOccupyNumber(androidx.databinding.ObservableField<java.lang.String> ViewmodelOccupyNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEndShowC(androidx.databinding.ObservableBoolean ViewmodelEndShowC, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 leads to a fresh read of the B state color and a setTextColor call on bPointState.
     */
    private boolean onChangeViewmodelExchangeCoreBStateColor(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelExchangeCoreBStateColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 leads to setManager being called again with the cardOrLine observable itself.
     */
    private boolean onChangeViewmodelCardOrLine(androidx.databinding.ObservableBoolean ViewmodelCardOrLine, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelExchangeCoreAStateColor(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelExchangeCoreAStateColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 updates two views at once, because aPointSelect and bPointSelect take opposite
     * visibilities from the same value.
     */
    private boolean onChangeViewmodelIsSelectA(androidx.databinding.ObservableBoolean ViewmodelIsSelectA, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsBothEndsWarning(androidx.databinding.ObservableBoolean ViewmodelIsBothEndsWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 affects both the start R view and the start line, because the start line depends on
     * startShowC and startShowR together.
     */
    private boolean onChangeViewmodelStartShowR(androidx.databinding.ObservableBoolean ViewmodelStartShowR, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelExchangeCoreBStateText(androidx.databinding.ObservableField<java.lang.String> ViewmodelExchangeCoreBStateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsWarning(androidx.databinding.ObservableBoolean ViewmodelIsWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelHasStart(androidx.databinding.ObservableBoolean ViewmodelHasStart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFaultNumber(androidx.databinding.ObservableField<java.lang.String> ViewmodelFaultNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFreeNumber(androidx.databinding.ObservableField<java.lang.String> ViewmodelFreeNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelExchangeCoreAText(androidx.databinding.ObservableField<java.lang.String> ViewmodelExchangeCoreAText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 23 shows or hides mboundView13 in the inverted sense: it is hidden while hasFiberCore is
     * true.
     */
    private boolean onChangeViewmodelHasFiberCore(androidx.databinding.ObservableBoolean ViewmodelHasFiberCore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEndName(androidx.databinding.ObservableField<java.lang.String> ViewmodelEndName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowExchangeCore(androidx.databinding.ObservableBoolean ViewmodelShowExchangeCore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelStartShowC(androidx.databinding.ObservableBoolean ViewmodelStartShowC, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelStartName(androidx.databinding.ObservableField<java.lang.String> ViewmodelStartName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 28 is also part of the endShowC read mask, because the end line needs both end flags.
     */
    private boolean onChangeViewmodelEndShowR(androidx.databinding.ObservableBoolean ViewmodelEndShowR, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies mDirtyFlags into a local and clears both words under the lock, so a change arriving
     * mid-pass sets fresh bits and schedules another pass instead of being lost. The pass has two
     * phases. First, read blocks compute values into locals; each is gated by a mask of bit 29,
     * bit 30 and at least the observable's own bit. Then write blocks push into the views only the
     * values whose bits are set. Bits above 30 are ORed only into the local copy, as markers for
     * this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // Read once, so every block in this pass sees the same model even if setViewmodel runs
        // concurrently.
        com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list.FiberCoreListViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableList<java.util.HashMap<java.lang.String, java.lang.Object>> viewmodelItems = null;
        androidx.databinding.ObservableBoolean viewmodelCardOrLine = null;
        androidx.databinding.ObservableBoolean viewmodelStartShowR = null;
        androidx.databinding.ObservableBoolean viewmodelEndShowR = null;
        // Defaults stand when a block is skipped or the model or observable is null: false, null
        // strings, color 0, and visibility 0, which equals View.VISIBLE.
        boolean viewmodelStartShowRGet = false;
        boolean viewmodelStartShowCGet = false;
        boolean viewmodelEndShowRGet = false;
        boolean viewmodelEndShowCGet = false;
        java.lang.String viewmodelOtherNumberGet = null;
        java.lang.String viewmodelOccupyNumberGet = null;
        java.lang.String viewmodelExchangeCoreATextGet = null;
        java.lang.String viewmodelEndNameGet = null;
        java.lang.String viewmodelStartNameGet = null;
        java.lang.String viewmodelExchangeCoreBTextGet = null;
        java.lang.String viewmodelExchangeCoreAStateTextGet = null;
        java.lang.String viewmodelFaultNumberGet = null;
        java.lang.String viewmodelExchangeCoreBStateTextGet = null;
        java.lang.String viewmodelFreeNumberGet = null;
        java.lang.String viewmodelFiberCoreNumberGet = null;
        int viewmodelExchangeCoreBStateColorGet = 0;
        int viewmodelExchangeCoreAStateColorGet = 0;
        int viewmodelCanFiberCoreVisibility = 0;
        int viewmodelIsRelationWarningVisibility = 0;
        int viewmodelHasEndVisibility = 0;
        int viewmodelIsAbnormalWarningVisibility = 0;
        int viewmodelEndShowCVisibility = 0;
        int viewmodelIsSelectAVisibility = 0;
        int viewmodelIsSelectAInverseVisibility = 0;
        int viewmodelIsBothEndsWarningVisibility = 0;
        int viewmodelStartShowRVisibility = 0;
        int viewmodelIsWarningVisibility = 0;
        int viewmodelHasStartVisibility = 0;
        int viewmodelHasFiberCoreVisibility = 0;
        int viewmodelShowExchangeCoreVisibility = 0;
        int viewmodelStartShowCVisibility = 0;
        int viewmodelEndShowRVisibility = 0;

        // 0x7fffffff covers bits 0 to 30; with none of them set, all reads are skipped. Each block
        // below runs when its observable's bit, bit 29 from setViewmodel or bit 30 from
        // invalidateAll is set.
        if ((dirtyFlags & 0x7fffffffL) != 0) {


            // A null model or null observable counts as false here, so mboundView14 is GONE unless
            // canFiberCore is present and true. For a null model the ternary yields true and picks
            // GONE.
            if ((dirtyFlags & 0x60000001L) != 0) {

                    androidx.databinding.ObservableBoolean viewmodelCanFiberCore = null;
                    if (viewmodel != null) {
                        // read viewmodel.canFiberCore
                        viewmodelCanFiberCore = viewmodel.canFiberCore;
                    }
                    // Points local field 0 at the observable just read, so its later set calls
                    // reach onFieldChange with id 0. When setViewmodel swaps the model, the
                    // registration moves to the new model's observable.
                    updateRegistration(0, viewmodelCanFiberCore);


                    // read !viewmodel.canFiberCore.get() ? View.GONE : View.VISIBLE
                    if ((viewmodelCanFiberCore != null) ? (!viewmodelCanFiberCore.get()) : (true)) {
                        viewmodelCanFiberCoreVisibility = android.view.View.GONE;
                    }
                    else {
                        viewmodelCanFiberCoreVisibility = android.view.View.VISIBLE;
                    }
            }
            // Only the reference is read here. The list, which may be null, goes to setItems in
            // the write phase, and registering id 1 makes its change notifications reach
            // onFieldChange with that id.
            if ((dirtyFlags & 0x60000002L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.items
                        viewmodelItems = viewmodel.items;
                    }
                    updateRegistration(1, viewmodelItems);
            }
            // A null model or observable leaves the value false, which hides mboundView18 and
            // mboundView20.
            if ((dirtyFlags & 0x60000004L) != 0) {

                    androidx.databinding.ObservableBoolean viewmodelIsRelationWarning = null;
                    boolean viewmodelIsRelationWarningGet = false;
                    if (viewmodel != null) {
                        // read viewmodel.isRelationWarning
                        viewmodelIsRelationWarning = viewmodel.isRelationWarning;
                    }
                    updateRegistration(2, viewmodelIsRelationWarning);


                    if (viewmodelIsRelationWarning != null) {
                        // read viewmodel.isRelationWarning.get()
                        viewmodelIsRelationWarningGet = viewmodelIsRelationWarning.get();
                    }
                if((dirtyFlags & 0x60000004L) != 0) {
                    if(viewmodelIsRelationWarningGet) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }


                    // read viewmodel.isRelationWarning.get() ? View.VISIBLE : View.GONE
                    viewmodelIsRelationWarningVisibility = ((viewmodelIsRelationWarningGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x60000008L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> viewmodelOtherNumber = null;
                    if (viewmodel != null) {
                        // read viewmodel.otherNumber
                        viewmodelOtherNumber = viewmodel.otherNumber;
                    }
                    updateRegistration(3, viewmodelOtherNumber);


                    if (viewmodelOtherNumber != null) {
                        // read viewmodel.otherNumber.get()
                        viewmodelOtherNumberGet = viewmodelOtherNumber.get();
                    }
            }
            // hasEnd drives mboundView30 and mboundView36 together; false or missing hides both.
            if ((dirtyFlags & 0x60000010L) != 0) {

                    androidx.databinding.ObservableBoolean viewmodelHasEnd = null;
                    boolean viewmodelHasEndGet = false;
                    if (viewmodel != null) {
                        // read viewmodel.hasEnd
                        viewmodelHasEnd = viewmodel.hasEnd;
                    }
                    updateRegistration(4, viewmodelHasEnd);


                    if (viewmodelHasEnd != null) {
                        // read viewmodel.hasEnd.get()
                        viewmodelHasEndGet = viewmodelHasEnd.get();
                    }
                if((dirtyFlags & 0x60000010L) != 0) {
                    if(viewmodelHasEndGet) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }


                    // read viewmodel.hasEnd.get() ? View.VISIBLE : View.GONE
                    viewmodelHasEndVisibility = ((viewmodelHasEndGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Strings read in this block and the similar ones may be null, from a null model,
            // observable or stored value, and reach setText as null.
            if ((dirtyFlags & 0x60000020L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> viewmodelFiberCoreNumber = null;
                    if (viewmodel != null) {
                        // read viewmodel.fiberCoreNumber
                        viewmodelFiberCoreNumber = viewmodel.fiberCoreNumber;
                    }
                    updateRegistration(5, viewmodelFiberCoreNumber);


                    if (viewmodelFiberCoreNumber != null) {
                        // read viewmodel.fiberCoreNumber.get()
                        viewmodelFiberCoreNumberGet = viewmodelFiberCoreNumber.get();
                    }
            }
            if ((dirtyFlags & 0x60000040L) != 0) {

                    androidx.databinding.ObservableBoolean viewmodelIsAbnormalWarning = null;
                    boolean viewmodelIsAbnormalWarningGet = false;
                    if (viewmodel != null) {
                        // read viewmodel.isAbnormalWarning
                        viewmodelIsAbnormalWarning = viewmodel.isAbnormalWarning;
                    }
                    updateRegistration(6, viewmodelIsAbnormalWarning);


                    if (viewmodelIsAbnormalWarning != null) {
                        // read viewmodel.isAbnormalWarning.get()
                        viewmodelIsAbnormalWarningGet = viewmodelIsAbnormalWarning.get();
                    }
                if((dirtyFlags & 0x60000040L) != 0) {
                    if(viewmodelIsAbnormalWarningGet) {
                            dirtyFlags |= 0x4000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000000L;
                    }
                }


                    // read viewmodel.isAbnormalWarning.get() ? View.VISIBLE : View.GONE
                    viewmodelIsAbnormalWarningVisibility = ((viewmodelIsAbnormalWarningGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x60000080L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> viewmodelExchangeCoreBText = null;
                    if (viewmodel != null) {
                        // read viewmodel.exchangeCoreBText
                        viewmodelExchangeCoreBText = viewmodel.exchangeCoreBText;
                    }
                    updateRegistration(7, viewmodelExchangeCoreBText);


                    if (viewmodelExchangeCoreBText != null) {
                        // read viewmodel.exchangeCoreBText.get()
                        viewmodelExchangeCoreBTextGet = viewmodelExchangeCoreBText.get();
                    }
            }
            if ((dirtyFlags & 0x60000100L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> viewmodelExchangeCoreAStateText = null;
                    if (viewmodel != null) {
                        // read viewmodel.exchangeCoreAStateText
                        viewmodelExchangeCoreAStateText = viewmodel.exchangeCoreAStateText;
                    }
                    updateRegistration(8, viewmodelExchangeCoreAStateText);


                    if (viewmodelExchangeCoreAStateText != null) {
                        // read viewmodel.exchangeCoreAStateText.get()
                        viewmodelExchangeCoreAStateTextGet = viewmodelExchangeCoreAStateText.get();
                    }
            }
            if ((dirtyFlags & 0x60000200L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> viewmodelOccupyNumber = null;
                    if (viewmodel != null) {
                        // read viewmodel.occupyNumber
                        viewmodelOccupyNumber = viewmodel.occupyNumber;
                    }
                    updateRegistration(9, viewmodelOccupyNumber);


                    if (viewmodelOccupyNumber != null) {
                        // read viewmodel.occupyNumber.get()
                        viewmodelOccupyNumberGet = viewmodelOccupyNumber.get();
                    }
            }
            // The mask adds bit 28 because endLineVisibility needs endShowC whenever endShowR
            // changes too. The narrower 0x60000400 then limits endShowC's own view to passes where
            // endShowC, the model or everything changed.
            if ((dirtyFlags & 0x70000400L) != 0) {

                    androidx.databinding.ObservableBoolean viewmodelEndShowC = null;
                    if (viewmodel != null) {
                        // read viewmodel.endShowC
                        viewmodelEndShowC = viewmodel.endShowC;
                    }
                    updateRegistration(10, viewmodelEndShowC);


                    if (viewmodelEndShowC != null) {
                        // read viewmodel.endShowC.get()
                        viewmodelEndShowCGet = viewmodelEndShowC.get();
                    }
                // When endShowC is false, 0x200000000000 requests the read after the batch. In a
                // pass caused only by bit 10, the endShowR block (mask 0x70000000) is skipped, and
                // endShowRGet would otherwise keep its default false.
                if((dirtyFlags & 0x70000400L) != 0) {
                    if(viewmodelEndShowCGet) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            // endShowR is read again below
                            dirtyFlags |= 0x200000000000L;
                    }
                }
                // The visibility below is GONE only when the narrow mask is set and endShowC is
                // false. A pass caused by bit 28 alone leaves it VISIBLE, but mboundView34's write
                // uses the same narrow mask, so that view is not touched then.
                if((dirtyFlags & 0x60000400L) != 0) {
                    if(viewmodelEndShowCGet) {
                            dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000L;
                    }
                }


                    // read viewmodel.endShowC.get() ? View.VISIBLE : View.GONE
                    viewmodelEndShowCVisibility = (((dirtyFlags & 0x60000400L) != 0) && (!viewmodelEndShowCGet)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            // safeUnbox turns a null Integer, from a null model, observable or stored value, into
            // 0, which as an ARGB color is fully transparent; bPointState then gets that color.
            if ((dirtyFlags & 0x60000800L) != 0) {

                    androidx.databinding.ObservableField<java.lang.Integer> viewmodelExchangeCoreBStateColor = null;
                    if (viewmodel != null) {
                        // read viewmodel.exchangeCoreBStateColor
                        viewmodelExchangeCoreBStateColor = viewmodel.exchangeCoreBStateColor;
                    }
                    updateRegistration(11, viewmodelExchangeCoreBStateColor);


                    // read viewmodel.exchangeCoreBStateColor.get()
                    viewmodelExchangeCoreBStateColorGet = androidx.databinding.ViewDataBinding.safeUnbox((viewmodelExchangeCoreBStateColor != null) ? (viewmodelExchangeCoreBStateColor.get()) : (null));
            }
            // Only the observable reference is kept: setManager receives the ObservableBoolean
            // itself, not its current value.
            if ((dirtyFlags & 0x60001000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.cardOrLine
                        viewmodelCardOrLine = viewmodel.cardOrLine;
                    }
                    updateRegistration(12, viewmodelCardOrLine);


                    if (viewmodelCardOrLine != null) {
                        // read viewmodel.cardOrLine.get()
                        viewmodelCardOrLine.get();
                    }
            }
            if ((dirtyFlags & 0x60002000L) != 0) {

                    androidx.databinding.ObservableField<java.lang.Integer> viewmodelExchangeCoreAStateColor = null;
                    if (viewmodel != null) {
                        // read viewmodel.exchangeCoreAStateColor
                        viewmodelExchangeCoreAStateColor = viewmodel.exchangeCoreAStateColor;
                    }
                    updateRegistration(13, viewmodelExchangeCoreAStateColor);


                    // read viewmodel.exchangeCoreAStateColor.get()
                    viewmodelExchangeCoreAStateColorGet = androidx.databinding.ViewDataBinding.safeUnbox((viewmodelExchangeCoreAStateColor != null) ? (viewmodelExchangeCoreAStateColor.get()) : (null));
            }
            // One value gives two opposite visibilities, so exactly one of aPointSelect and
            // bPointSelect is shown. With no model the value is false, which hides aPointSelect
            // and shows bPointSelect.
            if ((dirtyFlags & 0x60004000L) != 0) {

                    androidx.databinding.ObservableBoolean viewmodelIsSelectA = null;
                    boolean viewmodelIsSelectAGet = false;
                    if (viewmodel != null) {
                        // read viewmodel.isSelectA
                        viewmodelIsSelectA = viewmodel.isSelectA;
                    }
                    updateRegistration(14, viewmodelIsSelectA);


                    if (viewmodelIsSelectA != null) {
                        // read viewmodel.isSelectA.get()
                        viewmodelIsSelectAGet = viewmodelIsSelectA.get();
                    }
                if((dirtyFlags & 0x60004000L) != 0) {
                    if(viewmodelIsSelectAGet) {
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x80000000000L;
                    }
                }


                    // read viewmodel.isSelectA.get() ? View.GONE : View.VISIBLE
                    viewmodelIsSelectAInverseVisibility = ((viewmodelIsSelectAGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewmodel.isSelectA.get() ? View.VISIBLE : View.GONE
                    viewmodelIsSelectAVisibility = ((viewmodelIsSelectAGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isBothEndsWarning drives mboundView21 and mboundView22 together.
            if ((dirtyFlags & 0x60008000L) != 0) {

                    androidx.databinding.ObservableBoolean viewmodelIsBothEndsWarning = null;
                    boolean viewmodelIsBothEndsWarningGet = false;
                    if (viewmodel != null) {
                        // read viewmodel.isBothEndsWarning
                        viewmodelIsBothEndsWarning = viewmodel.isBothEndsWarning;
                    }
                    updateRegistration(15, viewmodelIsBothEndsWarning);


                    if (viewmodelIsBothEndsWarning != null) {
                        // read viewmodel.isBothEndsWarning.get()
                        viewmodelIsBothEndsWarningGet = viewmodelIsBothEndsWarning.get();
                    }
                if((dirtyFlags & 0x60008000L) != 0) {
                    if(viewmodelIsBothEndsWarningGet) {
                            dirtyFlags |= 0x1000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000000L;
                    }
                }


                    // read viewmodel.isBothEndsWarning.get() ? View.VISIBLE : View.GONE
                    viewmodelIsBothEndsWarningVisibility = ((viewmodelIsBothEndsWarningGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // First source of startShowRGet for startLineVisibility. When only startShowC changed,
            // this block is skipped and the read after the batch fills in the value.
            if ((dirtyFlags & 0x60010000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.startShowR
                        viewmodelStartShowR = viewmodel.startShowR;
                    }
                    updateRegistration(16, viewmodelStartShowR);


                    if (viewmodelStartShowR != null) {
                        // read viewmodel.startShowR.get()
                        viewmodelStartShowRGet = viewmodelStartShowR.get();
                    }
                if((dirtyFlags & 0x60010000L) != 0) {
                    if(viewmodelStartShowRGet) {
                            dirtyFlags |= 0x40000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000000L;
                    }
                }


                    // read viewmodel.startShowR.get() ? View.VISIBLE : View.GONE
                    viewmodelStartShowRVisibility = ((viewmodelStartShowRGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x60020000L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> viewmodelExchangeCoreBStateText = null;
                    if (viewmodel != null) {
                        // read viewmodel.exchangeCoreBStateText
                        viewmodelExchangeCoreBStateText = viewmodel.exchangeCoreBStateText;
                    }
                    updateRegistration(17, viewmodelExchangeCoreBStateText);


                    if (viewmodelExchangeCoreBStateText != null) {
                        // read viewmodel.exchangeCoreBStateText.get()
                        viewmodelExchangeCoreBStateTextGet = viewmodelExchangeCoreBStateText.get();
                    }
            }
            // isWarning drives mboundView15 and mboundView17 together; false or missing hides
            // both.
            if ((dirtyFlags & 0x60040000L) != 0) {

                    androidx.databinding.ObservableBoolean viewmodelIsWarning = null;
                    boolean viewmodelIsWarningGet = false;
                    if (viewmodel != null) {
                        // read viewmodel.isWarning
                        viewmodelIsWarning = viewmodel.isWarning;
                    }
                    updateRegistration(18, viewmodelIsWarning);


                    if (viewmodelIsWarning != null) {
                        // read viewmodel.isWarning.get()
                        viewmodelIsWarningGet = viewmodelIsWarning.get();
                    }
                if((dirtyFlags & 0x60040000L) != 0) {
                    if(viewmodelIsWarningGet) {
                            dirtyFlags |= 0x400000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000000L;
                    }
                }


                    // read viewmodel.isWarning.get() ? View.VISIBLE : View.GONE
                    viewmodelIsWarningVisibility = ((viewmodelIsWarningGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // hasStart shows mboundView23 and mboundView29 together; false or missing hides both.
            if ((dirtyFlags & 0x60080000L) != 0) {

                    androidx.databinding.ObservableBoolean viewmodelHasStart = null;
                    boolean viewmodelHasStartGet = false;
                    if (viewmodel != null) {
                        // read viewmodel.hasStart
                        viewmodelHasStart = viewmodel.hasStart;
                    }
                    updateRegistration(19, viewmodelHasStart);


                    if (viewmodelHasStart != null) {
                        // read viewmodel.hasStart.get()
                        viewmodelHasStartGet = viewmodelHasStart.get();
                    }
                if((dirtyFlags & 0x60080000L) != 0) {
                    if(viewmodelHasStartGet) {
                            dirtyFlags |= 0x100000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000000L;
                    }
                }


                    // read viewmodel.hasStart.get() ? View.VISIBLE : View.GONE
                    viewmodelHasStartVisibility = ((viewmodelHasStartGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x60100000L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> viewmodelFaultNumber = null;
                    if (viewmodel != null) {
                        // read viewmodel.faultNumber
                        viewmodelFaultNumber = viewmodel.faultNumber;
                    }
                    updateRegistration(20, viewmodelFaultNumber);


                    if (viewmodelFaultNumber != null) {
                        // read viewmodel.faultNumber.get()
                        viewmodelFaultNumberGet = viewmodelFaultNumber.get();
                    }
            }
            if ((dirtyFlags & 0x60200000L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> viewmodelFreeNumber = null;
                    if (viewmodel != null) {
                        // read viewmodel.freeNumber
                        viewmodelFreeNumber = viewmodel.freeNumber;
                    }
                    updateRegistration(21, viewmodelFreeNumber);


                    if (viewmodelFreeNumber != null) {
                        // read viewmodel.freeNumber.get()
                        viewmodelFreeNumberGet = viewmodelFreeNumber.get();
                    }
            }
            if ((dirtyFlags & 0x60400000L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> viewmodelExchangeCoreAText = null;
                    if (viewmodel != null) {
                        // read viewmodel.exchangeCoreAText
                        viewmodelExchangeCoreAText = viewmodel.exchangeCoreAText;
                    }
                    updateRegistration(22, viewmodelExchangeCoreAText);


                    if (viewmodelExchangeCoreAText != null) {
                        // read viewmodel.exchangeCoreAText.get()
                        viewmodelExchangeCoreATextGet = viewmodelExchangeCoreAText.get();
                    }
            }
            // Inverted sense: mboundView13 is VISIBLE when hasFiberCore is false or missing and
            // GONE when it is true.
            if ((dirtyFlags & 0x60800000L) != 0) {

                    androidx.databinding.ObservableBoolean viewmodelHasFiberCore = null;
                    boolean viewmodelHasFiberCoreGet = false;
                    if (viewmodel != null) {
                        // read viewmodel.hasFiberCore
                        viewmodelHasFiberCore = viewmodel.hasFiberCore;
                    }
                    updateRegistration(23, viewmodelHasFiberCore);


                    if (viewmodelHasFiberCore != null) {
                        // read viewmodel.hasFiberCore.get()
                        viewmodelHasFiberCoreGet = viewmodelHasFiberCore.get();
                    }
                if((dirtyFlags & 0x60800000L) != 0) {
                    if(viewmodelHasFiberCoreGet) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }


                    // read viewmodel.hasFiberCore.get() ? View.GONE : View.VISIBLE
                    viewmodelHasFiberCoreVisibility = ((viewmodelHasFiberCoreGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x61000000L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> viewmodelEndName = null;
                    if (viewmodel != null) {
                        // read viewmodel.endName
                        viewmodelEndName = viewmodel.endName;
                    }
                    updateRegistration(24, viewmodelEndName);


                    if (viewmodelEndName != null) {
                        // read viewmodel.endName.get()
                        viewmodelEndNameGet = viewmodelEndName.get();
                    }
            }
            // showExchangeCore shows or hides mboundView1 and mboundView12 together.
            if ((dirtyFlags & 0x62000000L) != 0) {

                    androidx.databinding.ObservableBoolean viewmodelShowExchangeCore = null;
                    boolean viewmodelShowExchangeCoreGet = false;
                    if (viewmodel != null) {
                        // read viewmodel.showExchangeCore
                        viewmodelShowExchangeCore = viewmodel.showExchangeCore;
                    }
                    updateRegistration(25, viewmodelShowExchangeCore);


                    if (viewmodelShowExchangeCore != null) {
                        // read viewmodel.showExchangeCore.get()
                        viewmodelShowExchangeCoreGet = viewmodelShowExchangeCore.get();
                    }
                if((dirtyFlags & 0x62000000L) != 0) {
                    if(viewmodelShowExchangeCoreGet) {
                            dirtyFlags |= 0x10000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000000L;
                    }
                }


                    // read viewmodel.showExchangeCore.get() ? View.VISIBLE : View.GONE
                    viewmodelShowExchangeCoreVisibility = ((viewmodelShowExchangeCoreGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The mask includes bit 16 so startLineVisibility gets startShowC when startShowR
            // changes. The narrower 0x64000000, without bit 16, governs mboundView27's own
            // visibility.
            if ((dirtyFlags & 0x64010000L) != 0) {

                    androidx.databinding.ObservableBoolean viewmodelStartShowC = null;
                    if (viewmodel != null) {
                        // read viewmodel.startShowC
                        viewmodelStartShowC = viewmodel.startShowC;
                    }
                    updateRegistration(26, viewmodelStartShowC);


                    if (viewmodelStartShowC != null) {
                        // read viewmodel.startShowC.get()
                        viewmodelStartShowCGet = viewmodelStartShowC.get();
                    }
                if((dirtyFlags & 0x64000000L) != 0) {
                    if(viewmodelStartShowCGet) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                // When startShowC is false, 0x800000000 requests the read of startShowR after the
                // batch. That read matters when the startShowR block was skipped because bit 16
                // was clear.
                if((dirtyFlags & 0x64010000L) != 0) {
                    if(viewmodelStartShowCGet) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            // startShowR is read again below
                            dirtyFlags |= 0x800000000L;
                    }
                }


                    // read viewmodel.startShowC.get() ? View.VISIBLE : View.GONE
                    viewmodelStartShowCVisibility = (((dirtyFlags & 0x64000000L) != 0) && (!viewmodelStartShowCGet)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            // The startName text goes to mboundView24, and the endName text above goes to
            // mboundView31.
            if ((dirtyFlags & 0x68000000L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> viewmodelStartName = null;
                    if (viewmodel != null) {
                        // read viewmodel.startName
                        viewmodelStartName = viewmodel.startName;
                    }
                    updateRegistration(27, viewmodelStartName);


                    if (viewmodelStartName != null) {
                        // read viewmodel.startName.get()
                        viewmodelStartNameGet = viewmodelStartName.get();
                    }
            }
            // Mask 0x70000000 covers endShowR, the model and invalidateAll but not bit 10, so a
            // pass caused only by endShowC relies on the read after the batch.
            if ((dirtyFlags & 0x70000000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.endShowR
                        viewmodelEndShowR = viewmodel.endShowR;
                    }
                    updateRegistration(28, viewmodelEndShowR);


                    if (viewmodelEndShowR != null) {
                        // read viewmodel.endShowR.get()
                        viewmodelEndShowRGet = viewmodelEndShowR.get();
                    }
                if((dirtyFlags & 0x70000000L) != 0) {
                    if(viewmodelEndShowRGet) {
                            dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000L;
                    }
                }


                    // read viewmodel.endShowR.get() ? View.VISIBLE : View.GONE
                    viewmodelEndShowRVisibility = ((viewmodelEndShowRGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished

        if ((dirtyFlags & 0x800000000L) != 0) {

                // Entered only when startShowC read false. Example: startShowC alone becomes false
                // (dirty 0x4000000) while startShowR is true. The startShowR block was skipped,
                // this read supplies true, and the start line stays VISIBLE. Registering id 16
                // again keeps local field 16 on the current observable.
                if (viewmodel != null) {
                    // read viewmodel.startShowR
                    viewmodelStartShowR = viewmodel.startShowR;
                }
                updateRegistration(16, viewmodelStartShowR);


                if (viewmodelStartShowR != null) {
                    // read viewmodel.startShowR.get()
                    viewmodelStartShowRGet = viewmodelStartShowR.get();
                }
            if((dirtyFlags & 0x60010000L) != 0) {
                if(viewmodelStartShowRGet) {
                        dirtyFlags |= 0x40000000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000000L;
                }
            }
        }
        // Same for the end side, entered when endShowC read false. Example: endShowC alone becomes
        // false (dirty 0x400) while endShowR is true. This read returns true, so endLineVisibility
        // stays VISIBLE, even though mboundView33's own visibility is not rewritten in that pass.
        if ((dirtyFlags & 0x200000000000L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.endShowR
                    viewmodelEndShowR = viewmodel.endShowR;
                }
                updateRegistration(28, viewmodelEndShowR);


                if (viewmodelEndShowR != null) {
                    // read viewmodel.endShowR.get()
                    viewmodelEndShowRGet = viewmodelEndShowR.get();
                }
            if((dirtyFlags & 0x70000000L) != 0) {
                if(viewmodelEndShowRGet) {
                        dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000000L;
                }
            }
        }

        // read (viewmodel.startShowC.get() || viewmodel.startShowR.get()) ? View.VISIBLE : View.GONE
        int startLineVisibility = (((dirtyFlags & 0x64010000L) != 0) && ((viewmodelStartShowCGet) ? (false) : (!viewmodelStartShowRGet))) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        // read (viewmodel.endShowC.get() || viewmodel.endShowR.get()) ? View.VISIBLE : View.GONE
        int endLineVisibility = 0;
        // startLineVisibility, just above, is GONE only when its mask is set and both start flags
        // are false: a true startShowC short-circuits to VISIBLE, and otherwise !startShowR
        // decides. endLineVisibility follows the same rule by forcing endShowRGet to true when
        // endShowC is true and then testing it. So endShowC false and endShowR false gives GONE,
        // and either true gives VISIBLE. The forced value does not reach mboundView33, whose
        // visibility local was computed earlier.
        if ((dirtyFlags & 0x70000400L) != 0) {
            if (viewmodelEndShowCGet) {
                viewmodelEndShowRGet = true;
            }
            if (!viewmodelEndShowRGet) {
                dirtyFlags |= 0x8000000000000000L;
            }
            endLineVisibility = ((viewmodelEndShowRGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Write phase: each view changes only when a bit its value depends on is set. Each write
        // uses the mask of the read that filled its local, so unchanged views are not touched.
        if ((dirtyFlags & 0x60400000L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aPointName, viewmodelExchangeCoreATextGet);
        }
        // Both selection views share the isSelectA mask, so they always flip together.
        if ((dirtyFlags & 0x60004000L) != 0) {

            this.aPointSelect.setVisibility(viewmodelIsSelectAVisibility);
            this.bPointSelect.setVisibility(viewmodelIsSelectAInverseVisibility);
        }
        if ((dirtyFlags & 0x60000100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aPointState, viewmodelExchangeCoreAStateTextGet);
        }
        if ((dirtyFlags & 0x60002000L) != 0) {

            // With no color observable or value, 0 is applied, which makes the text transparent.
            this.aPointState.setTextColor(viewmodelExchangeCoreAStateColorGet);
        }
        if ((dirtyFlags & 0x60000080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bPointName, viewmodelExchangeCoreBTextGet);
        }
        if ((dirtyFlags & 0x60020000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bPointState, viewmodelExchangeCoreBStateTextGet);
        }
        if ((dirtyFlags & 0x60000800L) != 0) {

            this.bPointState.setTextColor(viewmodelExchangeCoreBStateColorGet);
        }
        if ((dirtyFlags & 0x60100000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.faultNumber, viewmodelFaultNumberGet);
        }
        if ((dirtyFlags & 0x60000020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fiberCoreNumber, viewmodelFiberCoreNumberGet);
        }
        if ((dirtyFlags & 0x60200000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.freeNumber, viewmodelFreeNumberGet);
        }
        // Items and layout manager are separate writes on list with separate bits. A cardOrLine
        // change reaches setManager without resending the items, and an items change does not
        // reset the manager.
        if ((dirtyFlags & 0x60000002L) != 0) {

            com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list.FiberCoreListBindings.setItems(this.list, viewmodelItems);
        }
        if ((dirtyFlags & 0x60001000L) != 0) {

            com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list.FiberCoreListBindings.setManager(this.list, viewmodelCardOrLine);
        }
        // mboundView1 and mboundView12 share showExchangeCore's visibility.
        if ((dirtyFlags & 0x62000000L) != 0) {

            this.mboundView1.setVisibility(viewmodelShowExchangeCoreVisibility);
            this.mboundView12.setVisibility(viewmodelShowExchangeCoreVisibility);
        }
        // Attached only under bit 30, set by invalidateAll. The listeners hold this binding, not a
        // model, so they stay valid across setViewmodel. Slots 2 and 6 select the core with true
        // and false, 10 and 11 pick the exchange result true and false, 14 initializes, and 16
        // re-initializes. Slots 26 and 27 start configuration with two different string arguments,
        // 28 resets the start, and 33 to 35 do the same for the end.
        if ((dirtyFlags & 0x40000000L) != 0) {

            this.mboundView10.setOnClickListener(mCallback20);
            this.mboundView11.setOnClickListener(mCallback21);
            this.mboundView14.setOnClickListener(mCallback22);
            this.mboundView16.setOnClickListener(mCallback23);
            this.mboundView2.setOnClickListener(mCallback18);
            this.mboundView26.setOnClickListener(mCallback24);
            this.mboundView27.setOnClickListener(mCallback25);
            this.mboundView28.setOnClickListener(mCallback26);
            this.mboundView33.setOnClickListener(mCallback27);
            this.mboundView34.setOnClickListener(mCallback28);
            this.mboundView35.setOnClickListener(mCallback29);
            this.mboundView6.setOnClickListener(mCallback19);
        }
        // mboundView13 gets the inverted hasFiberCore visibility.
        if ((dirtyFlags & 0x60800000L) != 0) {

            this.mboundView13.setVisibility(viewmodelHasFiberCoreVisibility);
        }
        // mboundView14 is also the initFiberCore button, so it can be clicked only while
        // canFiberCore is true and the view is not GONE.
        if ((dirtyFlags & 0x60000001L) != 0) {

            this.mboundView14.setVisibility(viewmodelCanFiberCoreVisibility);
        }
        if ((dirtyFlags & 0x60040000L) != 0) {

            this.mboundView15.setVisibility(viewmodelIsWarningVisibility);
            this.mboundView17.setVisibility(viewmodelIsWarningVisibility);
        }
        if ((dirtyFlags & 0x60000004L) != 0) {

            this.mboundView18.setVisibility(viewmodelIsRelationWarningVisibility);
            this.mboundView20.setVisibility(viewmodelIsRelationWarningVisibility);
        }
        if ((dirtyFlags & 0x60000040L) != 0) {

            this.mboundView19.setVisibility(viewmodelIsAbnormalWarningVisibility);
        }
        if ((dirtyFlags & 0x60008000L) != 0) {

            this.mboundView21.setVisibility(viewmodelIsBothEndsWarningVisibility);
            this.mboundView22.setVisibility(viewmodelIsBothEndsWarningVisibility);
        }
        if ((dirtyFlags & 0x60080000L) != 0) {

            this.mboundView23.setVisibility(viewmodelHasStartVisibility);
            this.mboundView29.setVisibility(viewmodelHasStartVisibility);
        }
        if ((dirtyFlags & 0x68000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, viewmodelStartNameGet);
        }
        // mboundView25 is written whenever either start flag or the model changes, using
        // startLineVisibility.
        if ((dirtyFlags & 0x64010000L) != 0) {

            this.mboundView25.setVisibility(startLineVisibility);
        }
        // mboundView26, clicked for start configuration with "rong", is visible only while
        // startShowR is true.
        if ((dirtyFlags & 0x60010000L) != 0) {

            this.mboundView26.setVisibility(viewmodelStartShowRVisibility);
        }
        // mboundView27, clicked for start configuration with "cheng", follows startShowC under the
        // narrow mask.
        if ((dirtyFlags & 0x64000000L) != 0) {

            this.mboundView27.setVisibility(viewmodelStartShowCVisibility);
        }
        if ((dirtyFlags & 0x60000010L) != 0) {

            this.mboundView30.setVisibility(viewmodelHasEndVisibility);
            this.mboundView36.setVisibility(viewmodelHasEndVisibility);
        }
        if ((dirtyFlags & 0x61000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView31, viewmodelEndNameGet);
        }
        // mboundView32 gets endLineVisibility under the same mask that computed it.
        if ((dirtyFlags & 0x70000400L) != 0) {

            this.mboundView32.setVisibility(endLineVisibility);
        }
        // mboundView33 follows endShowR; mboundView34 below follows endShowC under its narrow
        // mask.
        if ((dirtyFlags & 0x70000000L) != 0) {

            this.mboundView33.setVisibility(viewmodelEndShowRVisibility);
        }
        if ((dirtyFlags & 0x60000400L) != 0) {

            this.mboundView34.setVisibility(viewmodelEndShowCVisibility);
        }
        if ((dirtyFlags & 0x60000200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.occupyNumber, viewmodelOccupyNumberGet);
        }
        if ((dirtyFlags & 0x60000008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otherNumber, viewmodelOtherNumberGet);
        }
    }
    /**
     * Runs for each click with the id given to its OnClickListener and forwards the click to the
     * model current at click time. Copying mViewmodel into a local keeps the null check and the
     * call on one object. A null model makes every case a no-op, an id outside 1 to 12 does
     * nothing, and the clicked view is not used.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list.FiberCoreListViewModel viewmodel = mViewmodel;



        switch(sourceId) {
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Id 1, from mCallback18 on mboundView2.
                    viewmodel.onSelectCore(true);
                }
                break;
            }
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Id 2, from mCallback19 on mboundView6.
                    viewmodel.onSelectCore(false);
                }
                break;
            }
            case 3: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Ids 3 and 4 come from mboundView10 and mboundView11.
                    viewmodel.onSelectExchangeCoreResult(true);
                }
                break;
            }
            case 4: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onSelectExchangeCoreResult(false);
                }
                break;
            }
            case 5: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Id 5, from mboundView14, which is hidden unless canFiberCore is true.
                    viewmodel.initFiberCore();
                }
                break;
            }
            case 6: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Id 6, from mboundView16.
                    viewmodel.onReInitFiberCore();
                }
                break;
            }
            case 7: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Ids 7 and 8 differ only in the literal passed to onStartConfig; ids 10 and
                    // 11 below pass the same two literals to onEndConfig.
                    viewmodel.onStartConfig("rong");
                }
                break;
            }
            case 8: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onStartConfig("cheng");
                }
                break;
            }
            case 9: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Id 9, from mboundView28.
                    viewmodel.onStartReset();
                }
                break;
            }
            case 10: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Id 10, from mboundView33, which is shown only while endShowR is true.
                    viewmodel.onEndConfig("rong");
                }
                break;
            }
            case 11: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onEndConfig("cheng");
                }
                break;
            }
            case 12: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Id 12, from mboundView35.
                    viewmodel.onEndReset();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * mDirtyFlags above and this second word start with every bit set; the constructor's
     * invalidateAll replaces them with flag 30 and 0. In the mapping below, bit n of mDirtyFlags
     * belongs to local field id n for 0 to 28, bit 29 to the view model variable, and bit 30 to
     * invalidateAll.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.canFiberCore
        flag 1 (0x2L): viewmodel.items
        flag 2 (0x4L): viewmodel.isRelationWarning
        flag 3 (0x8L): viewmodel.otherNumber
        flag 4 (0x10L): viewmodel.hasEnd
        flag 5 (0x20L): viewmodel.fiberCoreNumber
        flag 6 (0x40L): viewmodel.isAbnormalWarning
        flag 7 (0x80L): viewmodel.exchangeCoreBText
        flag 8 (0x100L): viewmodel.exchangeCoreAStateText
        flag 9 (0x200L): viewmodel.occupyNumber
        flag 10 (0x400L): viewmodel.endShowC
        flag 11 (0x800L): viewmodel.exchangeCoreBStateColor
        flag 12 (0x1000L): viewmodel.cardOrLine
        flag 13 (0x2000L): viewmodel.exchangeCoreAStateColor
        flag 14 (0x4000L): viewmodel.isSelectA
        flag 15 (0x8000L): viewmodel.isBothEndsWarning
        flag 16 (0x10000L): viewmodel.startShowR
        flag 17 (0x20000L): viewmodel.exchangeCoreBStateText
        flag 18 (0x40000L): viewmodel.isWarning
        flag 19 (0x80000L): viewmodel.hasStart
        flag 20 (0x100000L): viewmodel.faultNumber
        flag 21 (0x200000L): viewmodel.freeNumber
        flag 22 (0x400000L): viewmodel.exchangeCoreAText
        flag 23 (0x800000L): viewmodel.hasFiberCore
        flag 24 (0x1000000L): viewmodel.endName
        flag 25 (0x2000000L): viewmodel.showExchangeCore
        flag 26 (0x4000000L): viewmodel.startShowC
        flag 27 (0x8000000L): viewmodel.startName
        flag 28 (0x10000000L): viewmodel.endShowR
        flag 29 (0x20000000L): viewmodel
        flag 30 (0x40000000L): null
    flag mapping end*/
}
