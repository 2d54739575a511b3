/*
 * Keeps the card layout's six views in step with one view model: each of the eight observable
 * values read from it feeds one view property, either text, text colour or background. A ten-bit
 * dirty mask in mDirtyFlags ties the methods together: the onChange handlers set one bit per
 * observable, setViewmodel sets bit 8 and invalidateAll sets bit 9. executeBindings swaps the mask
 * for zero and rereads only the values whose own bit, or bit 8 or 9, is set. Its
 * updateRegistration calls move the change listeners onto the observables the current model holds,
 * so onFieldChange keeps firing for the matching slot.
 */
package com.obvibex.oss2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.BR;

/**
 * Binds main to stateBg, mboundView1 to number and stateTextColor, and mboundView2 to
 * relationNumber and relationNumberColor. mboundView3, mboundView4 and mboundView5 take the
 * leftTopBg, rightBottomBg and border backgrounds.
 */
public class IncreaseItemFiberCoreConfigCardBindingImpl extends IncreaseItemFiberCoreConfigCardBinding {

    /**
     * Both static tables are null, so mapBindings finds views only by their binding indices, with
     * no included layouts and no views looked up by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * These are the views at binding indices 1 to 5; main, at index 0, is held by the base class.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView5;

    /**
     * mapBindings scans root and returns an array of six slots, indices 0 to 5, which the private
     * constructor unpacks.
     */
    public IncreaseItemFiberCoreConfigCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IncreaseItemFiberCoreConfigCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots, matching local field ids 0 to 7 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Each setTag(null) clears the tag mapBindings matched on to find that view.
        this.main.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        // setRootTag links root to this binding so the binding can later be found from the view.
        setRootTag(root);
        // Must come last. Field initialisation has already put all ones in mDirtyFlags by this
        // point, and this call replaces that with the invalidate bit 0x200 and requests the first
        // pass.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so earlier pending bits are dropped. 0x200 alone still matches
     * every field mask in executeBindings, so all eight values are reread and every view is
     * rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Checks only this binding's own mask; any set bit, including one from a change not yet drawn,
     * gives true.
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
     * Only BR.viewmodel is accepted, and the cast throws ClassCastException for a non-null object
     * of another type. Any other id returns false with no state change.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config.FiberCoreConfigCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before marking bit 0x100, so the pass that requestRebind schedules reads
     * the new model. 0x100 is in every field mask, so all eight values are reread. A null model
     * makes every read fall back to null or 0, passing null texts and drawables and colour 0 to
     * the views.
     */
    @Override
    public void setViewmodel(@Nullable com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config.FiberCoreConfigCardViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells listeners on this binding that its viewmodel property changed, before the rebind
        // is requested.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Called for a change on the observable registered under localFieldId. The cases follow the
     * updateRegistration slot ids in executeBindings, so reordering one side without the other
     * marks the wrong bit. Ids outside 0 to 7 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelRelationNumber((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewmodelRelationNumberColor((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewmodelLeftTopBg((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeViewmodelNumber((androidx.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewmodelStateTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewmodelStateBg((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 6 :
                return onChangeViewmodelBorder((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 7 :
                return onChangeViewmodelRightBottomBg((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 only for a notification whose fieldId equals BR._all; any other fieldId returns
     * false and leaves the mask alone. The seven handlers below work the same way with bits 1 to
     * 7.
     */
    private boolean onChangeViewmodelRelationNumber(androidx.databinding.ObservableField<String> Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRelationNumberColor(androidx.databinding.ObservableInt Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLeftTopBg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNumber(androidx.databinding.ObservableField<String> Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelStateTextColor(androidx.databinding.ObservableInt Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelStateBg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBorder(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRightBottomBg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: a new number value sets 0x8. That passes the 0x3ff gate and matches only the 0x308
     * mask, so only number is read and only mboundView1's text is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets a fresh bit for
        // the next pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the model or an observable is null: null for text and drawables, 0
        // for colours.
        java.lang.String viewmodelRelationNumberGet = null;
        android.graphics.drawable.Drawable viewmodelLeftTopBgGet = null;
        java.lang.String viewmodelNumberGet = null;
        int viewmodelStateTextColorGet = 0;
        android.graphics.drawable.Drawable viewmodelStateBgGet = null;
        int viewmodelRelationNumberColorGet = 0;
        com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config.FiberCoreConfigCardViewModel viewmodel = mViewmodel;
        android.graphics.drawable.Drawable viewmodelRightBottomBgGet = null;
        android.graphics.drawable.Drawable viewmodelBorderGet = null;
        androidx.databinding.ObservableInt viewmodelStateTextColor = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelNumber = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelRelationNumber = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewmodelLeftTopBg = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewmodelRightBottomBg = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewmodelStateBg = null;
        androidx.databinding.ObservableInt viewmodelRelationNumberColor = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewmodelBorder = null;

        // 0x3ff covers all ten bits; with none set, nothing is read or written.
        if ((dirtyFlags & 0x3ffL) != 0) {


                // Each mask is the field's own bit plus 0x100 and 0x200, so a field is reread when
                // it changes, when the model is replaced, or after invalidateAll.
                if ((dirtyFlags & 0x301L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.relationNumber
                            viewmodelRelationNumber = viewmodel.relationNumber;
                        }
                        // Runs even when the observable is null, which drops the listener held for
                        // slot 0 so an old model's field no longer triggers rebinds.
                        updateRegistration(0, viewmodelRelationNumber);


                        // get() may itself return null, and that null reaches setText below.
                        if (viewmodelRelationNumber != null) {
                            // read viewmodel.relationNumber.get()
                            viewmodelRelationNumberGet = viewmodelRelationNumber.get();
                        }
                }
                if ((dirtyFlags & 0x302L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.relationNumberColor
                            viewmodelRelationNumberColor = viewmodel.relationNumberColor;
                        }
                        // Slot 1 must match case 1 in onFieldChange; the same pairing holds for
                        // slots 2 to 7 below.
                        updateRegistration(1, viewmodelRelationNumberColor);


                        if (viewmodelRelationNumberColor != null) {
                            // read viewmodel.relationNumberColor.get()
                            viewmodelRelationNumberColorGet = viewmodelRelationNumberColor.get();
                        }
                }
                if ((dirtyFlags & 0x304L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.leftTopBg
                            viewmodelLeftTopBg = viewmodel.leftTopBg;
                        }
                        updateRegistration(2, viewmodelLeftTopBg);


                        if (viewmodelLeftTopBg != null) {
                            // read viewmodel.leftTopBg.get()
                            viewmodelLeftTopBgGet = viewmodelLeftTopBg.get();
                        }
                }
                if ((dirtyFlags & 0x308L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.number
                            viewmodelNumber = viewmodel.number;
                        }
                        updateRegistration(3, viewmodelNumber);


                        if (viewmodelNumber != null) {
                            // read viewmodel.number.get()
                            viewmodelNumberGet = viewmodelNumber.get();
                        }
                }
                if ((dirtyFlags & 0x310L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.stateTextColor
                            viewmodelStateTextColor = viewmodel.stateTextColor;
                        }
                        updateRegistration(4, viewmodelStateTextColor);


                        if (viewmodelStateTextColor != null) {
                            // read viewmodel.stateTextColor.get()
                            viewmodelStateTextColorGet = viewmodelStateTextColor.get();
                        }
                }
                if ((dirtyFlags & 0x320L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.stateBg
                            viewmodelStateBg = viewmodel.stateBg;
                        }
                        updateRegistration(5, viewmodelStateBg);


                        if (viewmodelStateBg != null) {
                            // read viewmodel.stateBg.get()
                            viewmodelStateBgGet = viewmodelStateBg.get();
                        }
                }
                if ((dirtyFlags & 0x340L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.border
                            viewmodelBorder = viewmodel.border;
                        }
                        updateRegistration(6, viewmodelBorder);


                        if (viewmodelBorder != null) {
                            // read viewmodel.border.get()
                            viewmodelBorderGet = viewmodelBorder.get();
                        }
                }
                if ((dirtyFlags & 0x380L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.rightBottomBg
                            viewmodelRightBottomBg = viewmodel.rightBottomBg;
                        }
                        updateRegistration(7, viewmodelRightBottomBg);


                        if (viewmodelRightBottomBg != null) {
                            // read viewmodel.rightBottomBg.get()
                            viewmodelRightBottomBgGet = viewmodelRightBottomBg.get();
                        }
                }
        }
        // The writes reuse the read masks, so a view is touched only when the value feeding it was
        // reread. Each write targets a different view property, so their order does not change the
        // result.
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.main, viewmodelStateBgGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewmodelNumberGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // When stateTextColor was not read from an observable, the colour stays 0, which
            // setTextColor applies as fully transparent.
            this.mboundView1.setTextColor(viewmodelStateTextColorGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelRelationNumberGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.mboundView2.setTextColor(viewmodelRelationNumberColorGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, viewmodelLeftTopBgGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, viewmodelRightBottomBgGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, viewmodelBorderGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.relationNumber
        flag 1 (0x2L): viewmodel.relationNumberColor
        flag 2 (0x4L): viewmodel.leftTopBg
        flag 3 (0x8L): viewmodel.number
        flag 4 (0x10L): viewmodel.stateTextColor
        flag 5 (0x20L): viewmodel.stateBg
        flag 6 (0x40L): viewmodel.border
        flag 7 (0x80L): viewmodel.rightBottomBg
        flag 8 (0x100L): viewmodel
        flag 9 (0x200L): null
    flag mapping end*/
}
