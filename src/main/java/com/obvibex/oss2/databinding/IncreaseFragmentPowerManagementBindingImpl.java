/*
 * Binds a four-tab power-management screen to PowerManagementViewModel. The view model's
 * ObservableInt fields are registered in numbered slots, and onFieldChange turns each change
 * notification into a bit in mDirtyFlags and requests a rebind. executeBindings then takes a
 * snapshot of those bits and recomputes only the view properties they gate. From the current type
 * it decides which tab text gets the select colour and which indicator view and included
 * sub-layout is visible. Clicks go through small listener objects that carry an id back to
 * _internalCallbackOnClick, which changes the type or saves, and that in turn drives the next
 * rebind. The view model is also pushed down to the four included bindings, and their own pending
 * work runs after this one's.
 */
package com.obvibex.oss2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.BR;

public class IncreaseFragmentPowerManagementBindingImpl extends IncreaseFragmentPowerManagementBinding implements com.obvibex.oss2.generated.callback.OnClickListener.Listener {

    /**
     * Describes the four included sub-layouts: their include tags, the binding-array slots they
     * fill, and their layout resources.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 15 slots, indices 0 to 14. The includes live inside the view at index 9
        // and land in slots 11 to 14, which the private constructor casts to sub1 to sub4.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(9, 
            new String[] {"increase_fragment_power_management_sub1", "increase_fragment_power_management_sub2", "increase_fragment_power_management_sub3", "increase_fragment_power_management_sub4"},
            new int[] {11, 12, 13, 14},
            new int[] {com.obvibex.oss2.R.layout.increase_fragment_power_management_sub1, com.obvibex.oss2.R.layout.increase_fragment_power_management_sub2, com.obvibex.oss2.R.layout.increase_fragment_power_management_sub3, com.obvibex.oss2.R.layout.increase_fragment_power_management_sub4});
        // No views are located by id alone; every bound view comes from a tagged slot.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Save button; its click listener carries id 5, which calls onSave on the view model.
     */
    @NonNull
    private final android.widget.Button mboundView10;
    /**
     * mboundView2, 4, 6 and 8 are shown only while the type is 1, 2, 3 or 4 respectively, and are
     * otherwise GONE.
     */
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.view.View mboundView8;
    /**
     * Container holding the four included sub-layouts; at most one of them is VISIBLE at a time,
     * chosen by type.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    /**
     * The numbers in the field names do not match the click ids: mCallback50 to mCallback53 send
     * ids 1 to 4, and mCallback54 sends id 5.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public IncreaseFragmentPowerManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the 15-slot array, inflating the included
        // layouts into their bindings at slots 11 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private IncreaseFragmentPowerManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 slots (0 to 11) are the ids used by updateRegistration and switched on in
        // onFieldChange.
        super(bindingComponent, root, 12
            , (com.obvibex.oss2.databinding.IncreaseFragmentPowerManagementSub1Binding) bindings[11]
            , (com.obvibex.oss2.databinding.IncreaseFragmentPowerManagementSub2Binding) bindings[12]
            , (com.obvibex.oss2.databinding.IncreaseFragmentPowerManagementSub3Binding) bindings[13]
            , (com.obvibex.oss2.databinding.IncreaseFragmentPowerManagementSub4Binding) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // mapBindings found each view through its layout tag, so the tag is cleared once the view
        // is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Links each included binding to this one as a contained child binding.
        setContainedBinding(this.sub1);
        setContainedBinding(this.sub2);
        setContainedBinding(this.sub3);
        setContainedBinding(this.sub4);
        this.type1.setTag(null);
        this.type2.setTag(null);
        this.type3.setTag(null);
        this.type4.setTag(null);
        // Attaches this binding to the root view, so that a later bind lookup on the same view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback52 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 3);
        // Each listener reports its fixed id to _internalCallbackOnClick on this binding; ids 1 to
        // 4 select a tab and id 5 saves.
        mCallback50 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 1);
        mCallback54 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 5);
        mCallback53 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 4);
        mCallback51 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 2);
        // Runs after every field is assigned, because invalidateAll reaches the sub-bindings and
        // requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 12. Every mask tested in executeBindings includes 0x1000 (for
                // example 0x1883 and 0x1810), so a full invalidation recomputes every property and
                // also attaches the click listeners, which no other flag does.
                mDirtyFlags = 0x1000L;
        }
        // Forces each included layout to rebind fully as well.
        sub1.invalidateAll();
        sub2.invalidateAll();
        sub3.invalidateAll();
        sub4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed local flag is enough; otherwise a pending rebind in any one included
            // binding still counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sub1.hasPendingBindings()) {
            return true;
        }
        if (sub2.hasPendingBindings()) {
            return true;
        }
        if (sub3.hasPendingBindings()) {
            return true;
        }
        if (sub4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewmodel variable is accepted. Any other id returns false and changes nothing,
        // so a caller setting variables by id can tell the variable was not used here.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.mc.resourcesv2.auto.power.PowerManagementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.mc.resourcesv2.auto.power.PowerManagementViewModel Viewmodel) {
        // Slot 11 listens to the model object itself. Registering a new object in the slot
        // detaches the listener from the previous one, and null leaves the slot empty.
        updateRegistration(11, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Flag 11 appears in every recompute mask that reads the model, so the next pass
            // rereads all its fields.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewmodel);
        // Only schedules executeBindings; the views are not updated synchronously here.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Propagated so that the included bindings follow the same lifecycle owner as this
        // binding.
        sub1.setLifecycleOwner(lifecycleOwner);
        sub2.setLifecycleOwner(lifecycleOwner);
        sub3.setLifecycleOwner(lifecycleOwner);
        sub4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot id picks the handler that sets the matching dirty bit from the flag mapping
        // below; a true return tells the base class to schedule a rebind. Unknown slots return
        // false and are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelType((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewmodelNormalColor((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeSub3((com.obvibex.oss2.databinding.IncreaseFragmentPowerManagementSub3Binding) object, fieldId);
            case 3 :
                return onChangeSub1((com.obvibex.oss2.databinding.IncreaseFragmentPowerManagementSub1Binding) object, fieldId);
            case 4 :
                return onChangeViewmodelType1Visibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeSub4((com.obvibex.oss2.databinding.IncreaseFragmentPowerManagementSub4Binding) object, fieldId);
            case 6 :
                return onChangeSub2((com.obvibex.oss2.databinding.IncreaseFragmentPowerManagementSub2Binding) object, fieldId);
            case 7 :
                return onChangeViewmodelSelectColor((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewmodelType4Visibility((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewmodelType3Visibility((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewmodelType2Visibility((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewmodel((com.mc.resourcesv2.auto.power.PowerManagementViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelType(androidx.databinding.ObservableInt ViewmodelType, int fieldId) {
        // An ObservableInt reports a value change with BR._all, so only that marks flag 0. Any
        // other field id returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNormalColor(androidx.databinding.ObservableInt ViewmodelNormalColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSub3(com.obvibex.oss2.databinding.IncreaseFragmentPowerManagementSub3Binding Sub3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSub1(com.obvibex.oss2.databinding.IncreaseFragmentPowerManagementSub1Binding Sub1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelType1Visibility(androidx.databinding.ObservableInt ViewmodelType1Visibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSub4(com.obvibex.oss2.databinding.IncreaseFragmentPowerManagementSub4Binding Sub4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSub2(com.obvibex.oss2.databinding.IncreaseFragmentPowerManagementSub2Binding Sub2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSelectColor(androidx.databinding.ObservableInt ViewmodelSelectColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelType4Visibility(androidx.databinding.ObservableInt ViewmodelType4Visibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelType3Visibility(androidx.databinding.ObservableInt ViewmodelType3Visibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelType2Visibility(androidx.databinding.ObservableInt ViewmodelType2Visibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.mc.resourcesv2.auto.power.PowerManagementViewModel Viewmodel, int fieldId) {
        // Only a whole-object notification on the model sets flag 11; a change reported for one
        // named property of the model is ignored by this handler.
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
            // Reading and clearing under the same lock means that a flag set by another thread
            // during this pass survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mc.resourcesv2.auto.power.PowerManagementViewModel viewmodel = mViewmodel;
        boolean viewmodelTypeEquals1 = false;
        boolean viewmodelTypeEquals2 = false;
        boolean viewmodelTypeEquals3 = false;
        boolean viewmodelTypeEquals4 = false;
        int viewmodelType1VisibilityViewVISIBLEViewGONE = 0;
        int viewmodelType2VisibilityViewVISIBLEViewGONE = 0;
        int viewmodelType3VisibilityViewVISIBLEViewGONE = 0;
        int viewmodelType4VisibilityViewVISIBLEViewGONE = 0;
        int viewmodelType1VisibilityInt = 0;
        int viewmodelType2VisibilityInt = 0;
        int viewmodelType3VisibilityInt = 0;
        int viewmodelType4VisibilityInt = 0;
        int viewmodelNormalColorInt = 0;
        int viewmodelSelectColorInt = 0;
        int viewmodelTypeColor1 = 0;
        int viewmodelTypeColor2 = 0;
        int viewmodelTypeColor3 = 0;
        int viewmodelTypeColor4 = 0;

        // 0x1f93 is flags 0, 1, 4, 7, 8, 9, 10, 11 and 12. Changes that come only from the
        // sub-binding flags 2, 3, 5 and 6 skip all view-model reads.
        if ((dirtyFlags & 0x1f93L) != 0) {
            // 0x1883 covers type, normalColor, selectColor, the model and full invalidation, which
            // are all the inputs to the tab colours and the indicator visibility.
            if ((dirtyFlags & 0x1883L) != 0) {
                androidx.databinding.ObservableInt viewmodelType = null;
                if (viewmodel != null) {
                    // read viewmodel.type
                    viewmodelType = viewmodel.type;
                }
                // Slot 0 is re-registered on every pass, so a model whose type field now points to
                // a different ObservableInt is observed afresh.
                updateRegistration(0, viewmodelType);

                int viewmodelTypeInt = 0;
                if (viewmodelType != null) {
                    // read viewmodel.type.get()
                    viewmodelTypeInt = viewmodelType.get();
                }
                // With a null model or null type field the value stays 0. Then no equality holds,
                // every indicator and sub-layout becomes GONE, and every tab text gets the normal
                // colour.
                viewmodelTypeEquals1 = viewmodelTypeInt == 1;
                viewmodelTypeEquals3 = viewmodelTypeInt == 3;
                viewmodelTypeEquals4 = viewmodelTypeInt == 4;
                viewmodelTypeEquals2 = viewmodelTypeInt == 2;
                if ((dirtyFlags & 0x1801L) != 0) {
                    // Bits from 0x2000 upward are never stored in mDirtyFlags; they are set only
                    // in this local copy to record which branch each comparison took. Below, the
                    // colour reads test the "not equal" bits 0x20000, 0x80000, 0x200000 and
                    // 0x800000 (mask 0xaa0000) and the "equal" bits 0x40000, 0x100000, 0x400000
                    // and 0x1000000 (mask 0x1540000).
                    dirtyFlags |= viewmodelTypeEquals1 ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x1883L) != 0) {
                    dirtyFlags |= viewmodelTypeEquals1 ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x1883L) != 0) {
                    dirtyFlags |= viewmodelTypeEquals3 ? 0x1000000L : 0x800000L;
                }
                if ((dirtyFlags & 0x1801L) != 0) {
                    dirtyFlags |= viewmodelTypeEquals3 ? 0x4000000L : 0x2000000L;
                }
                if ((dirtyFlags & 0x1883L) != 0) {
                    dirtyFlags |= viewmodelTypeEquals4 ? 0x400000L : 0x200000L;
                }
                if ((dirtyFlags & 0x1801L) != 0) {
                    dirtyFlags |= viewmodelTypeEquals4 ? 0x10000000L : 0x8000000L;
                }
                if ((dirtyFlags & 0x1801L) != 0) {
                    dirtyFlags |= viewmodelTypeEquals2 ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x1883L) != 0) {
                    dirtyFlags |= viewmodelTypeEquals2 ? 0x40000L : 0x20000L;
                }
                // The visibility values are needed only when type, the model or full invalidation
                // changed (mask 0x1801); a colour-only change leaves them unset and unused.
                if ((dirtyFlags & 0x1801L) != 0) {
                    // read viewmodel.type == n ? View.VISIBLE : View.GONE
                    viewmodelType1VisibilityViewVISIBLEViewGONE = ((viewmodelTypeEquals1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    viewmodelType3VisibilityViewVISIBLEViewGONE = ((viewmodelTypeEquals3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    viewmodelType4VisibilityViewVISIBLEViewGONE = ((viewmodelTypeEquals4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    viewmodelType2VisibilityViewVISIBLEViewGONE = ((viewmodelTypeEquals2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // Each tab text's own visibility comes from a separate ObservableInt, read and
            // registered only when that field (flag 4 here), the model or full invalidation is
            // dirty.
            if ((dirtyFlags & 0x1810L) != 0) {
                androidx.databinding.ObservableInt viewmodelType1Visibility = null;
                if (viewmodel != null) {
                    // read viewmodel.type1Visibility
                    viewmodelType1Visibility = viewmodel.type1Visibility;
                }
                updateRegistration(4, viewmodelType1Visibility);

                if (viewmodelType1Visibility != null) {
                    // read viewmodel.type1Visibility.get()
                    viewmodelType1VisibilityInt = viewmodelType1Visibility.get();
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                androidx.databinding.ObservableInt viewmodelType4Visibility = null;
                if (viewmodel != null) {
                    // read viewmodel.type4Visibility
                    viewmodelType4Visibility = viewmodel.type4Visibility;
                }
                updateRegistration(8, viewmodelType4Visibility);

                if (viewmodelType4Visibility != null) {
                    // read viewmodel.type4Visibility.get()
                    viewmodelType4VisibilityInt = viewmodelType4Visibility.get();
                }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                androidx.databinding.ObservableInt viewmodelType3Visibility = null;
                if (viewmodel != null) {
                    // read viewmodel.type3Visibility
                    viewmodelType3Visibility = viewmodel.type3Visibility;
                }
                updateRegistration(9, viewmodelType3Visibility);

                if (viewmodelType3Visibility != null) {
                    // read viewmodel.type3Visibility.get()
                    viewmodelType3VisibilityInt = viewmodelType3Visibility.get();
                }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                androidx.databinding.ObservableInt viewmodelType2Visibility = null;
                if (viewmodel != null) {
                    // read viewmodel.type2Visibility
                    viewmodelType2Visibility = viewmodel.type2Visibility;
                }
                updateRegistration(10, viewmodelType2Visibility);

                if (viewmodelType2Visibility != null) {
                    // read viewmodel.type2Visibility.get()
                    viewmodelType2VisibilityInt = viewmodelType2Visibility.get();
                }
            }
        }
        // The normal colour is read only if at least one tab is unselected. For example, type 2
        // sets 0x80000, 0x200000 and 0x800000, so it is read, and a type outside 1 to 4 sets all
        // four "not equal" bits.
        if ((dirtyFlags & 0xaa0000L) != 0) {
            androidx.databinding.ObservableInt viewmodelNormalColor = null;
            if (viewmodel != null) {
                // read viewmodel.normalColor
                viewmodelNormalColor = viewmodel.normalColor;
            }
            updateRegistration(1, viewmodelNormalColor);

            if (viewmodelNormalColor != null) {
                // read viewmodel.normalColor.get()
                viewmodelNormalColorInt = viewmodelNormalColor.get();
            }
        }
        // The select colour is read and slot 7 registered only if some tab matches the type, so
        // for a type outside 1 to 4 this block is skipped and the colour stays 0, unused.
        if ((dirtyFlags & 0x1540000L) != 0) {
            androidx.databinding.ObservableInt viewmodelSelectColor = null;
            if (viewmodel != null) {
                // read viewmodel.selectColor
                viewmodelSelectColor = viewmodel.selectColor;
            }
            updateRegistration(7, viewmodelSelectColor);

            if (viewmodelSelectColor != null) {
                // read viewmodel.selectColor.get()
                viewmodelSelectColorInt = viewmodelSelectColor.get();
            }
        }
        // Worked example: with type 3, tab three gets the select colour and tabs one, two and four
        // get the normal colour. Both ints were read because both bit groups were set above.
        if ((dirtyFlags & 0x1883L) != 0) {
            // read viewmodel.type == n ? viewmodel.selectColor : viewmodel.normalColor
            viewmodelTypeColor2 = ((viewmodelTypeEquals2) ? (viewmodelSelectColorInt) : (viewmodelNormalColorInt));
            viewmodelTypeColor3 = ((viewmodelTypeEquals3) ? (viewmodelSelectColorInt) : (viewmodelNormalColorInt));
            viewmodelTypeColor1 = ((viewmodelTypeEquals1) ? (viewmodelSelectColorInt) : (viewmodelNormalColorInt));
            viewmodelTypeColor4 = ((viewmodelTypeEquals4) ? (viewmodelSelectColorInt) : (viewmodelNormalColorInt));
        }
        // Indicator views and included sub-layouts share the same value per tab, so a tab's marker
        // and its content panel appear and hide together.
        if ((dirtyFlags & 0x1801L) != 0) {
            this.mboundView2.setVisibility(viewmodelType1VisibilityViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewmodelType2VisibilityViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewmodelType3VisibilityViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(viewmodelType4VisibilityViewVISIBLEViewGONE);
            this.sub1.getRoot().setVisibility(viewmodelType1VisibilityViewVISIBLEViewGONE);
            this.sub2.getRoot().setVisibility(viewmodelType2VisibilityViewVISIBLEViewGONE);
            this.sub3.getRoot().setVisibility(viewmodelType3VisibilityViewVISIBLEViewGONE);
            this.sub4.getRoot().setVisibility(viewmodelType4VisibilityViewVISIBLEViewGONE);
        }
        // The click listeners are fixed objects, so they are attached only on full invalidation
        // (flag 12) rather than on every pass.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.mboundView10.setOnClickListener(mCallback54);
            this.type1.setOnClickListener(mCallback50);
            this.type2.setOnClickListener(mCallback51);
            this.type3.setOnClickListener(mCallback52);
            this.type4.setOnClickListener(mCallback53);
        }
        // Whenever the model is replaced or everything is invalidated, each included binding gets
        // the same model instance.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.sub1.setViewmodel(viewmodel);
            this.sub2.setViewmodel(viewmodel);
            this.sub3.setViewmodel(viewmodel);
            this.sub4.setViewmodel(viewmodel);
        }
        if ((dirtyFlags & 0x1883L) != 0) {
            this.type1.setTextColor(viewmodelTypeColor1);
            this.type2.setTextColor(viewmodelTypeColor2);
            this.type3.setTextColor(viewmodelTypeColor3);
            this.type4.setTextColor(viewmodelTypeColor4);
        }
        // The type1Visibility value is passed straight to setVisibility, so the model is expected
        // to store one of View's visibility constants there; a null field or model gives 0, which
        // is VISIBLE.
        if ((dirtyFlags & 0x1810L) != 0) {
            this.type1.setVisibility(viewmodelType1VisibilityInt);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            this.type2.setVisibility(viewmodelType2VisibilityInt);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            this.type3.setVisibility(viewmodelType3VisibilityInt);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            this.type4.setVisibility(viewmodelType4VisibilityInt);
        }
        // Runs after this binding's own updates, so the sub-bindings see the model just set on
        // them when they rebind.
        executeBindingsOn(sub1);
        executeBindingsOn(sub2);
        executeBindingsOn(sub3);
        executeBindingsOn(sub4);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.mc.resourcesv2.auto.power.PowerManagementViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;

        // The model is read once into a local so that a concurrent setViewmodel cannot swap it
        // mid-call. Every branch skips the action when no model is set, and an unknown id does
        // nothing.
        switch(sourceId) {
            case 3: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.setType(3);
                }
                break;
            }
            case 4: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.setType(4);
                }
                break;
            }
            case 5: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // Id 5 comes only from the save button's listener.
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onSave();
                }
                break;
            }
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.setType(1);
                }
                break;
            }
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.setType(2);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.type
        flag 1 (0x2L): viewmodel.normalColor
        flag 2 (0x4L): sub3
        flag 3 (0x8L): sub1
        flag 4 (0x10L): viewmodel.type1Visibility
        flag 5 (0x20L): sub4
        flag 6 (0x40L): sub2
        flag 7 (0x80L): viewmodel.selectColor
        flag 8 (0x100L): viewmodel.type4Visibility
        flag 9 (0x200L): viewmodel.type3Visibility
        flag 10 (0x400L): viewmodel.type2Visibility
        flag 11 (0x800L): viewmodel
        flag 12 (0x1000L): null
    flag mapping end*/
}
