/*
 * Binds a DispatchWorkOrderViewModel to the dispatch work order screen. Nine MutableLiveData
 * properties of the model (create time, type, button text, state colour, state background, state
 * text, address, name and end time), together with its data map, feed the map markers, the text
 * views, the state label and the action button. Each LiveData has a local field id from 0 to 8 and
 * a dirty bit with the same index. setViewmodel sets bit 9, and invalidateAll, called from the
 * constructor, sets bit 10. executeBindings reads only the properties whose own bit or the model
 * bits are set, and re-registers each LiveData so that later changes arrive in onFieldChange. A
 * click on the action button comes back through _internalCallbackOnClick and calls onArrive on the
 * current model, if there is one.
 */
package com.obvibex.oss2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.BR;
import com.obvibex.oss2.generated.callback.OnClickListener;

public class IncreaseDispatchWorkOrderFragBindingImpl extends IncreaseDispatchWorkOrderFragBinding implements com.obvibex.oss2.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id alone; the nine slots filled by mapBindings all hold views
        // that carry bindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.Button mboundView8;
    // listeners
    private final View.OnClickListener mCallback3;

    public IncreaseDispatchWorkOrderFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 9 slots, indexes 0 to 8, which match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IncreaseDispatchWorkOrderFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 9 is the local field count: one observer slot for each LiveData property, using ids
        // 0 to 8 in updateLiveDataRegistration and onFieldChange. Slot 7 is the map view, slot 2
        // the state label and slot 3 the title.
        super(bindingComponent, root, 9
            , (com.amap.api.maps.MapView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears each captured view's tag once its reference is held, including the three views
        // stored by the parent.
        this.mapView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.state.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // The listener exists before the first rebind is requested. That pass sees bit 0x400 and
        // attaches the listener to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is bit 10, which has no property of its own. Every property mask below
                // also includes 0x600, so this bit alone triggers a full read. For example, 0x400
                // & 0x601 = 0x400, which is non-zero, so the create time is read on the first
                // pass.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit, whether a property, the model or the initial bit, counts as a pending
        // binding.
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
        // Only BR.viewmodel is accepted. Any other id returns false, which tells the caller that
        // the variable does not belong to this layout.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.mc.resourcesv2.auto.protect.olympics.work.dispatch.DispatchWorkOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.mc.resourcesv2.auto.protect.olympics.work.dispatch.DispatchWorkOrderViewModel Viewmodel) {
        // The model is stored before bit 9 (0x200) is set, so the scheduled pass reads the new
        // model. Every property mask includes 0x200, so replacing the model rereads all nine
        // LiveData values and the data map.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // notifyPropertyChanged informs observers of this binding's own viewmodel property, and
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when a LiveData registered under localFieldId changes. Each id from 0 to 8 goes to
        // its property's handler. Any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelCreateTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelStateTextColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewmodelStateBg((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeViewmodelStateText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewmodelAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewmodelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewmodelEndTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 (0x1) only when fieldId is BR._all and ignores any other fieldId. Returning true
     * tells ViewDataBinding to schedule a rebind. The handlers for ids 1 to 8 below follow the
     * same pattern, with bits 0x2 through 0x100.
     */
    private boolean onChangeViewmodelCreateTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelCreateTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelType(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The colour LiveData holds an Integer; its value is unboxed only later, in executeBindings.
     */
    private boolean onChangeViewmodelStateTextColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelStateTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelStateBg(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewmodelStateBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelStateText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelStateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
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
     * Bit 8 (0x100) is the highest property bit; 0x200 and 0x400 belong to the model and to the
     * initial pass.
     */
    private boolean onChangeViewmodelEndTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelEndTime, int fieldId) {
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
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // during this pass then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelCreateTimeGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelType = null;
        // Reading mViewmodel once keeps the whole pass on a single model, even if setViewmodel
        // runs in the meantime.
        com.mc.resourcesv2.auto.protect.olympics.work.dispatch.DispatchWorkOrderViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelEndTimeGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelCreateTime = null;
        android.graphics.drawable.Drawable viewmodelStateBgGet = null;
        java.lang.String viewmodelButtonTextGet = null;
        int viewmodelStateTextColorGetValue = 0;
        java.util.HashMap viewmodelDataGet = null;
        java.lang.String viewmodelEndTimeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelButtonText = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewmodelStateBg = null;
        java.lang.String viewmodelTypeGet = null;
        java.lang.String viewmodelCreateTimeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelStateTextColor = null;
        java.lang.String viewmodelAddressGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelStateText = null;
        java.lang.String viewmodelButtonTextGetValue = null;
        java.lang.String viewmodelNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEndTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelName = null;
        android.graphics.drawable.Drawable viewmodelStateBgGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelAddress = null;
        java.lang.String viewmodelNameGet = null;
        java.lang.String viewmodelTypeGetValue = null;
        java.lang.Integer viewmodelStateTextColorGet = null;
        java.lang.String viewmodelAddressGetValue = null;
        java.lang.String viewmodelStateTextGet = null;
        java.lang.String viewmodelStateTextGetValue = null;

        // 0x7ff covers bits 0 to 10, so this block runs whenever anything is dirty. For example,
        // if only the name LiveData changed, dirtyFlags is 0x80. Then 0x80 & 0x680 is non-zero, so
        // only the name is reread, and the other eight views are left untouched.
        if ((dirtyFlags & 0x7ffL) != 0) {


            if ((dirtyFlags & 0x601L) != 0) {
                    // read viewmodel.createTime
                    viewmodelCreateTime = viewmodel != null ? viewmodel.getCreateTime() : null;
                    // Re-registering under id 0 points the observer at whatever LiveData the
                    // current model holds. A null model passes null here.
                    updateLiveDataRegistration(0, viewmodelCreateTime);


                    // read viewmodel.createTime.getValue()
                    viewmodelCreateTimeGet = viewmodelCreateTime != null ? viewmodelCreateTime.getValue() : null;
                    viewmodelCreateTimeGetValue = viewmodelCreateTimeGet;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    // read viewmodel.type
                    viewmodelType = viewmodel != null ? viewmodel.getType() : null;
                    updateLiveDataRegistration(1, viewmodelType);


                    // read viewmodel.type.getValue()
                    viewmodelTypeGet = viewmodelType != null ? viewmodelType.getValue() : null;
                    viewmodelTypeGetValue = viewmodelTypeGet;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    // read viewmodel.buttonText
                    viewmodelButtonText = viewmodel != null ? viewmodel.getButtonText() : null;
                    updateLiveDataRegistration(2, viewmodelButtonText);


                    // read viewmodel.buttonText.getValue()
                    viewmodelButtonTextGet = viewmodelButtonText != null ? viewmodelButtonText.getValue() : null;
                    viewmodelButtonTextGetValue = viewmodelButtonTextGet;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                    // read viewmodel.stateTextColor
                    viewmodelStateTextColor = viewmodel != null ? viewmodel.getStateTextColor() : null;
                    updateLiveDataRegistration(3, viewmodelStateTextColor);


                    // read viewmodel.stateTextColor.getValue(), unboxed to 0 when missing
                    viewmodelStateTextColorGet = viewmodelStateTextColor != null ? viewmodelStateTextColor.getValue() : null;
                // A null model, LiveData or value leaves the colour at 0, and that 0 is what
                // setTextColor receives.
                if (viewmodelStateTextColorGet != null) {
                    viewmodelStateTextColorGetValue = viewmodelStateTextColorGet.intValue();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    // read viewmodel.stateBg
                    viewmodelStateBg = viewmodel != null ? viewmodel.getStateBg() : null;
                    updateLiveDataRegistration(4, viewmodelStateBg);


                    // read viewmodel.stateBg.getValue()
                    viewmodelStateBgGet = viewmodelStateBg != null ? viewmodelStateBg.getValue() : null;
                    viewmodelStateBgGetValue = viewmodelStateBgGet;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                    // read viewmodel.stateText
                    viewmodelStateText = viewmodel != null ? viewmodel.getStateText() : null;
                    updateLiveDataRegistration(5, viewmodelStateText);


                    // read viewmodel.stateText.getValue()
                    viewmodelStateTextGet = viewmodelStateText != null ? viewmodelStateText.getValue() : null;
                    viewmodelStateTextGetValue = viewmodelStateTextGet;
            }
                // The data map comes from a plain getter rather than LiveData, so it has no field
                // id. It is refreshed only when the model bit or the initial bit is set, not when
                // its contents change.
                if ((dirtyFlags & 0x600L) != 0) {
                    // read viewmodel.data
                    viewmodelDataGet = viewmodel != null ? viewmodel.getData() : null;
                }
            if ((dirtyFlags & 0x640L) != 0) {
                    // read viewmodel.address
                    viewmodelAddress = viewmodel != null ? viewmodel.getAddress() : null;
                    updateLiveDataRegistration(6, viewmodelAddress);


                    // read viewmodel.address.getValue()
                    viewmodelAddressGet = viewmodelAddress != null ? viewmodelAddress.getValue() : null;
                    viewmodelAddressGetValue = viewmodelAddressGet;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                    // read viewmodel.name
                    viewmodelName = viewmodel != null ? viewmodel.getName() : null;
                    updateLiveDataRegistration(7, viewmodelName);


                    // read viewmodel.name.getValue()
                    viewmodelNameGet = viewmodelName != null ? viewmodelName.getValue() : null;
                    viewmodelNameGetValue = viewmodelNameGet;
            }
            if ((dirtyFlags & 0x700L) != 0) {
                    // read viewmodel.endTime
                    viewmodelEndTime = viewmodel != null ? viewmodel.getEndTime() : null;
                    updateLiveDataRegistration(8, viewmodelEndTime);


                    // read viewmodel.endTime.getValue()
                    viewmodelEndTimeGet = viewmodelEndTime != null ? viewmodelEndTime.getValue() : null;
                    viewmodelEndTimeGetValue = viewmodelEndTimeGet;
            }
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // setMarkers receives the map view and the data map, which is null when no model is
            // set.
            com.mc.resourcesv2.auto.protect.olympics.work.dispatch.DispatchWorkOrderBindings.setMarkers(this.mapView, viewmodelDataGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // The end time goes to the unnamed text view in slot 1. This runs on an end time
            // change, a model change or the first pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewmodelEndTimeGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // Slots 4, 5 and 6 receive the address, the create time and the type, each gated by
            // its own bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewmodelAddressGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewmodelCreateTimeGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewmodelTypeGetValue);
        }
        // Only the pass after invalidateAll attaches the listener; later passes leave it in place.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView8.setOnClickListener(mCallback3);
        }
        // The same button takes its text from buttonText. This step is independent of the listener
        // bit.
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewmodelButtonTextGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The state label takes its background, text and colour from three separate
            // properties. Each has its own bit, so one can change without resetting the others.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.state, viewmodelStateBgGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.state, viewmodelStateTextGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.state.setTextColor(viewmodelStateTextColorGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewmodelNameGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.mc.resourcesv2.auto.protect.olympics.work.dispatch.DispatchWorkOrderViewModel viewmodel = mViewmodel;



        // The model is read when the click happens, not when the listener was attached. A click
        // therefore goes to the current model and does nothing when none is set. sourceId is not
        // consulted.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            viewmodel.onArrive();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.createTime
        flag 1 (0x2L): viewmodel.type
        flag 2 (0x4L): viewmodel.buttonText
        flag 3 (0x8L): viewmodel.stateTextColor
        flag 4 (0x10L): viewmodel.stateBg
        flag 5 (0x20L): viewmodel.stateText
        flag 6 (0x40L): viewmodel.address
        flag 7 (0x80L): viewmodel.name
        flag 8 (0x100L): viewmodel.endTime
        flag 9 (0x200L): viewmodel
        flag 10 (0x400L): null
    flag mapping end*/
}
