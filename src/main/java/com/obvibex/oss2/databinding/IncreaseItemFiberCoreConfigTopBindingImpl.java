/*
 * Keeps the top layout's five views in step with one view model: each of the six observable values
 * read from it feeds one view property, either text, text colour or background. An eight-bit dirty
 * mask in mDirtyFlags ties the methods together: the onChange handlers set bits 0 to 5,
 * setViewmodel sets bit 6 and invalidateAll sets bit 7. executeBindings swaps the mask for zero
 * and rereads only the values whose own bit, or bit 6 or 7, is set. It also moves the change
 * listeners onto the current model's observables through updateRegistration.
 */
package com.obvibex.oss2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.BR;

/**
 * Binds main to stateBg and mboundView1 to number and stateTextColor. mboundView2, mboundView3 and
 * mboundView4 take the leftTopBg, rightBottomBg and border backgrounds.
 */
public class IncreaseItemFiberCoreConfigTopBindingImpl extends IncreaseItemFiberCoreConfigTopBinding {

    /**
     * Both tables are null, so mapBindings finds views only by binding index, with no included
     * layouts and no views looked up by id.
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
     * These are the views at binding indices 1 to 4; main, at index 0, is held by the base class.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView4;

    public IncreaseItemFiberCoreConfigTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4, for main and the four views unpacked below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncreaseItemFiberCoreConfigTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching local field ids 0 to 5.
        super(bindingComponent, root, 6
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.main.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Must come last: it replaces the all-ones start value with 0x80 and requests the first
        // pass.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. 0x80 is in every field mask, so the next pass rereads all six
     * values and rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including one from a change not yet drawn, gives true.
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
     * Only BR.viewmodel is accepted; any other id returns false with no state change.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config.FiberCoreConfigTopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before marking 0x40, so the scheduled pass reads the new one. 0x40 is in
     * every field mask, so all six values are reread. A null model passes null texts and drawables
     * and colour 0 to the views.
     */
    @Override
    public void setViewmodel(@Nullable com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config.FiberCoreConfigTopViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * The slot order differs from the card binding, with leftTopBg at 0 here. The cases must match
     * the updateRegistration slot ids in executeBindings, and ids outside 0 to 5 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelLeftTopBg((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewmodelNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelStateTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewmodelStateBg((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 4 :
                return onChangeViewmodelBorder((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeViewmodelRightBottomBg((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 only when fieldId equals BR._all; otherwise it returns false and leaves the mask
     * alone. The five handlers below follow the same rule with bits 1 to 5.
     */
    private boolean onChangeViewmodelLeftTopBg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNumber(androidx.databinding.ObservableField<java.lang.String> Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelStateTextColor(androidx.databinding.ObservableInt Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelStateBg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBorder(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRightBottomBg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: a new stateBg value sets 0x8. That passes the 0xff gate and matches only the 0xc8
     * mask, so only stateBg is read and only main's background is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets a fresh bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the model or an observable is null: null for text and drawables, 0
        // for the colour.
        android.graphics.drawable.Drawable viewmodelLeftTopBgGet = null;
        java.lang.String viewmodelNumberGet = null;
        androidx.databinding.ObservableInt viewmodelStateTextColor = null;
        int viewmodelStateTextColorGet = 0;
        android.graphics.drawable.Drawable viewmodelStateBgGet = null;
        android.graphics.drawable.Drawable viewmodelBorderGet = null;
        com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config.FiberCoreConfigTopViewModel viewmodel = mViewmodel;
        android.graphics.drawable.Drawable viewmodelRightBottomBgGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewmodelRightBottomBg = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelNumber = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewmodelLeftTopBg = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewmodelStateBg = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewmodelBorder = null;

        // 0xff covers all eight bits; with none set, nothing is read or written.
        if ((dirtyFlags & 0xffL) != 0) {


                // 0xc1 is bit 0 plus 0x40 and 0x80, so leftTopBg is reread on its own change, on a
                // new model, or after invalidateAll.
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.leftTopBg
                            viewmodelLeftTopBg = viewmodel.leftTopBg;
                        }
                        // Runs even with a null observable, which drops the old listener for slot
                        // 0.
                        updateRegistration(0, viewmodelLeftTopBg);


                        if (viewmodelLeftTopBg != null) {
                            // read viewmodel.leftTopBg.get()
                            viewmodelLeftTopBgGet = viewmodelLeftTopBg.get();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.number
                            viewmodelNumber = viewmodel.number;
                        }
                        // Slot 1 must match case 1 in onFieldChange; the same pairing holds for
                        // slots 2 to 5 below.
                        updateRegistration(1, viewmodelNumber);


                        if (viewmodelNumber != null) {
                            // read viewmodel.number.get()
                            viewmodelNumberGet = viewmodelNumber.get();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.stateTextColor
                            viewmodelStateTextColor = viewmodel.stateTextColor;
                        }
                        updateRegistration(2, viewmodelStateTextColor);


                        if (viewmodelStateTextColor != null) {
                            // read viewmodel.stateTextColor.get()
                            viewmodelStateTextColorGet = viewmodelStateTextColor.get();
                        }
                }
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.stateBg
                            viewmodelStateBg = viewmodel.stateBg;
                        }
                        updateRegistration(3, viewmodelStateBg);


                        if (viewmodelStateBg != null) {
                            // read viewmodel.stateBg.get()
                            viewmodelStateBgGet = viewmodelStateBg.get();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.border
                            viewmodelBorder = viewmodel.border;
                        }
                        updateRegistration(4, viewmodelBorder);


                        if (viewmodelBorder != null) {
                            // read viewmodel.border.get()
                            viewmodelBorderGet = viewmodelBorder.get();
                        }
                }
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.rightBottomBg
                            viewmodelRightBottomBg = viewmodel.rightBottomBg;
                        }
                        updateRegistration(5, viewmodelRightBottomBg);


                        if (viewmodelRightBottomBg != null) {
                            // read viewmodel.rightBottomBg.get()
                            viewmodelRightBottomBgGet = viewmodelRightBottomBg.get();
                        }
                }
        }
        // The writes reuse the read masks, so a view changes only when its source was reread, and
        // each write targets a different view property.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.main, viewmodelStateBgGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewmodelNumberGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // When stateTextColor was not read from an observable, the colour stays 0, which
            // setTextColor applies as fully transparent.
            this.mboundView1.setTextColor(viewmodelStateTextColorGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, viewmodelLeftTopBgGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, viewmodelRightBottomBgGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, viewmodelBorderGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.leftTopBg
        flag 1 (0x2L): viewmodel.number
        flag 2 (0x4L): viewmodel.stateTextColor
        flag 3 (0x8L): viewmodel.stateBg
        flag 4 (0x10L): viewmodel.border
        flag 5 (0x20L): viewmodel.rightBottomBg
        flag 6 (0x40L): viewmodel
        flag 7 (0x80L): null
    flag mapping end*/
}
