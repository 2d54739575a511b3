/*
 * Binds the views of an inspection-info screen to an InspectionInfoViewModel. The viewmodel's 26
 * LiveData fields drive text, visibility, backgrounds, one image, one alpha value and three map
 * calls, and 14 clickable views call back into viewmodel methods. Setting the viewmodel, or any
 * change in an observed LiveData, only ORs a bit into mDirtyFlags and asks for a rebind;
 * executeBindings later copies and clears those bits under the object lock, re-reads only the
 * LiveData values those bits reach, re-registers observers on them and writes the results into
 * views. Where a view uses one value only when another is true, the second value is read lazily,
 * and extra bits above flag 27 in mDirtyFlags and in mDirtyFlags_1 record which branch was taken
 * so later steps know what to read.
 */
package com.obvibex.oss2.databinding;

import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.obvibex.oss2.BR;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.inspection.info.InspectionInfoBindings;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements the click callback interface so each numbered OnClickListener wrapper made in the
 * constructor reports back to _internalCallbackOnClick with its id. Views that receive bindings
 * but have no field in the parent binding class are kept here as private mboundView fields, and
 * the number in each name is that view's slot in the bindings array.
 */
public class IncreaseFragmentInspectionInfoBindingImpl extends IncreaseFragmentInspectionInfoBinding implements com.obvibex.oss2.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts with bindings of their own; it is handed to
     * mapBindings unchanged.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to slots 36 to 46 of the 47-entry
        // bindings array. Those slots come after slots 0 to 35, which hold the bound views.
        // mapBindings places these views by id, and the private constructor casts them by the same
        // index, so a slot changed here must also change where that constructor reads it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_details_patrol_progress, 36);
        sViewsWithIds.put(R.id.mode_layout, 37);
        sViewsWithIds.put(R.id.recycler_view, 38);
        sViewsWithIds.put(R.id.fragment_details_patrol_arrive_image, 39);
        sViewsWithIds.put(R.id.fragment_details_patrol_arrive_text, 40);
        sViewsWithIds.put(R.id.fragment_details_patrol_sign_image, 41);
        sViewsWithIds.put(R.id.fragment_details_patrol_pictures_image, 42);
        sViewsWithIds.put(R.id.fragment_details_patrol_pictures_text, 43);
        sViewsWithIds.put(R.id.fragment_details_patrol_inspection_image, 44);
        sViewsWithIds.put(R.id.fragment_details_patrol_inspection_text, 45);
        sViewsWithIds.put(R.id.fragment_details_patrol_dark, 46);
    }
    // views
    @NonNull
    private final android.widget.ImageButton mboundView10;
    /**
     * Image button in slot 11. Its background follows locationOrFollowDrawable, and a click goes
     * through id 3 to onChangLocationType.
     */
    @NonNull
    private final android.widget.ImageButton mboundView11;
    /**
     * Card in slot 13, shown only while showExceptionList unboxes to true.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView13;
    /**
     * Text in slot 14, showing the exceptionNumber string as given.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Button in slot 15. It is visible only when canChangeResLocation and showResInfo are true and
     * isModifyLocation is false, and a click goes through id 5 to onModifyLocation.
     */
    @NonNull
    private final android.widget.Button mboundView15;
    /**
     * Button in slot 16. It is visible only when showResInfo and isModifyLocation are both true,
     * and a click goes through id 6 to onCancelLocation.
     */
    @NonNull
    private final android.widget.Button mboundView16;
    /**
     * Button in slot 17. It shares the visibility of slots 16 and 8, and a click goes through id 7
     * to onConfirmLocation.
     */
    @NonNull
    private final android.widget.Button mboundView17;
    /**
     * Image in slot 3. It is gone while isMerge is true and visible otherwise, and that includes a
     * null isMerge, because safeUnbox turns null into false.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Image button in slot 34. It is visible only when resMap's "isWarning" entry equals the
     * string "1", and a click goes through id 13 to onException.
     */
    @NonNull
    private final android.widget.ImageButton mboundView34;
    /**
     * Image button in slot 35, set from the same isWarning result with the opposite visibility, so
     * after each resMap pass exactly one of slots 34 and 35 is visible. A click goes through id
     * 14, also to onException.
     */
    @NonNull
    private final android.widget.ImageButton mboundView35;
    /**
     * Text in slot 5, showing normalPointNumber.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Image in slot 8. It shares the visibility computed for the slot 16 and 17 buttons.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback89;
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    @Nullable
    private final android.view.View.OnClickListener mCallback87;
    @Nullable
    private final android.view.View.OnClickListener mCallback86;
    @Nullable
    private final android.view.View.OnClickListener mCallback90;
    @Nullable
    private final android.view.View.OnClickListener mCallback88;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    @Nullable
    private final android.view.View.OnClickListener mCallback85;

    /**
     * Public entry point. mapBindings walks the root view tree once and fills a 47-slot array with
     * the bound views, found by their binding tags, plus the id-only views from sViewsWithIds. The
     * private constructor then takes every view out of that array by index.
     */
    public IncreaseFragmentInspectionInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 26 to the superclass as the number of observable local fields, which matches ids 0 to
     * 25 used with updateLiveDataRegistration and onFieldChange. Each cast below reads a fixed
     * slot, so the order of these arguments must agree with the parent class constructor and with
     * the layout.
     */
    private IncreaseFragmentInspectionInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 26
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[40]
            , (android.widget.Button) bindings[18]
            , (android.view.View) bindings[46]
            , (android.widget.Button) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.FrameLayout) bindings[33]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (com.amap.api.maps.MapView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.ImageView) bindings[21]
            );
        // Bound views have their tags cleared once mapBindings has used them to locate the views,
        // so code that later reads these tags gets null.
        this.fragmentDetailsPatrolArrive.setTag(null);
        this.fragmentDetailsPatrolArriveState.setTag(null);
        this.fragmentDetailsPatrolClose.setTag(null);
        // Unlike the other bound views, this one gets the string "unfinished" as its tag instead
        // of null, so any code reading its tag sees that string until something replaces it.
        this.fragmentDetailsPatrolFinishState.setTag("unfinished");
        this.fragmentDetailsPatrolInspection.setTag(null);
        this.fragmentDetailsPatrolInspectionState.setTag(null);
        this.fragmentDetailsPatrolLabel.setTag(null);
        this.fragmentDetailsPatrolPictures.setTag(null);
        this.fragmentDetailsPatrolPicturesState.setTag(null);
        this.fragmentDetailsPatrolSignState.setTag(null);
        this.fragmentDetailsPatrolSignText.setTag(null);
        this.gjdView.setTag(null);
        this.hidden.setTag(null);
        this.hiddenList.setTag(null);
        this.keyPointNumber.setTag(null);
        this.main.setTag(null);
        this.mapView.setTag(null);
        this.mboundView10 = (android.widget.ImageButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (androidx.cardview.widget.CardView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.Button) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.Button) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.Button) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView34 = (android.widget.ImageButton) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.ImageButton) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mode.setTag(null);
        this.modeImage.setTag(null);
        this.noteTextview.setTag(null);
        this.resLayout.setTag(null);
        this.resNameTextview.setTag(null);
        this.sign.setTag(null);
        this.yhView.setTag(null);
        // Ties this binding to the root view, so the binding can later be looked up from the root.
        setRootTag(root);
        // listeners
        mCallback79 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 3);
        // Each wrapper holds this binding and a fixed source id from 1 to 14. The id is always the
        // field's number minus 76, for example mCallback85 has id 9, and _internalCallbackOnClick
        // switches on that id. Changing an id here without changing its case there sends the click
        // to a different viewmodel method.
        mCallback82 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 6);
        mCallback83 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 7);
        mCallback89 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 13);
        mCallback77 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 1);
        mCallback80 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 4);
        mCallback78 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 2);
        mCallback81 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 5);
        mCallback87 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 11);
        mCallback86 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 10);
        mCallback90 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 14);
        mCallback88 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 12);
        mCallback84 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 8);
        mCallback85 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 9);
        // Marks everything dirty and schedules the first pass. That pass also attaches the
        // listeners created above, because only flag 27 opens the listener block.
        invalidateAll();
    }

    /**
     * Forces a full rebind. Flag 27 is part of every mask built from flags 0 to 27, so the next
     * pass re-reads all 26 LiveData fields, re-registers every observer it reaches and reattaches
     * the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                    // Assigns rather than ORs, so any pending single-field bits are dropped, but
                    // flag 27 covers them. The second word starts at zero because its bits are
                    // only ever set on the local copy during a pass.
                    mDirtyFlags = 0x8000000L;
                    mDirtyFlags_1 = 0x0L;
        }
        // Schedules executeBindings instead of running it at once, so several changes made before
        // the pass are merged into one pass.
        requestRebind();
    }

    /**
     * Reports whether a rebind is owed. It reads both words under the same lock that
     * executeBindings holds while clearing them, so it never sees one word cleared and the other
     * not.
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
     * Accepts only the viewmodel variable id. Any other id returns false, so the caller can tell
     * the value was not taken. An object that is not an InspectionInfoViewModel, passed with that
     * id, fails with a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.mc.resourcesv2.auto.inspection.info.InspectionInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new viewmodel, which may be null, then sets flag 26. Like flag 27, flag 26 is in
     * every field mask, so the next pass re-reads every LiveData from the new object and moves
     * each observer registration to it. With null, every LiveData local stays null and the views
     * are set as if every value were null: texts and drawables null, unboxed booleans false and
     * the alpha 0.
     */
    @Override
    public void setViewmodel(@Nullable com.mc.resourcesv2.auto.inspection.info.InspectionInfoViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        // Tells observers of this binding that the variable changed. The superclass requestRebind
        // that follows schedules the pass that reads the new object.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the id that was given to
     * updateLiveDataRegistration for that LiveData, and the matching handler sets that field's
     * bit. A true result tells the base class to schedule a rebind. Ids 12, 14 and 22 are
     * registered only from the lazy reads near the end of executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelResMap((androidx.lifecycle.MutableLiveData<java.util.HashMap<java.lang.String,java.lang.Object>>) object, fieldId);
            case 1 :
                return onChangeViewmodelMarkers((androidx.lifecycle.MutableLiveData<android.util.Pair<java.lang.String,java.util.ArrayList<java.util.HashMap<java.lang.String,java.lang.Object>>>>) object, fieldId);
            case 2 :
                return onChangeViewmodelShowResInfo((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelCanShowExceptionList((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelCanChangeResLocation((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewmodelLocationOrFollowDrawable((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 6 :
                return onChangeViewmodelNormalPointNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewmodelCanShowException((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewmodelExceptionNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewmodelInspectionModeDrawable((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 10 :
                return onChangeViewmodelSignText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewmodelHasItem((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewmodelIsModifyLocation((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewmodelUnFinishedOrFinishDrawable((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 14 :
                return onChangeViewmodelExceptionNormalDrawable((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 15 :
                return onChangeViewmodelSignImageAlpha((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 16 :
                return onChangeViewmodelHasSign((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeViewmodelShowExceptionList((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewmodelInspectionModeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewmodelWorkerOrderCycle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewmodelHasPhoto((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeViewmodelIsMerge((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 22 :
                return onChangeViewmodelExceptionSelectDrawable((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 23 :
                return onChangeViewmodelLocationOrFollow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 24 :
                return onChangeViewmodelStateMarkers((androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.util.HashMap<java.lang.String,java.lang.Object>>>) object, fieldId);
            case 25 :
                return onChangeViewmodelKeyPointNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An id outside 0 to 25 causes no flag change and no rebind.
        return false;
    }
    /**
     * LiveData reports its changes with the field id BR._all, so only that id marks resMap dirty,
     * and any other id returns false. Flag 0 reaches the label, the name, the arrive, key-point
     * and warning views, and the photo, sign and inspection badges, because each of their masks
     * contains bit 0x1.
     */
    private boolean onChangeViewmodelResMap(androidx.lifecycle.MutableLiveData<java.util.HashMap<java.lang.String,java.lang.Object>> ViewmodelResMap, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 1 is tested only in mask 0xc000002, so a change reaches only the setMarkers call on the
     * map view.
     */
    private boolean onChangeViewmodelMarkers(androidx.lifecycle.MutableLiveData<android.util.Pair<java.lang.String,java.util.ArrayList<java.util.HashMap<java.lang.String,java.lang.Object>>>> ViewmodelMarkers, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 2 controls the close button and resLayout through mask 0xc000004. Through masks
     * 0xc001004 and 0xc001014 it also controls the modify, cancel and confirm controls and the
     * slot 8 image.
     */
    private boolean onChangeViewmodelShowResInfo(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowResInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 3 appears only together with flag 7 in mask 0xc000088, which sets hiddenList's
     * visibility. canShowException is read lazily only when this value is true.
     */
    private boolean onChangeViewmodelCanShowExceptionList(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelCanShowExceptionList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 4 appears only in mask 0xc001014, so a change recomputes just the visibility of the
     * modify button in slot 15.
     */
    private boolean onChangeViewmodelCanChangeResLocation(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelCanChangeResLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 5 appears only in mask 0xc000020 and updates just the slot 11 background.
     */
    private boolean onChangeViewmodelLocationOrFollowDrawable(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewmodelLocationOrFollowDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 6 updates just the text in slot 5.
     */
    private boolean onChangeViewmodelNormalPointNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelNormalPointNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 7 sets the hidden view's visibility and, together with flag 3, hiddenList's visibility.
     */
    private boolean onChangeViewmodelCanShowException(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelCanShowException, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 8 updates just the text in slot 14.
     */
    private boolean onChangeViewmodelExceptionNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelExceptionNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 9 updates just the drawable of modeImage.
     */
    private boolean onChangeViewmodelInspectionModeDrawable(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewmodelInspectionModeDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 10 updates just the sign text view.
     */
    private boolean onChangeViewmodelSignText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelSignText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 11 shows or hides the inspection button. Because it is also in mask 0xc110801, it
     * forces resMap to be read again, so the inspection badge, which needs both values, can be
     * recomputed.
     */
    private boolean onChangeViewmodelHasItem(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelHasItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 12 can only arrive after some pass has registered isModifyLocation, and that happens
     * only when showResInfo was true. It reaches the slot 8, 15, 16 and 17 views.
     */
    private boolean onChangeViewmodelIsModifyLocation(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsModifyLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 13 updates just the background of the finish-state view.
     */
    private boolean onChangeViewmodelUnFinishedOrFinishDrawable(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewmodelUnFinishedOrFinishDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 14 shares mask 0xc424000 with flags 17 and 22, so a change in any of the three
     * recomputes the slot 10 background.
     */
    private boolean onChangeViewmodelExceptionNormalDrawable(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewmodelExceptionNormalDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 15 updates just the sign view's alpha.
     */
    private boolean onChangeViewmodelSignImageAlpha(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewmodelSignImageAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 16 sets the sign view's visibility. Through mask 0xc110801 it also re-reads resMap, so
     * the sign badge can combine "isSign" with the new value.
     */
    private boolean onChangeViewmodelHasSign(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelHasSign, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 17 picks which of the two exception drawables becomes the slot 10 background, and it
     * shows or hides the card in slot 13.
     */
    private boolean onChangeViewmodelShowExceptionList(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowExceptionList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 18 updates just the mode text.
     */
    private boolean onChangeViewmodelInspectionModeText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelInspectionModeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 19 updates just the note text view.
     */
    private boolean onChangeViewmodelWorkerOrderCycle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelWorkerOrderCycle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 20 sets the pictures button's visibility. Through mask 0xc110801 it also re-reads
     * resMap for the pictures badge.
     */
    private boolean onChangeViewmodelHasPhoto(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelHasPhoto, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 21 updates just the slot 3 image's visibility.
     */
    private boolean onChangeViewmodelIsMerge(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsMerge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 22 is registered only after a pass in which showExceptionList was true. It shares mask
     * 0xc424000 with flags 14 and 17.
     */
    private boolean onChangeViewmodelExceptionSelectDrawable(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewmodelExceptionSelectDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 23 reaches just the setLocationType call on the map view.
     */
    private boolean onChangeViewmodelLocationOrFollow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelLocationOrFollow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 24 is tested in mask 0xd000000 and reaches just updateStateMarker.
     */
    private boolean onChangeViewmodelStateMarkers(androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.util.HashMap<java.lang.String,java.lang.Object>>> ViewmodelStateMarkers, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 25 is tested in mask 0xe000000 and reaches just the key point number text.
     */
    private boolean onChangeViewmodelKeyPointNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelKeyPointNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass in two phases: read and combine values, then write them to views. Each
     * block is guarded by a mask of the flags whose values it needs, so a pass started by one
     * field touches only the views that depend on it, while flags 26 and 27 open every block.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Copies and clears both words in one locked step. A change that arrives after this sets
        // fresh bits and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Read once into a local, so the whole pass uses one viewmodel even if setViewmodel runs
        // in the meantime.
        com.mc.resourcesv2.auto.inspection.info.InspectionInfoViewModel viewmodel = mViewmodel;
        // Every local starts as null, false, 0 or 0f. A view is written only under the same mask
        // that computed its value, so these defaults reach views only as the result of a null
        // source or a branch that was not taken.
        MutableLiveData<HashMap<String, Object>> viewmodelResMap = null;
        HashMap<String, Object> viewmodelResMapGetValue = null;
        Object resTypeName = null;
        Object resName = null;
        Object keyPointValue = null;
        Object arriveValue = null;
        Object warningValue = null;
        Object photoValue = null;
        Object signValue = null;
        Object insItemFinishValue = null;
        boolean resTypeNameJavaLangObjectNull = false;
        boolean resNameJavaLangObjectNull = false;
        boolean isKeyPoint = false;
        boolean isArrive = false;
        boolean isWarning = false;
        boolean isPhoto = false;
        boolean isSign = false;
        boolean isInsItemFinish = false;
        int isKeyPointViewVISIBLEViewGONE = 0;
        int isArriveViewVISIBLEViewGONE = 0;
        int isWarningViewGONEViewVISIBLE = 0;
        int isWarningViewVISIBLEViewGONE = 0;
        MutableLiveData<Pair<String, ArrayList<HashMap<String, Object>>>> viewmodelMarkers = null;
        Pair<String, ArrayList<HashMap<String, Object>>> viewmodelMarkersGetValue = null;
        MutableLiveData<Boolean> viewmodelShowResInfo = null;
        Boolean viewmodelShowResInfoGetValue = null;
        boolean safeUnboxViewmodelShowResInfoGetValue = false;
        int viewmodelShowResInfoViewVISIBLEViewGONE = 0;
        MutableLiveData<Boolean> viewmodelCanShowExceptionList = null;
        Boolean viewmodelCanShowExceptionListGetValue = null;
        boolean safeUnboxViewmodelCanShowExceptionListGetValue = false;
        MutableLiveData<Boolean> viewmodelCanChangeResLocation = null;
        Boolean viewmodelCanChangeResLocationGetValue = null;
        boolean safeUnboxViewmodelCanChangeResLocationGetValue = false;
        MutableLiveData<Drawable> viewmodelLocationOrFollowDrawable = null;
        Drawable viewmodelLocationOrFollowDrawableGetValue = null;
        MutableLiveData<String> viewmodelNormalPointNumber = null;
        String viewmodelNormalPointNumberGetValue = null;
        MutableLiveData<Boolean> viewmodelCanShowException = null;
        Boolean viewmodelCanShowExceptionGetValue = null;
        boolean safeUnboxViewmodelCanShowExceptionGetValue = false;
        int viewmodelCanShowExceptionViewVISIBLEViewGONE = 0;
        MutableLiveData<String> viewmodelExceptionNumber = null;
        String viewmodelExceptionNumberGetValue = null;
        MutableLiveData<Drawable> viewmodelInspectionModeDrawable = null;
        Drawable viewmodelInspectionModeDrawableGetValue = null;
        MutableLiveData<String> viewmodelSignText = null;
        String viewmodelSignTextGetValue = null;
        MutableLiveData<Boolean> viewmodelHasItem = null;
        Boolean viewmodelHasItemGetValue = null;
        boolean safeUnboxViewmodelHasItemGetValue = false;
        int viewmodelHasItemViewVISIBLEViewGONE = 0;
        MutableLiveData<Drawable> viewmodelUnFinishedOrFinishDrawable = null;
        Drawable viewmodelUnFinishedOrFinishDrawableGetValue = null;
        MutableLiveData<Float> viewmodelSignImageAlpha = null;
        Float viewmodelSignImageAlphaGetValue = null;
        float safeUnboxViewmodelSignImageAlphaGetValue = 0f;
        MutableLiveData<Boolean> viewmodelHasSign = null;
        Boolean viewmodelHasSignGetValue = null;
        boolean safeUnboxViewmodelHasSignGetValue = false;
        int viewmodelHasSignViewVISIBLEViewGONE = 0;
        MutableLiveData<Boolean> viewmodelShowExceptionList = null;
        Boolean viewmodelShowExceptionListGetValue = null;
        boolean safeUnboxViewmodelShowExceptionListGetValue = false;
        int viewmodelShowExceptionListViewVISIBLEViewGONE = 0;
        MutableLiveData<String> viewmodelInspectionModeText = null;
        String viewmodelInspectionModeTextGetValue = null;
        MutableLiveData<String> viewmodelWorkerOrderCycle = null;
        String viewmodelWorkerOrderCycleGetValue = null;
        MutableLiveData<Boolean> viewmodelHasPhoto = null;
        Boolean viewmodelHasPhotoGetValue = null;
        boolean safeUnboxViewmodelHasPhotoGetValue = false;
        int viewmodelHasPhotoViewVISIBLEViewGONE = 0;
        MutableLiveData<Boolean> viewmodelIsMerge = null;
        Boolean viewmodelIsMergeGetValue = null;
        boolean safeUnboxViewmodelIsMergeGetValue = false;
        int viewmodelIsMergeViewGONEViewVISIBLE = 0;
        MutableLiveData<Boolean> viewmodelLocationOrFollow = null;
        Boolean viewmodelLocationOrFollowGetValue = null;
        MutableLiveData<ArrayList<HashMap<String, Object>>> viewmodelStateMarkers = null;
        ArrayList<HashMap<String, Object>> viewmodelStateMarkersGetValue = null;
        MutableLiveData<String> viewmodelKeyPointNumber = null;
        String viewmodelKeyPointNumberGetValue = null;
        String resTypeNameLabel = null;
        String resNameToString = null;
        MutableLiveData<Drawable> viewmodelExceptionNormalDrawable = null;
        Drawable viewmodelExceptionNormalDrawableGetValue = null;
        MutableLiveData<Drawable> viewmodelExceptionSelectDrawable = null;
        Drawable viewmodelExceptionSelectDrawableGetValue = null;
        boolean isInsItemFinishViewmodelHasItemBooleanFalse = false;
        int isInsItemFinishViewmodelHasItemBooleanFalseViewVISIBLEViewGONE = 0;
        boolean viewmodelCanChangeResLocationViewmodelShowResInfoBooleanFalse = false;
        boolean isPhotoViewmodelHasPhotoBooleanFalse = false;
        int isPhotoViewmodelHasPhotoBooleanFalseViewVISIBLEViewGONE = 0;
        Drawable viewmodelShowExceptionListViewmodelExceptionSelectDrawableViewmodelExceptionNormalDrawable = null;
        String resNameJavaLangObjectNullResNameToString = null;
        String resTypeNameJavaLangObjectNullResTypeNameLabel = null;
        boolean viewmodelCanShowExceptionListViewmodelCanShowExceptionBooleanFalse = false;
        int viewmodelCanShowExceptionListViewmodelCanShowExceptionBooleanFalseViewVISIBLEViewGONE = 0;
        boolean isSignViewmodelHasSignBooleanFalse = false;
        int isSignViewmodelHasSignBooleanFalseViewVISIBLEViewGONE = 0;
        MutableLiveData<Boolean> viewmodelIsModifyLocation = null;
        Boolean viewmodelIsModifyLocationGetValue = null;
        boolean safeUnboxViewmodelIsModifyLocationGetValue = false;
        boolean notModifyLocation = false;
        int canChangeResLocationAndNotModifyLocationViewVISIBLEViewGONE = 0;
        boolean viewmodelShowResInfoViewmodelIsModifyLocationBooleanFalse = false;
        int viewmodelShowResInfoViewmodelIsModifyLocationBooleanFalseViewVISIBLEViewGONE = 0;

        // 0xfffffff covers flags 0 to 27. When none of them is set, this whole read phase is
        // skipped, and the lazy blocks below find none of their branch bits set either.
        if ((dirtyFlags & 0xfffffffL) != 0) {


            // resMap is read when it changes, when hasItem, hasSign or hasPhoto change (bits
            // 0x800, 0x10000, 0x100000), or on a viewmodel change or full rebind. Each of the
            // three state badges combines one resMap entry with one of those flags.
            if ((dirtyFlags & 0xc110801L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.resMap
                        viewmodelResMap = viewmodel.resMap;
                    }
                    // Registers this binding as the observer of the current resMap under id 0 and
                    // replaces any earlier registration, so later changes arrive in onFieldChange
                    // as id 0. A null LiveData just drops the registration.
                    updateLiveDataRegistration(0, viewmodelResMap);


                    // A null LiveData or a null map leaves every entry null. That later gives an
                    // empty label and name and makes every "1" test false.
                    if (viewmodelResMap != null) {
                        // read viewmodel.resMap.getValue()
                        viewmodelResMapGetValue = viewmodelResMap.getValue();
                    }

                // These five entries feed only the views written under mask 0xc000001, so they are
                // read only when resMap itself changed or on a viewmodel change or full rebind,
                // and not when only hasItem, hasSign or hasPhoto changed.
                if ((dirtyFlags & 0xc000001L) != 0) {

                        if (viewmodelResMapGetValue != null) {
                            // read viewmodel.resMap.getValue().get("resTypeName")
                            resTypeName = viewmodelResMapGetValue.get("resTypeName");
                            // read viewmodel.resMap.getValue().get("isKeyPoint")
                            keyPointValue = viewmodelResMapGetValue.get("isKeyPoint");
                            // read viewmodel.resMap.getValue().get("isArrive")
                            arriveValue = viewmodelResMapGetValue.get("isArrive");
                            // read viewmodel.resMap.getValue().get("resName")
                            resName = viewmodelResMapGetValue.get("resName");
                            // read viewmodel.resMap.getValue().get("isWarning")
                            warningValue = viewmodelResMapGetValue.get("isWarning");
                        }


                        // read viewmodel.resMap.getValue().get("resTypeName") == null
                        resTypeNameJavaLangObjectNull = (resTypeName) == (null);
                        // read "1".equals(viewmodel.resMap.getValue().get("isKeyPoint"))
                        isKeyPoint = ("1").equals(keyPointValue);
                        // read "1".equals(viewmodel.resMap.getValue().get("isArrive"))
                        isArrive = ("1").equals(arriveValue);
                        // read viewmodel.resMap.getValue().get("resName") == null
                        resNameJavaLangObjectNull = (resName) == (null);
                        // read "1".equals(viewmodel.resMap.getValue().get("isWarning"))
                        isWarning = ("1").equals(warningValue);
                    // Records whether resTypeName is null: bit 0x2000 of the second word if it is,
                    // 0x1000 otherwise. Only the 0x1000 case goes on to build the bracketed label.
                    if((dirtyFlags & 0xc000001L) != 0) {
                        if(resTypeNameJavaLangObjectNull) {
                                dirtyFlags_1 |= 0x2000L;
                        }
                        else {
                                dirtyFlags_1 |= 0x1000L;
                        }
                    }
                    // Records the key-point result in one of two bits above flag 27. The
                    // visibility computed just after this is what reaches gjdView.
                    if((dirtyFlags & 0xc000001L) != 0) {
                        if(isKeyPoint) {
                                dirtyFlags |= 0x80000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000000000L;
                        }
                    }
                    // Records the arrive result the same way. An "isArrive" of "1" shows the
                    // arrive state view, and any other value, including null or a number 1, hides
                    // it, because only the string "1" equals "1".
                    if((dirtyFlags & 0xc000001L) != 0) {
                        if(isArrive) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                    }
                    // A non-null resName sets bit 0x4 of the second word. That bit later guards
                    // the toString call, so toString is never called on null.
                    if((dirtyFlags & 0xc000001L) != 0) {
                        if(resNameJavaLangObjectNull) {
                                dirtyFlags_1 |= 0x8L;
                        }
                        else {
                                dirtyFlags_1 |= 0x4L;
                        }
                    }
                    // isWarning sets two bits per branch, one for each of the two opposite
                    // visibilities computed just after this. For example, "1" makes slot 34 and
                    // yhView visible and slot 35 gone, and anything else does the reverse.
                    if((dirtyFlags & 0xc000001L) != 0) {
                        if(isWarning) {
                                dirtyFlags |= 0x80000000L;
                                dirtyFlags |= 0x800000000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                                dirtyFlags |= 0x400000000000L;
                        }
                    }


                        // read "1".equals(viewmodel.resMap.getValue().get("isKeyPoint")) ? View.VISIBLE : View.GONE
                        isKeyPointViewVISIBLEViewGONE = ((isKeyPoint)) ? (0) : (8);
                        // read "1".equals(viewmodel.resMap.getValue().get("isArrive")) ? View.VISIBLE : View.GONE
                        isArriveViewVISIBLEViewGONE = ((isArrive)) ? (0) : (8);
                        // read "1".equals(viewmodel.resMap.getValue().get("isWarning")) ? View.GONE : View.VISIBLE
                        isWarningViewGONEViewVISIBLE = ((isWarning)) ? (8) : (0);
                        // read "1".equals(viewmodel.resMap.getValue().get("isWarning")) ? View.VISIBLE : View.GONE
                        isWarningViewVISIBLEViewGONE = ((isWarning)) ? (0) : (8);
                }
                // "isPhoto" is read when resMap or hasPhoto changed, because the pictures badge
                // needs both values.
                if ((dirtyFlags & 0xc100001L) != 0) {

                        if (viewmodelResMapGetValue != null) {
                            // read viewmodel.resMap.getValue().get("isPhoto")
                            photoValue = viewmodelResMapGetValue.get("isPhoto");
                        }


                        // read "1".equals(viewmodel.resMap.getValue().get("isPhoto"))
                        isPhoto = ("1").equals(photoValue);
                    // When isPhoto is true, bit 0x2000000000000 is set. That bit later causes
                    // hasPhoto to be read even when only resMap changed.
                    if((dirtyFlags & 0xc100001L) != 0) {
                        if(isPhoto) {
                                dirtyFlags |= 0x2000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000000L;
                        }
                    }
                }
                // "isSign" is read when resMap or hasSign changed, because the sign badge needs
                // both values.
                if ((dirtyFlags & 0xc010001L) != 0) {

                        if (viewmodelResMapGetValue != null) {
                            // read viewmodel.resMap.getValue().get("isSign")
                            signValue = viewmodelResMapGetValue.get("isSign");
                        }


                        // read "1".equals(viewmodel.resMap.getValue().get("isSign"))
                        isSign = ("1").equals(signValue);
                    // When isSign is true, bit 0x8000 of the second word is set, which triggers
                    // the lazy hasSign read further down.
                    if((dirtyFlags & 0xc010001L) != 0) {
                        if(isSign) {
                                dirtyFlags_1 |= 0x8000L;
                        }
                        else {
                                dirtyFlags_1 |= 0x4000L;
                        }
                    }
                }
                // "isInsItemFinish" is read when resMap or hasItem changed, because the inspection
                // badge needs both values.
                if ((dirtyFlags & 0xc000801L) != 0) {

                        if (viewmodelResMapGetValue != null) {
                            // read viewmodel.resMap.getValue().get("isInsItemFinish")
                            insItemFinishValue = viewmodelResMapGetValue.get("isInsItemFinish");
                        }


                        // read "1".equals(viewmodel.resMap.getValue().get("isInsItemFinish"))
                        isInsItemFinish = ("1").equals(insItemFinishValue);
                    // When isInsItemFinish is true, bit 0x2000000000 is set, which triggers the
                    // lazy hasItem read further down.
                    if((dirtyFlags & 0xc000801L) != 0) {
                        if(isInsItemFinish) {
                                dirtyFlags |= 0x2000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000L;
                        }
                    }
                }
            }
            // markers are read only for flag 1, a viewmodel change or a full rebind. The Pair
            // value, possibly null, goes unchanged to setMarkers.
            if ((dirtyFlags & 0xc000002L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.markers
                        viewmodelMarkers = viewmodel.markers;
                    }
                    updateLiveDataRegistration(1, viewmodelMarkers);


                    if (viewmodelMarkers != null) {
                        // read viewmodel.markers.getValue()
                        viewmodelMarkersGetValue = viewmodelMarkers.getValue();
                    }
            }
            // showResInfo is read when it changes or when isModifyLocation changes, because the
            // slot 8, 16 and 17 views combine the two. When only canChangeResLocation changed, it
            // is not read here; the lazy read further down covers that case.
            if ((dirtyFlags & 0xc001004L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showResInfo
                        viewmodelShowResInfo = viewmodel.showResInfo;
                    }
                    // Id 2 ties this LiveData to onChangeViewmodelShowResInfo.
                    updateLiveDataRegistration(2, viewmodelShowResInfo);


                    // A null LiveData or a null value unboxes to false, so the close button and
                    // resLayout become gone and no isModifyLocation read is needed.
                    if (viewmodelShowResInfo != null) {
                        // read viewmodel.showResInfo.getValue()
                        viewmodelShowResInfoGetValue = viewmodelShowResInfo.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewmodel.showResInfo.getValue())
                    safeUnboxViewmodelShowResInfoGetValue = ViewDataBinding.safeUnbox(viewmodelShowResInfoGetValue);
                // Records the showResInfo branch under the narrower mask used by the close button
                // and resLayout.
                if((dirtyFlags & 0xc000004L) != 0) {
                        if(safeUnboxViewmodelShowResInfoGetValue) {
                                dirtyFlags |= 0x2000000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000000000L;
                        }
                }
                // When true, bit 0x800 of the second word is set, which makes this pass read
                // isModifyLocation for the confirm controls. When false, that read is skipped,
                // because the combined result is false whatever isModifyLocation holds.
                if((dirtyFlags & 0xc001004L) != 0) {
                        if(safeUnboxViewmodelShowResInfoGetValue) {
                                dirtyFlags_1 |= 0x800L;
                        }
                        else {
                                dirtyFlags_1 |= 0x400L;
                        }
                }
                // The plain visibility is computed only when showResInfo itself, the viewmodel or
                // everything changed, matching the 0xc000004 write block near the end.
                if ((dirtyFlags & 0xc000004L) != 0) {

                        // read viewmodel.showResInfo.getValue() ? View.VISIBLE : View.GONE
                        viewmodelShowResInfoViewVISIBLEViewGONE = ((safeUnboxViewmodelShowResInfoGetValue)) ? (0) : (8);
                }
            }
            // canShowExceptionList is read when it changes or when canShowException changes,
            // because hiddenList's visibility needs both.
            if ((dirtyFlags & 0xc000088L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.canShowExceptionList
                        viewmodelCanShowExceptionList = viewmodel.canShowExceptionList;
                    }
                    // Id 3 ties this LiveData to onChangeViewmodelCanShowExceptionList.
                    updateLiveDataRegistration(3, viewmodelCanShowExceptionList);


                    if (viewmodelCanShowExceptionList != null) {
                        // read viewmodel.canShowExceptionList.getValue()
                        viewmodelCanShowExceptionListGetValue = viewmodelCanShowExceptionList.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewmodel.canShowExceptionList.getValue())
                    safeUnboxViewmodelCanShowExceptionListGetValue = ViewDataBinding.safeUnbox(viewmodelCanShowExceptionListGetValue);
                // True sets bit 0x80 of the second word. That bit leads to the lazy
                // canShowException read when only this flag changed, because only a true value
                // makes canShowException matter.
                if((dirtyFlags & 0xc000088L) != 0) {
                        if(safeUnboxViewmodelCanShowExceptionListGetValue) {
                                dirtyFlags_1 |= 0x80L;
                        }
                        else {
                                dirtyFlags_1 |= 0x40L;
                        }
                }
            }
            // canChangeResLocation is read for flags 4, 2 or 12, because the slot 15 button
            // combines it with showResInfo and isModifyLocation.
            if ((dirtyFlags & 0xc001014L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.canChangeResLocation
                        viewmodelCanChangeResLocation = viewmodel.canChangeResLocation;
                    }
                    updateLiveDataRegistration(4, viewmodelCanChangeResLocation);


                    if (viewmodelCanChangeResLocation != null) {
                        // read viewmodel.canChangeResLocation.getValue()
                        viewmodelCanChangeResLocationGetValue = viewmodelCanChangeResLocation.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewmodel.canChangeResLocation.getValue())
                    safeUnboxViewmodelCanChangeResLocationGetValue = ViewDataBinding.safeUnbox(viewmodelCanChangeResLocationGetValue);
                // True sets bit 0x8000000000. That bit causes showResInfo to be read lazily when
                // the block above did not read it, which happens when flag 4 is the only field
                // flag set.
                if((dirtyFlags & 0xc001014L) != 0) {
                        if(safeUnboxViewmodelCanChangeResLocationGetValue) {
                                dirtyFlags |= 0x8000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000L;
                        }
                }
            }
            // The drawable, possibly null, goes unchanged to the slot 11 background.
            if ((dirtyFlags & 0xc000020L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.locationOrFollowDrawable
                        viewmodelLocationOrFollowDrawable = viewmodel.locationOrFollowDrawable;
                    }
                    updateLiveDataRegistration(5, viewmodelLocationOrFollowDrawable);


                    if (viewmodelLocationOrFollowDrawable != null) {
                        // read viewmodel.locationOrFollowDrawable.getValue()
                        viewmodelLocationOrFollowDrawableGetValue = viewmodelLocationOrFollowDrawable.getValue();
                    }
            }
            // The string, possibly null, goes unchanged to the slot 5 text.
            if ((dirtyFlags & 0xc000040L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.normalPointNumber
                        viewmodelNormalPointNumber = viewmodel.normalPointNumber;
                    }
                    updateLiveDataRegistration(6, viewmodelNormalPointNumber);


                    if (viewmodelNormalPointNumber != null) {
                        // read viewmodel.normalPointNumber.getValue()
                        viewmodelNormalPointNumberGetValue = viewmodelNormalPointNumber.getValue();
                    }
            }
            // canShowException is read for its own flag or a full or viewmodel rebind, and it
            // gives the hidden view's visibility directly.
            if ((dirtyFlags & 0xc000080L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.canShowException
                        viewmodelCanShowException = viewmodel.canShowException;
                    }
                    updateLiveDataRegistration(7, viewmodelCanShowException);


                    if (viewmodelCanShowException != null) {
                        // read viewmodel.canShowException.getValue()
                        viewmodelCanShowExceptionGetValue = viewmodelCanShowException.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewmodel.canShowException.getValue())
                    safeUnboxViewmodelCanShowExceptionGetValue = ViewDataBinding.safeUnbox(viewmodelCanShowExceptionGetValue);
                // Records the branch. The same bits are written again by the lazy read further
                // down, with the same value.
                if((dirtyFlags & 0xc000080L) != 0) {
                        if(safeUnboxViewmodelCanShowExceptionGetValue) {
                                dirtyFlags |= 0x80000000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000000L;
                        }
                }


                    // read viewmodel.canShowException.getValue() ? View.VISIBLE : View.GONE
                    viewmodelCanShowExceptionViewVISIBLEViewGONE = ((safeUnboxViewmodelCanShowExceptionGetValue)) ? (0) : (8);
            }
            // The exception count string goes unchanged to slot 14.
            if ((dirtyFlags & 0xc000100L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.exceptionNumber
                        viewmodelExceptionNumber = viewmodel.exceptionNumber;
                    }
                    updateLiveDataRegistration(8, viewmodelExceptionNumber);


                    if (viewmodelExceptionNumber != null) {
                        // read viewmodel.exceptionNumber.getValue()
                        viewmodelExceptionNumberGetValue = viewmodelExceptionNumber.getValue();
                    }
            }
            // The mode drawable goes unchanged to modeImage.
            if ((dirtyFlags & 0xc000200L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.inspectionModeDrawable
                        viewmodelInspectionModeDrawable = viewmodel.inspectionModeDrawable;
                    }
                    updateLiveDataRegistration(9, viewmodelInspectionModeDrawable);


                    if (viewmodelInspectionModeDrawable != null) {
                        // read viewmodel.inspectionModeDrawable.getValue()
                        viewmodelInspectionModeDrawableGetValue = viewmodelInspectionModeDrawable.getValue();
                    }
            }
            // The sign text string goes unchanged to its text view.
            if ((dirtyFlags & 0xc000400L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.signText
                        viewmodelSignText = viewmodel.signText;
                    }
                    updateLiveDataRegistration(10, viewmodelSignText);


                    if (viewmodelSignText != null) {
                        // read viewmodel.signText.getValue()
                        viewmodelSignTextGetValue = viewmodelSignText.getValue();
                    }
            }
            // hasItem is read for its own flag and controls the inspection button. When only
            // resMap changed, it is read lazily instead, and only if "isInsItemFinish" is "1".
            if ((dirtyFlags & 0xc000800L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.hasItem
                        viewmodelHasItem = viewmodel.hasItem;
                    }
                    updateLiveDataRegistration(11, viewmodelHasItem);


                    if (viewmodelHasItem != null) {
                        // read viewmodel.hasItem.getValue()
                        viewmodelHasItemGetValue = viewmodelHasItem.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewmodel.hasItem.getValue())
                    safeUnboxViewmodelHasItemGetValue = ViewDataBinding.safeUnbox(viewmodelHasItemGetValue);
                // Records the hasItem branch in one of two bits. The visibility computed just
                // after this is what reaches the inspection button.
                if((dirtyFlags & 0xc000800L) != 0) {
                        if(safeUnboxViewmodelHasItemGetValue) {
                                dirtyFlags |= 0x20000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000L;
                        }
                }


                    // read viewmodel.hasItem.getValue() ? View.VISIBLE : View.GONE
                    viewmodelHasItemViewVISIBLEViewGONE = ((safeUnboxViewmodelHasItemGetValue)) ? (0) : (8);
            }
            // The drawable, possibly null, goes unchanged to the finish-state background.
            if ((dirtyFlags & 0xc002000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.unFinishedOrFinishDrawable
                        viewmodelUnFinishedOrFinishDrawable = viewmodel.unFinishedOrFinishDrawable;
                    }
                    updateLiveDataRegistration(13, viewmodelUnFinishedOrFinishDrawable);


                    if (viewmodelUnFinishedOrFinishDrawable != null) {
                        // read viewmodel.unFinishedOrFinishDrawable.getValue()
                        viewmodelUnFinishedOrFinishDrawableGetValue = viewmodelUnFinishedOrFinishDrawable.getValue();
                    }
            }
            // signImageAlpha is read only for flag 15 or a full or viewmodel rebind.
            if ((dirtyFlags & 0xc008000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.signImageAlpha
                        viewmodelSignImageAlpha = viewmodel.signImageAlpha;
                    }
                    updateLiveDataRegistration(15, viewmodelSignImageAlpha);


                    // A null LiveData or a null value unboxes to 0f, which later leaves the sign
                    // view fully transparent.
                    if (viewmodelSignImageAlpha != null) {
                        // read viewmodel.signImageAlpha.getValue()
                        viewmodelSignImageAlphaGetValue = viewmodelSignImageAlpha.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewmodel.signImageAlpha.getValue())
                    safeUnboxViewmodelSignImageAlphaGetValue = ViewDataBinding.safeUnbox(viewmodelSignImageAlphaGetValue);
            }
            // hasSign is read for its own flag and controls the sign view's visibility.
            if ((dirtyFlags & 0xc010000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.hasSign
                        viewmodelHasSign = viewmodel.hasSign;
                    }
                    updateLiveDataRegistration(16, viewmodelHasSign);


                    if (viewmodelHasSign != null) {
                        // read viewmodel.hasSign.getValue()
                        viewmodelHasSignGetValue = viewmodelHasSign.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewmodel.hasSign.getValue())
                    safeUnboxViewmodelHasSignGetValue = ViewDataBinding.safeUnbox(viewmodelHasSignGetValue);
                // Records the hasSign branch in one of two bits. The visibility computed just
                // after this is what reaches the sign view.
                if((dirtyFlags & 0xc010000L) != 0) {
                        if(safeUnboxViewmodelHasSignGetValue) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                }


                    // read viewmodel.hasSign.getValue() ? View.VISIBLE : View.GONE
                    viewmodelHasSignViewVISIBLEViewGONE = ((safeUnboxViewmodelHasSignGetValue)) ? (0) : (8);
            }
            // showExceptionList is read when it changes or when either exception drawable changes,
            // because it decides which drawable the slot 10 background gets.
            if ((dirtyFlags & 0xc424000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showExceptionList
                        viewmodelShowExceptionList = viewmodel.showExceptionList;
                    }
                    updateLiveDataRegistration(17, viewmodelShowExceptionList);


                    if (viewmodelShowExceptionList != null) {
                        // read viewmodel.showExceptionList.getValue()
                        viewmodelShowExceptionListGetValue = viewmodelShowExceptionList.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewmodel.showExceptionList.getValue())
                    safeUnboxViewmodelShowExceptionListGetValue = ViewDataBinding.safeUnbox(viewmodelShowExceptionListGetValue);
                // True sets bit 0x20000000000000, which triggers the read of
                // exceptionSelectDrawable. False sets 0x10000000000000, which triggers
                // exceptionNormalDrawable. Only the chosen drawable is read and observed in a
                // pass.
                if((dirtyFlags & 0xc424000L) != 0) {
                        if(safeUnboxViewmodelShowExceptionListGetValue) {
                                dirtyFlags |= 0x20000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000000L;
                        }
                }
                // Records the branch under the narrower mask 0xc020000, which is used for the card
                // in slot 13.
                if((dirtyFlags & 0xc020000L) != 0) {
                        if(safeUnboxViewmodelShowExceptionListGetValue) {
                                dirtyFlags_1 |= 0x200L;
                        }
                        else {
                                dirtyFlags_1 |= 0x100L;
                        }
                }
                // The card's visibility is computed only when showExceptionList itself, the
                // viewmodel or everything changed.
                if ((dirtyFlags & 0xc020000L) != 0) {

                        // read viewmodel.showExceptionList.getValue() ? View.VISIBLE : View.GONE
                        viewmodelShowExceptionListViewVISIBLEViewGONE = ((safeUnboxViewmodelShowExceptionListGetValue)) ? (0) : (8);
                }
            }
            // The mode text goes unchanged to the mode view.
            if ((dirtyFlags & 0xc040000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.inspectionModeText
                        viewmodelInspectionModeText = viewmodel.inspectionModeText;
                    }
                    updateLiveDataRegistration(18, viewmodelInspectionModeText);


                    if (viewmodelInspectionModeText != null) {
                        // read viewmodel.inspectionModeText.getValue()
                        viewmodelInspectionModeTextGetValue = viewmodelInspectionModeText.getValue();
                    }
            }
            // The workerOrderCycle string goes unchanged to the note text view.
            if ((dirtyFlags & 0xc080000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.workerOrderCycle
                        viewmodelWorkerOrderCycle = viewmodel.workerOrderCycle;
                    }
                    updateLiveDataRegistration(19, viewmodelWorkerOrderCycle);


                    if (viewmodelWorkerOrderCycle != null) {
                        // read viewmodel.workerOrderCycle.getValue()
                        viewmodelWorkerOrderCycleGetValue = viewmodelWorkerOrderCycle.getValue();
                    }
            }
            // hasPhoto is read for its own flag and controls the pictures button's visibility.
            if ((dirtyFlags & 0xc100000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.hasPhoto
                        viewmodelHasPhoto = viewmodel.hasPhoto;
                    }
                    updateLiveDataRegistration(20, viewmodelHasPhoto);


                    if (viewmodelHasPhoto != null) {
                        // read viewmodel.hasPhoto.getValue()
                        viewmodelHasPhotoGetValue = viewmodelHasPhoto.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewmodel.hasPhoto.getValue())
                    safeUnboxViewmodelHasPhotoGetValue = ViewDataBinding.safeUnbox(viewmodelHasPhotoGetValue);
                // Records the hasPhoto branch in one of two bits. The visibility computed just
                // after this is what reaches the pictures button.
                if((dirtyFlags & 0xc100000L) != 0) {
                        if(safeUnboxViewmodelHasPhotoGetValue) {
                                dirtyFlags |= 0x200000000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000000L;
                        }
                }


                    // read viewmodel.hasPhoto.getValue() ? View.VISIBLE : View.GONE
                    viewmodelHasPhotoViewVISIBLEViewGONE = ((safeUnboxViewmodelHasPhotoGetValue)) ? (0) : (8);
            }
            // isMerge is read for its own flag. Its result is inverted below: true hides slot 3,
            // while false or null shows it.
            if ((dirtyFlags & 0xc200000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isMerge
                        viewmodelIsMerge = viewmodel.isMerge;
                    }
                    updateLiveDataRegistration(21, viewmodelIsMerge);


                    if (viewmodelIsMerge != null) {
                        // read viewmodel.isMerge.getValue()
                        viewmodelIsMergeGetValue = viewmodelIsMerge.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewmodel.isMerge.getValue())
                    safeUnboxViewmodelIsMergeGetValue = ViewDataBinding.safeUnbox(viewmodelIsMergeGetValue);
                if((dirtyFlags & 0xc200000L) != 0) {
                        if(safeUnboxViewmodelIsMergeGetValue) {
                                dirtyFlags_1 |= 0x20000L;
                        }
                        else {
                                dirtyFlags_1 |= 0x10000L;
                        }
                }


                    // read viewmodel.isMerge.getValue() ? View.GONE : View.VISIBLE
                    viewmodelIsMergeViewGONEViewVISIBLE = ((safeUnboxViewmodelIsMergeGetValue)) ? (8) : (0);
            }
            // locationOrFollow is kept as a raw Boolean and not unboxed, so null is passed through
            // to setLocationType as it is.
            if ((dirtyFlags & 0xc800000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.locationOrFollow
                        viewmodelLocationOrFollow = viewmodel.locationOrFollow;
                    }
                    updateLiveDataRegistration(23, viewmodelLocationOrFollow);


                    if (viewmodelLocationOrFollow != null) {
                        // read viewmodel.locationOrFollow.getValue()
                        viewmodelLocationOrFollowGetValue = viewmodelLocationOrFollow.getValue();
                    }
            }
            // Mask 0xd000000 is flag 24 plus flags 26 and 27. The list goes unchanged to
            // updateStateMarker.
            if ((dirtyFlags & 0xd000000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.stateMarkers
                        viewmodelStateMarkers = viewmodel.stateMarkers;
                    }
                    updateLiveDataRegistration(24, viewmodelStateMarkers);


                    if (viewmodelStateMarkers != null) {
                        // read viewmodel.stateMarkers.getValue()
                        viewmodelStateMarkersGetValue = viewmodelStateMarkers.getValue();
                    }
            }
            // Mask 0xe000000 is flag 25 plus flags 26 and 27. The string goes unchanged to the key
            // point number text.
            if ((dirtyFlags & 0xe000000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.keyPointNumber
                        viewmodelKeyPointNumber = viewmodel.keyPointNumber;
                    }
                    updateLiveDataRegistration(25, viewmodelKeyPointNumber);


                    if (viewmodelKeyPointNumber != null) {
                        // read viewmodel.keyPointNumber.getValue()
                        viewmodelKeyPointNumberGetValue = viewmodelKeyPointNumber.getValue();
                    }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x8000000000L) != 0) {

                // Reached when canChangeResLocation is true. If only flag 4 changed, showResInfo
                // was not read above, so it is read and registered here under id 2, and its branch
                // bits are set as in the first read.
                if (viewmodel != null) {
                    // read viewmodel.showResInfo
                    viewmodelShowResInfo = viewmodel.showResInfo;
                }
                updateLiveDataRegistration(2, viewmodelShowResInfo);


                if (viewmodelShowResInfo != null) {
                    // read viewmodel.showResInfo.getValue()
                    viewmodelShowResInfoGetValue = viewmodelShowResInfo.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewmodel.showResInfo.getValue())
                safeUnboxViewmodelShowResInfoGetValue = ViewDataBinding.safeUnbox(viewmodelShowResInfoGetValue);
            // Sets the same branch bits as the first read, so the write blocks see a consistent
            // choice whichever path read the value.
            if((dirtyFlags & 0xc000004L) != 0) {
                    if(safeUnboxViewmodelShowResInfoGetValue) {
                            dirtyFlags |= 0x2000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000000L;
                    }
            }
            if((dirtyFlags & 0xc001004L) != 0) {
                    if(safeUnboxViewmodelShowResInfoGetValue) {
                            dirtyFlags_1 |= 0x800L;
                    }
                    else {
                            dirtyFlags_1 |= 0x400L;
                    }
            }
        }
        // Builds the bracketed label only when resTypeName is not null. For example, an entry of
        // the string "Valve" gives "【Valve】" and an Integer 7 gives "【7】".
        if ((dirtyFlags_1 & 0x1000L) != 0) {

                // read "【" + viewmodel.resMap.getValue().get("resTypeName").toString() + "】"
                resTypeNameLabel = ("【" + (((resTypeName != null) ? (resTypeName.toString()) : (null)))) + ("】");
        }
        // Lazy read of canShowException, reached when canShowExceptionList is true. Only then does
        // its value change hiddenList's visibility, and registering it here under id 7 lets later
        // changes reach that view.
        if ((dirtyFlags_1 & 0x80L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.canShowException
                    viewmodelCanShowException = viewmodel.canShowException;
                }
                updateLiveDataRegistration(7, viewmodelCanShowException);


                if (viewmodelCanShowException != null) {
                    // read viewmodel.canShowException.getValue()
                    viewmodelCanShowExceptionGetValue = viewmodelCanShowException.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewmodel.canShowException.getValue())
                safeUnboxViewmodelCanShowExceptionGetValue = ViewDataBinding.safeUnbox(viewmodelCanShowExceptionGetValue);
            if((dirtyFlags & 0xc000080L) != 0) {
                    if(safeUnboxViewmodelCanShowExceptionGetValue) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
            }
        }
        // toString runs only for a non-null name. For example, an Integer 42 gives "42" and a
        // String is returned as it is.
        if ((dirtyFlags_1 & 0x4L) != 0) {

                if (resName != null) {
                    // read viewmodel.resMap.getValue().get("resName").toString()
                    resNameToString = resName.toString();
                }
        }
        // Lazy read of hasItem, reached when "isInsItemFinish" is "1", so the inspection badge can
        // combine the two even when only resMap changed.
        if ((dirtyFlags & 0x2000000000L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.hasItem
                    viewmodelHasItem = viewmodel.hasItem;
                }
                updateLiveDataRegistration(11, viewmodelHasItem);


                if (viewmodelHasItem != null) {
                    // read viewmodel.hasItem.getValue()
                    viewmodelHasItemGetValue = viewmodelHasItem.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewmodel.hasItem.getValue())
                safeUnboxViewmodelHasItemGetValue = ViewDataBinding.safeUnbox(viewmodelHasItemGetValue);
            if((dirtyFlags & 0xc000800L) != 0) {
                    if(safeUnboxViewmodelHasItemGetValue) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
            }
        }
        // Read and registered under id 14 only when showExceptionList is false, since only then is
        // the normal drawable used.
        if ((dirtyFlags & 0x10000000000000L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.exceptionNormalDrawable
                    viewmodelExceptionNormalDrawable = viewmodel.exceptionNormalDrawable;
                }
                updateLiveDataRegistration(14, viewmodelExceptionNormalDrawable);


                if (viewmodelExceptionNormalDrawable != null) {
                    // read viewmodel.exceptionNormalDrawable.getValue()
                    viewmodelExceptionNormalDrawableGetValue = viewmodelExceptionNormalDrawable.getValue();
                }
        }
        // Lazy read of hasSign, reached when "isSign" is "1", so the sign badge can be recomputed
        // when only resMap changed.
        if ((dirtyFlags_1 & 0x8000L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.hasSign
                    viewmodelHasSign = viewmodel.hasSign;
                }
                updateLiveDataRegistration(16, viewmodelHasSign);


                if (viewmodelHasSign != null) {
                    // read viewmodel.hasSign.getValue()
                    viewmodelHasSignGetValue = viewmodelHasSign.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewmodel.hasSign.getValue())
                safeUnboxViewmodelHasSignGetValue = ViewDataBinding.safeUnbox(viewmodelHasSignGetValue);
            if((dirtyFlags & 0xc010000L) != 0) {
                    if(safeUnboxViewmodelHasSignGetValue) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
            }
        }
        // Lazy read of hasPhoto, reached when "isPhoto" is "1", so the pictures badge can be
        // recomputed when only resMap changed.
        if ((dirtyFlags & 0x2000000000000L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.hasPhoto
                    viewmodelHasPhoto = viewmodel.hasPhoto;
                }
                updateLiveDataRegistration(20, viewmodelHasPhoto);


                if (viewmodelHasPhoto != null) {
                    // read viewmodel.hasPhoto.getValue()
                    viewmodelHasPhotoGetValue = viewmodelHasPhoto.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewmodel.hasPhoto.getValue())
                safeUnboxViewmodelHasPhotoGetValue = ViewDataBinding.safeUnbox(viewmodelHasPhotoGetValue);
            if((dirtyFlags & 0xc100000L) != 0) {
                    if(safeUnboxViewmodelHasPhotoGetValue) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
            }
        }
        // Read and registered under id 22 only when showExceptionList is true, since only then is
        // the select drawable used.
        if ((dirtyFlags & 0x20000000000000L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.exceptionSelectDrawable
                    viewmodelExceptionSelectDrawable = viewmodel.exceptionSelectDrawable;
                }
                updateLiveDataRegistration(22, viewmodelExceptionSelectDrawable);


                if (viewmodelExceptionSelectDrawable != null) {
                    // read viewmodel.exceptionSelectDrawable.getValue()
                    viewmodelExceptionSelectDrawableGetValue = viewmodelExceptionSelectDrawable.getValue();
                }
        }

        // The inspection badge is visible only when "isInsItemFinish" is "1" and hasItem is true.
        // "1" with hasItem false or null gives GONE, and "0" with hasItem true also gives GONE.
        if ((dirtyFlags & 0xc000801L) != 0) {

                // read "1".equals(viewmodel.resMap.getValue().get("isInsItemFinish")) ? viewmodel.hasItem.getValue() : false
                isInsItemFinishViewmodelHasItemBooleanFalse = ((isInsItemFinish) ? (safeUnboxViewmodelHasItemGetValue) : (false));
            if((dirtyFlags & 0xc000801L) != 0) {
                    if(isInsItemFinishViewmodelHasItemBooleanFalse) {
                            dirtyFlags_1 |= 0x20L;
                    }
                    else {
                            dirtyFlags_1 |= 0x10L;
                    }
            }


                // read ("1".equals(viewmodel.resMap.getValue().get("isInsItemFinish")) ? viewmodel.hasItem.getValue() : false) ? View.VISIBLE : View.GONE
                isInsItemFinishViewmodelHasItemBooleanFalseViewVISIBLEViewGONE = ((isInsItemFinishViewmodelHasItemBooleanFalse)) ? (0) : (8);
        }
        // Combines the two values for the slot 15 button. If canChangeResLocation is false, the
        // result is false without looking at showResInfo.
        if ((dirtyFlags & 0xc001014L) != 0) {

                // read viewmodel.canChangeResLocation.getValue() ? viewmodel.showResInfo.getValue() : false
                viewmodelCanChangeResLocationViewmodelShowResInfoBooleanFalse = ((safeUnboxViewmodelCanChangeResLocationGetValue) ? (safeUnboxViewmodelShowResInfoGetValue) : (false));
            // True sets bit 0x200000000000000, which triggers the isModifyLocation read and the
            // computing of notModifyLocation.
            if((dirtyFlags & 0xc001014L) != 0) {
                    if(viewmodelCanChangeResLocationViewmodelShowResInfoBooleanFalse) {
                            dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000000L;
                    }
            }
        }
        // The pictures badge is visible only when "isPhoto" is "1" and hasPhoto is true. For
        // example, "1" with hasPhoto null gives GONE.
        if ((dirtyFlags & 0xc100001L) != 0) {

                // read "1".equals(viewmodel.resMap.getValue().get("isPhoto")) ? viewmodel.hasPhoto.getValue() : false
                isPhotoViewmodelHasPhotoBooleanFalse = ((isPhoto) ? (safeUnboxViewmodelHasPhotoGetValue) : (false));
            if((dirtyFlags & 0xc100001L) != 0) {
                    if(isPhotoViewmodelHasPhotoBooleanFalse) {
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                    }
            }


                // read ("1".equals(viewmodel.resMap.getValue().get("isPhoto")) ? viewmodel.hasPhoto.getValue() : false) ? View.VISIBLE : View.GONE
                isPhotoViewmodelHasPhotoBooleanFalseViewVISIBLEViewGONE = ((isPhotoViewmodelHasPhotoBooleanFalse)) ? (0) : (8);
        }
        // Picks the slot 10 background. If showExceptionList is true, the select drawable is used,
        // otherwise the normal one, and the drawable that was not read stays null in this pass.
        if ((dirtyFlags & 0xc424000L) != 0) {

                // read viewmodel.showExceptionList.getValue() ? viewmodel.exceptionSelectDrawable.getValue() : viewmodel.exceptionNormalDrawable.getValue()
                viewmodelShowExceptionListViewmodelExceptionSelectDrawableViewmodelExceptionNormalDrawable = ((safeUnboxViewmodelShowExceptionListGetValue)) ? (viewmodelExceptionSelectDrawableGetValue) : (viewmodelExceptionNormalDrawableGetValue);
        }
        // Replaces a null name or type with an empty string. A missing "resTypeName" entry
        // therefore shows no brackets at all, rather than "【null】".
        if ((dirtyFlags & 0xc000001L) != 0) {

                // read viewmodel.resMap.getValue().get("resName") == null ? "" : viewmodel.resMap.getValue().get("resName").toString()
                resNameJavaLangObjectNullResNameToString = ((resNameJavaLangObjectNull)) ? ("") : (resNameToString);
                // read viewmodel.resMap.getValue().get("resTypeName") == null ? "" : "【" + viewmodel.resMap.getValue().get("resTypeName").toString() + "】"
                resTypeNameJavaLangObjectNullResTypeNameLabel = ((resTypeNameJavaLangObjectNull)) ? ("") : (resTypeNameLabel);
        }
        // hiddenList is visible only when canShowExceptionList and canShowException are both true,
        // and a null in either hides it.
        if ((dirtyFlags & 0xc000088L) != 0) {

                // read viewmodel.canShowExceptionList.getValue() ? viewmodel.canShowException.getValue() : false
                viewmodelCanShowExceptionListViewmodelCanShowExceptionBooleanFalse = ((safeUnboxViewmodelCanShowExceptionListGetValue) ? (safeUnboxViewmodelCanShowExceptionGetValue) : (false));
            if((dirtyFlags & 0xc000088L) != 0) {
                    if(viewmodelCanShowExceptionListViewmodelCanShowExceptionBooleanFalse) {
                            dirtyFlags |= 0x8000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000000L;
                    }
            }


                // read (viewmodel.canShowExceptionList.getValue() ? viewmodel.canShowException.getValue() : false) ? View.VISIBLE : View.GONE
                viewmodelCanShowExceptionListViewmodelCanShowExceptionBooleanFalseViewVISIBLEViewGONE = ((viewmodelCanShowExceptionListViewmodelCanShowExceptionBooleanFalse)) ? (0) : (8);
        }
        // The sign badge is visible only when "isSign" is "1" and hasSign is true.
        if ((dirtyFlags & 0xc010001L) != 0) {

                // read "1".equals(viewmodel.resMap.getValue().get("isSign")) ? viewmodel.hasSign.getValue() : false
                isSignViewmodelHasSignBooleanFalse = ((isSign) ? (safeUnboxViewmodelHasSignGetValue) : (false));
            if((dirtyFlags & 0xc010001L) != 0) {
                    if(isSignViewmodelHasSignBooleanFalse) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
            }


                // read ("1".equals(viewmodel.resMap.getValue().get("isSign")) ? viewmodel.hasSign.getValue() : false) ? View.VISIBLE : View.GONE
                isSignViewmodelHasSignBooleanFalseViewVISIBLEViewGONE = ((isSignViewmodelHasSignBooleanFalse)) ? (0) : (8);
        }
        // isModifyLocation is read when either the location buttons or the confirm buttons depend on it
        if (((dirtyFlags & 0x200000000000000L) != 0) || ((dirtyFlags_1 & 0x800L) != 0)) {

                // isModifyLocation is registered under id 12 only here. Its changes are therefore
                // observed only after a pass in which showResInfo was true.
                if (viewmodel != null) {
                    // read viewmodel.isModifyLocation
                    viewmodelIsModifyLocation = viewmodel.isModifyLocation;
                }
                updateLiveDataRegistration(12, viewmodelIsModifyLocation);


                if (viewmodelIsModifyLocation != null) {
                    // read viewmodel.isModifyLocation.getValue()
                    viewmodelIsModifyLocationGetValue = viewmodelIsModifyLocation.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewmodel.isModifyLocation.getValue())
                safeUnboxViewmodelIsModifyLocationGetValue = ViewDataBinding.safeUnbox(viewmodelIsModifyLocationGetValue);
            // notModifyLocation is computed only when the combined canChangeResLocation and
            // showResInfo result was true. Otherwise it stays false, which also gives GONE below,
            // the same result the full expression would give.
            if ((dirtyFlags & 0x200000000000000L) != 0) {

                    // read !viewmodel.isModifyLocation.getValue()
                    notModifyLocation = !safeUnboxViewmodelIsModifyLocationGetValue;
            }
        }
        // For example, canChangeResLocation true, showResInfo true and isModifyLocation false make
        // slot 15 VISIBLE, and switching isModifyLocation to true hides it.
        if ((dirtyFlags & 0xc001014L) != 0) {

                // read (viewmodel.canChangeResLocation.getValue() ? viewmodel.showResInfo.getValue() : false) ? !viewmodel.isModifyLocation.getValue() : false ? View.VISIBLE : View.GONE
                canChangeResLocationAndNotModifyLocationViewVISIBLEViewGONE = ((viewmodelCanChangeResLocationViewmodelShowResInfoBooleanFalse) && (notModifyLocation)) ? (0) : (8);
        }
        // For example, showResInfo true and isModifyLocation true make slots 8, 16 and 17 VISIBLE.
        // Slot 15 needs isModifyLocation false, so it is never visible at the same time as slots
        // 16 and 17.
        if ((dirtyFlags & 0xc001004L) != 0) {

                // read viewmodel.showResInfo.getValue() ? viewmodel.isModifyLocation.getValue() : false
                viewmodelShowResInfoViewmodelIsModifyLocationBooleanFalse = ((safeUnboxViewmodelShowResInfoGetValue) ? (safeUnboxViewmodelIsModifyLocationGetValue) : (false));
            if((dirtyFlags & 0xc001004L) != 0) {
                    if(viewmodelShowResInfoViewmodelIsModifyLocationBooleanFalse) {
                            dirtyFlags |= 0x800000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000000L;
                    }
            }


                // read (viewmodel.showResInfo.getValue() ? viewmodel.isModifyLocation.getValue() : false) ? View.VISIBLE : View.GONE
                viewmodelShowResInfoViewmodelIsModifyLocationBooleanFalseViewVISIBLEViewGONE = ((viewmodelShowResInfoViewmodelIsModifyLocationBooleanFalse)) ? (0) : (8);
        }
        // batch finished
        if ((dirtyFlags & 0x8000000L) != 0) {
            // api target 1

            this.fragmentDetailsPatrolArrive.setOnClickListener(mCallback85);
            // Listeners are attached only when flag 27 is set, and invalidateAll sets it from the
            // constructor. A new viewmodel sets only flag 26 and needs no reattach, because each
            // click reads mViewmodel at the moment it happens.
            this.fragmentDetailsPatrolClose.setOnClickListener(mCallback84);
            this.fragmentDetailsPatrolFinishState.setOnClickListener(mCallback80);
            this.fragmentDetailsPatrolInspection.setOnClickListener(mCallback88);
            this.fragmentDetailsPatrolPictures.setOnClickListener(mCallback87);
            this.hiddenList.setOnClickListener(mCallback77);
            this.mboundView10.setOnClickListener(mCallback78);
            this.mboundView11.setOnClickListener(mCallback79);
            this.mboundView15.setOnClickListener(mCallback81);
            this.mboundView16.setOnClickListener(mCallback82);
            this.mboundView17.setOnClickListener(mCallback83);
            this.mboundView34.setOnClickListener(mCallback89);
            this.mboundView35.setOnClickListener(mCallback90);
            this.sign.setOnClickListener(mCallback86);
        }
        if ((dirtyFlags & 0xc000001L) != 0) {
            // api target 1

            this.fragmentDetailsPatrolArriveState.setVisibility(isArriveViewVISIBLEViewGONE);
            // The type label is empty when resTypeName is null, and bracketed otherwise.
            TextViewBindingAdapter.setText(this.fragmentDetailsPatrolLabel, resTypeNameJavaLangObjectNullResTypeNameLabel);
            // gjdView follows the "isKeyPoint" entry, and only the string "1" shows it.
            this.gjdView.setVisibility(isKeyPointViewVISIBLEViewGONE);
            // Slot 34 and yhView share the warning-visible value, while slot 35 gets the opposite
            // value.
            this.mboundView34.setVisibility(isWarningViewVISIBLEViewGONE);
            this.mboundView35.setVisibility(isWarningViewGONEViewVISIBLE);
            // The name text is empty when resName is null, and its toString otherwise.
            TextViewBindingAdapter.setText(this.resNameTextview, resNameJavaLangObjectNullResNameToString);
            this.yhView.setVisibility(isWarningViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc000004L) != 0) {
            // api target 1

            this.fragmentDetailsPatrolClose.setVisibility(viewmodelShowResInfoViewVISIBLEViewGONE);
            // The close button and resLayout always share one visibility, taken from showResInfo.
            this.resLayout.setVisibility(viewmodelShowResInfoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc002000L) != 0) {
            // api target 1

            ViewBindingAdapter.setBackground(this.fragmentDetailsPatrolFinishState, viewmodelUnFinishedOrFinishDrawableGetValue);
        }
        if ((dirtyFlags & 0xc000800L) != 0) {
            // api target 1

            this.fragmentDetailsPatrolInspection.setVisibility(viewmodelHasItemViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc000801L) != 0) {
            // api target 1

            this.fragmentDetailsPatrolInspectionState.setVisibility(isInsItemFinishViewmodelHasItemBooleanFalseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc100000L) != 0) {
            // api target 1

            this.fragmentDetailsPatrolPictures.setVisibility(viewmodelHasPhotoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc100001L) != 0) {
            // api target 1

            this.fragmentDetailsPatrolPicturesState.setVisibility(isPhotoViewmodelHasPhotoBooleanFalseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc010001L) != 0) {
            // api target 1

            this.fragmentDetailsPatrolSignState.setVisibility(isSignViewmodelHasSignBooleanFalseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc000400L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.fragmentDetailsPatrolSignText, viewmodelSignTextGetValue);
        }
        // The hidden view follows canShowException alone.
        if ((dirtyFlags & 0xc000080L) != 0) {
            // api target 1

            this.hidden.setVisibility(viewmodelCanShowExceptionViewVISIBLEViewGONE);
        }
        // hiddenList uses the combined value, so it can be gone while the hidden view is visible.
        if ((dirtyFlags & 0xc000088L) != 0) {
            // api target 1

            this.hiddenList.setVisibility(viewmodelCanShowExceptionListViewmodelCanShowExceptionBooleanFalseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe000000L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.keyPointNumber, viewmodelKeyPointNumberGetValue);
        }
        // Stores the current viewmodel, or null, as the map view's tag on every viewmodel change
        // or full rebind. This replaces the null tag set in the constructor.
        if ((dirtyFlags & 0xc000000L) != 0) {
            // api target 1

            this.mapView.setTag(viewmodel);
        }
        // Passes the raw locationOrFollow Boolean, possibly null, to the map helper.
        if ((dirtyFlags & 0xc800000L) != 0) {
            // api target 1

            InspectionInfoBindings.setLocationType(this.mapView, viewmodelLocationOrFollowGetValue);
        }
        // Passes the stateMarkers list, possibly null, to the map helper.
        if ((dirtyFlags & 0xd000000L) != 0) {
            // api target 1

            InspectionInfoBindings.updateStateMarker(this.mapView, viewmodelStateMarkersGetValue);
        }
        // Passes the markers Pair, possibly null, to the map helper.
        if ((dirtyFlags & 0xc000002L) != 0) {
            // api target 1

            InspectionInfoBindings.setMarkers(this.mapView, viewmodelMarkersGetValue);
        }
        // The slot 10 background is the drawable chosen by showExceptionList.
        if ((dirtyFlags & 0xc424000L) != 0) {
            // api target 1

            ViewBindingAdapter.setBackground(this.mboundView10, viewmodelShowExceptionListViewmodelExceptionSelectDrawableViewmodelExceptionNormalDrawable);
        }
        // The slot 11 background comes from locationOrFollowDrawable.
        if ((dirtyFlags & 0xc000020L) != 0) {
            // api target 1

            ViewBindingAdapter.setBackground(this.mboundView11, viewmodelLocationOrFollowDrawableGetValue);
        }
        // The card in slot 13 follows showExceptionList alone.
        if ((dirtyFlags & 0xc020000L) != 0) {
            // api target 1

            this.mboundView13.setVisibility(viewmodelShowExceptionListViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc000100L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView14, viewmodelExceptionNumberGetValue);
        }
        // The modify button uses the three-way result computed above.
        if ((dirtyFlags & 0xc001014L) != 0) {
            // api target 1

            this.mboundView15.setVisibility(canChangeResLocationAndNotModifyLocationViewVISIBLEViewGONE);
        }
        // Slots 16, 17 and 8 share one visibility.
        if ((dirtyFlags & 0xc001004L) != 0) {
            // api target 1

            this.mboundView16.setVisibility(viewmodelShowResInfoViewmodelIsModifyLocationBooleanFalseViewVISIBLEViewGONE);
            this.mboundView17.setVisibility(viewmodelShowResInfoViewmodelIsModifyLocationBooleanFalseViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(viewmodelShowResInfoViewmodelIsModifyLocationBooleanFalseViewVISIBLEViewGONE);
        }
        // The slot 3 image uses the inverted isMerge value.
        if ((dirtyFlags & 0xc200000L) != 0) {
            // api target 1

            this.mboundView3.setVisibility(viewmodelIsMergeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc000040L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView5, viewmodelNormalPointNumberGetValue);
        }
        if ((dirtyFlags & 0xc040000L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mode, viewmodelInspectionModeTextGetValue);
        }
        if ((dirtyFlags & 0xc000200L) != 0) {
            // api target 1

            ImageViewBindingAdapter.setImageDrawable(this.modeImage, viewmodelInspectionModeDrawableGetValue);
        }
        if ((dirtyFlags & 0xc080000L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.noteTextview, viewmodelWorkerOrderCycleGetValue);
        }
        // setAlpha exists only from API level 11, so on older builds this value is computed but
        // not applied.
        if ((dirtyFlags & 0xc008000L) != 0) {
            // api target 11
            if(getBuildSdkInt() >= 11) {

                // View alpha runs from 0, fully transparent, to 1, opaque. A null signImageAlpha
                // has unboxed to 0f, so the sign view is then invisible even while its visibility
                // is VISIBLE.
                this.sign.setAlpha(safeUnboxViewmodelSignImageAlphaGetValue);
            }
        }
        // The sign view's visibility follows hasSign, and it is set separately from its alpha.
        if ((dirtyFlags & 0xc010000L) != 0) {
            // api target 1

            this.sign.setVisibility(viewmodelHasSignViewVISIBLEViewGONE);
        }
    }
    /**
     * Every listener wrapper calls this with its fixed id. mViewmodel is copied once, so a
     * setViewmodel running during the click cannot make the null check and the call see different
     * objects.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.mc.resourcesv2.auto.inspection.info.InspectionInfoViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // Ids 1 and 2 both call onExceptionList, and ids 13 and 14 both call onException. An id
        // with no case does nothing.
        switch(sourceId) {
            case 12: {
                // viewmodel.onInspectionItem()
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // With no viewmodel set, the click is ignored rather than throwing.
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onInspectionItem();
                }
                break;
            }
            case 4: {
                // viewmodel.onChangeFinishState()
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onChangeFinishState();
                }
                break;
            }
            case 9: {
                // viewmodel.onArrive()
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onArrive();
                }
                break;
            }
            case 1: {
                // viewmodel.onExceptionList()
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onExceptionList();
                }
                break;
            }
            case 8: {
                // viewmodel.onCloseResInfo()
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onCloseResInfo();
                }
                break;
            }
            case 7: {
                // viewmodel.onConfirmLocation()
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onConfirmLocation();
                }
                break;
            }
            // Id 13 has no body of its own and falls through to the id 14 case.
            case 13: // mboundView34, shown when the resource already has a report
            case 14: {
                // viewmodel.onException()
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onException();
                }
                break;
            }
            case 10: {
                // viewmodel.onSign()
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onSign();
                }
                break;
            }
            case 3: {
                // viewmodel.onChangLocationType()
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onChangLocationType();
                }
                break;
            }
            case 2: {
                // viewmodel.onExceptionList()
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onExceptionList();
                }
                break;
            }
            case 6: {
                // viewmodel.onCancelLocation()
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onCancelLocation();
                }
                break;
            }
            case 5: {
                // viewmodel.onModifyLocation()
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onModifyLocation();
                }
                break;
            }
            case 11: {
                // viewmodel.onPhoto()
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onPhoto();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * mDirtyFlags holds field flags 0 to 27 plus branch bits above them, and mDirtyFlags_1 holds
     * more branch bits, from 0x4 up to 0x20000. The all-ones start values are replaced by
     * invalidateAll before the constructor returns.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.resMap
        flag 1 (0x2L): viewmodel.markers
        flag 2 (0x4L): viewmodel.showResInfo
        flag 3 (0x8L): viewmodel.canShowExceptionList
        flag 4 (0x10L): viewmodel.canChangeResLocation
        flag 5 (0x20L): viewmodel.locationOrFollowDrawable
        flag 6 (0x40L): viewmodel.normalPointNumber
        flag 7 (0x80L): viewmodel.canShowException
        flag 8 (0x100L): viewmodel.exceptionNumber
        flag 9 (0x200L): viewmodel.inspectionModeDrawable
        flag 10 (0x400L): viewmodel.signText
        flag 11 (0x800L): viewmodel.hasItem
        flag 12 (0x1000L): viewmodel.isModifyLocation
        flag 13 (0x2000L): viewmodel.unFinishedOrFinishDrawable
        flag 14 (0x4000L): viewmodel.exceptionNormalDrawable
        flag 15 (0x8000L): viewmodel.signImageAlpha
        flag 16 (0x10000L): viewmodel.hasSign
        flag 17 (0x20000L): viewmodel.showExceptionList
        flag 18 (0x40000L): viewmodel.inspectionModeText
        flag 19 (0x80000L): viewmodel.workerOrderCycle
        flag 20 (0x100000L): viewmodel.hasPhoto
        flag 21 (0x200000L): viewmodel.isMerge
        flag 22 (0x400000L): viewmodel.exceptionSelectDrawable
        flag 23 (0x800000L): viewmodel.locationOrFollow
        flag 24 (0x1000000L): viewmodel.stateMarkers
        flag 25 (0x2000000L): viewmodel.keyPointNumber
        flag 26 (0x4000000L): viewmodel
        flag 27 (0x8000000L): null
    flag mapping end*/
}
