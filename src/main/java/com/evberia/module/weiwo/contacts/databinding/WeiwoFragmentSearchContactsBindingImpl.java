/*
 * Binds a search-contacts layout to a WeiWoSearchContactsViewModel: a static id table assigns
 * views to slots in a bindings array, and the constructor casts those slots into the superclass
 * fields. Setting the view model, or a change in its showNoDateIconFiled observable, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock. It re-wires four click listeners when the view model changed, and always recomputes the
 * no-data layout's visibility. Listener stubs are cached per binding and re-pointed at each new
 * view model rather than recreated.
 */
package com.evberia.module.weiwo.contacts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evberia.module.weiwo.contacts.BR;
import com.evberia.module.weiwo.contacts.R;

public class WeiwoFragmentSearchContactsBindingImpl extends WeiwoFragmentSearchContactsBinding  {

    /**
     * No included layouts, so mapBindings is given null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps id-only views to slots 6 through 26; slots 0 to 5 hold the root and the five views
        // whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 6);
        sViewsWithIds.put(R.id.rl_search_key_layout, 7);
        sViewsWithIds.put(R.id.rl_top_layout, 8);
        sViewsWithIds.put(R.id.rl_recent_layout, 9);
        sViewsWithIds.put(R.id.tv_lastest_search_title, 10);
        sViewsWithIds.put(R.id.titleview_lastest_search_contacts_title, 11);
        sViewsWithIds.put(R.id.flowlayout_contacts, 12);
        sViewsWithIds.put(R.id.titleview_lastest_search_group_title, 13);
        sViewsWithIds.put(R.id.flowlayout_group, 14);
        sViewsWithIds.put(R.id.ll_general_contact_group_layout, 15);
        sViewsWithIds.put(R.id.v_line_bottom, 16);
        sViewsWithIds.put(R.id.tv_reminder, 17);
        sViewsWithIds.put(R.id.rl_search_result_layout, 18);
        sViewsWithIds.put(R.id.iv_downward_layout, 19);
        sViewsWithIds.put(R.id.iv_downward, 20);
        sViewsWithIds.put(R.id.iv_organ_icon, 21);
        sViewsWithIds.put(R.id.tv_org_title, 22);
        sViewsWithIds.put(R.id.iv_arrow_right, 23);
        sViewsWithIds.put(R.id.result_contacts_recyclerview, 24);
        sViewsWithIds.put(R.id.iv_no_data_bg, 25);
        sViewsWithIds.put(R.id.tv_no_data_title, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelGeneralGroupAndroidViewViewOnClickListener;
    /**
     * Each cached stub is created on the first rebind that has a non-null view model, then reused
     * with a new target on later rebinds.
     */
    private OnClickListenerImpl1 mViewModelSubmitDataAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelShowOrganListAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelGeneralContactAndroidViewViewOnClickListener;

    public WeiwoFragmentSearchContactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the slot count, covering indexes 0 through 26 of the id table plus the tagged
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private WeiwoFragmentSearchContactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding can watch; only local field id 0,
        // showNoDateIconFiled, is ever registered.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.evberia.module.weiwo.base.widget.FlowLayout) bindings[12]
            , (com.evberia.module.weiwo.base.widget.FlowLayout) bindings[14]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[24]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.evberia.lib.common.weiget.FairySearchView) bindings[6]
            , (com.evberia.module.weiwo.base.widget.LeftIconRightTitleView) bindings[11]
            , (com.evberia.module.weiwo.base.widget.LeftIconRightTitleView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[16]
            );
        // The views found through binding tags (slots 0 to 5) have those tags cleared once they
        // are stored in fields.
        this.btnSubmit.setTag(null);
        this.cvGeneralContact.setTag(null);
        this.cvSpecialAttention.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlNoDataLayout.setTag(null);
        this.rlOrganLayout.setTag(null);
        // Links the root view to this binding instance.
        setRootTag(root);
        // The first pass must bind everything, so all dirty bits are forced before any view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone passes both the 0x6 listener test and the 0x7
                // visibility test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false so the caller knows it was not
        // handled.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evberia.module.weiwo.contacts.viewModel.WeiWoSearchContactsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.contacts.viewModel.WeiWoSearchContactsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside both masks, so a new view model re-wires listeners and recomputes
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the only slot registered, by updateRegistration in executeBindings; other ids
        // cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowNoDateIconFiled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowNoDateIconFiled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowNoDateIconFiled, int fieldId) {
        // Only a whole-field change (BR._all, which ObservableField sends on set) marks bit 0x1;
        // any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared atomically, so a change that lands during binding sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelShowNoDateIconFiledGet = null;
        com.evberia.module.weiwo.contacts.viewModel.WeiWoSearchContactsViewModel viewModel = mViewModel;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowNoDateIconFiledGet = false;
        int viewModelShowNoDateIconFiledRlNoDataLayoutAndroidViewVisibilityViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowNoDateIconFiled = null;
        OnClickListenerImpl viewModelGeneralGroupAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelSubmitDataAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelShowOrganListAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelGeneralContactAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // A change only to showNoDateIconFiled (0x1) skips this block and leaves the current
            // listeners in place. With a null view model the locals stay null, and the views'
            // listeners are cleared below.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // reuse the cached listener stubs, bound to the current view model
                    if (mViewModelGeneralGroupAndroidViewViewOnClickListener == null) {
                        mViewModelGeneralGroupAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelGeneralGroupAndroidViewViewOnClickListener = mViewModelGeneralGroupAndroidViewViewOnClickListener.setValue(viewModel);
                    if (mViewModelSubmitDataAndroidViewViewOnClickListener == null) {
                        mViewModelSubmitDataAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelSubmitDataAndroidViewViewOnClickListener = mViewModelSubmitDataAndroidViewViewOnClickListener.setValue(viewModel);
                    if (mViewModelShowOrganListAndroidViewViewOnClickListener == null) {
                        mViewModelShowOrganListAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    viewModelShowOrganListAndroidViewViewOnClickListener = mViewModelShowOrganListAndroidViewViewOnClickListener.setValue(viewModel);
                    if (mViewModelGeneralContactAndroidViewViewOnClickListener == null) {
                        mViewModelGeneralContactAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    viewModelGeneralContactAndroidViewViewOnClickListener = mViewModelGeneralContactAndroidViewViewOnClickListener.setValue(viewModel);
                }
            }

                    // read viewModel
                    viewModel = mViewModel;
                    // read viewModel.showNoDateIconFiled
                    viewModelShowNoDateIconFiled = null;
                if (viewModel != null) {
                    // read viewModel.showNoDateIconFiled
                    viewModelShowNoDateIconFiled = viewModel.showNoDateIconFiled;
                }
                // Re-points watch slot 0 at the current view model's observable; passing null
                // stops watching the previous one.
                updateRegistration(0, viewModelShowNoDateIconFiled);


                if (viewModelShowNoDateIconFiled != null) {
                    // read viewModel.showNoDateIconFiled.get()
                    viewModelShowNoDateIconFiledGet = viewModelShowNoDateIconFiled.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showNoDateIconFiled.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowNoDateIconFiledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowNoDateIconFiledGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowNoDateIconFiledGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showNoDateIconFiled.get()) ? View.GONE : View.VISIBLE
                    viewModelShowNoDateIconFiledRlNoDataLayoutAndroidViewVisibilityViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowNoDateIconFiledGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnSubmit.setOnClickListener(viewModelSubmitDataAndroidViewViewOnClickListener);
            // cvGeneralContact calls generalGroup and cvSpecialAttention calls generalContact,
            // through the stubs below.
            this.cvGeneralContact.setOnClickListener(viewModelGeneralGroupAndroidViewViewOnClickListener);
            this.cvSpecialAttention.setOnClickListener(viewModelGeneralContactAndroidViewViewOnClickListener);
            this.rlOrganLayout.setOnClickListener(viewModelShowOrganListAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Applied on every pass with any dirty bit, including a change that came only from the
            // observable.
            this.rlNoDataLayout.setVisibility(viewModelShowNoDateIconFiledRlNoDataLayoutAndroidViewVisibilityViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.contacts.viewModel.WeiWoSearchContactsViewModel value;
        /**
         * Returns null for a null target, so the view gets no listener instead of a stub that
         * would dereference null.
         */
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.contacts.viewModel.WeiWoSearchContactsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Assumes value is non-null; executeBindings hands out a stub only after setValue with
            // a non-null view model.
            value.generalGroup(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to submitData.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.contacts.viewModel.WeiWoSearchContactsViewModel value;
        public OnClickListenerImpl1 setValue(com.evberia.module.weiwo.contacts.viewModel.WeiWoSearchContactsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.submitData(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to showOrganList.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.contacts.viewModel.WeiWoSearchContactsViewModel value;
        public OnClickListenerImpl2 setValue(com.evberia.module.weiwo.contacts.viewModel.WeiWoSearchContactsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.showOrganList(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to generalContact.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.contacts.viewModel.WeiWoSearchContactsViewModel value;
        public OnClickListenerImpl3 setValue(com.evberia.module.weiwo.contacts.viewModel.WeiWoSearchContactsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.generalContact(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showNoDateIconFiled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): safeUnbox(viewModel.showNoDateIconFiled.get()) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): safeUnbox(viewModel.showNoDateIconFiled.get()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
