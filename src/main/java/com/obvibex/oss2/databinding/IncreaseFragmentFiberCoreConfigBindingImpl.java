/*
 * Binds a FiberCoreConfigViewModel to the fiber core config layout by keeping a bit mask of what
 * changed, then pushing only those parts into the views during a later executeBindings pass.
 * setViewmodel and the per-field handlers reached through onFieldChange only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings takes and clears that mask under the lock,
 * reads the matching view model fields, and re-registers them as observed under local ids 0 to 8.
 * It then applies the values through FiberCoreConfigBindings, TextViewBindingAdapter and
 * visibility setters. Two click listeners, attached on a full rebind, route back through
 * _internalCallbackOnClick to the view model's onSave.
 */
package com.obvibex.oss2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvibex.oss2.BR;
import com.obvibex.oss2.R;

/**
 * Implementing the callback Listener lets the two click listener objects call back into
 * _internalCallbackOnClick, each with its own source id.
 */
public class IncreaseFragmentFiberCoreConfigBindingImpl extends IncreaseFragmentFiberCoreConfigBinding implements com.obvibex.oss2.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no expression are still collected: state_bar goes to binding
        // slot 10 and title to slot 11, which the constructor hands to the base class as its
        // FrameLayout and RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.state_bar, 10);
        sViewsWithIds.put(R.id.title, 11);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.ScrollView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.Button mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;

    public IncreaseFragmentFiberCoreConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 12-slot array, slots 0 to 9 from
        // the bound views and 10 and 11 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private IncreaseFragmentFiberCoreConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observed local fields, matching the ids 0 to 8 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 9
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            );
        // Clearing each bound view's tag removes the marker used to find it during mapping, while
        // setRootTag stores this binding on the root so later lookups on that view return this
        // instance.
        this.fiberCoreList.setTag(null);
        this.list.setTag(null);
        this.main.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ScrollView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        this.spinner.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 2);
        // Source ids 1 and 2 tell _internalCallbackOnClick which view was clicked; executeBindings
        // puts callback 36 on mboundView1 and callback 37 on mboundView9.
        mCallback36 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, which reads every field and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is part of every mask tested in executeBindings, so this one bit makes the
                // next pass recompute and reapply every binding, including the click listeners
                // that only this bit attaches.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, meaning a change has been recorded that executeBindings
     * has not yet applied.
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
     * Only BR.viewmodel is recognized; any other id leaves the binding untouched and returns
     * false, so the caller can see the layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config.FiberCoreConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x200 appears in every field mask, so swapping or clearing the view model makes the next
     * pass re-read all nine fields; with null, every field resolves to null and updateRegistration
     * drops the listeners on the old model's observables.
     */
    @Override
    public void setViewmodel(@Nullable com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config.FiberCoreConfigViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Called when an observable registered under localFieldId reports a change; the id is the
     * index passed to updateRegistration, and returning true asks the base class to schedule a
     * rebind, while ids outside 0 to 8 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFiberCoreList((androidx.databinding.ObservableList<java.util.HashMap<java.lang.String, java.lang.Object>>) object, fieldId);
            case 1 :
                return onChangeViewmodelList((androidx.databinding.ObservableList<java.util.HashMap<java.lang.String, java.lang.Object>>) object, fieldId);
            case 2 :
                return onChangeViewmodelPointList((androidx.databinding.ObservableList<android.view.View>) object, fieldId);
            case 3 :
                return onChangeViewmodelModelNameList((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelNotifyFiberCore((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewmodelPointLayoutOrientation((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewmodelSelectPos((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewmodelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewmodelShowFiberCoreOrPoint((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets its own bit, 0x1 for this one up to 0x100 for showFiberCoreOrPoint,
     * only when the change comes as BR._all; any other property id returns false and schedules
     * nothing.
     */
    private boolean onChangeViewmodelFiberCoreList(androidx.databinding.ObservableList<java.util.HashMap<java.lang.String, java.lang.Object>> ViewmodelFiberCoreList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelList(androidx.databinding.ObservableList<java.util.HashMap<java.lang.String, java.lang.Object>> ViewmodelList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPointList(androidx.databinding.ObservableList<android.view.View> ViewmodelPointList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelModelNameList(androidx.databinding.ObservableList<java.lang.String> ViewmodelModelNameList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNotifyFiberCore(androidx.databinding.ObservableBoolean ViewmodelNotifyFiberCore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPointLayoutOrientation(androidx.databinding.ObservableInt ViewmodelPointLayoutOrientation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSelectPos(androidx.databinding.ObservableInt ViewmodelSelectPos, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelName(androidx.databinding.ObservableField<java.lang.String> ViewmodelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowFiberCoreOrPoint(androidx.databinding.ObservableBoolean ViewmodelShowFiberCoreOrPoint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask inside the lock means a change that arrives while the views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelName = null;
        androidx.databinding.ObservableList<java.util.HashMap<java.lang.String, java.lang.Object>> viewmodelList = null;
        androidx.databinding.ObservableBoolean viewmodelShowFiberCoreOrPoint = null;
        androidx.databinding.ObservableInt viewmodelPointLayoutOrientation = null;
        androidx.databinding.ObservableList<android.view.View> viewmodelPointList = null;
        androidx.databinding.ObservableList<java.lang.String> viewmodelModelNameList = null;
        androidx.databinding.ObservableBoolean viewmodelNotifyFiberCore = null;
        int showFiberCoreOrPointViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableList<java.util.HashMap<java.lang.String, java.lang.Object>> viewmodelFiberCoreList = null;
        int showFiberCoreOrPointViewVISIBLEViewGONE1 = 0;
        int viewmodelPointLayoutOrientationInt = 0;
        // Read once, so the whole pass works on one view model even if setViewmodel runs in the
        // meantime.
        com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config.FiberCoreConfigViewModel viewmodel = mViewmodel;
        boolean showFiberCoreOrPoint = false;
        androidx.databinding.ObservableInt viewmodelSelectPos = null;

        // 0x7ff covers bits 0x1 to 0x400; with none of them set nothing is read, and every apply
        // check below fails as well.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each mask joins one field bit with 0x200 and 0x400: 0x601 is 0x400 | 0x200 | 0x1, so
            // fiberCoreList is re-read when it changed, when the view model changed, or on a full
            // rebind.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.fiberCoreList
                        viewmodelFiberCoreList = viewmodel.fiberCoreList;
                    }
                    // Registering under id 0, even with null, replaces whatever object id 0
                    // watched before, so later changes to the new list reach
                    // onChangeViewmodelFiberCoreList.
                    updateRegistration(0, viewmodelFiberCoreList);
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.list
                        viewmodelList = viewmodel.list;
                    }
                    updateRegistration(1, viewmodelList);
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.pointList
                        viewmodelPointList = viewmodel.pointList;
                    }
                    updateRegistration(2, viewmodelPointList);
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.modelNameList
                        viewmodelModelNameList = viewmodel.modelNameList;
                    }
                    updateRegistration(3, viewmodelModelNameList);
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.notifyFiberCore
                        viewmodelNotifyFiberCore = viewmodel.notifyFiberCore;
                    }
                    // The observable itself, not its value, is what FiberCoreConfigBindings.notify
                    // receives further down.
                    updateRegistration(4, viewmodelNotifyFiberCore);


                    if (viewmodelNotifyFiberCore != null) {
                        // read viewmodel.notifyFiberCore.get()
                        viewmodelNotifyFiberCore.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.pointLayoutOrientation
                        viewmodelPointLayoutOrientation = viewmodel.pointLayoutOrientation;
                    }
                    updateRegistration(5, viewmodelPointLayoutOrientation);


                    // When the view model or this field is null, the orientation stays 0, which is
                    // LinearLayout.HORIZONTAL.
                    if (viewmodelPointLayoutOrientation != null) {
                        // read viewmodel.pointLayoutOrientation.get()
                        viewmodelPointLayoutOrientationInt = viewmodelPointLayoutOrientation.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.selectPos
                        viewmodelSelectPos = viewmodel.selectPos;
                    }
                    updateRegistration(6, viewmodelSelectPos);


                    if (viewmodelSelectPos != null) {
                        // read viewmodel.selectPos.get()
                        viewmodelSelectPos.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.name
                        viewmodelName = viewmodel.name;
                    }
                    updateRegistration(7, viewmodelName);


                    // With a null view model or field, viewmodelNameGet stays null and is passed
                    // as-is to setText.
                    if (viewmodelName != null) {
                        // read viewmodel.name.get()
                        viewmodelNameGet = viewmodelName.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showFiberCoreOrPoint
                        viewmodelShowFiberCoreOrPoint = viewmodel.showFiberCoreOrPoint;
                    }
                    updateRegistration(8, viewmodelShowFiberCoreOrPoint);


                    // A missing view model or field leaves showFiberCoreOrPoint false.
                    if (viewmodelShowFiberCoreOrPoint != null) {
                        // read viewmodel.showFiberCoreOrPoint.get()
                        showFiberCoreOrPoint = viewmodelShowFiberCoreOrPoint.get();
                    }


                    if((dirtyFlags & 0x700L) != 0) {
                        if(showFiberCoreOrPoint) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    // read showFiberCoreOrPoint ? View.VISIBLE : View.GONE
                    showFiberCoreOrPointViewVISIBLEViewGONE = (showFiberCoreOrPoint) ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read showFiberCoreOrPoint ? View.GONE : View.VISIBLE
                    showFiberCoreOrPointViewVISIBLEViewGONE1 = (showFiberCoreOrPoint) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // The two computed values are opposites: true shows fiberCoreList and hides mboundView5,
        // mboundView7 and spinner, while false, including a null view model, does the reverse.
        if ((dirtyFlags & 0x700L) != 0) {

            this.fiberCoreList.setVisibility(showFiberCoreOrPointViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(showFiberCoreOrPointViewVISIBLEViewGONE1);
            this.mboundView7.setVisibility(showFiberCoreOrPointViewVISIBLEViewGONE1);
            this.spinner.setVisibility(showFiberCoreOrPointViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config.FiberCoreConfigBindings.setItems(this.fiberCoreList, viewmodelFiberCoreList);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config.FiberCoreConfigBindings.notify(this.fiberCoreList, viewmodelNotifyFiberCore);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config.FiberCoreConfigBindings.setItems(this.list, viewmodelList);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // A selectPos change (0x40) runs only this call, which passes the ObservableInt object
            // to the list's setItems overload.
            com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config.FiberCoreConfigBindings.setItems(this.list, viewmodelSelectPos);
        }
        // Only a full rebind (0x400) attaches the click listeners; they are final fields, so no
        // later pass has anything to refresh.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView1.setOnClickListener(mCallback36);
            this.mboundView9.setOnClickListener(mCallback37);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewmodelNameGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.mboundView8.setOrientation(viewmodelPointLayoutOrientationInt);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // Runs after setOrientation when both bits are dirty, so mboundView8 already has its
            // new orientation when setViews receives the point list.
            com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config.FiberCoreConfigBindings.setViews(this.mboundView8, viewmodelPointList);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config.FiberCoreConfigBindings.setItems(this.spinner, viewmodelModelNameList);
        }
    }
    /**
     * Both source ids, 2 from mboundView9 and 1 from mboundView1, call onSave; the view model is
     * copied to a local first so the null check and the call see the same object, and a click with
     * no view model does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config.FiberCoreConfigViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        switch(sourceId) {
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onSave();
                }
                break;
            }
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onSave();
                }
                break;
            }
        }
    }
    // one bit per observed field (0x1..0x100), 0x200 for the viewmodel, 0x400 for a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
