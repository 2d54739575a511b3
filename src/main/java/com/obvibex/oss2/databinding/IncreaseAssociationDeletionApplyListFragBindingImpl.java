/*
 * Binds a list screen's views to an AssociationDeletionApplyListViewModel. Its showComplete
 * LiveData decides which of two header entries is highlighted, its list LiveData fills the
 * RecyclerView, and clicks on the two header entries are passed to the view model. Setting the
 * view model, a LiveData change or invalidateAll each sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits and updates only the views they feed.
 * The constructor has to call invalidateAll so that the first pass binds everything, including the
 * click listeners, which are attached only on that pass.
 */
package com.obvibex.oss2.databinding;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvibex.oss2.BR;
import com.obvibex.oss2.R;

public class IncreaseAssociationDeletionApplyListFragBindingImpl extends IncreaseAssociationDeletionApplyListFragBinding implements com.obvibex.oss2.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the swipe view is found by its id, in slot 8 of the bindings array. Every other
        // view is located through the tag it carries while mapBindings runs.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // listeners
    private final View.OnClickListener mCallback39;
    private final View.OnClickListener mCallback38;

    public IncreaseAssociationDeletionApplyListFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 9-slot array (indices 0 to 8), which the
        // private constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IncreaseAssociationDeletionApplyListFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields. Slot 0 is showComplete and slot 1 is list,
        // matching the ids used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The tags were needed only to locate the views during mapBindings, so each one is cleared
        // once its view is held in a field.
        this.main.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        this.resolvedLine.setTag(null);
        this.resolvedText.setTag(null);
        this.unresolvedLine.setTag(null);
        this.unresolvedText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 2);
        mCallback38 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x8 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone gives a full pass. executeBindings tests it inside masks 0xd and
                // 0xe, so both view model reads run, and 0x8 is the only bit that attaches the
                // click listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x8 from invalidateAll, means executeBindings has not yet
            // used up a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every variable id except viewmodel, so the caller can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.apply.list.AssociationDeletionApplyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.apply.list.AssociationDeletionApplyListViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 is part of both masks 0xd and 0xe. A new view model therefore rereads both
            // showComplete and list and moves both observers to the new LiveData objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for showComplete and 1
        // for list. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowComplete((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelList((androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelShowComplete(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowComplete, int fieldId) {
        // Only a change reported as BR._all marks the field dirty. Returning true tells the base
        // class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelList(androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>>> ViewmodelList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives while views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelShowCompleteViewGONEViewVISIBLE = 0;
        java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>> viewmodelListValue = null;
        int viewmodelShowCompleteResolvedLineVisibilityViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewmodelShowCompleteBooleanTrueViewmodelShowCompleteBooleanFalseJavaLangBooleanFalse = null;
        int viewmodelShowCompleteResolvedLineJavaLangStringFF232323ResolvedTextAndroidColorParseColorJavaLangStringFF1b70ff = 0;
        int viewmodelShowCompleteUnresolvedTextJavaLangStringFF1b70ffUnresolvedTextAndroidColorParseColorJavaLangStringFF232323 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelShowComplete = null;
        boolean viewmodelShowCompleteBoolean = false;
        boolean viewmodelShowCompleteBoolean1 = false;
        // The view model is read once into a local, so the whole pass uses one view model even if
        // setViewmodel runs at the same time.
        com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.apply.list.AssociationDeletionApplyListViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>>> viewmodelList = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd combines showComplete (0x1), viewmodel (0x4) and invalidate (0x8). A change
                // only to list skips this block.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.showComplete
                            viewmodelShowComplete = viewmodel.getShowComplete();
                        }
                        // Moves the slot-0 observer to the current showComplete LiveData. When the
                        // view model or its LiveData is null, the slot is left unobserved.
                        updateLiveDataRegistration(0, viewmodelShowComplete);


                        if (viewmodelShowComplete != null) {
                            // read viewmodel.showComplete.getValue()
                            viewmodelShowCompleteBooleanTrueViewmodelShowCompleteBooleanFalseJavaLangBooleanFalse = viewmodelShowComplete.getValue();
                        }


                        // read safeUnbox(viewmodel.showComplete.getValue())
                        viewmodelShowCompleteBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowCompleteBooleanTrueViewmodelShowCompleteBooleanFalseJavaLangBooleanFalse);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewmodelShowCompleteBoolean1) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x100L;
                        }
                    }
                        // read safeUnbox(viewmodel.showComplete.getValue()) ? View.GONE : View.VISIBLE
                        viewmodelShowCompleteViewGONEViewVISIBLE = ((viewmodelShowCompleteBoolean1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read !safeUnbox(viewmodel.showComplete.getValue())
                        viewmodelShowCompleteBoolean = !viewmodelShowCompleteBoolean1;
                        // read safeUnbox(viewmodel.showComplete.getValue()) ? "#232323" : "#1b70ff"
                        viewmodelShowCompleteUnresolvedTextJavaLangStringFF1b70ffUnresolvedTextAndroidColorParseColorJavaLangStringFF232323 = Color.parseColor((viewmodelShowCompleteBoolean1) ? ("#232323") : ("#1b70ff"));
                    // The negated value drives the resolved pair, so the resolved and unresolved
                    // pairs always take opposite visibility and colors.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewmodelShowCompleteBoolean) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x400L;
                        }
                    }
                        // read !safeUnbox(viewmodel.showComplete.getValue()) ? "#232323" : "#1b70ff"
                        viewmodelShowCompleteResolvedLineJavaLangStringFF232323ResolvedTextAndroidColorParseColorJavaLangStringFF1b70ff = Color.parseColor((viewmodelShowCompleteBoolean) ? ("#232323") : ("#1b70ff"));
                        // read !safeUnbox(viewmodel.showComplete.getValue()) ? View.GONE : View.VISIBLE
                        viewmodelShowCompleteResolvedLineVisibilityViewGONEViewVISIBLE = ((viewmodelShowCompleteBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // 0xe combines list (0x2), viewmodel (0x4) and invalidate (0x8). A change only to
                // showComplete skips this block.
                if ((dirtyFlags & 0xeL) != 0) {



                        if (viewmodel != null) {
                            // read viewmodel.list
                            viewmodelList = viewmodel.getList();
                        }
                        // Moves the slot-1 observer to the current list LiveData, in the same way
                        // as slot 0 above.
                        updateLiveDataRegistration(1, viewmodelList);


                        if (viewmodelList != null) {
                            // read viewmodel.list.getValue()
                            viewmodelListValue = viewmodelList.getValue();
                        }
                }
        }
        // Only invalidateAll sets 0x8, so the click listeners are attached on the first pass and
        // later passes leave them in place.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback38);
            this.mboundView4.setOnClickListener(mCallback39);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // setItems receives null when the view model, its list or the list's value is null.
            com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.apply.list.AssociationDeletionApplyListBindings.setItems(this.recyclerView, viewmodelListValue);
        }
        // Worked states: when showComplete is false, unresolvedLine is VISIBLE with unresolvedText
        // colored "#1b70ff", and resolvedLine is GONE with resolvedText colored "#232323". When it
        // is true, all four values swap. Exactly one line is visible at a time, and its paired
        // text takes "#1b70ff".
        if ((dirtyFlags & 0xdL) != 0) {

            this.resolvedLine.setVisibility(viewmodelShowCompleteResolvedLineVisibilityViewGONEViewVISIBLE);
            this.resolvedText.setTextColor(viewmodelShowCompleteResolvedLineJavaLangStringFF232323ResolvedTextAndroidColorParseColorJavaLangStringFF1b70ff);
            this.unresolvedLine.setVisibility(viewmodelShowCompleteViewGONEViewVISIBLE);
            this.unresolvedText.setTextColor(viewmodelShowCompleteUnresolvedTextJavaLangStringFF1b70ffUnresolvedTextAndroidColorParseColorJavaLangStringFF232323);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The view model is read when the click happens, and the click is ignored if none is
        // bound. Source 2 (second header entry) calls onHistory; source 1 (first header entry)
        // calls onNormal.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.apply.list.AssociationDeletionApplyListViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onHistory();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewmodel
                com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.apply.list.AssociationDeletionApplyListViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.onNormal();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
