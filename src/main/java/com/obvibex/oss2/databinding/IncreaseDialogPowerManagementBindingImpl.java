package com.obvibex.oss2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvibex.oss2.BR;
import com.obvibex.oss2.R;

/**
 * Binds the increase_dialog_power_management layout to a PowerManagementViewModel: each box shows
 * its typeNChecked value and writes a change back to it.
 */
public class IncreaseDialogPowerManagementBindingImpl extends IncreaseDialogPowerManagementBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 5);
        sViewsWithIds.put(R.id.confirm, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncreaseDialogPowerManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IncreaseDialogPowerManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.type1.setTag(null);
        this.type2.setTag(null);
        this.type3.setTag(null);
        this.type4.setTag(null);
        setRootTag(root);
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
            setViewmodel((com.mc.resourcesv2.auto.power.PowerManagementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.mc.resourcesv2.auto.power.PowerManagementViewModel Viewmodel) {
        updateRegistration(4, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelType1Checked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelType2Checked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodelType3Checked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewmodelType4Checked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewmodel((com.mc.resourcesv2.auto.power.PowerManagementViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelType1Checked(androidx.databinding.ObservableBoolean ViewmodelType1Checked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelType2Checked(androidx.databinding.ObservableBoolean ViewmodelType2Checked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelType3Checked(androidx.databinding.ObservableBoolean ViewmodelType3Checked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelType4Checked(androidx.databinding.ObservableBoolean ViewmodelType4Checked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.mc.resourcesv2.auto.power.PowerManagementViewModel Viewmodel, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mc.resourcesv2.auto.power.PowerManagementViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableBoolean viewmodelType1Checked = null;
        boolean viewmodelType1CheckedValue = false;
        androidx.databinding.ObservableBoolean viewmodelType2Checked = null;
        boolean viewmodelType2CheckedValue = false;
        androidx.databinding.ObservableBoolean viewmodelType3Checked = null;
        boolean viewmodelType3CheckedValue = false;
        androidx.databinding.ObservableBoolean viewmodelType4Checked = null;
        boolean viewmodelType4CheckedValue = false;

        if ((dirtyFlags & 0x31L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.type1Checked
                    viewmodelType1Checked = viewmodel.type1Checked;
                }
                updateRegistration(0, viewmodelType1Checked);

                if (viewmodelType1Checked != null) {
                    // read viewmodel.type1Checked.get()
                    viewmodelType1CheckedValue = viewmodelType1Checked.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.type2Checked
                    viewmodelType2Checked = viewmodel.type2Checked;
                }
                updateRegistration(1, viewmodelType2Checked);

                if (viewmodelType2Checked != null) {
                    // read viewmodel.type2Checked.get()
                    viewmodelType2CheckedValue = viewmodelType2Checked.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.type3Checked
                    viewmodelType3Checked = viewmodel.type3Checked;
                }
                updateRegistration(2, viewmodelType3Checked);

                if (viewmodelType3Checked != null) {
                    // read viewmodel.type3Checked.get()
                    viewmodelType3CheckedValue = viewmodelType3Checked.get();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.type4Checked
                    viewmodelType4Checked = viewmodel.type4Checked;
                }
                updateRegistration(3, viewmodelType4Checked);

                if (viewmodelType4Checked != null) {
                    // read viewmodel.type4Checked.get()
                    viewmodelType4CheckedValue = viewmodelType4Checked.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            this.type1.setChecked(viewmodelType1CheckedValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.type1.setOnCheckedChangeListener((buttonView, isChecked) -> {
                com.mc.resourcesv2.auto.power.PowerManagementViewModel viewmodel1 = mViewmodel;
                if (viewmodel1 != null) {
                    viewmodel1.type1Checked.set(isChecked);
                }
            });
            this.type2.setOnCheckedChangeListener((buttonView, isChecked) -> {
                com.mc.resourcesv2.auto.power.PowerManagementViewModel viewmodel1 = mViewmodel;
                if (viewmodel1 != null) {
                    viewmodel1.type2Checked.set(isChecked);
                }
            });
            this.type3.setOnCheckedChangeListener((buttonView, isChecked) -> {
                com.mc.resourcesv2.auto.power.PowerManagementViewModel viewmodel1 = mViewmodel;
                if (viewmodel1 != null) {
                    viewmodel1.type3Checked.set(isChecked);
                }
            });
            this.type4.setOnCheckedChangeListener((buttonView, isChecked) -> {
                com.mc.resourcesv2.auto.power.PowerManagementViewModel viewmodel1 = mViewmodel;
                if (viewmodel1 != null) {
                    viewmodel1.type4Checked.set(isChecked);
                }
            });
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.type2.setChecked(viewmodelType2CheckedValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.type3.setChecked(viewmodelType3CheckedValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.type4.setChecked(viewmodelType4CheckedValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.type1Checked
        flag 1 (0x2L): viewmodel.type2Checked
        flag 2 (0x4L): viewmodel.type3Checked
        flag 3 (0x8L): viewmodel.type4Checked
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
    flag mapping end*/
}
