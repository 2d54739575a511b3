/*
 * Binds one new-mode list item to a NewModeViaViewModel. The item is a root FrameLayout holding
 * the number and point text views and a delete Button. The binding observes the view model itself
 * in slot 6 and six of its observable fields in slots 0 to 5. Any change sets a bit in mDirtyFlags
 * and requests a rebind; executeBindings then rereads only the affected fields and registers
 * observers on the current instances. Taps on point and on the delete button pass through two
 * OnClickListener wrappers into _internalCallbackOnClick, which calls onCheck or onDelete on the
 * view model held at tap time. The constructor ends with invalidateAll so that the first pass sets
 * every view and attaches both handlers.
 */
package com.obvibex.oss2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvibex.oss2.BR;

public class IncreaseItemNewModeBindingImpl extends IncreaseItemNewModeBinding implements com.obvibex.oss2.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * mboundView2 is the delete button. Its background, visibility and click handler all come from
     * the view model.
     */
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback115;
    @NonNull
    private final android.view.View.OnClickListener mCallback116;

    public IncreaseItemNewModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds four views: 0 is the root, 1 is point, 2 is the delete button and 3 is
        // number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncreaseItemNewModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 7 is the count of observable slots (0 to 5 for fields, 6 for the view model), not
        // the view count. number and point are taken from bindings[3] and bindings[1].
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.number.setTag(null);
        this.point.setTag(null);
        setRootTag(root);
        // listeners
        mCallback115 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 1);
        // Id 1 (mCallback115) is attached to point and id 2 (mCallback116) to the delete button,
        // both in executeBindings.
        mCallback116 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 2);
        // This call must come after both callbacks exist, because the first pass attaches them
        // under bit 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x80, so this single bit makes the next
                // pass rebind every view and attach the click handlers.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings zeroes the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewmodel is accepted; other ids change nothing and return false. A value of
        // another type fails at the cast.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeViaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeViaViewModel Viewmodel) {
        // Registering slot 6 before storing the value moves observation from the old view model to
        // the new one. Passing null only removes the observer.
        updateRegistration(6, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x40 is in every field mask, so a new view model makes all six fields be reread
            // and re-registered.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids follow the updateRegistration calls: 0 numberTextColor, 1 showDelete, 2
        // numberText, 3 modelIcon, 4 numberIcon, 5 deleteIcon, 6 the view model itself.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelNumberTextColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewmodelShowDelete((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodelNumberText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelModelIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 4 :
                return onChangeViewmodelNumberIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeViewmodelDeleteIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 6 :
                return onChangeViewmodel((com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeViaViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelNumberTextColor(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelNumberTextColor, int fieldId) {
        // ObservableField and ObservableBoolean report a set as BR._all, which marks bit 0x1 here
        // and returns true to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowDelete(androidx.databinding.ObservableBoolean ViewmodelShowDelete, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNumberText(androidx.databinding.ObservableField<java.lang.String> ViewmodelNumberText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelModelIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewmodelModelIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNumberIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewmodelNumberIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDeleteIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewmodelDeleteIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeViaViewModel Viewmodel, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x40 and refreshes every field. A
        // notification naming a single property returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and zeroed under the lock, so changes made during this
            // pass set fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelShowDeleteGet = false;
        int viewmodelNumberTextColorGetValueInt0 = 0;
        java.lang.Integer viewmodelNumberTextColorGet = null;
        androidx.databinding.ObservableBoolean viewmodelShowDelete = null;
        android.graphics.drawable.Drawable viewmodelModelIconGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelNumberText = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewmodelModelIcon = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelNumberTextColor = null;
        java.lang.String viewmodelNumberTextGetValue = null;
        com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeViaViewModel viewmodel = mViewmodel;
        android.graphics.drawable.Drawable viewmodelDeleteIconGetValue = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewmodelDeleteIcon = null;
        android.graphics.drawable.Drawable viewmodelNumberIconGetValue = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewmodelNumberIcon = null;
        int viewmodelShowDeleteViewVISIBLEViewINVISIBLE = 0;

        // 0xff covers bits 0 to 7, so any field, view model or full-invalidate change enters this
        // block.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 combines numberTextColor (0x1), a new view model (0x40) and invalidateAll
            // (0x80). For example, numberTextColor.set alone gives 0x1 & 0xc1 = 0x1, so only this
            // block and the setTextColor step run.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.numberTextColor
                        viewmodelNumberTextColor = viewmodel.numberTextColor;
                    }
                    updateRegistration(0, viewmodelNumberTextColor);


                    if (viewmodelNumberTextColor != null) {
                        // read viewmodel.numberTextColor.get()
                        viewmodelNumberTextColorGet = viewmodelNumberTextColor.get();
                    }


                    // A null Integer leaves the colour at 0, which setTextColor treats as fully
                    // transparent.
                    if (viewmodelNumberTextColorGet != null) {
                        // read viewmodel.numberTextColor.get().intValue()
                        viewmodelNumberTextColorGetValueInt0 = viewmodelNumberTextColorGet.intValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.showDelete
                        viewmodelShowDelete = viewmodel.showDelete;
                    }
                    updateRegistration(1, viewmodelShowDelete);


                    if (viewmodelShowDelete != null) {
                        // read viewmodel.showDelete.get()
                        viewmodelShowDeleteGet = viewmodelShowDelete.get();
                    }
                // Bits 0x200 and 0x100 record which branch of showDelete was taken. They are set
                // on the local copy only and never on mDirtyFlags.
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewmodelShowDeleteGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewmodel.showDelete.get() ? View.VISIBLE : View.INVISIBLE
                    viewmodelShowDeleteViewVISIBLEViewINVISIBLE = ((viewmodelShowDeleteGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.numberText
                        viewmodelNumberText = viewmodel.numberText;
                    }
                    updateRegistration(2, viewmodelNumberText);


                    if (viewmodelNumberText != null) {
                        // read viewmodel.numberText.get()
                        viewmodelNumberTextGetValue = viewmodelNumberText.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.modelIcon
                        viewmodelModelIcon = viewmodel.modelIcon;
                    }
                    updateRegistration(3, viewmodelModelIcon);


                    if (viewmodelModelIcon != null) {
                        // read viewmodel.modelIcon.get()
                        viewmodelModelIconGetValue = viewmodelModelIcon.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.numberIcon
                        viewmodelNumberIcon = viewmodel.numberIcon;
                    }
                    updateRegistration(4, viewmodelNumberIcon);


                    if (viewmodelNumberIcon != null) {
                        // read viewmodel.numberIcon.get()
                        viewmodelNumberIconGetValue = viewmodelNumberIcon.get();
                    }
            }
            // 0xe0 combines deleteIcon (0x20) with the view model and full bits.
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.deleteIcon
                        viewmodelDeleteIcon = viewmodel.deleteIcon;
                    }
                    updateRegistration(5, viewmodelDeleteIcon);


                    if (viewmodelDeleteIcon != null) {
                        // read viewmodel.deleteIcon.get()
                        viewmodelDeleteIconGetValue = viewmodelDeleteIcon.get();
                    }
            }
        }
        // The delete button's background comes from deleteIcon; a null drawable clears it.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, viewmodelDeleteIconGetValue);
        }
        // The click handlers are attached only on a full invalidate and stay in place on later
        // passes.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView2.setOnClickListener(mCallback116);
            this.point.setOnClickListener(mCallback115);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // INVISIBLE hides the button but keeps its space. When the view model is null,
            // showDelete reads false and the button becomes INVISIBLE.
            this.mboundView2.setVisibility(viewmodelShowDeleteViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // number takes its background from numberIcon, its text from numberText and its colour
            // from numberTextColor, each refreshed only under its own mask.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.number, viewmodelNumberIconGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.number, viewmodelNumberTextGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.number.setTextColor(viewmodelNumberTextColorGetValueInt0);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // point shows modelIcon as its background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.point, viewmodelModelIconGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        // Source id 1 comes from point and calls onCheck; source id 2 comes from the delete button
        // and calls onDelete. mViewmodel is read at tap time, so a null view model ignores the
        // tap.
        switch (sourceId) {
            case 1 : {
                com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeViaViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    viewmodel.onCheck();
                }
                break;
            }
            case 2 : {
                com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeViaViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    viewmodel.onDelete();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.numberTextColor
        flag 1 (0x2L): viewmodel.showDelete
        flag 2 (0x4L): viewmodel.numberText
        flag 3 (0x8L): viewmodel.modelIcon
        flag 4 (0x10L): viewmodel.numberIcon
        flag 5 (0x20L): viewmodel.deleteIcon
        flag 6 (0x40L): viewmodel
        flag 7 (0x80L): invalidateAll
        flag 8 (0x100L): viewmodel.showDelete.get() is false
        flag 9 (0x200L): viewmodel.showDelete.get() is true
    flag mapping end*/
}
