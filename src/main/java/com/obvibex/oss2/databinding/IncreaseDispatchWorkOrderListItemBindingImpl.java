package com.obvibex.oss2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvibex.oss2.BR;
import com.obvibex.oss2.R;

/**
 * Binds the increase_dispatch_work_order_list_item layout to a
 * DispatchWorkOrderListItemViewModel.
 */
public class IncreaseDispatchWorkOrderListItemBindingImpl extends IncreaseDispatchWorkOrderListItemBinding {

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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public IncreaseDispatchWorkOrderListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IncreaseDispatchWorkOrderListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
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
            setViewmodel((com.mc.resourcesv2.auto.protect.olympics.work.dispatch.list.DispatchWorkOrderListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.mc.resourcesv2.auto.protect.olympics.work.dispatch.list.DispatchWorkOrderListItemViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelStateText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelStateTextColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewmodelStateBg((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 4 :
                return onChangeViewmodelType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewmodelCreateTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewmodelAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewmodelEndTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelStateText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelStateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelStateTextColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelStateTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelStateBg(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewmodelStateBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelType(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCreateTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelCreateTime, int fieldId) {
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
    private boolean onChangeViewmodelEndTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelEndTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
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
        com.mc.resourcesv2.auto.protect.olympics.work.dispatch.list.DispatchWorkOrderListItemViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelName = null;
        java.lang.String viewmodelNameValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelStateText = null;
        java.lang.String viewmodelStateTextValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelStateTextColor = null;
        java.lang.Integer viewmodelStateTextColorValue = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewmodelStateBg = null;
        android.graphics.drawable.Drawable viewmodelStateBgValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelType = null;
        java.lang.String viewmodelTypeValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelCreateTime = null;
        java.lang.String viewmodelCreateTimeValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelAddress = null;
        java.lang.String viewmodelAddressValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEndTime = null;
        java.lang.String viewmodelEndTimeValue = null;

        if ((dirtyFlags & 0x301L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getName()
                    viewmodelName = viewmodel.getName();
                }
                updateLiveDataRegistration(0, viewmodelName);

                if (viewmodelName != null) {
                    // read viewmodel.getName().getValue()
                    viewmodelNameValue = viewmodelName.getValue();
                }
        }
        if ((dirtyFlags & 0x302L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getStateText()
                    viewmodelStateText = viewmodel.getStateText();
                }
                updateLiveDataRegistration(1, viewmodelStateText);

                if (viewmodelStateText != null) {
                    // read viewmodel.getStateText().getValue()
                    viewmodelStateTextValue = viewmodelStateText.getValue();
                }
        }
        if ((dirtyFlags & 0x304L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getStateTextColor()
                    viewmodelStateTextColor = viewmodel.getStateTextColor();
                }
                updateLiveDataRegistration(2, viewmodelStateTextColor);

                if (viewmodelStateTextColor != null) {
                    // read viewmodel.getStateTextColor().getValue()
                    viewmodelStateTextColorValue = viewmodelStateTextColor.getValue();
                }
        }
        if ((dirtyFlags & 0x308L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getStateBg()
                    viewmodelStateBg = viewmodel.getStateBg();
                }
                updateLiveDataRegistration(3, viewmodelStateBg);

                if (viewmodelStateBg != null) {
                    // read viewmodel.getStateBg().getValue()
                    viewmodelStateBgValue = viewmodelStateBg.getValue();
                }
        }
        if ((dirtyFlags & 0x310L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getType()
                    viewmodelType = viewmodel.getType();
                }
                updateLiveDataRegistration(4, viewmodelType);

                if (viewmodelType != null) {
                    // read viewmodel.getType().getValue()
                    viewmodelTypeValue = viewmodelType.getValue();
                }
        }
        if ((dirtyFlags & 0x320L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getCreateTime()
                    viewmodelCreateTime = viewmodel.getCreateTime();
                }
                updateLiveDataRegistration(5, viewmodelCreateTime);

                if (viewmodelCreateTime != null) {
                    // read viewmodel.getCreateTime().getValue()
                    viewmodelCreateTimeValue = viewmodelCreateTime.getValue();
                }
        }
        if ((dirtyFlags & 0x340L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getAddress()
                    viewmodelAddress = viewmodel.getAddress();
                }
                updateLiveDataRegistration(6, viewmodelAddress);

                if (viewmodelAddress != null) {
                    // read viewmodel.getAddress().getValue()
                    viewmodelAddressValue = viewmodelAddress.getValue();
                }
        }
        if ((dirtyFlags & 0x380L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getEndTime()
                    viewmodelEndTime = viewmodel.getEndTime();
                }
                updateLiveDataRegistration(7, viewmodelEndTime);

                if (viewmodelEndTime != null) {
                    // read viewmodel.getEndTime().getValue()
                    viewmodelEndTimeValue = viewmodelEndTime.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewmodelNameValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelStateTextValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.mboundView2.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelStateTextColorValue));
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, viewmodelStateBgValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewmodelTypeValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewmodelCreateTimeValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewmodelAddressValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewmodelEndTimeValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.getName()
        flag 1 (0x2L): viewmodel.getStateText()
        flag 2 (0x4L): viewmodel.getStateTextColor()
        flag 3 (0x8L): viewmodel.getStateBg()
        flag 4 (0x10L): viewmodel.getType()
        flag 5 (0x20L): viewmodel.getCreateTime()
        flag 6 (0x40L): viewmodel.getAddress()
        flag 7 (0x80L): viewmodel.getEndTime()
        flag 8 (0x100L): viewmodel
        flag 9 (0x200L): null
    flag mapping end*/
}
