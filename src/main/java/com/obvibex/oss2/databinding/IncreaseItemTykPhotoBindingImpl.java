/*
 * Binds a single ImageView inside a FrameLayout root to the photo string held in a
 * TYKPhotoItemViewModel's LiveData. Setters and the observed LiveData only set bits in mDirtyFlags
 * and ask for a rebind. executeBindings later snapshots and clears those bits, reads
 * viewmodel.getPhoto().getValue() and hands the result to TYKPhotoBindings.setLoadPhoto. The
 * LiveData is observed through local field slot 0, and its change callbacks arrive in
 * onFieldChange.
 */
package com.obvibex.oss2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvibex.oss2.BR;

public class IncreaseItemTykPhotoBindingImpl extends IncreaseItemTykPhotoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public IncreaseItemTykPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 bound views from the root: index 0 is the FrameLayout and index 1
        // the ImageView, with no included layouts or id-only views declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IncreaseItemTykPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, used for the photo LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.photo.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, so the first binding pass finds them ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this method sets bit 0x4. Because executeBindings tests the mask 0x7, this
                // one bit forces the photo to be read and applied.
                mDirtyFlags = 0x4L;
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
        // Any variable id other than viewmodel returns false and leaves the binding unchanged.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.mc.resourcesv2.view.photo.tyk.TYKPhotoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.mc.resourcesv2.view.photo.tyk.TYKPhotoItemViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever holds viewmodel.photo, so the cast matches what
                // updateLiveDataRegistration(0, ...) stored.
                return onChangeViewmodelPhoto((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelPhoto(androidx.lifecycle.LiveData<java.lang.String> Viewmodel_photo, int fieldId) {
        // Only BR._all marks bit 0x1 dirty; any other field id is ignored and reported as
        // unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mc.resourcesv2.view.photo.tyk.TYKPhotoItemViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelPhotoGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelPhoto = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.photo
                    viewmodelPhoto = viewmodel.getPhoto();
                }
                // Runs even when viewmodelPhoto is null, so slot 0 follows the current viewmodel's
                // LiveData, or nothing when there is none.
                updateLiveDataRegistration(0, viewmodelPhoto);


                if (viewmodelPhoto != null) {
                    // read viewmodel.photo.getValue()
                    viewmodelPhotoGetValue = viewmodelPhoto.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // If the viewmodel, its LiveData or the value is null, setLoadPhoto receives null.
            com.mc.resourcesv2.view.photo.tyk.TYKPhotoBindings.setLoadPhoto(this.photo, viewmodelPhotoGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.photo
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
