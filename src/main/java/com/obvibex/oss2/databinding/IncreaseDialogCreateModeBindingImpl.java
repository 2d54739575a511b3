/*
 * Applies the create-mode dialog's view model to its views and routes three button clicks back to
 * it. Three text views show the view model's nameText, numberText and frontText observable fields.
 * Each field change or variable replacement sets a bit in mDirtyFlags, requestRebind schedules
 * executeBindings, and that pass refreshes only the views whose bits are set. Clicks on create144,
 * create288 and save go through OnClickListener objects that call _internalCallbackOnClick with a
 * source id. The dialog is read only at click time, when it is passed to the save handler.
 */
package com.obvibex.oss2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvibex.oss2.BR;
import com.obvibex.oss2.R;

public class IncreaseDialogCreateModeBindingImpl extends IncreaseDialogCreateModeBinding implements com.obvibex.oss2.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views that have ids and no expressions are looked up by id, in slots 7 to 12. Slots
        // 1 to 6 hold views that carry expressions and are found through their binding tags, and
        // slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 7);
        sViewsWithIds.put(R.id.row, 8);
        sViewsWithIds.put(R.id.column, 9);
        sViewsWithIds.put(R.id.mode, 10);
        sViewsWithIds.put(R.id.model_hang, 11);
        sViewsWithIds.put(R.id.model_lie, 12);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Each listener is created once in the constructor with a fixed source id: mCallback112 is 1,
     * mCallback113 is 2 and mCallback114 is 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback113;
    @Nullable
    private final android.view.View.OnClickListener mCallback114;
    @Nullable
    private final android.view.View.OnClickListener mCallback112;

    public IncreaseDialogCreateModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private IncreaseDialogCreateModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Listener slots for updateRegistration: 0 is nameText, 1 is numberText, 2 is frontText
        // and 3 is the view model itself.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[7]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.Button) bindings[6]
            );
        // Clears the binding tags from the views that were found through them, now that
        // mapBindings is done with them.
        this.create144.setTag(null);
        this.create288.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.save.setTag(null);
        setRootTag(root);
        // The listeners must exist before invalidateAll, because the pass it schedules attaches
        // them when bit 0x20 is set.
        mCallback113 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 2);
        mCallback114 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 3);
        mCallback112 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings (0x2f, 0x29, 0x2a, 0x2c and
                // 0x20), so a full invalidation re-reads all three texts and reattaches the click
                // listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for BR.dialog or BR.viewmodel and false otherwise; the cast throws
        // ClassCastException if the value has the wrong type.
        if (BR.dialog == variableId) {
            setDialog((com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.dialog.CreateModeDialog) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeViaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.dialog.CreateModeDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // No mask in executeBindings includes 0x10, so this rebind changes no view; the new
            // dialog takes effect on the next save click.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeViaViewModel Viewmodel) {
        // Moves listener slot 3 from the old view model to the new one, or drops it when the new
        // value is null.
        updateRegistration(3, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x8 lies in all three text masks, so a new view model re-reads nameText, numberText
            // and frontText and re-registers slots 0 to 2.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; returning true tells
        // ViewDataBinding that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelNameText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelNumberText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelFrontText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodel((com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeViaViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelNameText(androidx.databinding.ObservableField<java.lang.String> ViewmodelNameText, int fieldId) {
        // Only BR._all, which ObservableField.set sends, counts as a change; a notification for a
        // single property id returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNumberText(androidx.databinding.ObservableField<java.lang.String> ViewmodelNumberText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFrontText(androidx.databinding.ObservableField<java.lang.String> ViewmodelFrontText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeViaViewModel Viewmodel, int fieldId) {
        // The view model is watched as a whole: a BR._all notification from it sets 0x8, which
        // makes the next pass re-read all three fields.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a change that arrives while views
            // are updating sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once so that every branch below uses the same instance.
        com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.dialog.CreateModeDialog dialog = mDialog;
        com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeViaViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelNumberText = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelNumberText1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelNameText1 = null;
        java.lang.String viewmodelNameText2 = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelFrontText = null;
        java.lang.String viewmodelFrontText1 = null;

        // 0x2f is the union of the three text masks. After setViewmodel the flags are 0x8, which
        // matches all three. After only numberText changes they are 0x2, which matches 0x2a but
        // neither 0x29 nor 0x2c.
        if ((dirtyFlags & 0x2fL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.nameText
                        viewmodelNameText1 = viewmodel.nameText;
                    }
                    // Registration runs even when the field is null, which releases the listener
                    // on any nameText instance watched before.
                    updateRegistration(0, viewmodelNameText1);


                    // A missing view model or field leaves the text null, and that null is then
                    // written to mboundView1.
                    if (viewmodelNameText1 != null) {
                        // read viewmodel.nameText.get()
                        viewmodelNameText2 = viewmodelNameText1.get();
                    }
                }
            // Same steps for numberText in slot 1, run when bit 0x2, 0x8 or 0x20 is set.
            if ((dirtyFlags & 0x2aL) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.numberText
                        viewmodelNumberText1 = viewmodel.numberText;
                    }
                    updateRegistration(1, viewmodelNumberText1);


                    if (viewmodelNumberText1 != null) {
                        // read viewmodel.numberText.get()
                        viewmodelNumberText = viewmodelNumberText1.get();
                    }
                }
            // Same steps for frontText in slot 2, run when bit 0x4, 0x8 or 0x20 is set.
            if ((dirtyFlags & 0x2cL) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.frontText
                        viewmodelFrontText = viewmodel.frontText;
                    }
                    updateRegistration(2, viewmodelFrontText);


                    if (viewmodelFrontText != null) {
                        // read viewmodel.frontText.get()
                        viewmodelFrontText1 = viewmodelFrontText.get();
                    }
                }
        }
        // Listeners are set only on a full refresh; they stay valid through later partial passes
        // because they read mViewmodel when clicked.
        if ((dirtyFlags & 0x20L) != 0) {

            this.create144.setOnClickListener(mCallback112);
            this.create288.setOnClickListener(mCallback113);
            this.save.setOnClickListener(mCallback114);
        }
        // Each text view is written only when its own mask matched above, so the others keep their
        // current text.
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewmodelNameText2);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelNumberText);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewmodelFrontText1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewmodel
        com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeViaViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // dialog
        com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.dialog.CreateModeDialog dialog = mDialog;



        // The view argument is unused; each case checks the view model for null, so a click with
        // no view model does nothing.
        switch(sourceId) {
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.onQuickCreate144();
                }
                break;
            }
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.onQuickCreate288();
                }
                break;
            }
            case 3: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // Passes the current dialog, which is null if setDialog was never called.
                    viewmodel.onSaveNew(dialog);
                }
                break;
            }
        }
    }
    /**
     * Every bit starts set, so the first pass matches every mask, just as a full refresh does.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.nameText
        flag 1 (0x2L): viewmodel.numberText
        flag 2 (0x4L): viewmodel.frontText
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): dialog
        flag 5 (0x20L): null
    flag mapping end*/
}
