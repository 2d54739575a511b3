/*
 * Binds the app-details screen's views to a WeiWoAppDetailsViewModel, keeping six text views and
 * three buttons in step with the model. The constructor maps the inflated view tree into a 45-slot
 * array, hands the views to the superclass and marks everything dirty. setViewModel and changes to
 * six observable string fields set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the lock, reads only the fields whose bits are set,
 * re-registers observers, then writes text and click listeners onto the views. Bits 0x1 to 0x20
 * track the six fields, 0x40 the view model itself and 0x80 a full invalidation.
 */
package com.evberia.module.weiwo.appshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evberia.module.weiwo.appshop.BR;
import com.evberia.module.weiwo.appshop.R;

/**
 * Access to mDirtyFlags is guarded by synchronizing on this instance, so field changes, a new view
 * model and the rebind pass can come from different moments without losing bits.
 */
public class WeiwoActivityAppDetailsBindingImpl extends WeiwoActivityAppDetailsBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings has nothing extra to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 10 to 44 hold views with an
        // id but no bound expression. Slots 0 to 9 are absent here: the constructor reads the root
        // from slot 0 and the bound views from slots 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 10);
        sViewsWithIds.put(R.id.scrollview, 11);
        sViewsWithIds.put(R.id.ll_content_layout, 12);
        sViewsWithIds.put(R.id.ll_app_details_data_layout, 13);
        sViewsWithIds.put(R.id.rl_details_top_layout, 14);
        sViewsWithIds.put(R.id.cardview_app_details_icon_layout, 15);
        sViewsWithIds.put(R.id.rl_app_details_icon_layout, 16);
        sViewsWithIds.put(R.id.iv_app_details_icon, 17);
        sViewsWithIds.put(R.id.rl_title_and_remove_layout, 18);
        sViewsWithIds.put(R.id.tv_app_details_title, 19);
        sViewsWithIds.put(R.id.cl_data_layout, 20);
        sViewsWithIds.put(R.id.v_line_center, 21);
        sViewsWithIds.put(R.id.tv_provider_title, 22);
        sViewsWithIds.put(R.id.tv_user_time2, 23);
        sViewsWithIds.put(R.id.textView4, 24);
        sViewsWithIds.put(R.id.tv_provider_name, 25);
        sViewsWithIds.put(R.id.tv_ranking_title, 26);
        sViewsWithIds.put(R.id.rl_app_details_img_layout, 27);
        sViewsWithIds.put(R.id.app_details_img_recyclerview, 28);
        sViewsWithIds.put(R.id.ll_description_layout, 29);
        sViewsWithIds.put(R.id.tv_description_title, 30);
        sViewsWithIds.put(R.id.ll_app_details_text_data_layout, 31);
        sViewsWithIds.put(R.id.tv_message_title, 32);
        sViewsWithIds.put(R.id.ll_app_version_layout, 33);
        sViewsWithIds.put(R.id.tv_first_use_time_title, 34);
        sViewsWithIds.put(R.id.ll_director_layout, 35);
        sViewsWithIds.put(R.id.tv_director_title, 36);
        sViewsWithIds.put(R.id.ll_last_version_layout, 37);
        sViewsWithIds.put(R.id.tv_major_title, 38);
        sViewsWithIds.put(R.id.ll_app_from_layout, 39);
        sViewsWithIds.put(R.id.tv_app_type_title, 40);
        sViewsWithIds.put(R.id.ll_app_describe_layout, 41);
        sViewsWithIds.put(R.id.tv_app_describe_title, 42);
        sViewsWithIds.put(R.id.tv_app_describe_data, 43);
        sViewsWithIds.put(R.id.download_progress_bar, 44);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    private com.evberia.module.weiwo.appshop.databinding.WeiwoActivityAppDetailsBindingImpl.OnClickListenerImpl mStartListener;
    /**
     * Each of the three listener fields is created once, on the first executeBindings pass with a
     * non-null view model, and reused afterward with only its view model swapped through setValue.
     */
    private com.evberia.module.weiwo.appshop.databinding.WeiwoActivityAppDetailsBindingImpl.OnClickListenerImpl1 mStartAppListener;
    private com.evberia.module.weiwo.appshop.databinding.WeiwoActivityAppDetailsBindingImpl.OnClickListenerImpl2 mStartOrDownloadAppListener;

    /**
     * 45 is the slot count, one more than the highest index 44 used in sViewsWithIds.
     */
    public WeiwoActivityAppDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed to the superclass is the number of observable fields tracked, matching local
     * ids 0 to 5 in onFieldChange and updateRegistration.
     */
    private WeiwoActivityAppDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[1]
            , (com.evberia.module.weiwo.base.widget.ProgressButton) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.evberia.module.weiwo.base.widget.downloadProgressBar.DownLoadProgressBar) bindings[44]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.evberia.module.weiwo.base.widget.CustomScrollView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar) bindings[10]
            , (com.evberia.module.weiwo.base.widget.JustifyTextView) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[21]
            );
        // The root and the nine views in slots 1 to 9 are cleared of their tags once they have
        // been placed in the array, leaving each view with no tag.
        this.btnOpenOrDownloadApp.setTag(null);
        this.btnStartApp.setTag(null);
        this.buttonProgressGreen.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAppFromData.setTag(null);
        this.tvAppLastVersionData.setTag(null);
        this.tvAppVersionData.setTag(null);
        this.tvDescriptionContent.setTag(null);
        this.tvDirectorData.setTag(null);
        this.tvInstallationTimes.setTag(null);
        // Ties this binding to the root view so it can be found again from the view.
        setRootTag(root);
        // Sets bit 0x80 and schedules the first pass; because 0x80 is part of every mask tested in
        // executeBindings, that pass reads all six fields and binds the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops other pending bits, which is harmless because
                // 0x80 alone already enables every branch of executeBindings.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false so the caller knows the variable
     * belongs elsewhere. A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppDetailsViewModel ViewModel) {
        // The reference is stored before the bit is set so the scheduled pass sees the new model.
        // Bit 0x40 is in every mask, so a new model rereads all six fields and rebinds all three
        // listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Lets observers of this binding's own viewModel property know it changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings: 0
     * appLevel2TypeField, 1 versionField, 2 descriptionField, 3 createdDateField, 4
     * appLevel1TypeField, 5 appDetailField. A true result reports that a dirty bit was set and a
     * rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAppLevel2TypeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVersionField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDescriptionField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCreatedDateField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelAppLevel1TypeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelAppDetailField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot sets no bit and reports no change.
        return false;
    }
    /**
     * Reacts only to BR._all, the id an ObservableField reports when its value is set; any other
     * id is ignored. Bit 0x1 is OR-ed in so bits already pending are kept, and leads
     * executeBindings to refill tvAppFromData.
     */
    private boolean onChangeViewModelAppLevel2TypeField(androidx.databinding.ObservableField<java.lang.String> ViewModelAppLevel2TypeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass reread versionField and refill tvDirectorData.
     */
    private boolean onChangeViewModelVersionField(androidx.databinding.ObservableField<java.lang.String> ViewModelVersionField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 makes the next pass reread descriptionField and refill tvDescriptionContent.
     */
    private boolean onChangeViewModelDescriptionField(androidx.databinding.ObservableField<java.lang.String> ViewModelDescriptionField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 makes the next pass reread createdDateField and refill tvAppVersionData.
     */
    private boolean onChangeViewModelCreatedDateField(androidx.databinding.ObservableField<java.lang.String> ViewModelCreatedDateField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 makes the next pass reread appLevel1TypeField and refill tvAppLastVersionData.
     */
    private boolean onChangeViewModelAppLevel1TypeField(androidx.databinding.ObservableField<java.lang.String> ViewModelAppLevel1TypeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 makes the next pass reread appDetailField and refill tvInstallationTimes.
     */
    private boolean onChangeViewModelAppDetailField(androidx.databinding.ObservableField<java.lang.String> ViewModelAppDetailField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock so that a field change arriving during
        // this pass sets a fresh bit for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local stays null when its field is not read; its setText below is guarded by the
        // same mask, so a skipped read never writes null over current text.
        java.lang.String viewModelAppDetailField = null;
        java.lang.String viewModelAppLevel2TypeField = null;
        com.evberia.module.weiwo.appshop.databinding.WeiwoActivityAppDetailsBindingImpl.OnClickListenerImpl viewModelStartViewModelRefAndroidViewViewCom = null;
        java.lang.String viewModelAppLevel1TypeField = null;
        java.lang.String viewModelDescriptionField = null;
        // mViewModel is read once so the whole pass works on one model even if setViewModel runs
        // meanwhile; it may be null.
        com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppDetailsViewModel viewModel = mViewModel;
        com.evberia.module.weiwo.appshop.databinding.WeiwoActivityAppDetailsBindingImpl.OnClickListenerImpl1 viewModelStartAppViewModelRefAndroidViewViewCom = null;
        java.lang.String viewModelVersionFieldGet = null;
        java.lang.String viewModelCreatedDateFieldGet = null;
        com.evberia.module.weiwo.appshop.databinding.WeiwoActivityAppDetailsBindingImpl.OnClickListenerImpl2 viewModelStartOrDownloadAppViewModelRefAndroidViewViewCo = null;

        // 0xff covers all eight bits, so this block runs whenever anything at all is pending.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: appLevel2TypeField is set, onFieldChange ORs in 0x1, and dirtyFlags is
            // 0x01. 0x01 & 0xc1 is nonzero, so this field is read, while 0x01 & 0xc2 is zero, so
            // versionField and the other fields are skipped.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read viewModel.appLevel2TypeField
                    androidx.databinding.ObservableField<java.lang.String> appLevel2TypeField = null;
                    if (viewModel != null) {
                        appLevel2TypeField = viewModel.appLevel2TypeField;
                    }
                    // Runs even with a null model: registering null drops the observer on the
                    // previous field, and a new field object replaces the old one, so only the
                    // current model's fields can set bits.
                    updateRegistration(0, appLevel2TypeField);
                    if (appLevel2TypeField != null) {
                        // read viewModel.appLevel2TypeField.get()
                        viewModelAppLevel2TypeField = appLevel2TypeField.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    // read viewModel.versionField
                    androidx.databinding.ObservableField<java.lang.String> versionField = null;
                    if (viewModel != null) {
                        versionField = viewModel.versionField;
                    }
                    updateRegistration(1, versionField);
                    if (versionField != null) {
                        // read viewModel.versionField.get()
                        viewModelVersionFieldGet = versionField.get();
                    }
            }
            // Listeners are built only for a non-null model; with a null model the three locals
            // stay null and the block at the end removes click handling from the buttons.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {


                    // read viewModel::start
                    viewModelStartViewModelRefAndroidViewViewCom = (((mStartListener == null) ? (mStartListener = new com.evberia.module.weiwo.appshop.databinding.WeiwoActivityAppDetailsBindingImpl.OnClickListenerImpl()) : mStartListener).setValue(viewModel));
                    // read viewModel::startApp
                    viewModelStartAppViewModelRefAndroidViewViewCom = (((mStartAppListener == null) ? (mStartAppListener = new com.evberia.module.weiwo.appshop.databinding.WeiwoActivityAppDetailsBindingImpl.OnClickListenerImpl1()) : mStartAppListener).setValue(viewModel));
                    // read viewModel::startOrDownloadApp
                    viewModelStartOrDownloadAppViewModelRefAndroidViewViewCo = (((mStartOrDownloadAppListener == null) ? (mStartOrDownloadAppListener = new com.evberia.module.weiwo.appshop.databinding.WeiwoActivityAppDetailsBindingImpl.OnClickListenerImpl2()) : mStartOrDownloadAppListener).setValue(viewModel));
            }
            // Same pattern for slot 2: when the mask matches, the observer is re-registered and
            // the current text read.
            if ((dirtyFlags & 0xc4L) != 0) {
                    // read viewModel.descriptionField
                    androidx.databinding.ObservableField<java.lang.String> descriptionField = null;
                    if (viewModel != null) {
                        descriptionField = viewModel.descriptionField;
                    }
                    updateRegistration(2, descriptionField);
                    if (descriptionField != null) {
                        // read viewModel.descriptionField.get()
                        viewModelDescriptionField = descriptionField.get();
                    }
            }
            // Same pattern for slot 3, feeding tvAppVersionData.
            if ((dirtyFlags & 0xc8L) != 0) {
                    // read viewModel.createdDateField
                    androidx.databinding.ObservableField<java.lang.String> createdDateField = null;
                    if (viewModel != null) {
                        createdDateField = viewModel.createdDateField;
                    }
                    updateRegistration(3, createdDateField);
                    if (createdDateField != null) {
                        // read viewModel.createdDateField.get()
                        viewModelCreatedDateFieldGet = createdDateField.get();
                    }
            }
            // Same pattern for slot 4, feeding tvAppLastVersionData.
            if ((dirtyFlags & 0xd0L) != 0) {
                    // read viewModel.appLevel1TypeField
                    androidx.databinding.ObservableField<java.lang.String> appLevel1TypeField = null;
                    if (viewModel != null) {
                        appLevel1TypeField = viewModel.appLevel1TypeField;
                    }
                    updateRegistration(4, appLevel1TypeField);
                    if (appLevel1TypeField != null) {
                        // read viewModel.appLevel1TypeField.get()
                        viewModelAppLevel1TypeField = appLevel1TypeField.get();
                    }
            }
            // Same pattern for slot 5, feeding tvInstallationTimes.
            if ((dirtyFlags & 0xe0L) != 0) {
                    // read viewModel.appDetailField
                    androidx.databinding.ObservableField<java.lang.String> appDetailField = null;
                    if (viewModel != null) {
                        appDetailField = viewModel.appDetailField;
                    }
                    updateRegistration(5, appDetailField);
                    if (appDetailField != null) {
                        // read viewModel.appDetailField.get()
                        viewModelAppDetailField = appDetailField.get();
                    }
            }
        }
        // Only 0x40 or 0x80 can satisfy this mask, so listeners change only on a new model or a
        // full invalidation, never on a text field change.
        if ((dirtyFlags & 0xc0L) != 0) {

            // btnOpenOrDownloadApp goes to start, btnStartApp to startApp, and buttonProgressGreen
            // to startOrDownloadApp; go by this mapping rather than by the button names.
            this.btnOpenOrDownloadApp.setOnClickListener(viewModelStartViewModelRefAndroidViewViewCom);
            this.btnStartApp.setOnClickListener(viewModelStartAppViewModelRefAndroidViewViewCom);
            this.buttonProgressGreen.setOnClickListener(viewModelStartOrDownloadAppViewModelRefAndroidViewViewCo);
        }
        // TextViewBindingAdapter.setText skips the update when the content is unchanged, so
        // rebinding the same string does not disturb the view.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppFromData, viewModelAppLevel2TypeField);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Field-to-view pairing as bound here: appLevel1TypeField to tvAppLastVersionData,
            // createdDateField to tvAppVersionData, versionField to tvDirectorData, appDetailField
            // to tvInstallationTimes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppLastVersionData, viewModelAppLevel1TypeField);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppVersionData, viewModelCreatedDateFieldGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescriptionContent, viewModelDescriptionField);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDirectorData, viewModelVersionFieldGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInstallationTimes, viewModelAppDetailField);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model this listener forwards to; replaced on each setValue call.
         */
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppDetailsViewModel value;
        /**
         * Returns null for a null model so the button receives no listener at all instead of one
         * that would call through null.
         */
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to start on the model most recently given to setValue.
            this.value.start(arg0); 
        }
    }
    /**
     * Same forwarding pattern as OnClickListenerImpl, calling startApp.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppDetailsViewModel value;
        public OnClickListenerImpl1 setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startApp(arg0); 
        }
    }
    /**
     * Same forwarding pattern as OnClickListenerImpl, calling startOrDownloadApp.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppDetailsViewModel value;
        public OnClickListenerImpl2 setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startOrDownloadApp(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
