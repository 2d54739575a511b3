/*
 * Binds a NewOpticalFiberViewModel to a fragment layout of 29 views. Ten LiveData properties of
 * the model drive texts, two lists, several visibilities and the look of two route buttons, and
 * thirteen views forward clicks to model methods. A LiveData emission, a new model or a full
 * invalidation sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the object lock, reads and re-observes only the properties whose bits
 * are set, and writes only the views that depend on them. Clicks reach _internalCallbackOnClick
 * through numbered listener objects, and a model method is called only while a model is set.
 */
package com.obvibex.oss2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvibex.oss2.BR;
import com.obvibex.oss2.R;

/**
 * Implements the callback Listener interface so that each OnClickListener built in the constructor
 * holds this instance and a source id, and routes its click back to _internalCallbackOnClick.
 */
public class IncreaseNewOpticalFiberFragmentBindingImpl extends IncreaseNewOpticalFiberFragmentBinding implements com.obvibex.oss2.generated.callback.OnClickListener.Listener {

    /**
     * Null here, so mapBindings maps no included layouts into the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps four view ids to fixed slots 25 to 28 of the bindings array, so mapBindings places
        // these views by id; they carry no bound values or listeners here and are only handed to
        // the parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 25);
        sViewsWithIds.put(R.id.optical, 26);
        sViewsWithIds.put(R.id.optical_image, 27);
        sViewsWithIds.put(R.id.split_line_first, 28);
    }
    /**
     * Bits 0x1 to 0x200 are the ten LiveData fields in localFieldId order: title,
     * selectSingleOrDouble, cableList, split, showLine, list, showOperation, name, singleOrDouble,
     * showSelect. Bit 0x400 means a new model and 0x800 a full rebind. The all-ones start value is
     * replaced by 0x800 when the constructor calls invalidateAll, and every access is guarded by
     * synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText;
    /**
     * Slot 10; visible only while showSelect equals "relation".
     */
    @NonNull
    private final androidx.cardview.widget.CardView relationCard;
    /**
     * Slot 11; its clicks go through source id 3.
     */
    @NonNull
    private final android.widget.ImageButton closeRelationButton;
    /**
     * Slot 12; its clicks reach onWeldConnect through source id 4.
     */
    @NonNull
    private final android.widget.RelativeLayout weldConnectLayout;
    /**
     * Slot 13; its clicks reach onCompleteOneEnd through source id 5.
     */
    @NonNull
    private final android.widget.RelativeLayout completeOneEndLayout;
    /**
     * Slot 14; visible only while showSelect equals "equipment".
     */
    @NonNull
    private final androidx.cardview.widget.CardView equipmentCard;
    /**
     * Slot 15; its clicks reach onCloseEquipment through source id 6.
     */
    @NonNull
    private final android.widget.ImageButton closeEquipmentButton;
    /**
     * Slot 16; its clicks reach onOdf through source id 7.
     */
    @NonNull
    private final android.widget.RelativeLayout odfLayout;
    /**
     * Slot 17; its clicks reach onOcc through source id 8.
     */
    @NonNull
    private final android.widget.RelativeLayout occLayout;
    /**
     * Slot 18; its clicks reach onOdb through source id 9.
     */
    @NonNull
    private final android.widget.RelativeLayout odbLayout;
    /**
     * Slot 19; visible only while showSelect equals "cable_core".
     */
    @NonNull
    private final androidx.cardview.widget.CardView cableCoreCard;
    /**
     * Slot 20; its clicks go through source id 10.
     */
    @NonNull
    private final android.widget.ImageButton closeCableCoreButton;
    /**
     * Slot 5; shown or hidden together with route, routeImage and routeSingle according to
     * showLine.
     */
    @NonNull
    private final android.widget.TextView routeText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener closeEquipmentCallback;
    /**
     * Source id 2; attached to routeSingle and calls onSingle.
     */
    @Nullable
    private final android.view.View.OnClickListener singleCallback;
    /**
     * Source id 1; attached to routeDouble and calls onDouble.
     */
    @Nullable
    private final android.view.View.OnClickListener doubleCallback;
    /**
     * Source id 10; attached to closeCableCoreButton.
     */
    @Nullable
    private final android.view.View.OnClickListener closeCableCoreCallback;
    /**
     * Source id 7; attached to odfLayout.
     */
    @Nullable
    private final android.view.View.OnClickListener odfCallback;
    /**
     * Source id 3; attached to closeRelationButton.
     */
    @Nullable
    private final android.view.View.OnClickListener closeRelationCallback;
    /**
     * Source id 11; attached to addLink and calls onAddLink.
     */
    @Nullable
    private final android.view.View.OnClickListener addLinkCallback;
    /**
     * Source id 8; attached to occLayout.
     */
    @Nullable
    private final android.view.View.OnClickListener occCallback;
    /**
     * Source id 4; attached to weldConnectLayout.
     */
    @Nullable
    private final android.view.View.OnClickListener weldConnectCallback;
    /**
     * Source id 12; attached to addRoute and calls onAddRoute.
     */
    @Nullable
    private final android.view.View.OnClickListener addRouteCallback;
    /**
     * Source id 9; attached to odbLayout.
     */
    @Nullable
    private final android.view.View.OnClickListener odbCallback;
    /**
     * Source id 5; attached to completeOneEndLayout.
     */
    @Nullable
    private final android.view.View.OnClickListener completeOneEndCallback;
    /**
     * Source id 13; attached to decompose and calls onDecompose.
     */
    @Nullable
    private final android.view.View.OnClickListener decomposeCallback;

    /**
     * mapBindings walks the inflated tree once and collects the 29 views into an array indexed by
     * slot, then the private constructor picks the views out of that array.
     */
    public IncreaseNewOpticalFiberFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private IncreaseNewOpticalFiberFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of LiveData fields this binding observes, matching localFieldId 0
        // to 9. The views passed here become the parent's fields, so the slot order must match the
        // parent constructor's parameter order.
        super(bindingComponent, root, 10
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.Button) bindings[24]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.mc.resourcesv2.widget.recyclerview.SwipeRecyclerView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[28]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[25]
            );
        // Clearing each tag removes the marker that mapBindings used to locate the view, so the
        // view's tag is free for other use after binding.
        this.addLink.setTag(null);
        this.addRoute.setTag(null);
        this.cableList.setTag(null);
        this.decompose.setTag(null);
        // Slot 0 is the root view itself.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.relationCard = (androidx.cardview.widget.CardView) bindings[10];
        this.relationCard.setTag(null);
        this.closeRelationButton = (android.widget.ImageButton) bindings[11];
        this.closeRelationButton.setTag(null);
        this.weldConnectLayout = (android.widget.RelativeLayout) bindings[12];
        this.weldConnectLayout.setTag(null);
        this.completeOneEndLayout = (android.widget.RelativeLayout) bindings[13];
        this.completeOneEndLayout.setTag(null);
        this.equipmentCard = (androidx.cardview.widget.CardView) bindings[14];
        this.equipmentCard.setTag(null);
        this.closeEquipmentButton = (android.widget.ImageButton) bindings[15];
        this.closeEquipmentButton.setTag(null);
        this.odfLayout = (android.widget.RelativeLayout) bindings[16];
        this.odfLayout.setTag(null);
        this.occLayout = (android.widget.RelativeLayout) bindings[17];
        this.occLayout.setTag(null);
        this.odbLayout = (android.widget.RelativeLayout) bindings[18];
        this.odbLayout.setTag(null);
        this.cableCoreCard = (androidx.cardview.widget.CardView) bindings[19];
        this.cableCoreCard.setTag(null);
        this.closeCableCoreButton = (android.widget.ImageButton) bindings[20];
        this.closeCableCoreButton.setTag(null);
        this.routeText = (android.widget.TextView) bindings[5];
        this.routeText.setTag(null);
        this.name.setTag(null);
        this.route.setTag(null);
        this.routeDouble.setTag(null);
        this.routeImage.setTag(null);
        this.routeList.setTag(null);
        this.routeSingle.setTag(null);
        this.splitText.setTag(null);
        // Tags the root with this binding so that the binding can later be found from the view.
        setRootTag(root);
        // listeners
        closeEquipmentCallback = new com.obvibex.oss2.generated.callback.OnClickListener(this, 6);
        // Each listener carries this object and a source id from 1 to 13, and the id selects the
        // branch in _internalCallbackOnClick; the listeners are only attached to views in
        // executeBindings.
        singleCallback = new com.obvibex.oss2.generated.callback.OnClickListener(this, 2);
        doubleCallback = new com.obvibex.oss2.generated.callback.OnClickListener(this, 1);
        closeCableCoreCallback = new com.obvibex.oss2.generated.callback.OnClickListener(this, 10);
        odfCallback = new com.obvibex.oss2.generated.callback.OnClickListener(this, 7);
        closeRelationCallback = new com.obvibex.oss2.generated.callback.OnClickListener(this, 3);
        addLinkCallback = new com.obvibex.oss2.generated.callback.OnClickListener(this, 11);
        occCallback = new com.obvibex.oss2.generated.callback.OnClickListener(this, 8);
        weldConnectCallback = new com.obvibex.oss2.generated.callback.OnClickListener(this, 4);
        addRouteCallback = new com.obvibex.oss2.generated.callback.OnClickListener(this, 12);
        odbCallback = new com.obvibex.oss2.generated.callback.OnClickListener(this, 9);
        completeOneEndCallback = new com.obvibex.oss2.generated.callback.OnClickListener(this, 5);
        decomposeCallback = new com.obvibex.oss2.generated.callback.OnClickListener(this, 13);
        // Setting the full-rebind bit makes the first executeBindings attach every listener and
        // read every property.
        invalidateAll();
    }

    /**
     * Assigns 0x800 instead of ORing it in. Every stored-bit mask tested in executeBindings
     * contains 0x800, so this one bit forces each group to recompute and each view to be written.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings instead of running it immediately.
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
        if (BR.viewmodel == variableId) {
            setViewmodel((com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of this binding that viewmodel changed before the rebind is
        // requested.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelSelectSingleOrDouble((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelCableList((androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>>>) object, fieldId);
            case 3 :
                return onChangeViewmodelSplit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelShowLine((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewmodelList((androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>>>) object, fieldId);
            case 6 :
                return onChangeViewmodelShowOperation((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewmodelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewmodelSingleOrDouble((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewmodelShowSelect((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change, BR._all (the id LiveData observation reports), marks bit 0x1; any
     * other field id is ignored.
     */
    private boolean onChangeViewmodelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds the backgrounds and text colours of both route buttons.
     */
    private boolean onChangeViewmodelSelectSingleOrDouble(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelSelectSingleOrDouble, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes the cableList adapter input.
     */
    private boolean onChangeViewmodelCableList(androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>>> ViewmodelCableList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes splitText.
     */
    private boolean onChangeViewmodelSplit(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelSplit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 lies in both 0xc10 and 0xd10, so a showLine change updates the four route views and
     * also rechecks routeDouble's visibility.
     */
    private boolean onChangeViewmodelShowLine(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowLine, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes the routeList adapter input.
     */
    private boolean onChangeViewmodelList(androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>>> ViewmodelList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 toggles the visibility of addLink and addRoute.
     */
    private boolean onChangeViewmodelShowOperation(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowOperation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes the name text.
     */
    private boolean onChangeViewmodelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 appears only in mask 0xd10, so a singleOrDouble change reruns the showLine group,
     * and that group decides whether singleOrDouble is read at all.
     */
    private boolean onChangeViewmodelSingleOrDouble(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelSingleOrDouble, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 reruns the three showSelect comparisons and the three card visibilities.
     */
    private boolean onChangeViewmodelShowSelect(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelShowSelect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step means a change that arrives during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the model once keeps the whole pass on one instance even if setViewmodel runs
        // meanwhile.
        com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelTitle = null;
        java.lang.String viewmodelTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelSelectSingleOrDouble = null;
        java.lang.Boolean viewmodelSelectSingleOrDoubleGetValue = null;
        boolean doubleSelected = false;
        boolean singleSelected = false;
        int routeDoubleTextColor = 0;
        android.graphics.drawable.Drawable routeDoubleBackground = null;
        int routeSingleTextColor = 0;
        android.graphics.drawable.Drawable routeSingleBackground = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>>> viewmodelCableList = null;
        java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>> viewmodelCableListGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSplit = null;
        java.lang.String viewmodelSplitGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelShowLine = null;
        java.lang.Boolean viewmodelShowLineGetValue = null;
        boolean showLine = false;
        int showLineVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>>> viewmodelList = null;
        java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>> viewmodelListGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelShowOperation = null;
        java.lang.Boolean viewmodelShowOperationGetValue = null;
        boolean showOperation = false;
        int showOperationVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelName = null;
        java.lang.String viewmodelNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelShowSelect = null;
        java.lang.String viewmodelShowSelectGetValue = null;
        boolean relationSelected = false;
        boolean equipmentSelected = false;
        boolean cableCoreSelected = false;
        int relationVisibility = 0;
        int equipmentVisibility = 0;
        int cableCoreVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelSingleOrDouble = null;
        java.lang.Boolean viewmodelSingleOrDoubleGetValue = null;
        boolean singleOrDouble = false;
        boolean routeDoubleShown = false;
        int routeDoubleVisibility = 0;

        // 0xfff is the union of all twelve stored bits; when none is set, this block is skipped.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Mask 0xc01 means full rebind, new model, or title. For example, a title emission
            // leaves dirtyFlags at 0x1, 0x1 & 0xc01 is non-zero, and only this group and the title
            // setText run.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.title
                        viewmodelTitle = viewmodel.getTitle();
                    }
                    // Points slot 0 at the current title LiveData, which drops the observer on any
                    // earlier model's LiveData; a null argument only unregisters.
                    updateLiveDataRegistration(0, viewmodelTitle);


                    if (viewmodelTitle != null) {
                        // read viewmodel.title.getValue()
                        viewmodelTitleGetValue = viewmodelTitle.getValue();
                    }
            }
            // Both buttons are derived from this one Boolean, so exactly one of them gets the
            // highlight colour and background.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.selectSingleOrDouble
                        viewmodelSelectSingleOrDouble = viewmodel.getSelectSingleOrDouble();
                    }
                    updateLiveDataRegistration(1, viewmodelSelectSingleOrDouble);


                    if (viewmodelSelectSingleOrDouble != null) {
                        // read viewmodel.selectSingleOrDouble.getValue()
                        viewmodelSelectSingleOrDoubleGetValue = viewmodelSelectSingleOrDouble.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.selectSingleOrDouble.getValue())
                    doubleSelected = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelSelectSingleOrDoubleGetValue);
                // The bits ORed here and in similar branches record which arm of a condition was
                // taken. They sit above 0xfff, and 0x80000000 is the only one of them that is
                // tested later.
                if((dirtyFlags & 0xc02L) != 0) {
                    if(doubleSelected) {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x100000000L;
                    }
                }


                // the double route button is highlighted while it is selected
                routeDoubleTextColor = ((doubleSelected) ? (android.graphics.Color.parseColor("#eb4e4e")) : (android.graphics.Color.parseColor("#bbbbbb")));
                // A null or false selectSingleOrDouble makes doubleSelected false, so by default
                // the single button is the highlighted one.
                singleSelected = !doubleSelected;
                // Each drawable is loaded with its own button's context, so themed attributes
                // resolve against that view.
                routeDoubleBackground = ((doubleSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(routeDouble.getContext(), R.drawable.bg_corners_180_stroke_red)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(routeDouble.getContext(), R.drawable.bg_corners_180_stroke_gray)));
                if((dirtyFlags & 0xc02L) != 0) {
                    if(singleSelected) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                // the single route button is highlighted otherwise
                routeSingleBackground = ((singleSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(routeSingle.getContext(), R.drawable.bg_corners_180_stroke_red)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(routeSingle.getContext(), R.drawable.bg_corners_180_stroke_gray)));
                routeSingleTextColor = ((singleSelected) ? (android.graphics.Color.parseColor("#eb4e4e")) : (android.graphics.Color.parseColor("#bbbbbb")));
            }
            // Mask 0xc04 covers cableList; the list value passes through unchanged, null included.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.cableList
                        viewmodelCableList = viewmodel.getCableList();
                    }
                    updateLiveDataRegistration(2, viewmodelCableList);


                    if (viewmodelCableList != null) {
                        // read viewmodel.cableList.getValue()
                        viewmodelCableListGetValue = viewmodelCableList.getValue();
                    }
            }
            // Mask 0xc08 covers split.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.split
                        viewmodelSplit = viewmodel.getSplit();
                    }
                    updateLiveDataRegistration(3, viewmodelSplit);


                    if (viewmodelSplit != null) {
                        // read viewmodel.split.getValue()
                        viewmodelSplitGetValue = viewmodelSplit.getValue();
                    }
            }
            // 0xd10 adds singleOrDouble's bit 0x100 to the showLine mask because routeDouble's
            // visibility depends on both values; the narrower 0xc10 alone drives the four other
            // route views.
            if ((dirtyFlags & 0xd10L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showLine
                        viewmodelShowLine = viewmodel.getShowLine();
                    }
                    updateLiveDataRegistration(4, viewmodelShowLine);


                    if (viewmodelShowLine != null) {
                        // read viewmodel.showLine.getValue()
                        viewmodelShowLineGetValue = viewmodelShowLine.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showLine.getValue())
                    showLine = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowLineGetValue);
                if((dirtyFlags & 0xc10L) != 0) {
                    if(showLine) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // Setting 0x80000000 only when showLine is true gates the singleOrDouble read
                // further down; with showLine false, that property is not read or registered in
                // this pass.
                if((dirtyFlags & 0xd10L) != 0) {
                    if(showLine) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                // In a pass caused only by singleOrDouble (0x100), this test fails, so
                // showLineVisibility keeps 0, and the matching view writes below are skipped
                // because they use the same mask.
                if ((dirtyFlags & 0xc10L) != 0) {

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showLine.getValue()) ? android.view.View.VISIBLE : android.view.View.GONE
                        showLineVisibility = ((showLine) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // Mask 0xc20 covers list, which feeds routeList.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.list
                        viewmodelList = viewmodel.getList();
                    }
                    updateLiveDataRegistration(5, viewmodelList);


                    if (viewmodelList != null) {
                        // read viewmodel.list.getValue()
                        viewmodelListGetValue = viewmodelList.getValue();
                    }
            }
            // One visibility value serves both addLink and addRoute.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showOperation
                        viewmodelShowOperation = viewmodel.getShowOperation();
                    }
                    updateLiveDataRegistration(6, viewmodelShowOperation);


                    if (viewmodelShowOperation != null) {
                        // read viewmodel.showOperation.getValue()
                        viewmodelShowOperationGetValue = viewmodelShowOperation.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showOperation.getValue())
                    showOperation = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowOperationGetValue);
                if((dirtyFlags & 0xc40L) != 0) {
                    if(showOperation) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showOperation.getValue()) ? android.view.View.VISIBLE : android.view.View.GONE
                showOperationVisibility = ((showOperation) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xc80 covers name.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.name
                        viewmodelName = viewmodel.getName();
                    }
                    updateLiveDataRegistration(7, viewmodelName);


                    if (viewmodelName != null) {
                        // read viewmodel.name.getValue()
                        viewmodelNameGetValue = viewmodelName.getValue();
                    }
            }
            // showSelect is a string. Each comparison puts the literal first, so a null value
            // gives false for all three and hides every card.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showSelect
                        viewmodelShowSelect = viewmodel.getShowSelect();
                    }
                    updateLiveDataRegistration(9, viewmodelShowSelect);


                    if (viewmodelShowSelect != null) {
                        // read viewmodel.showSelect.getValue()
                        viewmodelShowSelectGetValue = viewmodelShowSelect.getValue();
                    }


                    // Example: "cable_core" makes only cableCoreSelected true, so cableCoreCard is
                    // VISIBLE and the relation and equipment cards are GONE; an unmatched string
                    // hides all three.
                    relationSelected = "relation".equals(viewmodelShowSelectGetValue);
                    equipmentSelected = "equipment".equals(viewmodelShowSelectGetValue);
                    cableCoreSelected = "cable_core".equals(viewmodelShowSelectGetValue);
                if((dirtyFlags & 0xe00L) != 0) {
                    if(relationSelected) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0xe00L) != 0) {
                    if(equipmentSelected) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if((dirtyFlags & 0xe00L) != 0) {
                    if(cableCoreSelected) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                cableCoreVisibility = ((cableCoreSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                relationVisibility = ((relationSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                equipmentVisibility = ((equipmentSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Runs only when the showLine group found showLine true. For example, a singleOrDouble
        // emission while showLine is true yields 0x100, 0x80000000 is then added, and this block
        // reads singleOrDouble and registers it in slot 8.
        if ((dirtyFlags & 0x80000000L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.singleOrDouble
                    viewmodelSingleOrDouble = viewmodel.getSingleOrDouble();
                }
                updateLiveDataRegistration(8, viewmodelSingleOrDouble);


                if (viewmodelSingleOrDouble != null) {
                    // read viewmodel.singleOrDouble.getValue()
                    viewmodelSingleOrDoubleGetValue = viewmodelSingleOrDouble.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.singleOrDouble.getValue())
                singleOrDouble = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelSingleOrDoubleGetValue);
        }
        // routeDouble is shown only when showLine and singleOrDouble are both true; when showLine
        // is false, the result is false without consulting singleOrDouble.
        if ((dirtyFlags & 0xd10L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showLine.getValue()) ? androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.singleOrDouble.getValue()) : false
            routeDoubleShown = ((showLine) ? (singleOrDouble) : (false));
            if((dirtyFlags & 0xd10L) != 0) {
                if(routeDoubleShown) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }


                routeDoubleVisibility = ((routeDoubleShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Listeners are attached only on a full rebind, not on setViewmodel's 0x400. Replacing the
        // model still works because each callback reads mViewmodel at click time.
        if ((dirtyFlags & 0x800L) != 0) {

            this.addLink.setOnClickListener(addLinkCallback);
            this.addRoute.setOnClickListener(addRouteCallback);
            this.decompose.setOnClickListener(decomposeCallback);
            this.closeRelationButton.setOnClickListener(closeRelationCallback);
            this.weldConnectLayout.setOnClickListener(weldConnectCallback);
            this.completeOneEndLayout.setOnClickListener(completeOneEndCallback);
            this.closeEquipmentButton.setOnClickListener(closeEquipmentCallback);
            this.odfLayout.setOnClickListener(odfCallback);
            this.occLayout.setOnClickListener(occCallback);
            this.odbLayout.setOnClickListener(odbCallback);
            this.closeCableCoreButton.setOnClickListener(closeCableCoreCallback);
            this.routeDouble.setOnClickListener(doubleCallback);
            this.routeSingle.setOnClickListener(singleCallback);
        }
        // Both operation views share showOperation's visibility.
        if ((dirtyFlags & 0xc40L) != 0) {

            this.addLink.setVisibility(showOperationVisibility);
            this.addRoute.setVisibility(showOperationVisibility);
        }
        // Hands the list value, possibly null, to the layout's binding adapter for cableList.
        if ((dirtyFlags & 0xc04L) != 0) {

            com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberBindings.setInspectionCableList(this.cableList, viewmodelCableListGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewmodelTitleGetValue);
        }
        // At most one card is visible at a time, because showSelect can equal only one of the
        // three literals.
        if ((dirtyFlags & 0xe00L) != 0) {

            this.relationCard.setVisibility(relationVisibility);
            this.equipmentCard.setVisibility(equipmentVisibility);
            this.cableCoreCard.setVisibility(cableCoreVisibility);
        }
        // routeSingle follows showLine alone, while routeDouble also needs singleOrDouble, so the
        // single button can be visible while the double one is gone.
        if ((dirtyFlags & 0xc10L) != 0) {

            this.routeText.setVisibility(showLineVisibility);
            this.route.setVisibility(showLineVisibility);
            this.routeImage.setVisibility(showLineVisibility);
            this.routeSingle.setVisibility(showLineVisibility);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewmodelNameGetValue);
        }
        // Backgrounds and text colours of both buttons are written in one block from complementary
        // flags, so one button is highlighted and the other is not.
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.routeDouble, routeDoubleBackground);
            this.routeDouble.setTextColor(routeDoubleTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.routeSingle, routeSingleBackground);
            this.routeSingle.setTextColor(routeSingleTextColor);
        }
        // Uses the same 0xd10 mask as the computation, so routeDoubleVisibility is never written
        // with its default 0 from a skipped pass.
        if ((dirtyFlags & 0xd10L) != 0) {

            this.routeDouble.setVisibility(routeDoubleVisibility);
        }
        // Hands the list value, possibly null, to the layout's binding adapter for routeList.
        if ((dirtyFlags & 0xc20L) != 0) {

            com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberBindings.setInspectionList(this.routeList, viewmodelListGetValue);
        }
        // Mask 0xc08 writes the split text, clearing it when the value is null.
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.splitText, viewmodelSplitGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        switch(sourceId) {
            // Id 1 comes from routeDouble.
            case 1: {
                // localize variables for thread safety
                com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelNotNull = false;



                viewmodelNotNull = (viewmodel) != (null);
                if (viewmodelNotNull) {



                    viewmodel.onDouble();
                }
                break;
            }
            // Id 2 comes from routeSingle.
            case 2: {
                // localize variables for thread safety
                com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelNotNull = false;



                viewmodelNotNull = (viewmodel) != (null);
                if (viewmodelNotNull) {



                    viewmodel.onSingle();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelNotNull = false;



                viewmodelNotNull = (viewmodel) != (null);
                if (viewmodelNotNull) {



                    viewmodel.onCloseEquipment();
                }
                break;
            }
            // Id 4 comes from weldConnectLayout.
            case 4: {
                // localize variables for thread safety
                com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelNotNull = false;



                viewmodelNotNull = (viewmodel) != (null);
                if (viewmodelNotNull) {



                    viewmodel.onWeldConnect();
                }
                break;
            }
            // Id 5 comes from completeOneEndLayout.
            case 5: {
                // localize variables for thread safety
                com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelNotNull = false;



                viewmodelNotNull = (viewmodel) != (null);
                if (viewmodelNotNull) {



                    viewmodel.onCompleteOneEnd();
                }
                break;
            }
            // Id 6 comes from closeEquipmentButton.
            case 6: {
                // localize variables for thread safety
                com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelNotNull = false;



                viewmodelNotNull = (viewmodel) != (null);
                if (viewmodelNotNull) {



                    viewmodel.onCloseEquipment();
                }
                break;
            }
            // Id 7 comes from odfLayout.
            case 7: {
                // localize variables for thread safety
                com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelNotNull = false;



                viewmodelNotNull = (viewmodel) != (null);
                if (viewmodelNotNull) {



                    viewmodel.onOdf();
                }
                break;
            }
            // Id 8 comes from occLayout.
            case 8: {
                // localize variables for thread safety
                com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelNotNull = false;



                viewmodelNotNull = (viewmodel) != (null);
                if (viewmodelNotNull) {



                    viewmodel.onOcc();
                }
                break;
            }
            // Id 9 comes from odbLayout.
            case 9: {
                // localize variables for thread safety
                com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelNotNull = false;



                viewmodelNotNull = (viewmodel) != (null);
                if (viewmodelNotNull) {



                    viewmodel.onOdb();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelNotNull = false;



                viewmodelNotNull = (viewmodel) != (null);
                if (viewmodelNotNull) {



                    viewmodel.onCloseEquipment();
                }
                break;
            }
            // Id 11 comes from addLink.
            case 11: {
                // localize variables for thread safety
                com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelNotNull = false;



                viewmodelNotNull = (viewmodel) != (null);
                if (viewmodelNotNull) {



                    viewmodel.onAddLink();
                }
                break;
            }
            // Id 12 comes from addRoute.
            case 12: {
                // localize variables for thread safety
                com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelNotNull = false;



                viewmodelNotNull = (viewmodel) != (null);
                if (viewmodelNotNull) {



                    viewmodel.onAddRoute();
                }
                break;
            }
            // Id 13 comes from decompose.
            case 13: {
                // localize variables for thread safety
                com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelNotNull = false;



                viewmodelNotNull = (viewmodel) != (null);
                if (viewmodelNotNull) {



                    viewmodel.onDecompose();
                }
                break;
            }
        }
    }
}
