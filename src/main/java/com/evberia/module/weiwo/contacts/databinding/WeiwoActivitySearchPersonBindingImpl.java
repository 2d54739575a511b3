/*
 * Binds the search-person activity layout's twelve views and wires one click handler, so that
 * clicks on rlOrganLayout (binding slot 1) call the view model's showOrganList. setViewModel marks
 * a dirty bit and requests a rebind. executeBindings later reads and clears the bits under the
 * object's lock, then attaches the listener or clears it. setViewModel, invalidateAll,
 * hasPendingBindings and executeBindings all share the dirty-bit field and touch it only inside
 * synchronized(this).
 */
package com.evberia.module.weiwo.contacts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.contacts.BR;
import com.evberia.module.weiwo.contacts.R;

public class WeiwoActivitySearchPersonBindingImpl extends WeiwoActivitySearchPersonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, and the private constructor casts by those
     * same slot numbers, so both places must change together. Slots 0 and 1 are absent here
     * because mapBindings finds the root and rlOrganLayout by their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.search_view, 3);
        sViewsWithIds.put(R.id.rl_search_content_layout, 4);
        sViewsWithIds.put(R.id.tv_history_title, 5);
        sViewsWithIds.put(R.id.flowlayout_contacts, 6);
        sViewsWithIds.put(R.id.rl_search_result_layout, 7);
        sViewsWithIds.put(R.id.iv_downward_layout, 8);
        sViewsWithIds.put(R.id.iv_downward, 9);
        sViewsWithIds.put(R.id.iv_organ_icon, 10);
        sViewsWithIds.put(R.id.result_contacts_recyclerview, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelShowOrganListAndroidViewViewOnClickListener;

    public WeiwoActivitySearchPersonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length, covering slots 0 to 11, so it must be one more than the highest
        // slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private WeiwoActivitySearchPersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, so onFieldChange never has a change to
        // react to.
        super(bindingComponent, root, 0
            , (com.evberia.module.weiwo.base.widget.FlowLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.evberia.lib.common.weiget.FairySearchView) bindings[3]
            , (com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that mapBindings used to find these two views.
        this.mboundView0.setTag(null);
        this.rlOrganLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is set and replaces the all-ones start value with 0x2, so the
        // first pass binds the listener even before any view model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, telling a caller that sets variables by id that this layout
        // lacks it. A value of the wrong type throws on the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.evberia.module.weiwo.contacts.viewModel.WeiWoSearchPersonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evberia.module.weiwo.contacts.viewModel.WeiWoSearchPersonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the model as changed. requestRebind schedules executeBindings instead
            // of running it here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked step keeps a bit that another thread sets afterwards
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evberia.module.weiwo.contacts.viewModel.WeiWoSearchPersonViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelShowOrganListAndroidViewViewOnClickListener = null;

        // Mask 0x3 accepts either bit. After construction the dirty value is 0x2, and 0x2 & 0x3 =
        // 0x2, so with no model the listener stays null and the click handler is cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel::showOrganList
                    viewModelShowOrganListAndroidViewViewOnClickListener = (mViewModelShowOrganListAndroidViewViewOnClickListener == null) ? (mViewModelShowOrganListAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelShowOrganListAndroidViewViewOnClickListener;
                    viewModelShowOrganListAndroidViewViewOnClickListener = viewModelShowOrganListAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.rlOrganLayout.setOnClickListener(viewModelShowOrganListAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.evberia.module.weiwo.contacts.viewModel.WeiWoSearchPersonViewModel value;

        // returns null for a null view model so that no listener gets attached
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.contacts.viewModel.WeiWoSearchPersonViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            // Through this binding the listener is attached only after setValue has received a
            // non-null model.
            this.value.showOrganList(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
