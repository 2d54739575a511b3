/*
 * Binds one inspection-list card to an InspectionListItemViewModel, whose state lives in thirty
 * MutableLiveData fields, and sends three clicks to an InspectionListItemActionsListener. The
 * setters, invalidateAll and the per-field change handlers only set bits in the shared mDirtyFlags
 * word while holding the object lock, then ask for a rebind. executeBindings later copies and
 * clears that word and reads only the LiveData whose bits are set. It re-registers observers for
 * those fields and writes text, backgrounds, visibility, alpha and progress onto the views.
 * Dirty-bit numbers, onFieldChange cases and updateLiveDataRegistration ids must stay the same
 * number for each field.
 */
package com.obvibex.oss2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvibex.oss2.BR;
import com.obvibex.oss2.R;

/**
 * Implements the Listener interface of com.obvibex.oss2.generated.callback.OnClickListener so that
 * the three click callbacks built in the constructor can call back into _internalCallbackOnClick
 * with a numeric source id. mListener, mViewmodel and the view fields check, mode, modeImage,
 * modeLayout, progress and itemPatrolPlanDownloadIcon are not declared here; they come from
 * IncreaseItemInspectionBinding. Because setters and LiveData callbacks may run on other threads,
 * every change to mDirtyFlags in this class happens inside synchronized(this).
 */
public class IncreaseItemInspectionBindingImpl extends IncreaseItemInspectionBinding implements com.obvibex.oss2.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts exist in this card, so mapBindings gets null for the included-layout
     * table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to slots in the bindings array for views found by their id rather than by
     * a binding tag. Only these two slots are filled this way; all other slots come from tagged
     * views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot numbers here must stay below the array size 26 passed to mapBindings in the public
        // constructor. The more-icon view at slot 24 reaches the superclass as a Button, and the
        // progress layout at slot 25 as a RelativeLayout.
        sViewsWithIds.put(R.id.item_patrol_plan_more_icon, 24);
        sViewsWithIds.put(R.id.progress_layout, 25);
    }

    /**
     * Root card. executeBindings sets its alpha to 0.6 when the item is in merge mode and
     * cantMerge() is true, and to 1 in every other case.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Clickable row that carries callback id 1; a click calls onStartInspection on the listener.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Shows resProgressText, and its text color follows inspectionThemeColor; the two values are
     * written in separate blocks with separate masks.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Shows workerOrderNo as text.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Shows workerOrderName as text.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Shows inspectionPeople as text.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Shows normalPointNumber as text.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Background is hasSignDrawable when normalPointHasSign is true, otherwise noSignDrawable.
     */
    @NonNull
    private final android.widget.ImageView mboundView15;
    /**
     * Background is hasItemDrawable when normalPointHasItem is true, otherwise noItemDrawable.
     */
    @NonNull
    private final android.widget.ImageView mboundView16;
    /**
     * Background is hasPhotographDrawable when normalPointHasPhotograph is true, otherwise
     * noPhotographDrawable.
     */
    @NonNull
    private final android.widget.ImageView mboundView17;
    /**
     * Shown or hidden together with mboundView19 by showKeyPoint. False gives GONE rather than
     * INVISIBLE, so the hidden views take no room in the card.
     */
    @NonNull
    private final android.view.View mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    /**
     * Shows keyPointNumber as text.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    /**
     * Background is hasSignKeyDrawable when keyPointHasSign is true, otherwise noSignDrawable, the
     * same fallback the normal-point sign icon uses.
     */
    @NonNull
    private final android.widget.ImageView mboundView21;
    /**
     * Background is hasItemKeyDrawable when keyPointHasItem is true, otherwise noItemDrawable,
     * shared with the normal-point item icon.
     */
    @NonNull
    private final android.widget.ImageView mboundView22;
    /**
     * Background is hasPhotographKeyDrawable when keyPointHasPhotograph is true, otherwise
     * noPhotographDrawable, shared with the normal-point photograph icon.
     */
    @NonNull
    private final android.widget.ImageView mboundView23;
    /**
     * Shows workerOrderCycle as text.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Button that carries callback id 3; a click calls onMore with the clicked view.
     */
    @NonNull
    private final android.widget.Button mboundView8;
    /**
     * The three click callbacks are built once in the constructor with source ids 1, 3 and 2 for
     * mCallback30, mCallback32 and mCallback31. The field suffixes do not follow the id order, so
     * the id, not the name, decides which case in _internalCallbackOnClick runs.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    /**
     * Resolves the views under root into a 26-slot array through mapBindings. Tagged views fill
     * their own slots and sViewsWithIds fills slots 24 and 25. The array is then handed to the
     * private constructor, which unpacks it.
     */
    public IncreaseItemInspectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The 30 passed to the superclass is the number of observable local fields. It matches ids 0
     * to 29 used by onFieldChange and updateLiveDataRegistration, so every such id must stay below
     * it.
     */
    private IncreaseItemInspectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 30
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.mc.resourcesv2.widget.ProgressBarView) bindings[9]
            , (android.widget.RelativeLayout) bindings[25]
            );
        // Each view located through a binding tag has that tag cleared once it is stored, so the
        // view's tag is free again. Slots 24 and 25 were found by id and get no such call.
        this.check.setTag(null);
        this.itemPatrolPlanDownloadIcon.setTag(null);
        // Each cast must match the view type at that slot in the inflated layout, or this
        // constructor throws ClassCastException before any binding happens.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mode.setTag(null);
        this.modeImage.setTag(null);
        this.modeLayout.setTag(null);
        this.progress.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view; it
        // runs after every view field is assigned.
        setRootTag(root);
        // listeners
        mCallback30 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 1);
        // Ids 1, 2 and 3 are the sourceId values that _internalCallbackOnClick switches on. The
        // callbacks are only created here; they are attached to views in executeBindings.
        mCallback32 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 2);
        // Runs last, after every field that the first bind reads is assigned. It replaces the
        // dirty word with the single invalidate-all bit and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Bit 32 (0x100000000) means rebind everything. It is part of every read mask in
     * executeBindings and is the only bit that attaches the click listeners. Plain assignment
     * instead of OR is enough because this bit already triggers every block that any other bit
     * would.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against setters and LiveData callbacks on other threads.
        // requestRebind is called after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x100000000L;
        }
        requestRebind();
    }

    /**
     * Any nonzero dirty bit counts as pending, including a lone listener bit that would change no
     * view. No included bindings exist, so there is nothing else to check.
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
     * Sends a variable to its typed setter by BR id and returns false for ids this layout does not
     * declare, leaving state untouched. A value of the wrong class for a known id throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.mc.resourcesv2.auto.inspection.list.InspectionListItemActionsListener) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.mc.resourcesv2.auto.inspection.list.InspectionListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 30 only, and no read or write mask in executeBindings contains bit 30. A listener
     * change therefore updates no view; the new listener takes effect because
     * _internalCallbackOnClick reads mListener at click time.
     */
    @Override
    public void setListener(@Nullable com.mc.resourcesv2.auto.inspection.list.InspectionListItemActionsListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * Bit 31 is in every read mask, so a new view model makes every LiveData field be read again.
     * updateLiveDataRegistration then moves each observer from the old model's LiveData to the new
     * one. A null view model makes every read yield null, so booleans unbox to false, integers to
     * 0, and texts and drawables become null.
     */
    @Override
    public void setViewmodel(@Nullable com.mc.resourcesv2.auto.inspection.list.InspectionListItemViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x80000000L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Receives changes from the LiveData registered under local ids 0 to 29. Each case casts to
     * the type that executeBindings registered under that id and sets the matching bit. Any other
     * id returns false and records nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelNormalPointHasItem((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelNoItemDrawable((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeViewmodelInspectionPeople((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelNoPhotographDrawable((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 4 :
                return onChangeViewmodelKeyPointHasPhotograph((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewmodelHasSignKeyDrawable((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 6 :
                return onChangeViewmodelShowKeyPoint((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewmodelNormalPointHasPhotograph((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewmodelResProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewmodelNormalPointHasSign((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewmodelNormalPointNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewmodelWorkerOrderName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewmodelHasSignDrawable((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 13 :
                return onChangeViewmodelKeyPointHasSign((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewmodelShowModel((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewmodelHasPhotographKeyDrawable((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 16 :
                return onChangeViewmodelDownloadResStateImage((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 17 :
                return onChangeViewmodelInspectionListModeDrawable((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 18 :
                return onChangeViewmodelHasPhotographDrawable((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 19 :
                return onChangeViewmodelInspectionThemeColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 20 :
                return onChangeViewmodelKeyPointHasItem((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeViewmodelWorkerOrderCycle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeViewmodelHasItemKeyDrawable((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 23 :
                return onChangeViewmodelIsMerge((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 24 :
                return onChangeViewmodelResProgressText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 25 :
                return onChangeViewmodelNoSignDrawable((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 26 :
                return onChangeViewmodelWorkerOrderNo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 27 :
                return onChangeViewmodelInspectionListModeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 28 :
                return onChangeViewmodelKeyPointNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 29 :
                return onChangeViewmodelHasItemDrawable((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler from here down sets the bit 1 << its field id, and only when fieldId is
     * BR._all. Any other fieldId returns false and records nothing. Returning true reports a
     * change that needs a rebind.
     */
    private boolean onChangeViewmodelNormalPointHasItem(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelNormalPointHasItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 is in the masks of both item ternaries. A new noItemDrawable therefore re-reads
     * normalPointHasItem and keyPointHasItem so each choice is redone, even though the drawable is
     * only re-read on the branch that uses it.
     */
    private boolean onChangeViewmodelNoItemDrawable(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewmodelNoItemDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelInspectionPeople(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelInspectionPeople, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 is in the masks of both photograph ternaries, the normal-point one and the key-point
     * one, because both fall back to this drawable when their boolean is false.
     */
    private boolean onChangeViewmodelNoPhotographDrawable(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewmodelNoPhotographDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelKeyPointHasPhotograph(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelKeyPointHasPhotograph, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 triggers a new read of keyPointHasSign. The drawable itself is read only when that
     * boolean is true.
     */
    private boolean onChangeViewmodelHasSignKeyDrawable(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewmodelHasSignKeyDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 feeds only the shared VISIBLE or GONE value for mboundView18 and mboundView19.
     */
    private boolean onChangeViewmodelShowKeyPoint(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowKeyPoint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNormalPointHasPhotograph(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelNormalPointHasPhotograph, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 feeds only progress.setProgress, after unboxing the value with 0 for null.
     */
    private boolean onChangeViewmodelResProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelResProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNormalPointHasSign(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelNormalPointHasSign, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNormalPointNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelNormalPointNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelWorkerOrderName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelWorkerOrderName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 triggers a new read of normalPointHasSign; the drawable is read only on that
     * boolean's true branch.
     */
    private boolean onChangeViewmodelHasSignDrawable(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewmodelHasSignDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelKeyPointHasSign(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelKeyPointHasSign, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowModel(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 triggers a new read of keyPointHasPhotograph; the drawable is read only on that
     * boolean's true branch.
     */
    private boolean onChangeViewmodelHasPhotographKeyDrawable(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewmodelHasPhotographKeyDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDownloadResStateImage(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewmodelDownloadResStateImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelInspectionListModeDrawable(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewmodelInspectionListModeDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 triggers a new read of normalPointHasPhotograph; the drawable is read only on that
     * boolean's true branch.
     */
    private boolean onChangeViewmodelHasPhotographDrawable(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewmodelHasPhotographDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 drives both the text color of mboundView10 and the call to
     * InspectionListBindings.setInspectionList on progress.
     */
    private boolean onChangeViewmodelInspectionThemeColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelInspectionThemeColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelKeyPointHasItem(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelKeyPointHasItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelWorkerOrderCycle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelWorkerOrderCycle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 triggers a new read of keyPointHasItem; the drawable is read only on that boolean's
     * true branch.
     */
    private boolean onChangeViewmodelHasItemKeyDrawable(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewmodelHasItemKeyDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 23 is the only field bit that leads to cantMerge() being called. That method result is
     * not LiveData, so a change to it alone sets no bit.
     */
    private boolean onChangeViewmodelIsMerge(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsMerge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelResProgressText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelResProgressText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 25 is in the masks of both sign ternaries, because the normal-point and key-point sign
     * icons both fall back to noSignDrawable.
     */
    private boolean onChangeViewmodelNoSignDrawable(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewmodelNoSignDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelWorkerOrderNo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelWorkerOrderNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelInspectionListModeText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelInspectionListModeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelKeyPointNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelKeyPointNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 29 triggers a new read of normalPointHasItem; the drawable is read only on that
     * boolean's true branch.
     */
    private boolean onChangeViewmodelHasItemDrawable(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewmodelHasItemDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in stages split by the batch-finished markers. First it reads each LiveData whose own
     * bit, or a bit of a value it depends on, is set. Then it reads drawables and cantMerge() only
     * on branches that will use them, combines values into ternary results, and pushes them to
     * views. Bits 0 to 32 come from mDirtyFlags. Bits 33 to 56 exist only in the local dirtyFlags
     * and record which side of each boolean was taken.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The word is copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies give this whole pass one listener and one view model, even if a setter
        // replaces them on another thread meanwhile.
        com.mc.resourcesv2.auto.inspection.list.InspectionListItemActionsListener listener = mListener;
        com.mc.resourcesv2.auto.inspection.list.InspectionListItemViewModel viewmodel = mViewmodel;
        // Each MutableLiveData local is paired with its current value and, for booleans and
        // integers, an unboxed copy. A null model or a null LiveData leaves these at null, false
        // or 0, and those defaults reach the views.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelNormalPointHasItem = null;
        java.lang.Boolean viewmodelNormalPointHasItemGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelNormalPointHasItemGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelInspectionPeople = null;
        java.lang.String viewmodelInspectionPeopleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelKeyPointHasPhotograph = null;
        java.lang.Boolean viewmodelKeyPointHasPhotographGetValue1 = null;
        boolean viewmodelKeyPointHasPhotographGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelShowKeyPoint = null;
        java.lang.Boolean viewmodelShowKeyPointGetValue = null;
        boolean viewmodelShowKeyPointGetValueBoolean0 = false;
        int viewmodelShowKeyPointViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelNormalPointHasPhotograph = null;
        java.lang.Boolean viewmodelNormalPointHasPhotographGetValue1 = null;
        boolean viewmodelNormalPointHasPhotographGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelResProgress = null;
        java.lang.Integer viewmodelResProgressGetValue = null;
        int viewmodelResProgressGetValueInt0 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelNormalPointHasSign = null;
        java.lang.Boolean viewmodelNormalPointHasSignGetValue1 = null;
        boolean viewmodelNormalPointHasSignGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelNormalPointNumber = null;
        java.lang.String viewmodelNormalPointNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelWorkerOrderName = null;
        java.lang.String viewmodelWorkerOrderNameGetValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelKeyPointHasSign = null;
        java.lang.Boolean viewmodelKeyPointHasSignGetValue1 = null;
        boolean viewmodelKeyPointHasSignGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelShowModel = null;
        java.lang.Boolean viewmodelShowModelGetValue = null;
        boolean viewmodelShowModelGetValueBoolean0 = false;
        int viewmodelShowModelViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewmodelDownloadResStateImage = null;
        android.graphics.drawable.Drawable viewmodelDownloadResStateImageGetValue = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewmodelInspectionListModeDrawable = null;
        android.graphics.drawable.Drawable viewmodelInspectionListModeDrawableGetValue1 = null;
        android.graphics.drawable.Drawable viewmodelInspectionListModeDrawableGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelInspectionThemeColor = null;
        java.lang.Integer viewmodelInspectionThemeColorGetValue = null;
        int viewmodelInspectionThemeColorGetValueInt01 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelKeyPointHasItem = null;
        java.lang.Boolean viewmodelKeyPointHasItemGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelKeyPointHasItemGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelWorkerOrderCycle = null;
        java.lang.String viewmodelWorkerOrderCycleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsMerge = null;
        java.lang.Boolean viewmodelIsMergeGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsMergeGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelResProgressText = null;
        java.lang.String viewmodelResProgressTextGetValue1 = null;
        java.lang.String viewmodelResProgressTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelWorkerOrderNo = null;
        java.lang.String viewmodelWorkerOrderNoGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelInspectionListModeText = null;
        java.lang.String viewmodelInspectionListModeTextGetValue1 = null;
        java.lang.String viewmodelInspectionListModeTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelKeyPointNumber = null;
        java.lang.String viewmodelKeyPointNumberGetValue1 = null;
        java.lang.String viewmodelKeyPointNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewmodelNoItemDrawable = null;
        android.graphics.drawable.Drawable viewmodelNoItemDrawableGetValue1 = null;
        android.graphics.drawable.Drawable viewmodelNoItemDrawableGetValue = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewmodelNoPhotographDrawable = null;
        android.graphics.drawable.Drawable viewmodelNoPhotographDrawableGetValue1 = null;
        android.graphics.drawable.Drawable viewmodelNoPhotographDrawableGetValue = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewmodelHasSignKeyDrawable = null;
        android.graphics.drawable.Drawable viewmodelHasSignKeyDrawableGetValue = null;
        boolean viewmodelCantMerge = false;
        boolean notViewmodelCantMerge = false;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewmodelHasSignDrawable = null;
        android.graphics.drawable.Drawable viewmodelHasSignDrawableGetValue1 = null;
        android.graphics.drawable.Drawable viewmodelHasSignDrawableGetValue = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewmodelHasPhotographKeyDrawable = null;
        android.graphics.drawable.Drawable viewmodelHasPhotographKeyDrawableGetValue = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewmodelHasPhotographDrawable = null;
        android.graphics.drawable.Drawable viewmodelHasPhotographDrawableGetValue1 = null;
        android.graphics.drawable.Drawable viewmodelHasPhotographDrawableGetValue = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewmodelHasItemKeyDrawable = null;
        android.graphics.drawable.Drawable viewmodelHasItemKeyDrawableGetValue1 = null;
        android.graphics.drawable.Drawable viewmodelHasItemKeyDrawableGetValue = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewmodelNoSignDrawable = null;
        android.graphics.drawable.Drawable viewmodelNoSignDrawableGetValue1 = null;
        android.graphics.drawable.Drawable viewmodelNoSignDrawableGetValue = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewmodelHasItemDrawable = null;
        android.graphics.drawable.Drawable viewmodelHasItemDrawableGetValue1 = null;
        android.graphics.drawable.Drawable viewmodelHasItemDrawableGetValue = null;

        // 0x1bfffffff covers bits 0 to 29, 31 and 32, leaving out only bit 30. A listener-only
        // change therefore skips every first-stage read.
        if ((dirtyFlags & 0x1bfffffffL) != 0) {


            // Mask 0x1a0000003 is bits 0, 1, 29, 31 and 32: normalPointHasItem, the two drawables
            // its ternary chooses from, the model and invalidate-all. The same mask guards the
            // ternary and the mboundView16 write further down.
            if ((dirtyFlags & 0x1a0000003L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.normalPointHasItem
                        viewmodelNormalPointHasItem = viewmodel.normalPointHasItem;
                    }
                    // Registers an observer on this LiveData under id 0 and drops any observer
                    // held under that id before; a null argument leaves id 0 unobserved.
                    // Registering on every read keeps observation attached to the current view
                    // model's LiveData.
                    updateLiveDataRegistration(0, viewmodelNormalPointHasItem);


                    if (viewmodelNormalPointHasItem != null) {
                        // read viewmodel.normalPointHasItem.getValue()
                        viewmodelNormalPointHasItemGetValue = viewmodelNormalPointHasItem.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.normalPointHasItem.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelNormalPointHasItemGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelNormalPointHasItemGetValue);

                // The taken branch sets bit 44 for true or bit 43 for false. Bit 44 later causes
                // hasItemDrawable to be read, and bit 43 causes noItemDrawable to be read.
                // Example: false gives 0x80000000000, which matches the mask 0x82000000000 of the
                // noItemDrawable block.
                if((dirtyFlags & 0x1a0000003L) != 0) {
                    // safeUnbox turns a null value into false, so a LiveData with no value yet
                    // chooses the no-item drawable.
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelNormalPointHasItemGetValue) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }
            }
            // Plain text fields have no dependent values, so the mask is just the field's own bit
            // plus bits 31 and 32.
            if ((dirtyFlags & 0x180000004L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.inspectionPeople
                        viewmodelInspectionPeople = viewmodel.inspectionPeople;
                    }
                    updateLiveDataRegistration(2, viewmodelInspectionPeople);


                    if (viewmodelInspectionPeople != null) {
                        // read viewmodel.inspectionPeople.getValue()
                        viewmodelInspectionPeopleGetValue = viewmodelInspectionPeople.getValue();
                    }
            }
            // Mask 0x180008018 is bits 3, 4 and 15 plus 31 and 32. Below, true sets bit 50, which
            // reads hasPhotographKeyDrawable; false sets bit 49, which reads noPhotographDrawable.
            if ((dirtyFlags & 0x180008018L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.keyPointHasPhotograph
                        viewmodelKeyPointHasPhotograph = viewmodel.keyPointHasPhotograph;
                    }
                    updateLiveDataRegistration(4, viewmodelKeyPointHasPhotograph);


                    if (viewmodelKeyPointHasPhotograph != null) {
                        // read viewmodel.keyPointHasPhotograph.getValue()
                        viewmodelKeyPointHasPhotographGetValue1 = viewmodelKeyPointHasPhotograph.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.keyPointHasPhotograph.getValue())
                    viewmodelKeyPointHasPhotographGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelKeyPointHasPhotographGetValue1);

                if((dirtyFlags & 0x180008018L) != 0) {
                    if(viewmodelKeyPointHasPhotographGetValue) {
                            dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000L;
                    }
                }
            }
            // The unboxed value is turned into VISIBLE or GONE once and used for both mboundView18
            // and mboundView19; null counts as false and hides both.
            if ((dirtyFlags & 0x180000040L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showKeyPoint
                        viewmodelShowKeyPoint = viewmodel.showKeyPoint;
                    }
                    updateLiveDataRegistration(6, viewmodelShowKeyPoint);


                    if (viewmodelShowKeyPoint != null) {
                        // read viewmodel.showKeyPoint.getValue()
                        viewmodelShowKeyPointGetValue = viewmodelShowKeyPoint.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showKeyPoint.getValue())
                    viewmodelShowKeyPointGetValueBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowKeyPointGetValue);

                if((dirtyFlags & 0x180000040L) != 0) {
                    if(viewmodelShowKeyPointGetValueBoolean0) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showKeyPoint.getValue()) ? View.VISIBLE : View.GONE
                    viewmodelShowKeyPointViewVISIBLEViewGONE = viewmodelShowKeyPointGetValueBoolean0 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Mask 0x180040088 is bits 3, 7 and 18 plus 31 and 32. Below, true sets bit 40, which
            // reads hasPhotographDrawable; false sets bit 39, which reads noPhotographDrawable.
            if ((dirtyFlags & 0x180040088L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.normalPointHasPhotograph
                        viewmodelNormalPointHasPhotograph = viewmodel.normalPointHasPhotograph;
                    }
                    updateLiveDataRegistration(7, viewmodelNormalPointHasPhotograph);


                    if (viewmodelNormalPointHasPhotograph != null) {
                        // read viewmodel.normalPointHasPhotograph.getValue()
                        viewmodelNormalPointHasPhotographGetValue1 = viewmodelNormalPointHasPhotograph.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.normalPointHasPhotograph.getValue())
                    viewmodelNormalPointHasPhotographGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelNormalPointHasPhotographGetValue1);

                if((dirtyFlags & 0x180040088L) != 0) {
                    if(viewmodelNormalPointHasPhotographGetValue) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
            }
            // A null progress value unboxes to 0, so the bar is set to 0 rather than skipped.
            if ((dirtyFlags & 0x180000100L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.resProgress
                        viewmodelResProgress = viewmodel.resProgress;
                    }
                    updateLiveDataRegistration(8, viewmodelResProgress);


                    if (viewmodelResProgress != null) {
                        // read viewmodel.resProgress.getValue()
                        viewmodelResProgressGetValue = viewmodelResProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.resProgress.getValue())
                    viewmodelResProgressGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelResProgressGetValue);
            }
            // Mask 0x182001200 is bits 9, 12 and 25 plus 31 and 32. Below, true sets bit 54, which
            // reads hasSignDrawable; false sets bit 53, which reads noSignDrawable.
            if ((dirtyFlags & 0x182001200L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.normalPointHasSign
                        viewmodelNormalPointHasSign = viewmodel.normalPointHasSign;
                    }
                    updateLiveDataRegistration(9, viewmodelNormalPointHasSign);


                    if (viewmodelNormalPointHasSign != null) {
                        // read viewmodel.normalPointHasSign.getValue()
                        viewmodelNormalPointHasSignGetValue1 = viewmodelNormalPointHasSign.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.normalPointHasSign.getValue())
                    viewmodelNormalPointHasSignGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelNormalPointHasSignGetValue1);

                if((dirtyFlags & 0x182001200L) != 0) {
                    if(viewmodelNormalPointHasSignGetValue) {
                            dirtyFlags |= 0x40000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x180000400L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.normalPointNumber
                        viewmodelNormalPointNumber = viewmodel.normalPointNumber;
                    }
                    updateLiveDataRegistration(10, viewmodelNormalPointNumber);


                    if (viewmodelNormalPointNumber != null) {
                        // read viewmodel.normalPointNumber.getValue()
                        viewmodelNormalPointNumberGetValue = viewmodelNormalPointNumber.getValue();
                    }
            }
            // The value is passed on as it is to mboundView12 without any conversion.
            if ((dirtyFlags & 0x180000800L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.workerOrderName
                        viewmodelWorkerOrderName = viewmodel.workerOrderName;
                    }
                    updateLiveDataRegistration(11, viewmodelWorkerOrderName);


                    if (viewmodelWorkerOrderName != null) {
                        // read viewmodel.workerOrderName.getValue()
                        viewmodelWorkerOrderNameGetValue1 = viewmodelWorkerOrderName.getValue();
                    }
            }
            // Mask 0x182002020 is bits 5, 13 and 25 plus 31 and 32. Below, true sets bit 34, which
            // reads hasSignKeyDrawable; false sets bit 33, which reads noSignDrawable.
            if ((dirtyFlags & 0x182002020L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.keyPointHasSign
                        viewmodelKeyPointHasSign = viewmodel.keyPointHasSign;
                    }
                    updateLiveDataRegistration(13, viewmodelKeyPointHasSign);


                    if (viewmodelKeyPointHasSign != null) {
                        // read viewmodel.keyPointHasSign.getValue()
                        viewmodelKeyPointHasSignGetValue1 = viewmodelKeyPointHasSign.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.keyPointHasSign.getValue())
                    viewmodelKeyPointHasSignGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelKeyPointHasSignGetValue1);

                if((dirtyFlags & 0x182002020L) != 0) {
                    if(viewmodelKeyPointHasSignGetValue) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
            }
            // The unboxed value becomes VISIBLE or GONE for modeLayout; null counts as false and
            // hides it.
            if ((dirtyFlags & 0x180004000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showModel
                        viewmodelShowModel = viewmodel.showModel;
                    }
                    updateLiveDataRegistration(14, viewmodelShowModel);


                    if (viewmodelShowModel != null) {
                        // read viewmodel.showModel.getValue()
                        viewmodelShowModelGetValue = viewmodelShowModel.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showModel.getValue())
                    viewmodelShowModelGetValueBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowModelGetValue);

                if((dirtyFlags & 0x180004000L) != 0) {
                    if(viewmodelShowModelGetValueBoolean0) {
                            dirtyFlags |= 0x100000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showModel.getValue()) ? View.VISIBLE : View.GONE
                    viewmodelShowModelViewVISIBLEViewGONE = viewmodelShowModelGetValueBoolean0 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // The drawable goes directly to the background of itemPatrolPlanDownloadIcon with no
            // choice between alternatives.
            if ((dirtyFlags & 0x180010000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.downloadResStateImage
                        viewmodelDownloadResStateImage = viewmodel.downloadResStateImage;
                    }
                    updateLiveDataRegistration(16, viewmodelDownloadResStateImage);


                    if (viewmodelDownloadResStateImage != null) {
                        // read viewmodel.downloadResStateImage.getValue()
                        viewmodelDownloadResStateImageGetValue = viewmodelDownloadResStateImage.getValue();
                    }
            }
            // The drawable is set as the image of modeImage, not as its background.
            if ((dirtyFlags & 0x180020000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.inspectionListModeDrawable
                        viewmodelInspectionListModeDrawable = viewmodel.inspectionListModeDrawable;
                    }
                    updateLiveDataRegistration(17, viewmodelInspectionListModeDrawable);


                    if (viewmodelInspectionListModeDrawable != null) {
                        // read viewmodel.inspectionListModeDrawable.getValue()
                        viewmodelInspectionListModeDrawableGetValue1 = viewmodelInspectionListModeDrawable.getValue();
                    }
                    viewmodelInspectionListModeDrawableGetValue = viewmodelInspectionListModeDrawableGetValue1;
            }
            // The value is kept both boxed, for InspectionListBindings.setInspectionList, and
            // unboxed, where null becomes color 0, for the text color of mboundView10.
            if ((dirtyFlags & 0x180080000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.inspectionThemeColor
                        viewmodelInspectionThemeColor = viewmodel.inspectionThemeColor;
                    }
                    updateLiveDataRegistration(19, viewmodelInspectionThemeColor);


                    if (viewmodelInspectionThemeColor != null) {
                        // read viewmodel.inspectionThemeColor.getValue()
                        viewmodelInspectionThemeColorGetValue = viewmodelInspectionThemeColor.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.inspectionThemeColor.getValue())
                    viewmodelInspectionThemeColorGetValueInt01 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelInspectionThemeColorGetValue);
            }
            // Mask 0x180500002 is bits 1, 20 and 22 plus 31 and 32. Below, true sets bit 38, which
            // reads hasItemKeyDrawable; false sets bit 37, which reads noItemDrawable.
            if ((dirtyFlags & 0x180500002L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.keyPointHasItem
                        viewmodelKeyPointHasItem = viewmodel.keyPointHasItem;
                    }
                    updateLiveDataRegistration(20, viewmodelKeyPointHasItem);


                    if (viewmodelKeyPointHasItem != null) {
                        // read viewmodel.keyPointHasItem.getValue()
                        viewmodelKeyPointHasItemGetValue = viewmodelKeyPointHasItem.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.keyPointHasItem.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelKeyPointHasItemGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelKeyPointHasItemGetValue);

                if((dirtyFlags & 0x180500002L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelKeyPointHasItemGetValue) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x180200000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.workerOrderCycle
                        viewmodelWorkerOrderCycle = viewmodel.workerOrderCycle;
                    }
                    updateLiveDataRegistration(21, viewmodelWorkerOrderCycle);


                    if (viewmodelWorkerOrderCycle != null) {
                        // read viewmodel.workerOrderCycle.getValue()
                        viewmodelWorkerOrderCycleGetValue = viewmodelWorkerOrderCycle.getValue();
                    }
            }
            // No drawable depends on isMerge. Its true branch sets bits 36 and 52, and only those
            // two bits lead to cantMerge() being called below, so cantMerge() is never called on a
            // pass where isMerge is false.
            if ((dirtyFlags & 0x180800000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isMerge
                        viewmodelIsMerge = viewmodel.isMerge;
                    }
                    updateLiveDataRegistration(23, viewmodelIsMerge);


                    if (viewmodelIsMerge != null) {
                        // read viewmodel.isMerge.getValue()
                        viewmodelIsMergeGetValue = viewmodelIsMerge.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isMerge.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelIsMergeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsMergeGetValue);

                if((dirtyFlags & 0x180800000L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsMergeGetValue) {
                            dirtyFlags |= 0x1000000000L;
                            dirtyFlags |= 0x10000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x8000000000000L;
                    }
                }
            }
            // The text goes to mboundView10 in its own block, separate from the color, so a color
            // change does not rewrite the text.
            if ((dirtyFlags & 0x181000000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.resProgressText
                        viewmodelResProgressText = viewmodel.resProgressText;
                    }
                    updateLiveDataRegistration(24, viewmodelResProgressText);


                    if (viewmodelResProgressText != null) {
                        // read viewmodel.resProgressText.getValue()
                        viewmodelResProgressTextGetValue1 = viewmodelResProgressText.getValue();
                    }
                    viewmodelResProgressTextGetValue = viewmodelResProgressTextGetValue1;
            }
            // The value is passed to mboundView11 unchanged.
            if ((dirtyFlags & 0x184000000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.workerOrderNo
                        viewmodelWorkerOrderNo = viewmodel.workerOrderNo;
                    }
                    updateLiveDataRegistration(26, viewmodelWorkerOrderNo);


                    if (viewmodelWorkerOrderNo != null) {
                        // read viewmodel.workerOrderNo.getValue()
                        viewmodelWorkerOrderNoGetValue = viewmodelWorkerOrderNo.getValue();
                    }
            }
            // The text is written to the mode view; the mode drawable and the layout visibility
            // have separate blocks and bits.
            if ((dirtyFlags & 0x188000000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.inspectionListModeText
                        viewmodelInspectionListModeText = viewmodel.inspectionListModeText;
                    }
                    updateLiveDataRegistration(27, viewmodelInspectionListModeText);


                    if (viewmodelInspectionListModeText != null) {
                        // read viewmodel.inspectionListModeText.getValue()
                        viewmodelInspectionListModeTextGetValue1 = viewmodelInspectionListModeText.getValue();
                    }
                    viewmodelInspectionListModeTextGetValue = viewmodelInspectionListModeTextGetValue1;
            }
            // The value is passed to mboundView20 unchanged.
            if ((dirtyFlags & 0x190000000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.keyPointNumber
                        viewmodelKeyPointNumber = viewmodel.keyPointNumber;
                    }
                    updateLiveDataRegistration(28, viewmodelKeyPointNumber);


                    if (viewmodelKeyPointNumber != null) {
                        // read viewmodel.keyPointNumber.getValue()
                        viewmodelKeyPointNumberGetValue1 = viewmodelKeyPointNumber.getValue();
                    }
                    viewmodelKeyPointNumberGetValue = viewmodelKeyPointNumberGetValue1;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x82000000000L) != 0) {

                // Reached when normalPointHasItem is false (bit 43) or keyPointHasItem is false
                // (bit 37). When both are true, this drawable is neither read nor re-registered in
                // this pass.
                if (viewmodel != null) {
                    // read viewmodel.noItemDrawable
                    viewmodelNoItemDrawable = viewmodel.noItemDrawable;
                }
                updateLiveDataRegistration(1, viewmodelNoItemDrawable);


                if (viewmodelNoItemDrawable != null) {
                    // read viewmodel.noItemDrawable.getValue()
                    viewmodelNoItemDrawableGetValue1 = viewmodelNoItemDrawable.getValue();
                }
                viewmodelNoItemDrawableGetValue = viewmodelNoItemDrawableGetValue1;
        }
        if ((dirtyFlags & 0x2008000000000L) != 0) {

                // Reached when keyPointHasPhotograph is false (bit 49) or normalPointHasPhotograph
                // is false (bit 39), because both photograph icons fall back to this drawable.
                if (viewmodel != null) {
                    // read viewmodel.noPhotographDrawable
                    viewmodelNoPhotographDrawable = viewmodel.noPhotographDrawable;
                }
                updateLiveDataRegistration(3, viewmodelNoPhotographDrawable);


                if (viewmodelNoPhotographDrawable != null) {
                    // read viewmodel.noPhotographDrawable.getValue()
                    viewmodelNoPhotographDrawableGetValue1 = viewmodelNoPhotographDrawable.getValue();
                }
                viewmodelNoPhotographDrawableGetValue = viewmodelNoPhotographDrawableGetValue1;
        }
        if ((dirtyFlags & 0x400000000L) != 0) {

                // Reached only when keyPointHasSign is true (bit 34).
                if (viewmodel != null) {
                    // read viewmodel.hasSignKeyDrawable
                    viewmodelHasSignKeyDrawable = viewmodel.hasSignKeyDrawable;
                }
                updateLiveDataRegistration(5, viewmodelHasSignKeyDrawable);


                if (viewmodelHasSignKeyDrawable != null) {
                    // read viewmodel.hasSignKeyDrawable.getValue()
                    viewmodelHasSignKeyDrawableGetValue = viewmodelHasSignKeyDrawable.getValue();
                }
        }

        // cantMerge() is a plain method call, not LiveData, so nothing observes it. Its result is
        // refreshed only on passes where isMerge was read and found true.
        if ((dirtyFlags & 0x10001000000000L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.cantMerge()
                    viewmodelCantMerge = viewmodel.cantMerge();
                }

            // Bit 36 is always set together with bit 52, so the negation is computed on every pass
            // that calls cantMerge().
            if((dirtyFlags & 0x1000000000L) != 0) {
                    // read !viewmodel.cantMerge()
                    notViewmodelCantMerge = !viewmodelCantMerge;
            }
        }
        // Reached only when normalPointHasSign is true (bit 54).
        if ((dirtyFlags & 0x40000000000000L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.hasSignDrawable
                    viewmodelHasSignDrawable = viewmodel.hasSignDrawable;
                }
                updateLiveDataRegistration(12, viewmodelHasSignDrawable);


                if (viewmodelHasSignDrawable != null) {
                    // read viewmodel.hasSignDrawable.getValue()
                    viewmodelHasSignDrawableGetValue1 = viewmodelHasSignDrawable.getValue();
                }
                viewmodelHasSignDrawableGetValue = viewmodelHasSignDrawableGetValue1;
        }
        // Reached only when keyPointHasPhotograph is true (bit 50).
        if ((dirtyFlags & 0x4000000000000L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.hasPhotographKeyDrawable
                    viewmodelHasPhotographKeyDrawable = viewmodel.hasPhotographKeyDrawable;
                }
                updateLiveDataRegistration(15, viewmodelHasPhotographKeyDrawable);


                if (viewmodelHasPhotographKeyDrawable != null) {
                    // read viewmodel.hasPhotographKeyDrawable.getValue()
                    viewmodelHasPhotographKeyDrawableGetValue = viewmodelHasPhotographKeyDrawable.getValue();
                }
        }
        // Reached only when normalPointHasPhotograph is true (bit 40).
        if ((dirtyFlags & 0x10000000000L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.hasPhotographDrawable
                    viewmodelHasPhotographDrawable = viewmodel.hasPhotographDrawable;
                }
                updateLiveDataRegistration(18, viewmodelHasPhotographDrawable);


                if (viewmodelHasPhotographDrawable != null) {
                    // read viewmodel.hasPhotographDrawable.getValue()
                    viewmodelHasPhotographDrawableGetValue1 = viewmodelHasPhotographDrawable.getValue();
                }
                viewmodelHasPhotographDrawableGetValue = viewmodelHasPhotographDrawableGetValue1;
        }
        // Reached only when keyPointHasItem is true (bit 38).
        if ((dirtyFlags & 0x4000000000L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.hasItemKeyDrawable
                    viewmodelHasItemKeyDrawable = viewmodel.hasItemKeyDrawable;
                }
                updateLiveDataRegistration(22, viewmodelHasItemKeyDrawable);


                if (viewmodelHasItemKeyDrawable != null) {
                    // read viewmodel.hasItemKeyDrawable.getValue()
                    viewmodelHasItemKeyDrawableGetValue1 = viewmodelHasItemKeyDrawable.getValue();
                }
                viewmodelHasItemKeyDrawableGetValue = viewmodelHasItemKeyDrawableGetValue1;
        }
        // Reached when normalPointHasSign is false (bit 53) or keyPointHasSign is false (bit 33),
        // because both sign icons share this fallback.
        if ((dirtyFlags & 0x20000200000000L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.noSignDrawable
                    viewmodelNoSignDrawable = viewmodel.noSignDrawable;
                }
                updateLiveDataRegistration(25, viewmodelNoSignDrawable);


                if (viewmodelNoSignDrawable != null) {
                    // read viewmodel.noSignDrawable.getValue()
                    viewmodelNoSignDrawableGetValue1 = viewmodelNoSignDrawable.getValue();
                }
                viewmodelNoSignDrawableGetValue = viewmodelNoSignDrawableGetValue1;
        }
        // Reached only when normalPointHasItem is true (bit 44).
        if ((dirtyFlags & 0x100000000000L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.hasItemDrawable
                    viewmodelHasItemDrawable = viewmodel.hasItemDrawable;
                }
                updateLiveDataRegistration(29, viewmodelHasItemDrawable);


                if (viewmodelHasItemDrawable != null) {
                    // read viewmodel.hasItemDrawable.getValue()
                    viewmodelHasItemDrawableGetValue1 = viewmodelHasItemDrawable.getValue();
                }
                viewmodelHasItemDrawableGetValue = viewmodelHasItemDrawableGetValue1;
        }
        // batch finished
        float viewmodelCantMergeFloat06fFloat1f = 0f;
        int notViewmodelCantMergeViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewmodelKeyPointHasPhotographGetValueDrawableViewmodelNoPhotographDrawableGetValue = null;
        android.graphics.drawable.Drawable viewmodelKeyPointHasSignGetValueDrawableViewmodelNoSignDrawableGetValue = null;
        android.graphics.drawable.Drawable viewmodelNormalPointHasSignGetValueDrawableViewmodelNoSignDrawableGetValue = null;
        android.graphics.drawable.Drawable viewmodelKeyPointHasItemGetValueDrawableViewmodelNoItemDrawableGetValue = null;
        android.graphics.drawable.Drawable viewmodelNormalPointHasItemGetValueDrawableViewmodelHasItemDrawableGetValue = null;
        android.graphics.drawable.Drawable viewmodelNormalPointHasPhotographGetValueDrawableViewmodelNoPhotographDrawableGetValue = null;

        // Example: keyPointHasSign true picks hasSignKeyDrawable, read in the bit-34 block; false
        // picks noSignDrawable, read in the bit-33 block. The drawable not chosen stays null and
        // is never used.
        if ((dirtyFlags & 0x182002020L) != 0) {
            // read viewmodel.keyPointHasSign.getValue() ? viewmodel.hasSignKeyDrawable.getValue() : viewmodel.noSignDrawable.getValue()
            viewmodelKeyPointHasSignGetValueDrawableViewmodelNoSignDrawableGetValue = ((viewmodelKeyPointHasSignGetValue) ? (viewmodelHasSignKeyDrawableGetValue) : (viewmodelNoSignDrawableGetValue));
        }

        // Worked cases: isMerge true and cantMerge() false give a VISIBLE check box and alpha 1.
        // isMerge true and cantMerge() true give GONE and alpha 0.6. isMerge false forces both
        // flags false, giving GONE and alpha 1 without calling cantMerge().
        if ((dirtyFlags & 0x180800000L) != 0) {

            // the check box and the dimmed card only apply while merging
            if (!androidxDatabindingViewDataBindingSafeUnboxViewmodelIsMergeGetValue) {
                    notViewmodelCantMerge = false;
                    viewmodelCantMerge = false;
            }

            if((dirtyFlags & 0x180800000L) != 0) {
                if(notViewmodelCantMerge) {
                        dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000000L;
                }
            }
            if((dirtyFlags & 0x180800000L) != 0) {
                if(viewmodelCantMerge) {
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                }
            }

                // read isMerge && !viewmodel.cantMerge() ? View.VISIBLE : View.GONE
                notViewmodelCantMergeViewVISIBLEViewGONE = notViewmodelCantMerge ? android.view.View.VISIBLE : android.view.View.GONE;
                // read isMerge && viewmodel.cantMerge() ? 0.6f : 1f
                viewmodelCantMergeFloat06fFloat1f = viewmodelCantMerge ? 0.6f : 1f;
        }
        // Same pattern for the key-point item icon: true uses hasItemKeyDrawable and false uses
        // the shared noItemDrawable. A null boolean has already been unboxed to false.
        if ((dirtyFlags & 0x180500002L) != 0) {
            // read viewmodel.keyPointHasItem.getValue() ? viewmodel.hasItemKeyDrawable.getValue() : viewmodel.noItemDrawable.getValue()
            viewmodelKeyPointHasItemGetValueDrawableViewmodelNoItemDrawableGetValue = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelKeyPointHasItemGetValue) ? (viewmodelHasItemKeyDrawableGetValue) : (viewmodelNoItemDrawableGetValue));
        }
        // True uses hasPhotographDrawable and false uses noPhotographDrawable. The mask matches
        // the one that guarded the boolean read, so the result is always fresh when it is applied.
        if ((dirtyFlags & 0x180040088L) != 0) {
            // read viewmodel.normalPointHasPhotograph.getValue() ? viewmodel.hasPhotographDrawable.getValue() : viewmodel.noPhotographDrawable.getValue()
            viewmodelNormalPointHasPhotographGetValueDrawableViewmodelNoPhotographDrawableGetValue = ((viewmodelNormalPointHasPhotographGetValue) ? (viewmodelHasPhotographDrawableGetValue) : (viewmodelNoPhotographDrawableGetValue));
        }
        // Example: normalPointHasItem true picks hasItemDrawable, read in the bit-44 block. A null
        // or false value picks noItemDrawable, read in the bit-43 block.
        if ((dirtyFlags & 0x1a0000003L) != 0) {
            // read viewmodel.normalPointHasItem.getValue() ? viewmodel.hasItemDrawable.getValue() : viewmodel.noItemDrawable.getValue()
            viewmodelNormalPointHasItemGetValueDrawableViewmodelHasItemDrawableGetValue = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelNormalPointHasItemGetValue) ? (viewmodelHasItemDrawableGetValue) : (viewmodelNoItemDrawableGetValue));
        }
        // True uses hasPhotographKeyDrawable and false uses the shared noPhotographDrawable.
        if ((dirtyFlags & 0x180008018L) != 0) {
            // read viewmodel.keyPointHasPhotograph.getValue() ? viewmodel.hasPhotographKeyDrawable.getValue() : viewmodel.noPhotographDrawable.getValue()
            viewmodelKeyPointHasPhotographGetValueDrawableViewmodelNoPhotographDrawableGetValue = ((viewmodelKeyPointHasPhotographGetValue) ? (viewmodelHasPhotographKeyDrawableGetValue) : (viewmodelNoPhotographDrawableGetValue));
        }
        // True uses hasSignDrawable and false uses the shared noSignDrawable.
        if ((dirtyFlags & 0x182001200L) != 0) {
            // read viewmodel.normalPointHasSign.getValue() ? viewmodel.hasSignDrawable.getValue() : viewmodel.noSignDrawable.getValue()
            viewmodelNormalPointHasSignGetValueDrawableViewmodelNoSignDrawableGetValue = ((viewmodelNormalPointHasSignGetValue) ? (viewmodelHasSignDrawableGetValue) : (viewmodelNoSignDrawableGetValue));
        }
        // batch finished
        if ((dirtyFlags & 0x100000000L) != 0) {

            // Listeners are attached only on invalidate-all. The callback objects never change and
            // read mListener when clicked, so neither setListener nor setViewmodel needs to attach
            // them again.
            this.check.setOnClickListener(mCallback31);
            this.mboundView1.setOnClickListener(mCallback30);
            this.mboundView8.setOnClickListener(mCallback32);
        }
        if ((dirtyFlags & 0x180800000L) != 0) {

            // The check box and card alpha come from the same isMerge block, so they always change
            // together.
            this.check.setVisibility(notViewmodelCantMergeViewVISIBLEViewGONE);
            // View.setAlpha exists from API level 11, so builds older than that leave the card
            // opaque.
            if (getBuildSdkInt() >= 11) {
                this.mboundView0.setAlpha(viewmodelCantMergeFloat06fFloat1f);
            }
        }
        if ((dirtyFlags & 0x180010000L) != 0) {

            // The drawable may be null when the model or its value is null, and it is passed on as
            // it is.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemPatrolPlanDownloadIcon, viewmodelDownloadResStateImageGetValue);
        }
        if ((dirtyFlags & 0x181000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewmodelResProgressTextGetValue);
        }
        if ((dirtyFlags & 0x180080000L) != 0) {

            // setTextColor receives 0 when the LiveData holds null, while setInspectionList
            // receives the boxed Integer as it is, including null.
            this.mboundView10.setTextColor(viewmodelInspectionThemeColorGetValueInt01);
            com.mc.resourcesv2.auto.inspection.list.InspectionListBindings.setInspectionList(this.progress, viewmodelInspectionThemeColorGetValue);
        }
        if ((dirtyFlags & 0x184000000L) != 0) {

            // Each text view receives the LiveData's current String; with a null model, LiveData
            // or value, null is passed to TextViewBindingAdapter.setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewmodelWorkerOrderNoGetValue);
        }
        if ((dirtyFlags & 0x180000800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewmodelWorkerOrderNameGetValue1);
        }
        if ((dirtyFlags & 0x180000004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewmodelInspectionPeopleGetValue);
        }
        if ((dirtyFlags & 0x180000400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewmodelNormalPointNumberGetValue);
        }
        if ((dirtyFlags & 0x182001200L) != 0) {

            // Each icon's background is the drawable chosen in the ternary stage, under the same
            // mask that chose it.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView15, viewmodelNormalPointHasSignGetValueDrawableViewmodelNoSignDrawableGetValue);
        }
        if ((dirtyFlags & 0x1a0000003L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView16, viewmodelNormalPointHasItemGetValueDrawableViewmodelHasItemDrawableGetValue);
        }
        if ((dirtyFlags & 0x180040088L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView17, viewmodelNormalPointHasPhotographGetValueDrawableViewmodelNoPhotographDrawableGetValue);
        }
        if ((dirtyFlags & 0x180000040L) != 0) {

            // One computed value drives both views, so they are always shown or hidden together.
            this.mboundView18.setVisibility(viewmodelShowKeyPointViewVISIBLEViewGONE);
            this.mboundView19.setVisibility(viewmodelShowKeyPointViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x190000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, viewmodelKeyPointNumberGetValue);
        }
        if ((dirtyFlags & 0x182002020L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView21, viewmodelKeyPointHasSignGetValueDrawableViewmodelNoSignDrawableGetValue);
        }
        if ((dirtyFlags & 0x180500002L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView22, viewmodelKeyPointHasItemGetValueDrawableViewmodelNoItemDrawableGetValue);
        }
        if ((dirtyFlags & 0x180008018L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView23, viewmodelKeyPointHasPhotographGetValueDrawableViewmodelNoPhotographDrawableGetValue);
        }
        if ((dirtyFlags & 0x180200000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewmodelWorkerOrderCycleGetValue);
        }
        if ((dirtyFlags & 0x188000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mode, viewmodelInspectionListModeTextGetValue);
        }
        if ((dirtyFlags & 0x180020000L) != 0) {

            // A null drawable is passed to ImageViewBindingAdapter.setImageDrawable as it is.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.modeImage, viewmodelInspectionListModeDrawableGetValue);
        }
        if ((dirtyFlags & 0x180004000L) != 0) {

            // Visibility comes from showModel, not from the mode text or drawable.
            this.modeLayout.setVisibility(viewmodelShowModelViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x180000100L) != 0) {

            // Receives the unboxed progress, 0 when the LiveData or its value is null.
            this.progress.setProgress(viewmodelResProgressGetValueInt0);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.mc.resourcesv2.auto.inspection.list.InspectionListItemActionsListener listener = mListener;
        // viewmodel
        com.mc.resourcesv2.auto.inspection.list.InspectionListItemViewModel viewmodel = mViewmodel;
        // viewmodel.inspectionState
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelInspectionState = null;
        // listener != null && viewmodel != null
        boolean listenerViewmodelNotNull = false;
        // listener != null
        boolean listenerNotNull = false;

        // sourceId is set when each callback is built: 1 is the mboundView1 row, 2 is the check
        // box and 3 is mboundView8. An unknown id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // listener != null && viewmodel != null
                listenerViewmodelNotNull = ((listener) != (null)) && ((viewmodel) != (null));
                // Start-inspection needs both a listener and a view model; if either is null, the
                // click does nothing.
                if (listenerViewmodelNotNull) {

                        // viewmodel.inspectionState
                        viewmodelInspectionState = viewmodel.inspectionState;

                    // The inspectionState LiveData must exist, but its value is passed on as it is
                    // and may be null. It is read at click time and is never observed by this
                    // binding.
                    if (viewmodelInspectionState != null) {


                        // The listener receives the model and the state value read at this moment.
                        listener.onStartInspection(viewmodel, viewmodelInspectionState.getValue());
                    }
                }
                break;
            }
            case 2: {
                // listener != null && viewmodel != null
                listenerViewmodelNotNull = ((listener) != (null)) && ((viewmodel) != (null));
                // Merge follows the same rules as start-inspection: both listener and view model
                // must be present.
                if (listenerViewmodelNotNull) {

                        // viewmodel.inspectionState
                        viewmodelInspectionState = viewmodel.inspectionState;

                    // As in case 1, the LiveData must exist but its value may be null.
                    if (viewmodelInspectionState != null) {


                        // The listener receives the model and the state value read at this moment.
                        listener.onMerge(viewmodel, viewmodelInspectionState.getValue());
                    }
                }
                break;
            }
            case 3: {
                // listener != null
                listenerNotNull = (listener) != (null);
                // Only the listener is required here; viewmodel may be null when passed to onMore.
                if (listenerNotNull) {


                    // Unlike the other two callbacks, onMore gets the clicked view as its first
                    // argument.
                    listener.onMore(callbackArg_0, viewmodel);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.normalPointHasItem
        flag 1 (0x2L): viewmodel.noItemDrawable
        flag 2 (0x4L): viewmodel.inspectionPeople
        flag 3 (0x8L): viewmodel.noPhotographDrawable
        flag 4 (0x10L): viewmodel.keyPointHasPhotograph
        flag 5 (0x20L): viewmodel.hasSignKeyDrawable
        flag 6 (0x40L): viewmodel.showKeyPoint
        flag 7 (0x80L): viewmodel.normalPointHasPhotograph
        flag 8 (0x100L): viewmodel.resProgress
        flag 9 (0x200L): viewmodel.normalPointHasSign
        flag 10 (0x400L): viewmodel.normalPointNumber
        flag 11 (0x800L): viewmodel.workerOrderName
        flag 12 (0x1000L): viewmodel.hasSignDrawable
        flag 13 (0x2000L): viewmodel.keyPointHasSign
        flag 14 (0x4000L): viewmodel.showModel
        flag 15 (0x8000L): viewmodel.hasPhotographKeyDrawable
        flag 16 (0x10000L): viewmodel.downloadResStateImage
        flag 17 (0x20000L): viewmodel.inspectionListModeDrawable
        flag 18 (0x40000L): viewmodel.hasPhotographDrawable
        flag 19 (0x80000L): viewmodel.inspectionThemeColor
        flag 20 (0x100000L): viewmodel.keyPointHasItem
        flag 21 (0x200000L): viewmodel.workerOrderCycle
        flag 22 (0x400000L): viewmodel.hasItemKeyDrawable
        flag 23 (0x800000L): viewmodel.isMerge
        flag 24 (0x1000000L): viewmodel.resProgressText
        flag 25 (0x2000000L): viewmodel.noSignDrawable
        flag 26 (0x4000000L): viewmodel.workerOrderNo
        flag 27 (0x8000000L): viewmodel.inspectionListModeText
        flag 28 (0x10000000L): viewmodel.keyPointNumber
        flag 29 (0x20000000L): viewmodel.hasItemDrawable
        flag 30 (0x40000000L): listener
        flag 31 (0x80000000L): viewmodel
        flag 32 (0x100000000L): null
    flag mapping end*/
}
