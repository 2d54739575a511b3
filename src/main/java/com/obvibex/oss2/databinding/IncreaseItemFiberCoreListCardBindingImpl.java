/*
 * Keeps the fiber core card item in step with its view model: it shows the view model's number and
 * text color in a TextView, sets four backgrounds from observable drawables, and forwards clicks
 * and long clicks on the root to the view model. Changes arrive through setViewmodel or through
 * the six observed fields, and each one sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose bits are
 * set. Bits 6 and 7 stand for a new view model and for a full refresh, so they pull every field
 * along with them.
 */
package com.obvibex.oss2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvibex.oss2.BR;

public class IncreaseItemFiberCoreListCardBindingImpl extends IncreaseItemFiberCoreListCardBinding implements com.obvibex.oss2.generated.callback.OnClickListener.Listener, com.obvibex.oss2.generated.callback.OnLongClickListener.Listener {

    /**
     * Null here tells mapBindings that there are no included layouts and no extra id-only views to
     * collect.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnLongClickListener mCallback41;
    /**
     * Both listeners are built once in the constructor with source ids 1 and 2 and call back into
     * this object; the callback methods below ignore the id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback40;

    /**
     * Collects the five views of the layout, the root plus four bound children, into an array that
     * the private constructor unpacks by index.
     */
    public IncreaseItemFiberCoreListCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncreaseItemFiberCoreListCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six is the number of observable slots, matching the registration indices 0 to 5 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the binding tag on every bound view once it is captured, and setRootTag records
        // this binding on the root so DataBindingUtil.getBinding can find it.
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
        // listeners
        mCallback41 = new com.obvibex.oss2.generated.callback.OnLongClickListener(this, 2);
        mCallback40 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones initial flags with bit 7 and schedules the first pass, which
        // therefore reads every field and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 7 alone is enough: every mask in executeBindings includes 0x80, so all views
                // refresh.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pending update, whether from a field change, a new view model or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewmodel variable is known; any other id leaves the binding unchanged and
        // returns false, and a value of another type fails the cast.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list.FiberCoreListCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list.FiberCoreListCardViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 6 marks the view model itself, so the next pass re-reads all six fields from the
            // new object and moves the registrations to them.
            mDirtyFlags |= 0x40L;
        }
        // notifyPropertyChanged tells observers of this binding's viewmodel property, and
        // requestRebind schedules executeBindings rather than running it here.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; returning true
        // means the change requires a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelLeftTopBg((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewmodelNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelStateStroke((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeViewmodelStateTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewmodelStateBg((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeViewmodelRightBottomBg((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelLeftTopBg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewmodelLeftTopBg, int fieldId) {
        // Only a whole-object change (BR._all), which ObservableField.set sends, marks bit 0; any
        // other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNumber(androidx.databinding.ObservableField<java.lang.String> ViewmodelNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelStateStroke(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewmodelStateStroke, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelStateTextColor(androidx.databinding.ObservableInt ViewmodelStateTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelStateBg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewmodelStateBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRightBottomBg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewmodelRightBottomBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a field that changes while views update
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelNumberGet = null;
        // A null view model leaves every field reference null, so the views get null text and
        // backgrounds and text color 0.
        com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list.FiberCoreListCardViewModel viewmodel = mViewmodel;
        int viewmodelStateTextColorGet = 0;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewmodelStateStroke = null;
        android.graphics.drawable.Drawable viewmodelStrokeGet = null;
        android.graphics.drawable.Drawable viewmodelStateBgGet = null;
        androidx.databinding.ObservableInt viewmodelStateTextColor = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewmodelRightBottomBg = null;
        android.graphics.drawable.Drawable viewmodelRightBottomBgGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelNumber = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewmodelStateBg = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewmodelLeftTopBg = null;
        android.graphics.drawable.Drawable viewmodelLeftTopBgGet = null;

        // 0xff covers all eight bits; each inner block reads one field when its own bit, bit 6 or
        // bit 7 is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: after number changes, dirtyFlags is 0x2; 0x2 & 0xc1 is 0, so this block is
            // skipped, while 0x2 & 0xc2 is 0x2 and only the number block runs.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.leftTopBg
                        viewmodelLeftTopBg = viewmodel.leftTopBg;
                    }
                    // updateRegistration moves slot 0's listener to the current leftTopBg object,
                    // or drops it when that is null, so later set calls on the old object no
                    // longer reach this binding.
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
                    updateRegistration(1, viewmodelNumber);


                    if (viewmodelNumber != null) {
                        // read viewmodel.number.get()
                        viewmodelNumberGet = viewmodelNumber.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.stateStroke
                        viewmodelStateStroke = viewmodel.stateStroke;
                    }
                    updateRegistration(2, viewmodelStateStroke);


                    if (viewmodelStateStroke != null) {
                        // read viewmodel.stateStroke.get()
                        viewmodelStrokeGet = viewmodelStateStroke.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.stateTextColor
                        viewmodelStateTextColor = viewmodel.stateTextColor;
                    }
                    updateRegistration(3, viewmodelStateTextColor);


                    if (viewmodelStateTextColor != null) {
                        // read viewmodel.stateTextColor.get()
                        viewmodelStateTextColorGet = viewmodelStateTextColor.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.stateBg
                        viewmodelStateBg = viewmodel.stateBg;
                    }
                    updateRegistration(4, viewmodelStateBg);


                    if (viewmodelStateBg != null) {
                        // read viewmodel.stateBg.get()
                        viewmodelStateBgGet = viewmodelStateBg.get();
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
        if ((dirtyFlags & 0xd0L) != 0) {

            // The state background is applied to the root card itself, unlike the other three
            // drawables, which go to child views.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.main, viewmodelStateBgGet);
        }
        // Only invalidateAll sets bit 7, so the listeners are attached on the first pass and after
        // later full refreshes, not on each field change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.main.setOnClickListener(mCallback40);
            this.main.setOnLongClickListener(mCallback41);
        }
        // Number and text color have separate masks, so a color change alone does not reset the
        // text.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewmodelNumberGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView1.setTextColor(viewmodelStateTextColorGet);
        }
        // Each child view's background mask pairs one field bit with 0xc0: leftTopBg goes to
        // mboundView2, rightBottomBg to mboundView3 and stateStroke to mboundView4.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, viewmodelLeftTopBgGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, viewmodelRightBottomBgGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, viewmodelStrokeGet);
        }
    }
    // callback impls
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // viewmodel
        com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list.FiberCoreListCardViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // The view model is read when the event fires, not at bind time, so the event reaches the
        // current one; with none, the long click returns false and is not consumed.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            // The view model's boolean result decides whether the long click is consumed.
            return viewmodel.onFiberCoreChange();
        }
        return false;
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewmodel
        com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list.FiberCoreListCardViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        // Without a view model the click is silently dropped.
        if (viewmodelJavaLangObjectNull) {


            viewmodel.onFiberCore();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.leftTopBg
        flag 1 (0x2L): viewmodel.number
        flag 2 (0x4L): viewmodel.stateStroke
        flag 3 (0x8L): viewmodel.stateTextColor
        flag 4 (0x10L): viewmodel.stateBg
        flag 5 (0x20L): viewmodel.rightBottomBg
        flag 6 (0x40L): viewmodel
        flag 7 (0x80L): null
    flag mapping end*/
}
