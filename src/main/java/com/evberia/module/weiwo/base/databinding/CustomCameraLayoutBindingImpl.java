/*
 * Concrete binding for custom_camera_layout. It maps the layout's view ids to slots of an array,
 * casts each slot into the typed fields of CustomCameraLayoutBinding, and tracks pending work with
 * a one-bit dirty flag. The layout has no variables or observed fields, so a binding pass only
 * clears that flag.
 */
package com.evberia.module.weiwo.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evberia.module.weiwo.base.R;

public class CustomCameraLayoutBindingImpl extends CustomCameraLayoutBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the array mapBindings fills. Slot 0 is left for the root,
        // which has no entry and becomes rlMain. These numbers must match the indexes cast in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cameraView, 1);
        sViewsWithIds.put(R.id.imgPhoto, 2);
        sViewsWithIds.put(R.id.clMenu, 3);
        sViewsWithIds.put(R.id.imgClose, 4);
        sViewsWithIds.put(R.id.imgFlash, 5);
        sViewsWithIds.put(R.id.imgSwitch, 6);
        sViewsWithIds.put(R.id.rlPhoto, 7);
        sViewsWithIds.put(R.id.vLine1, 8);
        sViewsWithIds.put(R.id.vLine2, 9);
        sViewsWithIds.put(R.id.pvLayout, 10);
    }

    public CustomCameraLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0 plus the ten ids above at 1 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CustomCameraLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, consistent with onFieldChange never asking for a rebind. Arguments
        // follow the parent's parameter order, not slot order; for example, imgPhoto is slot 2 but
        // the fifth view argument.
        super(bindingComponent, root, 0
            , (com.otaliastudios.cameraview.CameraView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.zhongjh.albumcamerarecorder.widget.ImageViewTouch) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.evberia.module.weiwo.base.videoRecorder.widget.CustomPhotoVideoLayout) bindings[10]
            , (com.zhongjh.albumcamerarecorder.widget.childclickable.ChildClickableRelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            );
        // Clears the root's tag and then stores this binding on the root, so the library can find
        // the binding from the view later.
        this.rlMain.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only under the binding's own lock, because rebinds can be
        // requested from other threads.
        synchronized(this) {
                // Only bit 0 is used, since there are no variables; the flag is assigned rather
                // than ORed.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole pass; there are no expressions to push into the
            // views.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
