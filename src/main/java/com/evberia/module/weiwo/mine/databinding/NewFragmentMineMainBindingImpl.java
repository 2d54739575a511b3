/*
 * Connects a LinearLayout-rooted screen to a NewMineMainViewModel: five ObservableField<String>
 * values feed five TextViews, and the view model's startSetting method becomes the click handler
 * of ivSetting. Pending changes are kept as bits in mDirtyFlags: 0x1 department, 0x2
 * shortUserName, 0x4 userName, 0x8 phone, 0x10 professional, 0x20 the view model itself and 0x40 a
 * full invalidation. setViewModel and the field-change callbacks only set bits and ask for a
 * rebind. executeBindings later reads and clears the bits, then pushes only the affected values to
 * the views. After construction, each change to mDirtyFlags is made while holding this object's
 * lock.
 */
package com.evberia.module.weiwo.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.mine.BR;
import com.evberia.module.weiwo.mine.R;
import com.evberia.module.weiwo.mine.viewModel.NewMineMainViewModel;

public class NewFragmentMineMainBindingImpl extends NewFragmentMineMainBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression, keyed by their index in the bindings
        // array; the root at index 0 and the bound views at 1 to 6 are located through their tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.iv_below_top_bg, 8);
        sViewsWithIds.put(R.id.rl_content_layout, 9);
        sViewsWithIds.put(R.id.ll_username, 10);
        sViewsWithIds.put(R.id.tv_user_login_days, 11);
        sViewsWithIds.put(R.id.tv_mouth_login_time, 12);
        sViewsWithIds.put(R.id.tv_user_login_time_in_day, 13);
        sViewsWithIds.put(R.id.tv_user_country_ranking, 14);
        sViewsWithIds.put(R.id.chart1, 15);
        sViewsWithIds.put(R.id.rv_recent_app, 16);
        sViewsWithIds.put(R.id.tv_no_recent_app_title, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelStartSettingAndroidViewViewOnClickListener;

    public NewFragmentMineMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array: one slot for each view index from 0 to 17, filled
        // by mapBindings from the root view's tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private NewFragmentMineMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching registration ids 0 to 4 used in
        // executeBindings and onFieldChange; each view is taken from the bindings array at the
        // index it was mapped to.
        super(bindingComponent, root, 5
            , (com.github.mikephil.charting.charts.ScatterChart) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            );
        // The tags that let mapping find these views are cleared once the views are held in
        // fields.
        this.ivSetting.setTag(null);
        this.ivUserIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDepartment.setTag(null);
        this.tvPhone.setTag(null);
        this.tvProfessionalTitle.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the single 0x40 bit, so the
        // first executeBindings refreshes every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask in executeBindings includes 0x40, so this
                // bit alone already forces every block and other pending bits would add nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns
        // false, while a value of the wrong class fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((NewMineMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NewMineMainViewModel ViewModel) {
        // Bit 0x20 is in every mask in executeBindings, so a new view model re-reads all five
        // fields, moves their registrations and refreshes the click listener; a null one clears
        // all five texts and removes the listener.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings (0 department,
        // 1 shortUserName, 2 userName, 3 phone, 4 professional); any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDepartment((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShortUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelProfessional((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDepartment(androidx.databinding.ObservableField<java.lang.String> ViewModelDepartment, int fieldId) {
        // Only a whole-value notification (BR._all) marks the field dirty; returning true tells
        // the caller the change was recorded, so it can schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShortUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelShortUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfessional(androidx.databinding.ObservableField<java.lang.String> ViewModelProfessional, int fieldId) {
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
            // Copying and zeroing under the lock means a change that arrives while views are
            // updated sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDepartmentGet = null;
        java.lang.String viewModelShortUserNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDepartment = null;
        com.evberia.module.weiwo.mine.viewModel.NewMineMainViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelStartSettingAndroidViewViewOnClickListener = null;
        java.lang.String viewModelUserNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelShortUserName = null;
        java.lang.String viewModelPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
        java.lang.String viewModelProfessionalGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelProfessional = null;

        // 0x7f covers all seven bits, so any pending change enters this block.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the department bit 0x1 plus the view model bit 0x20 plus invalidation 0x40;
            // a department change (0x1) or a new view model (0x20) enters, but a phone change
            // alone (0x8) does not.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.department
                        viewModelDepartment = viewModel.department;
                    }
                    // Moves listener slot 0 to the current field object, or drops it when there is
                    // none, so later set() calls on a replaced field no longer mark this binding
                    // dirty.
                    updateRegistration(0, viewModelDepartment);


                    // A null view model or a null field leaves the text null, which clears the
                    // TextView.
                    if (viewModelDepartment != null) {
                        // read viewModel.department.get()
                        viewModelDepartmentGet = viewModelDepartment.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shortUserName
                        viewModelShortUserName = viewModel.shortUserName;
                    }
                    updateRegistration(1, viewModelShortUserName);


                    if (viewModelShortUserName != null) {
                        // read viewModel.shortUserName.get()
                        viewModelShortUserNameGet = viewModelShortUserName.get();
                    }
            }
            if ((dirtyFlags & 0x60L) != 0) {



                    // read viewModel::startSetting
                    if ((viewModel != null)) {
                        // One listener instance is created lazily and reused on later passes; only
                        // its target view model changes.
                        if (mViewModelStartSettingAndroidViewViewOnClickListener == null) {
                            mViewModelStartSettingAndroidViewViewOnClickListener = new OnClickListenerImpl();
                            }
                        // Reached only with a non-null view model; when the view model is null the
                        // local stays null and ivSetting gets no click listener.
                        viewModelStartSettingAndroidViewViewOnClickListener = mViewModelStartSettingAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.userName;
                    }
                    updateRegistration(2, viewModelUserName);


                    if (viewModelUserName != null) {
                        // read viewModel.userName.get()
                        viewModelUserNameGet = viewModelUserName.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    updateRegistration(3, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.professional
                        viewModelProfessional = viewModel.professional;
                    }
                    updateRegistration(4, viewModelProfessional);


                    if (viewModelProfessional != null) {
                        // read viewModel.professional.get()
                        viewModelProfessionalGet = viewModelProfessional.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {

            this.ivSetting.setOnClickListener(viewModelStartSettingAndroidViewViewOnClickListener);
        }
        // Each view update uses the same mask as the block that read its value, so a view is
        // touched only when its own field, the view model or a full invalidation changed.
        if ((dirtyFlags & 0x62L) != 0) {

            // ivUserIcon is held as a TextView (cast at construction), so it shows the short user
            // name as text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivUserIcon, viewModelShortUserNameGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartment, viewModelDepartmentGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProfessionalTitle, viewModelProfessionalGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, viewModelUserNameGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target view model for clicks, replaced on each executeBindings pass where the view model
         * bit or invalidation is set.
         */
        private NewMineMainViewModel value;
        /**
         * Returning this only for a non-null value lets the result go straight to
         * setOnClickListener, removing the handler when no view model is bound.
         */
        public OnClickListenerImpl setValue(NewMineMainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because setValue is only called after a non-null check on
            // the view model.
            this.value.startSetting(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
