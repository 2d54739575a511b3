/*
 * Binds one list-item layout to a NewOpticalFiberItemViewModel whose eleven MutableLiveData values
 * feed the text, visibility, text colour, background and margins of the item's views, and sends a
 * click on the root layout to a NewOpticalFiberActionsListener. Setters and LiveData change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, rereads only the changed values, re-points the LiveData observers and writes
 * the values to the views. Bits 0x1 to 0x400 stand for LiveData slots 0 to 10, 0x800 for the
 * listener, 0x1000 for the view model and 0x2000 for a full refresh.
 */
package com.obvibex.oss2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvibex.oss2.BR;
import com.obvibex.oss2.R;

public class IncreaseNewOpticalFiberItemBindingImpl extends IncreaseNewOpticalFiberItemBinding implements com.obvibex.oss2.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts that need their own binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, keyed by resource id and mapped to
        // their slot in the bindings array; slots 13 to 16 are filled this way and the lower slots
        // from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.virtual_line_v, 13);
        sViewsWithIds.put(R.id.click, 14);
        sViewsWithIds.put(R.id.view, 15);
        sViewsWithIds.put(R.id.line_v, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback45;

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces that with
     * 0x2000 before any binding pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IncreaseNewOpticalFiberItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 17-slot array, so the indices 0 to 16 read in the
        // private constructor must match this count and the layout's numbering.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private IncreaseNewOpticalFiberItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observed LiveData slots (ids 0 to 10) that
        // updateLiveDataRegistration and onFieldChange share; the array slots listed here are
        // handed to the base constructor in its parameter order.
        super(bindingComponent, root, 11
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags the layout used to locate these views, now that each view is held in a
        // field.
        this.lineH.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.name.setTag(null);
        this.superName.setTag(null);
        this.superType.setTag(null);
        this.type.setTag(null);
        this.virtualSuperName.setTag(null);
        this.virtualSuperType.setTag(null);
        // Attaches this binding to root so that it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback45 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, which writes every view and also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2000 is set, yet every mask tested in executeBindings includes 0x2000
                // (through 0x3000), so all values are reread and all views rewritten.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A bit still set by a setter, a LiveData change or invalidateAll means
            // executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberActionsListener) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberActionsListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // A new listener needs no view update, because the click handler reads mListener at
            // the moment of the click.
            mDirtyFlags |= 0x800L;
        }
        // Tells callbacks registered on this binding that the variable changed.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberItemViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x1000 is part of every read block's mask, so a new view model causes all eleven
            // LiveData values to be fetched again and their observers to move to the new objects.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so case
        // n must stay paired with the read block that registers slot n; returning true makes the
        // base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSuperType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelIsVirtual((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelMargin((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewmodelSuperNameColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewmodelShowSub((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewmodelItemMargin((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewmodelSuperName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewmodelSuperTypeBg((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 9 :
                return onChangeViewmodelNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewmodelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Ids outside 0 to 10 are ignored and cause no rebind.
        return false;
    }
    /**
     * Each of these handlers sets a single bit, here 0x1 for slot 0, so the next pass rereads only
     * that value and updates only the views that use it.
     */
    private boolean onChangeViewmodelSuperType(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelSuperType, int fieldId) {
        // LiveData observers report their changes with BR._all, so this is the branch that marks
        // the slot dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelType(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsVirtual(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsVirtual, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMargin(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelMargin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSuperNameColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelSuperNameColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowSub(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowSub, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelItemMargin(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelItemMargin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSuperName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelSuperName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSuperTypeBg(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewmodelSuperTypeBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: the name value changes, onFieldChange(10) sets 0x400, and executeBindings then
     * enters only the 0x3400 read block and the 0x3400 setText on name, skipping every other
     * block.
     */
    private boolean onChangeViewmodelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelName, int fieldId) {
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
        // Takes the snapshot and clears it under the lock, so a change that arrives during this
        // pass sets a fresh bit and schedules another pass instead of being lost to a later reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSuperType = null;
        java.lang.String viewmodelSuperTypeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelType = null;
        java.lang.String viewmodelTypeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsVirtual = null;
        java.lang.Boolean viewmodelIsVirtualGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsVirtualGetValue = false;
        int viewmodelIsVirtualViewVISIBLEViewGONE = 0;
        int viewmodelIsVirtualViewGONEViewVISIBLE = 0;
        com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberActionsListener listener = mListener;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelMargin = null;
        java.lang.Integer viewmodelMarginGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelSuperNameColor = null;
        int viewmodelSuperNameColorGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelNumber = null;
        java.lang.String viewmodelNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSuperName = null;
        java.lang.String viewmodelSuperNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelItemMargin = null;
        java.lang.Integer viewmodelItemMarginGetValue = null;
        // The local copy keeps the whole pass on one view model even if setViewmodel is called
        // during it.
        com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberItemViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewmodelSuperTypeBg = null;
        android.graphics.drawable.Drawable viewmodelSuperTypeBgGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelShowSub = null;
        java.lang.Boolean viewmodelShowSubGetValue = null;
        int viewmodelShowSubViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelShowSubGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelName = null;
        java.lang.String viewmodelNameGetValue = null;

        // Each read block runs when its own bit or 0x3000 (new view model or full refresh) is set.
        // With a null view model the LiveData stays null, the slot's registration is dropped and
        // the value stays null.
        if (((dirtyFlags & 0x3001L) != 0) || ((dirtyFlags & 0x3000L) != 0)) {

                if (viewmodel != null) {
                    // read viewmodel.superType
                    viewmodelSuperType = viewmodel.getSuperType();
                }
                // Registering slot 0 points the observer at the current LiveData and drops the one
                // from any earlier view model, so later changes arrive as onFieldChange(0).
                updateLiveDataRegistration(0, viewmodelSuperType);

                if (viewmodelSuperType != null) {
                    // read viewmodel.superType.getValue()
                    viewmodelSuperTypeGetValue = viewmodelSuperType.getValue();
                }
        }
        if (((dirtyFlags & 0x3002L) != 0) || ((dirtyFlags & 0x3000L) != 0)) {

                if (viewmodel != null) {
                    // read viewmodel.type
                    viewmodelType = viewmodel.getType();
                }
                updateLiveDataRegistration(1, viewmodelType);

                if (viewmodelType != null) {
                    // read viewmodel.type.getValue()
                    viewmodelTypeGetValue = viewmodelType.getValue();
                }
        }
        // safeUnbox maps a null isVirtual to false, so an unset value gives mboundView1 GONE and
        // mboundView5 VISIBLE; true gives the opposite.
        if (((dirtyFlags & 0x3004L) != 0) || ((dirtyFlags & 0x3000L) != 0)) {

                if (viewmodel != null) {
                    // read viewmodel.isVirtual
                    viewmodelIsVirtual = viewmodel.getIsVirtual();
                }
                updateLiveDataRegistration(2, viewmodelIsVirtual);

                if (viewmodelIsVirtual != null) {
                    // read viewmodel.isVirtual.getValue()
                    viewmodelIsVirtualGetValue = viewmodelIsVirtual.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isVirtual.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewmodelIsVirtualGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsVirtualGetValue);
            if((dirtyFlags & 0x3004L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsVirtualGetValue) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isVirtual.getValue()) ? View.GONE : View.VISIBLE
                viewmodelIsVirtualViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxViewmodelIsVirtualGetValue ? View.GONE : View.VISIBLE;
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isVirtual.getValue()) ? View.VISIBLE : View.GONE
                viewmodelIsVirtualViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewmodelIsVirtualGetValue ? View.VISIBLE : View.GONE;
        }
        // The margin stays a boxed Integer, so a null value reaches
        // NewOpticalFiberBindings.setMargin as null.
        if (((dirtyFlags & 0x3008L) != 0) || ((dirtyFlags & 0x3000L) != 0)) {

                if (viewmodel != null) {
                    // read viewmodel.margin
                    viewmodelMargin = viewmodel.getMargin();
                }
                updateLiveDataRegistration(3, viewmodelMargin);

                if (viewmodelMargin != null) {
                    // read viewmodel.margin.getValue()
                    viewmodelMarginGetValue = viewmodelMargin.getValue();
                }
        }
        if (((dirtyFlags & 0x3010L) != 0) || ((dirtyFlags & 0x3000L) != 0)) {

                if (viewmodel != null) {
                    // read viewmodel.superNameColor
                    viewmodelSuperNameColor = viewmodel.getSuperNameColor();
                }
                updateLiveDataRegistration(4, viewmodelSuperNameColor);

                // A null LiveData leaves the colour at 0, and safeUnbox also gives 0 for a null
                // value; as an ARGB colour, 0 is fully transparent text.
                if (viewmodelSuperNameColor != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.superNameColor.getValue())
                    viewmodelSuperNameColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelSuperNameColor.getValue());
                }
        }
        // A null or false showSub gives GONE for lineH, name and type; only true shows them.
        if (((dirtyFlags & 0x3020L) != 0) || ((dirtyFlags & 0x3000L) != 0)) {

                if (viewmodel != null) {
                    // read viewmodel.showSub
                    viewmodelShowSub = viewmodel.getShowSub();
                }
                updateLiveDataRegistration(5, viewmodelShowSub);

                if (viewmodelShowSub != null) {
                    // read viewmodel.showSub.getValue()
                    viewmodelShowSubGetValue = viewmodelShowSub.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showSub.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewmodelShowSubGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowSubGetValue);
            if((dirtyFlags & 0x3020L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewmodelShowSubGetValue) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showSub.getValue()) ? View.VISIBLE : View.GONE
                viewmodelShowSubViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewmodelShowSubGetValue ? View.VISIBLE : View.GONE;
        }
        // Like margin, itemMargin is passed on boxed, here to mboundView5 through setItemMargin.
        if (((dirtyFlags & 0x3040L) != 0) || ((dirtyFlags & 0x3000L) != 0)) {

                if (viewmodel != null) {
                    // read viewmodel.itemMargin
                    viewmodelItemMargin = viewmodel.getItemMargin();
                }
                updateLiveDataRegistration(6, viewmodelItemMargin);

                if (viewmodelItemMargin != null) {
                    // read viewmodel.itemMargin.getValue()
                    viewmodelItemMarginGetValue = viewmodelItemMargin.getValue();
                }
        }
        if (((dirtyFlags & 0x3080L) != 0) || ((dirtyFlags & 0x3000L) != 0)) {

                if (viewmodel != null) {
                    // read viewmodel.superName
                    viewmodelSuperName = viewmodel.getSuperName();
                }
                updateLiveDataRegistration(7, viewmodelSuperName);

                if (viewmodelSuperName != null) {
                    // read viewmodel.superName.getValue()
                    viewmodelSuperNameGetValue = viewmodelSuperName.getValue();
                }
        }
        if (((dirtyFlags & 0x3100L) != 0) || ((dirtyFlags & 0x3000L) != 0)) {

                if (viewmodel != null) {
                    // read viewmodel.superTypeBg
                    viewmodelSuperTypeBg = viewmodel.getSuperTypeBg();
                }
                updateLiveDataRegistration(8, viewmodelSuperTypeBg);

                if (viewmodelSuperTypeBg != null) {
                    // read viewmodel.superTypeBg.getValue()
                    viewmodelSuperTypeBgGetValue = viewmodelSuperTypeBg.getValue();
                }
        }
        // The one number value feeds two TextViews, mboundView2 and mboundView7.
        if (((dirtyFlags & 0x3200L) != 0) || ((dirtyFlags & 0x3000L) != 0)) {

                if (viewmodel != null) {
                    // read viewmodel.number
                    viewmodelNumber = viewmodel.getNumber();
                }
                updateLiveDataRegistration(9, viewmodelNumber);

                if (viewmodelNumber != null) {
                    // read viewmodel.number.getValue()
                    viewmodelNumberGetValue = viewmodelNumber.getValue();
                }
        }
        if (((dirtyFlags & 0x3400L) != 0) || ((dirtyFlags & 0x3000L) != 0)) {

                if (viewmodel != null) {
                    // read viewmodel.name
                    viewmodelName = viewmodel.getName();
                }
                updateLiveDataRegistration(10, viewmodelName);

                if (viewmodelName != null) {
                    // read viewmodel.name.getValue()
                    viewmodelNameGetValue = viewmodelName.getValue();
                }
        }
        // View writes run only for bits still set in the snapshot, so each value read above goes
        // only to the views that depend on it.
        if ((dirtyFlags & 0x3020L) != 0) {

            this.lineH.setVisibility(viewmodelShowSubViewVISIBLEViewGONE);
            this.name.setVisibility(viewmodelShowSubViewVISIBLEViewGONE);
            this.type.setVisibility(viewmodelShowSubViewVISIBLEViewGONE);
        }
        // The click callback is one fixed object, so it is attached only on a full refresh, which
        // the constructor triggers once.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.mboundView0.setOnClickListener(mCallback45);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            this.mboundView1.setVisibility(viewmodelIsVirtualViewVISIBLEViewGONE);
            // The two layouts always take opposite visibilities, so exactly one of them is shown.
            this.mboundView5.setVisibility(viewmodelIsVirtualViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelNumberGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewmodelNumberGetValue);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberBindings.setItemMargin(this.mboundView5, viewmodelItemMarginGetValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberBindings.setMargin(this.mboundView6, viewmodelMarginGetValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewmodelNameGetValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.superName, viewmodelSuperNameGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.virtualSuperName, viewmodelSuperNameGetValue);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            // superType and virtualSuperType get the same background here and the same text and
            // colour below, which keeps the two label variants alike.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.superType, viewmodelSuperTypeBgGetValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.virtualSuperType, viewmodelSuperTypeBgGetValue);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.superType, viewmodelSuperTypeGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.virtualSuperType, viewmodelSuperTypeGetValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            // Both type labels take their text colour from the superNameColor value.
            this.superType.setTextColor(viewmodelSuperNameColorGetValue);
            this.virtualSuperType.setTextColor(viewmodelSuperNameColorGetValue);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.type, viewmodelTypeGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberActionsListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onOptLogicPair();
        }
    }
}
