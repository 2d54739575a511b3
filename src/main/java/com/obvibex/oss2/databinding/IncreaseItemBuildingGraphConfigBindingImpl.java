package com.obvibex.oss2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvibex.oss2.BR;
import com.obvibex.oss2.R;

/**
 * Binds the increase_item_building_graph_config layout to a GraphConfigItemViewModel (room name,
 * state colour, selection mark) and sends the two buttons to the GraphConfigRelationListener.
 */
public class IncreaseItemBuildingGraphConfigBindingImpl extends IncreaseItemBuildingGraphConfigBinding implements com.obvibex.oss2.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public IncreaseItemBuildingGraphConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncreaseItemBuildingGraphConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewmodel == variableId) {
            setViewmodel((com.mc.resourcesv2.auto.building.config.GraphConfigItemViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.mc.resourcesv2.auto.building.config.GraphConfigRelationListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.mc.resourcesv2.auto.building.config.GraphConfigItemViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable com.mc.resourcesv2.auto.building.config.GraphConfigRelationListener Listener) {
        this.mListener = Listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelRoomName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelRoomState((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeViewmodelRoomSelect((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelRoomName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelRoomName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRoomState(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewmodelRoomState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRoomSelect(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelRoomSelect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mc.resourcesv2.auto.building.config.GraphConfigItemViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelRoomName = null;
        java.lang.String viewmodelRoomNameValue = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewmodelRoomState = null;
        android.graphics.drawable.Drawable viewmodelRoomStateValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelRoomSelect = null;
        java.lang.Boolean viewmodelRoomSelectValue = null;

        if ((dirtyFlags & 0x29L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.roomName
                    viewmodelRoomName = viewmodel.roomName;
                }
                updateLiveDataRegistration(0, viewmodelRoomName);

                if (viewmodelRoomName != null) {
                    // read viewmodel.roomName.getValue()
                    viewmodelRoomNameValue = viewmodelRoomName.getValue();
                }
        }
        if ((dirtyFlags & 0x2aL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.roomState
                    viewmodelRoomState = viewmodel.roomState;
                }
                updateLiveDataRegistration(1, viewmodelRoomState);

                if (viewmodelRoomState != null) {
                    // read viewmodel.roomState.getValue()
                    viewmodelRoomStateValue = viewmodelRoomState.getValue();
                }
        }
        if ((dirtyFlags & 0x2cL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.roomSelect
                    viewmodelRoomSelect = viewmodel.roomSelect;
                }
                updateLiveDataRegistration(2, viewmodelRoomSelect);

                if (viewmodelRoomSelect != null) {
                    // read viewmodel.roomSelect.getValue()
                    viewmodelRoomSelectValue = viewmodelRoomSelect.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelRoomNameValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, viewmodelRoomStateValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.mboundView1.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelRoomSelectValue) ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.mc.resourcesv2.auto.building.config.GraphConfigRelationListener listener = mListener;
        switch(sourceId) {
            case 1: {
                if (listener != null) {
                    listener.onRelation();
                }
                break;
            }
            case 2: {
                if (listener != null) {
                    listener.onDisassociate();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.roomName
        flag 1 (0x2L): viewmodel.roomState
        flag 2 (0x4L): viewmodel.roomSelect
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): listener
        flag 5 (0x20L): null
    flag mapping end*/
}
