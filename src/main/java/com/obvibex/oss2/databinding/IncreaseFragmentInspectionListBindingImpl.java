/*
 * Keeps a 64-bit dirty mask, observes five LiveData fields of the list view model (title, date,
 * inspectionList, dateType, showMerge), and pushes their current values into the views when
 * executeBindings runs. Changes enter through setViewmodel or onFieldChange, which set bits under
 * the lock and request a rebind. executeBindings snapshots and clears the mask, re-reads only the
 * sources whose bits are set, and updates only the dependent views. The date and dateType views
 * also write edits back to the model through two inverse listeners. Two click callbacks forward to
 * onSearch and onMerge.
 */
package com.obvibex.oss2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvibex.oss2.BR;
import com.obvibex.oss2.R;

/**
 * Implementing Listener lets both click callbacks created in the constructor route back to
 * _internalCallbackOnClick with their source id.
 */
public class IncreaseFragmentInspectionListBindingImpl extends IncreaseFragmentInspectionListBinding implements com.obvibex.oss2.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no expressions but still get fields to slots 7 to 11 of the
     * bindings array. Slots 0 to 6 hold the views that are bound.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sdk_back, 7);
        sViewsWithIds.put(R.id.sdk_menu, 8);
        sViewsWithIds.put(R.id.sdk_close, 9);
        sViewsWithIds.put(R.id.filter_criteria, 10);
        sViewsWithIds.put(R.id.refresh_layout, 11);
    }
    // views
    @NonNull
    private final android.widget.Button mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    /**
     * mCallback48 carries source id 1 and goes on mboundView4. mCallback49 carries id 2 and goes
     * on start.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    // every binding is dirty until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root into a 12-slot array (indexes 0 to 11), and the private
     * constructor unpacks it.
     */
    public IncreaseFragmentInspectionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private IncreaseFragmentInspectionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData slots, matching cases 0 to 4 of onFieldChange
        // and the indexes given to updateLiveDataRegistration. The array indexes must agree with
        // sViewsWithIds and the layout: for example, date is slot 3 and start is slot 6.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[6]
            );
        // Clears the tags that marked these bound views during mapping. setRootTag then records
        // this binding on the root view.
        this.date.setTag(null);
        this.dateType.setTag(null);
        this.main.setTag(null);
        // mboundView4 has no field in the parent class, so it is kept here privately; it receives
        // the search click listener.
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        this.sdkTitle.setTag(null);
        this.start.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 2);
        mCallback48 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit layout: 0x1 title, 0x2 date, 0x4 inspectionList, 0x8 dateType, 0x10 showMerge, 0x20
     * model reference, 0x40 full invalidation. Assigning 0x40 rather than OR-ing is enough because
     * every view mask in executeBindings includes 0x40. It also replaces the all-ones start value
     * during construction.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, including a model swap that has not been executed yet.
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
     * Only BR.viewmodel is accepted. Any other id leaves the binding untouched and returns false,
     * so a caller can tell the variable does not belong here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.mc.resourcesv2.auto.inspection.list.InspectionListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then sets 0x20. Every per-source mask includes 0x20, so a swap re-reads
     * and re-registers all five LiveData fields but does not reattach listeners, which need 0x40.
     * With null, each source resolves to null.
     */
    @Override
    public void setViewmodel(@Nullable com.mc.resourcesv2.auto.inspection.list.InspectionListViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration (0 title, 1 date, 2
     * inspectionList, 3 dateType, 4 showMerge), and each cast relies on that mapping. Unknown
     * slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelInspectionList((androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>>>) object, fieldId);
            case 3 :
                return onChangeViewmodelDateType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelShowMerge((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks 0x1 only for whole-object changes (BR._all), and returning true tells the base class a
     * rebind is needed. The four handlers below repeat this for bits 0x2 to 0x10.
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
    private boolean onChangeViewmodelDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelInspectionList(androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>>> ViewmodelInspectionList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDateType(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelDateType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowMerge(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowMerge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshot-and-clear under the lock means a change arriving while views are being written sets
     * fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelTitleGetValue = null;
        java.lang.String viewmodelDateGetValue = null;
        java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>> viewmodelInspectionListGetValue = null;
        java.lang.String viewmodelDateTypeGetValue = null;
        int viewmodelShowMergeGetValueViewVISIBLEViewGONE = 0;
        com.mc.resourcesv2.auto.inspection.list.InspectionListViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelTitle = null;
        java.lang.Boolean viewmodelShowMergeGetValue = null;
        boolean safeUnboxViewmodelShowMergeGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelShowMerge = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>>> viewmodelInspectionList = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelDateType = null;

        // 0x7f covers all seven source bits. If none is set, no model value is read and every view
        // write below is skipped too.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: after setViewmodel only 0x20 is set, and 0x20 & 0x61 is nonzero, so the
            // title is re-read. A title change alone sets 0x1 and enters here without touching the
            // other sources.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.title
                        viewmodelTitle = viewmodel.title;
                    }
                    // Registration runs even when viewmodelTitle is null, so slot 0 always matches
                    // whichever LiveData, or none, the current model holds.
                    updateLiveDataRegistration(0, viewmodelTitle);


                if (viewmodelTitle != null) {
                    // read viewmodel.title.getValue()
                    viewmodelTitleGetValue = viewmodelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.date
                        viewmodelDate = viewmodel.date;
                    }
                    updateLiveDataRegistration(1, viewmodelDate);


                if (viewmodelDate != null) {
                    // read viewmodel.date.getValue()
                    viewmodelDateGetValue = viewmodelDate.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.inspectionList
                        viewmodelInspectionList = viewmodel.inspectionList;
                    }
                    updateLiveDataRegistration(2, viewmodelInspectionList);


                if (viewmodelInspectionList != null) {
                    // read viewmodel.inspectionList.getValue()
                    viewmodelInspectionListGetValue = viewmodelInspectionList.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.dateType
                        viewmodelDateType = viewmodel.dateType;
                    }
                    updateLiveDataRegistration(3, viewmodelDateType);


                if (viewmodelDateType != null) {
                    // read viewmodel.dateType.getValue()
                    viewmodelDateTypeGetValue = viewmodelDateType.getValue();
                }
            }
            // safeUnbox turns a null Boolean into false. So a missing model, a null showMerge or
            // an unset value all give GONE, while true gives VISIBLE.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showMerge
                        viewmodelShowMerge = viewmodel.showMerge;
                    }
                    updateLiveDataRegistration(4, viewmodelShowMerge);


                if (viewmodelShowMerge != null) {
                    // read viewmodel.showMerge.getValue()
                    viewmodelShowMergeGetValue = viewmodelShowMerge.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showMerge.getValue())
                safeUnboxViewmodelShowMergeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowMergeGetValue);
            if((dirtyFlags & 0x70L) != 0) {
                if(safeUnboxViewmodelShowMergeGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showMerge.getValue()) ? View.VISIBLE : View.GONE
                viewmodelShowMergeGetValueViewVISIBLEViewGONE = safeUnboxViewmodelShowMergeGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // A view is written only when its source bit, 0x20 or 0x40 is set; for date that mask is
        // 0x62.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, viewmodelDateGetValue);
        }
        // Listeners are attached only on full invalidation. They read mViewmodel at each event
        // rather than capturing it, so a later model swap needs no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.date, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, dateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dateType, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, dateTypeandroidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback48);
            this.start.setOnClickListener(mCallback49);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateType, viewmodelDateTypeGetValue);
        }
        // The list handed over is null whenever the model, the LiveData or its value is null.
        if ((dirtyFlags & 0x64L) != 0) {

            com.mc.resourcesv2.auto.inspection.list.InspectionListBindings.setInspectionList(this.recyclerView, viewmodelInspectionListGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sdkTitle, viewmodelTitleGetValue);
        }
        // Visibility of start follows showMerge, and start is the same button whose click calls
        // onMerge.
        if ((dirtyFlags & 0x70L) != 0) {

            this.start.setVisibility(viewmodelShowMergeGetValueViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id fixed when the callback was created: 1 (mboundView4) calls onSearch
        // and 2 (start) calls onMerge. Both do nothing while no model is set.
        switch(sourceId) {
            case 1: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.mc.resourcesv2.auto.inspection.list.InspectionListViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.onSearch();
                }
                break;
            }
            case 2: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.mc.resourcesv2.auto.inspection.list.InspectionListViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.onMerge();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener dateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires on each text change of the date view, a watcher attached under 0x40. It copies the
        // current text into viewmodel.date and skips silently if the model or that LiveData is
        // null.
        @Override
        public void onChange() {
            // Inverse of viewmodel.date.getValue()
            //         is viewmodel.date.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(date);
            // viewmodel.date != null
            boolean viewmodelDateJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.mc.resourcesv2.auto.inspection.list.InspectionListViewModel viewmodel = mViewmodel;
            // viewmodel.date
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelDate = null;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelDate = viewmodel.date;

                viewmodelDateJavaLangObjectNull = (viewmodelDate) != (null);
                if (viewmodelDateJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread, which holds for view text
                    // watchers. The new value then returns through onChangeViewmodelDate as bit
                    // 0x2.
                    viewmodelDate.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the date write-back for the dateType view and viewmodel.dateType, with the same null
     * guards.
     */
    private androidx.databinding.InverseBindingListener dateTypeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.dateType.getValue()
            //         is viewmodel.dateType.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(dateType);
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.dateType
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelDateType = null;
            // viewmodel.dateType != null
            boolean viewmodelDateTypeJavaLangObjectNull = false;
            // viewmodel
            com.mc.resourcesv2.auto.inspection.list.InspectionListViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelDateType = viewmodel.dateType;

                viewmodelDateTypeJavaLangObjectNull = (viewmodelDateType) != (null);
                if (viewmodelDateTypeJavaLangObjectNull) {




                    viewmodelDateType.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

}
