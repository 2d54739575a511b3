package com.obvibex.oss2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvibex.oss2.BR;
import com.obvibex.oss2.R;

/**
 * Binds the increase_association_deletion_apply_info_frag layout to an
 * AssociationDeletionApplyInfoViewModel: the application (resource name, type, applicant, time)
 * from data, the related resources from list, the out-of-range notice from showError and the
 * review buttons from showButton.
 */
public class IncreaseAssociationDeletionApplyInfoFragBindingImpl extends IncreaseAssociationDeletionApplyInfoFragBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.not_agree, 8);
        sViewsWithIds.put(R.id.agree, 9);
    }
    // views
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
    private final android.widget.LinearLayout mboundView7;

    public IncreaseAssociationDeletionApplyInfoFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private IncreaseAssociationDeletionApplyInfoFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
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
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.main.setTag(null);
        this.recyclerView.setTag(null);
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
            setViewmodel((com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.apply.info.AssociationDeletionApplyInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.apply.info.AssociationDeletionApplyInfoViewModel Viewmodel) {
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
                return onChangeViewmodelData((androidx.lifecycle.MutableLiveData<java.util.HashMap<java.lang.String, java.lang.Object>>) object, fieldId);
            case 1 :
                return onChangeViewmodelList((androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>>>) object, fieldId);
            case 2 :
                return onChangeViewmodelShowError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelShowButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelData(androidx.lifecycle.MutableLiveData<java.util.HashMap<java.lang.String, java.lang.Object>> ViewmodelData, int fieldId) {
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
    private boolean onChangeViewmodelShowError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowButton, int fieldId) {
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
        com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.apply.info.AssociationDeletionApplyInfoViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.util.HashMap<java.lang.String, java.lang.Object>> viewmodelData = null;
        java.util.HashMap<java.lang.String, java.lang.Object> viewmodelDataValue = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>>> viewmodelList = null;
        java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>> viewmodelListValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelShowError = null;
        java.lang.Boolean viewmodelShowErrorValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelShowButton = null;
        java.lang.Boolean viewmodelShowButtonValue = null;

        if ((dirtyFlags & 0x31L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getData()
                    viewmodelData = viewmodel.getData();
                }
                updateLiveDataRegistration(0, viewmodelData);

                if (viewmodelData != null) {
                    // read viewmodel.getData().getValue()
                    viewmodelDataValue = viewmodelData.getValue();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getList()
                    viewmodelList = viewmodel.getList();
                }
                updateLiveDataRegistration(1, viewmodelList);

                if (viewmodelList != null) {
                    // read viewmodel.getList().getValue()
                    viewmodelListValue = viewmodelList.getValue();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getShowError()
                    viewmodelShowError = viewmodel.getShowError();
                }
                updateLiveDataRegistration(2, viewmodelShowError);

                if (viewmodelShowError != null) {
                    // read viewmodel.getShowError().getValue()
                    viewmodelShowErrorValue = viewmodelShowError.getValue();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getShowButton()
                    viewmodelShowButton = viewmodel.getShowButton();
                }
                updateLiveDataRegistration(3, viewmodelShowButton);

                if (viewmodelShowButton != null) {
                    // read viewmodel.getShowButton().getValue()
                    viewmodelShowButtonValue = viewmodelShowButton.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, com.mc.resourcesv2.utils.StrUtils.getStr(viewmodelDataValue == null ? null : viewmodelDataValue.get("resName")));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, com.mc.resourcesv2.utils.StrUtils.getStr(viewmodelDataValue == null ? null : viewmodelDataValue.get("resChName")));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, com.mc.resourcesv2.utils.StrUtils.getStr(viewmodelDataValue == null ? null : viewmodelDataValue.get("createBy")));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, com.mc.resourcesv2.utils.StrUtils.getStr(viewmodelDataValue == null ? null : viewmodelDataValue.get("createTime")));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.apply.info.AssociationDeletionApplyInfoBindings.setItems(this.recyclerView, viewmodelListValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView5.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowErrorValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView7.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowButtonValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.getData()
        flag 1 (0x2L): viewmodel.getList()
        flag 2 (0x4L): viewmodel.getShowError()
        flag 3 (0x8L): viewmodel.getShowButton()
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
    flag mapping end*/
}
