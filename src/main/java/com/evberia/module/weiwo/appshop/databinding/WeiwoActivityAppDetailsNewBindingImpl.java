/*
 * Binds an app-details screen layout to a WeiWoAppDetailsViewModel. The constructor places the
 * inflated views into the base binding's fields. executeBindings copies nine observable string
 * fields of the view model into text views and attaches four click handlers. One long,
 * mDirtyFlags, guarded by the object's lock, records what has changed: bits 0 to 8 stand for the
 * nine fields, bit 9 (0x200) for the view model itself and bit 10 (0x400) for a full refresh.
 * setViewModel, onFieldChange and invalidateAll set bits and ask for a rebind; executeBindings
 * later takes and clears them and rewrites only the views whose masks match.
 */
package com.evberia.module.weiwo.appshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evberia.module.weiwo.appshop.BR;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppDetailsViewModel;

public class WeiwoActivityAppDetailsNewBindingImpl extends WeiwoActivityAppDetailsNewBinding  {

    /**
     * There are no included layouts, so mapBindings gets null here and this binding has no child
     * bindings to rebind or to check for pending work.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the id of each view that carries no bound expression to its slot in the bindings array.
     * Slots 22 to 73 come from this table. Slots 0 to 21 are the views mapBindings finds from the
     * layout's tags, which the constructor clears again.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The static block runs once when the class loads, so every instance shares this table. A
        // new id-only view needs an entry here and a slot below the array size of 74 that the
        // public constructor passes to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 22);
        sViewsWithIds.put(R.id.scrollview, 23);
        sViewsWithIds.put(R.id.ll_content_layout, 24);
        sViewsWithIds.put(R.id.ll_app_details_data_layout, 25);
        sViewsWithIds.put(R.id.rl_details_top_layout, 26);
        sViewsWithIds.put(R.id.cl_details_top_layout, 27);
        sViewsWithIds.put(R.id.cardview_app_details_icon_layout, 28);
        sViewsWithIds.put(R.id.rl_app_details_icon_layout, 29);
        sViewsWithIds.put(R.id.iv_app_details_icon, 30);
        sViewsWithIds.put(R.id.tv_app_details_title, 31);
        sViewsWithIds.put(R.id.iv_start_or_download_app, 32);
        sViewsWithIds.put(R.id.view_line1, 33);
        sViewsWithIds.put(R.id.cl_data_layout, 34);
        sViewsWithIds.put(R.id.v_line_center, 35);
        sViewsWithIds.put(R.id.v_line_center2, 36);
        sViewsWithIds.put(R.id.tv_provider_title, 37);
        sViewsWithIds.put(R.id.tv_intended_title, 38);
        sViewsWithIds.put(R.id.tv_user_time2, 39);
        sViewsWithIds.put(R.id.textView4, 40);
        sViewsWithIds.put(R.id.tv_ranking_title, 41);
        sViewsWithIds.put(R.id.iv_provider_icon, 42);
        sViewsWithIds.put(R.id.iv_intended_icon, 43);
        sViewsWithIds.put(R.id.view_line2, 44);
        sViewsWithIds.put(R.id.rl_title_and_remove_layout, 45);
        sViewsWithIds.put(R.id.ll_description_layout, 46);
        sViewsWithIds.put(R.id.tv_description_title, 47);
        sViewsWithIds.put(R.id.tv_description_content, 48);
        sViewsWithIds.put(R.id.tv_description_content_more, 49);
        sViewsWithIds.put(R.id.cl__new_function_layout, 50);
        sViewsWithIds.put(R.id.tv_new_function_title, 51);
        sViewsWithIds.put(R.id.tv_new_function_content, 52);
        sViewsWithIds.put(R.id.tv_new_function_more, 53);
        sViewsWithIds.put(R.id.rl_app_details_img_layout, 54);
        sViewsWithIds.put(R.id.app_details_img_recyclerview, 55);
        sViewsWithIds.put(R.id.ll_app_details_text_data_layout, 56);
        sViewsWithIds.put(R.id.tv_message_title, 57);
        sViewsWithIds.put(R.id.ll_app_from_layout, 58);
        sViewsWithIds.put(R.id.tv_app_type_title, 59);
        sViewsWithIds.put(R.id.ll_last_version_layout, 60);
        sViewsWithIds.put(R.id.tv_major_title, 61);
        sViewsWithIds.put(R.id.ll_app_version_layout, 62);
        sViewsWithIds.put(R.id.tv_first_use_time_title, 63);
        sViewsWithIds.put(R.id.ll_director_layout, 64);
        sViewsWithIds.put(R.id.tv_director_title, 65);
        sViewsWithIds.put(R.id.ll_director_tel_layout, 66);
        sViewsWithIds.put(R.id.tv_director_tel_title, 67);
        sViewsWithIds.put(R.id.ll_app_describe_layout, 68);
        sViewsWithIds.put(R.id.tv_app_describe_title, 69);
        sViewsWithIds.put(R.id.tv_app_describe_data, 70);
        sViewsWithIds.put(R.id.tv_app_list_title, 71);
        sViewsWithIds.put(R.id.recyclerview_apps, 72);
        // Slot 73 is the highest in use, which is why the array is sized 74.
        sViewsWithIds.put(R.id.download_progress_bar, 73);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView0, the root RelativeLayout, and mboundView3 have no field in the base class, so
     * this class keeps them itself. mboundView3 receives the startOrDownloadApp listener in
     * executeBindings.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * These four listener objects are created on the first bind with a non-null view model and are
     * then only re-pointed through setValue, so later rebinds allocate nothing new.
     */
    private OnClickListenerImpl mViewModelStartAppAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelStartOrDownloadAppAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelJumpQrAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelStartAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the view tree under root and fills an Object array of 74 slots (0 to 73),
     * using tags for slots 0 to 21 and sViewsWithIds for the rest. It then hands the array to the
     * private constructor.
     */
    public WeiwoActivityAppDetailsNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 74, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 passed to super is the number of observable fields this binding can watch. It matches
     * local field ids 0 to 8 in onFieldChange and in the updateRegistration calls. Each
     * bindings[n] cast has to agree with the view type at that slot in the layout.
     */
    private WeiwoActivityAppDetailsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (androidx.recyclerview.widget.RecyclerView) bindings[55]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (com.evberia.module.weiwo.base.widget.downloadProgressBar.DownLoadProgressBar) bindings[73]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[64]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[66]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.gcssloop.widget.RCRelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[72]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[45]
            , (com.evberia.module.weiwo.base.widget.CustomScrollView) bindings[23]
            , (android.widget.TextView) bindings[40]
            , (com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar) bindings[22]
            , (com.evberia.module.weiwo.base.widget.JustifyTextView) bindings[70]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[39]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[44]
            );
        // Clears the tags that mapBindings used to find slots 0 to 21. These 20 calls plus the two
        // on mboundView0 and mboundView3 cover all 22 tagged views.
        this.btnOpenOrDownloadApp.setTag(null);
        this.btnStartApp.setTag(null);
        this.ivArrowRight.setTag(null);
        this.ivScanf.setTag(null);
        this.llSupportGroupLayout.setTag(null);
        // bindings[0] is the root of the layout. It is kept locally because the base class has no
        // field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.rcLayout.setTag(null);
        this.tvAppFromData.setTag(null);
        this.tvAppLastVersionData.setTag(null);
        this.tvAppVersionData.setTag(null);
        this.tvDirectorData.setTag(null);
        this.tvDirectorTelData.setTag(null);
        this.tvInstallationTimes.setTag(null);
        this.tvIntendedName.setTag(null);
        this.tvNewFunctionDate.setTag(null);
        this.tvNewFunctionVersion.setTag(null);
        this.tvProgress.setTag(null);
        this.tvProviderName.setTag(null);
        this.tvRankingName.setTag(null);
        this.tvSupportGroupTitle.setTag(null);
        this.vProgressView.setTag(null);
        // setRootTag attaches this binding to the root view, so the binding can later be recovered
        // from that view.
        setRootTag(root);
        // This runs last, after every view field is assigned, because the rebind it requests reads
        // those fields.
        invalidateAll();
    }

    /**
     * Forces every view to be rewritten on the next executeBindings, whatever changed before.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because 0x400 lies inside every mask
                // executeBindings tests. For example, 0x400 & 0x608 = 0x400, so the timeField
                // block still runs.
                mDirtyFlags = 0x400L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several changes
        // made in a row collapse into one pass.
        requestRebind();
    }

    /**
     * Reports true while any flag bit is set, that is, until executeBindings has taken the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags need checking, since it has no included child
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for callers that know only a BR id. It returns false for any id other than
     * BR.viewModel, so a caller can tell that the variable does not belong to this layout. An
     * object of another type passed under BR.viewModel fails the cast with a ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((WeiWoAppDetailsViewModel) variable);
        }
        else {
            // Unknown ids are ignored rather than rejected, and no flag is set for them.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted. executeBindings then reads every field as null, passes null text to the
     * nine text views and clears the listeners on all ten clickable views.
     */
    public void setViewModel(@Nullable WeiWoAppDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is part of every mask, so a new view model re-reads all nine fields,
            // re-registers on them and re-attaches the listeners.
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding, which is itself observable, that its viewModel property
        // has changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot given to
     * updateRegistration in executeBindings: 0 providerField, 1 versionField, 2 directorTelField,
     * 3 timeField, 4 appLevel1TypeField, 5 directorField, 6 appLevel2TypeField, 7
     * descriptionField, 8 fitPeopleField. A true result means a flag was set and a rebind is
     * wanted.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProviderField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVersionField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDirectorTelField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTimeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelAppLevel1TypeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDirectorField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelAppLevel2TypeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelDescriptionField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelFitPeopleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Slots outside 0 to 8 are never registered here, so they report no change.
        return false;
    }
    /**
     * Reacts only to BR._all, the id that ObservableField.set reports. It sets 0x1, so the next
     * pass re-reads providerField and rewrites tvProviderName only.
     */
    private boolean onChangeViewModelProviderField(androidx.databinding.ObservableField<java.lang.String> ViewModelProviderField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, so only the versionField read and tvNewFunctionVersion run again.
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
     * Sets 0x4, so only the directorTelField read and tvDirectorTelData run again.
     */
    private boolean onChangeViewModelDirectorTelField(androidx.databinding.ObservableField<java.lang.String> ViewModelDirectorTelField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, so timeField is re-read and both tvAppVersionData and tvNewFunctionDate are
     * rewritten.
     */
    private boolean onChangeViewModelTimeField(androidx.databinding.ObservableField<java.lang.String> ViewModelTimeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which refreshes tvAppFromData and tvRankingName together, because both show
     * appLevel1TypeField.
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
     * Sets 0x20, so only the directorField read and tvDirectorData run again.
     */
    private boolean onChangeViewModelDirectorField(androidx.databinding.ObservableField<java.lang.String> ViewModelDirectorField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40, so only the appLevel2TypeField read and tvAppLastVersionData run again.
     */
    private boolean onChangeViewModelAppLevel2TypeField(androidx.databinding.ObservableField<java.lang.String> ViewModelAppLevel2TypeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x80, so descriptionField is re-read and its text goes to tvInstallationTimes.
     */
    private boolean onChangeViewModelDescriptionField(androidx.databinding.ObservableField<java.lang.String> ViewModelDescriptionField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x100, so fitPeopleField is re-read and its text goes to tvIntendedName.
     */
    private boolean onChangeViewModelFitPeopleField(androidx.databinding.ObservableField<java.lang.String> ViewModelFitPeopleField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes the pending flags, reads just the view-model values whose masks match, then writes
     * just the views that depend on them. Each mask is one field bit plus 0x600, so a field change
     * touches one group, while a new view model or invalidateAll touches them all.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock means a change reported while this method runs
        // sets fresh bits for the next pass rather than being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so every block in this pass works against the
        // same instance even if setViewModel runs meanwhile.
        com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppDetailsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> ViewModelProviderField = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelVersionField1 = null;
        java.lang.String ViewModelAppLevel1TypeField = null;
        java.lang.String ViewModelDirectorTelFieldGet1 = null;
        OnClickListenerImpl2 viewModelJumpQrAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelStartOrDownloadAppAndroidViewViewOnClickListener = null;
        java.lang.String ViewModelDirectorField = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelAppLevel2TypeField1 = null;
        java.lang.String ViewModelAppLevel2TypeFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelDirectorTelField1 = null;
        OnClickListenerImpl viewModelStartAppAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelDirectorField1 = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelAppLevel1TypeField1 = null;
        OnClickListenerImpl3 viewModelStartAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelTimeField1 = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelDescriptionField1 = null;
        java.lang.String ViewModelDescriptionFieldGet = null;
        java.lang.String ViewModelFitPeopleFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelFitPeopleField1 = null;
        java.lang.String ViewModelProviderFieldGet1 = null;
        java.lang.String ViewModelVersionFieldGet1 = null;
        java.lang.String ViewModelTimeFieldGet1 = null;

        // 0x7ff covers all 11 flag bits. With none set nothing is read, and no setter block below
        // matches either.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is the provider bit 0x1 plus 0x200 and 0x400. After providerField.set,
            // dirtyFlags is 0x1: 0x1 & 0x601 = 0x1, so this block runs, while 0x1 & 0x602 = 0
            // leaves versionField alone.
            if ((dirtyFlags & 0x601L) != 0) {
                    // read viewModel.providerField
                    ViewModelProviderField = (viewModel != null) ? viewModel.providerField : null;
                    // Registering on every pass points slot 0 at whichever providerField the
                    // current view model holds (none when it is null). Later changes to that
                    // object then reach onFieldChange with id 0.
                    updateRegistration(0, ViewModelProviderField);


                    if((dirtyFlags & 0x601L) != 0) {
                        // A null view model leaves the field null, and this check then keeps the
                        // text null instead of throwing.
                        if(ViewModelProviderField != null) {
                            // read viewModel.providerField.get()
                            ViewModelProviderFieldGet1 = ViewModelProviderField.get();
                        }
                    }
            }
            // Same pattern for versionField in slot 1: it is read when 0x2, 0x200 or 0x400 is set.
            if ((dirtyFlags & 0x602L) != 0) {
                    // read viewModel.versionField
                    ViewModelVersionField1 = (viewModel != null) ? viewModel.versionField : null;
                    updateRegistration(1, ViewModelVersionField1);


                    if((dirtyFlags & 0x602L) != 0) {
                        if(ViewModelVersionField1 != null) {
                            // read viewModel.versionField.get()
                            ViewModelVersionFieldGet1 = ViewModelVersionField1.get();
                        }
                    }
            }
            // directorTelField in slot 2, read when 0x4, 0x200 or 0x400 is set.
            if ((dirtyFlags & 0x604L) != 0) {
                    // read viewModel.directorTelField
                    ViewModelDirectorTelField1 = (viewModel != null) ? viewModel.directorTelField : null;
                    updateRegistration(2, ViewModelDirectorTelField1);


                    if((dirtyFlags & 0x604L) != 0) {
                        if(ViewModelDirectorTelField1 != null) {
                            // read viewModel.directorTelField.get()
                            ViewModelDirectorTelFieldGet1 = ViewModelDirectorTelField1.get();
                        }
                    }
            }
            // Listeners depend only on the view model, so mask 0x600 (new view model or full
            // refresh) is enough. A field change never re-attaches them.
            if ((dirtyFlags & 0x600L) != 0) {
                    // With a null view model the four listener locals stay null, so the setter
                    // block below removes the listeners from every clickable view.
                    if (viewModel != null) {
                        // read viewModel::startApp
                        if (mViewModelStartAppAndroidViewViewOnClickListener == null) {
                            mViewModelStartAppAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // setValue re-points the cached listener at the current view model and
                        // returns it. It would return null only for a null argument, which this
                        // branch excludes.
                        viewModelStartAppAndroidViewViewOnClickListener = mViewModelStartAppAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::jumpQr
                        if (mViewModelJumpQrAndroidViewViewOnClickListener == null) {
                            mViewModelJumpQrAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                        }
                        viewModelJumpQrAndroidViewViewOnClickListener = mViewModelJumpQrAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::startOrDownloadApp
                        if (mViewModelStartOrDownloadAppAndroidViewViewOnClickListener == null) {
                            mViewModelStartOrDownloadAppAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        viewModelStartOrDownloadAppAndroidViewViewOnClickListener = mViewModelStartOrDownloadAppAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::start
                        if (mViewModelStartAndroidViewViewOnClickListener == null) {
                            mViewModelStartAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                        }
                        viewModelStartAndroidViewViewOnClickListener = mViewModelStartAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
            // timeField in slot 3; its text later fills two views.
            if ((dirtyFlags & 0x608L) != 0) {
                    // read viewModel.timeField
                    ViewModelTimeField1 = (viewModel != null) ? viewModel.timeField : null;
                    updateRegistration(3, ViewModelTimeField1);


                    if((dirtyFlags & 0x608L) != 0) {
                        if(ViewModelTimeField1 != null) {
                            // read viewModel.timeField.get()
                            ViewModelTimeFieldGet1 = ViewModelTimeField1.get();
                        }
                    }
            }
            // appLevel1TypeField in slot 4. Its text lands in the String local
            // ViewModelAppLevel1TypeField, while the field object itself sits in
            // ViewModelAppLevel1TypeField1.
            if ((dirtyFlags & 0x610L) != 0) {
                    // read viewModel.appLevel1TypeField
                    ViewModelAppLevel1TypeField1 = (viewModel != null) ? viewModel.appLevel1TypeField : null;
                    updateRegistration(4, ViewModelAppLevel1TypeField1);


                    if((dirtyFlags & 0x610L) != 0) {
                        if(ViewModelAppLevel1TypeField1 != null) {
                            // read viewModel.appLevel1TypeField.get()
                            ViewModelAppLevel1TypeField = ViewModelAppLevel1TypeField1.get();
                        }
                    }
            }
            // directorField in slot 5. Its text is kept in the String local
            // ViewModelDirectorField.
            if ((dirtyFlags & 0x620L) != 0) {
                    // read viewModel.directorField
                    ViewModelDirectorField1 = (viewModel != null) ? viewModel.directorField : null;
                    updateRegistration(5, ViewModelDirectorField1);


                    if((dirtyFlags & 0x620L) != 0) {
                        if(ViewModelDirectorField1 != null) {
                            // read viewModel.directorField.get()
                            ViewModelDirectorField = ViewModelDirectorField1.get();
                        }
                    }
            }
            // appLevel2TypeField in slot 6.
            if ((dirtyFlags & 0x640L) != 0) {
                    // read viewModel.appLevel2TypeField
                    ViewModelAppLevel2TypeField1 = (viewModel != null) ? viewModel.appLevel2TypeField : null;
                    updateRegistration(6, ViewModelAppLevel2TypeField1);


                    if((dirtyFlags & 0x640L) != 0) {
                        if(ViewModelAppLevel2TypeField1 != null) {
                            // read viewModel.appLevel2TypeField.get()
                            ViewModelAppLevel2TypeFieldGet = ViewModelAppLevel2TypeField1.get();
                        }
                    }
            }
            // descriptionField in slot 7.
            if ((dirtyFlags & 0x680L) != 0) {
                    // read viewModel.descriptionField
                    ViewModelDescriptionField1 = (viewModel != null) ? viewModel.descriptionField : null;
                    updateRegistration(7, ViewModelDescriptionField1);


                    if((dirtyFlags & 0x680L) != 0) {
                        if(ViewModelDescriptionField1 != null) {
                            // read viewModel.descriptionField.get()
                            ViewModelDescriptionFieldGet = ViewModelDescriptionField1.get();
                        }
                    }
            }
            // fitPeopleField in slot 8, the last watched field, matching the 9 passed to super.
            if ((dirtyFlags & 0x700L) != 0) {
                    // read viewModel.fitPeopleField
                    ViewModelFitPeopleField1 = (viewModel != null) ? viewModel.fitPeopleField : null;
                    updateRegistration(8, ViewModelFitPeopleField1);


                    if((dirtyFlags & 0x700L) != 0) {
                        if(ViewModelFitPeopleField1 != null) {
                            // read viewModel.fitPeopleField.get()
                            ViewModelFitPeopleFieldGet = ViewModelFitPeopleField1.get();
                        }
                    }
            }
        }
        // Each setter block uses the same mask as its read block, so a view is written only in a
        // pass where its value was just read. Locals that were not read stay null, but their
        // setters do not run.
        if ((dirtyFlags & 0x600L) != 0) {

            // Four handlers are spread over ten views: start on btnOpenOrDownloadApp, startApp on
            // btnStartApp, jumpQr on four support-group views and startOrDownloadApp on four icon
            // and progress views.
            this.btnOpenOrDownloadApp.setOnClickListener(viewModelStartAndroidViewViewOnClickListener);
            this.btnStartApp.setOnClickListener(viewModelStartAppAndroidViewViewOnClickListener);
            this.ivArrowRight.setOnClickListener(viewModelJumpQrAndroidViewViewOnClickListener);
            this.ivScanf.setOnClickListener(viewModelJumpQrAndroidViewViewOnClickListener);
            this.llSupportGroupLayout.setOnClickListener(viewModelJumpQrAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelStartOrDownloadAppAndroidViewViewOnClickListener);
            this.rcLayout.setOnClickListener(viewModelStartOrDownloadAppAndroidViewViewOnClickListener);
            this.tvProgress.setOnClickListener(viewModelStartOrDownloadAppAndroidViewViewOnClickListener);
            this.tvSupportGroupTitle.setOnClickListener(viewModelJumpQrAndroidViewViewOnClickListener);
            this.vProgressView.setOnClickListener(viewModelStartOrDownloadAppAndroidViewViewOnClickListener);
        }
        // Both views show the same appLevel1TypeField text.
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppFromData, ViewModelAppLevel1TypeField);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRankingName, ViewModelAppLevel1TypeField);
        }
        // tvAppLastVersionData shows appLevel2TypeField.
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppLastVersionData, ViewModelAppLevel2TypeFieldGet);
        }
        // Both views show the same timeField text.
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppVersionData, ViewModelTimeFieldGet1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewFunctionDate, ViewModelTimeFieldGet1);
        }
        // tvDirectorData shows directorField.
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDirectorData, ViewModelDirectorField);
        }
        // tvDirectorTelData shows directorTelField.
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDirectorTelData, ViewModelDirectorTelFieldGet1);
        }
        // tvInstallationTimes shows descriptionField.
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInstallationTimes, ViewModelDescriptionFieldGet);
        }
        // tvIntendedName shows fitPeopleField.
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntendedName, ViewModelFitPeopleFieldGet);
        }
        // tvNewFunctionVersion shows versionField.
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewFunctionVersion, ViewModelVersionFieldGet1);
        }
        // tvProviderName shows providerField; this is the last group, under mask 0x601.
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProviderName, ViewModelProviderFieldGet1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that a click forwards to. It is replaced on each bind through setValue.
         */
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppDetailsViewModel value;
        /**
         * Returning null for a null view model lets the result go straight to setOnClickListener
         * and so clear the listener instead of installing one that has nothing to call.
         */
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through as the argument to startApp.
            this.value.startApp(arg0);
        }
    }
    /**
     * Forwards clicks on mboundView3, rcLayout, tvProgress and vProgressView to
     * startOrDownloadApp.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppDetailsViewModel value;
        public OnClickListenerImpl1 setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startOrDownloadApp(arg0);
        }
    }
    /**
     * Forwards clicks on ivArrowRight, ivScanf, llSupportGroupLayout and tvSupportGroupTitle to
     * jumpQr.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppDetailsViewModel value;
        public OnClickListenerImpl2 setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.jumpQr(arg0);
        }
    }
    /**
     * Forwards clicks on btnOpenOrDownloadApp to start.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppDetailsViewModel value;
        public OnClickListenerImpl3 setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.start(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.providerField
        flag 1 (0x2L): viewModel.versionField
        flag 2 (0x4L): viewModel.directorTelField
        flag 3 (0x8L): viewModel.timeField
        flag 4 (0x10L): viewModel.appLevel1TypeField
        flag 5 (0x20L): viewModel.directorField
        flag 6 (0x40L): viewModel.appLevel2TypeField
        flag 7 (0x80L): viewModel.descriptionField
        flag 8 (0x100L): viewModel.fitPeopleField
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
