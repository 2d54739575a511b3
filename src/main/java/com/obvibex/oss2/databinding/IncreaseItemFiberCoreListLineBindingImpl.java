/*
 * Keeps one list row in step with its view model. Eleven observable fields on the view model drive
 * the text, text colour, backgrounds and visibility of the row's views, and four touch targets
 * call back into the view model. Each observable owns one bit in a long dirty mask, bit 0x800
 * marks a new view model and bit 0x1000 a full invalidate. Change handlers and setters only set
 * bits and request a rebind. executeBindings later takes and clears the mask under the instance
 * lock, re-reads only the groups whose mask overlaps it, moves listener registrations to the
 * current observables and pushes the values into the views.
 */
package com.obvibex.oss2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvibex.oss2.BR;

/**
 * Binding for one row. Every setter, change handler and executeBindings share mDirtyFlags, which
 * is only read or written inside synchronized(this).
 */
public class IncreaseItemFiberCoreListLineBindingImpl extends IncreaseItemFiberCoreListLineBinding implements com.obvibex.oss2.generated.callback.OnLongClickListener.Listener, com.obvibex.oss2.generated.callback.OnClickListener.Listener {

    /**
     * Null because there are no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is looked up by id; every bound view is found by its binding index
     * instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Built once in the constructor and reused. Each listener carries a source id so the shared
     * _internalCallback methods can tell the views apart: 2 for the long click, and 1, 3 and 4 for
     * the clicks.
     */
    private final android.view.View.OnLongClickListener mCallback118;
    private final android.view.View.OnClickListener mCallback120;
    private final android.view.View.OnClickListener mCallback117;
    private final android.view.View.OnClickListener mCallback119;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root and returns an array of 13 views indexed by binding
     * index. The private constructor then takes each view from that array by position.
     */
    public IncreaseItemFiberCoreListLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private IncreaseItemFiberCoreListLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots this binding watches, local field ids 0 to 10, one
        // per view-model observable. The four TextViews at indices 8, 9, 12 and 11 are handed to
        // the base class.
        super(bindingComponent, root, 11
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the view, so the tag is
        // free again once binding is set up.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.result.setTag(null);
        this.resultValue.setTag(null);
        this.unbindEnd.setTag(null);
        this.unbindStart.setTag(null);
        // Records this binding on the root view, so a later lookup on that view finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback118 = new com.obvibex.oss2.generated.callback.OnLongClickListener(this, 2);
        // Id 1 is the click on row container mboundView1, 3 the click on unbindStart and 4 the
        // click on unbindEnd. Id 2 above is the long click on mboundView1.
        mCallback120 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 4);
        mCallback117 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 1);
        mCallback119 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 3);
        // The mask starts with every bit set. invalidateAll narrows it to 0x1000, which still
        // makes the first executeBindings read every value and attach the listeners.
        invalidateAll();
    }

    /**
     * Assigns exactly 0x1000 rather than or-ing it in. Because 0x1000 is part of every group mask
     * in executeBindings, any other pending bit would add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A non-zero mask means a change or a new view model has not yet reached the views.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the viewmodel variable is handled here. For any other id nothing changes and false is
     * returned, so the caller can tell. A value of the wrong type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list.FiberCoreListLineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model first, then sets 0x800, which is in every group mask. The next pass
     * therefore re-reads all eleven observables and moves each registration from the old model's
     * fields to the new one's. A null model clears the views: null text, null backgrounds and
     * colour 0.
     */
    @Override
    public void setViewmodel(@Nullable com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list.FiberCoreListLineViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Lets observers of this binding's viewmodel property hear of the switch before the rebind
        // is scheduled.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings, so slot n here
     * must match registration n there. The slots are 0 result, 1 stateStroke, 2 stateTextColor, 3
     * stateBg, 4 showResult, 5 leftTopBg, 6 resultValue, 7 number, 8 name, 9 resultBg and 10
     * rightBottomBg. Returns false for an unknown slot.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelResult((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelStateStroke((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeViewmodelStateTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewmodelStateBg((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 4 :
                return onChangeViewmodelShowResult((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewmodelLeftTopBg((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 6 :
                return onChangeViewmodelResultValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewmodelNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewmodelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewmodelResultBg((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 10 :
                return onChangeViewmodelRightBottomBg((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    /**
     * Every change handler has this shape. Only a whole-object change (BR._all, which
     * ObservableField and ObservableInt report from set) marks the slot's bit, here 0x1, and
     * returns true so the base class schedules a rebind. Any other field id is ignored.
     */
    private boolean onChangeViewmodelResult(androidx.databinding.ObservableField<java.lang.String> ViewmodelResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelStateStroke(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewmodelStateStroke, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableInt follows the same rule; its bit is 0x4.
     */
    private boolean onChangeViewmodelStateTextColor(androidx.databinding.ObservableInt ViewmodelStateTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelStateBg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewmodelStateBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowResult(androidx.databinding.ObservableField<java.lang.Boolean> ViewmodelShowResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLeftTopBg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewmodelLeftTopBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelResultValue(androidx.databinding.ObservableField<java.lang.String> ViewmodelResultValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNumber(androidx.databinding.ObservableField<java.lang.String> ViewmodelNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelName(androidx.databinding.ObservableField<java.lang.String> ViewmodelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelResultBg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewmodelResultBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRightBottomBg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewmodelRightBottomBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the batched update in three steps: snapshot the mask, read the dirty groups, then write
     * the views. Each group mask is its own bit plus 0x800 and 0x1000. A new model or a full
     * invalidate therefore refreshes everything, while a single field change touches only its
     * group.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask in one locked step matters for changes that arrive
            // mid-pass. Such a change sets a fresh bit and leads to another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass uses one model even if
        // setViewmodel runs meanwhile.
        com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list.FiberCoreListLineViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewmodelStateStroke = null;
        android.graphics.drawable.Drawable viewmodelStateStrokeGet = null;
        java.lang.String viewmodelResultGet = null;
        android.graphics.drawable.Drawable viewmodelLeftTopBgGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelNumber = null;
        java.lang.String viewmodelNumberGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewmodelShowResult = null;
        android.graphics.drawable.Drawable viewmodelResultBg = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewmodelResultBg1 = null;
        java.lang.String viewmodelName = null;
        androidx.databinding.ObservableInt viewmodelStateTextColor = null;
        int viewmodelStateTextColorGet = 0;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewmodelLeftTopBg = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelResultValue = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewmodelStateBg = null;
        int viewmodelShowResultViewGONE1 = 0;
        android.graphics.drawable.Drawable viewmodelRightBottomBgGet = null;
        java.lang.String viewmodelResultValueGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewmodelRightBottomBg = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelResult = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelName1 = null;
        android.graphics.drawable.Drawable viewmodelStateBg1 = null;
        int viewmodelShowResultViewVISIBLEViewGONE1 = 0;

        // 0x1fff covers bits 0x1 through 0x1000. When none of them is set, no observable is read.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Example: a change to result sets 0x1, so 0x1801 matches. A change to name sets only
            // 0x100, which this mask ignores, so result is not re-read.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.result
                        viewmodelResult = viewmodel.result;
                    }
                    // Runs for the group even when the observable is null. It swaps slot 0's
                    // listener to the current observable, or drops it when the model or field is
                    // null, so a replaced model's fields stop triggering rebinds.
                    updateRegistration(0, viewmodelResult);


                    // With a null observable the value stays null, and the TextView is later given
                    // null text.
                    if (viewmodelResult != null) {
                        // read viewmodel.result.get()
                        viewmodelResultGet = viewmodelResult.get();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.stateStroke
                        viewmodelStateStroke = viewmodel.stateStroke;
                    }
                    updateRegistration(1, viewmodelStateStroke);


                    if (viewmodelStateStroke != null) {
                        // read viewmodel.stateStroke.get()
                        viewmodelStateStrokeGet = viewmodelStateStroke.get();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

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
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.stateBg
                        viewmodelStateBg = viewmodel.stateBg;
                    }
                    updateRegistration(3, viewmodelStateBg);


                    if (viewmodelStateBg != null) {
                        // read viewmodel.stateBg.get()
                        viewmodelStateBg1 = viewmodelStateBg.get();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showResult
                        viewmodelShowResult = viewmodel.showResult;
                    }
                    // Slot 4, with the same registration rule as the other groups.
                    updateRegistration(4, viewmodelShowResult);


                    // read safeUnbox(viewmodelShowResult != null ? viewmodelShowResult.get() : null)
                    boolean viewmodelShowResultViewGONEViewmodelShowResultGetAndroidDataBindingViewDataBindingSafeUnboxViewmodelShowResultGet = false;
                    // read viewmodelShowResult.get()
                    java.lang.Boolean viewmodelShowResultGet = null;
                    // read viewmodelShowResult != null
                    boolean viewmodelShowResultJavaLangObjectNull = false;
                    viewmodelShowResultJavaLangObjectNull = (viewmodelShowResult) != (null);
                    if (viewmodelShowResultJavaLangObjectNull) {




                        viewmodelShowResultGet = viewmodelShowResult.get();
                        // safeUnbox turns a null Boolean into false, so a missing or null
                        // showResult counts as false.
                        viewmodelShowResultViewGONEViewmodelShowResultGetAndroidDataBindingViewDataBindingSafeUnboxViewmodelShowResultGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowResultGet);
                    }
                if((dirtyFlags & 0x1810L) != 0) {
                    if(viewmodelShowResultViewGONEViewmodelShowResultGetAndroidDataBindingViewDataBindingSafeUnboxViewmodelShowResultGet) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read ViewmodelShowResult ? View.GONE : View.VISIBLE
                    viewmodelShowResultViewGONE1 = (viewmodelShowResultViewGONEViewmodelShowResultGetAndroidDataBindingViewDataBindingSafeUnboxViewmodelShowResultGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    // read ViewmodelShowResult ? View.VISIBLE : View.GONE
                    viewmodelShowResultViewVISIBLEViewGONE1 = (viewmodelShowResultViewGONEViewmodelShowResultGetAndroidDataBindingViewDataBindingSafeUnboxViewmodelShowResultGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.leftTopBg
                        viewmodelLeftTopBg = viewmodel.leftTopBg;
                    }
                    updateRegistration(5, viewmodelLeftTopBg);


                    if (viewmodelLeftTopBg != null) {
                        // read viewmodel.leftTopBg.get()
                        viewmodelLeftTopBgGet = viewmodelLeftTopBg.get();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.resultValue
                        viewmodelResultValue = viewmodel.resultValue;
                    }
                    updateRegistration(6, viewmodelResultValue);


                    if (viewmodelResultValue != null) {
                        // read viewmodel.resultValue.get()
                        viewmodelResultValueGet = viewmodelResultValue.get();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.number
                        viewmodelNumber = viewmodel.number;
                    }
                    updateRegistration(7, viewmodelNumber);


                    if (viewmodelNumber != null) {
                        // read viewmodel.number.get()
                        viewmodelNumberGet = viewmodelNumber.get();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.name
                        viewmodelName1 = viewmodel.name;
                    }
                    // In this group the observable is viewmodelName1 and its String value is
                    // viewmodelName, the reverse of how the other groups name them.
                    updateRegistration(8, viewmodelName1);


                    if (viewmodelName1 != null) {
                        // read viewmodel.name.get()
                        viewmodelName = viewmodelName1.get();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.resultBg
                        viewmodelResultBg1 = viewmodel.resultBg;
                    }
                    // As with name, the observable is viewmodelResultBg1 and the Drawable is
                    // viewmodelResultBg.
                    updateRegistration(9, viewmodelResultBg1);


                    if (viewmodelResultBg1 != null) {
                        // read viewmodel.resultBg.get()
                        viewmodelResultBg = viewmodelResultBg1.get();
                    }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.rightBottomBg
                        viewmodelRightBottomBg = viewmodel.rightBottomBg;
                    }
                    updateRegistration(10, viewmodelRightBottomBg);


                    if (viewmodelRightBottomBg != null) {
                        // read viewmodel.rightBottomBg.get()
                        viewmodelRightBottomBgGet = viewmodelRightBottomBg.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {

            // Listeners are attached only when 0x1000 is set, which is the first pass after
            // invalidateAll. A new view model does not need them reattached, because the callbacks
            // read mViewmodel at click time.
            this.mboundView1.setOnClickListener(mCallback117);
            this.mboundView1.setOnLongClickListener(mCallback118);
            this.unbindEnd.setOnClickListener(mCallback120);
            this.unbindStart.setOnClickListener(mCallback119);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            // Exactly one of the two views is visible. When showResult is true, mboundView10 is
            // GONE and mboundView7 VISIBLE; when it is false or null, mboundView10 is VISIBLE and
            // mboundView7 GONE.
            this.mboundView10.setVisibility(viewmodelShowResultViewGONE1);
            this.mboundView7.setVisibility(viewmodelShowResultViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            // mboundView2 takes three independent bindings: background from stateBg, text from
            // number and colour from stateTextColor. Each is refreshed only when its own bit is
            // dirty.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, viewmodelStateBg1);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelNumberGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            // With a null model or observable the value is 0, which sets a fully transparent text
            // colour.
            this.mboundView2.setTextColor(viewmodelStateTextColorGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, viewmodelLeftTopBgGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, viewmodelRightBottomBgGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewmodelName);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, viewmodelStateStrokeGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, viewmodelResultBg);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // result and resultValue are views held by the base class, passed to it from the
            // constructor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.result, viewmodelResultGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultValue, viewmodelResultValueGet);
        }
    }
    // Listener Stub Implementations

    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list.FiberCoreListLineViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel.onFiberCoreChange()
        boolean viewmodelOnFiberCoreChange = false;



        // The model is read once. With no model set, false is returned, so the long click is not
        // consumed. sourceId is not checked because id 2 is the only long-click callback.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            // The model's return value becomes the long-click result; true consumes the event.
            viewmodelOnFiberCoreChange = viewmodel.onFiberCoreChange();
        }
        return viewmodelOnFiberCoreChange;
    }


    /**
     * Dispatches clicks by the source id set in the constructor. Nothing happens without a model,
     * and an id with no case, such as the long-click id 2, is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewmodelJavaLangObjectNull = false;
        // localize variables for thread safety
        // viewmodel
        com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list.FiberCoreListLineViewModel viewmodel = mViewmodel;



        switch(sourceId) {
            case 1: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel != null
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onFiberCore();
                }
                break;
            }
            case 4: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel != null
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onUnbindEnd();
                }
                break;
            }
            case 3: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel != null
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onUnbindStart();
                }
                break;
            }
        }
    }
}
