package com.obvibex.oss2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvibex.oss2.BR;
import com.obvibex.oss2.R;

/**
 * Binds the increase_fragment_power_management_sub1 layout to a PowerManagementViewModel: the
 * one-path and two-path switches and their icons, and the second path shown only in two-path
 * mode.
 */
public class IncreaseFragmentPowerManagementSub1BindingImpl extends IncreaseFragmentPowerManagementSub1Binding implements com.obvibex.oss2.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.n1_aov, 6);
        sViewsWithIds.put(R.id.n1_bov, 7);
        sViewsWithIds.put(R.id.n1_cov, 8);
        sViewsWithIds.put(R.id.n1_aoc, 9);
        sViewsWithIds.put(R.id.n1_boc, 10);
        sViewsWithIds.put(R.id.n1_coc, 11);
        sViewsWithIds.put(R.id.n1_total_power, 12);
        sViewsWithIds.put(R.id.n1_ocv, 13);
        sViewsWithIds.put(R.id.n1_margin_power, 14);
        sViewsWithIds.put(R.id.n2_aov, 15);
        sViewsWithIds.put(R.id.n2_bov, 16);
        sViewsWithIds.put(R.id.n2_cov, 17);
        sViewsWithIds.put(R.id.n2_aoc, 18);
        sViewsWithIds.put(R.id.n2_boc, 19);
        sViewsWithIds.put(R.id.n2_coc, 20);
        sViewsWithIds.put(R.id.n2_total_power, 21);
        sViewsWithIds.put(R.id.n2_ocv, 22);
        sViewsWithIds.put(R.id.n2_margin_power, 23);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public IncreaseFragmentPowerManagementSub1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private IncreaseFragmentPowerManagementSub1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[21]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
            setViewmodel((com.mc.resourcesv2.auto.power.PowerManagementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.mc.resourcesv2.auto.power.PowerManagementViewModel Viewmodel) {
        updateRegistration(3, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelOneWayImage((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewmodelTwoWayImage((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeViewmodelIsOneWay((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewmodel((com.mc.resourcesv2.auto.power.PowerManagementViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelOneWayImage(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewmodelOneWayImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTwoWayImage(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewmodelTwoWayImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsOneWay(androidx.databinding.ObservableBoolean ViewmodelIsOneWay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.mc.resourcesv2.auto.power.PowerManagementViewModel Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        com.mc.resourcesv2.auto.power.PowerManagementViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewmodelOneWayImage = null;
        android.graphics.drawable.Drawable viewmodelOneWayImageValue = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewmodelTwoWayImage = null;
        android.graphics.drawable.Drawable viewmodelTwoWayImageValue = null;
        androidx.databinding.ObservableBoolean viewmodelIsOneWay = null;
        boolean viewmodelIsOneWayValue = false;

        if ((dirtyFlags & 0x19L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.oneWayImage
                    viewmodelOneWayImage = viewmodel.oneWayImage;
                }
                updateRegistration(0, viewmodelOneWayImage);

                if (viewmodelOneWayImage != null) {
                    // read viewmodel.oneWayImage.get()
                    viewmodelOneWayImageValue = viewmodelOneWayImage.get();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.twoWayImage
                    viewmodelTwoWayImage = viewmodel.twoWayImage;
                }
                updateRegistration(1, viewmodelTwoWayImage);

                if (viewmodelTwoWayImage != null) {
                    // read viewmodel.twoWayImage.get()
                    viewmodelTwoWayImageValue = viewmodelTwoWayImage.get();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.isOneWay
                    viewmodelIsOneWay = viewmodel.isOneWay;
                }
                updateRegistration(2, viewmodelIsOneWay);

                if (viewmodelIsOneWay != null) {
                    // read viewmodel.isOneWay.get()
                    viewmodelIsOneWayValue = viewmodelIsOneWay.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewmodelOneWayImageValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, viewmodelTwoWayImageValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView5.setVisibility(viewmodelIsOneWayValue ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.mc.resourcesv2.auto.power.PowerManagementViewModel viewmodel = mViewmodel;
        switch(sourceId) {
            case 1: {
                if (viewmodel != null) {
                    viewmodel.onOneWay();
                }
                break;
            }
            case 2: {
                if (viewmodel != null) {
                    viewmodel.onTwoWay();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.oneWayImage
        flag 1 (0x2L): viewmodel.twoWayImage
        flag 2 (0x4L): viewmodel.isOneWay
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
}
