/*
 * Binds one inspection-info list row to an InspectionInfoItemViewModel and an
 * InspectionInfoItemActionsListener. Five MutableLiveData fields of the view model feed the row's
 * text views and one background. Each setter or LiveData change sets a bit in mDirtyFlags and asks
 * for a rebind; executeBindings later reads those bits, refreshes only the views they touch, and
 * clears them. Taps on the root layout and on the image button pass through two OnClickListener
 * wrappers into _internalCallbackOnClick, which forwards them to whatever listener is set at tap
 * time. Construction ends with invalidateAll so that the first pass binds every view and attaches
 * both click handlers.
 */
package com.obvibex.oss2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvibex.oss2.BR;

/**
 * Implements the callback Listener interface so that both click wrappers can route into this
 * object, each carrying its own source id.
 */
public class IncreaseItemInspectionInfoBindingImpl extends IncreaseItemInspectionInfoBinding implements com.obvibex.oss2.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the layout includes no other layouts, so mapBindings locates
     * the five views from the root alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageButton mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback47;
    /**
     * The other callback, mCallback47, uses source id 2 and serves the image button. This one uses
     * source id 1 and serves the root layout. Both are created once in the constructor and
     * attached on the first full bind.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback46;

    /**
     * mapBindings fills a five-slot array from the inflated root, and slots 0 to 4 become
     * mboundView0 to mboundView4.
     */
    public IncreaseItemInspectionInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncreaseItemInspectionInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 5 is the number of observed LiveData slots, ids 0 to 4, which
        // updateLiveDataRegistration and onFieldChange use; it is not the view count.
        super(bindingComponent, root, 5
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so that a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback47 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 2);
        mCallback46 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 1);
        // This call must come after both callbacks exist, because the first executeBindings
        // attaches them under bit 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because every mask in executeBindings
                // contains 0x80. For example, 0x80 & 0xc4 = 0x80, so the next pass refreshes every
                // view and attaches the click listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings clears the word, even the
            // listener bit 0x20 that no view depends on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the two known ids; unknown ids change nothing and return false. A
        // known id paired with a value of the wrong type fails at the cast with
        // ClassCastException.
        if (BR.listener == variableId) {
            setListener((com.mc.resourcesv2.auto.inspection.info.InspectionInfoItemActionsListener) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.mc.resourcesv2.auto.inspection.info.InspectionInfoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.mc.resourcesv2.auto.inspection.info.InspectionInfoItemActionsListener Listener) {
        // Bit 0x20 appears in no executeBindings mask, so the rebind requested here changes no
        // view. The new listener takes effect on the next tap, because _internalCallbackOnClick
        // reads mListener at that moment.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.mc.resourcesv2.auto.inspection.info.InspectionInfoItemViewModel Viewmodel) {
        // Bit 0x40 is in every per-field mask (0xc1 to 0xd0), so a new view model makes all five
        // LiveData fields be reread and re-registered. With a null view model every value is null:
        // the texts and background are cleared and the colour becomes 0.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateLiveDataRegistration calls: 0 resAddress, 1 handleText, 2
        // handleTextColor, 3 hiddenDescribe, 4 handleImage. Returning true tells the base class
        // that the binding is dirty and a rebind should follow; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelResAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelHandleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelHandleTextColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewmodelHiddenDescribe((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelHandleImage((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelResAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelResAddress, int fieldId) {
        // A LiveData change arrives as the whole-value id BR._all. It sets bit 0x1 here and
        // returns true; any other id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelHandleText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelHandleText, int fieldId) {
        // Same rule as above for handleText, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelHandleTextColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelHandleTextColor, int fieldId) {
        // Same rule for handleTextColor, using bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelHiddenDescribe(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelHiddenDescribe, int fieldId) {
        // Same rule for hiddenDescribe, using bit 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelHandleImage(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewmodelHandleImage, int fieldId) {
        // Same rule for handleImage, using bit 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock. A change that lands while views are
        // being set therefore adds fresh bits and triggers another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mc.resourcesv2.auto.inspection.info.InspectionInfoItemActionsListener listener = mListener;
        java.lang.String viewmodelHandleTextGetValue = null;
        com.mc.resourcesv2.auto.inspection.info.InspectionInfoItemViewModel viewmodel = mViewmodel;
        int viewmodelHandleTextColorGetValueInt0 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelHiddenDescribe = null;
        android.graphics.drawable.Drawable viewmodelHandleImageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelResAddress = null;
        java.lang.String viewmodelHiddenDescribeGetValue = null;
        java.lang.Integer viewmodelHandleTextColorGetValueInt0Object = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewmodelHandleImage = null;
        java.lang.String viewmodelResAddressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelHandleText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelHandleTextColor = null;

        // 0xdf is every bit except 0x20, so a change to the listener alone skips all LiveData
        // reads.
        if ((dirtyFlags & 0xdfL) != 0) {


            // 0xc1 combines resAddress (0x1), a new view model (0x40) and invalidateAll (0x80).
            // For example, a lone setViewmodel leaves 0x40, and 0x40 & 0xc1 is nonzero, so this
            // block runs.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.resAddress
                        viewmodelResAddress = viewmodel.resAddress;
                    }
                    // Registering a null LiveData drops the observer in slot 0, so a replaced or
                    // missing view model stops feeding this row.
                    updateLiveDataRegistration(0, viewmodelResAddress);


                    if (viewmodelResAddress != null) {
                        // read viewmodel.resAddress.getValue()
                        viewmodelResAddressGetValue = viewmodelResAddress.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.handleText
                        viewmodelHandleText = viewmodel.handleText;
                    }
                    updateLiveDataRegistration(1, viewmodelHandleText);


                    if (viewmodelHandleText != null) {
                        // read viewmodel.handleText.getValue()
                        viewmodelHandleTextGetValue = viewmodelHandleText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.handleTextColor
                        viewmodelHandleTextColor = viewmodel.handleTextColor;
                    }
                    updateLiveDataRegistration(2, viewmodelHandleTextColor);


                    if (viewmodelHandleTextColor != null) {
                        // read viewmodel.handleTextColor.getValue()
                        viewmodelHandleTextColorGetValueInt0Object = viewmodelHandleTextColor.getValue();
                    }


                    // A null Integer leaves the colour at 0, which setTextColor treats as fully
                    // transparent.
                    if (viewmodelHandleTextColorGetValueInt0Object != null) {
                        // read viewmodel.handleTextColor.getValue().intValue()
                        viewmodelHandleTextColorGetValueInt0 = viewmodelHandleTextColorGetValueInt0Object.intValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.hiddenDescribe
                        viewmodelHiddenDescribe = viewmodel.hiddenDescribe;
                    }
                    updateLiveDataRegistration(3, viewmodelHiddenDescribe);


                    if (viewmodelHiddenDescribe != null) {
                        // read viewmodel.hiddenDescribe.getValue()
                        viewmodelHiddenDescribeGetValue = viewmodelHiddenDescribe.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.handleImage
                        viewmodelHandleImage = viewmodel.handleImage;
                    }
                    updateLiveDataRegistration(4, viewmodelHandleImage);


                    if (viewmodelHandleImage != null) {
                        // read viewmodel.handleImage.getValue()
                        viewmodelHandleImageGetValue = viewmodelHandleImage.getValue();
                    }
            }
        }
        // The listeners are attached only on a full invalidate; later passes without 0x80 leave
        // them in place.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView0.setOnClickListener(mCallback46);
            this.mboundView3.setOnClickListener(mCallback47);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // mboundView1 takes its background from handleImage, its text from handleText and its
            // colour from handleTextColor. Each of these setters runs only when its own bit, the
            // view model bit or the full bit is set.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, viewmodelHandleImageGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewmodelHandleTextGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView1.setTextColor(viewmodelHandleTextColorGetValueInt0);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // mboundView2 shows resAddress; a null value clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelResAddressGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // mboundView4 shows hiddenDescribe.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewmodelHiddenDescribeGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        // Source id 1 comes from the root layout and calls onHidden; source id 2 comes from the
        // image button and calls onLocation. With a null listener the tap is ignored.
        switch (sourceId) {
            case 1 : {
                com.mc.resourcesv2.auto.inspection.info.InspectionInfoItemActionsListener listener = mListener;
                if (listener != null) {
                    listener.onHidden();
                }
                break;
            }
            case 2 : {
                com.mc.resourcesv2.auto.inspection.info.InspectionInfoItemActionsListener listener = mListener;
                if (listener != null) {
                    listener.onLocation();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.resAddress
        flag 1 (0x2L): viewmodel.handleText
        flag 2 (0x4L): viewmodel.handleTextColor
        flag 3 (0x8L): viewmodel.hiddenDescribe
        flag 4 (0x10L): viewmodel.handleImage
        flag 5 (0x20L): listener
        flag 6 (0x40L): viewmodel
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
